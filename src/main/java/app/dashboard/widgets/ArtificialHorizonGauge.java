/*
 * Configures a gauge item that only MeterTypeOptionI collections can take. The item's size string
 * is turned into a float by AttitudeIndicatorView. Its parcel form holds nothing beyond what
 * WidgetConfig writes.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.AttitudeIndicatorView;
import app.input.GaugeSpec;
import app.filter.MeterTypeOptionI;

public class ArtificialHorizonGauge extends WidgetConfig implements GaugeSpec
{
    public ArtificialHorizonGauge()
    {
        // Passes a single resource id after the boolean, where some other configs pass two or
        // more; WidgetConfig decides what each argument means.
        super(441, 2, 40, 22, false, 2132148379);
    }

    /**
     * Same MeterTypeOptionI check as SingleLedGauge, so both accept the same collections; null returns
     * false.
     */
    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof MeterTypeOptionI;
    }

    /**
     * 0 declares no special parcel contents such as file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131891895;
    }

    /**
     * Scale is delegated to AttitudeIndicatorView.parseScale for the given size string.
     */
    @Override
    public float getValue(String size) {
        return AttitudeIndicatorView.parseScale(size);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public int getGravity() {
        return 2131231110;
    }


    /**
     * Two default ids, in this order: 303, then 304.
     */
    @Override
    public ArrayList getAllowedIds(){
        // A fresh list on every call, so a caller that edits it does not change what later calls
        // return.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(303);
        ids.add(304);
        return ids;
    }

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ArtificialHorizonGauge> CREATOR = new Parcelable.Creator<ArtificialHorizonGauge>() {
        @Override
        public ArtificialHorizonGauge createFromParcel(Parcel source) {
            return new ArtificialHorizonGauge(source);
        }

        @Override
        public ArtificialHorizonGauge[] newArray(int size) {
            return new ArtificialHorizonGauge[size];
        }
    };

    /**
     * State is read entirely by WidgetConfig.
     */
    protected ArtificialHorizonGauge(Parcel in) {
        super(in);
    }
}
