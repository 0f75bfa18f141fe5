/*
 * Configures a scrollable widget that accepts only TableTypeOptionC items, converts string values
 * with BaseWidgetView.parseAspectRatio and allows the single id 192. buildPreferenceKeys first
 * collects the keys WidgetConfig builds for the given options and then appends the keys from
 * WearLedView.buildDisabledPrefs, so the inherited keys come first. Instances cross process or
 * component boundaries as Parcelables: CREATOR rebuilds them through the protected Parcel
 * constructor, which leaves all reading to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.WearLedView;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class FuelCalcWidget extends WidgetConfig implements GaugeSpec {


    public FuelCalcWidget() {
        // The first three resource ids differ from WeightPrefsWidget's, but the last two match it
        // in the same positions, so changing them here does not change that widget.
        super(282, 2, 40, 10, false,
                2132148534,
                2132148319,
                2132148492,
                2132148508,
                2132148510,
                2132148249
        );
    }


    @Override
    public int getSpacing() {
        return 2131891545;
    }


    @Override
    public int getGravity() {
        return 2131890311;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int ignored) {
        return 2131892252;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of TableTypeOptionC also match, and a null item gives false.
        return item!=null
                && item instanceof TableTypeOptionC;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(192);
        return prefs;
    }

    @Override
    public ArrayList buildPreferenceKeys(int options) {
        ArrayList<String> prefs = super.buildPreferenceKeys(options);
        // The options value and the fixed count 5 are handed to WearLedView.buildDisabledPrefs,
        // and its keys are appended after the base keys without removing duplicates.
        prefs.addAll(WearLedView.buildDisabledPrefs(options,5));
        return prefs;
    }



    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<FuelCalcWidget> CREATOR = new Parcelable.Creator<FuelCalcWidget>()
    {
        // Rebuilding goes through the protected constructor, so any state restored comes from
        // WidgetConfig(Parcel).
        public FuelCalcWidget createFromParcel(Parcel in) {return new FuelCalcWidget(in);}
        public FuelCalcWidget[] newArray(int size) {
            return new FuelCalcWidget[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged for this
        // Parcelable.
        return 0;
    }

    protected FuelCalcWidget(Parcel in) {
        super(in);
    }

}
