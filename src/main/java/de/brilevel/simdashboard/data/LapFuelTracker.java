/*
 * Tracks fuel consumption per lap from the fuel reading, which is a fraction of tank capacity.
 * update records the amount in the tank at the start of each lap and derives recent per-lap usages
 * and an overall average from those records. A change of game, session type or track value, a
 * refuel, or the lap counter going back clears the records through reset. The record map and the
 * usage list are guarded by a shared lock, which getUsageHistory also takes when it reads them.
 */
package de.brilevel.simdashboard.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LapFuelTracker {
    private int lastLap = 0;
    private float lastFuel = 0;
    /**
     * Fuel at the start of each lap, keyed in descending lap order, so firstKey is the newest lap
     * and lastKey the oldest.
     */
    private final TreeMap fuelByLap = new TreeMap<>(Collections.reverseOrder());
    private final Object lock = new Object();
    /**
     * Entry i is the average usage per lap over the last i + 1 finished laps, newest first, with
     * at most five entries.
     */
    private final ArrayList lapUsages = new ArrayList<>();
    private float averageUsage = 0;
    private float lastLapUsage = 0;
    private int lastGameId = 0;
    private float lastTrackPos = 0;
    private byte lastSessionType = 0;

    public LapFuelTracker() {
        this.reset();
    }

    public float getLastLapUsage() {
        return this.lastLapUsage;
    }

    // average usage first, followed by the usages of the last five laps
    public float[] getUsageHistory() {
        synchronized(this.lock) {
            float[] result = new float[6];
            result[0] = this.averageUsage;
            // Missing usages repeat the previous slot, so an average of 2.4 with usages 2.5 and
            // 2.3 gives 2.4, 2.5, 2.3, 2.3, 2.3, 2.3.
            int i = 0;

            for(int j = 1; i < 5; ++j) {
                if (this.lapUsages.size() > i) {
                    result[j] = (Float)this.lapUsages.get(i);
                } else {
                    result[j] = result[j - 1];
                }

                ++i;
            }

            return result;
        }
    }

    /**
     * The last-seen game, session, track, lap and fuel values survive, so the next update still
     * compares against them.
     */
    public void reset() {
        synchronized(this.lock) {
            this.fuelByLap.clear();
            this.lapUsages.clear();
        }

        this.averageUsage = 0.0F;
        this.lastLapUsage = 0.0F;
    }

    // returns 1 for unusable data, 2 if the history was reset, 0 otherwise
    public int update(DataStore dataStore) {
        if (dataStore != null && !dataStore.isEmpty && dataStore.mGameId > 0) {
            if (!(dataStore.mFuelLevel < 0.0F) && !(dataStore.mFuelLevel > 1.0F)) {
                if (dataStore.mFuelCapacity < 0.01F) {
                    return 1;
                } else {
                    // Turns the fraction into an amount: a level of 0.5 with a capacity of 60
                    // gives 30.
                    float fuelInTank = dataStore.mFuelLevel * dataStore.mFuelCapacity;
                    boolean reset = false;
                    boolean newLap = false;
                    boolean lastLapChanged = false;
                    if (dataStore.mGameId != this.lastGameId) {
                        this.reset();
                        reset = true;
                    }

                    this.lastGameId = dataStore.mGameId;
                    if (dataStore.mSessionType != this.lastSessionType) {
                        reset = true;
                        this.reset();
                    }

                    this.lastSessionType = dataStore.mSessionType;
                    if (Math.abs(dataStore.mTrack - this.lastTrackPos) > 0.1F) {
                        reset = true;
                        this.reset();
                    }

                    this.lastTrackPos = dataStore.mTrack;
                    // a noticeable rise of the fuel level means the car was refuelled
                    if (this.lastFuel > 0.0F && fuelInTank > this.lastFuel && fuelInTank - this.lastFuel >= 0.5F) {
                        // lastFuel starts at 0, so the first reading cannot count as a refuel, and
                        // rises under 0.5 are treated as noise.
                        reset = true;
                        this.reset();
                    }

                    this.lastFuel = fuelInTank;
                    boolean hasDuplicates = false;
                    synchronized (this.lock) {
                        float lastVal = 0.0F;
                        int lastLap = 2147483647;
                        Iterator iterator = this.fuelByLap.entrySet().iterator();

                        // laps come newest first, so the fuel must rise strictly while the laps fall
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry)iterator.next();
                            int lap = (Integer)entry.getKey();
                            Float fuelAmount = (Float)entry.getValue();
                            // Stored fuel must grow toward older laps; for example, 20.0 at lap 5
                            // followed by 20.0 at lap 4 invalidates all records.
                            if (fuelAmount == null || fuelAmount <= lastVal || lap >= lastLap) {
                                hasDuplicates = true;
                                break;
                            }

                            lastVal = fuelAmount;
                            lastLap = lap;
                        }
                    }

                    if (hasDuplicates) {
                        this.reset();
                    }

                    // A lap counter going back means a restart. An empty map also counts as a new
                    // lap, so the first reading gets recorded.
                    if (dataStore.mCurrentLap < this.lastLap) {
                        this.reset();
                        reset = true;
                        newLap = true;
                    } else if (dataStore.mCurrentLap > this.lastLap) {
                        newLap = true;
                    }

                    int currentLap = dataStore.mCurrentLap;
                    this.lastLap = currentLap;
                    synchronized (this.lock) {
                        if (this.fuelByLap.size() == 0) {
                            newLap = true;
                        }

                        if (this.fuelByLap.size() > 0) {
                            int firstLap = (Integer)this.fuelByLap.firstKey();
                            int lapsDriven = dataStore.mCurrentLap - firstLap;
                            // firstLap is the newest recorded lap, stored before the current one
                            // is, so usages are rebuilt when a lap has finished since then or
                            // while fewer than five usages exist for more laps driven.
                            if (lapsDriven >= 1 && (newLap || this.lapUsages.size() < lapsDriven && this.lapUsages.size() < 5)) {
                                lastLapChanged = true;
                            }
                        }

                        if (lastLapChanged) {
                            this.lapUsages.clear();
                            if (dataStore.mCurrentLap > 1) {
                                int count = 0;
                                boolean found = false;

                                // Expects records for the current lap minus 1, minus 2 and so on,
                                // each giving the fuel used since that lap began divided by the
                                // laps passed. At lap 6 with 30.0 in the tank, records 5: 32.5 and
                                // 4: 35.1 give 2.5 and (35.1 - 30.0) / 2 = 2.55. The loop stops
                                // after five records, or after the first one when that record is
                                // not the lap just finished.
                                for (Map.Entry entry : (Set<Map.Entry>)this.fuelByLap.entrySet()) {
                                    int lap = (Integer)entry.getKey();
                                    Float fuelAmount = (Float)entry.getValue();
                                    if (lap == dataStore.mCurrentLap - count - 1 && fuelAmount != null && fuelAmount > 0.0F) {
                                        float fuelUsed = fuelAmount - fuelInTank;
                                        float lapsPassed = currentLap - lap;
                                        if (fuelUsed > 0.0F && lapsPassed > 0.0F) {
                                            this.lapUsages.add(count, fuelUsed / lapsPassed);
                                            found = true;
                                        }
                                    }

                                    ++count;
                                    if (!found || count >= 5) {
                                        break;
                                    }
                                }

                                // Without the just-finished lap the records do not fit the current
                                // fuel, so history is cleared.
                                if (!found) {
                                    this.reset();
                                } else {
                                    this.lastLapUsage = (Float)this.lapUsages.get(0);
                                }
                            }
                        }

                        // Stores the start-of-lap amount once per lap, since newLap stays false
                        // while the lap number is unchanged.
                        if (newLap && currentLap > 0) {
                            this.fuelByLap.put(currentLap, fuelInTank);
                        }

                        if (newLap || lastLapChanged) {
                            // Spans oldest to newest record: 6: 30.0 and 4: 35.1 give 5.1 / 2 =
                            // 2.55 per lap, while a non-positive difference keeps the previous
                            // average.
                            if (this.fuelByLap.size() >= 2) {
                                Map.Entry firstInMap = this.fuelByLap.firstEntry();
                                Map.Entry lastInMap = this.fuelByLap.lastEntry();
                                if (firstInMap != null && lastInMap != null) {
                                    float fuelDelta = (Float)lastInMap.getValue() - (Float)firstInMap.getValue();
                                    int lapsDelta = (Integer)firstInMap.getKey() - (Integer)lastInMap.getKey();
                                    if (fuelDelta > 0.0F && lapsDelta > 0) {
                                        this.averageUsage = fuelDelta / (float)lapsDelta;
                                    }
                                } else {
                                    this.averageUsage = 0.0F;
                                }
                            } else {
                                this.averageUsage = 0.0F;
                            }
                        }
                    }

                    // Clears caused by invalid records or a missing finished lap do not set this
                    // flag.
                    if (reset) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }
}
