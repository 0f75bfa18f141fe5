/*
 * Defines a flag-style tile that implements only FlagProvider and matches only ChartTypeOptionH
 * components. It has no allowed ids and looks up hint and description text by index through
 * TextHelper. The entry count follows the value parsed from the style name, and WidgetConfig holds
 * all state for parceling.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionH;
import app.display.FlagProvider;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

import java.util.ArrayList;

public class GaugeTileF extends WidgetConfig implements FlagProvider
{
    public GaugeTileF()
    {
        // Passes two trailing constants; the superclass interprets all of them.
        super(247, 40, 40, 40, 2, true, 2132148266, 2132148273);
    }

    @Override
    public int getSpacing()
    {
        return 2131891910;
    }

    @Override
    public String getHint(Context context, int which)
    {
        // The which argument goes straight through, so each index can yield different text.
        return TextHelper.getPrimaryText(context, which);
    }

    @Override
    public String getDescription(Context context, int which)
    {
        return TextHelper.getSecondaryText(context, which);
    }

    @Override
    public int getDrawable()
    {
        return 2131230905;
    }

    @Override
    public int getIconRes(int which)
    {
        return 2131891906;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        // A fresh empty list means no ids are allowed, and mutating it changes nothing here.
        return new ArrayList();
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // A null component yields false.
        return component != null && component instanceof ChartTypeOptionH;
    }

    @Override
    public int lookupCount(String styleName, int optimumSize)
    {
        // The optimumSize argument is unused. A parsed value of 1 gives a count of 2.
        return ShiftLightWidget.parseEnabledFlag(styleName) + 1;
    }

    @Override
    public int getGravity()
    {
        // Returns the same constant as getDrawable.
        return 2131230905;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected GaugeTileF(Parcel in)
    {
        // Restores everything via WidgetConfig, since there are no subclass fields.
        super(in);
    }

    public static final Parcelable.Creator<GaugeTileF> CREATOR = new Parcelable.Creator<GaugeTileF>()
    {
        @Override
        public GaugeTileF createFromParcel(Parcel in)
        {
            // Parcel rebuilds this exact subclass through here.
            return new GaugeTileF(in);
        }

        @Override
        public GaugeTileF[] newArray(int size)
        {
            return new GaugeTileF[size];
        }
    };
}
