/*
 * Declares a compass-style gauge configuration matched to ItemTypeOptionB collections that also
 * serves as a ConfigurableItem with needle images. OptionLoader supplies the image names for a
 * zone string and decides whether a string is valid. BaseGauge.unitScale supplies the scale.
 * getLabelPair pairs the analog-gauge help URL with a label string. buildPreferenceKeys starts
 * from the WidgetConfig key list and may add one key, depending on a FlagSet built from the widget
 * id.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

public class CompassGauge extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public CompassGauge() {
        super(429, 4, 40, 10, false,
                2132148380, 2132148365
        );
    }

    @Override
    public int getSpacing() { return 2131891521; }

    @Override
    public Pair getLabelPair(Context ctx, int widgetid) {
        // The first element is the help URL from DashboardUtils and the second is the localized
        // label. GpsGauge builds the same pair.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(ctx), ctx.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int widgetid) { return context.getString(2131887194); }
    @Override
    public String getDescription(Context context, int widgetid) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131892081; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        // Scaling goes through BaseGauge.unitScale rather than the BaseWidgetView parser used by
        // the scrollable gauges.
        return BaseGauge.unitScale(gravity);
    }


    @Override
    public int getGravity() { return 2131231104; }

    @Override
    public List getImageNames(String zonestr) {
        // The zone string is passed on unchanged, and the list comes entirely from OptionLoader.
        return OptionLoader.getNeedleImageList(zonestr);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // Two allowed ids, 134 and 341, in that order.
        list.add(134);
        list.add(341);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int widgetid) {
        // The inherited keys come first. Any extra key is appended after all of them, so it always
        // ends up last.
        ArrayList retval = super.buildPreferenceKeys(widgetid);
        // heading source is only offered while flag 339 is not set
        if (!new FlagSet(widgetid).isSet(339))
            retval.add("widgetpref_headingsource");
        return retval;

    }

    @Override
    public boolean isValid(String s) {
        // A string counts as valid only if OptionLoader reports custom needle images for it.
        return OptionLoader.hasCustomNeedleImages(s);
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // ItemTypeOptionB.
        return data != null && data instanceof ItemTypeOptionB;
    }

    public static final Parcelable.Creator<CompassGauge> CREATOR = new Parcelable.Creator<CompassGauge>() {
        @Override
        public CompassGauge createFromParcel(Parcel in) {
            return new CompassGauge(in);
        }

        @Override
        public CompassGauge[] newArray(int size) {
            return new CompassGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor. Preference keys are rebuilt
     * on demand by buildPreferenceKeys, not stored here.
     */
    protected CompassGauge(Parcel p) { super(p); }

}
