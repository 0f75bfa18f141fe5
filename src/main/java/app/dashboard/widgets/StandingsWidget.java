/*
 * Configures one meter-type entry that acts as a vector icon, colour and item spec as well as a
 * GaugeSpec. Each query returns a constant except the padding, which is read from the context's
 * resources in pixels. Sizes are scaled through LightIconWidget.fontScale. The no-argument
 * constructor hands WidgetConfig three trailing resource ids.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.core.util.Pair;
import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import color.ColoredItemSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

/**
 * Standings meter config. Its matching, spacing, padding and item size equal PositionWidget's,
 * while ids, icon and colour resource differ.
 */
public class StandingsWidget extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec, ColoredItemSpec {
    public static final Parcelable.Creator<StandingsWidget> CREATOR = new Parcelable.Creator<StandingsWidget>() {
        @Override
        public StandingsWidget createFromParcel(Parcel in) {
            return new StandingsWidget(in);
        }

        @Override
        public StandingsWidget[] newArray(int size) {
            return new StandingsWidget[size];
        }
    };

    public StandingsWidget() {
        super(319, 1, 40, 4, false, 2132148429, 2132148322, 2132148421);
    }

    protected StandingsWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return LightIconWidget.fontScale(sizeString);
    }

    @Override
    public int getGravity() {
        return 2131231275;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize turns the dimension resource into whole pixels for the current
        // display, so the result depends on screen density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892110;
    }

    @Override
    public int getVectorDrawable() {
        // getGravity above returns this same value.
        return 2131231275;
    }

    @Override
    public int getColorRes(int index) {
        // The index is ignored, so any index maps to this one colour resource.
        return 2131099995;
    }

    @Override
    public boolean matches(ItemCollection id) {
        return id != null && id instanceof MeterTypeOptionM;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // A single boxed Float fills both halves of the pair, giving an 8 by 8 size.
        Float size = 8f;
        return new Pair<>(size, size);
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        // The single id 204 is placed in a fresh list on each call.
        list.add(204);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
