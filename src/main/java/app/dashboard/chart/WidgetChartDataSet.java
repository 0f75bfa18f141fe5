/*
 * Describes one series shown in a chart widget: display name and colours, the data id and sub
 * index it reads, its units, value range and step size. The key is built with the same formula as
 * WidgetChartCache.DataTrack keys, under which the cache stores its buffers, so it is the value to
 * pass as the cache's dataId argument. Only userSelectedUnit changes after construction, through
 * updateUserSelectedUnit. equals and hashCode cover every field except key, userSelectedUnit
 * included, so a changed unit also changes equality and hash.
 */
package app.dashboard.chart;

import java.util.Objects;

import app.util.UnitConverter;

public final class WidgetChartDataSet {
    private final int color;
    private final int secondaryColor;
    private final String name;
    private final int dataId;
    private final int dataSubIndex;
    private final int unitOfData;
    private final int unitTypeOfData;
    private final int subDataCount;
    private final int dataType;
    private final float minValue;
    private final float maxValue;
    private final float stepSize;
    private final int unitOfMinMaxSelection;
    private final boolean showInLegend;
    private int userSelectedUnit;
    private final int key;

    public WidgetChartDataSet(String name, int color, int secondaryColor, boolean showInLegend,
                              int dataId, int dataSubIndex, int unitOfData, int unitTypeOfData, int subDataCount,
                              int dataType, float minValue, float maxValue, float stepSize,
                              int unitOfMinMaxSelection, int userSelectedUnit) {
        this.name = name;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.showInLegend = showInLegend;
        this.dataId = dataId;
        this.dataSubIndex = dataSubIndex;
        this.unitOfData = unitOfData;
        this.unitTypeOfData = unitTypeOfData;
        this.subDataCount = subDataCount;
        this.dataType = dataType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.unitOfMinMaxSelection = unitOfMinMaxSelection;
        this.userSelectedUnit = userSelectedUnit;
        this.key = WidgetChartCache.DataTrack.factory.computeKey(dataId, dataSubIndex);
    }

    public final int getColor() {
        return color;
    }

    public final int getDataId() {
        return dataId;
    }

    public final int getDataType() {
        return dataType;
    }

    public final int getKey() {
        return key;
    }

    public final float getMaxValue() {
        return maxValue;
    }

    public final float getMinValue() {
        return minValue;
    }

    public final String getName() {
        return name;
    }

    public final float getStepSize() {
        return stepSize;
    }

    public final int getUnitOfMinMaxSelection() {
        return unitOfMinMaxSelection;
    }

    public final int getUserSelectedUnit() {
        return userSelectedUnit;
    }

    /**
     * Looks up the unit chosen for this data's unit type in unitInfo and stores it; returns true
     * only when it differs from the previous unit, and a null unitInfo changes nothing and returns
     * false.
     */
    public final boolean updateUserSelectedUnit(UnitConverter.UnitInfo unitInfo) {
        if (unitInfo == null) {
            return false;
        }
        int selectedUnitType = unitInfo.getValue(unitTypeOfData);
        boolean changed = selectedUnitType != userSelectedUnit;
        userSelectedUnit = selectedUnitType;
        return changed;
    }

    @Override
    public String toString() {
        // Lists every constructor field; key is left out.
        return "WidgetChartDataSet(name=" + name + ", color=" + color + ", secondaryColor=" + secondaryColor + ", showInLegend=" + showInLegend + ", dataId=" + dataId + ", dataSubIndex=" + dataSubIndex + ", unitOfData=" + unitOfData + ", unitTypeOfData=" + unitTypeOfData + ", subDataCount=" + subDataCount + ", dataType=" + dataType + ", minValue=" + minValue + ", maxValue=" + maxValue + ", stepSize=" + stepSize + ", unitOfMinMaxSelection=" + unitOfMinMaxSelection + ", userSelectedUnit=" + userSelectedUnit + ")";
    }

    @Override
    public int hashCode() {
        // Chains each field with factor 31; 1231 and 1237 are the values Boolean.hashCode uses,
        // and floats hash by bit pattern, which matches the Float.compare checks in equals, where
        // NaN equals NaN and 0.0 differs from -0.0.
        int hash = name.hashCode();
        hash = hash * 31 + color;
        hash = hash * 31 + secondaryColor;
        hash = hash * 31 + (showInLegend ? 1231 : 1237);
        hash = hash * 31 + dataId;
        hash = hash * 31 + dataSubIndex;
        hash = hash * 31 + unitOfData;
        hash = hash * 31 + unitTypeOfData;
        hash = hash * 31 + subDataCount;
        hash = hash * 31 + dataType;
        hash = hash * 31 + Float.floatToIntBits(minValue);
        hash = hash * 31 + Float.floatToIntBits(maxValue);
        hash = hash * 31 + Float.floatToIntBits(stepSize);
        hash = hash * 31 + unitOfMinMaxSelection;
        return hash * 31 + userSelectedUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Pattern matching binds otherData and rejects null and other types.
        if (!(other instanceof WidgetChartDataSet otherData)) {
            return false;
        }
        // Names compare null-tolerantly; every other field must match exactly.
        if (!Objects.equals(name, otherData.name)) {
            return false;
        }
        if (color != otherData.color) {
            return false;
        }
        if (secondaryColor != otherData.secondaryColor) {
            return false;
        }
        if (showInLegend != otherData.showInLegend) {
            return false;
        }
        if (dataId != otherData.dataId) {
            return false;
        }
        if (dataSubIndex != otherData.dataSubIndex) {
            return false;
        }
        if (unitOfData != otherData.unitOfData) {
            return false;
        }
        if (unitTypeOfData != otherData.unitTypeOfData) {
            return false;
        }
        if (subDataCount != otherData.subDataCount) {
            return false;
        }
        if (dataType != otherData.dataType) {
            return false;
        }
        if (Float.compare(minValue, otherData.minValue) != 0) {
            return false;
        }
        if (Float.compare(maxValue, otherData.maxValue) != 0) {
            return false;
        }
        if (Float.compare(stepSize, otherData.stepSize) != 0) {
            return false;
        }
        if (unitOfMinMaxSelection != otherData.unitOfMinMaxSelection) {
            return false;
        }
        return userSelectedUnit == otherData.userSelectedUnit;
    }
}
