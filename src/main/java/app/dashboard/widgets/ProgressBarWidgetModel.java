/*
 * Widget configuration for MeterTypeOptionI collections that allows ids 77, 114 and 115. Its float
 * comes from BaseGauge.unitScale, and every other getter returns a constant. TextFieldWidgetModel
 * matches the same type and returns the same icon constant, but shares only id 77 with it.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Bar-scaled widget model selected by MeterTypeOptionI. It is the only model here that accepts
 * three type ids.
 */
public class ProgressBarWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public float getValue(String context) {
        return BaseGauge.unitScale(context);
    }

    @Override
    public int getIconRes(int context) {
        return 2131891890;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131231310;
    }
    @Override
    public ArrayList getAllowedIds() {
        // A fresh list on each call, holding the three ids in the order they are added.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(77);
        list.add(114);
        list.add(115);
        return list;
    }
    @Override
    public int getSpacing() {
        // The same spacing constant that BarWidgetModel returns.
        return 2131891538;
    }
    public ProgressBarWidgetModel() {
        // The leading values and first trailing constant equal BarWidgetModel's except for the
        // first value; this call adds a second constant.
        super(179, 2, 40, 10, false, 2132148377, 2132148376);
    }
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof MeterTypeOptionI); }

    protected ProgressBarWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<ProgressBarWidgetModel> CREATOR = new Parcelable.Creator<ProgressBarWidgetModel>() {
        @Override
        public ProgressBarWidgetModel createFromParcel(Parcel parcel) {
            return new ProgressBarWidgetModel(parcel);
        }

        @Override
        public ProgressBarWidgetModel[] newArray(int size) {
            return new ProgressBarWidgetModel[size];
        }
    };
}
