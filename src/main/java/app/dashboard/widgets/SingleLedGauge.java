/*
 * Configures a LED-style gauge for MeterTypeOptionI collections whose allowed ids come from
 * WidgetValueHelper instead of a local list. The constructor passes constants to WidgetConfig,
 * getValue delegates to LedStatusView.defaultScale, and getOptions reports no options. Parcelling
 * is handled wholly by WidgetConfig through CREATOR and the Parcel constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LedStatusView;
import de.brilevel.simdashboard.widget.WidgetValueHelper;
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionI;

public class SingleLedGauge extends WidgetConfig implements GaugeSpec {
    public SingleLedGauge()
    {
        super(419, 2, 40, 6, false, 2132148481, 2132148482, 2132148468);
    }

    /**
     * Same MeterTypeOptionI check as ArtificialHorizonGauge; null returns false.
     */
    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof MeterTypeOptionI;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892206;
    }

    @Override
    public float getValue(String size) {
        return LedStatusView.defaultScale(size);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public int getGravity() {
        return 2131231044;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The allowed ids are whatever WidgetValueHelper.getSupportedIds returns, so changing what
        // this gauge accepts means changing that helper, not this class.
        return WidgetValueHelper.getSupportedIds();
    }

    @Override
    public ArrayList getOptions(){
        // An empty list, new on each call, so callers see no options for this gauge.
        return new ArrayList<Integer>();
    }

    public static final Parcelable.Creator<SingleLedGauge> CREATOR = new Parcelable.Creator<SingleLedGauge>() {
        @Override
        public SingleLedGauge createFromParcel(Parcel source) {
            return new SingleLedGauge(source);
        }

        @Override
        public SingleLedGauge[] newArray(int size) {
            return new SingleLedGauge[size];
        }
    };

    protected SingleLedGauge(Parcel in) {
        super(in);
    }
}
