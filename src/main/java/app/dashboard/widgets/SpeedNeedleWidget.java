/*
 * Configures a locked widget type for ItemTypeOptionC collections and the single id 4. As a
 * ConfigurableItem it also supplies help, hint and description text and checks setting strings for
 * needle images. getLabelPair pairs a help URL from DashboardUtils with a string resource. isValid
 * and getImageNames both pass the same setting string to NeedleGaugeView, and values are scaled
 * through BaseGauge.unitScale.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ItemTypeOptionC;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class SpeedNeedleWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<SpeedNeedleWidget> CREATOR = new Parcelable.Creator<SpeedNeedleWidget>() {
        @Override
        public SpeedNeedleWidget createFromParcel(Parcel source) {
            return new SpeedNeedleWidget(source);
        }

        @Override
        public SpeedNeedleWidget[] newArray(int size) {
            return new SpeedNeedleWidget[size];
        }
    };

    public SpeedNeedleWidget() {
        super(227,
                2,
                40,
                10,
                false,
                2132148309,
                2132148301);
        // This runs after super. Each instance built with this constructor is locked, a state the
        // parcel constructor leaves to WidgetConfig.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131892213;
    }

    /**
     * Builds a new raw Pair on each call, with the help URL first and a string resource looked up
     * through ctx second. The item id is not used.
     */
    @Override
    public Pair getLabelPair(Context ctx, int itemId) {
        return new Pair<>(DashboardUtils.getCustomGaugeHelpUrl(ctx), ctx.getString(2131890209));
    }

    /**
     * The hint and description ignore itemId and return the same text for every item.
     */
    @Override
    public String getHint(Context ctx, int itemId) {
        return ctx.getString(2131887195);
    }

    @Override
    public String getDescription(Context ctx, int itemId) {
        return ctx.getString(2131887186);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof ItemTypeOptionC;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(4);
        return ids;
    }

    /**
     * Validity is decided entirely by NeedleGaugeView.hasImages on the raw value.
     */
    @Override
    public boolean isValid(String value) {
        return NeedleGaugeView.hasImages(value);
    }

    @Override
    public List<String> getImageNames(String value) {
        return NeedleGaugeView.getImageNames(value);
    }

    protected SpeedNeedleWidget(Parcel in) {
        super(in);
    }

}
