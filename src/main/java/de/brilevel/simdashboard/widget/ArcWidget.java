/*
 * Draws a donut-shaped arc gauge: a background band spanning startAngle to endAngle, and a
 * foreground band whose sweep is the progress fraction of that span. applyPreferences reads
 * thickness, angles, colours, padding and aspect from JSON, and onSizeChanged records the view
 * centre. Both then call updateGeometry before updateArcPaths, because the paths are built from
 * the radii. setProgressInternal rebuilds only the foreground path, and no path exists until
 * onSizeChanged has set center.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import androidx.core.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;
import app.input.JsonPreferenceReceiver;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public abstract class ArcWidget extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    private Paint backgroundPaint;
    private Paint foregroundPaint;

    private int viewWidth;
    private int viewHeight;

    /**
     * Null until the first onSizeChanged; updateArcPaths and setProgressInternal do nothing while
     * it is null.
     */
    private PointF center;

    private float radius;
    private float innerRadius;
    /**
     * Width of the band as a percentage of the outer radius, 1 to 100 after applyPreferences.
     */
    private float arcThickness;

    /**
     * sweepAngle is only the filled part, progress times (endAngle - startAngle); applyPreferences
     * reuses the last value when it rebuilds the foreground path.
     */
    private float startAngle, endAngle, sweepAngle;
    private float progress;

    private Path backgroundPath = new Path();
    private Path foregroundPath = new Path();
    private AspectRatioHelper measureHelper;

    protected int backgroundColor = 0;
    protected int foregroundColor = Color.WHITE;
    private int padding = 0;

    private float aspectWidth = 1.0f;
    private float aspectHeight = 1.0f;

    public ArcWidget(Context context)
    {
        super(context);
        initPaints();
    }

    private void updateArcPaths()
    {
        if (center != null) {
            // a full 360 degree sweep would collapse the path
            float fullSweep = endAngle - startAngle;
            if (fullSweep >= 359.9f)
                fullSweep = 359.85f;

            // Both paths start at startAngle + 90, so the widget's angle 0 lies a quarter turn
            // from the angle 0 the path helper receives.
            backgroundPath = ViewGraphicsUtils.createDonutSectorPath(
                    center.x, center.y, radius, innerRadius, startAngle + 90f, fullSweep);
            foregroundPath = ViewGraphicsUtils.createDonutSectorPath(
                    center.x, center.y, radius, innerRadius, startAngle + 90f, sweepAngle);
        }
    }

    private void updateGeometry()
    {
        // Example: a 200 x 300 view with 2 px padding gives availableSize 196 and radius 98.
        float availableSize = Math.min(viewWidth, viewHeight) - this.padding * 2;
        this.radius = availableSize / 2f;

        // With thickness 18, innerSize is 196 * 82 / 100 = 160.72 and innerRadius is 80.36, so the
        // band is 17.64 px wide, which is 18% of the radius.
        float carError = 100f - arcThickness;
        float innerSize = availableSize / 100f * carError;
        this.innerRadius = innerSize / 2f;
    }

    public static float parseFloatPref(String preferences)
    {
        return FloatParser.parse(preferences,1f);
    }

    public void initPaints()
    {
        // applyPreferences sets backgroundPaint's colour, so these paints must exist first, as the
        // constructor ensures.
        DensityUtils.initDensity(this);
        measureHelper = new AspectRatioHelper(1f, 1f);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setAspect(float w, float h){
        measureHelper = new AspectRatioHelper(w, h);
    }

    @Override
    public boolean applyPreferences(String jsonPrefs)
    {
        // Null input leaves every setting as it is and reports no aspect change.
        if(jsonPrefs == null) return false;
        boolean changed = false;
        Pair<Float, Float> aspect;
        try {
            JSONObject json = JsonUtils.parseJsonObject(jsonPrefs);
            // A missing key resets its setting to the default, so a partial JSON object does not
            // keep earlier values.
            if(json.has("widgetpref_arc_thickness"))
                this.arcThickness = GeometryUtils.clampInt(json.getInt(
                        "widgetpref_arc_thickness"), 1, 100);
            else
                this.arcThickness = 18f;

            if(json.has("widgetpref_anglestart"))
                this.startAngle = GeometryUtils.clampInt(json.getInt(
                        "widgetpref_anglestart"),-180,360);
            else
                this.startAngle = 0f;

            // This is read after startAngle because it is clamped to between startAngle and
            // startAngle + 360. For example, start 90 with end 30 gives 90, an empty range. The
            // default of 360 is not clamped.
            if(json.has("widgetpref_angleend"))
                this.endAngle = GeometryUtils.clamp(json.getInt(
                        "widgetpref_angleend"), startAngle,360f + startAngle);
            else
                this.endAngle = 360f;

            if(json.has("widgetpref_backgroundcolor"))
                this.backgroundColor = json.getInt(
                        "widgetpref_backgroundcolor");
            else
                this.backgroundColor = 0;
            this.backgroundPaint.setColor(this.backgroundColor);

            if(json.has("widgetpref_foregroundcolor"))
                this.foregroundColor = json.getInt(
                        "widgetpref_foregroundcolor");
            else
                this.foregroundColor = -1;

            if(json.has("widgetpref_padding"))
                this.padding = ViewGraphicsUtils.dpToPxRounded(getContext(), json.getInt(
                        "widgetpref_padding"));
            else
                this.padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 2);

            // The aspect changes only when both parts parse as positive, and only then does the
            // method return true.
            if(json.has("widgetpref_aspectratio"))
                if((aspect = FloatParser.parse(
                        json.getString("widgetpref_aspectratio"))) != null) {
                    if (aspect.first > 0f && aspect.second > 0f) {
                        this.aspectWidth = aspect.first;
                        this.aspectHeight = aspect.second;
                        this.setAspect(this.aspectWidth,this.aspectHeight);
                        changed = true;
                    }
                }

            // Radii come first, then the paths built from them. A JSONException skips both, and
            // the method returns whatever changed holds at that point.
            this.updateGeometry();
            this.updateArcPaths();
        }catch (JSONException e) {}
        return changed;
    }

    /**
     * Takes a 0..1 fill; a newFrColor of 0 keeps the current foreground colour.
     */
    public void setProgress(float fillPercentage01,int newFrColor)
    {
        setProgressInternal(fillPercentage01, newFrColor,false);
    }

    public void setProgressInternal(float percentage,int newFrColor,boolean forceInvalidate)
    {
        float clamped = GeometryUtils.clamp(percentage, 0f, 1f);

        // Changes under half a percent are dropped. A colour-only change is dropped as well,
        // because the colour is set after these returns.
        if (Math.abs(clamped - progress) < 0.005f)
            return;
        // Before the first layout the value is not stored, so a later call with the same value
        // still takes effect.
        if (center == null)
            return;

        this.progress = clamped;

        // Example: progress 0.5 with start 0 and end 270 gives a 135 degree sweep.
        this.sweepAngle = progress * (endAngle - startAngle);

        foregroundPath = ViewGraphicsUtils.createDonutSectorPath(center.x, center.y,
                        radius, innerRadius, startAngle + 90f, sweepAngle);

        if(newFrColor != 0)
            this.foregroundColor = newFrColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colours are reapplied on each draw because backgroundColor and foregroundColor are
        // protected fields that can change without touching the paints.
        backgroundPaint.setColor(backgroundColor);
        canvas.drawPath(backgroundPath, backgroundPaint);

        foregroundPaint.setColor(foregroundColor);
        canvas.drawPath(foregroundPath, foregroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(),
                measureHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // The centre is in the view's own coordinates, so both bands are centred in the view's
        // box.
        center = new PointF(w / 2f, h / 2f);

        updateGeometry();
        updateArcPaths();
    }
}
