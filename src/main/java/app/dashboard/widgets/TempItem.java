/*
 * Describes a scrollable widget type for the editor with constant resource ids and the single
 * allowed id 157. The constructor fixes the WidgetConfig settings, text is parsed by
 * BaseWidgetView, and CREATOR restores instances from a Parcel via the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class TempItem extends WidgetConfig implements GaugeSpec {

    /**
     * Must keep the name CREATOR and stay public static so Android can unparcel a TempItem.
     */
    public static final Parcelable.Creator<TempItem> CREATOR = new Parcelable.Creator<TempItem>() {
        @Override
        public TempItem createFromParcel(Parcel in) {
            return new TempItem(in);
        }

        @Override
        public TempItem[] newArray(int size) {
            return new TempItem[size];
        }
    };

    public TempItem() {
        super(
                257,
                2,
                40,
                10,
                false,
                2132148534,
                2132148444,
                2132148492,
                2132148508,
                2132148236);
    }

    @Override
    public boolean isScrollable() {
        // Constant true.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        // Flavor is ignored.
        return 2131892250;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The text is passed unchanged to BaseWidgetView.parseAspectRatio, which decides the
        // result for malformed input.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891679;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Built fresh on each call, so edits by a caller do not affect later calls.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(157);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only TableTypeOptionC instances are accepted.
        return collection != null && collection instanceof TableTypeOptionC;
    }

    /**
     * CREATOR calls this; the superclass reads every stored value.
     */
    protected TempItem(Parcel in) {
        super(in);
    }
}
