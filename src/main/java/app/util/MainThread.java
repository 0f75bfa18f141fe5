/*
 * Runs a task on the Android main thread and blocks the calling thread until that task has
 * finished.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public abstract class MainThread {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must be called from a background thread: on the main thread the wait blocks the looper, so
     * the posted task never runs.
     */
    public static void runOnMainAndWait(final Runnable task) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
                latch.countDown();
            }
        });

        latch.await(); // attend que la tâche soit terminée
    }
}
