/*
 * Shows a vertical bar of tyre wear for one wheel as a percentage. The bar color comes from a
 * ColorCalculator using the empty state, the rounded wear and a color scheme. setData reads the
 * wear from a DataStore, clamps it to 0 to 100, and redraws only when the empty state changes or
 * the wear moves by more than 0.5. applyPreferences loads the renderer's settings, reads the
 * wheel, scale, reverse and scheme keys, then forces a full refresh.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

public class WearGaugeView extends VerticalBarView {
    private float maxScale2;
    private int wheelIndex;
    /**
     * Starts true, so the first non-empty DataStore always causes a refresh.
     */
    private boolean isEmpty;
    private float wearValue;
    private boolean reverseWear;
    private int colorScheme;
    private app.util.ColorCalculator wearRenderer;

    public WearGaugeView(Context context) {
        super(context);
        this.maxScale2 = 100.0f;
        this.wheelIndex = 0;
        this.isEmpty = true;
        this.wearValue = 0.0f;
        this.reverseWear = false;
        this.colorScheme = 1;
        this.wearRenderer = new app.util.ColorCalculator();
    }

    /**
     * The color is always based on the unreversed wear; only the bar level is flipped.
     */
    private void refreshDisplay(boolean forceUpdate) {
        int color = this.wearRenderer.calculateColor(this.isEmpty, Math.round(this.wearValue), this.colorScheme);
        setBarColorIfChanged(color);

        // For example, a wear of 72.4 rounds to 72, and reversed it fills 28 percent.
        if (this.reverseWear) {
            setPercent(100 - Math.round(this.wearValue), forceUpdate);
        } else {
            setPercent(Math.round(this.wearValue), forceUpdate);
        }
    }

    @Override
    public boolean applyPreferences(String prefsString) {
        boolean ok;
        // A null string returns false before the renderer or the parent class sees it.
        if (prefsString == null) return false;
        // The renderer loads its settings first, so the colors below use them.
        wearRenderer.loadPreferences(prefsString);

        ok = super.applyPreferences(prefsString);
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(prefsString);

            if (obj.has("widgetpref_wheelindex")) {
                int value = obj.getInt("widgetpref_wheelindex");
                // Clamped to -1 to 3, for example 5 becomes 3 and -4 becomes -1.
                this.wheelIndex = Math.min(3, Math.max(-1, value));
            } else {
                this.wheelIndex = 0;
            }

            // Unlike the other keys, a missing scale keeps the earlier value.
            if (obj.has("widgetpref_maxscale")) {
                this.maxScale2 = obj.getInt("widgetpref_maxscale");
                setMaxScaleVal(this.maxScale2);
            }

            if (obj.has("widgetpref_reversewear")) {
                this.reverseWear = obj.getBoolean("widgetpref_reversewear");
            } else {
                this.reverseWear = false;
            }

            if (obj.has("widgetpref_colorscheme")) {
                int value = obj.getInt("widgetpref_colorscheme");
                this.colorScheme = Math.min(7, Math.max(1, value));
            } else {
                this.colorScheme = 1;
            }

            int val = Math.round(this.wearValue);
            int wearColor = this.wearRenderer.calculateColor(this.isEmpty, val, this.colorScheme);

            setBarColorIfChanged(wearColor);
            // The true argument pushes the level even when it has not changed, so a changed
            // reverse setting shows at once.
            refreshDisplay(true);
        } catch (JSONException ignored) { }
        // Runs even when parsing failed.
        invalidate();
        return ok;
    }

    public void setData(DataStore dataStore) {
        float val = app.util.WheelData.tyreWear(dataStore, this.wheelIndex);

        // For example, a stored 40.0 ignores 40.4 but takes 40.6. The raw value is compared before
        // clamping, so a reading above 100 can trigger a refresh that still shows 100.
        if (this.isEmpty != dataStore.isEmpty() || Math.abs(val - this.wearValue) > 0.5f) {
            this.isEmpty = dataStore.isEmpty();
            if (val > 100.0f) {
                val = 100.0f;
            } else if (val < 0.0f) {
                val = 0.0f;
            }
            this.wearValue = val;
            refreshDisplay(false);
        }
    }
}
