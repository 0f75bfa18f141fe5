/*
 * Defines one dashboard widget as a WidgetConfig subclass. Its constructor passes constant values
 * and then calls setEnabled(false), and its getters return constant ids. getColor supplies an
 * opaque teal-like color. Strings become floats through VerticalBarView.parseFloat. Only
 * TableTypeOptionB collections match, with 373 as the single allowed id. CREATOR and the protected
 * constructor restore instances entirely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionB;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.VerticalBarView;

import java.util.ArrayList;

public class ClockGauge extends WidgetConfig implements ColorSource, GaugeSpec{
	/**
	 * Looked up by Android during unparceling. newArray gives a null-filled array of the asked
	 * size.
	 */
	public static final Parcelable.Creator<ClockGauge> CREATOR = new Parcelable.Creator<ClockGauge>() {
		@Override
		public ClockGauge createFromParcel(Parcel in) {
			return new ClockGauge(in);
		}

		@Override
		public ClockGauge[] newArray(int size) {
			return new ClockGauge[size];
		}
	};

	public ClockGauge(){
		super(481, 2, 20, 6, false,
				2132148534, 2132148519,2132148238);
		// Called after super, so it overrides the enabled state of a newly built instance.
		// Instances restored from a Parcel do not make this call.
		setEnabled(false);
	}

	@Override
	public int getSpacing() {
		return 2131891550;
	}

	@Override
	public int getIconRes(int orientation) {
		// orientation is not consulted; the same id comes back for all orientations.
		return 2131892223;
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
		return 2131231528;
	}

	@Override
	public int getColor() {
		// Opaque: alpha 255 with red 0, green 178 and blue 142.
		return Color.argb(255, 0, 178, 142);
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// A fresh single-entry list on each call. EngineGauge uses 374 with the same
		// TableTypeOptionB match.
		sensorIds.add(373);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Null fails both tests. Subclasses of TableTypeOptionB are accepted.
		return (items != null) && (items instanceof TableTypeOptionB);
	}

	protected ClockGauge(Parcel in) {
		super(in);
	}
}
