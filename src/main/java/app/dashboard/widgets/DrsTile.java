/*
 * Configures a DRS widget that mirrors DrsLedTile: the same game-code switch selects one of two
 * style values, the same ScreenTypeOptionG collections are accepted, and the same allowed ids,
 * hold-code options and conditional DRS preference keys are produced. It differs only in its
 * constants and in using RevLightView to parse the scale value.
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
import de.brilevel.simdashboard.widget.RevLightView;

public class DrsTile extends WidgetConfig implements GaugeSpec {
    /**
     * Parcel restoration goes wholly through WidgetConfig; this class adds no fields that need
     * writing.
     */
    public static final Parcelable.Creator<DrsTile> CREATOR = new Parcelable.Creator<DrsTile>() {
        public DrsTile createFromParcel(Parcel in) {
            return new DrsTile(in);
        }

        public DrsTile[] newArray(int size) {
            return new DrsTile[size];
        }
    };

    public DrsTile(int game) {
        super(
                0x5d, 0xf, 0x28, 0x22, false,
                pickStyleRes(game)
        );
    }

    protected DrsTile(Parcel in) {
        super(in);
    }

    // Some games use a different style array
    private static int pickStyleRes(int game) {
        // Codes 39, 45, 56, 68, 71, 75, 79 and 83 select 2132148420, and any other code, including
        // negatives, selects 2132148417; this list must be kept equal to the one in DrsLedTile if
        // both tiles are to switch together.
        switch (game) {
            default:
                return 2132148417;
            case 39:
            case 45:
            case 56:
            case 68:
            case 71:
            case 75:
            case 79:
            case 83:
                return 2132148420;
        }
    }

    public int describeContents() {
        return 0;
    }

    public int getIconRes(int colSpan) {
        return 2131892107;
    }

    public int getSpacing() {
        return 2131891531;
    }

    public float getValue(String scaleString) {
        // Delegates the scale string to RevLightView.parseValue and returns its result unchanged.
        return RevLightView.parseValue(scaleString);
    }

    public int getGravity() {
        return 2131231045;
    }

    public List getOptions() {
        ArrayList results = new ArrayList<>();
        ButtonCodes.addHoldCodes(results);
        return results;
    }

    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ScreenTypeOptionG;
    }

    public ArrayList getAllowedIds() {
        // Ids 2 and 3 match those of DrsLedTile, EngineTile and EngineRpmTile.
        ArrayList list = new ArrayList();
        list.add(2);
        list.add(3);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int buttonCode) {
        FlagSet customized = new FlagSet(buttonCode);
        // The inherited keys are taken first; the three DRS keys are added after them only when
        // flag 49 is absent.
        ArrayList list = super.buildPreferenceKeys(buttonCode);
        if (!customized.has(49)) {
            list.add("widgetpref_drslowleds");
            list.add("widgetpref_drsavailableon1st");
            list.add("widgetpref_drsactiveon2nd");
        }
        return list;
    }

    @Override
    public void onChanged(int buttonCode) {
        // Reuses the constructor's switch, so calling it with a listed code switches the items to
        // the alternate style value.
        setItems(pickStyleRes(buttonCode));
    }
}
