/*
 * Sets up one dashboard widget as a WidgetConfig subclass with fixed constructor arguments and
 * fixed resource ids. getOptions supplies a list of option codes that ButtonCodes.addHoldCodes
 * gets to extend. Value strings go through BaseGauge.unitScale. Only ScreenTypeOptionD collections
 * match, and ids 46, 2 and 3 are allowed. Parcel round trips run through CREATOR and the protected
 * constructor, leaving all state to WidgetConfig.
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

public class BrakeGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android recreates instances through this field; createFromParcel simply forwards to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<BrakeGauge> CREATOR = new Parcelable.Creator<BrakeGauge>() {
		@Override
		public BrakeGauge createFromParcel(Parcel in) {
			return new BrakeGauge(in);
		}

		@Override
		public BrakeGauge[] newArray(int size) {
			return new BrakeGauge[size];
		}
	};

	public BrakeGauge(){
		// Only one int follows the boolean in this call.
		super(116, 5, 40, 18, false,
				2132148458);
	}

	@Override
	public int getSpacing() {
		return 2131891537;
	}

	@Override
	public List getOptions(){
		// The five codes go in first, in the order 30, 29, 51, 69, 81. ButtonCodes.addHoldCodes
		// then receives this same list with them already present, so anything it adds comes after
		// them. A new list is built each call.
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
		return 2131892182;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		// BaseGauge.unitScale decides the number; this method adds no handling of its own for
		// empty or null strings.
		return BaseGauge.unitScale(value);
	}

	@Override
	public int getGravity() {
		return 2131231302;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		// Three ids in the order 46, 2, 3, identical to FuelGauge3, on a new list per call.
		ArrayList<Integer> sensorIds = new ArrayList<>();
		sensorIds.add(46);
		sensorIds.add(2);
		sensorIds.add(3);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null and anything outside ScreenTypeOptionD yield false.
		return (items != null) && (items instanceof ScreenTypeOptionD);
	}

	protected BrakeGauge(Parcel in) {
		super(in);
	}
}
