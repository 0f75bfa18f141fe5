/*
 * Configures a widget that also supplies a display color through ColorSource. Its overrides return
 * constants, one allowed id and a fixed opaque color. Values are parsed by
 * SliderBarWidget.defaultAspectValue rather than the BaseWidgetView parser. The matches method
 * accepts only ItemTypeOptionD collections, and the class has no fields, so WidgetConfig handles
 * all parceled state.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionD;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderBarWidget;

public class LedIndicatorWidget extends WidgetConfig implements ColorSource, GaugeSpec {
    public LedIndicatorWidget() {
        super(292, 2, 40, 12, false,
                2132148270,
                2132148390,
                2132148246);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131892231;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return SliderBarWidget.defaultAspectValue(value);
    }

    @Override
    public int getGravity() {
        return 2131231118;
    }

    @Override
    public int getColor() {
        // Color.argb packs alpha, red, green and blue into one int: (255, 79, 238, 44) becomes
        // 0xFF4FEE2C. The alpha of 255 makes the color fully opaque.
        return Color.argb(255, 79, 238, 44);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // The single allowed id is 9, and a new list is built on every call.
        result.add(9);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // A null argument returns false.
        return itemTypeObject != null && itemTypeObject instanceof ItemTypeOptionD;
    }

    //Parcelable methods
    public static final Parcelable.Creator<LedIndicatorWidget> CREATOR = new Parcelable.Creator<LedIndicatorWidget>() {
        public LedIndicatorWidget createFromParcel(Parcel source) {
            return new LedIndicatorWidget(source);
        }

        public LedIndicatorWidget[] newArray(int size) {
            return new LedIndicatorWidget[size];
        }
    };

    /**
     * All state comes from super(in), since this class adds no fields to write or read.
     */
    protected LedIndicatorWidget(Parcel in) {
        super(in);
    }
}
