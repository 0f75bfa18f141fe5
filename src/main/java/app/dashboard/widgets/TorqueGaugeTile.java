/*
 * Defines a scrollable widget type with four resource ids and allowed id 4. Matching accepts only
 * ItemTypeOptionC configs. Floats come from BaseWidgetView.parseAspectRatio. Every other override
 * answers a constant. Parcel restore goes through CREATOR and the protected constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ItemTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TorqueGaugeTile extends WidgetConfig implements GaugeSpec {

    public TorqueGaugeTile() {
        super(24, 2, 30, 10, false, 2132148492, 2132148478, 2132148487, 2132148510);
    }

    protected TorqueGaugeTile(Parcel in) {
        super(in);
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
    public int getGravity() {
        return 2131891825;
    }

    @Override
    public int getIconRes(int which) {
        // which is ignored; every index maps to this icon.
        return 2131892217;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A new raw list on each call, holding only the Integer 4.
        ids.add(4);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // A type check only; a null config is rejected.
        return (config != null && config instanceof ItemTypeOptionC);
    }

    @Override
    public float getValue(String data) {
        // Nothing checks the data string here, so null or malformed text is handled by
        // parseAspectRatio alone.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TorqueGaugeTile> CREATOR = new Parcelable.Creator<TorqueGaugeTile>() {
        @Override
        public TorqueGaugeTile createFromParcel(Parcel source) {
            return new TorqueGaugeTile(source);
        }

        @Override
        public TorqueGaugeTile[] newArray(int size) {
            return new TorqueGaugeTile[size];
        }
    };
}
