/*
 * Configures one dashboard widget by subclassing WidgetConfig. Scrolling is reported as on, and
 * value strings are parsed by BaseWidgetView.parseAspectRatio. The getters return constant ids,
 * and getAllowedIds offers only 154. CREATOR rebuilds instances from a Parcel through the
 * protected constructor, which passes everything to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class CoolantGauge extends WidgetConfig implements GaugeSpec{
	/**
	 * Android reads this static field when turning a Parcel back into objects. createFromParcel
	 * delegates to the protected constructor, and newArray makes a null-filled array.
	 */
	public static final Parcelable.Creator<CoolantGauge> CREATOR = new Parcelable.Creator<CoolantGauge>() {
		@Override
		public CoolantGauge createFromParcel(Parcel in) {
			return new CoolantGauge(in);
		}

		@Override
		public CoolantGauge[] newArray(int size) {
			return new CoolantGauge[size];
		}
	};

	/**
	 * These are the same WidgetConfig arguments as BestSector1TimeGauge, except the first: 248 here against
	 * 100 there.
	 */
	public CoolantGauge(){
		super(248, 2, 20, 10, false,
				2132148412, 2132148492, 2132148236);
	}

	@Override
	public int getSpacing() {
		return 2131891545;
	}

	@Override
	public boolean isScrollable() {
		// Fixed at true; no field or argument affects it.
		return true;
	}

	@Override
	public int getIconRes(int orientation) {
		// orientation is ignored. The id differs from BestSector1TimeGauge's by one, so the two
		// widgets show different icons despite sharing most other settings.
		return 2131891929;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public float getValue(String value) {
		// All parsing, including any handling of bad or empty strings, is left to
		// BaseWidgetView.parseAspectRatio.
		return BaseWidgetView.parseAspectRatio(value);
	}

	@Override
	public int getGravity() {
		return 2131891804;
	}

	@Override
	public ArrayList<Integer> getAllowedIds(){
		ArrayList<Integer> sensorIds = new ArrayList<>();
		// A new list per call, containing 154 only.
		sensorIds.add(154);
		return sensorIds;
	}

	@Override
	public boolean matches(ItemCollection items){
		// False for null and for anything other than a ChartTypeOptionE, the type BestSector1TimeGauge also
		// matches.
		return (items != null) && (items instanceof ChartTypeOptionE);
	}

	protected CoolantGauge(Parcel in) {
		super(in);
	}
}
