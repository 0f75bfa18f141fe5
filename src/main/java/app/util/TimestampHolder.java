/*
 * Holds one shared timestamp through a lazily created singleton that callers set, read and reset.
 */
package app.util;

/**
 * Singleton Object to keep track of the latest timestamp
 */
public class TimestampHolder {

    private long timestamp = 0;

    private TimestampHolder() {
    }

    /**
     * The JVM initialises this nested class, and so INSTANCE, only once, on the first getInstance
     * call.
     */
    private abstract static class SingletonHolder {
        static final TimestampHolder INSTANCE = new TimestampHolder();
    }

    public static TimestampHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void reset() {
        this.timestamp = 0;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasTimestamp() {
        // Zero marks no timestamp, so after reset() this is false; negative values count as unset
        // too.
        return this.timestamp >0;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
