/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes two
 * resource ids to the superclass constructor, returns fixed icon, spacing and gravity resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. It adds no preference
 * keys and matches only ItemTypeOptionD filters.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class RpmWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<RpmWidgetItem> CREATOR = new Parcelable.Creator<RpmWidgetItem>() {
        @Override
        public RpmWidgetItem createFromParcel(Parcel source) {
            // All restoring is done by WidgetConfig through the protected constructor.
            return new RpmWidgetItem(source);
        }

        @Override
        public RpmWidgetItem[] newArray(int size) {
            return new RpmWidgetItem[size];
        }
    };

    public RpmWidgetItem() {
        // The fourth argument is 4 here, where most items in this package pass 10.
        super(297, 2, 40, 4, false,
                2132148492, 2132148244);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892231;
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131886740;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // The list is built fresh on each call with the single id 9.
        ids.add(9);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Returns false for null and for filters of any other type.
        return filter != null && filter instanceof ItemTypeOptionD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RpmWidgetItem(Parcel in) {
        super(in);
    }
}
