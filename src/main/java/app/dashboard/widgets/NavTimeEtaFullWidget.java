/*
 * Configures a scrollable widget with allowed ids 84, 95 and 83 that matches only TrackTypeOptionA
 * collections. Alongside constant icon, gravity and spacing values, it overrides getRowSpan with a
 * negative constant and scales from the details string through BaseWidgetView.parseAspectRatio. It
 * declares no hint, description or preference-key overrides, so those come from WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TrackTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

/**
 * Scrollable widget configuration offered only for TrackTypeOptionA collections. NavTimeLeftWidget
 * also matches that type and shares id 84.
 */
public class NavTimeEtaFullWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<NavTimeEtaFullWidget> CREATOR = new Parcelable.Creator<NavTimeEtaFullWidget>() {
        @Override
        public NavTimeEtaFullWidget createFromParcel(Parcel source) {
            return new NavTimeEtaFullWidget(source);
        }

        @Override
        public NavTimeEtaFullWidget[] newArray(int size) {
            return new NavTimeEtaFullWidget[size];
        }
    };
    public NavTimeEtaFullWidget() {
        super(171, 2, 40, 30, false, 2132148333);
    }

    /**
     * The class declares no fields, so the Parcel is read only by WidgetConfig.
     */
    protected NavTimeEtaFullWidget (Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    /**
     * Returning true marks this widget as scrollable. NavTimeLeftWidget, OilTempWidget,
     * EngineMapAbsWidget and SectorTimeWidget do the same.
     */
    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // NavTimeLeftWidget allows only 84, so its allowed ids are a subset of these three.
        ids.add(84);
        ids.add(95);
        ids.add(83);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892132;
    }

    @Override
    public int getGravity() {
        return 2131891811;
    }

    // opaque black (0xFF000000)
    @Override
    public int getRowSpan() {
        // Negative as a signed int, and the same value NavTimeLeftWidget returns.
        return -16777216;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseWidgetView.parseAspectRatio(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof TrackTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
