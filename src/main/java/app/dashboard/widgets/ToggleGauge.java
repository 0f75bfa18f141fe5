/*
 * Unlike the other gauges here, this one keeps changing state: a mode value picks two of the three
 * style ids handed to WidgetConfig. Mode 51 selects one pair and any other value selects the
 * other. The constructor and onChanged both run the mode through the same static helpers, so the
 * stored mode and the installed styles match. Colour and selectability are decided from the mode
 * argument each method receives, not from the stored field.
 */
package app.dashboard.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MeterTypeOptionF;
import app.input.GaugeSpec;
import color.ColorSelectable;
import color.Colorable;
import app.specs.VectorIconSpec;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class ToggleGauge extends WidgetConfig implements ColorSelectable, Colorable, GaugeSpec, VectorIconSpec {
    /**
     * Set by the constructor and by onChanged. The other methods shown read their own mode
     * parameter instead of this field.
     */
    private int mode;

    /**
     * Must be static so it can run inside the super(...) argument list, where instance members
     * cannot yet be used. For example, 51 gives the first id, while 50 or 0 gives the second.
     */
    private static int styleForMode(int mode) {
        if(mode == 51)
            return 2132148399;
        else
            return 2132148400;
    }

    /**
     * Uses the same split as styleForMode: 51 gives the first id and any other value the second.
     */
    private static int labelStyleForMode(int mode) {
        if(mode == 51)
            return 2132148428;
        else
            return 2132148433;
    }

    public ToggleGauge(int initialMode) {
        super(
                313, 2, 40, 12, false,
                styleForMode(initialMode),
                labelStyleForMode(initialMode),
                2132148322);
        // Assigned after super because Java does not allow instance fields to be set before the
        // superclass constructor returns.
        mode = initialMode;
    }

    @Override
    public int getSpacing() {
        return 2131891550;
    }

    @Override
    public int getPaddingSize(Context context) {
        return context.getResources().getDimensionPixelSize(2131166012);
    }

    @Override
    public boolean isSelectable(int mode) {
        return mode == 51;
    }

    @Override
    public int getIconRes(int mode) {
        return 2131891978;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getValue(String text) {
        return 1.75f;
    }

    @Override
    public int getGravity() {
        return 2131231030;
    }

    @Override
    public int getVectorDrawable() {
        return 2131231030;
    }

    @Override
    public int getColorRes(int mode) {
        // Uses the same test as styleForMode: 51 gives the first colour and any other value the
        // second.
        return mode == 51 ? 2131099993 : 2131100587;
    }

    @Override
    public ArrayList getAllowedIds() {
        ArrayList<Integer> itemAddress = new ArrayList<>();
        itemAddress.add(203);
        return itemAddress;
    }

    @Override
    public boolean matches(ItemCollection source) {
        return source != null && (source instanceof MeterTypeOptionF);
    }

    @Override
    public void onChanged(int mode) {
        this.mode = mode;
        setItems(styleForMode(mode), labelStyleForMode(mode), 2132148322);
    }

    /**
     * Leaves all parcel reading to WidgetConfig.
     */
    protected ToggleGauge(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name to rebuild the gauge.
     */
    public static final Parcelable.Creator<ToggleGauge> CREATOR = new Parcelable.Creator<ToggleGauge>() {
        @Override
        public ToggleGauge createFromParcel(Parcel in) {
            return new ToggleGauge(in);
        }

        @Override
        public ToggleGauge[] newArray(int size) {
            return new ToggleGauge[size];
        }
    };

}
