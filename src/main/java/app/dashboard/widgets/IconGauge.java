/*
 * Implements FlagProvider rather than GaugeSpec, so it has no getValue. It allows no ids and
 * accepts only ChartTypeOptionH sources. Hint and description come from TextHelper, and
 * lookupCount adds one to the value that ShiftLightWidget.parseEnabledFlag reads from the array
 * name. SvgGauge follows the same pattern.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionH;
import app.display.FlagProvider;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.TextHelper;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftLightWidget;

import java.util.ArrayList;

public class IconGauge extends WidgetConfig implements FlagProvider {

    public IconGauge() {
        // Uses six leading arguments and passes true, the same shape SvgGauge uses, then two
        // trailing ids.
        super(35, 40, 40, 40, 2, true,
                2132148266,
                2132148273);
    }

    @Override
    public int getSpacing() {
        return 2131891908;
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
        return 2131230903;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131891906;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131230903;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returns a new empty list on each call, so a caller that loops over it does nothing.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean matches(ItemCollection source) {
        // Returns false for null, and true only for ChartTypeOptionH or a subclass.
        return source != null && (source instanceof ChartTypeOptionH);
    }

    @Override
    public int lookupCount(String arrayName, int mode) {
        return ShiftLightWidget.parseEnabledFlag(arrayName) + 1;
    }

    protected IconGauge(Parcel in) {
        super(in);
    }

    /**
     * Android uses this CREATOR to rebuild the gauge through the Parcel constructor.
     */
    public static final Parcelable.Creator<IconGauge> CREATOR = new Parcelable.Creator<IconGauge>() {
        @Override
        public IconGauge createFromParcel(Parcel in) {
            return new IconGauge(in);
        }

        @Override
        public IconGauge[] newArray(int size) {
            return new IconGauge[size];
        }
    };

}
