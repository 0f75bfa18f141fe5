/*
 * Holds one driver's live race state as public fields, with Lombok supplying fluent chained
 * accessors and Parceler supplying the Parcel round trip. The get methods decode the status bits
 * packed in mFlags and the result status code. The two setters pair the sector and the last lap
 * time with message ids, so isLapTimeUpToDate can compare them.
 */
package de.brilevel.simdashboard.data;

import org.parceler.Parcel;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

@Parcel
@Data
@Accessors(fluent = true, chain = true)
public class DriverInfo {
    /**
     * Codes stored in mResultStatus; getIsOut counts INACTIVE, DIDNOTFINISH, DISQUALIFIED and
     * RETIRED as out.
     */
    public static final int RESULTSTATUS_INVALID = 0;
    public static final int RESULTSTATUS_INACTIVE = 1;
    public static final int RESULTSTATUS_ACTIVE = 2;
    public static final int RESULTSTATUS_FINISHED = 3;
    public static final int RESULTSTATUS_DIDNOTFINISH = 4;
    public static final int RESULTSTATUS_DISQUALIFIED = 5;
    public static final int RESULTSTATUS_NOTCLASSIFIED = 6;
    public static final int RESULTSTATUS_RETIRED = 7;

    public static final int GRID_POSITION_UNKNOWN = 0;

    /**
     * Single-bit masks tested against mFlags; for example, mFlags 0x05 means in pits and player
     * but not pitting.
     */
    public static final int INPITS_OFFSET = 0x01;
    public static final int PITTING_OFFSET = 0x02;
    public static final int ISPLAYER_OFFSET = 0x04;
    public static final int ISOUT_OFFSET = 0x08;
    public static final int CURRENT_LAP_INVALID_OFFSET = 0x10;


    /**
     * The Lombok setter is private, so outside code updates the time through setLastLapTime, which
     * also records its message id.
     */
    @Setter(AccessLevel.PRIVATE)
    public float mLastLapTime;

    public float mBestLapTime;

    public float mX;

    public float mY;

    public float mLapDistance;

    public byte mFlags;

    public int mRacePosition;

    public int mGridPosition;

    public boolean mGridPositionByGame;

    public int mCurrentLap;

    public int mDriverId;

    /**
     * Starts empty rather than null, unlike mGameDriverName.
     */
    public String mDriverName = "";

    public float mSpeed;

    public int mTechLevel;

    public float mSpeedTrapSpeed;

    public int mSpeedTrapLap;

    public boolean mGapDataProvidedByGame;

    public float mGapToLeader;

    public float mGap;

    public float mGapToPlayer;

    @Setter(AccessLevel.PRIVATE)
    public byte mSector;

    public int mPenalties;

    public int mNumPitStops;

    public float mTimeSector1;
    public float mTimeSector2;
    public float mTimeSector3;

    public int mTeamId;

    public boolean mIsPersonalBestLastLapTime;
    public boolean mIsSessionBestLastLapTime;
    public boolean mIsPersonalBestSector1Time;
    public boolean mIsSessionBestSector1Time;
    public boolean mIsPersonalBestSector2Time;
    public boolean mIsSessionBestSector2Time;
    public boolean mIsPersonalBestSector3Time;
    public boolean mIsSessionBestSector3Time;

    public int mTyreCompound;

    public int mTyresAgeLaps;

    public int mResultStatus;

    public int mEra;

    public boolean mIsAiControlled;

    public String mGameDriverName;

    public int mSectorMsgId;

    public int mLastLapTimeMsgId;

    public boolean getIsPitting() {
        return (mFlags & PITTING_OFFSET) == PITTING_OFFSET;
    }

    public boolean getIsInPits() {
        return (mFlags & INPITS_OFFSET) == INPITS_OFFSET;
    }

    public boolean getIsPlayer() {
        return (mFlags & ISPLAYER_OFFSET) == ISPLAYER_OFFSET;
    }

    private boolean getIsOutFlag() {
        return (mFlags & ISOUT_OFFSET) == ISOUT_OFFSET;
    }

    /**
     * Either the status or the flag alone is enough: ACTIVE with bit 0x08 set is out, while
     * FINISHED with that bit clear is not.
     */
    public boolean getIsOut() {
        return mResultStatus == RESULTSTATUS_DIDNOTFINISH ||
                mResultStatus == RESULTSTATUS_DISQUALIFIED ||
                mResultStatus == RESULTSTATUS_RETIRED ||
                mResultStatus == RESULTSTATUS_INACTIVE ||
                getIsOutFlag();
    }

    public boolean getIsCurrentLapInvalid() {
        return (mFlags & CURRENT_LAP_INVALID_OFFSET) == CURRENT_LAP_INVALID_OFFSET;
    }

    /**
     * Copies only the listed fields from driver and leaves all others, such as position, speed and
     * flags, as they are; driver must be non-null.
     */
    public void MergeWithNonExt1Data(DriverInfo driver) {
        mTimeSector1 = driver.mTimeSector1;
        mTimeSector2 = driver.mTimeSector2;
        mLastLapTime = driver.mLastLapTime;
        mLastLapTimeMsgId = driver.mLastLapTimeMsgId;
        mBestLapTime = driver.mBestLapTime;
        mTyreCompound = driver.mTyreCompound;
        mDriverName = driver.mDriverName;
        mTyresAgeLaps = driver.mTyresAgeLaps;
        mGridPosition = driver.mGridPosition;
        mGridPositionByGame = driver.mGridPositionByGame;
    }

    public void setSector(byte sector, int sectorMsgId) {
        mSector(sector);
        mSectorMsgId = sectorMsgId;
    }

    public void setLastLapTime(float lastLapTime, int lastLapTimeMsgId) {
        mLastLapTime(lastLapTime);
        mLastLapTimeMsgId = lastLapTimeMsgId;
    }

    /**
     * True when the lap time came from a message no older than the latest sector change; for
     * example, lap id 12 against sector id 12 gives true, and 11 against 12 gives false.
     */
    public boolean isLapTimeUpToDate() {
        return mLastLapTimeMsgId >= mSectorMsgId;
    }
}
