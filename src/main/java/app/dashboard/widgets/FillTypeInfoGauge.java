/*
 * Shares its label pair, hint, description and MeterTypeOptionH source test with CompassGauge2. It
 * differs from CompassGauge2 in its constructor arguments, spacing, icon, gravity and allowed id
 * (266 instead of 263). Because the text resources are duplicated rather than shared, editing them
 * in only one class makes the two drift apart.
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

public class FillTypeInfoGauge extends WidgetConfig implements GaugeSpec {

    public FillTypeInfoGauge() {
        // Passes 12 where CompassGauge2 passes 8. Of the four trailing ids, only the first and
        // third match CompassGauge2's.
        super(384, 2, 40, 12, false,
                2132148343,
                2132148342,
                2132148492,
                2132148235);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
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
        return 2131892043;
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
        return 2131886761;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Lists 266, where CompassGauge2 lists 263 for the same source type.
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(266);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        // False for null; true for MeterTypeOptionH or a subclass.
        return source != null && (source instanceof MeterTypeOptionH);
    }

    /**
     * Leaves all restoring to WidgetConfig.
     */
    protected FillTypeInfoGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by its exact name.
     */
    public static final Parcelable.Creator<FillTypeInfoGauge> CREATOR = new Parcelable.Creator<FillTypeInfoGauge>() {
        @Override
        public FillTypeInfoGauge createFromParcel(Parcel in) {
            return new FillTypeInfoGauge(in);
        }

        @Override
        public FillTypeInfoGauge[] newArray(int size) {
            return new FillTypeInfoGauge[size];
        }
    };

}
