/*
 * Widget configuration for ChartTypeOptionE collections that allows id 154. It is scrollable and
 * gets its float from BaseWidgetView.parseAspectRatio. The icon, gravity and spacing getters
 * return fixed constants, and the gravity constant equals MultiSensorWidgetModel's. WidgetConfig
 * handles parceling through the protected constructor and CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;

import java.util.ArrayList;

/**
 * Scrollable, text-scaled widget model. ChartTypeOptionE selects it, and also
 * MultiSensorWidgetModel.
 */
public class ValueGaugeWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        // A different icon constant from MultiSensorWidgetModel's, even though both match the same
        // type.
        return 2131891933;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Only id 154, which MultiSensorWidgetModel's list does not contain.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(154);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891545;
    }

    public ValueGaugeWidgetModel() {
        // Identical to MultiSensorWidgetModel's call except for the first value, 250 versus 102.
        super(250,
                2,
                20,
                10,
                false,
                2132148412,
                2132148492,
                2132148236
        );
    }

    /**
     * False for null; a ChartTypeOptionE collection also satisfies MultiSensorWidgetModel.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ChartTypeOptionE); }

    protected ValueGaugeWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<ValueGaugeWidgetModel> CREATOR = new Parcelable.Creator<ValueGaugeWidgetModel>() {
        @Override
        public ValueGaugeWidgetModel createFromParcel(Parcel parcel) {
            return new ValueGaugeWidgetModel(parcel);
        }

        @Override
        public ValueGaugeWidgetModel[] newArray(int size) {
            return new ValueGaugeWidgetModel[size];
        }
    };
}
