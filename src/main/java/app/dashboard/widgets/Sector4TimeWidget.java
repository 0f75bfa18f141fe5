/*
 * Configures a scrollable widget type with five resources. Its preference keys are the superclass
 * keys plus extras chosen by flags read from the widget id. The float value comes from
 * BaseWidgetView.parseAspectRatio, ids 64 and 20 are allowed, and only ChartTypeOptionE
 * collections match.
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

public class Sector4TimeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<Sector4TimeWidget> CREATOR = new Parcelable.Creator<Sector4TimeWidget>() {
        @Override
        public Sector4TimeWidget createFromParcel(Parcel in) {
            return new Sector4TimeWidget(in);
        }

        @Override
        public Sector4TimeWidget[] newArray(int size) {
            return new Sector4TimeWidget[size];
        }
    };

    public Sector4TimeWidget() {
        super(107, 2, 20, 10, false,
                2132148412, 2132148462, 2132148413,
                2132148492, 2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public boolean isScrollable() {
        // Always true, whatever the widget id or state.
        return true;
    }

    protected Sector4TimeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892197;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return BaseWidgetView.parseAspectRatio(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(64);
        ids.add(20);
        return ids;
    }

    @Override
    public ArrayList buildPreferenceKeys(int widgetId) {
        // Flags are read from widgetId, and the inherited list is taken first so the additions
        // land at its end.
        FlagSet flags = new FlagSet(widgetId);
        ArrayList list = super.buildPreferenceKeys(widgetId);

        // One key of this pair is always added: "widgetpref_colorbesto" when flag 154 is absent,
        // "info_personalbest" when it is present.
        if (!flags.has(154)) {
            list.add("widgetpref_colorbesto");
        } else {
            list.add("info_personalbest");
        }

        // Checked on its own. For example, if flag 154 is set and flag 211 is not,
        // "info_personalbest" and then "widgetpref_colorinvalidated" are appended.
        if (!flags.has(211)) {
            list.add("widgetpref_colorinvalidated");
        }
        return list;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ChartTypeOptionE;
    }
}
