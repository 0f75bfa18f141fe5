/*
 * Defines a widget configuration whose constructor passes fixed numbers, a false flag and one
 * resource id to WidgetConfig. getValue parses strings with BaseGaugeView.parseScale. The
 * preference key list gains one extra key for a single count value. The allowed id is 4, and
 * matches accepts ItemTypeOptionC items.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGaugeView;

public class SignalStrengthGauge extends WidgetConfig implements GaugeSpec
{
    public SignalStrengthGauge(){
        super(2,5,40,16,false,2132148473);
    }

    protected SignalStrengthGauge(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131231511;
    }

    /**
     * Parsing, including the handling of malformed input, is left entirely to
     * BaseGaugeView.parseScale.
     */
    @Override
    public float getValue(String value){
        return BaseGaugeView.parseScale(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131892213;
    }

    @Override
    public int getSpacing(){
        return 2131891510;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new one-element list holding 4 is built per call.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(4);
        return items;
    }

    /**
     * Starts from the base keys and appends one key only for count 51. For example, count 51 gives
     * the base keys followed by "widgetpref_extmaxspeed", while count 50 gives the base keys
     * unchanged.
     */
    @Override
    public ArrayList buildPreferenceKeys(int count) {
        ArrayList<String> keys =  super.buildPreferenceKeys(count);

        // There is no default branch, so every count other than 51 falls through without adding
        // anything.
        switch (count){
            case 51:
                keys.add("widgetpref_extmaxspeed");
                break;
        }

        return keys;
    }

    /**
     * Null yields false, and subclasses of ItemTypeOptionC also match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof ItemTypeOptionC;
    }

    public static final Parcelable.Creator<SignalStrengthGauge> CREATOR = new Parcelable.Creator<SignalStrengthGauge>() {
        @Override
        public SignalStrengthGauge createFromParcel(Parcel source) {
            return new SignalStrengthGauge(source);
        }

        @Override
        public SignalStrengthGauge[] newArray(int size) {
            return new SignalStrengthGauge[size];
        }
    };
}
