/*
 * Configures a widget type for ScreenTypeOptionG collections with two allowed IDs and one resource
 * constant passed to the base. Its preference keys and option list vary. buildPreferenceKeys adds
 * three widgetpref_drs keys unless flag 49 is set in the options bits, and getOptions returns the
 * hold codes that ButtonCodes supplies. Values parse through DialBackgroundView.getTextScale.
 * Parceling carries only WidgetConfig's state.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DialBackgroundView;
import app.filter.ScreenTypeOptionG;
import app.input.GaugeSpec;
import app.util.FlagSet;

import java.util.ArrayList;
import java.util.List;

public class SlmcItem extends WidgetConfig implements GaugeSpec {

    public SlmcItem() {
        super(222, 5, 40, 40, false, 2132148469);
    }

    @Override
    public float getValue(String value)
    {
        return DialBackgroundView.getTextScale(value);
    }

    @Override
    public int getSpacing() {
        return 2131891519;
    }

    @Override
    public int getGravity() {
        return 2131231506;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof ScreenTypeOptionG;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list each call, holding 2 then 3 in that order.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(2);
        ids.add(3);
        return ids;
    }

    @Override
    public int getIconRes(int profile) {
        return 2131892208;
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        // The flag test uses the raw options int, independent of what the base call returns.
        FlagSet flags = new FlagSet(options);
        ArrayList result = super.buildPreferenceKeys(options);
        // With flag 49 set, the caller gets exactly the base keys. Otherwise these three are
        // appended in this order.
        if(!flags.hasFlag(49)){
            result.add("widgetpref_drslowleds");
            result.add("widgetpref_drsavailableon1st");
            result.add("widgetpref_drsactiveon2nd");
        }
        return result;
    }

    @Override
    public List getOptions(){
        // The list starts empty and is filled only by ButtonCodes.addHoldCodes. A new list is
        // returned per call.
        ArrayList options = new ArrayList<>();
        ButtonCodes.addHoldCodes(options);
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //Constructor from parcel
    protected SlmcItem(Parcel source) {
        // Skips the no-argument constructor; WidgetConfig restores the fields from the Parcel.
        super(source);
    }

    /**
     * Android locates this CREATOR to rebuild the item from a Parcel.
     */
    public static final Parcelable.Creator<SlmcItem> CREATOR = new Parcelable.Creator<SlmcItem>() {
        public SlmcItem createFromParcel(Parcel source) {
            return new SlmcItem(source);
        }

        public SlmcItem[] newArray(int size) {
            return new SlmcItem[size];
        }
    };

}
