/*
 * Defines a scrollable widget configuration. Its constructor passes fixed numbers, a false flag
 * and five resource ids to WidgetConfig, and getValue parses strings with
 * BaseWidgetView.parseAspectRatio. It widens the base preference keys with extra keys from
 * WearLedView. The allowed id is 25, and matches accepts TableTypeOptionC items. CREATOR and the
 * Parcel constructor restore instances.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.WearLedView;

public class GearIndicator2 extends WidgetConfig implements GaugeSpec
{
    public GearIndicator2(){
        super(207,2,40,10,false,2132148534,2132148448,2132148319,2132148492, 2132148245);
    }

    protected GearIndicator2(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131890311;
    }

    @Override
    public float getValue(String value){
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131892253;
    }

    /**
     * Returns true in every state.
     */
    @Override
    public boolean isScrollable(){
        return true;
    }

    @Override
    public int getSpacing(){
        return 2131891545;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(25);
        return items;
    }

    /**
     * The base keys come first, followed by the keys WearLedView.buildDisabledPrefs produces for
     * the same count.
     */
    @Override
    public ArrayList buildPreferenceKeys(int count) {
        ArrayList<String> keys =  super.buildPreferenceKeys(count);
        // The fixed second argument 2 is passed unchanged for every count, and the call only works
        // if the list from super accepts additions.
        keys.addAll(WearLedView.buildDisabledPrefs(count,2));
        return keys;
    }

    /**
     * Accepts the same item type as FuelLevelGauge, so a TableTypeOptionC item matches both
     * configurations.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof TableTypeOptionC;
    }

    public static final Parcelable.Creator<GearIndicator2> CREATOR = new Parcelable.Creator<GearIndicator2>() {
        @Override
        public GearIndicator2 createFromParcel(Parcel source) {
            return new GearIndicator2(source);
        }

        @Override
        public GearIndicator2[] newArray(int size) {
            return new GearIndicator2[size];
        }
    };
}
