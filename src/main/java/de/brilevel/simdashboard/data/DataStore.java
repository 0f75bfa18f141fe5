package de.brilevel.simdashboard.data;

import com.google.gson.Gson;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DataStore {

    /**
     * 64 is also used by PIT_LIMITER_ACTIVE and LAP_TIME_INVALID_OFFSET.
     */
    public static final int BLINKER_LEFT_ON = 64;
    public static final int BLINKER_RIGHT_ON = 128;

    /**
     * Several masks share a bit value. HANDBREAK_OFFSET and TC_OFFSET are both 1, and
     * ENGINEWARNING_OFFSET, HAS_EXTRA_LAP_OFFSET and ESP_OFFSET are all 2. The same happens across
     * the hex groups below, such as 0x10 and 0x20. A mask only has meaning against the field it
     * belongs to, and masks from different groups must not be OR-ed into one value.
     */
    public static final int HANDBREAK_OFFSET = 1;
    public static final int ENGINEWARNING_OFFSET = 2;
    public static final int HAS_EXTRA_LAP_OFFSET = 2;
    public static final int HEADLIGHTS_OFFSET = 4;
    public static final int ABS_OFFSET = 8;
    public static final int TC_OFFSET = 1;
    public static final int ESP_OFFSET = 2;
    public static final int PIT_LIMITER_ACTIVE = 64;

    public static final int ABS_TC_ABSOLUTE_OVERRIDE = 4;

    public static final float MinRPM = 4000;
    /**
     * Sector n uses bit n, starting at 0x02 for sector 1, and bit 0 is unused. Sector 3 is 0x02 <<
     * 2 = 0x08.
     */
    public static final int YELLOW_FLAG_SECTOR1 = 0x00000002;
    public static final int YELLOW_FLAG_SECTOR2 = 0x00000004;
    public static final int YELLOW_FLAG_SECTOR3 = 0x00000008;
    public static final int YELLOW_FLAG_SECTOR4 = 0x00000010;
    public static final int YELLOW_FLAG_SECTOR5 = 0x00000020;

    public static final int IS_IN_PITLANE = 0x00000080;

    public static final byte WEATHER_UNKNOWN = 0;
    public static final byte WEATHER_CLEAR = 1;
    public static final byte WEATHER_CLOUDY = 2;
    public static final byte WEATHER_OVERCAST = 3;
    public static final byte WEATHER_LIGHTRAIN = 4;
    public static final byte WEATHER_HEAVYRAIN = 5;
    public static final byte WEATHER_STORM = 6;
    public static final byte WEATHER_SNOW = 7;

    public static final int WEATHER_FORECAST_SAMPLES_MAX = 56;

    public static final float Default_MaxRPM = 6000;

    public static final int FLAG_NONEUNKNOWN = 0;
    public static final int FLAG_GREEN = 1;
    public static final int FLAG_BLUE = 2;
    public static final int FLAG_YELLOW = 3;
    public static final int FLAG_RED = 4;
    public static final int FLAG_WHITE = 5;
    public static final int FLAG_BLACK = 6;
    public static final int FLAG_CHECKERED = 7;
    public static final int FLAG_PENALTY = 8;
    /**
     * The safety car values jump to 30 and 31, so a range check over 0 to 8 will not catch them.
     */
    public static final int FLAG_SC = 30;
    public static final int FLAG_VSC = 31;

    public static final int IGNITION_ON = 0x00000008;
    public static final int STARTER_ENGINE_ON = 0x00000010;
    public static final int ENGINE_RUNNING = 0x00000020;

    public static final int KERS_ACTIVE = 0x00000080;
    public static final int KERS_CHARGING = 0x00000010;

    public static final int DRS_AVAILABLE = 0x00000010;
    public static final int DRS_ACTIVE = 0x00000020;
    public static final int P2P_ACTIVE = 0x00000008;
    public static final int P2P_AVAILABLE = 0x00000004;

    /**
     * Sector numbers are 1-based, and 0 doubles as the default of an unset byte.
     */
    public static final byte SECTOR_INVALID = 0;
    public static final byte SECTOR_1 = 1;
    public static final byte SECTOR_2 = 2;
    public static final byte SECTOR_3 = 3;
    public static final byte SECTOR_4 = 4;
    public static final byte SECTOR_5 = 5;

    public static final byte SECTOR_TIME_NORMAL = 0;
    public static final byte SECTOR_TIME_PERSONALBEST = 1;
    public static final byte SECTOR_TIME_SESSIONBEST = 2;
    public static final byte SECTOR_TIME_INVALIDATED = 3;

    public static final byte SESSIONTYPE_UNKNOWN = 0;
    public static final byte SESSIONTYPE_PRACTICE = 1;
    public static final byte SESSIONTYPE_QUALYFING = 2;
    public static final byte SESSIONTYPE_RACE = 3;
    public static final byte SESSIONTYPE_HOTLAP = 4;

    /**
     * Neither value is 0, so a zero-initialised byte matches neither state.
     */
    public static final byte IS_EMPTY = 2;
    public static final byte IS_NOT_EMPTY = 1;

    public static final int SESSION_HAS_FIXED_TIME_OFFSET = 1;

    public static final float TRACKLENGTH_STATIC_FAKE = 5000;

    public static final int SPEEDO_SPEED_BY_GAME_OFFSET = 1;
    public static final int LAP_TIME_INVALID_OFFSET = 64;
    public static final int IS_WHEEL_GROUNDSPEED = 0x00000020;

    /**
     * Here 0 means "up", unlike most groups in this class where 0 is the unknown or empty state. A
     * field left at its default therefore reads as a rising temperature.
     */
    public static final int WEATHER_TEMP_CHANGE_UP = 0;
    public static final int WEATHER_TEMP_CHANGE_DOWN = 1;
    public static final int WEATHER_TEMP_CHANGE_NOCHANGE = 2;

    public static final byte GAMECONFIGSTATUS_UNKNOWN = 0;
    public static final byte GAMECONFIGSTATUS_CONFIGURED = 1;
    public static final byte GAMECONFIGSTATUS_NOTCONFIGURED = 2;
    public static final byte GAMECONFIGSTATUS_NOTREQUIRED = 3;
    public static final byte GAMECONFIGSTATUS_UNKNOWNREQUIRED = 4;
    public static final byte GAMECONFIGSTATUS_UPDATEAVAILABLE = 5;
    public static final byte GAMECONFIGSTATUS_MODACTIVATED = 6;

    @Aliases.FieldAlias(field = "mX") float mX;
    @Aliases.FieldAlias(field = "mY") float mY;
    @Aliases.FieldAlias(field = "mZ") float mZ;
    @Aliases.FieldAlias(field = "mGForceX") float mGForceX;
    @Aliases.FieldAlias(field = "mGForceZ") float mGForceZ;
    @Aliases.FieldAlias(field = "mLapDistance") float mLapDistance;
    @Aliases.FieldAlias(field = "mRpm") float mRpm;
    @Aliases.FieldAlias(field = "mGear") byte mGear;
    @Aliases.FieldAlias(field = "mSpeed") float mSpeed;
    @Aliases.FieldAlias(field = "mTrack") float mTrack;
    @Aliases.FieldAlias(field = "mCurrentLap") int mCurrentLap;
    @Aliases.FieldAlias(field = "mCurrentLapTime") float mCurrentLapTime;
    @Aliases.FieldAlias(field = "mCurrentPos") int mCurrentPos;

    @Aliases.FieldAlias(field = "mMaxRpm") float mMaxRpm;

    float mSuspensionPositionMetersFrontLeft;
    float mSuspensionPositionMetersFrontRight;
    float mSuspensionPositionMetersRearLeft;
    float mSuspensionPositionMetersRearRight;

    byte mPacketType;
    boolean mIsUdpGame;
    byte mProtocolVersion;

    int mMsgId;
    int mGameId;

    byte mAntiRollbarFront;
    byte mAntiRollbarRear;

    byte mBrakeBias;

    @Aliases.FieldAlias(field = "mBrakeTempFrontLeft") float mBrakeTempFrontLeft;
    @Aliases.FieldAlias(field = "mBrakeTempFrontRight") float mBrakeTempFrontRight;
    @Aliases.FieldAlias(field = "mBrakeTempRearLeft") float mBrakeTempRearLeft;
    @Aliases.FieldAlias(field = "mBrakeTempRearRight") float mBrakeTempRearRight;

    String mCarClass;
    String mCarName;

    int mCarPerformanceIndex;

    byte mCarData;

    byte mCarData2;

    byte mAeroDamage;
    byte mTC;
    byte mTC2;

    byte mSuggestedGear;

    byte mAbs;
    byte mEngineMode;

    int mDriveTrainType;

    int mNumCyclinders;

    float mDifferential;

    int mRevLightsPercent;

    int mRevLightsBitValue;

    float mSpeedoSpeed;

    byte mSessionType;
    int mSessionTypeRaw;

    int mDriverIndex;

    byte mNumberOfSessionResets;

    float mOilPressureKpa;
    float mOilTempCelsius;
    float mWaterTempCelsius;
    float mWaterPressureKpa;
    float mFuelPressureKpa;
    byte mFuelMix;
    byte mCurrentSector;
    byte mSector1TimeType;

    byte mSector2TimeType;

    byte mSector3TimeType;
    byte mSector4TimeType;
    byte mSector5TimeType;
    float mTimeSector1;

    float mTimeSector2;

    float mTimeSector3;
    float mTimeSector4;
    float mTimeSector5;

    byte mSectorYellowBits;

    boolean mFlagTurnOn;

    long mTimestamp;

    byte mNumberOfSectors;

    float mFuelLapsLeft;

    int mWeightJackerRight;

    byte mSidePodDamage;

    byte mExhaustDamage;

    byte mFrontLeftWingDamage;
    byte mFrontRightWingDamage;
    byte mRearWingDamage;

    byte mEngineDamage;

    int mWeightJackerLeft;

    float mTyreWearFrontLeft;
    float mTyreWearFrontRight;
    float mTyreWearRearLeft;
    float mTyreWearRearRight;

    float mTyreDamageFrontLeft;
    float mTyreDamageFrontRight;
    float mTyreDamageRearLeft;
    float mTyreDamageRearRight;

    float mTyreDirtLevelFrontLeft;
    float mTyreDirtLevelFrontRight;
    float mTyreDirtLevelRearLeft;
    float mTyreDirtLevelRearRight;

    float mTyrePressureFrontLeftBAR;
    float mTyrePressureFrontRightBAR;
    float mTyrePressureRearLeftBAR;
    float mTyrePressureRearRightBAR;

    float mTyreTempRearLeft;
    float mTyreTempRearRight;
    float mTyreTempFrontLeft;
    float mTyreTempFrontRight;

    float mTyreTempRearLeftInside;
    float mTyreTempRearRightInside;
    float mTyreTempFrontLeftInside;
    float mTyreTempFrontRightInside;
    float mTyreTempRearLeftOutside;
    float mTyreTempRearRightOutside;
    float mTyreTempFrontLeftOutside;
    float mTyreTempFrontRightOutside;

    float mWheelRotFrontLeft;
    float mWheelRotFrontRight;
    float mWheelRotRearLeft;
    float mWheelRotRearRight;

    String mSenderIp;
    String mServerIp;

    float mAmbientTemp;

    float mTrackTemp;

    float mCurrentDeltaSpeed;

    boolean mHasSpeedoSpeed;

    int mMaxPos;

    float mNormalizedPos;

    String mTrackLocation;
    String mTrackVariant;

    @Aliases.FieldAlias(field = "mTrackLength") float mTrackLength;

    float mPenaltySelf;
    float mPenaltyAhead;
    float mPenaltyBehind;
    float mLastSectorTime;
    float mSessionBestTime;
    float mSessionBestTimeDelta;
    float mSessionOptimalTimeDelta;
    float mCurrentTime;
    float mDeltaAhead;
    float mDeltaBehind;
    String mDriverNameAhead;
    String mDriverNameBehind;
    float mFuelConsumptionLastLap;
    float mFuelConsumptionThisLap;
    float[] mFuelConsumptions;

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
    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    float mFastestSessionTimeSector4;
    float mFastestSessionTimeSector5;
    float mLastLapTime;
    String mTyreCompoundStr;
    int mTyreCompoundInternal;
    int mTyreRadius;

    byte mTyreCompound;

    float mSafetyCarDelta;
    int mSafetyCarStatus;

    int mGridPositionByGame;
    int mCurrentFlag;
    int mPitStopWindowIdealLap;
    int mPitStopWindowLatestLap;
    float mErsStoreEnergyMax;
    float mErsStoreEnergy;
    float mErsHarvestedThisLapMax;
    float mErsHarvestedThisLap;
    float mErsHarvestedThisLapMGUKMax;
    float mErsHarvestedThisLapMGUK;
    float mErsHarvestedThisLapMGUHMax;
    float mErsHarvestedThisLapMGUH;
    float mErsDeployedThisLapMax;
    float mErsDeployedThisLap;
    int mErsDeployMode;
    float mRemainingErs;
    long mLastStartLightsEventTime;
    long mLightsOutEventTime;
    float mEventTime;
    int mNumberOfStartLightsOn;

    byte mConfigured;
    byte mCarDataDataStore3;
    byte mCarDataDataStore4;

    float mFuelLevel;
    byte mThrottleShape;
    float mFuelCapacity;
    boolean mPowerByGame;

    float mWindDirectionX;

    float mWindDirectionY;
    float mWindSpeed;

    long mLastSectorTimeChangeTimestamp;

    long mSectorChangeTimestamp;
    float mTyreTempSurfaceFrontLeft;
    float mTyreTempSurfaceFrontRight;
    float mTyreTempSurfaceRearLeft;
    float mTyreTempSurfaceRearRight;
    float mDistanceToDrsZone;
    float mBestTimeDelta;
    float mYawNorth;
    float mHeading;
    float mOptimalTimeDelta;
    int mMaxLaps;
    float mSessionRunningTime;
    float mSessionTimeRemaining;
    float mFuelPerLap;
    int mLapStatisticBestLapNumber;
    float mLapStatisticBestLapTime;
    float[] mLapStatisticBestSectorLapTimes;
    int[] mLapStatisticBestSectorLapNumbers;
    long mLapStatisticLastUpdate;
    boolean mLapStatisticPreviousLapInvalidated;
    boolean mLapStatisticUpdatedThisTime;
    int mFormula;
    int mTechLevel;
    LapInfo[] mLapInfoFromGame;
    float mSuspensionPositionNormalizedFrontLeft;
    float mSuspensionPositionNormalizedFrontRight;
    float mSuspensionPositionNormalizedRearLeft;
    float mSuspensionPositionNormalizedRearRight;
    long millisGameRunning;
    int counterSinceGameStartOnThisScreen;
    DriverInfo[] mDriverInfo;
    boolean mSupportsIgnitionOn;
    boolean mSupportsEngineRunning;
    boolean mSplitScreenAvailable;
    /**
     * 0 equals WEATHER_UNKNOWN.
     */
    byte mWeatherConditions = 0;
    float mLapStatisticsBestLapTimeWithoutGame;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelAvgPerMin;
    float mFuelPerHour;

    double cFbed;

    float mKers;
    int mDriverId;
    long mLastTimingCompResetTimestamp;
    int mRejoinPosition;
    int mOriginalGameId;

    boolean mGameProvidesBestTimeDelta;

    float mThrottle01;

    float mBrake01;
    float mClutch01;
    float mKersInput;

    float mSteering;

    List<ExtendedDriverInfo> mExtendedDriverInfo;

    byte mEngineIceDmg;
    byte mEngineMguKDmg;
    byte mEngineEsDmg;
    byte mEngineMguHDmg;
    byte mEngineCeDmg;
    byte mEngineTcDmg;
    byte mDiffusorDamage;
    byte mFloorDamage;
    byte mGearBoxDamage;

    List<EventInfo> mEventInfos;
    long mEventInfosLastUpdate;

    float mTurboPressure;
    float mMaxTurboPressure;

    long startOfProcessingUnixTime = 0;

    int mDriverIdBehind;
    int mDriverIdAhead;

    double eTorque, ePower;

    TrackZone mTrackZones[];
    float mLightsDashboard = 1;

    List<LapInfo> mLapStatisticTimes;
    List<WeatherForecastInfo> mWeatherForecastInfos;

    boolean isEmpty;

    /**
     * Field initialisers such as mLightsDashboard = 1 run before this body, so whatever
     * clearUserData assigns takes precedence over them.
     */
    public DataStore()
    {
        clearUserData();
    }

    /**
     * An empty array returns negative infinity. A NaN element makes the result NaN, because
     * Math.max propagates it. A null array throws.
     */
    public static double arrayMax(float[] floatarray) {
        double maxval = Float.NEGATIVE_INFINITY;
        for (float v : floatarray)
        {
            maxval = Math.max(maxval, v);
        }
        return maxval;
    }

    /**
     * Gson builds the object through the no-argument constructor, so clearUserData runs first and
     * only fields present in the JSON are overwritten. Static constants are not read. The result
     * is always a plain DataStore, never one of the subclasses. A null or empty input string
     * yields null.
     */
    public static DataStore create(String data)
    {
        Gson gson = new Gson();
        return gson.fromJson(data, DataStore.class);
    }

    // Games with a specialised data store get their subclass, all others the plain one
    public static DataStore createHighestLevelDataStore(int game) {
        return switch (game) {
            case 29, 30 -> new TruckDataStore();
            case 50, 54, 55, 67 -> new BusDataStore();
            case 61, 62, 66 -> new FlightDataStore();
            case 51, 69, 81 -> new FarmingDataStore();
            default -> new DataStore();
        };
    }

    private static String fixACString(String value)
    {
        if (value == null)
            return "";
        // "ks_" is stripped before underscores turn into spaces; in the other order "ks_" would
        // already be "ks " and stay. Every occurrence is removed, not only a leading one. For
        // example, "ks_nordschleife_tourist" becomes "nordschleife tourist".
        value = value.replace("ks_", "").replace("_", " ");

        return value;
    }

    /**
     * packetLength is an end position counted from the start of the array, not from packetOffset.
     * At least two bytes must lie between them, otherwise -1 is returned. The size of packet
     * itself is not checked here.
     */
    public static int parseAction(byte[] packet, int packetOffset, int packetLength)
    {
        int facetypeNumber = -1;
        if ((packetLength - packetOffset) >= 2)
        {
            ByteReaderHolder.BufferReader reader = new ByteReaderHolder.BufferReader(packet, packetOffset);
            // The first value is skipped, the action follows it
            reader.readByte();
            // If fewer than two bytes are available this line is never reached, and the initial -1
            // is what the caller sees.
            facetypeNumber = reader.readByte();
        }

        return facetypeNumber;
    }

    /**
     * Float division never throws. A div of 0 gives infinity, or NaN for a zero element. For
     * example, {1500, -250} with div 1000 gives {1.5, -0.25}. Ints beyond 2^24 lose precision when
     * cast to float.
     */
    public static float[] toFloatArray(int[] bunchOfSVectors, float div) {
        float[] floats = new float[bunchOfSVectors.length];
        for (int i = 0; i < bunchOfSVectors.length; i++) {
            floats[i] = (float) bunchOfSVectors[i] / div;
        }
        return floats;
    }
}
