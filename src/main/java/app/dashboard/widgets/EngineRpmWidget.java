/*
 * Configures an analog gauge widget with allowed ids 46, 2 and 3 that matches only
 * ScreenTypeOptionD collections. Beyond the base preference keys it offers widgetpref_engineindex
 * and widgetpref_useproprpm, added only when ButtonCodes.isHoldCode is false for the widget flags.
 * The label pair, hint, description, gravity, spacing, scaling and needle image lookup match
 * BoostWidget exactly; constructor values, ids, icon, preference keys and matched type differ.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import app.filter.ScreenTypeOptionD;
import app.input.ConfigurableItem;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import de.brilevel.simdashboard.widget.OptionLoader;

import java.util.ArrayList;
import java.util.List;

public class EngineRpmWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<EngineRpmWidget> CREATOR = new Parcelable.Creator<EngineRpmWidget>() {
        @Override
        public EngineRpmWidget createFromParcel(Parcel source) {
            return new EngineRpmWidget(source);
        }

        @Override
        public EngineRpmWidget[] newArray(int size) {
            return new EngineRpmWidget[size];
        }
    };

    public EngineRpmWidget() {
        super(396, 4, 40, 18, false, 2132148346, 2132148364, 2132148369);
    }

    protected EngineRpmWidget(Parcel in) {
        super(in);
    }

    @Override
    public ArrayList buildPreferenceKeys(int widgetFlags) {
        // Base keys come first and the two extra keys go at the end; when isHoldCode(widgetFlags)
        // is true the base list is returned with nothing added.
        ArrayList keys = super.buildPreferenceKeys(widgetFlags);
        if (!ButtonCodes.isHoldCode(widgetFlags)) {
            keys.add("widgetpref_engineindex");
            keys.add("widgetpref_useproprpm");
        }
        return keys;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        ids.add(46);
        ids.add(2);
        ids.add(3);
        return ids;
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseGauge.unitScale(objdetails);
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ScreenTypeOptionD;
    }

    @Override
    public Pair getLabelPair(Context context, int widgetFlags) {
        // A raw Pair of help URL and caption string, so callers must cast each element before use.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int widgetFlags) {
        return context.getString(2131887194);
    }

    @Override
    public List getImageNames(String codeDetails) {
        // getImageNames and isValid both hand codeDetails to OptionLoader, so both should be given
        // the same details string for their answers to describe the same gauge.
        return OptionLoader.getNeedleImageList(codeDetails);
    }

    @Override
    public boolean isValid(String codeDetails) {
        return OptionLoader.hasCustomNeedleImages(codeDetails);
    }

    @Override
    public String getDescription(Context context, int widgetFlags) {
        return context.getString(2131887186);
    }

    @Override
    public int getIconRes(int widgetFlags) {
        return 2131892182;
    }

    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
