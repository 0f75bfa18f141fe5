/*
 * Draws a cropped LCD screen image over a colour-filled six-sided path, with a selection overlay
 * on top. The path's fill colour comes from JSON preferences: a shift-light colour when that state
 * is active, otherwise the background colour, blended toward an off colour by brightness when the
 * LCD on/off option is set. The screen bitmap loads asynchronously once the view has a size and
 * arrives through setImageBitmap. onSizeChanged and applyPreferences both rebuild the clip path
 * from the current crop and view size. Drawing waits until a bitmap is present whenever a drawable
 * resource is set.
 */
package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import app.input.BrightnessAware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import de.brilevel.simdashboard.R;
import app.util.DensityUtils;
import app.prefs.AppSettings;
import app.util.BitmapLoadTask;
import app.util.ColorUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;
import app.util.RecyclingBitmapDrawable;
import app.util.ScaledPathBuilder;
import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.input.DataReceiver;
import app.input.DataSink;
import app.input.RemovableWidget;
import app.input.VisibilityListener;

public class LcdBackgroundView extends View implements PreferenceReceiver, RemovableWidget, VisibilityListener, WidgetImage.Listener, JsonPreferenceReceiver, BrightnessAware, DataSink, DataReceiver, ItemAdjustable {

    private int drawableRes = 0;
    private Rect bounds;
    private int viewWidth = 0;
    private int viewHeight = 0;

    private RecyclingBitmapDrawable image;

    private Paint bitmapPaint;
    private ShiftLightWidget shiftLight = new ShiftLightWidget();

    private int defaultColor =  Color.rgb(135, 141, 126);

    private float scale = 1;
    private int backgroundColor = defaultColor;

    /**
     * cropRect is in the drawable's own pixels; scaledCrop is the same rectangle multiplied by the
     * loaded drawable's scale, so it stays in step with the bitmap actually decoded.
     */
    private Rect cropRect, scaledCrop;
    private Paint fillPaint;
    private Path clipPath = new Path();
    private String defaultCrop = "";
    private SelectionOverlay overlay = new SelectionOverlay();
    private WidgetImage widgetHelper = new WidgetImage(this);
    private int offColor = Color.BLACK;
    /**
     * -1 marks that no brightness has been applied yet; turning the LCD option on resets it to
     * this value.
     */
    private float brightness = -1;
    private boolean lcdOn = false;
    /**
     * Set when a new bitmap has been delivered or no resource was given, and cleared when a load
     * starts; isDataReady reports from it.
     */
    private boolean needsReload = false;

    public LcdBackgroundView(Context context) {
        super(context);
        initViews();
    }

    /**
     * The vertices are fixed in a 2368 by 1620 source space, or in the crop's space when a crop is
     * set. Each is shifted by the crop origin, so a crop of "100 200 1100 1200" moves the first
     * vertex from (237, 1419) to (137, 1219) in a 1000 by 1000 space. The builder is given both
     * the source size and the view size. A zero or negative view size yields an empty path.
     */
    private Path buildClipPath(int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0) return new Path();

        int offsetX = 0;
        int offsetY = 0;
        int nativeWidth = 2368;
        int nativeHeight = 1620;
        if (cropRect != null) {
            offsetX = cropRect.left;
            offsetY = cropRect.top;
            nativeWidth = cropRect.width();
            nativeHeight = cropRect.height();
        }

        ScaledPathBuilder builder = new ScaledPathBuilder(nativeWidth, nativeHeight, viewWidth, viewHeight);
        builder.moveTo(237-offsetX, 1419-offsetY);
        builder.lineTo(243-offsetX, 874-offsetY);
        builder.lineTo(758-offsetX, 504-offsetY);
        builder.lineTo(1624-offsetX, 510-offsetY);
        builder.lineTo(2149-offsetX, 877-offsetY);
        builder.lineTo(2148-offsetX, 1430-offsetY);
        builder.closePath();
        return builder.getPath();
    }

    private void updateCropScale() {
        if (cropRect == null) {
            scaledCrop = null;
        } else {
            scaledCrop = ViewGraphicsUtils.scaleRect(cropRect, scale);
        }
    }

    private static void setDrawableActive(Drawable drawable, boolean isActive) {
        if (drawable instanceof RecyclingBitmapDrawable) {
            RecyclingBitmapDrawable recyclingBitmapDrawable = (RecyclingBitmapDrawable) drawable;
            recyclingBitmapDrawable.setInCache(isActive);
        }
    }

    /**
     * Resource 0 only flags a reload. Loading waits for a measured size, and onSizeChanged and
     * onAttachedToWindow call back in while no image is held. The sample size follows the memory
     * class: 32 or less gives 4, 33 to 64 gives 2, and higher gives 1. For example, 48 gives 2. A
     * failed or non-positive lookup keeps 1.
     */
    private void setDrawable(int drawableRes) {
        if (drawableRes == 0) {
            needsReload = true;
            return;
        }
        this.drawableRes = drawableRes;
        if (viewWidth > 0 && viewHeight > 0) {
            int sampleSize = 1;
            try {
                int memClass = AppSettings.getMemoryClass(getContext());
                if (memClass > 0) {
                    sampleSize = memClass <= 32 ? 4 : memClass <= 64 ? 2 : 1;
                }
            } catch (Exception ignored) {}
            needsReload = false;
            BitmapLoadTask.loadInto(getContext(), drawableRes, sampleSize, this, viewWidth, viewHeight);
        }
    }

    @Override
    public int computeAdjustment(int threshold) {
        return shiftLight.computeAdjustment(threshold);
    }

    @Override
    public void onBitmapReady() {
        invalidate();
    }

    /**
     * True only after a new bitmap has been delivered or flagged, and only once the helper has
     * also finished loading.
     */
    @Override
    public boolean isDataReady() {
        if(widgetHelper != null) {
            return (needsReload && widgetHelper.isLoaded());
        } else {
            return needsReload;
        }
    }

    @Override
    public void release() {
        widgetHelper.recycleBitmap();
    }

    /**
     * The helper's config and load run before the JSON is read. A JSON error stops parsing
     * partway, keeping the values set up to that point. Crop fallback and shift-light preferences
     * still run when the string is null. The method always returns false.
     */
    @Override
    public boolean applyPreferences(String mWidgetPrefs) {
        widgetHelper.applyConfig(mWidgetPrefs);
        if (getWidth() > 0 && getHeight() > 0) {
            widgetHelper.load(getContext());
        }
        if(mWidgetPrefs != null) {
            try {
                JSONObject jsonPref = JsonUtils.parseJsonObject(mWidgetPrefs);
                if (jsonPref.has("widgetpref_crop")) {
                    String cropStr = jsonPref.getString("widgetpref_crop");
                    // An empty crop clears both rectangles here, and the block after parsing then
                    // falls back to defaultCrop.
                    if (TextUtils.isEmpty(cropStr)) {
                        scaledCrop = null;
                        cropRect = null;
                    } else {
                        cropRect = Rect.unflattenFromString(cropStr);
                        updateCropScale();
                        clipPath = buildClipPath(viewWidth, viewHeight);
                    }
                }
                if (jsonPref.has("widgetpref_backgroundcolor")) {
                    backgroundColor = jsonPref.getInt("widgetpref_backgroundcolor");
                    fillPaint.setColor(backgroundColor);
                } else {
                    backgroundColor = defaultColor;
                    fillPaint.setColor(backgroundColor);
                }
                if (jsonPref.has("widgetpref_lcdoffon_offcolor")) {
                    int colorTmp = jsonPref.getInt("widgetpref_lcdoffon_offcolor");
                    if (offColor != colorTmp) {
                        offColor = colorTmp;
                    }
                }
                if (jsonPref.has("widgetpref_lcdoffon")) {
                    boolean lcdOnTmp = jsonPref.getBoolean("widgetpref_lcdoffon");
                    if (lcdOnTmp != lcdOn) {
                        lcdOn = lcdOnTmp;
                        // Switching the LCD option on forgets the old brightness until
                        // setBrightness supplies a new one.
                        if (lcdOn) brightness = -1;
                    }
                } else {
                    lcdOn = false;
                }
            } catch (JSONException e) {  }
        }
        // Runs whenever no crop has been set, including when the preferences were null or failed
        // to parse.
        if (cropRect == null) {
            cropRect = Rect.unflattenFromString(defaultCrop);
            updateCropScale();
            clipPath = buildClipPath(viewWidth, viewHeight);
        }
        shiftLight.applyPrefs(mWidgetPrefs);
        invalidate();
        return false;
    }

    @Override
    public String getWidgetPrefKey() {
        return shiftLight.getWidgetPrefKey();
    }

    protected void initViews() {
        DensityUtils.initDensity(this);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setDrawable(R.drawable.ximg_lcdscreen_mzlcd);
    }

    public void onTouchPoint(float x, float y) {
        if (shiftLight.checkThreshold(x, y)) {
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (image == null) {
            setDrawable(drawableRes);
        }
        if (viewWidth > 0 && viewHeight > 0) {
            widgetHelper.load(getContext());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        setImageBitmap(null);
        super.onDetachedFromWindow();
        if (widgetHelper != null) {
            widgetHelper.cancelLoad();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn while a resource is set but its bitmap has not arrived, or after the
        // bitmap was recycled. This avoids drawing the fill without its image.
        if ((image == null && drawableRes != 0)) {
            return;
        }

        Bitmap bm = null;
        if (image != null) {
            bm = image.getBitmap();
            if (bm == null || bm.isRecycled()) {
                return;
            }
        }
        // Layer order: helper image, then the filled path, then the cropped LCD bitmap over it,
        // then the selection overlay.
        widgetHelper.draw(canvas);

        if (clipPath != null) {
            if (shiftLight.isActive()) {
                fillPaint.setColor(shiftLight.getShiftColor());
            } else {
                // The blend takes offColor, the background colour and brightness; it only applies
                // while the LCD option is on.
                int colorTmp = backgroundColor;
                if (lcdOn)
                    colorTmp = ColorUtils.blendHsv(offColor, colorTmp, brightness);
                fillPaint.setColor(colorTmp);
            }
            canvas.drawPath(clipPath, fillPaint);
        }
        ViewGraphicsUtils.drawBitmapRegion(canvas, bm, scaledCrop, bounds, bitmapPaint);

        overlay.draw(getContext(), canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds, the helper size and the clip path all depend on the size, so each is rebuilt
        // here. A pending drawable load is retried now that the size is known.
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;
            bounds = new Rect(0, 0, w, h);
            widgetHelper.setSize(w, h);
            widgetHelper.load(getContext());
            clipPath = buildClipPath(viewWidth, viewHeight);
            if (image == null) {
                setDrawable(drawableRes);
            }
        }
    }

    @Override
    public void setBrightness(float newBrightness) {
        // Ignored while the LCD option is off. Changes of 0.01 or less skip the redraw; a move
        // from 0.50 to 0.505 does nothing.
        if(lcdOn && (Math.abs(brightness - newBrightness) > 0.01f)) {
            brightness = newBrightness;
            invalidate();
        }
    }

    public void setDefaultCrop(String defaultCrop) {
        this.defaultCrop = defaultCrop;
    }

    /**
     * The new drawable is marked in cache before the previous one is unmarked. Its scale
     * re-derives scaledCrop. A null argument, as in onDetachedFromWindow, releases the image and
     * resets the scale to 1.
     */
    @Override
    public void setImageBitmap(RecyclingBitmapDrawable bm) {
        RecyclingBitmapDrawable prev = image;
        image = bm;
        scale = image != null ? image.getScale() : 1.f;
        setDrawableActive(image, true);
        setDrawableActive(prev, false);
        updateCropScale();
        needsReload = true;
        invalidate();
    }

    @Override
    public void setSelection(boolean active) {
        overlay.setSelected(active);
        invalidate();
    }
}
