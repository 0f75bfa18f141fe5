/*
 * Process-wide time gate: suppress opens a 500 ms window on the wall clock, and isSuppressed
 * reports true until that window passes.
 */
package app.util;

public class ThrottleGate {

    private long suppressUntil;

    private ThrottleGate() {
        this.suppressUntil = 0;
    }

    public boolean isSuppressed() {
        final long currentTime = System.currentTimeMillis();
        if (currentTime < suppressUntil) {

            // The deadline lies too far ahead; reset it.
            if (currentTime < suppressUntil - 2500) {
                suppressUntil = currentTime;
                return false;
            }

            return true;
        }

        return false;
    }

    public void suppress() {
        suppressUntil = System.currentTimeMillis() + 500;
    }

    public static ThrottleGate getInstance() {
        return Holder.instance;
    }

    private static abstract class Holder {
        static final ThrottleGate instance = new ThrottleGate();
    }
}
