/*
 * Configures a non-scrollable lap-timer widget for ChartTypeOptionB data with allowed id 4. It
 * uses the same code list as BestLapItem and the same spacing value as LapTableItem. Its hint and
 * description both depend on the single-tap preference read through App.getAppContext(). When that
 * preference is off, each returns an empty string. Values are converted with
 * DragTableView.convertSize, and Parcel restoration is left to the superclass.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.dragtable.DragTableView;
import app.prefs.DefaultPrefsSettings;

import java.util.ArrayList;
import java.util.List;

public class LapTimerItem extends WidgetConfig implements GaugeSpec {
    public LapTimerItem() {
        // Like LapTableItem, this uses the superclass overload with an extra int before the flag,
        // followed here by three style values.
        super(326, 6, 40, 12, 1, false
                , 2132148247, 2132148326, 2132148324);
    }

    @Override
    public int getSpacing() {
        return 2131892236;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public List<Integer> getOptions() {
        // Ten codes in a new list per call, in the same order as BestLapItem.getOptions.
        ArrayList<Integer> options = new ArrayList<>();
        options.add(30);
        options.add(29);
        options.add(50);
        options.add(51);
        options.add(69);
        options.add(81);
        options.add(53);
        options.add(54);
        options.add(55);
        options.add(67);
        return options;
    }

    @Override
    public String getHint(Context context, int singleTap) {
        // Returns "" rather than null when single tap is off, so callers can concatenate the
        // result or test it for emptiness without a null check.
        if (DefaultPrefsSettings.isSingleTap(App.getAppContext())) {
            return context.getString(2131887236);
        }
        return "";
    }

    @Override
    public String getDescription(Context context, int singleTap) {
        // Uses the same preference check as getHint, so hint and description are either both
        // present or both empty.
        if (DefaultPrefsSettings.isSingleTap(App.getAppContext())) {
            return context.getString(2131887230);
        }
        return "";
    }

    @Override
    public int getIconRes(int configStyle) {
        return 2131892007;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String content) {
        return DragTableView.convertSize(content);
    }

    @Override
    public int getGravity() {
        return 2131231014;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(4);
        return result;
    }

    @Override
    public boolean matches(ItemCollection dataObject) {
        return (dataObject != null && dataObject instanceof ChartTypeOptionB);
    }

    protected LapTimerItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LapTimerItem> CREATOR = new Parcelable.Creator<LapTimerItem>() {
        @Override
        public LapTimerItem createFromParcel(Parcel in) {
            return new LapTimerItem(in);
        }

        @Override
        public LapTimerItem[] newArray(int size) {
            return new LapTimerItem[size];
        }
    };
}
