/*
 * Describes a fixed dashboard widget as a WidgetConfig subclass. It has constant base-constructor
 * arguments, constant ids from the getters, and scrolling reported as on. Value strings are turned
 * into floats by BaseWidgetView.parseAspectRatio. matches accepts only ChartTypeOptionE
 * collections, and getAllowedIds offers the single id 38. Parceling goes through CREATOR and the
 * protected constructor, which leave all restored state to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BestSector1TimeGauge extends WidgetConfig implements GaugeSpec{
    /**
     * Android looks up this static field by name to recreate instances. newArray hands back an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BestSector1TimeGauge> CREATOR = new Parcelable.Creator<BestSector1TimeGauge>() {
        @Override
        public BestSector1TimeGauge createFromParcel(Parcel in) {
            return new BestSector1TimeGauge(in);
        }

        @Override
        public BestSector1TimeGauge[] newArray(int size) {
            return new BestSector1TimeGauge[size];
        }
    };

    public BestSector1TimeGauge(){
        super(100, 2, 20, 10, false,
                2132148412, 2132148492, 2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        // Returns true unconditionally; no instance state can turn scrolling off for this widget.
        return true;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131891930;
    }

    @Override
    public int describeContents() {
        // Zero tells Parcelable users that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> sensorIds = new ArrayList<>();
        // The list is new on each call and holds one entry, 38.
        sensorIds.add(38);
        return sensorIds;
    }

    @Override
    public boolean matches(ItemCollection items){
        // Rejects null both through the explicit check and through instanceof. Any subclass of
        // ChartTypeOptionE also matches.
        return (items != null) && (items instanceof ChartTypeOptionE);
    }

    protected BestSector1TimeGauge(Parcel in) {
        super(in);
    }
}
