/*
 * Supplies settings for one dashboard widget type that answers VectorIconSpec, Colorable and
 * ColoredItemSpec queries as well as GaugeSpec ones. Every override returns a constant or a simple
 * lookup. These are a colour resource, one drawable id used for both gravity and the vector
 * drawable, a padding size read from dimension resources, a fixed pair of item values, and text
 * parsed with LightIconWidget.fontScale. Only MeterTypeOptionM filters match.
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
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class ScaleWidgetItem extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec, ColoredItemSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<ScaleWidgetItem> CREATOR = new Parcelable.Creator<ScaleWidgetItem>() {
        @Override
        public ScaleWidgetItem createFromParcel(Parcel source) {
            // Restoring is handled by WidgetConfig through the protected constructor.
            return new ScaleWidgetItem(source);
        }

        @Override
        public ScaleWidgetItem[] newArray(int size) {
            return new ScaleWidgetItem[size];
        }
    };

    public ScaleWidgetItem() {
        super(315, 1, 40, 4, false,
                2132148429, 2132148322, 2132148421);
    }

    @Override
    public int getColorRes(int index) {
        return 2131099995;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892110;
    }

    @Override
    public int getGravity() {
        return 2131231274;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same id as getGravity.
        return 2131231274;
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context) {
        // The size is resolved on each call through the given context, so it follows that
        // context's resources and display density, converted to whole pixels.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public float getValue(String text) {
        return LightIconWidget.fontScale(text);
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // A new pair is created per call, with both values set to 8.0.
        return new Pair<>(8.0F, 8.0F);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // The single allowed id is 204, and the list is rebuilt per call.
        ids.add(204);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof MeterTypeOptionM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ScaleWidgetItem(Parcel in) {
        super(in);
    }
}
