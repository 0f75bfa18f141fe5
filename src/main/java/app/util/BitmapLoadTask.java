package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import app.input.VisibilityListener;
import de.brilevel.simdashboard.App;

import java.lang.ref.WeakReference;

/**
 * Generic AsyncTask for loading bitmaps. It uses {@link RecyclingBitmapDrawable} instances
 * in memory cache
 */
@SuppressWarnings("ALL")
public class BitmapLoadTask extends AsyncTask<Integer, Integer, RecyclingBitmapDrawable> {

    /**
     * Weak references keep a pending task from holding the view or context alive. If either is
     * collected, decoding returns null or delivery is skipped.
     */
    private final WeakReference viewRef;
    private final WeakReference contextRef;
    private final int scaleLevel;
    public int resourceId = 0;

    /**
     * Constructor
     * @param context The context
     * @param view the view where we load the image into
     * @param scaleLevel a division factor to compress the bitmap in memory
     */
    public BitmapLoadTask(Context context, VisibilityListener view, int scaleLevel) {
        super();

        contextRef = new WeakReference<>(context);
        viewRef = new WeakReference<>(view);
        this.scaleLevel = scaleLevel;
    }

    /**
     * Raises a scale level of 1 to 2 when {@link App#isReady()} is true.
     *
     * @param scaleLevel The scale level
     *
     * @return the post-optimized (if needed) scale level
     */
    private static int adjustScale(int scaleLevel){
        // Example: scale 1 becomes 2 once the app is ready, and any other value passes through
        // unchanged.
        return (scaleLevel == 1 && App.isReady()) ? 2 : scaleLevel;
    }

    /**
     * Handy utility method to create loader and load the bitmap
     * @param resId the resource id
     * @param scaleLevel the downscale level
     * @param target the view to set the image into
     * @param targetViewWidth the layed-out width of the view
     * @param targetViewHeight the layed-out height of the view
     */
    @MainThread
    public static void loadInto(Context context,int resId, int scaleLevel, VisibilityListener target, int targetViewWidth, int targetViewHeight){
        if(target == null){
            return;
        }

        RecyclingBitmapDrawable result = EntryCache.getInstance().get(resId);
        if(result != null){
            Bitmap bm = result.getBitmap();

            // Reload when the bitmap is missing, or when the cached scale is below 1/adjustScale
            // and the bitmap is smaller than the view in either dimension. Example: with adjusted
            // scale 2 the threshold is 0.5, so a cached 0.25 bitmap of 200x100 in a 400x100 view
            // reloads.
            if(bm == null || (result.getScale() < (1f/adjustScale(scaleLevel))) && (bm.getWidth() < targetViewWidth || bm.getHeight() < targetViewHeight)){
                new BitmapLoadTask(context, target, scaleLevel).executeOnExecutor(AsyncExecutors.executor, resId, targetViewWidth, targetViewHeight);
            }else{
                target.setImageBitmap(result);
            }
        }else {
            new BitmapLoadTask(context, target, scaleLevel).executeOnExecutor(AsyncExecutors.executor, resId, targetViewWidth, targetViewHeight);
        }
    }

    @Override
    protected RecyclingBitmapDrawable doInBackground(Integer... params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(RecyclingBitmapDrawable result) {
        deliverBitmap(result);
    }

    @WorkerThread
    protected RecyclingBitmapDrawable decodeBitmap(Integer[] params){
        // loadInto always passes resId, width and height in that order. Any other count returns
        // null before resourceId is set.
        if(params.length != 3){
            return null;
        }

        // resourceId is read again in deliverBitmap as the cache key.
        resourceId = params[0];
        int targetWidth = params[1];
        int targetHeight = params[2];

        final Context context = (Context)contextRef.get();
        if(context != null){
            Pair bSize = BitmapUtils.getResourceSize(context.getResources(), resourceId);

            int computedScaleLevel = adjustScale(scaleLevel);

            Bitmap bitmap = BitmapUtils.decodeSampledResource(context.getResources(), resourceId, targetWidth, targetHeight, false, computedScaleLevel, false);

            // The stored scale is the decoded width divided by the original width, clamped to
            // [0.1, 1]. Example: 500 of 2000 gives 0.25, and 100 of 2000 gives 0.1. An original
            // width of 0 gives 1.
            if(bitmap != null){
                //Ratio of the decoded width to the original width, clamped to [0.1, 1]
                float scaleLevel = ((Integer) bSize.first).intValue() > 0 ? Math.max(0.1f,Math.min(1f, (float) bitmap.getWidth() / ((Integer) bSize.first).intValue())) : 1;

                return new RecyclingBitmapDrawable(context.getResources(), bitmap, scaleLevel, resourceId);
            }else{
                return null;
            }
        }

        return null;
    }

    @UiThread
    protected void deliverBitmap(RecyclingBitmapDrawable output){
        // A cancelled task neither caches nor shows its result.
        if(isCancelled()){
            output = null;
        } else {
            // Cached before delivery, so a later loadInto for the same resource can reuse it
            // instead of decoding again.
            EntryCache.getInstance().put(resourceId, output);
        }

        if(viewRef != null && output != null){
            VisibilityListener view = (VisibilityListener) viewRef.get();
            if(view != null){
                view.setImageBitmap(output);
            }
        }
    }
}
