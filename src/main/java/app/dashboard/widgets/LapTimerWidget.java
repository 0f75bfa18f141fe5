/*
 * Supplies a fixed WidgetConfig setup that shares its allowed ids, matching type and gravity with
 * LapCounterWidget and differs in its constructor values and icon. getValue passes the ext string
 * to BaseWidgetView.parseAspectRatio, and matches accepts only MeterTypeOptionL. Instances cross a
 * Parcel through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class LapTimerWidget extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<LapTimerWidget> CREATOR = new Parcelable.Creator<LapTimerWidget>()
    {
        @Override
        public LapTimerWidget createFromParcel(Parcel in)
        {
            return new LapTimerWidget(in);
        }
        @Override
        public LapTimerWidget[] newArray(int size)
        {
            return new LapTimerWidget[size];
        }
    };

    /**
     * Everything is read by WidgetConfig; no fields are declared here.
     */
    protected LapTimerWidget(final Parcel in)
    {
        super(in);
    }
    public LapTimerWidget()
    {
        super(347, 2, 40, 16, false, 2132148492, 2132148322, 2132148239);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        // A new list on every call, holding 214, 224 and 213 in that order.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(214);
        ids.add(224);
        ids.add(213);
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
        // Among the overridden getters, this is the only one whose value differs from
        // LapCounterWidget.
        return 2131892087;
    }

    @Override
    public int getGravity()
    {
        return 2131886763;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        // Null and non-MeterTypeOptionL collections give false.
        return obj != null && (obj instanceof MeterTypeOptionL);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
