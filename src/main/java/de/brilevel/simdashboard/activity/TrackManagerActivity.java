/*
 * Lets the user browse and delete stored track entries, grouped by game. onCreate fills a spinner
 * with qualifying games sorted by name and keeps a parallel list of their ids. Selecting a game
 * loads its entries through TrackFiles, replaces stored names with names from that game's lookup
 * table when one exists, and hands the list to TrackListAdapter. Tapping a track opens a confirm
 * dialog; confirming deletes its image and entry, drops it from TelemetryHub and re-runs the
 * selection listener to reload. Window insets feed an item decoration, and the system bars are
 * hidden on resume and whenever focus returns.
 */
package de.brilevel.simdashboard.activity;

import app.input.TrackSelectListener;

import app.prefs.DefaultPrefsSettings;
import app.track.TrackFiles;
import app.ui.list.TrackListAdapter;
import decorations.InsetsDecoration;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.DriverInfoHelper;
import app.util.DriverNamesGame68;
import app.util.DriverNamesGame71;
import app.util.DriverNamesGame75;
import app.util.DataHelper;
import app.util.DriverNamesGame83;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.FlagSet;
import app.util.TrackDataHelper;
import app.util.WindowInsetsHelper;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.LabeledItem;
import de.brilevel.simdashboard.model.TrackMap;
import de.brilevel.simdashboard.util.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import telemetry2.TrackInfo;

public class TrackManagerActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AppBarLayout appBar;
    private EmptyRecyclerView trackList;
    private TrackListAdapter trackAdapter;

    /**
     * Item decoration that receives the system bar side insets from handleWindowInsets.
     */
    private InsetsDecoration insetsTracker = new InsetsDecoration(0, 0, true);
    /**
     * Raw list of entries for the selected game, cast to LabeledItem wherever elements are read.
     * The selection listener replaces it with a new list on each selection instead of changing it
     * in place.
     */
    private ArrayList tracks = new ArrayList();
    /**
     * Game id of the current spinner choice; 0 until the first selection callback, and 0 is never
     * offered since the game loop starts at 1.
     */
    private int selectedType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackmanager);

        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);

        appBar = findViewById(R.id.appbar);

        toolbar = findViewById(R.id.a_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.simdb_primary_trackmanager));
        setSupportActionBar(toolbar);
        WindowInsetsHelper.applyToolbarInsets(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Spinner typeSpinner = findViewById(R.id.trackType);
        // Games with track management, sorted by name
        TreeMap<String, Integer> items = new TreeMap<>();
        // A game qualifies when its FlagSet lacks flag 194 and has flag 68, or when ButtonCodes
        // reports a track manager for it. Games with an empty name are left out, and when two ids
        // share a name the TreeMap keeps the later id.
        for (int i = 1; i < ButtonCodes.getGameCount(); i++) {
            FlagSet flags = new FlagSet(i);
            if ((!flags.hasFlag(194) && flags.hasFlag(68)) || ButtonCodes.hasTrackManager(i)) {
                String gameName = ButtonCodes.getGameName(this, i, DefaultPrefsSettings.allPlatforms);
                if (!TextUtils.isEmpty(gameName)) {
                    items.put(gameName, i);
                }
            }
        }

        // Create the adapter and add data to it
        ArrayList<String> spinnerArray = new ArrayList<>();
        // Filled in the TreeMap's name order alongside spinnerArray, so a spinner position is also
        // the index of that game's id here.
        final ArrayList<Integer> spinnerCodes = new ArrayList();
        for (Map.Entry<String, Integer> entry : items.entrySet()) {
            String name = entry.getKey();
            final Integer code = entry.getValue();
            spinnerArray.add(name);
            spinnerCodes.add(code);
        }
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerArrayAdapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is read from the spinner itself rather than from the callback
                // arguments, which lets the delete handler call this listener with a null view.
                selectedType = spinnerCodes.get(typeSpinner.getSelectedItemPosition());
                tracks = TrackFiles.listTrackEntries(TrackManagerActivity.this, selectedType);
                // Replace stored track names by the game's own track names
                if (selectedType == 76) {
                    final int count = tracks.size();
                    for (int indexTrack = 0; indexTrack < count; indexTrack++) {
                        final LabeledItem category = (LabeledItem) tracks.get(indexTrack);
                        if (category != null) {
                            TrackMap track = category.getItem();
                            if (track != null) {
                                final int trackNum = track.getHeight();
                                track.setTrackName(TrackInfo.getTrackName(trackNum) + ": " + TrackInfo.getLayoutName(trackNum));
                            }
                        }
                    }
                } else if (selectedType == 17) {
                    final Resources res = getResources();
                    if (res != null) {
                        // The resource array is looked up one-based: number 1 maps to index 0.
                        // Numbers outside 1 to the array length, and empty names, keep the stored
                        // name; e.g. with 22 names, number 22 uses index 21 and 23 is left
                        // unchanged.
                        String[] trackNames = res.getStringArray(R.array.trackNames_f1_game);
                        final int count = tracks.size();
                        for (int indexTrack = 0; indexTrack < count; indexTrack++) {
                            final LabeledItem category = (LabeledItem) tracks.get(indexTrack);
                            if (category != null) {
                                TrackMap track = category.getItem();
                                if (track != null) {
                                    final int trackNum = track.getHeight();
                                    if (trackNum >= 1 && trackNum <= trackNames.length) {
                                        final String trackName = trackNames[trackNum - 1];
                                        if (!TextUtils.isEmpty(trackName)) {
                                            track.setTrackName(trackName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (selectedType == 83
                        || selectedType == 79
                        || selectedType == 75
                        || selectedType == 71
                        || selectedType == 68
                        || selectedType == 56
                        || selectedType == 45
                        || selectedType == 39
                        || selectedType == 32 || selectedType == 33) {
                    final int count = tracks.size();
                    for (int indexTrack = 0; indexTrack < count; indexTrack++) {
                        final LabeledItem category = (LabeledItem) tracks.get(indexTrack);
                        if (category != null) {
                            TrackMap track = category.getItem();
                            if (track != null) {
                                final int trackNum = track.getHeight();
                                // Negative numbers are skipped; otherwise the switch picks the
                                // lookup for the game, with 32 and 33 sharing one table, and an
                                // empty result keeps the stored name.
                                if (trackNum >= 0) {
                                    String trackName = "";
                                    switch (selectedType) {
                                        case 32:
                                        case 33:
                                            trackName = TrackDataHelper.getTrackName(trackNum);
                                            break;
                                        case 39:
                                            trackName = DriverInfoHelper.getCircuitName(trackNum);
                                            break;
                                        case 45:
                                            trackName = DriverUtil.getCircuitName(trackNum);
                                            break;
                                        case 56:
                                            trackName = F1Data.getTrackName(trackNum);
                                            break;
                                        case 68:
                                            trackName = DriverNamesGame68.getTrackVariant(trackNum);
                                            break;
                                        case 71:
                                            trackName = DriverNamesGame71.getTrackVariant(trackNum);
                                            break;
                                        case 75:
                                            trackName = DriverNamesGame75.getTrackVariant(trackNum);
                                            break;
                                        case 79:
                                            trackName = DataHelper.getTrackVariant(trackNum);
                                            break;
                                        case 83:
                                            trackName = DriverNamesGame83.getTrackVariant(trackNum);
                                            break;
                                        default:
                                            break;
                                    }
                                    if (!TextUtils.isEmpty(trackName)) {
                                        track.setTrackName(trackName);
                                    }
                                }
                            }
                        }
                    }
                }
                // trackAdapter is assigned later in onCreate. This relies on Spinner delivering
                // selection callbacks from its layout pass, after onCreate returns; a host that
                // delivers it at once finds no adapter yet, which is then made from these tracks.
                if (trackAdapter != null) trackAdapter.setTracks(tracks);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tracks = new ArrayList();
                // With nothing selected, the adapter gets a new empty list.
                trackAdapter.setTracks(tracks);
            }
        });
        // A selection is only requested when at least one game qualified; with no games no
        // selection callback is requested and the adapter keeps the initial empty list.
        if (typeSpinner.getCount() > 0) {
            typeSpinner.setSelection(0);
        }

        // Track list
        trackList = findViewById(R.id.rv_category_name_list);
        trackList.setLayoutManager(new LinearLayoutManager(this));
        trackList.addItemDecoration(insetsTracker);

        final View emptyView = findViewById(R.id.empty);
        trackList.setEmptyView(emptyView);
        // Insets for the list go to handleWindowInsets, which passes the side insets to the item
        // decoration.
        ViewCompat.setOnApplyWindowInsetsListener(trackList, (v, insets) -> handleWindowInsets(v, insets));

        // Inset empty view below header
        WindowInsetsHelper.applyHorizontalPaddingInsets(emptyView, false, true);

        WindowInsetsHelper.applyHorizontalPaddingInsets(appBar, false, true);

        // Adapter that outputs track data into the RecyclerView
        trackAdapter = new TrackListAdapter(this, tracks, new TrackSelectListener() {
            @Override
            public void onTrackSelected(final LabeledItem track) {
                // Null entries are ignored; otherwise a delete confirmation with yes and cancel
                // buttons appears, and cancelling runs no callback.
                if (track != null) {
                    DialogHelper.showConfirmDialogByResource(TrackManagerActivity.this, R.string.track_manager_delete_confirm,
                            R.string.action_delete, android.R.string.yes, android.R.string.cancel,
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // Order: image, stored entry, then the hub's in-memory track.
                                    // The list is then reloaded for the current game so the
                                    // deleted entry disappears.
                                    TrackFiles.deleteTrackImage(TrackManagerActivity.this, track);
                                    TrackFiles.deleteTrackEntry(TrackManagerActivity.this, track);
                                    TelemetryHub.getInstance().removeTrack(track.getName());
                                    // Calls the spinner's own listener directly with the current
                                    // position to reload entries for the same game; the null view
                                    // is fine because the listener never reads that argument.
                                    typeSpinner.getOnItemSelectedListener().onItemSelected(typeSpinner, null, typeSpinner.getSelectedItemPosition(), typeSpinner.getSelectedItemId());
                                }
                            }, null);
                }
            }
        });

        trackList.setAdapter(trackAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it behaves like the system back
            // action.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are re-applied only when focus returns, for example after the delete dialog
        // closes, not when it is lost.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Only the left and right system bar insets are used; top and bottom are ignored here.
     */
    private WindowInsetsCompat handleWindowInsets(View v, WindowInsetsCompat insets) {
        // Apply the side insets of the system bars to the list decoration
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // invalidateItemDecorations runs only when updateInsets reports a change, which makes the
        // list recompute item offsets on its next layout.
        if (insetsTracker.updateInsets(barInsets.left, barInsets.right)) {
            trackList.invalidateItemDecorations();
        }

        // Returning CONSUMED stops these insets from being dispatched further to the list's
        // children.
        return WindowInsetsCompat.CONSUMED;
    }
}
