/*
 * Configures a scrollable widget with one allowed id (77) that matches only MeterTypeOptionI
 * collections, with constant spacing, icon and gravity, and aspect-ratio parsing of the details
 * string through BaseWidgetView. Its third constructor value is 20, where every other widget here
 * passes 40.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class SectorTimeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<SectorTimeWidget> CREATOR = new Parcelable.Creator<SectorTimeWidget>() {
        @Override
        public SectorTimeWidget createFromParcel(Parcel source) {
            return new SectorTimeWidget(source);
        }

        @Override
        public SectorTimeWidget[] newArray(int size) {
            return new SectorTimeWidget[size];
        }
    };

    public SectorTimeWidget() {
        super(309, 2, 20, 10, false, 2132148443, 2132148492, 2132148236, 2132148487, 2132148510);
    }

    protected SectorTimeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        // The same spacing constant that NavTimeEtaFullWidget, NavTimeLeftWidget and
        // EngineMapAbsWidget return.
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(77);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131891890;
    }

    @Override
    public int getGravity() {
        return 2131886740;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseWidgetView.parseAspectRatio(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof MeterTypeOptionI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
