/*
 * Shows the downloadable maps of a game in a list with a game picker, keeps rows in step with the
 * download controller, and refreshes the map catalogue in the background. setupViews fills the
 * spinner either with one preset game or with every game whose flag set has flag 380, and each
 * selection reloads rows through loadMaps, which merges the controller's running downloads into
 * the data source's groups. onResume registers for progress callbacks and starts a MapInfoLoader
 * when an hour has passed or no catalogue version is stored; a changed result reloads the list.
 * MapListAdapter renders each group in one of four states and forwards button presses to
 * MapActionHandler. onPause and onDestroyView tear down listener, loader and view references so
 * late callbacks find null fields.
 */
package app.fragments;

import app.prefs.DefaultPrefsSettings;
import app.util.AsyncExecutors;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.DownloadController;
import app.util.FlagSet;
import app.util.MapInfoLoader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.MapGroup;
import de.brilevel.simdashboard.model.MapInfo;
import de.brilevel.simdashboard.model.ModIdentity;
import de.brilevel.simdashboard.model.ModIdentity;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.widget.ProgressButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MapDownloadFragment extends Fragment implements DownloadController.ProgressListener, MapInfoLoader.LoadListener {
    /**
     * Package-private so MapActionHandler and the dialog callbacks can reach it; recreated in
     * every setupViews and set to null in onDestroyView.
     */
    MapListAdapter adapter;
    /**
     * Game whose maps are shown, or -1 while nothing is picked. Written by readArguments,
     * setupViews and the spinner listener, and read by MapActionHandler at click time.
     */
    int gameId;
    /**
     * Widget the chosen map is assigned to; a value above zero makes the adapter show the select
     * button or active label in rows.
     */
    long widgetId;
    /**
     * Latest catalogue loader; the previous one is cancelled before a new one is stored, and
     * onPause cancels and clears it.
     */
    private MapInfoLoader downloadTask;
    private ImageView downloadIcon;
    private TextView statusText;
    private TextView emptyText;

    /**
     * Only keys present in the bundle overwrite the fields. A bundle without ARG_WIDGETID leaves
     * widgetId as it was, and onSaveInstanceState saves only ARG_GAMEID.
     */
    private void readArguments(Bundle b) {
        if (b.containsKey("ARG_GAMEID")) {
            gameId = b.getInt("ARG_GAMEID");
        }
        if (b.containsKey("ARG_WIDGETID")) {
            widgetId = b.getLong("ARG_WIDGETID");
        }
    }

    // Load list of maps for a game and apply the current download states
    public static List loadMaps(Context c, int gameId) {
        // Without a context there is no data source, so an empty mutable list is returned that the
        // adapter can still take.
        if (c == null) {
            return new ArrayList();
        }

        // Get list of available map widgets
        List list = SimDataSource.getInstance(c).getMapWidgets(c, gameId);

        // Check status for all maps
        for (ModIdentity mod : (List<ModIdentity>) DownloadController.getInstance().getDownloads()) {
            // For every running download, each group that matches it takes that identity as its
            // local info, so rows carry the controller's current state when bound. The iterator
            // restarts per download and nothing is removed; with 2 downloads and 5 groups, 10
            // matchesLocalInfo checks run.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                MapGroup m = (MapGroup) iterator.next();
                if (m.matchesLocalInfo(mod)) {
                    m.setLocalInfo(mod);
                }
            }
        }

        return list;
    }

    /* Setup fragment UI */
    private void setupViews(ViewGroup root, Bundle savedInstanceState) {
        // Lets the list content draw into the root's padding area instead of being clipped at it.
        root.setClipToPadding(false);

        // Read bundle arguments
        if (getArguments() != null) {
            // Read again because a recreated fragment must start from its arguments before any
            // saved state is applied further down.
            readArguments(getArguments());
        }

        // List elements
        emptyText = root.findViewById(R.id.emptyText);
        // Change animations are off so the frequent notifyItemChanged calls from progress updates
        // don't cross-fade rows.
        RecyclerView recycler = root.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // Select game
        final Spinner gameSelect = root.findViewById(R.id.gameSelect);
        // TreeMap keyed by label, so spinner entries come out sorted by name; two games with the
        // same label keep only the later id.
        TreeMap<String, Integer> gamesDesc = new TreeMap<>();

        // Check if specific game is set
        boolean hasSpecific = false;
        // A preset game is honoured only when its id is at least 1 and its FlagSet has flag 380;
        // otherwise the full list is built and gameId drops to -1.
        if (gameId >= 1) {

            // Only valid game id with map flag is accepted
            FlagSet gameFlags = new FlagSet(gameId);
            if (gameFlags.hasFlag(380)) {
                // Get game name
                String name = ButtonCodes.getLabel(getContext(), gameId, DefaultPrefsSettings.allPlatforms);
                // A preset game is added even with an empty label, unlike games in the full list
                // below.
                gamesDesc.put(name, gameId);
                hasSpecific = true;
            }
        }

        // Nothing there? add all games which have map flag
        if (!hasSpecific) {
            // Cleared before the loop; a game picked earlier comes back from savedInstanceState
            // only after the list exists.
            gameId = -1;

            // Loop game ids to check map support
            for (int i = 1; i < ButtonCodes.getMaxCode(); i++) {
                // Ids run from 1 to getMaxCode() - 1, each tested with the same flag check as a
                // preset game.
                FlagSet gameFlags = new FlagSet(i);
                if (gameFlags.hasFlag(380)) {
                    // Get game name
                    String name = ButtonCodes.getLabel(getContext(), i, DefaultPrefsSettings.allPlatforms);

                    // Add only games with name
                    if (!TextUtils.isEmpty(name)) {
                        gamesDesc.put(name, i);
                    }
                }
            }
        }

        // A game picked in the spinner is kept when the fragment is recreated, and the list stays complete.
        if (!hasSpecific && savedInstanceState != null) {
            // The restored gameId still has to appear in ids, which is checked further down, or it
            // falls back to -1.
            readArguments(savedInstanceState);
        }
        // Copied into a final local so the posted Runnable can read it.
        final boolean preset = hasSpecific;

        // Update entries
        final ArrayList<String> names = new ArrayList<>();
        final ArrayList<Integer> ids = new ArrayList<>();

        // Without a preset game, position 0 is a prompt entry with id -1 that
        // HeaderDisablingAdapter makes unpickable. Example: games A (id 4) and B (id 2) give names
        // [prompt, A, B] and ids [-1, 4, 2].
        if (!hasSpecific) {
            names.add(DashboardUtils.getStringOrEmpty(getContext(), R.string.text_selectgametoviewmaps));
            ids.add(-1);
        }

        // Appended in label order, so names.get(i) and ids.get(i) always describe the same game.
        for (Map.Entry<String, Integer> game : gamesDesc.entrySet()) {
            String name = game.getKey();
            Integer resId = game.getValue();

            names.add(name);
            ids.add(resId);
        }

        // Game selection
        gameSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clicked game index
                int option = gameSelect.getSelectedItemPosition();
                if (option < ids.size()) {
                    gameId = ids.get(option);
                } else {
                    gameId = -1;
                }

                // Ids below 1 only come from the prompt entry, so the list is emptied and the
                // prompt text shown.
                if (gameId >= 1) {
                    // Hide info label
                    emptyText.setVisibility(View.GONE);

                    // Reload maps for selection
                    updateMapList(loadMaps(getContext(), gameId), false);
                } else {
                    // Show info label
                    emptyText.setText(R.string.text_selectgametoviewmaps);
                    emptyText.setVisibility(View.VISIBLE);
                    updateMapList(new ArrayList(), false);
                }
            }

            // Treated like the prompt entry: the list is emptied and gameId becomes -1.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Show info label
                emptyText.setText(R.string.text_selectgametoviewmaps);
                emptyText.setVisibility(View.VISIBLE);
                gameId = -1;
                updateMapList(new ArrayList(), false);
            }
        });

        // Adapter for game spinner
        HeaderDisablingAdapter aa = new HeaderDisablingAdapter(getContext(), android.R.layout.simple_spinner_item, names, 1);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSelect.setAdapter(aa);

        // Only one entry, then disable spinner
        if (ids.size() == 1) {
            // One entry is either the preset game or the lone prompt when no game qualifies;
            // either way there is nothing to pick.
            gameSelect.setEnabled(false);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // showActions is fixed here from widgetId; the handler itself reads the fragment's fields
        // only when a button is pressed.
        adapter = new MapListAdapter(widgetId > 0, new MapActionHandler(this));

        // Status label
        statusText = root.findViewById(R.id.statusText);

        // Check game id
        if (gameId >= 1) {
            // Posted to the spinner's queue so it runs after setupViews returns and the adapter is
            // in place. A preset game then locks the spinner.
            final int index = ids.indexOf(gameId);
            // indexOf gives -1 when a restored gameId is no longer among the listed games, so the
            // fragment falls back to no selection.
            if (index > -1) {
                gameSelect.post(new Runnable() {
                    @Override
                    public void run() {
                        // Select game
                        gameSelect.setSelection(index);

                        // Hide selection label
                        emptyText.setVisibility(View.INVISIBLE);

                        // Game is preset, so it can't be changed
                        if (preset) {
                            gameSelect.setEnabled(false);
                        }
                    }
                });
            } else {
                gameId = -1;
            }
        } else {
            // Show info label
            emptyText.setText(R.string.text_selectgametoviewmaps);
            emptyText.setVisibility(View.VISIBLE);
        }

        // Set adapter at the end
        recycler.setAdapter(adapter);

        // Help button
        ImageView helpImage = root.findViewById(R.id.helpImage);
        // Builds the help address with DashboardUtils and hands it to openUrl.
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = DashboardUtils.buildHelpUrl(getContext(), "SIM_Dashboard_App/Issues/ETS2_and_ATS_Map_Download_(incl._Troubleshooting)");
                DashboardUtils.openUrl(getContext(), url);
            }
        });

        // Refresh button
        downloadIcon = root.findViewById(R.id.iconDownload);
        // Read once per setupViews; the pressed and released tints below depend on it.
        final boolean nightMode = DashboardUtils.isNightMode(getContext());
        downloadIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press a translucent overlay, white at night and black by day, is laid over
                // the icon; on release or cancel the filter becomes opaque white at night or fully
                // transparent by day.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageView im = (ImageView) v;
                        Drawable d = im.getDrawable();
                        d.setColorFilter(nightMode ? 0x77ffffff : 0x77000000, PorterDuff.Mode.SRC_ATOP);
                        im.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ImageView im2 = (ImageView) v;
                        Drawable d2 = im2.getDrawable();
                        d2.setColorFilter(nightMode ? 0xffffffff : 0x00000000, PorterDuff.Mode.SRC_ATOP);
                        im2.invalidate();
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                return false;
            }
        });
        // A manual refresh skips the load only if the last check was less than 10 s ago; with
        // forceSave false a stored version of 0 doesn't force a load.
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check for updates
                checkForUpdates(10000, false);
            }
        });
    }

    @Override
    public void setArguments(Bundle b) {
        // The fields are filled as soon as arguments are attached, before any view exists;
        // setupViews reads them again from getArguments.
        super.setArguments(b);

        // Read bundle arguments
        readArguments(b);
    }

    /**
     * The bundle goes through setArguments, which also reads ARG_GAMEID and ARG_WIDGETID.
     */
    public static MapDownloadFragment newInstance(Bundle b) {
        MapDownloadFragment fragment = new MapDownloadFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * intervalInMs is the minimum gap between loads; forceSave makes a stored catalogue version of
     * 0 trigger a load regardless of that gap.
     */
    private void checkForUpdates(int intervalInMs, boolean forceSave) {
        // Hide status
        if (statusText != null) {
            // Cleared first so a message from an earlier check isn't visible while the icon spins.
            statusText.setVisibility(View.INVISIBLE);
            statusText.setText("");
        }

        // Start animation
        playIconAnimation();

        // Skip the check if the last one is recent enough (and, if required, a map info version exists)
        long checkTime = DefaultPrefsSettings.getLastMapInfoCheck(getContext());
        // Math.abs also treats a check time in the future as recent. Example: onResume passes
        // 3600000 and true; a check 20 minutes ago with stored version 5 skips the load, while the
        // same check with version 0 loads again.
        if (Math.abs(System.currentTimeMillis() - checkTime) < intervalInMs && (!forceSave || DefaultPrefsSettings.getMapInfoVersion(getContext()) != 0)) {
            // No update, just show the last status message
            showStatusDelayed(2000);
        } else {
            // Update last check time
            DefaultPrefsSettings.updateLastMapInfoCheck(getContext());

            // Check if we have an old task to cancel
            if (downloadTask != null) {
                // The previous loader is cancelled with cancel(true) before it is replaced.
                downloadTask.cancel(true);
            }

            // Create new task and execute it
            downloadTask = new MapInfoLoader(getContext(), this);
            // The check time is updated before the load starts, so a load that fails still counts
            // for the interval. Parameters are the SDK level, 238, 0 and the stored catalogue
            // version.
            downloadTask.executeOnExecutor(AsyncExecutors.executor, new Integer[]{Build.VERSION.SDK_INT, 238, 0, DefaultPrefsSettings.getMapInfoVersion(getContext())});
        }
    }

    /**
     * Shows the status for 3 s. The delayed hide re-checks statusText because onDestroyView may have cleared
     * it in the meantime.
     */
    private void showStatusMessage() {
        if (statusText == null) {
            return;
        }

        // Set text and make visible
        statusText.setText(DashboardUtils.getStringOrEmpty(getContext(), R.string.text_mapstatustoggle));
        statusText.setVisibility(View.VISIBLE);

        // Hide again in 3s
        statusText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statusText != null) {
                    statusText.setVisibility(View.INVISIBLE);
                    statusText.setText("");
                }
            }
        }, 3000);
    }

    /**
     * A delay of zero or less shows the message at once; otherwise it is posted to statusText's
     * queue. Example: the skip path in checkForUpdates passes 2000, so the message appears after 2
     * s and hides 3 s later.
     */
    private void showStatusDelayed(int delay) {
        if (statusText == null) {
            return;
        }
        if (delay > 0) {
            // The posted call goes through showStatusMessage, which returns early if onDestroyView
            // has cleared statusText in the meantime.
            statusText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStatusMessage();
                }
            }, delay);
        } else {
            showStatusMessage();
        }
    }

    private void playIconAnimation() {
        // Loaded even when the icon is gone; it is simply not started then.
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
        if (downloadIcon != null) {
            downloadIcon.startAnimation(rotateAnim);
        }
    }

    /**
     * Does nothing once onDestroyView has cleared the adapter. reset carries each group's selected version
     * over from the previous list.
     */
    private void updateMapList(List maps, boolean reset) {
        // Callers include the spinner listener and loader results, which can arrive after
        // onDestroyView.
        if (adapter == null) {
            return;
        }

        // Update adapter list
        adapter.setMapList(maps, reset);

        // Check if we have a widget id, then its selected map gets highlighted
        if (widgetId >= 0) {
            ModIdentity button = SimDataSource.getInstance(getContext()).getMapWidgetInfo(widgetId);
            // The widget's mod is highlighted only when it belongs to the shown game; otherwise
            // the empty name clears the highlight of every row whose mod name is not empty.
            // setMapList sends no notification itself, hence the full redraw afterwards.
            if (button != null && button.isValid() && button.getGameId() == gameId) {
                // Widget belongs to the selected game, so highlight its mod
                adapter.setActiveMod(button.getModName());
            } else {
                adapter.setActiveMod("");
            }
        }

        // Redraw everything
        adapter.notifyDataSetChanged();
    }

    /**
     * Undoes what onResume sets up, namely the progress listener and the running loader. Left in place,
     * either could deliver callbacks to this fragment after onPause.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Stop listening to changes
        DownloadController.getInstance().removeProgressListener(this);

        // Stop download task
        if (downloadTask != null) {
            // Cleared so the next checkForUpdates has no old loader to cancel.
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    @Override
    public void onResume() {
        // Pairs with onPause: the listener is added on every resume and the hourly check re-runs,
        // with forceSave true so a stored version of 0 always triggers a load.
        super.onResume();

        // Start listening to changes
        DownloadController.getInstance().addProgressListener(this);

        // Check for updates
        checkForUpdates(60 * 60 * 1000, true);
    }

    /**
     * Only gameId is saved; setupViews reads it back when the arguments give no preset game.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ARG_GAMEID", gameId);
    }

    /**
     * Both progress callbacks can arrive after onDestroyView has cleared the adapter, hence the null checks.
     */
    @Override
    public void onStatusChanged(ModIdentity info, int newState, int maxItems) {
        // Find item and redraw map list
        if (adapter != null) {
            adapter.updateMod(info);
        }
    }

    @Override
    public void onProgressChanged(ModIdentity info, int progress) {
        // Find item and redraw map list
        if (adapter != null) {
            adapter.updateMod(info);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is what the fragment shows.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_mapdownload, container, false);

        // Setup views
        setupViews(root, savedInstanceState);

        return root;
    }

    /**
     * The controller saves the result whether or not it changed; the list is reloaded only for
     * changed data, and the status message shows in both cases.
     */
    @Override
    public void onMapInfosLoaded(boolean fromCache, boolean hasChanges, int newVersion, List result) {
        // Save map infos
        DownloadController.getInstance().saveMapInfos(getContext(), hasChanges, newVersion, result);

        // Update list display
        if (hasChanges) {
            updateMapList(loadMaps(getContext(), gameId), !hasChanges);
        }

        // Show result
        showStatusMessage();
    }

    @Override
    public void onDestroyView() {
        // View references are dropped so callbacks that outlive the view, such as posted
        // runnables, progress updates and loader results, find null and return early.
        super.onDestroyView();

        adapter = null;
        downloadIcon = null;
        statusText = null;
        emptyText = null;
    }

    /**
     * Implemented by MapActionHandler; each call comes from a button in MapViewHolder with that
     * row's group.
     */
    public interface MapActionListener {
        /**
         * Called to cancel the download of a map
         * @param info MapInfo whose download is cancelled
         */
        void onOpenInfo(MapInfo info);

        /**
         * Called to use the map for the widget
         * @param map map which got selected
         */
        void onRemove(MapGroup map);

        /**
         * Called when a download of a map version is requested
         * @param map MapGroup which updates
         * @param target selected MapInfo
         * @param installedVersion currently installed version
         */
        void onUpdate(MapGroup map, MapInfo target, int installedVersion);

        /**
         * Called when the installed files of a map should be deleted
         * @param map MapGroup which gets deleted
         */
        void onDelete(MapGroup map);
    }

    /**
     * Spinner adapter whose positions below firstSelectable are listed but can't be picked in the
     * dropdown; setupViews passes 1 to lock the prompt entry.
     */
    private static class HeaderDisablingAdapter extends ArrayAdapter {
        private final int firstSelectable;

        public HeaderDisablingAdapter(Context context, int resource, List objects, int firstSelectable) {
            super(context, resource, objects);
            this.firstSelectable = firstSelectable;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= firstSelectable;
        }
    }

    /**
     * Renders MapGroup rows and routes their buttons to the listener. setMapList replaces maps as
     * a whole, while updateMod and setActiveMod change groups in place and notify rows. lock
     * guards those three, while binding and click handlers read maps without it.
     */
    static class MapListAdapter extends RecyclerView.Adapter {
        private final Object lock = new Object();
        /**
         * Fixed at construction; decides whether rows show the container with the select button
         * and active label.
         */
        private final boolean showActions;
        /**
         * Interaction listener
         */
        private final MapActionListener listener;
        // Map groups shown in the list
        private List maps;

        public MapListAdapter(boolean showActions, MapActionListener l) {
            this.showActions = showActions;
            // Starts empty so getItemCount works before the first setMapList.
            this.maps = new ArrayList();
            this.listener = l;
        }

        /**
         * Select same maps
         * @param oldData old data
         * @param newData new data
         */
        private void selectSameMaps(List oldData, List newData) {
            // For each old group with a selected version, the first new group with isSameGroup
            // selects the entry with that version; if the new list lacks it, the new group's
            // selection stays as it was. Example: old selection V3, new maps [V5, V3, V1] selects
            // index 1.
            if (oldData != null && newData != null) {
                for (final MapGroup mi : (List<MapGroup>) oldData) {
                    if (mi == null) {
                        continue;
                    }

                    MapInfo preSelected = mi.getSelectedMap();
                    if (preSelected == null) {
                        continue;
                    }

                    for (final MapGroup nm : (List<MapGroup>) newData) {
                        if (nm == null) {
                            continue;
                        }

                        if (nm.isSameGroup(mi)) {
                            // Try to find same map
                            int newIndex = 0;
                            int version = preSelected.getVersion();

                            List maps = nm.getMaps();
                            // A matched group without maps is skipped, and the search moves on to
                            // the next new group.
                            if (maps == null) {
                                continue;
                            }

                            for (Object m : maps) {
                                if (m != null && ((MapInfo) m).getVersion() == version) {
                                    nm.selectMap(newIndex);
                                    break;
                                }
                                // Null entries still advance newIndex so it keeps matching the
                                // list position.
                                newIndex++;
                            }
                            // Only the first matching new group is updated.
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MapViewHolder) holder, position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Stops a running progress animation so it can't keep writing into the button after
            // the holder is reused for another row.
            releaseHolder((MapViewHolder) holder);
        }

        @Override
        public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_map, parent, false);
            return new MapViewHolder(itemView);
        }

        /**
         * Derives one of four states for the row and sets texts, spinner, buttons and labels from
         * it; each branch sets the download button, up-to-date label and info button because
         * holders are reused.
         */
        public void bindItem(MapViewHolder holder, int position) {
            MapViewHolder vh = holder;
            Context context = vh.itemView.getContext();

            // Get item
            MapGroup item = (MapGroup) maps.get(position);
            // isStatusReady takes precedence: such a group renders as downloading no matter what
            // is installed.
            final boolean isReadyState = item.isStatusReady();

            // Remember state for the download button
            vh.selected = isReadyState;
            // Local constants where only distinctness matters; the switch's default branch handles
            // STATE_DOWNLOAD.
            final int STATE_INSTALLED = 1;
            final int STATE_UPDATE = 2;
            final int STATE_DOWNLOADING = 3;
            final int STATE_DOWNLOAD = 4;

            int state;
            int sizeInMb;

            MapInfo currentMap = item.getSelectedMap();
            MapInfo installedMap = null;
            if (isReadyState) {
                sizeInMb = 0;
                state = STATE_DOWNLOADING;
            } else {
                MapInfo defaultMap = item.getDefaultMap();
                // Only an isInstalled result of exactly 1 counts as installed; any other value
                // falls through to the update and download checks.
                boolean installed = defaultMap != null && defaultMap.isInstalled(context) == 1;
                // getInstalledMap runs only when the default map isn't installed, and its result
                // stays in installedMap for the version label below.
                boolean updatable = !installed && (installedMap = item.getInstalledMap(context)) != null;
                if (installed) {
                    // Use size of default map
                    sizeInMb = defaultMap.getSizeInMegaBytes();
                    state = STATE_INSTALLED;
                } else if (updatable) {
                    // Use size of default map
                    sizeInMb = defaultMap != null ? defaultMap.getSizeInMegaBytes() : 0;
                    state = STATE_UPDATE;
                } else {
                    // A download row shows the size of the version picked in the spinner, not the
                    // default one.
                    sizeInMb = currentMap != null ? currentMap.getSizeInMegaBytes() : 0;
                    state = STATE_DOWNLOAD;
                }
            }

            // Update texts
            if (currentMap != null) {
                vh.descriptionText.setText(currentMap.getDescription());
            } else {
                vh.descriptionText.setText("");
            }
            // Zero covers an unknown size and downloading rows, and then no size text is shown.
            if (sizeInMb > 0) {
                vh.sizeText.setText(sizeInMb + " MB");
            } else {
                vh.sizeText.setText("");
            }

            List mapinfos = item.getMaps();
            int selectedIndex = item.getSelectedIndex();

            // Fill data
            vh.versionAdapter.clear();
            // Entries are rebuilt on every bind because the holder may have shown another group
            // before.
            vh.versionAdapter.addAll(mapinfos);
            vh.versionSpinner.setSelection(selectedIndex, false);

            // Version can't be changed for installed maps
            boolean selectable = (state != STATE_INSTALLED);
            // Installed rows lock the spinner and drop its background; spinnerBackground restores
            // it when the holder is bound in another state.
            vh.versionSpinner.setEnabled(selectable);
            if (selectable) {
                vh.versionSpinner.setBackground(vh.spinnerBackground);
            } else {
                vh.versionSpinner.setBackgroundColor(Color.TRANSPARENT);
            }

            // Cancel progress animation when not downloading
            if (state != STATE_DOWNLOADING) {
                // Stops an animation left from an earlier downloading bind so it can't overwrite
                // the progress reset below.
                vh.progressAnimator.cancel();
            }

            boolean showInfos;
            switch (state) {
                case STATE_INSTALLED:
                    // Hide download, show up-to-date label + info icon
                    DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.downloadButton);
                    DashboardUtils.setViewsVisibility(View.VISIBLE, vh.upToDateLabel, vh.infoButton);
                    showInfos = true;
                    break;
                case STATE_UPDATE:
                    vh.downloadButton.resetProgress();
                    if (currentMap != null) {
                        // Without a known installed map the installed version is taken as 1.
                        // Example: installed V2 and selected V4 with a download file name shows
                        // the update text with V2 -> V4; selecting V2 or V1 shows the up-to-date
                        // label instead.
                        int installedVersion = installedMap != null ? installedMap.getVersion() : 1;

                        if (currentMap.getVersion() > installedVersion && currentMap.hasDownloadFileName()) {
                            // Updateable map
                            vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_maptoggleupdate) + " (V" + installedVersion + " -> V" + currentMap.getVersion() + ")");
                            DashboardUtils.setViewsVisibility(View.VISIBLE, vh.downloadButton, vh.infoButton);
                            DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.upToDateLabel);
                        } else {
                            // Up-to-date map
                            vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_maptoggleupdate));
                            DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.downloadButton);
                            DashboardUtils.setViewsVisibility(View.VISIBLE, vh.infoButton);
                            DashboardUtils.setViewsVisibility(View.VISIBLE, vh.upToDateLabel);
                        }
                    } else {
                        vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_maptoggleupdate));
                        DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.downloadButton);
                        DashboardUtils.setViewsVisibility(View.VISIBLE, vh.infoButton);
                        DashboardUtils.setViewsVisibility(View.VISIBLE, vh.upToDateLabel);
                    }
                    showInfos = true;
                    break;
                case STATE_DOWNLOADING:
                {
                    // Show progress on download button
                    DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.upToDateLabel, vh.infoButton);
                    DashboardUtils.setViewsVisibility(View.VISIBLE, vh.downloadButton);
                    vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_mapcancel));
                    int oldProgress = vh.downloadButton.getProgress();
                    // The state value is clamped to 10..100. Example: state 4 becomes 10, state
                    // 250 becomes 100.
                    int newProgress = Math.min(100, Math.max(10, item.getLocalInfo().getState()));
                    // Animation runs only below 100 and when the button already shows progress or
                    // the target is the floor of 10; otherwise the value is set directly. Example:
                    // old 0 and new 40 sets 40 at once; old 40 and new 60 animates over 1 s.
                    if (newProgress != 100 && (oldProgress > 0 || newProgress <= 10)) {
                        if (newProgress != oldProgress) {
                            // Animate to new progress
                            vh.progressAnimator.cancel();
                            // Starts from the value currently shown, so updates that arrive in
                            // quick succession continue from where the last one got to.
                            vh.progressAnimator.setIntValues(oldProgress, newProgress);
                            vh.progressAnimator.start();
                        }
                    } else {
                        vh.progressAnimator.cancel();
                        vh.downloadButton.setProgress(newProgress);
                    }
                    showInfos = true;
                }
                break;
                default:
                    // Show download, hide up-to-date label + info icon
                    vh.downloadButton.resetProgress();

                    boolean showButton;
                    if (currentMap != null) {
                        // Without a download file name there is nothing to fetch, so the button
                        // stays hidden.
                        showButton = currentMap.hasDownloadFileName();
                        vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_maptoggle) + " (V" + currentMap.getVersion() + ")");
                    } else {
                        vh.downloadButton.setText(DashboardUtils.getStringOrEmpty(context, R.string.text_maptoggle));
                        showButton = false;
                    }
                    DashboardUtils.setViewsVisibility(showButton ? View.VISIBLE : View.INVISIBLE, vh.downloadButton);
                    DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.upToDateLabel, vh.infoButton);
                    // Rows not yet on the device get no action container.
                    showInfos = false;
                    break;
            }

            // Show select button or active label for the widget
            if (showActions && showInfos) {
                if (item.isHighlighted()) {
                    DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.removeButton);
                    DashboardUtils.setViewsVisibility(View.VISIBLE, vh.infoLabel, vh.container);
                } else {
                    DashboardUtils.setViewsVisibility(View.INVISIBLE, vh.infoLabel);
                    DashboardUtils.setViewsVisibility(View.VISIBLE, vh.removeButton, vh.container);
                }
            } else {
                // Just hide, other buttons are hidden as well
                DashboardUtils.setViewsVisibility(View.GONE, vh.container);
            }
        }

        public void releaseHolder(MapViewHolder holder) {
            holder.progressAnimator.cancel();
        }

        /**
         * Swaps the list under lock without notifying, so callers redraw afterwards; reset first
         * carries selected versions from the old list into the new groups.
         */
        public void setMapList(List mapInfos, boolean reset) {
            synchronized (lock) {
                if (reset) {
                    selectSameMaps(maps, mapInfos);
                }
                maps = mapInfos;
            }
        }

        /**
         * Update info for a mod
         * @param modIdentity mod to find download item for
         */
        public void updateMod(ModIdentity modIdentity) {
            if (modIdentity == null) {
                return;
            }
            synchronized (lock) {
                if (maps == null) {
                    return;
                }
                // Only the first group matching the identity is updated and redrawn; no match
                // changes nothing.
                int index = 0;
                Iterator iterator = maps.iterator();
                while (iterator.hasNext()) {
                    MapGroup item = (MapGroup) iterator.next();
                    if (item.matchesLocalInfo(modIdentity)) {
                        item.setLocalInfo(modIdentity);
                        notifyItemChanged(index);
                        break;
                    }
                    index++;
                }
            }
        }

        /**
         * Reload the maps of the item's game
         * @param context application context
         * @param item item whose game gets reloaded
         */
        public void reloadMod(Context context, MapGroup item) {
            if (item == null) {
                return;
            }

            // Loads the group's own game rather than the fragment's gameId, and reset false keeps
            // whatever selection the new groups come with.
            setMapList(MapDownloadFragment.loadMaps(context, item.getGameId()), false);

            // And redraw
            notifyDataSetChanged();
        }

        /**
         * Set external active mod
         * @param name name of mod
         */
        public void setActiveMod(String name) {
            synchronized (lock) {
                if (maps == null) {
                    return;
                }
                int index = 0;
                Iterator iterator = maps.iterator();
                while (iterator.hasNext()) {
                    MapGroup item = (MapGroup) iterator.next();
                    // Every row is set and notified, so the matching name is highlighted and all
                    // others cleared; a null name highlights only groups whose mod name is also
                    // null.
                    item.setHighlighted(TextUtils.equals(item.getModName(), name));
                    notifyItemChanged(index);
                    index++;
                }
            }
        }

        @Override
        public int getItemCount() {
            return maps.size();
        }

        /**
         * View holder item for downloads
         */
        class MapViewHolder extends RecyclerView.ViewHolder implements ValueAnimator.AnimatorUpdateListener {
            private final ProgressButton downloadButton;
            private final ProgressButton removeButton;
            private final TextView descriptionText;
            private final TextView infoLabel;
            private final TextView sizeText;
            private final TextView upToDateLabel;
            private final ImageButton infoButton;
            private final FrameLayout container;
            private final Spinner versionSpinner;
            /**
             * Kept from inflation so bindItem can restore the spinner background after an
             * installed row replaced it with a transparent colour.
             */
            private final Drawable spinnerBackground;
            private final ArrayAdapter versionAdapter;
            /**
             * True while the bound row is downloading; it turns a download button press into a
             * cancel.
             */
            private boolean selected;
            /**
             * Moves the button's progress from the old to the new value over 1 s; this holder is
             * its update listener.
             */
            private final ValueAnimator progressAnimator = new ValueAnimator();

            MapViewHolder(View itemView) {
                super(itemView);
                progressAnimator.setDuration(1000);

                container = itemView.findViewById(R.id.container);
                versionSpinner = itemView.findViewById(R.id.versionSpinner);
                removeButton = itemView.findViewById(R.id.btnRemove);
                descriptionText = itemView.findViewById(R.id.textDescription);
                upToDateLabel = itemView.findViewById(R.id.labelUpToDate);
                infoLabel = itemView.findViewById(R.id.textInfo);
                infoButton = itemView.findViewById(R.id.iconInfo);
                sizeText = itemView.findViewById(R.id.textSize);
                downloadButton = itemView.findViewById(R.id.btnDownload);
                selected = false;

                // Version spinner
                versionAdapter = new ArrayAdapter<>(versionSpinner.getContext(), R.layout.list_item_spinner);
                versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                versionSpinner.setAdapter(versionAdapter);
                // Get background
                spinnerBackground = versionSpinner.getBackground();

                // Update listener
                progressAnimator.addUpdateListener(this);

                // Select map version
                versionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // getAdapterPosition can be -1 or stale while the list changes, hence the
                        // bounds check against maps.
                        int index = getAdapterPosition();
                        if (index < 0 || index >= maps.size()) {
                            return;
                        }
                        MapGroup item = (MapGroup) maps.get(index);
                        if (item == null) {
                            return;
                        }
                        // The row is redrawn only when selectMap returns true, which refreshes
                        // size, description and button text from the new version.
                        if (item.selectMap(versionSpinner.getSelectedItemPosition())) {
                            // Redraw on change
                            MapListAdapter.this.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null || view == null) {
                            return;
                        }
                        int index = getAdapterPosition();
                        if (index < 0 || index >= maps.size()) {
                            return;
                        }
                        final MapGroup item = (MapGroup) maps.get(index);
                        if (item == null) {
                            return;
                        }

                        // The version to fetch is read from the row's spinner at click time.
                        Object cast = versionSpinner.getSelectedItem();
                        if (!(cast instanceof MapInfo)) {
                            return;
                        }
                        final MapInfo toDownload = (MapInfo) cast;
                        if (toDownload == null) {
                            return;
                        }
                        // selected comes from the last bind; true means a download is running and
                        // the press cancels it through onOpenInfo.
                        if (selected) {
                            // Cancel running download
                            listener.onOpenInfo(toDownload);
                        } else {
                            final int currentVersion = item.getVersion(view.getContext());
                            // A picked version lower than the group's current one needs
                            // confirmation first; equal or higher starts at once. Example: current
                            // 5 and picked 3 asks, picked 5 starts without asking.
                            if (currentVersion > toDownload.getVersion()) {
                                // Ask downgrade
                                DialogHelper.showConfirmDialogByResource(view.getContext(),
                                        R.string.title_confirmdowngrade,
                                        R.string.text_confirmdowngrade,
                                        R.string.yes,
                                        R.string.text_mapcancel,
                                        new DialogHelper.ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                // Same arguments as the direct start, so onUpdate
                                                // receives the higher current version and can record
                                                // it.
                                                listener.onUpdate(item, toDownload, currentVersion);
                                            }
                                        }, null);
                            } else {
                                // Start download
                                listener.onUpdate(item, toDownload, currentVersion);
                            }
                        }
                    }
                });

                infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null) {
                            return;
                        }
                        int index = getAdapterPosition();
                        if (index < 0 || index >= maps.size()) {
                            return;
                        }
                        final MapGroup item = (MapGroup) maps.get(index);
                        if (item == null) {
                            return;
                        }
                        // Show delete dialog
                        listener.onDelete(item);
                    }
                });

                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null) {
                            return;
                        }
                        int index = getAdapterPosition();
                        if (index < 0 || index >= maps.size()) {
                            return;
                        }
                        final MapGroup item = (MapGroup) maps.get(index);
                        if (item == null) {
                            return;
                        }
                        listener.onRemove(item);
                    }
                });
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame writes the interpolated value straight into the button's
                // progress.
                int value  = (Integer) animation.getAnimatedValue();

                // Progress bar animation
                ProgressButton btn = downloadButton;
                btn.setProgress(value);
            }
        }
    }
}
