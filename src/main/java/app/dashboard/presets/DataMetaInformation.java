/*
 * Describes one dashboard data value: its type, source unit, name, how many sub-values it has with
 * their names, and its candidate display ranges. findRange chooses among those SuggestedDataRange
 * entries for a game and a unit. It uses SizeComparator so that ranges tied to more game ids are
 * tried before ranges with no game list. equals, hashCode and toString cover all six fields, so
 * two instances built from equal arguments compare equal.
 */
package app.dashboard.presets;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class DataMetaInformation {
    private final int dataType;
    private final String name;
    private final int sourceUnit;
    /**
     * The constructors don't check that this list's size matches subCount; the shorter constructor
     * pairs an empty list with a subCount of 1.
     */
    private final List subIndexNames;
    private final int subCount;
    private final List suggestedDataRanges;

    /**
     * All three reference arguments are rejected when null; the lists are stored as given.
     */
    public DataMetaInformation(int sourceUnit, int type, int subCount, List subIndexNames, String name, List suggestedDataRanges) {
        Intrinsics.checkNotNullParameter(subIndexNames, "subIndexNames");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(suggestedDataRanges, "suggestedDataRanges");
        this.sourceUnit = sourceUnit;
        this.dataType = type;
        this.subCount = subCount;
        this.subIndexNames = subIndexNames;
        this.name = name;
        this.suggestedDataRanges = suggestedDataRanges;
    }

    /**
     * Returns the range for the given unit among the ranges that apply to the given game,
     * checking ranges with more applicable game ids first; falls back to the first applicable range.
     */
    public final SuggestedDataRange findRange(int gameId, int unit) {
        // Keeps ranges whose game list is empty, meaning they apply to every game, or that contain
        // gameId; gameId is boxed to Integer for contains.
        Collection applicable = new ArrayList();
        for (Object obj : this.suggestedDataRanges) {
            SuggestedDataRange range = (SuggestedDataRange) obj;
            if (range.getApplicableGameIds().isEmpty() || range.getApplicableGameIds().contains(gameId)) {
                applicable.add(obj);
            }
        }
        // SizeComparator orders by descending game-id count; the sort is stable, so ranges with
        // equal counts keep their order from suggestedDataRanges.
        List sorted = CollectionsKt.sortedWith(applicable, new SizeComparator());
        Iterator it = sorted.iterator();
        Object match = null;
        // Takes the first range in sorted order whose unit equals the requested one.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SuggestedDataRange) next).getUnit() == unit) {
                match = next;
                break;
            }
        }
        SuggestedDataRange found = (SuggestedDataRange) match;
        // Example with A (unit 1, no games) and B (unit 2, games [3, 7]): gameId 3 and unit 1 sort
        // to [B, A] and return A by unit; gameId 3 and unit 5 find no unit match and return B, the
        // first; gameId 4 keeps only A; if no range applies, the result is null.
        return found == null ? (SuggestedDataRange) CollectionsKt.firstOrNull(sorted) : found;
    }

    public final int getDataType() {
        return this.dataType;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSourceUnit() {
        return this.sourceUnit;
    }

    public final int getSubCount() {
        return this.subCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataMetaInformation)) {
            return false;
        }
        DataMetaInformation other = (DataMetaInformation) obj;
        if (this.sourceUnit != other.sourceUnit) {
            return false;
        }
        if (this.dataType != other.dataType) {
            return false;
        }
        if (this.subCount != other.subCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subIndexNames, other.subIndexNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedDataRanges, other.suggestedDataRanges)) {
            return false;
        }
        return true;
    }

    public final List getSubIndexNames() {
        return this.subIndexNames;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, using the usual 31 multiplier; int
        // overflow just wraps. List hashes come from their elements, so equal instances hash
        // alike.
        return (((((((((this.sourceUnit * 31) + this.dataType) * 31) + this.subCount) * 31) +
                this.subIndexNames.hashCode()) * 31) + this.name.hashCode()) * 31) +
                this.suggestedDataRanges.hashCode();
    }

    @Override
    public String toString() {
        return "DataMetaInformation(sourceUnit=" + this.sourceUnit + ", dataType=" + this.dataType +
                ", subCount=" + this.subCount + ", subIndexNames=" + this.subIndexNames +
                ", name=" + this.name + ", suggestedDataRanges=" + this.suggestedDataRanges + ")";
    }

    /**
     * For single-value data: subCount is 1 and there are no sub-index names.
     */
    public DataMetaInformation(int sourceUnit, int type, String name, List suggestedDataRanges) {
        this(sourceUnit, type, 1, CollectionsKt.emptyList(), name, suggestedDataRanges);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(suggestedDataRanges, "suggestedDataRanges");
    }

    /**
     * Passes the second argument first, so larger applicableGameIds lists sort ahead; for example,
     * sizes 0, 2, 1 come out as 2, 1, 0.
     */
    public static final class SizeComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ComparisonsKt.compareValues(((SuggestedDataRange) obj2).getApplicableGameIds().size(),
                    ((SuggestedDataRange) obj).getApplicableGameIds().size());
        }
    }
}
