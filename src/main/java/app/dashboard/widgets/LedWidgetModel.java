/*
 * Widget configuration for HistoryTypeOptionA collections. It shares the scrollable flag and the
 * parseAspectRatio-based value with the other text-scaled models. It also overrides getRowSpan to
 * return the color constant Color.BLACK. The constructor passes five leading values and two
 * constants to WidgetConfig, which also handles parceling.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Scrollable, text-scaled widget model for HistoryTypeOptionA, with type ids 79 and 95.
 */
public class LedWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892176;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131891819;
    }
    /**
     * Returns an ARGB color int, which is negative because Color.BLACK is 0xFF000000.
     */
    @Override
    public int getRowSpan() {
        return Color.BLACK;
    }
    @Override
    public ArrayList getAllowedIds() {
        // A new list per call in the order 79, 95, so editing it does not change later results.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(79);
        list.add(95);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891545;
    }

    public LedWidgetModel() {
        // Differs from ColorIndicatorWidgetModel's call in the first value, in the fourth (5
        // instead of 10) and in the last constant.
        super(162,
                2,
                40,
                5,
                false,
                2132148492,
                2132148237
        );
    }

    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof HistoryTypeOptionA); }

    protected LedWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<LedWidgetModel> CREATOR = new Parcelable.Creator<LedWidgetModel>() {
        @Override
        public LedWidgetModel createFromParcel(Parcel parcel) {
            return new LedWidgetModel(parcel);
        }

        @Override
        public LedWidgetModel[] newArray(int size) {
            return new LedWidgetModel[size];
        }
    };
}
