/*
 * Describes one dashboard widget as a WidgetConfig subclass with constant constructor arguments
 * and resource ids. Value strings are parsed by RaceMapWidget.parseFloat. buildPreferenceKeys
 * extends the base key list with RaceMapWidget's keys for the same appWidgetId. It matches only
 * GaugeTypeOptionB collections and allows ids 37 and 36. CREATOR and the protected constructor
 * restore instances entirely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.RaceMapWidget;

import java.util.ArrayList;

public class GearGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Looked up by Android to unparcel instances; createFromParcel forwards to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<GearGauge> CREATOR = new Parcelable.Creator<GearGauge>() {
		@Override
		public GearGauge createFromParcel(Parcel in) {
			return new GearGauge(in);
		}

		@Override
		public GearGauge[] newArray(int size) {
			return new GearGauge[size];
		}
	};

	public GearGauge(){
		super(290, 20, 40, 40, false,
				2132148409);
	}

	@Override
	public int getSpacing() {
		return 2131891551;
	}

	@Override
	public int getIconRes(int orientation) {
		// No dependence on orientation.
		return 2131892100;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		return RaceMapWidget.parseFloat(value);
	}

	@Override
	public int getGravity() {
		return 2131231016;
	}

	@Override
	public ArrayList<Integer> getAllowedIds() {
		ArrayList<Integer> sensorIds = new ArrayList<>();
        // Ids 37 then 36, the same pair and order as BoostGauge2, on a new list per call.
        sensorIds.add(37);
		sensorIds.add(36);
		return sensorIds;
	}

	@Override
	public ArrayList<String> buildPreferenceKeys(int appWidgetId){
		// The base keys come first. This relies on super returning a modifiable list, because
		// addAll on an unmodifiable one throws UnsupportedOperationException.
		ArrayList<String> prefKeys = super.buildPreferenceKeys(appWidgetId);
		// The same appWidgetId is passed on, so both key sets refer to one widget instance.
		prefKeys.addAll(RaceMapWidget.getPreferenceKeys(appWidgetId));
		return prefKeys;
	}

	@Override
	public boolean matches(ItemCollection items){
		// False for null and for anything outside GaugeTypeOptionB.
		return (items != null) && (items instanceof GaugeTypeOptionB);
	}

	protected GearGauge(Parcel in) {
		super(in);
	}
}
