/*
 * Configures a DRS LED widget whose style value depends on a game code: the constructor and
 * onChanged both route a code through pickStyleRes before it reaches WidgetConfig. Layouts accept
 * it only for ScreenTypeOptionG collections. The preference keys it offers grow with three DRS
 * entries unless the code's FlagSet reports 49. The options list is the hold codes from
 * ButtonCodes.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionG;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LampBarView;

public class DrsLedTile extends WidgetConfig implements GaugeSpec {
    /**
     * Rebuilds from a Parcel only through WidgetConfig, so the chosen style value must already be
     * part of the superclass state to come back after restore.
     */
    public static final Parcelable.Creator<DrsLedTile> CREATOR = new Parcelable.Creator<DrsLedTile>() {
        public DrsLedTile createFromParcel(Parcel in) {
            return new DrsLedTile(in);
        }

        public DrsLedTile[] newArray(int size) {
            return new DrsLedTile[size];
        }
    };

    public DrsLedTile(int game) {
        super(
                0x14, 0xf, 0x28, 0x1e, false,
                pickStyleRes(game)
        );
    }

    protected DrsLedTile(Parcel in) {
        super(in);
    }

    // Some games use a different style array
    private static int pickStyleRes(int game) {
        // The default label comes first, but Java still tries every case label before it; for
        // example, game 45 gives 2132148252 and game 40 falls to the default, giving 2132148251.
        // The eight listed codes must stay in step with the same list in DrsTile.
        switch (game) {
            default:
                return 2132148251;
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                return 2132148252;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIconRes(int colSpan) {
        return 2131892108;
    }

    @Override
    public float getValue(String scaleString) {
        return LampBarView.defaultTextSize(scaleString);
    }

    @Override
    public int getGravity() {
        return 2131230893;
    }

    @Override
    public int getSpacing() {
        return 2131891532;
    }

    @Override
    public List getOptions() {
        ArrayList results = new ArrayList<>();
        // A fresh list is filled by ButtonCodes.addHoldCodes on every call, so callers get their
        // own copy.
        ButtonCodes.addHoldCodes(results);
        return results;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ScreenTypeOptionG;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(2);
        list.add(3);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int buttonCode) {
        FlagSet customized = new FlagSet(buttonCode);
        // The superclass list comes first, and the three keys below are appended after it, so base
        // preferences always precede the DRS ones.
        ArrayList list = super.buildPreferenceKeys(buttonCode);

        // Example: when FlagSet for the code reports 49, only the inherited keys are returned;
        // otherwise the list ends with the three DRS keys in this order.
        if(!customized.has(49)) {
            list.add("widgetpref_drslowleds");
            list.add("widgetpref_drsavailableon1st");
            list.add("widgetpref_drsactiveon2nd");
        }
        return list;
    }

    @Override
    public void onChanged(int buttonCode) {
        // Runs the new code through the same switch as the constructor and hands the result to
        // setItems, so a code from the list above switches to the alternate style value.
        setItems(pickStyleRes(buttonCode));
    }
}
