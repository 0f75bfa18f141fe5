/*
 * Configures one meter-type entry that also serves as a vector icon, colour and item spec.
 * Alongside the GaugeSpec answers, it supplies a drawable, a colour resource, padding in pixels
 * and an item size. Sizes are scaled with LightIconWidget.fontScale. Every value is fixed except
 * the padding, which depends on the context's resources.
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

public class PositionWidget extends WidgetConfig implements VectorIconSpec, Colorable, ColoredItemSpec, GaugeSpec {
    public static final Parcelable.Creator<PositionWidget> CREATOR = new Parcelable.Creator<PositionWidget>() {
        @Override
        public PositionWidget createFromParcel(Parcel in) {
            return new PositionWidget(in);
        }

        @Override
        public PositionWidget[] newArray(int size) {
            return new PositionWidget[size];
        }
    };

    public PositionWidget() {
        super(144, 1, 40, 4, false, 2132148428, 2132148322);
    }

    protected PositionWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return LightIconWidget.fontScale(sizeString);
    }

    @Override
    public int getGravity() {
        return 2131230993;
    }

    @Override
    public int getPaddingSize(Context context) {
        // getDimensionPixelSize converts the dimension resource to whole pixels for the context's
        // display, so the padding can differ between screen densities.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131891967;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same id as getGravity.
        return 2131230993;
    }

    @Override
    public int getColorRes(int index) {
        // The index argument is ignored, so every index gets the same colour resource.
        return 2131099993;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // One boxed Float fills both halves, giving an item size of 8 by 8.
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
        // The single id 96 is placed in a fresh list on each call.
        list.add(96);
        return list;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only MeterTypeOptionM instances and their subclasses match.
        return id != null && id instanceof MeterTypeOptionM;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
