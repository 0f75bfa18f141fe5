/*
 * Declares a widget type for ScreenTypeOptionE categories that accepts data ids 46, 2 and 3 and
 * converts setting text through RpmLampView.parseBarHeight. It shares its preference logic and
 * allowed ids with EngineIndexItemA, while the first two constructor arguments, the last resource,
 * the spacing and the gravity differ. Parcel restoration goes through CREATOR to WidgetConfig,
 * which holds all saved state.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmLampView;

import java.util.ArrayList;

public class EngineIndexItemB extends WidgetConfig implements GaugeSpec {

    public EngineIndexItemB() {
        super(127, 4, 40, 16, false, 2132148346, 2132148453);
    }

    @Override
    public int getSpacing() {
        return 2131891528;
    }

    @Override
    public int getIconRes(int index) {
        // Same icon id as EngineIndexItemA, and the index is ignored.
        return 2131892183;
    }

    public static final Parcelable.Creator<EngineIndexItemB> CREATOR = new Parcelable.Creator<EngineIndexItemB>() {
        @Override
        public EngineIndexItemB createFromParcel(Parcel in) {
            return new EngineIndexItemB(in);
        }

        @Override
        public EngineIndexItemB[] newArray(int size) {
            return new EngineIndexItemB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection category) {
        return category != null && category instanceof ScreenTypeOptionE;
    }

    protected EngineIndexItemB(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231111;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Built anew on each call, so callers may modify the returned list without affecting later
        // calls.
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(46);
        ret.add(2);
        ret.add(3);
        return ret;
    }

    @Override
    public ArrayList buildPreferenceKeys(int key) {
        ArrayList preflist = super.buildPreferenceKeys(key);
        // The key is tested as a hold code first; only non-hold keys gain the two extra preference
        // keys, appended after the inherited ones.
        if (!ButtonCodes.isHoldCode(key)) {
            preflist.add("widgetpref_engineindex");
            preflist.add("widgetpref_useproprpm");
        }
        return preflist;
    }

    @Override
    public float getValue(String value) {
        return ((RpmLampView.parseBarHeight(value)));
    }
}
