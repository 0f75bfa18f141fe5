/*
 * Builds an icon gauge tile shaped like FogLightTile, with its own type code, colour, icon and
 * vector drawable, and the single allowed id 107. Only MeterTypeOptionM components match, and text
 * becomes a float through LightIconWidget.fontScale. WidgetConfig holds all state, so parceling is
 * pure delegation.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.specs.VectorIconSpec;
import color.Colorable;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;

import java.util.ArrayList;

public class FrontAuxTile extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public FrontAuxTile()
    {
        // Only the first value and the first trailing constant differ from FogLightTile's call.
        super(368, 1, 40, 4, false, 2132148434, 2132148322, 2132148421);
    }

    @Override
    public int getColorRes(int which)
    {
        // The same colour constant is returned for every which.
        return 2131100639;
    }

    @Override
    public int getSpacing()
    {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context)
    {
        // Scales with screen density, since getDimensionPixelSize returns pixels; a non-null
        // context is required.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131892048;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // Each caller gets its own new list holding one Integer.
        result.add(107);
        return result;
    }

    @Override
    public int getVectorDrawable()
    {
        return 2131231538;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // A null component yields false.
        return component != null && component instanceof MeterTypeOptionM;
    }

    @Override
    public float getValue(String text)
    {
        return LightIconWidget.fontScale(text);
    }

    @Override
    public int getGravity()
    {
        // Returns the same constant as getVectorDrawable.
        return 2131231538;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected FrontAuxTile(Parcel in)
    {
        // Restores everything through the superclass, as this class declares no fields.
        super(in);
    }

    public static final Parcelable.Creator<FrontAuxTile> CREATOR = new Parcelable.Creator<FrontAuxTile>()
    {
        @Override
        public FrontAuxTile createFromParcel(Parcel in)
        {
            // Lets Parcel produce a FrontAuxTile rather than a base WidgetConfig.
            return new FrontAuxTile(in);
        }

        @Override
        public FrontAuxTile[] newArray(int size)
        {
            return new FrontAuxTile[size];
        }
    };
}
