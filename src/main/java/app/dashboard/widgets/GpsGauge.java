/*
 * Declares a needle-style gauge configuration matched to TextTypeOptionB collections, built the
 * same way as CompassGauge. It uses the analog-gauge help pair, the same hint and description
 * strings, BaseGauge.unitScale for scaling, and OptionLoader for needle image names and validity.
 * It differs in its constructor values, icon, gravity and single allowed id 27. It keeps the
 * inherited preference keys unchanged. DistanceGauge also matches TextTypeOptionB, so matches
 * alone does not tell these two configurations apart.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.filter.TextTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

public class GpsGauge extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public GpsGauge() {
        // Unlike most gauges here, the fourth fixed number is 18 rather than 10.
        super(399, 4, 40, 18, false,
                2132148364,
                2132148366
        );
    }

    @Override
    public int getSpacing() { return 2131891521; }

    @Override
    public Pair getLabelPair(Context ctx, int widgetid) {
        // The first element is the analog-gauge help URL and the second is the same label string
        // that CompassGauge uses.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(ctx), ctx.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int widgetid) { return context.getString(2131887194); }
    @Override
    public String getDescription(Context context, int widgetid) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131892140; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        // Uses the same BaseGauge.unitScale path as CompassGauge and SteeringGauge.
        return BaseGauge.unitScale(gravity);
    }


    @Override
    public int getGravity() { return 2131230994; }

    @Override
    public List getImageNames(String zonestr) {
        // Image names depend only on the zone string, as resolved by OptionLoader.
        return OptionLoader.getNeedleImageList(zonestr);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(27);
        return list;
    }

    @Override
    public boolean isValid(String s) {
        // Validity depends only on whether OptionLoader finds custom needle images for the string.
        return OptionLoader.hasCustomNeedleImages(s);
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // TextTypeOptionB.
        return data != null && data instanceof TextTypeOptionB;
    }

    public static final Parcelable.Creator<GpsGauge> CREATOR = new Parcelable.Creator<GpsGauge>() {
        @Override
        public GpsGauge createFromParcel(Parcel in) {
            return new GpsGauge(in);
        }

        @Override
        public GpsGauge[] newArray(int size) {
            return new GpsGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected GpsGauge(Parcel p) { super(p); }

}
