/*
 * Declares a scrollable widget type for HistoryTypeOptionA categories that accepts data id 126
 * only and parses setting strings with BaseWidgetView.parseAspectRatio. A new instance comes from
 * the no-argument constructor. CREATOR restores one from a Parcel by passing the whole parcel to
 * WidgetConfig, since this class holds no fields of its own.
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
 * Passes the same trailing resources to WidgetConfig as DestCombinedItem and is in the same category,
 * but listens on id 126 alone.
 */
public class DestinationCompanyItem extends WidgetConfig implements GaugeSpec {

    public DestinationCompanyItem() {
        super(183, 2, 40, 10, false, 2132148492, 2132148236);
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
        // The index is not consulted, so every slot shows one icon; DestCombinedItem returns a
        // different id here.
        return 2131891993;
    }

    public static final Parcelable.Creator<DestinationCompanyItem> CREATOR = new Parcelable.Creator<DestinationCompanyItem>() {
        @Override
        public DestinationCompanyItem createFromParcel(Parcel in) {
            return new DestinationCompanyItem(in);
        }

        @Override
        public DestinationCompanyItem[] newArray(int size) {
            return new DestinationCompanyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // A null category gives false because instanceof rejects null.
        return category != null && category instanceof HistoryTypeOptionA;
    }

    protected DestinationCompanyItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891793;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call. DestCombinedItem also lists 125 after 126.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(126);
        return ret;
    }

    @Override
    public float getValue(String value) {
        // Whatever parseAspectRatio returns for empty or malformed text is passed back unchanged.
        return ((BaseWidgetView.parseAspectRatio(value)));
    }

}
