/*
 * Configures a widget type for TableTypeOptionA collections that reports itself scrollable and has
 * one allowed id, 135. Its getters return constants, and the icon ignores its code argument. The
 * class adds no state, so CREATOR and the Parcel constructor leave everything to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.filter.TableTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class TimerWidget extends WidgetConfig implements GaugeSpec {
    public TimerWidget() {
        super(204, 2, 20, 10, false, 2132148492, 2132148249);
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
    public int getIconRes(int code) {
        // One icon is returned for every code.
        return 2131892179;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        // The aspect ratio parsing is shared with the other BaseWidgetView gauges.
        return BaseWidgetView.parseAspectRatio(text);
    }

    @Override
    public int getGravity() {
        return 2131891820;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> ret = new ArrayList();
        // A new list is built per call, so callers may edit it freely.
        ret.add(135);
        return ret;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Only TableTypeOptionA is accepted; null and any other collection give false.
        return collection != null && (collection instanceof TableTypeOptionA);
    }

    public static final Parcelable.Creator<TimerWidget> CREATOR = new Parcelable.Creator<TimerWidget>() {
        @Override
        public TimerWidget createFromParcel(Parcel in) {
            return new TimerWidget(in);
        }

        @Override
        public TimerWidget[] newArray(int size) {
            return new TimerWidget[size];
        }
    };

    protected TimerWidget(Parcel in) {
        // Reads nothing itself, so all parceled state belongs to WidgetConfig.
        super(in);
    }
}
