/*
 * Retry button of the folder-missing dialog: deletes the owner group's files again with true as
 * second argument and reloads the list only when the returned count is positive.
 */
package app.fragments;

import app.util.DialogHelper;

import android.content.Context;

class RetryDownloadCallback implements DialogHelper.ConfirmCallback {
    final DownloadConfirmCallback owner;

    RetryDownloadCallback(DownloadConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Context context = owner.context;
        if (context == null) {
            return;
        }
        if (owner.group.deleteInstalledMaps(context, true, null) > 0) {
            // Update list of mods
            owner.handler.fragment.adapter.reloadMod(owner.context, owner.group);
        }
    }
}
