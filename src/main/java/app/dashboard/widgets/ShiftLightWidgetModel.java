/*
 * Describes a widget that accepts five value ids, is matched by ItemTypeOptionD filters and
 * delegates scale parsing to DrsThrottleBrakeGauge.parseScale. Its superclass call passes five
 * ints before the boolean, where the other models here pass four, except TemperatureWidgetModel,
 * which uses the same shape.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ItemTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DrsThrottleBrakeGauge;

import java.util.ArrayList;

public class ShiftLightWidgetModel extends WidgetConfig implements GaugeSpec {
    public ShiftLightWidgetModel() {
        super(95, 5, 40, 16, 6, false, 2132148340);
    }

    protected ShiftLightWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<ShiftLightWidgetModel> CREATOR = new Creator<ShiftLightWidgetModel>() {
        @Override
        public ShiftLightWidgetModel createFromParcel(Parcel in) {
            return new ShiftLightWidgetModel(in);
        }

        @Override
        public ShiftLightWidgetModel[] newArray(int size) {
            return new ShiftLightWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231054;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only ItemTypeOptionD filters match.
        return filter != null && filter instanceof ItemTypeOptionD;
    }

    @Override
    public float getValue(String value) {
        return DrsThrottleBrakeGauge.parseScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892030;
    }

    @Override
    public int getSpacing() {
        // Same constant as TemperatureWidgetModel's getSpacing.
        return 2131891519;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list keeps insertion order 4, 2, 6, 9, 10 and is not sorted; it is rebuilt on each
        // call.
        ArrayList result = new ArrayList();
        result.add(4);
        result.add(2);
        result.add(6);
        result.add(9);
        result.add(10);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
