/*
 * Draws a vertical column of rev lights from bitmaps: every lamp gets a base LED image tinted by
 * the inactive color, and lit lamps also get an overlay pass, a glow image and an optional flare
 * drawn with screen blending. updateLayout turns the view size from onSizeChanged and the lamp
 * count into parallel lists of lamp and flare rectangles, and onDraw walks these lists by index.
 * JSON preferences choose the LED and glow/flare images, the lamp count, the blink phase and the
 * inactive color. setMode sets the lit tint and flips invertFlag, which decides whether onDraw
 * paints the lit pass at all.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.JsonPreferenceReceiver;
import app.util.DensityUtils;
import app.util.FloatParser;
import app.util.CachedPaint;
import app.util.ColorUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class RevLightsView extends View implements PreferenceReceiver, JsonPreferenceReceiver {
    /**
     * Colors are used as LightingColorFilter multipliers, so each channel of the LED bitmap is
     * scaled by the matching channel here; the inactive gray therefore dims the bitmap rather than
     * replacing it.
     */
    private static final int COLOR_INACTIVE = Color.argb(255, 191, 191, 191);
    private static final int COLOR_YELLOW = Color.argb(255, 255, 255, 0);
    private static final int COLOR_RED = Color.argb(255, 255, 0, 0);
    private static final int COLOR_BLUE = Color.argb(255, 5, 75, 255);
    private static final int COLOR_GREEN = Color.argb(255, 97, 255, 0);
    private static final int COLOR_WHITE = Color.argb(255, 255, 255, 255);
    private static final int COLOR_BLACK = Color.argb(255, 0, 0, 0);
    /**
     * Caps the LED size at 80% of the layout box width (viewWidth / 2.1) in computeLedSize.
     */
    private float scaleFactor = 0.8f;
    private float ledSize = 0;

    /**
     * Canvas translation applied at the start of onDraw, set to a quarter of the view size in
     * onSizeChanged.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Source rectangle covering the whole scaled glow bitmap; it is also used as the source for
     * the flare bitmap, which has the same scaled size. It is only set when the glow resource
     * decodes.
     */
    private Rect ledRect;

    private int inactiveColor = COLOR_INACTIVE;

    private Paint inactivePaint = new CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint = new CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint flarePaint = new CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private AspectRatioHelper aspectRatio;
    private Bitmap ledBitmap = null;
    private Bitmap activeBitmap = null;
    private Bitmap flareBitmap = null;
    private int ledSpacing = 0;
    private int padding = 0;
    /**
     * Raw lists of RectF filled by updateLayout, one entry per lamp; index i in lampRects pairs
     * with index i in flareRects.
     */
    private ArrayList lampRects = new ArrayList();
    private ArrayList flareRects = new ArrayList();
    private PorterDuffXfermode screenXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    private PorterDuffXfermode overlayXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
    private int viewWidth;
    private int viewHeight;
    /**
     * Resource ids for the glow, flare and base LED images; applyPreferences replaces them and
     * updateLayout decodes them again.
     */
    private int activeResId = 2131231469;
    private int flareResId = 2131231471;
    private int ledResId = 2131231044;
    /**
     * Falls back to 3 whenever the preferences carry no lamp count.
     */
    private int lampCount = 3;
    /**
     * Passed to AspectRatioHelper; the aspect ratio preference overwrites them with its two
     * integer parts.
     */
    private float minAspect = 4.0f;
    private float maxAspect = 6.0f;
    /**
     * Holds the negation of the alternate rhythm preference; setMode uses it to decide whether the
     * incoming phase is flipped.
     */
    private boolean altRhythm = true;
    private boolean flareEnabled = true;
    private int backgroundColor = Color.rgb(255, 255, 255);
    /**
     * Mode 0 means off: onDraw then skips the lit pass and setMode ignores repeated calls with 0.
     */
    private int ledMode = 0;
    /**
     * Current blink phase; onDraw paints the lit pass only while this is true.
     */
    private boolean invertFlag = false;

    public RevLightsView(Context context) {
        super(context);
        // updateLayout inside initPaints returns at once here because the view size is still 0;
        // the real layout happens in onSizeChanged.
        initPaints();
    }

    public RevLightsView(Context context, boolean hasAspectRatio) {
        super(context);

        // Without a helper, onMeasure keeps the default measurement from the parent's specs.
        if (hasAspectRatio)
            this.aspectRatio = new AspectRatioHelper(this.minAspect, this.maxAspect);

        initPaints();
    }

    private void updateLayout() {
        // Without a size the lists keep their previous contents; onDraw handles a count mismatch
        // by calling this method again.
        if (viewWidth <= 0 || viewHeight <= 0) return;

        int totalLampCount = getLampCount();
        // Lamps are laid out in a box just under half the view in each dimension; onDraw shifts
        // this box by a quarter of the view size.
        float width = viewWidth / 2.1f;
        float height = viewHeight / 2.1f;

        lampRects.clear();
        flareRects.clear();

        final float overlap = 0f;
        ledSize = computeLedSize((int) height, overlap);
        // The lists were already cleared above, so after this return onDraw sees a count mismatch,
        // retries the layout and draws nothing if it still fails.
        if (ledSize <= 0.1f) return;
        // The flare is 3.43 times the slot height, and its width follows the image aspect ratio,
        // truncated to an int; for ledSize 33.33 this gives height 114.33 and width (int) 168.2 =
        // 168.
        float flareScale = 3.43f;
        float flareHeightF = ledSize * flareScale;
        float ledAspectRatio = 1.4713897f;
        float flareWidthF = (float) ((int) (flareHeightF * ledAspectRatio));
        // The LED image fills 85% of its slot, and ledOffsetY centers it; for ledSize 33.33,
        // ledDrawSize is 28.33 and the offset is 2.5.
        float ledDrawSize = ledSize * 0.85f;
        float ledOffsetX = (width - ledSize) / 2.0f;
        float ledOffsetY = (ledSize - ledDrawSize) / 2.0f;
        // Moving each flare up by half its extra height puts its vertical center on the slot's
        // center: flareTop + flareHeight / 2 = top + ledSize / 2.
        float flareOffsetY = (flareHeightF - ledSize) / 2.0f;

        // The old scaled bitmap is recycled only after a new source has decoded, so a failed
        // decode keeps the previous image. createScaledBitmap can return its input unchanged,
        // which is why the source is recycled only when the result is a different object.
        Bitmap srcLed = BitmapFactory.decodeResource(getResources(), ledResId);
        if (srcLed != null) {
            if (ledBitmap != null) {
                if (!ledBitmap.isRecycled()) ledBitmap.recycle();
                ledBitmap = null;
            }
            int ledDim = (int) ledDrawSize;
            if (ledDim > 0) {
                ledBitmap = Bitmap.createScaledBitmap(srcLed, ledDim, ledDim, true);
                if (ledBitmap != srcLed) srcLed.recycle();
            } else {
                srcLed.recycle();
            }
        }

        // The glow image is scaled to the flare size so that ledRect can serve as the full-bitmap
        // source when it is drawn into each flare rectangle.
        Bitmap srcActive = BitmapFactory.decodeResource(getResources(), activeResId);
        if (srcActive != null) {
            if (activeBitmap != null) {
                if (!activeBitmap.isRecycled()) activeBitmap.recycle();
                activeBitmap = null;
            }

            int flareW = (int) flareWidthF;
            int flareH = (int) flareHeightF;

            if (flareW > 0 && flareHeightF > 0.0f) {
                activeBitmap = Bitmap.createScaledBitmap(srcActive, flareW, flareH, true);
                if (activeBitmap != srcActive)
                    srcActive.recycle();
            } else {
                srcActive.recycle();
            }
            ledRect = new Rect(0, 0, (int) flareWidthF, (int) flareHeightF);
        }

        // The flare image is reloaded only while flares are enabled; a disabled flare keeps its
        // old bitmap, but onDraw does not draw it.
        if (flareEnabled) {
            Bitmap srcFlare = BitmapFactory.decodeResource(getResources(), flareResId);
            if (srcFlare != null) {
                if (flareBitmap != null) {
                    if (!flareBitmap.isRecycled())
                        flareBitmap.recycle();
                    flareBitmap = null;
                }

                int flareW = (int) flareWidthF;
                int flareH = (int) flareHeightF;

                if (flareW > 0 && flareHeightF > 0.0f) {
                    flareBitmap = Bitmap.createScaledBitmap(srcFlare, flareW, flareH, true);
                    if (flareBitmap != srcFlare)
                        srcFlare.recycle();
                } else {
                    srcFlare.recycle();
                }
            }
        }

        // With zero spacing this is lampCount × ledSize, so with a box height of 100, 3 lamps and
        // ledSize 33.33, top starts at (100 − 100) / 2 = 0.
        float totalBlockHeight = 0.0f;
        for (int i = 0; i < totalLampCount; i++) {
            totalBlockHeight += ledSize + ledSpacing;
        }

        float top = (height - totalBlockHeight) / 2.0f + overlap;

        float flareBaseX = (width - flareWidthF) / 2.0f;

        for (int i = 0; i < totalLampCount; i++) {
            // onDraw reads only left and top to place the unscaled LED bitmap, which already has
            // the ledDrawSize dimensions.
            RectF rect = new RectF(ledOffsetX + ledOffsetY, top + ledOffsetY, (width - ledOffsetY) - ledOffsetX, (top + ledOffsetY) + ledDrawSize);
            lampRects.add(rect);

            float flareTop = top - flareOffsetY;
            float flareBottom = flareTop + flareHeightF;

            // Every flare rectangle shares the same horizontal position, centered in the layout
            // box.
            RectF flareRect = new RectF(flareBaseX, flareTop, flareBaseX + flareWidthF, flareBottom);
            flareRects.add(flareRect);

            top += ledSize + ledSpacing;
        }
    }

    /**
     * Subtracts the gaps between lamps and the padding on both sides; the vertical padding factor
     * is 0. Example: height 100, 3 lamps, zero spacing and padding gives 100. A negative result
     * leads to a non-positive LED size, which updateLayout rejects.
     */
    private int computeAvailableSpace(int height) {
        int totalLampCount = getLampCount();
        int spacingTotal = totalLampCount - 1;
        float verticalPadding = height * 0f;
        float heightNeeded = (spacingTotal * ledSpacing) + (padding * 2) + (verticalPadding * 2);

        return (int) (height - heightNeeded);
    }

    /**
     * Only mode 2 returns activePaint. onDraw passes 2 both times, so its two paint variables
     * refer to the same Paint object, and the alpha and xfermode are set again right before each
     * draw.
     */
    private Paint getLedPaint(int mode, boolean allowInactive) {
        if (mode != 2)
            return allowInactive ? inactivePaint : null;

        return activePaint;
    }

    private float computeLedSize(int height, float overlap) {
        int totalLampCount = getLampCount();

        int availableSpace = computeAvailableSpace(height);
        // Each lamp gets an equal share of the available height; overlap is passed as 0 by
        // updateLayout.
        float totalSpacingNeeded = totalLampCount + overlap;
        float computedSize = availableSpace / totalSpacingNeeded;

        // A tall view is capped by width instead. Example: viewWidth 210 gives a cap of 210 / 2.1
        // × 0.8 = 80, so a share of 120 becomes 80.
        if (computedSize > (viewWidth / 2.1f * scaleFactor))
            computedSize = viewWidth / 2.1f * scaleFactor;

        return computedSize;
    }

    public static float parseRatio(String ratio) {
        return FloatParser.parse(ratio, 0.6666667f);
    }

    private int getLampCount() {
        return lampCount;
    }

    public void initPaints() {
        DensityUtils.initDensity(this);
        // Spacing and padding are converted from 0 dp, so both stay 0 in pixels.
        ledSpacing = ViewGraphicsUtils.dpToPxRounded(getContext(), 0);
        padding = ViewGraphicsUtils.dpToPxRounded(getContext(), 0);

        // LightingColorFilter with add 0 multiplies the bitmap's channels by the given color,
        // which tints without adding brightness.
        ColorFilter colorFilter = new LightingColorFilter(inactiveColor, 0);
        inactivePaint.setColorFilter(colorFilter);
        colorFilter = new LightingColorFilter(COLOR_YELLOW, 0x0);
        activePaint.setColorFilter(colorFilter);
        // The flare tint starts as yellow blended toward the background color with blendHsv at
        // factor 0.6, and is drawn with screen blending so it only brightens.
        int flareColor = ColorUtils.blendHsv(COLOR_YELLOW, backgroundColor, 0.6f);
        colorFilter = new LightingColorFilter(flareColor, 0x0);
        flarePaint.setColorFilter(colorFilter);
        flarePaint.setXfermode(screenXfermode);

        updateLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean applyPreferences(String jsonPrefs) {
        // Null input returns false and does not invalidate.
        if (jsonPrefs == null)
            return false;

        boolean handled = false;

        try {
            final JSONObject jPrefs = JsonUtils.parseJsonObject(jsonPrefs);

            // Only a value of the form "x:y" with two integer parts is applied. Both parts are
            // parsed before anything is assigned, so a bad second part leaves the old ratio
            // untouched. This is the only branch that makes the method return true.
            if (jPrefs.has("widgetpref_aspectratio")) {
                final String strRatio = jPrefs.getString("widgetpref_aspectratio");
                if (strRatio.contains(":")) {
                    final String[] parts = strRatio.split(":");
                    if (parts.length == 2) {
                        try {
                            int ratioX = Integer.parseInt(parts[0]);
                            int ratioY = Integer.parseInt(parts[1]);
                            minAspect = ratioX;
                            maxAspect = ratioY;
                            setAspectRatio(minAspect, maxAspect);
                            handled = true;
                        } catch (NumberFormatException e) {
                            handled = false;
                        }
                    }
                }
            }

            boolean needsUpdate = false;

            // Unknown style strings fall back to the same LED image as the field default.
            if (jPrefs.has("widgetpref_ledstyle")) {
                final String strLedStyle = jPrefs.getString("widgetpref_ledstyle");

                switch (strLedStyle) {
                    case "smd":
                        ledResId = 2131231508;
                        break;
                    case "slmc":
                        ledResId = 2131231505;
                        break;
                    default:
                        ledResId = 2131231044;
                        break;
                }

                needsUpdate = true;
            }

            if (jPrefs.has("widgetpref_altrhytm")) {
                // The value is stored negated, and invertFlag mirrors it, so a false preference
                // leaves the lit pass showing until setMode changes the phase.
                altRhythm = !jPrefs.getBoolean("widgetpref_altrhytm");
                invertFlag = altRhythm;
            }

            // The brightness flag matters only when a flare style is present in the same JSON;
            // otherwise flareEnabled keeps its previous value.
            boolean canFlare = true;
            if (jPrefs.has("widgetpref_extrabrightness")) {
                canFlare = jPrefs.getBoolean("widgetpref_extrabrightness");
            }

            if (jPrefs.has("widgetpref_flarestyle")) {
                final String strFlareStyle = jPrefs.getString("widgetpref_flarestyle");
                // "moonlight" switches the flare off and changes only the glow image; the other
                // styles allow the flare only when canFlare is true.
                flareEnabled = false;

                switch (strFlareStyle) {
                    case "moonlight":
                        activeResId = 2131231351;
                        break;
                    case "ultrabright":
                        activeResId = 2131231043;
                        flareResId = 2131231471;
                        flareEnabled = canFlare;
                        break;
                    default:
                        activeResId = 2131231470;
                        flareResId = 2131231471;
                        flareEnabled = canFlare;
                        break;
                }

                needsUpdate = true;
            }

            if (jPrefs.has("widgetpref_ledcount")) {
                int newLedCount = jPrefs.getInt("widgetpref_ledcount");

                if (lampCount != newLedCount) {
                    lampCount = newLedCount;
                    needsUpdate = true;
                }

            } else {
                if (lampCount != 3) {
                    lampCount = 3;
                    needsUpdate = true;
                }
            }


            // Layout runs before the inactive color step because a color change only swaps the
            // filter and needs no new bitmaps.
            if (needsUpdate)
                updateLayout();

            if (jPrefs.has("widgetpref_inactiveledcolor")) {
                inactiveColor = jPrefs.getInt("widgetpref_inactiveledcolor");
                ColorFilter colorFilter = new LightingColorFilter(inactiveColor, 0);
                inactivePaint.setColorFilter(colorFilter);
            }

        } catch (JSONException e) {
        }

        // The view is invalidated only when no aspect ratio was applied.
        if (!handled) {
            invalidate();
        }

        return handled;
    }

    public void setAspectRatio(float x, float y) {
        // Takes effect at the next measure pass; no layout is requested here.
        aspectRatio = new AspectRatioHelper(x, y);
    }

    /**
     *
     * @param mode
     * @param altRhytm
     * @param allInactive
     */
    public void setMode(int mode, boolean altRhytm, boolean allInactive) {

        // Repeated calls with mode 0 do nothing. Any other call can still flip the blink phase.
        boolean isNewMode = (mode != ledMode);
        if (!isNewMode && mode == 0)
            return;

        // When the stored altRhythm is false, the incoming phase is inverted.
        if (!altRhythm)
            altRhytm = !altRhytm;

        // all-inactive state and mode 7 never use the alternate rhythm
        if (allInactive || mode == 7)
            altRhytm = false;

        // For an unchanged mode, the view repaints only when the phase differs from the current
        // invertFlag. Example: after setMode(4, true, false), calling setMode(4, false, false)
        // sets invertFlag to false, so onDraw skips the lit pass and the lamps blink.
        boolean isInvert = (altRhytm != invertFlag);

        if (isNewMode || isInvert) {
            ledMode = mode;

            if (isNewMode) {
                invertFlag = altRhythm;
                int targetColor = COLOR_YELLOW;
                ColorFilter colorFilter = null;

                // Mode 3 keeps yellow. Modes outside 1 to 6, including 0 and 7, leave colorFilter
                // null, so the active and flare tints stay unchanged.
                switch (mode) {
                    case 1:
                        targetColor = COLOR_GREEN;
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                    case 2:
                        targetColor = COLOR_BLUE;
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                    case 3:
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                    case 4:
                        targetColor = COLOR_RED;
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                    case 5:
                        targetColor = COLOR_WHITE;
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                    case 6:
                        targetColor = COLOR_BLACK;
                        colorFilter = new LightingColorFilter(targetColor, 0);
                        break;
                }

                if (colorFilter != null) {
                    activePaint.setColorFilter(colorFilter);
                    // The flare tint follows the new color, blended toward the background at 0.6
                    // in the same way as in initPaints.
                    int flareColor = ColorUtils.blendHsv(targetColor, backgroundColor, 0.6f);
                    colorFilter = new LightingColorFilter(flareColor, 0);
                    flarePaint.setColorFilter(colorFilter);
                    flarePaint.setXfermode(screenXfermode);
                }

            }

            // Records the phase that was just applied, so the next call can compare against it.
            invertFlag = altRhytm;
            invalidate();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The translation comes before the early returns.
        canvas.translate(offsetX, offsetY);
        int totalLampCount = getLampCount();
        if (totalLampCount == 0) return;
        // A count mismatch means the last layout was skipped or failed; one retry is made, and
        // nothing is drawn if the lists still do not match.
        if (totalLampCount != lampRects.size()) {
            updateLayout();
            if (totalLampCount != lampRects.size()) return;
        }

        for (int i = 0; i < totalLampCount; i++) {
            // Base pass: every lamp is drawn with the inactive tint at full alpha, whatever the
            // mode.
            inactivePaint.setAlpha(255);
            ViewGraphicsUtils.drawBitmapSafely(canvas, ledBitmap, ((RectF) lampRects.get(i)).left, ((RectF) lampRects.get(i)).top, inactivePaint);
        }

        // The lit pass runs only while the blink phase is on and a mode is set.
        if (!invertFlag || ledMode == 0)
            return;

        for (int i = 0; i < totalLampCount; i++) {
            Paint paint = getLedPaint(2, true);
            Paint inactiveOverlayPaint = getLedPaint(2, true);
            if (inactiveOverlayPaint != null) {
                // Each lit lamp first gets its LED image again with overlay blending at alpha 140.
                // The glow image is then screen-blended into the flare rectangle, followed by the
                // flare at full alpha when flares are enabled.
                inactiveOverlayPaint.setAlpha(140);
                inactiveOverlayPaint.setXfermode(overlayXfermode);
                ViewGraphicsUtils.drawBitmapSafely(canvas, ledBitmap, ((RectF) lampRects.get(i)).left, ((RectF) lampRects.get(i)).top, inactiveOverlayPaint);
            }

            if (paint != null) {
                paint.setAlpha(140);
                paint.setXfermode(screenXfermode);
                ViewGraphicsUtils.drawBitmapToRect(canvas, activeBitmap, ledRect, (RectF) flareRects.get(i), paint);

                if (flareEnabled) {
                    flarePaint.setAlpha(255);
                    ViewGraphicsUtils.drawBitmapToRect(canvas, flareBitmap, ledRect, (RectF) flareRects.get(i), flarePaint);
                }
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper's result is passed to super as EXACTLY specs, so the parent cannot change the
        // aspect-ratio size.
        if (aspectRatio != null) {
            // measure according to the aspect ratio
            aspectRatio.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = aspectRatio.getMeasuredWidth();
            int measuredHeight = aspectRatio.getMeasuredHeight();
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            );

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Repeated calls with the same size skip the expensive bitmap rebuild.
        if (w == oldw && h == oldh)
            return;

        viewWidth = w;
        viewHeight = h;
        // Both offsets are a quarter of the view size; updateLayout positions lamps inside a box
        // of size / 2.1 starting from this offset.
        offsetX = w / 4.0f;
        offsetY = h / 4.0f;

        updateLayout();
    }

    public void setInactiveColor(int inactiveColor) {
        // Only the filter changes; there is no invalidate, so the new color appears at the next
        // draw.
        this.inactiveColor = inactiveColor;

        ColorFilter colorFilter = new LightingColorFilter(inactiveColor, 0);
        inactivePaint.setColorFilter(colorFilter);
    }
}
