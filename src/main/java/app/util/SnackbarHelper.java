/*
 * Shows and dismisses one long-duration snackbar, registered with the shared SnackbarQueue under a
 * fixed tag. show does nothing when the queue's entry for that tag reports it is shown, and
 * dismiss finds the entry by the same tag.
 */
package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public interface ActionListener {
        void onAction();
    }

    public void dismiss() {
        TrackedSnackbar holder = SnackbarQueue.getInstance().findEntry("PCPairingSnackBar");
        if (holder != null) {
            holder.dismiss();
        }
    }

    public void show(View view, String message, String actionTitle, ActionListener listener) {
        if (view == null) {
            return;
        }

        TrackedSnackbar holder = SnackbarQueue.getInstance().findEntry("PCPairingSnackBar");
        if (holder != null && holder.isShown()) {
            return;
        }

        try {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            SnackbarStyler.style(view.getContext(), snackbar);

            // The action runs the listener, if there is one, and then dismisses the snackbar. A
            // NullPointerException or IllegalArgumentException while building or showing it is
            // swallowed, so no snackbar appears.
            snackbar.setAction(actionTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction();
                    }
                    snackbar.dismiss();
                }
            });

            SnackbarQueue.getInstance().show("PCPairingSnackBar", snackbar);
        }
        catch (NullPointerException | IllegalArgumentException e) {
        }
    }
}
