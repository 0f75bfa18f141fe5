/*
 * Supplies the settings for one dashboard widget type through constant overrides on WidgetConfig.
 * These are fixed resource ids for icon, spacing and gravity, text parsed with
 * BaseGauge.unitScale, one allowed id, and a match only for ScreenTypeOptionB filters.
 * isScrollable and buildPreferenceKeys are left to the superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;

public class BrakeWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<BrakeWidgetItem> CREATOR = new Parcelable.Creator<BrakeWidgetItem>() {
        @Override
        public BrakeWidgetItem createFromParcel(Parcel source) {
            // Restores through the protected Parcel constructor, so WidgetConfig alone reads the
            // parcel.
            return new BrakeWidgetItem(source);
        }

        @Override
        public BrakeWidgetItem[] newArray(int size) {
            return new BrakeWidgetItem[size];
        }
    };

    public BrakeWidgetItem() {
        super(178, 2, 40, 10, false,
                2132148377);
    }

    @Override
    public int getIconRes(int index) {
        return 2131891887;
    }

    @Override
    public int getSpacing() {
        return 2131891538;
    }

    @Override
    public int getGravity() {
        return 2131231309;
    }

    @Override
    public float getValue(String text) {
        // Parses with BaseGauge.unitScale rather than the BaseWidgetView parser that the other
        // widget items in this package call.
        return BaseGauge.unitScale(text);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(75);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // A null filter yields false, and instanceof would reject it even without the explicit
        // check.
        return filter != null && filter instanceof ScreenTypeOptionB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BrakeWidgetItem(Parcel in) {
        super(in);
    }
}
