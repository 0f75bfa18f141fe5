/*
 * A dashboard widget configuration that is either built from fixed constructor arguments or
 * restored from a Parcel through CREATOR. It allows the single id 213 and accepts only
 * MeterTypeOptionL collections. getValue hands the config string to
 * BaseWidgetView.parseAspectRatio, and every other override returns a constant.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.filter.MeterTypeOptionL;
import app.input.GaugeSpec;

public class BrakeItem extends WidgetConfig implements GaugeSpec {
    /**
     * createFromParcel routes through the protected Parcel constructor, so restoring an instance
     * is left entirely to WidgetConfig's Parcel constructor.
     */
    public static final Parcelable.Creator<BrakeItem> CREATOR = new Parcelable.Creator<BrakeItem>() {
        @Override
        public BrakeItem createFromParcel(Parcel source) {
            return new BrakeItem(source);
        }

        @Override
        public BrakeItem[] newArray(int size) {
            return new BrakeItem[size];
        }
    };

    public BrakeItem() {
        // Every default BrakeItem starts from these same constant arguments, so two new instances
        // are configured identically.
        super(339, 2, 40, 10, false, 2132148492, 2132148322, 2132148236);
    }

    protected BrakeItem(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on each call, so a caller that edits the result does not change what
        // later calls return.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(213);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection itemCollection) {
        // A null collection never matches, while any MeterTypeOptionL subclass does.
        return itemCollection != null && itemCollection instanceof MeterTypeOptionL;
    }

    @Override
    public int getIconRes(int index) {
        // The index is ignored, so every index gets the same icon.
        return 2131891943;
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
        return 2131886741;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
