/*
 * Configures an engine widget for ScreenTypeOptionE collections. It shares its first style value
 * and its allowed ids with EngineRpmTile but uses RpmLampView to parse the scale value. It adds
 * the engine-index and proportional-RPM keys only for codes that are not hold codes.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.ScreenTypeOptionE;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmLampView;

public class EngineTile extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<EngineTile> CREATOR = new Parcelable.Creator<EngineTile>() {
        public EngineTile createFromParcel(Parcel in) {
            return new EngineTile(in);
        }

        public EngineTile[] newArray(int size) {
            return new EngineTile[size];
        }
    };

    public EngineTile() {
        super(0x80, 0x4, 0x28, 0x10, false,
                2132148346,
                2132148454);
    }

    protected EngineTile(Parcel in) {
        super(in);
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String scaleString) {
        // Delegates to RpmLampView.parseBarHeight and returns its float unchanged.
        return RpmLampView.parseBarHeight(scaleString);
    }

    public int getIconRes(int colSpan) {
        return 2131892183;
    }

    public int getSpacing() {
        return 2131891528;
    }

    public int getGravity() {
        return 2131231112;
    }

    public boolean matches(ItemCollection collection) {
        return collection != null && collection instanceof ScreenTypeOptionE;
    }

    public ArrayList getAllowedIds() {
        // Ids 46, 2 and 3 are added in the same order as in EngineRpmTile; a new list is built on
        // every call.
        ArrayList list = new ArrayList();
        list.add(46);
        list.add(2);
        list.add(3);
        return list;
    }

    @Override
    public ArrayList buildPreferenceKeys(int buttonCode) {
        ArrayList list = super.buildPreferenceKeys(buttonCode);
        // Unlike EngineRpmTile, there is no FlagSet check here, so a non-hold code always gets
        // both engine keys appended after the inherited ones.
        if (!ButtonCodes.isHoldCode(buttonCode)) {
            list.add("widgetpref_engineindex");
            list.add("widgetpref_useproprpm");
        }
        return list;
    }
}
