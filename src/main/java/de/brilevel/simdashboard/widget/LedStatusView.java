/*
 * Draws a single status LED: a tinted frame bitmap and, when lit, the LED bitmap with an optional
 * glow bitmap composited over it. applyPreferences reads a JSON settings string that chooses which
 * status ids to watch, how they combine, the LED and flare bitmaps, the size and the colors, and
 * rebuilds the scaled bitmaps when those change. setData checks the watched ids against a
 * DataStore and flips lit, which onDraw reads. onSizeChanged and loadBitmaps scale the bitmaps and
 * center them for the current view size, and the same paints are mutated and reused on every draw.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.NamedId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** View that renders LED related status widgets. */
public class LedStatusView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {

    /**
     * Default multiply colors for the inactive and active paints.
     */
    private static final int dimColor = Color.argb(255, 191, 191, 191);
    private static final int brightColor = Color.argb(255, 255, 255, 255);
    /**
     * Blended with the active color to tint the glow paint.
     */
    private int baseColor = Color.rgb(255, 255, 255);
    /**
     * Decides the measured size in onMeasure, so it must exist before the first measure pass;
     * initPaints creates it from the constructor.
     */
    private AspectRatioHelper sizer;
    private int viewWidth, viewHeight;
    /**
     * Resource ids for the LED, glow and frame bitmaps; applyPreferences swaps them by style and
     * loadBitmaps decodes them.
     */
    private int ledResId = 2131231470;
    private int glowResId = 2131231471;
    private int frameResId = 2131231044;
    private boolean glowEnabled = true;
    private Bitmap ledBitmap = null;
    private Bitmap glowBitmap = null;
    private Paint inactivePaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint overlayPaint = new app.util.CachedPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Source rectangle covering the whole scaled LED bitmap, also used for the glow bitmap because
     * both are scaled to the same size.
     */
    private Rect bitmapBounds;
    /**
     * ledRect centers the LED and glow bitmaps in the view, while glowRect holds the centered
     * position of the frame bitmap.
     */
    private RectF ledRect, glowRect;
    private int inactiveColor = dimColor;
    private int activeColor = brightColor;
    /**
     * Fraction of the view's shorter side used as the base unit for every bitmap size;
     * applyPreferences keeps it within 0.1 to 0.25.
     */
    private float sizeRatio = 0.25f;
    private boolean hideIfZero = false;
    /**
     * When true, a blinking LED is on while the store's flag phase is on; when false, it is on in
     * the opposite phase.
     */
    private boolean alternateRhythm = true;
    private Bitmap frameBitmap = null;
    private ShiftLightModel animator = new ShiftLightModel(0, 0, 1, true, false);
    private boolean dirty = false;
    private boolean running = false;
    private int widgetIndex = 0;
    /**
     * Ids watched by setData, rebuilt on every applyPreferences call.
     */
    private java.util.List statusIds = new ArrayList();
    private PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    private PorterDuffXfermode overlayMode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
    /**
     * Filter set used while the status values are parsed in applyPreferences.
     */
    private app.util.FlagSet statusValues;
    /**
     * Current on state, set by setData and read by onDraw.
     */
    private boolean lit = false;
    private int statusMode = 0; // 0 = any, 1 = all

    /**
     * index identifies this widget when status ids are filtered.
     */
    public LedStatusView(Context context, int index) {
        super(context);
        widgetIndex = index;
        initPaints();
    }

    private void loadBitmaps() {
        // Before the first layout the view size is 0, so the base size is 0 and nothing is built;
        // onSizeChanged calls this again once a size is known.
        float baseSize = computeBaseSize();
        if (baseSize <= 0.1f) {
            return;
        }

        // Example: a 200 by 100 view at ratio 0.25 gives base 25, LED height 85.75, LED width
        // (int)126.17 = 126 and a frame of (int)21.25 = 21.
        float ledHeight = baseSize * 3.43f;
        int ledWidth = (int) (ledHeight * 1.4713897f);
        float frameSize = baseSize * 0.85f;

        // Frame
        Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(), frameResId);
        // The old frame is released only after a new one decoded, so a failed decode keeps the
        // previous bitmap.
        if (tmpBitmap != null) {
            if (frameBitmap != null) {
                if (!frameBitmap.isRecycled()) {
                    frameBitmap.recycle();
                }
                frameBitmap = null;
            }
            int frameWidth = (int) frameSize;
            if (frameWidth > 0) {
                frameBitmap = Bitmap.createScaledBitmap(tmpBitmap, frameWidth, frameWidth, true);
                // createScaledBitmap can return its source when no scaling is needed, so the
                // source is recycled only when it is a different object.
                if (frameBitmap != tmpBitmap) {
                    tmpBitmap.recycle();
                }
                // Centers the square frame: a 21 px frame in a 200 by 100 view starts at (89.5,
                // 39.5).
                glowRect = new RectF((viewWidth - frameWidth) / 2f, (viewHeight - frameWidth) / 2f, (viewWidth - frameWidth) / 2f + frameWidth, (viewHeight - frameWidth) / 2f + frameWidth);
            } else {
                tmpBitmap.recycle();
            }
        }

        tmpBitmap = BitmapFactory.decodeResource(getResources(), ledResId);
        if (tmpBitmap != null) {
            if (ledBitmap != null) {
                if (!ledBitmap.isRecycled()) {
                    ledBitmap.recycle();
                }
                ledBitmap = null;
            }
            int bitmapHeight = (int) ledHeight;
            if (ledWidth > 0 && ledHeight > 0f) {
                ledBitmap = Bitmap.createScaledBitmap(tmpBitmap, ledWidth, bitmapHeight, true);
                if (ledBitmap != tmpBitmap) {
                    tmpBitmap.recycle();
                }
            } else {
                tmpBitmap.recycle();
            }
            // Set even when scaling is skipped, so the source rectangle always matches the last
            // requested LED size.
            bitmapBounds = new Rect(0, 0, ledWidth, bitmapHeight);
        }

        // The glow bitmap is reloaded only while glow is enabled; otherwise the old one stays, but
        // onDraw skips it.
        if (glowEnabled) {
            tmpBitmap = BitmapFactory.decodeResource(getResources(), glowResId);
            if (tmpBitmap != null) {
                if (glowBitmap != null) {
                    if (!glowBitmap.isRecycled()) {
                        glowBitmap.recycle();
                    }
                    glowBitmap = null;
                }
                int glowHeight = (int) ledHeight;
                if (ledWidth > 0 && ledHeight > 0f) {
                    glowBitmap = Bitmap.createScaledBitmap(tmpBitmap, ledWidth, glowHeight, true);
                    if (glowBitmap != tmpBitmap) {
                        tmpBitmap.recycle();
                    }
                } else {
                    tmpBitmap.recycle();
                }
            }
        }

        // Centers the LED: in the 200 by 100 example the rectangle starts at (37, 7.125). It is
        // computed even when decoding failed.
        ledRect = new RectF((viewWidth - ledWidth) / 2f, (viewHeight - ledHeight) / 2f, (viewWidth - ledWidth) / 2f + ledWidth, (viewHeight - ledHeight) / 2f + ledHeight);
    }

    private float computeBaseSize() {
        // Example: 200 by 100 with ratio 0.25 gives 25.
        return Math.min(viewWidth, viewHeight) * sizeRatio;
    }

    /**
     * Returns 1 for every variant; the argument is not read.
     */
    static public float defaultScale(String variant) {
        return 1f;
    }

    /**
     * Must run before measuring because it creates the sizer. A LightingColorFilter multiplies
     * each bitmap pixel by its color, so white leaves the bitmap unchanged and darker colors dim
     * it.
     */
    public void initPaints() {
        // Paints
        DensityUtils.initDensity(this);
        setBaseSize(1f, 1f);
        animator.setMode(10);
        inactivePaint.setColorFilter(new LightingColorFilter(inactiveColor, 0));
        activePaint.setColorFilter(new LightingColorFilter(brightColor, 0));
        // The glow tint is the bright color blended with baseColor at factor 0.6 through blendHsv,
        // and SCREEN blending lets the glow only brighten what lies below it.
        overlayPaint.setColorFilter(new LightingColorFilter(app.util.ColorUtils.blendHsv(brightColor, baseColor, 0.6f), 0));
        overlayPaint.setXfermode(screenMode);
        loadBitmaps();
    }

    public void setBaseSize(float width, float height) {
        sizer = new AspectRatioHelper(width, height);
    }

    @Override
    public boolean applyPreferences(String settings) {
        // Returns false in every case, including null input.
        if (settings == null)
            return false;
        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(settings);
            // A missing key, non-numeric text or a mode that WidgetValueHelper.isBinaryFlag
            // rejects all fall back to 0 (any).
            if (jsonObject.has("widgetpref_statusvalues_mode")) {
                int mode;
                try {
                    mode = Integer.parseInt(jsonObject.getString("widgetpref_statusvalues_mode"));
                } catch (NumberFormatException e) {
                    mode = 0;
                }
                if (WidgetValueHelper.isBinaryFlag(mode)) {
                    statusMode = mode;
                } else {
                    statusMode = 0;
                }
            } else {
                statusMode = 0;
            }
            // Read flag values
            java.util.List list = new ArrayList();
            if (jsonObject.has("widgetpref_statusvalues")) {
                // Ids are parsed, filtered against a FlagSet built for this widget index, and
                // entries without a match are removed.
                if (statusValues == null)
                    statusValues = new app.util.FlagSet(widgetIndex);
                list = NamedId.parseIds(jsonObject.getString("widgetpref_statusvalues"), new ArrayList());
                NamedId.applyFilter(list, statusValues, widgetIndex);
                if (list == null)
                    list = new ArrayList();
                NamedId.removeUnmatched(list, statusValues, widgetIndex);
            }
            // Only the numeric ids are kept, for setData to look up.
            statusIds.clear();
            for (Object obj: list)
                statusIds.add(((NamedId) obj).getId());
            // An absent key resets to showing the LED while it is off.
            if (jsonObject.has("widgetpref_hideifzero")) {
                boolean hideIfZero = jsonObject.getBoolean("widgetpref_hideifzero");
                if (this.hideIfZero != hideIfZero)
                    this.hideIfZero = hideIfZero;
            } else {
                hideIfZero = false;
            }
            // Tracks whether style or size changes need loadBitmaps at the end.
            boolean reload = false;
            if (jsonObject.has("widgetpref_ledstyle")) {
                String LEDStyle = jsonObject.getString("widgetpref_ledstyle");
                int LEDStyle_int;
                // Switching on hashCode and then calling equals mirrors a string switch: the hash
                // picks a candidate and equals confirms it, giving -1 on a collision.
                switch (LEDStyle.hashCode()) {
                    case 3211:
                        if (LEDStyle.equals("f1"))
                            LEDStyle_int = 2;
                        else
                            LEDStyle_int = -1;
                        break;
                    case 113994:
                        if (LEDStyle.equals("smd"))
                            LEDStyle_int = 0;
                        else
                            LEDStyle_int = -1;
                        break;
                    case 3533231:
                        if (LEDStyle.equals("slmc"))
                            LEDStyle_int = 1;
                        else
                            LEDStyle_int = -1;
                        break;
                    default:
                        LEDStyle_int = -1;
                        break;
                }
                // Only "smd" and "slmc" get their own frame; "f1" (2) and unknown styles use the
                // default frame.
                switch (LEDStyle_int) {
                    case 0:
                        frameResId = 2131231508;
                        break;
                    case 1:
                        frameResId = 2131231505;
                        break;
                    default:
                        frameResId = 2131231044;
                        break;
                }
                reload = true;
            }
            // Defaults to true and only takes effect when a flare style is given in the same
            // settings.
            boolean extra_brightnes = true;
            if (jsonObject.has("widgetpref_extrabrightness")) {
                extra_brightnes = jsonObject.getBoolean("widgetpref_extrabrightness");
            }
            if (jsonObject.has("widgetpref_flarestyle")) {
                String mLEDFlareStyle = jsonObject.getString("widgetpref_flarestyle");
                int mLEDFlareStyle_int;
                // Glow starts off here; only "ultrabright" and the default branch turn it back on,
                // following extra brightness. "moonlight" changes just the LED bitmap and leaves
                // glow off, and "round" takes the default branch.
                glowEnabled = false;
                switch (mLEDFlareStyle.hashCode()) {
                    case -579751243:
                        if (mLEDFlareStyle.equals("moonlight"))
                            mLEDFlareStyle_int = 1;
                        else
                            mLEDFlareStyle_int = -1;
                        break;
                    case 108704142:
                        if (mLEDFlareStyle.equals("round"))
                            mLEDFlareStyle_int = 2;
                        else
                            mLEDFlareStyle_int = -1;
                        break;
                    case 1169741222:
                        if (mLEDFlareStyle.equals("ultrabright"))
                            mLEDFlareStyle_int = 0;
                        else
                            mLEDFlareStyle_int = -1;
                        break;
                    default:
                        mLEDFlareStyle_int = -1;
                        break;
                }
                switch (mLEDFlareStyle_int) {
                    case 0:
                        ledResId = 2131231043;
                        glowResId = 2131231471;
                        glowEnabled = extra_brightnes;
                        break;
                    case 1:
                        ledResId = 2131231351;
                        break;
                    default:
                        ledResId = 2131231470;
                        glowResId = 2131231471;
                        glowEnabled = extra_brightnes;
                        break;
                }
                reload = true;
            }
            if (jsonObject.has("widgetpref_size")) {
                // The size is stored in thousandths: 180 becomes 0.18, while 500 becomes 0.5 and
                // is clamped to 0.25.
                float nSize = jsonObject.getInt("widgetpref_size") / 1000f;
                nSize = app.util.GeometryUtils.clamp(nSize, 0.1f, 0.25f);
                // Changes under 0.01 keep the current bitmaps.
                if (Math.abs(nSize - sizeRatio) > 0.01f) {
                    sizeRatio = nSize;
                    reload = true;
                }
            }
            if (jsonObject.has("widgetpref_inactiveledcolor")) {
                inactiveColor = jsonObject.getInt("widgetpref_inactiveledcolor");
                inactivePaint.setColorFilter(new LightingColorFilter(inactiveColor, 0));
            }
            if (jsonObject.has("widgetpref_altrhytm")) {
                // Inverted: a true preference makes the LED blink in the phase opposite to the
                // store's flag.
                alternateRhythm = !jsonObject.getBoolean("widgetpref_altrhytm");
            }
            if (jsonObject.has("widgetpref_activeledcolor")) {
                activeColor = jsonObject.getInt("widgetpref_activeledcolor");
                activePaint.setColorFilter(new LightingColorFilter(activeColor, 0));
                // The glow tint follows the active color, blended with baseColor.
                overlayPaint.setColorFilter(new LightingColorFilter(app.util.ColorUtils.blendHsv(activeColor, baseColor, 0.6f), 0));
                overlayPaint.setXfermode(screenMode);
            }
            if (reload) {
                loadBitmaps();
            }
        } catch (JSONException jsonException) {}
        // Redraws after every call, even when parsing stopped at a bad value.
        invalidate();
        statusValues = null;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With hide-if-zero set, an unlit LED draws nothing, not even the frame.
        if (!lit && hideIfZero) {
            return;
        }
        if (glowRect != null) {
            // The frame is always drawn first, tinted by the inactive color.
            app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, frameBitmap, glowRect.left, glowRect.top, inactivePaint);
        }
        if (lit && activePaint != null) {
            // Set for overlay mode
            activePaint.setAlpha(255);
            // When lit, the frame is drawn again with the active tint in OVERLAY mode. This paint
            // is switched to SCREEN in the next block, so the order of the two blocks matters.
            activePaint.setXfermode(overlayMode);
            if (glowRect != null) {
                app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, frameBitmap, glowRect.left, glowRect.top, activePaint);
            }
        }
        if (lit && activePaint != null) {
            // Set to screen mode
            activePaint.setAlpha(255);
            // The LED bitmap brightens what lies below it; it is drawn only once both rectangles
            // exist, that is, after loadBitmaps ran with a real size.
            activePaint.setXfermode(screenMode);
            if (glowRect != null && ledRect != null) {
                app.util.ViewGraphicsUtils.drawBitmapToRect(canvas, ledBitmap, bitmapBounds, ledRect, activePaint);
            }
            if (glowEnabled) {
                if (glowRect != null && ledRect != null) {
                    overlayPaint.setAlpha(255);
                    // The glow uses the LED's source bounds because both bitmaps were scaled to
                    // the same size.
                    app.util.ViewGraphicsUtils.drawBitmapToRect(canvas, glowBitmap, bitmapBounds, ledRect, overlayPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper picks the size from the incoming specs, and passing it on as EXACTLY makes
        // the base class record that size unchanged.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        int width = sizer.getMeasuredWidth();
        int height = sizer.getMeasuredHeight();
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bitmaps are rebuilt only when the size really changes.
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;
            loadBitmaps();
        }
    }

    public void setData(DataStore data) {
        // A null store keeps the current state; an empty store turns the LED off.
        if (data == null)
            return;
        boolean enabled = false;
        boolean lit = false;
        if (!data.isEmpty()) {
            // All mode: every id must read exactly 1 and the list must be non-empty. If one of the
            // ids is a flag code the LED blinks, otherwise it stays steadily on.
            if (statusMode == 1) {
                // All configured values have to be active
                enabled = statusIds.size() > 0;
                boolean named = false;
                for (Object o: statusIds) {
                    int id = (int) o;
                    if (WidgetValueHelper.getIndicatorValue(data, id) != 1) {
                        enabled = false;
                        break;
                    }
                    if (WidgetValueHelper.isFlagCode(id))
                        named = true;
                }
                if (enabled)
                    lit = named;
            } else {
                // Any mode: a value of 1 or 2 on a non-flag id turns the LED steadily on, while on
                // a flag id it ends the loop and makes the LED blink. Example: ids [plain=1,
                // flag=0] give steady on, and [plain=0, flag=2] give blinking.
                for (Object o: statusIds) {
                    int id = (int) o;
                    int val = WidgetValueHelper.getIndicatorValue(data, id);
                    if (val == 1 || val == 2) {
                        if (!WidgetValueHelper.isFlagCode(id)) {
                            enabled = true;
                        } else {
                            lit = true;
                            break;
                        }
                    }
                }
            }
            // A blinking LED takes its on/off phase from data.mFlagTurnOn, inverted when
            // alternateRhythm is false.
            if (lit)
                lit = alternateRhythm ? data.mFlagTurnOn() : !data.mFlagTurnOn();
            else
                lit = enabled;
        }
        // Redraws only on a change, so repeated data with the same result triggers no draw.
        if (this.lit != lit) {
            this.lit = lit;
            invalidate();
        }
    }
}
