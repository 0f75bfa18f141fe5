/*
 * Configures a needle-style gauge matched to ListTypeOptionB collections that is locked from
 * construction onward. Unlike CompassGauge and GpsGauge, it takes needle image names and the
 * validity check from NeedleGaugeView. It pairs its label with the custom-gauge help URL instead
 * of the analog one. Scaling uses BaseGauge.unitScale, and the only allowed id is 199.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.filter.ListTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

public class SteeringGauge extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public SteeringGauge() {
        super(311, 2, 40, 10, false,
                2132148304,
                2132148301
        );
        // This call must come after super, because a Java constructor has to call super first. The
        // Parcel constructor does not call setLocked, so a restored instance keeps whatever lock
        // state WidgetConfig restores.
        setLocked(true);
    }

    @Override
    public int getSpacing() { return 2131891520; }

    @Override
    public Pair getLabelPair(Context ctx, int widgetid) {
        // The first element is the custom-gauge help URL and the second is the label string shared
        // with the other needle gauges.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(ctx), ctx.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int widgetid) { return context.getString(2131887195); }
    @Override
    public String getDescription(Context context, int widgetid) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131891925; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        return BaseGauge.unitScale(gravity);
    }


    @Override
    public int getGravity() { return 2131230996; }

    @Override
    public List getImageNames(String zonestr) {
        // The zone string is resolved by NeedleGaugeView rather than OptionLoader.
        return NeedleGaugeView.getImageNames(zonestr);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(199);
        return list;
    }

    /**
     * Validity depends only on whether NeedleGaugeView reports images for the string.
     */
    @Override
    public boolean isValid(String s) { return NeedleGaugeView.hasImages(s); }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // ListTypeOptionB.
        return data != null && data instanceof ListTypeOptionB;
    }

    public static final Parcelable.Creator<SteeringGauge> CREATOR = new Parcelable.Creator<SteeringGauge>() {
        @Override
        public SteeringGauge createFromParcel(Parcel in) {
            return new SteeringGauge(in);
        }

        @Override
        public SteeringGauge[] newArray(int size) {
            return new SteeringGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor. setLocked is not repeated
     * here.
     */
    protected SteeringGauge(Parcel p) { super(p); }
}
