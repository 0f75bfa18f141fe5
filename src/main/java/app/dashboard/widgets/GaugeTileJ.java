/*
 * Sets up a slider-style gauge tile with a fixed opaque blue colour. It allows the single id 11
 * and matches only ItemTypeOptionD components. It mirrors GaugeTileB except for its type code, one
 * constant, its colour and its id, and all of its state lives in WidgetConfig.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionD;
import app.input.ColorSource;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SliderBarWidget;

import java.util.ArrayList;

public class GaugeTileJ extends WidgetConfig implements ColorSource, GaugeSpec
{
    public GaugeTileJ()
    {
        // Differs from GaugeTileB's call only in the first value and the first trailing constant.
        super(294, 2, 40, 12, false, 2132148268, 2132148390, 2132148246);
    }

    @Override
    public int getColor()
    {
        // Color.argb packs alpha 255, red 0, green 0 and blue 255 into 0xFF0000FF, which is fully
        // opaque blue.
        return Color.argb(255, 0, 0, 255);
    }

    @Override
    public int getSpacing()
    {
        return 2131891527;
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131891962;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // Builds a new list holding one Integer per call.
        result.add(11);
        return result;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // Returns false for null or for any other component type.
        return component != null && component instanceof ItemTypeOptionD;
    }

    @Override
    public float getValue(String text)
    {
        // Returns the slider helper's value for the text unchanged.
        return SliderBarWidget.defaultAspectValue(text);
    }

    @Override
    public int getGravity()
    {
        return 2131231115;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileJ(Parcel in)
    {
        // Delegates parcel reading entirely to WidgetConfig.
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileJ> CREATOR = new Parcelable.Creator<GaugeTileJ>()
    {
        @Override
        public GaugeTileJ createFromParcel(Parcel in)
        {
            // Parcel uses this to recreate a GaugeTileJ.
            return new GaugeTileJ(in);
        }

        @Override
        public GaugeTileJ[] newArray(int size)
        {
            return new GaugeTileJ[size];
        }
    };
}
