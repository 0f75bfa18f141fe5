/*
 * Supplies defaults and readers for a chart widget's settings through one shared SettingsDefaults
 * object. It parses a fixed default color once and maps a timeframe of 1 to 10 onto an interval in
 * milliseconds. It also reads that timeframe from the settings JSON and loads the stored dataset
 * list, passing it through ChartDataset's filtering for the current game.
 */
package app.graph;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.GeometryUtils;
import app.util.FlagSet;

import app.common.JsonSettings;

import android.graphics.Color;

import de.brilevel.simdashboard.model.ChartDataset;

import java.util.List;

import org.json.JSONObject;

public interface WidgetChartSettings {
    /**
     * Interface constant pointing at the single SettingsDefaults instance, so callers reach the
     * defaults without creating an object.
     */
    WidgetChartSettings.SettingsDefaults DEFAULTS = WidgetChartSettings.SettingsDefaults.INSTANCE;

    public static final class SettingsDefaults {
        static final WidgetChartSettings.SettingsDefaults INSTANCE = new WidgetChartSettings.SettingsDefaults();
        private static final int defaultColor;

        static {
            // Parsed once when the class is initialized, so every getDefaultColor call returns the
            // same int.
            defaultColor = Color.parseColor("#0d0d0d");
        }

        private SettingsDefaults() {
        }

        /**
         * Each timeframe from 1 to 10 maps to that many seconds, e.g. 3 gives 3000. Any other
         * value, such as 0 or 11, falls back to 5000, the same as timeframe 5.
         */
        public final int getIntervalMillis(int timeframe) {
            int millis;
            switch (timeframe) {
                case 1:
                    millis = 1000;
                    break;
                case 2:
                    millis = 2000;
                    break;
                case 3:
                    millis = 3000;
                    break;
                case 4:
                    millis = 4000;
                    break;
                case 5:
                    millis = 5000;
                    break;
                case 6:
                    millis = 6000;
                    break;
                case 7:
                    millis = 7000;
                    break;
                case 8:
                    millis = 8000;
                    break;
                case 9:
                    millis = 9000;
                    break;
                case 10:
                    millis = 10000;
                    break;
                default:
                    millis = 5000;
            }

            return millis;
        }

        /**
         * When the key is missing, the empty list still goes through filterAvailable, so both
         * branches return a filtered result. When present, the stored value is a JSON string that
         * is parsed, passed through unfilteredDatasets and then filtered for the game.
         */
        public final List<ChartDataset> loadDatasets(JSONObject widgetSettings, FlagSet gameDataManager, int gameId) {
            // getString can throw the checked JSONException, which this method does not declare.
            // The try lets it leave unchanged through rethrow.
            try {
                Intrinsics.checkNotNullParameter(widgetSettings, "widgetSettings");
                Intrinsics.checkNotNullParameter(gameDataManager, "gameDataManager");
                List datasets;
                if (widgetSettings.has("widgetpref_datasets")) {
                    ChartDataset.Companion companion = ChartDataset.Companion;
                    String json = widgetSettings.getString("widgetpref_datasets");
                    Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
                    datasets = companion.unfilteredDatasets(companion.parse(json), gameDataManager, gameId);
                } else {
                    datasets = CollectionsKt.emptyList();
                }

                return ChartDataset.Companion.filterAvailable(datasets, gameDataManager, gameId);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final int getTimeframe(JSONObject widgetSettings) {
            Intrinsics.checkNotNullParameter(widgetSettings, "widgetSettings");
            // The stored value, with 5 passed as the default, is clamped with bounds 1 and 10, the
            // same range that getIntervalMillis handles case by case.
            return GeometryUtils.clampInt(JsonSettings.getInt(widgetSettings, "widgetpref_timeframe", 5), 1, 10);
        }

        public final int getDefaultColor() {
            return defaultColor;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original throwable passes through. The return type lets callers write throw
            // rethrow(...).
            throw (T) thrown;
        }
    }
}
