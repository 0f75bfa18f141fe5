/*
 * Configures a widget type for ListTypeOptionA collections that reports itself scrollable. It
 * allows id 186 only, one of the two ids ProgressWidget lists for the same collection type.
 * Getters return constants, and text values go through BaseWidgetView.parseAspectRatio. The Parcel
 * constructor hands the Parcel to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TrendWidget extends WidgetConfig implements GaugeSpec {
    public TrendWidget() {
        super(277, 2, 40, 10, false, 2132148492, 2132148488, 2132148511, 2132148249);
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
    public int getIconRes(int code) {
        // Returns the same icon resource as ProgressWidget, whatever code is passed.
        return 2131892024;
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
        return 2131890310;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        // A fresh one-element list is built on each call.
        ret.add(186);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any type other than ListTypeOptionA give false.
        return collection != null && (collection instanceof ListTypeOptionA);
    }

    public static final Parcelable.Creator<TrendWidget> CREATOR = new Parcelable.Creator<TrendWidget>() {
        @Override
        public TrendWidget createFromParcel(Parcel in) {
            return new TrendWidget(in);
        }

        @Override
        public TrendWidget[] newArray(int size) {
            return new TrendWidget[size];
        }
    };

    protected TrendWidget(Parcel in) {
        // Used by CREATOR only; all reading is done by the WidgetConfig constructor.
        super(in);
    }
}
