/*
 * Declares a scrollable gauge configuration matched to ChartTypeOptionA collections, with one
 * option (31) and four allowed ids. Its first item value comes from pickThemeRes, which tests
 * three flags of a FlagSet; six fixed values follow it. The constructor makes that choice once
 * from its overwrite argument. onChanged makes the choice again from the widget id it receives and
 * resets all seven values through setItems, so the leading value can differ between the two calls.
 * Hint and description come directly from context.getString for every widget id.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class ColorBandGauge extends WidgetConfig implements GaugeSpec {

    public ColorBandGauge(int overwrite) {
        super(106, 4, 20, 10, false,
               pickThemeRes(overwrite),
               2132148412,
               2132148272,
               2132148383,
               2132148472,
               2132148492,
               2132148236
        );
    }

    // the extra first entry is only used when flags 277, 279 and 278 are all set
    private static int pickThemeRes(int overwrite) {
        FlagSet flags = new FlagSet(overwrite);
        // Worked case: if flag 278 is clear, the condition fails and the method returns 0 rather
        // than 2132148401, so the first value handed on is 0.
        return ((flags.isSet(277) && flags.isSet(279) && flags.isSet(278))) ? 2132148401 : 0;
    }

    @Override
    public int getSpacing() { return 2131886806; }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public List getOptions() {
        ArrayList list = new ArrayList();
        // A new single-entry list is built on each call.
        list.add(31);
        return list;
    }

    @Override
    public String getHint(Context context, int widgetid) {
        return context.getString(2131887206);
    }
    @Override
    public String getDescription(Context context, int widgetid) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetid) { return 2131891938; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String gravity) {
        return BaseWidgetView.parseAspectRatio(gravity);
    }

    @Override
    public int getGravity() { return 2131891790; }

    @Override
    public int getRowSpan() { return -65536; }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        // Four allowed ids in the order 20, 58, 37, 36.
        list.add(20);
        list.add(58);
        list.add(37);
        list.add(36);
        return list;
    }

    @Override
    public boolean matches(ItemCollection data) {
        // The instanceof test returns false for null and also admits subclasses of
        // ChartTypeOptionA.
        return data != null && data instanceof ChartTypeOptionA;
    }

    @Override
    public void onChanged(int widgetid) {
        // Repeats the constructor's seven values in the same order. The two lists must stay in
        // step when either one is edited, or the items will differ after a change. Here the widget
        // id, not the overwrite argument, is what FlagSet reads.
        setItems(pickThemeRes(widgetid),
                2132148412,
                2132148272,
                2132148383,
                2132148472,
                2132148492,
                2132148236);
    }

    public static final Parcelable.Creator<ColorBandGauge> CREATOR = new Parcelable.Creator<ColorBandGauge>() {
        @Override
        public ColorBandGauge createFromParcel(Parcel in) {
            return new ColorBandGauge(in);
        }
        @Override
        public ColorBandGauge[] newArray(int size) {
            return new ColorBandGauge[size];
        }

    };

    /**
     * Restores state only through WidgetConfig's Parcel constructor. pickThemeRes is not re-run
     * here.
     */
    protected ColorBandGauge(Parcel p) { super(p); }

}
