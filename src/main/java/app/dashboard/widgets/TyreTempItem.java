/*
 * Declares a chart widget type whose first XML resource depends on a flag set. The constructor and
 * onChanged both pick that resource through resolveVariantTheme, and buildPreferenceKeys uses the
 * same three-flag test in reverse. The int given to the constructor is read as a FlagSet, and
 * later changes arrive through onChanged, which swaps the resources with setItems. Other answers
 * are fixed ids, and the value comes from DeltaWidgetView for the brand.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DeltaWidgetView;

import java.util.ArrayList;
import java.util.List;

public class TyreTempItem extends WidgetConfig implements GaugeSpec {

    public TyreTempItem(int typeId) {
        // resolveVariantTheme is static, so it may run as an argument before the superclass
        // constructor. When the flags don't all match, it yields 0 instead of a resource id.
        super(131, 10, 40, 32, false, resolveVariantTheme(typeId), R.xml.chartstyle_backend_default);
    }

    // The variant theme applies only when flags 277, 279 and 278 are all set
    private static int resolveVariantTheme(int gametype) {
        FlagSet gt = new FlagSet(gametype);
        int theme;
        // All three flags are required; if any one is missing, the method falls through to 0.
        if (gt.has(277) && gt.has(279) && gt.has(278)) {
            theme = R.xml.chartstyle_backend_igpmcc;
        } else {
            theme = 0;
        }
        return theme;
    }

    @Override
    public int getSpacing() {
        return R.string.widget_inset;
    }

    @Override
    public List getOptions() {
        // Builds a new list on each call, holding the single option 31.
        ArrayList<Integer> widgetOptions = new ArrayList<>();
        widgetOptions.add(31);
        return widgetOptions;
    }

    @Override
    public String getDescription(Context c, int prefVal) {
        return c.getString(R.string.widget_multiple_description);
    }

    @Override
    public String getHint(Context c, int prefVal) {
        return c.getString(R.string.gaugetype_description_tyretemp);
    }

    protected TyreTempItem(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<TyreTempItem> CREATOR = new Parcelable.Creator<TyreTempItem>() {
        @Override
        public TyreTempItem createFromParcel(Parcel parcel) {
            return new TyreTempItem(parcel);
        }

        @Override
        public TyreTempItem[] newArray(int i) {
            return new TyreTempItem[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_tyre_temp;
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_center;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        keys.add(20);
        keys.add(58);
        keys.add(4);
        keys.add(37);
        keys.add(36);
        return keys;
    }

    @Override
    public void onChanged(int gametype) {
        // Repeats the constructor's resource choice for the new flags and keeps the backend
        // default in second place.
        setItems(resolveVariantTheme(gametype), R.xml.chartstyle_backend_default);
    }

    @Override
    public ArrayList buildPreferenceKeys(int gametype) {
        FlagSet gt = new FlagSet(gametype);
        ArrayList<String> allkeys = super.buildPreferenceKeys(gametype);
        // This is the exact inverse of the theme test: the delta type key is added only when
        // resolveVariantTheme would return 0. For example, with 277 and 279 set but 278 missing,
        // the key appears and no variant theme is used.
        if (!(gt.has(277) && gt.has(279) && gt.has(278)))
            allkeys.add("widgetpref_deltatype");
        return allkeys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        return o != null && o instanceof ChartTypeOptionA;
    }

    @Override
    public float getValue(String brand) {
        return DeltaWidgetView.defaultTextSize(brand);
    }

}
