/*
 * Configures a widget type for ItemTypeOptionC collections that reports itself scrollable. Unlike
 * the other widget types here, it also offers a list of option codes built from ButtonCodes. Its
 * other getters return constants, and getValue passes text to BaseWidgetView.parseAspectRatio.
 * Parceling goes through CREATOR to the WidgetConfig Parcel constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class CompassWidget extends WidgetConfig implements GaugeSpec {
    public CompassWidget() {
        super(509, 2, 40, 10, false, 2132148441, 2132148492, 2132148488, 2132148511, 2132148249);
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
    public List<Integer> getOptions() {
        // Builds a new list on each call. Hold codes are appended first and farming codes second,
        // so hold codes lead the returned order. A code present in both groups would appear twice,
        // because a list keeps duplicates.
        ArrayList<Integer> ret = new ArrayList();
        ButtonCodes.addHoldCodes(ret);
        ButtonCodes.addFarmingCodes(ret);
        return ret;
    }

    @Override
    public int getIconRes(int code) {
        return 2131892120;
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
        return 2131891805;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        // A fresh list is built on each call, containing only id 4.
        ret.add(4);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Accepts the same collection type as ChartWidget; null gives false.
        return collection != null && (collection instanceof ItemTypeOptionC);
    }

    public static final Parcelable.Creator<CompassWidget> CREATOR = new Parcelable.Creator<CompassWidget>() {
        @Override
        public CompassWidget createFromParcel(Parcel in) {
            return new CompassWidget(in);
        }

        @Override
        public CompassWidget[] newArray(int size) {
            return new CompassWidget[size];
        }
    };

    protected CompassWidget(Parcel in) {
        super(in);
    }
}
