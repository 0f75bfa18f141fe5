/*
 * Describes one chart series by its data id, sub index, colour, name, description and axis range,
 * and turns lists of these to and from JSON. Both directions build a new Gson per call with
 * ChartDatasetAdapter registered for ChartDataset, and the short entry points default to lenient
 * mode. Reading never throws: empty text, a null parse result or any exception all give an empty
 * list. The companion can also filter a list by asking WidgetChartHelper whether each data id is
 * enabled for a FlagSet and a selection method.
 */
package de.brilevel.simdashboard.model;

import app.util.FlagSet;
import app.graph.WidgetChartHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ChartDataset {

    /**
     * The single companion instance holds the parse, filter and serialize methods, and the static
     * fromJson and toJson forward to it.
     */
    public static final Companion Companion = new Companion();

    // Static forms of the companion's JSON methods, as Kotlin callers name them.
    public static List<ChartDataset> fromJson(String input) { return Companion.parse(input); }

    public static String toJson(List<ChartDataset> chartDatasets) { return Companion.toJson2(chartDatasets); }

    /**
     * Written and read under the JSON key "id" rather than under the field name.
     */
    @Expose
    @SerializedName("id")
    private int dataId;

    private String description;

    @Expose
    private String name;

    @Expose
    private String color;

    @Expose
    private int dataSubIndex;

    // Chart min/max settings
    @Expose
    private float minValue;

    @Expose
    private float maxValue;

    @Expose
    private float stepSize;

    // Defines which unit is used for the min/max settings.
    @Expose
    private int unitOfMinMaxSelection;

    public ChartDataset(int dataId, String description, String name, String color, int dataSubIndex, float minValue, float maxValue, float stepSize, int unitOfMinMaxSelection) {
        super();
        this.dataId = dataId;
        this.description = description;
        this.name = name;
        this.color = color;
        this.dataSubIndex = dataSubIndex;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.unitOfMinMaxSelection = unitOfMinMaxSelection;
    }

    /**
     * Compares all nine fields. The strings go through Intrinsics.areEqual, which accepts null on
     * either side, and the floats are compared with plain !=.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ChartDataset)) return false;
        if(dataId != ((ChartDataset) o).dataId) return false;
        if (!Intrinsics.areEqual(name, ((ChartDataset) o).name)) return false;
        if (!Intrinsics.areEqual(color, ((ChartDataset) o).color)) return false;
        if(dataSubIndex != ((ChartDataset) o).dataSubIndex) return false;
        if (minValue != ((ChartDataset) o).minValue) return false;
        if (maxValue != ((ChartDataset) o).maxValue) return false;
        if (stepSize != ((ChartDataset) o).stepSize) return false;
        if (unitOfMinMaxSelection != ((ChartDataset) o).unitOfMinMaxSelection) return false;
        return Intrinsics.areEqual(description, ((ChartDataset) o).description);
    }

    public final String getColor() {
        return this.color;
    }

    public final int getDataId() {
        return this.dataId;
    }

    public final int getDataSubIndex() {
        return this.dataSubIndex;
    }

    public final String getDescription() {
        return this.description;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final float getMinValue() {
        return this.minValue;
    }

    public final String getName() {
        return this.name;
    }

    public final float getStepSize() {
        return this.stepSize;
    }

    public final int getUnitOfMinMaxSelection() {
        return this.unitOfMinMaxSelection;
    }

    public int hashCode() {
        // Reads description, name and color without null checks, so all three must be non-null.
        // The setters keep that rule by rejecting null.
        int result = 31 * (31 + this.dataId) + this.description.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.color.hashCode();
        result = 31 * result + this.dataSubIndex;
        result = 31 * result + Float.floatToIntBits(this.minValue);
        result = 31 * result + Float.floatToIntBits(this.maxValue);
        result = 31 * result + Float.floatToIntBits(this.stepSize);
        result = 31 * result + this.unitOfMinMaxSelection;
        // Adds 31 times the total to itself, which multiplies the accumulated hash by 32 before it
        // is returned.
        result += result * 31;
        return result;
    }

    public final void setColor(String color) {
        // checkNotNullParameter throws on null, so color can only be replaced by a real string.
        // The other string setters behave the same way.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public final void setDataSubIndex(int dataSubIndex) {
        this.dataSubIndex = dataSubIndex;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public final void setUnitOfMinMaxSelection(int unitOfMinMaxSelection) {
        this.unitOfMinMaxSelection = unitOfMinMaxSelection;
    }

    public static final class Companion {

        public final List<ChartDataset> parse(String input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // Lenient parsing is the default for this entry point.
            return this.parseWithOptions(input, true);
        }

        /**
         * Every failure path returns an empty list rather than null, so callers can iterate the
         * result directly.
         */
        public final List<ChartDataset> parseWithOptions(String input, boolean lenient) {
            Intrinsics.checkNotNullParameter(input, "input");
            List result;
            // Empty input skips Gson altogether.
            if (input.length() == 0) {
                result = CollectionsKt.emptyList();
            } else {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(ChartDataset.class, new ChartDatasetAdapter());
                    // In lenient mode, builder.setLenient() is applied before create(); otherwise the
                    // builder is used as configured.
                    Gson gson = lenient ? builder.setLenient().create() : builder.create();
                    // DatasetListType supplies the generic list type, so Gson builds each element
                    // through the registered adapter.
                    result = gson.fromJson(input, (new DatasetListType()).getType());
                    // Gson yields null for JSON such as the literal null, and that case is mapped
                    // to the empty list as well.
                    if (result == null) {
                        result = CollectionsKt.emptyList();
                    }
                } catch (Exception e) {
                    // Any parse or adapter exception is swallowed and reported as no datasets.
                    result = CollectionsKt.emptyList();
                }
            }
            return result;
        }

        /**
         * Returns the given list itself, unchanged. The FlagSet and the selection method are not
         * consulted.
         */
        public final List<ChartDataset> unfilteredDatasets(List<ChartDataset> chartDatasets, FlagSet gameDataManager, int gameDataSelectionMethod) {
            return chartDatasets;
        }

        /**
         * Builds a new list that keeps the original order and holds only the datasets whose data
         * id WidgetChartHelper reports as enabled for the given FlagSet and selection method.
         * chartDatasets must not be null, because it is iterated directly.
         */
        public final List<ChartDataset> filterAvailable(List<ChartDataset> chartDatasets, FlagSet gameDataManager, int gameDataSelectionMethod) {
            List list = (List) (new ArrayList());
            for (Object element : (Iterable) chartDatasets) {
                ChartDataset it = (ChartDataset) element;
                if (WidgetChartHelper.Companion.isDatasetEnabled(gameDataManager, gameDataSelectionMethod, it.getDataId())) {
                    list.add(element);
                }
            }
            return list;
        }


        public final String toJson2(List<ChartDataset> chartDatasets) {
            Intrinsics.checkNotNullParameter(chartDatasets, "chartDatasets");
            // Serializes leniently by default, matching parse.
            return toJsonWithOptions(chartDatasets, true);
        }

        /**
         * Registers the same adapter as parseWithOptions, so both directions go through
         * ChartDatasetAdapter.
         */
        public final String toJsonWithOptions(List<ChartDataset> chartDatasets, boolean lenient) {
            Intrinsics.checkNotNullParameter(chartDatasets, "chartDatasets");
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(ChartDataset.class, new ChartDatasetAdapter());
            Gson gson = lenient ? builder.setLenient().create() : builder.create();
            String json = gson.toJson(chartDatasets);
            // Guards the Gson result against null before handing it back as a non-null string.
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            return json;
        }

        /**
         * Takes a marker argument only in order to reach the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

    /**
     * Bit 2 of mask replaces the description with an empty string, and every other argument passes
     * through unchanged. For example, mask 2 with the description "Speed" stores "", while mask 0
     * keeps "Speed".
     */
    public ChartDataset(int dataId, String description, String name, String color, int dataSubIndex, float minValue, float maxValue, float stepSize, int unitOfMinMaxSelection, int mask, DefaultConstructorMarker marker) {
        this(dataId, (mask & 2) != 0 ? "" : description, name, color, dataSubIndex, minValue, maxValue, stepSize, unitOfMinMaxSelection);
    }

    /**
     * The defaults are data id 0, an empty description and name, colour "#00FF00", a range of 0 to
     * 100 in steps of 10, and unit selection -1.
     */
    public ChartDataset() {
        this(0, "", "", "#00FF00", 0, 0, 100, 10, -1);
    }

    /**
     * Uses the same defaults as the no-argument constructor, with only the data id given.
     */
    public ChartDataset(int dataId) {
        this(dataId, "", "", "#00FF00", 0, 0, 100, 10, -1);
    }

    /**
     * Uses the same defaults, with the data id and description given.
     */
    public ChartDataset(int dataId, String description) {
        this(dataId, description, "", "#00FF00", 0, 0, 100, 10, -1);
    }

}
