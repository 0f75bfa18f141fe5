/*
 * Declares a scrollable widget type for HistoryTypeOptionA categories whose allowed ids are 126
 * and 125. It uses fixed spacing, icon and gravity resources and parses setting values as an
 * aspect ratio. Parcel restoration runs from CREATOR into the protected constructor and on into
 * WidgetConfig, so the superclass owns any saved state.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

/**
 * Passes the same trailing resources to WidgetConfig as DestinationCompanyItem and is in the same category,
 * but listens on two ids instead of one.
 */
public class DestCombinedItem extends WidgetConfig implements GaugeSpec {

    public DestCombinedItem() {
        super(187, 2, 40, 10, false, 2132148492, 2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int index) {
        // Ignores the index. DestinationCompanyItem returns a different icon id here, and its
        // gravity and first constructor argument differ too.
        return 2131891991;
    }

    public static final Parcelable.Creator<DestCombinedItem> CREATOR = new Parcelable.Creator<DestCombinedItem>() {
        @Override
        public DestCombinedItem createFromParcel(Parcel in) {
            return new DestCombinedItem(in);
        }

        @Override
        public DestCombinedItem[] newArray(int size) {
            return new DestCombinedItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // Null fails instanceof, so it returns false.
        return category != null && category instanceof HistoryTypeOptionA;
    }

    protected DestCombinedItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891791;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call, in the order 126, 125. DestinationCompanyItem lists only 126.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(126);
        ret.add(125);
        return ret;
    }

    @Override
    public float getValue(String value) {
        // Parsing is delegated entirely to BaseWidgetView, so null or malformed input is handled
        // however that helper decides.
        return ((BaseWidgetView.parseAspectRatio(value)));
    }

}
