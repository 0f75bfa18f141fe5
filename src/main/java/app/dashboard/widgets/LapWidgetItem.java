/*
 * Supplies settings for one dashboard widget type on top of WidgetConfig. Constant overrides give
 * its resources, scrolling and parser. buildPreferenceKeys and getHint read a FlagSet built from
 * the index: flags 154 and 211 each add an extra preference key when absent, and flag 211 adds a
 * hint paragraph when present. Only ChartTypeOptionA filters match.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class LapWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<LapWidgetItem> CREATOR = new Parcelable.Creator<LapWidgetItem>() {
        @Override
        public LapWidgetItem createFromParcel(Parcel source) {
            // WidgetConfig restores all state through the protected Parcel constructor.
            return new LapWidgetItem(source);
        }

        @Override
        public LapWidgetItem[] newArray(int size) {
            return new LapWidgetItem[size];
        }
    };

    public LapWidgetItem() {
        super(105, 4, 20, 10, false,
                2132148412, 2132148316, 2132148463, 2132148492, 2132148236);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892193;
    }

    @Override
    public int getGravity() {
        return 2131886802;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891790;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public ArrayList buildPreferenceKeys(int index) {
        FlagSet flags = new FlagSet(index);
        ArrayList<String> keys = super.buildPreferenceKeys(index);

        // The two checks are independent, so zero, one or two keys follow the superclass ones.
        // With both flags absent, the list ends with widgetpref_colorbesto followed by
        // widgetpref_colorinvalidated.
        if (!flags.has(154)) {
            keys.add("widgetpref_colorbesto");
        }

        if (!flags.has(211)) {
            keys.add("widgetpref_colorinvalidated");
        }

        return keys;
    }


    @Override
    public String getHint(Context context, int index) {
        // The base text is always returned, and flag 211 appends a second string after a blank
        // line.
        String hint = context.getString(2131887201);

        FlagSet flags = new FlagSet(index);

        if (flags.has(211)) {
            hint += "\n\n" + context.getString(2131887202);
        }

        return hint;
    }

    @Override
    public String getDescription(Context context, int index) {
        return context.getString(2131887186);
    }

    @Override
    public int getRowSpan() {
        return -65536;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The list is built anew per call, with 38, 39 and 20 in that order.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(38);
        ids.add(39);
        ids.add(20);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        // A null filter, or a filter of any other type, returns false.
        return filter != null && filter instanceof ChartTypeOptionA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LapWidgetItem(Parcel in) {
        super(in);
    }
}
