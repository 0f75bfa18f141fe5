/*
 * Configures one dashboard widget by subclassing WidgetConfig with constant constructor arguments
 * and constant resource ids. Strings are converted to floats by BaseWidgetView.parseAspectRatio,
 * and scrolling is reported as on. It accepts only GaugeTypeOptionE collections and allows ids 37
 * and 36. CREATOR and the Parcel constructor restore it purely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BoostGauge2 extends WidgetConfig implements GaugeSpec{
	/**
	 * The static field Android reads when unparceling. Each created instance comes from the
	 * protected constructor, which adds no state of its own.
	 */
	public static final Parcelable.Creator<BoostGauge2> CREATOR = new Parcelable.Creator<BoostGauge2>() {
		@Override
		public BoostGauge2 createFromParcel(Parcel in) {
			return new BoostGauge2(in);
		}

		@Override
		public BoostGauge2[] newArray(int size) {
			return new BoostGauge2[size];
		}
	};

	public BoostGauge2(){
		// Four ints follow the boolean here, one more than AirTempGauge passes.
		super(63, 6, 20, 10, false,
				2132148492, 2132148488, 2132148511, 2132148249);
	}

	@Override
	public int getSpacing() {
		return 2131891547;
	}

	@Override
	public boolean isScrollable() {
		return true;
	}

	@Override
	public int getIconRes(int orientation) {
		return 2131892099;
	}

	@Override
	public int describeContents() {
		// No special Parcelable contents such as file descriptors.
		return 0;
	}

	@Override
	public float getValue(String value) {
		return BaseWidgetView.parseAspectRatio(value);
	}

	@Override
	public int getGravity() {
		return 2131891803;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		// Two ids, in the order 37 then 36. GearGauge returns the same pair in the same order.
		ArrayList<Integer> sensorIds = new ArrayList<>();
		sensorIds.add(37);
		sensorIds.add(36);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// False for null and for any collection outside the GaugeTypeOptionE hierarchy.
		return (items != null) && (items instanceof GaugeTypeOptionE);
	}

	protected BoostGauge2(Parcel in) {
		super(in);
	}
}
