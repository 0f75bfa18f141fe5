/*
 * Debounces work: each post first cancels whatever this handler still has pending, so only the
 * last command runs after the delay.
 */
package app.util;

import android.os.Handler;

public class DelayedHandler {
    private Handler handler;
    private long delayMillis;

    public DelayedHandler(long delayMillis) {
        try {
            // Binds to the calling thread's Looper; if that throws, handler stays null and posting
            // and cancelling do nothing.
            this.handler = new Handler();
        } catch (Exception x) {
            this.handler = null;
        }
        this.delayMillis = delayMillis;
    }

    public void postDelayed(Runnable command) {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(command, delayMillis);
        }
    }

    public void cancel() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }
}
