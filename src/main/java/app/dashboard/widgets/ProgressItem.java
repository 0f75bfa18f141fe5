/*
 * Describes a scrollable progress-style widget type for the editor with constant resource ids and
 * two allowed ids. The constructor fixes the WidgetConfig settings, text is parsed by
 * BaseWidgetView, and CREATOR restores instances from a Parcel.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ProgressItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android finds this factory only through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<ProgressItem> CREATOR = new Parcelable.Creator<ProgressItem>() {
        @Override
        public ProgressItem createFromParcel(Parcel in) {
            return new ProgressItem(in);
        }

        @Override
        public ProgressItem[] newArray(int size) {
            return new ProgressItem[size];
        }
    };

    public ProgressItem() {
        super(
                307,
                2,
                40,
                10,
                false,
                2132148492,
                2132148237);
    }

    @Override
    public boolean isScrollable() {
        // Constant true.
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892034;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // Text goes unchanged to BaseWidgetView.parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131886750;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A fresh list on each call, holding 173 then 150 in that order; BarItem allows 150 as
        // well.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(173);
        defidlist.add(150);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only GaugeTypeOptionE instances are accepted.
        return collection != null && collection instanceof GaugeTypeOptionE;
    }

    /**
     * CREATOR calls this; all state is read by the superclass.
     */
    protected ProgressItem(Parcel in) {
        super(in);
    }
}
