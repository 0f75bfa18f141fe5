/*
 * Widget configuration for ChartTypeOptionE collections that allows four ids. It is scrollable and
 * gets its float from BaseWidgetView.parseAspectRatio. The icon, gravity and spacing getters
 * return fixed constants, and the gravity constant equals ValueGaugeWidgetModel's. Parceling is
 * done entirely by WidgetConfig through the protected constructor and CREATOR.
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
 * Scrollable, text-scaled widget model for ChartTypeOptionE. Its constructor arguments equal
 * ValueGaugeWidgetModel's except the first.
 */
public class MultiSensorWidgetModel extends WidgetConfig implements GaugeSpec {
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
        return 2131891934;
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
        // The insertion order 38, 39, 20, 58 is kept, not sorted, and a new list is built on each
        // call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(38);
        list.add(39);
        list.add(20);
        list.add(58);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891545;
    }

    public MultiSensorWidgetModel() {
        super(102,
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
     * ValueGaugeWidgetModel accepts the same ChartTypeOptionE type, so matches alone does not tell
     * the two apart; their allowed ids differ.
     */
    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ChartTypeOptionE); }

    protected MultiSensorWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<MultiSensorWidgetModel> CREATOR = new Parcelable.Creator<MultiSensorWidgetModel>() {
        // Reads through the protected constructor, which passes the parcel straight to
        // WidgetConfig.
        @Override
        public MultiSensorWidgetModel createFromParcel(Parcel parcel) {
            return new MultiSensorWidgetModel(parcel);
        }

        @Override
        public MultiSensorWidgetModel[] newArray(int size) {
            return new MultiSensorWidgetModel[size];
        }
    };
}
