/*
 * Sets up one dashboard widget as a WidgetConfig subclass with constant constructor arguments,
 * five trailing ints among them. Its getters return constant ids, and scrolling is reported as on.
 * Value strings go through BaseWidgetView.parseAspectRatio. It accepts only TableTypeOptionB
 * collections, the same type ClockGauge accepts, and allows only id 374. Parcel restore goes
 * through CREATOR and the protected constructor into WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class EngineGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android's entry point for unparceling this type.
	 */
	public static final Parcelable.Creator<EngineGauge> CREATOR = new Parcelable.Creator<EngineGauge>() {
		@Override
		public EngineGauge createFromParcel(Parcel in) {
			return new EngineGauge(in);
		}

		@Override
		public EngineGauge[] newArray(int size) {
			return new EngineGauge[size];
		}
	};

	public EngineGauge(){
		super(482, 2, 40, 10, false,
				2132148534, 2132148443, 2132148492, 2132148508, 2132148236);
	}

	@Override
	public int getSpacing() {
		return 2131891545;
	}

	@Override
	public boolean isScrollable() {
		// Returns true regardless of state.
		return true;
	}

	@Override
	public int getIconRes(int orientation) {
		// Same id for every orientation because the argument is unused.
		return 2131892224;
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
		return 2131886737;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// One entry, 374, on a list built fresh per call.
		sensorIds.add(374);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null and any non-TableTypeOptionB collection give false.
		return (items != null) && (items instanceof TableTypeOptionB);
	}

	protected EngineGauge(Parcel in) {
		super(in);
	}
}
