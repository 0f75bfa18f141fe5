/*
 * Widget configuration that accepts only ScreenTypeOptionB collections and allows ids 31 and 99.
 * getValue passes its string unchanged to BaseGauge.unitScale, and every other getter returns a
 * fixed int constant whatever its argument. Instances are restored from a Parcel through CREATOR
 * and the protected constructor. Both hand the parcel straight to WidgetConfig, since the class
 * declares no fields of its own.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;

import java.util.ArrayList;

public class BarWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public float getValue(String context) {
        return BaseGauge.unitScale(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892225;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131231312;
    }
    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(31);
        list.add(99);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131891538;
    }

    public BarWidgetModel() {
        super(176,
                2,
                40,
                10,
                false,
                2132148377
        );
    }

    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ScreenTypeOptionB); }

    protected BarWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<BarWidgetModel> CREATOR = new Parcelable.Creator<BarWidgetModel>() {
        @Override
        public BarWidgetModel createFromParcel(Parcel parcel) {
            return new BarWidgetModel(parcel);
        }

        @Override
        public BarWidgetModel[] newArray(int size) {
            return new BarWidgetModel[size];
        }
    };
}
