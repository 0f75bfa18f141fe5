/*
 * Draws a horizontal bar that fills in proportion to a value, with a background, an optional
 * border and one line of text on top. setSlider stores the value and rebuilds the bar rectangle,
 * and onSizeChanged rebuilds the rectangles and text size for a new size. onMeasure takes the view
 * size from an aspect-ratio helper. applyPreferences reads colors, border, padding, font, text
 * size, text and alignment from a JSON string, then recomputes the text anchor. Both constructors
 * call initPaints, which sets up the paints and helper that everything else uses.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.input.Activatable;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderBarWidget extends View implements Activatable, PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Only the initial bar paint color; later colors go straight to barPaint.
     */
    protected int barColor = Color.argb(255, 255, 0, 0);
    protected int backgroundColor = Color.argb(255, 34, 34, 34);
    private Paint barPaint, borderPaint, textPaint;
    private int borderColor = Color.argb(255, 0, 0, 0);
    private RectF sliderRect, borderRect;
    private float aspectWidth = 6.0f;
    private float aspectHeight = 1.0f;
    protected boolean drawBorder = true;
    private float sliderPosition = 0.0f;
    protected String text;
    protected int fontColor = defaultTextColor;
    protected boolean bidirectional = false;
    private AspectRatioHelper aspectRatio;
    /**
     * Text size as a fraction of the view height, applied in onSizeChanged and when the font size
     * preference is read.
     */
    private float fontSizeRatio = 0.7f;
    private int gravity = Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    protected PointF textPoint;
    /**
     * padding holds the preference value in dp; paddingPx is its pixel value, used as the
     * horizontal text inset.
     */
    private int padding = 0;
    private int paddingPx = 0;
    private static final int defaultTextColor = Color.argb(255, 79, 79, 79);

    /**
     * Returns 6 for every format string.
     */
    public static float defaultAspectValue(String format) {
        return 6.0f;
    }

    private void applyDefaultFont() {
        setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Roboto-Medium.ttf"));
    }

    private void updateTextPosition() {
        // Baseline for vertical centering. The ascent is negative, so with ascent -20, descent 6
        // and height 40 the offset is -7 and the baseline sits at 27.
        float textheightOffset = (textPaint.descent() + textPaint.ascent()) / 2.0f;
        float fY = (getHeight() / 2.0f) - textheightOffset;
        // Two other vertical gravity values place the baseline by the same offset from the top or
        // bottom edge; any other value stays centered.
        switch (gravity & 112) {
            case 48:
                fY = textheightOffset;
                break;
            case 80:
                fY = getHeight() - textheightOffset;
                break;
        }

        float fX = 0.0f;
        // Horizontal center anchors at half the width. The other matched values anchor at
        // paddingPx from the left or right edge, and any other gravity anchors at x 0.
        switch (gravity & 7) {
            case 1:
                fX = getWidth() / 2.0f;
                break;
            case 3:
                fX = 0.0f + paddingPx;
                break;
            case 5:
                fX = getWidth() - paddingPx;
                break;
            case 8388611:
                fX = 0.0f + paddingPx;
                break;
            case 8388613:
                fX = getWidth() - paddingPx;
                break;
        }
        textPoint.x = fX;
        textPoint.y = fY;
    }

    private void updateTextAlign() {
        // Matches the paint alignment to the anchor chosen in updateTextPosition, so the anchor is
        // the text's middle, left end or right end. Unmatched gravity keeps the previous
        // alignment.
        switch (gravity & 7) {
            case 1:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 3:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 5:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 17:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 8388611:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 8388613:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    public SliderBarWidget(Context context) {
        super(context);
        // Empty rather than null, so onDraw can always pass it to drawText.
        text = "";
        initPaints();
    }

    // A bidirectional slider grows from the centre to the left (negative) or right (positive).
    private void setSliderRect(float value) {
        // With a border, the bar is inset by the 4 dp border stroke width.
        float padding = (float) 0;
        if (drawBorder) {
            padding = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4);
        }
        float min = padding;
        // For a width of 200 and an 8 px inset, max is 96. A value of 0 gives an empty bar at x
        // 104, 0.5 gives 104 to 152, and -0.5 gives 48 to 104.
        float max = (getWidth() - padding) / 2.0f;
        float right = (float) getWidth();
        if (bidirectional) {
            if (value == 0.0f) {
                right = max + padding;
                min = right;
            } else if (value < 0.0f) {
                min = (value + 1.0f) * max;
                right = max + padding;
            } else {
                right = (value * max) + max + padding;
                min = max + padding;
            }
        } else {
            // One-directional bars start at half the inset and span value times the remaining
            // width. The same 200 px view gives 4 to 100 for 0.5 and 4 to 196 for 1.
            min = padding / 2.0f;
            right = min + ((((float) getWidth()) - padding) / 1.0f) * value;
        }
        sliderRect = new RectF(min, 0.0f, right, getHeight());
    }

    public SliderBarWidget(Context context, boolean bidirectional, String text2, int baseColor) {
        super(context);
        this.bidirectional = bidirectional;
        text = text2;
        barColor = baseColor;
        initPaints();
    }

    public void initPaints() {
        DensityUtils.initDensity(this);
        // The default bar shape is 6 wide by 1 high; applyPreferences or setAspectRatio replace
        // it.
        aspectRatio = new AspectRatioHelper(6.0f, 1.0f, false);
        barPaint = new Paint(1);
        borderPaint = new Paint(1);
        textPaint = new Paint(1);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth((float) app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), 4));
        borderPaint.setColor(borderColor);
        textPaint.setColor(fontColor);
        updateTextAlign();
        textPoint = new PointF(0.0f, 0.0f);
    }

    public void setAspectRatio(float aspectWidth2, float aspectHeight2) {
        // Replaces the helper; the new shape takes effect at the next measure pass.
        aspectRatio = new AspectRatioHelper(aspectWidth2, aspectHeight2);
    }

    @Override
    public boolean applyPreferences(String widgetPreferenceString) {
        // A null string changes nothing and reports no aspect ratio change.
        if (widgetPreferenceString == null) {
            return false;
        }
        boolean pendingInvalidate = false;
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(widgetPreferenceString);
            if (jsonObject.has("widgetpref_aspectratio")) {
                String arValue = jsonObject.getString("widgetpref_aspectratio");
                // Only a value of two integers in the form width:height, such as 4:1, is used.
                // Anything else, like 4:1:2 or a:b, leaves the ratio as it was.
                if (arValue.contains(":")) {
                    String[] split = arValue.split(":");
                    if (split.length == 2) {
                        try {
                            int parsedWidth = Integer.parseInt(split[0]);
                            int parsedHeight = Integer.parseInt(split[1]);
                            aspectWidth = (float) parsedWidth;
                            aspectHeight = (float) parsedHeight;
                            setAspectRatio(aspectWidth, aspectHeight);
                            pendingInvalidate = true;
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
            if (jsonObject.has("widgetpref_barcolor")) {
                barPaint.setColor(jsonObject.getInt("widgetpref_barcolor"));
            }
            if (jsonObject.has("widgetpref_backgroundcolor")) {
                backgroundColor = jsonObject.getInt("widgetpref_backgroundcolor");
            }
            if (jsonObject.has("widgetpref_barbordercolor")) {
                borderPaint.setColor(jsonObject.getInt("widgetpref_barbordercolor"));
            }
            if (jsonObject.has("widgetpref_drawborder")) {
                drawBorder = jsonObject.getBoolean("widgetpref_drawborder");
            }
            // Absent padding resets both values to 0 rather than keeping the previous one.
            if (jsonObject.has("widgetpref_pad")) {
                padding = jsonObject.getInt("widgetpref_pad");
                paddingPx = app.util.ViewGraphicsUtils.dpToPxRounded(getContext(), padding);
            } else {
                paddingPx = 0;
                padding = 0;
            }
            if (jsonObject.has("widgetpref_font")) {
                String fontName = jsonObject.getString("widgetpref_font");
                // An empty or missing font name falls back to Roboto-Medium.
                if (!TextUtils.isEmpty(fontName)) {
                    setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), fontName));
                } else {
                    applyDefaultFont();
                }
            } else {
                applyDefaultFont();
            }
            if (jsonObject.has("widgetpref_fontsize")) {
                fontSizeRatio = app.util.FontScale.parseFontScale(jsonObject.getString("widgetpref_fontsize"));
                // Uses the current height, which is 0 before layout; onSizeChanged recomputes the
                // size from the ratio later.
                setTextSize(getHeight() * fontSizeRatio);
            }
            if (jsonObject.has("widgetpref_fontcolor")) {
                fontColor = jsonObject.getInt("widgetpref_fontcolor");
                setFontColor(fontColor);
            }
            if (jsonObject.has("widgetpref_text")) {
                text = jsonObject.getString("widgetpref_text");
            }
            if (jsonObject.has("widgetpref_alignment")) {
                String alignment = jsonObject.getString("widgetpref_alignment");
                // Stays at its start value unless the text is left, right or center, so any other
                // alignment leaves gravity untouched.
                char c = 65535;
                switch (alignment.hashCode()) {
                    case -1364013995:
                        if (alignment.equals("center")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 3317767:
                        if (alignment.equals("left")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 108511772:
                        if (alignment.equals("right")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        break;
                    case 1:
                        setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                        break;
                    case 2:
                        setGravity(Gravity.CENTER);
                        break;
                }
                updateTextAlign();
            }
        } catch (JSONException e2) {
        }
        // Also runs after a JSON error, which leaves the later keys unread.
        updateTextPosition();
        // The return value tells the caller whether the aspect ratio changed; invalidate is called
        // here only when it did not.
        if (!pendingInvalidate) {
            invalidate();
        }
        return pendingInvalidate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order puts the text over the bar and the border over both.
        canvas.drawColor(backgroundColor);
        RectF rectF = sliderRect;
        if (rectF != null) {
            canvas.drawRect(rectF, barPaint);
        }
        canvas.drawText(text, textPoint.x, textPoint.y, textPaint);
        if (drawBorder) {
            RectF rectF2 = borderRect;
            if (rectF2 != null) {
                canvas.drawRect(rectF2, borderPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the aspect helper alone.
        aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectRatio.getMeasuredWidth(), aspectRatio.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The rectangles and the text size are in pixels of the current size, so they are rebuilt
        // here. With height 40 and ratio 0.7 the text size is 28 px.
        if (w != oldw || h != oldh) {
            borderRect = new RectF(0.0f, 0.0f, (float) w, (float) h);
            setSliderRect(sliderPosition);
            setTextSize(((float) h) * fontSizeRatio);
        }
    }

    public void setColor(int color) {
        barPaint.setColor(color);
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
    }

    public void setGravity(int gravity2) {
        // The same gravity does nothing. A change recomputes the alignment and the anchor before
        // redrawing.
        if (gravity != gravity2) {
            gravity = gravity2;
            updateTextAlign();
            updateTextPosition();
            invalidate();
        }
    }

    public synchronized void setSlider(float value) {
        // Bidirectional values must lie in -1..1, while one-directional values only need to be at
        // most 1. Out-of-range values are dropped, not clamped.
        if (!bidirectional || value >= -1.0f) {
            if (value <= 1.0f) {
                // Changes of 0.005 or less, such as 0.500 to 0.503, are ignored to avoid
                // redrawing.
                if (Math.abs(sliderPosition - value) > 0.005f) {
                    sliderPosition = value;
                    setSliderRect(value);
                    invalidate();
                }
            }
        }
    }

    public void setTextSize(float textSize) {
        // Text size and typeface both change ascent and descent, so the anchor is recomputed.
        textPaint.setTextSize(textSize);
        updateTextPosition();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        updateTextPosition();
    }
}
