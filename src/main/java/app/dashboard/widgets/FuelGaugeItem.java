/*
 * Configures a non-scrollable widget that accepts GaugeTypeOptionB data under two allowed ids,
 * reports red through ColorSource and parses values with VerticalBarView.parseFloat. A newly
 * constructed instance starts disabled. One recreated from a Parcel relies on the superclass
 * constructor alone.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;
import app.filter.GaugeTypeOptionB;

import java.util.ArrayList;

public class FuelGaugeItem extends WidgetConfig implements ColorSource, GaugeSpec {

    public FuelGaugeItem() {
        super(291, 6, 40, 20, false
                , 2132148518
                , 2132148234);
        // This runs after super, so it overrides whatever enabled state the superclass constructor
        // sets. The Parcel constructor does not make this call.
        this.setEnabled(false);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892099;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return VerticalBarView.parseFloat(content);
    }

    @Override
    public int getGravity() {
        return 2131230911;
    }

    @Override
    public int getColor() {
        // The colour is fixed and does not vary with any style setting.
        return Color.RED;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built each call, with the ids in the order 37 then 36.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(37);
        result.add(36);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        // Matching is by type only; the content of the data object is not inspected.
        return (dataObject != null && dataObject instanceof GaugeTypeOptionB);
    }

    protected FuelGaugeItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FuelGaugeItem> CREATOR = new Parcelable.Creator<FuelGaugeItem>() {
        @Override
        public FuelGaugeItem createFromParcel(Parcel in) {
            return new FuelGaugeItem(in);
        }

        @Override
        public FuelGaugeItem[] newArray(int size) {
            return new FuelGaugeItem[size];
        }
    };
}
