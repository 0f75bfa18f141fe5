/*
 * Renders a race flag as a full-view colour, a checkerboard, or a black panel with a yellow border
 * and an SC or VSC label, optionally blinking. setFlagState maps the flag value and safety-car
 * mode to a displayed code. When it is called again with an unchanged state it advances the blink
 * timer, so blinking happens only while the caller keeps calling it. onSizeChanged derives the
 * grid, border, text size and text position that onDraw uses. applyPreferences sets the blink
 * behaviour, the SC/VSC toggle and the aspect ratio used by onMeasure.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

public class SafetyCarView extends View implements app.input.PreferenceReceiver, app.input.JsonPreferenceReceiver {
    /**
     * The aspect parts are passed to AspectRatioHelper height first; applyPreferences overwrites
     * them with a parsed ratio.
     */
    private float aspectWidth = 3f;
    private float aspectHeight = 4f;
    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AspectRatioHelper sizer;
    private int viewWidth;
    private int viewHeight;
    private float strokeWidth;
    private int flagValue = 0; // Flag value (1-6 solid colors, 7 checkered)
    private int displayedFlag = 0; // Flag value used for rendering (30/31 for SC/VSC)
    private int flagMode = 0; // 0=none, 1=safety car, 2=virtual safety car
    private boolean blinkEnabled = true;
    /**
     * Starts false, so with blinking enabled nothing is drawn until setFlagState makes its first
     * toggle.
     */
    private boolean blinkOn = false;
    /**
     * Wall-clock millisecond time at which the next blink toggle may happen; the initial 0 lets
     * the first eligible call toggle at once.
     */
    private long nextBlinkTime = 0;
    private int columns = 0;
    private int rows = 0;
    private float cellSize = 0;
    /**
     * Milliseconds shown and hidden per blink cycle; applyPreferences keeps both at 1 or more.
     */
    private int blinkOnDuration = 2000;
    private int blinkOffDuration = 500;
    private Rect bounds = new Rect();
    private boolean showSafetyCarFlags = true; // Flag to control whether VSC/SC warnings are shown

    public SafetyCarView(Context context) {
        super(context);
        init();
    }

    private void init() {
        DensityUtils.initDensity(this);
        sizer = new AspectRatioHelper(aspectHeight, aspectWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.rgb(255, 249, 74));

        // Setup text paint for VSC/SC labels
        Typeface textTypeface = app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "Roboto-Bold.ttf");
        textPaint.setTypeface(textTypeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static float getTextScale(String aspectRatio) {
        // Parses the ratio string with FloatParser, passing 1.3333334 as the fallback value.
        return app.util.FloatParser.parse(aspectRatio, 1.3333334f);
    }

    public void setAspectRatio(float aspectHeight, float aspectWidth) {
        // Replaces only the sizer; the new ratio takes effect at the next measure pass.
        sizer = new AspectRatioHelper(aspectHeight, aspectWidth);
    }

    /**
     * Set the flag state to display
     *
     * @param value Flag value (1-6 for solid colors, 7 for the checkered pattern)
     * @param flagMode 0 for none, 1 for safety car, 2 for virtual safety car
     */
    public void setFlagState(int value, int flagMode) {
        // The mapping to displayedFlag runs only when the value or the mode changes, so a new
        // showSafetyCarFlags setting applies from the next state change.
        if (this.flagValue != value || this.flagMode != flagMode) {
            this.flagValue = value;
            this.flagMode = flagMode;
            // Map warning flags (30, 31) based on showSafetyCarFlags setting
            if (showSafetyCarFlags) {
                if (flagMode == 1) {
                    // SC warning - use flag 30
                    displayedFlag = 30;
                    // SC is drawn at 90% width and VSC at 70%, so the longer label is narrowed
                    // more at the same text size.
                    textPaint.setTextScaleX(0.9f);
                } else if (flagMode == 2) {
                    // VSC warning - use flag 31
                    displayedFlag = 31;
                    textPaint.setTextScaleX(0.7f);
                } else {
                    displayedFlag = value;
                }
            } else {
                // Safety car flags disabled: show the plain flag
                displayedFlag = value;
            }
            invalidate();
        } else {
            // An unchanged call doubles as the blink tick. It acts only for a non-zero flag or
            // mode and toggles at most once per elapsed on or off period. With the defaults the
            // view is shown for 2000 ms, then hidden for 500 ms, each measured from the call that
            // toggled.
            if (blinkEnabled && (this.flagValue != 0 || this.flagMode != 0)) {
                if (System.currentTimeMillis() >= nextBlinkTime) {
                    blinkOn = !blinkOn;
                    nextBlinkTime = System.currentTimeMillis();
                    nextBlinkTime += blinkOn ? blinkOnDuration : blinkOffDuration;
                    invalidate();
                }
            }
        }
    }

    @Override
    public boolean applyPreferences(String preferences) {
        try {
            if (preferences == null)
                return false;
            JSONObject prefsObject = app.util.JsonUtils.parseJsonObject(preferences);
            // Absent blink keys keep their current values, whereas a missing showSafetyCarFlags
            // key falls back to true.
            if (prefsObject.has("widgetpref_blink")) {
                blinkEnabled = prefsObject.getBoolean("widgetpref_blink");
            }
            if (prefsObject.has("widgetpref_blinkint")) {
                String blinkInt = prefsObject.getString("widgetpref_blinkint");
                // Expects "on_off" in milliseconds, such as "2000_500" for 2 s shown and 0.5 s
                // hidden; "1_1" is the shortest valid form. Strings with extra underscores are
                // ignored, and zero or negative parts become 1.
                if (blinkInt.length() >= 3 && blinkInt.contains("_")) {
                    // We might have an int
                    String[] split = blinkInt.split("_");
                    if (split.length == 2) {
                        // Split OK
                        try {
                            int onDuration = Integer.parseInt(split[0]);
                            int offDuration = Integer.parseInt(split[1]);
                            blinkOnDuration = Math.max(onDuration, 1);
                            blinkOffDuration = Math.max(offDuration, 1);
                        } catch (NumberFormatException e) {
                            // completely ignore if ints are not parsable
                        }
                    }
                }
            }
            if (prefsObject.has("widgetpref_showsafetycarflags")) {
                showSafetyCarFlags = prefsObject.getBoolean("widgetpref_showsafetycarflags");
            } else {
                showSafetyCarFlags = true; // Default to true
            }
            if (prefsObject.has("widgetpref_aspectratio")) {
                String aspect = prefsObject.getString("widgetpref_aspectratio");
                Pair ratio = app.util.FloatParser.parse(aspect);
                // Both parts must be positive or the old ratio stays; this return of true is the
                // only path that reports true.
                if (ratio != null && (Float) ratio.first > 0f && (Float) ratio.second > 0f) {
                    aspectHeight = (Float) ratio.first;
                    aspectWidth = (Float) ratio.second;
                    setAspectRatio(aspectHeight, aspectWidth);
                    return true;
                }
            }
        } catch (JSONException e) {
            // Keep the current settings on malformed preferences
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // During the off phase of a blink nothing is drawn at all.
        if (blinkEnabled && !blinkOn) return;
        // Codes without a case, including 0, draw nothing.
        switch (displayedFlag) {
            // The stroke is centred on the bounds edge, so only its inner half is visible, a
            // border 8% of the smaller side.
            case 30:
            case 31:
                // Fill with black background (like checkered/multicolor)
                canvas.drawColor(Color.BLACK);

                // Draw yellow border around the view
                canvas.drawRect(bounds, strokePaint);

                if (displayedFlag == 30) {
                    // SC warning
                    canvas.drawText("SC", textPosition.x, textPosition.y, textPaint);
                } else {
                    // VSC warning
                    canvas.drawText("VSC", textPosition.x, textPosition.y, textPaint);
                }
                break;
            case 3:
                canvas.drawColor(Color.YELLOW); // Yellow flag
                break;
            case 1:
                canvas.drawColor(Color.GREEN); // Green flag
                break;
            case 4:
                canvas.drawColor(Color.RED); // Red flag
                break;
            case 5:
                canvas.drawColor(Color.WHITE); // White flag
                break;
            case 6:
                canvas.drawColor(Color.BLACK); // Black flag
                break;
            case 2:
                canvas.drawColor(Color.BLUE); // Blue flag
                break;
            case 7:
                // Checkered pattern
                if (cells.size() == 0) {
                    // Generate cells
                    float yStep = 0f;
                    for (int y = 0; y < rows; y++) {
                        float xStep = 0f;
                        for (int x = 0; x < columns; x++) {
                            // A cell is white when its row and column parity differ, and the rest
                            // stay black from drawColor; a 13-by-5 grid keeps 32 white squares.
                            if (!((y % 2 == 0 && x % 2 == 0) || (y % 2 == 1 && x % 2 == 1))) {
                                // Checkerboard logic
                                RectF cell = new RectF(xStep, yStep, xStep + cellSize, yStep + cellSize);
                                cells.add(cell);
                            }
                            xStep += cellSize;
                        }
                        yStep += cellSize;
                    }
                }
                // cells holds only the white squares, so the black fill must come first.
                canvas.drawColor(Color.BLACK);
                for (RectF curCell : cells) {
                    canvas.drawRect(curCell, fillPaint);
                }
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        // Passing the sizer's result as EXACTLY makes View.onMeasure record it as the measured
        // size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(sizer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Work runs only on a real size change, so the cached cells stay valid across repeated
        // calls.
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;
            // The longer side gets 13 cells and the other count is rounded to whole cells of the
            // same size, so the grid may stop short of or run past the shorter edge. A 260x100
            // view gives cells of 20 with 13 columns and 5 rows.
            if (w > h) {
                columns = 13;
                cellSize = Math.max(1f, ((float) w) / ((float) columns));
                rows = Math.round((float) viewHeight / cellSize);
            } else {
                rows = 13;
                cellSize = Math.max(1f, ((float) h) / ((float) rows));
                columns = Math.round((float) viewWidth / cellSize);
            }
            // Update stroke width for yellow border (16% of the smaller side)
            strokeWidth = Math.min(viewWidth, viewHeight) * 0.16f;

            // Update bounds for the rectangle
            bounds = new Rect(0, 0, viewWidth, viewHeight);
            strokePaint.setStrokeWidth(strokeWidth);
            // Clearing the cells makes onDraw rebuild the checkerboard for the new cell size.
            cells.clear();
            // Update text size and position
            textPaint.setTextSize(viewHeight * 0.8f); // 80% of view height

            // Center the text vertically
            float textHeight = textPaint.descent() + textPaint.ascent();
            textPosition.set(viewWidth / 2f, viewHeight / 2f - textHeight / 2f);
        }
    }

    /**
     * Baseline anchor for the SC and VSC labels, set in onSizeChanged.
     */
    protected PointF textPosition = new PointF();

    /**
     * Cached white checkerboard squares, empty until the first checkered draw after each resize.
     */
    private List<RectF> cells = new ArrayList<>();
}
