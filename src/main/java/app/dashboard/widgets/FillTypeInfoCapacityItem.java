package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.MeterTypeOptionH;
import app.input.GaugeSpec;
import app.util.DashboardUtils;

/**
 * Matches FillTypeInfoAmountItem almost everywhere. Keep both in mind when changing either.
 */
public class FillTypeInfoCapacityItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<FillTypeInfoCapacityItem> CREATOR = new Parcelable.Creator<FillTypeInfoCapacityItem>() {
        @Override
        public FillTypeInfoCapacityItem createFromParcel(Parcel source) {
            return new FillTypeInfoCapacityItem(source);
        }

        @Override
        public FillTypeInfoCapacityItem[] newArray(int size) {
            return new FillTypeInfoCapacityItem[size];
        }
    };

    public FillTypeInfoCapacityItem() {
        // Identical to FillTypeInfoAmountItem's arguments except the first value, 383 against 382, and the
        // second resource id.
        super(
                383,
                2, 40, 8, false,
                2132148343,
                2132148441,
                2132148492,
                2132148487,
                2132148510,
                2132148248);
    }

    protected FillTypeInfoCapacityItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Allows only type 265, where FillTypeInfoAmountItem allows 264.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(265);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Same collection class as FillTypeInfoAmountItem. A null collection never matches.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionH;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892041;
    }

    @Override
    public float getValue(String config) {
        return BaseWidgetView.parseAspectRatio(config);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 2131890311;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The index is ignored. Each call returns a new Pair identical to FillTypeInfoAmountItem's.
     */
    @Override
    public Pair getLabelPair(Context context, int index) {
        return new Pair(DashboardUtils.getFilterDataHelpUrl(context), context.getString(2131890435));
    }

    @Override
    public String getHint(Context context, int index) {
        return context.getString(2131887231);
    }

    /**
     * Hint and description are shared with FillTypeInfoAmountItem and do not vary by index.
     */
    @Override
    public String getDescription(Context context, int index) {
        return context.getString(2131887237);
    }
}
