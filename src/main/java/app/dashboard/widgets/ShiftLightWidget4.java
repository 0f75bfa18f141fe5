/*
 * Builds a widget configuration that starts disabled, allows only id 10 and reports a colour built
 * from constant channel values. The constructor passes three trailing ints to WidgetConfig and
 * then turns the enabled state off.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;

import java.util.ArrayList;

/**
 * Gauge config for ItemTypeOptionD collections that also supplies a fixed colour as a ColorSource.
 * Values parse through VerticalBarView.parseFloat.
 */
public class ShiftLightWidget4 extends WidgetConfig implements ColorSource, GaugeSpec {

    public static final Parcelable.Creator<ShiftLightWidget4> CREATOR = new Parcelable.Creator<ShiftLightWidget4>() {
        @Override
        public ShiftLightWidget4 createFromParcel(Parcel source) {
            return new ShiftLightWidget4(source);
        }

        @Override
        public ShiftLightWidget4[] newArray(int size) {
            return new ShiftLightWidget4[size];
        }
    };

    public ShiftLightWidget4() {
        super(15,
                6,
                20,
                6,
                false,
                2132148518,
                2132148322,
                2132148238);
        // Java requires super to run first, so this call comes after it. Each instance made here
        // starts disabled, whereas the parcel constructor does not call setEnabled.
        setEnabled(false);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131891941;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return VerticalBarView.parseFloat(value);
    }

    @Override
    public int getGravity() {
        return 2131230911;
    }

    /**
     * Color.argb packs alpha 0xff, red 0xff, green 0 and blue 0 into one int, giving opaque pure
     * red. The value is recomputed on each call but never varies.
     */
    @Override
    public int getColor() {
        return Color.argb(0xff,0xff,0,0);
    }

    /**
     * Returns a new list containing only 10 on each call.
     */
    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(10);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ItemTypeOptionD;
    }

    protected ShiftLightWidget4(Parcel in) {
        super(in);
    }

}
