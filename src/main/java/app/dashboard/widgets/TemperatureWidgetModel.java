/*
 * Describes a widget that accepts six value ids and exposes a fixed five-entry child list.
 * Matching uses ItemTypeOptionF, and value parsing uses DamageDiagramView.getDefaultScale.
 * Construction passes only numeric and boolean settings to WidgetConfig, with no trailing item
 * constants.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ItemTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DamageDiagramView;

import java.util.ArrayList;
import java.util.List;

public class TemperatureWidgetModel extends WidgetConfig implements GaugeSpec {
    public TemperatureWidgetModel(int gameDefId) {
        super(493, 2, 40, 12, 3, false);
    }

    protected TemperatureWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<TemperatureWidgetModel> CREATOR = new Creator<TemperatureWidgetModel>() {
        @Override
        public TemperatureWidgetModel createFromParcel(Parcel in) {
            // Restores through the Parcel constructor, so state comes solely from WidgetConfig's
            // super(in).
            return new TemperatureWidgetModel(in);
        }

        @Override
        public TemperatureWidgetModel[] newArray(int size) {
            return new TemperatureWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131231025;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // Null fails the instanceof, so only ItemTypeOptionF filters match.
        return filter != null && filter instanceof ItemTypeOptionF;
    }

    @Override
    public float getValue(String value) {
        return DamageDiagramView.getDefaultScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892029;
    }

    @Override
    public int getSpacing() {
        return 2131891519;
    }

    @Override
    public List getChildren() {
        // Children keep insertion order 68, 71, 75, 79, 83, in a new list on each call; each value
        // also appears as a case label in RangeWidgetModel.getRangeValues.
        ArrayList children = new ArrayList();
        children.add(68);
        children.add(71);
        children.add(75);
        children.add(79);
        children.add(83);
        return children;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The consecutive ids 381 to 385 come first, then 143; insertion order is kept and the
        // list is rebuilt on each call.
        ArrayList result = new ArrayList();
        result.add(381);
        result.add(382);
        result.add(383);
        result.add(384);
        result.add(385);
        result.add(143);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
