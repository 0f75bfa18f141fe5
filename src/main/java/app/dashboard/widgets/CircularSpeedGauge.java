/*
 * Defines a widget configuration that starts out disabled and hidden. It supplies a fixed color
 * through ColorSource and parses values with VerticalBarView.parseFloat for GaugeSpec. The
 * constructor passes fixed numbers, a false flag and four resource ids to WidgetConfig. The only
 * allowed id is 26, and matches accepts ListTypeOptionB items.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionB;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;

public class CircularSpeedGauge extends WidgetConfig implements ColorSource, GaugeSpec
{
    public CircularSpeedGauge() {
        super(392, 2, 40, 6, false, 2132148521, 2132148524,
                2132148322, 2132148238);
        // These calls run after the base constructor, so they are the last word on the enabled and
        // hidden state of a newly built instance.
        setEnabled(false);
        setHidden(true);
    }

    /**
     * Skips setEnabled and setHidden, so a restored instance's state depends only on what
     * super(parcel) reads.
     */
    protected CircularSpeedGauge(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getGravity(){
        return 2131231482;
    }

    /**
     * Parsing is wholly delegated to VerticalBarView.parseFloat, including how bad input is
     * handled.
     */
    @Override
    public float getValue(String value){
        return VerticalBarView.parseFloat(value);
    }

    @Override
    public int getIconRes(int count){
        return 2131892142;
    }

    @Override
    public int getSpacing(){
        return 2131891550;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh one-element list holding 26 is built on each call.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(26);
        return items;
    }

    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof ListTypeOptionB;
    }

    /**
     * With all four channels at 255, Color.argb yields opaque white, the int 0xFFFFFFFF.
     */
    @Override
    public int getColor(){
        return Color.argb(255,255,255,255);
    }

    public static final Parcelable.Creator<CircularSpeedGauge> CREATOR = new Parcelable.Creator<CircularSpeedGauge>() {
        @Override
        public CircularSpeedGauge createFromParcel(Parcel source) {
            return new CircularSpeedGauge(source);
        }

        @Override
        public CircularSpeedGauge[] newArray(int size) {
            return new CircularSpeedGauge[size];
        }
    };
}
