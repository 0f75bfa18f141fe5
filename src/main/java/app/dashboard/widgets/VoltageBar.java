/*
 * Supplies a fixed WidgetConfig setup that accepts id 28, with getValue forwarding to
 * BaseGauge.unitScale as TemperatureBar does. The constructor's trailing value also matches
 * TemperatureBar's, while the icon, gravity and matching type differ. Parcel round trips go
 * through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class VoltageBar extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<VoltageBar> CREATOR = new Parcelable.Creator<VoltageBar>()
    {
        @Override
        public VoltageBar createFromParcel(Parcel in)
        {
            return new VoltageBar(in);
        }
        @Override
        public VoltageBar[] newArray(int size)
        {
            return new VoltageBar[size];
        }
    };
    /**
     * All state is read by WidgetConfig.
     */
    protected VoltageBar(final Parcel in)
    {
        super(in);
    }
    public VoltageBar()
    {
        super(71, 2, 40, 10, false, 2132148375);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseGauge.unitScale(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        // Only 28, in a list built fresh per call.
        ids.add(28);
        return ids;
    }

    @Override
    public int getIconRes(final int idx)
    {
        // Differs from TemperatureBar here, as do getGravity and the accepted id.
        return 2131892262;
    }

    @Override
    public int getGravity()
    {
        return 2131231575;
    }

    @Override
    public int getSpacing()
    {
        return 2131891511;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Matches ListTypeOptionD, like WaterPressureGauge. Null never matches.
        return obj != null && (obj instanceof ListTypeOptionD);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
