/*
 * Starts file downloads through the system DownloadManager and tracks them in a map from download
 * id to ModIdentity. startDownload validates the request, enqueues it, records it and starts a
 * worker thread. run then polls each tracked id every 250 ms, stores the status in the mod's slot
 * and the percent in its state, and posts changes to progress listeners on the main thread.
 * Entries that finish, fail, have no row or stall are dropped, and the worker ends once the map is
 * empty. Status listeners receive numbered messages through the notifyStatus methods.
 */
package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import app.input.GameMod;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.MapInfo;
import de.brilevel.simdashboard.model.ModIdentity;
import de.brilevel.simdashboard.model.MapModIdentity;
import de.brilevel.simdashboard.model.SimDataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadController implements Runnable {
    /**
     * Maps download id to the tracked ModIdentity; it is concurrent so the worker can iterate
     * while callers add entries.
     */
    private final ConcurrentHashMap downloads;
    /**
     * Unwraps ContextWrapper layers until an Activity turns up, and returns null if the chain ends
     * first.
     */
    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Handler mainHandler;
    /**
     * Weak keys let listeners be collected without being removed; the shared lock object is only a
     * placeholder value.
     */
    private final Map progressListeners;
    private DownloadManager downloadManager;
    /**
     * Keyed weakly in the same way as progressListeners.
     */
    private final Map statusListeners;
    private Thread workerThread;
    private final Object lock = new Object();
    /**
     * Cleared by the worker when no downloads remain; it is volatile so the change is seen across
     * threads.
     */
    private volatile boolean running = false;

    private DownloadController() {
        progressListeners = new WeakHashMap();
        statusListeners = new WeakHashMap();
        mainHandler = new Handler(Looper.getMainLooper());
        downloads = new ConcurrentHashMap();
    }

    public static DownloadController getInstance() {return InstanceHolder.INSTANCE;}

    /**
     * Resolves both paths canonically, so .. segments and links are followed, and the target must
     * lie strictly below baseDir. Example: base /x/files with ../y resolves to /x/y and fails. An
     * I/O error also fails.
     */
    private static boolean isInsideDir(File baseDir, String relativePath) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(baseDir, relativePath).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Taken from the latest non-null context. The worker queries through this same field, so it
     * must be set before startWorker.
     */
    private void initDownloadManager(Context context) {
        if (context == null) return;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private void startWorker() {
        // Starts a new thread only when none is alive; running is set before start so the loop
        // does not exit at once.
        if (workerThread == null || !workerThread.isAlive()) {
            workerThread = new Thread(this);
            running = true;
            workerThread.start();
        }
    }

    public synchronized void addProgressListener(ProgressListener listener) {
        progressListeners.put(listener, lock);
    }

    public synchronized void addStatusListener(StatusListener listener) {
        statusListeners.put(listener, lock);
    }

    /**
     * Removes every tracked download that matches the mod from DownloadManager. The entry stays in
     * the map until the worker finds no row for its id and reports status 99.
     */
    public void cancelDownloads(final Context startContext, GameMod gameMod) {
        if (startContext == null || gameMod == null || !gameMod.isValid()) return;
        initDownloadManager(startContext);
        if (downloadManager == null) return;

        Set<Map.Entry<Long, ModIdentity>> set = downloads.entrySet();
        for (Map.Entry<Long, ModIdentity> entry : set) {
            if (entry.getValue().matches(gameMod)) {
                long id = entry.getKey();
                downloadManager.remove(id);
            }
        }
    }

    protected synchronized void notifyProgress(final ModIdentity mod, final int progress) {
        // Copies the keys so listeners can be added or removed while callbacks are posted; each
        // callback runs later on the main looper.
        Set<ProgressListener> set = new HashSet<ProgressListener>(progressListeners.keySet());
        for (final ProgressListener listener: set) {
            if (listener == null) continue;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgressChanged(mod, progress);
                }
            });
        }
    }

    /**
     * Status changes go to progress listeners, not to status listeners.
     */
    protected synchronized void notifyStatus(final ModIdentity mod, final int status, final int error) {
        Set<ProgressListener> set = new HashSet<ProgressListener>(progressListeners.keySet());
        for (final ProgressListener listener: set) {
            if (listener == null) continue;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStatusChanged(mod, status, error);
                }
            });
        }
    }

    protected synchronized void notifyMessage(final int code, final int arg, final String message) {
        // The message goes through DashboardUtils.safeString before it is posted.
        final String msg = DashboardUtils.safeString(message);
        Set<StatusListener> set = new HashSet<StatusListener>(statusListeners.keySet());
        for (final StatusListener listener: set) {
            if (listener == null) continue;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(code, arg, msg);
                }
            });
        }
    }

    /**
     * Returns new ModIdentity objects built from each tracked entry, so callers do not hold the
     * objects the worker updates.
     */
    public List getDownloads() {
        List list = new ArrayList();
        final Set<Map.Entry<Long, ModIdentity>> set = downloads.entrySet();
        for (Map.Entry<Long, ModIdentity> entry : set) {
            ModIdentity mi = entry.getValue();
            ModIdentity copy = new ModIdentity(mi);
            list.add(copy);
        }
        return list;
    }

    public boolean isDownloading(Context context, int gameId, String modName) {
        if (context == null) return false;
        try {
            Set<Map.Entry<Long, ModIdentity>> set = downloads.entrySet();

            // only the first matching download is checked
            for (Map.Entry<Long, ModIdentity> entry : set) {
                final ModIdentity di = entry.getValue();
                if (di.matches(gameId, modName)) {
                    // The slot holds the last DownloadManager status the worker stored. Any other
                    // value, or an exception, counts as not downloading.
                    final int slot = di.getSlot();
                    return slot == DownloadManager.STATUS_RUNNING ||
                            slot == DownloadManager.STATUS_PAUSED ||
                            slot == DownloadManager.STATUS_PENDING;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public boolean isModDownloading(Context context, MapModIdentity mod) {
        if (context == null || mod == null) return false;
        return isDownloading(context, mod.getGameId(), mod.getModName());
    }

    /**
     * Each notifyStatus method sends a fixed message code to status listeners; code 1 carries a
     * progress value and the loaded file name.
     */
    public void notifyStatusOne(int progress, String loadedFile) {
        notifyMessage(1, progress, loadedFile);
    }

    public void notifyStatusTwo() {
        notifyMessage(2, -1, "");
    }

    public void notifyStatusSix(int status, String path) {
        notifyMessage(6, status, path);

    }

    public void notifyStatusThree() {
        notifyMessage(3, -1, "");
    }

    public void notifyStatusSeven(int status, String path) {
        notifyMessage(7, status, path);
    }

    public synchronized void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    @Override
    public void run() {
        // Ids to drop, which are collected during the pass and removed from the map after it.
        List<Long> finiteds;
        try {
            finiteds = new ArrayList<>();
            while (running) {
                finiteds.clear();

                final Set<Map.Entry<Long, ModIdentity>> set = downloads.entrySet();
                for (Map.Entry<Long, ModIdentity> entry : set) {
                    final ModIdentity di = entry.getValue();
                    long id = entry.getKey();

                    // Queries DownloadManager for this one id; the cursor is closed in the finally
                    // block.
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(id);
                    Cursor c = null;

                    try {
                        c = downloadManager.query(q);
                        if (c != null && c.moveToFirst()) {
                            int bytes_downloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int bytes_total = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

                            boolean isEnded = false;
                            // Acts only when the status has changed: it marks the mod updated,
                            // stores the status and notifies. Successful and failed downloads are
                            // queued for removal.
                            if (di.getSlot() != status) {
                                di.markUpdated();
                                di.setSlot(status);
                                notifyStatus(di, status, reason);
                                switch (status) {
                                    case DownloadManager.STATUS_SUCCESSFUL:
                                        isEnded = true;
                                        finiteds.add(id);
                                        break;
                                    case DownloadManager.STATUS_FAILED:
                                        isEnded = true;
                                        finiteds.add(id);
                                        break;
                                }
                                di.setSlot(status);
                            }

                            // Percent of bytes so far, multiplied as a long to avoid int overflow;
                            // for example, 512 of 2048 bytes gives 25. A total of zero or below
                            // counts as 0.
                            int progr = (bytes_total <= 0) ? 0 : ((int) ((bytes_downloaded * 100L) / (long) bytes_total));
                            if (di.getState() != progr) {
                                di.setState(progr);
                                di.markUpdated();
                                // No progress callback is sent once the download has ended in this
                                // pass, because its status callback already went out.
                                if (!isEnded) notifyProgress(di, progr);
                            }
                        } else {
                            // No row exists for this id, for example after cancelDownloads removed
                            // it, so the entry is dropped and reported with status 99.
                            finiteds.add(id);
                            di.setSlot(99);
                            notifyStatus(di, 99, 0);
                        }
                        // time out stalled downloads
                        if (di.getAgeMillis() >= 120000L) {
                            // The limit is 120000 ms as reported by getAgeMillis. markUpdated runs
                            // at enqueue and on each status or progress change.
                            downloadManager.remove(id);
                            finiteds.add(id);
                            di.setSlot(99);
                            notifyStatus(di, 99, 0);
                        }
                    } catch (IllegalStateException ise) {
                        // skip this download in the current pass
                    } catch (SQLiteException inU) {
                    } finally {
                        if (c != null) c.close();
                    }
                }
                // An id may appear twice in the list; removing it a second time has no effect.
                for (Long grec : finiteds) {
                    downloads.remove(grec);
                }
                // Polls every 250 ms while downloads remain. Once the map is empty, the flag ends
                // the loop and the thread, and the next startDownload starts a new one.
                if (downloads.size() > 0) {
                    try {
                        Thread.sleep(250L);
                    } catch (InterruptedException inU) {
                    }
                } else {
                    running = false;
                }
            }
        } catch (IllegalStateException ex) {}

    }

    public synchronized void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * Stores only a successful load with a list: the version goes to preferences, the map infos
     * replace the stored ones, and then message code 2 is sent.
     */
    public void saveMapInfos(Context startContext, boolean success, int version, List mapInfos) {
        if (startContext != null && mapInfos != null && success) {
            DefaultPrefsSettings.setMapInfoVersion(startContext, version);
            SimDataSource.getInstance(startContext).replaceMapInfos(mapInfos);
            notifyStatusTwo();
        }
    }

    /**
     * Returns 1 when enqueued. Otherwise it returns 3 for no context, 2 for a missing mod or URL
     * or a path outside the app's files directory, 4 if already downloading, 5 without a
     * DownloadManager, 6 when external storage is not mounted, 7 if the target file exists, and 8
     * on other failures.
     */
    public int startDownload(final Context context, ModIdentity mi) {
        if (context == null) return 3;
        if (mi == null || TextUtils.isEmpty(mi.getGameName())) return 2;
        if (isDownloading(context, mi.getGameId(), mi.getModName())) return 4;
        initDownloadManager(context);
        if (downloadManager == null) return 5;

        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                DialogHelper.showOkDialog(
                        context,
                        R.string.file_dialog_caption,
                        R.string.file_error_message,
                        null);
                return 6;
            }
            final File baseDir = context.getExternalFilesDir(null);
            // The path check is skipped when there is no external files directory or no path.
            if (baseDir != null && mi.getPath() != null && !isInsideDir(baseDir, mi.getPath())) return 2;
            final File output = MapFileUtils.getMapFile(context, mi.getPath());
            if (output != null && output.exists()) return 7;
        } catch (IllegalStateException il) {
            return 8;
        }

        try {
            // getGameName supplies the source URL here; downloadMapInfo passes the download URL as
            // this first value.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mi.getGameName()));
            // Saves under the app's external files directory at the mod's relative path, which
            // isInsideDir checked above.
            request.setDestinationInExternalFilesDir(context, null, mi.getPath());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(false);
            final int textId = R.string.app_name;
            request.setTitle(context.getString(textId));

            try {
                // Marked before enqueueing. The entry goes into the map before startWorker so the
                // first pass sees it.
                mi.markUpdated();
                long dId = downloadManager.enqueue(request);
                downloads.put(dId, mi);
                startWorker();
                return 1;
            } catch (IllegalArgumentException ille) {
                // enqueue failed; let the user open the settings of the download provider
                DialogHelper.showConfirmDialogByResource(
                        context,
                        R.string.file_dialog_caption,
                        R.string.download_provider_error_message,
                        R.string.open_app_settings,
                        2131886346,
                        new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                try {
                                    // Opens the download provider's app details. If no activity
                                    // handles that, it falls back to the list of all applications,
                                    // and it gives up silently if that fails too.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + "com.android.providers.downloads");
                                    intent.setData(uri);
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    try {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                        context.startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                    }
                                }
                            }
                        },
                        null
                );
                return 8;
            }
        } catch (IllegalStateException x) {
        } catch (NullPointerException ex) {
        } catch (SecurityException ex) {
            // A SecurityException offers to open this app's details settings. That needs an
            // Activity to get a result back, so without one nothing is shown.
            try {
                Activity activity = findActivity(context);
                if (activity != null) {
                    // Asks the user to grant the permission in the app's settings (request 145).
                    final Activity settingsActivity = activity;
                    DialogHelper.showConfirmDialogByResource(context,
                            R.string.request_permissions_write_external_storage_title,
                            R.string.request_permissions_write_external_storage,
                            android.R.string.yes, 2131886346,
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    settingsActivity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", settingsActivity.getPackageName(), null)), 145);
                                }
                            }, null);
                }
            } catch (IllegalStateException x) {
            }
        }
        return 8;
    }

    public int downloadMapInfo(Context context, MapInfo mi) {
        // Builds the download URL from the map's download file name, escaped with Uri.encode, and
        // saves to its local file name. Invalid map infos return 2, as startDownload does.
        if (mi == null || !mi.isValid() || !mi.hasDownloadFileName()) return 2;
        return startDownload(context, new ModIdentity(
                "https://downloads.example/simdashboard/download.php?file=" + Uri.encode(mi.getDownloadFileName()),
                mi.getGameId(),
                mi.getModName(),
                mi.getLocalFileName()));
    }

    /**
     * Both callbacks are posted to the main thread by notifyStatus and notifyProgress.
     */
    public static interface ProgressListener {

        void onStatusChanged(ModIdentity mi, int downloadStatus, int errorCode);

        void onProgressChanged(ModIdentity mi, int progress);

    }

    public static interface StatusListener {

        void onMessage(int messageCode, int progress, String message);

    }

    /**
     * Holder idiom: the singleton is created on the first getInstance call.
     */
    private static abstract class InstanceHolder {
        static final DownloadController INSTANCE = new DownloadController();
    }
}
