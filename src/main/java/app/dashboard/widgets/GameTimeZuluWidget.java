/*
 * Configuration that matches only ChartTypeOptionC collections, with 358 as its single allowed id.
 * Apart from that id, the first constructor value and the icon id, its constructor values and
 * overrides match DayWidgetA's. Unlike DayWidgetA, it overrides neither getHint nor
 * getDescription, so both come from WidgetConfig.
 */
package app.dashboard.widgets;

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

public class GameTimeZuluWidget extends WidgetConfig implements ColoredItemSpec, GaugeSpec {

    public static final Parcelable.Creator<GameTimeZuluWidget> CREATOR = new Parcelable.Creator<GameTimeZuluWidget>() {
        @Override
        public GameTimeZuluWidget createFromParcel(Parcel in) {
            return new GameTimeZuluWidget(in);
        }

        @Override
        public GameTimeZuluWidget[] newArray(int size) {
            return new GameTimeZuluWidget[size];
        }
    };

    protected GameTimeZuluWidget(Parcel in) {
        // WidgetConfig reads all state back, because this class has no fields.
        super(in);
    }

    public GameTimeZuluWidget() {
        // Only the first value, 466, differs from DayWidgetA's constructor call.
        super(466, 2, 40, 5, false, 2132148358, 2132148492, 2132148237);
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
        // layoutWidth is ignored; this id is the one that differs from DayWidgetA's icon.
        return  2131892074;
    }

    @Override
    public int getRowSpan() {
        return 0xFF000000;
    }

    @Override
    public Pair<Float, Float> getItemValue() {
        // The first value is 14.0 and the second is 2.0, exactly as in DayWidgetA.
        return new Pair<>(14.0F, 2.0F);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // A fresh single-element list is returned on each call.
        result.add(358);
        return result;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int buttonId) {
        // The FlagSet is rebuilt from the raw id on every call and is only queried.
        FlagSet buttonFlag = new FlagSet(buttonId);

        ArrayList<String> result = super.buildPreferenceKeys(buttonId);

        // When the FlagSet lacks 244, widgetpref_showday is appended after the inherited keys;
        // when it has 244, the inherited list is returned with nothing added.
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
        // A null collection fails instanceof and yields false.
        if(!(collection instanceof ChartTypeOptionC))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
