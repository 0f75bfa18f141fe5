/*
 * Describes a scrollable widget type for the editor with constant resource ids and the single
 * allowed id 66. Text is parsed through BaseWidgetView, and CREATOR restores instances from a
 * Parcel via the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class RpmItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android looks this factory up by the exact name CREATOR.
     */
    public static final Parcelable.Creator<RpmItem> CREATOR = new Parcelable.Creator<RpmItem>() {
        @Override
        public RpmItem createFromParcel(Parcel in) {
            return new RpmItem(in);
        }

        @Override
        public RpmItem[] newArray(int size) {
            return new RpmItem[size];
        }
    };

    public RpmItem() {
        super(
                113,
                2,
                20,
                10,
                false,
                2132148464,
                2132148492,
                2132148236);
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
        // Flavor is ignored, so each flavor gets the same icon.
        return 2131892204;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The text is passed unchanged to BaseWidgetView.parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131890551;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list on each call, so a caller's edits stay local.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(66);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; only GaugeTypeOptionA instances match.
        return collection != null && collection instanceof GaugeTypeOptionA;
    }

    /**
     * CREATOR calls this; the superclass reads the stored values.
     */
    protected RpmItem(Parcel in) {
        super(in);
    }
}
