/*
 * Draws a round speed-limit sign. With a limit set, it shows a white disc, a thick red ring and
 * the number. Without one, it shows a thin black ring crossed by five strokes. onSizeChanged
 * computes all geometry from the view size: radii, stroke widths, text size and stroke endpoints.
 * updateSpeedLimit converts and rounds a speed, and setSpeedLimit stores it, switching the text
 * size and ring paint before invalidating. Preferences can hide the sign while no limit is set,
 * and touches pass through unless setActive or touchEnabled allows them.
 */
package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
import app.util.DashboardUtils;
import app.input.EditModeAware;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.input.JsonPreferenceReceiver;

public class SpeedLimitView extends View implements PreferenceReceiver, JsonPreferenceReceiver, EditModeAware  {

    /**
     * When true and no limit is set, onDraw draws nothing.
     */
    private boolean hideLimit = false;
    private static final int SPEED_LIMIT_COLOR = Color.argb(255, 235, 26, 32);

    private AspectRatioHelper aspectSizer;
    private Paint textPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint circlePaint;

    private float centerX = 0;
    private float centerY = 0;
    private int viewHeight = 0;
    private float outerRadius = 0f;
    private float innerRadius = 0f;
    private float tickInnerRadius;
    private float textBaseline = 0f;

    private float tickWidthLarge = 0f;
    private float tickWidthSmall = 0f;

    /**
     * 0 means no limit. Any positive value is drawn as a number.
     */
    private int speedLimit = 0;

    private PointF[] tickOuterPoints = new PointF[5];
    private PointF[] tickInnerPoints = new PointF[5];

    /**
     * Angles passed to pointOnCircle for the five no-limit strokes, in stroke order.
     */
    private int[] tickAngles = new int[]{
            -55,
            -50,
            -45,
            -40,
            -35
    };

    /**
     * Indicates if touch events are handled while locked
     */
    protected boolean touchEnabled = false;
    /**
     * Indicates if the widget is locked against touch events
     */
    protected boolean touchLocked = true;

    /**
     * Both ends of every stroke lie on tickInnerRadius, so the strokes stay inside the thin ring.
     */
    private void computeTickPoints() {
        PointF center = new PointF(centerX, centerY);
        for (int i = 0; i < 5; i++) {
            tickInnerPoints[i] = ViewGraphicsUtils.pointOnCircle(center, tickInnerRadius, tickAngles[i]);
            // Outer points are stored in reverse order at the angle plus 180. Stroke i therefore
            // joins tickAngles[i] with tickAngles[4-i] + 180; for example, stroke 0 joins -55 with
            // 145.
            tickOuterPoints[4 - i] = ViewGraphicsUtils.pointOnCircle(center, tickInnerRadius, tickAngles[i] + 180);
        }
    }

    /**
     * Square by default: a 1:1 aspect ratio.
     */
    public SpeedLimitView(Context context) {
        super(context);
        init(1f, 1f);
    }

    private void init(float ratioW, float ratioH) {
        DensityUtils.initDensity(this);

        aspectSizer = new AspectRatioHelper(ratioW, ratioH);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), "OpenSans-SemiBold.ttf"));

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.BLACK);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
    }

    public static float parseSize(String size) {
        return 1f;
    }

    /**
     * No limit gives a thin black ring; a limit gives a thick red ring. Both widths come from
     * onSizeChanged.
     */
    private void updatePaints() {
        if (speedLimit == 0) {
            circlePaint.setStrokeWidth(tickWidthSmall);
            circlePaint.setColor(Color.BLACK);
        } else {
            circlePaint.setStrokeWidth(tickWidthLarge);
            circlePaint.setColor(SPEED_LIMIT_COLOR);
        }
    }

    private void setSpeedLimit(int speedUnits) {
        // Only a changed value resizes text, swaps paints and invalidates, so repeated identical
        // readings cost nothing.
        if (speedUnits != speedLimit) {
            speedLimit = speedUnits;
            //set font-size to 0.4 of view-height for 3-digits
            if (speedUnits >= 100) {
                // Example: 120 gets text 0.4 of the view height, and 80 gets 0.5.
                setTextSize(0.4f);
            } else {
                setTextSize(0.5f);
            }

            updatePaints();

            invalidate();
        }
    }

    private void setTextSize(float fraction) {
        textPaint.setTextSize(viewHeight * fraction);

        // Half of descent+ascent, which is negative. Drawing at centerY - textBaseline centres the
        // glyphs vertically.
        textBaseline = (textPaint.descent() + textPaint.ascent()) / 2f;
    }

    @Override
    public void setActive(boolean lock) {
        // Passing true unlocks touch handling, and passing false locks it.
        touchLocked = !lock;
    }

    public void updateSpeedLimit(float speedMs, int units) {
        //Speed Limit as integer in the given units
        if (speedMs < 0.01f) {
            //no limit
            setSpeedLimit(0);
        } else {
            speedMs = UnitConverter.convert(3, units, speedMs);

            setSpeedLimit(DashboardUtils.roundToNearest(speedMs, 1));
        }
    }

    @Override
    public boolean applyPreferences(String serializedPrefs) {
        // Reads only the hide flag, and an absent key keeps the previous value. The method returns
        // false in every case where it returns.
        if (serializedPrefs == null) return false;
        JSONObject jobj;
        try {
            jobj = JsonUtils.parseJsonObject(serializedPrefs);

            if (jobj.has("widgetpref_hidelimit")) {
                hideLimit = jobj.getBoolean("widgetpref_hidelimit");
            }
            invalidate();
        } catch (JSONException e) {
            //loading JSON failed
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean hasLimit = speedLimit > 0;
        // Without a limit, the thin ring sits at tickInnerRadius, inside the stroke margin. With a
        // limit, the thick ring uses innerRadius so its outer edge reaches half the width.
        float circleRadius = !hasLimit ? tickInnerRadius : innerRadius;

        // Nothing is drawn only when there is no limit and hideLimit is set.
        if (hasLimit || !hideLimit) {
            canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
            canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);

            if (hasLimit) {
                canvas.drawText(String.valueOf(speedLimit), centerX, centerY - textBaseline, textPaint);
            } else {
                //Draw ticks
                for (int i = 0; i < 5; i++) {
                    // The points exist only after the first onSizeChanged.
                    if (tickOuterPoints[i] != null && tickInnerPoints[i] != null) {
                        canvas.drawLine(
                                tickOuterPoints[i].x, tickOuterPoints[i].y,
                                tickInnerPoints[i].x, tickInnerPoints[i].y,
                                linePaint
                        );
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectSizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectSizer.getMeasuredWidth(), aspectSizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            float viewWidth = w;
            viewHeight = h;

            // Example with width 120: the large stroke is 10, the small stroke 3.36, the margin
            // 3.12 and the line stroke 2.64. The radii follow as outer 58.8, inner 55 and
            // tick-inner 55.2.
            tickWidthLarge = 0.083333336f * viewWidth;
            tickWidthSmall = 0.028f * viewWidth;

            float tickMargin = 0.026f * viewWidth;

            circlePaint.setStrokeWidth(tickWidthSmall);
            linePaint.setStrokeWidth(0.022f * viewWidth);

            //set font-size to 0.4 of view-height for 3-digits
            if (speedLimit >= 100) {
                setTextSize(0.4f);
            } else {
                setTextSize(0.5f);
            }

            float halfW = viewWidth / 2f;
            float halfH = (float) viewHeight / 2f;

            centerX = halfW;
            centerY = halfH;

            outerRadius = halfW * 0.98f;
            innerRadius = halfW - tickWidthLarge / 2f;
            tickInnerRadius = halfW - tickWidthSmall / 2f - tickMargin;

            // Must follow the width and radius updates, because updatePaints reads the stroke
            // widths and computeTickPoints reads the centre and tickInnerRadius.
            updatePaints();
            computeTickPoints();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // locked and touch not enabled => let the touch event pass through
        if (touchLocked && !touchEnabled) return false;

        return super.onTouchEvent(event);
    }
}
