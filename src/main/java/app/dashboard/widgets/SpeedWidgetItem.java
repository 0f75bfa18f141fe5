/*
 * Supplies constant settings for one dashboard widget type on top of WidgetConfig. It passes two
 * resource ids to the superclass constructor, returns fixed icon, spacing and gravity resources,
 * enables scrolling and parses text with BaseWidgetView.parseAspectRatio. No preference keys are
 * added, and only GaugeTypeOptionE filters match.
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

public class SpeedWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<SpeedWidgetItem> CREATOR = new Parcelable.Creator<SpeedWidgetItem>() {
        @Override
        public SpeedWidgetItem createFromParcel(Parcel source) {
            // All restoring is done by WidgetConfig through the protected constructor.
            return new SpeedWidgetItem(source);
        }

        @Override
        public SpeedWidgetItem[] newArray(int size) {
            return new SpeedWidgetItem[size];
        }
    };

    public SpeedWidgetItem() {
        super(305, 2, 40, 10, false,
                2132148492, 2132148237);
    }

    @Override
    public int getIconRes(int index) {
        // Returns the same icon id as OilWidgetItem. The two also share allowed id 173 and their
        // filter type, and differ in gravity and constructor arguments.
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
        return 2131886750;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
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

    protected SpeedWidgetItem(Parcel in) {
        super(in);
    }
}
