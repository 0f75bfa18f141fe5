/*
 * Configures a scrollable widget type with five resources. It builds its preference keys by
 * appending to the superclass list according to flags read from the widget id. Hint and
 * description text exist only for id 17. The float value comes from
 * BaseWidgetView.parseAspectRatio, four ids are allowed, and only ChartTypeOptionE collections
 * match.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionE;
import app.input.GaugeSpec;
import app.util.FlagSet;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class Sector3TimeWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<Sector3TimeWidget> CREATOR = new Parcelable.Creator<Sector3TimeWidget>() {
        @Override
        public Sector3TimeWidget createFromParcel(Parcel in) {
            return new Sector3TimeWidget(in);
        }

        @Override
        public Sector3TimeWidget[] newArray(int size) {
            return new Sector3TimeWidget[size];
        }
    };

    public Sector3TimeWidget() {
        super(67, 2, 20, 10, false,
                2132148412, 2132148462, 2132148413,
                2132148492, 2132148236);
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
    public String getHint(Context context, int widgetId) {
        // Only id 17 gets a string resource; every other id gets an empty string, never null.
        return widgetId == 17
                ? context.getString(2131890117)
                : "";
    }

    @Override
    public String getDescription(Context context, int widgetId) {
        // Follows the same rule as getHint, so hint and description are both present or both
        // empty.
        return widgetId == 17 ?
                context.getString(2131891648)
                : "";
    }

    protected Sector3TimeWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892195;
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
        // Four ids in insertion order: 38, 39, 20, 58.
        ids.add(38);
        ids.add(39);
        ids.add(20);
        ids.add(58);
        return ids;
    }

    @Override
    public ArrayList buildPreferenceKeys(int widgetId) {
        // The superclass list is fetched first, so the keys chosen below are always appended after
        // the inherited ones.
        FlagSet flags = new FlagSet(widgetId);
        ArrayList list = super.buildPreferenceKeys(widgetId);
        // Exactly one of these two keys is added: without flag 154 the colour key, with it the
        // info key.
        if (!flags.has(154)) {
            list.add("widgetpref_colorbesto");
        } else {
            list.add("info_personalbest");
        }

        // This check does not depend on the first one. With neither flag set, the list ends with
        // "widgetpref_colorbesto" then "widgetpref_colorinvalidated". With both set, only
        // "info_personalbest" is appended.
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
