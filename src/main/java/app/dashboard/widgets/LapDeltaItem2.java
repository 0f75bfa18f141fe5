/*
 * Configures a widget type for MeterTypeOptionI collections with custom needle image support. Its
 * constant answers match GearGaugeItem's for spacing, gravity, description, hint and help label.
 * It differs in type ID, one resource constant, allowed ID, icon and accepted collection. Values
 * parse through BaseGauge.unitScale, and image listing and validation are delegated to
 * OptionLoader. Parceling restores only WidgetConfig's state.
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
import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import java.util.ArrayList;
import java.util.List;

public class LapDeltaItem2 extends WidgetConfig implements ConfigurableItem, GaugeSpec {

    public LapDeltaItem2() {
        super(404, 4, 40, 18, false,
                2132148364, 2132148372);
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
        // A fresh list with the single ID 199; the caller may change it freely.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(199);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Null is rejected, as is any collection that is not a MeterTypeOptionI.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionI;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131891925;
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
    public Pair getLabelPair(Context context, int profileId) {
        // Element one is the analog-gauge help URL and element two the label string, typed raw.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public List getImageNames(String keySetName) {
        return OptionLoader.getNeedleImageList(keySetName);
    }

    @Override
    public boolean isValid(String validationValue) {
        // Validity is exactly OptionLoader's custom-needle-image check for this value.
        return OptionLoader.hasCustomNeedleImages(validationValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected LapDeltaItem2(Parcel source) {
        // All state comes from WidgetConfig reading the Parcel; no constructor constants are
        // reapplied.
        super(source);
    }

    /**
     * Android requires this CREATOR to restore the item from a Parcel.
     */
    public static final Parcelable.Creator<LapDeltaItem2> CREATOR = new Parcelable.Creator<LapDeltaItem2>() {
        public LapDeltaItem2 createFromParcel(Parcel source) {
            return new LapDeltaItem2(source);
        }

        public LapDeltaItem2[] newArray(int size) {
            return new LapDeltaItem2[size];
        }
    };

}
