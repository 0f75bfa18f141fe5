/*
 * Defines an icon gauge tile in the pattern of FogLightTile that allows only id 73 and matches
 * only MeterTypeOptionM components. It supplies a colour constant, a vector drawable and a
 * density-scaled padding, and it converts text with LightIconWidget.fontScale. Its constructor
 * passes two trailing constants where the similar icon tiles pass three.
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

public class P2pTile extends WidgetConfig implements VectorIconSpec, Colorable, GaugeSpec
{
    public P2pTile()
    {
        // Stops after two trailing constants; WidgetConfig interprets the shorter list.
        super(134, 1, 40, 4, false, 2132148427, 2132148322);
    }

    @Override
    public int getColorRes(int which)
    {
        // The which argument is ignored, so a single colour constant serves every index.
        return 2131099992;
    }

    @Override
    public int getSpacing()
    {
        return 2131892249;
    }

    @Override
    public int getPaddingSize(Context context)
    {
        // Returns whole pixels for the context's display density; a null context cannot be used.
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131892147;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // A fresh single-id list is built per call.
        result.add(73);
        return result;
    }

    @Override
    public int getVectorDrawable()
    {
        // getGravity returns this same constant.
        return 2131231426;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // Returns false for null or for any other component type.
        return component != null && component instanceof MeterTypeOptionM;
    }

    @Override
    public float getValue(String text)
    {
        // The font-scale helper's result is passed through.
        return LightIconWidget.fontScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131231426;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected P2pTile(Parcel in)
    {
        // WidgetConfig reads the whole parcel, since there are no subclass fields.
        super(in);
    }

    public static final Parcelable.Creator<P2pTile> CREATOR = new Parcelable.Creator<P2pTile>()
    {
        @Override
        public P2pTile createFromParcel(Parcel in)
        {
            // Lets Parcel rebuild a P2pTile specifically.
            return new P2pTile(in);
        }

        @Override
        public P2pTile[] newArray(int size)
        {
            return new P2pTile[size];
        }
    };
}
