/*
 * Constant configuration for a scrollable widget kind that matches only ScreenTypeOptionE
 * collections, with 2 as its single allowed id. buildPreferenceKeys appends widgetpref_engineindex
 * and widgetpref_useproprpm to the inherited list unless ButtonCodes.isHoldCode accepts the button
 * id, the same rule EngineRpmWidgetB applies. Unlike that class, it sends keys for getValue to
 * BaseWidgetView.parseAspectRatio and is not disabled on construction.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ScreenTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class RpmTextWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<RpmTextWidget> CREATOR = new Parcelable.Creator<RpmTextWidget>() {
        @Override
        public RpmTextWidget createFromParcel(Parcel in) {
            return new RpmTextWidget(in);
        }

        @Override
        public RpmTextWidget[] newArray(int size) {
            return new RpmTextWidget[size];
        }
    };

    protected RpmTextWidget(Parcel in) {
        // WidgetConfig restores all state, because this class keeps no fields of its own.
        super(in);
    }

    public RpmTextWidget() {
        super(32, 2, 20, 10, false, 2132148346, 2132148492, 2132148249);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131891821;
    }

    @Override
    public int getIconRes(int layoutWidth) {
        // The id does not depend on layoutWidth.
        return 2131892184;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public ArrayList<String> buildPreferenceKeys(int buttonId) {
        // The inherited keys are kept first, so the engine keys are always appended at the end.
        ArrayList<String> result = super.buildPreferenceKeys(buttonId);

        // For a non-hold id, the list grows by exactly two entries in the order shown; for a hold
        // code, it is returned as super built it.
        if(!ButtonCodes.isHoldCode(buttonId)) {
            //Add the specific engine list settings if necessary
            result.add("widgetpref_engineindex");
            result.add("widgetpref_useproprpm");
        }

        return result;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        // 2 also appears in EngineRpmWidgetB's list, which adds 3 after it.
        result.add(2);
        return result;
    }

    @Override
    public float getValue(String key) {
        return BaseWidgetView.parseAspectRatio(key);
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // A null collection fails the instanceof check, so the result is false.
        if(!(collection instanceof ScreenTypeOptionE))
            return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
