/*
 * Supplies a fixed WidgetConfig setup that accepts id 31 and ScreenTypeOptionB collections.
 * getValue forwards the ext string to BaseGauge.unitScale, as VoltageBar does, and the constructor
 * passes the same trailing value as VoltageBar. The remaining getters are constants, and instances
 * are rebuilt from a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class TemperatureBar extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<TemperatureBar> CREATOR = new Parcelable.Creator<TemperatureBar>()
    {
        @Override
        public TemperatureBar createFromParcel(Parcel in)
        {
            return new TemperatureBar(in);
        }
        @Override
        public TemperatureBar[] newArray(int size)
        {
            return new TemperatureBar[size];
        }
    };
    /**
     * No state of its own; WidgetConfig reads the parcel.
     */
    protected TemperatureBar(final Parcel in)
    {
        super(in);
    }
    public TemperatureBar()
    {
        super(68, 2, 40, 10, false, 2132148375);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseGauge.unitScale(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        // Holds only 31, in a new list per call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(31);
        return ids;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892225;
    }

    @Override
    public int getGravity()
    {
        return 2131231074;
    }

    @Override
    public int getSpacing()
    {
        return 2131891511;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Null and other collection types give false.
        return obj != null && (obj instanceof ScreenTypeOptionB);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
