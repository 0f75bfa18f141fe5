/*
 * Configures an icon-style gauge for MeterTypeOptionM collections that provides a vector drawable,
 * a colour resource and a padding size besides the usual gauge values. Every answer is fixed or
 * delegated: getValue goes to LightIconWidget.fontScale, getPaddingSize reads a dimension from the
 * caller's Context, and getAllowedIds reports id 108.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.specs.VectorIconSpec;
import color.Colorable;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionM;

public class HighBeamGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public HighBeamGauge()
    {
        super(143, 1, 40, 4, false, 2132148427, 2132148322, 2132148421);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof MeterTypeOptionM;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892085;
    }

    @Override
    public float getValue(String size) {
        return LightIconWidget.fontScale(size);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getGravity() {
        return 2131231108;
    }

    @Override
    public int getColorRes(int selectedColor){
        return 2131099992;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same value as getGravity.
        return 2131231108;
    }

    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(108);
        return ids;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension for the context's display metrics and
        // rounds to whole pixels, so the result can differ between devices.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    public static final Parcelable.Creator<HighBeamGauge> CREATOR = new Parcelable.Creator<HighBeamGauge>() {
        @Override
        public HighBeamGauge createFromParcel(Parcel source) {
            return new HighBeamGauge(source);
        }

        @Override
        public HighBeamGauge[] newArray(int size) {
            return new HighBeamGauge[size];
        }
    };

    protected HighBeamGauge(Parcel in) {
        super(in);
    }
}
