/*
 * Configures a locked widget type with two resources that also implements ConfigurableItem,
 * supplying a label pair, hint and description from string resources. Image names and validity
 * both come from NeedleGaugeView for the same widget class string, and the float value comes from
 * BaseGauge.unitScale. Only id 7 is allowed, and only ListTypeOptionC collections match.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ListTypeOptionC;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class OverlayWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<OverlayWidget> CREATOR = new Parcelable.Creator<OverlayWidget>() {
        @Override
        public OverlayWidget createFromParcel(Parcel in) {
            return new OverlayWidget(in);
        }

        @Override
        public OverlayWidget[] newArray(int size) {
            return new OverlayWidget[size];
        }
    };

    public OverlayWidget() {
        super(233, 2, 40, 10, false, 2132148310, 2132148301);
        // The locked state is set only in this constructor; the Parcel constructor does not call
        // setLocked.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public Pair getLabelPair(Context context, int widgetId) {
        // widgetId is not used, so every id gets the same pair: the
        // DashboardUtils.getCustomGaugeHelpUrl value and one string resource.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));

    }

    @Override
    public String getHint(Context context, int widgetId) {
        // Hint and description ignore widgetId and always resolve the same string resources.
        return context.getString(2131887195);
    }

    @Override
    public String getDescription(Context context, int widgetId) {
        return context.getString(2131887186);
    }

    protected OverlayWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892246;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String widgetClass) {
        return BaseGauge.unitScale(widgetClass);
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public List getImageNames(String widgetClass) {
        // The image list and the isValid check below both ask NeedleGaugeView about the same class
        // string.
        return NeedleGaugeView.getImageNames(widgetClass);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list is built on each call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(7);
        return ids;
    }

    @Override
    public boolean isValid(String widgetClass) {
        // True or false comes only from NeedleGaugeView.hasImages; this instance adds no state of
        // its own.
        return NeedleGaugeView.hasImages(widgetClass);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ListTypeOptionC;
    }
}
