package de.brilevel.simdashboard.widget;

import app.input.ItemAdjustable;

import app.input.PreferenceReceiver;

import app.input.BrightnessAware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.BitmapLoadTask;
import app.util.ViewGraphicsUtils;
import app.util.RecyclingBitmapDrawable;
import app.input.BrightnessListener;
import app.input.JsonPreferenceReceiver;
import app.input.DataReceiver;
import app.input.DataSink;
import app.input.RemovableWidget;
import app.input.VisibilityListener;
import app.prefs.AppSettings;
import app.util.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background image view.
 * 
 */
public class BackgroundImageView extends View implements PreferenceReceiver, RemovableWidget, VisibilityListener, WidgetImage.Listener, JsonPreferenceReceiver, BrightnessAware, DataSink, DataReceiver, ItemAdjustable {

    /**
     * Each concern is split into a helper: shift light overlay, background color and brightness,
     * selection frame and layout image.
     */
    private ShiftLightWidget overlayHelper = new ShiftLightWidget();
    private BackgroundLayer brightnessHelper = new BackgroundLayer();
    private SelectionOverlay selectionHelper = new SelectionOverlay();
    private WidgetImage layoutHelper = new WidgetImage(this);

    private RecyclingBitmapDrawable imageDrawable;
    private BitmapDrawable repeatDrawable;

    private Paint bitmapPaint;

    private int drawableResId = 0;
    private Rect cropRect;
    private Rect drawBounds;
    private Rect scaledCropRect;
    private boolean repeatMode = false;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private float imageScale = 1.0f;
    private boolean overlayOnTop = false;
    private String defaultCrop = "";
    private boolean needsRedraw = false;

    /**
     * @see #BackgroundImageView(Context, int)
     * @param context Application context.
     * @param clampToOne Whether the overlay is drawn on top of the image.
     */
    public BackgroundImageView(Context context, boolean clampToOne) {
        super(context);
        // When true, the overlay is drawn after the image and the background color and layout
        // image are skipped.
        overlayOnTop = clampToOne;
        initPaints(Color.argb(255, 232, 232, 232));
    }

    /**
     * @see #BackgroundImageView(Context, int)
     * @param context Application context.
     */
    public BackgroundImageView(Context context) {
        super(context);
        initPaints(Color.argb(255, 232, 232, 232));
    }

    /**
     * Construct with default color.
     * 
     * @param context Your context.
     * @param defaultColor Default background color.
     */
    public BackgroundImageView(Context context, int defaultColor) {
        super(context);
        initPaints(defaultColor);
    }

    /**
     * The scaled crop depends on both cropRect and imageScale. It must be recomputed whenever
     * either changes.
     */
    private void updateScaledCrop() {
        if (cropRect == null) {
            scaledCropRect = null;
        }
        else {
            scaledCropRect = app.util.ViewGraphicsUtils.scaleRect(cropRect, imageScale);
        }
    }

    /**
     * Only RecyclingBitmapDrawable is flagged, and a null drawable is a no-op.
     */
    private static void applyDrawableFlag(Drawable drawable, boolean inCache) {
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setInCache(inCache);
        }
    }

    @Override
    public int computeAdjustment(int threshold) {
        return overlayHelper.computeAdjustment(threshold);
    }

    @Override
    public void onBitmapReady() {
        invalidate();
    }

    @Override
    public boolean isDataReady() {
        // isReady is false while an image load is pending. When a layout helper exists, its bitmap
        // must also be loaded.
        return layoutHelper != null ? needsRedraw && layoutHelper.isLoaded() : needsRedraw;
    }

    @Override
    public void release() {
        layoutHelper.recycleBitmap();
    }

    @Override
    public boolean applyPreferences(String prefs) {
        layoutHelper.applyConfig(prefs);
        // Before layout there is no size to load for, and onSizeChanged starts the load later.
        if ((getWidth() > 0) && (getHeight() > 0)) {
            // Force layouter to reload
            // a new bitmap with new
            // preferences
            layoutHelper.load(getContext());
        }
        if (prefs != null) {
            try {
                JSONObject obj = app.util.JsonUtils.parseJsonObject(prefs);
                // An empty crop string clears the crop, while a missing key keeps the previous
                // one. An unparseable string yields null and falls through to the default crop
                // below.
                if (obj.has("widgetpref_crop")) {
                    String crop = obj.getString("widgetpref_crop");
                    if (TextUtils.isEmpty(crop)) {
                        cropRect = scaledCropRect = null;
                    }
                    else {
                        cropRect = Rect.unflattenFromString(crop);
                        updateScaledCrop();
                    }
                }
            } catch (JSONException e) {
            }
        }
        // The default crop applies whenever no crop is set. If it does not parse either, the image
        // is drawn uncropped.
        if (cropRect == null) {
            cropRect = Rect.unflattenFromString(defaultCrop);
            updateScaledCrop();
        }
        overlayHelper.applyPrefs(prefs);
        brightnessHelper.applySettings(prefs);
        invalidate();
        // This always reports false.
        return false;
    }

    /**
     * Initialize view components.
     * 
     * @param color Default background color when no image set.
     */
    protected void initPaints(int color) {
        DensityUtils.initDensity(this);
        // This replaces the field-initialised helper with one carrying the given default color.
        brightnessHelper = new BackgroundLayer(color);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public String getWidgetPrefKey() {
        return overlayHelper.getWidgetPrefKey();
    }

    /**
     * Update shift light overlay values.
     * 
     * @param threshold0 First shift light threshold value.
     * @param threshold1 Second shift light threshold value.
     */
    public void setOverlayOffset(float threshold0, float threshold1) {
        if (overlayHelper.checkThreshold(threshold0, threshold1)) {
            invalidate();
        }
    }

    /**
     * Set display brightness and trigger redraw.
     * 
     * @param displayBrightness Display brightness.
     * @param threshold0 First shift light threshold value.
     * @param threshold1 Second shift light threshold value.
     */
    public void setBrightnessAndOverlay(float displayBrightness, float threshold0, float threshold1) {
        boolean changed = brightnessHelper.setFade(displayBrightness);
        // A brightness change only counts while the LCD is on. A threshold change always triggers
        // a redraw.
        changed = changed ? brightnessHelper.isLcdOn() : false;
        if (overlayHelper.checkThreshold(threshold0, threshold1)) {
            changed = true;
        }
        if (changed) {
            // Trigger re-draw.
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattach at the same size does not reach onSizeChanged, so the image released on
        // detach is loaded again here.
        if (!repeatMode && imageDrawable == null && drawableResId != 0) {
            setDrawable(drawableResId);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releasing the current drawable clears its cache flag. The pending layout load is
        // cancelled afterwards.
        setImageBitmap(null);
        super.onDetachedFromWindow();
        if (layoutHelper != null)
            layoutHelper.cancelLoad();
    }

    /**
     * @see android.view.View#onDraw(Canvas)
     * @param canvas Where to draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // If we are supposed to have an image but there is no image
        // drawable, we have not loaded the image yet. Skip drawing
        // in this case.
        if (repeatMode && repeatDrawable == null && drawableResId != 0) {
            return;
        }
        // Same rule as above for single images: a resource is set but its bitmap has not arrived
        // yet.
        if (!repeatMode && imageDrawable == null && drawableResId != 0) {
            return;
        }
        Bitmap bitmap = null;
        if (imageDrawable != null && !repeatMode) {
            bitmap = imageDrawable.getBitmap();
            // A recycled bitmap skips the whole frame, overlay and selection included.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
        }
        // When the overlay is not on top, it is drawn first. The background and layout image are
        // painted only if drawOverlay returns false.
        boolean overlayOk = overlayOnTop ? true : overlayHelper.drawOverlay(canvas);
        if (!overlayOk) {
            brightnessHelper.draw(canvas);
            layoutHelper.draw(canvas);
        }
        if (repeatMode) {
            if (repeatDrawable != null)
                repeatDrawable.draw(canvas);
        }
        else {
            ViewGraphicsUtils.drawBitmapRegion(canvas, bitmap, scaledCropRect, drawBounds, bitmapPaint);
        }
        if (overlayOnTop) {
            overlayHelper.drawOverlay(canvas);
        }
        selectionHelper.draw(getContext(), canvas);
    }

    /**
     * @see android.view.View#onMeasure(int, int)
     * @param widthMeasureSpec Layout parameters from layout.
     * @param heightMeasureSpec Layout parameters from layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * @see android.view.View#onSizeChanged(int, int, int, int)
     * @param w New width.
     * @param h New height.
     * @param oldw Previous width.
     * @param oldh Previous height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real size change reloads. If no image has arrived yet, the stored resource load,
        // deferred while the size was 0, is started here.
        if (w != oldw || h != oldh) {
            this.viewWidth = w;
            this.viewHeight = h;
            if (repeatMode && imageDrawable != null) {
                imageDrawable.setBounds(0, 0, w, h);
            }
            drawBounds = new Rect(0, 0, w, h);
            layoutHelper.setSize(w, h);
            layoutHelper.load(getContext());
            if (imageDrawable == null) {
                if (repeatMode) {
                    setRepeatDrawable(drawableResId);
                }
                else {
                    setDrawable(drawableResId);
                }
            }
        }
    }

    /**
     * Set brightness and redraw if it changed.
     * 
     * @param newBrightness New brightness value.
     */
    @Override
    public void setBrightness(float newBrightness) {
        if (brightnessHelper.setFade(newBrightness)) {
            invalidate();
        }
    }

    public void setDefaultCrop(String crop) {
        this.defaultCrop = crop;
    }

    /**
     * Set up with an image drawable.
     * 
     * @param drawableId Resource containing an image.
     */
    public void setDrawable(int drawableId) {
        // Id 0 means there is nothing to load, so the view counts as ready at once. The previous
        // resource id and mode stay unchanged.
        if (drawableId == 0) {
            needsRedraw = true;
            return;
        }
        drawableResId = drawableId;
        repeatMode = false;
        // Without a size only the id is remembered, and onSizeChanged calls this again.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int sampleSize = 1;
        try {
            int memoryClass = AppSettings.getMemoryClass(getContext());
            // A memory class of 1..64 loads with sample size 2. A lookup failure falls back to 1.
            sampleSize = (memoryClass > 0 && memoryClass <= 64) ? 2 : 1;
        } catch (Exception ignored) {
        }
        // This stays false until setImageBitmap delivers the result.
        needsRedraw = false;
        BitmapLoadTask.loadInto(getContext(), drawableId, sampleSize, this, viewWidth, viewHeight);
    }

    /**
     * Set/update background image.
     * 
     * @param drawable The new drawable.
     */
    @Override
    public void setImageBitmap(RecyclingBitmapDrawable drawable) {
        RecyclingBitmapDrawable oldDrawable = imageDrawable;
        imageDrawable = drawable;
        if (drawable != null) {
            imageScale = drawable.getScale();
        }
        else {
            imageScale = 1.0f;
        }
        // The new drawable is flagged as in use before the old one is released.
        applyDrawableFlag(drawable, true);
        applyDrawableFlag(oldDrawable, false);
        updateScaledCrop();
        invalidate();
        // Any delivered drawable, including null, marks the view ready.
        needsRedraw = true;
    }

    public void setReactOnDisplayBrightnessDefault(boolean reactOnDisplayName) {
        brightnessHelper.setLcdDefault(reactOnDisplayName);
    }

    /**
     * Load an image resource as repeating pattern.
     * 
     * @param drawableId Resource id.
     */
    public void setRepeatDrawable(int drawableId) {
        if (drawableId == 0) {
            needsRedraw = true;
            return;
        }
        needsRedraw = false;
        repeatMode = true;
        drawableResId = drawableId;
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The previous tile drawable is dropped before the new one is loaded. Its bitmap belongs
        // to the resource cache and stays usable.
        if (repeatDrawable != null) {
            repeatDrawable = null;
        }
        // The result is cast, so the resource must be a bitmap drawable.
        repeatDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), drawableResId);
        if (repeatDrawable != null) {
            repeatDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The tiles repeat in both directions across the whole view.
            repeatDrawable.setBounds(0, 0, viewWidth, viewHeight);
        }
        needsRedraw = true;
    }
    
    @Override
    public void setSelection(boolean selected) {
        selectionHelper.setSelected(selected);
        invalidate();
    }
}
