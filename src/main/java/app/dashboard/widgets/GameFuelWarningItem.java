/*
 * Configures a widget that serves at once as WidgetConfig, VectorIconSpec, Colorable and
 * ColoredItemSpec, with getGravity and getVectorDrawable returning the same value. It sizes its
 * padding from a dimension resource of the given Context and scales content through
 * LightIconWidget.fontScale. It accepts only MeterTypeOptionM data, under the single allowed id
 * 99. Parcel restoration goes wholly through the superclass.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.specs.VectorIconSpec;
import color.ColoredItemSpec;
import color.Colorable;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.MeterTypeOptionM;

import java.util.ArrayList;

public class GameFuelWarningItem extends WidgetConfig implements VectorIconSpec, Colorable, ColoredItemSpec, GaugeSpec {

    public GameFuelWarningItem() {
        super(146, 1, 40, 4, false
                , 2132148429, 2132148322
                , 2132148421);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for the Context's display
        // density, so the padding follows the screen.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892072;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // Both halves of the pair refer to the same boxed 8f. The value is constant and takes no
        // live input.
        Float rpm = 8f;
        return new Pair<>(rpm, rpm);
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
        // Returns the same value as getGravity.
        return 2131231081;
    }

    @Override
    public int getColorRes(int colorStyle) {
        return 2131099995;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(99);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Only MeterTypeOptionM instances, including subclasses, match; null gives false.
        return (dataObject != null && dataObject instanceof MeterTypeOptionM);
    }

    protected GameFuelWarningItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GameFuelWarningItem> CREATOR = new Parcelable.Creator<GameFuelWarningItem>() {
        @Override
        public GameFuelWarningItem createFromParcel(Parcel in) {
            return new GameFuelWarningItem(in);
        }

        @Override
        public GameFuelWarningItem[] newArray(int size) {
            return new GameFuelWarningItem[size];
        }
    };
}
