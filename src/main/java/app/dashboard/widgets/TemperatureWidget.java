/*
 * Describes a widget type with five fixed option codes followed by the shared hold codes, allowed
 * ids 46, 2 and 3, and values scaled through BaseGauge.unitScale. It matches only
 * ScreenTypeOptionD collections and is restored from a Parcel through CREATOR and the protected
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ScreenTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class TemperatureWidget extends WidgetConfig implements GaugeSpec {
    public TemperatureWidget() {
        super(33, 5, 40, 18, false, 2132148457);
    }

    public static final Creator<TemperatureWidget> CREATOR = new Creator<TemperatureWidget>() {
        @Override
        public TemperatureWidget createFromParcel(Parcel p) { return new TemperatureWidget(p); }

        @Override
        public TemperatureWidget[] newArray(int size) {
            return new TemperatureWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131891506;
    }

    @Override
    public List getOptions() {
        // The list is rebuilt on each call; the five fixed codes keep the order 30, 29, 51, 69,
        // 81, and the hold codes are appended after them.
        final List<Integer> l = new ArrayList<>();
        l.add(30);
        l.add(29);
        l.add(51);
        l.add(69);
        l.add(81);
        ButtonCodes.addHoldCodes(l);
        return l;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        d.add(46);
        d.add(2);
        d.add(3);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // A null collection or any other collection type returns false.
        return typeSet != null && (typeSet instanceof ScreenTypeOptionD);
    }
    @Override
    public float getValue(String v) {
        return BaseGauge.unitScale(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892182;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231056;
    }

    protected TemperatureWidget(Parcel in) {
        // Reading the fields is left entirely to WidgetConfig.
        super(in);
    }
}
