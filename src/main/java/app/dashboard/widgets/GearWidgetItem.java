/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes two
 * resource ids to the superclass constructor, returns fixed icon, gravity and spacing resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. No preference keys are
 * added beyond the superclass list, and only GaugeTypeOptionB filters match.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class GearWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<GearWidgetItem> CREATOR = new Parcelable.Creator<GearWidgetItem>() {
        @Override
        public GearWidgetItem createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so WidgetConfig reads all state.
            return new GearWidgetItem(source);
        }

        @Override
        public GearWidgetItem[] newArray(int size) {
            return new GearWidgetItem[size];
        }
    };

    public GearWidgetItem() {
        super(287, 2, 20, 10, false,
                2132148492, 2132148245);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892098;
    }

    @Override
    public int getGravity() {
        return 2131891677;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891818;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list is built fresh on each call, and its single allowed id is 58.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(58);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Returns false for null and for every filter that is not a GaugeTypeOptionB.
        return filter != null && filter instanceof GaugeTypeOptionB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GearWidgetItem(Parcel in) {
        super(in);
    }
}
