/*
 * Describes a widget that accepts one value id and, beyond the GaugeSpec constants, offers a fixed
 * two-entry option list. Construction and Parcel restore go through WidgetConfig, and value
 * parsing goes through BaseGauge.unitScale.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class OptionWidgetModel extends WidgetConfig implements GaugeSpec {
    public OptionWidgetModel() {
        super(88, 2, 40, 10, false, 2132148402);
    }

    protected OptionWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<OptionWidgetModel> CREATOR = new Creator<OptionWidgetModel>() {
        @Override
        public OptionWidgetModel createFromParcel(Parcel in) {
            return new OptionWidgetModel(in);
        }

        @Override
        public OptionWidgetModel[] newArray(int size) {
            return new OptionWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231243;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only ListTypeOptionB filters match.
        return filter != null && filter instanceof ListTypeOptionB;
    }

    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892140;
    }

    @Override
    public int getSpacing() {
        return 2131891530;
    }

    @Override
    public List getOptions() {
        // Entries keep insertion order, 30 before 29, and a new list is built on each call, so
        // callers cannot change later results.
        ArrayList options = new ArrayList();
        options.add(30);
        options.add(29);
        return options;
    }

    @Override
    public ArrayList getAllowedIds() {
        // New single-element list with id 27 on each call.
        ArrayList result = new ArrayList();
        result.add(27);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
