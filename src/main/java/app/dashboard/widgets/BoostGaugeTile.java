/*
 * Gives the WidgetConfig base a fixed widget definition with two resource ids, a five-entry option
 * list and one allowed id. Turning a data string into a float is left to BaseGauge.unitScale.
 * Config matching is by type alone. Saved instances come back from a Parcel through CREATOR into
 * the protected constructor, which defers fully to the base.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class BoostGaugeTile extends WidgetConfig implements GaugeSpec {

    public BoostGaugeTile() {
        super(119, 2, 40, 10, false, 2132148422, 2132148508);
    }

    protected BoostGaugeTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891537;
    }

    @Override
    public int getGravity() {
        return 2131231305;
    }

    @Override
    public List getOptions() {
        // Built anew on each call, so callers may change it. Entries keep insertion order, 30, 29,
        // 51, 69, 81, so index 0 is always 30.
        ArrayList<Integer> optionIds = new ArrayList<>();
        optionIds.add(30);
        optionIds.add(29);
        optionIds.add(51);
        optionIds.add(69);
        optionIds.add(81);
        return optionIds;
    }

    @Override
    public int getIconRes(int which) {
        // which is not read, so the icon is the same for all indexes.
        return 2131892262;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // Single allowed id, boxed as an Integer in a fresh raw list.
        ids.add(28);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only ListTypeOptionD instances or subclasses pass; null fails.
        return (config != null && config instanceof ListTypeOptionD);
    }

    @Override
    public float getValue(String data) {
        // Does no checks of its own, so results and exceptions come straight from
        // BaseGauge.unitScale.
        return BaseGauge.unitScale(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BoostGaugeTile> CREATOR = new Parcelable.Creator<BoostGaugeTile>() {
        @Override
        public BoostGaugeTile createFromParcel(Parcel source) {
            return new BoostGaugeTile(source);
        }

        @Override
        public BoostGaugeTile[] newArray(int size) {
            return new BoostGaugeTile[size];
        }
    };
}
