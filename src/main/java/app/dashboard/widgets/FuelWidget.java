/*
 * Configures one meter-type entry. The constructor passes fixed constants to WidgetConfig, and
 * each GaugeSpec query returns a constant. Sizes are parsed as an aspect ratio by BaseWidgetView,
 * and no preference keys are added beyond the inherited ones.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class FuelWidget extends WidgetConfig implements GaugeSpec {
    public static final Parcelable.Creator<FuelWidget> CREATOR = new Parcelable.Creator<FuelWidget>() {
        @Override
        public FuelWidget createFromParcel(Parcel in) {
            return new FuelWidget(in);
        }

        @Override
        public FuelWidget[] newArray(int size) {
            return new FuelWidget[size];
        }
    };

    public FuelWidget() {
        super(271, 2, 40, 14, false, 2132148492, 2132148249);
    }

    protected FuelWidget(Parcel in) {
        super(in);
    }

    @Override
    public float getValue(String sizeString) {
        // The whole size string is handed to the shared aspect-ratio parser without local checks.
        return BaseWidgetView.parseAspectRatio(sizeString);
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getIconRes(int orientation) {
        return 2131892011;
    }

    @Override
    public int getGravity() {
        return 2131891796;
    }

    @Override
    public boolean matches(ItemCollection id) {
        // Null fails the check, so only MeterTypeOptionI instances and their subclasses match.
        return id != null && id instanceof MeterTypeOptionI;
    }

    @Override
    public ArrayList getAllowedIds() {
        // The single id 169 is placed in a fresh list on each call, so changes by a caller do not
        // persist.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(169);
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
