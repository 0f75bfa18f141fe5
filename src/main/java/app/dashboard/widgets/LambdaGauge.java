/*
 * Configures an icon-style gauge for MeterTypeOptionC collections, with a vector drawable, a
 * colour resource and padding alongside the gauge values. Unlike gauges that parse their size
 * string, getValue here is a constant. All other overrides return fixed values or read one
 * dimension from the Context, and instances restored from a Parcel rely only on
 * WidgetConfig(Parcel).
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
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionC;

public class LambdaGauge extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    public LambdaGauge()
    {
        super(175, 1, 40, 4, false, 2132148431);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof MeterTypeOptionC;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892035;
    }

    @Override
    public float getValue(String size) {
        // The size argument is ignored, so every size yields 1.5.
        return 1.5f;
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getGravity() {
        return 2131231485;
    }

    @Override
    public int getColorRes(int selectedColor){
        // selectedColor has no effect on the result.
        return 2131100581;
    }

    @Override
    public int getVectorDrawable() {
        // Same value as getGravity returns.
        return 2131231485;
    }


    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(85);
        return ids;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolved on each call from the given Context, so the pixel count follows that context's
        // display density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    public static final Parcelable.Creator<LambdaGauge> CREATOR = new Parcelable.Creator<LambdaGauge>() {
        @Override
        public LambdaGauge createFromParcel(Parcel source) {
            return new LambdaGauge(source);
        }

        @Override
        public LambdaGauge[] newArray(int size) {
            return new LambdaGauge[size];
        }
    };

    protected LambdaGauge(Parcel in) {
        super(in);
    }
}
