/*
 * Drives a preference screen for game maps: it clears track maps, opens the map manager dialog,
 * deletes downloaded map files and stored map data, runs an online map info check, and imports a
 * map file the user picks by hand. Each setting gets its click handler in onCreate. The online
 * check runs in a MapInfoLoader that reports back through onMapInfosLoaded. A manual import starts
 * a document picker with request code 82. onActivityResult catches that result and hands the
 * chosen Uri to MapImportTask, which writes it into the external files root, checks it and
 * registers it. The two task fields hold the running loader and import, and a new task of either
 * kind cancels the previous one first.
 */
package app.fragments;

import app.dashboard.ui.MapDialogFragment;
import app.display.HeaderStyle;
import app.prefs.DefaultPrefsSettings;
import app.ui.resources.PromptDialog;
import dialogs.ActionButton;
import dialogs.ActionDialog;
import app.util.AsyncExecutors;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.DownloadController;
import app.util.MapFileUtils;
import app.util.MapInfoLoader;
import app.track.TrackFiles;
import permissions.PermissionHelper;
import app.zip.MapZipContentProvider;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.GameVersion;
import de.brilevel.simdashboard.model.ModProfile;
import de.brilevel.simdashboard.model.MapInfo;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.util.DesignHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class MapSettingsFragment extends BasePreferenceFragment
        implements PermissionHelper.Callbacks, MapInfoLoader.LoadListener,
        DialogInterface.OnDismissListener {

    /**
     * Holds the running map info check so that a repeated click can cancel it before starting a
     * new one. It also has to be kept because this fragment is the loader's listener.
     */
    @SuppressLint("StaticFieldLeak")
    private MapInfoLoader downloadTask;
    /**
     * Holds the running manual import. onActivityResult cancels it before replacing it, so only
     * the newest picked file keeps importing.
     */
    private MapImportTask importTask;

    /**
     * Puts the preference screen resource into the fragment arguments under "prefxml". Values in
     * the arguments Bundle are kept when Android recreates the fragment.
     */
    public static MapSettingsFragment newInstance(int prefScreen) {
        MapSettingsFragment fragment = new MapSettingsFragment();

        Bundle args = new Bundle();
        args.putInt("prefxml", prefScreen);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The -1 arguments are passed through to MapDialogFragment unchanged. Nothing is shown when
     * getChildFragmentManager() yields no FragmentManager.
     */
    private void showMapsDialog() {
        DialogFragment newFragment = MapDialogFragment.newInstance(-1L, -1);
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) newFragment.show(fm, "TAG_FRAGMENT_MAPS");
    }

    /**
     * Shows the placeholder text when no check has been recorded, meaning the stored time is 0.
     * Otherwise it shows the stored time as a locale date-time followed by " - " and the string
     * resource. A null preference is ignored.
     */
    private void updateLastUpdateSummary(Preference preference) {
        if (preference != null) {
            long last = DefaultPrefsSettings.getLastMapInfoCheck(getContext());
            if (last == 0) preference.setSummary(R.string.last_update_unknown);
            else preference.setSummary(DateFormat.getDateTimeInstance().format(new Date(last))
                    + " - " + DashboardUtils.getStringOrEmpty(getContext(), R.string.last_update_unknown));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // 82 is the request code passed to startActivityForResult by the manual download dialog.
        // Other codes, and a cancelled picker, go to the superclass.
        if (requestCode == 82 && resultCode == Activity.RESULT_OK) {
            Context context = getContext();
            if (context != null) {
                // Cancels any earlier import before the field is overwritten, so two copies never
                // write the same temporary file.
                if (importTask != null) importTask.cancel(true);
                Uri uri = resultData.getData();

                importTask = new MapImportTask(context);
                importTask.executeOnExecutor(AsyncExecutors.executor, uri);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, resultData);
        }
    }

    /**
     * Refreshes the last-check summary each time a dialog reports that it was dismissed to this
     * listener, because such a dialog may have changed the stored check time.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Preference lastUpdatePref = findPreference("pref_lastmapupdatecheck");
        if (lastUpdatePref != null) updateLastUpdateSummary(lastUpdatePref);
    }

    /**
     * The permission callbacks do nothing on this screen. They exist only to satisfy
     * PermissionHelper.Callbacks.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so that PermissionHelper can route it back to this fragment's
        // callbacks.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each setting is looked up by key and only gets a handler if it exists in the loaded
        // preference screen. A screen that leaves a key out simply skips that block.
        Preference clearTracksPref = findPreference("pref_clearalltrackmaps");
        if (clearTracksPref != null) {
            clearTracksPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference pref) {
                    DialogHelper.showConfirmDialogByResource(getContext(), R.string.pref_clearalltrackmaps,
                            R.string.msg_clear_trackmaps, android.R.string.yes, android.R.string.cancel,
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // Both calls clear the track directory, once with true and
                                    // once with false. The message hub is then sent an empty
                                    // string.
                                    TrackFiles.clearTrackDirectory(getContext(), true);
                                    TrackFiles.clearTrackDirectory(getContext(), false);
                                    TelemetryHub.getInstance().showMessage("");
                                }
                            }, null);
                    return true;
                }
            });
        }

        Preference manageMapsPref = findPreference("pref_managemaps");
        if (manageMapsPref != null) {
            manageMapsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showMapsDialog();

                    return true;
                }
            });
        }

        // This setting is hidden but still gets a listener. Its handler resets the same map info
        // data and preferences as the delete-maps handler, without asking for confirmation.
        Preference clearInfoPref = findPreference("pref_clearmapinfo");
        if (clearInfoPref != null) {
            clearInfoPref.setVisible(false);
            clearInfoPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SimDataSource.getInstance(getContext()).deleteMapInfos();
                    SimDataSource.getInstance(getContext()).resetMapDecisions();

                    // Setting the last check to 0 makes updateLastUpdateSummary and the check
                    // handler treat the check as never done. A later click therefore always starts
                    // a new download.
                    DefaultPrefsSettings.setLastMapInfoCheck(getContext(), 0);
                    DefaultPrefsSettings.setMapInfoVersion(getContext(), 0);

                    Preference lastUpdatePref = findPreference("pref_lastmapupdatecheck");
                    if (lastUpdatePref != null) lastUpdatePref.setSummary(R.string.last_update_unknown);

                    return true;
                }
            });
        }

        Preference deleteMapsPref = findPreference("pref_deletescsmaps");
        if (deleteMapsPref != null) {
            deleteMapsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Collects four independent flags: .obb files in the external files root,
                    // stored map infos or check preferences, map decisions, and map widgets. The
                    // user is only asked to confirm if at least one is present.
                    boolean foundObb = false;
                    File[] deleteFiles = null;
                    try {
                        String rootPath = MapFileUtils.getExternalFilesRoot(getContext());
                        if (!TextUtils.isEmpty(rootPath)) {
                            File root = new File(rootPath);
                            deleteFiles = root.listFiles(new FilenameFilter() {
                                @Override
                                public boolean accept(File dir, String name) {
                                    // Matches the extension without regard to case, so "Map.OBB"
                                    // is found as well. A null name is rejected.
                                    return name != null && name.toLowerCase().endsWith(".obb");
                                }
                            });
                            foundObb = deleteFiles != null && deleteFiles.length > 0;
                        }
                    } catch (Exception ignore) {
                    }

                    boolean foundMapin = SimDataSource.getInstance(getContext()).hasMapInfos()
                            || DefaultPrefsSettings.getLastMapInfoCheck(getContext()) != 0
                            || DefaultPrefsSettings.getMapInfoVersion(getContext()) != 0;


                    boolean foundScs = SimDataSource.getInstance(getContext()).hasMapDecisions();
                    boolean foundWidget = SimDataSource.getInstance(getContext()).hasMapWidgets();

                    if (!foundObb && !foundMapin && !foundScs && !foundWidget) {
                        DialogHelper.showOkDialog(getContext(), R.string.title_information,
                                R.string.msg_no_maps, null);
                    } else {
                        // Java only lets the anonymous callback read effectively final locals, and
                        // foundObb and deleteFiles are reassigned above. They are copied into
                        // finals for that reason.
                        final boolean finalFoundObb = foundObb;
                        final File[] finalDeleteFiles = deleteFiles;
                        final boolean finalFoundMapin = foundMapin;

                        DialogHelper.showConfirmDialogByResource(getContext(), R.string.title_confirmation,
                                R.string.msg_delete_maps, android.R.string.yes, android.R.string.cancel,
                                new DialogHelper.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The context is read again at confirm time, because the
                                        // fragment may have been detached while the dialog was
                                        // open.
                                        Context context = getContext();
                                        if (context != null) {
                                            boolean deletedSomething = false;
                                            if (finalFoundObb && finalDeleteFiles != null) {
                                                for (File file : finalDeleteFiles) {
                                                    try {
                                                        // A file that is already gone or cannot be deleted
                                                        // is skipped silently. Only a delete that actually
                                                        // succeeds counts toward the success message.
                                                        if (file.exists() && file.delete()) {
                                                            deletedSomething = true;
                                                        }
                                                    } catch (SecurityException ignore) {
                                                    }
                                                }
                                                // The download controller and the content provider
                                                // are notified once after the loop, and only when
                                                // .obb files were found. This happens even if none
                                                // of them could be deleted.
                                                DownloadController.getInstance().notifyStatusThree();
                                                MapZipContentProvider.sendAction(context, "release_memory", null);
                                            }
                                            // Resetting decisions or deleting widgets does not set
                                            // deletedSomething. If only those were present, no
                                            // success dialog follows.
                                            if (foundScs) SimDataSource.getInstance(context).resetMapDecisions();
                                            if (foundWidget) SimDataSource.getInstance(context).deleteMapWidgets();

                                            if (finalFoundMapin) {
                                                deletedSomething = true;
                                                SimDataSource.getInstance(context).deleteMapInfos();

                                                DefaultPrefsSettings.setLastMapInfoCheck(context, 0);
                                                DefaultPrefsSettings.setMapInfoVersion(context, 0);

                                                Preference lastUpdatePref = findPreference("pref_lastmapupdatecheck");
                                                if (lastUpdatePref != null) lastUpdatePref.setSummary(R.string.last_update_unknown);
                                            }
                                            // Example: a single .obb file that cannot be deleted,
                                            // with no map infos stored, leaves deletedSomething
                                            // false, so no confirmation dialog appears.
                                            if (deletedSomething) {
                                                DialogHelper.showOkDialog(context, 2131891552,
                                                        R.string.msg_delete_maps_ok, null);
                                            }
                                        }
                                    }
                                }, null);
                    }

                    return true;
                }
            });
        }

        Preference lastUpdatePref = findPreference("pref_lastmapupdatecheck");
        if (lastUpdatePref != null) {
            // The summary is set when the screen is created. The dismiss listener and the load
            // callback update it later.
            updateLastUpdateSummary(lastUpdatePref);
            lastUpdatePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    long lastCheck = DefaultPrefsSettings.getLastMapInfoCheck(getContext());
                    // Checks are throttled to one per 10000 ms. For example, a last check 4000 ms
                    // ago shows the "already checked" dialog instead. A stored 0 gives a huge
                    // difference, so a check runs. Math.abs also makes a stored time in the future
                    // count by its distance.
                    boolean doCheck = Math.abs(System.currentTimeMillis() - lastCheck) >= 10000;
                    if (doCheck) {
                        // The check time is saved before the download starts, so a second click
                        // within 10 seconds is refused even if this download fails.
                        DefaultPrefsSettings.updateLastMapInfoCheck(getContext());

                        if (downloadTask != null) downloadTask.cancel(true);
                        downloadTask = new MapInfoLoader(getContext(), MapSettingsFragment.this);
                        // The loader gets four integers: the device SDK level, the constant 238,
                        // 0, and the stored map info version. The same constant 238 is the rank
                        // limit used by the import task.
                        downloadTask.executeOnExecutor(AsyncExecutors.executor, new Integer[]{Build.VERSION.SDK_INT,
                                238, 0, DefaultPrefsSettings.getMapInfoVersion(getContext())});
                    } else {
                        DialogHelper.showOkDialog(getContext(), R.string.title_information,
                                R.string.message_update_checked_already, null);
                    }

                    return true;
                }
            });
        }

        Preference manualDownloadPref = findPreference("pref_manualmapdownload");
        if (manualDownloadPref != null) {
            manualDownloadPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Builds the manual download dialog from a custom layout. Its buttons copy or
                    // open the download URL and open the help page, and its positive action starts
                    // the file picker.
                    View v = LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.d_manual_map_download, null, false);
                    TextView infoView = v.findViewById(R.id.textView);
                    AppCompatButton downloadPageButton = v.findViewById(R.id.mapDownloadPageButton);
                    AppCompatButton readmeButton = v.findViewById(R.id.readmeButton);
                    AppCompatButton linkButton = v.findViewById(R.id.fileLinkButton);

                    infoView.setText(DashboardUtils.fromHtml(DashboardUtils.getStringOrEmpty(getContext(), R.string.manually_download_map_info)));

                    linkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = getContext();
                            if (context != null) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                if (clipboardManager != null) {
                                    // The copied link is the same URL the download page button
                                    // opens. Its file parameter is the key of the GameVersion for
                                    // the stored map version id, with GameVersion.CURRENT passed
                                    // as the second argument of fromId.
                                    ClipData clip = ClipData.newPlainText("Map Download Link",
                                            "http://maps.example/simdashboard/download.php?file="
                                                    + GameVersion.fromId(DefaultPrefsSettings.getEts2AtsMapVersion(context), GameVersion.CURRENT).getKey()
                                    );
                                    clipboardManager.setPrimaryClip(clip);
                                    Toast.makeText(getContext(), "Link copied to ClipBoard!", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        }
                    });

                    readmeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds the help URL from the given page path using DashboardUtils
                            // and opens it.
                            DashboardUtils.openUrl(getContext(), DashboardUtils
                                    .buildHelpUrl(getContext(), "SIM_Dashboard_App/Issues/ETS2_and_ATS_Map_Download_(incl._Troubleshooting)"));
                        }
                    });

                    downloadPageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DashboardUtils.openUrl(getContext(), "http://maps.example/simdashboard/download.php?file=" +
                                    GameVersion.fromId(DefaultPrefsSettings.getEts2AtsMapVersion(getContext()), GameVersion.CURRENT).getKey());
                        }
                    });

                    PromptDialog.Builder builder = new PromptDialog.Builder(getContext())
                            .setTitle(R.string.manually_download_map_title)
                            .setHeaderHeight(72)
                            .setHeaderStyle(HeaderStyle.HEADER_WITH_TITLE)
                            .setHeaderColor(R.color.sienna)
                            .setCustomView(v, 10, 10, 10, 10)
                            .setPositiveText(R.string.select_downloaded_map_file_title)
                            .setNegativeText(R.string.select_map)
                            .setPositiveColor(R.color.winegrape)
                            .setNegativeColor(2131100487)
                            .setDarkTheme(DashboardUtils.isNightMode(getContext()))
                            .setCancelable(true)
                            .onPositive(new ActionDialog.ButtonCallback() {
                                @Override
                                public void onClick(@NonNull ActionDialog dialog, @NonNull ActionButton which) {
                                    // Uses a single wildcard type, so the picker allows any file.
                                    // The map file is checked by name only later, in
                                    // MapImportTask.
                                    final String[] MIME_TYPES = {"*/*"};

                                    Intent fileintent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                    fileintent.setType(MIME_TYPES[0]);
                                    fileintent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
                                    fileintent.addCategory(Intent.CATEGORY_OPENABLE);

                                    // Uses the request code that onActivityResult checks for,
                                    // which is what routes the picked file into MapImportTask.
                                    startActivityForResult(Intent.createChooser(fileintent, "Choose the Map File"), 82);
                                }
                            });
                    builder.show();

                    return true;
                }
            });
        }
    }

    @Override
    public void onMapInfosLoaded(boolean success, boolean replace, int oldCount, List mapInfos) {
        // A failed load changes nothing on screen. Saving the map infos and showing the follow-up
        // dialog only happen when the last-check preference is found.
        if (success) {
            Preference lastUpdatePref = findPreference("pref_lastmapupdatecheck");
            if (lastUpdatePref != null) {
                // Shows the current time rather than the stored one. The click handler already
                // saved that time with updateLastMapInfoCheck before the loader started.
                lastUpdatePref.setSummary(DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis()))
                        + " - " + DashboardUtils.getStringOrEmpty(getContext(), R.string.last_update_unknown));

                DownloadController.getInstance().saveMapInfos(getContext(), replace, oldCount, mapInfos);

                // When replace is true the user is offered the maps dialog. Otherwise the "already
                // checked" message is shown.
                if (replace) {
                    DialogHelper.showYesNoDialog(getContext(), R.string.title_information, R.string.msg_new_maps_available,
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    showMapsDialog();
                                }
                            });
                } else {
                    DialogHelper.showOkDialog(getContext(), R.string.title_information,
                            R.string.message_update_checked_already, null);
                }
            }
        }
    }

    /**
     * Copies a picked Uri into the file tmp.obb in the external files root and decrypts it chunk
     * by chunk. It then reads its map profile and moves it to its final name. doInBackground
     * returns null on success, when cancelled, or when the context is gone. Otherwise it returns a
     * message, which onPostExecute shows in an error dialog.
     */
    private static class MapImportTask extends AsyncTask<Uri, Integer, String> {

        /**
         * The context is held weakly so that a running import does not keep it from being
         * reclaimed. Each use checks for null.
         */
        private WeakReference<Context> contextRef;
        private ProgressDialog progress;
        /**
         * Remembers the last published percentage so that publishProgress is only called when the
         * whole-number value changes.
         */
        private int lastProgress = -1;

        MapImportTask(Context context) {
            progress = new ProgressDialog(context);
            progress.setMessage(context.getString(R.string.select_downloaded_map_file_title));
            progress.setIndeterminate(true);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setCancelable(true);
            // Cancelling the progress dialog cancels the task with interruption allowed. The copy
            // loop notices this through isCancelled before its next write.
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    MapImportTask.this.cancel(true);
                }
            });

            contextRef = new WeakReference<>(context);
        }

        /**
         * Returns true only if the file existed and File.delete succeeded. A null file, a missing
         * file or any exception gives false.
         */
        private boolean deleteFile(File file) {
            if (file != null) {
                try {
                    if (file.exists()) {
                        return file.delete();
                    }
                } catch (Exception ignore) {
                }
            }

            return false;
        }

        @Override
        protected String doInBackground(Uri... params) {
            Uri uri = params[0];
            // Resets the progress memory so that the first chunk always publishes.
            lastProgress = -1;

            if (uri != null) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    byte[] buffer = new byte[1024 * 2];

                    Context context = contextRef.get();
                    if (context == null) return null;

                    File targetFile = new File(MapFileUtils.getExternalFilesRoot(context), "tmp.obb");
                    // Removes any tmp.obb left over from an earlier import, so the copy starts
                    // from an empty file.
                    deleteFile(targetFile);

                    is = context.getContentResolver().openInputStream(uri);

                    // fileSize starts at MapFileUtils.DATA_VERSION and is only replaced when the
                    // provider reports a positive SIZE. It is used only as the divisor for
                    // progress.
                    long fileSize = MapFileUtils.DATA_VERSION;
                    Cursor returnCursor = null;
                    try {
                        returnCursor = context.getContentResolver().query(uri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        String displayName = returnCursor.getString(nameIndex);
                        long nameSize = returnCursor.getLong(sizeIndex);
                        if (nameSize > 0) fileSize = nameSize;

                        // Only a non-empty display name without the ".sdmap" suffix is rejected. A
                        // missing or empty name passes. The finally blocks still close the cursor
                        // and the input stream on this early return.
                        if (!TextUtils.isEmpty(displayName) && !displayName.endsWith(".sdmap")) {
                            return "No Map File";
                        }
                    } catch (Exception e) {
                        // name and size are optional, fall back to the defaults
                    } finally {
                        if (returnCursor != null) returnCursor.close();
                    }

                    if (is != null) {
                        fos = new FileOutputStream(targetFile);

                        int read;
                        long readTotal = 0;
                        DesignHelper helper = new DesignHelper();

                        while ((read = is.read(buffer)) != -1) {
                            // On cancellation the method returns null. AsyncTask then calls
                            // onCancelled instead of onPostExecute, so no error or success message
                            // is shown. The partly written tmp.obb stays in place.
                            if (isCancelled()) {
                                is.close();

                                return null;
                            }

                            // the chunk is decrypted relative to its offset in the file
                            byte[] decryptedData = helper.decrypt(buffer, (int) readTotal);
                            // readTotal is increased only after decrypting, so each chunk is
                            // decrypted with the offset at which it starts.
                            readTotal += read;
                            if (readTotal > 0) {
                                // copying covers the first 95 percent, the import steps the rest
                                double progressValue = readTotal * 100.0 / fileSize / 100.0 * 95.0;
                                int progress = Math.min(95, (int) progressValue);
                                if (progress != lastProgress) {
                                    publishProgress(progress);
                                    lastProgress = progress;
                                }
                            }

                            // Only the first read bytes of the decrypted buffer are written,
                            // because the last chunk may be shorter than the 2048-byte buffer.
                            fos.write(decryptedData, 0, read);
                        }
                        // The file is flushed before readMapInfo opens it by name, so the profile
                        // is read from the complete data.
                        fos.flush();

                        ModProfile mapInfo = MapFileUtils.readMapInfo(context, targetFile.getName());
                        publishProgress(100);
                        // Tells the content provider to release tmp.obb before it is deleted or
                        // renamed.
                        MapZipContentProvider.sendAction(context, "release_single_file", targetFile.getAbsolutePath());

                        // A profile that is not pinned is rejected and the temporary file is
                        // removed.
                        if (!mapInfo.isPinned()) {
                            deleteFile(targetFile);
                            return "Invalid map file";
                        } else {
                            // An installed profile always goes to uhd.obb. Any existing uhd.obb is
                            // released and deleted first, and a failed delete stops the import
                            // with the temporary file left in place.
                            if (mapInfo.isInstalled()) {
                                File targetUhdFilesObb = new File(MapFileUtils.getExternalFilesRoot(context), "uhd.obb");
                                if (targetUhdFilesObb.exists()) {
                                    MapZipContentProvider.sendAction(context, "release_single_file", targetUhdFilesObb.getAbsolutePath());
                                    if (!targetUhdFilesObb.delete()) {
                                        return "Unable to replace existing map file";
                                    } else {
                                        DownloadController.getInstance().notifyStatusOne(mapInfo.getGameId(), mapInfo.getModName());
                                    }
                                }
                                if (targetFile.renameTo(targetUhdFilesObb)) {
                                    return null;
                                } else {
                                    deleteFile(targetFile);
                                    return "Unable to import the map";
                                }
                            } else if (mapInfo.getRank() > 238) {
                                return "This map requires a newer app version. Open the Play Store and search for App Updates.";
                            } else {
                                // Other maps get a file name built from the game id and mod name,
                                // so a new import of the same map replaces the earlier file.
                                String originalName = MapInfo.constructLocalFileName(mapInfo.getGameId(), mapInfo.getModName());
                                File targetFilesObb = new File(MapFileUtils.getExternalFilesRoot(context), originalName);
                                if (targetFilesObb.exists()) {
                                    MapZipContentProvider.sendAction(context, "release_single_file", originalName);
                                    if (!targetFilesObb.delete()) {
                                        return "Unable to replace existing map file";
                                    } else {
                                        DownloadController.getInstance().notifyStatusOne(mapInfo.getGameId(), mapInfo.getModName());
                                    }
                                }
                                // The size in MB is taken before the rename and rounded down by
                                // integer division. For example, 5.5 MB is stored as 5.
                                int mapSizeMB = (int) (targetFile.length() / (1024 * 1024));
                                if (targetFile.renameTo(targetFilesObb)) {

                                    // findMapInfoId returns a pair. The first value is an id, and
                                    // -1 leads to a new entry. The second value is text, and the
                                    // info is saved under the found id only when that text is
                                    // empty. Otherwise no database entry is written.
                                    Pair result = SimDataSource.getInstance(context).findMapInfoId(mapInfo.getGameId(), mapInfo.getModName(), mapInfo.getVersion());
                                    MapInfo info = new MapInfo(mapInfo.getGameId(), mapInfo.getModPath(), mapInfo.getModName(),
                                            mapInfo.getLabel(), mapInfo.getVersion(),  mapSizeMB, "" );
                                    info.updateIsValid();
                                    if (!info.isValid()) {
                                        // An invalid info removes the renamed file and returns
                                        // before the status notification below.
                                        deleteFile(targetFilesObb);
                                        return "Invalid map file info";
                                    } else {
                                        if (result != null) {
                                            if (((Integer) result.first).intValue() == -1) {
                                                SimDataSource.getInstance(context).saveMapInfo(-1, info);
                                            } else if (TextUtils.isEmpty((CharSequence) result.second)) {
                                                SimDataSource.getInstance(context).saveMapInfo(((Integer) result.first).intValue(), info);
                                            }
                                        }
                                    }
                                    // The import notification goes out after a successful rename even if the map
                                    // info turned out invalid.
                                    DownloadController.getInstance().notifyStatusTwo();
                                } else {
                                    deleteFile(targetFile);
                                    return "Unable to import the map";
                                }
                            }
                        }
                    }
                    return null;
                } catch (IOException e) {
                    // An I/O failure returns the exception text, so the error dialog shows its
                    // class and message.
                    return e.toString();
                } finally {
                    try {
                        // Closes both streams on every path, including the early returns above,
                        // and ignores errors from closing.
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException ignore) {
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Keeps the screen on while the dialog is showing, so the device does not sleep during
            // a long copy.
            progress.show();
            Window w = progress.getWindow();
            if (w != null) w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        protected void onProgressUpdate(Integer... progresses) {
            super.onProgressUpdate(progresses);
            // The bar is indeterminate until the first update arrives. After that it shows a 0 to
            // 100 value, with 95 at the end of the copy and 100 after the profile is read.
            progress.setIndeterminate(false);
            progress.setMax(100);
            progress.setProgress(progresses[0]);
        }

        @Override
        protected void onPostExecute(String errorMsg) {
            // An IllegalArgumentException thrown by dismiss is ignored, so the result message
            // still appears.
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (IllegalArgumentException ignore) {
            }

            Context context = contextRef.get();
            if (context != null) {
                // A null result means success here, because cancelled runs do not reach
                // onPostExecute. A run whose context was lost also returns null, but then no
                // message is shown because the context is checked first.
                if (errorMsg != null) {
                    DialogHelper.showTextDialog(context, R.string.title_error,
                            "Error: " + String.valueOf(errorMsg), R.string.btn_ok,
                            true, null);
                } else {
                    Toast.makeText(context, "Map file successfully imported", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
