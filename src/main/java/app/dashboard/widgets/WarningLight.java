/*
 * Supplies a WidgetConfig setup whose text and icon depend on ButtonCodes.isPaddleCode, using the
 * same checks, string resources and icons as GearIndicator. getValue forwards to
 * BaseWidgetView.parseAspectRatio, the allowed ids hold only 48, and matches accepts
 * MeterTypeOptionA, again as in GearIndicator. Unlike GearIndicator, it overrides getRowSpan and
 * isScrollable and passes 6 rather than 1 as the constructor's second value.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionA;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class WarningLight extends WidgetConfig implements GaugeSpec
{
    public static final Parcelable.Creator<WarningLight> CREATOR = new Parcelable.Creator<WarningLight>()
    {
        @Override
        public WarningLight createFromParcel(Parcel in)
        {

            return new WarningLight(in);
        }
        @Override
        public WarningLight[] newArray(int size)
        {
            return new WarningLight[size];
        }
    };
    /**
     * WidgetConfig reads all state; there are no fields here.
     */
    protected WarningLight(final Parcel in)
    {
        super(in);
    }
    public WarningLight()
    {
        super(60, 6, 40, 10, false, 2132148437, 2132148237);
    }

    @Override
    public float getValue(final String ext)
    {
        return BaseWidgetView.parseAspectRatio(ext);
    }

    @Override
    public int getRowSpan()
    {
        // A constant that differs from the one OilPressureGauge and SpeedometerWidget return.
        return -65536;
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(48);
        return ids;
    }

    @Override
    public boolean isScrollable()
    {
        return true;
    }

    @Override
    public String getHint(final Context context, final int sensorId)
    {
        // Paddle codes get the looked-up string; any other id gets an empty string without a
        // lookup.
        if (ButtonCodes.isPaddleCode(sensorId))
        {
            return DashboardUtils.getStringOrEmpty(context, 2131890303);
        }
        return "";
    }

    @Override
    public String getDescription(final Context context, final int sensorId)
    {
        if (ButtonCodes.isPaddleCode(sensorId))
        {
            return DashboardUtils.getStringOrEmpty(context, 2131886259);
        }
        return "";
    }

    @Override
    public int getIconRes(final int idx)
    {
        // Paddle idx values pick 2131892154, and all other values pick 2131892153.
        if (ButtonCodes.isPaddleCode(idx))
        {
            return 2131892154;
        }
        return 2131892153;
    }

    @Override
    public int getGravity()
    {
        return 2131891817;
    }

    @Override
    public int getSpacing()
    {
        return 2131891545;
    }

    @Override
    public boolean matches(final ItemCollection obj)
    {
        return obj != null && (obj instanceof MeterTypeOptionA);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
