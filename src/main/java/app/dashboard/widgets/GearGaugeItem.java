/*
 * Configures a widget type offered only for ListTypeOptionC collections that supports custom
 * needle image sets. Resource lookups return constants, and values parse through
 * BaseGauge.unitScale. The ConfigurableItem methods ask OptionLoader for the needle images of a
 * key set and whether custom needle images exist. getLabelPair pairs the analog-gauge help URL
 * with a label. The class has no fields, so a Parcel round trip keeps only base-class state.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;
import app.filter.ListTypeOptionC;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class GearGaugeItem  extends WidgetConfig implements ConfigurableItem, GaugeSpec {

    public GearGaugeItem() {
        super(401, 4, 40, 18, false,
                2132148364, 2132148371);
    }

    @Override
    public float getValue(String value)
    {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new one-element list holding 7 is returned each time.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(7);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // The instanceof check alone decides; null and other collection types are rejected.
        return itemCollection != null && itemCollection instanceof ListTypeOptionC;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892247;
    }

    @Override
    public String getDescription(Context context, int profile) {
        return context.getString(2131887194);
    }

    @Override
    public String getHint(Context context, int profile) {
        return context.getString(2131887186);
    }

    @Override
    public List getImageNames(String keySetName) {
        // The list comes straight from OptionLoader for the given key set name, with no copying or
        // filtering here.
        return OptionLoader.getNeedleImageList(keySetName);
    }

    @Override
    public boolean isValid(String validationValue) {
        // This returns true only when OptionLoader.hasCustomNeedleImages is true for the given
        // value.
        return OptionLoader.hasCustomNeedleImages(validationValue);
    }

    @Override
    public Pair getLabelPair(Context context, int profileId) {
        // The analog-gauge help URL is first and the label text second; the raw Pair needs casts
        // on read.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected GearGaugeItem(Parcel source) {
        // The no-argument constructor is skipped; WidgetConfig restores everything from the
        // Parcel.
        super(source);
    }

    /**
     * This static CREATOR is the entry point Android uses to unparcel the type.
     */
    public static final Parcelable.Creator<GearGaugeItem> CREATOR = new Parcelable.Creator<GearGaugeItem>() {
        public GearGaugeItem createFromParcel(Parcel source) {
            return new GearGaugeItem(source);
        }

        public GearGaugeItem[] newArray(int size) {
            return new GearGaugeItem[size];
        }
    };

}
