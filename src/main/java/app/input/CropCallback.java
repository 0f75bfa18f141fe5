package app.input;

import android.graphics.Rect;

/**
 * Both callbacks are keyed by the same int id.
 */
public interface CropCallback {
    /** The crop was canceled; the stored crop stays as it was. */
    default void onCropCanceled(int id) {
    }
    void onCropChanged(int id, Rect newBounds);
}
