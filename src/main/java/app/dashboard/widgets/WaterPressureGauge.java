/*
 * Supplies a fixed WidgetConfig setup that accepts id 29, forwards getValue to
 * BaseWidgetView.parseAspectRatio and returns constants from its other getters. Its constructor
 * begins like BoostGauge's, with 51 in place of 57, then passes two more trailing values, and both
 * classes accept ListTypeOptionD. CREATOR rebuilds instances from a Parcel through the protected
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class WaterPressureGauge extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<WaterPressureGauge> CREATOR = new Parcelable.Creator<WaterPressureGauge>()
    {
        @Override
        public WaterPressureGauge createFromParcel(Parcel in)
        {
            return new WaterPressureGauge(in);
        }
        @Override
        public WaterPressureGauge[] newArray(int size)
        {
            return new WaterPressureGauge[size];
        }
    };
    /**
     * There are no fields of its own; WidgetConfig reads the parcel.
     */
    protected WaterPressureGauge(final Parcel in)
    {
        super(in);
    }
    public WaterPressureGauge()
    {
        super(51, 2, 20, 10, false, 2132148443, 2132148492, 2132148245,
                2132148487, 2132148510);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        // Only 29, built anew per call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(29);
        return ids;
    }

    @Override
    public boolean isScrollable()
    {
        // Returns true, as BoostGauge does.
        return true;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892260;
    }

    @Override
    public int getGravity()
    {
        return 2131891816;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Matches ListTypeOptionD, the same type VoltageBar accepts. Null never matches.
        return obj != null && (obj instanceof ListTypeOptionD);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
