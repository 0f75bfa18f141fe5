/*
 * Declares a small square light-icon widget type as a WidgetConfig with three XML resources,
 * adding vector icon, color and gauge answers. Hint and description depend on the state value read
 * as a FlagSet. The icon, drawable, color and gravity answers are fixed resource ids. The value
 * comes from LightIconWidget for the brand, and instances are rebuilt from a Parcel through
 * CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.util.FlagSet;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class CoolantTempItem extends WidgetConfig implements VectorIconSpec,
        Colorable, GaugeSpec {

    public CoolantTempItem() {
        super(147, 1, 40, 4, false, R.xml.color_coolant, R.xml.icon_theme_dark, R.xml.lightricongauge_backend_default);
    }

    protected CoolantTempItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getSpacing() {
        return R.string.widget_square;
    }

    @Override
    public int getPaddingSize(Context c) {
        // Converts the medium padding dimension to whole pixels for the current display density,
        // so the result differs between screens.
        return c.getResources().getDimensionPixelSize(R.dimen.padding_medium_dp);
    }

    @Override
    public String getHint(Context context, int state) {
        // Both hint and description test flag 298 of the state. When the flag is absent, each
        // returns an empty string rather than null.
        FlagSet gt = new FlagSet(state);
        if (gt.has(298))
            return context.getString(R.string.brakeTempWidget);
        else
            return "";
    }

    @Override
    public String getDescription(Context context, int state) {
        FlagSet gt = new FlagSet(state);
        if (gt.has(298))
            return context.getString(R.string.pchardware_hwtype_pc2_description_intakeheat);
        else
            return "";
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> keys = new ArrayList<>();
        // A new list is built on each call, holding the single id 109.
        keys.add(109);
        return keys;
    }

    @Override
    public boolean matches(ItemCollection o) {
        // Accepts only a non-null MeterTypeOptionM.
        return o != null && o instanceof MeterTypeOptionM;
    }

    @Override
    public int getColorRes(int index) {
        // index is ignored, so one color resource serves every index.
        return R.color.customgauge_stroke_default;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int state) {
        return R.string.ic_coolant_temp_light;
    }

    @Override
    public int getVectorDrawable() {
        return R.drawable.ic_coolant_light_outline;
    }

    @Override
    public int getGravity() {
        return R.drawable.ic_coolant_light_outline;
    }

    @Override
    public float getValue(String brand) {
        return LightIconWidget.fontScale(brand);
    }

    public static final Parcelable.Creator<CoolantTempItem> CREATOR = new Parcelable.Creator<CoolantTempItem>() {
        @Override
        public CoolantTempItem createFromParcel(Parcel parcel) {
            return new CoolantTempItem(parcel);
        }

        @Override
        public CoolantTempItem[] newArray(int i) {
            return new CoolantTempItem[i];
        }
    };
}
