/*
 * Describes a dial-style widget type for the editor. The constructor hands fixed settings to
 * WidgetConfig, and the GaugeSpec overrides return constant resource ids, one allowed id and two
 * option ids. Value text is parsed by BaseGauge, and CREATOR restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class DialItem extends WidgetConfig implements GaugeSpec {

    /**
     * Must stay a public static field named CREATOR, since Android finds the unparceling factory
     * by that name.
     */
    public static final Parcelable.Creator<DialItem> CREATOR = new Parcelable.Creator<DialItem>() {
        @Override
        public DialItem createFromParcel(Parcel in) {
            return new DialItem(in);
        }

        @Override
        public DialItem[] newArray(int size) {
            return new DialItem[size];
        }
    };

    public DialItem() {
        super(
                120,
                2,
                40,
                10,
                false,
                2132148422,
                2132148508);
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892140;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Parsing goes to BaseGauge.unitScale rather than the BaseWidgetView parser used by
        // several sibling items, so the accepted input follows the gauge helper.
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231300;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh list on each call, holding only 27; SpeedItem returns the same id.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(27);
        return defidlist;
    }

    @Override
    public int getSpacing() {
        return 2131891537;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only ListTypeOptionB instances match, the same test SpeedItem applies.
        return collection != null && collection instanceof ListTypeOptionB;
    }

    @Override
    public List getOptions() {
        // Returns a new list [30, 29] in that order; the raw List return type means callers get no
        // compile-time element type check.
        ArrayList<Integer> optionlist = new ArrayList<>();
        optionlist.add(30);
        optionlist.add(29);
        return optionlist;
    }

    protected DialItem(Parcel in) {
        super(in);
    }
}
