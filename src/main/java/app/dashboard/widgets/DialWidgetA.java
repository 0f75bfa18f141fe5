/*
 * Icon-based widget configuration that accepts only MeterTypeOptionM collections and hands
 * per-button text to RpmHintTextHelper: getHint goes to getFirstHint and getDescription to
 * getSecondHint. Colour comes from two resource ids: a fixed one for every index and a separate
 * intermediate one. Padding is read as a pixel dimension. Its constructor passes WidgetConfig a
 * single trailing id, fewer than the other classes here.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import app.specs.IntermediateColorSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.RpmHintTextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

/**
 * Icon-based dial widget configuration whose hint text comes from RpmHintTextHelper for any button code.
 */
public class DialWidgetA extends WidgetConfig implements VectorIconSpec, Colorable, IntermediateColorSpec, GaugeSpec {

    @Override
    public int getIntermediateColor() {
        // This resource id is separate from the one getColorRes returns and does not depend on any
        // state.
        return 2131099993;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray yields an array of nulls.
     */
    public static final Parcelable.Creator<DialWidgetA> CREATOR = new Parcelable.Creator<DialWidgetA>() {
        @Override
        public DialWidgetA createFromParcel(Parcel in) {
            return new DialWidgetA(in);
        }

        @Override
        public DialWidgetA[] newArray(int size) {
            return new DialWidgetA[size];
        }
    };

    protected DialWidgetA(Parcel in) {
        // All state comes back through WidgetConfig, because this class adds no fields.
        super(in);
    }

    public DialWidgetA() {
        // Only one id follows the boolean, where the sibling classes pass two to four.
        super(78, 1, 40, 4, false, 2132148327);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    /**
     * layoutWidth is ignored.
     */
    @Override
    public int getIconRes(int layoutWidth) { return 2131892012; }

    @Override
    public int getGravity() {
        // Same id as getVectorDrawable. Keep the two in step, or the name and icon diverge.
        return 2131231018;
    }

    @Override
    public int getVectorDrawable() { return 2131231018; }

    @Override
    public int getPaddingSize(Context context) {
        // This is the same dimension id BarGaugeWidget reads; getDimensionPixelSize converts it to
        // whole pixels for the current display metrics.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getColorRes(int index) {
        // index is ignored, so every index maps to one colour resource.
        return 2131099992;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh single-element list is built on each call.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(49);
        return result;
    }

    @Override
    public float getValue(String key) {
        // Keys go to LightIconWidget.fontScale, as in BarGaugeWidget, rather than to
        // BaseWidgetView.
        return LightIconWidget.fontScale(key);
    }

    @Override
    public String getHint(Context context, int buttonCode) {
        // Every button code is handed to RpmHintTextHelper, unlike siblings that answer only fixed
        // codes.
        return RpmHintTextHelper.getFirstHint(context, buttonCode);
    }

    @Override
    public String getDescription(Context context, int buttonCode) {
        // The same button code is passed through, so the hint and the description for a code both
        // come from RpmHintTextHelper.
        return RpmHintTextHelper.getSecondHint(context, buttonCode);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and returns false.
        if(!(collection instanceof MeterTypeOptionM))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
