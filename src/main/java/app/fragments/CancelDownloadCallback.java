/*
 * Negative button of the folder-missing dialog: reloads the owner's game list so the rows match
 * the files now on disk.
 */
package app.fragments;

import app.util.DialogHelper;

class CancelDownloadCallback implements DialogHelper.NegativeCallback {
    final DownloadConfirmCallback owner;

    CancelDownloadCallback(DownloadConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {
        owner.handler.fragment.adapter.reloadMod(owner.context, owner.group);
    }
}
