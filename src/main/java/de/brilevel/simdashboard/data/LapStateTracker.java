package de.brilevel.simdashboard.data;

import app.util.GeometryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds lap, sector and delta state between updates. The history is reset whenever the track
 * length, session reset count, game id, driver index (when enabled), session type or lap counter
 * restart changes.
 */
public class LapStateTracker {
    private static final float JUMP_RESTORE_THRESHOLD = 37.5f;
    private static final float JUMP_NEW_LAP_MIN_DISTANCE = 250.0f;
    private static final float JUMP_RECORD_MIN_STEP = 0.5f;
    /**
     * Half-width, in list indices, of the window that interpolatedSearch hands to
     * binarySearchRange around its guessed index.
     */
    private static final int SEARCH_INTERVAL = 300;
    private static final float LAP_INVALID_EARLY_START_LAPTIME = 4.0f;
    private static final float LAP_INVALID_EARLY_END_LAPTIME = 20.0f;
    private static final float LAP_INVALID_END_POS = 444.0f;
    private static final float LAP_INVALID_START_POS = 222.0f;
    private static final float LAP_INVALID_MIN_LAPTIME = 1.0f;
    /**
     * A lap is invalidated once the position exceeds track length times this factor, e.g. 5000 *
     * 1.11 = 5550.
     */
    private static final double LAP_INVALID_MAX_LENGTH_FACTOR = 1.11;
    private static final float MIN_DELTA_VALUE = 0.01f;
    private static final float INITIAL_DELTA_THRESHOLD = 1.5f;

    /**
     * Largest position change between two updates before the recording in progress is discarded as
     * a jump.
     */
    private static final int MAX_POS_JUMP_DEFAULT = 100;
    private static final int MAX_POS_JUMP_PCARS = 550;
    private static final int MAX_POS_JUMP_AMS2 = 500;

    private static final int MAX_SECTOR_COUNT = 5;

    private static final float EPSILON = 0.001f;

    private float savedLapTime = 0f;

    private ValueHoldFilter bestLap = new ValueHoldFilter();
    private ValueHoldFilter[] bestSectors = new ValueHoldFilter[5];

    private float[] currentSectorTimes = new float[MAX_SECTOR_COUNT];
    boolean[] bestSectorValid = new boolean[5];

    boolean[] sectorValid = new boolean[5];

    boolean fastestSessionValid = false;

    private int gameId = 0;
    private float trackLength = 0F;
    private int maxPosJump = MAX_POS_JUMP_DEFAULT;

    private ArrayList referenceSamples;
    private ArrayList recordedSamples;
    private int lapMidPos = Math.round(LAP_INVALID_START_POS);
    private float previousLapTime = 0f;
    private int previousLap = 0;
    private int previousSector = 0;
    private boolean previousLapInvalid = false;
    private float timeDelta = 0f;
    private float speedDelta = 0f;
    private float savedDelta = 0f;
    private byte sessionResetCount = 0;
    private byte sessionType = 0;
    private boolean updated = false;
    private boolean lapInvalid = false;
    private LapDeltaTracker deltaTracker = new LapDeltaTracker();
    private int driverIndex = -1;
    private boolean referenceReady = true;

    public LapStateTracker() {
        reset();
    }

    /**
     * Updates the last lap time from the previous lap when the game has not set it.
     */
    private void updateLastLapTime(DataStore data, boolean lapTimeUpdated,
                                   boolean lapNumberChanged, boolean lenientValidityCheck) {
        //only overwrite if the new value was not already set
        if (!lapTimeUpdated) {
            //at lap number update, update our last lap time value if previous time
            //was valid, but reset it to 0 if the last lap time was invalid
            if (lapNumberChanged) {
                // previousLapTime is the current lap time from the update just before the lap
                // number rose, so it stands in for the completed lap's time.
                if (!previousLapInvalid && isLapValid(previousLapTime, data.mTrackLength(), lenientValidityCheck)) {
                    savedLapTime = previousLapTime;
                } else {
                    savedLapTime = 0f;
                }
            }
            //always update the result if mLastLapTime has not already been set by the game
            data.mLastLapTime(savedLapTime);
        }
    }

    /**
     * Penalties of the player and the cars directly ahead and behind. All three fall back to 0
     * when they are not found.
     */
    private void updatePenalties(DataStore data) {
        DriverInfo dr[] = data.mDriverInfo;
        if (dr == null || dr.length == 0)
            return;

        int player_position = 0;
        data.mPenaltySelf = 0f;
        data.mPenaltyBehind = 0f;
        data.mPenaltyAhead = 0f;

        //find self record and position
        for (DriverInfo i : dr) {
            if (i != null && i.getIsPlayer()) {
                data.mPenaltySelf = i.mPenalties;
                player_position = i.mRacePosition;
                break;
            }
        }

        // Position 0 means no player entry was found, or none carried a position, so there is no
        // neighbour to look up.
        if (player_position < 1) {
            return;
        }

        boolean ahead_found = false;
        boolean behind_found = false;

        if (player_position == 1) {
            //we are in leader position, no one is ahead
            ahead_found = true;
        }
        for (DriverInfo i : dr) {
            if (i == null)
                continue;

            //check ahead position for penalties
            if (!ahead_found && i.mRacePosition == (player_position - 1)) {
                data.mPenaltyAhead = i.mPenalties;
                ahead_found = true;
                continue;
            }

            //check behind position for penalties
            if (!behind_found && i.mRacePosition == (player_position + 1)) {
                data.mPenaltyBehind = i.mPenalties;
                behind_found = true;
                continue;
            }

            if (ahead_found && behind_found) {
                break;
            }
        }
    }

    /**
     * Binary search modified to compare the position to our search value
     *
     * @param searchList    the list of TrackSample objects
     * @param searchPos     value to search for in the position field of the list
     * @param lo            range start location in the list
     * @param hi            position of the highest element in the list (for all practical uses, this is
     *                      list.size() -1)
     * @return the index of the first sample in the range whose position is not below searchPos, or hi
     */
    public static int binarySearchRange(final List searchList, final float searchPos, int lo, int hi) {
        if (lo < 0) {
            throw new IllegalArgumentException("lo must be non-negative");
        }
        if (hi >= searchList.size()) {
            throw new IllegalArgumentException("hi must be inside the list");
        }

        while (lo < hi) {
            // Unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            if (samplePosition(searchList, mid) < searchPos) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        return lo;
    }

    /**
     * Regular binary search, looking into the entire list
     * @param searchList        the list to search in
     * @param searchPos         position to search for
     * @return the closest position index
     */
    public static int binarySearch(final List searchList, final float searchPos) {
        // On an empty list hi is -1, so the loop never runs and 0 is returned.
        return binarySearchRange(searchList,searchPos,0,searchList.size()-1);
    }

    /**
     * Derives the last sector time on the lap's first sector as last lap time minus the other
     * sectors, e.g. 90.0 - (30.0 + 31.5) = 28.5. Runs only with at least 3 sectors and not on a
     * session change. Returns true only when a time was computed.
     */
    private boolean computeSectorTime(DataStore data, int currentSectorLocation, int currentSector, boolean sessionChanged, boolean lapNumberChanged) {
        if (currentSectorLocation < 3 || (currentSector != 1) ||
                (sessionChanged)) {
            return false;
        }

        if(currentSector == 1 && (lapNumberChanged || !referenceReady)) {
            referenceReady = true;
            //calculate the last sector time from the last lap time and the other sector times
            float other_sec_time_sum = 0f;
            boolean start_found = true;
            for (int i = 0; i < currentSectorLocation - 1; i++) {
                // A sector time at or below 0.01 means that sector was not seen this lap. The
                // derived value would then be wrong, so nothing is computed.
                if (currentSectorTimes[i] < MIN_DELTA_VALUE) {
                    //skip our calculation if we haven't seen all other sector times
                    start_found = false;
                    break;
                }
                other_sec_time_sum += currentSectorTimes[i];
            }
            if (data.mLastLapTime > MIN_DELTA_VALUE && start_found) {
                float calculated_time = Math.max(0f, data.mLastLapTime - other_sec_time_sum);
                currentSectorTimes[currentSectorLocation - 1] = calculated_time;
                data.setSectorTime(currentSectorLocation, calculated_time);
                sectorValid[currentSectorLocation - 1] = (calculated_time > MIN_DELTA_VALUE);
                return true;
            }
        } else {
            // After the computation, the stored last-sector time is republished each update,
            // because resolveCurrentSector does not clear the last sector on sector 1.
            data.setSectorTime(currentSectorLocation,currentSectorTimes[currentSectorLocation-1]);
            sectorValid[currentSectorLocation - 1] = (currentSectorTimes[currentSectorLocation-1] > MIN_DELTA_VALUE);
        }
        return false;
    }

    /**
     * Time delta is current lap time minus the reference lap's time at the same position. E.g.
     * 21.0 now against 20.2 in the reference gives +0.8.
     */
    private void updateDelta(DataStore data) {
        if (referenceSamples == null) {
            return;
        }

        //force zero delta after lap invalidation
        if (lapInvalid) {
            timeDelta = 0;
            speedDelta = 0;
            return;
        }

        if (data.mCurrentLapTime() <= 0) {
            timeDelta = 0;
            speedDelta = 0;
            return;
        }

        float cmpTime = 0f;
        float cmpSpeed = 0f;
        int size = referenceSamples.size();
        if (size > 0) {
            // Subtracting 1 makes sampleA the last reference sample before the position, with
            // sampleB the one at or after it. Math.max below clamps positions before the first
            // sample to index 0.
            int matchedIndex = interpolatedSearch(referenceSamples, data.mNormalizedPos) - 1;

            if (matchedIndex < size) {
                matchedIndex = Math.max(0, matchedIndex);
                if (matchedIndex < size - 1) {
                    //interpolate time and speed delta if possible
                    TrackSample sampleA = (TrackSample) referenceSamples.get(matchedIndex);
                    TrackSample sampleB = (TrackSample) referenceSamples.get(matchedIndex + 1);
                    if (sampleA != null && sampleB != null) {
                        final float rangeA = sampleA.getPosition();
                        final float rangeB = sampleB.getPosition();
                        final float speedA = sampleA.getSpeed();
                        final float speedB = sampleB.getSpeed();
                        final float timeA = sampleA.getTime();
                        final float timeB = sampleB.getTime();

                        //interpolate between sample times and speeds at the current position
                        final float lerpRatio = GeometryUtils.mapRange(data.mNormalizedPos(), rangeA, rangeB, 0f, 1f);
                        cmpTime = GeometryUtils.lerp(timeA, timeB, lerpRatio);
                        cmpSpeed = GeometryUtils.lerp(speedA, speedB, lerpRatio);
                    } else {
                        //at least set deltas to zero on invalid sample
                        timeDelta = 0f;
                        speedDelta = 0f;
                    }
                } else {
                    //position beyond the last reference sample, use its values
                    cmpTime = sampleTime(referenceSamples, size - 1);
                    cmpSpeed = sampleSpeed(referenceSamples, size - 1);
                }
            } else {
                cmpTime = sampleTime(referenceSamples, size - 1);
                cmpSpeed = sampleSpeed(referenceSamples, size - 1);
            }

            final float newTimeDelta = data.mCurrentLapTime() - cmpTime;
            final float newSpeedDelta = data.mSpeed() - cmpSpeed;

            if (Math.abs(timeDelta) < MIN_DELTA_VALUE && Math.abs(newTimeDelta) > INITIAL_DELTA_THRESHOLD) {
                timeDelta = newTimeDelta;
            } else {
                timeDelta = newTimeDelta;
            }
            speedDelta = newSpeedDelta;
        } else {
            //set deltas to zero when no data is available
            timeDelta = 0;
            speedDelta = 0;
        }
    }

    /**
     * Returns the sector to use, limited to maxSectors. A reported 0 is replaced by the first
     * sector without a valid time, e.g. sectors 1 and 2 set but 3 not gives 3. Once all sectors
     * are set it wraps to 1.
     */
    private int resolveCurrentSector(DataStore data, int maxSectors) {
        int currentSector = Math.min(data.mCurrentSector(), maxSectors);
        if (currentSector == 0) {
            //infer the current sector from the sector times already set
            currentSector = 1;
            if (sectorValid[0]) {
                if (!sectorValid[1]) {
                    currentSector = 2;
                } else if (!sectorValid[2]) {
                    currentSector = 3;
                } else if (maxSectors == 3) {
                    currentSector = 1;
                } else if (!sectorValid[3]) {
                    currentSector = 4;
                } else if (maxSectors != 4 && !sectorValid[4]) {
                    currentSector = 5;
                } else {
                    currentSector = 1;
                }
            }
            data.mCurrentSector((byte) currentSector);
        } else if (currentSector >= 1 && currentSector <= 5) {
            //make sure to reset the previous temporary validity indicator
            if(currentSector == 1) {
                //process all possible sectors if this is the start/finish
                final int numSectors = Math.max(currentSector,data.mNumberOfSectors);
                // On sector 1 only sectors below numSectors are cleared. The last sector's time
                // belongs to the finished lap and is kept for computeSectorTime, e.g. with 3
                // sectors only 1 and 2 are cleared.
                for(int sec=currentSector;sec<=MAX_SECTOR_COUNT && sec<numSectors;sec++) {
                    int index = sec-1;
                    if(sectorValid[index]) {
                        data.setSectorTime(sec,0f);
                        sectorValid[index] = false;
                    }
                }
            } else {
                // Clears the current sector and all later ones, whose times cannot belong to this
                // lap yet.
                for(int sec=currentSector;sec<=MAX_SECTOR_COUNT;sec++) {
                    int index = sec-1;
                    if(sectorValid[index]) {
                        data.setSectorTime(sec,0f);
                        sectorValid[index] = false;
                    }
                }
            }
        }
        return currentSector;
    }

    /**
     * Any time above MIN_DELTA_VALUE counts as provided by the game. These flags decide where best
     * sector times are taken from and which sector is inferred.
     */
    private void updateSectorFlags(DataStore data) {
        bestSectorValid[0] = data.mBestSector1Time() > MIN_DELTA_VALUE;
        bestSectorValid[1] = data.mBestSector2Time() > MIN_DELTA_VALUE;
        bestSectorValid[2] = data.mBestSector3Time() > MIN_DELTA_VALUE;
        bestSectorValid[3] = data.mBestSector4Time() > MIN_DELTA_VALUE;
        bestSectorValid[4] = data.mBestSector5Time() > MIN_DELTA_VALUE;
        sectorValid[0] = data.mTimeSector1() > MIN_DELTA_VALUE;
        sectorValid[1] = data.mTimeSector2() > MIN_DELTA_VALUE;
        sectorValid[2] = data.mTimeSector3() > MIN_DELTA_VALUE;
        sectorValid[3] = data.mTimeSector4() > MIN_DELTA_VALUE;
        sectorValid[4] = data.mTimeSector5() > MIN_DELTA_VALUE;
        fastestSessionValid = data.mFastestSessionTimeSector1() > MIN_DELTA_VALUE || data.mFastestSessionTimeSector2() > MIN_DELTA_VALUE ||
                data.mFastestSessionTimeSector3() > MIN_DELTA_VALUE;
    }

    /**
     * When the last flag is false, nothing is checked and the lap is always treated as valid.
     */
    private void updateLapValidity(DataStore data, boolean canCheckJump, boolean sectorTypesUpdated) {
        if (data == null)
            return;

        //reset invalidation when the check is disabled
        if (!sectorTypesUpdated) {
            lapInvalid = false;
            return;
        }

        //check at the start of a lap if the lap crossing happens too early
        if (data.mCurrentLapTime() > LAP_INVALID_MIN_LAPTIME && data.mCurrentLapTime() < LAP_INVALID_EARLY_START_LAPTIME && data.mNormalizedPos() > LAP_INVALID_END_POS) {
            lapInvalid = true;
            if (recordedSamples != null) {
                recordedSamples.clear();
            }
        }
        // The mark is lifted again if, within the first 20 seconds, the position drops to 222 or
        // below, i.e. the wrap did happen.
        if (lapInvalid && data.mCurrentLapTime() > LAP_INVALID_MIN_LAPTIME && data.mCurrentLapTime() < LAP_INVALID_EARLY_END_LAPTIME && data.mNormalizedPos() <= LAP_INVALID_START_POS) {
            lapInvalid = false;
        }
        if (canCheckJump) {
            //check for too long lap length
            if (data.mNormalizedPos() > data.mTrackLength() * LAP_INVALID_MAX_LENGTH_FACTOR) {
                lapInvalid = true;
                if (recordedSamples != null) {
                    recordedSamples.clear();
                }
            }
        }
    }

    /**
     * Guesses the index assuming evenly spaced samples, then binary searches only ±SEARCH_INTERVAL
     * around it. E.g. 2001 samples over 0..1000 and search 500 guess index about 1000 and search
     * 700..1300. The result never leaves that window. Positions at or beyond the first or last
     * sample use the full search.
     */
    public static int interpolatedSearch(final List searchList, final float searchPos) {
        int length = searchList.size() - 1;
        float minPos = samplePosition(searchList, 0);
        float maxPos = samplePosition(searchList, length);
        float meanDistanceFactor = (maxPos - minPos) / searchList.size();
        if (searchPos > minPos && searchPos < maxPos) {
            int guessedIndex = (int) ((searchPos - minPos) / meanDistanceFactor);
            return binarySearchRange(searchList, searchPos, Math.max(0, guessedIndex - SEARCH_INTERVAL), Math.min(searchList.size() - 1, guessedIndex + SEARCH_INTERVAL));
        } else {
            //out of range, use regular binary search
            return binarySearch(searchList, searchPos);
        }
    }

    /**
     * Returns 0 for a null list, an index out of range or a null sample. The same holds for the
     * two helpers below.
     */
    private static float samplePosition(List list, int index) {
        if (list != null && index >= 0 && index < list.size()) {
            TrackSample sample = (TrackSample) list.get(index);
            if (sample != null) {
                return sample.getPosition();
            }
        }
        return 0f;
    }

    private static float sampleSpeed(List list, int index) {
        if (list != null && index >= 0 && index < list.size()) {
            TrackSample sample = (TrackSample) list.get(index);
            if (sample != null) {
                return sample.getSpeed();
            }
        }
        return 0f;
    }

    private static float sampleTime(List list, int index) {
        if (list != null && index >= 0 && index < list.size()) {
            TrackSample sample = (TrackSample) list.get(index);
            if (sample != null) {
                return sample.getTime();
            }
        }
        return 0f;
    }

    /**
     * With the check on, a track length over lap time above 83 is rejected. E.g. 5000 in 50 s
     * gives 100, so the lap is invalid. A lap time of 0 divides to infinity and is rejected too,
     * but passes when the check is off.
     */
    public static boolean isLapValid(float lapTime, float trackLength, boolean perLapCheck) {
        //negative lap times are invalid; with the check enabled, an average speed above 83 per second is implausible
        if (lapTime < 0) {
            return false;
        }
        if (perLapCheck && lapTime >= 0 && trackLength > 0) {
            return !(trackLength / lapTime > 83);
        }
        return true;
    }

    /**
     * Its result decides in recordSample whether the finished lap's recording replaces the
     * reference.
     */
    private boolean isBestLapRepeat(DataStore data) {
        //we'll indicate a repeated lap when the last lap has the same lap time as the best lap
        return !previousLapInvalid &&
                ((bestLap.getValue() > MIN_DELTA_VALUE && Math.abs(bestLap.getValue() - data.mLastLapTime()) < EPSILON) ||
                        (data.mLapStatisticsBestLapTimeWithoutGame > 0 && (data.mLapStatisticsBestLapNumberWithoutGame == data.mCurrentLap - 1) && (Math.abs(data.mLapStatisticsBestLapTimeWithoutGame - data.mLastLapTime()) < EPSILON)));
    }

    /**
     * gameId, driverIndex, sessionResetCount, sessionType and maxPosJump are left as they are, so
     * the change checks in update that call this do not fire again on the next update.
     */
    private void reset() {
        referenceReady = true;
        updated = true;
        referenceSamples = new ArrayList();
        recordedSamples = new ArrayList();
        bestLap = new ValueHoldFilter();
        savedLapTime = 0f;
        for (int i = 0; i < MAX_SECTOR_COUNT; i++) {
            bestSectors[i] = new ValueHoldFilter();
            currentSectorTimes[i] = 0f;
        }
        trackLength = 0f;
        previousLapTime = 0f;
        previousLap = 0;
        previousSector = 0;
        timeDelta = 0;
        lapInvalid = false;
        previousLapInvalid = false;
        deltaTracker.reset();
    }

    /**
     * Returns true only when a large jump looks like a missed position wrap at the lap line. The
     * recording is then kept, and the caller reuses the previous delta instead of recomputing it.
     */
    private boolean recordSample(DataStore data, boolean lapChanged, boolean previousLapValid) {
        if (lapChanged) {
            //set new best lap reference samples
            if (previousLapValid || referenceSamples.size() == 0) {
                // The recording must reach 90% of the track, e.g. 4500 on a 5000 track, and have
                // started below 250 with at least 50 samples.
                int minLength = (int) (data.mTrackLength() * 0.9);
                int size = recordedSamples.size();

                //only take recordings that start near the start line and cover most of the track
                if (size >= 50 && samplePosition(recordedSamples, 0) < JUMP_NEW_LAP_MIN_DISTANCE && samplePosition(recordedSamples, size - 1) > minLength) {
                    referenceSamples = new ArrayList(recordedSamples);
                }
            }
            // The old recording is always dropped at a lap change, whether or not it became the
            // reference.
            recordedSamples.clear();
        }

        TrackSample lastSample = null;
        float posDelta = 0f;

        if (recordedSamples.size() > 0) {
            lastSample = (TrackSample) recordedSamples.get(recordedSamples.size() - 1);
        }
        if (lastSample != null) {
            posDelta = Math.abs(data.mNormalizedPos - lastSample.getPosition());
        }

        //clear the list if more than maxPosJump distance was traveled since the last input
        if (posDelta >= maxPosJump) {
            //but first check if the position reset at the last lap border was missed
            if (recordedSamples.size() > 50 && data.mNormalizedPos() < JUMP_RESTORE_THRESHOLD && lastSample != null && lastSample.getPosition() > (data.mTrackLength * 0.95f)) {
                return true;
            }
            recordedSamples.clear();
        }

        //record the first sample of a list, then at least half a unit apart
        if (recordedSamples.size() == 0 || lastSample != null && posDelta >= JUMP_RECORD_MIN_STEP) {
            if (data.mCurrentLapTime > 0) {
                //record samples only if the lap is not invalid and the current normalized position is above zero
                if (!lapInvalid && data.mNormalizedPos() > 0) {
                    recordedSamples.add(new TrackSample(data.mNormalizedPos(), data.mCurrentLapTime(), data.mSpeed()));
                }
            } else {
                recordedSamples.clear();
            }
        }

        return false;
    }

    /**
     * When the game gives no best sector time, the lap statistics are used. Game-provided bests
     * are ignored while the lap is invalid.
     */
    private void updateBestSectors(DataStore data, boolean sessionChanged, boolean lapTimeUpdated, int currentSector) {
        float lapStatisticsBestSectorLapTimes[] = data.mLapStatisticBestSectorLapTimes();
        for (int i = 0; i < MAX_SECTOR_COUNT; i++) {
            if (sessionChanged) {
                bestSectors[i].reset();
                currentSectorTimes[i] = 0f;
            } else {
                if (!bestSectorValid[i]) {
                    //add fastest sector times ourselves for games that don't provide their best times
                    if (lapStatisticsBestSectorLapTimes != null && lapStatisticsBestSectorLapTimes.length > i) {
                        float bestSectorTime = lapStatisticsBestSectorLapTimes[i];
                        bestSectors[i].update(bestSectorTime, 2);
                    }
                } else {
                    //use data provided best lap times
                    if (!lapInvalid) {
                        bestSectors[i].update(data.getBestSectorTime(i + 1), 2);
                    }
                }
            }
        }
    }

    private void updateBestLap(DataStore data, boolean sessionChanged, boolean newBestProvided, boolean perLapCheck) {
        if (!newBestProvided) {
            //update from the last lap time, reset on session change
            if (isLapValid(data.mLastLapTime(), data.mTrackLength(), perLapCheck)) {
                // A session change feeds 0 instead of the last lap.
                bestLap.update(sessionChanged ? 0f : data.mLastLapTime(), 1);
            }
        } else {
            //use direct bestLapTime from game data
            if (isLapValid(data.mBestLapTime(), data.mTrackLength(), perLapCheck)) {
                bestLap.update(data.mBestLapTime(), 2);
            }
        }
    }

    /**
     * Type codes written per sector: 3 when the relevant lap is invalid, 2 for the session's
     * fastest, 1 for a personal best, and 0 otherwise. Matches use a 0.001 tolerance.
     */
    public void updateSectorTypes(DataStore data, Set capabilities) {
        //update sector validity and timing type
        int[] lapStatisticsBestSectorLapNumbers = data.mLapStatisticBestSectorLapNumbers();
        float[] lapStatisticsBestSectorLapTimes = data.mLapStatisticBestSectorLapTimes();
        int currentLap = data.mCurrentLap;
        byte currentSector = data.mCurrentSector;
        byte numberOfSectors = data.mNumberOfSectors;
        deltaTracker.updateSessionStatistics(data, capabilities);
        for (int i = 1; i <= MAX_SECTOR_COUNT; i++) {
            int sec = i - 1;
            int sectorType = 0;
            float sectorTime = data.getSectorTime(i);
            boolean lapTimeInvalid = false;
            int relevantLap = 0;
            boolean lastSector = (i == numberOfSectors);

            if(!lastSector) {
                if (!data.getIsCurrentLapTimeInvalid()) {
                    relevantLap = currentLap;
                } else {
                    lapTimeInvalid = true;
                    relevantLap = currentLap;
                }
            } else {
                //the last sector belongs to the previous lap while on the first sector
                if(currentSector <= 1) {
                    if(currentLap > 1) {
                        relevantLap = currentLap - 1;
                        //check if the last lap validation flag has been set
                        if(data.mLapStatisticPreviousLapInvalidated()) {
                            lapTimeInvalid = true;
                        }
                    } else {
                        if (!data.getIsCurrentLapTimeInvalid()) {
                            relevantLap = currentLap;
                        } else {
                            lapTimeInvalid = true;
                            relevantLap = currentLap;
                        }
                    }
                } else {
                    if (!data.getIsCurrentLapTimeInvalid()) {
                        relevantLap = currentLap;
                    } else {
                        lapTimeInvalid = true;
                        relevantLap = currentLap;
                    }
                }
            }

            if (lapTimeInvalid) {
                sectorType = 3;
            } else if (sectorTime > MIN_DELTA_VALUE && relevantLap >= 1) {
                if (lapStatisticsBestSectorLapNumbers != null && lapStatisticsBestSectorLapNumbers.length > sec
                        && lapStatisticsBestSectorLapNumbers[sec] == relevantLap
                        && lapStatisticsBestSectorLapTimes != null && lapStatisticsBestSectorLapTimes.length > sec
                        && Math.abs(sectorTime - lapStatisticsBestSectorLapTimes[sec]) < EPSILON) {
                    //check if this is also the fastest session sector time
                    float fastestSessionSectorTime = data.getFastestSessionSectorTimeRaw(i);
                    if (fastestSessionSectorTime > 0 && Math.abs(sectorTime - fastestSessionSectorTime) < EPSILON) {
                        sectorType = 2;
                    } else {
                        //personal best sector time
                        sectorType = 1;
                    }
                } else {
                    sectorType = 0;
                }
            } else {
                sectorType = 0;
            }
            data.setSectorTimeType(i, (byte) sectorType);
        }
    }

    public float getBestLapTime() {
        return bestLap.getValue();
    }

    public float getBestLapTimeExpiry() {
        return bestLap.getHeldValue();
    }

    /**
     * Get the best held sector time.
     *
     * @param sector a sector number between 1 and 5
     * @return sector time
     */
    public float getBestSectorTime(int sector) {
        if (sector > 0 && sector <= bestSectors.length) {
            return bestSectors[sector - 1].getValue();
        }
        return 0f;
    }

    public float getBestSectorTimeExpiry(int sector) {
        if (sector > 0 && sector <= bestSectors.length) {
            return bestSectors[sector - 1].getHeldValue();
        }
        return 0f;
    }

    public float getTimeDelta() {
        return timeDelta;
    }

    public float getSpeedDelta() {
        return speedDelta;
    }

    public boolean isUpdated() {
        return updated;
    }

    /**
     * Returns whether the current lap is invalid, or false when there is no data or no positive
     * game id. An out-of-range array index ends the update early, keeping whatever state was
     * already changed.
     */
    public boolean update(DataStore data, boolean sessionChanged,
                          boolean lapNumberChanged, boolean perLapCheck,
                          boolean lapTimeUpdated, boolean sectorTimeUpdated,
                          boolean lapTimeBestUpdated, boolean resetOnDriverChange,
                          boolean bestLapTimesUpdated, boolean sectorTypesUpdated,
                          Set capabilities) {
        if (data == null || data.isEmpty()) {
            return false;
        }

        try {
            updated = false;

            final boolean hasTrackLength = data.mTrackLength() > 0;

            if (data.mGameId() <= 0)
                return false;

            if (hasTrackLength && Math.abs(data.mTrackLength() - trackLength) > 0.1f) {
                reset();
            }
            if (data.mProtocolVersion >= 33) {
                if (sessionResetCount != data.mNumberOfSessionResets) {
                    reset();
                    sessionResetCount = data.mNumberOfSessionResets;
                }
            }
            // maxPosJump is set before reset because reset leaves it unchanged.
            if (data.mGameId() != gameId) {
                //max distance traveled per update
                switch (data.mGameId) {
                    case 16:
                        maxPosJump = MAX_POS_JUMP_AMS2;
                        break;
                    case 41:
                        maxPosJump = MAX_POS_JUMP_PCARS;
                        break;
                    default:
                        maxPosJump = MAX_POS_JUMP_DEFAULT;
                        break;
                }
                reset();
            }
            gameId = data.mGameId();

            if (resetOnDriverChange && data.mDriverIndex != driverIndex) {
                //clear our lap history if our driver has changed to a new index
                reset();
                driverIndex = data.mDriverIndex;
            }

            trackLength = data.mTrackLength();

            final boolean sessionTypeChanged = data.mSessionType != sessionType;
            sessionType = data.mSessionType;

            // Any last lap time above 0.01 counts as provided by the game, so updateLastLapTime
            // will not overwrite it.
            lapTimeUpdated |= (data.mLastLapTime() > 0.01f);

            updateSectorFlags(data);

            //handle lap changes etc.
            boolean lapProgressMade = data.mCurrentLap() > previousLap;
            // A lap counter falling back to 1 is taken as restarted data, and all history is
            // dropped.
            boolean gameDataChanged = data.mCurrentLap() < previousLap && data.mCurrentLap() == 1;

            if (gameDataChanged) {
                reset();
            }

            if (lapProgressMade) {
                referenceReady = false;
                // The finishing lap's invalid flag must be saved before clearing.
                // updateLastLapTime and isBestLapRepeat read it later in this update.
                previousLapInvalid = lapInvalid;
                lapInvalid = false;
                timeDelta = 0f;
            }

            updateLapValidity(data, hasTrackLength, perLapCheck);

            //number of sectors need to be >= 1 for position calculations
            int numberOfSectors = data.mNumberOfSectors > 0 ? data.mNumberOfSectors : 3;
            data.mNumberOfSectors((byte) numberOfSectors);
            int nextSector = resolveCurrentSector(data, numberOfSectors);
            boolean sectorChanged = previousSector != nextSector;
            previousSector = nextSector;
            if (nextSector > data.mNumberOfSectors) {
                //set raised number of sectors
                data.mNumberOfSectors = (byte) nextSector;
                numberOfSectors = nextSector;
            }

            //fix if we were set as 0 initially
            if (!referenceReady && nextSector == 2) {
                referenceReady = true;
            }

            updateLastLapTime(data, lapTimeUpdated, lapProgressMade, perLapCheck);

            // Game id 35 never gets the last sector derived here.
            boolean sectorsCalculated = data.mGameId() != 35 ? computeSectorTime(data, numberOfSectors, nextSector, sessionTypeChanged, lapProgressMade) : false;

            // This reset must follow computeSectorTime, which needs the stored sector times it
            // clears.
            if (sessionTypeChanged) {
                reset();
            }

            deltaTracker.update(data, bestLapTimesUpdated, lapProgressMade, sectorChanged, sectorsCalculated, perLapCheck, sectorTypesUpdated, lapTimeBestUpdated, capabilities);

            boolean currentBestLapTimeValid = data.mBestLapTime() > MIN_DELTA_VALUE;
            boolean usingGameBestLapTime = lapTimeBestUpdated ? true : currentBestLapTimeValid;
            updateBestLap(data, sessionTypeChanged, usingGameBestLapTime, perLapCheck);

            //check if the last lap is the best lap
            boolean sameAsBestLap = isBestLapRepeat(data);

            if (sessionTypeChanged) {
                reset();
            }

            updateBestSectors(data, sessionTypeChanged, bestLapTimesUpdated, nextSector);

            updatePenalties(data);

            // Without a track length nothing is recorded and both deltas keep their last values.
            if (hasTrackLength) {
                boolean lapMayBeInvalid = recordSample(data, lapProgressMade, sameAsBestLap);
                if (!lapMayBeInvalid) {
                    updateDelta(data);
                } else {
                    timeDelta = savedDelta;
                }
                savedDelta = timeDelta;
            }

            if (lapInvalid) {
                // Zeroed times make computeSectorTime skip the next lap's derivation, and a zero
                // previousLapTime is never saved as a last lap time.
                for (int i = 0; i < MAX_SECTOR_COUNT; i++) {
                    currentSectorTimes[i] = 0f;
                }
                previousLapTime = 0f;
            } else {
                currentSectorTimes[0] = data.mTimeSector1();
                currentSectorTimes[1] = data.mTimeSector2();
                currentSectorTimes[2] = data.mTimeSector3();
                currentSectorTimes[3] = data.mTimeSector4();
                currentSectorTimes[4] = data.mTimeSector5();
                // Read by updateLastLapTime after the next lap change as the completed lap's time.
                previousLapTime = data.mCurrentLapTime();
            }
            previousLap = data.mCurrentLap();

        } catch (ArrayIndexOutOfBoundsException e) {

        }

        return lapInvalid;
    }

    public void applyBestTimes(DataStore mProcessedData, boolean gameProvidesBestTimes) {
        //update our best stored time values to cached data
        for (int i = 1; i <= MAX_SECTOR_COUNT; i++) {
            mProcessedData.setBestSectorTime(i, getBestSectorTime(i));
        }
        mProcessedData.mBestSector1TimeExpiry(getBestSectorTimeExpiry(1));
        mProcessedData.mBestSector2TimeExpiry(getBestSectorTimeExpiry(2));
        mProcessedData.mBestSector3TimeExpiry(getBestSectorTimeExpiry(3));
        mProcessedData.mBestSector4TimeExpiry(getBestSectorTimeExpiry(4));
        mProcessedData.mBestSector5TimeExpiry(getBestSectorTimeExpiry(5));
        mProcessedData.mBestLapTime(getBestLapTime());
        mProcessedData.mBestLapTimeExpiry(getBestLapTimeExpiry());

        mProcessedData.mGameProvidesBestTimeDelta(gameProvidesBestTimes);
        if (!gameProvidesBestTimes) {
            //set our deltas if the game has not provided them and no other value is set
            if (Math.abs(mProcessedData.mBestTimeDelta) < Float.MIN_VALUE) {
                mProcessedData.mBestTimeDelta(getTimeDelta());
                mProcessedData.mCurrentDeltaSpeed(getSpeedDelta());
            }
        }
    }

}
