/*
 * Constant configuration for a scrollable widget kind that matches only MeterTypeOptionC
 * collections, with 161 as its single allowed id. Hint and description text exist only for button
 * code 17, and both are loaded through DashboardUtils.getString. Every other code gets an empty
 * string. Its constructor passes WidgetConfig just two trailing ids.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionC;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class TcAbsoluteWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<TcAbsoluteWidget> CREATOR = new Parcelable.Creator<TcAbsoluteWidget>() {
        @Override
        public TcAbsoluteWidget createFromParcel(Parcel in) {
            return new TcAbsoluteWidget(in);
        }

        @Override
        public TcAbsoluteWidget[] newArray(int size) {
            return new TcAbsoluteWidget[size];
        }
    };

    protected TcAbsoluteWidget(Parcel in) {
        // All state is restored by WidgetConfig, because this class adds no fields.
        super(in);
    }

    public TcAbsoluteWidget() {
        // Two ids follow the boolean here, one fewer than in BestSector2TimeWidget's call.
        super(262, 2, 40, 10, false, 2132148492, 2132148249);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131886734;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        // layoutWidth is ignored.
        return 2131892229;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public String getHint(Context context, int buttonCode) {

        // Only code 17 gets text; any other value, including 0 or negatives, returns an empty
        // string rather than null.
        if(buttonCode == 17) {
            return DashboardUtils.getString(context, 2131886353);
        }

        return "";
    }

    @Override
    public String getDescription(Context context, int buttonCode) {

        // This checks the same single code as getHint; the description string id is the one
        // DayWidgetA uses for codes 29 and 30.
        if(buttonCode == 17) {
            return DashboardUtils.getString(context, 2131887237);
        }

        return "";
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // A new list is created per call, so callers may modify it.
        result.add(161);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and returns false.
        if(!(collection instanceof MeterTypeOptionC))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are written to the parcel.
        return 0;
    }
}
