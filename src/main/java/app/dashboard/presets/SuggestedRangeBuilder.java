package app.dashboard.presets;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects suggested ranges by letting a callback append to one list. Each Factory method starts
 * from a new builder, so results never share a list.
 */
public final class SuggestedRangeBuilder {
    public static final Factory Companion = new Factory(null);
    private List ranges = new ArrayList();

    public final List getRanges() {
        return this.ranges;
    }

    public final SuggestedRangeBuilder apply(Function1 toAdd) {
        Intrinsics.checkNotNullParameter(toAdd, "toAdd");
        // The callback receives the live list and mutates it in place; repeated apply calls on one
        // builder accumulate into the same list.
        toAdd.invoke(this.ranges);
        return this;
    }

    public static final class Factory {

        /**
         * The marker argument is ignored and only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final List buildPrimary() {
            return new SuggestedRangeBuilder().apply(given -> buildPrimary$lambda$0((List) given)).getRanges();
        }

        public final List buildSecondary() {
            return new SuggestedRangeBuilder().apply(given -> buildSecondary$lambda$1((List) given)).getRanges();
        }

        public final List buildTertiary() {
            return new SuggestedRangeBuilder().apply(given -> buildTertiary$lambda$2((List) given)).getRanges();
        }

        public final List buildQuaternary() {
            return new SuggestedRangeBuilder().apply(given -> buildQuaternary$lambda$3((List) given)).getRanges();
        }

        private Factory() {}
    }

    // region Suggested Ranges Builder
    private static final Unit buildPrimary$lambda$0(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addCommonCodes(it);
        return Unit.INSTANCE;
    }
    private static final Unit buildSecondary$lambda$1(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addFarmingCodes(it);
        return Unit.INSTANCE;
    }
    private static final Unit buildTertiary$lambda$2(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addHoldCodes(it);
        return Unit.INSTANCE;
    }
    private static final Unit buildQuaternary$lambda$3(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ButtonCodes.addPedalCodes(it);
        return Unit.INSTANCE;
    }
}
