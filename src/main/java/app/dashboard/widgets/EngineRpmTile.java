/*
 * Configures an engine RPM gauge for ScreenTypeOptionD collections, built from two fixed
 * superclass values. Its preference keys extend the inherited ones in two independent steps: a
 * gear-as-text key depends on the code's FlagSet, and the engine-index and proportional-RPM keys
 * depend on whether the code is a hold code.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionD;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseGaugeView;

public class EngineRpmTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<EngineRpmTile> CREATOR = new Parcelable.Creator<EngineRpmTile>() {
        public EngineRpmTile createFromParcel(Parcel in) {
            return new EngineRpmTile(in);
        }

        public EngineRpmTile[] newArray(int size) {
            return new EngineRpmTile[size];
        }
    };

    public EngineRpmTile() {
        super(0x1, 0x5, 0x28, 0x10, false,
                2132148346,
                2132148455);
    }

    protected EngineRpmTile(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }

    public int getIconRes(int buttonCode) {
        return 2131892182;
    }

    public float getValue(String key) {
        // Delegates the scale string to BaseGaugeView.parseScale; the parameter name differs from
        // the sibling tiles, but the role is the same.
        return BaseGaugeView.parseScale(key);
    }

    public int getSpacing() {
        return 2131891510;
    }

    public int getGravity() {
        return 2131231480;
    }

    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ScreenTypeOptionD;
    }

    public ArrayList getAllowedIds() {
        ArrayList list = new ArrayList();
        list.add(46);
        list.add(2);
        list.add(3);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int buttonCode) {
        FlagSet customized = new FlagSet(buttonCode);
        // Builds the FlagSet before fetching the inherited list, but only the later checks read
        // it.
        ArrayList list = super.buildPreferenceKeys(buttonCode);

        // Both flags must be absent: a code whose FlagSet reports 6 or 81 hides the gear-as-text
        // key.
        if (!customized.has(6) && !customized.has(81)) {
            list.add("widgetpref_showgearastext");
        }
        // Example: a non-hold code with neither flag set ends with showgearastext, engineindex and
        // useproprpm in that order, while a hold code that reports flag 6 gets only the inherited
        // keys.
        if (!ButtonCodes.isHoldCode(buttonCode)) {
            list.add("widgetpref_engineindex");
            list.add("widgetpref_useproprpm");
        }
        return list;
    }
}
