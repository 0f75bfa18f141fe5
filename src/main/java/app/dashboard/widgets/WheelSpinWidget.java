/*
 * Mirrors WheelLockWidget and differs only in the first constructor value (200 instead of 201),
 * the second resource id and the icon id. It is matched only to TableTypeOptionC collections,
 * lists the same single id 136, and hands value parsing to BaseTextWidget. State is held by
 * WidgetConfig, so the CREATOR and the parcel constructor just pass the Parcel through.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseTextWidget;

import java.util.ArrayList;

public class WheelSpinWidget extends WidgetConfig implements GaugeSpec {
    public WheelSpinWidget() {
        super(200, 1, 40, 10, false, 2132148534, 2132148536, 2132148451, 2132148245);
    }

    public static final Creator<WheelSpinWidget> CREATOR = new Creator<WheelSpinWidget>() {
        @Override
        public WheelSpinWidget createFromParcel(Parcel p) { return new WheelSpinWidget(p); }

        @Override
        public WheelSpinWidget[] newArray(int size) {
            return new WheelSpinWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        d.add(136);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // Null and collections of other types give false; subclasses of TableTypeOptionC match.
        return typeSet != null && (typeSet instanceof TableTypeOptionC);
    }
    @Override
    public float getValue(String v) {
        return BaseTextWidget.parseAspectRatio(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892273;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected WheelSpinWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231496;
    }
}
