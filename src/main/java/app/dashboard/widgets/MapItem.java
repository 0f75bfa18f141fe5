/*
 * Describes a widget type that is both a GaugeSpec and a ConfigurableItem. Its allowed ids come
 * from WidgetValueHelper instead of a fixed list, and its option list is empty. StatusImageView
 * parses values, validates configuration text and extracts image names. CREATOR restores instances
 * from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.StatusImageView;
import de.brilevel.simdashboard.widget.WidgetValueHelper;

import java.util.ArrayList;
import java.util.List;

public class MapItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    /**
     * Android looks up this factory by the field name CREATOR.
     */
    public static final Parcelable.Creator<MapItem> CREATOR = new Parcelable.Creator<MapItem>() {
        @Override
        public MapItem createFromParcel(Parcel in) {
            return new MapItem(in);
        }

        @Override
        public MapItem[] newArray(int size) {
            return new MapItem[size];
        }
    };

    public MapItem() {
        super(
                420,
                1,
                40,
                6,
                false,
                2132148481,
                2132148482,
                2132148470,
                2132148233);
    }

    @Override
    public int getSpacing() {
        return 2131891541;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131891913;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Value text is parsed by StatusImageView.parseFloatSetting, the same class used for
        // validation and image names below.
        return StatusImageView.parseFloatSetting(value);
    }

    @Override
    public int getGravity() {
        return 2131231184;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list comes from WidgetValueHelper.getSupportedIds rather than being built here, so
        // callers should not edit it unless that method returns a new list.
        return WidgetValueHelper.getSupportedIds();
    }

    @Override
    public ArrayList<Integer> getOptions() {
        // A new empty list, so no options are offered.
        return new ArrayList<>();
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only MeterTypeOptionI instances are accepted.
        return collection != null && collection instanceof MeterTypeOptionI;
    }

    @Override
    public boolean isValid(String text) {
        // Validation and getImageNames both read the text through StatusImageView.
        return StatusImageView.hasImageSettings(text);
    }

    @Override
    public List getImageNames(String text) {
        // The raw List return type leaves the element type unchecked for callers.
        return StatusImageView.parseImagePaths(text);
    }

    protected MapItem(Parcel parcel) {
        super(parcel);
    }

}
