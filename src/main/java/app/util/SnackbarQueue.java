/*
 * Singleton that presents named snackbars one at a time in arrival order, with each name queued at
 * most once. The head of the list is the current snackbar. When a tracked snackbar is dismissed,
 * the shared callback removes its entry and triggers the new head. The list is accessed under
 * lock, and setEnabled suspends triggering while disabled.
 */
package app.util;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SnackbarQueue {
    protected List queue = new ArrayList();
    /**
     * Added to every enqueued snackbar, so each dismissal, whatever its cause, advances the queue.
     */
    protected Snackbar.Callback callback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            synchronized (lock) {
                int idx = -1;

                // A null snackbar removes nothing but still re-triggers the current head.
                if (snackbar != null) {
                    for (int i = 0; i < queue.size(); i++) {
                        TrackedSnackbar sh = (TrackedSnackbar) queue.get(i);

                        if (snackbar.equals(sh.getSnackbar())) {
                            idx = i;
                            break;
                        }
                    }

                    if (idx >= 0) {
                        queue.remove(idx);
                    }
                }

                if (queue.size() > 0) {
                    TrackedSnackbar holder = (TrackedSnackbar) queue.get(0);

                    showIfAllowed(holder, false);
                }
            }
        }
    };
    private final Object lock = new Object();
    private boolean enabled = true;

    /**
     * Calls removeNow on the holder only while the queue is enabled, unless overrideState forces
     * the call.
     */
    private void showIfAllowed(TrackedSnackbar holder, boolean overrideState) {
        if (holder != null) {
            if (enabled || overrideState) {
                holder.removeNow();
            }
        }
    }

    private SnackbarQueue() {

    }

    public void show(String name, Snackbar snackbar) {
        enqueue(name, snackbar, false);
    }

    public void enqueue(String name, Snackbar snackbar, boolean atFront) {
        if (TextUtils.isEmpty(name) || snackbar == null) {
            return;
        }

        // A name that is already queued is ignored, so the same message is never queued twice.
        if (findEntry(name) != null) {
            return;
        }

        snackbar.addCallback(callback);

        synchronized (lock) {
            // Computed before adding: the first entry in an empty queue is triggered at once, and
            // later entries wait for the dismissal callback.
            boolean show = queue.size() == 0;
            TrackedSnackbar holder = new TrackedSnackbar(name, snackbar);

            if (atFront) {
                queue.add(0, holder);
            } else {
                queue.add(holder);
            }

            // An entry added at the front is triggered immediately with the override, even while
            // the queue is disabled.
            if (show || atFront) {
                showIfAllowed(holder, atFront);
            }
        }
    }

    public TrackedSnackbar findEntry(String name) {
        synchronized (lock) {
            for (Object item : queue) {
                TrackedSnackbar holder = (TrackedSnackbar) item;

                if (holder != null && holder.getText().equals(name)) {
                    return holder;
                }
            }
        }

        return null;
    }

    /**
     * Only asks matching snackbars to dismiss; their entries leave the list later, in the
     * dismissal callback.
     */
    public void dismiss(String name) {
        synchronized (lock) {
            for (Object item : queue) {
                TrackedSnackbar holder = (TrackedSnackbar) item;

                if (holder != null && holder.getText().equals(name)) {
                    holder.dismiss();
                }
            }
        }
    }

    public void setEnabled(boolean value) {
        if (enabled != value) {
            enabled = value;

            synchronized (lock) {
                // Re-enabling triggers the head only if it is not already shown. Disabling
                // dismisses the head, and because enabled is already false, the callback then does
                // not trigger the next entry.
                if (enabled && queue.size() > 0) {
                    TrackedSnackbar holder = (TrackedSnackbar) queue.get(0);

                    if (holder != null && !holder.isShown()) {
                        holder.removeNow();
                    }
                } else if (!enabled && queue.size() > 0) {
                    TrackedSnackbar holder = (TrackedSnackbar) queue.get(0);

                    if (holder != null) {
                        holder.dismiss();
                    }
                }
            }
        }
    }

    public static SnackbarQueue getInstance() {
        return SnackbarQueue.SingletonHolder.INSTANCE;
    }

    private static abstract class SingletonHolder {
        private static final SnackbarQueue INSTANCE = new SnackbarQueue();
    }
}
