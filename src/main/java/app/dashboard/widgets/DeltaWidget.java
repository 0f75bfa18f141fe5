/*
 * Configures a widget type for MeterTypeOptionB collections and the single id 302, passing a
 * single trailing int to WidgetConfig. It leaves isScrollable to its supertypes and parses values
 * with SpeedTapeView.parseFloat instead of BaseWidgetView.parseAspectRatio.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.SpeedTapeView;

import java.util.ArrayList;

public class DeltaWidget extends WidgetConfig implements GaugeSpec {

    public static final Parcelable.Creator<DeltaWidget> CREATOR = new Parcelable.Creator<DeltaWidget>() {
        @Override
        public DeltaWidget createFromParcel(Parcel source) {
            return new DeltaWidget(source);
        }

        @Override
        public DeltaWidget[] newArray(int size) {
            return new DeltaWidget[size];
        }
    };

    public DeltaWidget() {
        super(444,
                2,
                40,
                4,
                false,
                2132148526);
    }

    @Override
    public int getSpacing() {
        return 2131891526;
    }

    @Override
    public int getIconRes(int minwidth) {
        return 2131891892;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw setting string goes straight to SpeedTapeView.parseFloat, so that helper decides how
     * malformed or null input is handled.
     */
    @Override
    public float getValue(String value) {
        return SpeedTapeView.parseFloat(value);
    }

    @Override
    public int getGravity() {
        return 2131231090;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(302);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof MeterTypeOptionB;
    }

    /**
     * Called by CREATOR. It restores only what WidgetConfig reads from the parcel.
     */
    protected DeltaWidget(Parcel in) {
        super(in);
    }

}
