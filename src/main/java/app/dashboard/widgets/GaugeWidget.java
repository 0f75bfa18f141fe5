/*
 * Configures a scrollable WidgetConfig with fixed spacing, gravity and icon values. Its value
 * comes from BaseWidgetView.parseAspectRatio, it allows the single id 159 and it accepts only
 * GaugeTypeOptionD collections. It has no fields, so parceling is left to WidgetConfig.
 */
package app.dashboard.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.input.GaugeSpec;
import app.filter.GaugeTypeOptionD;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.BaseWidgetView;

public class GaugeWidget extends WidgetConfig implements GaugeSpec {
    protected GaugeWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GaugeWidget> CREATOR = new Parcelable.Creator<GaugeWidget>() {
        @Override
        public GaugeWidget createFromParcel(Parcel in) {
            return new GaugeWidget(in);
        }

        @Override
        public GaugeWidget[] newArray(int size) {
            return new GaugeWidget[size];
        }
    };

    public GaugeWidget() {
        super(258, 6, 40, 10, false, 2132148435, 2132148472, 2132148492, 2132148236);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    @Override
    public int getSpacing() {
        return 2131891594;
    }

    @Override
    public int getGravity() {
        return 2131890309;
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131892150;
    }

    @Override
    public float getValue(String id) {
        // The id goes straight to parseAspectRatio, the same helper that BarWidget and
        // PreferenceWidget use.
        return BaseWidgetView.parseAspectRatio(id);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A new list on each call, so edits by a caller do not leak into later calls.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(159);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a GaugeTypeOptionD give false.
        return collection != null && collection instanceof GaugeTypeOptionD;
    }
}
