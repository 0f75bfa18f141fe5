/*
 * Configures a gauge for ScreenTypeOptionF collections that, besides fixed layout values, offers
 * options filled in by ButtonCodes. The constructor passes constants to WidgetConfig, getValue
 * delegates to GaugeWidget.fontSizeOf, getAllowedIds reports ids 2 and 3, and parcelling is left
 * to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GaugeWidget;
import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionF;

public class TempGauge extends WidgetConfig implements GaugeSpec {

    public TempGauge()
    {
        super(4, 2, 40, 10, false, 2132148465, 2132148274);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof ScreenTypeOptionF;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892205;
    }

    @Override
    public List getOptions() {
        // A new raw list is handed to ButtonCodes.addHoldCodes on each call, and that helper fills
        // it in place, so the options shown are whatever it adds.
        ArrayList results = new ArrayList();
        ButtonCodes.addHoldCodes(results);
        return results;
    }

    @Override
    public float getValue(String size) {
        return GaugeWidget.fontSizeOf(size);
    }

    @Override
    public int getSpacing() {
        return 2131891342;
    }

    @Override
    public int getGravity() {
        return 2131231496;
    }


    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // Two ids, 2 then 3, in a fresh list on each call.
        ids.add(2);
        ids.add(3);
        return ids;
    }

    public static final Parcelable.Creator<TempGauge> CREATOR = new Parcelable.Creator<TempGauge>() {
        @Override
        public TempGauge createFromParcel(Parcel source) {
            return new TempGauge(source);
        }

        @Override
        public TempGauge[] newArray(int size) {
            return new TempGauge[size];
        }
    };

    /**
     * Nothing beyond WidgetConfig's own state is read back, as the class declares no instance
     * fields.
     */
    protected TempGauge(Parcel in) {
        super(in);
    }
}
