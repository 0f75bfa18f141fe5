package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * {@code SafeProgressDialog} extends {@code ProgressDialog} so that showing it swallows a
 * {@code WindowManager.BadTokenException}, and dismiss and progress calls are ignored
 * while it has not been shown successfully.
 *
 * @see ProgressDialog
 *
 */

public class SafeProgressDialog extends ProgressDialog {
    /**
     * Set only after super.show() returns without throwing. It gates dismiss and setProgress.
     */
    private boolean isShown = false;

    public SafeProgressDialog(Context context) {
        super(context);
    }

    /**
     * Try to show Dialog. 
     * @return	True if show method was called, false if BadToken Exception was thrown
     */
    public boolean showSafely() {
        // Reset first, so a failed repeat show also turns dismiss and setProgress into no-ops,
        // even after an earlier successful show.
        isShown = false;
        try {
            super.show();
            isShown = true;
            return true;
        } catch(WindowManager.BadTokenException e) {
            return false;
        }
    }

    /** 
     * Does nothing unless the dialog was shown successfully.
     */
    @Override
    public void dismiss() {
        if(!isShown)
            return;
        super.dismiss();
    }
    
    /** 
     * Does nothing unless the dialog was shown successfully.
     * @see ProgressDialog#setProgress(int)
     */
    @Override
    public void setProgress(int value) {
        if(!isShown)
            return;
        super.setProgress(value);
    }

    /** 
     * Shows the dialog, ignoring a {@code WindowManager.BadTokenException}.
     */
    @Override
    public void show() {
        // Same sequence as showSafely, without reporting the outcome.
        isShown = false;
        try {
            super.show();
            isShown = true;
        } catch(WindowManager.BadTokenException e) {
            return;
        }
    }
}
