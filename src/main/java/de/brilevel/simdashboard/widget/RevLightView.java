/*
 * Draws a row or arc of shift lamps whose per-lamp states come from a ShiftLightModel. Each
 * constructor sets resource ids and layout options and then calls init, which sets up the tinting
 * paints and the default aspect ratio. onSizeChanged stores the view size and calls updateLayout,
 * which scales the LED, flare and overlay bitmaps and fills ledBounds and flareBounds with one
 * RectF per lamp. applyPreferences reads JSON settings into fields, paints and the model, and
 * setData pushes telemetry into the model and invalidates on change. onDraw reads the bounds
 * lists, bitmaps and paints that these methods prepare, in three passes per frame.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;

import app.prefs.GeometryUtils;
import geometry.CircleMath;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RevLightView extends View implements PreferenceReceiver, JsonPreferenceReceiver, ItemAdjustable {

    public static final androidx.core.util.Pair<Integer, Integer> DESIGN_SIZE = new androidx.core.util.Pair<>(1794, 1080);

    /**
     * Starting colours for the six paint groups; init turns each into a multiplying
     * LightingColorFilter, and applyPreferences can replace any of them.
     */
    private static final int DEFAULT_INACTIVE_COLOR = Color.argb(255, 191, 191, 191);
    private static final int DEFAULT_LOW_COLOR = Color.argb(255, 80, 255, 0);
    private static final int DEFAULT_MIDDLE_COLOR = Color.argb(255, 255, 0, 0);
    private static final int DEFAULT_HIGH_COLOR = Color.argb(255, 0, 115, 255);
    private static final int DEFAULT_PIT_COLOR = Color.argb(255, 255, 255, 255);
    private static final int DEFAULT_BLINK_COLOR = Color.argb(255, 255, 0, 0);

    private ShiftLightModel model;
    private AspectRatioHelper sizer;

    private int viewWidth;
    private int viewHeight;

    /**
     * Per-lamp caches filled by the second drawing pass and read by the third, so the flare pass
     * reuses the state and alpha chosen for the LED overlay; onDraw reallocates them whenever the
     * lamp count changes.
     */
    private int[] ledStates;
    private int[] ledAlphas;

    /**
     * Largest lamp diameter as a fraction of view height; updateLayout overwrites it before every
     * size calculation.
     */
    private float maxLampRatio = 0.4f;

    /**
     * Anchor points as fractions of view width and height; in arc layout the lamps sit on the
     * circle through all three.
     */
    private PointF leftPoint = new PointF(0.12f, 0.53f);
    private PointF centerPoint = new PointF(0.5f, 0.44f);
    private PointF rightPoint = new PointF(0.875f, 0.53f);

    /**
     * Alpha gained per model streak step by a lamp whose preceding neighbour is unlit, e.g. streak
     * 2 gives 2 * 55 + 90 = 200.
     */
    private int streakAlphaStep = 55;

    private int glowTint = Color.rgb(255, 255, 255);

    private boolean arcLayout = true;

    /**
     * Set by updateLayout from computeLampSize; a value at or below 0.1 stops the layout before
     * any bitmap is scaled.
     */
    private float lampDiameter = 0f;
    private float innerDiameter = 0f;
    private float extraOffset = 0f;

    /**
     * Multiplies the aspect-ratio height in setAspectRatio, but only while the stored ratio is the
     * 35:5 default.
     */
    private float sizeScale = 1f;

    private int inactiveColor = DEFAULT_INACTIVE_COLOR;
    private int lowColor = DEFAULT_LOW_COLOR;
    private int middleColor = DEFAULT_MIDDLE_COLOR;
    private int highColor = DEFAULT_HIGH_COLOR;
    private int pitColor = DEFAULT_PIT_COLOR;
    private int blinkColor = DEFAULT_BLINK_COLOR;

    /**
     * State paints multiply the white source bitmaps by their state colour; the glow paints below
     * use that colour blended 60% toward glowTint and draw in SCREEN mode.
     */
    private Paint inactivePaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint lowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint middlePaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint highPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint pitPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint blinkPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint lowGlowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint middleGlowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint highGlowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint pitGlowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint blinkGlowPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rescaled by updateLayout to the current lamp size; flareRect is the full source rectangle of
     * the scaled flare and overlay bitmaps.
     */
    private Bitmap ledBitmap = null;
    private Bitmap flareBitmap = null;
    private Bitmap flareOverlayBitmap = null;
    private Rect flareRect;

    private boolean glowEnabled = true;
    /**
     * True when lamps follow rpm thresholds; applyPreferences sets it false only for certain
     * widget types, which then mirror values reported by the game.
     */
    private boolean manualSetup = true;
    private boolean flareOverlay = true;

    /**
     * Both are set to 0 dp in init, so the spacing terms in usableWidth and the row layout
     * currently add nothing.
     */
    private int ledGap = 0;
    private int ledPadding = 0;

    /**
     * Raw lists of RectF indexed like the model's lamps; onDraw casts each entry back and treats a
     * size different from the lamp count as a stale layout.
     */
    private ArrayList ledBounds = new ArrayList();
    private ArrayList flareBounds = new ArrayList();

    private PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    private PorterDuffXfermode overlayMode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

    private int flareResId = R.drawable.rev_light_flare;
    private int flareOverlayResId = R.drawable.rev_light_round_overlay;
    private int ledResId = R.drawable.rev_light_dot;

    /**
     * Lamp ratio given to the first constructor; it stays 0 for the second, which makes arc layout
     * fall back to 0.4.
     */
    private float initialRatio = 0f;

    private int widgetType;

    /**
     * Current aspect ratio; 35:5 is the default, and isDefaultRatio switches both sizing rules and
     * the arc clamping on it.
     */
    private float ratioWidth = 35;
    private float ratioHeight = 5;

    /**
     * DRS options from applyPreferences, passed unchanged to ShiftLightModel.getIndicatorState in
     * setData.
     */
    private boolean drsSlowLeds = false;
    private boolean drsActiveOn2nd = false;
    private boolean drsAvailableOn1st = false;

    /**
     * Clears both bounds lists first, so an early return leaves no lamps; before the first
     * onSizeChanged viewWidth is 0, the lamp size comes out 0, and the lists stay empty.
     */
    private void updateLayout() {
        int lampCount = getLampCount();

        ledBounds.clear();
        flareBounds.clear();

        float layoutDivisor = 0f;
        // A non-default ratio allows lamps up to half the height and divides the width by
        // lampCount + 2, leaving room for flares past both ends.
        if (!isDefaultRatio()) {
            maxLampRatio = 0.5f;
            layoutDivisor = 2f;
        }

        // Arc layout ignores the value just chosen and uses the constructor ratio, or 0.4 when
        // none was given.
        if (arcLayout) {
            if (initialRatio > 0f)
                maxLampRatio = initialRatio;
            else
                maxLampRatio = 0.4f;
        }

        // Example with the default ratio, a 1750x250 view and 15 lamps: usable width is 1750 - 300
        // = 1450, so width gives 96.67 and height gives 250 * 0.4 = 100; the smaller value, 96.67,
        // wins.
        lampDiameter = computeLampSize(viewWidth, layoutDivisor);
        if (lampDiameter <= 0.1f)
            return;

        float innerFraction = 0.65f;
        float flareGlowScale = 3.43f;
        float flareWidthScale = 1.4713897f;
        float ledFraction = 0.85f;

        // Continuing the example: ledSize is 82.17 with a margin of 7.25 on each side, the flare
        // is 331.6 high and (int)487.9 = 487 wide, and it extends 195.2 past each side of the
        // lamp.
        float ledMargin = (lampDiameter - (lampDiameter * ledFraction)) / 2f;
        float flareHeight = lampDiameter * flareGlowScale;
        int flareWidth = (int)(flareHeight * flareWidthScale);
        float diameterMargin = (flareWidth - lampDiameter) / 2f;
        float rowMargin;
        float ledSize;
        float startX;

        innerDiameter = lampDiameter * innerFraction;
        // Vertical margin that centres a lamp in the row layout.
        rowMargin = (viewHeight - lampDiameter) / 2f;
        ledSize = lampDiameter * ledFraction;
        startX = 0;

        // When decoding fails, the previous LED bitmap is kept; otherwise the old one is recycled,
        // and the decoded source is recycled unless createScaledBitmap returned that same instance
        // for an unchanged size.
        Bitmap decodedLed = BitmapFactory.decodeResource(getResources(), ledResId);
        if (decodedLed != null) {
            if (ledBitmap != null) {
                if (!ledBitmap.isRecycled()) ledBitmap.recycle();
                ledBitmap = null;
            }
            int dim = (int) ledSize;
            if (dim > 0) {
                ledBitmap = Bitmap.createScaledBitmap(decodedLed, dim, dim, true);
                if (ledBitmap != decodedLed) decodedLed.recycle();
            } else decodedLed.recycle();
        }

        Bitmap flareSource = BitmapFactory.decodeResource(getResources(), flareResId);
        if (flareSource != null) {
            if (flareBitmap != null) {
                if (!flareBitmap.isRecycled()) flareBitmap.recycle();
                flareBitmap = null;
            }
            if (flareWidth > 0 && flareHeight > 0) {
                flareBitmap = Bitmap.createScaledBitmap(flareSource, flareWidth, (int)flareHeight, true);
                if (flareBitmap != flareSource) flareSource.recycle();
            } else flareSource.recycle();
            // Assigned even when the flare size is zero, because drawBitmapToRect in onDraw always
            // needs a source rectangle.
            flareRect = new Rect(0, 0, flareWidth, (int)flareHeight);
        }

        // With the overlay turned off, the previous overlay bitmap is left as it is; onDraw checks
        // flareOverlay before using it.
        if (flareOverlay) {
            Bitmap overlaySource = BitmapFactory.decodeResource(getResources(), flareOverlayResId);
            if (overlaySource != null) {
                if (flareOverlayBitmap != null) {
                    if (!flareOverlayBitmap.isRecycled()) flareOverlayBitmap.recycle();
                    flareOverlayBitmap = null;
                }
                if (flareWidth > 0 && flareHeight > 0) {
                    flareOverlayBitmap = Bitmap.createScaledBitmap(overlaySource, flareWidth, (int)flareHeight, true);
                    if (flareOverlayBitmap != overlaySource) overlaySource.recycle();
                } else overlaySource.recycle();
            }
        }

        float targetStart;
        float rowOffset;

        // Top edge that vertically centres the flare in the row layout; leftBound is reused
        // afterwards as a horizontal coordinate.
        float leftBound = (viewHeight - flareHeight) / 2f;
        rowOffset = leftBound;
        if (arcLayout) {
            // Lamps are placed along the circle through the left, center and right anchor points
            try {
                leftBound = viewWidth * leftPoint.x;
                float rightBound = viewWidth * rightPoint.x;

                // With a non-default ratio, the end anchors are pulled inward so that half a flare
                // still fits inside the view.
                if (!isDefaultRatio()) {
                    leftBound = Math.max(leftBound, flareWidth / 2f);
                    rightBound = Math.min(rightBound, viewWidth - flareWidth / 2f);
                }

                CircleMath.Point2 p0 = new CircleMath.Point2(leftBound, viewHeight * leftPoint.y);
                CircleMath.Point2 p1 = new CircleMath.Point2(viewWidth * centerPoint.x, viewHeight * centerPoint.y);
                CircleMath.Point2 p2 = new CircleMath.Point2(rightBound, viewHeight * rightPoint.y);

                // When no circle is returned, no lamps are placed; onDraw then sees a count
                // mismatch and draws nothing.
                CircleMath.Circle circle = CircleMath.circumcircle(p0, p1, p2);
                if (circle != null) {
                    PointF center = new PointF((float) circle.center.x, (float) circle.center.y);
                    double startAngle = GeometryUtils.angleBetweenDegrees(CircleMath.Point2.toPointF(p0), center);
                    double endAngle = GeometryUtils.angleBetweenDegrees(CircleMath.Point2.toPointF(p2), center);

                    float currentAngle = (float) startAngle;
                    // Spreads the lamps evenly from the left anchor's angle to the right one's;
                    // Math.max avoids dividing by zero, so a single lamp sits at the start angle.
                    float angleStep = GeometryUtils.angleDifference(currentAngle, (float) endAngle) / Math.max(1, lampCount - 1);

                    for (int i = 0; i < lampCount; i++) {
                        PointF pos = GeometryUtils.offsetPoint(CircleMath.Point2.toPointF(circle.center), (float) circle.radius, currentAngle);
                        // The LED and flare rectangles are both centred on the arc point;
                        // flareWidth / 2 is integer division.
                        RectF ledRect = new RectF(pos.x - ledSize / 2f, pos.y - ledSize / 2f, pos.x + ledSize / 2f, pos.y + ledSize / 2f);
                        ledBounds.add(ledRect);
                        RectF flareRectF = new RectF(pos.x - flareWidth / 2, pos.y - flareHeight / 2f, pos.x + flareWidth / 2, pos.y + flareHeight / 2f);
                        flareBounds.add(flareRectF);
                        currentAngle += angleStep;
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            // Row layout centres lampCount cells of lampDiameter + ledGap; in the example 15 *
            // 96.67 = 1450, so the row starts at (1750 - 1450) / 2 = 150.
            float totalWidth = 0;
            for (int i = 0; i < lampCount; i++) totalWidth += lampDiameter + ledGap;
            leftBound = (viewWidth - totalWidth) / 2f;
            targetStart = leftBound + startX;

            for (int i = 0; i < lampCount; i++) {
                // The LED is inset by ledMargin on every side, so its height is also ledSize; the
                // flare starts diameterMargin to the left of its cell, which centres it on the
                // lamp.
                RectF ledRect2 = new RectF(targetStart + ledMargin, rowMargin + ledMargin, targetStart + ledMargin + ledSize, viewHeight - ledMargin - rowMargin);
                ledBounds.add(ledRect2);
                RectF flareRectF2 = new RectF(targetStart - diameterMargin, rowOffset, targetStart - diameterMargin + flareWidth, rowOffset + flareHeight);
                flareBounds.add(flareRectF2);
                targetStart += lampDiameter + ledGap;
            }
        }
    }

    /**
     * Subtracts a side margin of 0.0857 of the width on each side, plus the gaps between lamps and
     * the padding at both ends.
     */
    private int usableWidth(int totalWidth) {
        int lampCount = getLampCount();
        int marginPx = (int)(totalWidth * 0.08571429f * 2f);
        return totalWidth - ((lampCount - 1) * ledGap + (ledPadding * 2) + marginPx);
    }

    /**
     * The lamp diameter is the smaller of the per-lamp share of the usable width and the height
     * limit set by maxLampRatio.
     */
    private float computeLampSize(int width, float layoutDivisor) {
        int lampCount = getLampCount();
        int usable = usableWidth(width);
        float widthBased = (float) usable / (lampCount + layoutDivisor);
        float heightBased = viewHeight * maxLampRatio;
        return Math.min(widthBased, heightBased);
    }

    /**
     * States 2 to 6 select the low, middle, high, pit and blink glow paints; any other state falls
     * back to inactivePaint.
     */
    private Paint glowPaintFor(int state) {
        switch (state) {
            case 2:
                return lowGlowPaint;
            case 3:
                return middleGlowPaint;
            case 4:
                return highGlowPaint;
            case 5:
                return pitGlowPaint;
            case 6:
                return blinkGlowPaint;
            default:
                return inactivePaint;
        }
    }

    /**
     * Same state mapping as glowPaintFor, but returns the plain tinting paints used for the LED
     * overlay and the flare.
     */
    private Paint paintFor(int state) {
        switch (state) {
            case 2:
                return lowPaint;
            case 3:
                return middlePaint;
            case 4:
                return highPaint;
            case 5:
                return pitPaint;
            case 6:
                return blinkPaint;
            default:
                return inactivePaint;
        }
    }

    private int getLampCount() {
        return model.getTotalLeds();
    }

    /**
     * Compares within 0.1 so that ratios parsed as floats still match 35:5.
     */
    private boolean isDefaultRatio() {
        return Math.abs(ratioWidth - 35f) < 0.1f && Math.abs(ratioHeight - 5f) < 0.1f;
    }

    public static float parseValue(String text) {
        return app.util.FloatParser.parse(text, 7f);
    }

    /**
     * Fields are assigned before init because init's setAspectRatio reads sizeScale and its
     * updateLayout reads the resource ids and arcLayout.
     */
    public RevLightView(Context context, int defaultRes, int flareRes, float sizeScale, boolean useArc, PointF leftPointF, PointF centerPointF, PointF rightPointF, float maxLampRatio) {
        super(context);
        this.model = new ShiftLightModel(5, 5, 5, true, true);
        this.widgetType = 0;
        this.flareResId = flareRes;
        this.ledResId = defaultRes;
        this.sizeScale = sizeScale;
        this.arcLayout = useArc;
        this.leftPoint = leftPointF;
        this.centerPoint = centerPointF;
        this.rightPoint = rightPointF;
        this.maxLampRatio = maxLampRatio;
        this.initialRatio = maxLampRatio;
        init();
    }

    /**
     * Keeps the default anchor points and leaves initialRatio at 0.
     */
    public RevLightView(Context context, int widgetType, int defaultRes, int flareRes, float sizeScale, boolean useArc) {
        super(context);
        this.model = new ShiftLightModel(5, 5, 5, true, true);
        this.widgetType = widgetType;
        this.flareResId = flareRes;
        this.ledResId = defaultRes;
        this.sizeScale = sizeScale;
        this.arcLayout = useArc;
        init();
    }

    /**
     * Returns -1 when the lamps follow game-reported values, so no manual adjustment applies;
     * otherwise the model computes the result.
     */
    @Override
    public int computeAdjustment(int key) {
        if (!manualSetup)
            return -1;
        else
            return model.computeAdjustment(key);
    }

    private void setDisableGlow(boolean disableGlow) {
        if (disableGlow) {
            model.setFlags(false, 3);
        }
        else
            model.setFlags(true, 3);
    }

    /**
     * Returns true when the model reports loaded preferences, when automatic setup applies or when
     * the aspect ratio changed; it invalidates only when returning false.
     */
    @Override
    public boolean applyPreferences(String data) {
        boolean result = false;
        if (data == null) return false;
        boolean ratioChanged = false;
        try {
            JSONObject obj = app.util.JsonUtils.parseJsonObject(data);
            // Each DRS key is read only when the previous one is present, and every missing key
            // resets itself and the keys after it to false.
            if (obj.has("widgetpref_drslowleds")) {
                drsSlowLeds = obj.getBoolean("widgetpref_drslowleds");
                if (obj.has("widgetpref_drsavailableon1st")) {
                    drsAvailableOn1st = obj.getBoolean("widgetpref_drsavailableon1st");
                    if (obj.has("widgetpref_drsactiveon2nd"))
                        drsActiveOn2nd = obj.getBoolean("widgetpref_drsactiveon2nd");
                    else
                        drsActiveOn2nd = false;
                }
                else {
                    drsAvailableOn1st = false;
                    drsActiveOn2nd = false;
                }
            }
            else {
                drsSlowLeds = false;
                drsAvailableOn1st = false;
                drsActiveOn2nd = false;
            }

            // Expects "W:H" with integers, e.g. "21:9"; a value such as "35.5:5" throws
            // NumberFormatException and leaves the ratio unchanged.
            if (obj.has("widgetpref_aspectratio")) {
                String ratio = obj.getString("widgetpref_aspectratio");
                if (ratio.contains(":")) {
                    String[] parts = ratio.split(":");
                    if(parts.length ==2) {
                        try
                        {
                            float wf = Integer.parseInt(parts[0]);
                            float hf = Integer.parseInt(parts[1]);
                            ratioWidth = wf;
                            ratioHeight= hf;
                            // The ratio fields are updated before this call, so sizeScale is
                            // applied only when the new ratio is 35:5; the new helper takes effect
                            // at the next onMeasure.
                            setAspectRatio(wf, hf);
                            ratioChanged = true;
                        }
                        catch (NumberFormatException nex){
                            ratioChanged = false;
                        }
                    }
                }
            }

            if (obj.has("widgetpref_disablegloweffect")) {
                boolean disable = obj.getBoolean("widgetpref_disablegloweffect");
                glowEnabled = !disable;
                setDisableGlow(disable);
            }


            // Bitmaps are rebuilt only when an LED or flare style key is present; unknown style
            // names fall back to the dot LED and the round flare.
            boolean changedStyle = false;
            if (obj.has("widgetpref_ledstyle")) {
                changedStyle = true;
                String selected = obj.getString("widgetpref_ledstyle");
                switch (selected) {
                    case "slmc":
                        ledResId = R.drawable.rev_light_slmc;
                        break;
                    case "smd":
                        ledResId = R.drawable.rev_light_trapezoid;
                        break;
                    default:
                        ledResId = R.drawable.rev_light_dot;
                        break;
                }
            }

            // Only used when a flare style is also given; "moonlight" never gets the overlay,
            // whatever this key says.
            boolean useOverlay = true;
            if (obj.has("widgetpref_extrabrightness")) {
                useOverlay = obj.getBoolean("widgetpref_extrabrightness");
            }

            if (obj.has("widgetpref_flarestyle")) {
                changedStyle = true;
                String selected = obj.getString("widgetpref_flarestyle");
                flareOverlay = false;
                switch (selected) {
                    case "round":
                        flareResId = R.drawable.rev_light_flare;
                        flareOverlayResId = R.drawable.rev_light_round_overlay;
                        flareOverlay = useOverlay;
                        break;
                    case "ultrabright":
                        flareResId = R.drawable.rev_light_ultrabright;
                        flareOverlayResId = R.drawable.rev_light_round_overlay;
                        flareOverlay = useOverlay;
                        break;
                    case "moonlight":
                        flareResId = R.drawable.moonlight_leds;
                        break;
                    default:
                        flareResId = R.drawable.rev_light_flare;
                        flareOverlayResId = R.drawable.rev_light_round_overlay;
                        flareOverlay = useOverlay;
                        break;
                }
            }
            if (changedStyle)
                updateLayout();
            ColorFilter filter;
            // Each colour key updates both the plain paint and its glow paint; the inactive colour
            // has no glow paint.
            if (obj.has("widgetpref_lowledcolor")) {
                lowColor = obj.getInt("widgetpref_lowledcolor");
                filter = new LightingColorFilter(lowColor, 0);
                lowPaint.setColorFilter(filter);
                filter = new LightingColorFilter(app.util.ColorUtils.blendHsv(lowColor, glowTint, 0.6f), 0);
                lowGlowPaint.setColorFilter(filter);
                lowGlowPaint.setXfermode(screenMode);
            }
            if (obj.has("widgetpref_middleledcolor")) {
                middleColor = obj.getInt("widgetpref_middleledcolor");
                filter = new LightingColorFilter(middleColor, 0);
                middlePaint.setColorFilter(filter);
                filter = new LightingColorFilter(app.util.ColorUtils.blendHsv(middleColor, glowTint, 0.6f), 0);
                middleGlowPaint.setColorFilter(filter);
                middleGlowPaint.setXfermode(screenMode);
            }
            if (obj.has("widgetpref_highledcolor")) {
                highColor = obj.getInt("widgetpref_highledcolor");
                filter = new LightingColorFilter(highColor, 0);
                highPaint.setColorFilter(filter);
                filter = new LightingColorFilter(app.util.ColorUtils.blendHsv(highColor, glowTint, 0.6f), 0);
                highGlowPaint.setColorFilter(filter);
                highGlowPaint.setXfermode(screenMode);
            }
            if (obj.has("widgetpref_pitlimcolor")) {
                pitColor = obj.getInt("widgetpref_pitlimcolor");
                filter = new LightingColorFilter(pitColor, 0);
                pitPaint.setColorFilter(filter);
                filter = new LightingColorFilter(app.util.ColorUtils.blendHsv(pitColor, glowTint, 0.6f), 0);
                pitGlowPaint.setColorFilter(filter);
                pitGlowPaint.setXfermode(screenMode);
            }
            if (obj.has("widgetpref_blinkcolor")) {
                blinkColor = obj.getInt("widgetpref_blinkcolor");
                filter = new LightingColorFilter(blinkColor, 0);
                blinkPaint.setColorFilter(filter);
                filter = new LightingColorFilter(app.util.ColorUtils.blendHsv(blinkColor, glowTint, 0.6f), 0);
                blinkGlowPaint.setColorFilter(filter);
                blinkGlowPaint.setXfermode(screenMode);
            }
            if (obj.has("widgetpref_inactiveledcolor")) {
                inactiveColor = obj.getInt("widgetpref_inactiveledcolor");
                filter = new LightingColorFilter(inactiveColor, 0);
                inactivePaint.setColorFilter(filter);
            }

            // The model reads its own keys from the same raw string.
            result = model.loadPreferences(data);

            // These widget types can follow the game's own rev light setup
            if(widgetType == 39 || widgetType == 45 || widgetType == 56 || widgetType == 68
                    || widgetType == 71 || widgetType == 75 || widgetType == 79 || widgetType == 83) {
                // For these types, automatic setup is the default unless the manual setup key is
                // true; it then forces 5/5/5 LED counts, dynamic range, no blinking and no glow,
                // and always reports a change.
                manualSetup = obj.has("widgetpref_manualsetup") && obj.getBoolean("widgetpref_manualsetup");
                if (!manualSetup) {
                    result = true;
                    setDisableGlow(true);
                    model.setLedCounts(5, 5, 5);
                    model.setDynamicRange(true);
                    model.setBlinkEnabled(false);
                }
            }
            else {
                manualSetup = true;
            }

            // Dynamic range therefore stays on only in automatic setup.
            if (manualSetup)
                model.setDynamicRange(false);
            if (ratioChanged)
                result = true;
        } catch (JSONException jex) {
            result = ratioChanged;
        }
        if (result == false)
        {
            invalidate();
        }
        return result;
    }

    @Override
    public String getWidgetPrefKey() {
        return model.getWidgetPrefKey();
    }

    /**
     * The updateLayout at the end runs while viewWidth is still 0, so it only clears the bounds;
     * the real layout comes from onSizeChanged.
     */
    public void init() {
        DensityUtils.initDensity(this);

        ledGap = app.util.ViewGraphicsUtils.dpToPxRounded(this.getContext(), 0);
        ledPadding = app.util.ViewGraphicsUtils.dpToPxRounded(this.getContext(), 0);

        setAspectRatio(35f, 5f);

        ColorFilter f = new LightingColorFilter(inactiveColor, 0);
        inactivePaint.setColorFilter(f);
        f = new LightingColorFilter(lowColor, 0);
        lowPaint.setColorFilter(f);
        f = new LightingColorFilter(middleColor, 0);
        middlePaint.setColorFilter(f);
        f = new LightingColorFilter(highColor, 0);
        highPaint.setColorFilter(f);
        f = new LightingColorFilter(pitColor, 0);
        pitPaint.setColorFilter(f);
        f = new LightingColorFilter(blinkColor, 0);
        blinkPaint.setColorFilter(f);
        f = new LightingColorFilter(app.util.ColorUtils.blendHsv(lowColor, glowTint, 0.6f), 0);
        lowGlowPaint.setColorFilter(f);
        lowGlowPaint.setXfermode(screenMode);
        f = new LightingColorFilter(app.util.ColorUtils.blendHsv(middleColor, glowTint, 0.6f), 0);
        middleGlowPaint.setColorFilter(f);
        middleGlowPaint.setXfermode(screenMode);
        f = new LightingColorFilter(app.util.ColorUtils.blendHsv(highColor, glowTint, 0.6f), 0);
        highGlowPaint.setColorFilter(f);
        highGlowPaint.setXfermode(screenMode);
        f = new LightingColorFilter(app.util.ColorUtils.blendHsv(pitColor, glowTint, 0.6f), 0);
        pitGlowPaint.setColorFilter(f);
        pitGlowPaint.setXfermode(screenMode);
        f = new LightingColorFilter(app.util.ColorUtils.blendHsv(blinkColor, glowTint, 0.6f), 0);
        blinkGlowPaint.setColorFilter(f);
        blinkGlowPaint.setXfermode(screenMode);

        model.setFlags(true, 3);
        updateLayout();
    }

    public void setAspectRatio(float w, float h) {
        // isDefaultRatio checks the stored fields, not the arguments; e.g. from init with
        // sizeScale 1.2 the helper gets 35:6.
        sizer = new AspectRatioHelper(w, (isDefaultRatio() ? h * sizeScale : h));
    }

    public void setInactiveColor(int c) {
        inactiveColor = c;
        ColorFilter filter = new LightingColorFilter(inactiveColor, 0);
        inactivePaint.setColorFilter(filter);
    }

    /**
     * No relayout here; onDraw notices the changed lamp count through the size of ledBounds and
     * calls updateLayout.
     */
    public void setLedCounts(int lowLeds, int middleLeds, int highLeds) {
        model.setLedCounts(lowLeds, middleLeds, highLeds);
    }

    /**
     * Draws every lamp as an inactive LED first, then tints the lit ones in OVERLAY mode, then
     * adds the flares in SCREEN mode.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int lampCount = getLampCount();

        if (lampCount == 0) return;

        if (ledStates == null || ledStates.length != lampCount) {
            ledStates = new int[lampCount];
        }
        if (ledAlphas == null || ledAlphas.length != lampCount) {
            ledAlphas = new int[lampCount];
        }

        // A stale layout is rebuilt once; if the counts still differ, because the view is unsized
        // or the arc could not be placed, the frame is skipped.
        if (lampCount != ledBounds.size()) {
            updateLayout();
            if (lampCount != ledBounds.size()) {
                return;
            }
        }

        Paint ledPaint;
        for (int i = 0; i < lampCount; i++) {
            // Reset each frame because later passes set alpha on the paint returned for states
            // outside 2 to 6, which is this same paint.
            inactivePaint.setAlpha(255);
            app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, ledBitmap, ((RectF) ledBounds.get(i)).left, ((RectF) ledBounds.get(i)).top, inactivePaint);
        }

        for (int i = 0; i < lampCount; i++) {
            int state = model.getLedState(i);
            ledStates[i] = state;
            if (state != 1) {
                ledPaint = paintFor(state);
                int alpha;
                // Pit and blink lamps always draw at full strength.
                if (state == 5 || state == 6) {
                    alpha = 255;
                } else {
                    // The neighbour that lights up before this lamp depends on the fill mode
                    boolean leftHalf = i <= lampCount / 2;
                    int mode = model.getMode();
                    int neighbour;
                    // Mode 2 compares with i - 1; mode 3 with i + 1 in the left half and i - 1 in
                    // the right; mode 4 the reverse; other modes with i + 1. With 15 lamps, the
                    // left half is i <= 7.
                    if (mode != 2 && (mode != 3 ? mode != 4 || !leftHalf : leftHalf))
                        neighbour = i + 1;
                    else
                        neighbour = i - 1;
                    // Clamping makes an end lamp compare with itself; because it is lit, it then
                    // gets full alpha.
                    neighbour = Math.max(0, neighbour);
                    neighbour = Math.min(lampCount - 1, neighbour);
                    // The leading lamp fades in with the model's streak: streak 0 gives 90 and
                    // streak 3 gives 255.
                    if (model.isActive() && model.getLedState(neighbour) == 1)
                        alpha = model.getStreak() * streakAlphaStep + 90;
                    else alpha = 255;
                }
                ledAlphas[i] = alpha;

                if (ledPaint != null) {
                    // The LED overlay is kept fainter than the flare: 40 less, limited to 0..140,
                    // so 255 becomes 140 and 90 becomes 50.
                    int dim = alpha - 40;
                    alpha = Math.max(dim, 0);
                    alpha = Math.min(140, alpha);
                    ledPaint.setAlpha(alpha);
                    ledPaint.setXfermode(overlayMode);
                    app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, ledBitmap, ((RectF) ledBounds.get(i)).left, ((RectF) ledBounds.get(i)).top, ledPaint);
                }
            }
        }

        for (int i = 0; i < lampCount; i++) {
            int state = ledStates[i];
            if (state != 1) {
                Paint fp = paintFor(state);
                if (fp != null) {
                    int alpha = ledAlphas[i];
                    fp.setAlpha(alpha);
                    // The same Paint is switched from OVERLAY in the previous pass to SCREEN here,
                    // so each pass must set its own mode.
                    fp.setXfermode(screenMode);
                    app.util.ViewGraphicsUtils.drawBitmapToRect(canvas, flareBitmap, flareRect, (RectF) flareBounds.get(i), fp);
                    // The overlay uses the glow paint with the flare's alpha and the same target
                    // rectangle.
                    if (flareOverlay && flareOverlayBitmap != null) {
                        Paint gp = glowPaintFor(ledStates[i]);
                        gp.setAlpha(alpha);
                        app.util.ViewGraphicsUtils.drawBitmapToRect(canvas, flareOverlayBitmap, flareRect, (RectF) flareBounds.get(i), gp);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs sizer, which init creates through setAspectRatio; the helper's result is then
        // forced as an exact size.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = sizer.getMeasuredWidth();
        int measuredHeight = sizer.getMeasuredHeight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips the bitmap rebuild when the size has not changed.
        if (w == oldw && h == oldh) return;
        viewWidth = w;
        viewHeight = h;
        updateLayout();
    }

    /**
     * Each update step reports whether it changed anything, and the view is invalidated only when
     * one did; the pit-limiter blink and the indicator mask are applied before the lamp values.
     */
    public void setData(DataStore dataStore) {
        boolean dirty = false;

        dirty |= model.checkBlink(dataStore.getPitLimiterOn());

        int drsMask = ShiftLightModel.getIndicatorState(widgetType, dataStore.mDriverId(), manualSetup, drsSlowLeds, drsAvailableOn1st, drsActiveOn2nd, dataStore.getDrsAvailable(), dataStore.getDrsActive());

        if (model.setFlagMask(drsMask)) {
            dirty = true;
        }

        if (manualSetup)
        {
            // Manual setup compares live rpm against the maximum rpm.
            if (model.updateFromRpm(dataStore.mRpm(), dataStore.mMaxRpm()))
                dirty = true;
        }
        else {
            // Automatic setup is reached only for the widget types listed in applyPreferences;
            // some copy the game's LED bitmask directly, while the others first set the model mode
            // from the driver and then feed the percentage against a maximum of 100.
            switch (widgetType) {
                case 68:
                case 71:
                case 75:
                case 79:
                case 83:
                    if (model.setLedMask(dataStore.mRevLightsBitValue()))
                        dirty = true;
                    break;
                default:
                    switch (widgetType) {
                        case 39:
                            model.setMode(app.util.DriverInfoHelper.getTeamSlot(dataStore.mDriverId()));
                            break;
                        case 45:
                            model.setMode(app.util.F1Data.getRankGroup(dataStore.mDriverId()));
                            break;
                        case 56:
                            model.setMode(app.util.DriverUtil.getDriverGroup(dataStore.mDriverId()));
                            break;
                    }
                    if (model.updateFromRpm(dataStore.mRevLightsPercent(), 100f))
                        dirty = true;
                    break;
            }
        }
        if (dirty)
            invalidate();
    }
}
