package de.brilevel.simdashboard.widget;

import app.util.ViewGraphicsUtils;
import app.util.JsonUtils;
import app.input.JsonPreferenceReceiver;

import app.input.WidgetListenerView;

import app.input.WidgetValueReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.util.Pair;

import app.util.FloatParser;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.GameVersion;
import de.brilevel.simdashboard.model.MapGroup;
import de.brilevel.simdashboard.model.MapInfo;
import de.brilevel.simdashboard.model.ModIdentity;
import de.brilevel.simdashboard.model.MapModIdentity;
import de.brilevel.simdashboard.model.ModProfile;
import de.brilevel.simdashboard.model.SimDataSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

public class MapWidgetView extends RelativeLayout implements PreferenceReceiver, WidgetValueReceiver, WidgetListenerView, SpecialTouchWebView.OnTouchDownListener, JsonPreferenceReceiver, app.util.DownloadController.ProgressListener, app.input.DesignSwipeHandler  {
    /**
     * Game ID for this widget
     */
    private int gameId;

    /**
     * Widget preferences
     */
    private int backgroundColor = Color.rgb(15, 15, 15);
    private int defaultZoom = 6;
    private boolean northUp = false;
    private boolean wrapContent = false;
    private boolean interceptTouch = false;
    private boolean autoHideSelectMap = false;
    private long autoHideDeadline = 0L;

    /**
     * Profile id for this widget
     */
    private long profileId;

    /**
     * Current selected map (game + mod)
     */
    private MapModIdentity selectedMap = MapModIdentity.empty();

    /**
     * Track if the web page with map is already loaded
     */
    private boolean webLoaded = false;

    /**
     * Which map file is currently loaded?
     */
    private String loadedFileName = "";
    /**
     * Which map version is currently loaded?
     */
    private int loadedLevel = 0;
    /**
     * Is the web view initialized?
     */
    private boolean ready = false;
    /**
     * Current visual state of the widget
     */
    private int currentState = 0;

    /**
     * Prevent map refresh spam
     */
    private long lastRefreshTime = 0;

    /**
     * Main view
     */
    private SpecialTouchWebView webView;

    /**
     * The button to dismiss a pending map update
     */
    private Button deleteButton;

    /**
     * The big action button in the centre
     */
    private Button actionButton;

    /**
     * The center map button on the right
     */
    private ImageButton centerButton;

    /**
     * The icon button which is used to zooms the map in
     */
    private ImageButton zoomInButton;

    /**
     * The icon button which is used to zooms the map out
     */
    private ImageButton zoomOutButton;

    /**
     * The icon button which is used to select another map
     */
    private ImageButton selectMapButton;

    /**
     * Aspect ratio help
     */
    private AspectRatioHelper aspectMeasure;

    /**
     * The progressbar which is used if the map needs to be downloaded
     */
    private ProgressBar progressBar;

    /**
     * Weak reference to the listener
     */
    private WeakReference listener;


    /**
     * Creates the widget view and initializes the UI.
     *
     * @param context   The current UI context (typically Activity, Service or so)
     * @param gameId    The game identifier
     * @param wrapContent    Should this widget wrap its content?
     * @param profileId Profile ID for this widget instance
     */
    public MapWidgetView(Context context, int gameId, boolean wrapContent, long profileId)
    {
        super(context);

        //Get our stuff
        this.wrapContent = wrapContent;
        this.gameId = gameId;
        this.profileId = profileId;

        //Init our UI
        initViews(context);
    }

    /**
     * Find local map file name for selected map.
     */
    private String findMapFileName(Context context, MapModIdentity selected) {
        if (!selected.isValid())
            return "";
        try {
            String filename = selected.getLocalFileName();
            File fullPath = new File(app.util.MapFileUtils.getExternalFilesRoot(context), filename);
            if (fullPath.exists())
                return filename;
            //Legacy UHD map file without mod name
            if (gameId == 29 || gameId == 30) {
                // The legacy file name is tried only for a selection without a mod name.
                if (TextUtils.isEmpty(selected.getModName())) {
                    fullPath = new File(app.util.MapFileUtils.getExternalFilesRoot(context), "uhd.obb");
                    if (fullPath.exists())
                        return "uhd.obb";
                }
            }
        } catch (Exception ignore) {}
        // Any failure while probing files is treated as "no local map".
        return "";
    }

    /**
     * Figure out which map should be displayed based on profile settings.
     */
    private MapModIdentity resolveSelectedMap(Context context) {
        MapModIdentity info = loadSelectedMap(context);
        // A stored selection for a different game is ignored and replaced by the game's default.
        if (info != null && info.isValid() && info.getGameId() == gameId) {
            return info;
        }

        return MapModIdentity.forGame(gameId);
    }

    /**
     * Load the map selection stored for this widget.
     */
    private MapModIdentity loadSelectedMap(Context context) {
        // profileId -1 has no stored selection, so the game default is used.
        if (context != null && profileId != -1) {
            de.brilevel.simdashboard.model.ModIdentity info = SimDataSource.getInstance(context).getMapWidgetInfo(profileId);
            // A game id of 0 in the stored info means nothing was chosen for this profile.
            if (info.getGameId() != 0) {
                return new MapModIdentity(info.getGameId(), info.getModName());
            }
            //Nothing chosen yet, find first map which has an installed map
            for (MapGroup group : SimDataSource.getInstance(context).getMapWidgets(context, gameId)) {
                if (group.hasInstalledMap(context)) {
                    return new MapModIdentity(gameId, group.getModName());
                }
            }
        }
        return MapModIdentity.forGame(gameId);
    }

    /**
     * Cancel the running download of the selected map.
     */
    private void startMapDownload(Context context) {
        if (context==null)
            return;
        // Only cancels; the download tag maps here, so pressing the button during a download stops
        // it. The forced unknown state then drops the download UI.
        app.util.DownloadController.getInstance().cancelDownloads(context, selectedMap);
        setLoadState(LoadState.STATE_UNKNOWN, true);
    }

    /**
     * Update the map for the currently selected mod
     */
    private void updateMap(Context context) {
        if (context==null)
            return;
        MapGroup group = SimDataSource.getInstance(context).findMapWidget(context, gameId, selectedMap.getModName());
        if (group==null)
            return;
        // Nothing is deleted when the group has no default map to download.
        MapInfo mapToUpdate = group.getDefaultMap();
        if (mapToUpdate ==null)
            return;
        //Delete current installed maps
        group.deleteInstalledMaps(context,false, mapToUpdate);

        //Start download
        app.util.DownloadController.getInstance().downloadMapInfo(context, mapToUpdate);
    }

    /**
     * Open the map chooser dialog.
     */
    private void openMapChooser(Context context) {
        if (context==null)
            return;
        long now = System.currentTimeMillis();
        // Ignores calls within 2 s of the last one. For example, calls at 10000 ms and 11500 ms
        // give only one open. abs() also tolerates the clock being set back.
        if (Math.abs(now - lastRefreshTime) < 2000)
            return;
        lastRefreshTime = now;
        WeakReference listenerReference = this.listener;
        if (listenerReference==null)
            return;
        app.input.DismissListener listener = (app.input.DismissListener)listenerReference.get();
        if (listener==null)
            return;
        listener.openMapSelection(profileId, gameId);
    }

    /**
     * Ask for confirmation and dismiss the pending update of the selected map.
     */
    private void confirmDeleteMap(final Context context) {
        if (context==null)
            return;
        // The version is read before the dialog opens, so confirming stores the version that was
        // current when asked.
        final int version = SimDataSource.getInstance(context).getLatestMapVersionOf(selectedMap);
        app.util.DialogHelper.showConfirmDialogByResource(context, R.string.title_widgetmap_deleteconfirm, R.string.msg_widgetmap_deleteconfirm, android.R.string.yes, R.string.cancel,
        new app.util.DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                //Remember the current version so no update is requested for it
                SimDataSource.getInstance(context).saveMapDecisionFrom(selectedMap, version);
                //Refresh the displayed state
                LoadState result = resolveState(context);
                applyState(result, true);
                //Notify listeners
                app.util.DownloadController.getInstance().notifyStatusSix(gameId, selectedMap.getModName());
            }
        }, null);
    }

    /**
     * Determine if the web view has been initialized.
     */
    private boolean isReady() {
        return ready;
    }

    /**
     * Init views.
     * @param context Context to get resources from
     */
    private void initViews(Context context) {
        //Get current map info
        selectedMap = resolveSelectedMap(context);
        //Set default aspect ratio for the widget
        aspectMeasure = new AspectRatioHelper(4.0f, 3.0f, false);

        //Try to layout
        try {
            //Add layout
            View root = LayoutInflater.from(context).inflate(R.layout.widget_view_map, this, true);
            //Init vars and listener
            webView = root.findViewById(R.id.webview);

            //Web view not available
            if (webView==null) {
                app.util.DialogHelper.showOkDialog(context, R.string.header_error, R.string.webruntime_not_available, null);
            } else {

                //Check if page is ready
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        //Set the expected settings
                        webView.setBackgroundColor(backgroundColor);
                        setNorthUp(northUp);
                        setZoomLevel(defaultZoom);
                    }
                });

                //Make sure to register the touch listener
                webView.setOnTOuchListener(this);

                //Init buttons
                zoomInButton = root.findViewById(R.id.mapZoomIn);
                zoomOutButton = root.findViewById(R.id.mapZoomOut);
                centerButton = root.findViewById(R.id.mapCenter);
                selectMapButton = root.findViewById(R.id.chooseMap);
                progressBar = root.findViewById(R.id.progressBar);
                deleteButton = root.findViewById(R.id.deleteMap);
                actionButton = root.findViewById(R.id.updateMap);
                // Removes the button's default text transformation (such as all caps), so the text
                // shows as written.
                actionButton.setTransformationMethod(null);
                actionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(context, R.drawable.ic_data_usage_24dp), Color.BLACK),
                        null, null);

                //Apply drawable tints
                centerButton.setImageDrawable(DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(context, R.drawable.ic_map_center_24dp), Color.WHITE));
                zoomInButton.setImageDrawable(DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(context, R.drawable.ic_zoom_in_24dp), Color.WHITE));
                zoomOutButton.setImageDrawable(DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(context, R.drawable.ic_zoom_out_24dp), Color.WHITE));
                selectMapButton.setImageDrawable(DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(context, R.drawable.ic_public_24dp), Color.WHITE));

                //Bind on-click events
                selectMapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //Get map info
                        Context context = getContext();
                        // Negative profile ids have no per-profile selection to store, so the
                        // chooser is not shown.
                        if (context==null || profileId < 0)
                            return;
                        List<MapGroup> mapWidgets = SimDataSource.getInstance(context).getMapWidgets(context, gameId);
                        List<MapGroup> groups = new ArrayList<>();
                        List<String> mapNames = new ArrayList<>();
                        //Init and find last selected
                        int selectedIndex = -1;
                        int selectedCount = 0;
                        for (final MapGroup info : mapWidgets) {
                            if (info.hasInstalledMap(context)) {
                                groups.add(info);
                                mapNames.add(info.getBaseMapName().trim());
                                if (selectedMap != null && info.isSameMod(selectedMap.getGameId(), selectedMap.getModName())) {
                                    selectedIndex = selectedCount;
                                }
                                selectedCount++;
                            }
                        }
                        //Show dialog
                        app.util.DialogHelper.showSingleChoiceDialog(context, DashboardUtils.getStringOrEmpty(context, R.string.title_selectmap), mapNames, selectedIndex,
                            new app.util.DialogHelper.ItemSelectedListener() {
                                /**
                                 * Called when a map has been selected.
                                 *
                                 * @param position The position selected by the user
                                 */
                                @Override
                                public void onItemSelected(int position) {
                                    // position indexes groups, which matches mapNames;
                                    // out-of-range positions are ignored.
                                    if (position>=0 && position < groups.size()) {
                                        String modName = groups.get(position).getModName();
                                        // With synchronized maps the choice is stored for the
                                        // whole game, otherwise only for this profile.
                                        boolean applyToOthers = DefaultPrefsSettings.isSynchronizeSelectedMaps(context);
                                        //Update preference
                                        if (applyToOthers) {
                                            SimDataSource.getInstance(context).addMapWidgetsForGame(gameId, modName);
                                        } else {
                                            SimDataSource.getInstance(context).saveMapWidget(profileId, modName);
                                        }
                                        //Set this info as selected
                                        MapModIdentity selected = new MapModIdentity(gameId, modName);
                                        // Applied locally first. The game-wide notification is
                                        // sent only when the choice was stored for all profiles.
                                        setSelectedMap(selected);
                                        //Notify outside components that something has changed regarding map
                                        app.util.DownloadController.getInstance().notifyStatusTwo();
                                        if (applyToOthers) {
                                            app.util.DownloadController.getInstance().notifyStatusSeven(gameId, modName);
                                        }
                                    }
                                }
                            },
                            DashboardUtils.getStringOrEmpty(context, R.string.edit),
                            new app.util.DialogHelper.ExtraButtonCallback() {
                                /**
                                 * Called when the extra button was pressed; opens the map selection.
                                 */
                                @Override
                                public void onExtraButton() {
                                    WeakReference reference = listener;
                                    if (reference == null)
                                        return;
                                    app.input.DismissListener listener = (app.input.DismissListener)reference.get();
                                    if (listener==null)
                                        return;
                                    listener.openMapSelection(profileId, gameId);
                                }
                            });
                    }
                });

                centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Suppresses the feedback that would otherwise follow this tap.
                        app.util.ThrottleGate.getInstance().suppress();

                        //Center on player
                        evaluateScript("toggleCenterOnPlayer()");
                    }
                });

                zoomInButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        app.util.ThrottleGate.getInstance().suppress();

                        //Zoom in
                        evaluateScript("zoomIn()");
                    }
                });

                zoomOutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        app.util.ThrottleGate.getInstance().suppress();

                        //Zoom out
                        evaluateScript("zoomOut()");
                    }
                });

                //Bind on click to the action button, depending on the current state
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v==null)
                            return;
                        Object prevState = v.getTag();
                        if (prevState==null || !(prevState instanceof Integer))
                            return;
                        // The action depends on the tag set by applyState, not on currentState.
                        switch ((Integer)prevState) {
                            case LoadState.STATE_DOWNLOAD:
                                startMapDownload(getContext());
                                break;
                            case LoadState.STATE_REMOVED:
                                updateMap(getContext());
                                break;
                            default:
                                openMapChooser(getContext());
                                break;
                        }
                    }
                });

                //Bind the button to dismiss the pending map update
                deleteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDeleteMap(getContext());
                    }
                });

                //Enable javascript
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                //Set background directly from color to save reload!
                webView.setBackgroundColor(backgroundColor);

                //Init with initial state
                ready = true;
                applyState(resolveState(context), true);
            }
        } catch (Exception cause) {
            //Fall back to the background color
            setBackgroundColor(backgroundColor);

            // Only exceptions whose message mentions "webview" show the dialog. Other failures
            // leave just the background color.
            if (cause.getMessage()!=null && cause.getMessage().contains("webview")) {
                //Web runtime not available
                app.util.DialogHelper.showOkDialog(context, R.string.header_error, R.string.webruntime_not_available, null);
            }
        }
    }

    /*
     * Is the value a non-empty string?
     */
    private boolean isNotEmpty(String input) {
        return !TextUtils.isEmpty(input);
    }

    /**
     * Switch to the given map
     * @param selected New current map
     */
    private void setSelectedMap(MapModIdentity selected) {
        if (selected == null)
            return;
        selectedMap = selected;

        //Ensure web view is in default state
        resetWebView();

        //Update the state, the map might have been removed meanwhile
        applyState(resolveState(getContext()), true);
    }

    /**
     * Use the {@link AspectRatioParser} static helper to parse a
     * scale string and return a float of the same.
     */
    public static float scaleFromString(String scaleAsString) {
        // Unparsable strings fall back to 4:3.
        return FloatParser.parse(scaleAsString, (4.0f/3.0f)/*=1.33*/);
    }

    /**
     * Set the aspect ratio used to measure this widget.
     */
    public void setAspectRatio(float width, float height) {
        aspectMeasure = new AspectRatioHelper(width, height);
    }

    /**
     * Move the big navigation buttons.
     *
     * @param spaceToTopInDp Space to top edge in DP
     * @param spaceToRightInDp Space to right edge in DP
     */
    private void positionNavButtons(int spaceToTopInDp, int spaceToRightInDp) {
        int spaceToTopInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToTopInDp);
        int spaceToRightInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToRightInDp);

        ViewGraphicsUtils.setViewMargins(centerButton, 0, spaceToTopInPx, spaceToRightInPx, 0);
    }

    /**
     * Move the select map button next to the center button.
     */
    private void positionSelectButton(int spaceToTopInDp, int spaceToRightInDp) {
        int spaceToTopInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToTopInDp);
        int spaceToRightInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToRightInDp);
        ViewGraphicsUtils.setViewMargins(selectMapButton, spaceToRightInPx, spaceToTopInPx, 0, 0);
    }

    /*
     * Update player position and rotation on the map.
     */
    public void updatePlayerPosition(float x, float y, float rotRad, float rotDeg) {
        // The auto-hide deadline is only checked on position updates. Resetting it to 0 makes the
        // button hide once per touch.
        if (autoHideSelectMap && webView!=null && selectMapButton!=null && currentState==LoadState.STATE_READY
                && autoHideDeadline!=0L && System.currentTimeMillis()>=autoHideDeadline) {
            autoHideDeadline = 0L;
            selectMapButton.setVisibility(INVISIBLE);
        }
        //Only update if the position has actually been set
        if (Math.abs(x) < 0.01f && Math.abs(y) < 0.01f)
            return;
        // Float-to-string conversion always uses '.', so the script sees the same number format in
        // any locale.
        String script = "updatePlayerPositionAndRotation('" + x + "','" + y +"','"+rotRad+"','"+rotDeg+"')";
        evaluateScript(script);
    }

    /**
     * Set whether touch events are intercepted by this view.
     * @param intercept Should touch events be intercepted
     */
    @Override
    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }

    /*
     * True if we want to intercept the touch event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While true, all touches go to this layout and none reach the web view or buttons.
        return interceptTouch;
    }

    /**
     * Raised when the user touches the webview; shows the select map button for a while.
     */
    @Override
    public void onTouchDown() {
        if (autoHideSelectMap && currentState==LoadState.STATE_READY && selectMapButton!=null) {
            selectMapButton.setVisibility(VISIBLE);
            // Shows the button for 8000 ms. A touch at t=1000 hides it on the first position
            // update at or after t=9000.
            autoHideDeadline = System.currentTimeMillis() + (4000L * 2L);
        }
    }

    /**
     * Called when the download status of a map changed.
     * @param modInfo Mod that was updated
     * @param status Download status
     * @param errorCode Error code of a failed download
     */
    @Override
    public void onStatusChanged(ModIdentity modInfo, int status, final int errorCode) {
        // Events for other mods are ignored.
        if (!modInfo.matches(selectedMap))
            return;
        // Statuses 1, 2 and 4 show the download state without forcing. 16 shows the error. Any
        // other status clears the download snackbar and reloads the selection.
        if (status != 1 && status != 2 && status != 4) {
            if (status != 16) {
                app.util.SnackbarQueue.getInstance().dismiss("DownloadSnackbar");
                setSelectedMap(selectedMap);
            } else {
                //Download failed, show the error with a link to the help page
                post(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        if (context == null)
                            return;
                        try {
                            Snackbar snackbar = Snackbar.make(MapWidgetView.this, "Map Download failed. Code: " + errorCode, Snackbar.LENGTH_INDEFINITE);
                            if (snackbar != null) {
                                app.util.SnackbarStyler.style(context, snackbar);
                                snackbar.setAction(R.string.more_info, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Context context = getContext();
                                        if (context == null)
                                            return;
                                        DashboardUtils.openUrl(context,
                                                DashboardUtils.buildHelpUrl(context,
                                                "SIM_Dashboard_App/Issues/ETS2_and_ATS_Map_Download_(incl._Troubleshooting)"));
                                    }
                                });
                                app.util.SnackbarQueue.getInstance().enqueue("DownloadSnackbar", snackbar, true);
                            }
                        } catch (NullPointerException | IllegalArgumentException ignore) {}
                    }
                });
                setSelectedMap(selectedMap);
            }
        } else {
            //Download is running
            setLoadState(LoadState.STATE_DOWNLOAD, false);
        }
    }

    /**
     * Called on update to reflect new map downloads.
     * @param modInfo Mod that was updated
     * @param progress Map download progress in percent
     */
    @Override
    public void onProgressChanged(ModIdentity modInfo, int progress) {
        if (!modInfo.matches(selectedMap))
            return;
        // 0..99 updates the bar. 100 or more means finished and reloads the map: 99 keeps the
        // download UI, 100 shows the map.
        if (progress <= 99) {
            //Show progress
            setLoadState(LoadState.STATE_DOWNLOAD, false);
            if (progressBar!=null) {
                progressBar.setProgress(progress);
            }
        } else {
            //Download done, reload
            setSelectedMap(selectedMap);
        }
    }

    /**
     * Raised when the mod for this widget changed.
     * @param eventType Type of change
     * @param modName Name of the changed mod
     */
    @Override
    public void onValueChanged(int eventType, String modName) {
        // Ignored until the web view has been set up.
        if (!isReady())
            return;
        //Find new mod
        MapModIdentity updated = resolveSelectedMap(getContext());
        //Check if its still downloading
        if (app.util.DownloadController.getInstance().isModDownloading(getContext(), updated)) {
            selectedMap = updated;
            //Update UI
            setLoadState(LoadState.STATE_DOWNLOAD, false);
        } else {
            boolean wasDownloading = currentState == LoadState.STATE_DOWNLOAD;
            boolean markAsChanged = true;
            boolean verify = false;
            // Event 3 always reloads. Event 1 reloads unless it names a mod other than the
            // selected one, then only if a download was shown. Other events reload only after a
            // download, otherwise they verify.
            if (eventType != 1) {
                if (eventType != 3) {
                    markAsChanged = wasDownloading;
                    verify = true;
                }
            } else if (!TextUtils.equals(updated.getModName(), modName)) {
                markAsChanged = wasDownloading;
            }
            if (markAsChanged) {
                setSelectedMap(updated);
            } else if (verify) {
                //Verify we are in sync
                LoadState expectedState = computeState(getContext(), updated);
                // A reload is skipped only when state and mod are unchanged and the shown file
                // still matches.
                if (currentState == expectedState.getState() && updated.isSameMod(selectedMap)) {
                    //Check if we are still viewing the correct map
                    String currentFileName = findMapFileName(getContext(), updated);
                    boolean valid = isNotEmpty(currentFileName);
                    //Same file and version still loaded, nothing to do
                    if (webLoaded == valid && (!valid || TextUtils.equals(currentFileName, loadedFileName)
                            && app.util.MapFileUtils.getMapVersion(getContext(), currentFileName) == loadedLevel)) {
                        return;
                    }
                }
                setSelectedMap(updated);
            }
        }
    }

    /**
     * Should be called, whenever the widget preferences changed in order to
     * adapt to the new widget preferences.
     *
     * @param newPrefsAsJson New widget preferences object as a json string
     */
    @Override
    public boolean applyPreferences(String newPrefsAsJson)
    {
        //Invalid settings, just ignore
        if (newPrefsAsJson == null)
            return false;

        // Returns true only when a positive aspect ratio was parsed.
        boolean hasAspectRatio = false;
        try
        {
            //Parse the json string into a object
            JSONObject prefs = JsonUtils.parseJsonObject(newPrefsAsJson);

            //Read and apply new user defined widget background. Avoid redundant set
            if(prefs.has("widgetpref_backgroundcolor")) {
                int prefColor = prefs.getInt("widgetpref_backgroundcolor");
                // Skips the color update when unchanged. Before the web view exists, the layout
                // itself gets the color.
                if (prefColor!=backgroundColor) {
                    backgroundColor = prefColor;
                    if (webView!=null) {
                        webView.setBackgroundColor(backgroundColor);
                    } else {
                        setBackgroundColor(backgroundColor);
                    }
                }
            }

            //Read default zoom levels
            if (prefs.has("widgetpref_defzoomlvl")) {
                // Clamped to 0..9: 12 becomes 9, -3 becomes 0.
                defaultZoom = Math.min(9, Math.max(0, prefs.getInt("widgetpref_defzoomlvl")));
                setZoomLevel(defaultZoom);
            }

            //Read north up
            if (prefs.has("widgetpref_northup")) {
                northUp = prefs.getBoolean("widgetpref_northup");
                setNorthUp(northUp);
            }

            //Read size
            if (prefs.has("widgetpref_size_nav")) {
                String buttonSize = prefs.getString("widgetpref_size_nav");
                //Apply
                setNavButtonSize(buttonSize);
                setSelectMapButtonSize(buttonSize);
            } else {
                //Default size
                setNavButtonSize("medium");
                setSelectMapButtonSize("medium");
            }
            if (prefs.has("widgetpref_size_zoom")) {
                String buttonSize = prefs.getString("widgetpref_size_zoom");
                //Apply style
                setZoomButtonSize(buttonSize);
            } else {
                //Default size
                setZoomButtonSize("medium");
            }

            //Read position
            int leftToBottom = 10, leftToRight = 10, rightToTop = 10, rightToRight = 10;
            if (prefs.has("widgetpref_distt_nav"))
                rightToTop = prefs.getInt("widgetpref_distt_nav");
            if (prefs.has("widgetpref_distr_nav"))
                rightToRight = prefs.getInt("widgetpref_distr_nav");

            if (prefs.has("widgetpref_distb_zoom"))
                leftToBottom = prefs.getInt("widgetpref_distb_zoom");
            if (prefs.has("widgetpref_distr_zoom"))
                leftToRight = prefs.getInt("widgetpref_distr_zoom");

            if (prefs.has("widgetpref_aspectratio"))
            {
                Pair<Float, Float> aspectRatio = FloatParser.parse(prefs.getString("widgetpref_aspectratio"));

                if(aspectRatio != null && aspectRatio.first > 0 && aspectRatio.second > 0)
                {
                    setAspectRatio(aspectRatio.first, aspectRatio.second);
                    hasAspectRatio = true;
                }
            }

            //Read auto hide select map button
            if (prefs.has("widgetpref_autohide_mapselect")) {
                autoHideSelectMap = prefs.getBoolean("widgetpref_autohide_mapselect");
            } else {
                // A missing key turns auto-hide off.
                autoHideSelectMap = false;
            }
            //As it might have happened that the user switched the setting on or off, make sure the button is in correct state
            if (!autoHideSelectMap && currentState==LoadState.STATE_READY && selectMapButton!=null) {
                selectMapButton.setVisibility(VISIBLE);
            }

            //Move and update the sizes
            positionZoomButtons(leftToBottom, leftToRight);
            positionNavButtons(rightToTop, rightToRight);
            // The select button uses the nav distances, with the right distance passed in the
            // first margin slot, unlike positionNavButtons.
            positionSelectButton(rightToTop, rightToRight);
        }catch(JSONException ex){ }
        //Return whether an aspect ratio was applied
        return hasAspectRatio;
    }

    /**
     * Start listening to map changes.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so detached views get no download
        // callbacks.
        app.util.DownloadController.getInstance().addProgressListener(this);
    }

    /**
     * Stop listening to map changes.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        app.util.DownloadController.getInstance().removeProgressListener(this);
    }

    /* We need to handle the onMeasure()-callback, so we can change the widget's dimensions if needed */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // wrapContent uses the parent's normal measurement. Otherwise the size comes from the
        // aspect helper and is forced with EXACTLY specs.
        if(wrapContent) {
            //Call super wrap content
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            //Keep existing dimensions
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            //Apply the aspect ratio measurement
            aspectMeasure.measure(widthMeasureSpec, heightMeasureSpec);
            int width = aspectMeasure.getMeasuredWidth();
            int height = aspectMeasure.getMeasuredHeight();

            //Call super with the adapted width and height
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setListener(app.input.DismissListener listener) {
        // Held weakly so this view does not keep the listener alive.
        this.listener = new WeakReference(listener);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Listeners go to the web view. Before it exists they are dropped.
        if (webView!=null)
            webView.setOnTouchListener(listener);
    }

    /**
     * Get map state based on the current state.
     * @param context Context to access
     * @return State to use for this map
     */
    private LoadState resolveState(Context context) {
        return computeState(context, selectedMap);
    }

    /**
     * Get status for map to download
     * @param selected Map identity
     * @return State to use for this map
     */
    private LoadState computeState(Context context, MapModIdentity selected) {
        //Check if in download progress and display
        if (app.util.DownloadController.getInstance().isModDownloading(context, selected)) {
            return new LoadState(LoadState.STATE_DOWNLOAD);
        }
        //Check if map is there
        String selectedFileName = findMapFileName(context, selected);
        boolean mapExists = isNotEmpty(selectedFileName);
        boolean isUhdMap = app.util.MapFileUtils.isUhdObb(selectedFileName);
        if (mapExists) {
            //Check if map setup file is present
            ModProfile setup = app.util.MapFileUtils.readMapInfo(context, selectedFileName);
            // An unpinned setup file counts as no map and falls through to the unknown state.
            if (setup.isPinned()) {
                //Check if new version
                int setupVer = setup.getVersion();
                // Without a context both versions are -1, so the update check above cannot fire
                // for a non-negative setup version.
                int shouldVer = context!=null ? SimDataSource.getInstance(context).getLatestMapVersionOf(selected) : -1;
                int availVer = context!=null ? SimDataSource.getInstance(context).getKnownVersionOfMap(selected) : -1;
                // Update is required only when the expected version is newer than the installed
                // one and no newer known version covers it. For example, setup 3, should 5, avail
                // 4 gives the removed state; avail 5 falls through to ready.
                if (shouldVer > setupVer && availVer < shouldVer) {
                    return new LoadState(LoadState.STATE_REMOVED);
                }
                boolean readyForUrl = true;
                String mapUrl;
                //UHD maps use the page of their game version
                if (isUhdMap) {
                    // UHD maps load the page for their game version. An empty URL leaves
                    // readyForUrl false and ends in the unknown state.
                    GameVersion version = GameVersion.fromId(setupVer, GameVersion.EMPTY);
                    mapUrl = version.getUrl(gameId == 29);
                    readyForUrl = !TextUtils.isEmpty(mapUrl);
                } else {
                    // Non-UHD maps are served through the app's content provider, keyed by the
                    // local file name.
                    mapUrl = "content://de.brilevel.simdashboard.mapfile/" + selectedFileName + "/index.html";
                }

                //Map is ready -> go
                if (readyForUrl) {
                    return LoadState.withPage(new MapPage(mapUrl, selectedFileName, setupVer, readyForUrl));
                }
            }
        }
        //Show no map state
        return new LoadState(LoadState.STATE_UNKNOWN);

    }

    /**
     * Evaluates a script in the webpage in js
     * @param script Script to execute
     */
    private void evaluateScript(String script) {
        // Scripts are dropped while no map page is loaded.
        if(webLoaded && webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Change the view state.
     * @param newState New state to apply
     * @param force Force refresh!
     */
    private void setLoadState(int newState, boolean force) {
        applyState(LoadState.ofState(newState), force);
    }

    /**
     * Change the view state.
     * @param nextState New state
     */
    private void applyState(LoadState nextState, boolean force) {
        if (nextState==null)
            return;
        int newState = nextState.getState();
        // Skips only when the state number is unchanged. A switch from one ready map to another is
        // also ready-to-ready, so such callers must pass force or the new page is never loaded.
        if (!force && currentState==newState) {
            return;
        }
        //Verify we have a map to show.
        if (newState == LoadState.STATE_READY && !nextState.isPageReady()) {
            newState = LoadState.STATE_UNKNOWN;
        }
        switch (newState) {
            case LoadState.STATE_READY:
                //Get resulting page
                MapPage page = nextState.getPage();
                if (page.isReady() && webView!=null) {
                    //Open page and apply default background
                    webView.loadUrl(page.getUrl());
                    webView.setBackgroundColor(backgroundColor);
                    loadedFileName = page.getFileName();
                    loadedLevel = page.getLevel();
                    webLoaded = true;
                    //Clear action tag
                    if (actionButton!=null) {
                        // A null tag makes the action button's click handler do nothing.
                        actionButton.setTag(null);
                    }
                    //And show correct elements
                    DashboardUtils.setViewsVisibility(GONE, deleteButton, actionButton, progressBar);
                    DashboardUtils.setViewsVisibility(VISIBLE, zoomInButton, zoomOutButton, centerButton);
                    // With auto-hide on, the button stays visible only while a touch deadline is
                    // pending (deadline > 0). Otherwise it starts invisible until the next touch.
                    DashboardUtils.setViewsVisibility(!autoHideSelectMap || autoHideDeadline>0 ? VISIBLE : INVISIBLE, selectMapButton);
                }
                break;
            case LoadState.STATE_DOWNLOAD:
                //hide other UI elements
                DashboardUtils.setViewsVisibility(GONE, deleteButton, zoomInButton, zoomOutButton, centerButton, selectMapButton);
                //Close current map
                resetWebView();
                //Set download tag
                if (actionButton!=null) {
                    // The click handler on the action button reads this tag to choose its action:
                    // download tag means cancel, removed tag means update.
                    actionButton.setTag(newState);
                    //Apply download icon
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                            DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(getContext(), R.drawable.ic_dl_to_device_24dp), Color.BLACK),
                            null, null);
                    actionButton.setText(R.string.download_progress);
                }
                //Show download UI elements
                DashboardUtils.setViewsVisibility(VISIBLE, progressBar, actionButton);
                //Reset progress
                if (!force && progressBar!=null) {
                    // Runs only on a non-forced entry into the download state. A repeat call with
                    // the same state returns early above, so a running bar is not reset to 10 on
                    // every progress event.
                    progressBar.setProgress(10);
                }
                break;
            case LoadState.STATE_REMOVED:
                //Hide other UI elements
                DashboardUtils.setViewsVisibility(GONE, zoomInButton, zoomOutButton, centerButton, progressBar, selectMapButton);
                //Close current map
                resetWebView();
                //Set update tag
                if (actionButton!=null) {
                    actionButton.setTag(newState);
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                            DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(getContext(), R.drawable.ic_data_usage_24dp), Color.BLACK),
                            null, null);
                    //Fill map size
                    String toUpdate = DashboardUtils.getStringOrEmpty(getContext(), R.string.action_widgetmap_updatetotrack);
                    int trackCount = 0;
                    try {
                        trackCount = SimDataSource.getInstance(getContext()).getMapSize(gameId, selectedMap.getModName());
                        // -1 from the data source is shown as 0 in the text.
                        if (trackCount == -1)
                            trackCount = 0;
                    } catch (Exception ignore){}
                    // The resource string is expected to hold one integer placeholder. For
                    // example, "%d" with trackCount 12 gives "12".
                    toUpdate = String.format(toUpdate, trackCount);
                    actionButton.setText(toUpdate);
                }
                //Show the update and dismiss buttons
                DashboardUtils.setViewsVisibility(VISIBLE, actionButton, deleteButton);
                break;
            default:
                //Hide other UI elements
                DashboardUtils.setViewsVisibility(GONE, deleteButton, zoomInButton, zoomOutButton, centerButton, progressBar, selectMapButton);
                //Close current map
                resetWebView();
                //Set select map tag
                if (actionButton!=null) {
                    // The unknown tag lands in the click handler's default branch, which opens the
                    // map chooser.
                    actionButton.setTag(LoadState.STATE_UNKNOWN);
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                            DashboardUtils.tintDrawable(app.res.DrawableUtils.getDrawable(getContext(), R.drawable.ic_data_usage_24dp), Color.BLACK),
                            null, null);
                    //Display select map text
                    actionButton.setText(R.string.title_selectmap);
                }
                //Show the select map button
                DashboardUtils.setViewsVisibility(VISIBLE, actionButton);
                break;
        }
        // The state is recorded after the UI has been switched, so the early return above compares
        // against what was last applied, including the ready-to-unknown downgrade.
        currentState = newState;
    }

    /**
     * Move the zoom buttons.
     * @param spaceToBottomInDp Space to bottom edge in DP
     * @param spaceToRightInDp Space to right edge in DP
     */
    private void positionZoomButtons(int spaceToBottomInDp, int spaceToRightInDp) {
        int spaceToBottomInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToBottomInDp);
        int spaceToRightInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), spaceToRightInDp);
        int zoomSpaceInPx = ViewGraphicsUtils.dpToPxRounded(getContext(), 4);

        ViewGraphicsUtils.setViewMargins(zoomInButton, 0, 0, spaceToRightInPx, spaceToBottomInPx);
        // The zoom-out button's right margin is a fixed 4 dp, not the user distance.
        ViewGraphicsUtils.setViewMargins(zoomOutButton, 0, 0, zoomSpaceInPx, spaceToBottomInPx);
    }

    /**
     * Set the size of the nav buttons.
     * @param sizeDefinition Size of the buttons (small, medium, large, hide)
     */
    private void setNavButtonSize(String sizeDefinition) {
        boolean visible = !TextUtils.equals(sizeDefinition, "hide");
        if (centerButton!=null) {
            // GONE buttons (non-ready states) stay GONE. "hide" uses INVISIBLE, which keeps the
            // layout space.
            if(centerButton.getVisibility() != View.GONE) {
                centerButton.setVisibility(visible?VISIBLE:INVISIBLE);
            }
        }
        //Map size to correct equivalent pixel
        int dpSize;
        // Anything other than "large" or "small", including "hide", maps to 36 dp.
        switch (sizeDefinition) {
            case "large":
                dpSize = 48;
                break;
            case "small":
                dpSize = 24;
                break;
            default:
                dpSize = 36;
                break;
        }
        int pxSize = ViewGraphicsUtils.dpToPxRounded(getContext(), dpSize);

        if (centerButton!=null) {
            centerButton.setMinimumWidth(pxSize);
            centerButton.setMinimumHeight(pxSize);
        }
    }

    /**
     * Enable / Disable/ Set north up.
     */
    private void setNorthUp(boolean on) {
        // Locale.US keeps the formatting independent of the device locale. %b prints true or
        // false.
        evaluateScript(String.format(Locale.US, "setNorthUp(%b)", on));
    }

    /**
     * Set the size of the select map button.
     */
    private void setSelectMapButtonSize(String sizeDefinition) {
        // Unknown values map to 36 dp, like medium.
        int pxSize = ViewGraphicsUtils.dpToPxRounded(getContext(), switch (sizeDefinition) {
            case "large" -> 48;
            case "small" -> 24;
            default -> 36;
        });
        if (selectMapButton!=null) {
            selectMapButton.setMinimumWidth(pxSize);
            selectMapButton.setMinimumHeight(pxSize);
        }
    }

    /**
     * Set the size of the zoom buttons, or hide them.
     *
     * @param sizeDefinition Size of the buttons (small, medium, large, hide)
     */
    private void setZoomButtonSize(String sizeDefinition) {
        boolean visible = !TextUtils.equals(sizeDefinition, "hide");
        if (zoomInButton!=null && zoomInButton.getVisibility() != View.GONE) {
            zoomInButton.setVisibility(visible?VISIBLE:INVISIBLE);
            if (zoomOutButton!=null) {
                zoomOutButton.setVisibility(visible?VISIBLE:INVISIBLE);
            }
        }
        //Map size to correct equivalent pixel
        int pxSize = ViewGraphicsUtils.dpToPxRounded(getContext(), switch (sizeDefinition) {
            case "large" -> 48;
            case "small" -> 24;
            default -> 36;
        });
        if (zoomInButton!=null && zoomOutButton!=null) {
            zoomInButton.setMinimumWidth(pxSize);
            zoomInButton.setMinimumHeight(pxSize);
            zoomOutButton.setMinimumWidth(pxSize);
            zoomOutButton.setMinimumHeight(pxSize);
        }
    }

    /**
     * Set the default zoom level
     *
     * @param level The preferred zoom
     */
    private void setZoomLevel(int level) {
        // The level is passed quoted, so the page receives it as a string, e.g. setZoom('6').
        evaluateScript(String.format(Locale.US, "setZoom('%d')", level));
    }

    /**
     * Stop displaying any map.
     */
    private void resetWebView() {
        if (webView != null) {
            // Cleared before loading about:blank so scripts from its onPageFinished are skipped.
            webLoaded = false;
            webView.loadUrl("about:blank");
            loadedFileName = "";
            loadedLevel = 0;
        }
    }

    /**
     * Contains the current state of the widget (map ready, no map, download, update)
     */
    private static class LoadState {
        /**
         * Normal state. A map was found and is ready to use.
         */
        private final static int STATE_READY = 1;

        /**
         * No map available to display.
         */
        private final static int STATE_UNKNOWN = 2;

        /**
         * Map is actively being downloaded.
         */
        private final static int STATE_DOWNLOAD = 3;

        /**
         * A newer version of the map is available.
         */
        private final static int STATE_REMOVED = 4;

        /**
         * Requested state.
         */
        private final int state;
        /**
         * Map showing current state
         */
        private MapPage page;

        /**
         * State with map page to show.
         * @param page Page to show
         * @return State wrapper
         */
        public static LoadState withPage(MapPage page) {
            // The page is set only here, so isPageReady holds just for states built with withPage.
            LoadState instance = new LoadState(STATE_READY);
            instance.page = page;
            return instance;
        }

        /**
         * Non-ready state.
         * @param state State describing the map or download state
         * @return Corresponding state
         */
        public static LoadState ofState(int state) {
            return new LoadState(state);
        }

        private LoadState(int state) {
            this.state = state;
            this.page = null;
        }

        public int getState() {
            return state;
        }

        public MapPage getPage() {
            return page;
        }

        public boolean isPageReady() {
            return state == STATE_READY && page != null;
        }
    }

    /**
     * Wrapper describing a map to show.
     */
    private static class MapPage {
        /**
         * Version of the map.
         */
        private final int level;
        /**
         * File name of the corresponding map
         */
        private final String fileName;
        /**
         * Url to load.
         */
        private final String url;
        /**
         * True if there is a page to show, false otherwise.
         */
        private final boolean ready;

        public MapPage(String pageUrl, String fileName, int level, boolean ready) {
            this.fileName = DashboardUtils.safeString(fileName);
            this.url = DashboardUtils.safeString(pageUrl);
            this.level = level;
            this.ready = ready;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public int getLevel() {
            return level;
        }

        public boolean isReady() {
            return ready;
        }

    }
}
