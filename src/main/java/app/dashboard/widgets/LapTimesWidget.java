/*
 * Configures a scrollable widget type for ChartTypeOptionE collections and the ids 38, 39 and 20.
 * Its preference keys start from WidgetConfig's list. Two flags, read from a FlagSet built from
 * the item id, then choose between a best-colour key and a personal-best key and decide whether an
 * invalidated-colour key is added.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class LapTimesWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<LapTimesWidget> CREATOR = new Parcelable.Creator<LapTimesWidget>() {
        @Override
        public LapTimesWidget createFromParcel(Parcel source) {
            return new LapTimesWidget(source);
        }

        @Override
        public LapTimesWidget[] newArray(int size) {
            return new LapTimesWidget[size];
        }
    };

    public LapTimesWidget() {
        super(66,
                2,
                20,
                10,
                false,
                2132148412,
                2132148462,
                2132148413,
                2132148492,
                2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892192;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    /**
     * Builds a new list on each call, keeping the order 38, 39, 20 in which the ids are added.
     */
    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(38);
        ids.add(39);
        ids.add(20);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ChartTypeOptionE;
    }

    /**
     * Flag 154 picks exactly one of widgetpref_colorbesto or info_personalbest, and
     * widgetpref_colorinvalidated follows only when flag 211 is absent. With 154 set and 211
     * unset, the result is the super keys, then info_personalbest, then
     * widgetpref_colorinvalidated. With neither flag, it is the super keys, widgetpref_colorbesto
     * and widgetpref_colorinvalidated.
     */
    @Override
    public ArrayList<String> buildPreferenceKeys(int itemId) {
        FlagSet flags = new FlagSet(itemId);

        ArrayList<String> keys = super.buildPreferenceKeys(itemId);
        if (!flags.has(154)) {
            keys.add("widgetpref_colorbesto");
        } else {
            keys.add("info_personalbest");
        }
        if (!flags.has(211)) {
            keys.add("widgetpref_colorinvalidated");
        }
        return keys;
    }

    protected LapTimesWidget(Parcel in) {
        super(in);
    }

}
