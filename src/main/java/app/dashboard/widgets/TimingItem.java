package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ForegroundLayer;
import app.filter.MeterTypeOptionK;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

/**
 * Twin of LapTimeItem, with ForegroundLayer in place of FuelParser and its own types, icon, help URL
 * and hint.
 */
public class TimingItem extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    /**
     * Parcel restoration bypasses the default constructor and defers to WidgetConfig.
     */
    public static final Parcelable.Creator<TimingItem> CREATOR = new Parcelable.Creator<TimingItem>() {
        @Override
        public TimingItem createFromParcel(Parcel source) {
            return new TimingItem(source);
        }

        @Override
        public TimingItem[] newArray(int size) {
            return new TimingItem[size];
        }
    };

    public TimingItem() {
        super(438, 2, 40, 10, false, 2132148298);
        // setLocked is called only in this constructor, after super, so default instances start
        // locked while restored ones keep what the Parcel held.
        setLocked(true);
    }

    protected TimingItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        // LapTimeItem uses the same spacing, as it does for getGravity.
        return 2131891520;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Allows 305 and 306 in that order, built fresh per call, where LapTimeItem allows 303 and
        // 304.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(305);
        ret.add(306);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // This checks MeterTypeOptionK, not LapTimeItem's MeterTypeOptionI. Null never matches.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionK;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892248;
    }

    @Override
    public float getValue(String config) {
        return ForegroundLayer.getScaleFactor(config);
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Validity, values and scale all delegate to ForegroundLayer.
     */
    @Override
    public boolean isValid(String enumName) {
        return ForegroundLayer.hasImagePrefs(enumName);
    }

    @Override
    public List getImageNames(String enumName) {
        // Image names come from parsing the enum name with ForegroundLayer, alongside
        // hasImagePrefs above.
        return ForegroundLayer.parseImageKeys(enumName);
    }

    @Override
    public Pair getLabelPair(Context context, int id) {
        // The id is ignored. The URL comes from the turn-coordinator helper, and the label string
        // is the one LapTimeItem uses.
        return new Pair(DashboardUtils.getTurnCoordinatorHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int id) {
        return context.getString(2131887198);
    }

    @Override
    public String getDescription(Context context, int id) {
        // This description matches LapTimeItem's, while the hint above uses a different string.
        return context.getString(2131887186);
    }
}
