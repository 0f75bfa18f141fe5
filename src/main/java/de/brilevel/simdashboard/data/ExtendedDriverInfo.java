/*
 * Holds one driver's race state for the dashboard: position, lap and sector times, best-time
 * markers, gaps, tyres, speed and a bit field of status flags. Lombok adds accessors, equals,
 * hashCode and toString over the fields, and @Parcel lets the ExtendedDriverInfo$$Parcelable
 * wrapper read and write every public field by name. updateWithDriverInfo merges a fresh
 * DriverInfo sample into an existing instance. It overwrites the raw telemetry but treats some
 * values as sticky: the best-time markers, a non-empty name, the grid position and gap data
 * supplied by the game. The small getters decode mFlags and mResultStatus. RacePositionComparator
 * sorts drivers by position.
 */
package de.brilevel.simdashboard.data;

import android.text.TextUtils;

import java.util.Comparator;

import org.parceler.Parcel;

@SuppressWarnings("unused")
@lombok.Getter
@lombok.Setter
@lombok.experimental.Accessors(fluent = true)
@lombok.EqualsAndHashCode
@lombok.ToString
@Parcel
public class ExtendedDriverInfo {

    public static final int MIN_FINE_SECTOR_TO_DISPLAY = 2;

    public float mX;
    public float mY;
    public float mBestLapTime;
    /**
     * Starts as an empty string rather than null; updateWithDriverInfo only replaces it with a
     * non-empty name, so it stays empty until a real name arrives.
     */
    public String mDriverName = "";
    public boolean mIsNameOverriden;
    public float mLastLapTime;
    /**
     * Bit field read by the getters below: 1 means in pits, 2 pitting, 4 player, 8 out and 16
     * current lap invalid.
     */
    public byte mFlags;
    public int mRacePosition;
    public int mGridPosition;
    public boolean mGridPositionByGame;
    public int mCurrentLap;
    public int mDriverId;
    public int mTeamId;
    public byte mSector;
    public byte mFineSector;
    public int mPenalties;
    public int mNumPitStops;
    public int mTyreCompound;
    public int mTyresAgeLaps;
    public int mResultStatus;
    public float mTimeSector1;
    public float mTimeSector2;
    public float mTimeSector3;
    public boolean mIsPersonalBestLastLapTime;
    public boolean mIsSessionBestLastLapTime;
    public boolean mIsSessionBestFastestLapTime;
    public boolean mIsPersonalBestSector1Time;
    public boolean mIsSessionBestSector1Time;
    public boolean mIsPersonalBestSector2Time;
    public boolean mIsSessionBestSector2Time;
    public boolean mIsPersonalBestSector3Time;
    public boolean mIsSessionBestSector3Time;
    public boolean mGapDataProvidedByGame;
    public float mGapToLeader;
    public float mGap;
    public float mDistToLeader;
    public float mGapToPlayer;
    public float mDistToPlayer;
    public float mLapTimeDiffToLeader;
    public float mLapTimeDiffToDriverAhead;
    public float mLapTimeDiffAsDistToLeader;
    public float mLapTimeDiffToPlayer;
    public float mLapTimeDiffAsDistToPlayer;
    public boolean mSectorHasChanged;
    public boolean mFineSectorHasChanged;
    public float mLapDistance;
    public float mSpeed;
    public int mEra;
    public boolean mRealPlayerName;
    public int mTechLevel;
    public float mSpeedTrapSpeed;
    public int mSpeedTrapLap;

    public ExtendedDriverInfo() {
    }

    /**
     * Copies the source field by field; the name String reference is shared. A field added to the
     * class must be added here as well as in the parcel wrapper, or copies silently lose it.
     */
    public ExtendedDriverInfo(ExtendedDriverInfo orgVal) {
        this.mBestLapTime = orgVal.mBestLapTime;
        this.mDriverName = orgVal.mDriverName;
        this.mLastLapTime = orgVal.mLastLapTime;
        this.mFlags = orgVal.mFlags;
        this.mRacePosition = orgVal.mRacePosition;
        this.mCurrentLap = orgVal.mCurrentLap;
        this.mDriverId = orgVal.mDriverId;
        this.mSector = orgVal.mSector;
        this.mPenalties = orgVal.mPenalties;
        this.mTimeSector1 = orgVal.mTimeSector1;
        this.mTimeSector2 = orgVal.mTimeSector2;
        this.mTimeSector3 = orgVal.mTimeSector3;
        this.mIsSessionBestFastestLapTime = orgVal.mIsSessionBestFastestLapTime;
        this.mIsPersonalBestLastLapTime = orgVal.mIsPersonalBestLastLapTime;
        this.mIsSessionBestLastLapTime = orgVal.mIsSessionBestLastLapTime;
        this.mIsPersonalBestSector1Time = orgVal.mIsPersonalBestSector1Time;
        this.mIsSessionBestSector1Time = orgVal.mIsSessionBestSector1Time;
        this.mIsPersonalBestSector2Time = orgVal.mIsPersonalBestSector2Time;
        this.mIsSessionBestSector2Time = orgVal.mIsSessionBestSector2Time;
        this.mIsPersonalBestSector3Time = orgVal.mIsPersonalBestSector3Time;
        this.mIsSessionBestSector3Time = orgVal.mIsSessionBestSector3Time;
        this.mGapDataProvidedByGame = orgVal.mGapDataProvidedByGame;
        this.mGapToLeader = orgVal.mGapToLeader;
        this.mGap = orgVal.mGap;
        this.mGapToPlayer = orgVal.mGapToPlayer;
        this.mTyreCompound = orgVal.mTyreCompound;
        this.mTyresAgeLaps = orgVal.mTyresAgeLaps;
        this.mDistToLeader = orgVal.mDistToLeader;
        this.mDistToPlayer = orgVal.mDistToPlayer;
        this.mLapDistance = orgVal.mLapDistance;
        this.mFineSector = orgVal.mFineSector;
        this.mResultStatus = orgVal.mResultStatus;
        this.mIsNameOverriden = orgVal.mIsNameOverriden;
        this.mEra = orgVal.mEra;
        this.mTeamId = orgVal.mTeamId;
        this.mX = orgVal.mX;
        this.mY = orgVal.mY;
        this.mNumPitStops = orgVal.mNumPitStops;
        this.mSpeed = orgVal.mSpeed;
        this.mRealPlayerName = orgVal.mRealPlayerName;
        this.mSectorHasChanged = orgVal.mSectorHasChanged;
        this.mFineSectorHasChanged = orgVal.mFineSectorHasChanged;
        this.mGridPosition = orgVal.mGridPosition;
        this.mGridPositionByGame = orgVal.mGridPositionByGame;
        this.mLapTimeDiffToLeader = orgVal.mLapTimeDiffToLeader;
        this.mLapTimeDiffToDriverAhead = orgVal.mLapTimeDiffToDriverAhead;
        this.mLapTimeDiffAsDistToLeader = orgVal.mLapTimeDiffAsDistToLeader;
        this.mLapTimeDiffToPlayer = orgVal.mLapTimeDiffToPlayer;
        this.mLapTimeDiffAsDistToPlayer = orgVal.mLapTimeDiffAsDistToPlayer;
        this.mTechLevel = orgVal.mTechLevel;
        this.mSpeedTrapLap = orgVal.mSpeedTrapLap;
        this.mSpeedTrapSpeed = orgVal.mSpeedTrapSpeed;
    }

    private boolean getIsOutFlag() {
        // Mask test on a single bit, e.g. mFlags = 12 (4|8) gives true here and in getIsPlayer,
        // but false in getIsInPits.
        return (mFlags & 8) == 8;
    }

    public boolean getIsPlayer() {
        return (mFlags & 4) == 4;
    }

    public boolean getIsInPits() {
        return (mFlags & 1) == 1;
    }

    public boolean getIsPitting() {
        return (mFlags & 2) == 2;
    }

    public boolean getIsOut() {
        // True for any of the result status values 1, 4, 5 or 7, or when flag bit 8 is set, even
        // if the status says otherwise.
        return mResultStatus == 4 || mResultStatus == 5 || mResultStatus == 7
                || mResultStatus == 1 || getIsOutFlag();
    }

    public boolean getIsCurrentLapInvalid() {
        return (mFlags & 16) == 16;
    }

    public boolean getIsClassic() {
        // Only an era value of exactly 1 counts; every other value, including 0, is false.
        return mEra == 1;
    }

    /**
     * Updates this with DriverInfo
     *
     * @param diInfo driver info
     */
    public void updateWithDriverInfo(DriverInfo diInfo) {
        // These telemetry values are overwritten on every call; name, best markers, grid position
        // and gaps are merged with their own rules below. Fields this method never touches, such
        // as the distances, lap-time differences, fine sector and change flags, keep whatever
        // value they already had.
        this.mEra = diInfo.mEra;
        this.mDriverId = diInfo.mDriverId;
        this.mFlags = diInfo.mFlags;
        this.mCurrentLap = diInfo.mCurrentLap;
        this.mRacePosition = diInfo.mRacePosition;
        this.mSector = diInfo.mSector;
        this.mPenalties = diInfo.mPenalties;
        this.mTimeSector1 = diInfo.mTimeSector1;
        this.mTimeSector2 = diInfo.mTimeSector2;
        this.mTimeSector3 = diInfo.mTimeSector3;
        this.mLastLapTime = diInfo.mLastLapTime;
        this.mBestLapTime = diInfo.mBestLapTime;
        this.mTyreCompound = diInfo.mTyreCompound;
        this.mTyresAgeLaps = diInfo.mTyresAgeLaps;
        this.mLapDistance = diInfo.mLapDistance;
        this.mResultStatus = diInfo.mResultStatus;
        this.mNumPitStops = diInfo.mNumPitStops;
        this.mTeamId = diInfo.mTeamId;
        this.mX = diInfo.mX;
        this.mY = diInfo.mY;
        this.mSpeed = diInfo.mSpeed;
        this.mTechLevel = diInfo.mTechLevel;
        this.mSpeedTrapLap = diInfo.mSpeedTrapLap;
        this.mSpeedTrapSpeed = diInfo.mSpeedTrapSpeed;

        //keep old name if the new one is empty
        if (!TextUtils.isEmpty(diInfo.mDriverName)) {
            // TextUtils.isEmpty is also true for null, so a null incoming name keeps the stored
            // one too.
            this.mDriverName = diInfo.mDriverName;
        }

        // Each best-time marker is sticky: only a false value gets replaced, so once a marker is
        // true it stays true through later updates, e.g. stored true and incoming false stays
        // true. Nothing in this method resets a marker to false.
        if (!this.mIsPersonalBestSector1Time) {
            this.mIsPersonalBestSector1Time = diInfo.mIsPersonalBestSector1Time;
        } // don't override

        if (!this.mIsPersonalBestSector2Time) {
            this.mIsPersonalBestSector2Time = diInfo.mIsPersonalBestSector2Time;
        } // don't override


        if (!this.mIsPersonalBestSector3Time) {
            this.mIsPersonalBestSector3Time = diInfo.mIsPersonalBestSector3Time;
        } // don't override


        if (!this.mIsSessionBestSector1Time) {
            this.mIsSessionBestSector1Time = diInfo.mIsSessionBestSector1Time;
        } // don't override


        if (!this.mIsSessionBestSector2Time) {
            this.mIsSessionBestSector2Time = diInfo.mIsSessionBestSector2Time;
        } // don't override


        if (!this.mIsSessionBestSector3Time) {
            this.mIsSessionBestSector3Time = diInfo.mIsSessionBestSector3Time;
        } // don't override


        if (!this.mIsPersonalBestLastLapTime) {
            this.mIsPersonalBestLastLapTime = diInfo.mIsPersonalBestLastLapTime;
        } // don't override


        if (!this.mIsSessionBestLastLapTime) {
            this.mIsSessionBestLastLapTime = diInfo.mIsSessionBestLastLapTime;
        }  // don't override

        // Example traces: if not yet game-set, stored 0 with incoming 5 (not game-set) becomes 5,
        // but stored 5 with incoming 7 stays 5; an incoming game-set 3 replaces either and latches
        // mGridPositionByGame. After latching, only game-set values replace the position.
        if (!this.mGridPositionByGame) {
            if (diInfo.mGridPositionByGame) {
                this.mGridPosition = diInfo.mGridPosition;
                this.mGridPositionByGame = true; //now exact gp set by game
            } else {
                if (this.mGridPosition <= 0) // do not override last offical gp
                    this.mGridPosition = diInfo.mGridPosition;
            }
        } else {
            if (diInfo.mGridPositionByGame) {
                this.mGridPosition = diInfo.mGridPosition;
            }
        }

        // Gap values are replaced only when the game supplied them, so a sample without game gaps
        // leaves the last game values in place, and the latch flag is never cleared here.
        if (diInfo.mGapDataProvidedByGame) {
            this.mGapToLeader = diInfo.mGapToLeader;
            this.mGap = diInfo.mGap;
            this.mGapToPlayer = diInfo.mGapToPlayer;
            this.mGapDataProvidedByGame = true;
        }
    }

    /**
     * Orders by ascending race position, with position 0 treated as unset and sorted after every
     * set position, e.g. positions 3, 0, 1 sort as 1, 3, 0.
     */
    public static class RacePositionComparator implements Comparator<ExtendedDriverInfo> {
        @Override
        public int compare(ExtendedDriverInfo lhs, ExtendedDriverInfo rhs) {
            // Equal positions, including two unset drivers, compare as 0, so their relative order
            // depends on the sort that uses this comparator.
            if (lhs.mRacePosition == rhs.mRacePosition)
                return 0;
            else if (lhs.mRacePosition == 0)
                return 1;
            else if (rhs.mRacePosition == 0)
                return -1;

            return lhs.mRacePosition - rhs.mRacePosition;
        }
    }
}
