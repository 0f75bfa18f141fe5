/*
 * Configures a WidgetConfig that is a GaugeSpec and a BackgroundWidget, built the same way as
 * FlagLedWidget. Hint and label pair come from KeySenderWidget for the sensor, and the value comes
 * from KeySenderWidget.parseScale. Description, spacing, gravity and icon are constants. It allows
 * id 153 and accepts only GaugeTypeOptionG collections. With no fields, parceling is left to
 * WidgetConfig.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.util.ArrayList;

import app.input.BackgroundWidget;
import app.input.GaugeSpec;
import app.filter.GaugeTypeOptionG;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.widget.KeySenderWidget;

public class LedWidget extends WidgetConfig implements GaugeSpec, BackgroundWidget {
    protected LedWidget(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel builds each instance through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<LedWidget> CREATOR = new Parcelable.Creator<LedWidget>() {
        @Override
        public LedWidget createFromParcel(Parcel in) {
            return new LedWidget(in);
        }

        @Override
        public LedWidget[] newArray(int size) {
            return new LedWidget[size];
        }
    };

    public LedWidget() {
        super(244, 1, 8, 4, false, 2132148467, 2132148538, 2132148426, 2132148405, 2132148407);
    }

    @Override
    public String getHint(Context ctx, int sensor) {
        // getHint returns the single label from getActionLabel, and getLabelPair returns the pair
        // from getActionLabels for the same sensor.
        return KeySenderWidget.getActionLabel(ctx, sensor);
    }

    @Override
    public String getDescription(Context ctx, int id) {
        // The id is not used: each id gets one string resolved through the context for the current
        // locale, the same one FlagLedWidget returns.
        return ctx.getString(2131887186);
    }

    @Override
    public int getSpacing() {
        return 2131891517;
    }

    @Override
    public Pair getLabelPair(Context ctx, int sensor) {
        return KeySenderWidget.getActionLabels(ctx, sensor);
    }

    @Override
    public int getIconRes(int sensor) {
        return 2131891949;
    }

    @Override
    public int getGravity() {
        return 2131231255;
    }

    @Override
    public float getValue(String id) {
        // The value depends only on what parseScale gives for the id.
        return KeySenderWidget.parseScale(id);
    }

    @Override
    public ArrayList getAllowedIds() {
        // A fresh list per call, holding the same single id as FlagLedWidget.
        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(153);
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean matches(ItemCollection collection) {
        // Null and any object that is not a GaugeTypeOptionG give false.
        return collection != null && collection instanceof GaugeTypeOptionG;
    }
}
