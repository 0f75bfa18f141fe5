/*
 * Declares a scrollable widget type for WidgetConfig with five item resources and one allowed id.
 * Scale is computed by BaseWidgetView.parseAspectRatio from the item name, and only
 * ChartTypeOptionA collections match. LapTimeWidget shares the same gravity, spacing, matcher and
 * most item resources, differing in its first constructor number, one item id, its icon and its
 * row span value. All state is held by the base class.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class GearIndicatorWidget extends WidgetConfig implements GaugeSpec {
    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131891804;
    }

    public GearIndicatorWidget()
    {
        // The fourth item id, 2132148381, is the only item that differs from LapTimeWidget's list.
        super(42,
                6,
                40,
                10,
                false,
                2132148272,
                2132148446,
                2132148381,
                2132148492,
                2132148236);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891990;
    }

    @Override
    public int getSpacing() {
        return 2131886807;
    }

    @Override
    public int getRowSpan() {
        return Color.RED;
    }

    @Override
    public boolean isScrollable() {
        // Fixed at true for every flag set.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        // The scale depends only on the item name, through BaseWidgetView.parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null or any non-ChartTypeOptionA collection is rejected.
        return item != null && item instanceof ChartTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh single-element list, so callers may modify it freely.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(24);
        return list;
    }

    /**
     * Parcelable entry point; createFromParcel defers to the protected constructor so WidgetConfig
     * restores its fields.
     */
    public static final Parcelable.Creator<GearIndicatorWidget> CREATOR = new Parcelable.Creator<GearIndicatorWidget>() {
        @Override
        public GearIndicatorWidget createFromParcel(Parcel in) {
            return new GearIndicatorWidget(in);
        }

        @Override
        public GearIndicatorWidget[] newArray(int size) {
            return new GearIndicatorWidget[size];
        }
    };

    protected GearIndicatorWidget(Parcel in){
        super(in);
    }
}
