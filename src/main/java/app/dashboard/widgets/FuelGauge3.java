/*
 * Fixes one dashboard widget as a WidgetConfig subclass. It builds an option-code list that
 * ButtonCodes.addHoldCodes gets to extend, and parses value strings with BaseGauge.unitScale. It
 * allows ids 46, 2 and 3 and matches only ScreenTypeOptionD collections. Apart from its
 * constructor arguments, getSpacing and getGravity, it returns the same values as BrakeGauge.
 * Instances are restored through CREATOR and the protected constructor, which defer to
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class FuelGauge3 extends WidgetConfig implements GaugeSpec{
	/**
	 * Android recreates instances through this field; newArray returns null slots.
	 */
	public static final Parcelable.Creator<FuelGauge3> CREATOR = new Parcelable.Creator<FuelGauge3>() {
		@Override
		public FuelGauge3 createFromParcel(Parcel in) {
			return new FuelGauge3(in);
		}

		@Override
		public FuelGauge3[] newArray(int size) {
			return new FuelGauge3[size];
		}
	};

	public FuelGauge3(){
		super(37, 5, 40, 18, false,
				2132148457);
	}

	@Override
	public int getSpacing() {
		return 2131891507;
	}

	@Override
	public List getOptions(){
		// Codes 30, 29, 51, 69 and 81 are added in that order before ButtonCodes.addHoldCodes
		// receives the list, so anything it appends follows them. The list is new each call.
		List<Integer> options = new ArrayList<>();
		options.add(30);
		options.add(29);
		options.add(51);
		options.add(69);
		options.add(81);
		ButtonCodes.addHoldCodes(options);
		return options;
	}

	@Override
	public int getIconRes(int orientation) {
		// The same id BrakeGauge returns; orientation is ignored.
		return 2131892182;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		// The result comes from BaseGauge.unitScale; there is no local handling for null or empty
		// input.
		return BaseGauge.unitScale(value);
	}

	@Override
	public int getGravity() {
		return 2131231055;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// The order 46, 2, 3 matches BrakeGauge. A fresh list lets callers edit it freely.
		sensorIds.add(46);
		sensorIds.add(2);
		sensorIds.add(3);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Rejects null and anything that is not a ScreenTypeOptionD.
		return (items != null) && (items instanceof ScreenTypeOptionD);
	}

	protected FuelGauge3(Parcel in) {
		super(in);
	}
}
