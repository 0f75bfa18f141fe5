/*
 * Defines a configurable gauge widget type for ScreenTypeOptionB collections whose image options
 * come from OptionLoader rather than NeedleGaugeView. getImageNames and isValid both delegate to
 * OptionLoader with the same type string. Labels are read from the passed Context, and the help
 * link uses DashboardUtils.getAnalogGaugeHelpUrl. Unlike the two locked needle widgets, its
 * constructor does not call setLocked.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;
import app.filter.ScreenTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

public class DigitalReadoutWidget2 extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    /* Constructors */
    public DigitalReadoutWidget2() {
        super(398, 4, 40, 18, false, 2132148364, 2132148368);
    }
    /* Constructors */

    /* Overridden functions */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public Pair<String, String> getLabelPair(Context context, int flags) {
        // The first element is the analog-gauge help URL and the second is the label string;
        // consumers read the pair by position.
        return new Pair<>(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int flags) {
        return context.getString(2131887194);
    }

    @Override
    public String getDescription(Context context, int flags) {
        // Shares its description string with the needle widgets; only the hint string differs.
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int flags) {
        return 2131892225;
    }

    @Override
    public float getValue(String text) {
        return BaseGauge.unitScale(text);
    }

    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public List<String> getImageNames(String type) {
        // Lists needle images through OptionLoader. isValid consults the same class with the same
        // type, so both answers share one source.
        return OptionLoader.getNeedleImageList(type);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(31);
        return ret;
    }

    @Override
    public boolean isValid(String type) {
        // True only when OptionLoader reports custom needle images for this type.
        return OptionLoader.hasCustomNeedleImages(type);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts only ScreenTypeOptionB; null gives false.
        return collection != null && (collection instanceof ScreenTypeOptionB);
    }

    public static final Parcelable.Creator<DigitalReadoutWidget2> CREATOR = new Parcelable.Creator<DigitalReadoutWidget2>() {
        @Override
        public DigitalReadoutWidget2 createFromParcel(Parcel in) {
            return new DigitalReadoutWidget2(in);
        }

        @Override
        public DigitalReadoutWidget2[] newArray(int size) {
            return new DigitalReadoutWidget2[size];
        }
    };

    protected DigitalReadoutWidget2(Parcel in) {
        super(in);
    }
    /* Overridden functions */
}
