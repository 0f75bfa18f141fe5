/*
 * Configures a locked widget type for ListTypeOptionB collections that supports custom image sets
 * through NeedleGaugeView. It returns constant resources and parses values with
 * BaseGauge.unitScale. getLabelPair pairs the custom-gauge help URL with a label. Unlike
 * EngineItem, it passes two resource constants to the base and does not override
 * buildPreferenceKeys, so the base keys apply unchanged.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;
import app.filter.ListTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class TimingTableItem extends WidgetConfig implements ConfigurableItem, GaugeSpec {

    public TimingTableItem() {
        super(232, 2, 40, 10, false,
                2132148307, 2132148301);
        // Only this constructor locks the item. An instance rebuilt from a Parcel is locked only
        // if WidgetConfig restores that flag.
        this.setLocked(true);
    }

    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // A new one-element list holding 26 on every call.
        ids.add(26);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Null and any non-ListTypeOptionB collection are rejected.
        return itemCollection != null && itemCollection instanceof ListTypeOptionB;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892142;
    }

    @Override
    public String getDescription(Context context, int profile) {
        return context.getString(2131887195);
    }

    @Override
    public String getHint(Context context, int profile) {
        return context.getString(2131887186);
    }

    @Override
    public Pair getLabelPair(Context context, int profileId) {
        // The help URL is first and the label second; the raw Pair means callers cast on read.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public List getImageNames(String keySetName) {
        // The key set name goes straight to NeedleGaugeView, with no filtering here.
        return NeedleGaugeView.getImageNames(keySetName);
    }

    @Override
    public boolean isValid(String validationValue) {
        // Validity is decided solely by NeedleGaugeView.hasImages for the given value.
        return NeedleGaugeView.hasImages(validationValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected TimingTableItem(Parcel source) {
        // The no-argument constructor and its setLocked call are skipped; WidgetConfig restores
        // state from the Parcel.
        super(source);
    }

    /**
     * Android uses this CREATOR to rebuild the item from a Parcel.
     */
    public static final Parcelable.Creator<TimingTableItem> CREATOR = new Parcelable.Creator<TimingTableItem>() {
        public TimingTableItem createFromParcel(Parcel source) {
            return new TimingTableItem(source);
        }

        public TimingTableItem[] newArray(int size) {
            return new TimingTableItem[size];
        }
    };
}
