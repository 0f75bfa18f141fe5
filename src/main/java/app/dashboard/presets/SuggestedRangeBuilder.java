/*
 * Collects SuggestedDataRange lists by handing a builder's mutable list to a function that fills
 * it. Each Factory method makes a fresh builder and has one of the ButtonCodes add methods fill
 * its list. It then returns that list, so separate calls never share a list.
 */
package app.dashboard.presets;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedRangeBuilder {
    public static final Factory Companion = new Factory(null);
    /**
     * getRanges hands out this field directly, so callers receive the very list the builder
     * filled, not a copy.
     */
    private List ranges = new ArrayList();

    public final List getRanges() {
        return this.ranges;
    }

    /**
     * Runs toAdd on the list and returns this, so several fills can be chained before getRanges.
     */
    public final SuggestedRangeBuilder apply(Function1 toAdd) {
        Intrinsics.checkNotNullParameter(toAdd, "toAdd");
        toAdd.invoke(this.ranges);
        return this;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final List buildCommonCodes() {
            return new SuggestedRangeBuilder().apply(given -> addCommonCodes((List) given)).getRanges();
        }

        public final List buildFarmingCodes() {
            return new SuggestedRangeBuilder().apply(given -> addFarmingCodes((List) given)).getRanges();
        }

        public final List buildHoldCodes() {
            return new SuggestedRangeBuilder().apply(given -> addHoldCodes((List) given)).getRanges();
        }

        public final List buildPedalCodes() {
            return new SuggestedRangeBuilder().apply(given -> addPedalCodes((List) given)).getRanges();
        }

        private Factory() {}
    }

    // region Suggested Ranges Builder
    private static final Unit addCommonCodes(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addCommonCodes(it);
        // Returns Unit.INSTANCE because these methods back lambdas typed as Kotlin Function1,
        // which must return a value.
        return Unit.INSTANCE;
    }
    private static final Unit addFarmingCodes(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addFarmingCodes(it);
        return Unit.INSTANCE;
    }
    private static final Unit addHoldCodes(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addHoldCodes(it);
        return Unit.INSTANCE;
    }
    private static final Unit addPedalCodes(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addPedalCodes(it);
        return Unit.INSTANCE;
    }
}
