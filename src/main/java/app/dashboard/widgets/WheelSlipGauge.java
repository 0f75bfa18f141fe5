/*
 * Defines a widget configuration that, beyond GaugeSpec, supplies a vector drawable, a color
 * resource and a padding size through VectorIconSpec and Colorable. The constructor passes fixed
 * numbers, a false flag and three resource ids to WidgetConfig. getValue delegates to
 * LightIconWidget.fontScale, and the single allowed id is 112. Its structure matches BoostGauge5
 * apart from the constants.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import color.Colorable;
import app.specs.VectorIconSpec;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class WheelSlipGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public WheelSlipGauge(){
        super(149,1,40,4,false,2132148430,2132148322,2132148421);
    }

    protected WheelSlipGauge(Parcel parcel){
        super(parcel);
    }

    @Override
    public int getVectorDrawable(){
        return 2131231423;
    }

    /**
     * Returns the same constant as getVectorDrawable, but as a separate literal, so the two must
     * be changed together.
     */
    @Override
    public int getGravity(){
        return 2131231423;
    }

    @Override
    public float getValue(String value){
        return LightIconWidget.fontScale(value);
    }

    /**
     * Converts a dimension resource to whole pixels for the given context's display metrics, so
     * the value depends on screen density.
     */
    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    /**
     * The count argument is ignored, so every count gets the same color resource.
     */
    @Override
    public int getColorRes(int count){
        return 2131099996;
    }

    @Override
    public int getIconRes(int count){
        return 2131892141;
    }

    @Override
    public int getSpacing(){
        return 2131892249;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh one-element list holding 112 is built on each call.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(112);
        return items;
    }

    /**
     * Accepts the same item type as BoostGauge5, so a MeterTypeOptionM item matches both
     * configurations.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof MeterTypeOptionM;
    }

    public static final Parcelable.Creator<WheelSlipGauge> CREATOR = new Parcelable.Creator<WheelSlipGauge>() {
        @Override
        public WheelSlipGauge createFromParcel(Parcel source) {
            return new WheelSlipGauge(source);
        }

        @Override
        public WheelSlipGauge[] newArray(int size) {
            return new WheelSlipGauge[size];
        }
    };
}
