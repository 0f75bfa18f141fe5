/*
 * Describes one dashboard gauge entirely through fixed values. The constructor hands constants to
 * WidgetConfig, and each override answers a query with a constant, a type check or a delegated
 * call. matches admits only TableTypeOptionA collections, getValue passes the size string to
 * BaseWidgetView.parseAspectRatio, and getAllowedIds reports the single id 78. Unparcelling runs
 * through CREATOR into the Parcel constructor, which leaves all restored state to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import app.input.GaugeSpec;
import app.filter.TableTypeOptionA;

public class BoostGauge4 extends WidgetConfig implements GaugeSpec
{
    public BoostGauge4()
    {
        super(203, 6, 20, 10, false, 2132148441, 2132148492, 2132148249,
                2132148487, 2132148510);
    }

    @Override
    public boolean matches(ItemCollection i) {
        return i != null && i instanceof TableTypeOptionA;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public int getIconRes(int variant) {
        return 2131891942;
    }

    @Override
    public float getValue(String size) {
        return BaseWidgetView.parseAspectRatio(size);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891825;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList getAllowedIds(){
        // A new list is built on each call, so a caller that edits the result cannot change what
        // later calls return.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(78);
        return ids;
    }

    public static final Parcelable.Creator<BoostGauge4> CREATOR = new Parcelable.Creator<BoostGauge4>() {
        @Override
        public BoostGauge4 createFromParcel(Parcel source) {
            return new BoostGauge4(source);
        }

        @Override
        public BoostGauge4[] newArray(int size) {
            return new BoostGauge4[size];
        }
    };

    /**
     * The class declares no instance fields, so everything read back comes from
     * WidgetConfig(Parcel).
     */
    protected BoostGauge4(Parcel in) {
        super(in);
    }
}
