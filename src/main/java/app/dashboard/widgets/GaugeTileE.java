/*
 * Configures a scrollable gauge tile that matches only TableTypeOptionC components and allows id
 * 25. It converts text with FourLineTextView.getDefaultFontScale. It has no fields, so
 * WidgetConfig carries the state through parceling.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.FourLineTextView;

import java.util.ArrayList;

public class GaugeTileE extends WidgetConfig implements GaugeSpec
{
    public GaugeTileE()
    {
        // Passes two trailing constants; only the superclass interprets the values.
        super(46, 6, 20, 10, false, 2132148448, 2132148351);
    }

    @Override
    public int getSpacing()
    {
        // Returns the same constant as BusTerminusIndexTile's getSpacing.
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
        return 2131892253;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // A fresh one-element list is returned each call.
        result.add(25);
        return result;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // A null component yields false.
        return component != null && component instanceof TableTypeOptionC;
    }

    @Override
    public float getValue(String text)
    {
        // Returns the font-scale helper's result for the text unchanged.
        return FourLineTextView.getDefaultFontScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131891832;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileE(Parcel in)
    {
        // Delegates all restoration to WidgetConfig.
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileE> CREATOR = new Parcelable.Creator<GaugeTileE>()
    {
        @Override
        public GaugeTileE createFromParcel(Parcel in)
        {
            // Parcel uses this to build a GaugeTileE rather than a base type.
            return new GaugeTileE(in);
        }

        @Override
        public GaugeTileE[] newArray(int size)
        {
            return new GaugeTileE[size];
        }
    };
}
