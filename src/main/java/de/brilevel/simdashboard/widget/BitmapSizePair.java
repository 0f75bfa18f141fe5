/*
 * Couples a Bitmap with an Integer pair named size; the constructor sets both and the two getters
 * return them unchanged.
 */
package de.brilevel.simdashboard.widget;

import android.graphics.Bitmap;

import androidx.core.util.Pair;

public class BitmapSizePair {

    Bitmap bitmap;
    Pair<Integer, Integer> size;

    public BitmapSizePair(final Bitmap bitmap, final Pair<Integer, Integer> size) {
        this.bitmap = bitmap;
        this.size = size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Pair<Integer, Integer> getSize() {
        return size;
    }
}
