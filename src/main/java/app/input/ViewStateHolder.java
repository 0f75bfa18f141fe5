/*
 * Takes a MotionEvent and returns a boolean result for it.
 */
package app.input;

import android.view.MotionEvent;

public interface ViewStateHolder {
    boolean onTouchEvent(MotionEvent event);
}
