/*
 * Configures a speedometer-style gauge whose first style value depends on the chosen configStyle,
 * while the other three stay fixed. The constructor and onChanged both go through getStyleFor, so
 * a style change gives the same four-value list that a new instance with that style would get. In
 * other respects it matches RpmGaugeItem: density-scaled padding, LightIconWidget.fontScale
 * parsing, identical gravity and vector values, and MeterTypeOptionM matching. Its allowed ids are
 * 31 and 32.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.MeterTypeOptionM;

import java.util.ArrayList;

public class SpeedometerItem extends WidgetConfig
        implements VectorIconSpec, Colorable, GaugeSpec {

    public SpeedometerItem(int configStyle) {
        super(138, 1, 40, 4, false
                , getStyleFor(configStyle), 2132148429, 2132148322, 2132148421);
    }

    // styles 29 and 30 use their own design set
    private static int getStyleFor(int configStyle) {
        // Any other style, such as 0, 28 or 31, falls through to the default value. For example,
        // 30 selects the first value and 28 the second.
        switch (configStyle) {
            case 29:
            case 30:
            return 2132148356;
        }
        return 2132148355;
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892071;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return LightIconWidget.fontScale(content);
    }

    @Override
    public int getGravity() {
        return 2131231081;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231081;
    }

    @Override
    public int getColorRes(int colorStyle) {
        return 2131099995;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // A new list each call, with 31 then 32.
        result.add(31);
        result.add(32);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        return (dataObject != null && dataObject instanceof MeterTypeOptionM);
    }

    @Override
    public void onChanged(int newStyle) {
        // The variable value must stay first, as in the constructor, or the list would no longer
        // match that of a freshly built instance.
        setItems(getStyleFor(newStyle), 2132148429, 2132148322, 2132148421);
    }

    protected SpeedometerItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SpeedometerItem> CREATOR = new Parcelable.Creator<SpeedometerItem>() {
        @Override
        public SpeedometerItem createFromParcel(Parcel in) {
            return new SpeedometerItem(in);
        }

        @Override
        public SpeedometerItem[] newArray(int size) {
            return new SpeedometerItem[size];
        }
    };
}
