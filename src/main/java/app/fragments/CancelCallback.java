/*
 * Handles the cancel button of the value-label dialog; onNegative does nothing, so the list stays
 * unchanged.
 */
package app.fragments;

import app.util.DialogHelper;

class CancelCallback implements DialogHelper.NegativeCallback {
    private final ItemPickCallback pickCallback;

    CancelCallback(ItemPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public void onNegative() {
    }
}
