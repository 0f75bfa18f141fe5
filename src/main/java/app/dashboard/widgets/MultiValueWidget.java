/*
 * Describes a multi-value widget that offers a fixed list of five option values and allows only id
 * 4. It uses the shorter super constructor with no resource ids. Its value comes from
 * BaseGauge.unitScale on the state string, and it matches only ItemTypeOptionC collections.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGauge;

import java.util.ArrayList;
import java.util.List;

public class MultiValueWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<MultiValueWidget> CREATOR = new Parcelable.Creator<MultiValueWidget>() {
        @Override
        public MultiValueWidget createFromParcel(Parcel source) {
            return new MultiValueWidget(source);
        }

        @Override
        public MultiValueWidget[] newArray(int size) {
            return new MultiValueWidget[size];
        }
    };

    public MultiValueWidget() {
        // The five-argument super constructor passes no resource ids, unlike the other widgets
        // here.
        super(117, 5, 40, 18, false);
    }

    protected MultiValueWidget(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891537;
    }

    @Override
    public int getGravity() {
        return 2131231303;
    }

    @Override
    public int getIconRes(int options) {
        return 2131892213;
    }

    @Override
    public List getOptions() {
        // Values come back in insertion order 30, 29, 51, 69, 81, so a consumer that reads them by
        // position gets 29 after 30.
        ArrayList list = new ArrayList();
        list.add(30);
        list.add(29);
        list.add(51);
        list.add(69);
        list.add(81);
        return list;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList r = new ArrayList<Integer>();
        r.add(4);
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String state) {
        // The state string is passed through unchanged, so its parsing rules are those of
        // BaseGauge.unitScale.
        return BaseGauge.unitScale(state);
    }

    @Override
    public boolean matches(ItemCollection options) {
        return (options != null && (options instanceof ItemTypeOptionC));
    }
}
