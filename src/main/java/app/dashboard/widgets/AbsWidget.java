/*
 * Configures one dashboard widget type that supplies a vector drawable and a colour on top of the
 * gauge settings it passes to WidgetConfig. Every getter returns a constant except two:
 * getPaddingSize reads a dimension from the caller's resources, and getValue hands its text to
 * LightIconWidget.fontScale. The type accepts only MeterTypeOptionM collections. It is rebuilt
 * from a Parcel through CREATOR, which passes the Parcel on to WidgetConfig.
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

public class AbsWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {
    public AbsWidget() {
        super(6, 1, 40, 4, false, 2132148429, 2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display, so
        // the result depends on the Context passed in.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int code) {
        return 2131891884;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return LightIconWidget.fontScale(text);
    }

    @Override
    public int getGravity() {
        return 2131230840;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same resource value as getGravity.
        return 2131230840;
    }

    @Override
    public int getColorRes(int pos) {
        // pos is ignored, so all positions get one colour.
        return 2131099995;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        ret.add(51);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && (collection instanceof MeterTypeOptionM);
    }

    public static final Parcelable.Creator<AbsWidget> CREATOR = new Parcelable.Creator<AbsWidget>() {
        @Override
        public AbsWidget createFromParcel(Parcel in) {
            return new AbsWidget(in);
        }

        @Override
        public AbsWidget[] newArray(int size) {
            return new AbsWidget[size];
        }
    };

    protected AbsWidget(Parcel in) {
        super(in);
    }
}
