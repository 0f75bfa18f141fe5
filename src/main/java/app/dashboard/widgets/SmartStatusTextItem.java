/*
 * A scrollable gauge widget configuration whose allowed ids come from
 * WidgetValueHelper.getSupportedIds instead of a fixed list. It matches MeterTypeOptionI
 * collections, which are the same ones LapTimeItem matches. BaseWidgetView.parseAspectRatio gives
 * the value for a config string. Instances come from the default constructor or from a Parcel via
 * CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.WidgetValueHelper;
import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;

public class SmartStatusTextItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<SmartStatusTextItem> CREATOR = new Parcelable.Creator<SmartStatusTextItem>() {
        @Override
        public SmartStatusTextItem createFromParcel(Parcel source) {
            // Parcel restoration defers to WidgetConfig and never runs the default arguments
            // below.
            return new SmartStatusTextItem(source);
        }

        @Override
        public SmartStatusTextItem[] newArray(int size) {
            return new SmartStatusTextItem[size];
        }
    };

    public SmartStatusTextItem() {
        // Its leading values are 1, 20, 10, where most sibling items pass 2, 40 and a third
        // number. Five values follow the boolean.
        super(
                454,
                1, 20, 10, false,
                2132148481,
                2132148482,
                2132148471,
                2132148492,
                2132148249);
    }

    protected SmartStatusTextItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // LapTimeItem makes this same class check, so both items are offered for the same
        // collections. Null never matches.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionI;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892209;
    }

    @Override
    public int getGravity() {
        return 2131890264;
    }

    @Override
    public float getValue(String config) {
        return BaseWidgetView.parseAspectRatio(config);
    }

    @Override
    public ArrayList getAllowedIds() {
        // The ids come straight from WidgetValueHelper.getSupportedIds, so the allowed set changes
        // when that helper changes. This method does not build the list itself.
        return WidgetValueHelper.getSupportedIds();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
