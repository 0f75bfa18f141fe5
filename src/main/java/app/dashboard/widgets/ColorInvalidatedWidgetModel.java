/*
 * Widget configuration for ChartTypeOptionA collections whose hint and preference keys both depend
 * on flag 211 of the int they receive. getHint appends a second string when FlagSet reports that
 * flag set. buildPreferenceKeys adds "widgetpref_colorinvalidated" when FlagSet reports it clear.
 * The other getters return constants or pass the string to BaseWidgetView.parseAspectRatio.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;

import java.util.ArrayList;

public class ColorInvalidatedWidgetModel extends WidgetConfig implements GaugeSpec {
    @Override
    public boolean isScrollable() {
        return true;
    }
    @Override
    public float getValue(String context) {
        return BaseWidgetView.parseAspectRatio(context);
    }
    @Override
    public int getIconRes(int context) {
        return 2131892196;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public int getGravity() {
        return 2131891790;
    }
    /**
     * A constant negative value that depends on no state or argument; LedWidgetModel returns
     * Color.BLACK from the same method.
     */
    @Override
    public int getRowSpan() {
        return -65536;
    }
    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(64);
        return list;
    }
    @Override
    public int getSpacing() {
        return 2131886803;
    }

    @Override
    public String getHint(Context context, int i) {
        // Reads the base hint first. With flag 211 set, the result is the base text, a blank line,
        // then a second string: "A" and "B" give "A\n\nB". Otherwise it is just the base text.
        String hint = context.getString(2131887201);
        FlagSet flags = new FlagSet(i);
        return flags.isSet(211) ? hint + "\n\n" + context.getString(2131887202) : hint;
    }

    @Override
    public String getDescription(Context context, int i) {
        return context.getString(2131887186);
    }

    /**
     * Starts from WidgetConfig's keys for the same int and appends one key only when flag 211 is
     * clear; with the flag set, the result is exactly WidgetConfig's list.
     */
    @Override
    public ArrayList buildPreferenceKeys(int context) {
        FlagSet flags = new FlagSet(context);
        ArrayList<String> prefs = super.buildPreferenceKeys(context);
        if (!flags.isSet(211)) {
            prefs.add("widgetpref_colorinvalidated");
        }
        return prefs;
    }

    public ColorInvalidatedWidgetModel() {
        // Passes four trailing constants after the five leading values, more than any model here
        // except TrackerWidgetModel.
        super(111,
                4,
                20,
                10,
                false,
                2132148412,
                2132148316,
                2132148492,
                2132148236
        );
    }

    @Override
    public boolean matches(ItemCollection other) { return (other != null) && (other instanceof ChartTypeOptionA); }

    protected ColorInvalidatedWidgetModel(Parcel parcel) { super(parcel); }

    public static final Parcelable.Creator<ColorInvalidatedWidgetModel> CREATOR = new Parcelable.Creator<ColorInvalidatedWidgetModel>() {
        @Override
        public ColorInvalidatedWidgetModel createFromParcel(Parcel parcel) {
            return new ColorInvalidatedWidgetModel(parcel);
        }

        @Override
        public ColorInvalidatedWidgetModel[] newArray(int size) {
            return new ColorInvalidatedWidgetModel[size];
        }
    };
}
