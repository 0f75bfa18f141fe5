package app.util;

import app.input.WidgetInterfaces;

/**
 * Wall-clock time in epoch milliseconds. It moves when the system clock is changed.
 */
public class SystemTimeSource implements WidgetInterfaces.TimeSource {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
