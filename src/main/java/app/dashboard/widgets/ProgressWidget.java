/*
 * Configures a widget type for ListTypeOptionA collections. Unlike its single-id siblings, it
 * allows two ids, 46 and 186. Its getters return constants, and text values go through
 * RpmBarView.parseSize. It is rebuilt from a Parcel through CREATOR and the WidgetConfig Parcel
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmBarView;

public class ProgressWidget extends WidgetConfig implements GaugeSpec {
    public ProgressWidget() {
        super(276, 4, 40, 16, false, 2132148331, 2132148328);
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getIconRes(int code) {
        return 2131892024;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        // Parsing is delegated to RpmBarView.parseSize instead of the BaseWidgetView helper that
        // several siblings use.
        return RpmBarView.parseSize(text);
    }

    @Override
    public int getGravity() {
        return 2131231028;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        // Ids go in insertion order, 46 then 186. TrendWidget, which matches the same collection
        // type, allows 186 alone.
        ret.add(46);
        ret.add(186);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection != null && (collection instanceof ListTypeOptionA);
    }

    public static final Parcelable.Creator<ProgressWidget> CREATOR = new Parcelable.Creator<ProgressWidget>() {
        @Override
        public ProgressWidget createFromParcel(Parcel in) {
            return new ProgressWidget(in);
        }

        @Override
        public ProgressWidget[] newArray(int size) {
            return new ProgressWidget[size];
        }
    };

    protected ProgressWidget(Parcel in) {
        super(in);
    }
}
