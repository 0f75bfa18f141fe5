/*
 * Declares an image-backed widget type that implements FlagProvider, Labelled and ConfigurableItem
 * on top of WidgetConfig. It returns a fixed default crop, a drawable, a list of nine option ids
 * and an empty allowed-id list, and matches only ChartTypeOptionF collections. Image lookup goes
 * through WidgetImage, the lookup count through ShiftLightWidget.parseEnabledFlag, and the hint
 * and description through TextHelper. Per-instance state lives only in WidgetConfig and is
 * parceled through CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.display.FlagProvider;
import app.display.Labelled;
import app.filter.ChartTypeOptionF;
import app.input.ConfigurableItem;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.ShiftLightWidget;
import de.brilevel.simdashboard.widget.WidgetImage;

public class MapTrackWidget extends WidgetConfig implements FlagProvider, Labelled, ConfigurableItem {
    public MapTrackWidget()
    {
        // This call passes five ints before the boolean, one more than most widgets here, so it
        // uses a different base constructor; three item resource ids follow.
        super(132,
                40,
                40,
                40,
                2,
                true,
                2132148263,
                2132148260,
                2132148273
        );
    }

    @Override
    public int getGravity() {
        return 2131231451;
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891919;
    }

    @Override
    public int getDrawable() {
        return 2131231450;
    }

    @Override
    public int getSpacing() {
        return 2131891540;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDefaultCrop() {
        // A fixed string of four space-separated integers, the same for every item and flag set.
        return "235 217 1529 945";
    }

    @Override
    public ArrayList getAllowedIds() {
        // Always an empty list, new on each call, so this type allows no ids.
        return new ArrayList<>();
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null and non-ChartTypeOptionF collections are rejected.
        return item != null && item instanceof ChartTypeOptionF;
    }

    @Override
    public int lookupCount(String itemName, int supportFlags) {
        // One plus whatever ShiftLightWidget.parseEnabledFlag yields for the name; a parsed 0
        // gives 1 and a parsed 1 gives 2.
        return 1 + ShiftLightWidget.parseEnabledFlag(itemName);
    }

    @Override
    public List getImageNames(String itemName) {
        // Image listing and isValid both defer to WidgetImage with the same name, so they agree on
        // available images.
        return WidgetImage.listImagePaths(itemName);
    }

    @Override
    public boolean isValid(String itemName) {
        return WidgetImage.hasImage(itemName);
    }

    @Override
    public String getHint(Context c, int supportFlags) {
        // Hint and description are the primary and secondary TextHelper texts for the same flags.
        return TextHelper.getPrimaryText(c, supportFlags);
    }

    @Override
    public String getDescription(Context c, int supportFlags) {
        return TextHelper.getSecondaryText(c, supportFlags);
    }

    @Override
    public List getOptions() {
        // The first five ids match BrakeBiasWidget's options in the same order; 42, 61, 62 and 82
        // are added after them, and callers receive this order.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(42);
        options.add(61);
        options.add(62);
        options.add(82);
        return options;
    }

    /**
     * Builds instances through the Parcel constructor so the base class restores state; newArray
     * only allocates.
     */
    public static final Parcelable.Creator<MapTrackWidget> CREATOR = new Parcelable.Creator<MapTrackWidget>() {
        @Override
        public MapTrackWidget createFromParcel(Parcel in) {
            return new MapTrackWidget(in);
        }

        @Override
        public MapTrackWidget[] newArray(int size) {
            return new MapTrackWidget[size];
        }
    };

    protected MapTrackWidget(Parcel in){
        super(in);
    }
}
