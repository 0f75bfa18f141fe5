/*
 * Supplies settings for one dashboard widget type on top of WidgetConfig. Most overrides return
 * constants. buildPreferenceKeys and getHint both read flag 211 from a FlagSet built on the index,
 * but in opposite directions: when the flag is absent an extra colour preference key is offered,
 * and when it is present an extra hint paragraph is shown. Only ChartTypeOptionA filters match.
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

public class LapTimeWidgetItem extends WidgetConfig implements GaugeSpec {

    /**
     * Parcelable
     */
    public static final Parcelable.Creator<LapTimeWidgetItem> CREATOR = new Parcelable.Creator<LapTimeWidgetItem>() {
        @Override
        public LapTimeWidgetItem createFromParcel(Parcel source) {
            // Restoring is left to WidgetConfig through the protected Parcel constructor.
            return new LapTimeWidgetItem(source);
        }

        @Override
        public LapTimeWidgetItem[] newArray(int size) {
            return new LapTimeWidgetItem[size];
        }
    };

    public LapTimeWidgetItem() {
        super(253, 4, 20, 10, false,
                2132148412, 2132148316, 2132148463, 2132148492, 2132148236);
    }

    @Override
    public int getIconRes(int index) {
        return 2131892194;
    }

    @Override
    public int getGravity() {
        return 2131886805;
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

        // The key is appended after all the superclass keys, and only when flag 211 is absent.
        if (!flags.has(211)) {
            keys.add("widgetpref_colorinvalidated");
        }

        return keys;
    }


    @Override
    public String getHint(Context context, int index) {
        String hint = context.getString(2131887201);

        FlagSet flags = new FlagSet(index);

        if (flags.has(211)) {
            // The extra string is joined with a blank line, so the result is the base text, two
            // newlines, then the second text.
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
        // A new list is built per call in the order 154, 38, 39, 20. This is the same list as
        // LapWidgetItem with 154 added at the front.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(154);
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

    protected LapTimeWidgetItem(Parcel in) {
        super(in);
    }
}
