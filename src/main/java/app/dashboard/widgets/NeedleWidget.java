/*
 * Configures one widget for WidgetConfig with a single trailing constructor constant, constant
 * overrides and one allowed id, 300. Values are parsed by HorizonView.parseScale. The matches
 * method accepts ItemTypeOptionC, a type also accepted by FuelGauge and ShiftLightWidget.
 * Parceling is left entirely to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.HorizonView;

public class NeedleWidget extends WidgetConfig implements GaugeSpec {
    public NeedleWidget() {
        // Only one trailing constant follows the leading integers and the false flag.
        super(443, 2, 40, 4, false,
                2132148525);
    }

    @Override
    public int getSpacing() {
        return 2131891526;
    }

    @Override
    public int getIconRes(int colors) {
        return 2131891891;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return HorizonView.parseScale(value);
    }

    @Override
    public int getGravity() {
        return 2131231089;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // The list is freshly built and holds only 300.
        result.add(300);
        return result;
    }

    @Override
    public boolean matches(ItemCollection itemTypeObject) {
        // null gives false, and any ItemTypeOptionC gives true.
        return itemTypeObject != null && itemTypeObject instanceof ItemTypeOptionC;
    }

    //Parcelable methods
    public static final Parcelable.Creator<NeedleWidget> CREATOR = new Parcelable.Creator<NeedleWidget>() {
        // The Parcel is read only by the superclass constructor.
        public NeedleWidget createFromParcel(Parcel source) {
            return new NeedleWidget(source);
        }

        public NeedleWidget[] newArray(int size) {
            return new NeedleWidget[size];
        }
    };

    protected NeedleWidget(Parcel in) {
        super(in);
    }
}
