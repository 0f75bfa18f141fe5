package app.input;

import android.graphics.Rect;

/**
 * Both callbacks are keyed by the same int id.
 */
public interface CropCallback {
    void onCropRemoved(int id);
    void onCropChanged(int id, Rect newBounds);
}
