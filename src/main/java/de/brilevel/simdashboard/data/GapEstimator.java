/*
 * Estimates, on each update call, the time gap to the car one race position ahead of the player
 * and to the car one position behind, and writes them into mDeltaAhead and mDeltaBehind of the
 * given DataStore. In race-position mode it only converts the distance between the cars into a
 * time using a speed. Otherwise it keeps lap-distance samples of the player and of each car ahead,
 * and looks up when one car passed the point where the other is now. Samples and the remembered
 * game, session type, track length and session time persist between calls, so update must be
 * called repeatedly in time order. A change of context clears all sample history.
 */
package de.brilevel.simdashboard.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Estimates time gaps to the cars directly ahead and behind from position samples. Each sample
 * list holds InterpolationPoint newest first (addFirst), so descendingIterator walks from the oldest.
 */
public class GapEstimator {
    /**
     * Maps each opponent's mDriverId to its own newest-first sample list; the key set is kept in
     * step with the non-player entries of mDriverInfo.
     */
    private final HashMap driverSamples = new HashMap<>();
    /**
     * Player lap distance against session time, added only after at least 0.5 of forward progress,
     * so positions rise from oldest to newest within one lap.
     */
    private final LinkedList playerSamples = new LinkedList<>();
    private float sessionTime = 0.0F;
    private byte sessionType = 0;
    private float trackLength = 0.0F;
    private int gameId = 0;

    private void clearHistory() {
        if (this.driverSamples.size() > 0) {
            this.driverSamples.clear();
        }

        if (this.playerSamples.size() > 0) {
            this.playerSamples.clear();
        }

    }

    /**
     * Removes every sample lying before pos while walking from the oldest, so the list is consumed
     * as lookups move along the lap. At the first sample at or past pos it returns that sample if
     * nothing was removed before it or it lies within 0.25 of pos; otherwise it interpolates
     * between it and the last removed sample. Example: positions 100, 102, 104 with pos 103 remove
     * 100 and 102, and 104, being 1.0 away, is interpolated with 102 at 103. Returns null when
     * every sample lay before pos, leaving the list empty.
     */
    private InterpolationPoint findClosestSample(LinkedList samples, float pos) {
        if (samples != null) {
            Iterator iterator = samples.descendingIterator();
            InterpolationPoint lastSample = null;

            while(iterator.hasNext()) {
                InterpolationPoint nextSample = (InterpolationPoint)iterator.next();
                if (nextSample.getPosition() >= pos) {
                    if (lastSample != null && !(Math.abs(nextSample.getPosition() - pos) < 0.25F)) {
                        return nextSample.interpolate(lastSample, pos);
                    }

                    return nextSample;
                }

                iterator.remove();
                lastSample = nextSample;
            }
        }

        return null;
    }

    // drops the oldest samples behind the given position, optionally keeping the last one
    private void trimSamples(LinkedList samples, float pos, boolean allowDelete) {
        if (samples != null) {
            Iterator iterator = samples.descendingIterator();

            while(iterator.hasNext()) {
                InterpolationPoint nextSample = (InterpolationPoint)iterator.next();
                // Stops at the first sample at or past pos; with allowDelete true the newest
                // sample survives even when it also lies behind pos, so a non-empty list never
                // becomes empty.
                if (!(nextSample.getPosition() < pos) || allowDelete && !iterator.hasNext()) {
                    return;
                }

                iterator.remove();
            }
        }

    }

    /**
     * Both gaps are rebuilt from zero on every call and stay 0 when no car holds the neighbouring
     * position; with enableRelative off or no data only the history is cleared.
     */
    public void update(DataStore dataStore, boolean enableRelative, boolean enableRacePos) {
        if (enableRelative && dataStore != null && !dataStore.isEmpty()) {
            float deltaRace = 0.0F;
            float deltaSectors = 0.0F;
            dataStore.mDeltaAhead = 0.0F;
            dataStore.mDeltaBehind = 0.0F;
            byte lastSessionType = this.sessionType;
            boolean sessionTypeChanged = dataStore.mSessionType != lastSessionType;
            this.sessionType = dataStore.mSessionType;
            boolean gameIdChanged = this.gameId != dataStore.mGameId;
            this.gameId = dataStore.mGameId();
            float trackLength = dataStore.mTrackLength;
            // A different game or session type, or a track length changed by more than 0.1, makes
            // stored distances incomparable, so history is dropped.
            if (gameIdChanged || sessionTypeChanged || Math.abs(trackLength - this.trackLength) > 0.1F) {
                this.clearHistory();
            }

            this.trackLength = trackLength;
            // A clock near zero or one that went back more than 4 seconds means a restart: a
            // previous time of 120.0 and a current 115.5 clears, 116.5 does not.
            if (dataStore.mCurrentTime() < 0.01F || dataStore.mCurrentTime() < this.sessionTime - 4.0F) {
                this.clearHistory();
            }

            this.sessionTime = dataStore.mCurrentTime();
            DriverInfo[] driverInfo = dataStore.mDriverInfo();
            if (driverInfo == null) {
                return;
            }

            // Re-syncs only when the map size differs from the driver count minus one for the
            // player: adds an empty list for each new opponent and drops ids no longer present.
            if (this.driverSamples.size() != driverInfo.length - 1) {
                HashSet driverIds = new HashSet<>();

                for (DriverInfo drivers : driverInfo) {
                    if (!drivers.getIsPlayer() && drivers.mDriverId != -1) {
                        if (!this.driverSamples.containsKey(drivers.mDriverId)) {
                            this.driverSamples.put(drivers.mDriverId, new LinkedList<>());
                        }

                        driverIds.add(drivers.mDriverId);
                    }
                }

                Iterator iterator = this.driverSamples.keySet().iterator();

                while (iterator.hasNext()) {
                    if (!driverIds.contains((Integer)iterator.next())) {
                        iterator.remove();
                    }
                }
            }

            float lapPosition = SessionHandler.getLapDistance(dataStore);
            if (this.playerSamples.size() == 0) {
                this.playerSamples.addFirst(new InterpolationPoint(lapPosition, dataStore.mCurrentTime()));
            } else {
                float lapDiff = lapPosition - ((InterpolationPoint)this.playerSamples.getFirst()).getPosition();
                // Crossing the line drops the lap distance sharply; a fall of at least 250, such
                // as 1200 to 5, clears all lists because old-lap samples cannot be compared with
                // the new lap.
                if (lapDiff <= -250.0F) {
                    this.clearHistory();
                } else if (lapDiff >= 0.5F) {
                    this.playerSamples.addFirst(new InterpolationPoint(lapPosition, dataStore.mCurrentTime()));
                }
            }

            // The car ahead has the smaller number: with mCurrentPos 3, lastPos is 2 and nextPos
            // is 4; for the leader lastPos is 0 and the lastPos > 0 checks skip it.
            int lastPos = dataStore.mCurrentPos - 1;
            int nextPos = dataStore.mCurrentPos + 1;

            for (DriverInfo driver : driverInfo) {
                if (!driver.getIsPlayer() && driver.mDriverId != -1) {
                    // Distance-only mode converts the distance between the two cars with
                    // getGapFromDistance, using the following car's speed for the gap behind and
                    // the player's own speed for the gap ahead.
                    if (enableRacePos) {
                        if (driver.mRacePosition == nextPos) {
                            float btnLapDistance = SessionHandler.getDriverLapDistance(driver, dataStore.mTrackLength);
                            float playerLapDistance = SessionHandler.getLapDistance(dataStore);
                            deltaRace = SessionHandler.getGapFromDistance(driver.mSpeed, playerLapDistance - btnLapDistance);
                        } else if (lastPos > 0 && driver.mRacePosition == lastPos) {
                            float btnLapDistance = SessionHandler.getDriverLapDistance(driver, dataStore.mTrackLength);
                            float playerLapDistance = SessionHandler.getLapDistance(dataStore);
                            deltaSectors = SessionHandler.getGapFromDistance(dataStore.mSpeed, btnLapDistance - playerLapDistance);
                        }
                    } else {
                        InterpolationPoint driverSample = new InterpolationPoint(SessionHandler.getDriverLapDistance(driver, trackLength), dataStore.mCurrentTime());
                        LinkedList samples = (LinkedList)this.driverSamples.get(driver.mDriverId);
                        if (samples != null) {
                            if (driver.mRacePosition > nextPos) {
                                samples.clear();
                            } else if (driver.mRacePosition == nextPos) {
                                // For the car behind, the player's samples tell when the player
                                // was where that car is now, so the car's own list is not needed
                                // and is cleared.
                                samples.clear();
                                InterpolationPoint lastPlayerPos = this.findClosestSample(this.playerSamples, driverSample.getPosition());
                                if (lastPlayerPos != null) {
                                    deltaRace = SessionHandler.getTimeDelta(driverSample.getValue(), lastPlayerPos.getValue());
                                }

                                // A near-zero result, including when no player sample matched,
                                // falls back to the distance-based estimate.
                                if (Math.abs(deltaRace) < 0.001F) {
                                    float btnLapDistance = SessionHandler.getDriverLapDistance(driver, dataStore.mTrackLength);
                                    float playerLapDistance = SessionHandler.getLapDistance(dataStore);
                                    deltaRace = SessionHandler.getGapFromDistance(driver.mSpeed, playerLapDistance - btnLapDistance);
                                }
                            } else {
                                // Cars ahead record their own path, again only after 0.5 of
                                // progress, so the player's arrival at a point they passed can be
                                // timed later.
                                if (samples.size() > 0) {
                                    InterpolationPoint lastTime = (InterpolationPoint)samples.getFirst();
                                    if (driverSample.getPosition() - lastTime.getPosition() >= 0.5F) {
                                        samples.addFirst(driverSample);
                                    }
                                } else {
                                    samples.addFirst(driverSample);
                                }

                                // Discards the part of this car's path the player has already
                                // passed, keeping its newest sample, so the lookup below starts
                                // near the player's position.
                                this.trimSamples(samples, lapPosition, true);
                                if (lastPos > 0 && driver.mRacePosition == lastPos) {
                                    // The time this car was at the player's current lap distance,
                                    // taken against the current time, gives the gap ahead.
                                    InterpolationPoint lastTime1 = this.findClosestSample(samples, lapPosition);
                                    if (lastTime1 != null) {
                                        deltaSectors = SessionHandler.getTimeDelta(dataStore.mCurrentTime(), lastTime1.getValue());
                                    }

                                    if (Math.abs(deltaSectors) < 0.001F) {
                                        float btnLapDistance = SessionHandler.getDriverLapDistance(driver, dataStore.mTrackLength);
                                        float playerLapDistance = SessionHandler.getLapDistance(dataStore);
                                        deltaSectors = SessionHandler.getGapFromDistance(dataStore.mSpeed, btnLapDistance - playerLapDistance);
                                    }
                                }
                            }
                        } else if (!this.driverSamples.containsKey(driver.mDriverId)) {
                            LinkedList newSamples = new LinkedList<>();
                            newSamples.add(driverSample);
                            this.driverSamples.put(driver.mDriverId, newSamples);
                        }
                    }
                }
            }

            // deltaSectors holds the gap to the car ahead and deltaRace the gap to the car behind.
            dataStore.mDeltaAhead = deltaSectors;
            dataStore.mDeltaBehind = deltaRace;
        } else {
            this.clearHistory();
        }
    }
}
