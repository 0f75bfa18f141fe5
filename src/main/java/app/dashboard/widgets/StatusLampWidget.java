/*
 * Defines a scrollable status widget type that shares the base constructor values, hint and
 * description of StatusLabelWidget, but has its own first constructor value, icon, spacing and
 * allowed ids 154 and 38. Its preference keys extend the base list only with the invalidated-color
 * key, added when bit 211 of the options is clear. getHint adds a second paragraph when that bit
 * is set. Instances round-trip through a Parcel via CREATOR.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class StatusLampWidget extends WidgetConfig implements GaugeSpec {
    public StatusLampWidget() {
        super(251, 4, 20, 10, false, 2132148412, 2132148316, 2132148463, 2132148492, 2132148236);
    }

    public static final Creator<StatusLampWidget> CREATOR = new Creator<StatusLampWidget>() {
        @Override
        public StatusLampWidget createFromParcel(Parcel p) { return new StatusLampWidget(p); }

        @Override
        public StatusLampWidget[] newArray(int size) {
            return new StatusLampWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131886805;
    }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        // Each call builds a new list in the order 154, then 38.
        d.add(154);
        d.add(38);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        return typeSet != null && (typeSet instanceof ChartTypeOptionA);
    }

    @Override
    public float getValue(String v) {
        return BaseWidgetView.parseAspectRatio(v);
    }

    @Override
    public int getIconRes(int theme) {
        return 2131892188;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected StatusLampWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131891790;
    }

    @Override
    public int getRowSpan() {
        return -65536;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int options) {
        FlagSet flags = new FlagSet(options);
        // Keys from WidgetConfig come first, and the extra key is appended after them.
        ArrayList<String> list = super.buildPreferenceKeys(options);

        // Unlike StatusLabelWidget, this class adds no best-color key, whatever the options.
        if (!flags.isSet(211)) //Invalidated color
            list.add("widgetpref_colorinvalidated");

        return list;
    }

    @Override
    public String getHint(Context context, int profileExtras) {
        String hint = context.getString(2131887201);

        // For example, profileExtras with bit 211 set gives the first string, a blank line, then
        // the second.
        if (new FlagSet(profileExtras).isSet(211))
            hint += "\n\n" + context.getString(2131887202);

        return hint;
    }

    @Override
    public String getDescription(Context context, int profileExtras) {
        return context.getString(2131887186);
    }
}
