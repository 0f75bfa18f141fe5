/*
 * Draws a framed panel made of a body rectangle and a smaller heading rectangle that holds one
 * line of text, with colors, font, stroke width, heading size and heading corner read from a JSON
 * preference string. applyPreferences fills the fields and, once the view has a size, calls
 * layoutHeading. layoutHeading places the heading at one of six corners or edge midpoints, gives
 * the body the remaining area and then has updateTextPosition compute the text baseline.
 * onSizeChanged records the size and repeats that layout, and onDraw only paints the rectangles
 * and text computed there. setDimensions must run before applyPreferences for a percentage stroke
 * width to be used, because that branch reads viewHeight.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.ConfigurableView;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple draw heading label as background.
 */
public class HeadingLabelView extends View implements PreferenceReceiver, ConfigurableView, JsonPreferenceReceiver  {

    // Configurable fields
    private float aspectWidth = 2f;
    private float aspectHeight = 3f;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float textSizeRatio = 0.7f;
    private String text = "";

    /**
     * Only applyPreferences changes this, and it stores 1 for anything outside 1..6, so the switch
     * in layoutHeading always matches a case and always assigns bodyRect.
     */
    private int headingPos = 1; //1 = top left, 2 = top middle, 3 = top right, 4 = bottom left, 5 = bottom middle, 6 = bottom right
    /**
     * Heading size in dp; layoutHeading converts both values to pixels and adds the margin.
     */
    private int headingHeight = 25;
    private int headingWidth = 100;
    private int fontColor = Color.WHITE;
    private int backColor = Color.TRANSPARENT;
    private int lineColor = Color.WHITE;
    private int backColorHeading = Color.TRANSPARENT;
    /**
     * Outline width in pixels; init and applyPreferences set it, and layoutHeading copies it into
     * linePaint.
     */
    private int strokeWidth = 4;
    private int spacing = 0;

    /**
     * Top of the current text bounds relative to the baseline, refreshed by applyPreferences; it
     * is negative for glyphs that rise above the baseline.
     */
    private int textY = 0;
    /**
     * The horizontal bits of this gravity choose the Paint alignment and the x anchor, and its
     * vertical bits choose the baseline.
     */
    private int gravity = Gravity.CENTER;

    private AspectRatioHelper aspectSizer;
    private Paint textPaint;
    private Rect bodyRect = new Rect();
    private Path path = new Path();
    private Paint bodyPaint;
    private Paint headingPaint;
    private Paint linePaint;
    private Rect headingRect = new Rect();
    private RectF contentRect = new RectF();
    private PointF textPos = new PointF(0, 0);
    /**
     * Last size from onSizeChanged; both stay 0 until the first size change, which is how
     * applyPreferences knows whether it can lay out right away.
     */
    private int width = 0;
    private int height = 0;
    private int marginX = 0;
    private int textPadding = 10;

    public HeadingLabelView(Context context) {
        super(context);
        init();
    }

    /**
     * Adds widgetpref_strokewidth_per, the stroke as tenths of a percent of width, when the string
     * lacks it, taking the stroke from widgetpref_strokewidth in dp or else 4 dp. Example: 4 dp at
     * density 2 is 8 px, and with width 400, 8 / 400 * 100 = 2.0 is stored as 20. A null context,
     * a zero width, an existing key or any exception returns p as given.
     */
    public static String withStrokeWidthPercent(Context c, String p, int width) {
        if(c == null || width == 0)
            return p;

        //Dirty hack
        //convert widget pref strokewidth to strokewidth_per
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(p);
            if(!json.has("widgetpref_strokewidth_per")) {
                int strokePx;
                if(json.has("widgetpref_strokewidth"))
                    strokePx = app.util.ViewGraphicsUtils.dpToPxRounded(c, json.getInt("widgetpref_strokewidth"));
                else
                    strokePx = app.util.ViewGraphicsUtils.dpToPxRounded(c, 4);

                // The float cast keeps the division fractional; integer division would give 0 for
                // any stroke narrower than the width.
                float p2 = (float) strokePx / width * 100;
                json.put("widgetpref_strokewidth_per", Math.round(p2 * 10));
            }

            return json.toString();
        }
        catch (Exception ignored) {}

        return p;
    }

    /**
     * Creates the paints in their starting colors and a 2:3 aspect helper, and sets the stroke to
     * 4 dp; text alignment then follows the default CENTER gravity.
     */
    private void init() {
        DensityUtils.initDensity(this);
        aspectWidth = 2;
        aspectHeight = 3;
        aspectSizer = new AspectRatioHelper(aspectWidth, aspectHeight);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(fontColor);
        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(backColor);
        headingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headingPaint.setStyle(Paint.Style.FILL);
        headingPaint.setColor(backColorHeading);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
        updateTextAlign();
    }

    /**
     * Hands the string to FloatParser.parse together with 2/3, the same ratio as the 2:3 aspect
     * set in init.
     */
    public static float parseRatio(String SaveRepeat){
        return app.util.FloatParser.parse(SaveRepeat, 2.0f / 3.0f);
    }

    /**
     * Maps the horizontal part of gravity to Paint alignment, so text drawn at textPos.x starts,
     * ends or centers there; a value that matches no case leaves the alignment as it was.
     */
    private void updateTextAlign() {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            case Gravity.START:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
        }
    }

    /**
     * Info about the dimension of the DS view.
     *
     * @param w width
     * @param h height
     */
    @Override
    public void setDimensions(int w, int h) {
        // Only stored here; applyPreferences reads viewHeight to turn widgetpref_strokewidth_per
        // into pixels, so this has to be called first.
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Returns true only when a valid aspect ratio was applied. Any JSONException returns false and
     * leaves the changes made before it in place.
     */
    @Override
    public boolean applyPreferences(String prefs) {
        if(prefs == null)
            return false;
        try {
            boolean ok = false;

            JSONObject json = app.util.JsonUtils.parseJsonObject(prefs);

            // Clearing the typeface first means a missing or empty font key returns to the default
            // font instead of keeping the previous one.
            setTypeface(null);
            if(json.has("widgetpref_font")) {
                String typeFace = json.getString("widgetpref_font");
                if (!TextUtils.isEmpty(typeFace)) {
                    setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), typeFace));
                }
            }

            if(json.has("widgetpref_text"))
                text = json.getString("widgetpref_text");

            if(json.has("widgetpref_fontsize"))
                textSizeRatio = app.util.FontScale.parseFontScale(json.getString("widgetpref_fontsize"));

            if(json.has("widgetpref_backcolor")) {
                backColor = json.getInt("widgetpref_backcolor");
                bodyPaint.setColor(backColor);
            }
            if(json.has("widgetpref_backcolorheading")) {
                backColorHeading = json.getInt("widgetpref_backcolorheading");
                headingPaint.setColor(backColorHeading);
            }

            // Heading size, stroke and heading position fall back to defaults when their keys are
            // missing, whereas colors, text, font size and alignment keep their last values.
            if (json.has("widgetpref_headingwidth")) {
                headingWidth = json.getInt("widgetpref_headingwidth");
            } else {
                headingWidth = 100;
            }
            if (json.has("widgetpref_headingheight")) {
                headingHeight = json.getInt("widgetpref_headingheight");
            } else {
                headingHeight = 25;
            }
            if(json.has("widgetpref_linecolor")) {
                lineColor = json.getInt("widgetpref_linecolor");
                linePaint.setColor(lineColor);
            }

            if(json.has("widgetpref_fontcolor")) {
                fontColor = json.getInt("widgetpref_fontcolor");
                setColor(fontColor);
            }

            // This branch needs viewHeight from setDimensions, and the value is in tenths of a
            // percent of that height. Example: 251 with viewHeight 200 gives 200 / 100 * 25.1 =
            // 50.2, which is truncated to 50 px.
            if (json.has("widgetpref_strokewidth_per") && viewHeight > 0)
            {
                float per = (float) json.getInt("widgetpref_strokewidth_per") / 10f; // e.g. 251 -> 25,1%
                strokeWidth = (int) ((viewHeight / 100f) * per);
            }
            else if (json.has("widgetpref_strokewidth")) {
                strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), json.getInt("widgetpref_strokewidth"));
            } else {
                strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
            }

            // An unknown alignment string leaves gravity unchanged, but updateTextAlign still
            // runs.
            if (json.has("widgetpref_alignment")) {
                String alignment = json.getString("widgetpref_alignment");
                switch (alignment) {
                    case "left":
                        setTextGravity(Gravity.LEFT |
                                           Gravity.CENTER_VERTICAL);
                        break;
                    case "center":
                        setTextGravity(Gravity.CENTER);
                        break;
                    case "right":
                        setTextGravity(Gravity.RIGHT |
                                           Gravity.CENTER_VERTICAL);
                        break;
                }
                updateTextAlign();
            }

            if (json.has("widgetpref_headingpos")) {
                try {
                    int pos = Integer.parseInt(json.getString("widgetpref_headingpos"));
                    if (pos >= 1 && pos <= 6) {
                        headingPos = pos;
                    } else {
                        headingPos = 1; // Default to top-left if invalid
                    }
                } catch (NumberFormatException e) {
                    headingPos = 1; // Default to top-left if parsing fails
                }
            } else {
                headingPos = 1; // Default to top-left if key is missing
            }

            if(json.has("widgetpref_aspectratio")) {
                Pair<Float, Float> sz = app.util.FloatParser.parse(json.getString("widgetpref_aspectratio"));
                // Both parts must be positive; otherwise the old ratio stays and ok stays false.
                // The new helper is only used at the next onMeasure.
                if(sz != null && sz.first > 0 && sz.second > 0) {
                    aspectWidth = sz.first;
                    aspectHeight = sz.second;
                    setAspectRatio(aspectWidth,aspectHeight);
                    ok = true;
                }
            }
            Rect bounds = new Rect();
            // Measured with the text size set by the last layoutHeading, not with the size the
            // layout below may set.
            if (TextUtils.isEmpty(text)) {
                textY = 0;
            } else {
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                textY = bounds.top;
            }
            // Before the first onSizeChanged, width and height are 0, so the layout is left to
            // onSizeChanged.
            if (width > 0 && height > 0) {
                layoutHeading(width, height); // recalc heading and layout
            }
            invalidate();
            return ok;

        } catch (JSONException e) {
            return false;
        }
    }

    private void layoutHeading(int w, int h) {
        // A 4 dp margin separates the view edge from both rectangles on every side. Example at
        // density 2: the margin is 8, a 100 x 25 dp heading becomes Rect(8, 8, 208, 58), and the
        // text size is 50 * 0.7 = 35.
        int margin = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4); // etwas Abstand nach außen
        linePaint.setStrokeWidth(strokeWidth);

        // This local rect shadows the field until it is stored at the end, so updateTextPosition
        // only sees the final position.
        Rect headingRect = new Rect();
        headingRect.left = 0 + margin;
        headingRect.top = 0 + margin;
        headingRect.right = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), headingWidth) + margin;
        headingRect.bottom = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), headingHeight) + margin;
        textPaint.setTextSize(headingRect.height() * textSizeRatio);

        // Each offset moves the top-left heading, and subtracting margin * 2 accounts for the
        // margin already in its left and top. Example with w 600: case 2 shifts it by (600 - 200 -
        // 16) / 2 = 192 to span 200..400, and case 3 shifts it by 384 so it ends at 592 = w -
        // margin. The body fills the rest of the frame and shares the heading's bottom or top
        // edge.
        switch (headingPos) {
            case 1: // top left
                bodyRect = new Rect(0 + margin, headingRect.bottom, w - margin, h - margin);
                break;

            case 2: // top middle
                headingRect = app.util.ViewGraphicsUtils.offsetRect(headingRect, (int) ((w - headingRect.width() - margin * 2) / 2f), 0);
                bodyRect = new Rect(0 + margin, headingRect.bottom, w - margin, h - margin);
                break;

            case 3: // top right
                headingRect = app.util.ViewGraphicsUtils.offsetRect(headingRect, (w - headingRect.width() - margin * 2), 0);
                bodyRect = new Rect(0 + margin, headingRect.bottom, w - margin, h - margin);
                break;

            case 4: // bottom left
                headingRect = app.util.ViewGraphicsUtils.offsetRect(headingRect, 0, (h - headingRect.height() - margin * 2));
                bodyRect = new Rect(0 + margin, 0 + margin, w - margin, headingRect.top);
                break;

            case 5: // bottom middle
                headingRect = app.util.ViewGraphicsUtils.offsetRect(headingRect, (int) ((w - headingRect.width() - margin * 2) / 2f), (h - headingRect.height() - margin * 2));
                bodyRect = new Rect(0 + margin, 0 + margin, w - margin, headingRect.top);
                break;

            case 6: // bottom right
                headingRect = app.util.ViewGraphicsUtils.offsetRect(headingRect, (w - headingRect.width() - margin * 2), (h - headingRect.height() - margin * 2));
                bodyRect = new Rect(0 + margin, 0 + margin, w - margin, headingRect.top);
                break;
        }

        this.headingRect = headingRect; // speichern für spätere Nutzung
        updateTextPosition();
    }

    /**
     * Computes the baseline point onDraw uses from headingRect, the text metrics and gravity;
     * vertical gravity sets y, horizontal gravity sets x, and a gravity with no matching case
     * keeps the centered defaults.
     */
    private void updateTextPosition() {
        if (headingRect == null) return;

        // Get text metrics
        float textHeight = textPaint.descent() + textPaint.ascent();
        // ascent is negative, so textHeight is negative and subtracting half of it moves the
        // baseline below the center. Example: ascent -28 and descent 7 give -21, and with heading
        // top 8 and height 50, ty = 33 + 10.5 = 43.5.
        float ty = (headingRect.top + headingRect.height() / 2f) - textHeight / 2f;
        float tx = headingRect.left + headingRect.width() / 2f;

        int vGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (vGravity) {
            case Gravity.TOP:
                // TOP and BOTTOM apply the same half-height offset, measured from the edge instead
                // of the center.
                ty = headingRect.top - textHeight / 2f;
                break;
            case Gravity.CENTER_VERTICAL:
                ty = headingRect.top + headingRect.height() / 2f - textHeight / 2f;
                break;
            case Gravity.BOTTOM:
                ty = headingRect.bottom - textHeight / 2f;
                break;
        }

        // Horizontal
        int hGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (hGravity) {
            case Gravity.LEFT:
            case Gravity.START:
                // The 2 dp inset keeps left- or right-aligned text off the outline; the alignment
                // from updateTextAlign decides which side of tx the text extends to.
                tx = headingRect.left + app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 2); // etwas Padding
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                tx = headingRect.right - app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 2);
                break;
            case Gravity.CENTER_HORIZONTAL:
                tx = headingRect.left + headingRect.width() / 2f;
                break;
        }

        textPos.set(tx, ty);
    }

    /**
     * Replaces the sizing helper only; the new ratio takes effect at the next onMeasure.
     */
    public void setAspectRatio(float horizontal, float vertical){
        aspectSizer = new AspectRatioHelper(horizontal, vertical);
    }

    /**
     * Each rectangle is filled and then outlined, the heading after the body so it covers the body
     * where they meet, and the text is drawn last on top. Before the first layout, bodyRect is
     * empty.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Draw body and heading backgrounds with outlines
        canvas.drawRect(bodyRect, bodyPaint);
        canvas.drawRect(bodyRect, linePaint);
        canvas.drawRect(headingRect, headingPaint);
        canvas.drawRect(headingRect, linePaint);

        canvas.drawText(text, textPos.x, textPos.y, textPaint);
    }

    /**
     * The size comes entirely from AspectRatioHelper applied to the parent's specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectSizer.measure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(aspectSizer.getMeasuredWidth(), aspectSizer.getMeasuredHeight());
    }

    /**
     * Only a real size change redoes the layout, and the size is kept so later applyPreferences
     * calls can lay out without waiting for a resize.
     */
    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        if (xNew != xOld || yNew != yOld) {
            // Width or height changed
            width = xNew;
            height = yNew;
            layoutHeading(xNew, yNew);
        }
    }

    /**
     * Sets the text color only; applyPreferences uses it for widgetpref_fontcolor.
     */
    public void setColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Does nothing when the gravity is unchanged; otherwise it realigns, repositions and redraws.
     */
    public void setTextGravity(int g) {
        if (gravity != g) {
            gravity = g;
            updateTextAlign();
            updateTextPosition();
            invalidate();
        }
    }

    /**
     * Repositions the text because the typeface changes the ascent and descent used for the
     * baseline.
     */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        updateTextPosition();
    }
}
