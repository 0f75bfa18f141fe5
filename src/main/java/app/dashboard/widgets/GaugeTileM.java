/*
 * Sets up a bar-style tile with a fixed opaque red colour. It matches only TableTypeOptionC
 * components, allows id 25 and converts text with VerticalBarView.parseFloat. Unlike the other
 * tiles here, a newly built instance is switched off right after construction.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TableTypeOptionC;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.VerticalBarView;

import java.util.ArrayList;

public class GaugeTileM extends WidgetConfig implements ColorSource, GaugeSpec
{
    public GaugeTileM()
    {
        super(206, 2, 20, 6, false, 2132148534, 2132148529, 2132148520, 2132148448, 2132148238);
        // Runs after the superclass constructor, so it overrides whatever enabled state that
        // constructor set. The Parcel constructor skips this call and leaves the restored value to
        // WidgetConfig(Parcel).
        setEnabled(false);
    }

    @Override
    public int getColor()
    {
        // Packs into 0xFFFF0000, fully opaque red, the same value GaugeTileB returns.
        return Color.argb(255, 255, 0, 0);
    }

    @Override
    public int getSpacing()
    {
        return 2131891550;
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
        // A new list holding one Integer is built per call.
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
        // Returns VerticalBarView.parseFloat's result for the text unchanged.
        return VerticalBarView.parseFloat(text);
    }

    @Override
    public int getGravity()
    {
        return 2131230911;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileM(Parcel in)
    {
        // Restores through the superclass only; setEnabled(false) is not repeated here.
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileM> CREATOR = new Parcelable.Creator<GaugeTileM>()
    {
        @Override
        public GaugeTileM createFromParcel(Parcel in)
        {
            // Parcel uses this to recreate a GaugeTileM.
            return new GaugeTileM(in);
        }

        @Override
        public GaugeTileM[] newArray(int size)
        {
            return new GaugeTileM[size];
        }
    };
}
