/*
 * Declares a locked dashboard widget type as a WidgetConfig with two XML resources, answering
 * GaugeSpec and ConfigurableItem queries. Image names and validity come from NeedleGaugeView for
 * the given brand and the value from BaseGauge; the rest are fixed resource ids. It also extends
 * the superclass preference key list, depending on the flags in the state value.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ItemTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import app.util.FlagSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class CompassItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public CompassItem() {
        super(430, 2, 40, 10, false, R.xml.customneedlegaugeview_option_gauge_series_map, R.xml.customneedlegaugeview_option_font_series_default);
        // Runs after super(...), as Java requires, so each new instance is marked locked once
        // WidgetConfig is constructed.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_outset;
    }
    @Override
    public List getImageNames(String brand) {
        return NeedleGaugeView.getImageNames(brand);
    }

    @Override
    public ArrayList buildPreferenceKeys(int state) {
        // Starts from the superclass keys and may append one more. The state int is read as a
        // FlagSet. When flag 339 is absent, the heading source key is added at the end, so the
        // result has one key more than the superclass list. When 339 is present, the list is
        // returned exactly as the superclass built it.
        ArrayList<String> allkeys = super.buildPreferenceKeys(state);
        FlagSet gt = new FlagSet(state);
        if (!gt.has(339))
            allkeys.add("widgetpref_headingsource"); //Heading source
        return allkeys;
    }
    @Override
    public boolean isValid(String brand) {
        // Uses the same NeedleGaugeView source as getImageNames, keyed by the same brand.
        return NeedleGaugeView.hasImages(brand);
    }

    @Override
    public String getDescription(Context c, int prefVal) {
        return c.getString(R.string.widget_multiple_description);
    }

    @Override
    public String getHint(Context c, int prefVal) {
        return c.getString(R.string.widget_gauge_create_guide);
    }

    @Override
    public Pair getLabelPair(Context c, int prefVal) {
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(c), c.getString(R.string.title_create_image_gauge));
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, holding ids 134 and 341 in that order.
        ArrayList<Integer> keys = new ArrayList<>();
        keys.add(134);
        keys.add(341);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        return o != null && o instanceof ItemTypeOptionB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_compass;
    }

    @Override
    public float getValue(String brand) {
        return BaseGauge.unitScale(brand);
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_bottom_end;
    }

    protected CompassItem(Parcel parcel) {
        // The class declares no fields of its own, so nothing is read here beyond what
        // WidgetConfig reads.
        super(parcel);
    }

    /**
     * Android reads this public static field to unparcel the type; newArray only allocates i null
     * slots.
     */
    public static final Parcelable.Creator<CompassItem> CREATOR = new Parcelable.Creator<CompassItem>() {
        @Override
        public CompassItem createFromParcel(Parcel parcel) {
            return new CompassItem(parcel);
        }

        @Override
        public CompassItem[] newArray(int i) {
            return new CompassItem[i];
        }
    };
}
