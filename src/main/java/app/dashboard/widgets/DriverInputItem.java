/*
 * A dashboard widget configuration with fixed defaults that can also be restored from a Parcel
 * through CREATOR. It allows only id 123 and matches only HistoryTypeOptionA collections. Its
 * value comes from BaseWidgetView.parseAspectRatio on the config string, and the remaining
 * overrides return constants.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.HistoryTypeOptionA;
import app.input.GaugeSpec;

public class DriverInputItem extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<DriverInputItem> CREATOR = new Parcelable.Creator<DriverInputItem>() {
        @Override
        public DriverInputItem createFromParcel(Parcel source) {
            // Restoration goes through the protected Parcel constructor, which leaves reading the
            // saved state to WidgetConfig.
            return new DriverInputItem(source);
        }

        @Override
        public DriverInputItem[] newArray(int size) {
            return new DriverInputItem[size];
        }
    };

    public DriverInputItem() {
        // This passes two trailing values after the boolean, where BrakeItem passes three. Default
        // instances are otherwise built from the same leading constants.
        super(186, 2, 40, 10, false, 2132148492, 2132148236);
    }

    protected DriverInputItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh single-element list is returned on each call, so callers may change it safely.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(123);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // Null never matches. An instance of any subclass of HistoryTypeOptionA does.
        return itemCollection != null && itemCollection instanceof HistoryTypeOptionA;
    }

    @Override
    public int getIconRes(int index) {
        // The index argument has no effect on the icon returned.
        return 2131892210;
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
        return 2131891822;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
