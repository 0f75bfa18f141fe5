/*
 * Describes a bar gauge widget whose background and stroke resource ids depend on an integer type.
 * Type 51 selects one pair of ids and any other value selects the default pair. The constructor
 * and onChanged both get those ids from the same two static helpers, so the first look and a later
 * type change stay consistent. Instances are rebuilt from a Parcel through CREATOR. The other
 * overrides return fixed ids, a fixed allowed-id list and a constant value.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import color.Colorable;
import app.specs.VectorIconSpec;
import color.ColorSelectable;
import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class BarGaugeWidget2 extends WidgetConfig implements ColorSelectable, Colorable, GaugeSpec, VectorIconSpec {

    public static final Parcelable.Creator<BarGaugeWidget2> CREATOR = new Parcelable.Creator<BarGaugeWidget2>() {
        @Override
        public BarGaugeWidget2 createFromParcel(Parcel source) {
            return new BarGaugeWidget2(source);
        }

        @Override
        public BarGaugeWidget2[] newArray(int size) {
            return new BarGaugeWidget2[size];
        }
    };

    /**
     * Selects the resource pair; 51 is the only value the helpers and getColorRes treat specially.
     */
    private int type;

    public BarGaugeWidget2(int type) {
        // The last argument is the same id that onChanged passes to setItems, so only background
        // and stroke vary with type. For example, type 51 yields 2132148399 and 2132148428, and
        // type 7 yields 2132148400 and 2132148433.
        super(167, 2, 40, 12, false, getBackgroundRes(type), getStrokeRes(type), 2132148322);
        this.type = type;
    }

    private static int getBackgroundRes(int type) {
        switch (type) {
            case 51:
                return 2132148399;
            default:
                return 2132148400;
        }
    }

    private static int getStrokeRes(int type) {
        switch (type) {
            case 51:
                return 2132148428;
            default:
                return 2132148433;
        }
    }

    @Override
    public void onChanged(int newType) {
        type = newType;
        // Derives both ids again from newType, so a type switch updates the same values the
        // constructor set.
        setItems(getBackgroundRes(newType), getStrokeRes(newType), 2132148322);
    }

    protected BarGaugeWidget2(Parcel in) {
        super(in);
    }

    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getGravity() {
        return 2131231031;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231031;
    }

    @Override
    public int getIconRes(int options) {
        return 2131891980;
    }

    @Override
    public boolean isSelectable(int widgetType) {
        // Only type 51 is selectable, which matches the one special case in the resource helpers
        // and getColorRes.
        return widgetType == 51;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList r = new ArrayList<Integer>();
        r.add(92);
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        // Ignores the state string and returns 3 for every input.
        return 3;
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof MeterTypeOptionF));
    }

    @Override
    public int getColorRes(int meterType) {
        switch (meterType) {
            case 51:
                return 2131099993;
            default:
                return 2131100587;
        }
    }
}
