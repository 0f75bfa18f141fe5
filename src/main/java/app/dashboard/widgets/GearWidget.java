/*
 * Defines a widget type with fixed constructor values and one resource, and it can be restored
 * from a Parcel through CREATOR. The float value comes from RoundedLabelView.parseAspectFloat.
 * Only SensorTypeOptionB collections match. Unlike most sibling configs, it does not override
 * getAllowedIds, so WidgetConfig's behaviour applies.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RoundedLabelView;

public class GearWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Each restored instance is built by the protected Parcel constructor, which leaves reading to
     * the superclass.
     */
    public static final Parcelable.Creator<GearWidget> CREATOR = new Parcelable.Creator<GearWidget>() {
        @Override
        public GearWidget createFromParcel(Parcel in) {
            return new GearWidget(in);
        }

        @Override
        public GearWidget[] newArray(int size) {
            return new GearWidget[size];
        }
    };

    public GearWidget() {
        super(129, 2, 40, 10, false, 2132148275);
    }

    @Override
    public int getSpacing() {
        return 2131891515;
    }

    protected GearWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892097;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return RoundedLabelView.parseAspectFloat(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131231100;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection gives false; otherwise it must be a SensorTypeOptionB.
        return collection != null && collection instanceof SensorTypeOptionB;
    }
}
