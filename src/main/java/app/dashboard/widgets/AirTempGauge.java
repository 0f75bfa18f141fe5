/*
 * Defines one fixed dashboard widget configuration as a WidgetConfig subclass. The constructor
 * hands constant values to the base class, and the getters return constant ids. getValue passes
 * its string to VerticalBarView.parseFloat, and matches accepts only ItemTypeOptionD collections.
 * Instances come back from a Parcel through CREATOR and the protected constructor, so all restored
 * state is read by WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.VerticalBarView;

import java.util.ArrayList;

public class AirTempGauge extends WidgetConfig implements ColorSource, GaugeSpec{
	/**
	 * Android finds this static field to rebuild instances. createFromParcel delegates to the
	 * protected Parcel constructor, and newArray returns an array whose slots all start as null.
	 */
	public static final Parcelable.Creator<AirTempGauge> CREATOR = new Parcelable.Creator<AirTempGauge>() {
		@Override
		public AirTempGauge createFromParcel(Parcel in) {
			return new AirTempGauge(in);
		}

		@Override
		public AirTempGauge[] newArray(int size) {
			return new AirTempGauge[size];
		}
	};

	public AirTempGauge(){
		super(16, 6, 20, 6, false,
				2132148515, 2132148322,2132148238);
		// Runs after super, so on a freshly built instance this call has the final say on the
		// enabled state. Instances restored through the Parcel constructor skip it and keep
		// whatever WidgetConfig reads from the parcel.
		setEnabled(false);
	}

	@Override
	public int getSpacing() {
		return 2131891550;
	}

	@Override
	public int getIconRes(int orientation) {
		// The orientation argument is ignored, so every orientation gets the same icon id.
		return 2131891962;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		return VerticalBarView.parseFloat(value);
	}

	@Override
	public int getGravity() {
		return 2131230967;
	}

	@Override
	public int getColor() {
		// Fully opaque with only the blue channel set: alpha 255, red 0, green 0, blue 255.
		return Color.argb(255, 0, 0, 255);
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		// A new list is built on each call, so a caller that edits the result does not change what
		// later calls return.
		ArrayList<Integer> sensorIds = new ArrayList<>();
		sensorIds.add(11);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// instanceof is already false for null, so null is rejected either way. Subclasses of
		// ItemTypeOptionD also match.
		return (items != null) && (items instanceof ItemTypeOptionD);
	}

	protected AirTempGauge(Parcel in) {
		super(in);
	}
}
