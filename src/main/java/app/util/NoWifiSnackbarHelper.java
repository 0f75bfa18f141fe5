/*
 * Shows a single no-Wi-Fi snackbar through SnackbarQueue under one fixed key, and the same key is
 * used to find and hide it. Two flags gate showing. suppressed is set by callers, and setting it
 * hides any visible bar. dismissed is set once the user swipes the bar away, taps its action, or
 * the bar times out, and it stays set until setDismissed clears it.
 */
package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class NoWifiSnackbarHelper {

    private boolean suppressed;
    private boolean dismissed;

    public NoWifiSnackbarHelper() {
        this.suppressed = false;
        this.dismissed = false;
    }

    public void hideNoWifiSnackbar() {
        TrackedSnackbar h = SnackbarQueue.getInstance().findEntry("NoWifiSnackBar");
        if (h != null) {
            h.dismiss();
        }
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        if (suppressed) {
            hideNoWifiSnackbar();
        }
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void showNoWifiSnackbar(View parent, String title, String action, boolean longDuration) {
        if (parent == null || dismissed || suppressed) {
            return;
        }

        TrackedSnackbar holder = SnackbarQueue.getInstance().findEntry("NoWifiSnackBar");
        // A bar already on screen under this key is not shown a second time.
        if (holder != null && holder.isShown()) {
            return;
        }

        // longDuration gives LENGTH_LONG; otherwise the bar stays until it is dismissed.
        final int duration = longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE;

        try {
            // Create the Snackbar
            final Snackbar snackbar = Snackbar.make(parent, title, duration);
            SnackbarStyler.style(parent.getContext(), snackbar);
            snackbar.setAction(action, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                }
            });
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    // A programmatic dismiss, such as the one in hideNoWifiSnackbar, reports
                    // DISMISS_EVENT_MANUAL, so it does not block later shows.
                    if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE || event == Snackbar.Callback.DISMISS_EVENT_ACTION || event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                        dismissed = true;
                    }
                }
            });
            SnackbarQueue.getInstance().show("NoWifiSnackBar", snackbar);
        } catch (IllegalArgumentException | NullPointerException ignored) {
        }
    }

}
