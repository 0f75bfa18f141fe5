/*
 * Sets up one dashboard widget as a WidgetConfig subclass with constant constructor arguments and
 * ids. Scrolling is reported as on, and strings are parsed by BaseWidgetView.parseAspectRatio.
 * Like AirTempGauge, it allows id 11, matches only ItemTypeOptionD and returns the same icon id.
 * It does not call setEnabled(false) and does not parse the same way. CREATOR and the protected
 * constructor hand restore to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class PressureGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android's unparceling entry point.
	 */
	public static final Parcelable.Creator<PressureGauge> CREATOR = new Parcelable.Creator<PressureGauge>() {
		@Override
		public PressureGauge createFromParcel(Parcel in) {
			return new PressureGauge(in);
		}

		@Override
		public PressureGauge[] newArray(int size) {
			return new PressureGauge[size];
		}
	};

	public PressureGauge(){
		super(299, 2, 40, 4, false,
				2132148492, 2132148244);
	}

	@Override
	public int getSpacing() {
		return 2131891547;
	}

	@Override
	public boolean isScrollable() {
		// Always true; nothing here can switch it off.
		return true;
	}

	@Override
	public int getIconRes(int orientation) {
		// orientation is ignored.
		return 2131891962;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		return BaseWidgetView.parseAspectRatio(value);
	}

	@Override
	public int getGravity() {
		return 2131886734;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// One entry, 11, on a new list each call.
		sensorIds.add(11);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null and non-ItemTypeOptionD collections give false.
		return (items != null) && (items instanceof ItemTypeOptionD);
	}

	protected PressureGauge(Parcel in) {
		super(in);
	}
}
