/*
 * A gauge widget configuration with fixed defaults, also restorable from a Parcel via CREATOR. It
 * allows id 26, matches ListTypeOptionB collections and offers the options 30 and 29.
 * BaseGauge.unitScale supplies the value for a config string. TyreItem returns the same ids,
 * options, match rule, icon and value source, and differs only in its constructor arguments,
 * spacing and gravity.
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

public class RpmItem2 extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<RpmItem2> CREATOR = new Parcelable.Creator<RpmItem2>() {
        @Override
        public RpmItem2 createFromParcel(Parcel source) {
            // Parcel restoration bypasses the default constructor arguments and defers to
            // WidgetConfig.
            return new RpmItem2(source);
        }

        @Override
        public RpmItem2[] newArray(int size) {
            return new RpmItem2[size];
        }
    };

    public RpmItem2() {
        super(87, 2, 40, 10, false, 2132148402, 2132148403);
    }

    protected RpmItem2(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891530;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(26);
        // Each call returns a new list that holds only 26.
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        return itemCollection != null && itemCollection instanceof ListTypeOptionB;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892142;
    }

    @Override
    public List getOptions() {
        // Options come back as 30 then 29, in that order, freshly built per call.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(30);
        ret.add(29);
        return ret;
    }

    @Override
    public float getValue(String config) {
        // The value is delegated wholly to BaseGauge.unitScale, the same call that TyreItem makes.
        return BaseGauge.unitScale(config);
    }

    @Override
    public int getGravity() {
        return 2131231244;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
