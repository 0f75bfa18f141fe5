/*
 * Builds its label pair, hint and description from the Context at call time, so they follow
 * whatever resources that Context resolves. The label pair joins a help URL from DashboardUtils
 * with a localized string. The remaining getters return constants or forward text to
 * BaseWidgetView, and the Parcel constructor and CREATOR give Android a way to rebuild an
 * instance.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;
import app.filter.MeterTypeOptionH;
import app.input.GaugeSpec;
import app.util.DashboardUtils;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

/**
 * Configuration that matches only MeterTypeOptionH sources and lists type 263. FillTypeInfoGauge uses
 * the same label pair, hint and description resources.
 */
public class CompassGauge2 extends WidgetConfig implements GaugeSpec {

    /**
     * Passes four trailing ids; the first and third are the same as FillTypeInfoGauge's.
     */
    public CompassGauge2() {
        super(381, 2, 40, 8, false,
                2132148343,
                2132148443,
                2132148492,
                2132148248);
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public Pair getLabelPair(Context context, int mode) {
        return new Pair(DashboardUtils.getFilterDataHelpUrl(context), context.getString(2131890435));
    }

    @Override
    public String getHint(Context context, int mode) {
        return context.getString(2131887231);
    }

    @Override
    public String getDescription(Context context, int mode) {
        return context.getString(2131887237);
    }

    @Override
    public int getIconRes(int mode) {
        return 2131892042;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131890313;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(263);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        return source != null && (source instanceof MeterTypeOptionH);
    }

    /**
     * All restoring happens in WidgetConfig.
     */
    protected CompassGauge2(Parcel in) {
        super(in);
    }

    /**
     * Android finds the CREATOR field by name to rebuild this parcelable type.
     */
    public static final Parcelable.Creator<CompassGauge2> CREATOR = new Parcelable.Creator<CompassGauge2>() {
        @Override
        public CompassGauge2 createFromParcel(Parcel in) {
            return new CompassGauge2(in);
        }

        @Override
        public CompassGauge2[] newArray(int size) {
            return new CompassGauge2[size];
        }
    };

}
