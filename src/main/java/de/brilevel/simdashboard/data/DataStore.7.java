package de.brilevel.simdashboard.data;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler generates the Parcelable code for this class from its fields. It needs a no-argument
 * constructor, and the class gets the default one because it declares no constructor. A field
 * added here is carried through a Parcel with no further wiring, so it must be a type Parceler can
 * write.
 */
@Parcel
public class DataStore {
    /**
     * Fields stay package-private so the code Parceler generates in this package can read and
     * write them directly. Making them private moves Parceler onto its reflective path. Each field
     * starts at Java's default (0, false or null) unless it has an initializer.
     */
    float mFuelPerLap;
    float mFuelPressureKpa;
    /**
     * The alias string repeats the field name character for character. Renaming the field without
     * updating the string leaves the two out of step.
     */
    @Aliases.FieldAlias(field = "mGForceX")
    float mGForceX;
    @Aliases.FieldAlias(field = "mGForceZ")
    float mGForceZ;
    boolean mGameProvidesBestTimeDelta;
    /**
     * Byte fields hold -128..127. A wider value passed in through a cast wraps, so (byte) 200 is
     * stored as -56. Read it back with & 0xFF to get 200 again.
     */
    byte mGearBoxDamage;
    int mGridPositionByGame;
    boolean mHasSpeedoSpeed;
    float mHeading;
    float mKers;
    float mKersInput;
    @Aliases.FieldAlias(field = "mLapDistance")
    float mLapDistance;
    /**
     * Null until a caller sets it. Readers must handle null as well as an empty array.
     */
    LapInfo[] mLapInfoFromGame;
    int mLapStatisticBestLapNumber;
    float mLapStatisticBestLapTime;
    /**
     * Null until set. Nothing here ties its length to mNumberOfSectors or to
     * mLapStatisticBestSectorLapTimes, so callers keep the lengths in step.
     */
    int[] mLapStatisticBestSectorLapNumbers;
    float[] mLapStatisticBestSectorLapTimes;
    long mLapStatisticLastUpdate;
    boolean mLapStatisticPreviousLapInvalidated;
    /**
     * Null until set. The list is held as given, so callers see the same instance they passed in.
     */
    List<LapInfo> mLapStatisticTimes;
    boolean mLapStatisticUpdatedThisTime;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mLapStatisticsBestLapTimeWithoutGame;
    float mLastLapTime;
    float mLastSectorTime;
    long mLastSectorTimeChangeTimestamp;
    long mLastStartLightsEventTime;
    long mLastTimingCompResetTimestamp;
    long mLightsOutEventTime;
    int mMaxLaps;
    int mMaxPos;
    float mNormalizedPos;
    int mNumCyclinders;
    /**
     * Stored as a byte, so the count can never exceed 127.
     */
    byte mNumberOfSectors;
    byte mNumberOfSessionResets;
    int mNumberOfStartLightsOn;
    float mOilPressureKpa;
    float mOilTempCelsius;
    float mOptimalTimeDelta;
    int mOriginalGameId;
    byte mPacketType;
    float mPenaltyAhead;
    float mPenaltyBehind;
    float mPenaltySelf;
    int mPitStopWindowIdealLap;
    int mPitStopWindowLatestLap;
    boolean mPowerByGame;
    byte mRearWingDamage;
    int mRejoinPosition;
    float mRemainingErs;
    /**
     * An int gives 32 flag bits. Once bit 31 is set the value is negative.
     */
    int mRevLightsBitValue;
    int mRevLightsPercent;
    float mSafetyCarDelta;
    int mSafetyCarStatus;
    /**
     * There are five fixed slots, one field per sector, whatever mNumberOfSectors says. Slots past
     * the sector count keep their last value, or 0 if never set.
     */
    byte mSector1TimeType;
    byte mSector2TimeType;
    byte mSector3TimeType;
    byte mSector4TimeType;
    byte mSector5TimeType;
    long mSectorChangeTimestamp;
    /**
     * A byte holds at most eight flag bits. A bit tested with 1 << 7 makes the value negative, so
     * compare with != 0, not > 0.
     */
    byte mSectorYellowBits;
    /**
     * Null until set, and nothing here checks the text for a valid address.
     */
    String mSenderIp;
    String mServerIp;
    float mSessionBestTime;
    float mSessionBestTimeDelta;
    float mSessionOptimalTimeDelta;
    float mSessionRunningTime;
    float mSessionTimeRemaining;
    byte mSessionType;
    int mSessionTypeRaw;
    byte mSidePodDamage;
    float mSpeedoSpeed;
    boolean mSplitScreenAvailable;
    float mSteering;
    byte mSuggestedGear;
    boolean mSupportsEngineRunning;
    boolean mSupportsIgnitionOn;
    float mSuspensionPositionMetersFrontLeft;
    float mSuspensionPositionMetersFrontRight;
    float mSuspensionPositionMetersRearLeft;
    float mSuspensionPositionMetersRearRight;
    float mSuspensionPositionNormalizedFrontLeft;
    float mSuspensionPositionNormalizedFrontRight;
    float mSuspensionPositionNormalizedRearLeft;
    float mSuspensionPositionNormalizedRearRight;
    byte mTC;
    byte mTC2;
    /**
     * This is the only field with a non-default starting value. A fresh instance reads 1.0f here
     * while every other float reads 0. Removing the initializer changes what a new instance
     * reports before any setter runs.
     */
    float mLightsDashboard = 1.0f;
    boolean mIsUdpGame;
    byte mProtocolVersion;
    int mMsgId;
    int mGameId;
    @Aliases.FieldAlias(field = "mRpm")
    float mRpm;
    @Aliases.FieldAlias(field = "mMaxRpm")
    float mMaxRpm;
    @Aliases.FieldAlias(field = "mSpeed")
    float mSpeed;
    @Aliases.FieldAlias(field = "mGear")
    byte mGear;
    float mMaxTurboPressure;

    /**
     * Each setter assigns one field and returns this, so calls chain, e.g. new
     * DataStore().mRpm(7000f).mMaxRpm(12000f). Setters do no range or null checks, and a later
     * call to the same setter overwrites the earlier value.
     */
    public DataStore mFuelPerLap(float mFuelPerLap) {
        this.mFuelPerLap = mFuelPerLap;
        return this;
    }

    public DataStore mFuelPressureKpa(float mFuelPressureKpa) {
        this.mFuelPressureKpa = mFuelPressureKpa;
        return this;
    }

    public DataStore mGForceX(float mGForceX) {
        this.mGForceX = mGForceX;
        return this;
    }

    public DataStore mGForceZ(float mGForceZ) {
        this.mGForceZ = mGForceZ;
        return this;
    }

    public DataStore mGameId(int mGameId) {
        this.mGameId = mGameId;
        return this;
    }

    public DataStore mGameProvidesBestTimeDelta(boolean mGameProvidesBestTimeDelta) {
        this.mGameProvidesBestTimeDelta = mGameProvidesBestTimeDelta;
        return this;
    }

    /**
     * The argument is a byte, so an int gear value needs an explicit cast. The cast wraps values
     * outside -128..127.
     */
    public DataStore mGear(byte mGear) {
        this.mGear = mGear;
        return this;
    }

    public DataStore mGearBoxDamage(byte mGearBoxDamage) {
        this.mGearBoxDamage = mGearBoxDamage;
        return this;
    }

    public DataStore mGridPositionByGame(int mGridPositionByGame) {
        this.mGridPositionByGame = mGridPositionByGame;
        return this;
    }

    public DataStore mHasSpeedoSpeed(boolean mHasSpeedoSpeed) {
        this.mHasSpeedoSpeed = mHasSpeedoSpeed;
        return this;
    }

    public DataStore mHeading(float mHeading) {
        this.mHeading = mHeading;
        return this;
    }

    public DataStore mIsUdpGame(boolean mIsUdpGame) {
        this.mIsUdpGame = mIsUdpGame;
        return this;
    }

    public DataStore mKers(float mKers) {
        this.mKers = mKers;
        return this;
    }

    public DataStore mKersInput(float mKersInput) {
        this.mKersInput = mKersInput;
        return this;
    }

    public DataStore mLapDistance(float mLapDistance) {
        this.mLapDistance = mLapDistance;
        return this;
    }

    /**
     * The array is stored by reference, not copied. Writes the caller makes to it later show up
     * here and in anything reading this field.
     */
    public DataStore mLapInfoFromGame(LapInfo[] mLapInfoFromGame) {
        this.mLapInfoFromGame = mLapInfoFromGame;
        return this;
    }

    public DataStore mLapStatisticBestLapNumber(int mLapStatisticBestLapNumber) {
        this.mLapStatisticBestLapNumber = mLapStatisticBestLapNumber;
        return this;
    }

    public DataStore mLapStatisticBestLapTime(float mLapStatisticBestLapTime) {
        this.mLapStatisticBestLapTime = mLapStatisticBestLapTime;
        return this;
    }

    /**
     * Stored by reference. Mutating the caller's array after this call changes this object too.
     */
    public DataStore mLapStatisticBestSectorLapNumbers(int[] mLapStatisticBestSectorLapNumbers) {
        this.mLapStatisticBestSectorLapNumbers = mLapStatisticBestSectorLapNumbers;
        return this;
    }

    public DataStore mLapStatisticBestSectorLapTimes(float[] mLapStatisticBestSectorLapTimes) {
        this.mLapStatisticBestSectorLapTimes = mLapStatisticBestSectorLapTimes;
        return this;
    }

    public DataStore mLapStatisticLastUpdate(long mLapStatisticLastUpdate) {
        this.mLapStatisticLastUpdate = mLapStatisticLastUpdate;
        return this;
    }

    public DataStore mLapStatisticPreviousLapInvalidated(boolean mLapStatisticPreviousLapInvalidated) {
        this.mLapStatisticPreviousLapInvalidated = mLapStatisticPreviousLapInvalidated;
        return this;
    }

    /**
     * Stored by reference. Adding to or clearing the caller's list changes what this object holds.
     * Passing null clears the field.
     */
    public DataStore mLapStatisticTimes(List<LapInfo> mLapStatisticTimes) {
        this.mLapStatisticTimes = mLapStatisticTimes;
        return this;
    }

    public DataStore mLapStatisticUpdatedThisTime(boolean mLapStatisticUpdatedThisTime) {
        this.mLapStatisticUpdatedThisTime = mLapStatisticUpdatedThisTime;
        return this;
    }

    public DataStore mLapStatisticsBestLapNumberWithoutGame(int mLapStatisticsBestLapNumberWithoutGame) {
        this.mLapStatisticsBestLapNumberWithoutGame = mLapStatisticsBestLapNumberWithoutGame;
        return this;
    }

    public DataStore mLapStatisticsBestLapTimeWithoutGame(float mLapStatisticsBestLapTimeWithoutGame) {
        this.mLapStatisticsBestLapTimeWithoutGame = mLapStatisticsBestLapTimeWithoutGame;
        return this;
    }

    public DataStore mLastLapTime(float mLastLapTime) {
        this.mLastLapTime = mLastLapTime;
        return this;
    }

    public DataStore mLastSectorTime(float mLastSectorTime) {
        this.mLastSectorTime = mLastSectorTime;
        return this;
    }

    public DataStore mLastSectorTimeChangeTimestamp(long mLastSectorTimeChangeTimestamp) {
        this.mLastSectorTimeChangeTimestamp = mLastSectorTimeChangeTimestamp;
        return this;
    }

    public DataStore mLastStartLightsEventTime(long mLastStartLightsEventTime) {
        this.mLastStartLightsEventTime = mLastStartLightsEventTime;
        return this;
    }

    public DataStore mLastTimingCompResetTimestamp(long mLastTimingCompResetTimestamp) {
        this.mLastTimingCompResetTimestamp = mLastTimingCompResetTimestamp;
        return this;
    }

    /**
     * Overwrites the 1.0f starting value.
     */
    public DataStore mLightsDashboard(float mLightsDashboard) {
        this.mLightsDashboard = mLightsDashboard;
        return this;
    }

    public DataStore mLightsOutEventTime(long mLightsOutEventTime) {
        this.mLightsOutEventTime = mLightsOutEventTime;
        return this;
    }

    public DataStore mMaxLaps(int mMaxLaps) {
        this.mMaxLaps = mMaxLaps;
        return this;
    }

    public DataStore mMaxPos(int mMaxPos) {
        this.mMaxPos = mMaxPos;
        return this;
    }

    public DataStore mMaxRpm(float mMaxRpm) {
        this.mMaxRpm = mMaxRpm;
        return this;
    }

    public DataStore mMaxTurboPressure(float mMaxTurboPressure) {
        this.mMaxTurboPressure = mMaxTurboPressure;
        return this;
    }

    public DataStore mMsgId(int mMsgId) {
        this.mMsgId = mMsgId;
        return this;
    }

    public DataStore mNormalizedPos(float mNormalizedPos) {
        this.mNormalizedPos = mNormalizedPos;
        return this;
    }

    public DataStore mNumCyclinders(int mNumCyclinders) {
        this.mNumCyclinders = mNumCyclinders;
        return this;
    }

    /**
     * Narrowing to byte happens at the call site, so a count above 127 wraps before it arrives
     * here.
     */
    public DataStore mNumberOfSectors(byte mNumberOfSectors) {
        this.mNumberOfSectors = mNumberOfSectors;
        return this;
    }

    public DataStore mNumberOfSessionResets(byte mNumberOfSessionResets) {
        this.mNumberOfSessionResets = mNumberOfSessionResets;
        return this;
    }

    public DataStore mNumberOfStartLightsOn(int mNumberOfStartLightsOn) {
        this.mNumberOfStartLightsOn = mNumberOfStartLightsOn;
        return this;
    }

    public DataStore mOilPressureKpa(float mOilPressureKpa) {
        this.mOilPressureKpa = mOilPressureKpa;
        return this;
    }

    public DataStore mOilTempCelsius(float mOilTempCelsius) {
        this.mOilTempCelsius = mOilTempCelsius;
        return this;
    }

    public DataStore mOptimalTimeDelta(float mOptimalTimeDelta) {
        this.mOptimalTimeDelta = mOptimalTimeDelta;
        return this;
    }

    public DataStore mOriginalGameId(int mOriginalGameId) {
        this.mOriginalGameId = mOriginalGameId;
        return this;
    }

    public DataStore mPacketType(byte mPacketType) {
        this.mPacketType = mPacketType;
        return this;
    }

    public DataStore mPenaltyAhead(float mPenaltyAhead) {
        this.mPenaltyAhead = mPenaltyAhead;
        return this;
    }

    public DataStore mPenaltyBehind(float mPenaltyBehind) {
        this.mPenaltyBehind = mPenaltyBehind;
        return this;
    }

    public DataStore mPenaltySelf(float mPenaltySelf) {
        this.mPenaltySelf = mPenaltySelf;
        return this;
    }

    public DataStore mPitStopWindowIdealLap(int mPitStopWindowIdealLap) {
        this.mPitStopWindowIdealLap = mPitStopWindowIdealLap;
        return this;
    }

    public DataStore mPitStopWindowLatestLap(int mPitStopWindowLatestLap) {
        this.mPitStopWindowLatestLap = mPitStopWindowLatestLap;
        return this;
    }

    public DataStore mPowerByGame(boolean mPowerByGame) {
        this.mPowerByGame = mPowerByGame;
        return this;
    }

    public DataStore mProtocolVersion(byte mProtocolVersion) {
        this.mProtocolVersion = mProtocolVersion;
        return this;
    }

    public DataStore mRearWingDamage(byte mRearWingDamage) {
        this.mRearWingDamage = mRearWingDamage;
        return this;
    }

    public DataStore mRejoinPosition(int mRejoinPosition) {
        this.mRejoinPosition = mRejoinPosition;
        return this;
    }

    public DataStore mRemainingErs(float mRemainingErs) {
        this.mRemainingErs = mRemainingErs;
        return this;
    }

    public DataStore mRevLightsBitValue(int mRevLightsBitValue) {
        this.mRevLightsBitValue = mRevLightsBitValue;
        return this;
    }

    public DataStore mRevLightsPercent(int mRevLightsPercent) {
        this.mRevLightsPercent = mRevLightsPercent;
        return this;
    }

    public DataStore mRpm(float mRpm) {
        this.mRpm = mRpm;
        return this;
    }

    public DataStore mSafetyCarDelta(float mSafetyCarDelta) {
        this.mSafetyCarDelta = mSafetyCarDelta;
        return this;
    }

    public DataStore mSafetyCarStatus(int mSafetyCarStatus) {
        this.mSafetyCarStatus = mSafetyCarStatus;
        return this;
    }

    public DataStore mSector1TimeType(byte mSector1TimeType) {
        this.mSector1TimeType = mSector1TimeType;
        return this;
    }

    public DataStore mSector2TimeType(byte mSector2TimeType) {
        this.mSector2TimeType = mSector2TimeType;
        return this;
    }

    public DataStore mSector3TimeType(byte mSector3TimeType) {
        this.mSector3TimeType = mSector3TimeType;
        return this;
    }

    public DataStore mSector4TimeType(byte mSector4TimeType) {
        this.mSector4TimeType = mSector4TimeType;
        return this;
    }

    public DataStore mSector5TimeType(byte mSector5TimeType) {
        this.mSector5TimeType = mSector5TimeType;
        return this;
    }

    public DataStore mSectorChangeTimestamp(long mSectorChangeTimestamp) {
        this.mSectorChangeTimestamp = mSectorChangeTimestamp;
        return this;
    }

    public DataStore mSectorYellowBits(byte mSectorYellowBits) {
        this.mSectorYellowBits = mSectorYellowBits;
        return this;
    }

    public DataStore mSenderIp(String mSenderIp) {
        this.mSenderIp = mSenderIp;
        return this;
    }

    public DataStore mServerIp(String mServerIp) {
        this.mServerIp = mServerIp;
        return this;
    }

    public DataStore mSessionBestTime(float mSessionBestTime) {
        this.mSessionBestTime = mSessionBestTime;
        return this;
    }

    public DataStore mSessionBestTimeDelta(float mSessionBestTimeDelta) {
        this.mSessionBestTimeDelta = mSessionBestTimeDelta;
        return this;
    }

    public DataStore mSessionOptimalTimeDelta(float mSessionOptimalTimeDelta) {
        this.mSessionOptimalTimeDelta = mSessionOptimalTimeDelta;
        return this;
    }

    public DataStore mSessionRunningTime(float mSessionRunningTime) {
        this.mSessionRunningTime = mSessionRunningTime;
        return this;
    }

    public DataStore mSessionTimeRemaining(float mSessionTimeRemaining) {
        this.mSessionTimeRemaining = mSessionTimeRemaining;
        return this;
    }

    public DataStore mSessionType(byte mSessionType) {
        this.mSessionType = mSessionType;
        return this;
    }

    public DataStore mSessionTypeRaw(int mSessionTypeRaw) {
        this.mSessionTypeRaw = mSessionTypeRaw;
        return this;
    }

    public DataStore mSidePodDamage(byte mSidePodDamage) {
        this.mSidePodDamage = mSidePodDamage;
        return this;
    }

    public DataStore mSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
        return this;
    }

    public DataStore mSpeedoSpeed(float mSpeedoSpeed) {
        this.mSpeedoSpeed = mSpeedoSpeed;
        return this;
    }

    public DataStore mSplitScreenAvailable(boolean mSplitScreenAvailable) {
        this.mSplitScreenAvailable = mSplitScreenAvailable;
        return this;
    }

    public DataStore mSteering(float mSteering) {
        this.mSteering = mSteering;
        return this;
    }

    public DataStore mSuggestedGear(byte mSuggestedGear) {
        this.mSuggestedGear = mSuggestedGear;
        return this;
    }

    public DataStore mSupportsEngineRunning(boolean mSupportsEngineRunning) {
        this.mSupportsEngineRunning = mSupportsEngineRunning;
        return this;
    }

    public DataStore mSupportsIgnitionOn(boolean mSupportsIgnitionOn) {
        this.mSupportsIgnitionOn = mSupportsIgnitionOn;
        return this;
    }

    public DataStore mSuspensionPositionMetersFrontLeft(float mSuspensionPositionMetersFrontLeft) {
        this.mSuspensionPositionMetersFrontLeft = mSuspensionPositionMetersFrontLeft;
        return this;
    }

    public DataStore mSuspensionPositionMetersFrontRight(float mSuspensionPositionMetersFrontRight) {
        this.mSuspensionPositionMetersFrontRight = mSuspensionPositionMetersFrontRight;
        return this;
    }

    public DataStore mSuspensionPositionMetersRearLeft(float mSuspensionPositionMetersRearLeft) {
        this.mSuspensionPositionMetersRearLeft = mSuspensionPositionMetersRearLeft;
        return this;
    }

    public DataStore mSuspensionPositionMetersRearRight(float mSuspensionPositionMetersRearRight) {
        this.mSuspensionPositionMetersRearRight = mSuspensionPositionMetersRearRight;
        return this;
    }

    public DataStore mSuspensionPositionNormalizedFrontLeft(float mSuspensionPositionNormalizedFrontLeft) {
        this.mSuspensionPositionNormalizedFrontLeft = mSuspensionPositionNormalizedFrontLeft;
        return this;
    }

    public DataStore mSuspensionPositionNormalizedFrontRight(float mSuspensionPositionNormalizedFrontRight) {
        this.mSuspensionPositionNormalizedFrontRight = mSuspensionPositionNormalizedFrontRight;
        return this;
    }

    public DataStore mSuspensionPositionNormalizedRearLeft(float mSuspensionPositionNormalizedRearLeft) {
        this.mSuspensionPositionNormalizedRearLeft = mSuspensionPositionNormalizedRearLeft;
        return this;
    }

    public DataStore mSuspensionPositionNormalizedRearRight(float mSuspensionPositionNormalizedRearRight) {
        this.mSuspensionPositionNormalizedRearRight = mSuspensionPositionNormalizedRearRight;
        return this;
    }

    public DataStore mTC(byte mTC) {
        this.mTC = mTC;
        return this;
    }

    public DataStore mTC2(byte mTC2) {
        this.mTC2 = mTC2;
        return this;
    }
}
