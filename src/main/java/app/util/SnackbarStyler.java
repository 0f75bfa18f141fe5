/*
 * Gives snackbars a margin, a drawable background and an elevation, and queues the
 * unsupported-widgets message through SnackbarQueue.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import de.brilevel.simdashboard.R;

public abstract class SnackbarStyler {
    private static void applyMargins(Snackbar snackbar) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
        // setMargins takes pixels, so this margin is not scaled by screen density.
        params.setMargins(12, 12, 12, 12);
        snackbar.getView().setLayoutParams(params);
    }

    public static void style(Context context, Snackbar snackbar) {
        applyMargins(snackbar);
        applyBackground(context, snackbar);
        // Elevation is also given in pixels.
        ViewCompat.setElevation(snackbar.getView(), 6.0F);
    }

    private static void applyBackground(Context context, Snackbar snackbar) {
        snackbar.getView().setBackground(ContextCompat.getDrawable(context, R.drawable.bg_snackbar));
    }

    /**
     * Queued at the front under a fixed name, so it is triggered at once even while the queue is
     * disabled, and repeated calls are dropped while it is still queued.
     */
    public static void showUnsupportedWidgets(Context context, View rootView) {
        if (context == null || rootView == null) {
            return;
        }

        try {
            // Snackbar.make throws IllegalArgumentException when it finds no suitable parent view;
            // that failure and a NullPointerException just skip the message.
            Snackbar snackbar = Snackbar.make(rootView, R.string.message_unsupported_widgets, Snackbar.LENGTH_LONG);

            if (snackbar != null) {
                style(context, snackbar);
                SnackbarQueue.getInstance().enqueue("UnsupportedWidgetsSnackbar", snackbar, true);
            }
        } catch (NullPointerException | IllegalArgumentException ignored) {
        }
    }
}
