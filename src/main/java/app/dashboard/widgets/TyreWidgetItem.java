/*
 * Supplies settings for one dashboard widget type on top of WidgetConfig, with constant resource
 * ids, scrolling enabled and text parsed by BaseWidgetView.parseAspectRatio. Its preference keys
 * depend on both a FlagSet built from the index and the raw index value. Only ScreenTypeOptionF
 * filters match, and the single allowed id is 6.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionF;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class TyreWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<TyreWidgetItem> CREATOR = new Parcelable.Creator<TyreWidgetItem>() {
        @Override
        public TyreWidgetItem createFromParcel(Parcel source) {
            // All restoring is done by WidgetConfig through the protected constructor.
            return new TyreWidgetItem(source);
        }

        @Override
        public TyreWidgetItem[] newArray(int size) {
            return new TyreWidgetItem[size];
        }
    };

    public TyreWidgetItem() {
        super(30, 2, 40, 10, false,
                2132148359, 2132148360);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892075;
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
    public ArrayList buildPreferenceKeys(int index) {
        FlagSet flags = new FlagSet(index);
        ArrayList<String> keys = super.buildPreferenceKeys(index);
        // When flag 48 is absent, two keys are added together. The flag 207 check below adds
        // another pair the same way.
        if (!flags.has(48)) {
            keys.add("widgetpref_inpitsasp");
            keys.add("widgetpref_gearcolor_p");
        }

        // This tests the index itself rather than a flag. Indexes 29 and 30 omit
        // widgetpref_gearboxtype, and every other index gets it.
        if (index != 29 && index != 30) {
            keys.add("widgetpref_gearboxtype");
        }

        // With both flags absent and an index other than 29 or 30, five keys follow the superclass
        // ones.
        if (!flags.has(207)) {
            keys.add("widgetpref_lcdoffon");
            keys.add("widgetpref_lcdoffon_offcolor");
        }

        return keys;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(6);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ScreenTypeOptionF;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected TyreWidgetItem(Parcel in) {
        super(in);
    }
}
