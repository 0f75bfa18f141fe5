/*
 * Confirm handler for the delete dialog that MapActionHandler.onDelete shows. It deletes the
 * group's installed maps and branches on the returned count. A negative count opens a retry dialog
 * whose two callbacks read this object's handler, group and context fields. A positive count
 * reloads the list, and zero changes nothing.
 */
package app.fragments;

import app.util.DialogHelper;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.MapGroup;

class DownloadConfirmCallback implements DialogHelper.ConfirmCallback {
    final MapActionHandler handler;
    final MapGroup group;
    final Context context;

    DownloadConfirmCallback(MapActionHandler handler, MapGroup group, Context context) {
        this.handler = handler;
        this.group = group;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // Same arguments as onUpdate's delete; RetryDownloadCallback repeats the call with true as
        // the second argument.
        int success = group.deleteInstalledMaps(context, false, null);
        if (success < 0) {
            DialogHelper.showConfirmDialogByResource(context,
                    R.string.title_mapfoldermissing,
                    R.string.text_mapfoldermissing,
                    R.string.text_retrydownload,
                    android.R.string.cancel,
                    new RetryDownloadCallback(this),
                    new CancelDownloadCallback(this));
        } else if (success > 0) {
            // Update list of mods
            handler.fragment.adapter.reloadMod(context, group);
        }
    }
}
