/*
 * Token bucket: one token accrues per deltaMs of elapsed real time, up to capacity, and callers
 * take tokens to decide whether an action may go ahead.
 */
package app.util;

import android.os.SystemClock;

public class RateLimiter {
    private long lastRefillMs;
    private final int capacity;
    private final int deltaMs;

    private int tokens;

    public RateLimiter(int deltaMs, int capacity, int initialTokens) {
        this.deltaMs = requirePositive(deltaMs, "deltaMs must be strictly positive");
        this.capacity = requirePositive(capacity, "capacity must be strictly positive");
        this.tokens = Math.min(requireNonNegative(initialTokens), capacity);
        this.lastRefillMs = now();
    }

    public static int requireNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }

    public static int requirePositive(int value, String message) {
        if (value <= 0) throw new IllegalArgumentException(message);
        return value;
    }

    private void refill() {
        long ms = now();
        int added = (int) (ms - lastRefillMs);
        lastRefillMs = ms;
        tokens = Math.min(capacity, tokens + added);
    }

    private long now() {
        // Time is counted in whole deltaMs ticks, so a refill adds one token per tick boundary
        // crossed; with deltaMs 100, a 250 ms gap crosses two or three boundaries depending on
        // alignment.
        return SystemClock.elapsedRealtime() / deltaMs;
    }

    public int take(int count) {
        refill();
        // Refill runs before this check, so the clock advances even for zero or negative requests,
        // which always get 0.
        if (count <= 0) return 0;
        final int available = tokens;
        // A request larger than the balance is partly granted: the bucket empties and the caller
        // receives what was left, for example 3 when 5 were asked for.
        if (count > available) {
            tokens = 0;
            return available;
        } else {
            tokens = available - count;
            return count;
        }
    }

    public boolean tryTakeOne() {
        return take(1) == 1;
    }
}
