/*
 * Defines an icon-style gauge tile that supplies a colour constant, a vector drawable and a
 * density-scaled padding. It allows only id 287 and accepts only MeterTypeOptionM components. Text
 * values are converted by LightIconWidget.fontScale. FrontAuxTile, GaugeTileH, P2pTile and
 * ParkBrakeTile follow the same pattern with different constants.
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

public class FogLightTile extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public FogLightTile()
    {
        super(417, 1, 40, 4, false, 2132148428, 2132148322, 2132148421);
    }

    @Override
    public int getColorRes(int which)
    {
        // The which argument is ignored, so every index gets the same colour constant.
        return 2131099993;
    }

    @Override
    public int getSpacing()
    {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context)
    {
        // getDimensionPixelSize converts the dimension resource to whole pixels for this context's
        // display, so the result differs between screen densities; context must not be null.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131892045;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // A fresh single-id list is built on each call.
        result.add(287);
        return result;
    }

    @Override
    public int getVectorDrawable()
    {
        // getGravity below returns this same constant.
        return 2131231069;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // Returns false for null or for any ItemCollection that is not a MeterTypeOptionM.
        return component != null && component instanceof MeterTypeOptionM;
    }

    @Override
    public float getValue(String text)
    {
        // Returns whatever LightIconWidget.fontScale gives for the text, with no further scaling
        // here.
        return LightIconWidget.fontScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131231069;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected FogLightTile(Parcel in)
    {
        // Rebuilds the tile only through WidgetConfig, as no subclass fields exist.
        super(in);
    }

    public static final Parcelable.Creator<FogLightTile> CREATOR = new Parcelable.Creator<FogLightTile>()
    {
        @Override
        public FogLightTile createFromParcel(Parcel in)
        {
            return new FogLightTile(in);
        }

        @Override
        public FogLightTile[] newArray(int size)
        {
            // The new array's elements start as null until Parcel fills them.
            return new FogLightTile[size];
        }
    };
}
