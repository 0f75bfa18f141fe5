/*
 * Configuration for a scrollable widget kind that matches only ChartTypeOptionC collections; its
 * text and settings depend on the button code or id it is asked about. getHint and getDescription
 * return strings only for button codes 29 and 30. buildPreferenceKeys extends the inherited key
 * list with widgetpref_showday unless the FlagSet built from the button id contains 244.
 * GameTimeZuluWidget repeats the same key logic with different ids.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ChartTypeOptionC;
import app.input.GaugeSpec;
import color.ColoredItemSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class DayWidgetA extends WidgetConfig implements ColoredItemSpec, GaugeSpec {

    public static final Parcelable.Creator<DayWidgetA> CREATOR = new Parcelable.Creator<DayWidgetA>() {
        @Override
        public DayWidgetA createFromParcel(Parcel in) {
            return new DayWidgetA(in);
        }

        @Override
        public DayWidgetA[] newArray(int size) {
            return new DayWidgetA[size];
        }
    };

    protected DayWidgetA(Parcel in) {
        // WidgetConfig restores all state, because this class keeps no fields.
        super(in);
    }

    public DayWidgetA() {
        super(161, 2, 40, 5, false, 2132148358, 2132148492, 2132148237);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891809;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        return  2131892073;
    }

    @Override
    public int getRowSpan() {
        return 0xFF000000;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // Unlike BarGaugeWidget's equal pair, the two values differ here: 14.0 first and 2.0
        // second.
        return new Pair<>(14.0F, 2.0F);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public String getHint(Context context, int buttonCode) {

        // Codes 29 and 30 share one string. Any other code, including negative ones, yields an
        // empty string rather than null, so callers need no null check.
        if(buttonCode == 29 || buttonCode == 30) {
            return context.getString(2131886916);
        }

        return "";
    }

    @Override
    public String getDescription(Context context, int buttonCode) {

        // These are the same two codes as in getHint; TcAbsoluteWidget uses this description
        // string id too.
        if(buttonCode == 29 || buttonCode == 30) {
            return context.getString(2131887237);
        }

        return "";
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(95);
        return result;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int buttonId) {
        // A new FlagSet is built from the raw id on each call; it is only queried and never
        // stored.
        FlagSet buttonFlag = new FlagSet(buttonId);

        // The inherited keys come first, so anything appended below lands after them in their
        // original order.
        ArrayList<String> result = super.buildPreferenceKeys(buttonId);

        // When the FlagSet lacks 244, the result is the inherited list with widgetpref_showday at
        // the end; when it contains 244, the inherited list is returned with nothing added.
        if(!buttonFlag.contains(244))
        {
            result.add("widgetpref_showday");
        }

        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and returns false.
        if(!(collection instanceof ChartTypeOptionC))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
