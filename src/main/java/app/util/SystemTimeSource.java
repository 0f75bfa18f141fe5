/*
 * TimeSource that reads the system wall clock in epoch milliseconds.
 */
package app.util;

import app.input.TimeSource;

public class SystemTimeSource implements TimeSource {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
