/*
 * Declares a square light-icon widget type as a WidgetConfig with three XML resources,
 * implementing the vector icon, color, colored item and gauge interfaces. Each answer is a fixed
 * resource id or constant, except the value, which LightIconWidget derives from the brand string.
 * Instances are Parcelable and are restored through CREATOR and the protected Parcel constructor.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.specs.VectorIconSpec;
import color.Colorable;
import color.ColoredItemSpec;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class FuelLevelItem extends WidgetConfig implements VectorIconSpec,
        Colorable, GaugeSpec, ColoredItemSpec {

    public FuelLevelItem() {
        super(418, 1, 40, 4, false, R.xml.color_lightyellow, R.xml.lightricongauge_backend_default, R.xml.icon_theme_dark);
    }

    protected FuelLevelItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_square;
    }

    @Override
    public Pair getItemValue() {
        // Both elements are 1f, and a new Pair is made on each call.
        return new Pair(1f, 1f);
    }

    @Override
    public int getPaddingSize(Context c) {
        // Returns the pixel size of the medium padding for the current display density.
        return c.getResources().getDimensionPixelSize(R.dimen.padding_medium_dp);
    }

    @Override
    public int getColorRes(int state) {
        // The state argument is ignored.
        return R.color.customgauge_texthint_default;
    }

    @Override
    public int getVectorDrawable() {
        return R.drawable.ic_fuel_light_outline;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // A new list is built on each call, holding the single id 100.
        keys.add(100);
        return keys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_fuel_light;
    }

    @Override
    public int getGravity() {
        return R.drawable.ic_fuel_light_outline;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Accepts only a non-null MeterTypeOptionM.
        return o != null && o instanceof MeterTypeOptionM;
    }

    @Override
    public float getValue(String brand) {
        return LightIconWidget.fontScale(brand);
    }

    public static final Parcelable.Creator<FuelLevelItem> CREATOR = new Parcelable.Creator<FuelLevelItem>() {
        @Override
        public FuelLevelItem createFromParcel(Parcel parcel) {
            return new FuelLevelItem(parcel);
        }

        @Override
        public FuelLevelItem[] newArray(int i) {
            return new FuelLevelItem[i];
        }
    };
}
