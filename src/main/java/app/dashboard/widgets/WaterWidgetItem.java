/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes two
 * resource ids to the superclass constructor, returns fixed icon, spacing and gravity resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. It adds no preference
 * keys and matches only ListTypeOptionA filters.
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

public class WaterWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<WaterWidgetItem> CREATOR = new Parcelable.Creator<WaterWidgetItem>() {
        @Override
        public WaterWidgetItem createFromParcel(Parcel source) {
            // All restoring is done by WidgetConfig through the protected constructor.
            return new WaterWidgetItem(source);
        }

        @Override
        public WaterWidgetItem[] newArray(int size) {
            return new WaterWidgetItem[size];
        }
    };

    public WaterWidgetItem() {
        super(278, 2, 40, 10, false,
                2132148492, 2132148245);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892022;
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
        return 2131891801;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // A new single-element list is built per call. Its id, 187, differs from FuelWidgetItem's
        // 182 and 183, although both classes match ListTypeOptionA.
        ids.add(187);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Returns false for null and for filters of any other type.
        return filter != null && filter instanceof ListTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected WaterWidgetItem(Parcel in) {
        super(in);
    }
}
