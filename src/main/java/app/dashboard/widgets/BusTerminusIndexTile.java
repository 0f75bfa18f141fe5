/*
 * Configures a scrollable gauge tile that accepts only MeterTypeOptionL components and allows the
 * single id 220. It turns text into a float through BaseWidgetView.parseAspectRatio. The tile
 * keeps no fields, so parceling rebuilds it entirely through WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BusTerminusIndexTile extends WidgetConfig implements GaugeSpec
{
    public BusTerminusIndexTile()
    {
        // Passes three trailing constants after the boolean; WidgetConfig decides what each one
        // means.
        super(340, 2, 40, 10, false, 2132148492, 2132148322, 2132148249);
    }

    @Override
    public int getSpacing()
    {
        // Returns the same constant as GaugeTileE's getSpacing.
        return 2131891545;
    }

    @Override
    public boolean isScrollable()
    {
        return true;
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131891947;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        // Builds a new one-element list per call, so callers cannot change what later calls
        // return.
        ArrayList result = new ArrayList();
        result.add(220);
        return result;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // A null component, or any other ItemCollection type, returns false.
        return component != null && component instanceof MeterTypeOptionL;
    }

    @Override
    public float getValue(String text)
    {
        // Returns the parser's result for the given text unchanged.
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity()
    {
        return 2131886746;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected BusTerminusIndexTile(Parcel in)
    {
        // Delegates wholly to WidgetConfig(Parcel), since this subclass adds no state.
        super(in);
    }

    public static final Parcelable.Creator<BusTerminusIndexTile> CREATOR = new Parcelable.Creator<BusTerminusIndexTile>()
    {
        @Override
        public BusTerminusIndexTile createFromParcel(Parcel in)
        {
            // Used by Parcel to recreate this exact subclass rather than a plain WidgetConfig.
            return new BusTerminusIndexTile(in);
        }

        @Override
        public BusTerminusIndexTile[] newArray(int size)
        {
            return new BusTerminusIndexTile[size];
        }
    };
}
