package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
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
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rounded rectangle view with a horizontally centered text label.
 * <p>
 * Preferences configure background, line and font colors, per-corner rounding, stroke width,
 * padding and the vertical alignment of the text.
 */
public class RoundedLabelView extends View implements PreferenceReceiver, ConfigurableView, JsonPreferenceReceiver  {

    // Sizing helper for fixed aspect ratios.
    private AspectRatioHelper sizer;
    // Paint for the label text.
    private Paint textPaint;
    // Fill paint for the rounded rectangle.
    private Paint fillPaint;
    // Stroke paint for the rounded rectangle outline.
    private Paint strokePaint;
    // Aspect ratio parts.
    private float aspectWidth = 2f;
    private float aspectHeight = 3f;

    // Label text configuration / state
    private String text = "";
    private int parentWidth = 0;
    private int parentHeight = 0;

    // Appearance configuration
    // Stroke width in pixels for the rounded rectangle outline.
    private int strokeWidth = 4;
    // Base colors used when preferences are applied.
    private int textColor = Color.WHITE;
    private int backColor = Color.TRANSPARENT;
    private int lineColor = Color.WHITE;
    // Whether the stroke should be drawn (alpha > 0 on line color).
    private boolean strokeVisible = true;
    private int edgeInset = 0;

    // Cached drawing paths.
    private Path backPath = new Path();
    private Path strokePath = new Path();
    private RectF textBounds = new RectF();
    private PointF textAnchor = new PointF(0, 0);
    private int gravity = Gravity.TOP;

    // Current view size.
    private int viewWidth = 0;
    private int viewHeight = 0;

    // Per-corner rounding settings (radii in pixels after prefs parsing).
    private float cornerRadius = 0.0f;
    private float topLeftRadius = 0.0f;
    private float topRightRadius = 0.0f;
    private float bottomLeftRadius = 0.0f;
    private float bottomRightRadius = 0.0f;
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;

    // Text margin (0-100 dp) around the text that is cut out of the outline.
    private int textMargin = 10;
    // Padding between widget bounds and rounded rectangle edges (pixels).
    private int padding = 0;
    // Top of the text bounds, used to offset the text baseline.
    private int textTop = 0;

    /**
     * Create a rounded label view with default rendering settings.
     * <p>
     * The view initializes paint objects and default aspect ratio for the widget.
     *
     * @param context Android context used for drawing resources and theme access.
     */
    public RoundedLabelView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Parse a float from the given string, falling back to 2/3.
     *
     * @param text The string to parse.
     *
     * @return The parsed value as a float.
     */
    public static float parseAspectFloat(String text) {
        return app.util.FloatParser.parse(text, (1f / 1.5f));
    }

    /**
     * Inject the effective parent size for percent-based preferences.
     * <p>
     * This allows "_per" preferences to be resolved relative to the available layout area.
     *
     * @param width Parent width in pixels.
     * @param height Parent height in pixels.
     */
    @Override
    public void setDimensions(int width, int height) {
        parentWidth = width;
        parentHeight = height;
    }

    /**
     * Apply label-specific preferences and refresh paints, paths and measurements.
     * <p>
     * Parses text, colors, corner rounding, aspect ratio and text styling, then
     * updates cached paints and geometry.
     *
     * @param json JSON string with widget preferences.
     *
     * @return True if a new aspect ratio was applied.
     */
    @Override
    public boolean applyPreferences(String json) {
        //Validate the preferences
        if (json == null) {
            return false;
        }

        try {
            JSONObject prefs = app.util.JsonUtils.parseJsonObject(json);
            boolean invalidate = false;

            // The typeface is reset first, so removing the font preference brings back the default
            // typeface instead of keeping the previous one.
            setTypeface(null);
            if (prefs.has("widgetpref_font")) {
                String font = prefs.getString("widgetpref_font");
                if (!TextUtils.isEmpty(font)) {
                    setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), font));
                }
            }

            // Label text.
            if (prefs.has("widgetpref_text")) {
                text = prefs.getString("widgetpref_text");
            }

            // Text size, color and visibility.
            if (prefs.has("widgetpref_fontsize_per") && parentHeight > 0) {
                // The "_per" values are per-mille of the parent height: 40 means 4.0 %.
                float fontsize_per = (float) prefs.getInt("widgetpref_fontsize_per") / 10f;
                // parentHeight / 100 is integer division and runs first. For 1080 px and a value
                // of 40 this gives 10 * 4.0 = 40 px, not 43.2 px.
                textPaint.setTextSize(parentHeight / 100 * fontsize_per);
            } else if (prefs.has("widgetpref_fontsize")) {
                // The font scale is mapped to sp as scale * 11 + 6, so a scale of 1.0 gives 17 sp.
                setTextSize(app.util.FontScale.parseFontScale(prefs.getString("widgetpref_fontsize")) * 11.0f + 6.0f);
            }

            if (prefs.has("widgetpref_backcolor")) {
                backColor = prefs.getInt("widgetpref_backcolor");
                fillPaint.setColor(backColor);
            }

            if (prefs.has("widgetpref_linecolor")) {
                lineColor = prefs.getInt("widgetpref_linecolor");
                strokePaint.setColor(lineColor);
            }

            // This is evaluated even without a line color preference, so it follows the last
            // stored lineColor. Only a fully transparent line hides the stroke.
            strokeVisible = (Color.alpha(lineColor) > 0);
            if (prefs.has("widgetpref_fontcolor")) {
                textColor = prefs.getInt("widgetpref_fontcolor");
                setColor(textColor);
            }

            if (prefs.has("widgetpref_textmargin")) {
                // The margin is clamped to 0..100 and later converted from dp. A missing key
                // resets it to 10.
                textMargin = Math.min(100, Math.max(0, prefs.getInt("widgetpref_textmargin")));
            } else {
                textMargin = 10;
            }

            if (prefs.has("widgetpref_valignment")) {
                switch(prefs.getString("widgetpref_valignment")) {
                    // Unknown alignment strings fall through to top, the same as a missing key.
                    default:
                    case "top":
                        gravity = Gravity.TOP;
                        break;
                    case "center":
                        gravity = Gravity.CENTER;
                        break;
                    case "bottom":
                        gravity = Gravity.BOTTOM;
                        break;
                }
            } else {
                gravity = Gravity.TOP;
            }

            // Corner rounding: uniform or per-corner preferences.
            if (prefs.has("widgetpref_roundcorners_per") && parentHeight > 0) {
                // The value is per-mille of the parent height; any stored value of 1 or more
                // passes the 0.05 check.
                float percent = (float) prefs.getInt("widgetpref_roundcorners_per") / 10f;
                if (percent > 0.05f) {
                    // This uses float division, so 800 px with a value of 25 gives 8 * 2.5 = 20
                    // px.
                    cornerRadius = (float) parentHeight / 100 * percent;
                } else {
                    cornerRadius = 0.0f;
                }
            } else if (prefs.has("widgetpref_roundcorners")) {
                // The absolute value is used as pixels without dp conversion and is clamped to
                // 0..100.
                cornerRadius = Math.min(100, Math.max(0, prefs.getInt("widgetpref_roundcorners")));
            } else {
                cornerRadius = 0.0f;
            }

            if (prefs.has("widgetpref_roundcorners_topleft")) {
                roundTopLeft = prefs.getBoolean("widgetpref_roundcorners_topleft");
            } else {
                roundTopLeft = false;
            }
            // A corner with its own flag takes its radius from its per-corner key (0 when absent).
            // Otherwise it uses the uniform cornerRadius. The same rule holds for all four
            // corners.
            if (roundTopLeft) {
                topLeftRadius = percentOf(prefs, "widgetpref_roundcorners_per_topleft");
            } else {
                topLeftRadius = cornerRadius;
            }

            if (prefs.has("widgetpref_roundcorners_topright")) {
                roundTopRight = prefs.getBoolean("widgetpref_roundcorners_topright");
            } else {
                roundTopRight = false;
            }
            if (roundTopRight) {
                topRightRadius = percentOf(prefs, "widgetpref_roundcorners_per_topright");
            } else {
                topRightRadius = cornerRadius;
            }

            if (prefs.has("widgetpref_roundcorners_bottomleft")) {
                roundBottomLeft = prefs.getBoolean("widgetpref_roundcorners_bottomleft");
            } else {
                roundBottomLeft = false;
            }
            if (roundBottomLeft) {
                bottomLeftRadius = percentOf(prefs, "widgetpref_roundcorners_per_bottomleft");
            } else {
                bottomLeftRadius = cornerRadius;
            }

            if (prefs.has("widgetpref_roundcorners_bottomright")) {
                roundBottomRight = prefs.getBoolean("widgetpref_roundcorners_bottomright");
            } else {
                roundBottomRight = false;
            }
            if (roundBottomRight) {
                bottomRightRadius = percentOf(prefs, "widgetpref_roundcorners_per_bottomright");
            } else {
                bottomRightRadius = cornerRadius;
            }

            // Overall stroke width for the rounded rectangle.
            if (prefs.has("widgetpref_strokewidth_per") && parentHeight > 0) {
                float strokewidth_per = (float) prefs.getInt("widgetpref_strokewidth_per") / 10f;
                // Integer division again: 1080 px with a value of 5 gives (int)(10 * 0.5) = 5 px.
                strokeWidth = (int) (parentHeight / 100 * strokewidth_per);
            } else if (prefs.has("widgetpref_strokewidth")) {
                strokeWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), prefs.getInt("widgetpref_strokewidth"));
            } else {
                strokeWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
            }

            // Padding between widget bounds and rounded rectangle edges.
            if (prefs.has("widgetpref_padding_per") && parentHeight > 0) {
                float padding_per = (float) prefs.getInt("widgetpref_padding_per") / 10f;
                padding = (int) (parentHeight / 100 * padding_per);
            } else if (prefs.has("widgetpref_padding")) {
                padding = ViewGraphicsUtils.dpToPxRounded(getContext(), prefs.getInt("widgetpref_padding"));
            } else {
                padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
            }

            // Optional aspect ratio override.
            if (prefs.has("widgetpref_aspectratio")) {
                String value = prefs.getString("widgetpref_aspectratio");
                androidx.core.util.Pair<Float, Float> r = app.util.FloatParser.parse(value);
                // Only positive ratio parts are accepted; an unparsable value keeps the current
                // ratio.
                if (r != null && r.first > 0 && r.second > 0) {
                    aspectWidth = r.first;
                    aspectHeight = r.second;
                    setAspectRatio(aspectWidth, aspectHeight);
                    invalidate = true;
                }
            }

            // This local Rect shadows the textBounds field, which updateTextBounds rebuilds.
            Rect textBounds = new Rect();
            if (TextUtils.isEmpty(text)) {
                textTop = 0;
            } else {
                // getTextBounds measures relative to the baseline, so top is normally negative. It
                // must run after the size and typeface are set and before updatePaths, which reads
                // textTop.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                textTop = textBounds.top;
            }
            // Before the first layout the size is unknown. onSizeChanged builds the paths then.
            if (viewWidth > 0 && viewHeight > 0) {
                updatePaths(viewWidth, viewHeight, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
                updateTextBounds();
            }
            invalidate();

            // True only when a new aspect ratio was set; other changes are redrawn by invalidate()
            // above.
            return invalidate;
        } catch (JSONException ex) {
            //Can't apply these settings
            return false;
        }
    }


    /**
     * Set width/height ratio that the view will try to enforce via onMeasure.
     *
     * @param width Desired width ratio component.
     * @param height Desired height ratio component.
     */
    public void setAspectRatio(float width, float height) {
        sizer = new AspectRatioHelper(width, height);
    }

    /**
     * Draw the rounded background, outline and text.
     *
     * @param canvas Canvas to draw into.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Draw the rounded label background.
        canvas.drawPath(strokeVisible ? strokePath : backPath, fillPaint);

        // Draw the rounded outline.
        canvas.save();
        // Both branches exclude the text rectangle from the clip, so the outline is interrupted
        // behind the label. clipOutRect exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(textBounds);
        } else {
            canvas.clipRect(textBounds, Region.Op.DIFFERENCE);
        }
        canvas.drawPath(strokePath, strokePaint);
        // Restoring here keeps the cut-out from clipping the text itself.
        canvas.restore();

        // Draw the label text.
        canvas.drawText(text, textAnchor.x, textAnchor.y - textTop, textPaint);
    }

    /**
     * Enforce aspect ratio during measurement using the sizer helper.
     *
     * @param widthMeasureSpec Width measure specification.
     * @param heightMeasureSpec Height measure specification.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // sizer is never null: initPaints creates it and setAspectRatio replaces it.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    /**
     * Rebuild geometry paths when the view size changes.
     *
     * @param w Current width.
     * @param h Current height.
     * @param oldw Previous width.
     * @param oldh Previous height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size is stored so applyPrefs can rebuild the paths once the view has been laid out.
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;
            updatePaths(w, h, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
            updateTextBounds();
        }
    }

    /**
     * Initialize paints and aspect ratio defaults used by the label view.
     */
    private void initPaints() {
        DensityUtils.initDensity(this);
        aspectWidth = 2f;
        aspectHeight = 3f;
        sizer = new AspectRatioHelper(aspectWidth, aspectHeight);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With center alignment, textAnchor.x is the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        // Rounded rectangle label paints
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backColor);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(lineColor);

        // Padding between widget bounds and rounded rectangle (default 4dp)
        padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);

        strokeWidth = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
    }

    /**
     * Build the background and outline paths for the rounded rectangle.
     *
     * @param width View width in pixels.
     * @param height View height in pixels.
     * @param topleft Top-left corner radius in pixels.
     * @param topright Top-right corner radius in pixels.
     * @param bottomleft Bottom-left corner radius in pixels.
     * @param bottomright Bottom-right corner radius in pixels.
     */
    private void updatePaths(int width, int height, float topleft, float topright, float bottomleft, float bottomright) {
        edgeInset = (int) (width * .2f);
        // The anchor depends on textTop and padding, so both must be current before this runs.
        switch (gravity) {
            case Gravity.TOP:
            default:
                textAnchor = new PointF((float) width / 2f, padding);
                break;
            case Gravity.CENTER:
                textAnchor = new PointF((float) width / 2f, padding + (float) textTop / 2f);
                break;
            case Gravity.BOTTOM:
                textAnchor = new PointF((float) width / 2f, padding + textTop);
                break;
        }

        // If any corner radius is positive, a rounded path is built and cornerFlags selects which
        // corners are curved. Otherwise a plain rectangle is built.
        if (topleft > 0.0f || topright > 0.0f || bottomleft > 0.0f || bottomright > 0.0f) {
            int cornerMask = cornerFlags();
            backPath = ViewGraphicsUtils.buildRoundedRectPath(padding, padding, width - padding, height - padding,
                    topleft, topleft, topright, topright, bottomleft, bottomleft, bottomright, bottomright, cornerMask);
        } else {
            // The rectangle spans from padding to size minus padding on each side.
            backPath = new Path();
            backPath.moveTo(width - padding, padding);
            backPath.lineTo(padding, padding);
            backPath.lineTo(padding, height - padding);
            backPath.lineTo(width - padding, height - padding);
            backPath.close();
        }

        // Rounded rectangle outline
        strokePaint.setStrokeWidth(strokeWidth);
        // A stroke is centered on its path, so the outline path is inset by half the width to stay
        // inside the padded area. For example, an 8 px stroke gives a 4 px inset.
        float half = (float) strokeWidth / 2f;
        TextUtils.isEmpty(text);
        if (topleft > 0.0f || topright > 0.0f || bottomleft > 0.0f || bottomright > 0.0f) {
            int cornerMask = cornerFlags();
            strokePath = ViewGraphicsUtils.buildRoundedRectPath(padding + half, padding + half, width - padding - half, height - padding - half,
                    topleft, topleft, topright, topright, bottomleft, bottomleft, bottomright, bottomright, cornerMask);
        } else {
            strokePath = new Path();
            strokePath.moveTo(width - padding - half, padding + half);
            strokePath.lineTo(padding + half, padding + half);
            strokePath.lineTo(padding + half, height - padding - half);
            strokePath.lineTo(width - padding - half, height - padding - half);
            strokePath.close();
        }
    }

    /**
     * Update the text bounds that are cut out of the outline.
     */
    private void updateTextBounds() {
        // With no text this stays an empty rectangle, so the clip in onDraw removes nothing.
        textBounds = new RectF();
        if (!TextUtils.isEmpty(text) && textAnchor != null) {
            Rect custombounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), custombounds);
            float margin = 0;
            // The margin is given in dp and converted to pixels. Half of it is added on each side.
            if (textMargin > 0) {
                margin = ViewGraphicsUtils.dpToPx(getContext(), textMargin * 1.0f);
            }
            // Example: a text 60 px wide with a 10 dp margin at density 2 gives (60 + 20) / 2 =
            // 40, so the cut spans anchor.x ± 40.
            float boundwidth = ((float)  custombounds.width() + margin)/ 2f;
            float boundheight = ((float)  custombounds.height() + margin)/ 2f;
            textBounds = new RectF(textAnchor.x - boundwidth, textAnchor.y - boundheight,
                    textAnchor.x + boundwidth, textAnchor.y + boundheight);

        }
    }

    /**
     * Update the text color.
     *
     * @param color Color to apply.
     */
    public void setColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Set the text size, converted from sp to pixels.
     *
     * @param size Text size in sp.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(ViewGraphicsUtils.spToPx(getContext(), size));
    }

    /**
     * Set the typeface used by the text label.
     *
     * @param tf Typeface instance to apply.
     */
    public void setTypeface(Typeface tf) {
        textPaint.setTypeface(tf);
    }

    /**
     * Return a prefs JSON string with percent-based defaults injected for adaptive sizing.
     *
     * @param context Context used for pixel conversions.
     * @param prefs Original JSON prefs string.
     * @param reference Reference size used to compute percentage values.
     * @return JSON string containing percent-based preferences when missing.
     */
    public static String withPercentPrefs(Context context, String prefs, int reference) {
        // A zero reference would divide by zero below, so the prefs are returned unchanged.
        if (context == null || reference == 0) {
            return prefs;
        }
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(prefs);
            if (!json.has("widgetpref_strokewidth_per")) {
                int base;
                if (json.has("widgetpref_strokewidth")) {
                    base = ViewGraphicsUtils.dpToPxRounded(context, json.getInt("widgetpref_strokewidth"));
                } else {
                    base = ViewGraphicsUtils.dpToPxRounded(context, 4);
                }
                // An absolute size becomes per-mille of the reference. 4 dp at density 2 is 8 px;
                // against 400 px that is 2 %, stored as 20.
                float per = ((float) base / (float) reference) * 100f;
                json.put("widgetpref_strokewidth_per", Math.round(per * 10f));
            }
            if (!json.has("widgetpref_roundcorners_per")) {
                int base;
                if (json.has("widgetpref_roundcorners")) {
                    base = ViewGraphicsUtils.dpToPxRounded(context, json.getInt("widgetpref_roundcorners"));
                } else {
                    // The defaults match applyPrefs: a 4 dp stroke, no rounding and 4 dp padding.
                    base = ViewGraphicsUtils.dpToPxRounded(context, 0);
                }
                float per = ((float) base / (float) reference) * 100f;
                json.put("widgetpref_roundcorners_per", Math.round(per * 10f));
            }
            if (!json.has("widgetpref_padding_per")) {
                int base;
                if (json.has("widgetpref_padding")) {
                    base = ViewGraphicsUtils.dpToPxRounded(context, json.getInt("widgetpref_padding"));
                } else {
                    base = ViewGraphicsUtils.dpToPxRounded(context, 4);
                }
                float per = ((float) base / (float) reference) * 100f;
                json.put("widgetpref_padding_per", Math.round(per * 10f));
            }
            if (!json.has("widgetpref_fontsize_per")) {
                if (json.has("widgetpref_fontsize")) {
                    float base = app.util.FontScale.parseFontScale(json.getString("widgetpref_fontsize")) * 11.0f + 6.0f;
                    float fontPx = ViewGraphicsUtils.spToPx(context, base);
                    float per = (fontPx / (float) reference) * 100f;
                    json.put("widgetpref_fontsize_per", Math.round(per * 10f));
                } else {
                    // 40 per-mille, which is 4 % of the reference height.
                    json.put("widgetpref_fontsize_per", 40);
                }
            }
            return json.toString();
        } catch (Exception ex) {
            // Any failure returns the original string, so callers always get usable prefs.
            return prefs;
        }
    }

    // Reads a per-mille preference and scales it to the parent height.
    private float percentOf(JSONObject prefs, String key) {
        // This returns 0 when the key is missing, the parent height is unknown or the value is not
        // an int.
        float per = 0.0f;
        try {
            if (prefs.has(key) && parentHeight > 0) {
                per = (float) prefs.getInt(key) / 10f;
            }
        } catch (JSONException ex) {
            per = 0.0f;
        }
        // Example: a parent 800 px high with a value of 50 gives 8 * 5.0 = 40 px.
        return ((float) parentHeight / 100) * per;
    }

    // Bit mask of rounded corners: 1 top right, 2 top left, 4 bottom left, 8 bottom right.
    private int cornerFlags() {
        // Each corner starts from the uniform radius. A per-corner flag then makes that corner
        // depend on its own radius.
        boolean tl = (cornerRadius > 0.0f);
        boolean tr = (cornerRadius > 0.0f);
        boolean bl = (cornerRadius > 0.0f);
        boolean br = (cornerRadius > 0.0f);

        if (roundTopLeft) {
            tl = (topLeftRadius > 0.0f);
        }
        if (roundTopRight) {
            tr = (topRightRadius > 0.0f);
        }
        if (roundBottomLeft) {
            bl = (bottomLeftRadius > 0.0f);
        }
        if (roundBottomRight) {
            br = (bottomRightRadius > 0.0f);
        }

        int mask = 0;
        if (tl) mask |= 2;
        if (tr) mask |= 1;
        if (bl) mask |= 4;
        if (br) mask |= 8;
        return mask;
    }
}
