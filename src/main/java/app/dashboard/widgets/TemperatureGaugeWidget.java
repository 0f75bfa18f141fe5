/*
 * Configures a widget that allows ids 46 and 182. It shares everything with
 * TemperatureGaugeCompactWidget except its type number 274, first resource id, gravity, icon and
 * second allowed id, so changes to the shared parts should be made in both. Options and preference
 * keys are inherited from WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmBarView;

import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Matches any ListTypeOptionA and parses values through RpmBarView.parseSize.
 */
public class TemperatureGaugeWidget extends WidgetConfig implements GaugeSpec {


    public TemperatureGaugeWidget() {
        // The second resource id is the same one TemperatureGaugeCompactWidget passes.
        super(274, 4, 40, 16,false, 2132148329, 2132148328);
    }


    @Override
    public int getSpacing() {
        return 2131891527;
    }


    @Override
    public int getGravity() {
        return 2131231026;
    }

    @Override
    public int getIconRes(int style) {
        return 2131892021;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Because the compact twin uses the same test, an item that matches here also matches
        // there.
        return item!=null && item instanceof ListTypeOptionA;
    }

    @Override
    public float getValue(String value) {
        // parseSize decides how the string is turned into a float.
        return RpmBarView.parseSize(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> prefs = new ArrayList<>();
        // Both ids are returned in this order, and 46 is also the first id of the compact widget.
        prefs.add(46);
        prefs.add(182);
        return prefs;
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<TemperatureGaugeWidget> CREATOR = new Parcelable.Creator<TemperatureGaugeWidget>()
    {
        // All state comes from WidgetConfig(Parcel) through the protected constructor.
        public TemperatureGaugeWidget createFromParcel(Parcel in) {return new TemperatureGaugeWidget(in);}
        public TemperatureGaugeWidget[] newArray(int size) {
            return new TemperatureGaugeWidget[size];
        }
    };

    protected TemperatureGaugeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
