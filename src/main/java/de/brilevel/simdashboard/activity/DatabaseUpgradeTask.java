/*
 * Runs a database access on a background thread so that a pending schema upgrade happens while a
 * non-cancelable spinner dialog is shown, then dismisses the dialog and notifies a listener.
 * onPreExecute shows the dialog and records the start time, doInBackground calls upgradeDatabase,
 * and onPostExecute hands off to onUpgradeDone, which keeps the dialog up for at least 500 ms
 * before finishUpgrade runs. Context and listener are held through weak references, so the task
 * does not keep them alive; if either has been collected, the dialog or the callback is skipped.
 */
package de.brilevel.simdashboard.activity;

import app.util.DashboardUtils;
import app.util.SafeProgressDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;

import java.lang.ref.WeakReference;

public class DatabaseUpgradeTask extends AsyncTask<Void, Void, Void> {

    private final WeakReference<Context> contextRef;
    private final WeakReference<UpgradeListener> listenerRef;
    private SafeProgressDialog progressDialog;
    private long startTime;

    public DatabaseUpgradeTask(Context context, UpgradeListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected void onPreExecute() {
        Context context = contextRef.get();
        if(context != null){
            // Show modal dialog
            progressDialog = new SafeProgressDialog(context);
            progressDialog.setMessage(DashboardUtils.getStringSafe(context, R.string.db_upgrading_modal, "Upgrading Database, please wait..."));
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.showSafely();
        }
        // Set even when no context is available, so onUpgradeDone always has a start time to
        // subtract from.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return upgradeDatabase(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onUpgradeDone(aVoid);
    }

    /**
     * Shared end step for both the immediate and the delayed path; a collected listener simply
     * gets no callback.
     */
    private void finishUpgrade() {
        // Close progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Invoke callback
        UpgradeListener listener = listenerRef.get();
        if (listener != null) {
            listener.onUpgradeFinished();
        }
    }

    protected Void upgradeDatabase(Void... params) {
        // Touch the database so that a pending upgrade runs
        Context context = contextRef.get();
        if(context != null) {
            SimDataSource source = SimDataSource.getInstance(context);
            if (source != null) {
                source.getDb().getVersion();
            }
        }
        return null;
    }

    protected void onUpgradeDone(Void result) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Enforces a minimum dialog time: e.g. an upgrade finishing after 120 ms posts
        // finishUpgrade with a 380 ms delay, while 500 ms or more finishes at once.
        if (elapsedTime >= 500) {
            finishUpgrade();
        } else {
            // The Handler binds to the looper of the thread running onPostExecute, which is the
            // main thread, so finishUpgrade also runs there; Math.max keeps the delay from going
            // negative.
            new Handler().postDelayed(() -> finishUpgrade(), Math.max( 0L, 500 - elapsedTime));
        }
    }

    public interface UpgradeListener {
        void onUpgradeFinished();
    }
}
