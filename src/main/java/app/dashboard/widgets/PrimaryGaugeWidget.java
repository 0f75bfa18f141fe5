/*
 * Declares an image-backed widget type whose item list depends on supportFlags. The constructor
 * and onChanged both build the same three-item list, with the middle entry chosen by resolveStyle,
 * so a flag change re-applies the list in the same form a fresh construction would produce. It
 * also returns a fixed crop, a drawable, eight option ids and an empty allowed-id list, and
 * matches only ChartTypeOptionF collections. Image lookup is delegated to WidgetImage.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.display.FlagProvider;
import app.display.Labelled;
import app.filter.ChartTypeOptionF;
import app.input.ConfigurableItem;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.WidgetImage;

public class PrimaryGaugeWidget extends WidgetConfig implements FlagProvider, Labelled, ConfigurableItem {
    /**
     * Unlike the other widgets here, construction needs supportFlags, because the middle item
     * resource comes from resolveStyle.
     */
    public PrimaryGaugeWidget(int supportFlags) {
        super(141,
                40,
                40,
                40,
                true,
                2132148263,
                resolveStyle(supportFlags),
                2132148259
        );
    }

    @Override
    public int getGravity() {
        return 2131231308;
    }

    @Override
    public void onChanged(int supportFlags) {
        // Rebuilds the item list from the new flags; the three arguments must stay in step with
        // the constructor's trailing ids, or an instance changed here would differ from a newly
        // constructed one.
        this.setItems(2132148263, resolveStyle(supportFlags), 2132148259);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Null or any non-ChartTypeOptionF collection is rejected.
        return item != null && item instanceof ChartTypeOptionF;
    }

    /**
     * Maps the flag set to the middle item: flags containing 207 give 2132148321, any others give
     * 0.
     */
    private static int resolveStyle(int supportFlags) {
        return new FlagSet(supportFlags).has(207) ? 2132148321 : 0;
    }

    @Override
    public String getDefaultCrop() {
        // A fixed string of four space-separated integers, the same for all items.
        return "0 0 2044 1152";
    }

    @Override
    public int getDrawable() {
        return 2131231306;
    }

    @Override
    public int lookupCount(String itemName, int supportFlags) {
        // Always 2, whatever the item name or flags.
        return 2;
    }

    @Override
    public List getImageNames(String itemName) {
        // Shares its WidgetImage source with isValid, so both judge the same images.
        return WidgetImage.listImagePaths(itemName);
    }

    @Override
    public boolean isValid(String itemName) {
        return WidgetImage.hasImage(itemName);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131891918;
    }

    @Override
    public int getSpacing() {
        return 2131891538;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List getOptions() {
        // The first five ids match BrakeBiasWidget's options in order; 54, 55 and 67 follow,
        // giving eight entries.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(54);
        options.add(55);
        options.add(67);
        return options;
    }

    @Override
    public ArrayList getAllowedIds() {
        // An empty list, new on each call, so no ids are allowed.
        return new ArrayList<>();
    }

    public static final Parcelable.Creator<PrimaryGaugeWidget> CREATOR = new Parcelable.Creator<PrimaryGaugeWidget>() {
        @Override
        public PrimaryGaugeWidget createFromParcel(Parcel in) {
            return new PrimaryGaugeWidget(in);
        }

        @Override
        public PrimaryGaugeWidget[] newArray(int size) {
            return new PrimaryGaugeWidget[size];
        }
    };

    /**
     * This path takes no supportFlags, so the item list comes from whatever the base class stored
     * in the parcel.
     */
    protected PrimaryGaugeWidget(Parcel in){
        super(in);
    }
}
