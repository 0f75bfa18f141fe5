/*
 * Turns row actions from the map list into data-source, download-controller and dialog calls,
 * reading gameId, widgetId and adapter from the fragment it was built with at the moment each
 * action runs. onRemove assigns a map to the widget, onOpenInfo cancels downloads, and onUpdate
 * replaces installed files with a chosen version and starts its download. onDelete hands deletion
 * to a confirm dialog backed by DownloadConfirmCallback. The sync preference decides whether a
 * choice applies to this one widget or to all map widgets of the game.
 */
package app.fragments;

import app.prefs.DefaultPrefsSettings;
import app.util.DialogHelper;
import app.util.DownloadController;

import android.content.Context;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.MapGroup;
import de.brilevel.simdashboard.model.MapInfo;
import de.brilevel.simdashboard.model.SimDataSource;

class MapActionHandler implements MapDownloadFragment.MapActionListener {
    final MapDownloadFragment fragment;

    MapActionHandler(MapDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemove(MapGroup item) {

        Context context = fragment.getContext();
        // A widgetId of zero or less means the fragment was opened without a widget, so there is
        // nothing to assign the map to.
        if (context == null || item == null || fragment.widgetId <= 0) {
            return;
        }

        if (DefaultPrefsSettings.isSynchronizeSelectedMaps(context)) {
            // Use this map for all map widgets of this game
            SimDataSource.getInstance(context).addMapWidgetsForGame(fragment.gameId, item.getModName());

            DownloadController.getInstance().notifyStatusSeven(fragment.gameId, item.getModName());
        } else {
            // Use this map for this widget
            SimDataSource.getInstance(context).saveMapWidget(fragment.widgetId, item.getModName());
        }

        // Highlight active mod again
        fragment.adapter.setActiveMod(item.getModName());
    }

    @Override
    public void onOpenInfo(MapInfo item) {
        // Cancel download of this map
        DownloadController.getInstance().cancelDownloads(fragment.getContext(), item);
    }

    @Override
    public void onUpdate(MapGroup item, MapInfo target, int installedVersion) {
        Context context = fragment.getContext();
        // Returns before anything is deleted, so an invalid target leaves the group's installed
        // files in place.
        if (context == null || item == null || target == null || !target.isValid()) {
            return;
        }

        // Delete old files
        item.deleteInstalledMaps(context, false, null);

        // Start download of the selected map
        DownloadController.getInstance().downloadMapInfo(context, target);

        // Check widget id
        if (fragment.widgetId > 0) {
            // Enable this widget again with new mod name
            if (DefaultPrefsSettings.isSynchronizeSelectedMaps(context)) {
                // With sync on, every map widget of the game takes the new mod name, as in
                // onRemove.
                SimDataSource.getInstance(context).addMapWidgetsForGame(fragment.gameId, target.getModName());
            } else {
                // Without sync, only this widget is saved with the new name, and
                // addMapWidgetsForMap is also called with the game and the mod name.
                SimDataSource.getInstance(context).saveMapWidget(fragment.widgetId, target.getModName());
                SimDataSource.getInstance(context).addMapWidgetsForMap(fragment.gameId, target.getModName());
            }

            // Highlight active mod again
            fragment.adapter.setActiveMod(target.getModName());
        }

        // Check installed map version
        if (installedVersion > target.getVersion()) {
            // Remember the installed version on a downgrade
            SimDataSource.getInstance(context).saveMapDecisionFor(fragment.gameId, target.getModName(), installedVersion);
        }
    }

    @Override
    public void onDelete(MapGroup item) {
        // No widget check here: deleting files is offered even when the fragment was opened
        // without a widget.
        final Context context = fragment.getContext();
        if (context == null || item == null) {
            return;
        }
        // Show delete dialog
        DialogHelper.showConfirmDialogByResource(context,
                R.string.text_askmapdelete,
                R.string.text_mapdeletehint,
                android.R.string.yes,
                android.R.string.cancel,
                new DownloadConfirmCallback(this, item, context), null);
    }
}
