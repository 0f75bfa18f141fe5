/*
 * Declares a widget type for ListTypeOptionD categories that accepts data id 28, parses setting
 * values with ShiftLightView.parseTextSize and supplies a fixed colour through ColorSource. A new
 * instance is disabled and hidden right after the superclass constructor runs. An instance
 * restored from a Parcel through CREATOR gets only what WidgetConfig reads back, because those two
 * calls are not repeated on that path.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionD;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightView;

import java.util.ArrayList;

public class ShiftLightItem extends WidgetConfig implements ColorSource, GaugeSpec {


    public ShiftLightItem() {
        super(391, 2, 40, 6, false,
                2132148515, 2132148524,
                2132148322, 2132148238);
        // Both calls come after super, so they take precedence over any enabled or hidden state
        // the superclass constructor sets.
        this.setEnabled(false);
        this.setHidden(true);
    }


    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892261;
    }

    public static final Parcelable.Creator<ShiftLightItem> CREATOR = new Parcelable.Creator<ShiftLightItem>() {
        @Override
        public ShiftLightItem createFromParcel(Parcel in) {
            return new ShiftLightItem(in);
        }

        @Override
        public ShiftLightItem[] newArray(int size) {
            return new ShiftLightItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof ListTypeOptionD;
    }

    protected ShiftLightItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231576;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(28);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((ShiftLightView.parseTextSize(value)));
    }

    @Override
    public int getColor() {
        // Alpha 255, red 0, green 0, blue 255 give fully opaque pure blue, packed as 0xFF0000FF.
        return Color.argb(255, 0, 0, 255);
    }
}
