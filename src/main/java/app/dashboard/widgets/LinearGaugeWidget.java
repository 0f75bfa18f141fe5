/*
 * Describes a linear gauge widget with padding taken from a dimension resource, a fixed color
 * resource, and a vector drawable id equal to its gravity id. It allows only id 104. Its value
 * comes from LightIconWidget.fontScale on the state string, and it matches only MeterTypeOptionM
 * collections.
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
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class LinearGaugeWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {

    public static final Parcelable.Creator<LinearGaugeWidget> CREATOR = new Parcelable.Creator<LinearGaugeWidget>() {
        @Override
        public LinearGaugeWidget createFromParcel(Parcel source) {
            return new LinearGaugeWidget(source);
        }

        @Override
        public LinearGaugeWidget[] newArray(int size) {
            return new LinearGaugeWidget[size];
        }
    };

    public LinearGaugeWidget() {
        // The second argument is 1 and the fourth is 4, where the other widgets here pass 2 or 5
        // and 10 to 40.
        super(145, 1, 40, 4, false, 2132148428, 2132148322, 2132148421);
    }

    protected LinearGaugeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for the device's density,
        // so the result differs between screens.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getGravity() {
        // The gravity and the icon return the same id, so change both together.
        return 2131231428;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231428;
    }

    @Override
    public int getIconRes(int options) {
        return 2131892149;
    }

    @Override
    public int getColorRes(int options) {
        // Options are ignored here, whereas BarGaugeWidget2's getColorRes branches on 51.
        return 2131099993;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList r = new ArrayList<Integer>();
        r.add(104);
        // The single allowed id is 104, in a new list on each call.
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        return LightIconWidget.fontScale(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof MeterTypeOptionM));
    }
}
