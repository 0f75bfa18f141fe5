/*
 * Supplies a fixed WidgetConfig setup whose getValue forwards to SpeedLimitView.parseSize. It
 * accepts id 86 and TrackTypeOptionC collections and uses the same icon as OilPressureGauge.
 * Unlike that class, it does not override isScrollable and passes a single trailing value to
 * WidgetConfig. CREATOR restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpeedLimitView;

public class ThrottleBar extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<ThrottleBar> CREATOR = new Parcelable.Creator<ThrottleBar>()
    {
        @Override
        public ThrottleBar createFromParcel(Parcel in)
        {
            return new ThrottleBar(in);
        }
        @Override
        public ThrottleBar[] newArray(int size)
        {
            return new ThrottleBar[size];
        }
    };
    /**
     * WidgetConfig does all the parcel reading; there are no fields here.
     */
    protected ThrottleBar(final Parcel in)
    {
        super(in);
    }

    public ThrottleBar()
    {
        super(154, 2, 40, 5, false, 2132148477);
    }

    @Override
    public float getValue(final String ext)
    {
        return SpeedLimitView.parseSize(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        // Only 86, in a new list each call.
        ids.add(86);
        return ids;
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131892216;
    }

    @Override
    public int getGravity()
    {
        return 2131231514;
    }

    @Override
    public int getSpacing()
    {
        return 2131891523;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // False for null or for any collection that is not a TrackTypeOptionC.
        return obj != null && (obj instanceof TrackTypeOptionC);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
