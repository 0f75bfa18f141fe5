package de.brilevel.simdashboard.data;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler builds the Parcel form of this class from its fields. The fields are package-private,
 * so generated code in this package can reach them directly. A field added here travels through
 * the Parcel, but it takes part in equals only if a comparison for it is added too.
 */
@Parcel
public class DataStore {
    double cFbed;
    int counterSinceGameStartOnThisScreen;
    double ePower;
    double eTorque;
    byte mAbs;
    byte mAeroDamage;
    float mAmbientTemp;
    byte mAntiRollbarFront;
    byte mAntiRollbarRear;
    float mBestLapTime;
    float mBestLapTimeExpiry;
    float mBestSector1Time;
    float mBestSector1TimeExpiry;
    float mBestSector2Time;
    float mBestSector2TimeExpiry;
    float mBestSector3Time;
    float mBestSector3TimeExpiry;
    float mBestSector4Time;
    float mBestSector4TimeExpiry;
    float mBestSector5Time;
    float mBestSector5TimeExpiry;
    float mBestTimeDelta;
    float mBrake01;
    byte mBrakeBias;
    /**
     * The NamedField string repeats the name of the field it marks. Renaming the field does not
     * change the string, so both have to be edited together.
     */
    @DataFieldAnnotations.NamedField(field = "mBrakeTempFrontLeft")
    float mBrakeTempFrontLeft;
    @DataFieldAnnotations.NamedField(field = "mBrakeTempFrontRight")
    float mBrakeTempFrontRight;
    @DataFieldAnnotations.NamedField(field = "mBrakeTempRearLeft")
    float mBrakeTempRearLeft;
    @DataFieldAnnotations.NamedField(field = "mBrakeTempRearRight")
    float mBrakeTempRearRight;
    String mCarClass;
    byte mCarData;
    byte mCarData2;
    byte mCarDataDataStore3;
    byte mCarDataDataStore4;
    String mCarName;
    int mCarPerformanceIndex;
    float mClutch01;
    byte mConfigured;
    float mCurrentDeltaSpeed;
    int mCurrentFlag;
    @DataFieldAnnotations.NamedField(field = "mCurrentLap")
    int mCurrentLap;
    @DataFieldAnnotations.NamedField(field = "mCurrentLapTime")
    float mCurrentLapTime;
    @DataFieldAnnotations.NamedField(field = "mCurrentPos")
    int mCurrentPos;
    byte mCurrentSector;
    float mCurrentTime;
    float mDeltaAhead;
    float mDeltaBehind;
    float mDifferential;
    byte mDiffusorDamage;
    float mDistanceToDrsZone;
    int mDriveTrainType;
    int mDriverId;
    int mDriverIndex;
    /**
     * Compared with Arrays.deepEquals in equals, so the order of entries and each entry's own
     * equals both matter.
     */
    DriverInfo[] mDriverInfo;
    String mDriverNameAhead;
    String mDriverNameBehind;
    byte mEngineCeDmg;
    byte mEngineDamage;
    byte mEngineEsDmg;
    byte mEngineIceDmg;
    byte mEngineMguHDmg;
    byte mEngineMguKDmg;
    byte mEngineMode;
    byte mEngineTcDmg;
    int mErsDeployMode;
    float mErsDeployedThisLap;
    float mErsDeployedThisLapMax;
    float mErsHarvestedThisLap;
    float mErsHarvestedThisLapMGUH;
    float mErsHarvestedThisLapMGUHMax;
    float mErsHarvestedThisLapMGUK;
    float mErsHarvestedThisLapMGUKMax;
    float mErsHarvestedThisLapMax;
    float mErsStoreEnergy;
    float mErsStoreEnergyMax;
    /**
     * Compared with List.equals, which is order sensitive. A null list and an empty list are not
     * equal.
     */
    List<EventInfo> mEventInfos;
    /**
     * Compared as a plain long in equals, so changing only this stamp already changes equality.
     */
    long mEventInfosLastUpdate;
    float mEventTime;
    byte mExhaustDamage;
    /**
     * Order-sensitive list equality applies here as well, and null is distinct from empty.
     */
    List<ExtendedDriverInfo> mExtendedDriverInfo;
    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    float mFastestSessionTimeSector4;
    float mFastestSessionTimeSector5;
    boolean mFlagTurnOn;
    byte mFloorDamage;
    int mFormula;
    byte mFrontLeftWingDamage;
    byte mFrontRightWingDamage;
    float mFuelAvgPerMin;
    float mFuelCapacity;
    float mFuelConsumptionLastLap;
    float mFuelConsumptionThisLap;
    /**
     * Compared element-wise with Arrays.equals. Null equals only null, and lengths must match.
     */
    float[] mFuelConsumptions;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelLapsLeft;
    float mFuelLevel;
    byte mFuelMix;
    float mFuelPerHour;
    float mFuelPerLap;
    float mFuelPressureKpa;
    @DataFieldAnnotations.NamedField(field = "mGForceX")
    float mGForceX;
    @DataFieldAnnotations.NamedField(field = "mGForceZ")
    float mGForceZ;
    boolean mGameProvidesBestTimeDelta;
    byte mGearBoxDamage;
    int mGridPositionByGame;
    boolean mHasSpeedoSpeed;
    float mHeading;
    float mKers;
    float mKersInput;
    @DataFieldAnnotations.NamedField(field = "mLapDistance")
    float mLapDistance;
    /**
     * Compared with Arrays.deepEquals, so LapInfo's equals and the slot order both decide.
     */
    LapInfo[] mLapInfoFromGame;
    int mLapStatisticBestLapNumber;
    float mLapStatisticBestLapTime;
    /**
     * Compared element-wise. A null array and an empty array are not equal.
     */
    int[] mLapStatisticBestSectorLapNumbers;
    float[] mLapStatisticBestSectorLapTimes;
    long mLapStatisticLastUpdate;
    boolean mLapStatisticPreviousLapInvalidated;
    /**
     * List equality is order sensitive and relies on LapInfo's equals for each entry.
     */
    List<LapInfo> mLapStatisticTimes;
    boolean mLapStatisticUpdatedThisTime;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mLapStatisticsBestLapTimeWithoutGame;

    // region Equals
    @Override
    public boolean equals(final Object o) {
        // Field-by-field equality. The comparisons read through the accessor methods rather than
        // the fields, so a subclass that overrides an accessor also changes what counts as equal.
        // Same-reference pairs return at once, without walking the long list below.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof DataStore)) return false;
        final DataStore other = (DataStore) o;
        // canEqual is asked of the other object, not of this one. A subclass that narrows canEqual
        // then refuses a plain DataStore from both sides. Without this check, a.equals(b) and
        // b.equals(a) can disagree when only one of them is a subclass instance.
        if (!other.canEqual(this)) return false;
        // Timestamps and counters take part in equality like measured values. Two stores with
        // identical telemetry but captured at different moments are therefore unequal, for example
        // one with startOfProcessingUnixTime 1000 and one with 1001.
        if (startOfProcessingUnixTime() != other.startOfProcessingUnixTime()) return false;
        if (mIsUdpGame() != other.mIsUdpGame()) return false;
        if (mProtocolVersion() != other.mProtocolVersion()) return false;
        if (mMsgId() != other.mMsgId()) return false;
        if (mGameId() != other.mGameId()) return false;
        if (mOriginalGameId() != other.mOriginalGameId()) return false;
        if (mPacketType() != other.mPacketType()) return false;
        // Float.compare is used instead of == so that two NaN readings count as equal and 0.0f and
        // -0.0f count as different. With == a store holding any NaN would not even equal itself,
        // which breaks change detection and lookups in collections. The same rule holds for every
        // float comparison in this method.
        if (Float.compare(mRpm(), other.mRpm()) != 0) return false;
        if (Float.compare(mMaxRpm(), other.mMaxRpm()) != 0) return false;
        if (Float.compare(mSpeed(), other.mSpeed()) != 0) return false;
        if (Float.compare(mSpeedoSpeed(), other.mSpeedoSpeed()) != 0) return false;
        // The flag is compared separately from the speedo speed above. Two stores that both have
        // the flag false still differ if their speedo speed values differ.
        if (mHasSpeedoSpeed() != other.mHasSpeedoSpeed()) return false;
        if (mTimestamp() != other.mTimestamp()) return false;
        if (Float.compare(mSessionRunningTime(), other.mSessionRunningTime()) != 0) return false;
        if (Float.compare(mSessionTimeRemaining(), other.mSessionTimeRemaining()) != 0) return false;
        if (mRevLightsPercent() != other.mRevLightsPercent()) return false;
        if (mRevLightsBitValue() != other.mRevLightsBitValue()) return false;
        if (mGear() != other.mGear()) return false;
        if (mSuggestedGear() != other.mSuggestedGear()) return false;
        if (mCarData() != other.mCarData()) return false;
        if (mCarData2() != other.mCarData2()) return false;
        if (mCarDataDataStore3() != other.mCarDataDataStore3()) return false;
        if (mCarDataDataStore4() != other.mCarDataDataStore4()) return false;
        if (mNumberOfSessionResets() != other.mNumberOfSessionResets()) return false;
        if (mConfigured() != other.mConfigured()) return false;
        if (Float.compare(mTurboPressure(), other.mTurboPressure()) != 0) return false;
        if (Float.compare(mMaxTurboPressure(), other.mMaxTurboPressure()) != 0) return false;
        if (Float.compare(mThrottle01(), other.mThrottle01()) != 0) return false;
        if (Float.compare(mBrake01(), other.mBrake01()) != 0) return false;
        if (Float.compare(mClutch01(), other.mClutch01()) != 0) return false;
        if (Float.compare(mSteering(), other.mSteering()) != 0) return false;
        if (Float.compare(mGForceX(), other.mGForceX()) != 0) return false;
        if (Float.compare(mGForceZ(), other.mGForceZ()) != 0) return false;
        if (Float.compare(mBrakeTempFrontLeft(), other.mBrakeTempFrontLeft()) != 0) return false;
        if (Float.compare(mBrakeTempFrontRight(), other.mBrakeTempFrontRight()) != 0) return false;
        if (Float.compare(mBrakeTempRearLeft(), other.mBrakeTempRearLeft()) != 0) return false;
        if (Float.compare(mBrakeTempRearRight(), other.mBrakeTempRearRight()) != 0) return false;
        if (Float.compare(mTyreTempFrontLeft(), other.mTyreTempFrontLeft()) != 0) return false;
        if (Float.compare(mTyreTempFrontRight(), other.mTyreTempFrontRight()) != 0) return false;
        if (Float.compare(mTyreTempRearLeft(), other.mTyreTempRearLeft()) != 0) return false;
        if (Float.compare(mTyreTempRearRight(), other.mTyreTempRearRight()) != 0) return false;
        if (Float.compare(mTyreTempFrontLeftOutside(), other.mTyreTempFrontLeftOutside()) != 0) return false;
        if (Float.compare(mTyreTempFrontLeftInside(), other.mTyreTempFrontLeftInside()) != 0) return false;
        if (Float.compare(mTyreTempFrontRightOutside(), other.mTyreTempFrontRightOutside()) != 0) return false;
        if (Float.compare(mTyreTempFrontRightInside(), other.mTyreTempFrontRightInside()) != 0) return false;
        if (Float.compare(mTyreTempRearLeftOutside(), other.mTyreTempRearLeftOutside()) != 0) return false;
        if (Float.compare(mTyreTempRearLeftInside(), other.mTyreTempRearLeftInside()) != 0) return false;
        if (Float.compare(mTyreTempRearRightOutside(), other.mTyreTempRearRightOutside()) != 0) return false;
        if (Float.compare(mTyreTempRearRightInside(), other.mTyreTempRearRightInside()) != 0) return false;
        if (Float.compare(mTyreTempSurfaceFrontLeft(), other.mTyreTempSurfaceFrontLeft()) != 0) return false;
        if (Float.compare(mTyreTempSurfaceFrontRight(), other.mTyreTempSurfaceFrontRight()) != 0) return false;
        if (Float.compare(mTyreTempSurfaceRearLeft(), other.mTyreTempSurfaceRearLeft()) != 0) return false;
        if (Float.compare(mTyreTempSurfaceRearRight(), other.mTyreTempSurfaceRearRight()) != 0) return false;
        if (Float.compare(mTyreDirtLevelFrontLeft(), other.mTyreDirtLevelFrontLeft()) != 0) return false;
        if (Float.compare(mTyreDirtLevelFrontRight(), other.mTyreDirtLevelFrontRight()) != 0) return false;
        if (Float.compare(mTyreDirtLevelRearLeft(), other.mTyreDirtLevelRearLeft()) != 0) return false;
        if (Float.compare(mTyreDirtLevelRearRight(), other.mTyreDirtLevelRearRight()) != 0) return false;
        if (mCurrentPos() != other.mCurrentPos()) return false;
        if (mMaxPos() != other.mMaxPos()) return false;
        if (mGridPositionByGame() != other.mGridPositionByGame()) return false;
        if (Float.compare(mTrackTemp(), other.mTrackTemp()) != 0) return false;
        if (Float.compare(mAmbientTemp(), other.mAmbientTemp()) != 0) return false;
        if (mCurrentLap() != other.mCurrentLap()) return false;
        if (mMaxLaps() != other.mMaxLaps()) return false;
        if (Float.compare(mCurrentLapTime(), other.mCurrentLapTime()) != 0) return false;
        if (Float.compare(mLastLapTime(), other.mLastLapTime()) != 0) return false;
        if (Float.compare(mBestLapTime(), other.mBestLapTime()) != 0) return false;
        if (Float.compare(mBestLapTimeExpiry(), other.mBestLapTimeExpiry()) != 0) return false;
        if (Float.compare(mDeltaAhead(), other.mDeltaAhead()) != 0) return false;
        if (Float.compare(mDeltaBehind(), other.mDeltaBehind()) != 0) return false;
        if (Float.compare(mTyreWearFrontLeft(), other.mTyreWearFrontLeft()) != 0) return false;
        if (Float.compare(mTyreWearFrontRight(), other.mTyreWearFrontRight()) != 0) return false;
        if (Float.compare(mTyreWearRearLeft(), other.mTyreWearRearLeft()) != 0) return false;
        if (Float.compare(mTyreWearRearRight(), other.mTyreWearRearRight()) != 0) return false;
        if (Float.compare(mTyreDamageFrontLeft(), other.mTyreDamageFrontLeft()) != 0) return false;
        if (Float.compare(mTyreDamageFrontRight(), other.mTyreDamageFrontRight()) != 0) return false;
        if (Float.compare(mTyreDamageRearLeft(), other.mTyreDamageRearLeft()) != 0) return false;
        if (Float.compare(mTyreDamageRearRight(), other.mTyreDamageRearRight()) != 0) return false;
        // Each wrapped comparison still uses Float.compare, so NaN positions match each other and
        // a signed zero does not match an unsigned one.
        if (Float.compare(mSuspensionPositionNormalizedFrontLeft(), other.mSuspensionPositionNormalizedFrontLeft()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionNormalizedFrontRight(), other.mSuspensionPositionNormalizedFrontRight()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionNormalizedRearLeft(), other.mSuspensionPositionNormalizedRearLeft()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionNormalizedRearRight(), other.mSuspensionPositionNormalizedRearRight()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionMetersFrontLeft(), other.mSuspensionPositionMetersFrontLeft()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionMetersFrontRight(), other.mSuspensionPositionMetersFrontRight()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionMetersRearLeft(), other.mSuspensionPositionMetersRearLeft()) != 0)
            return false;
        if (Float.compare(mSuspensionPositionMetersRearRight(), other.mSuspensionPositionMetersRearRight()) != 0)
            return false;
        if (Float.compare(mOilTempCelsius(), other.mOilTempCelsius()) != 0) return false;
        if (Float.compare(mOilPressureKpa(), other.mOilPressureKpa()) != 0) return false;
        if (Float.compare(mWaterTempCelsius(), other.mWaterTempCelsius()) != 0) return false;
        if (Float.compare(mWaterPressureKpa(), other.mWaterPressureKpa()) != 0) return false;
        if (Float.compare(mFuelPressureKpa(), other.mFuelPressureKpa()) != 0) return false;
        if (Float.compare(mFuelLevel(), other.mFuelLevel()) != 0) return false;
        if (Float.compare(mFuelCapacity(), other.mFuelCapacity()) != 0) return false;
        if (Float.compare(mFuelConsumptionLastLap(), other.mFuelConsumptionLastLap()) != 0) return false;
        if (Float.compare(mFuelConsumptionThisLap(), other.mFuelConsumptionThisLap()) != 0) return false;
        if (Float.compare(mFuelEstimatedMinsUntilEmpty(), other.mFuelEstimatedMinsUntilEmpty()) != 0) return false;
        if (Float.compare(mFuelAvgPerMin(), other.mFuelAvgPerMin()) != 0) return false;
        if (Float.compare(mTrackLength(), other.mTrackLength()) != 0) return false;
        if (Float.compare(mLapDistance(), other.mLapDistance()) != 0) return false;
        if (Float.compare(mTimeSector1(), other.mTimeSector1()) != 0) return false;
        if (Float.compare(mTimeSector2(), other.mTimeSector2()) != 0) return false;
        if (Float.compare(mTimeSector3(), other.mTimeSector3()) != 0) return false;
        if (Float.compare(mTimeSector4(), other.mTimeSector4()) != 0) return false;
        if (Float.compare(mTimeSector5(), other.mTimeSector5()) != 0) return false;
        if (Float.compare(mFastestSessionTimeSector1(), other.mFastestSessionTimeSector1()) != 0)
            return false;
        if (Float.compare(mFastestSessionTimeSector2(), other.mFastestSessionTimeSector2()) != 0)
            return false;
        if (Float.compare(mFastestSessionTimeSector3(), other.mFastestSessionTimeSector3()) != 0)
            return false;
        if (Float.compare(mFastestSessionTimeSector4(), other.mFastestSessionTimeSector4()) != 0)
            return false;
        if (Float.compare(mFastestSessionTimeSector5(), other.mFastestSessionTimeSector5()) != 0)
            return false;
        if (mSector1TimeType() != other.mSector1TimeType()) return false;
        if (mSector2TimeType() != other.mSector2TimeType()) return false;
        if (mSector3TimeType() != other.mSector3TimeType()) return false;
        if (mSector4TimeType() != other.mSector4TimeType()) return false;
        if (mSector5TimeType() != other.mSector5TimeType()) return false;
        if (mCurrentSector() != other.mCurrentSector()) return false;
        if (mNumberOfSectors() != other.mNumberOfSectors()) return false;
        if (Float.compare(mEventTime(), other.mEventTime()) != 0) return false;
        if (mAbs() != other.mAbs()) return false;
        if (mTC() != other.mTC()) return false;
        if (mEngineMode() != other.mEngineMode()) return false;
        if (mEngineDamage() != other.mEngineDamage()) return false;
        if (mAeroDamage() != other.mAeroDamage()) return false;
        if (mEngineMguKDmg() != other.mEngineMguKDmg()) return false;
        if (mEngineMguHDmg() != other.mEngineMguHDmg()) return false;
        if (mEngineEsDmg() != other.mEngineEsDmg()) return false;
        if (mEngineCeDmg() != other.mEngineCeDmg()) return false;
        if (mEngineIceDmg() != other.mEngineIceDmg()) return false;
        if (mEngineTcDmg() != other.mEngineTcDmg()) return false;
        if (mTC2() != other.mTC2()) return false;
        if (mThrottleShape() != other.mThrottleShape()) return false;
        if (mAntiRollbarFront() != other.mAntiRollbarFront()) return false;
        if (mAntiRollbarRear() != other.mAntiRollbarRear()) return false;
        if (mWeightJackerLeft() != other.mWeightJackerLeft()) return false;
        if (mWeightJackerRight() != other.mWeightJackerRight()) return false;
        if (Float.compare(mTyrePressureFrontLeftBAR(), other.mTyrePressureFrontLeftBAR()) != 0)
            return false;
        if (Float.compare(mTyrePressureFrontRightBAR(), other.mTyrePressureFrontRightBAR()) != 0)
            return false;
        if (Float.compare(mTyrePressureRearLeftBAR(), other.mTyrePressureRearLeftBAR()) != 0)
            return false;
        if (Float.compare(mTyrePressureRearRightBAR(), other.mTyrePressureRearRightBAR()) != 0)
            return false;
        if (Float.compare(mKers(), other.mKers()) != 0) return false;
        if (Float.compare(mX(), other.mX()) != 0) return false;
        if (Float.compare(mY(), other.mY()) != 0) return false;
        if (Float.compare(mZ(), other.mZ()) != 0) return false;
        if (Float.compare(mTrack(), other.mTrack()) != 0) return false;
        if (Float.compare(mBestSector1Time(), other.mBestSector1Time()) != 0) return false;
        if (Float.compare(mBestSector2Time(), other.mBestSector2Time()) != 0) return false;
        if (Float.compare(mBestSector3Time(), other.mBestSector3Time()) != 0) return false;
        if (Float.compare(mBestSector4Time(), other.mBestSector4Time()) != 0) return false;
        if (Float.compare(mBestSector5Time(), other.mBestSector5Time()) != 0) return false;
        if (Float.compare(mBestSector1TimeExpiry(), other.mBestSector1TimeExpiry()) != 0) return false;
        if (Float.compare(mBestSector2TimeExpiry(), other.mBestSector2TimeExpiry()) != 0) return false;
        if (Float.compare(mBestSector3TimeExpiry(), other.mBestSector3TimeExpiry()) != 0) return false;
        if (Float.compare(mBestSector4TimeExpiry(), other.mBestSector4TimeExpiry()) != 0) return false;
        if (Float.compare(mBestSector5TimeExpiry(), other.mBestSector5TimeExpiry()) != 0) return false;
        if (Float.compare(mBestTimeDelta(), other.mBestTimeDelta()) != 0) return false;
        if (mGameProvidesBestTimeDelta() != other.mGameProvidesBestTimeDelta()) return false;
        if (Float.compare(mCurrentDeltaSpeed(), other.mCurrentDeltaSpeed()) != 0) return false;
        if (Float.compare(mOptimalTimeDelta(), other.mOptimalTimeDelta()) != 0) return false;
        if (Float.compare(mSessionBestTimeDelta(), other.mSessionBestTimeDelta()) != 0) return false;
        if (Float.compare(mSessionOptimalTimeDelta(), other.mSessionOptimalTimeDelta()) != 0)
            return false;
        if (Float.compare(mYawNorth(), other.mYawNorth()) != 0) return false;
        if (Float.compare(mNormalizedPos(), other.mNormalizedPos()) != 0) return false;
        if (mSessionType() != other.mSessionType()) return false;
        if (mSessionTypeRaw() != other.mSessionTypeRaw()) return false;
        if (mCurrentFlag() != other.mCurrentFlag()) return false;
        if (mFlagTurnOn() != other.mFlagTurnOn()) return false;
        if (mSectorYellowBits() != other.mSectorYellowBits()) return false;
        if (Float.compare(mRemainingErs(), other.mRemainingErs()) != 0) return false;
        if (Float.compare(mKersInput(), other.mKersInput()) != 0) return false;
        // isEmpty() is compared like any stored value, so an empty store never equals a filled
        // one, even if the remaining members match.
        if (isEmpty() != other.isEmpty()) return false;
        if (mFormula() != other.mFormula()) return false;
        if (Float.compare(mHeading(), other.mHeading()) != 0) return false;
        // These three members are doubles, so Double.compare applies, with the same NaN and
        // signed-zero rules as Float.compare.
        if (Double.compare(cFbed(), other.cFbed()) != 0) return false;
        if (Double.compare(eTorque(), other.eTorque()) != 0) return false;
        if (Double.compare(ePower(), other.ePower()) != 0) return false;
        if (Float.compare(mWheelRotFrontLeft(), other.mWheelRotFrontLeft()) != 0) return false;
        if (Float.compare(mWheelRotFrontRight(), other.mWheelRotFrontRight()) != 0) return false;
        if (Float.compare(mWheelRotRearLeft(), other.mWheelRotRearLeft()) != 0) return false;
        if (Float.compare(mWheelRotRearRight(), other.mWheelRotRearRight()) != 0) return false;
        if (mTyreRadius() != other.mTyreRadius()) return false;
        if (mTyreCompound() != other.mTyreCompound()) return false;
        if (mTyreCompoundInternal() != other.mTyreCompoundInternal()) return false;
        if (mBrakeBias() != other.mBrakeBias()) return false;
        if (mFuelMix() != other.mFuelMix()) return false;
        if (mFrontLeftWingDamage() != other.mFrontLeftWingDamage()) return false;
        if (mFrontRightWingDamage() != other.mFrontRightWingDamage()) return false;
        if (mRearWingDamage() != other.mRearWingDamage()) return false;
        if (mGearBoxDamage() != other.mGearBoxDamage()) return false;
        if (mExhaustDamage() != other.mExhaustDamage()) return false;
        if (mDiffusorDamage() != other.mDiffusorDamage()) return false;
        if (mSidePodDamage() != other.mSidePodDamage()) return false;
        if (mFloorDamage() != other.mFloorDamage()) return false;
        if (Float.compare(mSessionBestTime(), other.mSessionBestTime()) != 0) return false;
        if (Float.compare(mCurrentTime(), other.mCurrentTime()) != 0) return false;
        if (Float.compare(mPenaltyAhead(), other.mPenaltyAhead()) != 0) return false;
        if (Float.compare(mPenaltyBehind(), other.mPenaltyBehind()) != 0) return false;
        if (Float.compare(mPenaltySelf(), other.mPenaltySelf()) != 0) return false;
        if (mDriverIdAhead() != other.mDriverIdAhead()) return false;
        if (mDriverIdBehind() != other.mDriverIdBehind()) return false;
        if (mSectorChangeTimestamp() != other.mSectorChangeTimestamp()) return false;
        if (mLastSectorTimeChangeTimestamp() != other.mLastSectorTimeChangeTimestamp()) return false;
        if (Float.compare(mLastSectorTime(), other.mLastSectorTime()) != 0) return false;
        if (mCarPerformanceIndex() != other.mCarPerformanceIndex()) return false;
        if (mDriveTrainType() != other.mDriveTrainType()) return false;
        if (mNumCyclinders() != other.mNumCyclinders()) return false;
        if (Float.compare(mErsStoreEnergy(), other.mErsStoreEnergy()) != 0) return false;
        if (Float.compare(mErsStoreEnergyMax(), other.mErsStoreEnergyMax()) != 0) return false;
        if (Float.compare(mErsDeployedThisLap(), other.mErsDeployedThisLap()) != 0) return false;
        if (Float.compare(mErsDeployedThisLapMax(), other.mErsDeployedThisLapMax()) != 0)
            return false;
        if (Float.compare(mErsHarvestedThisLap(), other.mErsHarvestedThisLap()) != 0) return false;
        if (Float.compare(mErsHarvestedThisLapMax(), other.mErsHarvestedThisLapMax()) != 0)
            return false;
        if (Float.compare(mErsHarvestedThisLapMGUK(), other.mErsHarvestedThisLapMGUK()) != 0)
            return false;
        if (Float.compare(mErsHarvestedThisLapMGUKMax(), other.mErsHarvestedThisLapMGUKMax()) != 0)
            return false;
        if (Float.compare(mErsHarvestedThisLapMGUH(), other.mErsHarvestedThisLapMGUH()) != 0)
            return false;
        if (Float.compare(mErsHarvestedThisLapMGUHMax(), other.mErsHarvestedThisLapMGUHMax()) != 0)
            return false;
        if (mErsDeployMode() != other.mErsDeployMode()) return false;
        if (Float.compare(mDifferential(), other.mDifferential()) != 0) return false;
        if (Float.compare(mSafetyCarDelta(), other.mSafetyCarDelta()) != 0) return false;
        if (mSafetyCarStatus() != other.mSafetyCarStatus()) return false;
        if (mDriverId() != other.mDriverId()) return false;
        if (mPowerByGame() != other.mPowerByGame()) return false;
        if (Float.compare(mFuelLapsLeft(), other.mFuelLapsLeft()) != 0) return false;
        if (Float.compare(mLightsDashboard(), other.mLightsDashboard()) != 0) return false;
        if (mWeatherConditions() != other.mWeatherConditions()) return false;
        if (Float.compare(mWindDirectionX(), other.mWindDirectionX()) != 0) return false;
        if (Float.compare(mWindDirectionY(), other.mWindDirectionY()) != 0) return false;
        if (Float.compare(mWindSpeed(), other.mWindSpeed()) != 0) return false;
        if (Float.compare(mFuelPerLap(), other.mFuelPerLap()) != 0) return false;
        if (Float.compare(mFuelPerHour(), other.mFuelPerHour()) != 0) return false;
        if (Float.compare(mDistanceToDrsZone(), other.mDistanceToDrsZone()) != 0) return false;
        if (millisGameRunning() != other.millisGameRunning()) return false;
        // The per-screen counter is compared exactly. Two snapshots one tick apart, such as
        // counter 41 and 42, are unequal even with all other values the same.
        if (counterSinceGameStartOnThisScreen() != other.counterSinceGameStartOnThisScreen())
            return false;
        if (mDriverIndex() != other.mDriverIndex()) return false;
        if (mSplitScreenAvailable() != other.mSplitScreenAvailable()) return false;
        if (mSupportsIgnitionOn() != other.mSupportsIgnitionOn()) return false;
        if (mSupportsEngineRunning() != other.mSupportsEngineRunning()) return false;
        if (mLastTimingCompResetTimestamp() != other.mLastTimingCompResetTimestamp()) return false;
        // Update stamps are part of equality. Refreshing the statistics with identical content but
        // a new stamp makes the store unequal to its earlier copy.
        if (mLapStatisticLastUpdate() != other.mLapStatisticLastUpdate()) return false;
        if (Float.compare(mLapStatisticBestLapTime(), other.mLapStatisticBestLapTime()) != 0)
            return false;
        if (mLapStatisticBestLapNumber() != other.mLapStatisticBestLapNumber()) return false;
        if (mLapStatisticPreviousLapInvalidated() != other.mLapStatisticPreviousLapInvalidated())
            return false;
        if (mLapStatisticUpdatedThisTime() != other.mLapStatisticUpdatedThisTime()) return false;
        if (Float.compare(mLapStatisticsBestLapTimeWithoutGame(), other.mLapStatisticsBestLapTimeWithoutGame()) != 0)
            return false;
        if (mLapStatisticsBestLapNumberWithoutGame() != other.mLapStatisticsBestLapNumberWithoutGame())
            return false;
        // Same rule for the event list: a new update stamp alone is enough to make two stores
        // differ.
        if (mEventInfosLastUpdate() != other.mEventInfosLastUpdate()) return false;
        if (mRejoinPosition() != other.mRejoinPosition()) return false;
        if (mPitStopWindowIdealLap() != other.mPitStopWindowIdealLap()) return false;
        if (mPitStopWindowLatestLap() != other.mPitStopWindowLatestLap()) return false;
        if (mNumberOfStartLightsOn() != other.mNumberOfStartLightsOn()) return false;
        if (mLastStartLightsEventTime() != other.mLastStartLightsEventTime()) return false;
        if (mLightsOutEventTime() != other.mLightsOutEventTime()) return false;
        if (mTechLevel() != other.mTechLevel()) return false;
        // Object-valued members come after every primitive check, so most unequal pairs return
        // before any string, list or array is walked. New primitive comparisons belong above this
        // point to keep that order.
        final Object this$mServerIp = mServerIp();
        final Object other$mServerIp = other.mServerIp();
        // Null-safe comparison: null matches only null, and otherwise the value's own equals
        // decides.
        if (this$mServerIp == null ?
                other$mServerIp != null : !this$mServerIp.equals(other$mServerIp)) return false;
        final Object this$mSenderIp = mSenderIp();
        final Object other$mSenderIp = other.mSenderIp();
        if (this$mSenderIp == null ?
                other$mSenderIp != null : !this$mSenderIp.equals(other$mSenderIp)) return false;
        // Arrays.equals on a float array compares element by element, using the same bit rule as
        // Float.compare: NaN matches NaN, and 0.0f does not match -0.0f. Two null arrays are
        // equal, but a null array never equals an empty one, and arrays of different length never
        // match.
        if (!java.util.Arrays.equals(mFuelConsumptions(), other.mFuelConsumptions())) return false;
        final Object this$mTrackLocation = mTrackLocation();
        final Object other$mTrackLocation = other.mTrackLocation();
        if (this$mTrackLocation == null ?
                other$mTrackLocation != null :
                !this$mTrackLocation.equals(other$mTrackLocation)) return false;
        // Compared null-safely; a null variant equals only another null variant.
        final Object this$mVariant = mTrackVariant();
        final Object other$mVariant = other.mTrackVariant();
        if (this$mVariant == null ?
                other$mVariant != null :
                !this$mVariant.equals(other$mVariant)) return false;
        final Object this$mTyreCompoundStr = mTyreCompoundStr();
        final Object other$mTyreCompoundStr = other.mTyreCompoundStr();
        if (this$mTyreCompoundStr == null ?
                other$mTyreCompoundStr != null :
                !this$mTyreCompoundStr.equals(other$mTyreCompoundStr)) return false;
        // Strings are compared by content with String.equals; case and whitespace differences
        // count.
        final Object this$mCarName = mCarName();
        final Object other$mCarName = other.mCarName();
        if (this$mCarName == null ?
                other$mCarName != null : !this$mCarName.equals(other$mCarName)) return false;
        // deepEquals calls equals on each DriverInfo element at the same index, so this result
        // depends on DriverInfo's own equals. If that class keeps identity equality, two stores
        // holding separate but identical driver entries compare unequal. Null elements match only
        // null elements, and order matters.
        if (!java.util.Arrays.deepEquals(mDriverInfo(), other.mDriverInfo())) return false;
        // List.equals is order sensitive, so the same entries in a different order make the stores
        // unequal. A null list equals only another null list, never an empty one.
        final Object this$mExtendedDriverInfo = mExtendedDriverInfo();
        final Object other$mExtendedDriverInfo = other.mExtendedDriverInfo();
        if (this$mExtendedDriverInfo == null ?
                other$mExtendedDriverInfo != null :
                !this$mExtendedDriverInfo.equals(other$mExtendedDriverInfo)) return false;
        final Object this$mDriverNameAhead = mDriverNameAhead();
        final Object other$mDriverNameAhead = other.mDriverNameAhead();
        if (this$mDriverNameAhead == null ?
                other$mDriverNameAhead != null :
                !this$mDriverNameAhead.equals(other$mDriverNameAhead)) return false;
        final Object this$mDriverNameBehind = mDriverNameBehind();
        final Object other$mDriverNameBehind = other.mDriverNameBehind();
        if (this$mDriverNameBehind == null ?
                other$mDriverNameBehind != null :
                !this$mDriverNameBehind.equals(other$mDriverNameBehind)) return false;
        final Object this$carClass = mCarClass();
        final Object other$carClass = other.mCarClass();
        if (this$carClass == null ?
                other$carClass != null :
                !this$carClass.equals(other$carClass)) return false;
        // Element-wise deep comparison. Each zone's own equals decides, the same length and order
        // are required, and a null array equals only a null array.
        if (!java.util.Arrays.deepEquals(mTrackZones(), other.mTrackZones())) return false;
        // Lap times are compared in list order through LapInfo's equals. A null list and an empty
        // list differ.
        final Object this$mLapStatisticTimes = mLapStatisticTimes();
        final Object other$mLapStatisticTimes = other.mLapStatisticTimes();
        if (this$mLapStatisticTimes == null ?
                other$mLapStatisticTimes != null :
                !this$mLapStatisticTimes.equals(other$mLapStatisticTimes))
            return false;
        // Int array compared element by element. A null array equals only null, and length must
        // match.
        if (!java.util.Arrays.equals(mLapStatisticBestSectorLapNumbers(), other.mLapStatisticBestSectorLapNumbers()))
            return false;
        // Float array compared with the same NaN and signed-zero rules as the float fields above.
        if (!java.util.Arrays.equals(mLapStatisticBestSectorLapTimes(), other.mLapStatisticBestSectorLapTimes()))
            return false;
        // Same deep rule as for the driver entries: LapInfo's own equals decides each slot, and
        // lap order must match.
        if (!java.util.Arrays.deepEquals(mLapInfoFromGame(), other.mLapInfoFromGame())) return false;
        final Object this$mWeatherForecast = mWeatherForecastInfos();
        final Object other$mWeatherForecast = other.mWeatherForecastInfos();
        if (this$mWeatherForecast == null ?
                other$mWeatherForecast != null :
                !this$mWeatherForecast.equals(other$mWeatherForecast)) return false;
        // Event entries must match in count, order and per-element equals. A null list differs
        // from an empty list.
        final Object this$mEventInfos = mEventInfos();
        final Object other$mEventInfos = other.mEventInfos();
        if (this$mEventInfos == null ?
                other$mEventInfos != null :
                !this$mEventInfos.equals(other$mEventInfos)) return false;
        return true;
    }
    // endregion Equals
}
