/*
 * Declares a widget type for WidgetConfig with two item resources and one allowed id. Scale comes
 * from SafetyCarView.getTextScale, and the hint and description come from FlagSupportText for the
 * given flags. The preference key list is the base list plus one extra key whenever flag 190 is
 * absent. Only GaugeTypeOptionA collections match, and all state is left to the base class.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import app.util.FlagSet;
import de.brilevel.simdashboard.model.FlagSupportText;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.widget.SafetyCarView;

public class SafetyCarWidget extends WidgetConfig implements GaugeSpec {
    @SuppressWarnings("SameReturnValue")
    @Override
    public int getGravity() {
        return 2131231434;
    }

    public SafetyCarWidget()
    {
        // Four ints, a boolean and two item resource ids are passed; the item list is the same for
        // every instance.
        super(114,
            2,
            40,
            10,
            false,
            2132148440,
            2132148245);
    }

    @Override
    public int getIconRes(int supportFlags) {
        return 2131892161;
    }

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String itemName) {
        // The scale depends only on the item name, via SafetyCarView.
        return SafetyCarView.getTextScale(itemName);
    }

    @Override
    public boolean matches(ItemCollection item) {
        // Only GaugeTypeOptionA collections match; null gives false.
        return item != null && item instanceof GaugeTypeOptionA;
    }

    @Override
    public String getHint(Context c, int supportFlags) {
        // Hint and description both come from FlagSupportText with the same flags, so they always
        // describe the same flag set.
        return FlagSupportText.getFlagSupportText(c, supportFlags);
    }

    @Override
    public String getDescription(Context c, int supportFlags) {
        return FlagSupportText.getFlagNoteText(c, supportFlags);
    }

    @Override
    public ArrayList buildPreferenceKeys(int supportFlags) {
        FlagSet df = new FlagSet(supportFlags);
        ArrayList keys = super.buildPreferenceKeys(supportFlags);
        if (!df.has(190)) {
            keys.add("widgetpref_showsafetycarflags");
        }
        return keys;
    }

    @Override
    public ArrayList getAllowedIds() {
        // Returned as a new list each call, so callers can edit it safely.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(67);
        return list;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, which
     * passes the parcel to WidgetConfig.
     */
    public static final Parcelable.Creator<SafetyCarWidget> CREATOR = new Parcelable.Creator<SafetyCarWidget>() {
        @Override
        public SafetyCarWidget createFromParcel(Parcel in) {
            return new SafetyCarWidget(in);
        }

        @Override
        public SafetyCarWidget[] newArray(int size) {
            // Allocates a typed array of nulls of the requested size.
            return new SafetyCarWidget[size];
        }
    };

    protected SafetyCarWidget(Parcel in){
        super(in);
    }
}
