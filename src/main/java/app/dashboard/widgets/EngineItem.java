/*
 * Configures a widget type that starts locked and is offered only for ScreenTypeOptionD
 * collections. Besides constant resource lookups, it implements ConfigurableItem for custom image
 * sets. NeedleGaugeView lists the image names for a key set and decides whether a set is valid,
 * and getLabelPair pairs a custom-gauge help URL with a label. buildPreferenceKeys extends the
 * base key list with two engine keys unless the options value is a hold code.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;
import app.filter.ScreenTypeOptionD;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class EngineItem extends WidgetConfig implements ConfigurableItem, GaugeSpec {

    public EngineItem() {
        super(228, 2, 40, 10, false, 2132148346,
                2132148308, 2132148301);
        // Only this constructor sets the lock. The Parcel constructor does not, so a restored
        // instance is locked only if WidgetConfig restores that flag.
        this.setLocked(true);
    }

    @Override
    public float getValue(String value)
    {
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
        // The list is new on each call and holds the single ID 2.
        ids.add(2);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof ScreenTypeOptionD;
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        ArrayList itemList = super.buildPreferenceKeys(options);
        // For a hold code the caller gets exactly the base keys. Otherwise it gets the base keys
        // followed by these two, in this order.
        if(!ButtonCodes.isHoldCode(options)) {
            itemList.add("widgetpref_engineindex");
            itemList.add("widgetpref_useproprpm");
        }
        return itemList;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892182;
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
    public List getImageNames(String keySetName) {
        // The key set name goes unchanged to NeedleGaugeView; this class adds no filtering.
        return NeedleGaugeView.getImageNames(keySetName);
    }

    @Override
    public boolean isValid(String validationValue) {
        // Validity rests entirely on whether NeedleGaugeView reports images for the given value.
        return NeedleGaugeView.hasImages(validationValue);
    }

    @Override
    public Pair getLabelPair(Context context, int profileId) {
        // The first element is the help URL and the second is the display label. The Pair is raw,
        // so readers must cast both.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected EngineItem(Parcel source) {
        // The no-argument constructor and its setLocked call are skipped here; state comes only
        // from WidgetConfig's Parcel constructor.
        super(source);
    }

    /**
     * Required by Android's Parcelable contract for unparceling this type.
     */
    public static final Parcelable.Creator<EngineItem> CREATOR = new Parcelable.Creator<EngineItem>() {
        public EngineItem createFromParcel(Parcel source) {
            return new EngineItem(source);
        }

        public EngineItem[] newArray(int size) {
            return new EngineItem[size];
        }
    };

}
