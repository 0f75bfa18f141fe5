/*
 * Configures a gauge for ListTypeOptionB collections that starts out disabled and hidden, and that
 * also supplies a colour through ColorSource. Construction passes fixed values to WidgetConfig and
 * then sets the enabled and hidden states. getValue delegates to VerticalBarView.parseFloat, and
 * getAllowedIds reports id 27.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;
import app.input.ColorSource;
import app.input.GaugeSpec;
import app.filter.ListTypeOptionB;

public class FuelGauge5 extends WidgetConfig implements ColorSource, GaugeSpec {

    public FuelGauge5()
    {
        super(393, 2, 40, 6, false, 2132148521, 2132148522, 2132148322, 2132148238);
        // These calls come after super, so they are the last state set during construction.
        setEnabled(false);
        setHidden(true);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof ListTypeOptionB;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892140;
    }

    @Override
    public float getValue(String size) {
        return VerticalBarView.parseFloat(size);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getGravity() {
        return 2131231482;
    }


    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(27);
        return ids;
    }

    @Override
    public int getColor() {
        // argb(255, 255, 255, 255) is fully opaque white, the int 0xFFFFFFFF, which is -1 as a
        // signed int.
        return Color.argb(255, 255, 255, 255);
    }

    public static final Parcelable.Creator<FuelGauge5> CREATOR = new Parcelable.Creator<FuelGauge5>() {
        @Override
        public FuelGauge5 createFromParcel(Parcel source) {
            return new FuelGauge5(source);
        }

        @Override
        public FuelGauge5[] newArray(int size) {
            return new FuelGauge5[size];
        }
    };

    /**
     * The disabled and hidden calls of the no-argument constructor are not repeated here, so an
     * unparcelled instance carries whatever WidgetConfig(Parcel) restores.
     */
    protected FuelGauge5(Parcel in) {
        super(in);
    }
}
