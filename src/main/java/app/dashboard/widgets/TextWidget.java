/*
 * Configures a WidgetConfig with a fixed description, a hint that switches on the sensor code,
 * constant spacing, gravity and icon values, and a value from SliderBarView.getMaxValue. Padding
 * comes from the same dimension resource as IconWidget and ModeWidget. It allows id 45 and accepts
 * ListTypeOptionA collections. With no fields, parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ListTypeOptionA;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderBarView;

public class TextWidget extends WidgetConfig implements GaugeSpec {
    protected TextWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel rebuilds each instance
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<TextWidget> CREATOR = new Parcelable.Creator<TextWidget>() {
        @Override
        public TextWidget createFromParcel(Parcel in) {
            return new TextWidget(in);
        }

        @Override
        public TextWidget[] newArray(int size) {
            return new TextWidget[size];
        }
    };

    public TextWidget() {
        super(137, 20, 40, 40, false, 2132148392);
    }

    @Override
    public String getDescription(Context ctx, int sensor) {
        // The sensor is ignored: each call resolves the same string for the current locale.
        return ctx.getString(2131887186);
    }

    @Override
    public String getHint(Context ctx, int sensor) {
        // Sensors 3 and 4 get the first string and all others the second; for example, 5 gives the
        // second.
        if(sensor==3||sensor==4) {
            return ctx.getString(2131887205);
        }
        return ctx.getString(2131887204);
    }

    @Override
    public int getSpacing() {
        return 2131891529;
    }

    @Override
    public int getGravity() {
        return 2131231109;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892096;
    }

    @Override
    public float getValue(String id) {
        // The id goes unchanged to getMaxValue, so that helper alone sets the value.
        return SliderBarView.getMaxValue(id);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh single-item list on each call.
        ArrayList<Integer> ids = new ArrayList<Integer>();

        ids.add(45);
        return ids;
    }

    @Override
    public int getPaddingSize(Context ctx) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density, so the padding can differ between devices.
        return ctx.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a ListTypeOptionA give false.
        return collection != null && collection instanceof ListTypeOptionA;
    }
}
