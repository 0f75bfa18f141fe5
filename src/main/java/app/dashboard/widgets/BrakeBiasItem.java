/*
 * Declares one dashboard widget type as a WidgetConfig built from fixed constants and two XML
 * resources, and answers the GaugeSpec and ConfigurableItem queries used when the widget is
 * offered and configured. Most answers are fixed resource ids. The brand-dependent ones pass the
 * brand string straight to static helpers in OptionLoader and BaseGauge. Instances are Parcelable
 * and are rebuilt through CREATOR, which hands the Parcel to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ListTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

import java.util.ArrayList;
import java.util.List;

public class BrakeBiasItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public BrakeBiasItem() {
        super(400, 4, 40, 18, false, R.xml.indexa_needle_brake_s, R.xml.simplegaugeview_option_gauge_series_light);

    }

    @Override
    public int getSpacing() {
        return R.string.widget_halfinset_gauge;
    }

    @Override
    public List getImageNames(String brand) {
        return OptionLoader.getNeedleImageList(brand);
    }

    @Override
    public boolean isValid(String brand) {
        // Asks OptionLoader about the same brand as getImageNames, so validity follows whether
        // that brand has custom needle images.
        return OptionLoader.hasCustomNeedleImages(brand);
    }

    @Override
    public String getDescription(Context c, int prefVal) {
        // prefVal is ignored, so every state gets the same text.
        return c.getString(R.string.widget_multiple_description);
    }

    @Override
    public String getHint(Context c, int prefVal) {
        return c.getString(R.string.widget_gauge_detail_guide);
    }

    @Override
    public Pair getLabelPair(Context c, int prefVal) {
        // The help link is the pair's first element and the title its second.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(c), c.getString(R.string.title_create_image_gauge));
    }

    protected BrakeBiasItem(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<BrakeBiasItem> CREATOR = new Parcelable.Creator<BrakeBiasItem>() {
        @Override
        public BrakeBiasItem createFromParcel(Parcel parcel) {
            return new BrakeBiasItem(parcel);
        }

        @Override
        public BrakeBiasItem[] newArray(int i) {
            return new BrakeBiasItem[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_circular_arrows;
    }

    @Override
    public int getGravity() {
        return R.drawable.widgetpref_gravity_bottom_start;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list is built on each call, so callers may change it freely; it holds the single
        // id 26.
        ArrayList<Integer> keys = new ArrayList<>();
        keys.add(26);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // True only for a non-null ListTypeOptionB; null or any other ItemCollection gives false.
        return o != null && o instanceof ListTypeOptionB;
    }

    @Override
    public float getValue(String brand) {
        return BaseGauge.unitScale(brand);
    }
}
