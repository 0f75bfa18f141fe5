/*
 * Declares a scrollable widget type for WidgetConfig with five item resources and one allowed id.
 * Scale comes from BaseWidgetView.parseAspectRatio, and only ChartTypeOptionA collections match.
 * Gravity, spacing and most item resources are the same as in GearIndicatorWidget, so shared
 * values may need changing in both. There are no fields, and parceling goes through the base
 * class.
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

public class LapTimeWidget extends WidgetConfig implements GaugeSpec {
    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131891804;
    }

    public LapTimeWidget()
    {
        // Apart from the leading 41, only the fourth item id, 2132148382, differs from
        // GearIndicatorWidget's list.
        super(41,
                6,
                40,
                10,
                false,
                2132148272,
                2132148446,
                2132148382,
                2132148492,
                2132148236);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891989;
    }

    @Override
    public int getSpacing() {
        return 2131886807;
    }

    @Override
    public int getRowSpan() {
        return Color.GREEN;
    }

    @Override
    public boolean isScrollable() {
        // Scrollable regardless of supportFlags.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        // Scale is derived only from the item name.
        return BaseWidgetView.parseAspectRatio(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Only ChartTypeOptionA collections match; null gives false.
        return item != null && item instanceof ChartTypeOptionA;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call, so caller edits do not persist.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(23);
        return list;
    }

    /**
     * Required by Parcelable; createFromParcel restores state via super(in) in the protected
     * constructor.
     */
    public static final Parcelable.Creator<LapTimeWidget> CREATOR = new Parcelable.Creator<LapTimeWidget>() {
        @Override
        public LapTimeWidget createFromParcel(Parcel in) {
            return new LapTimeWidget(in);
        }

        @Override
        public LapTimeWidget[] newArray(int size) {
            return new LapTimeWidget[size];
        }
    };

    protected LapTimeWidget(Parcel in){
        super(in);
    }
}
