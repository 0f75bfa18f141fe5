/*
 * Handles the cancel button of the lap name dialog; onNegative does nothing, so cancelling leaves
 * the lap list unchanged.
 */
package app.fragments;

import app.util.DialogHelper;

class LapCancelListener implements DialogHelper.NegativeCallback {
    final LapTypeChooser chooser;

    LapCancelListener(LapTypeChooser lapTypeChooser) {
        chooser = lapTypeChooser;
    }

    @Override
    public void onNegative() {
    }
}
