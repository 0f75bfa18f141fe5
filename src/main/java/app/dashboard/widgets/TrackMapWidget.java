/*
 * Configures a widget type that also implements Colorable and VectorIconSpec. Its constructor
 * passes three resources to WidgetConfig. Padding is read as a pixel size from a dimension
 * resource, the vector drawable and gravity calls return the same value, and the colour resource
 * is fixed. The float value comes from LightIconWidget.fontScale, id 54 is allowed, and only
 * MeterTypeOptionM collections match.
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

public class TrackMapWidget extends WidgetConfig implements Colorable, VectorIconSpec,
        GaugeSpec {
    public static final Parcelable.Creator<TrackMapWidget> CREATOR = new Parcelable.Creator<TrackMapWidget>() {
        @Override
        public TrackMapWidget createFromParcel(Parcel in) {
            return new TrackMapWidget(in);
        }

        @Override
        public TrackMapWidget[] newArray(int size) {
            return new TrackMapWidget[size];
        }
    };


    public TrackMapWidget() {
        super(7, 1, 40, 4, false,
                2132148430, 2132148322, 2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // The size comes from the context's resources, so it follows the current display density
        // rather than being a fixed pixel count.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    protected TrackMapWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892079;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return LightIconWidget.fontScale(widgetClass);
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same resource value as getGravity below, so changing one without the other
        // makes them differ.
        return 2131231102;
    }

    @Override
    public int getGravity() {
        return 2131231102;
    }

    @Override
    public int getColorRes(int currentId) {
        // currentId is ignored; every id gets the same colour resource.
        return 2131099996;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Built new on each call, with only id 54.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(54);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof MeterTypeOptionM;
    }
}
