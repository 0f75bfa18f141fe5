/*
 * Configures a WidgetConfig with fixed spacing, gravity and icon values. Padding is read from a
 * dimension resource through the context, and the value comes from LightIconWidget.fontScale. It
 * accepts only SensorTypeOptionA collections. With no fields, parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.input.GaugeSpec;
import app.filter.SensorTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class IconWidget extends WidgetConfig implements GaugeSpec {
    protected IconWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; newArray only allocates the
     * typed array.
     */
    public static final Parcelable.Creator<IconWidget> CREATOR = new Parcelable.Creator<IconWidget>() {
        @Override
        public IconWidget createFromParcel(Parcel in) {
            return new IconWidget(in);
        }

        @Override
        public IconWidget[] newArray(int size) {
            return new IconWidget[size];
        }
    };

    public IconWidget() {
        super(213, 1, 40, 8, false, 2132148514, 2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131892171;
    }

    @Override
    public int getGravity() {
        return 2131230964;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131890913;
    }

    @Override
    public int getPaddingSize(Context ctx) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density, so the result can differ between devices. ModeWidget and TextWidget read the
        // same dimension.
        return ctx.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public float getValue(String id) {
        // The id is passed unchanged to fontScale, which decides the value.
        return LightIconWidget.fontScale(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a SensorTypeOptionA give false.
        return collection != null && collection instanceof SensorTypeOptionA;
    }
}
