/*
 * Configures a gauge that draws a coloured vector icon, matched to MeterTypeOptionM collections
 * and allowing id 106. The drawable, the gravity value and the colour resource are fixed
 * constants. Padding is read from a dimension resource on each call. The scale comes from
 * LightIconWidget.fontScale.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionM;
import app.specs.VectorIconSpec;
import color.Colorable;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

/**
 * Light-style gauge with a selectable colour and three item resources, matched to MeterTypeOptionM.
 * It has the same spacing and padding as TachGauge.
 */
public class RoofAuxGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    public RoofAuxGauge() {
        // Three values follow the fixed numbers. TachGauge passes only two.
        super(369, 1, 40, 4, false,
                2132148434,
                2132148322,
                2132148421
        );
    }

    @Override
    public int getSpacing() { return 2131892249; }
    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density, so the returned size can differ from screen to screen.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131892181; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public float getValue(String gravity) {
        // The scale comes from LightIconWidget.fontScale, the same helper TachGauge uses.
        return LightIconWidget.fontScale(gravity);
    }


    /**
     * Returns the same constant as getVectorDrawable, so editing one without the other makes the
     * two disagree.
     */
    @Override
    public int getGravity() { return 2131231538; }

    @Override
    public int getVectorDrawable() {
        return 2131231538;
    }

    @Override
    public int getColorRes(int widgetid) {
        // Every widget id gets the same colour, because the argument is never read.
        return 2131100639;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new list with the single id 106 is built on each call.
        list.add(106);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // Matches the same MeterTypeOptionM data as TachGauge. Null never matches.
        return data != null && data instanceof MeterTypeOptionM;
    }

    public static final Parcelable.Creator<RoofAuxGauge> CREATOR = new Parcelable.Creator<RoofAuxGauge>() {
        @Override
        public RoofAuxGauge createFromParcel(Parcel in) {
            return new RoofAuxGauge(in);
        }

        @Override
        public RoofAuxGauge[] newArray(int size) {
            return new RoofAuxGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected RoofAuxGauge(Parcel p) { super(p); }

}
