/*
 * Describes one dashboard widget type to the shared WidgetConfig code. The constructor passes
 * fixed values and three resource ids to the base class, and each override answers its lookup with
 * a constant or a delegated call. matches accepts only MeterTypeOptionM collections, getAllowedIds
 * offers the single id 240, and getValue hands parsing to ShiftLightView. All state lives in
 * WidgetConfig, so the parcel constructor and CREATOR just pass the Parcel to super.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightView;

import java.util.ArrayList;

public class StopRequestWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {
    public StopRequestWidget() {
        super(354, 1, 40, 4, false, 2132148429, 2132148322, 2132148421);
    }

    public static final Parcelable.Creator<StopRequestWidget> CREATOR = new Parcelable.Creator<StopRequestWidget>() {
        @Override
        public StopRequestWidget createFromParcel(Parcel p) { return new StopRequestWidget(p); }

        @Override
        public StopRequestWidget[] newArray(int size) {
            return new StopRequestWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Resolved on each call from the given context's resources, so the pixel value follows
        // that context's display density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, so a caller that changes it does not affect later results.
        ArrayList<Integer> d = new ArrayList<>();
        d.add(240);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // Null fails the check, as do collections of any other type; subclasses of
        // MeterTypeOptionM pass.
        return typeSet != null && (typeSet instanceof MeterTypeOptionM);
    }
    @Override
    public float getValue(String v) {
        return ShiftLightView.parseTextSize(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892221;
    }
    @Override
    public int getVectorDrawable() {
        return 2131230849;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected StopRequestWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        // Returns the same id as getVectorDrawable.
        return 2131230849;
    }

    @Override
    public int getColorRes(int theme) {
        return 2131099995;
    }
}
