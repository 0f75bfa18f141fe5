/*
 * Defines a widget configuration whose constructor passes fixed numbers, a false flag and one
 * resource id to WidgetConfig. Its GaugeSpec getValue turns a stored string into a float through
 * RevLightsView.parseRatio. FlagSupportText supplies both the hint and the description for a given
 * count. The single allowed id is 67, and matches accepts GaugeTypeOptionA items. The Parcel
 * constructor and CREATOR restore instances.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.FlagSupportText;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RevLightsView;

public class BatteryIndicator extends WidgetConfig implements GaugeSpec
{
    public BatteryIndicator(){
        super(115,2,40,6,false,2132148344);
    }

    protected BatteryIndicator(Parcel parcel){
        super(parcel);
    }

    /**
     * The description and the hint come from two different FlagSupportText methods, both keyed by
     * the same count.
     */
    @Override
    public String getDescription(Context context, int count){
        return FlagSupportText.getFlagNoteText(context,count);
    }

    @Override
    public int getGravity(){
        return 2131231064;
    }

    @Override
    public String getHint(Context context, int count){
        return FlagSupportText.getFlagSupportText(context,count);
    }

    /**
     * Parsing is wholly delegated, so the handling of malformed or null strings is whatever
     * RevLightsView.parseRatio does.
     */
    @Override
    public float getValue(String value){
        return RevLightsView.parseRatio(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131892044;
    }

    @Override
    public int getSpacing(){
        return 2131891524;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh one-element list holding 67 is built per call, so callers may modify it without
     * affecting later calls.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(67);
        return items;
    }

    /**
     * Returns false for null, while any GaugeTypeOptionA, including subclasses, matches.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof GaugeTypeOptionA;
    }

    /**
     * newArray returns an array whose slots stay null until the Parcelable machinery fills them.
     */
    public static final Parcelable.Creator<BatteryIndicator> CREATOR = new Parcelable.Creator<BatteryIndicator>() {
        @Override
        public BatteryIndicator createFromParcel(Parcel source) {
            return new BatteryIndicator(source);
        }

        @Override
        public BatteryIndicator[] newArray(int size) {
            return new BatteryIndicator[size];
        }
    };
}
