/*
 * Turns a PersistResult into user feedback through dialogs and snackbars, and tells the caller
 * whether to switch page. An invalid result shows one error dialog and returns false. A valid
 * result shows at most one of the rate dialog, the unsupported-widgets snackbar or the
 * not-licensed dialog, then any independent warnings, and returns true. A null context or result
 * shows nothing and returns false.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.PersistResult;

public abstract class FeedbackHelper {
    public static boolean showResult(Context context, PersistResult result, View parentView, final View.OnClickListener scalingOptionsButtonOnClickListener) {
        boolean switchPage = false;
        if (result != null && context != null) {
            if (!result.isValid()) {
                if (result.isAbortedBecauseNotLicensed()) {
                    DialogHelper.showOkDialog(context, R.string.dialog_error, R.string.dialog_error_not_licensed, null);
                } else {
                    DialogHelper.showOkDialog(context, R.string.dialog_attention, R.string.error_invalid_screen_options, null);
                }
                return false;
            }
            // Only the first matching case is shown: with 2 unknown and 3 unsupported widgets,
            // only the rate dialog appears.
            if (result.getUnknownWidgets() > 0) {
                DialogHelper.showRateAppDialog(context);
            } else if (result.getUnsupportedWidgets() > 0) {
                SnackbarStyler.showUnsupportedWidgets(context, parentView);
            } else if (result.isAbortedBecauseNotLicensed()) {
                DialogHelper.showOkDialog(context, R.string.dialog_error, R.string.dialog_error_not_licensed, null);
            }
            if (result.isCommunityDesignWithButtonBoxWidgets()) {
                DialogHelper.showOkDialog(context, R.string.dialog_error, R.string.warning_community_layout_with_button_boxes, null);
            }
            if (result.isAspectRatioDifferent()) {
                try {
                    // The indefinite snackbar is queued under the key "ScalingSnackbar". Its
                    // action checks the listener for null at click time, so a null listener is
                    // accepted.
                    Snackbar snackBar = Snackbar.make(parentView, R.string.snackbar_no_export_design_different_ratio, Snackbar.LENGTH_INDEFINITE);
                    if (snackBar != null) {
                        SnackbarStyler.style(context, snackBar);

                        snackBar.setAction(R.string.snackbar_button_scaling_options, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(scalingOptionsButtonOnClickListener != null)
                                    scalingOptionsButtonOnClickListener.onClick(view);
                            }
                        });
                        SnackbarQueue.getInstance().enqueue("ScalingSnackbar", snackBar, true);
                    }
                } catch (NullPointerException | IllegalArgumentException e) {
                    // the snackbar could not be shown
                }
            }
            // Reached for every valid result, whichever warnings were shown.
            switchPage = true;
        }
        return switchPage;
    }
}
