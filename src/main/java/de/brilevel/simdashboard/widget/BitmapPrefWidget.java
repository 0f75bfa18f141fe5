/*
 * Draws one of two user-chosen images stretched over the whole view: the pressed image while
 * `pressed` is set, otherwise the normal one. `applyPreferences` reads the two image paths from
 * JSON. When either path changes, it clears both ready flags and calls `reloadImages`.
 * `onSizeChanged` also calls `reloadImages`, which starts background loads sized to the view. Each
 * load task gets this widget and a type code (1 normal, 2 pressed), and `onBitmapLoaded` files the
 * result under that code. `isDataReady` turns true once both slots are loaded or have empty paths,
 * and `onDetachedFromWindow` cancels loads still pending.
 */
package de.brilevel.simdashboard.widget;

import app.input.ImageFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

public class BitmapPrefWidget extends KeySenderWidget implements ImageFragment, app.input.DataReceiver  {

    // Bitmap-Verwaltung
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;
    /**
     * Pending load of the normal image. A new load cancels and replaces it, and detaching cancels
     * and clears it.
     */
    private app.util.UserImageLoadTask offImageTask = null;
    private app.util.UserImageLoadTask downImageTask = null;
    /**
     * Covers the whole bitmap. It is rebuilt each time a non-null bitmap is set, so the full image
     * is scaled into `widgetRect`.
     */
    private Rect normalSrcRect;
    private Rect pressedSrcRect;

    // Pfade
    private String offImageUrl = "";
    /**
     * Paths start empty. An empty path starts no load and is marked loaded by `reloadImages`.
     */
    private String downImageUrl = "";

    /**
     * Stays null until the first `onSizeChanged`, so `onDraw` draws nothing before layout.
     */
    protected Rect widgetRect;
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    protected Paint paint;

    /**
     * Both flags start false. If no image keys ever change, they stay false until `onSizeChanged`
     * runs `reloadImages`.
     */
    private boolean normalLoaded = false;
    private boolean pressedLoaded = false;


    @Override
    public void onBitmapLoaded(final int imageType, final Bitmap bitmap) {
        // Type 2 fills the pressed slot and type 1 the normal slot. Any other code is ignored and
        // leaves the flags alone. A null bitmap still marks its slot loaded.
        switch (imageType) {
            case 2:
                setPressedBitmap(bitmap);
                pressedLoaded = true;
                break;
            case 1:
                setNormalBitmap(bitmap);
                normalLoaded = true;
                break;
        }
    }

    /**
     * Does nothing; only `onBitmapLoaded` changes the bitmaps.
     */
    @Override
    public void onBitmapReady(int imageType, Bitmap bitmap) {
    }

    /**
     * applyPrefs clears both flags when an image path changes. reloadImages or the load callbacks
     * set them again.
     */
    @Override
    public boolean isDataReady() {
        return normalLoaded && pressedLoaded;
    }

    public BitmapPrefWidget(Context context, int widgetType) {
        super(context, widgetType, false);
        // Creates the paint in the constructor so `onDraw` always has one.
        initPaint();
    }

    /**
     * Returns the off path, then the down path, each only if its key exists, so empty strings are
     * included. For example, `{"widgetpref_imagedown":"a.png"}` gives `["a.png"]`. Null input
     * gives an empty list, and a `JSONException` returns whatever was collected before it.
     */
    public static List extractImagePaths(String jsonInput) {
        if(jsonInput == null) {
            return new ArrayList() {
            };
        }

        List<String> paths = new ArrayList<>();

        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(jsonInput);
            if (json.has("widgetpref_imageoff")) {
                paths.add(json.getString("widgetpref_imageoff"));
            }
            if (json.has("widgetpref_imagedown")) {
                paths.add(json.getString("widgetpref_imagedown"));
            }
        } catch (JSONException e) {}

        return paths;
    }

    private void initPaint() {
        // Anti-aliasing smooths the bitmap when it is scaled to the view size.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        DensityUtils.initDensity(this);
    }

    /**
     * True if either path key holds a non-empty string. The off key is checked first. For example,
     * `{"widgetpref_imageoff":"","widgetpref_imagedown":"x"}` is true through the second branch.
     * Null or unreadable JSON gives false.
     */
    public static boolean hasImagePrefs(String jsonInput) {
        if(jsonInput == null) {
            return false;
        }

        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(jsonInput);
            if (json.has("widgetpref_imageoff") && !TextUtils.isEmpty(json.getString("widgetpref_imageoff"))) {
                return true;
            } else if (json.has("widgetpref_imagedown") && !TextUtils.isEmpty(json.getString("widgetpref_imagedown"))) {
                return true;
            }

        } catch (JSONException e) {}

        return false;
    }

    /**
     * Always returns null; the bitmap arrives later through `onBitmapLoaded`. It does nothing
     * while the view has no size or the path is empty, and type codes other than 1 and 2 start
     * nothing.
     */
    private Bitmap startImageLoad(final String imagePath, final int width, final int height, final int imageType) {
        if (width <= 0 || height <= 0 || TextUtils.isEmpty(imagePath)) return null;

        // Wide views decode at half size in both directions: 1200×400 loads at 600×200, while
        // 800×300 loads at full size.
        boolean isLargeDevices = width > 800;
        try {
            int targetWidth = isLargeDevices ? width/2 : width;
            int targetHeight = isLargeDevices ? height/2 : height;

            switch(imageType) {
                case 1:
                    // Cancels any earlier load of the same slot before replacing it, so only the
                    // newest task is kept and cancelled on detach.
                    if (offImageTask != null) {
                        offImageTask.cancel(true);
                    }
                    offImageTask = new app.util.UserImageLoadTask(this, imagePath, targetWidth, targetHeight, imageType);
                    offImageTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                    break;
                case 2:
                    if (downImageTask != null) {
                        downImageTask.cancel(true);
                    }
                    downImageTask = new app.util.UserImageLoadTask(this, imagePath, targetWidth, targetHeight, imageType);
                    downImageTask.executeOnExecutor(app.util.AsyncExecutors.executor);
                    break;
            }
        } catch (Exception ex) {}

        return null;
    }

    /**
     * Recycles the previous pressed bitmap before storing the new one. It redraws only while
     * pressed, because only then is this image on screen.
     */
    private synchronized void setPressedBitmap(Bitmap bitmap) {
        if(pressedBitmap != null) {
            if(!pressedBitmap.isRecycled()) {
                pressedBitmap.recycle();
            }
            pressedBitmap = null;
        }
        pressedBitmap = bitmap;
        if(pressedBitmap != null) {
            pressedSrcRect = new Rect(0, 0, pressedBitmap.getWidth(), pressedBitmap.getHeight());
        }
        if(pressed) {
            postInvalidate();
        }
    }

    /**
     * Always redraws, using `postInvalidate` so the call also works when made off the UI thread.
     */
    private synchronized void setNormalBitmap(Bitmap bitmap) {
        if(normalBitmap != null) {
            if(!normalBitmap.isRecycled()) {
                normalBitmap.recycle();
            }
            normalBitmap = null;
        }
        normalBitmap = bitmap;
        if(normalBitmap != null) {
            normalSrcRect = new Rect(0, 0, normalBitmap.getWidth(), normalBitmap.getHeight());
        }
        postInvalidate();
    }

    @Override
    public boolean applyPreferences(String jsonInput) {
        if(jsonInput == null) {
            return false;
        }

        boolean changed = false;
        boolean normalChanged = false;
        try {
            JSONObject json = app.util.JsonUtils.parseJsonObject(jsonInput);
            // The superclass handles the shared widget keys, and its result alone is returned.
            // Image path changes do not affect the return value.
            changed = super.applyPreferences(json);

            // A missing key keeps the current path. Any different string, including an empty one,
            // replaces it.
            if(json.has("widgetpref_imageoff")) {
                String offPath = json.getString("widgetpref_imageoff");
                if(!offPath.equals(offImageUrl)) {
                    offImageUrl = offPath;
                    normalChanged = true;
                }
            }
            if(json.has("widgetpref_imagedown")) {
                String downPath = json.getString("widgetpref_imagedown");
                if(!downPath.equals(downImageUrl)) {
                    downImageUrl = downPath;
                    normalChanged = true;
                }
            }
        } catch (JSONException e) {
        }

        // Both flags reset even if only one path changed, because `reloadImages` restarts both
        // loads.
        if(normalChanged) {
            // Both slots count as not ready until their new images arrive.
            normalLoaded = false;
            pressedLoaded = false;
            reloadImages();
        }

        return changed;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels and clears both pending loads. Bitmaps already set stay in place.
        if(offImageTask != null) {
            offImageTask.cancel(true);
            offImageTask = null;
        }
        if(downImageTask != null) {
            downImageTask.cancel(true);
            downImageTask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the bitmap matching the pressed state, with no fallback to the other image.
        // It draws nothing if that bitmap or the view rectangle is missing.
        if (pressed) {
            if(pressedBitmap != null) {
                if(pressedBitmap != null) {
                    if(widgetRect != null) {
                        app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, pressedBitmap, pressedSrcRect, widgetRect, paint);
                    }
                }
            }
        } else {
            if(normalBitmap != null) {
                if(normalSrcRect != null) {
                    if(widgetRect != null) {
                        app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, normalBitmap, normalSrcRect, widgetRect, paint);
                    }
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Images are decoded at view size, so they are reloaded only when the size really differs
        // from the last recorded one.
        if(viewWidth != w || viewHeight != h) {
            viewWidth = w;
            viewHeight = h;

            widgetRect = new Rect(0, 0, w, h);
            reloadImages();
        }
    }

    /**
     * Loads both slots at the current view size. With a zero size nothing loads, and slots with
     * non-empty paths stay not ready until a later size change.
     */
    protected void reloadImages() {
        startImageLoad(offImageUrl, viewWidth, viewHeight, 1);
        startImageLoad(downImageUrl, viewWidth, viewHeight, 2);

        // Empty paths never get a callback, so they are marked loaded here.
        if(TextUtils.isEmpty(offImageUrl)) {
            normalLoaded = true;
        }
        if(TextUtils.isEmpty(downImageUrl)) {
            pressedLoaded = true;
        }
    }
}
