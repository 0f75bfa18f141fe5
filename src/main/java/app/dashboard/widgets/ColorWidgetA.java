/*
 * Configuration for a widget kind that starts out disabled, reports opaque green through
 * ColorSource, and accepts only ItemTypeOptionD collections with 9 as its single allowed id. The
 * no-argument constructor sets fixed values and then disables the instance. CREATOR rebuilds
 * instances through WidgetConfig's Parcel constructor.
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

public class ColorWidgetA extends WidgetConfig implements ColorSource, GaugeSpec {

    public static final Parcelable.Creator<ColorWidgetA> CREATOR = new Parcelable.Creator<ColorWidgetA>() {
        @Override
        public ColorWidgetA createFromParcel(Parcel in) {
            return new ColorWidgetA(in);
        }

        @Override
        public ColorWidgetA[] newArray(int size) {
            return new ColorWidgetA[size];
        }
    };

    protected ColorWidgetA(Parcel in) {
        // The Parcel path does not call setEnabled, so a restored instance takes its enabled state
        // from WidgetConfig's Parcel constructor.
        super(in);
    }

    public ColorWidgetA() {
        super(14, 6, 20, 6, false, 2132148516, 2132148322, 2132148238);
        // This runs after super, so it overrides whatever enabled state that constructor set, but
        // only for newly built instances.
        this.setEnabled(false);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        return 2131892231;
    }

    @Override
    public int getGravity() { return 2131231541; }

    @Override
    public float getValue(String key) {
        // Dimensions are parsed by VerticalBarView rather than BaseWidgetView.
        return VerticalBarView.parseFloat(key);
    }

    @Override
    public int getColor() {
        // Alpha 255, red 0, green 255, blue 0 gives fully opaque green; the value is recomputed on
        // each call.
        return Color.argb(255,0,255,0);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh single-element list is returned on each call.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(9);
        return result;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and so returns false.
        if(!(collection instanceof ItemTypeOptionD))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
