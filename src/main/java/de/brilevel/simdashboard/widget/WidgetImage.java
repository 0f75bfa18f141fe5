/*
 * Holds one image for a widget. Its path and scale mode come from JSON config, the file is decoded
 * on a background executor within limits set by the widget size, and draw paints it into a
 * destination rectangle chosen by the scale mode. setSize and config changes drop a bitmap that
 * can no longer be reused. load either places the kept bitmap again or starts an ImageLoadTask,
 * whose result comes back through setBitmap, which notifies a weakly held Listener. load does
 * nothing until setSize has given a positive size.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.util.Pair;
import app.util.AsyncExecutors;
import app.util.BitmapUtils;
import app.util.ImageCache;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class WidgetImage {

    private Bitmap bitmap;

    private Pair<Integer, Integer> bitmapSize;

    /**
     * Held weakly, so this object does not keep its listener alive.
     */
    private WeakReference listener;

    private ImageLoadTask loadTask = null;

    /**
     * True once load is finished: at once when there is no path, otherwise after setBitmap runs.
     */
    private boolean ready = false;

    private String imagePath = "";

    /**
     * Mode 1 covers and crops, 2 stretches, and 3 centres at natural size; any other value sets no
     * new destination rectangle.
     */
    private int scaleType = 1;

    private int width = 0;

    private int height = 0;

    private int cropX = 0;

    private int cropY = 0;

    private Paint paint;

    private Rect srcRect = new Rect();

    private Rect dstRect = new Rect();

    /**
     * Turned on when a path starts loading. The black fill needs both this and drawBackground.
     */
    private boolean showBackground = false;

    private boolean drawBackground = true;

    private String prefKey = "widgetpref_image";

    public WidgetImage(Listener listener){
        this(listener, "widgetpref_image");
    }

    public WidgetImage(Listener listener, String configKey){
        this.listener = new WeakReference(listener);
        this.prefKey = configKey;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public static List listImagePaths(String configJson){
        return listImagePathsForKey(configJson, "widgetpref_image");
    }

    public static List listImagePathsForKey(String configJson, String prefKey){
        // A null config gives an empty list, and a JSONException also leaves the list empty. A
        // present key adds exactly one path, even an empty one.
        if(configJson == null) return new ArrayList<String>() {};
        List result = new ArrayList<String>();

        try {
            JSONObject json = JsonUtils.parseJsonObject(configJson);

            if(json.has(prefKey)){
                result.add(json.getString(prefKey));
            }

        } catch (JSONException e) {
        }

        return result;
    }

    public static boolean hasImage(String configJson){
        return hasImageForKey(configJson, "widgetpref_image");
    }

    public static boolean hasImageForKey(String configJson, String prefKey){
        if(configJson == null) return false;

        try {
            JSONObject json = JsonUtils.parseJsonObject(configJson);

            // True only when the key is present and holds a non-empty string.
            if(json.has(prefKey) && !TextUtils.isEmpty(json.getString(prefKey))){
                return true;
            }

        } catch (JSONException e) {
        }

        return false;
    }

    public void recycleBitmap(){

        // The field is cleared so the recycled bitmap is never drawn or reused.
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void draw(Canvas canvas){

        // The bitmap is drawn only when both rectangles exist. load clears them, so while a load
        // is pending the black fill shows instead, if enabled.
        if(bitmap != null && srcRect != null && dstRect != null){
            ViewGraphicsUtils.drawBitmapRegion(canvas, bitmap, srcRect, dstRect, paint);
        }else if(this.showBackground && drawBackground){
            canvas.drawColor(Color.BLACK);
        }
    }

    public boolean isLoaded(){
        return ready;
    }

    public void load(Context context){
        ready = false;

        // Without a positive size nothing loads and ready stays false.
        if(this.width <= 0 || this.height <=0) return;

        if(this.imagePath != null && !TextUtils.isEmpty(this.imagePath)){
            try {
                showBackground = true;

                // Try and limit bitmap size.
                boolean downScale = this.width > 800;
                // Widths above 800 halve both limits, so a 1200x600 widget decodes at most
                // 600x300.
                int maxWidth = downScale ? this.width / 2 : this.width;
                int maxHeight = downScale ? this.height / 2 : this.height;
                // Cleared so draw skips the image until setBitmap rebuilds them.
                srcRect = null;
                dstRect = null;

                // A kept bitmap is placed again at the current size without decoding.
                if (bitmap != null) {
                    setBitmap(bitmap, bitmapSize);
                } else {

                    // A pending load is cancelled before a new one starts, so only the newest
                    // task's result is wanted.
                    if (loadTask != null) {
                        loadTask.cancel(true);
                    }

                    loadTask = new ImageLoadTask(this, context, this.imagePath, maxWidth, maxHeight);
                    loadTask.executeOnExecutor(AsyncExecutors.executor);
                }
            }catch(Exception e){

            }
        }else{
            // An empty path needs no load, so the image is ready at once.
            ready = true;
        }
    }

    public void cancelLoad(){
        if(loadTask != null){
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public void applyConfig(String configJson){
        if(configJson == null) return;

        try {
            JSONObject json = JsonUtils.parseJsonObject(configJson);

            if(json.has(this.prefKey)){
                String pathPref = json.getString(this.prefKey);
                // A changed path drops the current bitmap, so the next load decodes the new file.
                if(!pathPref.equals(imagePath)){
                    imagePath = pathPref;

                    if(bitmap != null) {
                        if(!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        bitmap = null;
                    }
                }
            }

            if(json.has("widgetpref_scaletype")){
                int scalePref = json.getInt("widgetpref_scaletype");

                // A new scale type drops the bitmap only when one exists; the mode is stored in
                // either case.
                if(this.bitmap != null && this.scaleType != scalePref){
                    if(!this.bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                    this.scaleType = scalePref;
                }else{
                    this.scaleType = scalePref;
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Runs under this object's lock. The source rectangle is the whole bitmap and the destination
     * depends on the scale type. ready is set even for a null bitmap; then no rectangles are
     * built, the listener is not called, and draw falls back to the background.
     */
    public synchronized void setBitmap(Bitmap bitmap, Pair<Integer, Integer> bitmapSize){

        try {
            this.bitmap = bitmap;
            this.bitmapSize = bitmapSize;

            if (this.bitmap != null) {

                this.srcRect = new Rect(0,0,bitmap.getWidth(), bitmap.getHeight());

                if(scaleType == 1){
                    // Scale to cover the widget and crop the centered overflow
                    Pair<Integer, Integer> newSize = BitmapUtils.fitWithinBounds(bitmap.getWidth(), bitmap.getHeight(), width, height);
                    // The overflow is split evenly: a 400x200 result in a 300x200 widget gives
                    // adjustAmount 50 and a rectangle from -50 to 350.
                    if(newSize.first > width){
                        int adjustAmount = Math.max(0, (newSize.first - width) / 2);
                        dstRect = new Rect(-adjustAmount,0,newSize.first + -adjustAmount, newSize.second);
                    }else{
                        int adjustAmount = Math.max(0, (newSize.second - height) / 2);
                        dstRect = new Rect(0,-adjustAmount,newSize.first, newSize.second + -adjustAmount);
                    }
                }else if(scaleType == 2){
                    // Stretch to the widget size
                    dstRect = new Rect(0,0,width, height);
                }else if(scaleType == 3){
                    // Center without scaling
                    int newWidth;
                    int newHeight;
                    // The bounds reported by the loader take priority over the decoded size, so a
                    // downscaled decode still draws at those dimensions. For example, 100x50 in a
                    // 300x200 widget starts at 100,75.
                    if(bitmapSize != null && bitmapSize.first > 0 && bitmapSize.second > 0){
                        newWidth = bitmapSize.first;
                        newHeight = bitmapSize.second;
                    }else{
                        newWidth = bitmap.getWidth();
                        newHeight = bitmap.getHeight();
                    }
                    int center_x = (width - newWidth) / 2;
                    int center_y = (height - newHeight) / 2;

                    dstRect = new Rect(center_x,center_y, center_x + newWidth, center_y + newHeight);
                }

                Listener l = (Listener) this.listener.get();
                if(l!= null) {
                    l.onBitmapReady();
                }
            }
            ready = true;
        }catch(Exception e2){

        }
    }

    public void setShowBackground(boolean on){
        // Only switches the black fill; drawing the bitmap is unaffected.
        this.drawBackground = on;
    }

    public void setSize(int newWidth, int newHeight){
        if(this.width != newWidth || this.height != newHeight) {
            // Growing in either dimension drops the bitmap so a larger one gets decoded. Shrinking
            // keeps it, and load re-places it at the new size.
            if (newWidth > this.width || newHeight > this.height) {
                if (bitmap != null) {
                    if(!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                }
            }
            this.width = newWidth;
            this.height = newHeight;
        }
    }

    public static interface Listener {
        public void onBitmapReady();
    }

    /**
     * Holds its owner and context weakly, so a pending load keeps neither alive; loadBitmap
     * returns null if either is gone.
     */
    static class ImageLoadTask extends AsyncTask<Void, Void, BitmapSizePair> {

        private WeakReference ownerRef;

        private WeakReference contextRef;

        private String path;

        private int targetWidth;

        private int targetHeight;

        ImageLoadTask(WidgetImage owner, Context context, String path, int maxWidth, int maxHeight){
            this.ownerRef = new WeakReference(owner);
            this.contextRef = new WeakReference(context);
            this.path = path;
            this.targetWidth = maxWidth;
            this.targetHeight = maxHeight;
        }

        protected BitmapSizePair loadBitmap(Void... voids){

            WidgetImage owner = (WidgetImage) ownerRef.get();

            if(owner == null) return null;

            Context context = (Context) contextRef.get();
            if(context == null) return null;

            // One cache object reads the stored image's bounds, and a second, limited to the
            // target size, decodes the bitmap from the same directory.
            ImageCache sizeLoader = new ImageCache(context);
            Pair bounds = sizeLoader.setFileName(this.path).setDirectoryName("user_images").getCachedBounds();

            Bitmap bitmap = new ImageCache(context)
                    .setMaxSize(this.targetWidth, this.targetHeight)
                    .setFileName(this.path)
                    .setDirectoryName("user_images")
                    .getCachedBitmap();

            return new BitmapSizePair(bitmap, bounds);
        }

        /**
         * Called from onPostExecute on the UI thread, which AsyncTask skips for a cancelled task.
         * Nothing is delivered if the owner has been collected.
         */
        public void deliverResult(BitmapSizePair result){
            WidgetImage owner = (WidgetImage) ownerRef.get();

            if(owner == null) return;

            owner.setBitmap(result.getBitmap(), result.getSize());
        }

        @Override
        protected BitmapSizePair doInBackground(Void... voids) {
            return loadBitmap(voids);
        }

        @Override
        public void onPostExecute(BitmapSizePair bitmapLoadResult) {
            deliverResult(bitmapLoadResult);
        }
    }
}
