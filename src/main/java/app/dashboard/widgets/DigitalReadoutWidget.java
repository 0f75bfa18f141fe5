/*
 * Describes one widget type for WidgetConfig using constant overrides and three trailing
 * constructor constants. It does not override getAllowedIds, so the allowed ids come from
 * WidgetConfig. The matches method accepts only SensorTypeOptionB collections, and values are
 * parsed by BaseWidgetView.parseAspectRatio. All parceled state is read and written by the
 * superclass.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class DigitalReadoutWidget extends WidgetConfig implements GaugeSpec {
    public DigitalReadoutWidget() {
        super(47, 6, 20, 10, false,
                2132148447,
                2132148486,
                2132148527);
    }

    @Override
    public int getSpacing() {
        return 2131890448;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131892259;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891834;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // The null check and instanceof together return false for null or for any collection that
        // is not a SensorTypeOptionB.
        return itemTypeObject != null && itemTypeObject instanceof SensorTypeOptionB;
    }

    //Parcelable methods
    public static final Parcelable.Creator<DigitalReadoutWidget> CREATOR = new Parcelable.Creator<DigitalReadoutWidget>() {
        public DigitalReadoutWidget createFromParcel(Parcel source) {
            return new DigitalReadoutWidget(source);
        }

        // The array holds size nulls until the Parcel machinery fills it.
        public DigitalReadoutWidget[] newArray(int size) {
            return new DigitalReadoutWidget[size];
        }
    };

    protected DigitalReadoutWidget(Parcel in) {
        super(in);
    }
}
