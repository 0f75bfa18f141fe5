/*
 * Describes one configurable dashboard tile as a fixed WidgetConfig subclass. It supplies constant
 * ids, index-based text lookups, image queries, a default crop string and an options list, and it
 * accepts only ChartTypeOptionF components. The class has no fields of its own, so the Parcel
 * constructor and CREATOR hand the parcel to WidgetConfig to rebuild a tile after it is passed
 * between Android components.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionF;
import app.input.ConfigurableItem;
import app.display.FlagProvider;
import app.display.Labelled;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;
import de.brilevel.simdashboard.widget.WidgetImage;

import java.util.ArrayList;
import java.util.List;

public class BackgroundCluster1Tile extends WidgetConfig implements FlagProvider, Labelled, ConfigurableItem
{
    public BackgroundCluster1Tile()
    {
        // Only WidgetConfig interprets these values. Changing them affects newly built tiles, but
        // not tiles restored through the Parcel constructor, which never runs this call.
        super(5, 40, 40, 40, 2, true, 2132148263, 2132148260, 2132148273, 2132148322);
    }

    @Override
    public int getSpacing()
    {
        return 2131891912;
    }

    @Override
    public String getHint(Context context, int which)
    {
        // Both text methods pass which straight to TextHelper, so a hint and its description for
        // the same index come from matching primary and secondary lookups.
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
        return 2131230965;
    }

    @Override
    public int getIconRes(int which)
    {
        // The which argument is ignored, so every index gets the same constant.
        return 2131891911;
    }

    @Override
    public ArrayList getAllowedIds()
    {
        // Returns a fresh empty list on each call, so a caller that adds to it affects no other
        // call.
        return new ArrayList();
    }

    @Override
    public boolean matches(ItemCollection component)
    {
        // The instanceof test is already false for null, so a null component yields false either
        // way.
        return component != null && component instanceof ChartTypeOptionF;
    }

    @Override
    public List getImageNames(String styleName)
    {
        // Image listing and the validity check both go through WidgetImage with the same
        // styleName, so the two methods inspect the same style.
        return WidgetImage.listImagePaths(styleName);
    }

    @Override
    public boolean isValid(String styleName)
    {
        return WidgetImage.hasImage(styleName);
    }

    @Override
    public String getDefaultCrop()
    {
        // A fixed string of four space-separated integers; parsing it is left to callers.
        return "365 319 2002 1240";
    }

    @Override
    public int lookupCount(String styleName, int optimumSize)
    {
        // The optimumSize argument plays no part. The count is one more than the value parsed from
        // styleName: a parsed 0 gives 1, and a parsed 1 gives 2.
        return ShiftLightWidget.parseEnabledFlag(styleName) + 1;
    }

    @Override
    public int getGravity()
    {
        return 2131230966;
    }

    @Override
    public int describeContents()
    {
        // Zero tells the Parcelable contract that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public List getOptions()
    {
        // Builds a new list of four autoboxed Integers in a fixed order on every call.
        ArrayList result = new ArrayList();
        result.add(42);
        result.add(61);
        result.add(62);
        result.add(82);
        return result;
    }

    protected BackgroundCluster1Tile(Parcel in)
    {
        // Restores all state through WidgetConfig, because this class has no fields to read.
        super(in);
    }

    public static final Parcelable.Creator<BackgroundCluster1Tile> CREATOR = new Parcelable.Creator<BackgroundCluster1Tile>()
    {
        @Override
        public BackgroundCluster1Tile createFromParcel(Parcel in)
        {
            // Parcel finds this factory through the public static final field named CREATOR, so
            // that name and those modifiers must stay.
            return new BackgroundCluster1Tile(in);
        }

        @Override
        public BackgroundCluster1Tile[] newArray(int size)
        {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new BackgroundCluster1Tile[size];
        }
    };
}
