/*
 * Defines one dashboard widget as a WidgetConfig subclass that also supplies a vector drawable id,
 * a color resource and a padding size. getValue returns a constant no matter its input, and
 * getPaddingSize reads a dimension resource through the given Context. Only ScreenTypeOptionB
 * collections match, with 31 as the single allowed id. CREATOR and the protected constructor
 * restore state entirely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionB;
import app.specs.VectorIconSpec;
import app.input.GaugeSpec;
import color.Colorable;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;

import java.util.ArrayList;

public class OilGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec{
	/**
	 * Android reads this field to recreate instances from a Parcel.
	 */
	public static final Parcelable.Creator<OilGauge> CREATOR = new Parcelable.Creator<OilGauge>() {
		@Override
		public OilGauge createFromParcel(Parcel in) {
			return new OilGauge(in);
		}

		@Override
		public OilGauge[] newArray(int size) {
			return new OilGauge[size];
		}
	};

	public OilGauge(){
		super(174, 1, 40, 4, false,
				2132148432);
	}

	@Override
	public int getSpacing() {
		return 2131891550;
	}

	@Override
	public int getPaddingSize(Context context) {
		// getDimensionPixelSize converts the dimension to whole pixels for the current display. A
		// different Context can therefore yield a different number. ThrottleGauge reads the same
		// dimension resource.
		return context.getResources().getDimensionPixelSize(2131166012);
	}

	@Override
	public int getIconRes(int orientation) {
		// The orientation argument is not used.
		return 2131892064;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		// Ignores the string, so null, empty or malformed input all give 1.5.
		return 1.5F;
	}

	/**
	 * Returns the same id as getVectorDrawable. Changing one leaves the other as it was.
	 */
	@Override
	public int getGravity() {
		return 2131231486;
	}

	@Override
	public int getVectorDrawable() {
		return 2131231486;
	}

	@Override
	public int getColorRes(int orientation){
		// The same id for every orientation.
		return 2131100586;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// A fresh one-entry list holding 31.
		sensorIds.add(31);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// False for null and for anything outside ScreenTypeOptionB.
		return (items != null) && (items instanceof ScreenTypeOptionB);
	}

	protected OilGauge(Parcel in) {
		super(in);
	}
}
