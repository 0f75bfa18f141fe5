/*
 * Configures a widget type for TableTypeOptionC collections. It hands WidgetConfig four resource
 * values after the boolean, more than most of its siblings pass. The overrides return constants,
 * one allowed id and a type check. The class keeps no fields of its own, so the Parcel constructor
 * simply passes the Parcel to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseTextWidget;

public class AnalogWidget extends WidgetConfig implements GaugeSpec {
    public AnalogWidget() {
        super(211, 2, 40, 10, false, 2132148534, 2132148529, 2132148451, 2132148242);
    }

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public int getIconRes(int code) {
        return 2131892253;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        // Takes its value from BaseTextWidget.parseAspectRatio, not from the parseFontSize the
        // sibling gauges use.
        return BaseTextWidget.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131231496;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        ret.add(25);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Gives false for null and for every collection that is not a TableTypeOptionC;
        // SpeedGaugeWidget accepts the same type.
        return collection != null && (collection instanceof TableTypeOptionC);
    }

    public static final Parcelable.Creator<AnalogWidget> CREATOR = new Parcelable.Creator<AnalogWidget>() {
        @Override
        public AnalogWidget createFromParcel(Parcel in) {
            return new AnalogWidget(in);
        }

        @Override
        public AnalogWidget[] newArray(int size) {
            return new AnalogWidget[size];
        }
    };

    /**
     * Used only by CREATOR; it reads nothing itself and leaves the whole Parcel to WidgetConfig.
     */
    protected AnalogWidget(Parcel in) {
        super(in);
    }
}
