/*
 * Configures a widget that accepts ListTypeOptionD items, scales string values with
 * BaseGauge.unitScale and allows only id 28. Options and preference keys are inherited from
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class ShiftLightWidget3 extends WidgetConfig implements GaugeSpec {


    public ShiftLightWidget3() {
        // One resource id is passed. Unlike the locked gauge widgets, this constructor sets no
        // locked or hidden flag.
        super(177, 2, 40, 10,false, 2132148377);
    }


    @Override
    public int getSpacing() {
        return 2131891538;
    }

    @Override
    public float getValue(String value) {
        // Values are scaled by the same BaseGauge.unitScale the fuel-level and tyre-wear widgets
        // use.
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231316;
    }


    @Override
    public int getIconRes(int style) {
        return 2131892261;
    }


    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of ListTypeOptionD also match, and null gives false.
        return item!=null && item instanceof ListTypeOptionD;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Each call returns a new single-entry list.
        ArrayList<Integer> prefs = new ArrayList<>();
        prefs.add(28);
        return prefs;
    }

    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<ShiftLightWidget3> CREATOR = new Parcelable.Creator<ShiftLightWidget3>()
    {
        // The Parcel constructor only calls WidgetConfig(Parcel).
        public ShiftLightWidget3 createFromParcel(Parcel in) {return new ShiftLightWidget3(in);}
        public ShiftLightWidget3[] newArray(int size) {
            return new ShiftLightWidget3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected ShiftLightWidget3(Parcel in) {
        super(in);
    }

}
