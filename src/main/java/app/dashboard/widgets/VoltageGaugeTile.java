/*
 * Defines a scrollable widget type whose constructor passes the base six resource ids after its
 * numeric settings. It allows one id and matches ListTypeOptionD configs. Data strings become
 * floats through BaseWidgetView.parseAspectRatio. Every other override answers a constant.
 * Instances are rebuilt from a Parcel via CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.ListTypeOptionD;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class VoltageGaugeTile extends WidgetConfig implements GaugeSpec {

    public VoltageGaugeTile() {
        super(50, 2, 20, 10, false, 2132148443, 2132148345, 2132148492
                , 2132148245
                , 2132148487
                , 2132148510);
    }

    protected VoltageGaugeTile(Parcel in) {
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
        return 2131891816;
    }

    @Override
    public int getIconRes(int which) {
        // which is not read; the icon is the same for all indexes.
        return 2131892261;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList ids = new ArrayList();
        // A fresh list holding only the Integer 28, so callers may change it without effect on
        // later calls.
        ids.add(28);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only ListTypeOptionD instances match; null yields false.
        return (config != null && config instanceof ListTypeOptionD);
    }

    @Override
    public float getValue(String data) {
        // Results and failures on bad input come directly from parseAspectRatio.
        return BaseWidgetView.parseAspectRatio(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VoltageGaugeTile> CREATOR = new Parcelable.Creator<VoltageGaugeTile>() {
        @Override
        public VoltageGaugeTile createFromParcel(Parcel source) {
            return new VoltageGaugeTile(source);
        }

        @Override
        public VoltageGaugeTile[] newArray(int size) {
            return new VoltageGaugeTile[size];
        }
    };
}
