/*
 * Configures one dashboard widget as a WidgetConfig subclass with fixed ids and scrolling reported
 * as off. getOptions returns a fixed list of eleven codes. getHint and getDescription return text
 * only when DefaultPrefsSettings.isSingleTap reports true for the application context. Value
 * strings go through DragTableView.convertSize. Only ChartTypeOptionB collections match, with 4 as
 * the single allowed id. Parcel restore runs through CREATOR and the protected constructor into
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionB;
import app.input.GaugeSpec;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.dragtable.DragTableView;

import java.util.ArrayList;
import java.util.List;

public class LapTimeGauge extends WidgetConfig implements GaugeSpec {
	/**
	 * Android's unparceling hook; it builds each instance with the protected constructor.
	 */
	public static final Parcelable.Creator<LapTimeGauge> CREATOR = new Parcelable.Creator<LapTimeGauge>() {
		@Override
		public LapTimeGauge createFromParcel(Parcel in) {
			return new LapTimeGauge(in);
		}

		@Override
		public LapTimeGauge[] newArray(int size) {
			return new LapTimeGauge[size];
		}
	};

	public LapTimeGauge(){
		// Passes one more int before the boolean than the other gauges here, so a different
		// WidgetConfig constructor overload is chosen.
		super(325, 6, 40, 12,1, false,
				2132148247, 2132148325,2132148324);
	}

	@Override
	public int getSpacing() {
		return 2131892236;
	}

	@Override
	public boolean isScrollable() {
		// Fixed at false.
		return false;
	}

	@Override
	public List getOptions(){
		// Eleven codes in a set order, from 30 through 64. Unlike BrakeGauge and FuelGauge3, there
		// is no ButtonCodes.addHoldCodes call, so nothing else is appended. A new list is built
		// each call.
		List<Integer> options = new ArrayList<>();
		options.add(30);
		options.add(29);
		options.add(50);
		options.add(51);
		options.add(69);
		options.add(81);
		options.add(53);
		options.add(54);
		options.add(55);
		options.add(67);
		options.add(64);
		return options;
	}

	@Override
	public String getHint(Context context, int keyCode) {
		// The setting is read from App.getAppContext() rather than the context argument, while the
		// string itself comes from the passed context. keyCode is not consulted.
		if(DefaultPrefsSettings.isSingleTap(App.getAppContext())){
			return context.getString(2131887236);
		}else{
			// With single tap off, the result is an empty string, never null.
			return "";
		}
	}

	@Override
	public String getDescription(Context context, int keyCode) {
		// Follows the same branch as getHint, so hint and description are both set or both empty.
		if(DefaultPrefsSettings.isSingleTap(App.getAppContext())){
			return context.getString(2131887230);
		}else{
			return "";
		}
	}

	@Override
	public int getIconRes(int orientation) {
		return 2131892006;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		return DragTableView.convertSize(value);
	}

	@Override
	public int getGravity() {
		return 2131231013;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// One entry, 4, on a fresh list per call.
		sensorIds.add(4);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null and any non-ChartTypeOptionB collection are rejected.
		return (items != null) && (items instanceof ChartTypeOptionB);
	}

	protected LapTimeGauge(Parcel in) {
		super(in);
	}
}
