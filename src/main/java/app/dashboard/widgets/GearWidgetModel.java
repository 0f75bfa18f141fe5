/*
 * Describes a gauge-style widget to WidgetConfig through constant answers, and hands value parsing
 * to BaseGauge.unitScale. It matches the same filter type and allowed id as
 * GearPersonalWidgetModel but does not override isScrollable, so it keeps the inherited answer.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ListTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;

public class GearWidgetModel extends WidgetConfig implements GaugeSpec {
    public GearWidgetModel() {
        super(72, 6, 40, 10, false);
    }

    protected GearWidgetModel(Parcel in) {
        super(in);
    }

    /**
     * Restoring delegates to super(in), so the instance holds exactly what WidgetConfig wrote to
     * the Parcel.
     */
    public static final Creator<GearWidgetModel> CREATOR = new Creator<GearWidgetModel>() {
        @Override
        public GearWidgetModel createFromParcel(Parcel in) {
            return new GearWidgetModel(in);
        }

        @Override
        public GearWidgetModel[] newArray(int size) {
            return new GearWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231560;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ListTypeOptionC;
    }

    @Override
    public float getValue(String value) {
        // BaseGauge.unitScale does the parsing, and its float is returned unchanged, so any
        // handling of malformed input belongs to that method.
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892247;
    }

    @Override
    public int getSpacing() {
        return 2131891511;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Fresh single-element list holding id 7 on each call.
        ArrayList result = new ArrayList();
        result.add(7);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
