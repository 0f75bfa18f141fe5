/*
 * Configures a WidgetConfig that is both a GaugeSpec and a BackgroundWidget. Hint and label pair
 * come from KeySenderWidget helpers keyed on the sensor, and the value comes from
 * KeySenderWidget.parseScale. Description, spacing, gravity and icon are fixed. It allows id 153
 * and accepts GaugeTypeOptionF collections. LedWidget uses the same delegates and the same allowed
 * id, with different constants and collection type.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;

import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import app.filter.GaugeTypeOptionF;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.KeySenderWidget;

public class FlagLedWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget {
    protected FlagLedWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling; each call to
     * createFromParcel builds a new instance from the parcel.
     */
    public static final Parcelable.Creator<FlagLedWidget> CREATOR = new Parcelable.Creator<FlagLedWidget>() {
        @Override
        public FlagLedWidget createFromParcel(Parcel in) {
            return new FlagLedWidget(in);
        }

        @Override
        public FlagLedWidget[] newArray(int size) {
            return new FlagLedWidget[size];
        }
    };

    public FlagLedWidget() {
        super(239, 1, 24, 10, false, 2132148467, 2132148538, 2132148426, 2132148405, 2132148406);
    }

    @Override
    public String getHint(Context ctx, int sensor) {
        // The single label comes from getActionLabel; getLabelPair uses getActionLabels for the
        // same sensor.
        return KeySenderWidget.getActionLabel(ctx, sensor);
    }

    @Override
    public String getDescription(Context ctx, int id) {
        // The id is ignored: every id gets the same string, resolved through the context, so it
        // follows the current locale.
        return ctx.getString(2131887186);
    }

    @Override
    public int getSpacing() {
        return 2131891516;
    }

    @Override
    public Pair getLabelPair(Context ctx, int sensor) {
        return KeySenderWidget.getActionLabels(ctx, sensor);
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131891952;
    }

    @Override
    public int getGravity() {
        return 2131231022;
    }

    @Override
    public float getValue(String id) {
        // The value comes from parseScale applied to the id, not from any state kept here.
        return KeySenderWidget.parseScale(id);
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> ids = new ArrayList<>();

        // A new list on each call, so callers may edit it without changing later results.
        ids.add(153);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a GaugeTypeOptionF give false.
        return collection != null && collection instanceof GaugeTypeOptionF;
    }
}
