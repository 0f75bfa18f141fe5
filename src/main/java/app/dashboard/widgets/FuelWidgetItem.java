/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes four
 * resource ids to the superclass constructor, returns fixed icon, spacing and gravity resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. It adds no preference
 * keys of its own and matches only ListTypeOptionA filters.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class FuelWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<FuelWidgetItem> CREATOR = new Parcelable.Creator<FuelWidgetItem>() {
        @Override
        public FuelWidgetItem createFromParcel(Parcel source) {
            // Restoring from a parcel is handled entirely by WidgetConfig, through the protected
            // constructor.
            return new FuelWidgetItem(source);
        }

        @Override
        public FuelWidgetItem[] newArray(int size) {
            return new FuelWidgetItem[size];
        }
    };

    public FuelWidgetItem() {
        super(288, 2, 40, 10, false,
                2132148332, 2132148492, 2132148445, 2132148236);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892020;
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
    public int getGravity() {
        return 2131886891;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built per call holding 182 and 183 in that order, so callers can change it
        // without affecting the next call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(182);
        ids.add(183);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // A null filter, or a filter of any other type, returns false.
        return filter != null && filter instanceof ListTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FuelWidgetItem(Parcel in) {
        super(in);
    }
}
