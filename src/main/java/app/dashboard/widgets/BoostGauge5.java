/*
 * Defines a widget configuration that, beyond GaugeSpec, supplies a vector drawable through
 * VectorIconSpec, a color resource through Colorable, and a padding size. The constructor passes
 * fixed numbers, a false flag and three resource ids to WidgetConfig. getValue delegates to
 * LightIconWidget.fontScale, matches accepts MeterTypeOptionM items, and the allowed ids are 97
 * then 90. The Parcel constructor and CREATOR restore instances.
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

public class BoostGauge5 extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public BoostGauge5(){
        super(317,1,40,4,false,2132148429,2132148322,2132148421);
    }

    protected BoostGauge5(Parcel parcel){
        super(parcel);
    }

    /**
     * Reads a dimension resource and converts it to whole pixels for the given context's display
     * metrics, so the result changes with screen density.
     */
    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    /**
     * Returns the same constant as getVectorDrawable, but as a separate literal, so changing one
     * leaves the other as it is.
     */
    @Override
    public int getGravity(){
        return 2131230998;
    }

    @Override
    public float getValue(String value){
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getVectorDrawable(){
        return 2131230998;
    }

    /**
     * The count argument is not consulted, so every count gets the same color resource.
     */
    @Override
    public int getColorRes(int count){
        return 2131099995;
    }

    @Override
    public int getIconRes(int count){
        return 2131891981;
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
     * Insertion order is kept, with 97 first and then 90. A new list is built on every call.
     */
    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> items = new ArrayList<>();
        items.add(97);
        items.add(90);
        return items;
    }

    /**
     * A null item yields false, and subclasses of MeterTypeOptionM also match.
     */
    @Override
    public boolean matches(ItemCollection item) {
        return item != null && item instanceof MeterTypeOptionM;
    }

    public static final Parcelable.Creator<BoostGauge5> CREATOR = new Parcelable.Creator<BoostGauge5>() {
        @Override
        public BoostGauge5 createFromParcel(Parcel source) {
            return new BoostGauge5(source);
        }

        @Override
        public BoostGauge5[] newArray(int size) {
            return new BoostGauge5[size];
        }
    };
}
