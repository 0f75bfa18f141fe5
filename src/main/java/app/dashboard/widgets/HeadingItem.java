/*
 * Declares a locked needle-gauge widget type as a WidgetConfig with one XML resource, answering
 * GaugeSpec and ConfigurableItem queries. Image names and validity both ask NeedleGaugeView about
 * the brand, and the value comes from BaseGauge. The texts and help link are fixed. Instances are
 * Parcelable and are restored through CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ScreenTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class HeadingItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public HeadingItem() {
        super(230, 2, 40, 10, false, R.xml.customneedlegaugeview_option_gauge_series_default);
        // Every new instance is marked locked once the superclass constructor has finished.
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
    public boolean isValid(String brand) {
        // Checks NeedleGaugeView for the same brand that getImageNames lists images for.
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
        // The first element is the custom gauge help link and the second the title text; prefVal
        // is not used.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(c), c.getString(R.string.title_create_image_gauge));
    }

    protected HeadingItem(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<HeadingItem> CREATOR = new Parcelable.Creator<HeadingItem>() {
        @Override
        public HeadingItem createFromParcel(Parcel parcel) {
            return new HeadingItem(parcel);
        }

        @Override
        public HeadingItem[] newArray(int i) {
            return new HeadingItem[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_view_portrait;
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_bottom_end;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // The single allowed id is 31, in a new list on each call.
        keys.add(31);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Only a non-null ScreenTypeOptionB matches.
        return o != null && o instanceof ScreenTypeOptionB;
    }

    @Override
    public float getValue(String brand) {
        return BaseGauge.unitScale(brand);
    }
}
