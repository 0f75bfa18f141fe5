package listeners;

import android.view.MotionEvent;

/** A view that may take a touch before the activity dispatches it; returns true when taken. */
public interface TouchInterceptor {
    boolean interceptTouch(MotionEvent event);
}
