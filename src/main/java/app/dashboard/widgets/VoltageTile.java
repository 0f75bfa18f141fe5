/*
 * Defines a scrollable widget configuration whose constructor passes fixed numbers, a false flag
 * and three resource ids to WidgetConfig. getValue parses strings with
 * BaseWidgetView.parseAspectRatio. The single allowed id is 223, and matches accepts
 * MeterTypeOptionL items. TemperatureTile is built the same way, apart from its constants.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class VoltageTile extends WidgetConfig implements GaugeSpec
{
    public VoltageTile(){
        super(343,2,40,10,false,2132148492,2132148322
        ,2132148245);
    }

    protected VoltageTile(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131886748;
    }

    @Override
    public int getIconRes(int count){
        return 2131891987;
    }

    @Override
    public int getSpacing(){
        return 2131891545;
    }

    /**
     * Returns true regardless of state.
     */
    @Override
    public boolean isScrollable(){
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The result, including the handling of bad input, comes entirely from
     * BaseWidgetView.parseAspectRatio.
     */
    @Override
    public float getValue(String value){
        return BaseWidgetView.parseAspectRatio(value);
    }

    /**
     * A fresh one-element list holding 223 is built per call. TemperatureTile uses 222 here.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer>items = new ArrayList<>();
        items.add(223);
        return items;
    }

    /**
     * TemperatureTile accepts the same item type, so a MeterTypeOptionL item matches both
     * configurations.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof MeterTypeOptionL;
    }

    public static final Parcelable.Creator<VoltageTile> CREATOR = new Parcelable.Creator<VoltageTile>() {
        @Override
        public VoltageTile createFromParcel(Parcel source) {
            return new VoltageTile(source);
        }

        @Override
        public VoltageTile[] newArray(int size) {
            return new VoltageTile[size];
        }
    };
}
