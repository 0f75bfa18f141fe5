package de.brilevel.simdashboard.data;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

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
     * The alias string repeats the field's own name. A rename of the field has to be matched in
     * the string, or the two refer to different names.
     */
    @Aliases.FieldAlias(field = "mBrakeTempFrontLeft")
    float mBrakeTempFrontLeft;
    @Aliases.FieldAlias(field = "mBrakeTempFrontRight")
    float mBrakeTempFrontRight;
    @Aliases.FieldAlias(field = "mBrakeTempRearLeft")
    float mBrakeTempRearLeft;
    @Aliases.FieldAlias(field = "mBrakeTempRearRight")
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
    @Aliases.FieldAlias(field = "mCurrentLap")
    int mCurrentLap;
    @Aliases.FieldAlias(field = "mCurrentLapTime")
    float mCurrentLapTime;
    @Aliases.FieldAlias(field = "mCurrentPos")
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
     * This array is hashed by content, so replacing it with an equal-content copy leaves the hash
     * unchanged, while changing one element changes it.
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
     * A List, hashed with List.hashCode, so element order counts. Null is allowed and hashes as
     * 43.
     */
    List<EventInfo> mEventInfos;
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
     * Hashed by content with Arrays.hashCode, so the hash follows every per-lap entry written into
     * it.
     */
    float[] mFuelConsumptions;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelLapsLeft;
    float mFuelLevel;
    byte mFuelMix;
    float mFuelPerHour;
    float mFuelPerLap;
    float mFuelPressureKpa;
    @Aliases.FieldAlias(field = "mGForceX")
    float mGForceX;
    @Aliases.FieldAlias(field = "mGForceZ")
    float mGForceZ;
    boolean mGameProvidesBestTimeDelta;
    byte mGearBoxDamage;
    int mGridPositionByGame;
    boolean mHasSpeedoSpeed;
    float mHeading;
    float mKers;
    float mKersInput;
    @Aliases.FieldAlias(field = "mLapDistance")
    float mLapDistance;
    LapInfo[] mLapInfoFromGame;
    int mLapStatisticBestLapNumber;
    float mLapStatisticBestLapTime;
    int[] mLapStatisticBestSectorLapNumbers;
    float[] mLapStatisticBestSectorLapTimes;
    boolean mLapStatisticPreviousLapInvalidated;
    List<LapInfo> mLapStatisticTimes;
    boolean mLapStatisticUpdatedThisTime;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mLapStatisticsBestLapTimeWithoutGame;
    float mLastLapTime;
    float mLastSectorTime;
    int mMaxLaps;

    /**
     * Hashes the whole live snapshot, and nearly every telemetry value is mixed in, including
     * timestamps and counters. The hash therefore changes whenever any of them changes. An
     * instance used as a HashMap key or HashSet member must not be mutated while stored, or it can
     * no longer be found. Values that compare equal must hash equal, so any field that takes part
     * in equality needs a matching step here.
     */
    @Override
    public int hashCode() {
        // startOfProcessingUnixTime is also part of the hash, so instances built in different
        // processing runs never share a hash through this term alone.
        final long $startOfProcessingUnixTime = this.startOfProcessingUnixTime();
        // Each step computes result * 59 + value, so the order of the lines is part of the result.
        // From 1 with a first value of 5, the result is 64. Swapping two lines keeps the hash
        // valid but changes every produced value. int overflow wraps silently, which is expected
        // for a hash.
        int result = 1;
        // Shift binds tighter than XOR, so this folds the high 32 bits onto the low 32 before the
        // int cast, the same as Long.hashCode. For x = 0x0000000100000002, x >>> 32 is 1, the XOR
        // gives 0x100000003, and the cast keeps 3. A plain cast would drop the high half, so
        // timestamps differing only above bit 31 would collide.
        result = result * 59 + (int) ($startOfProcessingUnixTime ^ $startOfProcessingUnixTime >>> 32);
        // Booleans map to 79 for true and 97 for false, so a flag never contributes 0 or 1.
        result = result * 59 + (this.mIsUdpGame() ? 79 : 97);
        result = result * 59 + this.mProtocolVersion();
        result = result * 59 + this.mMsgId();
        result = result * 59 + this.mGameId();
        result = result * 59 + this.mOriginalGameId();
        result = result * 59 + this.mPacketType();
        // floatToIntBits hashes the raw bit pattern, for example 1.0f gives 0x3F800000. Every NaN
        // collapses to one canonical pattern, so all NaN readings hash alike. 0.0f and -0.0f have
        // different bits, so a sign flip on a zero reading changes the hash.
        result = result * 59 + Float.floatToIntBits(this.mRpm());
        result = result * 59 + Float.floatToIntBits(this.mMaxRpm());
        result = result * 59 + Float.floatToIntBits(this.mSpeed());
        result = result * 59 + Float.floatToIntBits(this.mSpeedoSpeed());
        result = result * 59 + (this.mHasSpeedoSpeed() ? 79 : 97);
        // mTimestamp is included, so two snapshots carrying identical telemetry but received at
        // different times hash differently.
        final long $mTimestamp = this.mTimestamp();
        result = result * 59 + (int) ($mTimestamp ^ $mTimestamp >>> 32);
        result = result * 59 + Float.floatToIntBits(this.mSessionRunningTime());
        result = result * 59 + Float.floatToIntBits(this.mSessionTimeRemaining());
        result = result * 59 + this.mRevLightsPercent();
        result = result * 59 + this.mRevLightsBitValue();
        result = result * 59 + this.mGear();
        result = result * 59 + this.mSuggestedGear();
        // Bytes widen to int with sign extension. A stored byte of 0xFF adds -1 here, not 255.
        result = result * 59 + this.mCarData();
        result = result * 59 + this.mCarData2();
        result = result * 59 + this.mCarDataDataStore3();
        result = result * 59 + this.mCarDataDataStore4();
        result = result * 59 + this.mNumberOfSessionResets();
        result = result * 59 + this.mConfigured();
        result = result * 59 + Float.floatToIntBits(this.mTurboPressure());
        result = result * 59 + Float.floatToIntBits(this.mMaxTurboPressure());
        result = result * 59 + Float.floatToIntBits(this.mThrottle01());
        result = result * 59 + Float.floatToIntBits(this.mBrake01());
        result = result * 59 + Float.floatToIntBits(this.mClutch01());
        result = result * 59 + Float.floatToIntBits(this.mSteering());
        result = result * 59 + Float.floatToIntBits(this.mGForceX());
        result = result * 59 + Float.floatToIntBits(this.mGForceZ());
        result = result * 59 + Float.floatToIntBits(this.mBrakeTempFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mBrakeTempFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mBrakeTempRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mBrakeTempRearRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontLeftOutside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontLeftInside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontRightOutside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempFrontRightInside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearLeftOutside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearLeftInside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearRightOutside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempRearRightInside());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempSurfaceFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempSurfaceFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempSurfaceRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreTempSurfaceRearRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreDirtLevelFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreDirtLevelFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreDirtLevelRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreDirtLevelRearRight());
        result = result * 59 + this.mCurrentPos();
        result = result * 59 + this.mMaxPos();
        result = result * 59 + this.mGridPositionByGame();
        result = result * 59 + Float.floatToIntBits(this.mTrackTemp());
        result = result * 59 + Float.floatToIntBits(this.mAmbientTemp());
        result = result * 59 + this.mCurrentLap();
        result = result * 59 + this.mMaxLaps();
        result = result * 59 + Float.floatToIntBits(this.mCurrentLapTime());
        result = result * 59 + Float.floatToIntBits(this.mLastLapTime());
        result = result * 59 + Float.floatToIntBits(this.mBestLapTime());
        result = result * 59 + Float.floatToIntBits(this.mBestLapTimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mDeltaAhead());
        result = result * 59 + Float.floatToIntBits(this.mDeltaBehind());
        result = result * 59 + Float.floatToIntBits(this.mTyreWearFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreWearFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreWearRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreWearRearRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreDamageFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreDamageFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mTyreDamageRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mTyreDamageRearRight());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionNormalizedFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionNormalizedFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionNormalizedRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionNormalizedRearRight());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionMetersFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionMetersFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionMetersRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mSuspensionPositionMetersRearRight());
        result = result * 59 + Float.floatToIntBits(this.mOilTempCelsius());
        result = result * 59 + Float.floatToIntBits(this.mOilPressureKpa());
        result = result * 59 + Float.floatToIntBits(this.mWaterTempCelsius());
        result = result * 59 + Float.floatToIntBits(this.mWaterPressureKpa());
        result = result * 59 + Float.floatToIntBits(this.mFuelPressureKpa());
        result = result * 59 + Float.floatToIntBits(this.mFuelLevel());
        result = result * 59 + Float.floatToIntBits(this.mFuelCapacity());
        result = result * 59 + Float.floatToIntBits(this.mFuelConsumptionLastLap());
        result = result * 59 + Float.floatToIntBits(this.mFuelConsumptionThisLap());
        result = result * 59 + Float.floatToIntBits(this.mFuelEstimatedMinsUntilEmpty());
        result = result * 59 + Float.floatToIntBits(this.mFuelAvgPerMin());
        result = result * 59 + Float.floatToIntBits(this.mTrackLength());
        result = result * 59 + Float.floatToIntBits(this.mLapDistance());
        result = result * 59 + Float.floatToIntBits(this.mTimeSector1());
        result = result * 59 + Float.floatToIntBits(this.mTimeSector2());
        result = result * 59 + Float.floatToIntBits(this.mTimeSector3());
        result = result * 59 + Float.floatToIntBits(this.mTimeSector4());
        result = result * 59 + Float.floatToIntBits(this.mTimeSector5());
        result = result * 59 + Float.floatToIntBits(this.mFastestSessionTimeSector1());
        result = result * 59 + Float.floatToIntBits(this.mFastestSessionTimeSector2());
        result = result * 59 + Float.floatToIntBits(this.mFastestSessionTimeSector3());
        result = result * 59 + Float.floatToIntBits(this.mFastestSessionTimeSector4());
        result = result * 59 + Float.floatToIntBits(this.mFastestSessionTimeSector5());
        result = result * 59 + this.mSector1TimeType();
        result = result * 59 + this.mSector2TimeType();
        result = result * 59 + this.mSector3TimeType();
        result = result * 59 + this.mSector4TimeType();
        result = result * 59 + this.mSector5TimeType();
        result = result * 59 + this.mCurrentSector();
        result = result * 59 + this.mNumberOfSectors();
        result = result * 59 + Float.floatToIntBits(this.mEventTime());
        result = result * 59 + this.mAbs();
        result = result * 59 + this.mTC();
        result = result * 59 + this.mEngineMode();
        result = result * 59 + this.mEngineDamage();
        result = result * 59 + this.mAeroDamage();
        result = result * 59 + this.mEngineMguKDmg();
        result = result * 59 + this.mEngineMguHDmg();
        result = result * 59 + this.mEngineEsDmg();
        result = result * 59 + this.mEngineCeDmg();
        result = result * 59 + this.mEngineIceDmg();
        result = result * 59 + this.mEngineTcDmg();
        result = result * 59 + this.mTC2();
        result = result * 59 + this.mThrottleShape();
        result = result * 59 + this.mAntiRollbarFront();
        result = result * 59 + this.mAntiRollbarRear();
        result = result * 59 + this.mWeightJackerLeft();
        result = result * 59 + this.mWeightJackerRight();
        result = result * 59 + Float.floatToIntBits(this.mTyrePressureFrontLeftBAR());
        result = result * 59 + Float.floatToIntBits(this.mTyrePressureFrontRightBAR());
        result = result * 59 + Float.floatToIntBits(this.mTyrePressureRearLeftBAR());
        result = result * 59 + Float.floatToIntBits(this.mTyrePressureRearRightBAR());
        result = result * 59 + Float.floatToIntBits(this.mKers());
        result = result * 59 + Float.floatToIntBits(this.mX());
        result = result * 59 + Float.floatToIntBits(this.mY());
        result = result * 59 + Float.floatToIntBits(this.mZ());
        result = result * 59 + Float.floatToIntBits(this.mTrack());
        result = result * 59 + Float.floatToIntBits(this.mBestSector1Time());
        result = result * 59 + Float.floatToIntBits(this.mBestSector2Time());
        result = result * 59 + Float.floatToIntBits(this.mBestSector3Time());
        result = result * 59 + Float.floatToIntBits(this.mBestSector4Time());
        result = result * 59 + Float.floatToIntBits(this.mBestSector5Time());
        result = result * 59 + Float.floatToIntBits(this.mBestSector1TimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mBestSector2TimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mBestSector3TimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mBestSector4TimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mBestSector5TimeExpiry());
        result = result * 59 + Float.floatToIntBits(this.mBestTimeDelta());
        result = result * 59 + (this.mGameProvidesBestTimeDelta() ? 79 : 97);
        result = result * 59 + Float.floatToIntBits(this.mCurrentDeltaSpeed());
        result = result * 59 + Float.floatToIntBits(this.mOptimalTimeDelta());
        result = result * 59 + Float.floatToIntBits(this.mSessionBestTimeDelta());
        result = result * 59 + Float.floatToIntBits(this.mSessionOptimalTimeDelta());
        result = result * 59 + Float.floatToIntBits(this.mYawNorth());
        result = result * 59 + Float.floatToIntBits(this.mNormalizedPos());
        result = result * 59 + this.mSessionType();
        result = result * 59 + this.mSessionTypeRaw();
        result = result * 59 + this.mCurrentFlag();
        result = result * 59 + (this.mFlagTurnOn() ? 79 : 97);
        result = result * 59 + this.mSectorYellowBits();
        result = result * 59 + Float.floatToIntBits(this.mRemainingErs());
        result = result * 59 + Float.floatToIntBits(this.mKersInput());
        // isEmpty() is hashed with the same 79/97 mapping as the stored flags. Whatever it reports
        // at call time is what gets mixed in.
        result = result * 59 + (this.isEmpty() ? 79 : 97);
        result = result * 59 + this.mFormula();
        result = result * 59 + Float.floatToIntBits(this.mHeading());
        // Doubles go through doubleToLongBits and then the same high/low fold as the long fields.
        // The NaN and signed-zero rules of floatToIntBits apply here too.
        final long $cFbed = Double.doubleToLongBits(this.cFbed());
        result = result * 59 + (int) ($cFbed ^ $cFbed >>> 32);
        final long $eTorque = Double.doubleToLongBits(this.eTorque());
        result = result * 59 + (int) ($eTorque ^ $eTorque >>> 32);
        final long $ePower = Double.doubleToLongBits(this.ePower());
        result = result * 59 + (int) ($ePower ^ $ePower >>> 32);
        result = result * 59 + Float.floatToIntBits(this.mWheelRotFrontLeft());
        result = result * 59 + Float.floatToIntBits(this.mWheelRotFrontRight());
        result = result * 59 + Float.floatToIntBits(this.mWheelRotRearLeft());
        result = result * 59 + Float.floatToIntBits(this.mWheelRotRearRight());
        result = result * 59 + this.mTyreRadius();
        result = result * 59 + this.mTyreCompound();
        result = result * 59 + this.mTyreCompoundInternal();
        result = result * 59 + this.mBrakeBias();
        result = result * 59 + this.mFuelMix();
        result = result * 59 + this.mFrontLeftWingDamage();
        result = result * 59 + this.mFrontRightWingDamage();
        result = result * 59 + this.mRearWingDamage();
        result = result * 59 + this.mGearBoxDamage();
        result = result * 59 + this.mExhaustDamage();
        result = result * 59 + this.mDiffusorDamage();
        result = result * 59 + this.mSidePodDamage();
        result = result * 59 + this.mFloorDamage();
        result = result * 59 + Float.floatToIntBits(this.mSessionBestTime());
        result = result * 59 + Float.floatToIntBits(this.mCurrentTime());
        result = result * 59 + Float.floatToIntBits(this.mPenaltyAhead());
        result = result * 59 + Float.floatToIntBits(this.mPenaltyBehind());
        result = result * 59 + Float.floatToIntBits(this.mPenaltySelf());
        result = result * 59 + this.mDriverIdAhead();
        result = result * 59 + this.mDriverIdBehind();
        final long $mSectorChangeTimestamp = this.mSectorChangeTimestamp();
        result = result * 59 + (int) ($mSectorChangeTimestamp ^ $mSectorChangeTimestamp >>> 32);
        final long $mLastSectorTimeChangeTimestamp = this.mLastSectorTimeChangeTimestamp();
        result = result * 59 + (int) ($mLastSectorTimeChangeTimestamp ^ $mLastSectorTimeChangeTimestamp >>> 32);
        result = result * 59 + Float.floatToIntBits(this.mLastSectorTime());
        result = result * 59 + this.mCarPerformanceIndex();
        result = result * 59 + this.mDriveTrainType();
        result = result * 59 + this.mNumCyclinders();
        result = result * 59 + Float.floatToIntBits(this.mErsStoreEnergy());
        result = result * 59 + Float.floatToIntBits(this.mErsStoreEnergyMax());
        result = result * 59 + Float.floatToIntBits(this.mErsDeployedThisLap());
        result = result * 59 + Float.floatToIntBits(this.mErsDeployedThisLapMax());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLap());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLapMax());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLapMGUK());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLapMGUKMax());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLapMGUH());
        result = result * 59 + Float.floatToIntBits(this.mErsHarvestedThisLapMGUHMax());
        result = result * 59 + this.mErsDeployMode();
        result = result * 59 + Float.floatToIntBits(this.mDifferential());
        result = result * 59 + Float.floatToIntBits(this.mSafetyCarDelta());
        result = result * 59 + this.mSafetyCarStatus();
        result = result * 59 + this.mDriverId();
        result = result * 59 + (this.mPowerByGame() ? 79 : 97);
        result = result * 59 + Float.floatToIntBits(this.mFuelLapsLeft());
        result = result * 59 + Float.floatToIntBits(this.mLightsDashboard());
        result = result * 59 + this.mWeatherConditions();
        result = result * 59 + Float.floatToIntBits(this.mWindDirectionX());
        result = result * 59 + Float.floatToIntBits(this.mWindDirectionY());
        result = result * 59 + Float.floatToIntBits(this.mWindSpeed());
        result = result * 59 + Float.floatToIntBits(this.mFuelPerLap());
        result = result * 59 + Float.floatToIntBits(this.mFuelPerHour());
        result = result * 59 + Float.floatToIntBits(this.mDistanceToDrsZone());
        // millisGameRunning and the counter below advance with time or use, so they keep the hash
        // moving even when the car data is static.
        final long $millisGameRunning = this.millisGameRunning();
        result = result * 59 + (int) ($millisGameRunning ^ $millisGameRunning >>> 32);
        result = result * 59 + this.counterSinceGameStartOnThisScreen();
        result = result * 59 + this.mDriverIndex();
        result = result * 59 + (this.mSplitScreenAvailable() ? 79 : 97);
        result = result * 59 + (this.mSupportsIgnitionOn() ? 79 : 97);
        result = result * 59 + (this.mSupportsEngineRunning() ? 79 : 97);
        final long $mLastTimingCompResetTimestamp = this.mLastTimingCompResetTimestamp();
        result = result * 59 + (int) ($mLastTimingCompResetTimestamp ^ $mLastTimingCompResetTimestamp >>> 32);
        final long $mLapStatisticLastUpdate = this.mLapStatisticLastUpdate();
        result = result * 59 + (int) ($mLapStatisticLastUpdate ^ $mLapStatisticLastUpdate >>> 32);
        result = result * 59 + Float.floatToIntBits(this.mLapStatisticBestLapTime());
        result = result * 59 + this.mLapStatisticBestLapNumber();
        result = result * 59 + (this.mLapStatisticPreviousLapInvalidated() ? 79 : 97);
        result = result * 59 + (this.mLapStatisticUpdatedThisTime() ? 79 : 97);
        result = result * 59 + Float.floatToIntBits(this.mLapStatisticsBestLapTimeWithoutGame());
        result = result * 59 + this.mLapStatisticsBestLapNumberWithoutGame();
        final long $mEventInfosLastUpdate = this.mEventInfosLastUpdate();
        result = result * 59 + (int) ($mEventInfosLastUpdate ^ $mEventInfosLastUpdate >>> 32);
        result = result * 59 + this.mRejoinPosition();
        result = result * 59 + this.mPitStopWindowIdealLap();
        result = result * 59 + this.mPitStopWindowLatestLap();
        result = result * 59 + this.mNumberOfStartLightsOn();
        final long $mLastStartLightsEventTime = this.mLastStartLightsEventTime();
        result = result * 59 + (int) ($mLastStartLightsEventTime ^ $mLastStartLightsEventTime >>> 32);
        final long $mLightsOutEventTime = this.mLightsOutEventTime();
        // The shift binds tighter than the XOR, so this is (x >>> 32) ^ x. XOR is commutative, so
        // it gives the same value as the x ^ x >>> 32 form on the other long fields.
        result = result * 59 + (int) ($mLightsOutEventTime >>> 32 ^ $mLightsOutEventTime);
        result = result * 59 + this.mTechLevel();
        final Object $mServerIp = this.mServerIp();
        // A null reference contributes the fixed value 43 instead of throwing. An empty string
        // hashes differently from null.
        result = result * 59 + ($mServerIp == null ? 43 : $mServerIp.hashCode());
        final Object $mSenderIp = this.mSenderIp();
        result = result * 59 + ($mSenderIp == null ? 43 : $mSenderIp.hashCode());
        // Arrays.hashCode hashes primitive arrays by element content, not identity. A null array
        // adds 0, which is not the 43 used for null objects.
        result = result * 59 + Arrays.hashCode(this.mFuelConsumptions());
        final Object $mTrackLocation = this.mTrackLocation();
        result = result * 59 + ($mTrackLocation == null ? 43 : $mTrackLocation.hashCode());
        final Object $mTrackVariant = this.mTrackVariant();
        result = result * 59 + ($mTrackVariant == null ? 43 : $mTrackVariant.hashCode());
        final Object $mTyreCompoundStr = this.mTyreCompoundStr();
        result = result * 59 + ($mTyreCompoundStr == null ? 43 : $mTyreCompoundStr.hashCode());
        final Object $mCarName = this.mCarName();
        result = result * 59 + ($mCarName == null ? 43 : $mCarName.hashCode());
        // deepHashCode hashes the array by content and recurses into nested arrays. Each
        // DriverInfo element's own hashCode decides its share, and a null array contributes 0.
        result = result * 59 + Arrays.deepHashCode(this.mDriverInfo());
        final Object $mExtendedDriverInfo = this.mExtendedDriverInfo();
        // List.hashCode is content-based and order-sensitive by the List contract. Reordering the
        // same ExtendedDriverInfo entries changes the hash.
        result = result * 59 + ($mExtendedDriverInfo == null ? 43 : $mExtendedDriverInfo.hashCode());
        final Object $mDriverNameAhead = this.mDriverNameAhead();
        result = result * 59 + ($mDriverNameAhead == null ? 43 : $mDriverNameAhead.hashCode());
        final Object $mDriverNameBehind = this.mDriverNameBehind();
        result = result * 59 + ($mDriverNameBehind == null ? 43 : $mDriverNameBehind.hashCode());
        final Object $mCarClass = this.mCarClass();
        result = result * 59 + ($mCarClass == null ? 43 : $mCarClass.hashCode());
        // mTrackZones is an object array and is hashed deeply by content, like mDriverInfo.
        result = result * 59 + Arrays.deepHashCode(this.mTrackZones());
        final Object $mLapStatisticTimes = this.mLapStatisticTimes();
        result = result * 59 + ($mLapStatisticTimes == null ? 43 : $mLapStatisticTimes.hashCode());
        // These two best-sector arrays are hashed by content. A null array adds 0, the same as an
        // array of length zero… no: an empty array adds 1, while null adds 0.
        result = result * 59 + Arrays.hashCode(this.mLapStatisticBestSectorLapNumbers());
        result = result * 59 + Arrays.hashCode(this.mLapStatisticBestSectorLapTimes());
        // mLapInfoFromGame is an array and is hashed deeply. mLapStatisticTimes above is a List
        // and uses the List contract instead, but both depend on each LapInfo's own hashCode.
        result = result * 59 + Arrays.deepHashCode(this.mLapInfoFromGame());
        final Object $mWeatherForecastInfos = this.mWeatherForecastInfos();
        result = result * 59 + ($mWeatherForecastInfos == null ? 43 : $mWeatherForecastInfos.hashCode());
        final Object $mEventInfos = this.mEventInfos();
        result = result * 59 + ($mEventInfos == null ? 43 : $mEventInfos.hashCode());
        // Callers must not rely on the numeric value staying the same across changes to the set or
        // order of fields above.
        return result;
    }
}
