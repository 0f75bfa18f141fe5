/*
 * Shows a shift light that takes the active color once RPM reaches a set percentage of max RPM and
 * the inactive color otherwise, drawn as a circle, a rounded rectangle or a full fill. updateShift
 * decides the state, passes a rising edge through a BlinkTimer before setting the shifted flag,
 * and redraws only on a change. applyPreferences sets the colors, threshold, corner style and
 * timer settings, computeAdjustment nudges the threshold within 1..100, and onSizeChanged builds
 * the geometry that onDraw uses.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shift indicator light that changes color when the upshift threshold is reached.
 */
public class ShiftIndicatorView extends View implements PreferenceReceiver, JsonPreferenceReceiver, ItemAdjustable {
    /**
     * Percent of maxRPM at which the light turns on; applyPreferences and computeAdjustment keep
     * it within 1..100.
     */
    private int upshiftThreshold = 95;


    private int activeColor = Color.argb(0xff,0xff,0x0,0x0);
    private int inactiveColor = Color.argb(0x00, 0x0, 0x0, 0x0);
    private AspectRatioHelper aspectSizer;
    private Paint activePaint = new Paint();
    private Paint inactivePaint = new Paint();
    private Path shiftPath;

    private boolean shifted = false;
    private boolean roundCorners = true;
    private boolean circleMode = false;

    /**
     * Gates the switch to shifted, and it is reset whenever RPM drops below the threshold or
     * maxRPM is 0.
     */
    private BlinkTimer debouncer = new BlinkTimer(true);

    private float centerX = 0;
    private float centerY = 0;
    private float radius = 1;

    private float aspectHeight = 3.0f;
    private float aspectWidth = 2.0f;

    private int viewHeight;
    private int viewWidth;

    public ShiftIndicatorView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Circle mode sets a 1:1 aspect before initPaints builds the aspect helper from these fields,
     * so this order matters.
     */
    public ShiftIndicatorView(Context context, boolean circleMode) {
        super(context);
        this.circleMode = circleMode;
        if(circleMode){
            aspectHeight = 1.0f;
            aspectWidth = 1.0f;
        }
        initPaints();
    }

    /**
     * Ignores its argument and always returns 2/3.
     */
    public static float defaultRatio(String pt){
        return 2.0f/3.0f;
    }

    private void initPaints() {
        DensityUtils.initDensity(this);
        aspectSizer = new AspectRatioHelper(aspectWidth, aspectHeight);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(activeColor);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(inactiveColor);
    }

    @Override
    public int computeAdjustment(int delta) {
        // Returns the clamped threshold; for example, 98 + 5 gives 100.
        upshiftThreshold = app.util.GeometryUtils.clampInt(upshiftThreshold + delta,1, 100);
        return upshiftThreshold;
    }

    public void updateShift(float RPM, float maxRPM) {
        // A maxRPM of 0 would make the ratio undefined, so the light is turned off and the timer
        // is reset instead.
        if(maxRPM == 0) {
            debouncer.reset();
            if(shifted) {
                shifted = false;
                invalidate();
            }
            return;
        }

        boolean newShifted;

        //Shift when RPM reaches the threshold percentage of maxRPM
        int reversePercent = (int)((RPM / maxRPM) * 100);
        if (reversePercent >= upshiftThreshold) {
            newShifted = true;
        } else {
            newShifted = false;
        }

        // Only the switch to on goes through the timer: newShifted stays true unless update
        // returns true, and then the timer's value decides. Dropping below the threshold resets
        // the timer and turns the light off at once.
        if (newShifted) {
            int last = (shifted ? 1 : 0);
            if(debouncer.update(1, last)) {
                newShifted = debouncer.getValue() > 0;
            }
        }
        else {
            debouncer.reset();
        }

        if(newShifted != shifted) {
            shifted = newShifted;
            invalidate();
        }
    }

    @Override
    public boolean applyPreferences(String prefs) {
        if(prefs == null)
            return false;
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(prefs);

            if(json.has("widgetpref_shiftcolor")) {
                activeColor = json.getInt("widgetpref_shiftcolor");
                activePaint.setColor(activeColor);
            }
            if(json.has("widgetpref_shiftinactivecolor")) {
                inactiveColor = json.getInt("widgetpref_shiftinactivecolor");
                inactivePaint.setColor(inactiveColor);
            }
            if(json.has("widgetpref_upshift_threshold")) {
                int pct = json.getInt("widgetpref_upshift_threshold");
                upshiftThreshold = Math.max(1, Math.min(100, pct));
            }

            if(json.has("widgetpref_shiftroundcorners")) {
                roundCorners = json.getBoolean("widgetpref_shiftroundcorners");
            }

            debouncer.applySettings(prefs);
        } catch (JSONException e) {
            //ignore
        }

        return false;
    }

    @Override
    public String getWidgetPrefKey() {
        return "widgetpref_upshift_threshold";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(circleMode){
            if(shifted)
                canvas.drawCircle(centerX,centerY,radius, activePaint);
            else
                canvas.drawCircle(centerX,centerY,radius, inactivePaint);
        }
        else {
            // Without rounded corners, or before the first size change creates shiftPath,
            // drawColor fills the whole canvas.
            if (roundCorners && shiftPath != null) {
                if (shifted) {
                    canvas.drawPath(shiftPath, activePaint);
                } else {
                    canvas.drawPath(shiftPath, this.inactivePaint);
                }
            } else {
                if (shifted) {
                    canvas.drawColor(activeColor);
                } else {
                    canvas.drawColor(inactiveColor);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectSizer.measure(widthMeasureSpec, heightMeasureSpec);

        // EXACTLY specs make View.onMeasure adopt the helper's size.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(aspectSizer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(aspectSizer.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        if(xNew != xOld || yNew != yOld) {
            viewWidth = xNew;
            viewHeight = yNew;

            centerX = xNew / 2f;
            centerY = yNew / 2f;
            radius = Math.min(xNew, yNew) / 2f;

            // The corner radius is 5% of the height and is a local that shadows the circle radius
            // field. Example for 200 x 100: center (100, 50), circle radius 50, corner radius 5.
            int radius = (int)(viewHeight * 0.05f);
            shiftPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(0, 0, viewWidth, viewHeight, radius, radius);
        }
    }
}
