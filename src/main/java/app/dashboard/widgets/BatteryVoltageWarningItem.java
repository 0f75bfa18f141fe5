/*
 * Declares the widget type that listens on data id 116 within MeterTypeOptionM categories. It
 * supplies fixed resource ids for spacing, icon, gravity, vector drawable and colour, and parses
 * settings through LightIconWidget.fontScale. New instances come from the no-argument constructor.
 * Saved ones are restored by CREATOR through the Parcel constructor, which leaves all state to
 * WidgetConfig because this class declares no fields.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionM;
import app.specs.VectorIconSpec;
import color.Colorable;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

/**
 * Paired with WaterTempWarningItem: same constructor resources, category, padding, layout and parser.
 * They differ in the first constructor argument, icons, gravity and pid.
 */
public class BatteryVoltageWarningItem extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {


    public BatteryVoltageWarningItem() {
        super(151, 1, 40, 4, false, 2132148430, 2132148322, 2132148421);
    }



    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // Looked up through the caller's Context on every call rather than cached, so the pixel
        // size reflects that Context's display metrics.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int index) {
        return 2131891926;
    }

    public static final Parcelable.Creator<BatteryVoltageWarningItem> CREATOR = new Parcelable.Creator<BatteryVoltageWarningItem>() {
        @Override
        public BatteryVoltageWarningItem createFromParcel(Parcel in) {
            return new BatteryVoltageWarningItem(in);
        }

        @Override
        public BatteryVoltageWarningItem[] newArray(int size) {
            return new BatteryVoltageWarningItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof MeterTypeOptionM;
    }

    protected BatteryVoltageWarningItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        // Returns the same id as getVectorDrawable, so changing one without the other makes the
        // two disagree.
        return 2131230900;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(116);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((LightIconWidget.fontScale(value)));
    }

    @Override
    public int getVectorDrawable() {
        return 2131230900;
    }

    @Override
    public int getColorRes(int key) {
        // The key is ignored; every key maps to the same colour resource.
        return 2131099996;
    }
}
