package de.brilevel.simdashboard.widget;

import app.input.EditModeAware;

import app.input.PreferenceReceiver;

import app.input.BrightnessAware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.ConfigurableView;
import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.model.JsonField;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.ChangeTrackingHelper;
import app.util.ColorUtils;
import app.util.FontScale;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.ValueStore;

/**
 * Widget view that draws a configurable text with background and stroke.
 */
public class BaseWidgetView extends View implements PreferenceReceiver, ChangeTrackingHelper.TagHolder, ConfigurableView, JsonPreferenceReceiver, BrightnessAware, EditModeAware  {

    public BaseWidgetView(Context context) {
        super(context);
        init(8, 3);
    }

    public BaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(8, 3);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Do nothing since we update the position in onSizeChanged
    }

    private RectF strokeBounds;
    private RectF bounds;

    /**
     * Bounds are inset by insetPx on every side. strokeBounds is pulled in by half the stroke
     * width, so a stroke centred on it stays inside bounds. Example: a 200x75 view with insetPx 0
     * and a 3 px stroke gives strokeBounds (1.5, 1.5, 198.5, 73.5).
     */
    private void updateBounds() {
        bounds = new RectF(insetPx, insetPx, viewWidth - insetPx, viewHeight - insetPx);
        float half = strokeWidth / 2f;
        strokeBounds = new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
    }

    private void updateTextPosition() {
        // ascent is negative, so this is the offset from the baseline to the text's vertical
        // middle. Subtracting it from half the height centres the glyphs. Example: ascent -40,
        // descent 10 gives textY -15, and a 75 px height gives a baseline of 37.5 + 15 = 52.5.
        float textY = (textPaint.descent() + textPaint.ascent()) / 2f;
        float translateY = getHeight() / 2f - textY;

        int vGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (vGravity) {
            case Gravity.TOP:
                translateY = textY;
                break;
            case Gravity.BOTTOM:
                translateY = getHeight() - textY;
                break;
            default:
                // vertically centered
                break;
        }

        // x is the anchor for the Paint.Align set in updateTextAlign: the left edge at paddingPx,
        // the right edge at width minus paddingPx, or the centre. Gravity with no horizontal bits
        // leaves the anchor at 0.
        float translateX = 0;
        int hGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (hGravity) {
            case Gravity.LEFT:
            case Gravity.START:
                translateX += paddingPx;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                translateX = getWidth() - paddingPx;
                break;
            case Gravity.CENTER_HORIZONTAL:
                translateX = getWidth() / 2f;
                break;
        }
        textPosition.x = translateX;
        textPosition.y = translateY;
    }

    /**
     * The fallback 8/3 (about 2.667) matches the 8:3 ratio the constructors pass to init.
     */
    public static float parseAspectRatio(String s) {
        return FloatParser.parse(s, 8f / 3f);
    }

    private void updateTextAlign() {
        int hGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (hGravity) {
            case Gravity.LEFT:
            case Gravity.START:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            case Gravity.CENTER:
            case Gravity.CENTER_HORIZONTAL:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
        }
    }
    /** Scale of text relative to view height. */
    private float textScale = 0.7f;

    /** Aspect ratio dimensions (e.g., 8:3). */
    private float aspectWidth = 8f;
    private float aspectHeight = 3f;

    /** Helper for measuring with aspect ratio constraints. */
    private AspectRatioHelper aspectRatio;
    /** Paint object for text rendering. */
    protected Paint textPaint;
    /** Paint object for stroke rendering. */
    protected Paint strokePaint;
    /** Paint object for fill/background rendering. */
    protected Paint fillPaint;
    /** Position for text rendering. */
    protected PointF textPosition;
    /** The text content to display. */
    protected String text = "";
    /** Measured width for layout calculations. */
    private int measuredWidth = 0;
    /** Prefix text. */
    protected String prefix = "";
    /** Suffix text. */
    protected String suffix = "";
    /** If true, only text is displayed without prefix/suffix. */
    protected boolean simpleText = false;
    /** Gravity for text alignment. */
    private int gravity = Gravity.RIGHT;
    /** Corner radius in pixels for rounded corners (0 = square corners). */
    private int cornerRadius = 0;
    /** Padding in dp (user-configured value). */
    private int padding = 0;
    /** Padding in pixels (converted from dp). */
    private int paddingPx = 0;
    /** Default text color (from the font color preference). */
    protected int defaultColor = Color.WHITE;
    /** Background color. */
    protected int backColor = 0;
    /** Default for showing the unit symbol. */
    protected boolean defaultShowUnit = false;
    /** Whether to show unit symbol. */
    protected boolean showUnit = false;
    /** Default for the blank between value and unit. */
    protected boolean defaultUnitBlank = true;
    /** Whether unit symbol should be preceded by a blank space. */
    protected boolean unitBlank = true;
    /** Whether prefix should only be shown when text is non-empty. */
    private boolean prefixNonEmpty = false;
    /** Whether suffix should only be shown when text is non-empty. */
    private boolean suffixNonEmpty = false;
    /** Unit symbol text (including separator). */
    private String unitText = "";
    /** Value text (without unit). */
    protected String valueText = "";
    /** Unit ID for unit display. */
    private int unitId = -1;
    /** Whether to display text in uppercase. */
    private boolean uppercase = false;
    /** Current text color. */
    protected int color = Color.WHITE;
    /** LCD color when off. */
    protected int offColor = Color.BLACK;
    /** LCD brightness (0.0–1.0). */
    protected float brightness = -1f;
    /** Whether the LCD off/on effect is enabled. */
    protected boolean lcdOn = false;
    /** Text color used while the LCD effect applies. */
    protected int lcdColor = Color.WHITE;
    /** If true, the view handles touch events even while touches are blocked. */
    protected boolean touchEnabled = false;
    /** Whether stroke is enabled. */
    protected boolean hasStroke = false;
    /** Stroke width as ratio of view size. */
    protected float strokeRatio = 0f;
    /** Stroke color. */
    protected int strokeColor = Color.WHITE;
    /** Stroke width in pixels. */
    protected float strokeWidth = 0f;
    /** Inset in pixels from the padding percentage preference. */
    private int insetPx = 0;
    /** View width (set on size change). */
    private int viewWidth = 0;
    /** View height (set on size change). */
    private int viewHeight = 0;
    /** Helper for storing tagged values. */
    private ChangeTrackingHelper changeTracker = new ChangeTrackingHelper();
    /** Helper for storing typed values read from the preferences. */
    private ValueStore valueStore = new ValueStore();
    /** Whether touches are blocked. */
    protected boolean touchBlocked = true;

    /**
     * Initializes the base widget view with aspect ratio dimensions.
     *
     * @param aspectWidth  the aspect ratio width (e.g., 8 for 8:3)
     * @param aspectHeight the aspect ratio height (e.g., 3 for 8:3)
     */
    public void init(float aspectWidth, float aspectHeight) {
        // The paints must exist before updateTextAlign, because it writes to textPaint.
        DensityUtils.initDensity(this);
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        this.aspectRatio = new AspectRatioHelper(aspectWidth, aspectHeight);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(defaultColor);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPosition = new PointF(0, 0);

        updateTextAlign();
    }

    /**
     * Sets the aspect ratio for measurement.
     *
     * @param width  the aspect ratio width
     * @param height the aspect ratio height
     */
    public void setAspect(float width, float height) {
        // This takes effect on the next onMeasure. aspectWidth and aspectHeight are not updated.
        this.aspectRatio = new AspectRatioHelper(width, height);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectRatio.getMeasuredWidth(), aspectRatio.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The stroke scales with the shorter side and the text size with the height. Example: h =
        // 75 with textScale 0.7 gives 52.5 px text.
        strokeWidth = Math.min(w, h) * strokeRatio;
        updateBounds();
        setTextSize(h * textScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If we block touches and touch is not explicitly enabled, return false
        // to let touch pass through to the component below in z-order
        if (touchBlocked && !touchEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean restoreColor = false;

        // If LCD is active, use LCD color
        if (lcdOn && (color == defaultColor || brightness < 0.01f)) {
            textPaint.setColor(lcdColor);
            restoreColor = true;
        }

        fillPaint.setColor(backColor);

        // Draw background
        if (cornerRadius > 0 && bounds != null) {
            // In the rounded case, fill and stroke share strokeBounds so the stroke stays inside
            // bounds.
            if (hasStroke && strokeBounds != null) {
                // Fill
                canvas.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, fillPaint);
                // Stroke
                strokePaint.setColor(strokeColor);
                strokePaint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, strokePaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            }
        } else {
            if (bounds != null) {
                canvas.drawRect(bounds, fillPaint);
            }

            if (hasStroke && bounds != null) {
                strokePaint.setColor(strokeColor);
                // In the square case the stroke is centred on the bounds edge. Doubling the width
                // leaves strokeWidth of it on the inner side.
                strokePaint.setStrokeWidth(strokeWidth * 2f);
                canvas.drawRect(bounds, strokePaint);
            }
        }

        // If simpleText is true, just draw the text without prefix/suffix
        if (simpleText) {
            String textToDraw = uppercase ? text.toUpperCase() : text;
            canvas.drawText(textToDraw, textPosition.x, textPosition.y, textPaint);
        } else {
            StringBuilder builder = new StringBuilder();
            // With an empty text, an affix is dropped only when its own flag is set. Example:
            // prefix "P" with prefixNonEmpty, suffix "S" without suffixNonEmpty, and text "" draws
            // "S".
            boolean skipAddition = (prefixNonEmpty || suffixNonEmpty) && TextUtils.isEmpty(text);

            if (uppercase) {
                if (!prefixNonEmpty || !skipAddition) {
                    builder.append(prefix.toUpperCase());
                }
                builder.append(text.toUpperCase());
                if (!suffixNonEmpty || !skipAddition) {
                    builder.append(suffix.toUpperCase());
                }
                canvas.drawText(builder.toString(), textPosition.x, textPosition.y, textPaint);
            } else {
                if (!prefixNonEmpty || !skipAddition) {
                    builder.append(prefix);
                }
                builder.append(text);
                if (!suffixNonEmpty || !skipAddition) {
                    builder.append(suffix);
                }
                canvas.drawText(builder.toString(), textPosition.x, textPosition.y, textPaint);
            }
        }

        // Restore color if LCD color was applied
        if (restoreColor) {
            // This puts back the current colour so lcdColor does not persist in textPaint outside
            // this draw.
            textPaint.setColor(color);
        }
    }

    public void putField(String key, JsonField field) {
        valueStore.put(key, field);
    }

    public int getColor() {
        return color;
    }

    public boolean setColor(int color) {
        // lcdColor is recomputed only on an actual change while LCD is on. It blends toward
        // defaultColor, not toward the new colour.
        boolean changed = this.color != color;
        this.color = color;
        textPaint.setColor(this.color);

        if (changed) {
            if (lcdOn) {
                lcdColor = ColorUtils.blendHsv(offColor, defaultColor, brightness);
            }
        }
        return changed;
    }

    /**
     * Set the text color if it has changed.
     *
     * @param color the new color
     * @return true if color was changed
     */
    public boolean setColorChecked(int color) {
        if (this.color != color) {
            this.color = color;
            textPaint.setColor(this.color);

            if (lcdOn) {
                lcdColor = ColorUtils.blendHsv(offColor, defaultColor, brightness);
            }
            return true;
        }
        return false;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public String getText() {
        return text != null ? text : "";
    }

    /**
     * Keys that hold text, prefix, suffix, padding percent, font colour, alignment and off colour
     * keep their previous values when absent. Most other keys reset to a default when absent. A
     * JSONException stops the rest of the parsing, but position and redraw still run below.
     */
    @Override
    public boolean applyPreferences(String jsonData) {
        // Failure, no settings
        if (jsonData == null) return false;

        boolean result = false;
        try {
            JSONObject data = JsonUtils.parseJsonObject(jsonData);
            if (data.has("widgetpref_font")) {
                String fontname = data.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontname)) {
                    setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), fontname));
                } else {
                    setTypeface(null);
                }
            } else {
                setTypeface(null);
            }
            if (data.has("widgetpref_uppercase")) {
                uppercase = data.getBoolean("widgetpref_uppercase");
            } else {
                uppercase = false;
            }

            if (data.has("widgetpref_text")) {
                text = data.getString("widgetpref_text");
            }

            // The preference is in tenths of a percent of measuredWidth. Example: 25 gives 2.5%,
            // so 400 px gives an inset of 10. Until setMeasuredWidth supplies a width, insetPx
            // keeps its previous value.
            if (data.has("widgetpref_padding_per") && measuredWidth > 0) {
                float padPer = data.getInt("widgetpref_padding_per") / 10f;
                insetPx = (int) ((measuredWidth / 100f) * padPer);
            }

            if (data.has("widgetpref_pad")) {
                padding = data.getInt("widgetpref_pad");
                paddingPx = ViewGraphicsUtils.dpToPxRounded(getContext(), padding);
            } else {
                padding = 0;
                paddingPx = 0;
            }

            if (data.has("widgetpref_fontsize")) {
                textScale = FontScale.parseFontScale(data.getString("widgetpref_fontsize"));
                // Before layout the height is 0. onSizeChanged reapplies textScale once the size
                // is known.
                setTextSize(getHeight() * textScale);
            }

            if (data.has("widgetpref_pre")) {
                prefix = data.getString("widgetpref_pre");
            }

            if (data.has("widgetpref_prenonempty")) {
                prefixNonEmpty = data.getBoolean("widgetpref_prenonempty");
            } else {
                prefixNonEmpty = false;
            }

            if (data.has("widgetpref_suf")) {
                suffix = data.getString("widgetpref_suf");
            }

            if (data.has("widgetpref_sufnonempty")) {
                suffixNonEmpty = data.getBoolean("widgetpref_sufnonempty");
            } else {
                suffixNonEmpty = false;
            }

            if (data.has("widgetpref_backcolor")) {
                backColor = data.getInt("widgetpref_backcolor");
                fillPaint.setColor(backColor);
            } else {
                backColor = Color.TRANSPARENT;
                fillPaint.setColor(backColor);
            }

            if (data.has("widgetpref_fontcolor")) {
                defaultColor = data.getInt("widgetpref_fontcolor");
                // setColor also refreshes lcdColor from the new default when LCD is on.
                setColor(defaultColor);
            }
            if (data.has("widgetpref_showunit")) {
                showUnit = data.getBoolean("widgetpref_showunit");
            } else {
                showUnit = defaultShowUnit;
            }

            if (data.has("widgetpref_unitblank")) {
                unitBlank = data.getBoolean("widgetpref_unitblank");
            } else {
                unitBlank = defaultUnitBlank;
            }

            if (data.has("widgetpref_roundcorners")) {
                cornerRadius = ViewGraphicsUtils.dpToPxRounded(getContext(), data.getInt("widgetpref_roundcorners"));
            } else {
                cornerRadius = 0;
            }

            // The unit text is rebuilt here because showUnit or unitBlank may have changed, while
            // setValue rebuilds it only when the unit id changes.
            if (showUnit && unitId != -1) {
                // We use blank as space
                unitText = unitBlank ? (" " + UnitConverter.getSymbol(unitId)) : UnitConverter.getSymbol(unitId);
                setText(valueText + unitText);
            } else {
                // unitId -1 means setValue has not supplied a unit, so the configured text is
                // shown.
                if (unitId != -1) {
                    setText(valueText);
                } else {
                    setText(text);
                }
            }
            // The return value reflects only the ratio preference. Other changes are shown through
            // invalidate().
            if (aspectRatio != null && aspectRatio.readRatioPreference(data)) {
                result = true;
            }

            // Gravity and alignment handling
            if (data.has("widgetpref_alignment")) {
                // An unrecognised alignment keeps the current gravity.
                switch (data.getString("widgetpref_alignment")) {
                    case "left":
                        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        break;
                    case "right":
                        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        break;
                    case "center":
                        setGravity(Gravity.CENTER);
                        break;
                    default:
                        break;
                }
                updateTextAlign();
            }

            if (data.has("widgetpref_lcdoffon_offcolor")) {
                int oc = data.getInt("widgetpref_lcdoffon_offcolor");
                if (this.offColor != oc) {
                    this.offColor = oc;
                }
            }

            if (data.has("widgetpref_lcdoffon")) {
                boolean lcdOn = data.getBoolean("widgetpref_lcdoffon");
                // Switching on resets brightness to -1. The next setBrightness with any value from
                // 0 to 1 then passes the 0.01 threshold, and onDraw uses lcdColor meanwhile.
                // Switching off sets lcdColor back to the default colour.
                if (lcdOn != this.lcdOn) {
                    this.lcdOn = lcdOn;
                    if (!this.lcdOn) {
                        lcdColor = defaultColor;
                    } else {
                        brightness = -1;
                    }
                }
            } else {
                // This assigns the field, because the local of the same name exists only in the
                // branch above. Brightness and lcdColor are left as they were.
                lcdOn = false;
            }

            if (data.has("widgetpref_strokewidth_per")) {
                // A whole percent of the shorter side. Example: 4 gives a ratio of 0.04, which is
                // 3 px on a 75 px high view.
                strokeRatio = data.getInt("widgetpref_strokewidth_per") / 100f;
            } else {
                strokeRatio = 0f;
            }
            hasStroke = strokeRatio > 0;

            if (data.has("widgetpref_linecolor")) {
                strokeColor = data.getInt("widgetpref_linecolor");
            } else {
                strokeColor = Color.WHITE;
            }

            int sw = getWidth();
            int sh = getHeight();
            // Before the first layout the size is 0. The stroke width is zeroed, and onSizeChanged
            // recomputes it and the bounds.
            if (sw > 0 && sh > 0) {
                strokeWidth = Math.min(sw, sh) * strokeRatio;
                updateBounds();
            } else {
                strokeWidth = 0f;
            }

            // Stores the preferences for the getBoolean and getInt lookups below.
            valueStore.writeAll(data);

        } catch (JSONException e) {
            // invalid preferences are ignored
        }

        // This runs even after a parse failure, so the position matches whatever was applied
        // before it.
        updateTextPosition();
        invalidate();
        return result;
    }


    public boolean getBoolean(String name, boolean defaultValue) {
        return valueStore.getBoolean(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return valueStore.getInt(name, defaultValue);
    }

    public void setGravity(int gravity) {
        // Same gravity means no work and no redraw.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            updateTextAlign();
            updateTextPosition();
            invalidate();
        }
    }

    /**
     * Bypasses the equality check in setText and always redraws. The unit and valueText are
     * untouched.
     */
    public void setIntWithoutCheck(int value) {
        this.text = String.valueOf(value);
        invalidate();
    }

    @Override
    public void setActive(boolean touchAllowed) {
        // onTouchEvent reads this flag together with touchEnabled.
        touchBlocked = !touchAllowed;
    }

    /**
     * Sets whether to show the unit symbol by default.
     *
     * @param defaultShowUnit the default value for showing units
     */
    public void setShowUnitDefault(boolean defaultShowUnit) {
        this.defaultShowUnit = defaultShowUnit;
    }

    /**
     * Sets whether to add a blank space between value and unit by default.
     *
     * @param defaultUnitBlank the default value for unit blank separator
     */
    public void setShowUnitWithBlankDefault(boolean defaultUnitBlank) {
        this.defaultUnitBlank = defaultUnitBlank;
    }

    /**
     * Sets the text to display. Only invalidates if the text actually changed.
     *
     * @param text the new text
     * @return true if text changed
     */
    public boolean setText(String text) {
        // Null is stored as "", which keeps the equals call below and the drawing code free of
        // null.
        if (text == null) text = "";

        if (!this.text.equals(text)) {
            this.text = text;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Sets a value with optional unit display.
     *
     * @param value  the value text
     * @param unitId the unit ID for symbol display
     * @return true if text changed
     */
    public boolean setValue(String value, int unitId) {
        // The unit text is rebuilt only when the unit id changes. With showUnit off, only the
        // value is shown.
        boolean unitChanged = this.unitId != unitId;
        this.unitId = unitId;
        valueText = value;

        if (showUnit) {
            if (unitChanged) {
                // We use blank as space
                unitText = unitBlank ? (" " + UnitConverter.getSymbol(unitId)) : UnitConverter.getSymbol(unitId);
            }
            return setText(valueText + unitText);
        }
        return setText(valueText);
    }

    /**
     * Sets the text size in pixels.
     *
     * @param size text size in pixels
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        updateTextPosition();
    }

    /**
     * Sets the typeface for text rendering.
     *
     * @param typeface the typeface to use
     */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        updateTextPosition();
    }

    @Override
    public void setTag(int id, Object tag) {
        changeTracker.setTag(id, tag);
    }

    @Override
    public Object getTag(int id) {
        return changeTracker.getTag(id);
    }

    /**
     * Sets the aspect ratio from a pair of width and height.
     *
     * @param pair the width and height as floats
     */
    public void setAspectRatio(Pair<Float, Float> pair) {
        if (pair != null) {
            setAspect(pair.first, pair.second);
        }
    }

    /**
     * Updates the LCD brightness level.
     *
     * @param brightness the brightness level (0.0-1.0)
     */
    @Override
    public void setBrightness(float brightness) {
        if (lcdOn) {
            // Changes of 0.01 or less are ignored, to avoid recomputing the blend and redrawing
            // for tiny steps. It has no effect while LCD is off.
            if (Math.abs(this.brightness - brightness) > 0.01f) {
                this.brightness = brightness;
                lcdColor = ColorUtils.blendHsv(offColor, defaultColor, brightness);
                invalidate();
            }
        }
    }

    @Override
    public void setDimensions(int id, int newWidth) {
        // The id is not used. The width feeds the padding-percent inset in applyPreferences.
        measuredWidth = newWidth;
    }
}
