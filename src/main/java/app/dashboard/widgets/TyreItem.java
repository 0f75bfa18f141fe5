/*
 * A gauge widget configuration with fixed defaults, restorable from a Parcel via CREATOR. It
 * offers options 30 and 29, allows id 26, matches ListTypeOptionB collections and takes its value
 * from BaseGauge.unitScale. RpmItem2 shares all of these and its icon. The two differ only in
 * constructor arguments, spacing and gravity.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;
import app.filter.ListTypeOptionB;
import app.input.GaugeSpec;

public class TyreItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<TyreItem> CREATOR = new Parcelable.Creator<TyreItem>() {
        @Override
        public TyreItem createFromParcel(Parcel source) {
            // Restoration runs through the Parcel constructor, so the saved state is read by
            // WidgetConfig.
            return new TyreItem(source);
        }

        @Override
        public TyreItem[] newArray(int size) {
            return new TyreItem[size];
        }
    };

    public TyreItem() {
        super(118, 2, 40, 10, false, 2132148422, 2132148508);
    }

    protected TyreItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891537;
    }

    @Override
    public List getOptions() {
        // Options are 30 then 29, built fresh per call, in the same order as RpmItem2.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(30);
        ret.add(29);
        return ret;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list holding only 26 is returned each time.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(26);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // This is the same check as RpmItem2, so both are offered for the same collections. Null
        // never matches.
        return itemCollection != null && itemCollection instanceof ListTypeOptionB;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892142;
    }

    @Override
    public float getValue(String config) {
        return BaseGauge.unitScale(config);
    }

    @Override
    public int getGravity() {
        return 2131231301;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
