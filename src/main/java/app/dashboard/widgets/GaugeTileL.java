/*
 * Describes a gauge tile that matches only ItemTypeOptionC components, allows id 4 and offers five
 * option codes. Text is converted with BaseGauge.unitScale. It shares its id, matcher, icon and
 * converter with GaugeTileD, but passes one trailing constant and exposes its codes as options
 * rather than children.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class GaugeTileL extends WidgetConfig implements GaugeSpec
{
    public GaugeTileL()
    {
        // Passes a single trailing constant, unlike GaugeTileD's call, which passes none.
        super(85, 5, 40, 18, false, 2132148402);
    }

    @Override
    public int getSpacing()
    {
        return 2131891530;
    }

    @Override
    public int getIconRes(int which)
    {
        // Returns the same constant as GaugeTileD's icon.
        return 2131892213;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        // A fresh one-element list is returned each call.
        result.add(4);
        return result;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // A null component yields false.
        return component != null && component instanceof ItemTypeOptionC;
    }

    @Override
    public List getOptions()
    {
        ArrayList result = new ArrayList();
        // The first three codes, 30, 29 and 51, match GaugeTileD's children in the same order; 69
        // and 81 are particular to this tile.
        result.add(30);
        result.add(29);
        result.add(51);
        result.add(69);
        result.add(81);
        return result;
    }

    @Override
    public float getValue(String text)
    {
        // The unit-scaled value comes entirely from BaseGauge.unitScale.
        return BaseGauge.unitScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131231245;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileL(Parcel in)
    {
        // All restored state comes from WidgetConfig(Parcel).
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileL> CREATOR = new Parcelable.Creator<GaugeTileL>()
    {
        @Override
        public GaugeTileL createFromParcel(Parcel in)
        {
            // Lets Parcel rebuild this exact subclass.
            return new GaugeTileL(in);
        }

        @Override
        public GaugeTileL[] newArray(int size)
        {
            return new GaugeTileL[size];
        }
    };
}
