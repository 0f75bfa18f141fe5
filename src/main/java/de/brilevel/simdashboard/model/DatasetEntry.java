/*
 * Holds one labelled value with its unit and its creation and update times, plus static list
 * helpers used when building chart series. Equality and hashing depend only on label, value and
 * unit, never on the timestamps.
 */
package de.brilevel.simdashboard.model;

import android.text.TextUtils;

import java.util.List;

public class DatasetEntry {
    private String label;
    private String value;
    private String unit;
    private long createdAt;
    private long updatedAt;

    public DatasetEntry(String label, String value, String unit) {
        this.label = label;
        this.value = value;
        this.unit = unit;
        // This constructor stamps creation with the current wall-clock time in milliseconds.
        // updatedAt stays 0 until setUpdatedAt is called.
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Two null lists count as the same, and one null list never matches. Otherwise the sizes and
     * then List.equals decide, so order matters: [a, b] and [b, a] differ.
     */
    public static boolean sameElements(List first, List second) {
        if (first == null && second == null) {
            return true;
        }

        if (first == null && second != null
                || first != null && second == null) {
            return false; //one of the two lists is null
        }

        if (first.size() != second.size()) {
            return false; //lists are not equal size
        }

        return first.equals(second); //compare the contents
    }

    public static boolean isNullOrEmpty(List val) {
        return val == null || val.size() == 0;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getUnit() {
        return unit;
    }

    public String getLabel() {
        return label;
    }

    /**
     * TextUtils.equals treats two nulls as equal. Because of the getClass check, an instance of a
     * subclass never equals a plain DatasetEntry.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final DatasetEntry other = (DatasetEntry) obj;
        if (!TextUtils.equals(this.label, other.label)) {
            return false;
        }
        if (!TextUtils.equals(this.value, other.value)) {
            return false;
        }
        if (!TextUtils.equals(this.unit, other.unit)) {
            return false;
        }


        return true;
    }

    public String getValue() {
        return value;
    }

    public boolean hasLabelAndValue() {
        // TextUtils.isEmpty counts both null and "" as empty, so either one fails the check.
        return !TextUtils.isEmpty(label) && !TextUtils.isEmpty(value);
    }

    /**
     * Uses the same three fields as equals, with null hashing to 0.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        result = prime * result + ((unit == null) ? 0 : unit.hashCode());
        return result;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DatasetEntry(String label, String value, String unit, long createdAt) {
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.createdAt = createdAt;
    }
}
