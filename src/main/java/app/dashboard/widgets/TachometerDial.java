/*
 * Defines a scrollable widget configuration whose first resource id depends on a count.
 * pickTitleResource chooses that id both in the constructor and again in onChanged, and both
 * places use the same three trailing resource ids. getValue parses strings with
 * BaseWidgetView.parseAspectRatio. The allowed ids are 140 to 143 plus 43, and matches accepts
 * MeterTypeOptionF items.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TachometerDial extends WidgetConfig implements GaugeSpec
{
    /**
     * The count is turned into a resource id by a static helper, because Java allows only static
     * calls in the arguments of super(...).
     */
    public TachometerDial(int count){
        super(333,2,40,20,false,pickTitleResource(count),2132148319,2132148492,2132148249);
    }

    /**
     * Does not consult pickTitleResource, so the restored resources are whatever super(parcel)
     * reads.
     */
    protected TachometerDial(Parcel parcel){
        super(parcel);
    }

    // A few variants use a different first resource
    private static int pickTitleResource(int count){
        // Counts 32, 33, 39, 45 and 56 map to 2132148337, and every other count, including zero or
        // negative values, maps to 2132148338. For example, count 45 gives 2132148337 and count 46
        // gives 2132148338.
        switch (count){
            case 32:
            case 33:
            case 39:
            case 45:
            case 56:
                return 2132148337;
            default:
                return 2132148338;
        }
    }

    @Override
    public int getGravity(){
        return 2131890312;
    }

    @Override
    public int getIconRes(int count){
        return 2131891979;
    }

    @Override
    public int getSpacing(){
        return 2131891545;
    }

    @Override
    public boolean isScrollable(){
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value){
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getRowSpan(){return -16777216;}

    /**
     * Five ids are kept in insertion order: 140, 141, 142, 143, then 43.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(140);
        items.add(141);
        items.add(142);
        items.add(143);
        items.add(43);
        return items;
    }

    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof MeterTypeOptionF;
    }

    /**
     * Reapplies the count-dependent first resource with the same three trailing ids the
     * constructor uses. If the trailing ids change in one place but not the other, an instance's
     * resources would differ depending on whether onChanged has run.
     */
    @Override
    public void onChanged(int count) {
        setItems(pickTitleResource(count),2132148319,2132148492,2132148249);
    }

    public static final Parcelable.Creator<TachometerDial> CREATOR = new Parcelable.Creator<TachometerDial>() {
        @Override
        public TachometerDial createFromParcel(Parcel source) {
            return new TachometerDial(source);
        }

        @Override
        public TachometerDial[] newArray(int size) {
            return new TachometerDial[size];
        }
    };
}
