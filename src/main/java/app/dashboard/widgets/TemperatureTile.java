/*
 * Defines a scrollable widget configuration whose constructor passes fixed numbers, a false flag
 * and three resource ids to WidgetConfig. getValue parses strings with
 * BaseWidgetView.parseAspectRatio. The single allowed id is 222, and matches accepts
 * MeterTypeOptionL items. VoltageTile is built the same way, apart from its constants.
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

public class TemperatureTile extends WidgetConfig implements GaugeSpec
{
     public TemperatureTile(){
        super(342,2,40,10,false,2132148492,2132148322,
                2132148245);
    }

    protected TemperatureTile(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131886747;
    }

    /**
     * Shares BaseWidgetView.parseAspectRatio with the other scrollable configurations, so its
     * results follow any change there.
     */
    @Override
    public float getValue(String value){
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131891986;
    }

    @Override
    public int getSpacing(){
        return 2131891545;
    }

    /**
     * Returns true in every state.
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
     * A fresh one-element list holding 222 is built per call. VoltageTile uses 223 here.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer>items = new ArrayList<>();
        items.add(222);
        return items;
    }

    /**
     * VoltageTile accepts the same item type, so a MeterTypeOptionL item matches both
     * configurations.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof MeterTypeOptionL;
    }

    public static final Parcelable.Creator<TemperatureTile> CREATOR = new Parcelable.Creator<TemperatureTile>() {
        @Override
        public TemperatureTile createFromParcel(Parcel source) {
            return new TemperatureTile(source);
        }

        @Override
        public TemperatureTile[] newArray(int size) {
            return new TemperatureTile[size];
        }
    };
}
