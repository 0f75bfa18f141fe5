/*
 * Describes one dashboard widget type. The constructor hands WidgetConfig its fixed settings, and
 * the overrides return constant resource values, one allowed id, and a type check that accepts
 * only MeterTypeOptionC collections. Text values are turned into floats by
 * BaseWidgetView.parseAspectRatio. Instances are rebuilt from a Parcel through CREATOR and the
 * protected constructor, which passes the Parcel straight to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class AbsSlipRatioWidget extends WidgetConfig implements GaugeSpec {
    public AbsSlipRatioWidget() {
        super(75, 2, 40, 10, false, 2132148492, 2132148249);
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    /**
     * The code argument is ignored, so every code gets the same icon.
     */
    @Override
    public int getIconRes(int code) {
        return 2131891886;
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
        return 2131890312;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on each call, so a caller that edits it cannot change what later
        // calls return.
        ArrayList<Integer> ret = new ArrayList();
        ret.add(41);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && (collection instanceof MeterTypeOptionC);
    }

    public static final Parcelable.Creator<AbsSlipRatioWidget> CREATOR = new Parcelable.Creator<AbsSlipRatioWidget>() {
        @Override
        public AbsSlipRatioWidget createFromParcel(Parcel in) {
            return new AbsSlipRatioWidget(in);
        }

        @Override
        public AbsSlipRatioWidget[] newArray(int size) {
            return new AbsSlipRatioWidget[size];
        }
    };

    protected AbsSlipRatioWidget(Parcel in) {
        super(in);
    }
}
