/*
 * Configures a needle gauge widget with one allowed id (27) that matches only ListTypeOptionB
 * collections. New instances are locked by the constructor; the Parcel constructor does not call
 * setLocked, so a restored widget carries whatever locked state WidgetConfig reads back. Its label
 * pair joins the custom-gauge help link from DashboardUtils with the caption the analog gauges
 * use, and needle image names and validity come from NeedleGaugeView, not OptionLoader.
 * Description and scaling match BoostWidget and EngineRpmWidget, while hint, gravity and spacing
 * differ.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ListTypeOptionB;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.NeedleGaugeView;

import java.util.ArrayList;
import java.util.List;

public class OilPressureNeedleWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<OilPressureNeedleWidget> CREATOR = new Parcelable.Creator<OilPressureNeedleWidget>() {
        @Override
        public OilPressureNeedleWidget createFromParcel(Parcel source) {
            return new OilPressureNeedleWidget(source);
        }

        @Override
        public OilPressureNeedleWidget[] newArray(int size) {
            return new OilPressureNeedleWidget[size];
        }
    };

    public OilPressureNeedleWidget() {
        super(231, 2, 40, 10, false, 2132148306, 2132148301);

        // Set after super, so the base constructor cannot overwrite it; only freshly built widgets
        // start locked.
        setLocked(true);
    }

    protected OilPressureNeedleWidget (Parcel in) {
        super(in);
    }

    @Override
    public Pair getLabelPair(Context context, int widgetFlags) {
        // Unlike BoostWidget and EngineRpmWidget, the URL here comes from getCustomGaugeHelpUrl,
        // while the caption resource stays the same.
        return new Pair(DashboardUtils.getCustomGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int cardflag) {
        return context.getString(2131887195);
    }

    @Override
    public List getImageNames(String codeDetails) {
        // The list NeedleGaugeView derives from codeDetails is passed straight through; isValid
        // asks NeedleGaugeView.hasImages about the same string.
        return NeedleGaugeView.getImageNames(codeDetails);
    }

    @Override
    public boolean isValid(String codeDetails) {
        return NeedleGaugeView.hasImages(codeDetails);
    }

    @Override
    public String getDescription(Context context, int cardflag) {
        return context.getString(2131887186);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(27);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892139;
    }

    @Override
    public int getGravity() {
        return 2131230996;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseGauge.unitScale(objdetails);
    }

    @Override
    public int getSpacing() {
        return 2131891520;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ListTypeOptionB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
