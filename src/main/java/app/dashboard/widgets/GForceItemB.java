/*
 * Declares a scrollable widget type for ScreenTypeOptionC categories that accepts data id 139 and
 * parses setting strings with BaseWidgetView.parseAspectRatio. New items come from the no-argument
 * constructor and saved ones through CREATOR and the protected Parcel constructor; both paths end
 * in WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

/**
 * Passes the same trailing resources to WidgetConfig as CarClassItem, but matches
 * ScreenTypeOptionC.
 */
public class GForceItemB extends WidgetConfig implements GaugeSpec {

    public GForceItemB() {
        super(220, 2, 40, 10, false, 2132148492, 2132148245);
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
    public int getIconRes(int index) {
        // The index is ignored, so every slot shares one icon id.
        return 2131892065;
    }

    public static final Parcelable.Creator<GForceItemB> CREATOR = new Parcelable.Creator<GForceItemB>() {
        @Override
        public GForceItemB createFromParcel(Parcel in) {
            return new GForceItemB(in);
        }

        @Override
        public GForceItemB[] newArray(int size) {
            return new GForceItemB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        // Null and any category other than ScreenTypeOptionC both yield false.
        return category != null && category instanceof ScreenTypeOptionC;
    }

    protected GForceItemB(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131887114;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh one-element list on each call, so callers may add to it without changing what
        // later calls return.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(139);
        return ret;
    }

    @Override
    public float getValue(String value) {
        return ((BaseWidgetView.parseAspectRatio(value)));
    }

}
