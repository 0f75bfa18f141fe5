/*
 * Keeps a rolling history of selected data values for chart widgets and turns it into drawable
 * paths or into the samples nearest a given time. setTrackedData must run first: it fixes the game
 * id, reads meta information for each DataTrack and creates, resizes or drops one ring buffer per
 * track key. Each accepted update then pushes one time stamp into the shared timestamps ring and
 * one value into each track's buffer, and records the processing time. buildLine and
 * getNearestValues read from the newest end, pairing a series' values with the newest time stamps
 * by position. Every public method of the cache works on the shared static state inside
 * synchronized (lock).
 */
package app.dashboard.chart;

import kotlin.collections.CollectionsKt;

import app.util.GeometryUtils;
import app.util.UnitConverter;

import app.buffer.BitRingBuffer;
import app.buffer.FloatRingBuffer;
import app.buffer.IntRingBuffer;
import app.buffer.LongRingBuffer;

import app.dashboard.presets.DataMetaInformation;
import app.dashboard.presets.PresetCatalog;

import android.graphics.Path;

import de.brilevel.simdashboard.data.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import buffer.ValueBuffer;

public final class WidgetChartCache {
    /**
     * Sole instance; the constructor is private and all state lives in static fields, so every
     * caller shares one history.
     */
    public static final WidgetChartCache instance = new WidgetChartCache();

    /**
     * Set by setTrackedData to whether the tracked list is non-empty and cleared by reset; update
     * does nothing while it is false.
     */
    private static boolean hasData;
    /**
     * Maps a track key from DataTrackKeys.computeKey to the ring buffer of that series' values,
     * with index 0 the oldest and size - 1 the newest.
     */
    private static final HashMap seriesById;
    /**
     * Maps the same keys to the source unit from the data's meta information, which decides
     * whether values need converting to the selected unit.
     */
    private static final HashMap unitsById;
    private static List trackedData;
    /**
     * Processing time of the newest pushed sample in Unix milliseconds, 0 after reset; buildLine
     * measures each sample's age against it.
     */
    private static long lastProcessedTime;
    /**
     * Guards every static field; each public method runs its body while holding it.
     */
    private static final Object lock;
    private static final PresetCatalog dataReader;
    /**
     * Wall-clock milliseconds at class initialisation; timestamps stores sample times as int
     * offsets from it, and readers add it back.
     */
    private static final long startTime;
    /**
     * One entry per accepted update, shared by all series. Capacity is computeCapacity(40000),
     * i.e. (int)(40000 / 33.0) + 1 = 1213 entries.
     */
    private static final IntRingBuffer timestamps;
    /**
     * -1 until setTrackedData names a game; buildLine, getNearestValues and update ignore calls
     * for any other game id.
     */
    private static int currentGameId;

    static {
        seriesById = new HashMap<Integer, ValueBuffer>();
        unitsById = new HashMap<Integer, Integer>();
        trackedData = CollectionsKt.emptyList();
        lock = new Object();
        dataReader = new PresetCatalog();
        startTime = System.currentTimeMillis();
        timestamps = new IntRingBuffer(DataTrack.factory.computeCapacity(40000));
        currentGameId = -1;
    }

    private WidgetChartCache() {
    }

    public final boolean buildLine(int gameId, Path line, Path outline, int dataId, int subDataIndex,
                                   int dataLengthFrames,
                                   float plotWidth, float plotHeight, int invertSign, float clampMin, float clampMax,
                                   float lineWidthPx, float invalidData, int userSelectedUnit, boolean gapFill) {
        // Held for the whole build so update cannot push a time stamp and new values between the
        // two index walks.
        synchronized (lock) {
            int currentGame = currentGameId;
            // A different game finds nothing to draw; true is returned here and on each early exit
            // below, while false means the walk ran.
            if (gameId != currentGame) {
                return true;
            }
            ValueBuffer values = (ValueBuffer) seriesById.get(dataId);
            if (values == null) {
                return true;
            }
            Integer source = (Integer) unitsById.get(dataId);
            if (source == null) {
                return true;
            }
            int currentUnit = source;
            int size = values.getSize();
            if (size == 0) {
                return true;
            }
            boolean hasOutline = outline != null;
            // Bounds of the value axis come from plotWidth and plotHeight, converted from the unit
            // given by invertSign into the selected unit when the series' source unit differs from
            // the selected one.
            boolean needsConversion = currentUnit != userSelectedUnit;
            float min = needsConversion
                    ? UnitConverter.convert(invertSign, userSelectedUnit, plotWidth)
                    : plotWidth;
            float max = needsConversion
                    ? UnitConverter.convert(invertSign, userSelectedUnit, plotHeight)
                    : plotHeight;
            // Length of the walked window in milliseconds: samples up to subDataIndex +
            // dataLengthFrames ms older than lastProcessedTime are drawn, so the oldest of them
            // land left of x = 0.
            int totalLength = subDataIndex + dataLengthFrames;
            try {
                // Walk backwards from the newest sample until it falls outside the visible time range
                int timestampIndex = timestamps.getSize() - 1;
                // Both indexes start at their newest entry and step back together, so the newest
                // value is paired with the newest time stamp.
                int valueIndex = size - 1;
                float previousX = 0.0f;
                boolean first = true;
                while (valueIndex > -1) {
                    int timestampValue = timestamps.getInt(timestampIndex);
                    timestampIndex--;
                    float value = values.getFloat(valueIndex);
                    // Age of the sample relative to the newest processing time, 0 or negative: a
                    // sample pushed 500 ms before the latest one gives -500.
                    long frameTime = startTime + timestampValue - lastProcessedTime;
                    // Ends the walk at the first sample older than the window; a positive age, a
                    // sample later than lastProcessedTime, also ends it.
                    if (frameTime < -totalLength || frameTime > 0L) {
                        break;
                    }
                    // The time range 0..-subDataIndex maps onto lineWidthPx..0, so the newest
                    // sample sits at x = lineWidthPx and one subDataIndex ms old at x = 0.
                    float x = GeometryUtils.mapRange(frameTime, 0.0f, -(float) subDataIndex, lineWidthPx, 0.0f);
                    float current = needsConversion
                            ? UnitConverter.convert(currentUnit, userSelectedUnit, value)
                            : value;
                    // min maps to clampMax and max to clampMin, so larger values get a smaller y
                    // and are drawn higher on a canvas whose y grows downward.
                    float y = GeometryUtils.mapRange(current, min, max, clampMax, clampMin);
                    if (first) {
                        first = false;
                        // The first point starts at 2.5 × lineWidthPx, right of the newest x, so
                        // the line enters from beyond the right edge at the newest value's height;
                        // with lineWidthPx 200 that is x = 500.
                        float startX = lineWidthPx * 1.5f + lineWidthPx;
                        line.moveTo(startX, y);
                        line.lineTo(x, y);
                        if (hasOutline) {
                            if (outline != null) {
                                outline.moveTo(startX, y);
                            }
                            if (outline != null) {
                                outline.lineTo(x, y);
                            }
                        }
                    } else {
                        // With gapFill each step first runs vertically at the previous x to the
                        // new height and then horizontally, giving a stair shape instead of
                        // diagonal segments.
                        if (gapFill) {
                            line.lineTo(previousX, y);
                            if (hasOutline && outline != null) {
                                outline.lineTo(previousX, y);
                            }
                        }
                        line.lineTo(x, y);
                        if (hasOutline && outline != null) {
                            outline.lineTo(x, y);
                        }
                    }
                    previousX = x;
                    valueIndex--;
                }
                // Closes the outline into a fillable area: down to y = invalidData at the oldest
                // x, across to the start x, then back to the first point.
                if (hasOutline && outline != null) {
                    outline.lineTo(previousX, invalidData);
                    outline.lineTo(lineWidthPx * 1.5f + lineWidthPx, invalidData);
                    outline.close();
                }
                return false;
            } catch (IndexOutOfBoundsException ignored) {
                return false;
            }
        }
    }

    /**
     * Clears history and the tracked list but keeps currentGameId, so update records nothing until
     * setTrackedData supplies tracks again.
     */
    public final void reset() {
        synchronized (lock) {
            hasData = false;
            trackedData = CollectionsKt.emptyList();
            timestamps.clear();
            seriesById.clear();
            unitsById.clear();
            lastProcessedTime = 0L;
        }
    }

    /**
     * Finds up to two stored samples around unixTime for one series and writes them, converted to
     * the selected unit, into the given arrays; returns how many slots hold a sample (0, 1 or 2),
     * with unused slots set to 0.
     */
    public final int getNearestValues(int gameId, int dataId, long unixTime, int userSelectedUnit,
                                      float[] dataArrayForTwo,
                                      long[] timestampArrayForTwo) {
        synchronized (lock) {
            int currentGame = currentGameId;
            if (gameId != currentGame) {
                return 0;
            }
            ValueBuffer values = (ValueBuffer) seriesById.get(dataId);
            if (values == null) {
                return 0;
            }
            Integer source = (Integer) unitsById.get(dataId);
            if (source == null) {
                return 0;
            }
            int currentUnit = source;
            int size = values.getSize();
            if (size == 0) {
                return 0;
            }
            boolean needsConversion = currentUnit != userSelectedUnit;
            try {
                IntRingBuffer timestamps = WidgetChartCache.timestamps;
                int hi = timestamps.getSize() - 1;
                long startTime = WidgetChartCache.startTime;
                // A time later than the newest time stamp yields 0.
                if (unixTime > timestamps.getInt(hi) + startTime) {
                    return 0;
                }
                // The series' size values belong to the newest size time stamps, so value i pairs
                // with stamp base + i. A negative base, or a time before the stamp paired with the
                // oldest value, returns 0.
                int base = hi - size + 1;
                int lo = base;
                if (lo >= 0 && unixTime >= timestamps.getInt(lo) + startTime) {
                    // Binary search for the first sample later than the requested time
                    long relativeTime = unixTime - startTime + 1L;
                    while (lo < hi) {
                        // Midpoint rounded down; while lo < hi it stays below hi, so setting hi =
                        // mid always shrinks the range.
                        int mid = (int) (float) Math.floor((lo + hi) / 2.0f);
                        if (timestamps.getInt(mid) < relativeTime) {
                            lo = mid + 1;
                        } else {
                            hi = mid;
                        }
                    }
                    // When unixTime equals the newest stamp no stamp is later, the search stops at
                    // hi, and the right-hand match below returns that single sample.
                    int left = lo - 1;
                    int right = lo;
                    // Happens only when the search ends at the oldest index of this series, so no
                    // earlier sample exists.
                    if (left < base) {
                        timestampArrayForTwo[0] = startTime + timestamps.getInt(right);
                        timestampArrayForTwo[1] = 0L;
                        dataArrayForTwo[0] = needsConversion
                                ? UnitConverter.convert(currentUnit, userSelectedUnit, values.getFloat(right - base))
                                : values.getFloat(right - base);
                        dataArrayForTwo[1] = 0.0f;
                        return 1;
                    }
                    long leftTimestamp = startTime + timestamps.getInt(left);
                    if (leftTimestamp == unixTime) {
                        timestampArrayForTwo[0] = leftTimestamp;
                        timestampArrayForTwo[1] = 0L;
                        dataArrayForTwo[0] = needsConversion
                                ? UnitConverter.convert(currentUnit, userSelectedUnit, values.getFloat(left - base))
                                : values.getFloat(left - base);
                        dataArrayForTwo[1] = 0.0f;
                        return 1;
                    }
                    long rightTimestamp = startTime + timestamps.getInt(right);
                    if (rightTimestamp == unixTime) {
                        timestampArrayForTwo[0] = rightTimestamp;
                        timestampArrayForTwo[1] = 0L;
                        dataArrayForTwo[0] = needsConversion
                                ? UnitConverter.convert(currentUnit, userSelectedUnit, values.getFloat(right - base))
                                : values.getFloat(right - base);
                        dataArrayForTwo[1] = 0.0f;
                        return 1;
                    }
                    timestampArrayForTwo[0] = leftTimestamp;
                    timestampArrayForTwo[1] = rightTimestamp;
                    dataArrayForTwo[0] = needsConversion
                            ? UnitConverter.convert(currentUnit, userSelectedUnit, values.getFloat(left - base))
                            : values.getFloat(left - base);
                    dataArrayForTwo[1] = needsConversion
                            ? UnitConverter.convert(currentUnit, userSelectedUnit, values.getFloat(right - base))
                            : values.getFloat(right - base);
                    return 2;
                }
                return 0;
            } catch (Exception ignored) {
                return 0;
            }
        }
    }

    public final long getLastProcessedTime() {
        synchronized (lock) {
            return lastProcessedTime;
        }
    }

    /**
     * A buffer for the values of one data type: 1 int, 2 float, 3 boolean and 4 long, as update
     * reads them.
     */
    private static ValueBuffer createBuffer(int dataType, int capacity) {
        // Type 2 and any value not listed get a float buffer.
        switch (dataType) {
            case 1:
                return new IntRingBuffer(capacity);
            case 3:
                return new BitRingBuffer(capacity);
            case 4:
                return new LongRingBuffer(capacity);
            default:
                return new FloatRingBuffer(capacity);
        }
    }

    /**
     * Replaces the tracked list for gameId and brings seriesById and unitsById in line with it;
     * buffers of keys that stay tracked keep their samples.
     */
    public final void setTrackedData(List dataToTrack, int gameId) {
        synchronized (lock) {
            // Switching games drops all history, time stamps included, before the new tracks are
            // set up.
            if (currentGameId != gameId) {
                instance.reset();
            }
            currentGameId = gameId;
            trackedData = CollectionsKt.toList(dataToTrack);
            // Same as !dataToTrack.isEmpty().
            hasData = true ^ dataToTrack.isEmpty();

            HashSet activeKeys = new HashSet();
            // Cap of 1213 samples, equal to the timestamps ring, so no series holds more values
            // than there are stamps to pair them with.
            int capacity = DataTrack.factory.computeCapacity(40000);
            for (DataTrack dataTrack : (Iterable<DataTrack>) trackedData) {
                DataMetaInformation metaInfo = dataReader.getInformation(dataTrack.getDataId(), null);
                // A track without meta information gets no buffer and its key is not kept, so an
                // old buffer under that key is dropped below.
                if (metaInfo == null) {
                    continue;
                }
                // Sets the track's range flag and data type, which update checks before reading
                // it.
                dataTrack.applyMetaInformation(metaInfo);
                int key = dataTrack.getKey();
                unitsById.put(key, metaInfo.getSourceUnit());
                int dataType = metaInfo.getDataType();
                activeKeys.add(key);

                // A track with windowSize 10000 needs 304 samples, below the cap, while one with
                // 60000 would need 1819 and is capped at 1213.
                int neededCapacity = Math.min(dataTrack.getCapacity(), capacity);
                ValueBuffer existing = (ValueBuffer) seriesById.get(key);
                if (existing == null) {
                    seriesById.put(key, createBuffer(dataType, neededCapacity));
                } else if (existing.getCapacity() != neededCapacity) {
                    existing.resize(neededCapacity);
                }
            }

            // Drop buffers whose data is no longer tracked
            ArrayList<Integer> keysToRemove = new ArrayList<>();
            // Keys are collected first and removed afterwards, since removing from a HashMap while
            // iterating its keySet fails with ConcurrentModificationException.
            for (Object key : seriesById.keySet()) {
                if (!activeKeys.contains(key)) {
                    keysToRemove.add((Integer) key);
                }
            }
            for (int key : keysToRemove) {
                seriesById.remove(key);
                unitsById.remove(key);
            }
        }
    }

    /**
     * Records one sample per tracked series from dataStore, unless nothing is tracked, the store's
     * processing time equals the last one, or the store belongs to another game.
     */
    public final void update(DataStore dataStore) {
        synchronized (lock) {
            if (!hasData) {
                return;
            }
            long timeInMillis = dataStore.getStartOfProcessingUnixTime();
            if (timeInMillis == lastProcessedTime || dataStore.getGameId() != currentGameId) {
                return;
            }
            // The reads below go through dataReader with this store attached; it is detached again
            // once all tracks are read.
            dataReader.attachStore(dataStore);
            int relativeTime = (int) (timeInMillis - startTime);
            // Pushed once per accepted update, before any values, and paired by position from the
            // newest end with the value each series adds now.
            timestamps.pushInt(relativeTime);
            for (DataTrack dataTrack : (Iterable<DataTrack>) trackedData) {
                // Skips tracks whose sub index lies outside the sub count, and tracks whose
                // getMetaUnit is still 0 because applyMetaInformation has not run.
                if (!dataTrack.isInRange() || dataTrack.getMetaUnit() == 0) {
                    continue;
                }
                // getMetaUnit holds the data type from the meta information and picks the typed
                // read and add; a null read or a missing buffer adds nothing to that series.
                switch (dataTrack.getMetaUnit()) {
                    case 1 -> {
                        Integer value = dataReader.readInt(dataTrack.getDataId(), dataTrack.getDataSubIndex());
                        if (value == null) {
                            continue;
                        }
                        int intValue = value;
                        {
                            ValueBuffer seriesBuffer = (ValueBuffer) seriesById.get(dataTrack.getKey());
                            if (seriesBuffer == null) {
                                continue;
                            }
                            seriesBuffer.addInt(intValue);
                        }
                    }

                    case 2 -> {
                        Float value = dataReader.readFloat(dataTrack.getDataId(), dataTrack.getDataSubIndex());
                        if (value == null) {
                            continue;
                        }
                        float floatValue = value;
                        {
                            ValueBuffer seriesBuffer = (ValueBuffer) seriesById.get(dataTrack.getKey());
                            if (seriesBuffer == null) {
                                continue;
                            }
                            seriesBuffer.addFloat(floatValue);
                        }
                    }

                    case 3 -> {
                        Boolean value = dataReader.readBoolean(dataTrack.getDataId(), dataTrack.getDataSubIndex());
                        if (value == null) {
                            continue;
                        }
                        boolean boolValue = value;
                        {
                            ValueBuffer seriesBuffer = (ValueBuffer) seriesById.get(dataTrack.getKey());
                            if (seriesBuffer == null) {
                                continue;
                            }
                            seriesBuffer.addBoolean(boolValue);
                        }
                    }

                    case 4 -> {
                        Long value = dataReader.readLong(dataTrack.getDataId(), dataTrack.getDataSubIndex());
                        if (value == null) {
                            continue;
                        }
                        long longValue = value;
                        {
                            ValueBuffer seriesBuffer = (ValueBuffer) seriesById.get(dataTrack.getKey());
                            if (seriesBuffer == null) {
                                continue;
                            }
                            seriesBuffer.addLong(longValue);
                        }
                    }

                    // Data types other than 1 to 4 add no value.
                    default -> {
                        continue;
                    }
                }
            }
            dataReader.attachStore(null);
            // Set only after the values are added, so the duplicate-time check and buildLine use
            // the time of the newest stamp.
            lastProcessedTime = timeInMillis;
        }
    }

    /**
     * One series to record: data id, sub index and window size, with capacity and key derived at
     * construction and the range flag and data type filled in later by applyMetaInformation.
     */
    public static final class DataTrack {
        public static final DataTrackKeys factory = new DataTrackKeys();
        private final int capacity;
        private final int dataId;
        private final int dataSubIndex;
        private boolean inRange;
        private final int key;
        private int metaUnit;
        private int rangeLength;
        private final int windowSize;

        public DataTrack(int dataId, int dataSubIndex, int windowSize) {
            this.dataId = dataId;
            this.dataSubIndex = dataSubIndex;
            this.windowSize = windowSize;
            this.capacity = DataTrack.factory.computeCapacity(windowSize);
            this.key = DataTrack.factory.computeKey(dataId, dataSubIndex);
        }

        private final void updateRange(int newRangeLength) {
            rangeLength = newRangeLength;
            // In range only for 0 <= dataSubIndex < rangeLength; with a sub count of 4, sub
            // indexes 0 to 3 qualify.
            inRange = dataSubIndex >= 0 && dataSubIndex < rangeLength;
        }

        public final int getDataId() {
            return dataId;
        }

        public final int getDataSubIndex() {
            return dataSubIndex;
        }

        public final int getMetaUnit() {
            return metaUnit;
        }

        public final int getCapacity() {
            return capacity;
        }

        public final int getKey() {
            return key;
        }

        public final boolean isInRange() {
            return inRange;
        }

        public final int getWindowSize() {
            return windowSize;
        }

        public final void applyMetaInformation(DataMetaInformation metaInformation) {
            updateRange(metaInformation.getSubCount());
            metaUnit = metaInformation.getDataType();
        }

        /**
         * Holds the key and capacity formulas; its only instance is DataTrack.factory, which
         * WidgetChartDataSet also uses for its key.
         */
        public static final class DataTrackKeys {
            private DataTrackKeys() {
            }

            // Combines data id and sub index into a single lookup key
            public final int computeKey(int dataId, int dataSubIndex) {
                // Data id 12 with sub index 3 gives 1200003; keys stay distinct while sub indexes
                // are below 100000.
                return dataId * 100000 + dataSubIndex;
            }

            // Number of samples needed for the window at one sample per 33 ms
            public final int computeCapacity(int windowSize) {
                // A window of 10000 ms gives (int)303.03 + 1 = 304 samples.
                return ((int) ((double) windowSize / 33.0d)) + 1;
            }
        }
    }
}
