/*
 * Defines a widget configuration whose constructor passes fixed numbers, a false flag and six
 * resource ids to WidgetConfig. getValue delegates string parsing to ArcWidget.parseFloatPref, and
 * matches accepts TableTypeOptionC items. The single allowed id is 25, and CREATOR with the Parcel
 * constructor restores instances.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ArcWidget;

public class FuelLevelGauge extends WidgetConfig implements GaugeSpec
{
    public FuelLevelGauge(){
        super(283,6,40,6,false, 2132148534,2132148530,2132148449,
                2132148229,2132148528, 2132148233);
    }

    protected FuelLevelGauge(Parcel parcel){
        super(parcel);
    }

    /**
     * The result, including the handling of null or malformed strings, comes entirely from
     * ArcWidget.parseFloatPref.
     */
    @Override
    public float getValue(String value){
        return ArcWidget.parseFloatPref(value);
    }

    @Override
    public int getGravity(){
        return 2131231567;
    }

    @Override
    public int getIconRes(int count){
        return 2131892253;
    }

    @Override
    public int getSpacing(){
        return 2131891512;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new one-element list holding 25 is built per call, so callers can modify it safely.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(25);
        return items;
    }

    /**
     * Null yields false, and subclasses of TableTypeOptionC match too.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof TableTypeOptionC;
    }

    public static final Parcelable.Creator<FuelLevelGauge> CREATOR = new Parcelable.Creator<FuelLevelGauge>() {
        @Override
        public FuelLevelGauge createFromParcel(Parcel source) {
            return new FuelLevelGauge(source);
        }

        @Override
        public FuelLevelGauge[] newArray(int size) {
            return new FuelLevelGauge[size];
        }
    };
}
