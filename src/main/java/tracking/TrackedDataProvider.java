package tracking;

import android.content.Context;

import app.dashboard.chart.WidgetChartCache;
import app.graph.WidgetChartSettings;
import app.util.FlagSet;

import de.brilevel.simdashboard.model.ChartDataset;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.SimDataSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data series that the chart widgets on a game's pages draw, so that WidgetChartCache records
 * them while the game runs.
 */
public class TrackedDataProvider {

    /** View type of the chart widget (WidgetFactory builds a GraphWidgetView for it). */
    private static final int[] CHART_VIEW_TYPES = {510};

    public List<WidgetChartCache.DataTrack> get(int gameId, Context context) {
        List<WidgetChartCache.DataTrack> tracks = new ArrayList<>();
        SimDataSource source = SimDataSource.getInstance(context);
        if (source == null) {
            return tracks;
        }
        WidgetChartSettings.SettingsDefaults defaults = WidgetChartSettings.DEFAULTS;
        FlagSet gameFlags = new FlagSet(gameId);
        for (long widgetId : source.getLayoutWidgetIds(CHART_VIEW_TYPES, gameId)) {
            SettingItem widget = source.getLayoutWidget(widgetId);
            if (widget == null || widget.getCustomData() == null) {
                continue;
            }
            try {
                JSONObject settings = new JSONObject(widget.getCustomData());
                int window = defaults.getIntervalMillis(defaults.getTimeframe(settings));
                for (ChartDataset dataset : defaults.loadDatasets(settings, gameFlags, gameId)) {
                    tracks.add(new WidgetChartCache.DataTrack(dataset.getDataId(), dataset.getDataSubIndex(), window));
                }
            } catch (JSONException ignored) {
                // A widget whose settings cannot be read draws no series.
            }
        }
        return tracks;
    }
}
