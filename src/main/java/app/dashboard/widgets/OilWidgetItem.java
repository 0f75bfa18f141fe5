/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes three
 * resource ids to the superclass constructor, returns fixed icon, spacing and gravity resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. It adds no preference
 * keys and matches only GaugeTypeOptionE filters.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class OilWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<OilWidgetItem> CREATOR = new Parcelable.Creator<OilWidgetItem>() {
        @Override
        public OilWidgetItem createFromParcel(Parcel source) {
            // All restoring is done by WidgetConfig through the protected constructor.
            return new OilWidgetItem(source);
        }

        @Override
        public OilWidgetItem[] newArray(int size) {
            return new OilWidgetItem[size];
        }
    };

    public OilWidgetItem() {
        super(304, 2, 40, 10, false,
                2132148228, 2132148492, 2132148237);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892173;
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
        return 2131886749;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // A new single-element list is built per call. SpeedWidgetItem allows the same id, 173,
        // and matches the same filter type.
        ids.add(173);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Returns false for null and for filters of any other type.
        return filter != null && filter instanceof GaugeTypeOptionE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected OilWidgetItem(Parcel in) {
        super(in);
    }
}
