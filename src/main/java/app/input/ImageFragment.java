/*
 * Receives bitmaps by index when they are loaded and when they are ready, and exposes a Context.
 */
package app.input;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageFragment {
    void onBitmapLoaded(int index, Bitmap bitmap);
    void onBitmapReady(int index, Bitmap bitmap);

    Context getContext();
}
