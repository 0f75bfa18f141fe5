/*
 * Declares a widget type for ScreenTypeOptionE categories that accepts data ids 46, 2 and 3, in
 * that order, and parses setting strings with RpmGaugeView2.parseScale. Its preference list is the
 * inherited one plus two more keys for any key that ButtonCodes does not report as a hold code. It
 * matches EngineIndexItemB except for the first two constructor arguments, the last resource, the
 * spacing, the gravity and the parser.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmGaugeView2;

import java.util.ArrayList;

public class EngineIndexItemA extends WidgetConfig implements GaugeSpec  {

    public EngineIndexItemA() {
        super(31, 2, 40, 16, false, 2132148346, 2132148452);
    }


    @Override
    public int getSpacing() {
        return 2131891514;
    }

    @Override
    public int getIconRes(int index) {
        return 2131892183;
    }


    public static final Parcelable.Creator<EngineIndexItemA> CREATOR = new Parcelable.Creator<EngineIndexItemA>() {
        @Override
        public EngineIndexItemA createFromParcel(Parcel in) {
            return new EngineIndexItemA(in);
        }

        @Override
        public EngineIndexItemA[] newArray(int size) {
            return new EngineIndexItemA[size];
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

    protected EngineIndexItemA(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return 2131231481;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(46);
        ret.add(2);
        ret.add(3);
        return ret;
    }

    @Override
    public ArrayList buildPreferenceKeys(int key) {
        ArrayList preflist = super.buildPreferenceKeys(key);
        // A hold-code key returns the inherited list untouched; any other key gets the two keys
        // below appended after the inherited ones.
        if (!ButtonCodes.isHoldCode(key)) {
            preflist.add("widgetpref_engineindex");
            preflist.add("widgetpref_useproprpm");
        }
        return preflist;
    }

    @Override
    public float getValue(String value) {
        // EngineIndexItemB uses RpmLampView.parseBarHeight here, so the two items parse setting
        // text through different helpers.
        return ((RpmGaugeView2.parseScale(value)));
    }
}
