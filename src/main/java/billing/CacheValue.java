/*
 * Base type for values stored in IntCache; IntValue wraps a single int. IntCache.getInt treats any
 * other subtype as a missing entry and returns the caller's default.
 */
package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CacheValue {
    private CacheValue() {
    }

    public /* synthetic */ CacheValue(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class IntValue extends CacheValue {
        private final int value;

        public IntValue(int value) {
            super(null);
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
