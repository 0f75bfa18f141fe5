/*
 * A gauge widget configuration whose middle item value depends on a config type. A private switch
 * maps each type to one of several constants, both when the item is built and again on each
 * onChanged call. It allows id 16, matches TableTypeOptionC collections, takes its value from
 * LightIconWidget.fontScale, and gets its index-based hint and description from UnitGauge.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import app.filter.TableTypeOptionC;
import app.input.GaugeSpec;

public class TemperatureItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<TemperatureItem> CREATOR = new Parcelable.Creator<TemperatureItem>() {
        @Override
        public TemperatureItem createFromParcel(Parcel source) {
            return new TemperatureItem(source);
        }

        @Override
        public TemperatureItem[] newArray(int size) {
            return new TemperatureItem[size];
        }
    };

    /**
     * Several types share a result: 45 and 56 map alike, and so do 79 and 83. Any type not listed,
     * such as 40, falls to the default value.
     */
    private static int pickIconRes(int configType) {
        switch (configType) {
            case 39:
                return 2132148281;
            case 45:
            case 56:
                return 2132148283;
            case 68:
                return 2132148285;
            case 71:
                return 2132148287;
            case 75:
                return 2132148289;
            case 79:
            case 83:
                return 2132148291;
            default:
                return 2132148280;
        }
    }

    /**
     * There is no no-argument constructor, so callers must supply a config type. Only the middle
     * of the three trailing values depends on it.
     */
    public TemperatureItem(int configType) {
        super(285, 1, 40, 5, false,
                2132148534,
                pickIconRes(configType),
                2132148233);
    }

    protected TemperatureItem(Parcel in) {
        // Restoration does not call pickIconRes. The restored items come only from WidgetConfig's
        // Parcel constructor.
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891551;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(16);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof TableTypeOptionC;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892251;
    }

    @Override
    public void onChanged(int selectedType) {
        // The outer two values stay as in the constructor and only the middle one is recomputed.
        // For example, selectedType 83 makes the middle value the same as for 79.
        setItems(2132148534, pickIconRes(selectedType), 2132148233);
    }

    @Override
    public float getValue(String config) {
        return LightIconWidget.fontScale(config);
    }

    @Override
    public int getGravity() {
        return 2131231239;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getHint(Context context, int index) {
        // The index is forwarded, so the hint and description can differ per index.
        return UnitGauge.getTitleText(context, index);
    }

    @Override
    public String getDescription(Context context, int index) {
        return UnitGauge.getUnitText(context, index);
    }
}
