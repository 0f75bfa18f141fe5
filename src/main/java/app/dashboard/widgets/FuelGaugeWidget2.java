package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class FuelGaugeWidget2 extends WidgetConfig implements GaugeSpec {
    public FuelGaugeWidget2() {
        super(225, 4, 40, 10, false, 2132148441, 2132148382, 2132148492, 2132148508, 2132148510, 2132148236);
    }

    public static final Creator<FuelGaugeWidget2> CREATOR = new Creator<FuelGaugeWidget2>() {
        @Override
        public FuelGaugeWidget2 createFromParcel(Parcel p) { return new FuelGaugeWidget2(p); }

        @Override
        public FuelGaugeWidget2[] newArray(int size) {
            return new FuelGaugeWidget2[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131886807;
    }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        d.add(36);
        d.add(18);
        d.add(151);
        d.add(37);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        return typeSet != null && (typeSet instanceof GaugeTypeOptionE);
    }

    @Override
    public float getValue(String v) {
        return BaseWidgetView.parseAspectRatio(v);
    }

    @Override
    public int getIconRes(int theme) {
        return 2131891997;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FuelGaugeWidget2(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891795;
    }
}
