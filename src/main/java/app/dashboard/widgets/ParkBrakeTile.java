/*
 * Defines an icon gauge tile that allows only id 101 and matches only MeterTypeOptionM components.
 * It supplies a colour constant, a vector drawable and a density-scaled padding, and it converts
 * text through LightIconWidget.fontScale. Apart from its type code, icon, drawable and id, it is
 * configured the same way as GaugeTileH.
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

public class ParkBrakeTile extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public ParkBrakeTile()
    {
        // Matches GaugeTileH's call in every argument except the first.
        super(153, 1, 40, 4, false, 2132148430, 2132148322, 2132148421);
    }

    @Override
    public int getColorRes(int which)
    {
        // The same colour constant as GaugeTileH is returned for every which.
        return 2131099996;
    }

    @Override
    public int getSpacing()
    {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context)
    {
        // The pixel size depends on screen density, because getDimensionPixelSize converts from
        // the dimension resource; context must not be null.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131892148;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // A new one-element list is returned each call.
        result.add(101);
        return result;
    }

    @Override
    public int getVectorDrawable()
    {
        // getGravity below returns this same constant.
        return 2131231427;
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
        // Returns the font-scale helper's result for the text unchanged.
        return LightIconWidget.fontScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131231427;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected ParkBrakeTile(Parcel in)
    {
        // Restoration is left entirely to WidgetConfig(Parcel).
        super(in);
    }

    public static final Parcelable.Creator<ParkBrakeTile> CREATOR = new Parcelable.Creator<ParkBrakeTile>()
    {
        @Override
        public ParkBrakeTile createFromParcel(Parcel in)
        {
            // Parcel uses this to produce a ParkBrakeTile rather than a base WidgetConfig.
            return new ParkBrakeTile(in);
        }

        @Override
        public ParkBrakeTile[] newArray(int size)
        {
            // The new array's slots start as null until Parcel fills them.
            return new ParkBrakeTile[size];
        }
    };
}
