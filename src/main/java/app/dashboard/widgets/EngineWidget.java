/*
 * Configures one gauge entry whose constructor passes fixed constants to WidgetConfig and whose
 * GaugeSpec queries each return a constant. Size strings go through RpmBarView.parseSize. The
 * preference list depends on ButtonCodes.isHoldCode applied to the flags rather than on a FlagSet
 * check.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ScreenTypeOptionE;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.RpmBarView;

public class EngineWidget extends WidgetConfig implements GaugeSpec {
    /**
     * Lets Android recreate this config from a Parcel through the protected constructor. newArray
     * supplies typed arrays for parcelled collections.
     */
    public static final Parcelable.Creator<EngineWidget> CREATOR = new Parcelable.Creator<EngineWidget>() {
        @Override
        public EngineWidget createFromParcel(Parcel in) {
            return new EngineWidget(in);
        }

        @Override
        public EngineWidget[] newArray(int size) {
            return new EngineWidget[size];
        }
    };

    public EngineWidget() {
        super(236, 4, 40, 16, false, 2132148346, 2132148459);
    }

    protected EngineWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        return RpmBarView.parseSize(sizeString);
    }

    @Override
    public  ArrayList buildPreferenceKeys(int flags) {
        ArrayList<CharSequence> keys = super.buildPreferenceKeys(flags);
        // Both keys are appended only when isHoldCode returns false. For a hold code the caller
        // gets just the inherited keys.
        if(!ButtonCodes.isHoldCode(flags)) {
            keys.add("widgetpref_engineindex");
            keys.add("widgetpref_useproprpm");
        }
        return keys;
    }

    @Override
    public int getSpacing() {
        return 2131891527;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892183;
    }

    @Override
    public int getGravity() {
        return 2131231116;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The ids come out in the order 46, 2, 3, and a fresh list is returned on each call.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(46);
        list.add(2);
        list.add(3);
        return list;
    }

    @Override
    public boolean matches(ItemCollection id) {
        return id != null && id instanceof ScreenTypeOptionE;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
