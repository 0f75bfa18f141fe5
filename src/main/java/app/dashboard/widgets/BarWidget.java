/*
 * Configures a WidgetConfig that reports itself as scrollable and returns fixed spacing, gravity
 * and icon values that ignore their arguments. It takes its value from
 * BaseWidgetView.parseAspectRatio, allows the single id 92 and accepts only MeterTypeOptionF
 * collections. It declares no fields, so parceling is left to WidgetConfig and CREATOR only has to
 * call the Parcel constructor.
 */
package app.dashboard.widgets;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.MeterTypeOptionF;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class BarWidget extends WidgetConfig implements GaugeSpec {
    protected BarWidget(Parcel in) {
        super(in);
    }

    /**
     * Android looks this public static field up by the name CREATOR when unmarshalling, so the
     * name must not change; newArray just allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<BarWidget> CREATOR = new Parcelable.Creator<BarWidget>() {
        @Override
        public BarWidget createFromParcel(Parcel in) {
            return new BarWidget(in);
        }

        @Override
        public BarWidget[] newArray(int size) {
            return new BarWidget[size];
        }
    };

    public BarWidget() {
        super(173, 2, 40, 20, false, 2132148441, 2132148492, 2132148488, 2132148511, 2132148249);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891545;
    }

    @Override
    public int getGravity() {
        return 2131890313;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131891980;
    }

    @Override
    public float getValue(String id) {
        // The id is handed straight to parseAspectRatio, so this widget's value rules are exactly
        // that helper's rules.
        return BaseWidgetView.parseAspectRatio(id);
    }

    @Override
    public int getRowSpan() {
        // Returns the opaque-black color int from Color.BLACK, whatever the state.
        return Color.BLACK;
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list is built on each call, so a caller that edits it does not affect later calls.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(92);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a MeterTypeOptionF both give false.
        return collection != null && collection instanceof MeterTypeOptionF;
    }
}
