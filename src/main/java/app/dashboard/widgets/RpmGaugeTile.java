/*
 * Defines a widget type with two resource ids, a single allowed id and matching by
 * GaugeTypeOptionA type. It is not marked scrollable here, so the base default applies. Floats for
 * a data string come from SafetyCarView.getTextScale. Parcel restore goes through CREATOR and the
 * protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.GaugeTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SafetyCarView;

public class RpmGaugeTile extends WidgetConfig implements GaugeSpec {

    public RpmGaugeTile() {
        super(281, 2, 40, 10, false, 2132148438, 2132148245);
    }

    protected RpmGaugeTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131890316;
    }

    @Override
    public int getGravity() {
        return 2131231432;
    }

    @Override
    public int getIconRes(int which) {
        // which is not read, so the icon never varies.
        return 2131892162;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A fresh list holding only the Integer 190.
        ids.add(190);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // GaugeTypeOptionA instances only; a null config gives false.
        return (config != null && config instanceof GaugeTypeOptionA);
    }

    @Override
    public float getValue(String data) {
        // Input is not checked here; behaviour on bad text is that of getTextScale.
        return SafetyCarView.getTextScale(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RpmGaugeTile> CREATOR = new Parcelable.Creator<RpmGaugeTile>() {
        @Override
        public RpmGaugeTile createFromParcel(Parcel source) {
            return new RpmGaugeTile(source);
        }

        @Override
        public RpmGaugeTile[] newArray(int size) {
            return new RpmGaugeTile[size];
        }
    };
}
