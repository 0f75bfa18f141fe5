/*
 * Describes a widget limited to value ids 303 and 304 that matches MeterTypeOptionI filters. Scale
 * parsing is handed to HorizonView.parseScale, and every other answer is a constant. Parcel state
 * is restored by WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.HorizonView;

import java.util.ArrayList;

public class LapWidgetModel extends WidgetConfig implements GaugeSpec {
    public LapWidgetModel() {
        super(442, 2, 40, 10, false, 2132148250);
    }

    protected LapWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<LapWidgetModel> CREATOR = new Creator<LapWidgetModel>() {
        @Override
        public LapWidgetModel createFromParcel(Parcel in) {
            return new LapWidgetModel(in);
        }

        @Override
        public LapWidgetModel[] newArray(int size) {
            return new LapWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231091;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only MeterTypeOptionI filters match.
        return filter != null && filter instanceof MeterTypeOptionI;
    }

    @Override
    public float getValue(String value) {
        // Any handling of malformed strings belongs to HorizonView.parseScale; the result passes
        // through unchanged.
        return HorizonView.parseScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131891898;
    }

    @Override
    public int getSpacing() {
        return 2131891526;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The ids keep insertion order, 303 then 304, in a new list on each call.
        ArrayList result = new ArrayList();
        result.add(303);
        result.add(304);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
