/*
 * Supplies a fixed WidgetConfig setup whose one piece of logic is the hint text: getHint starts
 * from a fixed string and appends a second one for a listed set of sensor ids. Allowed ids come
 * from WidgetLabels.featureIds, getValue is parsed by DashboardValueWidget.parseAspectRatio, and
 * matches accepts only SensorTypeOptionB. The constructor passes a single trailing value to
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.SensorTypeOptionB;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.DashboardValueWidget;
import de.brilevel.simdashboard.widget.WidgetLabels;

public class DataPopupGauge extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<DataPopupGauge> CREATOR = new Parcelable.Creator<DataPopupGauge>()
    {
        @Override
        public DataPopupGauge createFromParcel(Parcel in)
        {
            return new DataPopupGauge(in);
        }
        @Override
        public DataPopupGauge[] newArray(int size)
        {
            return new DataPopupGauge[size];
        }
    };
    protected DataPopupGauge(final Parcel in)
    {
        super(in);
    }
    public DataPopupGauge()
    {
        super(289, 2, 40, 28, false, 2132148315);
    }

    @Override
    public float getValue(final String ext)
    {
        return DashboardValueWidget.parseAspectRatio(ext);
    }

    @Override
    public ArrayList<Integer> getOptions()
    {
        // A new empty list is returned on each call, so callers receive no options.
        return new ArrayList<>();
    }

    @Override
    public int getIconRes(final int idx)
    {
        return 2131891984;
    }

    @Override
    public int getGravity()
    {
        return 2131231000;
    }

    @Override
    public String getHint(final Context context, final int sensorId)
    {
        String hint = context.getString(2131887199);
        // For sensorId 68 the hint becomes the first string, a blank line, then the second string.
        // For 46, which is not among 45, 56, 68, 71, 75, 79 and 83, only the first string is
        // returned.
        if(DashboardUtils.containsInt(sensorId, 45, 56, 68, 71,
                75, 79, 83))
        {
            hint += "\n\n" + context.getString(2131886964);
        }
        return hint;
    }

    @Override
    public String getDescription(final Context context, final int sensorId)
    {
        // Fixed text, independent of sensorId.
        return context.getString(2131887237);
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        return WidgetLabels.featureIds();
    }
    @Override
    public boolean matches(final ItemCollection obj)
    {
        return obj != null && (obj instanceof SensorTypeOptionB);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
