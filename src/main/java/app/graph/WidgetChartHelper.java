/*
 * Decides which numeric data ids can become chart datasets and builds those datasets with display
 * names. An id from 0 to 480 qualifies when it is not on a fixed exclusion list and the shared
 * PresetCatalog has information for it with a nonzero data type. For a game's datasets, the
 * FlagSet must also have that id's flag set. Names come from the same catalog and fall back to an
 * empty string. The outer class's static methods forward to one Companion instance.
 */
package app.graph;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.dashboard.presets.DataMetaInformation;
import app.dashboard.presets.PresetCatalog;
import app.util.FlagSet;

import android.content.Context;

import de.brilevel.simdashboard.model.ChartDataset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WidgetChartHelper {
    public static final WidgetChartHelper.Companion Companion = new WidgetChartHelper.Companion((DefaultConstructorMarker) null);

    // Static forms of the companion's dataset methods, as Kotlin callers name them.
    public static List<ChartDataset> loadDatasets(Context context, int gameId, FlagSet gameDataManager) {
        return Companion.createDatasets(context, gameId, gameDataManager);
    }

    /**
     * Only assigns descriptions through the companion; with a null context the list is left as it
     * is.
     */
    public static void saveDatasets(Context context, List<ChartDataset> chartDatasets) {
        Companion.assignDescriptions(context, chartDatasets);
    }
    /**
     * A single catalog shared by every caller of this class, created when the class is loaded.
     */
    private static final PresetCatalog cache = new PresetCatalog();

    public static final PresetCatalog getCache() {
        return cache;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public marker overload just calls the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The exclusion list is checked first, so excluded ids never reach the catalog lookup
         * here, and that lookup passes a null context. An id with no catalog information, or with
         * data type 0, counts as unavailable.
         */
        private final boolean isAvailable(int dataId) {
            boolean available;
            if (this.getExcludedIds().contains(dataId)) {
                available = false;
            } else {
                DataMetaInformation information = WidgetChartHelper.getCache().getInformation(dataId, (Context) null);
                if (information == null) {
                    available = false;
                } else {
                    available = information.getDataType() != 0;
                }
            }

            return available;
        }

        /**
         * A null context leaves every description unchanged. Otherwise each description is
         * overwritten, with an empty string for ids the catalog cannot name.
         */
        public final void assignDescriptions(Context context, List<ChartDataset> chartDatasets) {
            Intrinsics.checkNotNullParameter(chartDatasets, "chartDatasets");
            if (context != null) {
                Iterator iterator = chartDatasets.iterator();

                while (iterator.hasNext()) {
                    ChartDataset dataset = (ChartDataset) iterator.next();
                    dataset.setDescription(this.getDatasetName(context, dataset.getDataId()));
                }
            }

        }

        /**
         * Tests each id from 0 through 480 in turn, so the returned new list is in ascending
         * order.
         */
        public final List<Integer> getAvailableIds() {
            ArrayList ids = new ArrayList();

            for (int dataId = 0; dataId < 481; ++dataId) {
                if (this.isAvailable(dataId)) {
                    ids.add(dataId);
                }
            }

            return ids;
        }

        // Data ids that are never offered as chart datasets.
        public final List<Integer> getExcludedIds() {
            // A new list is built on each call, and contains() scans it linearly.
            return CollectionsKt.listOf(new Integer[]{0, 1, 5, 36, 40, 46, 63, 68, 79, 81, 82, 95, 118, 119, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 137, 162, 145, 146, 147, 148, 149, 151, 152, 153, 154, 155, 156, 159, 162, 163, 164, 165, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180, 181, 188, 189, 193, 194, 195, 197, 198, 201, 202, 207, 208, 209, 212, 213, 214, 215, 217, 219, 220, 222, 223, 224, 225, 226, 234, 236, 238, 239, 241, 242, 243, 244, 245, 248, 249, 251, 252, 255, 256, 257, 258, 259, 260, 261, 262, 263, 264, 265, 266, 267, 268, 269, 276, 277, 278, 279, 280, 281, 282, 283, 285, 286, 288, 289, 290, 293, 294, 295, 298, 299, 306, 338, 339, 340, 341, 342, 343, 344, 345, 346, 347, 348, 349, 350, 351, 352, 353, 354, 355, 356, 357, 358, 359, 360, 363, 364, 372, 376, 377, 378, 379, 380, 386, 387, 388, 389, 390, 391, 392, 393, 394, 395, 396, 397, 398, 399, 400, 401, 402, 403, 404, 405, 406, 411, 412, 413, 414, 420, 426, 427, 428, 429, 430, 431, 432, 438, 439, 440, 441, 442, 443, 444});
        }

        /**
         * Uses the catalog's name only when both the information and its name are non-null. The
         * labeled block lets a found name skip the fallback to an empty string.
         */
        public final String getDatasetName(Context context, int dataId) {
            String result;
            nameLookup:
            {
                DataMetaInformation information = WidgetChartHelper.getCache().getInformation(dataId, context);
                if (information != null) {
                    String name = information.getName();
                    if (name != null) {
                        result = name;
                        break nameLookup;
                    }
                }

                result = "";
            }

            return result;
        }

        /**
         * Works in two passes. First it collects the enabled ids in ascending order. Then it turns
         * each one into a ChartDataset named by getDatasetName, in a list presized to the id
         * count. For example, if only ids 2 and 3 pass, the result holds two datasets in that
         * order.
         */
        public final List<ChartDataset> createDatasets(Context context, int gameId, FlagSet gameDataManager) {
            Intrinsics.checkNotNullParameter(gameDataManager, "gameDataManager");
            ArrayList ids = new ArrayList();

            int dataId;
            for (dataId = 0; dataId < 481; ++dataId) {
                if (this.isDatasetEnabled(gameDataManager, gameId, dataId)) {
                    ids.add(dataId);
                }
            }

            ArrayList datasets = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator iterator = ids.iterator();

            while (iterator.hasNext()) {
                dataId = ((Number) iterator.next()).intValue();
                datasets.add(new ChartDataset(dataId, getDatasetName(context, dataId)));
            }

            return datasets;
        }

        /**
         * Both conditions must hold, and hasFlag is tested first, so isAvailable runs only for
         * flagged ids. Id 0, for instance, is on the exclusion list and is never enabled, whatever
         * its flag.
         */
        public final boolean isDatasetEnabled(FlagSet gameDataManager, int gameId, int dataId) {
            Intrinsics.checkNotNullParameter(gameDataManager, "gameDataManager");
            boolean enabled;
            if (gameDataManager.hasFlag(dataId) && this.isAvailable(dataId)) {
                enabled = true;
            } else {
                enabled = false;
            }

            return enabled;
        }
    }
}
