/*
 * Fixed configuration for one icon-based widget kind. The no-argument constructor passes constants
 * to WidgetConfig, and most overrides return constants, so instances differ only in the state
 * WidgetConfig itself holds. CREATOR and the Parcel constructor rebuild an instance entirely
 * through WidgetConfig, because this class keeps no fields. matches admits only MeterTypeOptionM
 * collections, and getValue passes each key to LightIconWidget.fontScale.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import color.ColoredItemSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class BarGaugeWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec, ColoredItemSpec {

    /**
     * Android calls createFromParcel when unparceling; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<BarGaugeWidget> CREATOR = new Parcelable.Creator<BarGaugeWidget>() {
        @Override
        public BarGaugeWidget createFromParcel(Parcel in) {
            return new BarGaugeWidget(in);
        }

        @Override
        public BarGaugeWidget[] newArray(int size) {
            return new BarGaugeWidget[size];
        }
    };

    /**
     * All restored state comes from WidgetConfig's Parcel constructor; this class has no fields of
     * its own to read.
     */
    protected BarGaugeWidget(Parcel in) {
        super(in);
    }

    public BarGaugeWidget() {
        super(320, 1, 40, 4, false, 2132148429, 2132148322, 2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getIconRes(int layoutWidth) { return 2131892111; }

    @Override
    public int getGravity() {
        // Uses the same id as getVectorDrawable. Changing just one makes the name and the icon point at
        // different resources.
        return 2131231276;
    }

    @Override
    public int getVectorDrawable() { return 2131231276; }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize turns the dimension resource into a whole pixel count for this
        // context's display metrics, so the result can differ between devices.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getColorRes(int index) {
        return 2131099995;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // One boxed Float serves as both halves of the pair, so first and second are both 8.0.
        Float size = 8.0F;
        return new Pair<>(size, size);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(206);
        return result;
    }

    @Override
    public float getValue(String key) {
        return LightIconWidget.fontScale(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection also fails the instanceof test and returns false.
        if(!(collection instanceof MeterTypeOptionM))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no special objects such as file descriptors.
        return 0;
    }
}
