/*
 * Configures a widget type for ListTypeOptionD collections and the single id 28, following
 * SpeedNeedleWidget's ConfigurableItem pattern with different helpers. The help pair takes its URL
 * from DashboardUtils.getAnalogGaugeHelpUrl, and the image checks go through OptionLoader rather
 * than NeedleGaugeView. Unlike SpeedNeedleWidget, its constructor does not lock the instance, and
 * it passes 4 rather than 2 as the second argument.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ListTypeOptionD;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

import java.util.ArrayList;
import java.util.List;

public class TyreTempWidget3 extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<TyreTempWidget3> CREATOR = new Parcelable.Creator<TyreTempWidget3>() {
        @Override
        public TyreTempWidget3 createFromParcel(Parcel source) {
            return new TyreTempWidget3(source);
        }

        @Override
        public TyreTempWidget3[] newArray(int size) {
            return new TyreTempWidget3[size];
        }
    };

    /**
     * The constructor only forwards constants and sets no state afterwards, so lock, selection and
     * enabled states stay as WidgetConfig's constructor leaves them.
     */
    public TyreTempWidget3() {
        super(397,
                4,
                40,
                18,
                false,
                2132148364,
                2132148373);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892262;
    }

    /**
     * Builds a fresh raw Pair on each call, with the URL first and the label string second. itemId
     * is not used.
     */
    @Override
    public Pair getLabelPair(Context ctx, int itemId) {
        return new Pair<>(DashboardUtils.getAnalogGaugeHelpUrl(ctx), ctx.getString(2131890209));
    }

    /**
     * The hint and description are the same for every item. The description uses the same string
     * id as SpeedNeedleWidget.
     */
    @Override
    public String getHint(Context ctx, int itemId) {
        return ctx.getString(2131887194);
    }

    @Override
    public String getDescription(Context ctx, int itemId) {
        return ctx.getString(2131887186);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scales through BaseGauge.unitScale, the same helper SpeedNeedleWidget uses.
     */
    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ListTypeOptionD;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(28);
        return ids;
    }

    /**
     * isValid and getImageNames both read the setting string through OptionLoader. A string
     * accepted here is therefore checked by the same class that lists its images.
     */
    @Override
    public boolean isValid(String value) {
        return OptionLoader.hasCustomNeedleImages(value);
    }

    @Override
    public List<String> getImageNames(String value) {
        return OptionLoader.getNeedleImageList(value);
    }

    protected TyreTempWidget3(Parcel in) {
        super(in);
    }

}
