/*
 * Configures a locked widget type with two resources that also implements ConfigurableItem, so it
 * supplies a label pair, a hint and a description from string resources. NeedleGaugeView answers
 * both the image name list and the validity check for a widget class string, and
 * BaseGauge.unitScale supplies the float value. Id 301 is the only allowed id, and only
 * ItemTypeOptionC collections match.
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

public class VerticalSpeedNeedleWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    public static final Parcelable.Creator<VerticalSpeedNeedleWidget> CREATOR = new Parcelable.Creator<VerticalSpeedNeedleWidget>() {
        @Override
        public VerticalSpeedNeedleWidget createFromParcel(Parcel in) {
            return new VerticalSpeedNeedleWidget(in);
        }

        @Override
        public VerticalSpeedNeedleWidget[] newArray(int size) {
            return new VerticalSpeedNeedleWidget[size];
        }
    };

    public VerticalSpeedNeedleWidget() {
        super(426, 2, 40, 10,
                false, 2132148311, 2132148301);
        // Only this constructor sets the locked state; the Parcel constructor below does not call
        // setLocked.
        setLocked(true);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public Pair getLabelPair(Context context, int widgetId) {
        // widgetId plays no part. The pair is always the DashboardUtils.getCustomGaugeHelpUrl
        // value and the same string resource.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));

    }

    @Override
    public String getHint(Context context, int widgetId) {
        // Every id resolves the same hint resource; getDescription below works the same way with
        // its own resource.
        return context.getString(2131887195);
    }

    @Override
    public String getDescription(Context context, int widgetId) {
        return context.getString(2131887186);
    }

    protected VerticalSpeedNeedleWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getIconRes(int widgetId) {
        return 2131892258;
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
        // The image list and the isValid answer come from NeedleGaugeView for the same class
        // string, so the two stay consistent.
        return NeedleGaugeView.getImageNames(widgetClass);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new single-element list on each call.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(301);
        return ids;
    }

    @Override
    public boolean isValid(String widgetClass) {
        // The result depends only on NeedleGaugeView.hasImages; no instance state is consulted.
        return NeedleGaugeView.hasImages(widgetClass);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; otherwise the collection must be an ItemTypeOptionC.
        return collection != null && collection instanceof ItemTypeOptionC;
    }
}
