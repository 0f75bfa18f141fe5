/*
 * Defines a widget type that implements FlagProvider but reports zero flags. It offers a
 * three-entry option list and two allowed ids. It has no value parser, and matching accepts
 * ChartTypeOptionG configs. The constructor gives the base one resource id and a true flag.
 * Instances are restored from a Parcel through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ChartTypeOptionG;
import app.display.FlagProvider;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

public class TemperatureGaugeTile extends WidgetConfig implements FlagProvider {

    public TemperatureGaugeTile() {
        super(10, 40, 40, 40, true, 2132148466);
    }

    protected TemperatureGaugeTile(final Parcel in) {
        super(in);
    }

    @Override
    public int getFlags() {
        // Returns 0 always; no flag state is kept.
        return 0;
    }

    @Override
    public List getOptions() {
        // Built anew on each call, in insertion order 61, 62, 82.
        ArrayList<Integer> optionIds = new ArrayList<>();
        optionIds.add(61);
        optionIds.add(62);
        optionIds.add(82);
        return optionIds;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only ChartTypeOptionG instances match; null gives false.
        return (config != null && config instanceof ChartTypeOptionG);
    }

    @Override
    public int getSpacing() {
        return 2131891921;
    }

    @Override
    public int getGravity() {
        return 2131230897;
    }

    @Override
    public int getIconRes(int which) {
        // which is not read, so the icon never varies.
        return 2131891920;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A fresh list on each call, in the order 2 then 3.
        ids.add(2);
        ids.add(3);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TemperatureGaugeTile> CREATOR = new Parcelable.Creator<TemperatureGaugeTile>() {
        @Override
        public TemperatureGaugeTile createFromParcel(Parcel source) {
            return new TemperatureGaugeTile(source);
        }

        @Override
        public TemperatureGaugeTile[] newArray(int size) {
            return new TemperatureGaugeTile[size];
        }
    };
}
