/*
 * Configures a widget that takes part in four interfaces at once: GaugeSpec supplies matching and
 * value parsing, VectorIconSpec supplies a vector drawable, and Colorable and ColoredItemSpec
 * supply a color and a fixed pair. It accepts MeterTypeOptionM items, scales values with
 * LightIconWidget.fontScale and allows only id 135. getGravity and getVectorDrawable return the
 * same drawable id. Padding is the only value here read from resources at call time.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import color.ColoredItemSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class SpeedometerWidget2 extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec, ColoredItemSpec {


    public SpeedometerWidget2() {
        // The second and fourth values, 1 and 4, are lower than those of any other widget in this
        // package.
        super(394, 1, 40, 4,false, 2132148430, 2132148322, 2132148421);
    }


    @Override
    public int getSpacing() {
        return 2131892249;
    }


    @Override
    public int getGravity() {
        return 2131230938;
    }


    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize turns the dimension into whole pixels for this context's display,
        // so the padding follows screen density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int style) {
        return 2131892179;
    }

    @Override
    public int getVectorDrawable() {
        // This id is the same one getGravity returns, so editing only one of them makes them
        // differ.
        return 2131230938;
    }

    @Override
    public Pair getItemValue() {
        // Both elements are boxed Float values of 1f, and the raw Pair hides that type from
        // callers.
        return new Pair(1f, 1f);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of MeterTypeOptionM also match, and null gives false.
        return item!=null && item instanceof MeterTypeOptionM;
    }


    @Override
    public int getColorRes(int context) {
        // The int argument is ignored, so every input gets the same color resource.
        return 2131099996;
    }

    @Override
    public float getValue(String value) {
        return LightIconWidget.fontScale(value);
    }



    @Override
    public ArrayList getAllowedIds() {
        // Each call returns a new list holding only 135.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(135);
        return prefs;
    }

    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<SpeedometerWidget2> CREATOR = new Parcelable.Creator<SpeedometerWidget2>()
    {
        public SpeedometerWidget2 createFromParcel(Parcel in) {return new SpeedometerWidget2(in);}
        public SpeedometerWidget2[] newArray(int size) {
            return new SpeedometerWidget2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected SpeedometerWidget2(Parcel in) {
        super(in);
    }

}
