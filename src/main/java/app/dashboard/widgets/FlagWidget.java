/*
 * Configures one chart-type entry that also implements ColoredItemSpec. Besides the GaugeSpec
 * answers, it therefore supplies an item size pair and a row-span value. Every answer is a
 * constant, sizes are parsed as an aspect ratio by BaseWidgetView, and parcelling goes through
 * CREATOR and the protected constructor into WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.core.util.Pair;
import app.filter.ChartTypeOptionC;
import app.input.GaugeSpec;
import color.ColoredItemSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class FlagWidget extends WidgetConfig implements ColoredItemSpec, GaugeSpec {
    public static final Parcelable.Creator<FlagWidget> CREATOR = new Parcelable.Creator<FlagWidget>() {
        @Override
        public FlagWidget createFromParcel(Parcel in) {
            return new FlagWidget(in);
        }

        @Override
        public FlagWidget[] newArray(int size) {
            return new FlagWidget[size];
        }
    };

    public FlagWidget() {
        super(346, 2, 40, 5, false,  2132148492, 2132148237);
    }

    protected FlagWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892073;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // A new Pair is created on every call, holding 14f first and 2f second.
        return new Pair<>(14f, 2f);
    }

    @Override
    public int getRowSpan() {
        // Returns the framework constant Color.BLACK as the int result.
        return Color.BLACK;
    }

    @Override
    public int getGravity() {
        return 2131891800;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only ChartTypeOptionC instances and their subclasses match.
        return id != null && id instanceof ChartTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The single id 225 is placed in a fresh list on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(225);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }
}
