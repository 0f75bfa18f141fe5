/*
 * Describes a gauge tile that matches only ItemTypeOptionC components, allows id 4 and exposes six
 * child codes, converting text with BaseGauge.unitScale. GaugeTileL shares the id, the matcher and
 * the converter, but passes a trailing constant and lists five codes through getOptions instead of
 * children.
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

public class GaugeTileD extends WidgetConfig implements GaugeSpec
{
    public GaugeTileD()
    {
        // Five arguments and no trailing constants; what that implies is decided inside
        // WidgetConfig.
        super(196, 5, 40, 18, false);
    }

    @Override
    public int getSpacing()
    {
        return 2131891513;
    }

    @Override
    public int getIconRes(int which)
    {
        // Returns the same constant as GaugeTileL's icon.
        return 2131892213;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        ArrayList result = new ArrayList();
        result.add(4);
        return result;
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // Returns false for null and for any other component type.
        return component != null && component instanceof ItemTypeOptionC;
    }

    @Override
    public List getChildren()
    {
        ArrayList result = new ArrayList();
        // Builds a fresh list of six autoboxed Integers in the order written, so a caller indexing
        // it sees 30 at position 0 and 67 at position 5.
        result.add(30);
        result.add(29);
        result.add(51);
        result.add(54);
        result.add(55);
        result.add(67);
        return result;
    }

    @Override
    public float getValue(String text)
    {
        // The scaled value comes entirely from BaseGauge.unitScale.
        return BaseGauge.unitScale(text);
    }

    @Override
    public int getGravity()
    {
        return 2131230882;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileD(Parcel in)
    {
        // All restored state comes from WidgetConfig(Parcel).
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileD> CREATOR = new Parcelable.Creator<GaugeTileD>()
    {
        @Override
        public GaugeTileD createFromParcel(Parcel in)
        {
            // Lets Parcel recreate a GaugeTileD specifically.
            return new GaugeTileD(in);
        }

        @Override
        public GaugeTileD[] newArray(int size)
        {
            return new GaugeTileD[size];
        }
    };
}
