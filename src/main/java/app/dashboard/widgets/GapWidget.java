/*
 * Configures one meter-type entry. The constructor passes fixed constants to WidgetConfig, and
 * each GaugeSpec query returns a constant. Sizes are parsed as an aspect ratio by BaseWidgetView,
 * and the inherited preference keys are used unchanged.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionC;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class GapWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<GapWidget> CREATOR = new Parcelable.Creator<GapWidget>() {
        @Override
        public GapWidget createFromParcel(Parcel in) {
            return new GapWidget(in);
        }

        @Override
        public GapWidget[] newArray(int size) {
            return new GapWidget[size];
        }
    };

    public GapWidget() {
        super(74, 2, 40, 10, false, 2132148492, 2132148249);
    }

    protected GapWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        // The size string is handed unchanged to the shared aspect-ratio parser.
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public int getSpacing() {
        return 2131891547;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892230;
    }

    @Override
    public int getGravity() {
        return 2131890313;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only MeterTypeOptionC instances and their subclasses match.
        return id != null && id instanceof MeterTypeOptionC;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The single id 42 is placed in a fresh list on each call, so a caller may change it
        // freely.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(42);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isScrollable() {
        return true;
    }
}
