/*
 * Describes one dashboard widget as a WidgetConfig subclass with fixed constructor arguments and
 * resource ids. Scrolling is reported as on, and strings are parsed by
 * BaseWidgetView.parseAspectRatio. Like ThrottleGauge, it matches only TextTypeOptionC and allows
 * only id 209, but it parses values differently and supplies no padding size. Parceling uses
 * CREATOR and the protected constructor, so WidgetConfig holds all restored state.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TextTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class VoltageGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android's hook for recreating instances from a Parcel.
	 */
	public static final Parcelable.Creator<VoltageGauge> CREATOR = new Parcelable.Creator<VoltageGauge>() {
		@Override
		public VoltageGauge createFromParcel(Parcel in) {
			return new VoltageGauge(in);
		}

		@Override
		public VoltageGauge[] newArray(int size) {
			return new VoltageGauge[size];
		}
	};

	public VoltageGauge(){
		super(330, 2, 40, 6, false,
				2132148492, 2132148236);
	}

	@Override
	public int getSpacing() {
		return 2131891545;
	}

	@Override
	public boolean isScrollable() {
		// Fixed at true.
		return true;
	}

	@Override
	public int getIconRes(int orientation) {
		// orientation is unused.
		return 2131891880;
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
		return 2131886813;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// Built fresh per call, holding 209 only.
		sensorIds.add(209);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null fails both checks. Subclasses of TextTypeOptionC match.
		return (items != null) && (items instanceof TextTypeOptionC);
	}

	protected VoltageGauge(Parcel in) {
		super(in);
	}
}
