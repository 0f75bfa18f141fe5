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
 * Matches FillTypeInfoCapacityItem almost everywhere. Keep both in mind when changing either.
 */
public class FillTypeInfoAmountItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<FillTypeInfoAmountItem> CREATOR = new Parcelable.Creator<FillTypeInfoAmountItem>() {
        @Override
        public FillTypeInfoAmountItem createFromParcel(Parcel source) {
            return new FillTypeInfoAmountItem(source);
        }

        @Override
        public FillTypeInfoAmountItem[] newArray(int size) {
            return new FillTypeInfoAmountItem[size];
        }
    };

    /**
     * Identical to FillTypeInfoCapacityItem's arguments except the first value, 382 against 383, and the
     * second resource id.
     */
    public FillTypeInfoAmountItem() {
        super(
                382,
                2, 40, 8, false,
                2132148343,
                2132148443,
                2132148492,
                2132148487,
                2132148510,
                2132148248);
    }

    protected FillTypeInfoAmountItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891546;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // Allows only type 264, where FillTypeInfoCapacityItem allows 265. A new list is built per call.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(264);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Same collection class as FillTypeInfoCapacityItem. A null collection never matches.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionH;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892040;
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
        return 2131886734;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The index is ignored. Each call pairs the filter-data help URL with one label string, the
     * same pair FillTypeInfoCapacityItem returns.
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
     * Hint and description use the same strings as FillTypeInfoCapacityItem, for every index.
     */
    @Override
    public String getDescription(Context context, int index) {
        return context.getString(2131887237);
    }
}
