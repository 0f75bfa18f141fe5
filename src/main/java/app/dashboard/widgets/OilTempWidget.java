/*
 * Configures a scrollable widget with one allowed id (44) that matches only MeterTypeOptionF
 * collections. Apart from the constructor values, every method returns either a constant (spacing,
 * icon, gravity) or a parse of the details string with BaseWidgetView.parseAspectRatio. No hint,
 * description or preference-key overrides appear, so WidgetConfig supplies them.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class OilTempWidget extends WidgetConfig implements  GaugeSpec {

    public static final Parcelable.Creator<OilTempWidget> CREATOR = new Parcelable.Creator<OilTempWidget>() {
        @Override
        public OilTempWidget createFromParcel(Parcel source) {
            return new OilTempWidget(source);
        }

        @Override
        public OilTempWidget[] newArray(int size) {
            return new OilTempWidget[size];
        }
    };
    public OilTempWidget() {
        super(77, 6, 40, 10, false, 2132148492, 2132148488, 2132148511, 2132148249);
    }

    protected OilTempWidget(Parcel in) {
        // The class declares no fields, so the Parcel is read only by WidgetConfig.
        super(in);
    }

    @Override
    public int getSpacing() {
        // This spacing constant differs from the one returned by NavTimeEtaFullWidget,
        // NavTimeLeftWidget, EngineMapAbsWidget and SectorTimeWidget.
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(44);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131891889;
    }

    @Override
    public int getGravity() {
        return 2131890312;
    }

    @Override
    public float getValue(String objdetails) {
        // This shares the BaseWidgetView scale helper with NavTimeEtaFullWidget and NavTimeLeftWidget.
        return BaseWidgetView.parseAspectRatio(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof MeterTypeOptionF;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
