/*
 * Describes one dashboard widget type that the editor can list. The no-argument constructor passes
 * fixed settings to WidgetConfig, and the overrides answer GaugeSpec queries with constant
 * resource ids. CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ChartTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class BarItem extends WidgetConfig implements GaugeSpec {

    /**
     * Android unparcels by looking up this exact public static field named CREATOR, so renaming it
     * or making it non-static breaks restoring a BarItem.
     */
    public static final Parcelable.Creator<BarItem> CREATOR = new Parcelable.Creator<BarItem>() {
        @Override
        public BarItem createFromParcel(Parcel in) {
            return new BarItem(in);
        }

        @Override
        public BarItem[] newArray(int size) {
            return new BarItem[size];
        }
    };

    public BarItem() {
        super(
                224,
                4,
                20,
                10,
                false,
                2132148412,
                2132148492,
                2132148236
        );
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        // The string is passed unchanged to BaseWidgetView.parseAspectRatio, so that helper alone
        // decides the accepted formats and the result for empty or malformed text.
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getIconRes(int flavor) {
        return 2131892203;
    }

    @Override
    public int getGravity() {
        return 2131891804;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on each call, so a caller that edits the returned list changes no
        // later result; it holds only the id 150.
        ArrayList<Integer> defidlist = new ArrayList<>();
        defidlist.add(150);
        return defidlist;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null gives false; otherwise only ChartTypeOptionD instances, including its subclasses,
        // are accepted.
        return collection != null && collection instanceof ChartTypeOptionD;
    }

    /**
     * CREATOR calls this; all state is read by the WidgetConfig parcel constructor.
     */
    protected BarItem(Parcel parcel) {
        super(parcel);
    }
}
