/*
 * Configures a widget type for ChartTypeOptionA collections that reports itself scrollable. Its
 * hint and preference keys depend on whether FlagSet finds flag 211 in the flags passed in. When
 * flag 211 is set, getHint appends a second paragraph and buildPreferenceKeys leaves out the
 * colour-invalidated key. When the flag is clear, the hint is the single string and that key is
 * added to the base list.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ChartTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class Sector5DeltaTimeWidget extends WidgetConfig implements GaugeSpec {
    public Sector5DeltaTimeWidget() {
        super(112, 4, 20, 10, false, 2132148412, 2132148316, 2132148492, 2132148236);
    }

    @Override
    public int getSpacing() {
        return 2131886804;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public String getHint(Context context, int flags) {
        String ret = context.getString(2131887201);
        // A fresh FlagSet wraps the raw int on each call. The extra text is joined with a blank
        // line so it shows as its own paragraph.
        if (new FlagSet(flags).isSet(211)) {
            ret = ret + "\n\n" + context.getString(2131887202);
        }
        return ret;
    }

    @Override
    public String getDescription(Context context, int flags) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int code) {
        return 2131892198;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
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
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        // Shares id 65 with BestSector5TimeWidget, which matches ChartTypeOptionE instead.
        ret.add(65);
        return ret;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int flags) {
        FlagSet flgs = new FlagSet(flags);
        // Starts from the WidgetConfig keys and only appends, so the base keys stay first.
        ArrayList<String> ret = super.buildPreferenceKeys(flags);
        // This is the opposite test to getHint: the key is added exactly when the extra hint text
        // is not shown.
        if (!flgs.isSet(211)) {
            ret.add("widgetpref_colorinvalidated");
        }
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && (collection instanceof ChartTypeOptionA);
    }

    public static final Parcelable.Creator<Sector5DeltaTimeWidget> CREATOR = new Parcelable.Creator<Sector5DeltaTimeWidget>() {
        @Override
        public Sector5DeltaTimeWidget createFromParcel(Parcel in) {
            return new Sector5DeltaTimeWidget(in);
        }

        @Override
        public Sector5DeltaTimeWidget[] newArray(int size) {
            return new Sector5DeltaTimeWidget[size];
        }
    };

    protected Sector5DeltaTimeWidget(Parcel in) {
        super(in);
    }
}
