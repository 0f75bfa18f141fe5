/*
 * Supplies the settings for one dashboard widget type. The constructor passes fixed arguments to
 * WidgetConfig, and the overrides return constant resource ids, mark the widget scrollable and
 * parse text with BaseWidgetView.parseAspectRatio. Only buildPreferenceKeys varies with input: it
 * extends the superclass key list using flags derived from the index. Matching accepts
 * ChartTypeOptionD filters alone.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionD;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BestLapWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<BestLapWidgetItem> CREATOR = new Parcelable.Creator<BestLapWidgetItem>() {
        @Override
        public BestLapWidgetItem createFromParcel(Parcel source) {
            // Rebuilds through the protected Parcel constructor, which leaves all restoring to
            // WidgetConfig.
            return new BestLapWidgetItem(source);
        }

        @Override
        public BestLapWidgetItem[] newArray(int size) {
            return new BestLapWidgetItem[size];
        }
    };

    public BestLapWidgetItem() {
        super(38, 4, 20, 10, false,
                2132148412, 2132148296, 2132148413, 2132148492, 2132148236);
    }

    @Override
    public int getIconRes(int index) {
        return 2131891970;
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
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList buildPreferenceKeys(int index) {
        FlagSet flags = new FlagSet(index);
        // The superclass keys come first, and the checks below only append to that list.
        ArrayList<String> keys = super.buildPreferenceKeys(index);

        // The if/else always adds exactly one of two keys: widgetpref_colorbesto when flag 150 is
        // absent, and info_personalbest when it is present.
        if (!flags.has(150)) {
            keys.add("widgetpref_colorbesto");
        } else {
            keys.add("info_personalbest");
        }

        // When flag 211 is absent, one more key is added. With neither flag set, the list grows by
        // two entries beyond the superclass keys.
        if (!flags.has(211)) {
            keys.add("widgetpref_colorinvalidated");
        }

        return keys;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on every call, so a caller can change it without affecting the next
        // call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(20);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ChartTypeOptionD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BestLapWidgetItem(Parcel in) {
        super(in);
    }
}
