package touch;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Turns touches on the race map into a view matrix: one finger pans, two fingers zoom and rotate
 * around their midpoint. getRotation is the angle added by gestures since the last reset, and
 * isIdle is true while no finger is down.
 */
public class RotationHelper {
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private float rotation = 0f;
    private boolean idle = true;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private int lastPointers;

    public RotationHelper(Context context) {
    }

    /**
     * Continues the gesture from the given matrix and zoom, so changes the view made between
     * events are kept.
     */
    public void handleTouch(Matrix current, float zoomLevel, MotionEvent event) {
        matrix.set(current);
        scale = zoomLevel;
        int action = event.getActionMasked();
        int pointers = event.getPointerCount();
        idle = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        float x = pointers > 1 ? (event.getX(0) + event.getX(1)) / 2f : event.getX();
        float y = pointers > 1 ? (event.getY(0) + event.getY(1)) / 2f : event.getY();
        float distance = pointers > 1 ? (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) : 0f;
        float angle = pointers > 1 ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) : 0f;
        if (action == MotionEvent.ACTION_MOVE && pointers == lastPointers) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (pointers > 1 && lastDistance > 0f) {
                float factor = distance / lastDistance;
                matrix.postScale(factor, factor, x, y);
                scale *= factor;
                matrix.postRotate(angle - lastAngle, x, y);
                rotation += angle - lastAngle;
            }
        }
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        // A finger going down or up starts the next move afresh, so the midpoint does not jump.
        lastPointers = action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN ? pointers : -1;
    }

    public Matrix getMatrix() {
        return new Matrix(matrix);
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isIdle() {
        return idle;
    }

    public void reset() {
        matrix.reset();
        scale = 1f;
        rotation = 0f;
        idle = true;
        lastPointers = 0;
    }
}
