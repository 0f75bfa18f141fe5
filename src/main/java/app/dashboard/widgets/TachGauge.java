/*
 * Configures a coloured vector-icon gauge matched to MeterTypeOptionM collections with allowed id
 * 72. It shares its spacing and padding constants and its matching rule with RoofAuxGauge. It
 * differs in its constructor values (two instead of three), icon, drawable and colour. Scaling
 * comes from LightIconWidget.fontScale.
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
 * Light-style gauge with a selectable colour, scaled with LightIconWidget.fontScale and matched to
 * MeterTypeOptionM.
 */
public class TachGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    public TachGauge() {
        super(135, 1, 40, 4, false,
                2132148429,
                2132148322
        );
    }

    @Override
    public int getSpacing() { return 2131892249; }
    @Override
    public int getPaddingSize(Context context) {
        // The padding resource is converted to whole pixels for the current display density on
        // every call. RoofAuxGauge reads the same resource.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131892025; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public float getValue(String gravity) {
        return LightIconWidget.fontScale(gravity);
    }


    /**
     * Returns the same constant as getVectorDrawable, so the two must be changed together.
     */
    @Override
    public int getGravity() { return 2131231029; }

    @Override
    public int getVectorDrawable() {
        return 2131231029;
    }

    @Override
    public int getColorRes(int widgetid) {
        // Every widget id gets the same colour, because the argument is never read.
        return 2131099995;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // A new list with the single id 72 is built on each call.
        list.add(72);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // MeterTypeOptionM.
        return data != null && data instanceof MeterTypeOptionM;
    }

    public static final Parcelable.Creator<TachGauge> CREATOR = new Parcelable.Creator<TachGauge>() {
        @Override
        public TachGauge createFromParcel(Parcel in) {
            return new TachGauge(in);
        }

        @Override
        public TachGauge[] newArray(int size) {
            return new TachGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor.
     */
    protected TachGauge(Parcel p) { super(p); }

}
