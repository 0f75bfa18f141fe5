/*
 * Configures an analog-style gauge widget with one allowed id (4) that matches only
 * ItemTypeOptionC collections, with a fixed hint and description and a label pair of help link
 * plus caption. Needle images are named by OptionLoader from the details string, and isValid asks
 * OptionLoader whether that same string has custom needle images. EngineRpmWidget returns the same
 * label pair, hint, description, gravity, spacing and scaling as this class; the two differ in
 * constructor values, ids, icon, preference keys and matched collection type.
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
import de.brilevel.simdashboard.widget.OptionLoader;

import java.util.ArrayList;
import java.util.List;

public class BoostWidget extends WidgetConfig implements GaugeSpec, ConfigurableItem {

    public static final Parcelable.Creator<BoostWidget> CREATOR = new Parcelable.Creator<BoostWidget>() {
        @Override
        public BoostWidget createFromParcel(Parcel source) {
            return new BoostWidget(source);
        }

        @Override
        public BoostWidget[] newArray(int size) {
            return new BoostWidget[size];
        }
    };

    public BoostWidget() {
        super(395, 4, 40, 18, false, 2132148364, 2132148370);
    }

    /**
     * The class declares no fields of its own, so everything restored from the Parcel is read by
     * WidgetConfig.
     */
    protected BoostWidget(Parcel in) {
        super(in);
    }

    @Override
    public Pair getLabelPair(Context context, int widgetFlags) {
        // The first element is the help URL from DashboardUtils and the second a string resource;
        // the Pair is a raw type, so callers must cast both elements.
        return new Pair(DashboardUtils.getAnalogGaugeHelpUrl(context), context.getString(2131890209));
    }

    @Override
    public String getHint(Context context, int cardflag) {
        return context.getString(2131887194);
    }

    @Override
    public List getImageNames(String codeDetails) {
        // The list OptionLoader builds from codeDetails is returned as is, with nothing added or
        // removed here.
        return OptionLoader.getNeedleImageList(codeDetails);
    }

    @Override
    public boolean isValid(String codeDetails) {
        return OptionLoader.hasCustomNeedleImages(codeDetails);
    }

    @Override
    public String getDescription(Context context, int cardflag) {
        return context.getString(2131887186);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new single-element list is built on every call.
        ids.add(4);
        return ids;
    }

    @Override
    public int getIconRes(int cardflag) {
        return 2131892213;
    }

    @Override
    public int getGravity() {
        return 2131230994;
    }

    @Override
    public float getValue(String objdetails) {
        return BaseGauge.unitScale(objdetails);
    }

    @Override
    public int getSpacing() {
        return 2131891521;
    }

    @Override
    public boolean matches(ItemCollection target) {
        return target instanceof ItemTypeOptionC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
