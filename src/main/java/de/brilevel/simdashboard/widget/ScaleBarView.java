/*
 * Draws an icon on the left and a row of nine bars above the labels "0", "1/2" and "1", lighting a
 * number of bars from the left in proportion to a value from 0 to 1. init creates the paints and
 * the white-tinted icon. onMeasure gets its size from an AspectRatioHelper, and onSizeChanged
 * calls layoutBars, which stores all the geometry in fields that onDraw reads. setData turns the
 * value into a bar count and redraws only when that count changes. applyPreferences sets colors
 * and font and lays the view out again when a font change alters the text scale.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.json.JSONException;
import org.json.JSONObject;

import de.brilevel.simdashboard.R;
import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.BitmapUtils;
import app.util.JsonUtils;
import app.util.TypefaceCache;

/**
 * A View that maps a 0.0‑1.0 float to 0 – 9 bars.
 */
public class ScaleBarView extends View implements PreferenceReceiver, JsonPreferenceReceiver {

    /**
     * Sets the size of the rectangle array, the divisor for bar width and the highest count
     * barCountFor returns.
     */
    private static final int BAR_COUNT = 9;
    /** Paint for the scale labels */
    private Paint textPaint;
    private Paint barPaint;
    /** Share of the space below the bars used for the text size */
    private float textScale = 0.8f;
    /** Pre‑allocated rectangles for the bars. */
    private RectF[] bars = new RectF[BAR_COUNT];
    /**
     * Number of bars drawn, counted from the left; always between 0 and BAR_COUNT.
     */
    private int activeCount = 0;
    private AspectRatioHelper sizer;
    private Drawable icon;
    /** Offset to set the icon */
    private Pair<Float, Float> iconOffset = new Pair<>(0f, 0f);
    /** Offset to place the "0" text */
    private Pair<Float, Float> zeroLabelPos = new Pair<>(0f, 0f);
    /** Offset to place the "1/2" text */
    private Pair<Float, Float> halfLabelPos = new Pair<>(0f, 0f);
    /** Offset to place the "1" text */
    private Pair<Float, Float> oneLabelPos = new Pair<>(0f, 0f);
    /** Offset to top */
    private float barsTop = 0f;
    /** Digital font?*/
    private boolean digitalFont = false;

    public ScaleBarView(Context context) {
        super(context);
        init();
    }

    /** Recompute bar rectangles, icon bounds and label positions. */
    private void layoutBars(int w, int h) {
        // The left 28% of the width holds the icon and the rest holds the bars. With w=400 and
        // h=96: areaWidth 112, barAreaWidth 288, areaHeight 80.64, barHeight about 44.35, and
        // textSize about 29.03 at scale 0.8.
        float areaWidth = w * 0.28f;
        float areaHeight = h * 0.84000003f;
        float barAreaWidth = w - areaWidth; // right part
        float barHeight = areaHeight * 0.55f;
        float textSize = (areaHeight - barHeight) * textScale;
        // The gap is at least one pixel; with w=400 it is 4, giving bars (288-32)/9 ≈ 28.44 wide.
        int gap = Math.max(1, (int) (w * 0.01f));

        float barWidth = (barAreaWidth - gap * (BAR_COUNT - 1)) / BAR_COUNT;
        float x = areaWidth;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Bars start at y 0; onDraw moves them down by barsTop through a canvas translation.
            bars[i] = new RectF(x, 0, x + barWidth, barHeight);
            x += barWidth + gap;
        }

        Pair<Integer, Integer> iconSize =
                BitmapUtils.scaleToFit(
                        icon.getIntrinsicWidth(),
                        icon.getIntrinsicHeight(),
                        (int) areaWidth,
                        h);

        // Centers the fitted icon inside the left area; its bounds start at the origin, so onDraw
        // translates by this offset.
        float iconX = (areaWidth - iconSize.first) / 2f;
        float iconY = (h - iconSize.second) / 2f;
        iconOffset = new Pair<>(iconX, iconY);
        // Bounds for the icon drawable
        icon.setBounds(
                0,
                0,
                iconSize.first,
                iconSize.second);

        // The size must be set first because the descent() calls below depend on it.
        textPaint.setTextSize(textSize);

        // With the digital font the labels are raised by 6% of the height.
        float yOffset = digitalFont ? (h * 0.03f * 2) : 0f;
        // The x positions match the alignments set in onDraw: "0" is left-aligned at the bar
        // start, "1/2" is centered over the bar area, and "1" is right-aligned at the right edge.
        zeroLabelPos = new Pair<>(areaWidth, areaHeight - textPaint.descent() - yOffset);
        halfLabelPos = new Pair<>(areaWidth + (barAreaWidth / 2f), areaHeight - textPaint.descent() - yOffset);
        oneLabelPos = new Pair<>((float) w, areaHeight - textPaint.descent() - yOffset);
        barsTop = h * 0.13f;
    }

    private int barCountFor(float value) {
        if (value < 1f / 18f)          // < 0.055  → always 0
            return 0;

        // Examples: 0.06 gives floor(1.54)=1, 0.5 gives 5, 0.95 gives 9, and 1.0 gives 10, which
        // is capped at 9.
        int count = (int) Math.floor(value * BAR_COUNT + 1);  // +1 so mid value shows 5
        return Math.min(BAR_COUNT, count);
    }

    public static float getTextWidth(String strText) {
        return 4.166667f;
    }

    public void init() {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(1.0f, 0.24f, false);
        // The icon is tinted with SRC_IN, so only its shape is kept and the tint color replaces
        // its own colors.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_motion_blur, null);
        if (vectorDrawable != null) {
            icon = vectorDrawable.mutate();

            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon, Color.WHITE);
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
        }

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(-952318);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public boolean applyPreferences(String preferences) {
        // This method returns false on every path.
        if (preferences == null)
            return false;

        try {
            JSONObject config = JsonUtils.parseJsonObject(preferences);
            if (config.has("widgetpref_barcolor"))
                barPaint.setColor(config.getInt("widgetpref_barcolor"));

            if (config.has("widgetpref_scalecolor")) {
                int color = config.getInt("widgetpref_scalecolor");
                // The scale color tints both the icon and the labels.
                DrawableCompat.setTint(icon, color);
                textPaint.setColor(color);
            }

            String fontString = null;
            // The typeface is reset first, so a missing or empty font name ends with the default
            // typeface below.
            textPaint.setTypeface(null);
            if (config.has("widgetpref_font")) {
                fontString = config.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontString)) {
                    Typeface face = TypefaceCache.getInstance().loadTypeface(getContext(), fontString);
                    textPaint.setTypeface(face);
                    // Digital font ?
                    if (fontString.equals("DSEG7Classic-Bold.ttf")) {
                        digitalFont = true;
                        textScale = .6f;
                    } else {
                        digitalFont = false;
                        textScale = .8f;
                    }
                    // Lays out again only when the view already has a size; otherwise
                    // onSizeChanged will do it later.
                    int w = getWidth(), h = getHeight();
                    if (w > 0 && h > 0)
                        layoutBars(w, h);
                }
            }

            if (TextUtils.isEmpty(fontString)) {
                digitalFont = false;
                textPaint.setTypeface(Typeface.DEFAULT);
                // Layout runs only when the scale actually changes, since textScale feeds the text
                // size and the label positions.
                if (textScale != .8f) {
                    textScale = .8f;
                    int w = getWidth(), h = getHeight();
                    if (w > 0 && h > 0)
                        layoutBars(w, h);
                }
            }
            invalidate();
        } catch (JSONException ignore) {
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Left side (Icon)
        canvas.save();
        // save and restore keep the icon translation from adding to the barsTop shift that
        // follows.
        canvas.translate(iconOffset.first, iconOffset.second);
        icon.draw(canvas);
        canvas.restore();

        // Shift bars and labels down
        canvas.translate(0, barsTop);

        // Bars
        for (int i = 0; i < activeCount; i++)
            if (bars.length > i && bars[i] != null)
                canvas.drawRect(bars[i], barPaint);

        // Text
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The labels are drawn on the canvas already shifted by barsTop, so their y positions are
        // relative to the top of the bars.
        canvas.drawText("0", zeroLabelPos.first, zeroLabelPos.second, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("1/2", halfLabelPos.first, halfLabelPos.second, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("1", oneLabelPos.first, oneLabelPos.second, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper works out both dimensions from the specs.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the layout only when the size has really changed.
        if (w != oldw || h != oldh)
            layoutBars(w, h);
    }

    /**
     * @param value 0.0 – 1.0
     */
    public void setData(float value) {
        // Values outside 0–1 are dropped and the bars stay as they are; NaN passes this check and
        // barCountFor turns it into 0 bars.
        if (value < 0f || value > 1f) return;

        int newCount = barCountFor(value);
        // Avoids a redraw when the value moves but the bar count stays the same.
        if (activeCount == newCount) return;

        activeCount = newCount;
        invalidate();
    }
}
