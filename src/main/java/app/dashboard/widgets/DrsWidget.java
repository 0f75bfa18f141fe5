/*
 * Configures a widget with three allowed ids (4, 2, 6) that matches only ScreenTypeOptionG
 * collections. Its preference keys extend the base list with three DRS-related keys unless flag 49
 * is set in cardflag, and its option list is filled entirely by ButtonCodes.addFarmingCodes.
 * getValue takes its number from SpeedLapPanel.getDefaultDotRadius applied to the details string.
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
import de.brilevel.simdashboard.widget.SpeedLapPanel;

import java.util.ArrayList;
import java.util.List;

public class DrsWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<DrsWidget> CREATOR = new Parcelable.Creator<DrsWidget>() {
        @Override
        public DrsWidget createFromParcel(Parcel source) {
            return new DrsWidget(source);
        }

        @Override
        public DrsWidget[] newArray(int size) {
            return new DrsWidget[size];
        }
    };

    public DrsWidget() {
        super(99, 5, 40, 40, 5, false, 2132148469);
    }

    protected DrsWidget (Parcel in) {
        super(in);
    }

    @Override
    public ArrayList buildPreferenceKeys(int cardflag) {
        FlagSet flags = new FlagSet(cardflag);
        ArrayList prefkeys = super.buildPreferenceKeys(cardflag);
        // The three keys are appended after the base keys from WidgetConfig, so base keys keep
        // their positions; with flag 49 present the base list comes back with nothing added.
        if(!flags.hasFlag(49)) {
            prefkeys.add("widgetpref_drslowleds");
            prefkeys.add("widgetpref_drsavailableon1st");
            prefkeys.add("widgetpref_drsactiveon2nd");
        }
        return prefkeys;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        ids.add(4);
        ids.add(2);
        ids.add(6);
        return ids;
    }

    @Override
    public float getValue(String objdetails) {
        return SpeedLapPanel.getDefaultDotRadius(objdetails);
    }

    @Override
    public List getOptions() {
        // The list starts empty and is filled in place, so whatever addFarmingCodes adds is
        // exactly the set of options this widget offers.
        ArrayList options = new ArrayList();
        ButtonCodes.addFarmingCodes(options);
        return options;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892207;
    }

    @Override
    public int getGravity() {
        return 2131231500;
    }

    @Override
    public int getSpacing() {
        return 2131891519;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ScreenTypeOptionG;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
