/*
 * Defines a Parcelable widget type whose option list comes entirely from the shared hold codes and
 * whose allowed ids are 2 and 3. It applies only to ScreenTypeOptionF collections, parses values
 * through ShiftIndicatorView, and is rebuilt from a Parcel through CREATOR and the protected
 * constructor.
 */
package app.dashboard.widgets;

import android.os.Parcel;

import app.filter.ScreenTypeOptionF;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.ShiftIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SpeedReadoutWidget extends WidgetConfig implements GaugeSpec {
    public SpeedReadoutWidget() {
        super(98, 1, 40, 10, false, 2132148294, 2132148274);
    }
    public static final Creator<SpeedReadoutWidget> CREATOR = new Creator<SpeedReadoutWidget>() {
        // Delegates to the protected Parcel constructor, which leaves all reading to WidgetConfig.
        @Override
        public SpeedReadoutWidget createFromParcel(Parcel p) { return new SpeedReadoutWidget(p); }

        @Override
        public SpeedReadoutWidget[] newArray(int size) {
            return new SpeedReadoutWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131891342;
    }

    @Override
    public List getOptions() {
        // Each call builds a new list filled only by ButtonCodes.addHoldCodes, so the options are
        // whatever that helper adds.
        final List<Integer> l = new ArrayList<>();
        ButtonCodes.addHoldCodes(l);
        return l;
    }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        ArrayList<Integer> d = new ArrayList<>();
        d.add(2);
        d.add(3);
        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // A null collection or any other collection type yields false.
        return typeSet != null && (typeSet instanceof ScreenTypeOptionF);
    }
    @Override
    public float getValue(String v) {
        return ShiftIndicatorView.defaultRatio(v);
    }
    @Override
    public int getIconRes(int theme) {
        return 2131892205;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131230960;
    }

    protected SpeedReadoutWidget(Parcel in) {
        super(in);
    }
}
