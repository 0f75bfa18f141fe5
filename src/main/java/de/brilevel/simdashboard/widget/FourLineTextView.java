/*
 * Draws four strings as a two-by-two grid of centred text: the first and second strings sit on the
 * top row at left and right, and the third and fourth sit on the bottom row. Callers push text
 * through setLines or setLinesWithUnit, and the view redraws only when a string actually changes.
 * applyPreferences reads a JSON string that sets the typeface, the unit suffix, the size scale and
 * the colour. Every layout change goes through layoutPoints, which derives the text size and the
 * four anchor points from the current view size, so it runs again after resizes and font changes.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

public class FourLineTextView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Fraction of a row's height used as the text size; applyPreferences sets it to 0.25, 0.4, 0.7
     * or 0.9, and it takes effect only through layoutPoints.
     */
    private float fontScale = 0.7f;
    private Paint textPaint;
    private String line1Text;
    private String line2Text;
    private String line3Text;
    private String line4Text;
    private Point line1Point = new Point(0, 0);
    private Point line2Point = new Point(0, 0);
    private Point line3Point = new Point(0, 0);
    private Point line4Point = new Point(0, 0);
    /**
     * Read only by setLinesWithUnit; it is set from widgetpref_showunit and reset to false when
     * that key is absent.
     */
    private boolean showUnit = false;
    private AspectRatioHelper sizer;


    public FourLineTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Returns 2 whatever aspect ratio string is passed.
     */
    public static float getDefaultFontScale(String aspectRatio) {
        return 2f;
    }

    public void setLines(String text1, String text2, String text3, String text4) {
        // TextUtils.equals treats two nulls as equal, so a line that stays null forces no redraw;
        // onDraw simply skips null lines.
        boolean doInvalidate = false;
        if (!TextUtils.equals(this.line1Text, text1)) {
            this.line1Text = text1;
            doInvalidate = true;
        }
        if (!TextUtils.equals(this.line2Text, text2)) {
            this.line2Text = text2;
            doInvalidate = true;
        }
        if (!TextUtils.equals(this.line3Text, text3)) {
            this.line3Text = text3;
            doInvalidate = true;
        }
        if (!TextUtils.equals(this.line4Text, text4)) {
            this.line4Text = text4;
            doInvalidate = true;
        }
        // One invalidate covers any number of changed lines, and unchanged input costs no redraw.
        if (doInvalidate)
            invalidate();
    }

    public void setLinesWithUnit(String text1, String text2, String text3, String text4, int unitCode) {
        // The same symbol for unitCode is appended to all four strings; with showUnit off,
        // unitCode is ignored.
        if (showUnit) {
            String unit = app.util.UnitConverter.getSymbol(unitCode);
            text1 += unit;
            text2 += unit;
            text3 += unit;
            text4 += unit;
        }
        setLines(text1, text2, text3, text4);
    }

    private void layoutPoints() {
        // Each row takes half the height and each column half the width, and text is
        // centre-aligned, so each anchor sits in the middle of its cell. For a 200x100 view at
        // scale 0.7 the text size is 35, x is 50 and 150, and the row centres are 25 and 75.
        float lineHeight = getHeight() / 2f;
        float yAddition = getHeight() / 4f;
        int xMargin = (int) (getWidth() / 2f / 2f);
        textPaint.setTextSize(lineHeight * fontScale);
        // Ascent is negative and descent is positive, so their half-sum is the offset from the
        // baseline to the middle of the glyphs; subtracting it places the baseline so the text
        // looks centred on the row middle.
        float yOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        line1Point = new Point(xMargin, (int) (yAddition - yOffset));
        line2Point = new Point(getWidth() - xMargin, (int) (yAddition - yOffset));
        line3Point = new Point(xMargin, (int) (yAddition + lineHeight - yOffset));
        line4Point = new Point(getWidth() - xMargin, (int) (yAddition + lineHeight - yOffset));
    }

    private void init() {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(1, 1f/2f);
        // Centre alignment makes the layoutPoints anchors mark the middle of each string rather
        // than its left edge.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (line1Text != null)
            canvas.drawText(line1Text, line1Point.x, line1Point.y, textPaint);
        if (line2Text != null)
            canvas.drawText(line2Text, line2Point.x, line2Point.y, textPaint);
        if (line3Text != null)
            canvas.drawText(line3Text, line3Point.x, line3Point.y, textPaint);
        if (line4Text != null)
            canvas.drawText(line4Text, line4Point.x, line4Point.y, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Anchors and text size depend on width and height, so they are recomputed on every
        // resize; until the first resize all four anchors are at 0,0.
        layoutPoints();
    }

    @Override
    public boolean applyPreferences(String preferences) {
        if (preferences == null)
            return false;
        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(preferences);
            // Clearing the typeface first means a missing or empty widgetpref_font reverts to the
            // default typeface instead of keeping the last one.
            setTypeface(null);
            if (prefs.has("widgetpref_font")) {
                String fontName = prefs.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontName)) {
                    setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), fontName));
                    invalidate();
                }
            }
            if (prefs.has("widgetpref_showunit")) {
                showUnit = prefs.getBoolean("widgetpref_showunit");
            } else {
                showUnit = false;
            }
            if (prefs.has("widgetpref_fontsize")) {
                String fontSizeString = prefs.getString("widgetpref_fontsize");
                int fontSizeIndex = -1;
                // An unrecognised size name leaves the index at -1, so fontScale keeps its
                // previous value, but the layout still reruns.
                switch (fontSizeString) {
                    case "large":
                        fontSizeIndex = 3;
                        break;
                    case "medium":
                        fontSizeIndex = 2;
                        break;
                    case "small":
                        fontSizeIndex = 1;
                        break;
                    case "extrasmall":
                        fontSizeIndex = 0;
                        break;
                }
                switch (fontSizeIndex) {
                    case 0:
                        fontScale = 0.25f;
                        break;
                    case 1:
                        fontScale = 0.4f;
                        break;
                    case 2:
                        fontScale = 0.7f;
                        break;
                    case 3:
                        fontScale = 0.9f;
                        break;
                }
                layoutPoints();
                invalidate();
            }
            if (prefs.has("widgetpref_fontcolor")) {
                int fontColor = prefs.getInt("widgetpref_fontcolor");
                setColor(fontColor);
                invalidate();
            }
        } catch (JSONException e) {
            // Keep the current settings on malformed preferences
        }
        // Every path reports false, including a successful application; any steps that ran before
        // a JSONException stay applied.
        return false;
    }

    public void setColor(int argColor) {
        textPaint.setColor(argColor);
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        layoutPoints();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // The typeface changes the font metrics that layoutPoints uses for vertical centring, so
        // the anchors are recomputed.
        layoutPoints();
    }
}
