/*
 * Describes one dashboard widget type to WidgetConfig. It fixes the constructor settings, returns
 * constant layout and icon values, parses values with a shared helper, allows only id 55 and tests
 * the ItemCollection type. Parcel round trips rely entirely on WidgetConfig, because the class
 * adds no fields of its own.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.TextTypeOptionB;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class AmbientTempWidget extends WidgetConfig implements GaugeSpec {

    /**
     * Android rebuilds instances through this static field. createFromParcel hands the parcel to
     * the protected constructor, so what WidgetConfig writes and what it reads back must stay in
     * step.
     */
    public static final Parcelable.Creator<AmbientTempWidget> CREATOR = new Parcelable.Creator<AmbientTempWidget>() {
        @Override
        public AmbientTempWidget createFromParcel(Parcel source) {
            return new AmbientTempWidget(source);
        }

        @Override
        public AmbientTempWidget[] newArray(int size) {
            return new AmbientTempWidget[size];
        }
    };

    public AmbientTempWidget() {
        super(29,
                2,
                20,
                10,
                false,
                2132148443,
                2132148492,
                2132148245,
                2132148487,
                2132148510);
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
    public int getIconRes(int minwidth) {
        return 2131891894;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String value) {
        return BaseWidgetView.parseAspectRatio(value);
    }

    @Override
    public int getGravity() {
        return 2131891775;
    }

    /**
     * Builds a new list on every call, so a caller that edits the result cannot change what the
     * next caller sees.
     */
    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(55);
        return ids;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof TextTypeOptionB;
    }

    protected AmbientTempWidget(Parcel in) {
        super(in);
    }

}
