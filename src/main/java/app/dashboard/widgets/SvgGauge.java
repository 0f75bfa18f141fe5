/*
 * Follows IconGauge's pattern: it implements FlagProvider, has an empty allowed list, takes hint
 * and description from TextHelper, and computes the same lookupCount. It also implements Labelled
 * and supplies a fixed default crop string. It matches only ChartTypeOptionF sources.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionF;
import app.display.FlagProvider;
import app.display.Labelled;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

import java.util.ArrayList;

public class SvgGauge extends WidgetConfig implements FlagProvider, Labelled {

    public SvgGauge() {
        // Uses the same leading arguments as IconGauge and three trailing ids, the second of which
        // is also IconGauge's.
        super(79, 40, 40, 40, 2, true,
                2132148261,
                2132148273,
                2132148322);
    }

    @Override
    public int getSpacing() {
        return 2131891906;
    }

    @Override
    public String getHint(Context context, int mode) {
        return TextHelper.getPrimaryText(context, mode);
    }

    @Override
    public String getDescription(Context context, int mode) {
        return TextHelper.getSecondaryText(context, mode);
    }

    @Override
    public int getDrawable() {
        return 2131230939;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131891916;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131231268;
    }

    @Override
    public String getDefaultCrop() {
        return "0 360 2560 1800";
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returns a new empty list on each call.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null, and true only for ChartTypeOptionF or a subclass.
        return source != null && (source instanceof ChartTypeOptionF);
    }

    @Override
    public int lookupCount(String arrayName, int mode) {
        return ShiftLightWidget.parseEnabledFlag(arrayName) + 1;
    }

    protected SvgGauge(Parcel in) {
        super(in);
    }

    /**
     * Android uses this CREATOR to restore the gauge.
     */
    public static final Parcelable.Creator<SvgGauge> CREATOR = new Parcelable.Creator<SvgGauge>() {
        @Override
        public SvgGauge createFromParcel(Parcel in) {
            return new SvgGauge(in);
        }

        @Override
        public SvgGauge[] newArray(int size) {
            return new SvgGauge[size];
        }
    };

}
