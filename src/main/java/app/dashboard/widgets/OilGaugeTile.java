/*
 * Gives the WidgetConfig base a widget definition with one resource id and two allowed ids. It
 * does not override isScrollable, so whatever the base returns applies. Data strings become floats
 * through SpeedCircleView.scaleFor. Only TrackTypeOptionC configs match. Instances come back from
 * a Parcel through CREATOR.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TrackTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpeedCircleView;

public class OilGaugeTile extends WidgetConfig implements GaugeSpec {

    public OilGaugeTile() {
        super(155, 2, 40, 5, false, 2132148479);
    }

    protected OilGaugeTile(Parcel in) {
        super(in);
    }

    @Override
    public int getSpacing() {
        return 2131891536;
    }

    @Override
    public int getIconRes(int which) {
        // which is ignored; the icon is the same for every index.
        return 2131892213;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call, in the order 86 then 4, so index 0 is 86.
        ArrayList ids = new ArrayList();
        ids.add(86);
        ids.add(4);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection config) {
        // Only TrackTypeOptionC instances pass; null fails.
        return (config != null && config instanceof TrackTypeOptionC);
    }

    @Override
    public float getValue(String data) {
        // Results and exceptions come straight from SpeedCircleView.scaleFor.
        return SpeedCircleView.scaleFor(data);
    }

    @Override
    public int getGravity() {
        return 2131231517;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OilGaugeTile> CREATOR = new Parcelable.Creator<OilGaugeTile>() {
        @Override
        public OilGaugeTile createFromParcel(Parcel source) {
            return new OilGaugeTile(source);
        }

        @Override
        public OilGaugeTile[] newArray(int size) {
            return new OilGaugeTile[size];
        }
    };
}
