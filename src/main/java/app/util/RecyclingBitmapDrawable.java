/*
 * A bitmap drawable that counts how many views and caches hold it and recycles its bitmap once
 * both counts drop to zero. setInUseByView and setInCache change the counts under the object's
 * lock and then check whether recycling is due. It also carries the scale and sample size given at
 * construction, which the rest of the class never uses.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

public class RecyclingBitmapDrawable extends BitmapDrawable {

    static final String TAG = "P0";

    private int mCacheRefCount = 0;

    private int mViewRefCount = 0;
    private int mSampleSize;
    private float mScale;
    private boolean mDisplayed;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap, float scale, int sampleSize) {
        super(res, bitmap);
        mScale = scale;
        mSampleSize = sampleSize;
    }

    /**
     * Recycles only after the drawable has been placed in a cache at least once, so one never
     * cached keeps its bitmap even at zero counts. After recycle, the bitmap must not be drawn
     * again.
     */
    private synchronized void recycleIfUnused() {
        if (mViewRefCount <= 0 && mCacheRefCount <= 0 && mDisplayed && hasValidBitmap()) {
            // No one is using this.  Clean up.
            Log.d(TAG, "No longer being used or cached so recycling. " + this.toString());
            getBitmap().recycle();
        }
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    public int getSampleSize() {
        return mSampleSize;
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Calls must come in pairs, each true later matched by a false, or the count never returns to
     * zero and the bitmap is never recycled.
     */
    public void setInUseByView(boolean isInUse) {
        synchronized (this) {
            if (isInUse) {
                mViewRefCount++;
            } else {
                mViewRefCount--;
            }
        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    public void setInCache(boolean isInCache) {
        synchronized (this) {
            if (isInCache) {
                mCacheRefCount++;
                // Records that a cache has held it, which recycleIfUnused requires before
                // recycling.
                mDisplayed = true;
            } else {
                mCacheRefCount--;
            }
        }
        recycleIfUnused();
    }
}
