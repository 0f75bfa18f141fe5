/*
 * Configures a WidgetConfig that is also a ColorSource with one fixed, fully opaque color.
 * Spacing, gravity and icon are constants, and the value comes from
 * SliderBarWidget.defaultAspectValue. It allows only id 12 and accepts ItemTypeOptionD
 * collections. With no fields of its own, parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.ColorSource;
import app.input.GaugeSpec;
import app.filter.ItemTypeOptionD;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderBarWidget;

public class ColorWidget extends WidgetConfig implements ColorSource, GaugeSpec {
    protected ColorWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; both methods just build
     * objects, and newArray allocates an array of the size asked for.
     */
    public static final Parcelable.Creator<ColorWidget> CREATOR = new Parcelable.Creator<ColorWidget>() {
        @Override
        public ColorWidget createFromParcel(Parcel in) {
            return new ColorWidget(in);
        }

        @Override
        public ColorWidget[] newArray(int size) {
            return new ColorWidget[size];
        }
    };

    public ColorWidget() {
        super(295, 2, 40, 12, false, 2132148269, 2132148390, 2132148246);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getGravity() {
        return 2131231117;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892219;
    }

    @Override
    public float getValue(String id) {
        return SliderBarWidget.defaultAspectValue(id);
    }

    @Override
    public int getColor() {
        // Alpha 255 makes the color fully opaque; the packed value is 0xFFFFB300 (red 255, green
        // 179, blue 0), the same on every call.
        return Color.argb(255, 255, 179, 0);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list on each call, so changes made by a caller are not seen by later calls.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(12);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not an ItemTypeOptionD give false.
        return collection != null && collection instanceof ItemTypeOptionD;
    }
}
