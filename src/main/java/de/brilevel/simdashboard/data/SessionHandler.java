/*
 * Keeps per-driver state between successive telemetry frames held in a DataStore and writes
 * derived results back into it. update() matches each DriverInfo slot to a cached
 * ExtendedDriverInfo by driver id, fills in driver names through per-game lookup helpers, carries
 * sector times over from the previous frame, and flags personal and session best sectors. It then
 * sorts the cached drivers by race position and derives gaps to the leader, to the car ahead and
 * to the player. For those gaps it splits the track into 50 slices, records the time and distance
 * at which each driver entered a slice, and falls back to distance divided by speed when no
 * matching record exists. The driver list, the slice history, the personal bests and the session
 * best sectors persist across calls until reset() runs or an update arrives with hasNewData set.
 * The static helpers turn lap and lap distance into a cumulative distance and turn distances into
 * time gaps.
 */
package de.brilevel.simdashboard.data;

import app.util.DashboardUtils;
import app.util.DataHelper;
import app.util.DriverInfoHelper;
import app.util.DriverNamesGame68;
import app.util.DriverNamesGame71;
import app.util.DriverNamesGame75;
import app.util.DriverNamesGame83;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.TrackDataHelper;
import de.brilevel.simdashboard.model.ButtonCodes;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Nothing here is recomputed from scratch each frame: update compares the incoming frame against
 * values stored on the previous call, so calls must arrive in frame order for one session. reset()
 * or hasNewData starts over.
 */
public class SessionHandler
{
    /**
     * Raw list of ExtendedDriverInfo, created lazily in update and matched to incoming slots by
     * mDriverId. After each update it is sorted by race position, and the later loops rely on that
     * order to find neighbouring cars.
     */
    private List drivers;
    /**
     * Driver id to a map of fine-sector key to the InterpolationPoint recorded when that key was entered.
     */
    private HashMap fineSectorHistory;
    /**
     * Driver id (boxed Integer) to a HashMap of sector number 1 to 3 to the best Float time seen
     * for that sector. A driver gets an entry only once a sector change is detected for them.
     */
    private HashMap personalBestSectors;
    /**
     * Slot i - 1 holds the session best for sector i, and 0 means unknown. Slots are copied from
     * the game's fastest session times when the game sends any, otherwise they are derived from
     * personal bests. All five are written back to the DataStore after each pass over the drivers.
     */
    private float[] sessionBestSectors = new float[5];

    /**
     * Name lookup helpers, each created on first use while its game id matches mGameId or
     * mOriginalGameId. Each one is set back to null while a driver is processed under another
     * game, so a game switch drops the old helper and the next match builds a fresh one.
     */
    private DataHelper dataHelper;
    private DriverInfoHelper driverInfoHelper;
    private DriverUtil driverUtil;
    private DriverNamesGame68 driverNamesGame68;
    private DriverNamesGame71 driverNamesGame71;
    private DriverNamesGame75 driverNamesGame75;
    private DriverNamesGame83 driverNamesGame83;
    private F1Data f1Data;
    private TrackDataHelper trackDataHelper;

    /**
     * Cumulative distance since the start: completed laps times track length plus distance into
     * the current lap. Example: lap 3 on a 5000 m track at 1200 m gives 2 * 5000 + 1200 = 11200.
     * Lap 0 counts like lap 1, and a negative lap distance counts as 0.
     */
    private static float computeLapDistance(float currentLap, float trackLength, float lapDistance)
    {
        return Math.max(0.0f, currentLap - 1.0f) * trackLength + Math.max(0.0f, lapDistance);
    }

    /**
     * Cumulative distance of the player, read from the DataStore's own lap fields.
     */
    public static float getLapDistance(DataStore data)
    {
        return computeLapDistance(data.mCurrentLap, data.mTrackLength, data.mLapDistance);
    }

    /**
     * Same cumulative distance for a raw DriverInfo; the caller supplies the track length.
     */
    public static float getDriverLapDistance(DriverInfo driver, float trackLength)
    {
        return computeLapDistance(driver.mCurrentLap, trackLength, driver.mLapDistance);
    }

    /**
     * Used by every gap calculation in update, so distances on different laps compare directly. A
     * car one lap down is a full track length behind the car it is level with.
     */
    public static float getExtendedLapDistance(ExtendedDriverInfo driver, float trackLength)
    {
        return computeLapDistance(driver.mCurrentLap, trackLength, driver.mLapDistance);
    }

    /**
     * Seconds elapsed since a recorded timestamp. If either time is not positive the result is 0,
     * so a missing record never turns into the whole session time. Example: now 125.4, recorded
     * 123.1, result 2.3.
     */
    public static float getTimeDelta(float currentTime, float driverTime)
    {
        if(driverTime > 0.0f && currentTime > 0.0f)
        {
            return currentTime - driverTime;
        }
        return 0.0f;
    }

    /**
     * Time to cover a distance at the given speed. The factor 3.6 matches distance in metres and
     * speed in km/h. Example: 50 m at 180 km/h gives 50 / 180 * 3.6 = 1.0 s. Below 10 speed, or
     * for a distance that is not positive, it returns -1, which callers store as the gap
     * unchanged.
     */
    public static float getGapFromDistance(float speed, float distance)
    {
        if(distance > 0.0f && speed >= 10.0f)
        {
            return (distance / speed) * 3.6f;
        }
        return -1.0f;
    }

    /**
     * Empties the driver list, the slice history and the personal bests, and zeroes the session
     * bests. The name helper objects are kept. The size checks only skip clearing collections that
     * are already empty.
     */
    private void clearCaches()
    {
        if (fineSectorHistory != null && fineSectorHistory.size() > 0) {
            fineSectorHistory.clear();
        }
        if (drivers != null && drivers.size() > 0) {
            drivers.clear();
        }
        if (personalBestSectors != null && personalBestSectors.size() > 0) {
            personalBestSectors.clear();
        }
        for(int i = 0; i < 5; i++) {
            sessionBestSectors[i] = 0.0f;
        }
    }

    /**
     * Scales a delta (e.g., some time difference) by a ratio.
     * @param delta The difference (e.g., best lap time diff)
     * @param targetVal The target value the delta should be relative to (e.g., track length)
     * @param referenceVal The reference value from which the delta was measured (e.g., leader's best lap time)
     * @return The scaled delta value (e.g., gap in distance), or 0 if the reference value is not positive.
     */
    public static float scaleByRatio(float delta, float targetVal, float referenceVal)
    {
        // Example: a 0.8 s delta, a 5000 m track and an 80 s reference give 5000 / 80 * 0.8 = 50
        // m.
        if (referenceVal > 0)
        {
            return targetVal / referenceVal * delta;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Public way to drop all cached driver and sector state; the name helpers survive.
     */
    public void reset() {
        clearCaches();
    }

    /**
     * updateFlags is checked for the boxed Integers 1 (sector info and gaps) and 2 (names of the
     * cars ahead of and behind the player). hasNewData wipes the caches before processing.
     * isRacing and trackDone control how session best sectors are set and flagged. ignoreGap stops
     * the time-based gap to the car ahead. isJump suppresses the grid position fix. Nothing
     * happens for null or empty data, or when neither flag is present.
     */
    public void update(DataStore data, boolean hasNewData, boolean isRacing, boolean trackDone, Set updateFlags, boolean ignoreGap, boolean isJump)
    {
        if(data != null && !data.isEmpty())
        {
            final boolean updateSectorInfo = updateFlags.contains(1);
            final boolean updateDriverNames = updateFlags.contains(2);
            // The game counts as sending session bests when any of sectors 1 to 3 exceeds 0.01 s.
            // Sectors 4 and 5 are not part of this test.
            final boolean hasBestSessionTime = (data.mFastestSessionTimeSector1() > 0.01f || data.mFastestSessionTimeSector2() > 0.01f || data.mFastestSessionTimeSector3() > 0.01f);
            // Session bests are derived from this class's own personal bests only when the game
            // sends none, the session is not a race in progress, and trackDone is set.
            final boolean useSectorBestTimes = !hasBestSessionTime && !isRacing && trackDone;
            // All five game values overwrite the array, including ones derived on earlier calls.
            if(hasBestSessionTime)
            {
                sessionBestSectors[0] = data.mFastestSessionTimeSector1;
                sessionBestSectors[1] = data.mFastestSessionTimeSector2;
                sessionBestSectors[2] = data.mFastestSessionTimeSector3;
                sessionBestSectors[3] = data.mFastestSessionTimeSector4;
                sessionBestSectors[4] = data.mFastestSessionTimeSector5;
            }

            if(updateSectorInfo || updateDriverNames)
            {
                // Names ahead and behind are only looked up while the DataStore still has them
                // empty, so once set they are not replaced by this method.
                final boolean updateAhead = updateDriverNames && TextUtils.isEmpty(data.mDriverNameAhead);
                final boolean updateBehind = updateDriverNames && TextUtils.isEmpty(data.mDriverNameBehind);

                // If only names were requested and both are already present, the whole pass is
                // skipped, including the write-back of the driver list.
                if(updateSectorInfo || (updateDriverNames && (updateAhead || updateBehind)))
                {
                    // Clearing here means every ExtendedDriverInfo is rebuilt from this frame, and
                    // all slice history, and therefore every time gap, starts again from nothing.
                    if (hasNewData) {
                        clearCaches();
                    }

                    // Values collected while scanning drivers. An id of -1 means no leader or no
                    // player was found; the player's slice key and lap distance feed the
                    // gap-to-player pass.
                    int driverId;
                    int playerDriverId = -1;
                    int raceLeaderId = -1;
                    float fineSectorLen = 0.0f;
                    float playerLapDistance = 0.0f;
                    int playerFineSector = 0;
                    boolean playerFineSectorDidChange = false;

                    if(drivers == null)
                    {
                        drivers = new ArrayList();
                    }

                    // Without driver slots the caches are dropped and nothing is written back, so
                    // the DataStore keeps whatever extended driver list it held before.
                    if (data.mDriverInfo == null || data.mDriverInfo.length == 0)
                    {
                        clearCaches();
                    }
                    else
                    {
                        if(fineSectorHistory == null)
                        {
                            fineSectorHistory = new HashMap();
                        }

                        if(personalBestSectors == null)
                        {
                            personalBestSectors = new HashMap();
                        }

                        // Each slice is 1/50 of the track, for example 100 m on a 5000 m track.
                        // With a track length of 0 this is 0, and the later division yields
                        // Infinity or NaN; the int cast turns these into Integer.MAX_VALUE or 0,
                        // both outside 1..50, so no slice is recorded.
                        fineSectorLen = data.mTrackLength  / 50.0f;
                        // Session type 3 is the only one that keeps grid positions below.
                        final boolean isRace = data.mSessionType == 3;

                        // The window is the first three seconds of lap 1 in sector 1 of a race
                        // with the car moving, and not after a jump in the data. In that window
                        // the race position is copied as the grid position.
                        final boolean fixGridPositionFromStartPos = !isJump && data.mSessionType == 3 &&
                                data.mCurrentLap == 1 && data.mCurrentSector == 1 && data.mSpeed > 0 && data.mCurrentLapTime < 3.0f;


                        // Slots that are null or carry id -1 are skipped and are not counted as
                        // known drivers later.
                        for (DriverInfo info : data.mDriverInfo)
                        {
                            if (info == null || info.mDriverId == -1)
                            {
                                continue;
                            }
                            else
                            {
                                driverId = info.mDriverId;
                                ExtendedDriverInfo extDriver = null;
                                List list = drivers;

                                // Linear search by id; extDriver is reset to null after each
                                // mismatch, so it is only non-null when a match broke the loop.
                                for (int ex = 0, maxEx = list.size(); ex < maxEx; ex++)
                                {
                                    extDriver = (ExtendedDriverInfo) list.get(ex);
                                    if (extDriver.mDriverId == driverId)
                                    {
                                        break;
                                    }

                                    extDriver = null;
                                }

                                // New entries get a name here only when mGameId is 32 or 33 and
                                // mOriginalGameId is not one of the ids listed in the containsInt
                                // call. Those listed ids are handled by the per-game blocks below,
                                // which run for every driver.
                                if(extDriver == null)
                                {
                                    extDriver = new ExtendedDriverInfo();
                                    if (!DashboardUtils.containsInt(data.mOriginalGameId, 39, 45, 56, 68, 71, 75, 79, 83)) {
                                        if (data.mGameId == 32 || data.mGameId == 33) {
                                            if (trackDataHelper == null) {
                                                trackDataHelper = new TrackDataHelper();
                                            }
                                            // A tyre compound value of 8 selects the static
                                            // classic-name lookup instead of the full-name one.
                                            if (data.mTyreCompound() == 8) {
                                                extDriver.mDriverName(TrackDataHelper.getClassicDriverName(info.mDriverId));
                                            } else {
                                                extDriver.mDriverName(trackDataHelper.getDriverFullName(info.mDriverId));
                                            }
                                        } else {
                                            trackDataHelper = null;
                                        }
                                    } else {
                                        trackDataHelper = null;
                                    }
                                    // Appended in arrival order; sorting happens after all slots
                                    // are processed.
                                    drivers.add(extDriver);
                                }

                                // Each per-game block follows one pattern. A non-empty game-sent
                                // name is used as is and marked as a real player name. Otherwise a
                                // name is looked up by driver id (and era), marked as not real,
                                // and written into both info and extDriver. If mGameId and
                                // mOriginalGameId match different blocks, the later block's name
                                // wins.
                                if (data.mGameId == 39 || data.mOriginalGameId == 39) {
                                    if (driverInfoHelper == null) {
                                        driverInfoHelper = new DriverInfoHelper();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName;
                                        // Era 1 uses the static display-name lookup; other eras
                                        // use the instance helper.
                                        if (info.mEra == 1) {
                                            driverName = DriverInfoHelper.getDriverDisplayName(info.mDriverId);
                                        } else {
                                            driverName = driverInfoHelper.getDriverName(info.mDriverId);
                                        }
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    // Dropped while this game id is inactive, so a later match
                                    // recreates it.
                                    driverInfoHelper = null;
                                }

                                if (data.mGameId == 45 || data.mOriginalGameId == 45) {
                                    if (driverUtil == null) {
                                        driverUtil = new DriverUtil();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName;
                                        // This game has three branches: era 1 and era 2 use
                                        // classic-name lookups, and other eras use the current
                                        // full names.
                                        if (info.mEra == 1) {
                                            driverName = DriverUtil.getClassicDriverName(info.mDriverId);
                                        } else if (info.mEra == 2) {
                                            driverName = driverUtil.getClassicDriverFullName(info.mDriverId);
                                        } else {
                                            driverName = driverUtil.getDriverFullName(info.mDriverId);
                                        }
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    driverUtil = null;
                                }

                                // From here on, each block passes the era straight to its helper
                                // rather than branching on it.
                                if (data.mGameId == 56 || data.mOriginalGameId == 56) {
                                    if (f1Data == null) {
                                        f1Data = new F1Data();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = f1Data.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    f1Data = null;
                                }

                                // Same pattern for game id 68 with its own name table.
                                if (data.mGameId == 68 || data.mOriginalGameId == 68) {
                                    if (driverNamesGame68 == null) {
                                        driverNamesGame68 = new DriverNamesGame68();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = driverNamesGame68.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    driverNamesGame68 = null;
                                }

                                // Same pattern for game id 71.
                                if (data.mGameId == 71 || data.mOriginalGameId == 71) {
                                    if (driverNamesGame71 == null) {
                                        driverNamesGame71 = new DriverNamesGame71();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = driverNamesGame71.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    driverNamesGame71 = null;
                                }

                                // Same pattern for game id 75.
                                if (data.mGameId == 75 || data.mOriginalGameId == 75) {
                                    if (driverNamesGame75 == null) {
                                        driverNamesGame75 = new DriverNamesGame75();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = driverNamesGame75.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    driverNamesGame75 = null;
                                }

                                // Game id 79 uses DataHelper for the lookup.
                                if (data.mGameId == 79 || data.mOriginalGameId == 79) {
                                    if (dataHelper == null) {
                                        dataHelper = new DataHelper();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = dataHelper.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    dataHelper = null;
                                }

                                // Same pattern for game id 83; this is the last name block.
                                if (data.mGameId == 83 || data.mOriginalGameId == 83) {
                                    if (driverNamesGame83 == null) {
                                        driverNamesGame83 = new DriverNamesGame83();
                                    }
                                    if (TextUtils.isEmpty(info.mGameDriverName)) {
                                        final String driverName = driverNamesGame83.getDriverName(info.mDriverId, info.mEra);
                                        info.mDriverName = driverName;
                                        extDriver.mDriverName(info.mDriverName);
                                        extDriver.mRealPlayerName = false;
                                    } else {
                                        info.mDriverName = info.mGameDriverName;
                                        extDriver.mDriverName(info.mGameDriverName);
                                        extDriver.mRealPlayerName = true;
                                    }
                                } else {
                                    driverNamesGame83 = null;
                                }

                                // Everything in this block reads extDriver before
                                // updateWithDriverInfo refreshes it below, so extDriver still
                                // holds the previous frame. Moving that call earlier would make
                                // every comparison here see the current frame.
                                boolean sectorChanged = false;
                                if(updateSectorInfo)
                                {
                                    // Derives sector 3 on entering sector 1 when neither frame has
                                    // it: the last lap minus the stored sectors 1 and 2. Example:
                                    // 92.5 - 30.1 - 31.4 = 31.0 s. It needs the lap time to be up
                                    // to date and both earlier sectors known, and the result is
                                    // clamped at 0.
                                    if(info.mTimeSector3 < 0.001f && extDriver.mTimeSector3 < 0.001f && info.mSector() == 1 && info.isLapTimeUpToDate() &&
                                            info.mLastLapTime() > 0.0f && extDriver.mTimeSector1 > 0.0f && extDriver.mTimeSector2 > 0.0f)
                                    {
                                        info.mTimeSector3 = Math.max(0.0f, info.mLastLapTime() - extDriver.mTimeSector1 - extDriver.mTimeSector2);
                                    }

                                    // A sector 3 time is only kept while the driver is in sector
                                    // 1, the first sector after completing a lap.
                                    if(info.mSector() != 1)
                                    {
                                        info.mTimeSector3 = 0.0f;
                                    }

                                    // Compares the incoming sector with the one stored from the
                                    // previous frame.
                                    sectorChanged = info.mSector() != extDriver.mSector;

                                    // When the game sends 0 for a sector already completed in the
                                    // current lap, the value from the previous frame is reused.
                                    // Later sectors are not touched.
                                    switch (info.mSector())
                                    {
                                        case 3:
                                            if(info.mTimeSector1 < 0.001f && extDriver.mTimeSector1 > 0.0f)
                                            {
                                                info.mTimeSector1 = extDriver.mTimeSector1;
                                            }

                                            if(info.mTimeSector2 < 0.001f && extDriver.mTimeSector2 > 0.0f)
                                            {
                                                info.mTimeSector2 = extDriver.mTimeSector2;
                                            }
                                            break;
                                        case 2:
                                            if(info.mTimeSector1 < 0.001f && extDriver.mTimeSector1 > 0.0f)
                                            {
                                                info.mTimeSector1 = extDriver.mTimeSector1;
                                            }
                                            break;
                                        case 1:
                                            if(info.mTimeSector3 < 0.001f && extDriver.mTimeSector3 > 0.0f)
                                            {
                                                info.mTimeSector3 = extDriver.mTimeSector3;
                                            }
                                            break;
                                    }

                                    // A sector time appearing for the first time also counts as a
                                    // change, so a time that arrives a frame after the sector
                                    // crossing still gets evaluated for bests.
                                    if((info.mTimeSector1 > 0.0f && extDriver.mTimeSector1 < 0.001f) ||
                                            (info.mTimeSector2 > 0.0f && extDriver.mTimeSector2 < 0.001f) ||
                                            (info.mTimeSector3 > 0.0f && extDriver.mTimeSector3 < 0.001f))
                                    {
                                        sectorChanged = true;
                                    }

                                    if(sectorChanged)
                                    {
                                        HashMap personalBests;
                                        // Keys are autoboxed Integer driver ids, the same kind
                                        // used for lookups everywhere else in this map.
                                        if(!personalBestSectors.containsKey(info.mDriverId))
                                        {
                                            personalBests = new HashMap();
                                            personalBestSectors.put(info.mDriverId, personalBests);
                                        }
                                        else
                                        {
                                            personalBests = (HashMap)personalBestSectors.get(info.mDriverId);
                                        }

                                        // Evaluates sectors 1 to 3. The default label maps to
                                        // sector 3 and is not reached for these values of i.
                                        for(int i = 1; i < 4; i++)
                                        {
                                            final float sectorTime;
                                            boolean sectorPenalty = false;
                                            switch (i)
                                            {
                                                default:
                                                case 3:
                                                    sectorTime = info.mTimeSector3;
                                                    break;
                                                case 2:
                                                    sectorTime = info.mTimeSector2;
                                                    // Sector 1 and 2 times from a lap flagged invalid do
                                                    // not count; sector 3 has no such check here.
                                                    sectorPenalty = info.getIsCurrentLapInvalid();
                                                    break;
                                                case 1:
                                                    sectorTime = info.mTimeSector1;
                                                    sectorPenalty = info.getIsCurrentLapInvalid();
                                                    break;
                                            }
                                            boolean personalBest = false;
                                            // A time of 0.001 s or less is ignored. The first time
                                            // for a sector becomes the personal best, and a lower
                                            // one replaces it. A time equal to the stored best
                                            // within 1 ms keeps the flag set on later frames that
                                            // re-evaluate the same time.
                                            if(sectorTime > 0.001f && !sectorPenalty)
                                            {
                                                if(!personalBests.containsKey(i))
                                                {
                                                    personalBests.put(i, sectorTime);
                                                    personalBest = true;
                                                }
                                                else
                                                {
                                                    // Values are always Floats, because only autoboxed
                                                    // float sector times are stored.
                                                    float pb = (Float)personalBests.get(i);
                                                    if(sectorTime < pb)
                                                    {
                                                        personalBests.put(i, sectorTime);
                                                        personalBest = true;
                                                    }
                                                    else if(Math.abs(pb - sectorTime) < 0.001f)
                                                    {
                                                        personalBest = true;
                                                    }
                                                }
                                            }

                                            // The game's own personal best flags are ORed in, so
                                            // either source sets the flag on extDriver.
                                            switch (i)
                                            {
                                                case 3:
                                                    personalBest = (info.mIsPersonalBestSector3Time || personalBest);
                                                    extDriver.mIsPersonalBestSector3Time = personalBest;
                                                    break;
                                                case 2:
                                                    personalBest = (info.mIsPersonalBestSector2Time || personalBest);
                                                    extDriver.mIsPersonalBestSector2Time = personalBest;
                                                    break;
                                                case 1:
                                                    personalBest = (info.mIsPersonalBestSector1Time || personalBest);
                                                    extDriver.mIsPersonalBestSector1Time = personalBest;
                                                    break;
                                            }

                                            // Only personal bests feed the derived session bests.
                                            // An empty slot (below 0.01) takes the first one and
                                            // later ones replace it only if faster. Example: 30.2
                                            // is stored, then 29.9 replaces it.
                                            if (useSectorBestTimes && personalBest && sectorTime > 0) {
                                                if (sessionBestSectors[i - 1] < 0.01f || sectorTime < sessionBestSectors[i - 1]) {
                                                    sessionBestSectors[i - 1] = sectorTime;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Use the race position as grid position if the game doesn't send one
                                if (fixGridPositionFromStartPos && !info.mGridPositionByGame)
                                {
                                    info.mGridPosition = info.mRacePosition;
                                }

                                // Outside a race every grid position is zeroed before info is
                                // copied.
                                if (!isRace)
                                {
                                    info.mGridPosition = 0;
                                }

                                // Everything below reads extDriver, so it uses whatever
                                // updateWithDriverInfo has carried over from info.
                                extDriver.updateWithDriverInfo(info);

                                if (updateSectorInfo) {
                                    extDriver.mSectorHasChanged = sectorChanged;
                                    // Slice index is lap distance over slice length, for example
                                    // 2350 / 100 = 23. Index 0 (the first slice after the line)
                                    // and anything above 50 leave mFineSector and
                                    // mFineSectorHasChanged as they were on the previous frame.
                                    int fineSector = (int) (extDriver.mLapDistance / fineSectorLen);
                                    if (fineSector > 0 && fineSector <= 50) {
                                        boolean fineSectorHasChanged = extDriver.mFineSector != (byte)fineSector;
                                        extDriver.mFineSectorHasChanged = fineSectorHasChanged;
                                        extDriver.mFineSector = (byte)fineSector;
                                    }

                                    // Session best sector flags match within 1 ms of the array and
                                    // are only refreshed while racing or after trackDone;
                                    // otherwise they keep their previous values.
                                    if (isRacing || trackDone) {
                                        extDriver.mIsSessionBestSector1Time = (extDriver.mTimeSector1 > 0.0F && Math.abs(sessionBestSectors[0] - extDriver.mTimeSector1) < 0.001F);
                                        extDriver.mIsSessionBestSector2Time = (extDriver.mTimeSector2 > 0.0F && Math.abs(sessionBestSectors[1] - extDriver.mTimeSector2) < 0.001F);
                                        extDriver.mIsSessionBestSector3Time = (extDriver.mTimeSector3 > 0.0F && Math.abs(sessionBestSectors[2] - extDriver.mTimeSector3) < 0.001F);
                                    }

                                    // The three lap flags use the same 1 ms tolerance, against the
                                    // DataStore's session best lap time and the driver's own best
                                    // lap.
                                    extDriver.mIsSessionBestFastestLapTime = (extDriver.mBestLapTime > 0.0F && Math.abs(extDriver.mBestLapTime - data.mSessionBestTime) < 0.001F);
                                    extDriver.mIsPersonalBestLastLapTime = (extDriver.mBestLapTime > 0.0F && Math.abs(extDriver.mLastLapTime - extDriver.mBestLapTime) < 0.001F);
                                    extDriver.mIsSessionBestLastLapTime = (data.mSessionBestTime > 0.0F && Math.abs(extDriver.mLastLapTime - data.mSessionBestTime) < 0.001F);
                                }

                                // If several entries report position 1, the last one scanned
                                // becomes the leader.
                                if (extDriver.mRacePosition == 1) {
                                    raceLeaderId = extDriver.mDriverId;
                                }

                                if (extDriver.getIsPlayer()) {
                                    playerDriverId = extDriver.mDriverId;
                                    playerLapDistance = getExtendedLapDistance(extDriver, data.mTrackLength);
                                    // Slice key is lap * 100 + slice, for example lap 4, slice 23
                                    // gives 423. Because slices stop at 50, keys from different
                                    // laps never collide.
                                    playerFineSector = extDriver.mCurrentLap * 100 + extDriver.mFineSector;
                                    playerFineSectorDidChange = extDriver.mFineSectorHasChanged;
                                }
                            }
                        }

                        // All five slots are written back, including zeros for sectors that are
                        // still unknown.
                        for(int i = 1; i < 6; i++)
                        {
                            data.setFastestSessionSectorTime(i, this.sessionBestSectors[i-1]);
                        }

                        // Counts the same slots the main loop accepted, so it can be compared with
                        // the cached list size.
                        int knownDrivers = 0;
                        for (int i = 0; i < data.mDriverInfo.length; i++)
                        {
                            if (data.mDriverInfo[i] != null && data.mDriverInfo[i].mDriverId != -1) {
                                knownDrivers++;
                            }
                        }

                        // Removes cached drivers whose id no longer appears in any slot, and stops
                        // early once the list size matches the count of known drivers.
                        if (knownDrivers < drivers.size()) {
                            for (ListIterator<ExtendedDriverInfo> li = drivers.listIterator(); li.hasNext();) {
                                ExtendedDriverInfo di = li.next();
                                boolean foundId = false;
                                for(DriverInfo data_info : data.mDriverInfo) {
                                    if (data_info != null && data_info.mDriverId == di.mDriverId) {
                                        foundId = true;
                                        break;
                                    }
                                }
                                if (!foundId) {
                                    li.remove(); // Remove driver that is no longer in data

                                    // Stop once the list matches the number of known drivers
                                    if (knownDrivers == drivers.size()) {
                                        break;
                                    }
                                }
                            }
                        }

                        // Order by race position; the ahead/behind name search and both gap loops
                        // below depend on it.
                        Collections.sort(drivers, new ExtendedDriverInfo.RacePositionComparator());

                        // Adds an empty history map for each cached driver and drops maps of ids
                        // no longer present. The trigger compares counts only.
                        if(fineSectorHistory.size() != drivers.size())
                        {
                            Set driverIdsInSesssion = new HashSet();
                            for (int i = 0, maxI = drivers.size(); i < maxI; i++)
                            {
                                ExtendedDriverInfo eInfo2 = (ExtendedDriverInfo)drivers.get(i);
                                if (eInfo2.mDriverId == -1) continue;
                                if(!fineSectorHistory.containsKey(eInfo2.mDriverId))
                                {
                                    fineSectorHistory.put(eInfo2.mDriverId, new HashMap());
                                }
                                driverIdsInSesssion.add(eInfo2.mDriverId);
                            }
                            for (Iterator li = fineSectorHistory.keySet().iterator(); li.hasNext();) {
                                Integer driverId2 = (Integer)li.next();
                                if (!driverIdsInSesssion.contains(driverId2)) {
                                    li.remove();
                                }
                            }
                        }

                        // These start from the checks made before clearing, so they are true only
                        // when a name was empty and names were requested.
                        boolean needAhead = updateDriverNames && updateAhead;
                        boolean needBehind = updateDriverNames && updateBehind;

                        if (needAhead || needBehind) {
                            ExtendedDriverInfo lastEInfo = null;
                            for (int i = 0, maxI = drivers.size(); i < maxI; i++)
                            {
                                ExtendedDriverInfo eInfo1 = (ExtendedDriverInfo)drivers.get(i);
                                // In the sorted list, the car ahead is the entry just before the
                                // player whose position is exactly one less. The car behind is the
                                // entry just after the player with a position one greater. A gap
                                // in positions leaves the name unset.
                                if (needAhead && lastEInfo != null && eInfo1.getIsPlayer() && lastEInfo.mRacePosition == eInfo1.mRacePosition - 1)
                                {
                                    data.mDriverNameAhead(lastEInfo.mDriverName);
                                    data.mDriverIdAhead(lastEInfo.mDriverId);
                                    needAhead = false;
                                }
                                if (needBehind && lastEInfo != null && lastEInfo.getIsPlayer() && lastEInfo.mRacePosition == eInfo1.mRacePosition - 1)
                                {
                                    data.mDriverNameBehind(eInfo1.mDriverName);
                                    data.mDriverIdBehind(eInfo1.mDriverId);
                                    needBehind = false;
                                }
                                lastEInfo = eInfo1;
                            }
                        }

                        // The leader's slice history, created on demand. It is only non-null when
                        // sector info is being updated and a leader was found.
                        HashMap leaderEvents = (!updateSectorInfo || raceLeaderId <= -1 ? null : (HashMap)fineSectorHistory.get(raceLeaderId));

                        if(leaderEvents == null)
                        {
                            if (updateSectorInfo && raceLeaderId > -1) {
                                leaderEvents = new HashMap();
                                fineSectorHistory.put(raceLeaderId, leaderEvents);
                            }
                        }

                        if(leaderEvents != null)
                        {
                            // Stays 0 if no entry reports position 1 in the list, which makes the
                            // distances to the leader below clamp to 0.
                            float leaderLapDistance = 0.0f;
                            if(updateSectorInfo)
                            {
                                for (int i = 0, maxI = drivers.size(); i < maxI; i++)
                                {
                                    ExtendedDriverInfo eInfo2 = (ExtendedDriverInfo) drivers.get(i);
                                    if (eInfo2.mRacePosition == 1)
                                    {
                                        eInfo2.mGapToLeader = 0.0f;
                                        eInfo2.mDistToLeader = 0.0f;
                                        leaderLapDistance = getExtendedLapDistance(eInfo2, data.mTrackLength);
                                        if(eInfo2.mFineSectorHasChanged)
                                        {
                                            // Keys from 102 upward are recorded, that is from lap
                                            // 1 slice 2 onwards. Lap 0 keys and lap 1 slice 1
                                            // never produce records.
                                            final int key = eInfo2.mCurrentLap * 100 + eInfo2.mFineSector;
                                            if (key >= 102) {
                                                // Stores the leader's cumulative distance and the
                                                // current time for this slice. A later visit to the
                                                // same key overwrites the record.
                                                leaderEvents.put(key, new InterpolationPoint(leaderLapDistance, data.mCurrentTime));
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            ExtendedDriverInfo infoAhead = null;
                            // Runs only for non-leaders that entered a new slice this frame. Each
                            // records its own visit, then measures against the leader's visit to
                            // the same key. Example: the leader entered 423 at 512.0 s and this
                            // car enters it at 514.3 s, so the gap is 2.3 s.
                            for (int i = 0, maxI = drivers.size(); i < maxI; i++)
                            {
                                ExtendedDriverInfo currentRP = (ExtendedDriverInfo) drivers.get(i);

                                if(currentRP.mRacePosition != 1 && currentRP.mFineSectorHasChanged)
                                {
                                    final int fineSector = currentRP.mCurrentLap * 100 + currentRP.mFineSector;
                                    final float currentDriverLapDistance = getExtendedLapDistance(currentRP, data.mTrackLength);

                                    if (fineSector >= 102) {
                                        HashMap driverEvents = null;
                                        if (currentRP.mDriverId != -1) {
                                            driverEvents = (HashMap) fineSectorHistory.get(currentRP.mDriverId);
                                        }

                                        if (driverEvents != null) {
                                            driverEvents.put(fineSector, new InterpolationPoint(currentDriverLapDistance, data.mCurrentTime));
                                        }

                                        // Check if there is history for the leader
                                        // and if so set the time gap
                                        final InterpolationPoint leaderEventInfo = (InterpolationPoint) leaderEvents.get(fineSector);
                                        if (leaderEventInfo != null) {
                                            if (!currentRP.mGapDataProvidedByGame) {
                                                final float deltaTime = getTimeDelta(data.mCurrentTime, leaderEventInfo.getValue());
                                                currentRP.mGapToLeader = deltaTime;
                                            }
                                            // Distance to the leader is how far the leader has
                                            // travelled since that same slice, not the raw
                                            // difference between the two positions.
                                            currentRP.mDistToLeader = Math.max(0.0f, leaderLapDistance - leaderEventInfo.getPosition());
                                        }
                                        // If not then set the distance gap
                                        // (use estimated average speed and time)
                                        else {
                                            // With no leader record for this key, the gap is
                                            // estimated from the distance difference at this car's
                                            // own speed.
                                            final float dist = Math.max(0.0f, leaderLapDistance - currentDriverLapDistance);
                                            currentRP.mDistToLeader = dist;
                                            if (!currentRP.mGapDataProvidedByGame) {
                                                currentRP.mGapToLeader = getGapFromDistance(currentRP.mSpeed, dist);
                                            }
                                        }

                                        // Gap to the driver directly ahead
                                        if (infoAhead != null && infoAhead.mRacePosition == currentRP.mRacePosition - 1 && !currentRP.mGapDataProvidedByGame) {
                                            final HashMap driverEventsAhead;
                                            if (infoAhead.mDriverId != -1) {
                                                driverEventsAhead = (HashMap) fineSectorHistory.get(infoAhead.mDriverId);
                                            } else {
                                                driverEventsAhead = null;
                                            }

                                            if (driverEventsAhead != null) {
                                                final InterpolationPoint aheadEventInfo = (InterpolationPoint) driverEventsAhead.get(fineSector);
                                                // Use the time gap if the driver ahead passed this fine sector
                                                if (!ignoreGap && aheadEventInfo != null) {
                                                    final float deltaTimes = getTimeDelta(data.mCurrentTime, aheadEventInfo.getValue());

                                                    // A delta of 1 ms or less, including the 0 returned
                                                    // for a missing timestamp, falls back to the
                                                    // distance estimate, which may yield -1 at low speed
                                                    // or when the car ahead is not further along.
                                                    if (deltaTimes > 0.001f) {
                                                        currentRP.mGap = deltaTimes;
                                                    } else {
                                                        final float deltaTimesDist = getExtendedLapDistance(infoAhead, data.mTrackLength) - currentDriverLapDistance;
                                                        currentRP.mGap = getGapFromDistance(currentRP.mSpeed, deltaTimesDist);
                                                    }
                                                } else {
                                                    final float deltaTimesDist = getExtendedLapDistance(infoAhead, data.mTrackLength) - currentDriverLapDistance;
                                                    currentRP.mGap = getGapFromDistance(currentRP.mSpeed, deltaTimesDist);
                                                }
                                            } else {
                                                final float deltaTimesDist = getExtendedLapDistance(infoAhead, data.mTrackLength) - currentDriverLapDistance;
                                                currentRP.mGap = getGapFromDistance(currentRP.mSpeed, deltaTimesDist);
                                            }
                                        }
                                    }
                                }

                                // infoAhead is always the previous list entry, whether or not its
                                // own slice changed this frame.
                                infoAhead = currentRP;
                            }
                        }

                        // The player-relative pass needs the player's slice history and a positive
                        // cumulative distance.
                        final HashMap playerEvents = (!updateSectorInfo || playerDriverId <= -1 ? null : (HashMap)fineSectorHistory.get(playerDriverId));
                        if(playerEvents != null && playerLapDistance > 0.0f)
                        {
                            for (int ex = 0, maxEx = drivers.size(); ex < maxEx; ex++)
                            {
                                final ExtendedDriverInfo extDrv = (ExtendedDriverInfo)drivers.get(ex);
                                if (extDrv.getIsPlayer()) {
                                    extDrv.mGapToPlayer = 0;
                                    extDrv.mDistToPlayer = 0;
                                }
                                else
                                {
                                    // A car's gap to the player is recalculated only when that car
                                    // or the player entered a new slice; otherwise the earlier
                                    // values stay.
                                    if (updateSectorInfo && (extDrv.mFineSectorHasChanged || playerFineSectorDidChange))
                                    {
                                        final int fineSector = extDrv.mCurrentLap * 100 + extDrv.mFineSector;
                                        if (fineSector >= 102 && playerFineSector >= 102) {
                                            final float currentDriverLapDistance = getExtendedLapDistance(extDrv, data.mTrackLength);
                                            // A car further along in cumulative distance, laps
                                            // included, gets a positive gap. It is measured from
                                            // when that car passed the player's current slice.
                                            // Example: it passed key 423 at 300.0 s and now is
                                            // 301.5 s, so the gap is 1.5 s.
                                            if (currentDriverLapDistance > playerLapDistance) {
                                                // if current driver is ahead of the player ...

                                                HashMap driverEvents = null;
                                                if (extDrv.mDriverId != -1) {
                                                    driverEvents = (HashMap) fineSectorHistory.get(extDrv.mDriverId);
                                                }

                                                // Check if the driver passed the player's current fine sector
                                                InterpolationPoint playerEventInfo = null;
                                                if (driverEvents != null) {
                                                    playerEventInfo = (InterpolationPoint) driverEvents.get(playerFineSector);
                                                }
                                                if (playerEventInfo != null) {
                                                    // if so set the time gap to this driver positive
                                                    if (!extDrv.mGapDataProvidedByGame) {
                                                        final float deltaTime = getTimeDelta(data.mCurrentTime, playerEventInfo.getValue());
                                                        extDrv.mGapToPlayer = deltaTime;
                                                    }
                                                    extDrv.mDistToPlayer = Math.max(0.0f, currentDriverLapDistance - playerEventInfo.getPosition());
                                                }
                                                // If not then set the distance gap
                                                // (use estimated average speed and time)
                                                else {
                                                    // The fallback for cars ahead uses the player's
                                                    // speed, while the fallback for cars behind uses the
                                                    // other car's speed.
                                                    final float dist = Math.max(0.0f, currentDriverLapDistance - playerLapDistance);
                                                    extDrv.mDistToPlayer = dist;
                                                    if (!extDrv.mGapDataProvidedByGame) {
                                                        extDrv.mGapToPlayer = getGapFromDistance(data.mSpeed, dist);
                                                    }
                                                }
                                            }
                                            // Check if there is history for the player for this fine sector
                                            // if so set the time gap to this driver negative
                                            else if (playerEvents.containsKey(fineSector)) {
                                                InterpolationPoint evi = (InterpolationPoint) playerEvents.get(fineSector);
                                                if (!extDrv.mGapDataProvidedByGame) {
                                                    final float deltaTime = getTimeDelta(data.mCurrentTime, evi.getValue());
                                                    extDrv.mGapToPlayer = -deltaTime;
                                                }
                                                extDrv.mDistToPlayer = Math.max(0.0f, playerLapDistance - evi.getPosition());
                                            }
                                            // If not then set the distance gap
                                            // (use estimated average speed and time)
                                            else {
                                                final float dist = Math.max(0.0f, playerLapDistance - currentDriverLapDistance);
                                                extDrv.mDistToPlayer = dist;
                                                if (!extDrv.mGapDataProvidedByGame) {
                                                    extDrv.mGapToPlayer = -getGapFromDistance(extDrv.mSpeed, dist);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Compute best lap time diffs to leader and the player
                        if (updateSectorInfo && ButtonCodes.isSupportedCode(data.mGameId) && (data.mSessionType() == 1 || data.mSessionType() == 2)) {
                            final int driverCount = drivers.size();
                            final float[] sortedBestLapTimes = new float[driverCount];
                            float playerBestLapTime = 0;
                            // Best laps are placed by race position. Positions outside
                            // 1..driverCount are skipped and leave a 0, and if two entries share a
                            // position the later one wins.
                            for (int i = 0; i < driverCount; i++) {
                                sortedBestLapTimes[i] = 0;
                            }
                            for (int i = 0; i < driverCount; i++) {
                                final ExtendedDriverInfo eInfo1 = (ExtendedDriverInfo)drivers.get(i);
                                if (eInfo1.mRacePosition >= 1 && eInfo1.mRacePosition <= driverCount) {
                                    sortedBestLapTimes[eInfo1.mRacePosition - 1] = eInfo1.mBestLapTime;
                                }
                                if (eInfo1.getIsPlayer()) {
                                    playerBestLapTime = eInfo1.mBestLapTime;
                                }
                            }
                            if (driverCount > 0) {
                                // The time at position 1 is the reference for every
                                // distance-scaled difference below, including differences to the
                                // player.
                                final float leaderBestLapTime = sortedBestLapTimes[0];
                                final boolean hasValidLeaderBestTime = leaderBestLapTime > 0;
                                for (int i = 0; i < driverCount; i++) {
                                    final ExtendedDriverInfo eInfo1 = (ExtendedDriverInfo)drivers.get(i);
                                    final float bestLapTime = eInfo1.mBestLapTime;
                                    final boolean hasValidBestTime = bestLapTime > 0;
                                    if (eInfo1.mRacePosition == 1) {
                                        eInfo1.mLapTimeDiffToLeader = 0;
                                        eInfo1.mLapTimeDiffToDriverAhead = 0; // No driver ahead
                                        eInfo1.mLapTimeDiffAsDistToLeader = 0;
                                        // The leader's difference to the player is 0 when the
                                        // leader is the player or either time is missing.
                                        // Otherwise it is signed: it is negative when the leader's
                                        // best is quicker than the player's.
                                        if (eInfo1.getIsPlayer() || playerBestLapTime <= 0 || !hasValidBestTime) {
                                            eInfo1.mLapTimeDiffToPlayer = 0;
                                            eInfo1.mLapTimeDiffAsDistToPlayer = 0;
                                        } else {
                                            eInfo1.mLapTimeDiffToPlayer = bestLapTime - playerBestLapTime;
                                            // Distance form example: a -0.8 s difference on a 5000
                                            // m track with an 80 s reference gives |5000 / 80 *
                                            // -0.8| = 50 m.
                                            eInfo1.mLapTimeDiffAsDistToPlayer = Math.abs(scaleByRatio(eInfo1.mLapTimeDiffToPlayer, data.mTrackLength, leaderBestLapTime));
                                        }
                                    } else {
                                        if (hasValidBestTime && hasValidLeaderBestTime) {
                                            // Clamped at 0, so a non-leader with a quicker best
                                            // lap than the leader shows no difference.
                                            eInfo1.mLapTimeDiffToLeader = Math.max(0, bestLapTime - leaderBestLapTime); // Not the leader
                                            eInfo1.mLapTimeDiffAsDistToLeader = Math.abs(scaleByRatio(eInfo1.mLapTimeDiffToLeader, data.mTrackLength, leaderBestLapTime));
                                        } else {
                                            eInfo1.mLapTimeDiffToLeader = 0;
                                            eInfo1.mLapTimeDiffAsDistToLeader = 0;
                                        }
                                        final int driverAhead = eInfo1.mRacePosition - 1;
                                        // Position 2 or higher has a car ahead; its best lap sits
                                        // at index position - 2 in the sorted array.
                                        if (driverAhead >= 1 && driverAhead <= driverCount) {
                                            final float driverAheadBestLapTime = sortedBestLapTimes[eInfo1.mRacePosition - 2];
                                            if (driverAheadBestLapTime <= 0 || !hasValidBestTime) {
                                                eInfo1.mLapTimeDiffToDriverAhead = 0;
                                            } else {
                                                eInfo1.mLapTimeDiffToDriverAhead = Math.max(0, bestLapTime - driverAheadBestLapTime);
                                            }
                                        } else {
                                            eInfo1.mLapTimeDiffToDriverAhead = 0;
                                        }
                                        if (eInfo1.getIsPlayer()) {
                                            eInfo1.mLapTimeDiffToPlayer = 0;
                                            eInfo1.mLapTimeDiffAsDistToPlayer = 0;
                                        } else {
                                            // Unlike the leader difference, the difference to the
                                            // player is signed: negative means this driver's best
                                            // lap is quicker than the player's.
                                            if (playerBestLapTime <= 0 || !hasValidBestTime) {
                                                eInfo1.mLapTimeDiffToPlayer = 0;
                                                eInfo1.mLapTimeDiffAsDistToPlayer = 0;
                                            } else {
                                                eInfo1.mLapTimeDiffToPlayer = bestLapTime - playerBestLapTime;
                                                eInfo1.mLapTimeDiffAsDistToPlayer = Math.abs(scaleByRatio(eInfo1.mLapTimeDiffToPlayer, data.mTrackLength, leaderBestLapTime));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A new list is handed over, so later removals and re-sorting here do not
                        // change the DataStore's list. The ExtendedDriverInfo objects themselves
                        // are shared, because the ArrayList copy constructor copies references.
                        data.mExtendedDriverInfo(new ArrayList(drivers));
                    }
                }
            }
        }
    }
}
