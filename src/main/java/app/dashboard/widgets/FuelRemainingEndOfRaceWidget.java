/*
 * Describes one widget type offered only when the target collection is a ScreenTypeOptionA. It
 * supplies six allowed ids, resource ids for icon, spacing and gravity, a hint and a description
 * string, and marks itself scrollable. GaugeSpec values come from BaseWidgetView.parseAspectRatio.
 * Parcel recreates instances through CREATOR and the protected constructor, which leaves all state
 * to WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;

import app.filter.ScreenTypeOptionA;
import app.input.GaugeSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

import java.util.ArrayList;

public class FuelRemainingEndOfRaceWidget extends WidgetConfig implements GaugeSpec {
    public FuelRemainingEndOfRaceWidget() {
        super(266, 2, 20, 10, false, 2132148253, 2132148444, 2132148508, 2132148510, 2132148492, 2132148353, 2132148236);
    }

    public static final Creator<FuelRemainingEndOfRaceWidget> CREATOR = new Creator<FuelRemainingEndOfRaceWidget>() {
        @Override
        public FuelRemainingEndOfRaceWidget createFromParcel(Parcel p) { return new FuelRemainingEndOfRaceWidget(p); }

        @Override
        public FuelRemainingEndOfRaceWidget[] newArray(int size) {
            return new FuelRemainingEndOfRaceWidget[size];
        }
    };

    @Override
    public int getSpacing() {
        return 2131887124;
    }

    @Override
    public boolean isScrollable() { return true; }

    @Override
    public ArrayList<Integer> getAllowedIds() {
        // A new list is built on every call, with ids in this order, so a caller that edits it
        // does not change later results.
        ArrayList<Integer> d = new ArrayList<>();
        d.add(31);
        d.add(32);
        d.add(58);
        d.add(59);
        d.add(37);
        d.add(36);

        return d;
    }

    @Override
    public boolean matches(ItemCollection typeSet) {
        // instanceof alone already yields false for null, so a null collection is rejected.
        return typeSet != null && (typeSet instanceof ScreenTypeOptionA);
    }
    @Override
    public float getValue(String v) {
        return BaseWidgetView.parseAspectRatio(v);
    }

    @Override
    public int getIconRes(int theme) {
        return 2131892070;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 2131891777;
    }

    protected FuelRemainingEndOfRaceWidget(Parcel in) {
        super(in);
    }

    /**
     * Both labels ignore profileExtras, so every option value gets the same hint and description.
     */
    @Override
    public String getHint(Context context, int profileExtras) {
        return context.getString(2131887187);
    }

    @Override
    public String getDescription(Context context, int profileExtras) {
        return context.getString(2131887186);
    }
}
