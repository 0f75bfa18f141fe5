/*
 * Supplies a fixed WidgetConfig setup that accepts id 86 and TrackTypeOptionC collections, the
 * same pair as ThrottleBar, and shares that class's icon. getValue forwards to
 * BaseWidgetView.parseAspectRatio, and getRowSpan and the other getters return constants. CREATOR
 * rebuilds instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class OilPressureGauge extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<OilPressureGauge> CREATOR = new Parcelable.Creator<OilPressureGauge>()
    {
        @Override
        public OilPressureGauge createFromParcel(Parcel in)
        {
            return new OilPressureGauge(in);
        }
        @Override
        public OilPressureGauge[] newArray(int size)
        {
            return new OilPressureGauge[size];
        }
    };
    /**
     * This class has no fields of its own; WidgetConfig reads the parcel.
     */
    protected OilPressureGauge(final Parcel in)
    {
        super(in);
    }
    public OilPressureGauge()
    {
        super(156, 2, 40, 5, false, 2132148476, 2132148492, 2132148249, 2132148487);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public int getRowSpan()
    {
        // A constant identical to SpeedometerWidget's getRowSpan; nothing is computed from the
        // instance.
        return -16777216;
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        // A single-entry list, created anew per call.
        ids.add(86);
        return ids;
    }

    @Override
    public boolean isScrollable()
    {
        return true;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892216;
    }

    @Override
    public int getGravity()
    {
        return 2131891826;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Null or any other collection type gives false.
        return obj != null && (obj instanceof TrackTypeOptionC);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
