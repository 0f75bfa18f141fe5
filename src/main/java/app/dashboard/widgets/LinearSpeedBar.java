/*
 * Defines a scrollable widget configuration whose constructor passes fixed numbers, a false flag
 * and two resource ids to WidgetConfig. getValue parses strings with
 * BaseWidgetView.parseAspectRatio. The single allowed id is 124, and matches accepts
 * HistoryTypeOptionA items. CREATOR with the Parcel constructor rebuilds instances.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class LinearSpeedBar extends WidgetConfig implements GaugeSpec
{
     public LinearSpeedBar(){
        super(185,2,40,10,false,2132148492,2132148236);
    }

    protected LinearSpeedBar(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131891824;
    }

    /**
     * Uses the same parser as several other scrollable configurations here, so a change to
     * BaseWidgetView.parseAspectRatio affects all of them.
     */
    @Override
    public float getValue(String value){
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131892212;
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
     * A fresh one-element list holding 124 is built on each call.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(124);
        return items;
    }

    /**
     * Null yields false, and subclasses of HistoryTypeOptionA also match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof HistoryTypeOptionA;
    }

    public static final Parcelable.Creator<LinearSpeedBar> CREATOR = new Parcelable.Creator<LinearSpeedBar>() {
        @Override
        public LinearSpeedBar createFromParcel(Parcel source) {
            return new LinearSpeedBar(source);
        }

        @Override
        public LinearSpeedBar[] newArray(int size) {
            return new LinearSpeedBar[size];
        }
    };
}
