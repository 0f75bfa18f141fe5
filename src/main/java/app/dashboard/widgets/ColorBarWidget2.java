/*
 * Describes one widget type as a Parcelable WidgetConfig. Fixed constants go to the base
 * constructor, and the overrides supply resource ids, one allowed id, a value parser and a fixed
 * color. New instances start disabled and hidden, and the framework rebuilds saved ones from a
 * Parcel through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;

import app.filter.ScreenTypeOptionB;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;

import java.util.ArrayList;

public class ColorBarWidget2 extends WidgetConfig implements ColorSource, GaugeSpec {
    public ColorBarWidget2() {
        super(64, 2, 40, 6, false, 2132148517, 2132148322, 2132148238);
        // Only the no-argument constructor sets these two flags; an instance rebuilt from a Parcel
        // gets its state from WidgetConfig reading the parcel instead.
        setEnabled(false);
        setHidden(true);
    }

    public static final Creator<ColorBarWidget2> CREATOR = new Creator<ColorBarWidget2>() {
        @Override
        public ColorBarWidget2 createFromParcel(Parcel p) { return new ColorBarWidget2(p); }

        @Override
        public ColorBarWidget2[] newArray(int size) {
            return new ColorBarWidget2[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        // The result holds the single id 31, and each call builds a new list, so a caller's
        // changes do not reach later calls.
        d.add(31);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        return typeSet != null && (typeSet instanceof ScreenTypeOptionB);
    }
    @Override
    public float getValue(String v) {
        return VerticalBarView.parseFloat(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892225;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231075;
    }

    protected ColorBarWidget2(Parcel in) {
        super(in);
    }

    @Override
    public int getColor() {
        // The color is fully opaque, with red 255, green 127 and blue 39.
        return Color.argb(255, 255, 127, 39);
    }
}
