/*
 * Defines a needle-gauge widget type whose image options and validity both come from
 * NeedleGaugeView, keyed by the same type string. A type therefore passes isValid only where
 * NeedleGaugeView reports images for it. The label, hint and description are fetched from the
 * given Context at call time, and the help link comes from DashboardUtils.getCustomGaugeHelpUrl. A
 * newly built instance is locked, while one rebuilt from a Parcel gets no setLocked call here.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;
import app.filter.MeterTypeOptionI;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

/**
 * Custom gauge item offered only for MeterTypeOptionI. Its options are needle image names
 * looked up by type.
 */
public class AirPressureNeedleWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    /* Constructors */
    public AirPressureNeedleWidget() {
        super(235, 2, 40, 10, false,
                2132148302, 2132148301);
        // setLocked can only run after super(...), since Java requires the superclass constructor
        // to come first. The Parcel constructor below does not call it.
        setLocked(true);
    }
    /* Constructors */

    /* Overridden functions */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public Pair<String, String> getLabelPair(Context context, int flags) {
        // Builds a new Pair on each call. The label string is looked up through the passed
        // Context, so it follows that context's resource configuration.
        return new Pair<>(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int flags) {
        return context.getString(2131887195);
    }

    @Override
    public String getDescription(Context context, int flags) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int flags) {
        return 2131891890;
    }

    @Override
    public float getValue(String text) {
        return BaseGauge.unitScale(text);
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public List<String> getImageNames(String type) {
        return NeedleGaugeView.getImageNames(type);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(77);
        return ret;
    }

    @Override
    public boolean isValid(String type) {
        // Asks NeedleGaugeView, the same class getImageNames reads from, so both answers are keyed
        // by one type string.
        return NeedleGaugeView.hasImages(type);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && (collection instanceof MeterTypeOptionI);
    }

    public static final Parcelable.Creator<AirPressureNeedleWidget> CREATOR = new Parcelable.Creator<AirPressureNeedleWidget>() {
        @Override
        public AirPressureNeedleWidget createFromParcel(Parcel in) {
            return new AirPressureNeedleWidget(in);
        }

        @Override
        public AirPressureNeedleWidget[] newArray(int size) {
            return new AirPressureNeedleWidget[size];
        }
    };

    protected AirPressureNeedleWidget(Parcel in) {
        super(in);
    }
    /* Overridden functions */
}
