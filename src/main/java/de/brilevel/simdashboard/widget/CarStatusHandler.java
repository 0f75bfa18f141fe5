/*
 * Draws a pressable rectangular key widget with a fill, an outline stroke and a caption that can
 * span several lines. Settings arrive as a JSON string in applyPreferences and set colours, font,
 * alignment, padding, corner rounding and stroke width. Percent-based sizes need the measured
 * height from setDimensions, and the outline paths need the view size from onSizeChanged. The
 * caption is only drawn once updateTextPosition has run with a known size and measured height.
 * onDraw switches all three paints between normal and active colours according to the pressed
 * state.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import org.json.JSONException;
import org.json.JSONObject;

public class CarStatusHandler extends KeySenderWidget implements app.input.ConfigurableView {
    /**
     * Font size in tenths of a percent of the measured height: 40 gives 4.0 %, so a 300 px height
     * yields 3 * 4.0 = 12 px.
     */
    private int fontSizePercent = 40;
    private boolean hasStroke = true;
    /**
     * Derived from the alpha of activeStrokeColor; onDraw uses it to choose which path the fill
     * covers.
     */
    private boolean hasActiveStroke = true;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint strokePaint;
    protected PointF textPosition;
    /**
     * One entry per caption line, split on newlines; initPaints fills the single slot with an
     * empty string so drawing never meets null.
     */
    private String[] captionLines = new String[1];
    /**
     * Set only by setDimensions; while the height is 0, every percent-based preference is skipped.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private int strokeWidth = 4;

    private int textColor = Color.WHITE;
    private int fillColor = Color.GRAY;
    private int strokeColor = Color.WHITE;
    private int activeTextColor = Color.WHITE;
    private int activeFillColor = Color.DKGRAY;
    private int activeStrokeColor = Color.WHITE;

    private int cutOffset = 0;
    private int horizontalPadDp = 0;
    /**
     * Pixel form of the horizontal padding, used as the text inset for left and right alignment;
     * reset to 0 when the key is absent.
     */
    private int horizontalPadPx = 0;
    private int verticalPadDp = 0;
    private int verticalPadPx = 0;

    private Path outerPath = new Path();
    private Path innerPath = new Path();
    private RectF bounds = new RectF();

    /**
     * View size from the last onSizeChanged, kept so applyPreferences can rebuild the paths; 0
     * until the first layout.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    private int cornerRadius = 0;
    /**
     * Inset of the outline from every view edge in pixels, only changed by applyPreferences when
     * the measured height is known.
     */
    private int padding = 0;

    /**
     * Stays false until updateTextPosition has run with a real size, and onDraw skips the caption
     * until then.
     */
    private boolean textPositionSet = false;

    private int gravity = Gravity.CENTER;

    public CarStatusHandler(final Context context, int index) {
        super(context, index, false, 2.0f, 2.0f);
        // Must run before any setter or preference is applied, because every paint is created
        // here.
        initPaints();
    }

    /**
     * Builds the outer rectangle inset by padding, and an inner one inset by half the stroke width
     * more, so a stroke centred on the inner path ends at the outer edge. Example: width 200,
     * height 100, pad 2, stroke 4 gives inner corners (4,4) and (196,96).
     */
    private void buildPaths(int width, int height) {
        cutOffset = (int) (width * 0.2f);

        final int pad = padding;
        outerPath = new Path();
        outerPath.moveTo(width - pad, pad);
        outerPath.lineTo(pad, pad);
        outerPath.lineTo(pad, height - pad);
        outerPath.lineTo(width - pad, height - pad);
        outerPath.close();

        // Stroke
        strokePaint.setStrokeWidth(strokeWidth);
        final float strokeOffset = strokeWidth / 2.0f;
        if (captionLines != null && captionLines.length > 0) {
            TextUtils.isEmpty(captionLines[0]);
        }

        innerPath = new Path();
        innerPath.moveTo(width - pad - strokeOffset, pad + strokeOffset);
        innerPath.lineTo(pad + strokeOffset, pad + strokeOffset);
        innerPath.lineTo(pad + strokeOffset, height - pad - strokeOffset);
        innerPath.lineTo(width - pad - strokeOffset, height - pad - strokeOffset);
        innerPath.close();
    }

    /**
     * Computes the baseline of the first caption line and the x anchor; without a view size and
     * measured height it leaves the previous position unchanged.
     */
    private void updateTextPosition() {
        final int heightPx = getHeight();
        final int widthPx = getWidth();
        if (heightPx > 0 && widthPx > 0 && measuredHeight > 0) {
            // Ascent is negative, so halfTextHeight is negative and subtracting it lowers the
            // baseline. Example: ascent -30, descent 10, height 200, 3 lines: sy = 100 + 10 - 40 =
            // 70, so the lines sit at 70, 110 and 150 and the block spans 40 to 160, centred on
            // 100.
            final float halfTextHeight = (textPaint.descent() + textPaint.ascent()) / 2f;
            final float lineHeight = -textPaint.ascent() + textPaint.descent();
            float textHeight = 0;
            if (captionLines != null && captionLines.length > 0) {
                for (int i = 0; i < captionLines.length; i++) {
                    textHeight += lineHeight;
                }
            }

            // Fallback for gravities with none of the three vertical cases below.
            float sy = heightPx / 2f - textHeight;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    sy = heightPx / 2f - halfTextHeight - lineHeight * (captionLines.length - 1) / 2f;
                    break;
                case Gravity.TOP:
                    // Places the first line's top one vertical padding below the top edge.
                    sy = verticalPadPx - textPaint.ascent();
                    break;
                case Gravity.BOTTOM:
                    // Puts the last line's descent at the bottom padding; each earlier line sits
                    // one line height higher.
                    sy = heightPx - verticalPadPx - textPaint.descent() - lineHeight * (captionLines.length - 1);
                    break;
            }

            // The x value is an anchor whose meaning follows the paint alignment set in
            // updateTextAlign: the centre, the left edge or the right edge of each line.
            float sx = 0f;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    sx = widthPx / 2f;
                    break;
                case Gravity.START:
                    sx += horizontalPadPx;
                    break;
                case Gravity.END:
                    sx = widthPx - horizontalPadPx;
                    break;
                case Gravity.LEFT:
                    sx += horizontalPadPx;
                    break;
                case Gravity.RIGHT:
                    sx = widthPx - horizontalPadPx;
                    break;
            }
            textPosition.x = sx;
            textPosition.y = sy;

            textPositionSet = true;
        }
    }

    private void initPaints() {
        app.util.DensityUtils.initDensity(this);

        captionLines[0] = "";
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4);

        textPosition = new PointF(0f, 0f);
        updateTextAlign();
    }

    /**
     * Same formula as the font-size preference; the height is divided by 100 in integer maths, so
     * 250 px at 40 gives 2 * 4.0 = 8 px.
     */
    private void updateTextSize() {
        if (measuredHeight > 0) {
            final float size = fontSizePercent / 10f;
            setTextSize((measuredHeight / 100) * size);
        }
    }

    /**
     * Maps the horizontal gravity to a Paint alignment so the x passed to drawText is read as a
     * left, right or centre anchor.
     */
    private void updateTextAlign() {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case Gravity.RIGHT:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            case Gravity.START:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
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
     * Must be called before applyPreferences, or the percent-based keys for font size, rounding,
     * stroke width and padding are ignored.
     */
    @Override
    public void setDimensions(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
        updateTextSize();
    }

    @Override
    public boolean applyPreferences(final String pref) {
        if (pref == null) return false;

        boolean hasKeys = false;
        try {
            final JSONObject json = app.util.JsonUtils.parseJsonObject(pref);
            hasKeys = this.applyPreferences(json);

            // The typeface is reset first, so dropping the font key restores the default.
            setTypeface(null);
            if (json.has("widgetpref_font")) {
                final String font = json.getString("widgetpref_font");
                if (!TextUtils.isEmpty(font)) {
                    setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), font));
                }
            }
            if (json.has("widgetpref_captiontext")) {
                String caption = json.getString("widgetpref_captiontext");
                if (caption != null) {
                    // "A\nB" becomes two lines; Java's split drops trailing empty entries.
                    captionLines = caption.split("\n");
                }
            }
            // The percent key is only used once the height is known; otherwise the sp-based key
            // applies.
            if (json.has("widgetpref_fontsize_per") && measuredHeight > 0) {
                fontSizePercent = json.getInt("widgetpref_fontsize_per");
                final float size = fontSizePercent / 10.0f;
                setTextSize(measuredHeight / 100 * size);
            } else if (json.has("widgetpref_fontsize")) {
                final String scale = json.getString("widgetpref_fontsize");
                final float fontScale = app.util.FontScale.parseFontScale(scale);
                // Linear mapping: scale 0 gives 6 sp and scale 1 gives 17 sp.
                setTextSizeSp(6 + fontScale * 11);
            }
            if (json.has("widgetpref_pad")) {
                horizontalPadDp = json.getInt("widgetpref_pad");
                horizontalPadPx = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), horizontalPadDp);
            } else {
                horizontalPadDp = 0;
                horizontalPadPx = 0;
            }
            if (json.has("widgetpref_vpad")) {
                verticalPadDp = json.getInt("widgetpref_vpad");
                verticalPadPx = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), verticalPadDp);
            } else {
                verticalPadDp = 0;
                verticalPadPx = 0;
            }

            // Both axes default to centre, and unrecognised strings keep that default.
            int vgravity = Gravity.CENTER_VERTICAL;
            if (json.has("widgetpref_valignment")) {
                String alignment = json.getString("widgetpref_valignment");
                switch (alignment) {
                    case "top":
                        vgravity = Gravity.TOP;
                        break;
                    case "bottom":
                        vgravity = Gravity.BOTTOM;
                        break;
                }
            }
            int gravity = Gravity.CENTER_HORIZONTAL;
            if (json.has("widgetpref_alignment")) {
                String alignment = json.getString("widgetpref_alignment");
                switch (alignment) {
                    case "left":
                        gravity = Gravity.LEFT;
                        break;
                    case "right":
                        gravity = Gravity.RIGHT;
                        break;
                }
            }

            this.setGravity(vgravity | gravity);
            updateTextAlign();
            if (json.has("widgetpref_backcolor")) {
                fillColor = json.getInt("widgetpref_backcolor");
                fillPaint.setColor(fillColor);
            }
            if (json.has("widgetpref_linecolor")) {
                strokeColor = json.getInt("widgetpref_linecolor");
                strokePaint.setColor(strokeColor);
            }
            // A fully transparent line colour turns the stroke off.
            hasStroke = Color.alpha(strokeColor) > 0;
            if (json.has("widgetpref_fontcolor")) {
                textColor = json.getInt("widgetpref_fontcolor");
            }
            if (json.has("widgetpref_backcolor_active")) {
                activeFillColor = json.getInt("widgetpref_backcolor_active");
            }
            if (json.has("widgetpref_linecolor_active")) {
                activeStrokeColor = json.getInt("widgetpref_linecolor_active");
            }
            hasActiveStroke = Color.alpha(activeStrokeColor) > 0;
            if (json.has("widgetpref_fontcolor_active")) {
                activeTextColor = json.getInt("widgetpref_fontcolor_active");
            }
            // Example: a value of 50 gives 5.0; at 300 px height the corner radius is 3 * 5.0 = 15
            // px. Values at or below 0.05 remove the effect.
            if (json.has("widgetpref_roundcorners_per") && measuredHeight > 0) {
                final float round = json.getInt("widgetpref_roundcorners_per") / 10.0f;
                if (round > 0.05f) {
                    final CornerPathEffect effect = new CornerPathEffect((measuredHeight / 100) * round);
                    this.strokePaint.setPathEffect(effect);
                    this.fillPaint.setPathEffect(effect);
                } else {
                    this.strokePaint.setPathEffect(null);
                    this.fillPaint.setPathEffect(null);
                }
            } else if (json.has("widgetpref_roundcorners")) {
                // Clamped to 0..100 dp before conversion to pixels.
                cornerRadius = Math.min(100, Math.max(0, json.getInt("widgetpref_roundcorners")));
                if (cornerRadius > 0) {
                    final CornerPathEffect effect = new CornerPathEffect(app.util.ViewGraphicsUtils.dpToPx(getContext(), cornerRadius));
                    this.strokePaint.setPathEffect(effect);
                    this.fillPaint.setPathEffect(effect);
                } else {
                    this.strokePaint.setPathEffect(null);
                    this.fillPaint.setPathEffect(null);
                }
            } else {
                this.strokePaint.setPathEffect(null);
                this.fillPaint.setPathEffect(null);
            }
            if (json.has("widgetpref_strokewidth_per") && measuredHeight > 0) {
                final float width = json.getInt("widgetpref_strokewidth_per") / 10.0f;
                // Example: 20 gives 2.0; at 300 px height the stroke is 3 * 2.0 = 6 px.
                strokeWidth = (int) ((measuredHeight / 100) * width);
            } else if (json.has("widgetpref_strokewidth")) {
                strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), json.getInt("widgetpref_strokewidth"));
            } else {
                strokeWidth = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
            }
            if (measuredHeight > 0) {
                if (json.has("widgetpref_padding_per")) {
                    final float cut = json.getInt("widgetpref_padding_per") / 10.0f;
                    padding = (int) ((measuredHeight / 100) * cut);
                } else {
                    // Default inset of 1.1 %: 300 px height gives (int)(3 * 1.1) = 3 px.
                    padding = (int) ((measuredHeight / 100) * 1.1f);
                }
            }
            // Before the first layout there is nothing to rebuild; onSizeChanged builds the paths
            // later.
            if (lastWidth > 0 && lastHeight > 0) {
                buildPaths(lastWidth, lastHeight);
                updateTextPosition();
            }
            invalidate();
        } catch (JSONException ex) {

        }
        return hasKeys;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paints are shared between states, so each branch sets all three colours on every
        // frame.
        if (pressed) {
            strokePaint.setColor(activeStrokeColor);
            fillPaint.setColor(activeFillColor);
            textPaint.setColor(activeTextColor);
        } else {
            strokePaint.setColor(strokeColor);
            fillPaint.setColor(fillColor);
            textPaint.setColor(textColor);
        }
        // When the active stroke is visible, the fill uses the inner path; otherwise it covers the
        // outer rectangle.
        canvas.drawPath(hasActiveStroke ? innerPath : outerPath, fillPaint);
        canvas.drawPath(innerPath, strokePaint);
        if (textPositionSet) {
            final float lineHeight = -textPaint.ascent() + textPaint.descent();
            float heightOffset = 0;
            // Each line is drawn one line height below the previous one, starting from the
            // baseline computed in updateTextPosition.
            for (int i = 0; i < captionLines.length; i++) {
                canvas.drawText(captionLines[i], textPosition.x, textPosition.y + heightOffset, textPaint);
                heightOffset += lineHeight;
            }
        }
    }

    /**
     * Records the size for later path rebuilds; the text position follows through updateTextSize,
     * but only when a measured height is set.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            this.lastWidth = w;
            this.lastHeight = h;

            buildPaths(w, h);
            updateTextSize();
        }
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            updateTextAlign();
            updateTextPosition();
            invalidate();
        }
    }

    /**
     * Line height depends on text size, so the position is recomputed each time.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        updateTextPosition();
    }

    public void setTextSizeSp(float textSize) {
        setTextSize(app.util.ViewGraphicsUtils.spToPx(getContext(), textSize));
    }

    /**
     * Does not recompute the text position; a later text-size change does.
     */
    public void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
    }
}
