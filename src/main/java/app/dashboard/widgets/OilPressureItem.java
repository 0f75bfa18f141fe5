/*
 * Declares a square light-icon widget type as a WidgetConfig with three XML resources,
 * implementing the vector icon, color, colored item and gauge interfaces. All answers are fixed
 * resource ids or constants, except the value, which LightIconWidget computes from the brand.
 * Instances are restored from a Parcel through CREATOR.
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

public class OilPressureItem extends WidgetConfig implements VectorIconSpec,
        Colorable, ColoredItemSpec, GaugeSpec {

    protected OilPressureItem(Parcel parcel) {
        // The class declares no fields, so WidgetConfig reads all parcelled state.
        super(parcel);
    }

    public OilPressureItem() {
        super(152, 1, 40, 4, false, R.xml.color_lightyellow, R.xml.lightricongauge_backend_default, R.xml.icon_theme_dark);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_square;
    }

    @Override
    public int getPaddingSize(Context c) {
        // Converts the medium padding to pixels for the current display density.
        return c.getResources().getDimensionPixelSize(R.dimen.padding_medium_dp);
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_oil_pressure_light;
    }

    @Override
    public int getVectorDrawable() {
        return R.drawable.ic_oil_light_outline;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // The single allowed id is 113, in a new list on each call.
        keys.add(113);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        return o != null && o instanceof MeterTypeOptionM;
    }

    @Override
    public Pair getItemValue() {
        // Both elements are 8f; FuelLevelItem returns the same shape with 1f.
        return new Pair(8f, 8f);
    }

    @Override
    public int getColorRes(int index) {
        // index is ignored, so one color serves every index.
        return R.color.customgauge_texthint_default;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return R.drawable.ic_oil_light_outline;
    }

    @Override
    public float getValue(String brand) {
        return LightIconWidget.fontScale(brand);
    }

    public static final Parcelable.Creator<OilPressureItem> CREATOR = new Parcelable.Creator<OilPressureItem>() {
        @Override
        public OilPressureItem createFromParcel(Parcel parcel) {
            return new OilPressureItem(parcel);
        }

        @Override
        public OilPressureItem[] newArray(int i) {
            return new OilPressureItem[i];
        }
    };
}
