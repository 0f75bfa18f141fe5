/*
 * Draws a rounded, outlined gauge whose inside is filled from the bottom up to a 0–100 level. A
 * six-point bar shape is cut out of that fill and painted over it in a shade of the current color.
 * onSizeChanged builds the outline, bar and clip paths, and setLevelAndActive moves the fill line
 * and chooses the normal or active color pair. applyPreferences reads colors and a thin flag from
 * JSON. Measuring is handed to an AspectRatioHelper, which the thin flag replaces with one of a
 * different ratio.
 */
package de.brilevel.simdashboard.widget;

import app.input.WidgetRenderer;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class BarGaugeView extends View implements PreferenceReceiver, JsonPreferenceReceiver, WidgetRenderer  {

    private Paint strokePaint;

    private Paint fillPaint;

    private AspectRatioHelper sizer;

    private Path outlinePath;

    /**
     * Share of the view height that the bar shape spans vertically. It only reaches barPath when
     * rebuildBarPath runs on a size change.
     */
    private float barWidthRatio = 0.5f;

    private int barColor = Color.argb(255, 0, 153, 255);

    private int activeColor = Color.argb(255, 166, 233, 67);

    /**
     * Shades used to paint the bar shape. Each comes from withAlpha with factor 0.5 for colors
     * isDarkColor rejects and 1.5 for dark ones, and is recomputed whenever its base color
     * changes.
     */
    private int barShade, activeShade;

    private int borderColor = Color.argb(255, 0, 0, 0);

    /**
     * Rectangle over the unfilled top part of the view; onDraw clips it out so the fill stops at
     * the level line.
     */
    private Path clipPath = new Path();

    private Path barPath = new Path();

    private int level = 0;

    private float cornerRadius = 0;

    /**
     * Border width is 5% of the view width, and half of it insets the outline so the stroke stays
     * inside the bounds. Both stay 0 until the first size change.
     */
    private float strokeWidth;
    private float halfStroke;

    private boolean active = false;

    public BarGaugeView(Context context) {
        super(context);

        barShade = app.util.ViewGraphicsUtils.withAlpha(barColor, !app.util.ViewGraphicsUtils.isDarkColor(barColor) ? 0.5f : 1.5f);
        activeShade = app.util.ViewGraphicsUtils.withAlpha(activeColor, !app.util.ViewGraphicsUtils.isDarkColor(activeColor) ? 0.5f : 1.5f);

        strokeWidth = 0;
        halfStroke = 0;

        initPaints();
    }

    /**
     * Example: with height 200 and level 25, y = 150, so the top 150 px are clipped out and the
     * bottom quarter stays filled. At level 100 or more the path stays empty and nothing is
     * clipped.
     */
    private void rebuildClipPath() {
        float y = levelToY(level);
        clipPath.reset();
        if (level < 100) {
            clipPath.addRect(0, 0, getWidth(), y, Path.Direction.CW);
        }
    }

    /**
     * Builds a closed polygon, centered vertically and spanning barWidthRatio of the height.
     * Example: 100 × 250 with ratio 0.5 gives barH 125 and sideNudge 60, so the points are (60,
     * 62.5), (20, 132.5), (50, 132.5), (40, 187.5), (80, 117.5), (50, 117.5).
     */
    private void rebuildBarPath(int widthPx, int heightPx) {
        barPath.reset();
        if (widthPx <= 0 || heightPx <= 0) {
            return;
        }
        float barH = heightPx * barWidthRatio;
        float sideNudge = widthPx * 0.6f;
        barPath.moveTo(sideNudge, (heightPx - barH) / 2);
        barPath.lineTo((widthPx - sideNudge) / 2, heightPx * 0.53f);
        barPath.lineTo(widthPx * 0.5f, heightPx * 0.53f);
        barPath.lineTo(widthPx * 0.4f, heightPx - ((heightPx - barH) / 2));
        barPath.lineTo(widthPx - ((widthPx - sideNudge) / 2), heightPx * 0.47f);
        barPath.lineTo(widthPx * 0.5f, heightPx * 0.47f);
        barPath.close();
    }

    /**
     * Maps a percentage to y measured from the top: 0 or less maps to the bottom edge, 100 to the
     * top edge, and values in between are linear.
     */
    private float levelToY(int level) {

        if (level <= 0) {
            return getHeight();
        }
        return getHeight() - (getHeight() / 100f * level);
    }

    /**
     * Reads only widgetpref_thin and returns 1/6 when it is true. It returns 0.4 otherwise,
     * including for null or unparseable JSON, and changes no view state.
     */
    public static float parseBarWidth(String json) {
        float ratio = 0.4f;
        if (json != null) {
            try {
                JSONObject root = app.util.JsonUtils.parseJsonObject(json);
                if (root.has("widgetpref_thin") && root.getBoolean("widgetpref_thin")) {
                    ratio = 1f / 6f;
                }
            } catch (JSONException ignored) {
            }
        }
        return ratio;
    }

    @Override
    public int getWidthForHeight(int widthPixelsSize) {

        // The argument is passed as an exact height with an unspecified width, and the helper's
        // chosen width is returned.
        sizer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(widthPixelsSize, MeasureSpec.EXACTLY));
        return sizer.getMeasuredWidth();
    }

    /**
     * Recreates both paints and a 2:5 sizer, so a border color applied earlier to strokePaint is
     * replaced by borderColor.
     */
    public void initPaints() {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(2f, 5f, false);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(barColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);
    }

    @Override
    public boolean applyPreferences(String jsonData) {
        // Only null input returns false. Malformed JSON is swallowed, still returns true, and
        // keeps any values set before the failure.
        if (jsonData == null) {
            return false;
        }
        try {
            JSONObject root = app.util.JsonUtils.parseJsonObject(jsonData);
            if (root.has("widgetpref_barcolor")) {
                barColor = root.getInt("widgetpref_barcolor");
                barShade = app.util.ViewGraphicsUtils.withAlpha(barColor, !app.util.ViewGraphicsUtils.isDarkColor(barColor) ? 0.5f : 1.5f);
            }

            if (root.has("widgetpref_activecolor")) {
                this.activeColor = root.getInt("widgetpref_activecolor");
                activeShade = app.util.ViewGraphicsUtils.withAlpha(activeColor, !app.util.ViewGraphicsUtils.isDarkColor(activeColor) ? 0.5f : 1.5f);
            }

            if (root.has("widgetpref_barbordercolor")) {
                strokePaint.setColor(root.getInt("widgetpref_barbordercolor"));
            }

            // The thin flag is read on every call, so leaving it out switches back to the 2:5
            // ratio and a 0.5 bar ratio.
            boolean thin = root.has("widgetpref_thin") && root.getBoolean("widgetpref_thin");
            if (thin) {
                setMeasureSizes(1f, 6f);
                this.barWidthRatio = 0.4f;
            } else {
                setMeasureSizes(2f, 5f);
                this.barWidthRatio = 0.5f;
            }
            invalidate();
        } catch (JSONException ignored) {
        }
        return true;
    }

    public void setMeasureSizes(float width, float height) {
        sizer = new AspectRatioHelper(width, height, false);
    }

    /**
     * Invalidates only on a real change. The clip is rebuilt only when the level changes, since
     * active affects just the colors.
     */
    public void setLevelAndActive(int level, boolean active) {
        boolean needInvalidate = false;

        if (this.active != active) {
            this.active = active;
            needInvalidate = true;
        }
        if (this.level != level) {
            this.level = level;
            rebuildClipPath();
            needInvalidate = true;
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip sits between save and restore, so it limits only the fill and not the border or
        // the bar drawn later. If clipping throws UnsupportedOperationException, the fill is drawn
        // unclipped.
        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(clipPath);
                canvas.clipOutPath(barPath);
            } else {
                canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
                canvas.clipPath(barPath, Region.Op.DIFFERENCE);
            }
        } catch (UnsupportedOperationException ignored) {
        }
        // fillPaint is recolored on every draw, so a color set through setColor lasts only until
        // the next onDraw.
        fillPaint.setColor(active ? activeColor : barColor);
        if (outlinePath != null) {
            canvas.drawPath(outlinePath, fillPaint);
        }
        canvas.restore();

        if (outlinePath != null) {
            canvas.drawPath(outlinePath, strokePaint);
        }
        // Painted last, the bar fills the hole that was cut out of the fill.
        fillPaint.setColor(active ? activeShade : barShade);
        canvas.drawPath(barPath, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: width 100 gives stroke 5, inset 2.5 and corner radius 25. The clip path is
        // rebuilt here because it depends on the new width and height.
        if (w != oldw || h != oldh) {
            strokeWidth = w * 0.05f;
            halfStroke = strokeWidth / 2f;
            strokePaint.setStrokeWidth(strokeWidth);

            cornerRadius = w * 0.25f;
            rebuildBarPath(w, h);
            outlinePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(halfStroke, halfStroke, w - halfStroke, h - halfStroke, cornerRadius, cornerRadius);
            rebuildClipPath();
        }
    }

    public void setColor(int newColor) {
        fillPaint.setColor(newColor);
    }
}
