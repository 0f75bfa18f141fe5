/*
 * Shows a sector time through PrecisionValueWidget and colours it by comparing it with the
 * personal and overall best times passed on each update. updateSectorTimes changes state only when
 * a time moved by more than 0.001, or when the reset flag toggled in display mode 1, and then
 * picks one colour in a fixed order of priority. applyPreferences sets the two best-time colours.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;

import app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SectorTimeWidget extends PrecisionValueWidget {
    private static final int BEST_OVERALL_COLOR = Color.rgb(230, 0, 230);
    private static final int BEST_PERSONAL_COLOR = Color.rgb(0, 255, 0);
    private static final int SLOWER_COLOR = Color.rgb(255, 0, 0);

    private int mode;
    /**
     * The -1 start values mean that the first call with non-negative times always counts as a
     * change.
     */
    private float currentTime = -1;
    private float personalBestTime = -1;
    private float overallBestTime = -1;
    private boolean lastResetFlag = false;
    private int bestOverallColor = BEST_OVERALL_COLOR;
    private int bestPersonalColor = BEST_PERSONAL_COLOR;
    /**
     * Used only in display mode 1 while the reset flag is set, and no preference changes it.
     */
    private int flagColor = SLOWER_COLOR;

    public SectorTimeWidget(Context context, int unitType, int displayMode) {
        super(context, unitType);
        this.mode = displayMode;
    }

    @Override
    public boolean applyPreferences(String preferences) {
        boolean ret = super.applyPreferences(preferences);
        try {
            // Missing keys restore the default colours, so removing a preference undoes an earlier
            // custom colour.
            JSONObject json = JsonUtils.parseJsonObject(preferences);
            if (json.has("widgetpref_colorbesto")) {
                this.bestOverallColor = json.getInt("widgetpref_colorbesto");
            } else {
                this.bestOverallColor = BEST_OVERALL_COLOR;
            }

            if (json.has("widgetpref_colorbestp")) {
                this.bestPersonalColor = json.getInt("widgetpref_colorbestp");
            } else {
                this.bestPersonalColor = BEST_PERSONAL_COLOR;
            }
        } catch (JSONException ex) {
            //do nothing
        }
        return ret;
    }

    public void updateSectorTimes(
            boolean clear,
            float currentSectorTime,
            float currentPersonalBestTime,
            float currentOverallBestTime,
            boolean forceResetFlag
    ) {
        boolean forceUpdate = false;
        // Clearing shows 0 and drops the flag, while the best times still take part in the change
        // check.
        if (clear) {
            forceResetFlag = false;
            currentSectorTime = 0;
        }
        if(Math.abs(this.currentTime - currentSectorTime) > 0.001f
                || Math.abs(this.personalBestTime - currentPersonalBestTime) > 0.001f
                || Math.abs(this.overallBestTime - currentOverallBestTime) > 0.001f
                || (this.lastResetFlag != forceResetFlag && mode == 1)) {
            this.currentTime = currentSectorTime;
            this.personalBestTime = currentPersonalBestTime;
            this.overallBestTime = currentOverallBestTime;
            this.lastResetFlag = forceResetFlag;
            setValue(currentSectorTime);

            // The order is: flag in mode 1, then overall best, then personal best, then the
            // default colour. For example a 32.500 sector with overall and personal bests both
            // 32.500 gets the overall colour, and a best time of 0 or less never matches.
            if(mode == 1 && forceResetFlag) {
                forceUpdate |= setColor(flagColor);
            } else if (currentOverallBestTime > 0 && Math.abs(currentOverallBestTime - currentSectorTime) < 0.001f) {
                //best time
                forceUpdate |= setColor(bestOverallColor);
            } else if (currentPersonalBestTime > 0 && Math.abs(currentPersonalBestTime - currentSectorTime) < 0.001f) {
                //personal best time
                forceUpdate |= setColor(bestPersonalColor);
            } else {
                forceUpdate |= setColor(getDefaultColor());
            }

            // setColor reports whether the colour changed, and only then is an extra invalidate
            // requested.
            if (forceUpdate)
                invalidate();
        }
    }
}
