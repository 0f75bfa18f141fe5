/*
 * Builds an android Path from coordinates given in a reference size, scaling each x by target
 * width over reference width and each y by target height over reference height before adding the
 * point. Callers issue moveTo, lineTo, curve and circle calls in reference units, then take the
 * result from getPath.
 */
package app.util;

import android.graphics.Path;

public class ScaledPathBuilder {

    private Path mPath;
    private int mRefWidth, mRefHeight, mTargetWidth, mTargetHeight;

    public ScaledPathBuilder(int refWidth, int refHeight, int targetWidth, int targetHeight) {

        mPath = new Path();

        // Clamped to at least 1, so scaling never divides by zero and sizes of 0 or below act as
        // 1.
        mRefWidth = Math.max(1, refWidth);
        mRefHeight = Math.max(1, refHeight);

        mTargetWidth = Math.max(1, targetWidth);
        mTargetHeight = Math.max(1, targetHeight);
    }

    public void addCircle(float x, float y, float r) {

        float scaledX = scaleX(x);
        float scaledY = scaleY(y);

        float rx = scaleX(r);
        float ry = scaleY(r);

        // The radius is scaled on both axes and the larger result is used, so the circle stays
        // round under uneven scaling. For example, reference 100×100 to target 200×100 turns r 10
        // into 20.
        mPath.addCircle(scaledX, scaledY, Math.max(rx, ry), Path.Direction.CCW);
    }

    public void closePath() {
        mPath.close();
    }

    public float scaleX(float x) {
        // Divides before multiplying in float. For example, x 50 with reference width 100 and
        // target width 300 gives 150.
        return x / mRefWidth * mTargetWidth;
    }

    public float scaleY(float y) {
        return y / mRefHeight * mTargetHeight;
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
        mPath.cubicTo(scaleX(x1), scaleY(y1), scaleX(x2), scaleY(y2), scaleX(x), scaleY(y));
    }

    /**
     * Returns the builder's own Path, so any later builder calls keep extending the same object.
     */
    public Path getPath() {
        return mPath;
    }

    public void lineTo(float x, float y) {
        mPath.lineTo(scaleX(x), scaleY(y));
    }

    public void moveTo(float x, float y) {
        mPath.moveTo(scaleX(x), scaleY(y));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        mPath.quadTo(scaleX(x1), scaleY(y1), scaleX(x2), scaleY(y2));
    }

}
