/*
 * Configures one dashboard widget as a WidgetConfig subclass with constant ids and a padding size
 * read from a dimension resource. Strings are converted by ArrowView.defaultScale. It matches only
 * TextTypeOptionC collections and allows only id 209, exactly as VoltageGauge does, and both
 * return the same icon id. Instances are restored through CREATOR and the protected constructor,
 * leaving the state to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TextTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.ArrowView;

import java.util.ArrayList;

public class ThrottleGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android looks up this field to rebuild instances; newArray returns nulls.
	 */
	public static final Parcelable.Creator<ThrottleGauge> CREATOR = new Parcelable.Creator<ThrottleGauge>() {
		@Override
		public ThrottleGauge createFromParcel(Parcel in) {
			return new ThrottleGauge(in);
		}

		@Override
		public ThrottleGauge[] newArray(int size) {
			return new ThrottleGauge[size];
		}
	};

	public ThrottleGauge(){
		super(329, 1, 40, 8, false,
				2132148537);
	}

	@Override
	public int getSpacing() {
		return 2131891541;
	}

	@Override
	public int getPaddingSize(Context context) {
		// The result is in whole pixels for the given Context's display, from the same dimension
		// resource OilGauge uses.
		return context.getResources().getDimensionPixelSize(2131166012);
	}

	@Override
	public int getIconRes(int orientation) {
		// The same id for every orientation, and the same one VoltageGauge returns.
		return 2131891880;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		// ArrowView.defaultScale decides the value; there is no local handling for bad input.
		return ArrowView.defaultScale(value);
	}

	@Override
	public int getGravity() {
		return 2131231195;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// A new one-entry list with 209.
		sensorIds.add(209);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// Rejects null and anything that is not a TextTypeOptionC.
		return (items != null) && (items instanceof TextTypeOptionC);
	}

	protected ThrottleGauge(Parcel in) {
		super(in);
	}
}
