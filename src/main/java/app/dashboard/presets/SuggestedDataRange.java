/*
 * Holds one suggested range for a data value: minimum, maximum, step size, a unit code and the
 * game ids it is limited to, where an empty list means every game. Instances are immutable value
 * data, and equals and hashCode treat the floats by bit pattern so the two agree. Presets, reached
 * through Companion, builds the shared boolean and default ranges through the masked constructor,
 * which puts in an empty game list.
 */
package app.dashboard.presets;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuggestedDataRange {
    /**
     * The single Presets instance; the null argument is the unused DefaultConstructorMarker.
     */
    public static final Presets Companion = new Presets(null);
    private final List applicableGameIds;
    private final float maxValue;
    private final float minValue;
    private final float stepSize;
    private final int unit;

    /**
     * Only the game list is checked for null; the floats are stored without any ordering or sign
     * check.
     */
    public SuggestedDataRange(float minValue, float maxValue, float stepSize, int unit, List applicableGameIds) {
        Intrinsics.checkNotNullParameter(applicableGameIds, "applicableGameIds");
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.unit = unit;
        this.applicableGameIds = applicableGameIds;
    }

    /**
     * A range that applies to every game.
     */
    public SuggestedDataRange(float minValue, float maxValue, float stepSize, int unit) {
        this(minValue, maxValue, stepSize, unit, CollectionsKt.emptyList());
    }

    public final List getApplicableGameIds() {
        return this.applicableGameIds;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final float getMinValue() {
        return this.minValue;
    }

    public final float getStepSize() {
        return this.stepSize;
    }

    public final int getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedDataRange)) {
            return false;
        }
        SuggestedDataRange other = (SuggestedDataRange) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
        // keeps it consistent with floatToIntBits in hashCode.
        if (Float.compare(this.minValue, other.minValue) != 0) {
            return false;
        }
        if (Float.compare(this.maxValue, other.maxValue) != 0) {
            return false;
        }
        if (Float.compare(this.stepSize, other.stepSize) != 0) {
            return false;
        }
        if (this.unit != other.unit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicableGameIds, other.applicableGameIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold in equals' field order; floatToIntBits gives equal
        // floats equal bits, and overflow wraps.
        return (((((((Float.floatToIntBits(this.minValue) * 31) + Float.floatToIntBits(this.maxValue)) *
                31) + Float.floatToIntBits(this.stepSize)) * 31) + this.unit) * 31) + this.applicableGameIds.hashCode();
    }

    @Override
    public String toString() {
        return "SuggestedDataRange(minValue=" + this.minValue + ", maxValue=" + this.maxValue +
                ", stepSize=" + this.stepSize + ", unit=" + this.unit + ", applicableGameIds=" +
                this.applicableGameIds + ")";
    }

    /**
     * When mask has the 16 bit set, the passed applicableGameIds is replaced by CollectionsKt.emptyList(), so null
     * may be passed in that case.
     */
    public SuggestedDataRange(float minValue, float maxValue, float stepSize, int unit, List applicableGameIds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Other mask bits are ignored; with mask 0 the given list is kept, and a null list then
        // fails the primary constructor's check.
        this(minValue, maxValue, stepSize, unit,
                (mask & 16) != 0 ? CollectionsKt.emptyList() : applicableGameIds);
    }

    public static final class Presets {

        /**
         * The marker is ignored; it only gives this public constructor a signature distinct from
         * the private one.
         */
        public Presets(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the on/off range, from -0.5 to 1.5 with a step of 0.5.
         */
        public final SuggestedDataRange getBooleanRange() {
            // The game list becomes empty through mask 16, so findRange treats this range as
            // applying to any game; each call returns a new instance.
            return new SuggestedDataRange(-0.5f, 1.5f, 0.5f, -1,
                    null, 16, null);
        }

        /**
         * Creates the default range for values between 0 and 1 with a step of 0.2.
         */
        public final SuggestedDataRange getDefaultRange() {
            // Uses the same empty game list as getBooleanRange; each call returns a new, equal
            // instance, so compare results with equals rather than ==.
            return new SuggestedDataRange(0f, 1f, 0.2f, 69,
                    null, 16, null);
        }

        private Presets() {}
    }
}
