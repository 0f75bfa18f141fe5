package app.telemetry;

/**
 * Lap timing for Gran Turismo, whose datagrams carry the lap number and the last and best lap
 * times but no current lap time or lap distance: the current lap is timed from the packet in which
 * the lap number changed, and its progress is that time against the last lap's time.
 */
public class PlaybackTracker {
    private boolean externalClock;
    private int lap = -1;
    private long lapStart;
    private long sessionStart = -1;
    private long now;
    private int lastLapMillis;
    private int resetCount;

    /** Starts over, e.g. when a race ends; each reset counts as a new track session. */
    public void reset() {
        lap = -1;
        sessionStart = -1;
        lastLapMillis = 0;
        resetCount++;
    }

    /** True: time by the game's own clock (packets); false: by the device clock. */
    public void setExternalClock(boolean external) {
        externalClock = external;
    }

    public void updateFrom(GtMessage message) {
        GtMessage.TelemetryData data = message.getData();
        now = externalClock ? data.getMillisGameRunning() : System.currentTimeMillis();
        if (sessionStart < 0) {
            sessionStart = now;
        }
        if (data.getCurrentLap() != lap) {
            lap = data.getCurrentLap();
            lapStart = now;
        }
        lastLapMillis = data.getLastLapTimeMs();
    }

    public int getState() {
        return Math.max(lap, 0);
    }

    public float getElapsedSeconds() {
        return (now - lapStart) / 1000.0f;
    }

    /** Progress through the lap, 0..1, estimated from the last lap's time; 0 before a lap is done. */
    public float getDistance() {
        if (lastLapMillis <= 0) {
            return 0f;
        }
        return Math.min(1f, Math.max(0f, (now - lapStart) / (float) lastLapMillis));
    }

    public double getActiveSeconds() {
        return sessionStart < 0 ? 0 : (now - sessionStart) / 1000.0;
    }

    public int getResetCount() {
        return resetCount;
    }
}
