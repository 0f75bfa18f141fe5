/*
 * Draws a rectangular speed-limit sign. A white rounded rectangle holds a black inset ring and a
 * white inner panel. The panel shows "SPEED LIMIT" above the number, or "NO" above "SPEED LIMIT"
 * when the limit is zero. AspectRatioHelper measures the view at a 1 to 1.25 width-to-height
 * ratio, and onSizeChanged then sizes the text and lays out the paths as fractions of width and
 * height. setSpeedFromValue converts and rounds an incoming speed and redraws only when the
 * integer changes. A JSON preference can hide the sign entirely while no limit is set.
 */
package de.brilevel.simdashboard.widget;

import app.input.EditModeAware;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;

public class RectangularSpeedLimitView extends View implements PreferenceReceiver, JsonPreferenceReceiver, EditModeAware  {
    private AspectRatioHelper gauge;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint valuePaint;
    private Paint labelPaint;
    private int width = 0;
    private int height = 0;
    private float cornerRadius = 0;

    private float labelTop;
    private float labelBottom;
    private float labelBaseline = 0;
    private float valueBaseline = 0;

    private float textX = 0;
    private float textCenterY = 0;
    private float speedTextY;
    private float limitTextY;
    private float valueTextY;
    private float noTextY;
    private Path outerPath = new Path();
    private Path innerPath = new Path();
    private Path borderPath = new Path();
    private int speedLimit = 0;

    private boolean hideLimit = false;

    // touch lock state
    protected boolean touchLocked = false;
    protected boolean enabled = true;

    private void layoutPaths()
    {
        // Skipped until a positive size is known; the paths keep their earlier layout, or stay
        // empty from their initial values.
        if (width <= 0 || height <= 0)
            return;

        // All three paths are inset by fractions of the width on every side. At 200 by 250 px the
        // radius is 10, the black path spans 4..196 by 4..246 and the inner white panel 12..188 by
        // 12..238, which leaves an 8 px black ring.
        cornerRadius = width * 0.05f;
        outerPath = ViewGraphicsUtils.createUniformRoundedPath(0, 0, width, height, cornerRadius, cornerRadius);
        innerPath = ViewGraphicsUtils.createUniformRoundedPath(width * 0.02f, width * 0.02f, width - width * 0.02f, height - width * 0.02f, cornerRadius, cornerRadius);
        borderPath = ViewGraphicsUtils.createUniformRoundedPath(width * 0.06f, width * 0.06f, width - width * 0.06f, height - width * 0.06f, cornerRadius, cornerRadius);

        // These anchors are vertical text centres. labelTop, labelBottom and noTextY serve the
        // no-limit layout; speedTextY, limitTextY and valueTextY serve the numeric one.
        labelTop = height * 0.62f;
        labelBottom = height * 0.81f;
        noTextY = height * 0.3100f;
        speedTextY = height * 0.20533334f;
        limitTextY = height * 0.41066667f;
        valueTextY = height * 0.7093333f;
    }

    private void init(float aspectWidth, float aspectHeight)
    {
        DensityUtils.initDensity(this);

        gauge = new AspectRatioHelper(aspectWidth, aspectHeight);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf"));
        labelPaint.setFakeBoldText(true);

        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextScaleX(0.88f);
        valuePaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "WorkSans-Bold.ttf"));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
    }

    public static float getDefaultScale(String s)
    {
        // The argument is ignored; every caller gets 0.8.
        return 0.8f;
    }

    private void setSpeedLimit(int speedLimit)
    {
        if (speedLimit != this.speedLimit)
        {
            this.speedLimit = speedLimit;

            // Three-digit limits get a smaller size so they fit the panel. The size is a fraction
            // of the current height, so before layout it comes out as 0; onSizeChanged repeats the
            // same choice once the height is known.
            if (speedLimit >= 100)
            {
                setValueTextSize(0.38f);
            }
            else
            {
                setValueTextSize(0.41f);
            }

            invalidate();
        }
    }

    private void setTextSize(float heightFraction)
    {
        labelPaint.setTextSize((float) height * heightFraction);
        // ascent is negative, so this gives the offset from the baseline to the middle of the text
        // box. Subtracting it from an anchor y centres the text on that y: with ascent -40 and
        // descent 10 the offset is -15, and text meant for y 100 is drawn at baseline 115.
        labelBaseline =  (labelPaint.descent() + labelPaint.ascent()) / 2.0f;
    }

    private void setValueTextSize(float heightFraction)
    {
        valuePaint.setTextSize((float) height * heightFraction);
        valueBaseline =  (valuePaint.descent() + valuePaint.ascent()) / 2.0f;
    }


    @Override
    public void setActive(boolean locked)
    {
        // The lock flag is stored inverted; onTouchEvent reads it.
        enabled = !locked;
    }

    public void setSpeedFromValue(float speed, int speedUnits)
    {
        // limit valid range to 0 and up
        if (speed < 0.01f)
        {
            // Anything under 0.01, negatives included, counts as no limit. That draws the "NO"
            // layout, or nothing when hideLimit is set.
            setSpeedLimit(0);
        }
        else
        {
            // Otherwise the value goes through UnitConverter with the caller's unit code and
            // DashboardUtils rounds it to an int, so the sign changes only when the rounded number
            // differs.
            speed = UnitConverter.convert(3, speedUnits, speed);
            setSpeedLimit(DashboardUtils.roundToNearest(speed, 1));
        }
    }

    @Override
    public boolean applyPreferences(String json)
    {
        if(json == null)
            return false;

        try
        {
            JSONObject obj = JsonUtils.parseJsonObject(json);
            // A missing key keeps the previous setting. Malformed JSON is swallowed, and the
            // method returns false on every path.
            if(obj.has("widgetpref_hidelimit"))
                hideLimit = obj.getBoolean("widgetpref_hidelimit");
            invalidate();
        }
        catch (JSONException e)
        {
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        boolean drawLimit = speedLimit > 0;

        // With no limit and hideLimit set, nothing is painted at all.
        if (!drawLimit && hideLimit)
        {
            return;
        }

        // The sign comes from the painting order: white outer shape, then a black shape slightly
        // inside it, then the white inner panel on top. Only the black ring between the two white
        // shapes stays visible.
        canvas.drawPath(outerPath, fillPaint);
        canvas.drawPath(innerPath, strokePaint);
        canvas.drawPath(borderPath, fillPaint);

        if (drawLimit)
        {
            canvas.drawText("SPEED", textX, speedTextY - labelBaseline, labelPaint);
            canvas.drawText("LIMIT", textX, limitTextY - labelBaseline, labelPaint);

            canvas.drawText(String.valueOf(speedLimit), textX, valueTextY - valueBaseline, valuePaint);

        }
        else
        {
            canvas.drawText("SPEED", textX, labelTop - labelBaseline, labelPaint);
            canvas.drawText("LIMIT", textX, labelBottom - labelBaseline, labelPaint);

            canvas.drawText("NO", textX, noTextY - valueBaseline, valuePaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        gauge.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(gauge.getMeasuredWidth(), gauge.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        // Layout work runs only on a real size change. Text sizes come first because they depend
        // on the new height, then the paths.
        if (width != oldWidth || height != oldHeight)
        {
            this.width = width;
            this.height = height;

            if (speedLimit >= 100)
            {
                setValueTextSize(0.38f);
            }
            else
            {
                setValueTextSize(0.41f);
            }

            setTextSize(0.19f);

            textX = (float) width / 2;
            textCenterY = (float) height / 2;
            layoutPaths();
        }
    }

    public RectangularSpeedLimitView(Context context)
    {
        super(context);
        init(1.0f, 1.25f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // View's default handling runs only when setActive has locked the view or touchLocked is
        // set; otherwise false is returned and the event is left unconsumed.
        return !enabled || touchLocked ? super.onTouchEvent(event) : false;
    }
}
