/*
 * Configuration for a widget kind that starts disabled, reports opaque white, and accepts only
 * ScreenTypeOptionE collections with two allowed ids, 2 and 3. getValue ignores its key and
 * returns 0.25. buildPreferenceKeys adds two engine settings to the inherited keys whenever
 * ButtonCodes.isHoldCode rejects the button id. RpmTextWidget shares the same preference-key rule
 * and the allowed id 2.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import app.input.ColorSource;
import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionE;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class EngineRpmWidgetB extends WidgetConfig implements ColorSource, GaugeSpec {

    public static final Parcelable.Creator<EngineRpmWidgetB> CREATOR = new Parcelable.Creator<EngineRpmWidgetB>() {
        @Override
        public EngineRpmWidgetB createFromParcel(Parcel in) {
            return new EngineRpmWidgetB(in);
        }

        @Override
        public EngineRpmWidgetB[] newArray(int size) {
            return new EngineRpmWidgetB[size];
        }
    };

    protected EngineRpmWidgetB(Parcel in) {
        // This path skips setEnabled, so a restored instance's enabled state comes from
        // WidgetConfig's Parcel constructor alone.
        super(in);
    }

    public EngineRpmWidgetB() {
        super(92, 2, 40, 6, false, 2132148346, 2132148521, 2132148322, 2132148238);
        // This runs after super, so newly built instances always start disabled, whatever the
        // inherited default is.
        this.setEnabled(false);
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        return 2131892183;
    }

    @Override
    public int getGravity() { return 2131231482; }

    @Override
    public float getValue(String key) {
        // Every key, including null, gives 0.25; nothing is parsed.
        return 0.25f;
    }

    @Override
    public int getColor() {
        // All four channels are 255, which gives fully opaque white.
        return Color.argb(255,255,255,255);
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // The list holds two entries in the order 2 then 3 and is new on each call.
        ArrayList<Integer> result = new ArrayList<>();
        result.add(2);
        result.add(3);
        return result;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int buttonId) {
        // The inherited keys come first; the two engine keys are appended after them.
        ArrayList<String> result = super.buildPreferenceKeys(buttonId);

        // For an id where isHoldCode is false, the result ends with widgetpref_engineindex and
        // then widgetpref_useproprpm; for a hold code, only the inherited keys remain.
        if(!ButtonCodes.isHoldCode(buttonId)) {
            //Add the specific engine list settings if necessary
            result.add("widgetpref_engineindex");
            result.add("widgetpref_useproprpm");
        }

        return result;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails instanceof and returns false.
        if(!(collection instanceof ScreenTypeOptionE))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
