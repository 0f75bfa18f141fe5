/*
 * Describes a widget that is also a ConfigurableItem. Besides the GaugeSpec constants, it supplies
 * a description, a hint and a help-link label for configuration, and it validates entered data
 * through NeedleGaugeView. New instances are locked right after the superclass constructor runs.
 * Instances rebuilt from a Parcel get only what super(in) restores.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import androidx.core.util.Pair;

import app.filter.ListTypeOptionD;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class HelpWidgetModel extends WidgetConfig implements GaugeSpec, ConfigurableItem {
    public HelpWidgetModel() {
        super(229, 2, 40, 10, false, 2132148312, 2132148301);
        // This call must follow super(...), because Java runs no instance method before the
        // superclass constructor; the Parcel constructor below does not call it.
        setLocked(true);
    }

    protected HelpWidgetModel(Parcel in) {
        super(in);
    }

    public static final Creator<HelpWidgetModel> CREATOR = new Creator<HelpWidgetModel>() {
        @Override
        public HelpWidgetModel createFromParcel(Parcel in) {
            return new HelpWidgetModel(in);
        }

        @Override
        public HelpWidgetModel[] newArray(int size) {
            return new HelpWidgetModel[size];
        }
    };

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public boolean matches(ItemCollection filter) {
        return filter != null && filter instanceof ListTypeOptionD;
    }

    @Override
    public float getValue(String value) {
        return BaseGauge.unitScale(value);
    }

    @Override
    public int getIconRes(int value) {
        return 2131892261;
    }

    @Override
    public List getImageNames(String value) {
        // Image-name lookup for the string is delegated entirely to NeedleGaugeView.
        return NeedleGaugeView.getImageNames(value);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList result = new ArrayList();
        result.add(28);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription(Context baseContext, int position) {
        // position is ignored, so every position gets the same localized string.
        return baseContext.getString(2131887195);
    }

    @Override
    public String getHint(Context baseContext, int position) {
        return baseContext.getString(2131887186);
    }

    @Override
    public boolean isValid(String data) {
        // Validity is whatever NeedleGaugeView.hasImages reports for data; this class adds no
        // check of its own.
        return NeedleGaugeView.hasImages(data);
    }

    @Override
    public Pair getLabelPair(Context baseContext, int position) {
        // The first element is the help URL from DashboardUtils and the second a localized label;
        // both are looked up again on each call.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(baseContext), baseContext.getString(2131890209));
    }
}
