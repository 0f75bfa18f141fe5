package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectionalBarView extends RpmBarView {

    private boolean leftToRight = true;
    private int variant;

    /**
     * createDefaultStyle switches on variant, so it is assigned before init().
     */
    public DirectionalBarView(Context context, int variant) {
        super(context, false);

        this.variant = variant;
        init();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string. Only literals are
     * passed here.
     */
    private BarStyle createStyle(String inactive, String active, String border) {
        BarStyle barStyle = new BarStyle();
        barStyle.inactiveColor = Color.parseColor(inactive);
        barStyle.activeColor = Color.parseColor(active);
        barStyle.borderColor = Color.parseColor(border);
        barStyle.tickColor = Color.argb(255, 255, 255, 255);
        barStyle.fontColor = Color.argb(255, 255, 255, 255);
        barStyle.borderWidth = 2;
        barStyle.tickWidth = 1f;
        // If true, ticks are drawn in front of the bars
        barStyle.drawTicksInFront = false;
        // If true, tick lines are drawn
        barStyle.drawTicks = false;
        // If true, adds a border the bars
        barStyle.drawBorder = true;
        // If true, adds a font scale to the bars
        barStyle.drawScale = false;
        // If true, draws the scale above the bars, otherwise below
        barStyle.scaleAbove = false;
        barStyle.tickCount = 11;
        // This defines the height of the bars in percent
        barStyle.barHeightPercent = 50;
        // The percent value to be shown in the least bar
        barStyle.minPercent = 1;
        // The percent value to be shown in the most bar
        barStyle.maxPercent = 100;
        // Left and Right padding of the fill area
        barStyle.padding = 12;
        barStyle.useProprpm = false;
        return barStyle;
    }

    @Override
    protected BarStyle createDefaultStyle() {
        // Every variant uses a black inactive colour. Any variant other than 1 or 2 falls back to
        // the white style.
        switch (variant) {
            case 1:
                return createStyle("#000000", "#faf25d", "#fff7b6");
            case 2:
                return createStyle("#000000", "#bbf0fb", "#a3e7f4");
            default:
                return createStyle("#000000", "#FFFFFF", "#f3f3f3");
        }
    }

    @Override
    public boolean applyPreferences(String jsonPrefString) {
        // An absent lefttoright key resets the direction to true. This invalidates only when the
        // superclass reported false, so a direction change is still drawn. The superclass flag is
        // returned unchanged.
        if (jsonPrefString == null)
            return false;
        boolean needInvalidate = super.applyPreferences(jsonPrefString);
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(jsonPrefString);
            if (jsonObject.has("widgetpref_lefttoright"))
                leftToRight = jsonObject.getBoolean("widgetpref_lefttoright");
            else
                leftToRight = true;
        } catch (JSONException jsonException) {
            // Just ignore the settings in this case
        }
        if (!needInvalidate)
            invalidate();
        return needInvalidate;
    }

    /**
     * Divides both sizes by scale: scale 2 turns 100x50 into 50x25. Scale must be non-zero, or the
     * float division yields infinity.
     */
    public void setScaledSize(float heightDp, float widthDp, float scale) {
        super.updateValue(heightDp/scale, widthDp/scale);
    }
}
