/*
 * Declares a scrollable widget type for WidgetConfig with four item resources, one option id and
 * four allowed ids. Scale comes from BaseWidgetView.parseAspectRatio, and only ScreenTypeOptionA
 * collections match. Its preference keys are the base class keys followed by those FuelLapsView
 * reports for the same supportFlags. There are no fields here, so parceling is handled by
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ScreenTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.FuelLapsView;

public class FuelGaugeWidget extends WidgetConfig implements GaugeSpec {
    public FuelGaugeWidget()
    {
        // Four ints, a boolean and four item resource ids are passed; the item list is fixed per
        // type.
        super(58,
                2,
                20,
                10,
                false,
                2132148253,
                2132148443,
                2132148492,
                2132148245);
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131891799;
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892059;
    }

    @Override
    public boolean isScrollable() {
        // Always true for this type regardless of flags.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        return BaseWidgetView.parseAspectRatio(itemName);
    }

    /**
     * The base keys come first and the FuelLapsView keys are appended after them; addAll keeps
     * duplicates, so a key present in both lists appears twice.
     */
    @Override
    public ArrayList buildPreferenceKeys(int supportFlags) {
        new FlagSet(supportFlags);
        ArrayList keys = super.buildPreferenceKeys(supportFlags);
        keys.addAll(FuelLapsView.getPreferenceKeys(supportFlags, true));
        return keys;
    }

    @Override
    public ArrayList getOptions() {
        // A single option id, returned in a new list on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(197);
        return list;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Only ScreenTypeOptionA collections match; null gives false.
        return item != null && item instanceof ScreenTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Four ids in insertion order, 31, 32, 58 then 37; callers see this order.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(31);
        list.add(32);
        list.add(58);
        list.add(37);
        return list;
    }

    /**
     * Rebuilds through the Parcel constructor so the base class reads its own state; newArray only
     * allocates.
     */
    public static final Parcelable.Creator<FuelGaugeWidget> CREATOR = new Parcelable.Creator<FuelGaugeWidget>() {
        @Override
        public FuelGaugeWidget createFromParcel(Parcel in) {
            return new FuelGaugeWidget(in);
        }

        @Override
        public FuelGaugeWidget[] newArray(int size) {
            return new FuelGaugeWidget[size];
        }
    };

    protected FuelGaugeWidget(Parcel in){
        super(in);
    }
}
