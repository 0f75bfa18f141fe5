/*
 * Supplies a WidgetConfig setup that also serves as a vector icon and color source, with text and
 * icon chosen by ButtonCodes.isPaddleCode. getHint, getDescription and getIconRes apply the same
 * paddle check to their id argument. A paddle code gets the paddle strings and icon, while any
 * other id gets empty text and the other icon. getValue forwards to LightIconWidget.fontScale, and
 * the remaining getters return constants.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.specs.VectorIconSpec;
import color.Colorable;
import app.filter.MeterTypeOptionA;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class GearIndicator extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public static final Parcelable.Creator<GearIndicator> CREATOR = new Parcelable.Creator<GearIndicator>()
    {
        @Override
        public GearIndicator createFromParcel(Parcel in)
        {

            return new GearIndicator(in);
        }

        @Override
        public GearIndicator[] newArray(int size)
        {
            return new GearIndicator[size];
        }
    };

    protected GearIndicator(final Parcel in)
    {
        super(in);
    }

    public GearIndicator()
    {
        super(59, 1, 40, 4, false, 2132148430, 2132148322);
    }

    @Override
    public int getColorRes(final int sensorId)
    {
        // The same color resource is returned whatever sensorId is passed.
        return 2131099996;
    }

    @Override
    public ArrayList<Integer> getAllowedIds()
    {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(48);
        return ids;
    }

    @Override
    public int getPaddingSize(final Context context)
    {
        // getDimensionPixelSize converts the dimension resource to whole pixels for the context's
        // display metrics, so the result varies with screen density.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public float getValue(final String ext)
    {
        return LightIconWidget.fontScale(ext);
    }

    @Override
    public int getVectorDrawable()
    {
        // This is the same value that getGravity returns.
        return 2131231430;
    }

    @Override
    public String getHint(final Context context, final int sensorId)
    {
        if (ButtonCodes.isPaddleCode(sensorId))
        {
            // Non-paddle ids skip the lookup and get an empty string directly.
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
        // Paddle codes pick 2131892154; every other idx picks 2131892153.
        if (ButtonCodes.isPaddleCode(idx))
        {
            return 2131892154;
        }
        return 2131892153;
    }

    @Override
    public int getGravity()
    {
        return 2131231430;
    }

    @Override
    public int getSpacing()
    {
        return 2131892249;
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
