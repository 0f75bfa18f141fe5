/*
 * Describes a widget matched by TableTypeOptionA filters, like RangeWidgetModel, and returning
 * that class's icon and spacing constants. It differs by accepting only value id 78 and by parsing
 * values with BrakeTemperatureView.getScale. All state is held and restored by WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BrakeTemperatureView;

import java.util.ArrayList;

public class SpeedWidgetModel extends WidgetConfig implements GaugeSpec {
    public SpeedWidgetModel() {
        super(202, 2, 22, 7, false, 2132148277);
    }

    protected SpeedWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<SpeedWidgetModel> CREATOR = new Creator<SpeedWidgetModel>() {
        @Override
        public SpeedWidgetModel createFromParcel(Parcel in) {
            return new SpeedWidgetModel(in);
        }

        @Override
        public SpeedWidgetModel[] newArray(int size) {
            return new SpeedWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131230914;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only TableTypeOptionA filters match.
        return filter != null && filter instanceof TableTypeOptionA;
    }

    @Override
    public float getValue(String value) {
        // Parsing is delegated entirely to BrakeTemperatureView.getScale, whose result is returned
        // unchanged.
        return BrakeTemperatureView.getScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131891942;
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList result = new ArrayList();
        // New single-element list with id 78 on each call.
        result.add(78);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
