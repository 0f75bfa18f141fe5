/*
 * Configures a scrollable widget type for MeterTypeOptionI collections and the single id 88. It
 * passes four trailing ints to WidgetConfig, where AmbientTempWidget passes five. It adds no
 * fields, so parcelling is left wholly to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionI;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class ColorBarWidget3 extends WidgetConfig implements GaugeSpec {

    /**
     * This is the static creator that Parcelable requires. newArray only allocates, so every slot
     * starts null.
     */
    public static final Parcelable.Creator<ColorBarWidget3> CREATOR = new Parcelable.Creator<ColorBarWidget3>() {
        @Override
        public ColorBarWidget3 createFromParcel(Parcel source) {
            return new ColorBarWidget3(source);
        }

        @Override
        public ColorBarWidget3[] newArray(int size) {
            return new ColorBarWidget3[size];
        }
    };

    public ColorBarWidget3() {
        super(165,
                2,
                40,
                5,
                false,
                2132148492,
                2132148237,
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
        return 2131892138;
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
        return 2131891815;
    }

    /**
     * Returns a fixed negative constant as the row span instead of computing one, so callers get
     * the same value for every item.
     */
    @Override
    public int getRowSpan() {
        return -16777216;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(88);
        return ids;
    }

    /**
     * instanceof also yields false for null, so a null collection never matches.
     */
    @Override
    public boolean matches(ItemCollection collection) {
        return collection instanceof MeterTypeOptionI;
    }

    protected ColorBarWidget3(Parcel in) {
        super(in);
    }

}
