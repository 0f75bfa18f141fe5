/*
 * Configures a color-providing widget that starts out disabled and hidden. Its overrides return
 * constants, an opaque white color and one allowed id, 301. The matches method accepts
 * ItemTypeOptionC collections. Because the Parcel constructor does not repeat the disable and hide
 * calls, a restored instance gets those flags only from what WidgetConfig reads.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionC;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;

public class ShiftLightWidget extends WidgetConfig implements ColorSource, GaugeSpec {
    public ShiftLightWidget() {
        super(480, 2, 40, 6, false,
                2132148521,
                2132148523,
                2132148322,
                2132148238);

        // These calls must stay in the no-argument constructor. Removing them would leave newly
        // created instances enabled and visible, as far as WidgetConfig's defaults decide.
        setEnabled(false);
        setHidden(true);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131892258;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Parsing goes through VerticalBarView rather than the BaseWidgetView parser most gauges here
        // use.
        return VerticalBarView.parseFloat(value);
    }

    @Override
    public int getGravity() {
        return 2131231482;
    }

    @Override
    public int getColor() {
        // Opaque white packs to 0xFFFFFFFF, which reads as -1 when seen as a signed Java int.
        return Color.argb(255, 255, 255, 255);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // The list is newly built and holds only 301.
        result.add(301);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // A null argument returns false.
        return itemTypeObject != null && itemTypeObject instanceof ItemTypeOptionC;
    }

    //Parcelable methods
    public static final Parcelable.Creator<ShiftLightWidget> CREATOR = new Parcelable.Creator<ShiftLightWidget>() {
        public ShiftLightWidget createFromParcel(Parcel source) {
            return new ShiftLightWidget(source);
        }

        public ShiftLightWidget[] newArray(int size) {
            return new ShiftLightWidget[size];
        }
    };

    /**
     * Unlike the no-argument constructor, this one does not call setEnabled or setHidden.
     */
    protected ShiftLightWidget(Parcel in) {
        super(in);
    }
}
