/*
 * Sets up a gauge for ItemTypeOptionF collections that also reports child widgets. The constructor
 * fixes WidgetConfig's values, getChildren lists four inner widget ids and getAllowedIds lists
 * one, and the remaining overrides return constants. Parcelling restores only what WidgetConfig
 * itself reads, as no instance fields are declared here.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.GaugeWidget;
import app.input.GaugeSpec;
import app.filter.ItemTypeOptionF;

public class EgtGauge extends WidgetConfig implements GaugeSpec {
    public EgtGauge()
    {
        super(476, 2, 40, 10, false, 2132148384, 2132148231);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof ItemTypeOptionF;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131892013;
    }

    /**
     * Scale is delegated to GaugeWidget.fontSizeOf for the given size string.
     */
    @Override
    public float getValue(String size) {
        return GaugeWidget.fontSizeOf(size);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getGravity() {
        return 2131231113;
    }

    @Override
    public List getChildren() {
        // Ids come back in insertion order, 61, 62, 82 then 66, in a fresh list per call, so any
        // caller that depends on that order relies on these add calls staying in sequence.
        ArrayList<Integer> innerWidgets = new ArrayList<Integer>();
        innerWidgets.add(61);
        innerWidgets.add(62);
        innerWidgets.add(82);
        innerWidgets.add(66);
        return innerWidgets;
    }

    @Override
    public ArrayList getAllowedIds(){
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // Only 368 is allowed, and the list is rebuilt on each call.
        ids.add(368);
        return ids;
    }

    public static final Parcelable.Creator<EgtGauge> CREATOR = new Parcelable.Creator<EgtGauge>() {
        @Override
        public EgtGauge createFromParcel(Parcel source) {
            return new EgtGauge(source);
        }

        @Override
        public EgtGauge[] newArray(int size) {
            return new EgtGauge[size];
        }
    };

    protected EgtGauge(Parcel in) {
        super(in);
    }
}
