/*
 * Gives the WidgetConfig base a widget definition with a single resource id, a five-entry option
 * list and allowed id 31. Data strings become floats through BaseGauge.unitScale, and matching
 * accepts only ScreenTypeOptionB configs. Restoring from a Parcel goes through CREATOR and the
 * protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ScreenTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

public class CoolantGaugeTile extends WidgetConfig implements GaugeSpec {

    public CoolantGaugeTile() {
        super(122, 2, 40, 10, false, 2132148422);
    }

    protected CoolantGaugeTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891537;
    }

    @Override
    public List getOptions() {
        // A fresh list on each call, in insertion order 30, 29, 51, 69, 81.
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
        // which is not read, so every index maps to this one icon.
        return 2131892225;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // The only allowed id, boxed as an Integer in a new raw list.
        ids.add(31);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // A type check only; null is rejected.
        return (config != null && config instanceof ScreenTypeOptionB);
    }

    @Override
    public float getValue(String data) {
        // Results and failures come unchanged from BaseGauge.unitScale.
        return BaseGauge.unitScale(data);
    }

    @Override
    public int getGravity() {
        return 2131231299;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CoolantGaugeTile> CREATOR = new Parcelable.Creator<CoolantGaugeTile>() {
        @Override
        public CoolantGaugeTile createFromParcel(Parcel source) {
            return new CoolantGaugeTile(source);
        }

        @Override
        public CoolantGaugeTile[] newArray(int size) {
            return new CoolantGaugeTile[size];
        }
    };
}
