/*
 * Draws one of two preloaded bitmaps stretched over the whole view, choosing the second while the
 * inherited pressed flag is set. Each real size change records the new size, rebuilds the
 * destination rectangle and asks BitmapLoadTask for both images at that size. Loaded drawables
 * come back through setImageBitmap, which fills the matching slot, updates its cache flag, marks
 * that slot ready and asks a RefreshListener activity to refresh. isDataReady is true once both
 * slots have loaded or have no image, and detaching passes null to release both cached drawables.
 */
package de.brilevel.simdashboard.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.input.DataReceiver;
import app.input.RefreshListener;
import app.input.VisibilityListener;
import app.util.DensityUtils;
import app.util.BitmapLoadTask;
import app.util.ViewGraphicsUtils;
import app.util.RecyclingBitmapDrawable;

/**
 * Widget which draws one of two bitmaps, depending on its pressed state
 */
public class BaseWidget extends KeySenderWidget implements VisibilityListener, DataReceiver {
    protected Paint paint;
    private Rect firstRect;
    private RecyclingBitmapDrawable firstDrawable;
    private Rect secondRect;
    private RecyclingBitmapDrawable secondDrawable;
    /**
     * Last size seen by onSizeChanged; starting at 0 makes the first real size differ and so
     * trigger a load.
     */
    protected int width = 0;
    protected int height = 0;
    protected Rect destRect;
    /**
     * Drawable resource ids; 0 means the slot has no image and loadBitmaps marks it ready without
     * loading.
     */
    private int firstId;
    private int secondId;
    /**
     * Cleared when a load starts and set when the matching drawable arrives; isDataReady needs
     * both.
     */
    private boolean firstReady = false;
    private boolean secondReady = false;

    public BaseWidget(Context context, int widgetId, boolean largeWidget, int firstDrawableId, int secondDrawableId) {
        super(context, widgetId, largeWidget);
        firstId = firstDrawableId;
        secondId = secondDrawableId;

        initView();
    }

    public BaseWidget(Context context, int widgetId, boolean largeWidget, int firstDrawableId, int secondDrawableId, float fixedWidthPercent, float fixedHeightPercent) {
        super(context, widgetId, largeWidget, fixedWidthPercent, fixedHeightPercent);
        firstId = firstDrawableId;
        secondId = secondDrawableId;

        initView();
    }

    private void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        DensityUtils.initDensity(this);
    }

    /**
     * Only RecyclingBitmapDrawable has a cache flag; for null or any other drawable the instanceof
     * test fails and nothing happens.
     */
    static protected void setActive(Drawable drawable, boolean active) {
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setInCache(active);
        }
    }

    @Override
    public boolean isDataReady() {
        return firstReady && secondReady;
    }

    @Override
    public void onDetachedFromWindow() {
        // Release the cached images
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }


    /**
     * Draws nothing while the chosen drawable, its bitmap, its source rectangle or destRect is
     * missing, for example before the first size change or while a load is pending.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //normal state
        if (!pressed) {
            if (firstDrawable != null) {
                Bitmap bitmap = firstDrawable.getBitmap();
                // The source rectangle is the whole bitmap and destRect the whole view, so the
                // image is scaled to fill the view.
                if (bitmap != null && firstRect != null && destRect != null)
                    ViewGraphicsUtils.drawBitmapRegion(canvas, bitmap, firstRect, destRect, paint);
            }
        }
        //pressed state
        else {
            if (secondDrawable != null) {
                Bitmap bitmap = secondDrawable.getBitmap();
                if (bitmap != null && secondRect != null && destRect != null)
                    ViewGraphicsUtils.drawBitmapRegion(canvas, bitmap, secondRect, destRect, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Repeated callbacks with an unchanged size, such as 200x100 again, neither rebuild
        // destRect nor reload.
        if (width != w || height != h) {
            width = w;
            height = h;
            destRect = new Rect(0, 0, w, h);
            loadBitmaps();
        }
    }

    @Override
    public void setImageBitmap(RecyclingBitmapDrawable bitmap) {
        if (bitmap != null) {
            // The slot is chosen by comparing the drawable's getSampleSize value with the two ids;
            // if neither matches, nothing is stored but the view is still invalidated and a
            // refresh requested.
            if (bitmap.getSampleSize() == firstId) {
                RecyclingBitmapDrawable oldBitmap = firstDrawable;
                firstDrawable = bitmap;
                // Reset first so a drawable without a bitmap leaves no stale rectangle from the
                // previous image and onDraw skips it.
                firstRect = null;
                Bitmap b = bitmap.getBitmap();
                if (b != null)
                    firstRect = new Rect(0, 0, b.getWidth(), b.getHeight());

                // The new drawable is marked in use and the one it replaces is released from the
                // cache.
                setActive(firstDrawable, true);
                setActive(oldBitmap, false);

                firstReady = true;
            } else if (bitmap.getSampleSize() == secondId) {
                RecyclingBitmapDrawable oldBitmap = secondDrawable;
                secondDrawable = bitmap;
                secondRect = null;
                Bitmap b = bitmap.getBitmap();
                if (b != null)
                    secondRect = new Rect(0, 0, b.getWidth(), b.getHeight());

                setActive(secondDrawable, true);
                setActive(oldBitmap, false);

                secondReady = true;
            }
        } else {
            //set both inactive
            setActive(firstDrawable, false);
            setActive(secondDrawable, false);
        }
        invalidate();

        // A refresh is only requested when the hosting activity implements RefreshListener.
        Activity activity = ViewGraphicsUtils.findActivity(this);
        if (activity instanceof RefreshListener) {
            ((RefreshListener) activity).requestRefresh(this);
        }
    }

    protected void loadBitmaps() {
        // Each request passes this view as receiver together with the current size; results arrive
        // later in setImageBitmap.
        if(firstId != 0) {
            firstReady = false;
            BitmapLoadTask.loadInto(getContext(), firstId, 1, this, width, height);
        }
        else
            firstReady = true;

        if(secondId != 0) {
            secondReady = false;
            BitmapLoadTask.loadInto(getContext(), secondId, 1, this, width, height);
        }
        else
            secondReady = true;
    }
}
