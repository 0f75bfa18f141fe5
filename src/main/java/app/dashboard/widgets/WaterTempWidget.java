/*
 * Declares a colored vector-icon widget type that implements VectorIconSpec, Colorable and
 * GaugeSpec on top of WidgetConfig. It returns the same resource value for gravity and for the
 * vector drawable, reads padding from a dimension resource, and gives a fixed color resource for
 * any flags. Scale comes from LightIconWidget.fontScale, and preference keys are the base list
 * followed by the FuelLapsWarningWidget prefs for the same flags. Only ScreenTypeOptionB
 * collections match, and state lives in the base class.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.FuelLapsWarningWidget;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class WaterTempWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec {
    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131231081;
    }

    public WaterTempWidget()
    {
        // Four ints, a boolean and four item resource ids are passed; the item list is fixed.
        super(139,
                1,
                40,
                4,
                false,
                2132148253,
                2132148354,
                2132148429,
                2132148322);
    }

    @Override
    public int getPaddingSize(Context c) {
        // getDimensionPixelSize converts the dimension to whole pixels for the device density, so
        // the value varies between screens.
        return c.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892060;
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same value as getGravity; the two should be changed together if they must
        // stay equal.
        return 2131231081;
    }

    @Override
    public float getValue(String itemName) {
        // Scale comes only from the item name, through LightIconWidget.fontScale.
        return LightIconWidget.fontScale(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null and any collection other than ScreenTypeOptionB are rejected.
        return item != null && item instanceof ScreenTypeOptionB;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(33);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int supportFlags) {
        ArrayList keys = super.buildPreferenceKeys(supportFlags);
        // The warning prefs are appended after the base keys; addAll keeps any duplicates between
        // the two lists.
        keys.addAll(FuelLapsWarningWidget.getRequiredPrefs(supportFlags, true));
        return keys;
    }

    /**
     * Required by Parcelable; createFromParcel uses the protected constructor so the base class
     * reads its fields back.
     */
    public static final Parcelable.Creator<WaterTempWidget> CREATOR = new Parcelable.Creator<WaterTempWidget>() {
        @Override
        public WaterTempWidget createFromParcel(Parcel in) {
            return new WaterTempWidget(in);
        }

        @Override
        public WaterTempWidget[] newArray(int size) {
            return new WaterTempWidget[size];
        }
    };

    protected WaterTempWidget(Parcel in){
        super(in);
    }

    @Override
    public int getColorRes(int supportFlags) {
        // The color resource is the same for every supportFlags value.
        return 2131099995;
    }
}
