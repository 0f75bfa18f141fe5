package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseTextWidget;

import java.util.ArrayList;

public class BarGaugeWidgetA extends WidgetConfig implements GaugeSpec {
    public BarGaugeWidgetA() {
        super(201, 1, 40, 10, false, 2132148534, 2132148535, 2132148451, 2132148245);
    }

    public static final Creator<BarGaugeWidgetA> CREATOR = new Creator<BarGaugeWidgetA>() {
        @Override
        public BarGaugeWidgetA createFromParcel(Parcel p) { return new BarGaugeWidgetA(p); }

        @Override
        public BarGaugeWidgetA[] newArray(int size) {
            return new BarGaugeWidgetA[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        d.add(136);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        return typeSet != null && (typeSet instanceof TableTypeOptionC);
    }

    @Override
    public float getValue(String v) {
        return BaseTextWidget.parseAspectRatio(v);
    }

    @Override
    public int getIconRes(int theme) {
        return 2131892272;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BarGaugeWidgetA(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231496;
    }
}
