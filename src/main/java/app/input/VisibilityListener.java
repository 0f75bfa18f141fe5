/*
 * Receives a RecyclingBitmapDrawable to set as its image bitmap.
 */
package app.input;

import app.util.RecyclingBitmapDrawable;

public interface VisibilityListener {
    void setImageBitmap(RecyclingBitmapDrawable drawable);
}
