package app.bytes;

import android.content.Context;
import android.os.SystemClock;

/**
 * The telemetry connection's clock and statistics. Every received packet is recorded with its game,
 * error and skipped flags, its sequence number (-1 when the protocol has none) and its source
 * (1 PC companion, 2 relayed by the companion, 3 received directly); the call returns how long the
 * game has been sending, which the mappers store as millisGameRunning. A gap in the sequence numbers
 * counts the missing packets as lost. The statistics screen reads the counters and rates.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private int gameId;
    private int source;
    private long startMillis = -1;
    private long lastMillis;
    private long lastSequence = -1;
    private long packetCount;
    private long errorCount;
    private long skippedCount;
    private long lostCount;
    private long gapCount;
    private long maxGap;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** Records one packet and returns the milliseconds since the game's first packet. */
    public synchronized long getMillisGameRunning(int game, boolean error, boolean skipped, long sequence, int source) {
        long now = SystemClock.elapsedRealtime();
        if (game != gameId || startMillis < 0) {
            reset();
            gameId = game;
            startMillis = now;
        }
        this.source = source;
        lastMillis = now;
        packetCount++;
        if (error) errorCount++;
        if (skipped) skippedCount++;
        if (sequence >= 0) {
            if (lastSequence >= 0 && sequence > lastSequence + 1) {
                long gap = sequence - lastSequence - 1;
                lostCount += gap;
                gapCount++;
                maxGap = Math.max(maxGap, gap);
            }
            if (sequence > lastSequence) lastSequence = sequence;
        }
        return now - startMillis;
    }

    /** The running time of the game whose packet was recorded last. */
    public synchronized long getMillisGameRunning() {
        return startMillis < 0 ? 0 : SystemClock.elapsedRealtime() - startMillis;
    }

    /** The same recording under the names the other receivers use. */
    public long getMillisRunning(int game, boolean error, boolean skipped, long sequence, int source) {
        return getMillisGameRunning(game, error, skipped, sequence, source);
    }

    public long getRunningMillis(int game, boolean error, boolean skipped, long sequence, int source) {
        return getMillisGameRunning(game, error, skipped, sequence, source);
    }

    public long resolveGameTime(int game, boolean error, boolean skipped, long sequence, int source) {
        return getMillisGameRunning(game, error, skipped, sequence, source);
    }

    public void recordPacket(int game, boolean error, boolean skipped, long sequence, int source) {
        getMillisGameRunning(game, error, skipped, sequence, source);
    }

    public void sendFrame(int game, boolean error, boolean skipped, long sequence, int source) {
        getMillisGameRunning(game, error, skipped, sequence, source);
    }

    public synchronized void reset() {
        startMillis = -1;
        lastSequence = -1;
        packetCount = errorCount = skippedCount = lostCount = gapCount = maxGap = 0;
    }

    /** The counters are live; nothing to recompute. */
    public void refresh() {
    }

    public synchronized int getGameId() {
        return gameId;
    }

    /** Milliseconds from the first to the last recorded packet. */
    public synchronized long getDuration() {
        return startMillis < 0 ? 0 : lastMillis - startMillis;
    }

    public synchronized String getConnectionName(Context context) {
        return source == 3 ? "UDP" : "PC";
    }

    public synchronized long getPacketCount() {
        return packetCount;
    }

    public synchronized long getErrorCount() {
        return errorCount;
    }

    public synchronized long getSkippedCount() {
        return skippedCount;
    }

    public synchronized long getLostCount() {
        return lostCount;
    }

    private static double percent(long part, long whole) {
        return whole <= 0 ? 0 : part * 100.0 / whole;
    }

    public synchronized double getErrorRate() {
        return percent(errorCount, packetCount);
    }

    public synchronized double getSkippedRate() {
        return percent(skippedCount, packetCount);
    }

    public synchronized double getLostRate() {
        return percent(lostCount, packetCount + lostCount);
    }

    /** Packets lost per gap, on average, and in the largest gap. */
    public synchronized double getAverageValue() {
        return gapCount == 0 ? 0 : (double) lostCount / gapCount;
    }

    public synchronized double getMaxValue() {
        return maxGap;
    }

    /** Packets per second since the first one. */
    public synchronized double getAverageRate() {
        long duration = getDuration();
        return duration <= 0 ? 0 : packetCount * 1000.0 / duration;
    }

    /** The packet rate, which decides whether duplicate frames are looked for. */
    public double getTimeScale() {
        return getAverageRate();
    }

    public double getSpeed() {
        return getAverageRate();
    }
}
