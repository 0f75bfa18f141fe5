/*
 * Singleton for screen dimming. It holds a normal alpha and a dimmed alpha, counts as active only
 * while the dimmed alpha differs from 255, and switches between normal mode 0 and dimmed mode 1.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenDimState {
    private int normalAlpha = 255;
    private int dimAlpha = 255;
    private AtomicBoolean active = new AtomicBoolean(false);
    private int mode = 0; //0 = normal, 1 = dimmed

    public static ScreenDimState getInstance() {
        return ScreenDimState.SingletonHolder.INSTANCE;
    }

    private ScreenDimState() {
    }

    public boolean isActive() {
        return active.get();
    }

    public int getMode() {
        return mode;
    }

    public int getAlpha() {
        return mode == 1 && isActive() ? dimAlpha : normalAlpha;
    }

    public boolean setAlphas(int normalAlpha, int dimAlpha) {
        this.normalAlpha = normalAlpha;
        this.dimAlpha = dimAlpha;

        // Returns the previous active flag, not the new one; mode drops to 0 when dimming was
        // inactive before this call.
        boolean active = this.active.getAndSet(dimAlpha != 255);

        if (!active) {
            mode = 0;
        }

        return active;
    }

    /**
     * From 0 the mode moves to 1 only while active, and from 1 it always returns to 0. Repeated
     * calls therefore alternate while active and stay at 0 otherwise.
     */
    public int advanceMode() {
        switch (mode) {
            case 0:
                if (active.get()) {
                    mode = 1;
                }
                break;
            case 1:
                mode = 0; //disable
                break;
        }

        return mode;
    }

    /**
     * The holder class delays creating the instance until getInstance first loads it.
     */
    private static abstract class SingletonHolder {
        private static final ScreenDimState INSTANCE = new ScreenDimState();
    }
}
