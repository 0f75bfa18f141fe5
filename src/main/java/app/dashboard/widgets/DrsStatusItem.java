/*
 * Declares a widget type for ScreenTypeOptionG categories whose final constructor resource depends
 * on a data id. pickSizeRes chooses between two ids, once in the constructor and again in
 * onChanged when the data id changes. Preference keys extend the superclass list with three extra
 * keys unless a FlagSet built from the key contains 49. The options list holds the hold codes from
 * ButtonCodes. There is no no-argument constructor, so callers either pass a key or restore
 * through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionG;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightView;

import java.util.ArrayList;
import java.util.List;

public class DrsStatusItem extends WidgetConfig implements GaugeSpec {

    // Picks the alternative resource for a fixed set of data ids
    private static int pickSizeRes(int key) {
        final int rset;
        // The order of arms does not matter in a Java switch; default is taken only when no listed
        // case matches. For example, key 45 gives 2132148418, while key 46 falls to default and
        // gives 2132148415.
        switch (key) {
            default:
                rset = 2132148415;
                break;
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                rset = 2132148418;
                break;
        }
        return rset;
    }

    public DrsStatusItem(int key) {
        super(11, 6, 40, 20, false, pickSizeRes(key));
    }

    @Override
    public int getSpacing() {
        return 2131891534;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892106;
    }

    public static final Parcelable.Creator<DrsStatusItem> CREATOR = new Parcelable.Creator<DrsStatusItem>() {
        @Override
        public DrsStatusItem createFromParcel(Parcel in) {
            return new DrsStatusItem(in);
        }

        @Override
        public DrsStatusItem[] newArray(int size) {
            return new DrsStatusItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof ScreenTypeOptionG;
    }

    protected DrsStatusItem(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231464;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(2);
        ret.add(3);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((ShiftLightView.parseTextSize(value)));
    }

    @Override
    public ArrayList buildPreferenceKeys(int key) {
        FlagSet flags = new FlagSet(key);

        // The extra keys are appended after the superclass keys, so they always follow the
        // inherited ones in the list.
        ArrayList preflist = super.buildPreferenceKeys(key);
        if (!flags.contains(49)) {
            preflist.add("widgetpref_drslowleds");
            preflist.add("widgetpref_drsavailableon1st");
            preflist.add("widgetpref_drsactiveon2nd");
        }
        return preflist;
    }

    @Override
    public List getOptions() {
        ArrayList ret = new ArrayList<>();
        ButtonCodes.addHoldCodes(ret);
        return ret;
    }

    @Override
    public void onChanged(int new_data_id) {
        // Keeps the resource in step with the new data id, using the same rule the constructor
        // applied.
        setItems(pickSizeRes(new_data_id));
    }
}
