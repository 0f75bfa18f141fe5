/*
 * Declares an image-backed widget type that implements FlagProvider, GaugeSpec and
 * ConfigurableItem on top of WidgetConfig. Scaling comes from AspectRatioView.parseAspect, while
 * image listing and validity checks are delegated to WidgetImage using the item name. Padding is
 * read from a dimension resource in the given Context, and only SensorTypeOptionA collections
 * match. The class stores nothing itself, so parceling relies on the base class.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.display.FlagProvider;
import app.filter.SensorTypeOptionA;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.AspectRatioView;
import de.brilevel.simdashboard.widget.WidgetImage;

public class ClockWidget2 extends WidgetConfig implements FlagProvider, GaugeSpec, ConfigurableItem {
    @Override
    public int getGravity() {
        return 2131231184;
    }

    public ClockWidget2()
    {
        // Unlike most widgets here, only one item resource is passed after the boolean.
        super(81,
                1,
                40,
                8,
                false,
                2132148394);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891913;
    }

    @Override
    public int getSpacing() {
        return 2131891914;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getDrawable() {
        // Returns 0, a value Android never assigns as a resource id.
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        return AspectRatioView.parseAspect(itemName);
    }

    @Override
    public List getImageNames(String itemName) {
        // Both this and isValid pass the raw item name to WidgetImage, so they agree on which name
        // maps to which image.
        return WidgetImage.listImagePaths(itemName);
    }

    @Override
    public boolean isValid(String itemName) {
        return WidgetImage.hasImage(itemName);
    }

    @Override
    public int getPaddingSize(Context c) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density, so the result differs across devices.
        return c.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null and non-SensorTypeOptionA collections are rejected.
        return item != null && item instanceof SensorTypeOptionA;
    }

    /**
     * Delegates to the Parcel constructor so WidgetConfig reads back its own fields; newArray
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<ClockWidget2> CREATOR = new Parcelable.Creator<ClockWidget2>() {
        @Override
        public ClockWidget2 createFromParcel(Parcel in) {
            return new ClockWidget2(in);
        }

        @Override
        public ClockWidget2[] newArray(int size) {
            return new ClockWidget2[size];
        }
    };

    protected ClockWidget2(Parcel in){
        super(in);
    }
}
