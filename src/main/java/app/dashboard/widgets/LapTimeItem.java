/*
 * A locked gauge widget configuration that also serves as a ConfigurableItem. Image validity and
 * image names for an enum name come from FuelParser, and so does the value scale for a config
 * string. It allows ids 303 and 304 and matches MeterTypeOptionI collections. Its help label pair,
 * hint and description are fixed strings that ignore the id argument.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.FuelParser;
import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

public class LapTimeItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    public static final Parcelable.Creator<LapTimeItem> CREATOR = new Parcelable.Creator<LapTimeItem>() {
        @Override
        public LapTimeItem createFromParcel(Parcel source) {
            // Restored items skip the default constructor, so setLocked is not called on this
            // path. Their locked state is whatever WidgetConfig's Parcel constructor restores.
            return new LapTimeItem(source);
        }

        @Override
        public LapTimeItem[] newArray(int size) {
            return new LapTimeItem[size];
        }
    };

    public LapTimeItem() {
        super(434, 2, 40, 10, false, 2132148297);
        // setLocked is called after super, so each default instance starts locked on top of the
        // WidgetConfig defaults.
        setLocked(true);
    }

    protected LapTimeItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list with 303 followed by 304 is returned per call.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(303);
        ret.add(304);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Shares MeterTypeOptionI with SmartStatusTextItem. A null collection never matches.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionI;
    }

    @Override
    public int getIconRes(int index) {
        return 2131891898;
    }

    @Override
    public float getValue(String config) {
        return FuelParser.scaleFor(config);
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(String enumName) {
        // An enum name counts as valid exactly when FuelParser.hasImagePaths says so.
        // getImageNames reads the names from the same FuelParser source.
        return FuelParser.hasImagePaths(enumName);
    }

    @Override
    public List getImageNames(String enumName) {
        return FuelParser.collectImagePaths(enumName);
    }

    @Override
    public Pair getLabelPair(Context context, int id) {
        // The id is ignored. Each call pairs the attitude-indicator help URL with a label string
        // that TimingItem also uses.
        return new Pair(DashboardUtils.getAttitudeIndicatorHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int id) {
        return context.getString(2131887192);
    }

    @Override
    public String getDescription(Context context, int id) {
        // TimingItem returns this same description, while the hints of the two items differ.
        return context.getString(2131887186);
    }
}
