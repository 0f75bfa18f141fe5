/*
 * Configures a widget that accepts ListTypeOptionA items, parses values with RpmBarView.parseSize
 * and allows ids 46 and 183. It shares its spacing, second constructor resource id, matched type,
 * parser and first allowed id with TemperatureGaugeWidget. Its type number, first resource id,
 * gravity, icon and second allowed id differ, so both widgets accept the same items.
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
 * The compact twin of TemperatureGaugeWidget.
 */
public class TemperatureGaugeCompactWidget extends WidgetConfig implements GaugeSpec {


    public TemperatureGaugeCompactWidget() {
        // The fourth value, 16, is shared only with TemperatureGaugeWidget.
        super(275, 4, 40, 16,false, 2132148330, 2132148328);
    }


    @Override
    public int getSpacing() {
        return 2131891527;
    }


    @Override
    public int getGravity() {
        return 2131231027;
    }

    @Override
    public int getIconRes(int style) {
        return 2131892023;
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Subclasses of ListTypeOptionA also match, and null gives false.
        return item!=null && item instanceof ListTypeOptionA;
    }

    @Override
    public float getValue(String value) {
        return RpmBarView.parseSize(value);
    }


    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> prefs = new ArrayList<>();
        // The ids are listed in fixed order. TemperatureGaugeWidget has 182 in the second position
        // instead of 183.
        prefs.add(46);
        prefs.add(183);
        return prefs;
    }


    /*----------------------------------------
    Parcelable boilerplate
    ----------------------------------------*/

    public static final Parcelable.Creator<TemperatureGaugeCompactWidget> CREATOR = new Parcelable.Creator<TemperatureGaugeCompactWidget>()
    {
        // Rebuilding uses the protected constructor below, which only calls WidgetConfig(Parcel).
        public TemperatureGaugeCompactWidget createFromParcel(Parcel in) {return new TemperatureGaugeCompactWidget(in);}
        public TemperatureGaugeCompactWidget[] newArray(int size) {
            return new TemperatureGaugeCompactWidget[size];
        }
    };

    /**
     * The constructor sits before describeContents here, which has no effect on parceling.
     */
    protected TemperatureGaugeCompactWidget(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
