/*
 * Describes an indicator-light widget that gives GaugeSpec answers and also builds a description,
 * hint and help-label pair from the passed Context. Allowed ids come from WidgetValueHelper rather
 * than a fixed list. The options list is always empty, and scale parsing is delegated to
 * LightIconWidget.fontScale. Construction and Parcel restore go through WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import androidx.core.util.Pair;

import app.filter.MeterTypeOptionM;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.LightIconWidget;
import de.brilevel.simdashboard.widget.WidgetValueHelper;

import java.util.ArrayList;

public class IndicatorLightWidgetModel extends WidgetConfig implements GaugeSpec {
    public IndicatorLightWidgetModel() {
        super(324, 1, 40, 4, false, 2132148481, 2132148482, 2132148313, 2132148396, 2132148322, 2132148421, 2132148461, 2132148232);
    }

    protected IndicatorLightWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<IndicatorLightWidgetModel> CREATOR = new Creator<IndicatorLightWidgetModel>() {
        @Override
        public IndicatorLightWidgetModel createFromParcel(Parcel in) {
            return new IndicatorLightWidgetModel(in);
        }

        @Override
        public IndicatorLightWidgetModel[] newArray(int size) {
            return new IndicatorLightWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131230995;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof MeterTypeOptionM;
    }

    @Override
    public float getValue(String value) {
        return LightIconWidget.fontScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131891972;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returns the helper's list directly; this method makes no copy of its own.
        return WidgetValueHelper.getSupportedIds();
    }

    @Override
    public int getSpacing() {
        return 2131892249;
    }

    @Override
    public ArrayList getOptions() {
        // Returns a new empty list on each call, so no options are offered and a caller may add to
        // it without affecting later calls.
        return new ArrayList();
    }

    @Override
    public Pair getLabelPair(Context baseContext, int position) {
        // The page path is fixed here and turned into a full URL by DashboardUtils.buildHelpUrl
        // with the context. The label uses the same string constant as HelpWidgetModel.
        return new Pair(DashboardUtils.buildHelpUrl(baseContext, "SIM_Dashboard_App/Design_Editor/How_to_create_a_custom_Indicator_Light"), baseContext.getString(2131890209));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription(Context baseContext, int position) {
        // position is ignored, so every position gets the same description.
        return baseContext.getString(2131887197);
    }

    @Override
    public String getHint(Context baseContext, int position) {
        // position is ignored, and the hint is the same string constant HelpWidgetModel returns.
        return baseContext.getString(2131887186);
    }
}
