package de.brilevel.simdashboard.data;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler generates the Parcelable code for this class from its fields. The fields stay
 * package-private so that generated code in the same package can read and write them without
 * reflection. Every field type, including the element types of the arrays and lists, has to be one
 * Parceler can write, or the generated code will not build.
 */
@Parcel
public class DataStore {
    double cFbed;
    int counterSinceGameStartOnThisScreen;
    double ePower;
    double eTorque;
    /**
     * Java bytes are signed, so every byte field here holds -128 to 127. A raw value of 200 stored
     * into one reads back as -56 and prints that way in toString; use (value & 0xFF) to get 200
     * back.
     */
    byte mAbs;
    byte mAeroDamage;
    float mAmbientTemp;
    byte mAntiRollbarFront;
    byte mAntiRollbarRear;
    /**
     * Each sector has a fixed slot, up to five, and each best time is paired with the Expiry field
     * of the same number. Add or remove a sector as a whole set, and mirror the change in the
     * matching toString entries.
     */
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
     * The alias is a plain string that repeats the field's own name. Renaming the field does not
     * update the string, so rename both together if they are to stay equal.
     */
    @Annotations.FieldAlias(field = "mBrakeTempFrontLeft")
    float mBrakeTempFrontLeft;
    @Annotations.FieldAlias(field = "mBrakeTempFrontRight")
    float mBrakeTempFrontRight;
    @Annotations.FieldAlias(field = "mBrakeTempRearLeft")
    float mBrakeTempRearLeft;
    @Annotations.FieldAlias(field = "mBrakeTempRearRight")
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
    @Annotations.FieldAlias(field = "mCurrentLap")
    int mCurrentLap;
    @Annotations.FieldAlias(field = "mCurrentLapTime")
    float mCurrentLapTime;
    @Annotations.FieldAlias(field = "mCurrentPos")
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
     * Object arrays such as this one are printed with Arrays.deepToString, which calls each
     * element's toString. A null array prints as "null" rather than throwing.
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
     * List fields are declared by the List interface. Parceler writes them element by element, so
     * EventInfo, ExtendedDriverInfo and LapInfo must each be types it can write. A null list
     * prints as "null" in toString.
     */
    List<EventInfo> mEventInfos;
    long mEventInfosLastUpdate;
    float mEventTime;
    byte mExhaustDamage;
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
     * This is a primitive array, so toString has to format it with Arrays.toString;
     * Arrays.deepToString accepts only Object arrays. Arrays.toString also prints "null" for a
     * null array.
     */
    float[] mFuelConsumptions;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelLapsLeft;
    float mFuelLevel;
    byte mFuelMix;
    float mFuelPerHour;
    float mFuelPerLap;
    float mFuelPressureKpa;
    @Annotations.FieldAlias(field = "mGForceX")
    float mGForceX;
    @Annotations.FieldAlias(field = "mGForceZ")
    float mGForceZ;
    boolean mGameProvidesBestTimeDelta;
    byte mGearBoxDamage;
    int mGridPositionByGame;
    boolean mHasSpeedoSpeed;
    float mHeading;
    float mKers;
    float mKersInput;
    @Annotations.FieldAlias(field = "mLapDistance")
    float mLapDistance;
    /**
     * LapInfo appears twice, as an array here and as a list in mLapStatisticTimes. Both forms
     * depend on LapInfo being a type Parceler can write.
     */
    LapInfo[] mLapInfoFromGame;
    int mLapStatisticBestLapNumber;
    float mLapStatisticBestLapTime;
    /**
     * These two are primitive arrays, so toString formats them with Arrays.toString, not
     * deepToString. Changing either to an object array means switching its toString entry as well.
     */
    int[] mLapStatisticBestSectorLapNumbers;
    float[] mLapStatisticBestSectorLapTimes;
    long mLapStatisticLastUpdate;
    boolean mLapStatisticPreviousLapInvalidated;
    List<LapInfo> mLapStatisticTimes;
    boolean mLapStatisticUpdatedThisTime;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mLapStatisticsBestLapTimeWithoutGame;

    /**
     * Every value is read through its same-named accessor, not through the field. The list of
     * entries is kept by hand and does not follow the field order. A new field appears here only
     * if an entry for it is added.
     */
    @Override
    public String toString() {
        // All entries are joined with + into one String. The closing ')' is a char and is appended
        // as text only because the left operand is already a String. Any null reference in the
        // chain prints as "null".
        return "DataStore(" +
                "startOfProcessingUnixTime=" + startOfProcessingUnixTime() +
                ", mServerIp=" + mServerIp() +
                ", mIsUdpGame=" + mIsUdpGame() +
                ", mSenderIp=" + mSenderIp() +
                ", mProtocolVersion=" + mProtocolVersion() +
                ", mMsgId=" + mMsgId() +
                ", mGameId=" + mGameId() +
                ", mOriginalGameId=" + mOriginalGameId() +
                ", mPacketType=" + mPacketType() +
                ", mRpm=" + mRpm() +
                ", mMaxRpm=" + mMaxRpm() +
                ", mSpeed=" + mSpeed() +
                ", mSpeedoSpeed=" + mSpeedoSpeed() +
                ", mHasSpeedoSpeed=" + mHasSpeedoSpeed() +
                ", mTimestamp=" + mTimestamp() +
                ", mSessionRunningTime=" + mSessionRunningTime() +
                ", mSessionTimeRemaining=" + mSessionTimeRemaining() +
                ", mRevLightsPercent=" + mRevLightsPercent() +
                ", mRevLightsBitValue=" + mRevLightsBitValue() +
                ", mGear=" + mGear() +
                ", mSuggestedGear=" + mSuggestedGear() +
                ", mCarData=" + mCarData() +
                ", mCarData2=" + mCarData2() +
                ", mCarDataDataStore3=" + mCarDataDataStore3() +
                ", mCarDataDataStore4=" + mCarDataDataStore4() +
                ", mNumberOfSessionResets=" + mNumberOfSessionResets() +
                ", mConfigured=" + mConfigured() +
                ", mTurboPressure=" + mTurboPressure() +
                ", mMaxTurboPressure=" + mMaxTurboPressure() +
                ", mThrottle01=" + mThrottle01() +
                ", mBrake01=" + mBrake01() +
                ", mClutch01=" + mClutch01() +
                ", mSteering=" + mSteering() +
                ", mGForceX=" + mGForceX() +
                ", mGForceZ=" + mGForceZ() +
                ", mBrakeTempFrontLeft=" + mBrakeTempFrontLeft() +
                ", mBrakeTempFrontRight=" + mBrakeTempFrontRight() +
                ", mBrakeTempRearLeft=" + mBrakeTempRearLeft() +
                ", mBrakeTempRearRight=" + mBrakeTempRearRight() +
                ", mTyreTempFrontLeft=" + mTyreTempFrontLeft() +
                ", mTyreTempFrontRight=" + mTyreTempFrontRight() +
                ", mTyreTempRearLeft=" + mTyreTempRearLeft() +
                ", mTyreTempRearRight=" + mTyreTempRearRight() +
                ", mTyreTempFrontLeftOutside=" + mTyreTempFrontLeftOutside() +
                ", mTyreTempFrontLeftInside=" + mTyreTempFrontLeftInside() +
                ", mTyreTempFrontRightOutside=" + mTyreTempFrontRightOutside() +
                ", mTyreTempFrontRightInside=" + mTyreTempFrontRightInside() +
                ", mTyreTempRearLeftOutside=" + mTyreTempRearLeftOutside() +
                ", mTyreTempRearLeftInside=" + mTyreTempRearLeftInside() +
                ", mTyreTempRearRightOutside=" + mTyreTempRearRightOutside() +
                ", mTyreTempRearRightInside=" + mTyreTempRearRightInside() +
                ", mTyreTempSurfaceFrontLeft=" + mTyreTempSurfaceFrontLeft() +
                ", mTyreTempSurfaceFrontRight=" + mTyreTempSurfaceFrontRight() +
                ", mTyreTempSurfaceRearLeft=" + mTyreTempSurfaceRearLeft() +
                ", mTyreTempSurfaceRearRight=" + mTyreTempSurfaceRearRight() +
                ", mTyreDirtLevelFrontLeft=" + mTyreDirtLevelFrontLeft() +
                ", mTyreDirtLevelFrontRight=" + mTyreDirtLevelFrontRight() +
                ", mTyreDirtLevelRearLeft=" + mTyreDirtLevelRearLeft() +
                ", mTyreDirtLevelRearRight=" + mTyreDirtLevelRearRight() +
                ", mCurrentPos=" + mCurrentPos() +
                ", mMaxPos=" + mMaxPos() +
                ", mGridPositionByGame=" + mGridPositionByGame() +
                ", mTrackTemp=" + mTrackTemp() +
                ", mAmbientTemp=" + mAmbientTemp() +
                ", mCurrentLap=" + mCurrentLap() +
                ", mMaxLaps=" + mMaxLaps() +
                ", mCurrentLapTime=" + mCurrentLapTime() +
                ", mLastLapTime=" + mLastLapTime() +
                ", mBestLapTime=" + mBestLapTime() +
                ", mBestLapTimeExpiry=" + mBestLapTimeExpiry() +
                ", mDeltaAhead=" + mDeltaAhead() +
                ", mDeltaBehind=" + mDeltaBehind() +
                ", mTyreWearFrontLeft=" + mTyreWearFrontLeft() +
                ", mTyreWearFrontRight=" + mTyreWearFrontRight() +
                ", mTyreWearRearLeft=" + mTyreWearRearLeft() +
                ", mTyreWearRearRight=" + mTyreWearRearRight() +
                ", mTyreDamageFrontLeft=" + mTyreDamageFrontLeft() +
                ", mTyreDamageFrontRight=" + mTyreDamageFrontRight() +
                ", mTyreDamageRearLeft=" + mTyreDamageRearLeft() +
                ", mTyreDamageRearRight=" + mTyreDamageRearRight() +
                ", mSuspensionPositionNormalizedFrontLeft=" + mSuspensionPositionNormalizedFrontLeft() +
                ", mSuspensionPositionNormalizedFrontRight=" + mSuspensionPositionNormalizedFrontRight() +
                ", mSuspensionPositionNormalizedRearLeft=" + mSuspensionPositionNormalizedRearLeft() +
                ", mSuspensionPositionNormalizedRearRight=" + mSuspensionPositionNormalizedRearRight() +
                ", mSuspensionPositionMetersFrontLeft=" + mSuspensionPositionMetersFrontLeft() +
                ", mSuspensionPositionMetersFrontRight=" + mSuspensionPositionMetersFrontRight() +
                ", mSuspensionPositionMetersRearLeft=" + mSuspensionPositionMetersRearLeft() +
                ", mSuspensionPositionMetersRearRight=" + mSuspensionPositionMetersRearRight() +
                ", mOilTempCelsius=" + mOilTempCelsius() +
                ", mOilPressureKpa=" + mOilPressureKpa() +
                ", mWaterTempCelsius=" + mWaterTempCelsius() +
                ", mWaterPressureKpa=" + mWaterPressureKpa() +
                ", mFuelPressureKpa=" + mFuelPressureKpa() +
                ", mFuelLevel=" + mFuelLevel() +
                ", mFuelCapacity=" + mFuelCapacity() +
                ", mFuelConsumptions=" + Arrays.toString(mFuelConsumptions()) +
                ", mFuelConsumptionLastLap=" + mFuelConsumptionLastLap() +
                ", mFuelConsumptionThisLap=" + mFuelConsumptionThisLap() +
                ", mFuelEstimatedMinsUntilEmpty=" + mFuelEstimatedMinsUntilEmpty() +
                ", mFuelAvgPerMin=" + mFuelAvgPerMin() +
                ", mTrackLength=" + mTrackLength() +
                ", mLapDistance=" + mLapDistance() +
                ", mTimeSector1=" + mTimeSector1() +
                ", mTimeSector2=" + mTimeSector2() +
                ", mTimeSector3=" + mTimeSector3() +
                ", mTimeSector4=" + mTimeSector4() +
                ", mTimeSector5=" + mTimeSector5() +
                ", mFastestSessionTimeSector1=" + mFastestSessionTimeSector1() +
                ", mFastestSessionTimeSector2=" + mFastestSessionTimeSector2() +
                ", mFastestSessionTimeSector3=" + mFastestSessionTimeSector3() +
                ", mFastestSessionTimeSector4=" + mFastestSessionTimeSector4() +
                ", mFastestSessionTimeSector5=" + mFastestSessionTimeSector5() +
                ", mSector1TimeType=" + mSector1TimeType() +
                ", mSector2TimeType=" + mSector2TimeType() +
                ", mSector3TimeType=" + mSector3TimeType() +
                ", mSector4TimeType=" + mSector4TimeType() +
                ", mSector5TimeType=" + mSector5TimeType() +
                ", mCurrentSector=" + mCurrentSector() +
                ", mNumberOfSectors=" + mNumberOfSectors() +
                ", mEventTime=" + mEventTime() +
                ", mAbs=" + mAbs() +
                ", mTC=" + mTC() +
                ", mEngineMode=" + mEngineMode() +
                ", mEngineDamage=" + mEngineDamage() +
                ", mAeroDamage=" + mAeroDamage() +
                ", mEngineMguKDmg=" + mEngineMguKDmg() +
                ", mEngineMguHDmg=" + mEngineMguHDmg() +
                ", mEngineEsDmg=" + mEngineEsDmg() +
                ", mEngineCeDmg=" + mEngineCeDmg() +
                ", mEngineIceDmg=" + mEngineIceDmg() +
                ", mEngineTcDmg=" + mEngineTcDmg() +
                ", mTC2=" + mTC2() +
                ", mThrottleShape=" + mThrottleShape() +
                ", mAntiRollbarFront=" + mAntiRollbarFront() +
                ", mAntiRollbarRear=" + mAntiRollbarRear() +
                ", mWeightJackerLeft=" + mWeightJackerLeft() +
                ", mWeightJackerRight=" + mWeightJackerRight() +
                ", mTyrePressureFrontLeftBAR=" + mTyrePressureFrontLeftBAR() +
                ", mTyrePressureFrontRightBAR=" + mTyrePressureFrontRightBAR() +
                ", mTyrePressureRearLeftBAR=" + mTyrePressureRearLeftBAR() +
                ", mTyrePressureRearRightBAR=" + mTyrePressureRearRightBAR() +
                ", mKers=" + mKers() +
                ", mX=" + mX() +
                ", mY=" + mY() +
                ", mZ=" + mZ() +
                ", mTrack=" + mTrack() +
                ", mBestSector1Time=" + mBestSector1Time() +
                ", mBestSector2Time=" + mBestSector2Time() +
                ", mBestSector3Time=" + mBestSector3Time() +
                ", mBestSector4Time=" + mBestSector4Time() +
                ", mBestSector5Time=" + mBestSector5Time() +
                ", mBestSector1TimeExpiry=" + mBestSector1TimeExpiry() +
                ", mBestSector2TimeExpiry=" + mBestSector2TimeExpiry() +
                ", mBestSector3TimeExpiry=" + mBestSector3TimeExpiry() +
                ", mBestSector4TimeExpiry=" + mBestSector4TimeExpiry() +
                ", mBestSector5TimeExpiry=" + mBestSector5TimeExpiry() +
                ", mBestTimeDelta=" + mBestTimeDelta() +
                ", mGameProvidesBestTimeDelta=" + mGameProvidesBestTimeDelta() +
                ", mCurrentDeltaSpeed=" + mCurrentDeltaSpeed() +
                ", mOptimalTimeDelta=" + mOptimalTimeDelta() +
                ", mSessionBestTimeDelta=" + mSessionBestTimeDelta() +
                ", mSessionOptimalTimeDelta=" + mSessionOptimalTimeDelta() +
                ", mYawNorth=" + mYawNorth() +
                ", mNormalizedPos=" + mNormalizedPos() +
                ", mSessionType=" + mSessionType() +
                ", mSessionTypeRaw=" + mSessionTypeRaw() +
                ", mCurrentFlag=" + mCurrentFlag() +
                ", mFlagTurnOn=" + mFlagTurnOn() +
                ", mSectorYellowBits=" + mSectorYellowBits() +
                ", mRemainingErs=" + mRemainingErs() +
                ", mKersInput=" + mKersInput() +
                ", isEmpty=" + isEmpty() +
                ", mFormula=" + mFormula() +
                ", mHeading=" + mHeading() +
                ", cFbed=" + cFbed() +
                ", eTorque=" + eTorque() +
                ", ePower=" + ePower() +
                ", mWheelRotFrontLeft=" + mWheelRotFrontLeft() +
                ", mWheelRotFrontRight=" + mWheelRotFrontRight() +
                ", mWheelRotRearLeft=" + mWheelRotRearLeft() +
                ", mWheelRotRearRight=" + mWheelRotRearRight() +
                ", mTyreRadius=" + mTyreRadius() +
                ", mTyreCompound=" + mTyreCompound() +
                ", mTyreCompoundInternal=" + mTyreCompoundInternal() +
                ", mBrakeBias=" + mBrakeBias() +
                ", mFuelMix=" + mFuelMix() +
                ", mFrontLeftWingDamage=" + mFrontLeftWingDamage() +
                ", mFrontRightWingDamage=" + mFrontRightWingDamage() +
                ", mRearWingDamage=" + mRearWingDamage() +
                ", mGearBoxDamage=" + mGearBoxDamage() +
                ", mExhaustDamage=" + mExhaustDamage() +
                ", mDiffusorDamage=" + mDiffusorDamage() +
                ", mSidePodDamage=" + mSidePodDamage() +
                ", mFloorDamage=" + mFloorDamage() +
                ", mTrackLocation=" + mTrackLocation() +
                ", mTrackVariant=" + mTrackVariant() +
                ", mTyreCompoundStr=" + mTyreCompoundStr() +
                ", mCarName=" + mCarName() +
                ", mDriverInfo=" + Arrays.deepToString(mDriverInfo()) +
                ", mExtendedDriverInfo=" + mExtendedDriverInfo() +
                ", mSessionBestTime=" + mSessionBestTime() +
                ", mCurrentTime=" + mCurrentTime() +
                ", mPenaltyAhead=" + mPenaltyAhead() +
                ", mPenaltyBehind=" + mPenaltyBehind() +
                ", mPenaltySelf=" + mPenaltySelf() +
                ", mDriverNameAhead=" + mDriverNameAhead() +
                ", mDriverNameBehind=" + mDriverNameBehind() +
                ", mDriverIdAhead=" + mDriverIdAhead() +
                ", mDriverIdBehind=" + mDriverIdBehind() +
                ", mSectorChangeTimestamp=" + mSectorChangeTimestamp() +
                ", mLastSectorTimeChangeTimestamp=" + mLastSectorTimeChangeTimestamp() +
                ", mLastSectorTime=" + mLastSectorTime() +
                ", mCarClass=" + mCarClass() +
                ", mCarPerformanceIndex=" + mCarPerformanceIndex() +
                ", mDriveTrainType=" + mDriveTrainType() +
                ", mNumCyclinders=" + mNumCyclinders() +
                ", mErsStoreEnergy=" + mErsStoreEnergy() +
                ", mErsStoreEnergyMax=" + mErsStoreEnergyMax() +
                ", mErsDeployedThisLap=" + mErsDeployedThisLap() +
                ", mErsDeployedThisLapMax=" + mErsDeployedThisLapMax() +
                ", mErsHarvestedThisLap=" + mErsHarvestedThisLap() +
                ", mErsHarvestedThisLapMax=" + mErsHarvestedThisLapMax() +
                ", mErsHarvestedThisLapMGUK=" + mErsHarvestedThisLapMGUK() +
                ", mErsHarvestedThisLapMGUKMax=" + mErsHarvestedThisLapMGUKMax() +
                ", mErsHarvestedThisLapMGUH=" + mErsHarvestedThisLapMGUH() +
                ", mErsHarvestedThisLapMGUHMax=" + mErsHarvestedThisLapMGUHMax() +
                ", mErsDeployMode=" + mErsDeployMode() +
                ", mDifferential=" + mDifferential() +
                ", mTrackZones=" + Arrays.deepToString(mTrackZones()) +
                ", mSafetyCarDelta=" + mSafetyCarDelta() +
                ", mSafetyCarStatus=" + mSafetyCarStatus() +
                ", mDriverId=" + mDriverId() +
                ", mPowerByGame=" + mPowerByGame() +
                ", mFuelLapsLeft=" + mFuelLapsLeft() +
                ", mLightsDashboard=" + mLightsDashboard() +
                ", mWeatherConditions=" + mWeatherConditions() +
                ", mWindDirectionX=" + mWindDirectionX() +
                ", mWindDirectionY=" + mWindDirectionY() +
                ", mWindSpeed=" + mWindSpeed() +
                ", mFuelPerLap=" + mFuelPerLap() +
                ", mFuelPerHour=" + mFuelPerHour() +
                ", mDistanceToDrsZone=" + mDistanceToDrsZone() +
                ", millisGameRunning=" + millisGameRunning() +
                ", counterSinceGameStartOnThisScreen=" + counterSinceGameStartOnThisScreen() +
                ", mDriverIndex=" + mDriverIndex() +
                ", mSplitScreenAvailable=" + mSplitScreenAvailable() +
                ", mSupportsIgnitionOn=" + mSupportsIgnitionOn() +
                ", mSupportsEngineRunning=" + mSupportsEngineRunning() +
                ", mLastTimingCompResetTimestamp=" + mLastTimingCompResetTimestamp() +
                ", mLapStatisticLastUpdate=" + mLapStatisticLastUpdate() +
                ", mLapStatisticTimes=" + mLapStatisticTimes() +
                ", mLapStatisticBestLapTime=" + mLapStatisticBestLapTime() +
                ", mLapStatisticBestLapNumber=" + mLapStatisticBestLapNumber() +
                ", mLapStatisticBestSectorLapNumbers=" + Arrays.toString(mLapStatisticBestSectorLapNumbers()) +
                ", mLapStatisticBestSectorLapTimes=" + Arrays.toString(mLapStatisticBestSectorLapTimes()) +
                ", mLapStatisticPreviousLapInvalidated=" + mLapStatisticPreviousLapInvalidated() +
                ", mLapStatisticUpdatedThisTime=" + mLapStatisticUpdatedThisTime() +
                ", mLapStatisticsBestLapTimeWithoutGame=" + mLapStatisticsBestLapTimeWithoutGame() +
                ", mLapStatisticsBestLapNumberWithoutGame=" + mLapStatisticsBestLapNumberWithoutGame() +
                ", mLapInfoFromGame=" + Arrays.deepToString(mLapInfoFromGame()) +
                ", mWeatherForecastInfos=" + mWeatherForecastInfos() +
                ", mEventInfosLastUpdate=" + mEventInfosLastUpdate() +
                ", mEventInfos=" + mEventInfos() +
                ", mRejoinPosition=" + mRejoinPosition() +
                ", mPitStopWindowIdealLap=" + mPitStopWindowIdealLap() +
                ", mPitStopWindowLatestLap=" + mPitStopWindowLatestLap() +
                ", mNumberOfStartLightsOn=" + mNumberOfStartLightsOn() +
                ", mLastStartLightsEventTime=" + mLastStartLightsEventTime() +
                ", mLightsOutEventTime=" + mLightsOutEventTime() +
                ", mTechLevel=" + mTechLevel() +
                ')';
    }
}
