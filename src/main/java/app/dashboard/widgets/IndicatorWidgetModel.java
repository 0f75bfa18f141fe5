/*
 * Describes an icon-based widget that answers four interfaces at once. VectorIconSpec, Colorable
 * and ColoredItemSpec get constant drawable, color and size answers. GaugeSpec gets constants plus
 * LightIconWidget.fontScale for parsing. Padding is the only value read at run time, from the
 * Context's resources.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import androidx.core.util.Pair;

import app.filter.MeterTypeOptionM;
import app.specs.VectorIconSpec;
import color.Colorable;
import color.ColoredItemSpec;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class IndicatorWidgetModel extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec, ColoredItemSpec {
    public IndicatorWidgetModel() {
        super(316, 1, 40, 4, false, 2132148430, 2132148322, 2132148421);
    }

    protected IndicatorWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<IndicatorWidgetModel> CREATOR = new Creator<IndicatorWidgetModel>() {
        @Override
        public IndicatorWidgetModel createFromParcel(Parcel in) {
            return new IndicatorWidgetModel(in);
        }

        @Override
        public IndicatorWidgetModel[] newArray(int size) {
            return new IndicatorWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231103;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof MeterTypeOptionM;
    }

    @Override
    public int getPaddingSize(Context baseContext) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display, so
        // the padding follows screen density and is read again on each call.
        return baseContext.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public float getValue(String value) {
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892080;
    }

    @Override
    public int getVectorDrawable() {
        // Returns the same constant as getGravity.
        return 2131231103;
    }

    @Override
    public int getColorRes(int value) {
        // value is ignored, so every input gets the same color constant.
        return 2131099996;
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public Pair getItemValue() {
        // Both halves hold the same boxed Float, 8f, so the pair is symmetric.
        Float size = 8f;
        return new Pair(size, size);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList result = new ArrayList();
        // New single-element list with id 205 on each call.
        result.add(205);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
