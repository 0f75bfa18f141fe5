/*
 * Holds one moment of game telemetry as plain fields and moves it between three forms: Gson JSON
 * through create and serialize, a fixed binary record with a trailing CRC32 through getBytes, and
 * in-place merges of extension packets through the static updateWithExt methods. Each extension
 * parser reads a version byte, a message id and a game id. It returns null when that game id
 * differs from the store's own; otherwise it writes the header values and its payload into the
 * store it was given and returns that same object. Ext3 and Ext4 change nothing unless mDriverInfo
 * already holds entries, and Ext1 is the parser that fills it, so Ext1 has to run first for them
 * to take effect.
 */
package de.brilevel.simdashboard.data;

import app.util.ByteWriter;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.CRC32;
import org.parceler.Parcel;
import app.bytes.BufferReader;
import app.bytes.AppContext;

/**
 * Snapshot of one game's telemetry plus the ext data that the static updateWithExt methods merge
 * in, serialized through Parceler.
 * <p>
 * Parceler builds the Parcel form of this class from its fields. The fields are package-private,
 * so generated code in this package can reach them directly. A field added here travels through
 * the Parcel, but it takes part in equals only if a comparison for it is added too.
 * <p>
 * Stores all data points for a single point in time
 * <p>
 * Parceler generates the Parcelable code for this class from its fields. It needs a no-argument
 * constructor, and the class gets the default one because it declares no constructor. A field
 * added here is carried through a Parcel with no further wiring, so it must be a type Parceler can
 * write.
 * <p>
 * Plain data holder for one telemetry snapshot. It is packed by Parceler and turned into JSON by
 * serialize(). The class has no declared constructor and relies on the implicit no-argument one.
 * Declaring any constructor with arguments removes that implicit constructor, so a no-argument one
 * would then have to be added by hand.
 * <p>
 * Parceler generates the Parcelable code for this class from its fields. The fields stay
 * package-private so that generated code in the same package can read and write them without
 * reflection. Every field type, including the element types of the arrays and lists, has to be one
 * Parceler can write, or the generated code will not build.
 * <p>
 * Parceler serializes this class by its fields. They are left package-private rather than private
 * so generated code can reach them directly. A new field is carried across a Parcel only if it is
 * a type Parceler can write.
 * <p>
 * Parceler builds the Parcelable form from this class. The fields are left package-private rather
 * than private so its generated code can reach them directly.
 */
@Parcel
public class DataStore {

    /**
     * Equal to the mask getIsBlinkerLeftOn tests in mCarDataDataStore3, which is bit 6 of that
     * byte. The getters use binary literals rather than these constants, so changing a value here
     * does not change what the getter reads.
     */
    public static final int BLINKER_LEFT_ON = 64;
    /**
     * Bit 7 of mCarDataDataStore3, tested by getIsBlinkerRightOn. In a signed byte this is the
     * sign bit, so the flag has to be read with a mask, as the getter does. Comparing the raw byte
     * to 128 can never be true, because a byte tops out at 127.
     */
    public static final int BLINKER_RIGHT_ON = 128;

    /**
     * Despite the suffix, each _OFFSET value is a bit mask, not a shift count. Masks repeat across
     * names because they apply to different flag bytes. This 1 is the handbrake bit that
     * getHandbreakOn reads from mCarData, while TC_OFFSET is also 1 but belongs to mCarData2.
     */
    public static final int HANDBREAK_OFFSET = 1;
    /**
     * Mask 2 in mCarData, the bit getEngineWarningOn tests.
     */
    public static final int ENGINEWARNING_OFFSET = 2;
    /**
     * Same value as ENGINEWARNING_OFFSET, but it belongs to mCarDataDataStore3, the byte
     * getHasExtraLap reads. The number alone does not say which flag byte it applies to.
     */
    public static final int HAS_EXTRA_LAP_OFFSET = 2;
    /**
     * Mask 4 in mCarData, read by getHeadlightOn.
     */
    public static final int HEADLIGHTS_OFFSET = 4;
    /**
     * Mask 8 in mCarData, read by getAbsActive.
     */
    public static final int ABS_OFFSET = 8;
    /**
     * Mask 1 in mCarData2, read by getTCActive.
     */
    public static final int TC_OFFSET = 1;
    /**
     * Mask 2 in mCarData2, read by getESPActive.
     */
    public static final int ESP_OFFSET = 2;
    /**
     * Mask 64 in mCarData, read by getPitLimiterOn. The same number marks the left blinker in
     * mCarDataDataStore3 and the invalid lap time in mCarData2.
     */
    public static final int PIT_LIMITER_ACTIVE = 64;

    /**
     * Mask 4 in mCarDataDataStore3, read by getAbsTCAbsoluteOverride. clearUserData sets that
     * whole byte to 4, so right after a reset this override reads true and every other flag in the
     * byte reads false.
     */
    public static final int ABS_TC_ABSOLUTE_OVERRIDE = 4;

    public static final float MinRPM = 4000;
    /**
     * The sector yellow masks are single bits in ascending order, with sector n using 1 << n.
     * Sector 1 is 2, sector 3 is 8 and sector 5 is 0x20. Bit 0 is not assigned to any sector.
     */
    public static final int YELLOW_FLAG_SECTOR1 = 0x00000002;
    public static final int YELLOW_FLAG_SECTOR2 = 0x00000004;
    public static final int YELLOW_FLAG_SECTOR3 = 0x00000008;
    public static final int YELLOW_FLAG_SECTOR4 = 0x00000010;
    public static final int YELLOW_FLAG_SECTOR5 = 0x00000020;

    /**
     * Mask 0x80 in mCarData2, the sign bit of that byte, read by getIsInPitLane.
     */
    public static final int IS_IN_PITLANE = 0x00000080;

    /**
     * Weather codes for mWeatherConditions. That field is initialized to 0, so a store that never
     * receives weather reports WEATHER_UNKNOWN.
     */
    public static final byte WEATHER_UNKNOWN = 0;
    public static final byte WEATHER_CLEAR = 1;
    public static final byte WEATHER_CLOUDY = 2;
    public static final byte WEATHER_OVERCAST = 3;
    public static final byte WEATHER_LIGHTRAIN = 4;
    public static final byte WEATHER_HEAVYRAIN = 5;
    public static final byte WEATHER_STORM = 6;
    public static final byte WEATHER_SNOW = 7;

    public static final int WEATHER_FORECAST_SAMPLES_MAX = 56;

    /**
     * Matches the 6000 that clearUserData writes into mMaxRpm. A store built with the no-argument
     * constructor therefore reports this maximum until a packet sets one.
     */
    public static final float Default_MaxRPM = 6000;

    /**
     * Codes held in mCurrentFlag, which clearUserData resets to 0, FLAG_NONEUNKNOWN. getBytes
     * writes the flag with writeChar, which is two bytes, so codes up to 65535 survive; the safety
     * car codes 30 and 31 fit easily.
     */
    public static final int FLAG_NONEUNKNOWN = 0;
    public static final int FLAG_GREEN = 1;
    public static final int FLAG_BLUE = 2;
    public static final int FLAG_YELLOW = 3;
    public static final int FLAG_RED = 4;
    public static final int FLAG_WHITE = 5;
    public static final int FLAG_BLACK = 6;
    public static final int FLAG_CHECKERED = 7;
    public static final int FLAG_PENALTY = 8;
    public static final int FLAG_SC = 30;
    public static final int FLAG_VSC = 31;

    /**
     * Masks in mCarDataDataStore3: 8 is read by getIsIgnitionOn, 0x10 by getIsStarterEngineOn and
     * 0x20 by getIsEngineRunning. mSupportsIgnitionOn and mSupportsEngineRunning are separate
     * booleans that these getters do not consult.
     */
    public static final int IGNITION_ON = 0x00000008;
    public static final int STARTER_ENGINE_ON = 0x00000010;
    public static final int ENGINE_RUNNING = 0x00000020;

    /**
     * KERS_ACTIVE is bit 7 of mCarData, read by getKersActive. KERS_CHARGING is bit 4 of
     * mCarData2, read by getKersCharging. Because they sit in different bytes, they cannot be
     * tested against one value.
     */
    public static final int KERS_ACTIVE = 0x00000080;
    public static final int KERS_CHARGING = 0x00000010;

    /**
     * The DRS masks belong to mCarData: 0x10 means available and 0x20 means active.
     * getDrsAvailable also returns true whenever the active bit is set, so a byte of 0x20 alone
     * reports both.
     */
    public static final int DRS_AVAILABLE = 0x00000010;
    public static final int DRS_ACTIVE = 0x00000020;
    /**
     * The P2P masks belong to mCarData2: 8 is active, read by getP2PActive, and 4 is available,
     * read by getP2PAvailable. Unlike the DRS pair, the available getter does not look at the
     * active bit.
     */
    public static final int P2P_ACTIVE = 0x00000008;
    public static final int P2P_AVAILABLE = 0x00000004;

    /**
     * Sector numbers are 1-based. getSectorTime, getBestSectorTime, getSectorTimeType and the
     * sector setters accept only 1 to 5. SECTOR_INVALID (0) and anything above 5 read as 0 or are
     * ignored. currentSectorTime also treats 0 or below as no sector.
     */
    public static final byte SECTOR_INVALID = 0;
    public static final byte SECTOR_1 = 1;
    public static final byte SECTOR_2 = 2;
    public static final byte SECTOR_3 = 3;
    public static final byte SECTOR_4 = 4;
    public static final byte SECTOR_5 = 5;

    /**
     * Types stored per sector in mSector1TimeType to mSector5TimeType. getSectorTimeType returns 0
     * for an index outside 1 to 5, and 0 equals SECTOR_TIME_NORMAL, so a caller cannot tell a bad
     * index from a normal time.
     */
    public static final byte SECTOR_TIME_NORMAL = 0;
    public static final byte SECTOR_TIME_PERSONALBEST = 1;
    public static final byte SECTOR_TIME_SESSIONBEST = 2;
    public static final byte SECTOR_TIME_INVALIDATED = 3;

    /**
     * Values for mSessionType, which clearUserData resets to SESSIONTYPE_UNKNOWN. getBytes writes
     * that byte. The separate int mSessionTypeRaw is kept beside it and compared on its own in
     * equals.
     */
    public static final byte SESSIONTYPE_UNKNOWN = 0;
    public static final byte SESSIONTYPE_PRACTICE = 1;
    public static final byte SESSIONTYPE_QUALYFING = 2;
    public static final byte SESSIONTYPE_RACE = 3;
    public static final byte SESSIONTYPE_HOTLAP = 4;

    /**
     * The two codes getBytes writes for isEmpty: 2 when the store is empty and 1 otherwise.
     */
    public static final byte IS_EMPTY = 2;
    public static final byte IS_NOT_EMPTY = 1;

    /**
     * Mask 1 in mCarDataDataStore3, read by getSessionHasFixedTime.
     */
    public static final int SESSION_HAS_FIXED_TIME_OFFSET = 1;

    public static final float TRACKLENGTH_STATIC_FAKE = 5000;

    /**
     * Mask 1 in mCarDataDataStore4, read by getHasSpeedoSpeedByGame. That getter is independent of
     * mHasSpeedoSpeed, which is what getSpeedometerSpeed consults.
     */
    public static final int SPEEDO_SPEED_BY_GAME_OFFSET = 1;
    /**
     * Mask 64 in mCarData2, read by getIsCurrentLapTimeInvalid.
     */
    public static final int LAP_TIME_INVALID_OFFSET = 64;
    /**
     * Mask 0x20 in mCarData2, read by getIsWheelGroundSpeed.
     */
    public static final int IS_WHEEL_GROUNDSPEED = 0x00000020;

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

    /**
     * getBytes writes the position coordinates mX, mY and mZ as raw floats in that order, followed
     * directly by mTrack.
     */
    @Aliases.FieldAlias(field = "mX") float mX;
 //Position
    @Aliases.FieldAlias(field = "mY") float mY;
    @Aliases.FieldAlias(field = "mZ") float mZ;
    /**
     * Only the X and Z axes of g-force are stored. getBytes writes them right after the steering
     * value.
     */
    @Aliases.FieldAlias(field = "mGForceX") float mGForceX;
    @Aliases.FieldAlias(field = "mGForceZ") float mGForceZ;
    /**
     * Distance into the current lap. getLapCompletedRatio divides it by mTrackLength and treats
     * anything below 0.01 as the start of the lap.
     */
    @Aliases.FieldAlias(field = "mLapDistance") float mLapDistance;
    /**
     * Reset to 0 by clearUserData. getBytes writes it right after the configured byte, followed by
     * mMaxRpm and mSpeed.
     */
    @Aliases.FieldAlias(field = "mRpm") float mRpm;
    /**
     * A signed byte, so the gear range is -128 to 127. getBytes writes it as one byte with no
     * conversion.
     */
    @Aliases.FieldAlias(field = "mGear") byte mGear;
    /**
     * Raw speed. getSpeedometerSpeed returns this value unless mHasSpeedoSpeed is true.
     */
    @Aliases.FieldAlias(field = "mSpeed") float mSpeed;
    @Aliases.FieldAlias(field = "mTrack") float mTrack;
    // This is the current lap
    @Aliases.FieldAlias(field = "mCurrentLap") int mCurrentLap;
    // This is the current lap time
    @Aliases.FieldAlias(field = "mCurrentLapTime") float mCurrentLapTime;
    //timing computer
    @Aliases.FieldAlias(field = "mCurrentPos") int mCurrentPos;

    /**
     * 6000 after clearUserData. The 8-argument constructor instead takes it as an argument and
     * does not run that reset.
     */
    @Aliases.FieldAlias(field = "mMaxRpm") float mMaxRpm;

    /**
     * Suspension travel in two forms: metres here and normalized further down. Both sets are
     * compared and hashed, but getBytes writes neither.
     */
    float mSuspensionPositionMetersFrontLeft;
    float mSuspensionPositionMetersFrontRight;
    float mSuspensionPositionMetersRearLeft;
    float mSuspensionPositionMetersRearRight;
    // This is the packet type

    byte mPacketType;
    /**
     * The 8-argument constructor sets it to false. The no-argument constructor also leaves it
     * false, because clearUserData does not touch it.
     */
    boolean mIsUdpGame;
    /**
     * Written as the second byte of getBytes, right after the leading constant 1.
     */
    byte mProtocolVersion;
 //Protocol version byte

    int mMsgId;
    /**
     * Every ext parser compares the packet's game id against this field and returns null on a
     * mismatch, so it must be set before any ext data is merged. getBytes keeps only the low 8
     * bits, so an id of 300 would be written as 44.
     */
    int mGameId;

    byte mAntiRollbarFront;
    byte mAntiRollbarRear;

    /**
     * One byte, written by getBytes right after mTyreCompound.
     */
    byte mBrakeBias;
    /**
     * The alias is a plain string that repeats the field's own name. Renaming the field does not
     * update the string, so rename both together if they are to stay equal.
     */
    // These are the brake temperatures

    @Aliases.FieldAlias(field = "mBrakeTempFrontLeft") float mBrakeTempFrontLeft;
    @Aliases.FieldAlias(field = "mBrakeTempFrontRight") float mBrakeTempFrontRight;
    @Aliases.FieldAlias(field = "mBrakeTempRearLeft") float mBrakeTempRearLeft;
    @Aliases.FieldAlias(field = "mBrakeTempRearRight") float mBrakeTempRearRight;

    /**
     * Compared, hashed and printed, but not reset by clearUserData or clearExtData and not written
     * by getBytes.
     */
    String mCarClass;
    /**
     * Filled by updateWithExt2Data from entry type 3. For game id 1 it is passed through
     * fixACString. Both clear methods set it to an empty string.
     */
    String mCarName;

    int mCarPerformanceIndex;
    /**
     * Car data bit flags, decoded by the boolean getters below
     */

    byte mCarData;

    /**
     * Bit map taken from the getters: bit 0 TC, 1 ESP, 2 P2P available, 3 P2P active, 4 KERS
     * charging, 5 wheel ground speed, 6 current lap time invalid, 7 in pit lane. getBytes writes
     * the byte right after mNormalizedPos.
     */
    byte mCarData2;

    /**
     * getBytes writes mEngineDamage and mAeroDamage after mTC, and the wing, gearbox and exhaust
     * bytes later beside the fuel mix. The sidepod, diffusor and floor bytes and the engine part
     * bytes are compared and hashed but never written.
     */
    byte mAeroDamage;
    /**
     * Written by getBytes right after mAbs. mTC2 is kept separately and is only compared, not
     * written.
     */
    byte mTC;
    byte mTC2;

    byte mSuggestedGear;

    /**
     * A byte of its own, separate from the ABS active bit in mCarData. clearUserData resets it to
     * 0.
     */
    byte mAbs;
    byte mEngineMode;
    // This is the car settings

    int mDriveTrainType;

    int mNumCyclinders;

    float mDifferential;

    int mRevLightsPercent;

    int mRevLightsBitValue;

    /**
     * Returned by getSpeedometerSpeed only while mHasSpeedoSpeed is true; otherwise mSpeed is
     * used.
     */
    float mSpeedoSpeed;

    /**
     * One of the SESSIONTYPE codes, written as a byte by getBytes. The int mSessionTypeRaw beside
     * it is not written.
     */
    byte mSessionType;
    int mSessionTypeRaw;
    // This is the driver array id

    int mDriverIndex;

    byte mNumberOfSessionResets;

    float mOilPressureKpa;
 //kPa
    float mOilTempCelsius;
    float mWaterTempCelsius;
    float mWaterPressureKpa;
 //Flags about configured fields
    float mFuelPressureKpa;
    byte mFuelMix;
    /**
     * The 1-based current sector. currentSectorTime subtracts the stored times of every lower
     * sector from the lap time, so this value must agree with which mTimeSector fields hold
     * finished sectors.
     */
    byte mCurrentSector;
    /**
     * Five per-sector type bytes, read and written by 1-based index through getSectorTimeType and
     * setSectorTimeType. getBytes writes none of them.
     */
    byte mSector1TimeType;

    byte mSector2TimeType;

    byte mSector3TimeType;
    byte mSector4TimeType;
    byte mSector5TimeType;
    /**
     * Sector times for the player. getBytes writes sectors 1 and 2 together after mLapDistance,
     * but sectors 3 to 5 much later, after the current sector byte.
     */
    float mTimeSector1;

    float mTimeSector2;

    float mTimeSector3;
    float mTimeSector4;
    float mTimeSector5;

    /**
     * Compared and hashed as a single byte. getBytes does not write it.
     */
    byte mSectorYellowBits;

    boolean mFlagTurnOn;

    /**
     * Every ext parser overwrites this with the 8-byte value from its packet header. After a merge
     * it therefore holds the last ext packet's timestamp. getBytes writes it as a long after
     * mSpeed.
     */
    long mTimestamp;
    /**
     * Stored as a byte, so the count can never exceed 127.
     */
 //Safety Car Status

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
    //Tyre state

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

    /**
     * Declared rear first, but getBytes writes these front-left, front-right, rear-left,
     * rear-right. The byte order follows getBytes, not this declaration.
     */
    float mTyreTempRearLeft;
    float mTyreTempRearRight;
    float mTyreTempFrontLeft;
    float mTyreTempFrontRight;

    /**
     * For each wheel, getBytes writes the two edge temperatures in a fixed pattern: left wheels
     * outside then inside, right wheels inside then outside.
     */
    float mTyreTempRearLeftInside;
    float mTyreTempRearRightInside;
    float mTyreTempFrontLeftInside;
    float mTyreTempFrontRightInside;
    float mTyreTempRearLeftOutside;
    float mTyreTempRearRightOutside;
    float mTyreTempFrontLeftOutside;
    float mTyreTempFrontRightOutside;

    /**
     * getBytes writes these as four floats after the two ERS bytes, followed by mTyreRadius.
     */
    float mWheelRotFrontLeft;
    float mWheelRotFrontRight;
    float mWheelRotRearLeft;
    float mWheelRotRearRight;

    /**
     * The two address strings are compared and hashed. getBytes does not write them, and neither
     * clear method resets them.
     */
    String mSenderIp;
    String mServerIp;

    /**
     * getBytes writes the track temperature before the ambient one, the reverse of the declaration
     * order here.
     */
    float mAmbientTemp;

    float mTrackTemp;

    float mCurrentDeltaSpeed;

    /**
     * Chooses which of the two speed fields getSpeedometerSpeed returns.
     */
    boolean mHasSpeedoSpeed;

    int mMaxPos;

    float mNormalizedPos;

    /**
     * Entry type 1 in updateWithExt2Data, while type 2 sets mTrackVariant. For game id 1 both pass
     * through fixACString, which also turns null into an empty string.
     */
    String mTrackLocation;
    String mTrackVariant;

    /**
     * The divisor in getLapCompletedRatio. A value below 0.01 makes the ratio 0 instead of
     * dividing.
     */
    @Aliases.FieldAlias(field = "mTrackLength") float mTrackLength;

    float mPenaltySelf;
    float mPenaltyAhead;
    float mPenaltyBehind;
    float mLastSectorTime;
    float mSessionBestTime;
    float mSessionBestTimeDelta;
    float mSessionOptimalTimeDelta;
 //data store indicates empty data
    float mCurrentTime;
    float mDeltaAhead;
    float mDeltaBehind;
    /**
     * Ext2 entry types 5 and 6 set the names ahead and behind. clearExtData blanks them;
     * clearUserData does not.
     */
    String mDriverNameAhead;
    String mDriverNameBehind;
    // This is the average fuel consumptions
    float mFuelConsumptionLastLap;
    float mFuelConsumptionThisLap;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode. Two stores are equal when the
     * arrays hold the same values, even if they are different array objects, and a null array
     * equals only another null.
     */
    float[] mFuelConsumptions;
    /**
     * Each sector has a fixed slot, up to five, and each best time is paired with the Expiry field
     * of the same number. Add or remove a sector as a whole set, and mirror the change in the
     * matching toString entries.
     */
    // All raw datas

    float mBestLapTime;
    /**
     * Compared and hashed, but clearUserData resets only mBestLapTime and leaves this value as it
     * was.
     */
    float mBestLapTimeExpiry;
    /**
     * Fields are package-private, not private, and have no getters. Parceler and Gson both see
     * exactly these fields, so adding, removing or renaming one changes the parcel layout and the
     * JSON keys together.
     */
    // Best sector times
    float mBestSector1Time;
    // The expiry time for the best sector times
    float mBestSector1TimeExpiry;
    float mBestSector2Time;
    float mBestSector2TimeExpiry;
    float mBestSector3Time;
    float mBestSector3TimeExpiry;
    float mBestSector4Time;
    float mBestSector4TimeExpiry;
    float mBestSector5Time;
    float mBestSector5TimeExpiry;
    /**
     * Session-wide fastest sector times, read through getFastestSessionSectorTime either with or
     * without the zero report. getBytes writes only sectors 1 to 3.
     */
    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    float mFastestSessionTimeSector4;
    float mFastestSessionTimeSector5;
    float mLastLapTime;
    /**
     * Ext2 entry type 4. It is not passed through fixACString, even for game id 1, and only
     * clearExtData resets it.
     */
    String mTyreCompoundStr;
    int mTyreCompoundInternal;
    /**
     * getBytes writes it with writeChar, which is two bytes.
     */
    int mTyreRadius;

    /**
     * The player's compound byte, written by getBytes. The per-driver compound that Ext3 reads
     * goes into each DriverInfo instead.
     */
    byte mTyreCompound;

    float mSafetyCarDelta;
    /**
     * Returned as is by getSafetyCarStatus.
     */
    int mSafetyCarStatus;

    int mGridPositionByGame;
    int mCurrentFlag;
    int mPitStopWindowIdealLap;
    int mPitStopWindowLatestLap;
    /**
     * The ERS energy values are compared and hashed only. getBytes carries ERS solely as the
     * single mRemainingErs byte.
     */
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
    /**
     * getBytes squeezes this into one byte with float01toByte, so only the 0 to 1 range survives,
     * in steps of 1/255. mKersInput is written the same way.
     */
    float mRemainingErs;
    long mLastStartLightsEventTime;
    long mLightsOutEventTime;
    float mEventTime;
    int mNumberOfStartLightsOn;

    /**
     * Each ext parser overwrites it with the byte that follows the game id. clearUserData resets
     * it to 0.
     */
    byte mConfigured;
    /**
     * Bit map taken from the getters: bit 0 session has fixed time, 1 extra lap, 2 ABS/TC absolute
     * override, 3 ignition, 4 starter, 5 engine running, 6 left blinker, 7 right blinker.
     * clearUserData sets it to 4, and getBytes does not write it.
     */
    byte mCarDataDataStore3;
    /**
     * Only bit 0 is read, by getHasSpeedoSpeedByGame. clearUserData resets the byte to 0.
     */
    byte mCarDataDataStore4;
    // This is the current fuel level

    float mFuelLevel;
    byte mThrottleShape;
    // This is the fuel capacity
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
    /**
     * Primitive arrays, compared by content with Arrays.equals and hashed with Arrays.hashCode.
     */
    float[] mLapStatisticBestSectorLapTimes;
    int[] mLapStatisticBestSectorLapNumbers;
    long mLapStatisticLastUpdate;
    boolean mLapStatisticPreviousLapInvalidated;
    boolean mLapStatisticUpdatedThisTime;
    int mFormula;
    int mTechLevel;
    /**
     * Compared with Arrays.deepEquals, which calls LapInfo.equals on each element. A null array
     * equals only null.
     */
    LapInfo[] mLapInfoFromGame;
    float mSuspensionPositionNormalizedFrontLeft;
    float mSuspensionPositionNormalizedFrontRight;
    float mSuspensionPositionNormalizedRearLeft;
    float mSuspensionPositionNormalizedRearRight;
    /**
     * Each ext parser refreshes it from AppContext.getMillisGameRunning, using the packet's game
     * id and message id.
     */
    long millisGameRunning;
    int counterSinceGameStartOnThisScreen;
    /**
     * Object arrays such as this one are printed with Arrays.deepToString, which calls each
     * element's toString. A null array prints as "null" rather than throwing.
     */
    // The driver names and infos
    DriverInfo[] mDriverInfo;
    boolean mSupportsIgnitionOn;
    boolean mSupportsEngineRunning;
    boolean mSplitScreenAvailable;
    byte mWeatherConditions = 0;
    float mLapStatisticsBestLapTimeWithoutGame;
    int mLapStatisticsBestLapNumberWithoutGame;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelAvgPerMin;
    float mFuelPerHour;

    /**
     * A double, hashed through Double.doubleToLongBits and compared with Double.compare, the same
     * as eTorque and ePower.
     */
    double cFbed;

    float mKers;
    // This is the driver id
    int mDriverId;
    long mLastTimingCompResetTimestamp;
    int mRejoinPosition;
    /**
     * Kept apart from mGameId. The ext parsers check only mGameId.
     */
    int mOriginalGameId;

    boolean mGameProvidesBestTimeDelta;

    /**
     * getBytes stores the three pedal values through float01toByte: clamped to 0..1, scaled by 255
     * and truncated, so 0.5 becomes 127. Steering, by contrast, is written as a full float.
     */
    float mThrottle01;

    float mBrake01;
    float mClutch01;
    float mKersInput;

    float mSteering;

    /**
     * Compared with List.equals, element by element and in order. getExtendedDriverInfo and
     * mExtendedDriverInfo() both return this same list object.
     */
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

    /**
     * Initialized in its declaration. Field initializers like this run before either constructor
     * body, so both constructors start from these values.
     */
    long startOfProcessingUnixTime = 0;

    /**
     * The 8-argument constructor sets both to -1. The no-argument constructor leaves them at 0,
     * because clearUserData does not set them.
     */
    int mDriverIdBehind;
    int mDriverIdAhead;

    double eTorque, ePower;

    /**
     * Declared with the brackets after the name, which Java treats the same as TrackZone[].
     * Compared with Arrays.deepEquals.
     */
    TrackZone mTrackZones[];
    /**
     * Starts at 1, not 0, under either constructor, and clearUserData leaves it alone.
     */
    float mLightsDashboard = 1;

    List<LapInfo> mLapStatisticTimes;
    List<WeatherForecastInfo> mWeatherForecastInfos;

    /**
     * True after clearUserData and false after the 8-argument constructor. getBytes turns it into
     * the IS_EMPTY or IS_NOT_EMPTY byte.
     */
    boolean isEmpty;

    /**
     * Runs clearUserData, so a new store starts empty with mMaxRpm at 6000, positions at -1, the
     * track and car strings empty and mCarDataDataStore3 at 4. Gson uses this constructor when one
     * exists, so create keeps these values for any field the JSON omits.
     */
    public DataStore()
    {
        clearUserData();
    }

    /**
     * Returns the largest element, widened to double. An empty array yields negative infinity, a
     * NaN element makes the result NaN because Math.max propagates NaN, and a null array throws
     * NullPointerException. Example: {3, -1, 7.5} gives 7.5.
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
     * Builds a fresh Gson on each call. The target type is always the base class, so JSON written
     * from a subclass comes back as a plain DataStore and its extra keys are ignored. Malformed
     * JSON makes Gson throw JsonSyntaxException.
     */
    public static DataStore create(String data)
    {
        Gson gson = new Gson();
        return gson.fromJson(data, DataStore.class);
    }

    // Games with a specialised data store get their subclass, all others the plain one
    public static DataStore createHighestLevelDataStore(int game) {
        // Picks the subclass by game number. Numbers not listed, for example 7, fall through to
        // the base class. Each number can appear in only one arm, since duplicate case labels do
        // not compile.
        return switch (game) {
            case 29, 30 -> new TruckDataStore();
            case 50, 54, 55, 67 -> new BusDataStore();
            case 61, 62, 66 -> new FlightDataStore();
            case 51, 69, 81 -> new FarmingDataStore();
            default -> new DataStore();
        };
    }

    /**
     * Null becomes an empty string. Every "ks_" is removed before underscores turn into spaces; in
     * the other order the prefix would become "ks " and survive. Removal is not limited to the
     * start: "ks_track_a" becomes "track a" and "my_ks_car" becomes "my car".
     */
    private static String fixACString(String value)
    {
        if (value == null)
            return "";
        value = value.replace("ks_", "").replace("_", " ");

        return value;
    }

    /**
     * Needs at least two bytes between packetOffset and packetLength; otherwise it returns -1
     * without reading. readByte yields a signed byte, so a raw 0xFF also comes back as -1, and any
     * value from 0x80 up arrives negative.
     */
    public static int parseAction(byte[] packet, int packetOffset, int packetLength)
    {
        int facetypeNumber = -1;
        if ((packetLength - packetOffset) >= 2)
        {
            BufferReader reader = new BufferReader(packet, packetOffset);
            // The first value is skipped, the action follows it
            reader.readByte();
            facetypeNumber = reader.readByte();
        }

        return facetypeNumber;
    }

    /**
     * Divides every int by div in float arithmetic and returns a new array of the same length.
     * Example: {512, -256} with div 256 gives {2.0, -1.0}. A div of 0 gives infinities, or NaN for
     * a zero element, rather than an exception.
     */
    public static float[] toFloatArray(int[] bunchOfSVectors, float div) {
        float[] floats = new float[bunchOfSVectors.length];
        for (int i = 0; i < bunchOfSVectors.length; i++) {
            floats[i] = (float) bunchOfSVectors[i] / div;
        }
        return floats;
    }

    /**
     * Reads the header, then one record per driver, then optional whole blocks for sectors, pit
     * stops and speeds, each block holding one entry per driver in the same order. The new array
     * replaces store.mDriverInfo after it has been merged with the previous array by driver id.
     */
    public static DataStore updateWithExt1Data(DataStore store, byte[] data, int offset, int length) {
        BufferReader reader = new BufferReader(data, offset);
        // Each optional part is switched on by a version threshold, in ascending order, so version
        // 20 carries lap data, driver ids, penalties, sectors and pit stops but not speeds. The
        // version byte is signed, so a value of 128 or more reads negative and enables none of
        // them.
        byte version = reader.readByte();
        boolean hasLapData = version >= 15;
        boolean hasDriverId = version >= 16;
        boolean hasPenalties = version >= 18;
        boolean hasSectors = version >= 19;
        boolean hasPitStops = version >= 20;
        boolean hasSpeed = version >= 22;
        // All four ext parsers share this header order: version byte, 2-byte message id, 1-byte
        // game id, configured byte, 8-byte timestamp.
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        // Returns before anything is written, so on a mismatch the store is untouched and the
        // caller receives null instead of the store.
        if (store.mGameId() != gameId) {
            return null;
        }
        store.mMsgId = msgId;
        store.mConfigured = reader.readByte();
        store.mTimestamp = reader.readLong();
        // Refreshed on every accepted packet, whatever its payload.
        store.millisGameRunning = AppContext.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
        // Unsigned, so 0 to 255 drivers.
        int driverCount = reader.readUnsignedByte();
        if (driverCount > 0) {
            // The fixed per-driver record is x, y, flags and race position. The optional lap,
            // driver id and penalty fields follow inside the same record, so the version must
            // match what the sender wrote or every later record is misaligned.
            DriverInfo[] infos = new DriverInfo[driverCount];
            for (int i = 0; i < driverCount; i++) {
                float x = reader.readFloat();
                float y = reader.readFloat();
                DriverInfo info = new DriverInfo();
                info.mX(x);
                info.mY(y);
                info.mFlags(reader.readByte());
                // Flags stay a raw signed byte, while the race position is read unsigned, 0 to
                // 255.
                info.mRacePosition(reader.readUnsignedByte());
                if (hasLapData) {
                    info.mLapDistance(reader.readFloat());
                    int currentLap = reader.readUnsignedShort();
                    // readUnsignedShort tops out at 65535, so this catches exactly that value and
                    // stores it as -1, the same marker used when lap data is absent.
                    if (currentLap >= 65535) {
                        currentLap = -1;
                    }
                    info.mCurrentLap(currentLap);
                } else {
                    // Older versions fill in neutral values, so every DriverInfo has the same
                    // fields set whatever the version.
                    info.mLapDistance(0.0F);
                    info.mCurrentLap(-1);
                }
                if (hasDriverId) {
                    info.mDriverId(reader.readUnsignedByte());
                } else {
                    // -1 marks a missing driver id. The merge below keys on this id.
                    info.mDriverId(-1);
                }
                if (hasPenalties) {
                    info.mPenalties(reader.readUnsignedByte());
                } else {
                    info.mPenalties(0);
                }
                infos[i] = info;
            }
            // The sector bytes form a block after all driver records rather than being part of
            // each record, so this is a second pass in driver order.
            if (hasSectors) {
                for (int i = 0; i < driverCount; i++) {
                    // Each sector byte is handed to setSector together with the message id.
                    infos[i].setSector((byte) reader.readUnsignedByte(), msgId);
                }
            }
            if (hasPitStops) {
                // each byte packs the pit stop counts of two drivers, 4 bits each
                int byteCount = driverCount % 2 == 0 ? driverCount / 2 : (driverCount + 1) / 2;
                int byteIndex = 0;
                int driverIndex = 0;
                while (byteIndex < byteCount) {
                    // Example: a byte of 0xA3 gives driver i 3 pit stops and driver i+1 10. The
                    // cast to byte makes 0xA3 negative and the shift copies the sign bit, but the
                    // & 0xf masks that away.
                    byte packed = (byte) reader.readUnsignedByte();
                    byte lowNibble = (byte) (packed & 0xf);
                    byte highNibble = (byte) (packed >> 4 & 0xf);
                    if (driverCount > driverIndex) {
                        // The low nibble belongs to the even-indexed driver of the pair, the high
                        // nibble to the odd one.
                        infos[driverIndex].mNumPitStops = lowNibble;
                    }
                    int nextDriverIndex = driverIndex + 1;
                    // With an odd driver count the final byte's high nibble has no driver, and
                    // this check skips writing past the array.
                    if (driverCount > nextDriverIndex) {
                        infos[nextDriverIndex].mNumPitStops = highNibble;
                    }
                    byteIndex++;
                    // Advances two drivers for every byte read.
                    driverIndex += 2;
                }
            }
            if (hasSpeed) {
                for (int i = 0; i < driverCount; i++) {
                    // Speed is fixed-point with 8 fractional bits: 12800 / 256 = 50.0, and the
                    // largest value, 65535, gives about 255.996.
                    int speed = reader.readUnsignedShort();
                    infos[i].mSpeed(speed / 256.0F);
                }
            }
            // Merging needs a previous array. On the first packet the new records are used as they
            // are.
            if (store.mDriverInfo != null) {
                // Maps driver id to index in the new array. Old drivers whose ids do not appear in
                // this packet are passed over and drop out when the array is replaced.
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                for (int i = 0; i < driverCount; i++) {
                    // If two new records share an id, put keeps the later index.
                    indexByDriverId.put(infos[i].mDriverId, i);
                }
                int i = 0;
                // Walks the old array by index. The field is re-read on each pass, but nothing
                // assigns store.mDriverInfo until after the loop, so its length stays fixed.
                while (true) {
                    DriverInfo[] oldInfos = store.mDriverInfo;
                    if (i >= oldInfos.length) {
                        break;
                    }
                    if (indexByDriverId.containsKey(oldInfos[i].mDriverId)) {
                        // store.mDriverInfo[i] here is the same entry as oldInfos[i].
                        int index = indexByDriverId.get(store.mDriverInfo[i].mDriverId);
                        if (index >= 0 && index < driverCount) {
                            // The new record for a driver receives that driver's old record
                            // through MergeWithNonExt1Data.
                            infos[index].MergeWithNonExt1Data(store.mDriverInfo[i]);
                        }
                    }
                    i++;
                }
            }
            // Swapped in only after the merge, because the loop above still reads the old array.
            // Assigning first would pass each new record to its own MergeWithNonExt1Data.
            store.mDriverInfo(infos);
        } else {
            // An empty array, not null. Ext3 and Ext4 test for both null and zero length, so after
            // this they leave the store unchanged.
            store.mDriverInfo(new DriverInfo[0]);
        }
        return store;
    }

    /**
     * Reads the shared header, then typed strings, each entry being a type byte, a length byte and
     * the text. Nothing is rebuilt: only the string fields whose types appear are overwritten, and
     * the others keep their previous values.
     */
    public static DataStore updateWithExt2Data(DataStore store, byte[] data, int offset, int length) {
        BufferReader reader = new BufferReader(data, offset);
        // The version byte is read only to move past it. Nothing in this parser depends on the
        // version.
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        store.mMsgId = msgId;
        // Header values are stored before any entry is read, so they change even when the entry
        // count is 0.
        store.mConfigured = reader.readByte();
        store.mTimestamp = reader.readLong();
        store.millisGameRunning = AppContext.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
        int entryCount = reader.readUnsignedByte();
        for (int i = 0; i < entryCount; i++) {
            int type = reader.readUnsignedByte();
            // The length byte is read first, as the argument, so no string can be longer than 255.
            String value = reader.readString(reader.readUnsignedByte());
            switch (type) {
                case 1:
                    store.mTrackLocation = value;
                    break;
                case 2:
                    store.mTrackVariant = value;
                    break;
                case 3:
                    store.mCarName = value;
                    break;
                case 4:
                    store.mTyreCompoundStr = value;
                    break;
                case 5:
                    store.mDriverNameAhead = value;
                    break;
                case 6:
                    store.mDriverNameBehind = value;
                    break;
                // Unknown types are still read and then dropped, which keeps later entries
                // aligned.
                default:
                    break;
            }
        }
        // For game id 1 only, the three names are rewritten by fixACString whether or not this
        // packet carried them, so any that were null come out as empty strings.
        if (gameId == 1) {
            store.mTrackLocation = fixACString(store.mTrackLocation);
            store.mTrackVariant = fixACString(store.mTrackVariant);
            store.mCarName = fixACString(store.mCarName);
        }
        return store;
    }

    /**
     * Per-driver timing. Each entry is a driver id byte, four floats (last lap, best lap, sector
     * 1, sector 2) and a compound byte, 18 bytes in all. Entries are matched to the existing
     * mDriverInfo records by driver id.
     */
    public static DataStore updateWithExt3Data(DataStore store, byte[] data, int offset, int length) {
        BufferReader reader = new BufferReader(data, offset);
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        // Without driver records it returns the store unchanged, without even reading the
        // configured byte or timestamp. The null return happens only on a game id mismatch.
        if (store.mDriverInfo() != null && store.mDriverInfo().length != 0) {
            // Unlike Ext1 and Ext2, the header fields are written only inside this guard.
            store.mMsgId = msgId;
            store.mConfigured = reader.readByte();
            store.mTimestamp = reader.readLong();
            store.millisGameRunning = AppContext.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
            int entryCount = reader.readUnsignedByte();
            if (entryCount > 0) {
                // Keyed by driver id, holding indexes into the current array. When two records
                // share an id, the later index wins.
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                DriverInfo[] driverInfos = store.mDriverInfo;
                int entry = 0;
                if (driverInfos != null) {
                    int i = 0;
                    while (true) {
                        DriverInfo[] currentInfos = store.mDriverInfo;
                        if (i >= currentInfos.length) {
                            break;
                        }
                        indexByDriverId.put(currentInfos[i].mDriverId, i);
                        i++;
                    }
                }
                for (; entry < entryCount; entry++) {
                    // All six values are read before the lookup, so an entry for an unknown driver
                    // is still consumed and the next entry starts at the right byte.
                    int driverId = reader.readUnsignedByte();
                    float lastLapTime = reader.readFloat();
                    float bestLapTime = reader.readFloat();
                    float timeSector1 = reader.readFloat();
                    float timeSector2 = reader.readFloat();
                    int tyreCompound = reader.readUnsignedByte();
                    if (indexByDriverId.containsKey(driverId)) {
                        int index = indexByDriverId.get(driverId);
                        if (index >= 0) {
                            DriverInfo[] currentInfos = store.mDriverInfo;
                            if (index < currentInfos.length) {
                                // The last lap time goes through setLastLapTime together with the
                                // message id. The other four values are assigned straight to the
                                // record's fields.
                                currentInfos[index].setLastLapTime(lastLapTime, msgId);
                                DriverInfo info = store.mDriverInfo[index];
                                info.mBestLapTime = bestLapTime;
                                info.mTimeSector1 = timeSector1;
                                info.mTimeSector2 = timeSector2;
                                // A per-driver compound, separate from the store's own
                                // mTyreCompound byte.
                                info.mTyreCompound = tyreCompound;
                            }
                        }
                    }
                }
            }
        }
        return store;
    }

    /**
     * Uses the same header, guard and driver-id lookup as updateWithExt3Data. Each entry is a
     * driver id byte followed by a length-prefixed name, which replaces that driver's mDriverName.
     */
    public static DataStore updateWithExt4Data(DataStore store, byte[] data, int offset, int length) {
        BufferReader reader = new BufferReader(data, offset);
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        if (store.mDriverInfo() != null && store.mDriverInfo().length != 0) {
            store.mMsgId = msgId;
            store.mConfigured = reader.readByte();
            store.mTimestamp = reader.readLong();
            store.millisGameRunning = AppContext.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
            int entryCount = reader.readUnsignedByte();
            if (entryCount > 0) {
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                DriverInfo[] driverInfos = store.mDriverInfo;
                int entry = 0;
                if (driverInfos != null) {
                    int i = 0;
                    while (true) {
                        DriverInfo[] currentInfos = store.mDriverInfo;
                        if (i >= currentInfos.length) {
                            break;
                        }
                        indexByDriverId.put(currentInfos[i].mDriverId, i);
                        i++;
                    }
                }
                for (; entry < entryCount; entry++) {
                    int driverId = reader.readUnsignedByte();
                    // The name is read even when no record matches, so the stream stays aligned
                    // for the next entry.
                    String driverName = reader.readString(reader.readUnsignedByte());
                    if (indexByDriverId.containsKey(driverId)) {
                        int index = indexByDriverId.get(driverId);
                        if (index >= 0) {
                            DriverInfo[] currentInfos = store.mDriverInfo;
                            if (index < currentInfos.length) {
                                // Only the name changes; the record's other fields stay as they
                                // were.
                                currentInfos[index].mDriverName = driverName;
                            }
                        }
                    }
                }
            }
        }
        return store;
    }

    /**
     * Copies the ext fields by reference, so afterwards both stores hold the same mDriverInfo
     * array and a change to a record through one shows in the other. The copied set matches what
     * clearExtData resets. A null source throws NullPointerException.
     */
    public static DataStore updateWithExtData(DataStore store, DataStore source) {
        store.mTyreCompoundStr(source.mTyreCompoundStr);
        store.mTrackLocation(source.mTrackLocation);
        store.mTrackVariant(source.mTrackVariant);
        store.mCarName(source.mCarName);
        store.mDriverInfo(source.mDriverInfo);
        store.mDriverNameAhead(source.mDriverNameAhead);
        store.mDriverNameBehind(source.mDriverNameBehind);
        return store;
    }

    /**
     * Fluent setters like this one assign the value and return the same object, so calls chain, as
     * in store.eTorque(1.0).ePower(2.0).
     */
    public DataStore cFbed(double cFbed) {
        this.cFbed = cFbed;
        return this;
    }

    /**
     * equals calls other.canEqual(this). A subclass that overrides this method to require its own
     * type therefore cannot compare equal to a plain DataStore, in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DataStore;
    }

    /**
     * Resets the fields updateWithExtData copies. Strings become empty rather than null, and the
     * driver records become an empty array, so the Ext3 and Ext4 guards then treat the store as
     * having no drivers.
     */
    public void clearExtData() {
        this.mTyreCompoundStr("");
        this.mTrackLocation("");
        this.mTrackVariant("");
        this.mCarName("");
        this.mDriverNameAhead("");
        this.mDriverNameBehind("");
        this.mDriverInfo(new DriverInfo[0]);
    }

    /**
     * Resets live telemetry to start values. It leaves the driver array, the names ahead and
     * behind, mTyreCompoundStr, the addresses, mCarClass and every list as they are. mGameId is
     * also kept, so ext packets for the same game still match after a reset.
     */
    public void clearUserData() {
        this.mHeading = 0.0F;
        this.mTimestamp = 0L;
        // isEmpty set to true here is what getBytes then encodes as IS_EMPTY.
        this.isEmpty = true;
        this.mMsgId = 0;
        this.mSpeed = 0.0F;
        this.mRpm = 0.0F;
        // The same value as Default_MaxRPM.
        this.mMaxRpm =6000.0F;
        this.mGear = 0;
        this.mMaxTurboPressure = 0.0F;
        this.mTurboPressure = 0.0F;
        this.mThrottle01 = 0.0F;
        this.mClutch01 = 0.0F;
        this.mBrake01 = 0.0F;
        this.mSteering = 0.0F;
        this.mGForceZ = 0.0F;
        this.mGForceX = 0.0F;
        this.mConfigured = 0;
        this.mBrakeTempRearRight = 0.0F;
        this.mBrakeTempRearLeft = 0.0F;
        this.mBrakeTempFrontRight = 0.0F;
        this.mBrakeTempFrontLeft = 0.0F;
        this.mTyreTempRearRight = 0.0F;
        this.mTyreTempRearLeft = 0.0F;
        this.mTyreTempFrontRight = 0.0F;
        this.mTyreTempFrontLeft = 0.0F;
        this.mTyreDirtLevelRearRight = 0.0F;
        this.mTyreDirtLevelRearLeft = 0.0F;
        this.mTyreDirtLevelFrontRight = 0.0F;
        this.mTyreDirtLevelFrontLeft = 0.0F;
        // Positions reset to -1, not 0.
        this.mMaxPos = -1;
        this.mCurrentPos = -1;
        this.mTrackTemp = 0.0F;
        this.mAmbientTemp = 0.0F;
        this.mMaxLaps = 0;
        this.mCurrentLap = 0;
        this.mDeltaBehind = 0.0F;
        this.mDeltaAhead = 0.0F;
        this.mBestLapTime = 0.0F;
        this.mLastLapTime = 0.0F;
        this.mCurrentLapTime = 0.0F;
        this.mTyreWearRearRight = 0.0F;
        this.mTyreWearRearLeft = 0.0F;
        this.mTyreWearFrontRight = 0.0F;
        this.mTyreWearFrontLeft = 0.0F;
        this.mWaterTempCelsius = 0.0F;
        this.mOilPressureKpa = 0.0F;
        this.mOilTempCelsius = 0.0F;
        this.mFuelCapacity = 0.0F;
        this.mFuelLevel = 0.0F;
        this.mFuelPressureKpa = 0.0F;
        this.mWaterPressureKpa = 0.0F;
        this.mTyrePressureRearRightBAR = 0.0F;
        this.mTyrePressureRearLeftBAR = 0.0F;
        this.mTyrePressureFrontRightBAR = 0.0F;
        this.mTyrePressureFrontLeftBAR = 0.0F;
        this.mLapDistance = 0.0F;
        this.mEventTime = 0.0F;
        this.mTimeSector5 = 0.0F;
        this.mTimeSector4 = 0.0F;
        this.mTimeSector3 = 0.0F;
        this.mTimeSector2 = 0.0F;
        this.mTimeSector1 = 0.0F;
        this.mTrackLength = 0.0F;
        this.mAeroDamage = 0;
        this.mEngineDamage = 0;
        this.mTC = 0;
        this.mAbs = 0;
        this.mBestSector5Time = 0.0F;
        this.mBestSector4Time = 0.0F;
        this.mBestSector3Time = 0.0F;
        this.mBestSector2Time = 0.0F;
        this.mBestSector1Time = 0.0F;
        this.mBestSector5TimeExpiry = 0.0F;
        this.mBestSector4TimeExpiry = 0.0F;
        this.mBestSector3TimeExpiry = 0.0F;
        this.mBestSector2TimeExpiry = 0.0F;
        this.mBestSector1TimeExpiry = 0.0F;
        this.mKers = 0.0F;
        this.mNumberOfSectors = 0;
        this.mBestTimeDelta = 0.0F;
        this.mCurrentDeltaSpeed = 0.0F;
        this.mCurrentFlag = 0;
        this.mSessionType = 0;
        this.mNormalizedPos = 0.0F;
        this.mCarData2 = 0;
        this.mCarData = 0;
        this.mKersInput = 0.0F;
        this.mRemainingErs = 0.0F;
        this.mBrakeBias = 0;
        this.mExhaustDamage = 0;
        this.mGearBoxDamage = 0;
        this.mRearWingDamage = 0;
        this.mFrontRightWingDamage = 0;
        this.mFrontLeftWingDamage = 0;
        this.mFuelMix = 0;
        this.mTyreCompound = 0;
        // These three names are blanked here as well as in clearExtData; the other ext strings are
        // not.
        this.mCarName = "";
        this.mTrackLocation = "";
        this.mTrackVariant = "";
        this.mSessionBestTime = 0.0F;
        // 4 sets only the ABS/TC absolute override bit of this byte.
        this.mCarDataDataStore3 = 4;
        this.mCarDataDataStore4 = 0;
        this.mSessionRunningTime = 0.0F;
        this.mSessionTimeRemaining = 0.0F;
    }

    public DataStore counterSinceGameStartOnThisScreen(int counterSinceGameStartOnThisScreen) {
        this.counterSinceGameStartOnThisScreen = counterSinceGameStartOnThisScreen;
        return this;
    }

    /**
     * Time spent in the current sector: the lap time minus the stored times of the sectors before
     * it. Example: in sector 3 with lap time 70.0 and sector times 25.0 and 20.0, the loop adds up
     * 45.0 before it reaches sector 3 and returns 25.0.
     */
    public float currentSectorTime() {
        byte currentSector = this.mCurrentSector;
        float previousSectorsTime = 0.0F;
        float currentLapTime;
        // Sector 0 or below means no sector, and the result is 0.
        if (currentSector >= 1) {
            currentLapTime = this.mCurrentLapTime;
            // A lap time under 0.01 counts as a lap not yet started.
            if (!(currentLapTime < 0.01F)) {
                // Nothing comes before sector 1, so the whole lap time is its sector time.
                if (currentSector == 1) {
                    return currentLapTime;
                }

                for(int sector = 1; sector <= 5; ++sector) {
                    if (this.mCurrentSector == sector) {
                        // If every earlier sector time is 0 there is nothing to subtract, and 0 is
                        // returned rather than the full lap time.
                        if (previousSectorsTime > 0.0F) {
                            return this.mCurrentLapTime - previousSectorsTime;
                        }

                        return 0.0F;
                    }

                    // Adds up sector times from 1 to the sector just before the current one,
                    // through getSectorTime.
                    previousSectorsTime += this.getSectorTime(sector);
                }
            }
        }

        // Also reached for sectors above 5, where the loop finds no match.
        return 0.0F;
    }

    public DataStore ePower(double ePower) {
        this.ePower = ePower;
        return this;
    }

    public DataStore eTorque(double eTorque) {
        this.eTorque = eTorque;
        return this;
    }

    // region Equals
    @Override
    public boolean equals(final Object o) {
        // Compares field by field through the accessor methods, so a subclass that overrides an
        // accessor changes equality. Floats use Float.compare, which treats NaN as equal to NaN
        // and 0.0 as different from -0.0.
        if (o == this) return true;
        if (!(o instanceof DataStore)) return false;
        final DataStore other = (DataStore) o;
        // Checked in both directions through canEqual so that equality stays symmetric across
        // subclasses.
        if (!other.canEqual(this)) return false;
        // Primitive fields come first, so a mismatch in any of them returns before strings, arrays
        // and lists are walked.
        if (startOfProcessingUnixTime() != other.startOfProcessingUnixTime()) return false;
        if (mIsUdpGame() != other.mIsUdpGame()) return false;
        if (mProtocolVersion() != other.mProtocolVersion()) return false;
        if (mMsgId() != other.mMsgId()) return false;
        if (mGameId() != other.mGameId()) return false;
        if (mOriginalGameId() != other.mOriginalGameId()) return false;
        if (mPacketType() != other.mPacketType()) return false;
        if (Float.compare(mRpm(), other.mRpm()) != 0) return false;
        if (Float.compare(mMaxRpm(), other.mMaxRpm()) != 0) return false;
        if (Float.compare(mSpeed(), other.mSpeed()) != 0) return false;
        if (Float.compare(mSpeedoSpeed(), other.mSpeedoSpeed()) != 0) return false;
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
        // isEmpty takes part in equality, so an empty store and a non-empty one with otherwise
        // equal fields differ.
        if (isEmpty() != other.isEmpty()) return false;
        if (mFormula() != other.mFormula()) return false;
        if (Float.compare(mHeading(), other.mHeading()) != 0) return false;
        // The three doubles use Double.compare, with the same NaN and signed-zero behaviour as the
        // floats.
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
        // Running time and the screen counter are compared too, so two copies of the same
        // telemetry taken at different running times are unequal.
        if (millisGameRunning() != other.millisGameRunning()) return false;
        if (counterSinceGameStartOnThisScreen() != other.counterSinceGameStartOnThisScreen())
            return false;
        if (mDriverIndex() != other.mDriverIndex()) return false;
        if (mSplitScreenAvailable() != other.mSplitScreenAvailable()) return false;
        if (mSupportsIgnitionOn() != other.mSupportsIgnitionOn()) return false;
        if (mSupportsEngineRunning() != other.mSupportsEngineRunning()) return false;
        if (mLastTimingCompResetTimestamp() != other.mLastTimingCompResetTimestamp()) return false;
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
        if (mEventInfosLastUpdate() != other.mEventInfosLastUpdate()) return false;
        if (mRejoinPosition() != other.mRejoinPosition()) return false;
        if (mPitStopWindowIdealLap() != other.mPitStopWindowIdealLap()) return false;
        if (mPitStopWindowLatestLap() != other.mPitStopWindowLatestLap()) return false;
        if (mNumberOfStartLightsOn() != other.mNumberOfStartLightsOn()) return false;
        if (mLastStartLightsEventTime() != other.mLastStartLightsEventTime()) return false;
        if (mLightsOutEventTime() != other.mLightsOutEventTime()) return false;
        if (mTechLevel() != other.mTechLevel()) return false;
        // Reference fields are compared null-safely: two nulls are equal, while a null and a
        // non-null are not.
        final Object this$mServerIp = mServerIp();
        final Object other$mServerIp = other.mServerIp();
        if (this$mServerIp == null ?
                other$mServerIp != null : !this$mServerIp.equals(other$mServerIp)) return false;
        final Object this$mSenderIp = mSenderIp();
        final Object other$mSenderIp = other.mSenderIp();
        if (this$mSenderIp == null ?
                other$mSenderIp != null : !this$mSenderIp.equals(other$mSenderIp)) return false;
        // Primitive arrays compare by content with Arrays.equals.
        if (!java.util.Arrays.equals(mFuelConsumptions(), other.mFuelConsumptions())) return false;
        final Object this$mTrackLocation = mTrackLocation();
        final Object other$mTrackLocation = other.mTrackLocation();
        if (this$mTrackLocation == null ?
                other$mTrackLocation != null :
                !this$mTrackLocation.equals(other$mTrackLocation)) return false;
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
        final Object this$mCarName = mCarName();
        final Object other$mCarName = other.mCarName();
        if (this$mCarName == null ?
                other$mCarName != null : !this$mCarName.equals(other$mCarName)) return false;
        // Object arrays use Arrays.deepEquals, which calls DriverInfo.equals on each element.
        if (!java.util.Arrays.deepEquals(mDriverInfo(), other.mDriverInfo())) return false;
        // Lists compare with List.equals, so element order matters.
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
        // Track zones compare element by element through TrackZone.equals.
        if (!java.util.Arrays.deepEquals(mTrackZones(), other.mTrackZones())) return false;
        final Object this$mLapStatisticTimes = mLapStatisticTimes();
        final Object other$mLapStatisticTimes = other.mLapStatisticTimes();
        if (this$mLapStatisticTimes == null ?
                other$mLapStatisticTimes != null :
                !this$mLapStatisticTimes.equals(other$mLapStatisticTimes))
            return false;
        if (!java.util.Arrays.equals(mLapStatisticBestSectorLapNumbers(), other.mLapStatisticBestSectorLapNumbers()))
            return false;
        if (!java.util.Arrays.equals(mLapStatisticBestSectorLapTimes(), other.mLapStatisticBestSectorLapTimes()))
            return false;
        if (!java.util.Arrays.deepEquals(mLapInfoFromGame(), other.mLapInfoFromGame())) return false;
        final Object this$mWeatherForecast = mWeatherForecastInfos();
        final Object other$mWeatherForecast = other.mWeatherForecastInfos();
        if (this$mWeatherForecast == null ?
                other$mWeatherForecast != null :
                !this$mWeatherForecast.equals(other$mWeatherForecast)) return false;
        final Object this$mEventInfos = mEventInfos();
        final Object other$mEventInfos = other.mEventInfos();
        if (this$mEventInfos == null ?
                other$mEventInfos != null :
                !this$mEventInfos.equals(other$mEventInfos)) return false;
        return true;
    }
    // endregion Equals



    public boolean getAbsActive(){
        // Bit 3 of mCarData. The byte is promoted to int before masking; with a single-bit mask
        // the sign extension does not change the result.
        return (mCarData & 0b00001000) == 0b00001000;
    }

    public boolean getAbsTCAbsoluteOverride(){
        // Bit 2 of mCarDataDataStore3. It reads true right after clearUserData, which sets the
        // byte to 4.
        return (mCarDataDataStore3 & 0b00000100) == 0b00000100;
    }

    /**
     * Reads the best time for a 1-based sector through its accessor. Any other index returns 0,
     * which is also what an unset time holds.
     */
    public float getBestSectorTime(int sector){
        switch(sector){
            case 1:
                return mBestSector1Time();
            case 2:
                return mBestSector2Time();
            case 3:
                return mBestSector3Time();
            case 4:
                return mBestSector4Time();
            case 5:
                return mBestSector5Time();
        }
        return 0;
    }

    /**
     * Serializes this data store, followed by a CRC32 of the written bytes
     */
    public byte[] getBytes() {
        // The order of writes is the record layout: moving or inserting a write shifts every later
        // field for any reader of these bytes. 370 is only the initial size handed to ByteWriter.
        ByteWriter bw = new ByteWriter(370);
        // A constant 1 comes first, before the protocol version.
        bw.writeByte((byte) 1);
        bw.writeByte(mProtocolVersion);
        // writeChar puts out 16 bits, enough for the 0 to 65535 range the ext parsers read.
        bw.writeChar(mMsgId);
        // Only the low 8 bits of the game id are kept.
        bw.writeByte((byte) mGameId);

        bw.writeByte(mConfigured);
        bw.writeFloat(mRpm);
        bw.writeFloat(mMaxRpm);
        bw.writeFloat(mSpeed);
        bw.writeLong(mTimestamp);
        bw.writeByte(mGear);
        bw.writeByte(mCarData);
        bw.writeFloat(mTurboPressure);
        bw.writeFloat(mMaxTurboPressure);

        // Each pedal value becomes one byte through float01toByte.
        bw.writeByte(float01toByte(mThrottle01));
        bw.writeByte(float01toByte(mBrake01));
        bw.writeByte(float01toByte(mClutch01));
        bw.writeFloat(mSteering);
        bw.writeFloat(mGForceX);
        bw.writeFloat(mGForceZ);
        bw.writeFloat(mBrakeTempFrontLeft);
        bw.writeFloat(mBrakeTempFrontRight);
        bw.writeFloat(mBrakeTempRearLeft);
        bw.writeFloat(mBrakeTempRearRight);
        bw.writeFloat(mTyreTempFrontLeft);
        bw.writeFloat(mTyreTempFrontRight);
        bw.writeFloat(mTyreTempRearLeft);
        bw.writeFloat(mTyreTempRearRight);

        bw.writeFloat(mTyreDirtLevelFrontLeft);
        bw.writeFloat(mTyreDirtLevelFrontRight);
        bw.writeFloat(mTyreDirtLevelRearLeft);
        bw.writeFloat(mTyreDirtLevelRearRight);

        // Positions and lap counts go out as shorts, two bytes each.
        bw.writeShort(mCurrentPos);
        bw.writeShort(mMaxPos);
        bw.writeFloat(mTrackTemp);
        bw.writeFloat(mAmbientTemp);
        bw.writeShort(mCurrentLap);
        bw.writeShort(mMaxLaps);

        bw.writeFloat(mCurrentLapTime);
        bw.writeFloat(mLastLapTime);
        bw.writeFloat(mBestLapTime);
        bw.writeFloat(mDeltaAhead);
        bw.writeFloat(mDeltaBehind);

        bw.writeFloat(mTyreWearFrontLeft);
        bw.writeFloat(mTyreWearFrontRight);
        bw.writeFloat(mTyreWearRearLeft);
        bw.writeFloat(mTyreWearRearRight);

        bw.writeFloat(mOilTempCelsius);
        bw.writeFloat(mOilPressureKpa);
        bw.writeFloat(mWaterTempCelsius);
        bw.writeFloat(mWaterPressureKpa);
        bw.writeFloat(mFuelPressureKpa);
        bw.writeFloat(mFuelLevel);
        bw.writeFloat(mFuelCapacity);

        bw.writeFloat(mTrackLength);
        bw.writeFloat(mLapDistance);
        bw.writeFloat(mTimeSector1);
        bw.writeFloat(mTimeSector2);

        bw.writeFloat(mEventTime);
        bw.writeByte(mAbs);
        bw.writeByte(mTC);
        bw.writeByte(mEngineDamage);
        bw.writeByte(mAeroDamage);
        bw.writeFloat(mKers);

        bw.writeFloat(mX);
        bw.writeFloat(mY);
        bw.writeFloat(mZ);
        bw.writeFloat(mTrack);

        // The IS_EMPTY or IS_NOT_EMPTY code.
        bw.writeByte(isEmpty ? (byte) 2 : 1);
        bw.writeByte(mNumberOfSectors);
        bw.writeByte(mCurrentSector);
        // Sectors 3 to 5 come here, separated from sectors 1 and 2 by the event time, ABS and TC,
        // damage, KERS, position and empty-state fields.
        bw.writeFloat(mTimeSector3);
        bw.writeFloat(mTimeSector4);
        bw.writeFloat(mTimeSector5);
        bw.writeFloat(mBestSector1Time);
        bw.writeFloat(mBestSector2Time);
        bw.writeFloat(mBestSector3Time);
        bw.writeFloat(mBestSector4Time);
        bw.writeFloat(mBestSector5Time);

        bw.writeByte(mSessionType);
        // The flag code is written as a 16-bit char.
        bw.writeChar(mCurrentFlag);
        bw.writeFloat(mTyreTempFrontLeftOutside);
        bw.writeFloat(mTyreTempFrontLeftInside);
        bw.writeFloat(mTyreTempFrontRightInside);
        bw.writeFloat(mTyreTempFrontRightOutside);
        bw.writeFloat(mTyreTempRearLeftOutside);
        bw.writeFloat(mTyreTempRearLeftInside);
        bw.writeFloat(mTyreTempRearRightInside);
        bw.writeFloat(mTyreTempRearRightOutside);

        bw.writeFloat(mNormalizedPos);
        bw.writeByte(mCarData2);

        bw.writeFloat(mBestTimeDelta);

        // ERS and KERS input are clamped to 0..1 and scaled to one byte each.
        bw.writeByte(float01toByte(mRemainingErs));
        bw.writeByte(float01toByte(mKersInput));
        bw.writeFloat(mWheelRotFrontLeft);
        bw.writeFloat(mWheelRotFrontRight);
        bw.writeFloat(mWheelRotRearLeft);
        bw.writeFloat(mWheelRotRearRight);
        // Tyre radius as 16 bits.
        bw.writeChar(mTyreRadius);
        bw.writeByte(mTyreCompound);
        bw.writeByte(mBrakeBias);

        bw.writeByte(mFuelMix);
        bw.writeByte(mFrontLeftWingDamage);
        bw.writeByte(mFrontRightWingDamage);
        bw.writeByte(mRearWingDamage);
        bw.writeByte(mGearBoxDamage);
        bw.writeByte(mExhaustDamage);
        bw.writeFloat(mSessionBestTime);
        bw.writeFloat(mCurrentTime);
        // Only sectors 1 to 3 of the session fastest times are written.
        bw.writeFloat(mFastestSessionTimeSector1);
        bw.writeFloat(mFastestSessionTimeSector2);
        bw.writeFloat(mFastestSessionTimeSector3);
        bw.writeFloat(mTyrePressureFrontLeftBAR);
        bw.writeFloat(mTyrePressureFrontRightBAR);
        bw.writeFloat(mTyrePressureRearLeftBAR);
        bw.writeFloat(mTyrePressureRearRightBAR);

        // Captured before the checksum is appended. The CRC below reads the first getPosition()
        // bytes from it.
        byte[] data = bw.getBuffer();

        // CRC for data blob, 32 bit
        CRC32 crc = new CRC32();
        // The checksum covers every byte from the leading 1 up to the last tyre pressure.
        crc.update(data, 0, bw.getPosition());
        // getValue returns the 32-bit CRC in a long. The int cast keeps all 32 bits, so a value
        // above Integer.MAX_VALUE is written as a negative int with the same bits.
        bw.writeInt((int) crc.getValue());

        // The buffer is fetched again after the checksum write, so the returned bytes include the
        // CRC.
        return bw.getBuffer();
    }

    public int getCurrentLap(){
        return mCurrentLap;
    }

    public boolean getDrsActive(){
        // Bit 5 of mCarData.
        return (mCarData & 0b00100000) == 0b00100000;
    }

    public boolean getDrsAvailable(){
        // True when either bit 4 (available) or bit 5 (active) of mCarData is set, so active
        // implies available.
        return getDrsActive() || (mCarData & 0b00010000) == 0b00010000;
    }

    public boolean getESPActive(){
        // Bit 1 of mCarData2.
        return (mCarData2 & 0b00000010) == 0b00000010;
    }

    public boolean getEngineWarningOn(){
        // Bit 1 of mCarData.
        return (mCarData & 0b00000010) == 0b00000010;
    }

    /**
     * Returns the list itself, so changes made through it show in this store.
     */
    public List<ExtendedDriverInfo> getExtendedDriverInfo(){
        return this.mExtendedDriverInfo;
    }

    public float getFastestSessionSectorTime(int sectorId){
        // Reports through TelemetryHub when the stored time is below 0.001. Use the Raw variant to
        // read the value without that side effect.
        return getFastestSessionSectorTime(sectorId,true);
    }

    public float getFastestSessionSectorTimeRaw(int sectorId){
        // The same lookup with reporting turned off.
        return getFastestSessionSectorTime(sectorId,false);
    }


    public int getGameId(){
        return mGameId;
    }

    public boolean getHandbreakOn(){
        // Bit 0 of mCarData.
        return (mCarData & 0b00000001) == 0b00000001;
    }

    public boolean getHasExtraLap(){
        // Bit 1 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b00000010) == 0b00000010;
    }

    public boolean getHasSpeedoSpeedByGame(){
        // Bit 0 of mCarDataDataStore4.
        return (mCarDataDataStore4 & 0b00000001) == 0b00000001;
    }

    public boolean getHeadlightOn(){
        // Bit 2 of mCarData.
        return (mCarData & 0b00000100) == 0b00000100;
    }

    public boolean getIsBlinkerLeftOn(){
        // Bit 6 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b01000000) == 0b01000000;
    }

    public boolean getIsBlinkerRightOn(){
        // Bit 7 of mCarDataDataStore3, the byte's sign bit; masking after promotion to int still
        // isolates it.
        return (mCarDataDataStore3 & 0b10000000) == 0b10000000;
    }

    public boolean getIsCurrentLapTimeInvalid(){
        // Bit 6 of mCarData2.
        return (mCarData2 & 0b01000000) == 0b01000000;
    }

    public boolean getIsEngineRunning(){
        // Bit 5 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b00100000) == 0b00100000;
    }

    public boolean getIsIgnitionOn(){
        // Bit 3 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b00001000) == 0b00001000;
    }

    public boolean getIsInPitLane(){
        // Bit 7 of mCarData2.
        return (mCarData2 & 0b10000000) == 0b10000000;
    }

    public boolean getIsStarterEngineOn(){
        // Bit 4 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b00010000) == 0b00010000;
    }

    public boolean getIsWheelGroundSpeed(){
        // Bit 5 of mCarData2.
        return (mCarData2 & 0b00100000) == 0b00100000;
    }

    public boolean getKersActive(){
        // Bit 7 of mCarData.
        return (mCarData & 0b10000000) == 0b10000000;
    }

    public boolean getKersCharging(){
        // Bit 4 of mCarData2.
        return (mCarData2 & 0b00010000) == 0b00010000;
    }

    /**
     * Current lap completed in percent
     * @return Percent clamped to 0-100
     */
    public int getLapCompletedPercent(){
       // The cast truncates, so a ratio of 0.999 gives 99, not 100. Example: 2500 m into a 5000 m
       // lap gives a ratio of 0.5 and a result of 50.
       int percent = (int)(getLapCompletedRatio() * 100);
       if (percent > 100) return 100;
       if (percent < 0) return 0;
       return percent;
    }

    /**
     * Current lap completed as ratio
     * @return Ratio 0 = lap started, 1 = lap completed
     */
    public float getLapCompletedRatio(){
        // Either value below 0.01 counts as unknown and gives 0. This also covers a zero track
        // length, which would otherwise be a division by zero.
        if (mTrackLength < 0.01f || mLapDistance < 0.01f) return 0;
        // Capped at 1, so a lap distance of 5100 on a 5000 track still reads as a complete lap.
        return Math.min(mLapDistance / mTrackLength, 1f);
    }

    public float getLastLapTime(){
        return mLastLapTime;
    }

    public long getLastTimingCompResetTimestamp(){
        return mLastTimingCompResetTimestamp;
    }

    public boolean getP2PActive(){
        // Bit 3 of mCarData2.
        return (mCarData2 & 0b00001000) == 0b00001000;
    }

    public boolean getP2PAvailable(){
        // Bit 2 of mCarData2. The active bit is not consulted.
        return (mCarData2 & 0b00000100) == 0b00000100;
    }

    public boolean getPitLimiterOn(){
        // Bit 6 of mCarData.
        return (mCarData & 0b01000000) == 0b01000000;
    }

    public int getSafetyCarStatus(){
        return mSafetyCarStatus;
    }

    /**
     * 1-based; any other index gives 0. currentSectorTime relies on this when it sums the sectors
     * before the current one.
     */
    public float getSectorTime(int sector) {
        switch(sector){
            case 1:
                return mTimeSector1();
            case 2:
                return mTimeSector2();
            case 3:
                return mTimeSector3();
            case 4:
                return mTimeSector4();
            case 5:
                return mTimeSector5();
        }
        return 0;
    }

    public byte getSectorTimeType(int sector){
        switch(sector){
            case 1:
                return mSector1TimeType;
            case 2:
                return mSector2TimeType;
            case 3:
                return mSector3TimeType;
            case 4:
                return mSector4TimeType;
            case 5:
                return mSector5TimeType;
        }
        return 0;
    }

    public boolean getSessionHasFixedTime(){
        // Bit 0 of mCarDataDataStore3.
        return (mCarDataDataStore3 & 0b00000001) == 0b00000001;
    }

    public float getSpeedometerSpeed(){
        // mHasSpeedoSpeed decides; the separate bit in mCarDataDataStore4 plays no part here.
        if (!mHasSpeedoSpeed){
            return mSpeed;
        } else {
            return mSpeedoSpeed;
        }
    }

    public long getStartOfProcessingUnixTime(){
        return startOfProcessingUnixTime;
    }

    public boolean getTCActive(){
        // Bit 0 of mCarData2.
        return (mCarData2 & 0b00000001) == 0b00000001;
    }

    public float getTrack(){
        return mTrack;
    }

    public float getTrackLength(){
        return mTrackLength;
    }

    @Override
    public int hashCode() {
        // Folds in each value as result * 59 + part, with booleans as 79 or 97, null references as
        // 43, floats through floatToIntBits and longs as their high 32 bits XOR their low 32 bits.
        // Any field hashed here must also be compared in equals, or two equal stores could hash
        // differently.
        final long $startOfProcessingUnixTime = this.startOfProcessingUnixTime();
        int result = 1;
        // Long folding example: 0x1_0000_0002 gives 1 ^ 2 = 3.
        result = result * 59 + (int) ($startOfProcessingUnixTime ^ $startOfProcessingUnixTime >>> 32);
        result = result * 59 + (this.mIsUdpGame() ? 79 : 97);
        result = result * 59 + this.mProtocolVersion();
        result = result * 59 + this.mMsgId();
        result = result * 59 + this.mGameId();
        result = result * 59 + this.mOriginalGameId();
        result = result * 59 + this.mPacketType();
        // floatToIntBits maps every NaN to one bit pattern and keeps 0.0 and -0.0 apart, which
        // matches Float.compare in equals.
        result = result * 59 + Float.floatToIntBits(this.mRpm());
        result = result * 59 + Float.floatToIntBits(this.mMaxRpm());
        result = result * 59 + Float.floatToIntBits(this.mSpeed());
        result = result * 59 + Float.floatToIntBits(this.mSpeedoSpeed());
        result = result * 59 + (this.mHasSpeedoSpeed() ? 79 : 97);
        final long $mTimestamp = this.mTimestamp();
        result = result * 59 + (int) ($mTimestamp ^ $mTimestamp >>> 32);
        result = result * 59 + Float.floatToIntBits(this.mSessionRunningTime());
        result = result * 59 + Float.floatToIntBits(this.mSessionTimeRemaining());
        result = result * 59 + this.mRevLightsPercent();
        result = result * 59 + this.mRevLightsBitValue();
        result = result * 59 + this.mGear();
        result = result * 59 + this.mSuggestedGear();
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
        result = result * 59 + (this.isEmpty() ? 79 : 97);
        result = result * 59 + this.mFormula();
        result = result * 59 + Float.floatToIntBits(this.mHeading());
        // Doubles go through doubleToLongBits and then the same long folding.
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
        // The XOR operands are in the opposite order from the lines above. XOR is commutative, so
        // the result is the same.
        result = result * 59 + (int) ($mLightsOutEventTime >>> 32 ^ $mLightsOutEventTime);
        result = result * 59 + this.mTechLevel();
        final Object $mServerIp = this.mServerIp();
        result = result * 59 + ($mServerIp == null ? 43 : $mServerIp.hashCode());
        final Object $mSenderIp = this.mSenderIp();
        result = result * 59 + ($mSenderIp == null ? 43 : $mSenderIp.hashCode());
        // Arrays.hashCode and Arrays.deepHashCode return 0 for a null array.
        result = result * 59 + Arrays.hashCode(this.mFuelConsumptions());
        final Object $mTrackLocation = this.mTrackLocation();
        result = result * 59 + ($mTrackLocation == null ? 43 : $mTrackLocation.hashCode());
        final Object $mTrackVariant = this.mTrackVariant();
        result = result * 59 + ($mTrackVariant == null ? 43 : $mTrackVariant.hashCode());
        final Object $mTyreCompoundStr = this.mTyreCompoundStr();
        result = result * 59 + ($mTyreCompoundStr == null ? 43 : $mTyreCompoundStr.hashCode());
        final Object $mCarName = this.mCarName();
        result = result * 59 + ($mCarName == null ? 43 : $mCarName.hashCode());
        result = result * 59 + Arrays.deepHashCode(this.mDriverInfo());
        final Object $mExtendedDriverInfo = this.mExtendedDriverInfo();
        result = result * 59 + ($mExtendedDriverInfo == null ? 43 : $mExtendedDriverInfo.hashCode());
        final Object $mDriverNameAhead = this.mDriverNameAhead();
        result = result * 59 + ($mDriverNameAhead == null ? 43 : $mDriverNameAhead.hashCode());
        final Object $mDriverNameBehind = this.mDriverNameBehind();
        result = result * 59 + ($mDriverNameBehind == null ? 43 : $mDriverNameBehind.hashCode());
        final Object $mCarClass = this.mCarClass();
        result = result * 59 + ($mCarClass == null ? 43 : $mCarClass.hashCode());
        result = result * 59 + Arrays.deepHashCode(this.mTrackZones());
        final Object $mLapStatisticTimes = this.mLapStatisticTimes();
        result = result * 59 + ($mLapStatisticTimes == null ? 43 : $mLapStatisticTimes.hashCode());
        result = result * 59 + Arrays.hashCode(this.mLapStatisticBestSectorLapNumbers());
        result = result * 59 + Arrays.hashCode(this.mLapStatisticBestSectorLapTimes());
        result = result * 59 + Arrays.deepHashCode(this.mLapInfoFromGame());
        final Object $mWeatherForecastInfos = this.mWeatherForecastInfos();
        result = result * 59 + ($mWeatherForecastInfos == null ? 43 : $mWeatherForecastInfos.hashCode());
        final Object $mEventInfos = this.mEventInfos();
        result = result * 59 + ($mEventInfos == null ? 43 : $mEventInfos.hashCode());
        // The multiplications overflow and wrap, which is normal for int hashes.
        return result;
    }

    /**
     * Only marks whether getBytes writes IS_EMPTY; it does not clear any data.
     */
    public DataStore isEmpty(boolean value) {
        isEmpty = value;
        return this;
    }

    // True for the packet types that carry raw data
    public boolean isRawData() {
        // Any other type, for example 2 to 6, reports false.
        return mPacketType == 0 || mPacketType == 1 || mPacketType == 7 ||
                mPacketType == 8 || mPacketType == 9 || mPacketType == 16;
    }

    /**
     * The fluent setters from here on assign the value as given, with no range checks, and return
     * this so that calls chain, for example new DataStore().mRpm(3000f).mGear((byte) 3).
     */
    public DataStore mAbs(byte value) {
        mAbs = value;
        return this;
    }

    public DataStore mAeroDamage(byte value) {
        mAeroDamage = value;
        return this;
    }

    public DataStore mAmbientTemp(float value) {
        mAmbientTemp = value;
        return this;
    }

    public DataStore mAntiRollbarFront(byte value) {
        mAntiRollbarFront = value;
        return this;
    }

    public DataStore mAntiRollbarRear(byte value) {
        mAntiRollbarRear = value;
        return this;
    }

    public DataStore mBestLapTime(float value) {
        mBestLapTime = value;
        return this;
    }

    public DataStore mBestLapTimeExpiry(float value) {
        mBestLapTimeExpiry = value;
        return this;
    }

    public DataStore mBestSector1Time(float value) {
        mBestSector1Time = value;
        return this;
    }

    public DataStore mBestSector1TimeExpiry(float value) {
        mBestSector1TimeExpiry = value;
        return this;
    }

    public DataStore mBestSector2Time(float value) {
        mBestSector2Time = value;
        return this;
    }

    public DataStore mBestSector2TimeExpiry(float value) {
        mBestSector2TimeExpiry = value;
        return this;
    }

    public DataStore mBestSector3Time(float value) {
        mBestSector3Time = value;
        return this;
    }

    public DataStore mBestSector3TimeExpiry(float value) {
        mBestSector3TimeExpiry = value;
        return this;
    }

    public DataStore mBestSector4Time(float value) {
        mBestSector4Time = value;
        return this;
    }

    public DataStore mBestSector4TimeExpiry(float value) {
        mBestSector4TimeExpiry = value;
        return this;
    }

    public DataStore mBestSector5Time(float value) {
        mBestSector5Time = value;
        return this;
    }

    public DataStore mBestSector5TimeExpiry(float value) {
        mBestSector5TimeExpiry = value;
        return this;
    }

    public DataStore mBestTimeDelta(float value) {
        mBestTimeDelta = value;
        return this;
    }

    public DataStore mBrake01(float value) {
        mBrake01 = value;
        return this;
    }

    public DataStore mBrakeBias(byte value) {
        mBrakeBias = value;
        return this;
    }

    public DataStore mBrakeTempFrontLeft(float value) {
        mBrakeTempFrontLeft = value;
        return this;
    }

    public DataStore mBrakeTempFrontRight(float value) {
        mBrakeTempFrontRight = value;
        return this;
    }

    public DataStore mBrakeTempRearLeft(float value) {
        mBrakeTempRearLeft = value;
        return this;
    }

    public DataStore mBrakeTempRearRight(float value) {
        mBrakeTempRearRight = value;
        return this;
    }

    public DataStore mCarClass(String value) {
        mCarClass = value;
        return this;
    }

    /**
     * Replaces all eight flag bits at once. To change one flag, read mCarData(), set or clear its
     * mask and write the result back.
     */
    public DataStore mCarData(byte value) {
        mCarData = value;
        return this;
    }

    public DataStore mCarData2(byte value) {
        mCarData2 = value;
        return this;
    }

    /**
     * Replaces the whole flag byte, including the override bit that clearUserData sets.
     */
    public DataStore mCarDataDataStore3(byte value) {
        mCarDataDataStore3 = value;
        return this;
    }

    public DataStore mCarDataDataStore4(byte value) {
        mCarDataDataStore4 = value;
        return this;
    }

    public DataStore mCarName(String value) {
        mCarName = value;
        return this;
    }

    public DataStore mCarPerformanceIndex(int value) {
        mCarPerformanceIndex = value;
        return this;
    }

    public DataStore mClutch01(float value) {
        mClutch01 = value;
        return this;
    }

    public DataStore mConfigured(byte value) {
        mConfigured = value;
        return this;
    }

    public DataStore mCurrentDeltaSpeed(float value) {
        mCurrentDeltaSpeed = value;
        return this;
    }

    public DataStore mCurrentFlag(int value) {
        mCurrentFlag = value;
        return this;
    }

    public DataStore mCurrentLap(int value) {
        mCurrentLap = value;
        return this;
    }

    public DataStore mCurrentLapTime(float value) {
        mCurrentLapTime = value;
        return this;
    }

    public DataStore mCurrentPos(int value) {
        mCurrentPos = value;
        return this;
    }

    /**
     * No check against 1 to 5. Values outside that range make currentSectorTime return 0.
     */
    public DataStore mCurrentSector(byte value) {
        mCurrentSector = value;
        return this;
    }

    public DataStore mCurrentTime(float value) {
        mCurrentTime = value;
        return this;
    }

    public DataStore mDeltaAhead(float value) {
        mDeltaAhead = value;
        return this;
    }

    public DataStore mDeltaBehind(float value) {
        mDeltaBehind = value;
        return this;
    }

    public DataStore mDifferential(float value) {
        mDifferential = value;
        return this;
    }

    public DataStore mDiffusorDamage(byte value) {
        mDiffusorDamage = value;
        return this;
    }

    public DataStore mDistanceToDrsZone(float value) {
        mDistanceToDrsZone = value;
        return this;
    }

    public DataStore mDriveTrainType(int value) {
        mDriveTrainType = value;
        return this;
    }

    public DataStore mDriverId(int value) {
        mDriverId = value;
        return this;
    }

    public DataStore mDriverIdAhead(int value) {
        mDriverIdAhead = value;
        return this;
    }

    public DataStore mDriverIdBehind(int value) {
        mDriverIdBehind = value;
        return this;
    }

    public DataStore mDriverIndex(int value) {
        mDriverIndex = value;
        return this;
    }

    /**
     * Stores the given array reference. Ext3 and Ext4 only update records that already exist, so a
     * null or empty array here turns them into no-ops until Ext1 supplies drivers.
     */
    public DataStore mDriverInfo(DriverInfo[] value) {
        mDriverInfo = value;
        return this;
    }

    public DataStore mDriverNameAhead(String value) {
        mDriverNameAhead = value;
        return this;
    }

    public DataStore mDriverNameBehind(String value) {
        mDriverNameBehind = value;
        return this;
    }

    public DataStore mEngineCeDmg(byte value) {
        mEngineCeDmg = value;
        return this;
    }

    public DataStore mEngineDamage(byte value) {
        mEngineDamage = value;
        return this;
    }

    public DataStore mEngineEsDmg(byte value) {
        mEngineEsDmg = value;
        return this;
    }

    public DataStore mEngineIceDmg(byte value) {
        mEngineIceDmg = value;
        return this;
    }

    public DataStore mEngineMguHDmg(byte value) {
        mEngineMguHDmg = value;
        return this;
    }

    public DataStore mEngineMguKDmg(byte value) {
        mEngineMguKDmg = value;
        return this;
    }

    public DataStore mEngineMode(byte value) {
        mEngineMode = value;
        return this;
    }

    public DataStore mEngineTcDmg(byte value) {
        mEngineTcDmg = value;
        return this;
    }

    public DataStore mErsDeployMode(int value) {
        mErsDeployMode = value;
        return this;
    }

    public DataStore mErsDeployedThisLap(float value) {
        mErsDeployedThisLap = value;
        return this;
    }

    public DataStore mErsDeployedThisLapMax(float value) {
        mErsDeployedThisLapMax = value;
        return this;
    }

    public DataStore mErsHarvestedThisLap(float value) {
        mErsHarvestedThisLap = value;
        return this;
    }

    public DataStore mErsHarvestedThisLapMGUH(float value) {
        mErsHarvestedThisLapMGUH = value;
        return this;
    }

    public DataStore mErsHarvestedThisLapMGUHMax(float value) {
        mErsHarvestedThisLapMGUHMax = value;
        return this;
    }

    public DataStore mErsHarvestedThisLapMGUK(float value) {
        mErsHarvestedThisLapMGUK = value;
        return this;
    }

    public DataStore mErsHarvestedThisLapMGUKMax(float value) {
        mErsHarvestedThisLapMGUKMax = value;
        return this;
    }

    public DataStore mErsHarvestedThisLapMax(float value) {
        mErsHarvestedThisLapMax = value;
        return this;
    }

    public DataStore mErsStoreEnergy(float value) {
        mErsStoreEnergy = value;
        return this;
    }

    public DataStore mErsStoreEnergyMax(float value) {
        mErsStoreEnergyMax = value;
        return this;
    }

    public DataStore mEventInfos(List<EventInfo> value) {
        mEventInfos = value;
        return this;
    }

    public DataStore mEventInfosLastUpdate(long value) {
        mEventInfosLastUpdate = value;
        return this;
    }

    public DataStore mEventTime(float value) {
        mEventTime = value;
        return this;
    }

    public DataStore mExhaustDamage(byte value) {
        mExhaustDamage = value;
        return this;
    }

    public DataStore mExtendedDriverInfo(List<ExtendedDriverInfo> value) {
        mExtendedDriverInfo = value;
        return this;
    }

    public DataStore mFastestSessionTimeSector1(float value) {
        mFastestSessionTimeSector1 = value;
        return this;
    }

    public DataStore mFastestSessionTimeSector2(float value) {
        mFastestSessionTimeSector2 = value;
        return this;
    }

    public DataStore mFastestSessionTimeSector3(float value) {
        mFastestSessionTimeSector3 = value;
        return this;
    }

    public DataStore mFastestSessionTimeSector4(float value) {
        mFastestSessionTimeSector4 = value;
        return this;
    }

    public DataStore mFastestSessionTimeSector5(float value) {
        mFastestSessionTimeSector5 = value;
        return this;
    }

    public DataStore mFlagTurnOn(boolean value) {
        mFlagTurnOn = value;
        return this;
    }

    public DataStore mFloorDamage(byte value) {
        mFloorDamage = value;
        return this;
    }

    public DataStore mFormula(int value) {
        mFormula = value;
        return this;
    }

    public DataStore mFrontLeftWingDamage(byte value) {
        mFrontLeftWingDamage = value;
        return this;
    }

    public DataStore mFrontRightWingDamage(byte value) {
        mFrontRightWingDamage = value;
        return this;
    }

    public DataStore mFuelAvgPerMin(float value) {
        mFuelAvgPerMin = value;
        return this;
    }

    public DataStore mFuelCapacity(float value) {
        mFuelCapacity = value;
        return this;
    }

    public DataStore mFuelConsumptionLastLap(float value) {
        mFuelConsumptionLastLap = value;
        return this;
    }

    public DataStore mFuelConsumptionThisLap(float value) {
        mFuelConsumptionThisLap = value;
        return this;
    }

    /**
     * Keeps the caller's array, so later changes to it show in this store and in equals.
     */
    public DataStore mFuelConsumptions(float[] value) {
        mFuelConsumptions = value;
        return this;
    }

    public DataStore mFuelEstimatedMinsUntilEmpty(float value) {
        mFuelEstimatedMinsUntilEmpty = value;
        return this;
    }

    public DataStore mFuelLapsLeft(float value) {
        mFuelLapsLeft = value;
        return this;
    }

    public DataStore mFuelLevel(float value) {
        mFuelLevel = value;
        return this;
    }

    public DataStore mFuelMix(byte value) {
        mFuelMix = value;
        return this;
    }

    public DataStore mFuelPerHour(float value) {
        mFuelPerHour = value;
        return this;
    }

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

    /**
     * The game id decides which ext packets the static update methods accept for this store.
     */
    public DataStore mGameId(int mGameId) {
        this.mGameId = mGameId;
        return this;
    }

    public DataStore mGameProvidesBestTimeDelta(boolean mGameProvidesBestTimeDelta) {
        this.mGameProvidesBestTimeDelta = mGameProvidesBestTimeDelta;
        return this;
    }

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

    /**
     * Switches getSpeedometerSpeed between mSpeedoSpeed and mSpeed.
     */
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

    /**
     * The ext parsers overwrite this with each accepted packet's id.
     */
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

    /**
     * Decides the result of isRawData.
     */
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

    /**
     * No clamping here. getBytes clamps to 0..1 only when it writes the byte.
     */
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

    // Fluent setters
    public DataStore mTechLevel(int mTechLevel) {
        this.mTechLevel = mTechLevel;
        return this;
    }

    /**
     * No clamping here either; values outside 0..1 survive until getBytes clamps them.
     */
    public DataStore mThrottle01(float mThrottle01) {
        this.mThrottle01 = mThrottle01;
        return this;
    }

    public DataStore mThrottleShape(byte mThrottleShape) {
        this.mThrottleShape = mThrottleShape;
        return this;
    }

    public DataStore mTimeSector1(float mTimeSector1) {
        this.mTimeSector1 = mTimeSector1;
        return this;
    }

    public DataStore mTimeSector2(float mTimeSector2) {
        this.mTimeSector2 = mTimeSector2;
        return this;
    }

    public DataStore mTimeSector3(float mTimeSector3) {
        this.mTimeSector3 = mTimeSector3;
        return this;
    }

    public DataStore mTimeSector4(float mTimeSector4) {
        this.mTimeSector4 = mTimeSector4;
        return this;
    }

    public DataStore mTimeSector5(float mTimeSector5) {
        this.mTimeSector5 = mTimeSector5;
        return this;
    }

    /**
     * Overwritten again by the next accepted ext packet.
     */
    public DataStore mTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
        return this;
    }

    public DataStore mTrack(float mTrack) {
        this.mTrack = mTrack;
        return this;
    }

    /**
     * A value below 0.01 makes getLapCompletedRatio return 0.
     */
    public DataStore mTrackLength(float mTrackLength) {
        this.mTrackLength = mTrackLength;
        return this;
    }

    public DataStore mTrackLocation(String mTrackLocation) {
        this.mTrackLocation = mTrackLocation;
        return this;
    }

    public DataStore mTrackTemp(float mTrackTemp) {
        this.mTrackTemp = mTrackTemp;
        return this;
    }

    public DataStore mTrackVariant(String mTrackVariant) {
        this.mTrackVariant = mTrackVariant;
        return this;
    }

    /**
     * Stores the given array reference, which equals then compares element by element.
     */
    public DataStore mTrackZones(TrackZone[] mTrackZones) {
        this.mTrackZones = mTrackZones;
        return this;
    }

    public DataStore mTurboPressure(float mTurboPressure) {
        this.mTurboPressure = mTurboPressure;
        return this;
    }

    public DataStore mTyreCompound(byte mTyreCompound) {
        this.mTyreCompound = mTyreCompound;
        return this;
    }

    public DataStore mTyreCompoundInternal(int mTyreCompoundInternal) {
        this.mTyreCompoundInternal = mTyreCompoundInternal;
        return this;
    }

    public DataStore mTyreCompoundStr(String mTyreCompoundStr) {
        this.mTyreCompoundStr = mTyreCompoundStr;
        return this;
    }

    public DataStore mTyreDamageFrontLeft(float mTyreDamageFrontLeft) {
        this.mTyreDamageFrontLeft = mTyreDamageFrontLeft;
        return this;
    }

    public DataStore mTyreDamageFrontRight(float mTyreDamageFrontRight) {
        this.mTyreDamageFrontRight = mTyreDamageFrontRight;
        return this;
    }

    public DataStore mTyreDamageRearLeft(float mTyreDamageRearLeft) {
        this.mTyreDamageRearLeft = mTyreDamageRearLeft;
        return this;
    }

    public DataStore mTyreDamageRearRight(float mTyreDamageRearRight) {
        this.mTyreDamageRearRight = mTyreDamageRearRight;
        return this;
    }

    public DataStore mTyreDirtLevelFrontLeft(float mTyreDirtLevelFrontLeft) {
        this.mTyreDirtLevelFrontLeft = mTyreDirtLevelFrontLeft;
        return this;
    }

    public DataStore mTyreDirtLevelFrontRight(float mTyreDirtLevelFrontRight) {
        this.mTyreDirtLevelFrontRight = mTyreDirtLevelFrontRight;
        return this;
    }

    public DataStore mTyreDirtLevelRearLeft(float mTyreDirtLevelRearLeft) {
        this.mTyreDirtLevelRearLeft = mTyreDirtLevelRearLeft;
        return this;
    }

    public DataStore mTyreDirtLevelRearRight(float mTyreDirtLevelRearRight) {
        this.mTyreDirtLevelRearRight = mTyreDirtLevelRearRight;
        return this;
    }

    public DataStore mTyrePressureFrontLeftBAR(float mTyrePressureFrontLeftBAR) {
        this.mTyrePressureFrontLeftBAR = mTyrePressureFrontLeftBAR;
        return this;
    }

    public DataStore mTyrePressureFrontRightBAR(float mTyrePressureFrontRightBAR) {
        this.mTyrePressureFrontRightBAR = mTyrePressureFrontRightBAR;
        return this;
    }

    public DataStore mTyrePressureRearLeftBAR(float mTyrePressureRearLeftBAR) {
        this.mTyrePressureRearLeftBAR = mTyrePressureRearLeftBAR;
        return this;
    }

    public DataStore mTyrePressureRearRightBAR(float mTyrePressureRearRightBAR) {
        this.mTyrePressureRearRightBAR = mTyrePressureRearRightBAR;
        return this;
    }

    /**
     * getBytes writes this as a 16-bit char, so values above 65535 lose their high bits.
     */
    public DataStore mTyreRadius(int mTyreRadius) {
        this.mTyreRadius = mTyreRadius;
        return this;
    }

    public DataStore mTyreTempFrontLeft(float mTyreTempFrontLeft) {
        this.mTyreTempFrontLeft = mTyreTempFrontLeft;
        return this;
    }

    public DataStore mTyreTempFrontLeftInside(float mTyreTempFrontLeftInside) {
        this.mTyreTempFrontLeftInside = mTyreTempFrontLeftInside;
        return this;
    }

    public DataStore mTyreTempFrontLeftOutside(float mTyreTempFrontLeftOutside) {
        this.mTyreTempFrontLeftOutside = mTyreTempFrontLeftOutside;
        return this;
    }

    public DataStore mTyreTempFrontRight(float mTyreTempFrontRight) {
        this.mTyreTempFrontRight = mTyreTempFrontRight;
        return this;
    }

    public DataStore mTyreTempFrontRightInside(float mTyreTempFrontRightInside) {
        this.mTyreTempFrontRightInside = mTyreTempFrontRightInside;
        return this;
    }

    public DataStore mTyreTempFrontRightOutside(float mTyreTempFrontRightOutside) {
        this.mTyreTempFrontRightOutside = mTyreTempFrontRightOutside;
        return this;
    }

    public DataStore mTyreTempRearLeft(float mTyreTempRearLeft) {
        this.mTyreTempRearLeft = mTyreTempRearLeft;
        return this;
    }

    public DataStore mTyreTempRearLeftInside(float mTyreTempRearLeftInside) {
        this.mTyreTempRearLeftInside = mTyreTempRearLeftInside;
        return this;
    }

    public DataStore mTyreTempRearLeftOutside(float mTyreTempRearLeftOutside) {
        this.mTyreTempRearLeftOutside = mTyreTempRearLeftOutside;
        return this;
    }

    public DataStore mTyreTempRearRight(float mTyreTempRearRight) {
        this.mTyreTempRearRight = mTyreTempRearRight;
        return this;
    }

    public DataStore mTyreTempRearRightInside(float mTyreTempRearRightInside) {
        this.mTyreTempRearRightInside = mTyreTempRearRightInside;
        return this;
    }

    public DataStore mTyreTempRearRightOutside(float mTyreTempRearRightOutside) {
        this.mTyreTempRearRightOutside = mTyreTempRearRightOutside;
        return this;
    }

    public DataStore mTyreTempSurfaceFrontLeft(float mTyreTempSurfaceFrontLeft) {
        this.mTyreTempSurfaceFrontLeft = mTyreTempSurfaceFrontLeft;
        return this;
    }

    public DataStore mTyreTempSurfaceFrontRight(float mTyreTempSurfaceFrontRight) {
        this.mTyreTempSurfaceFrontRight = mTyreTempSurfaceFrontRight;
        return this;
    }

    public DataStore mTyreTempSurfaceRearLeft(float mTyreTempSurfaceRearLeft) {
        this.mTyreTempSurfaceRearLeft = mTyreTempSurfaceRearLeft;
        return this;
    }

    public DataStore mTyreTempSurfaceRearRight(float mTyreTempSurfaceRearRight) {
        this.mTyreTempSurfaceRearRight = mTyreTempSurfaceRearRight;
        return this;
    }

    public DataStore mTyreWearFrontLeft(float mTyreWearFrontLeft) {
        this.mTyreWearFrontLeft = mTyreWearFrontLeft;
        return this;
    }

    public DataStore mTyreWearFrontRight(float mTyreWearFrontRight) {
        this.mTyreWearFrontRight = mTyreWearFrontRight;
        return this;
    }

    public DataStore mTyreWearRearLeft(float mTyreWearRearLeft) {
        this.mTyreWearRearLeft = mTyreWearRearLeft;
        return this;
    }

    public DataStore mTyreWearRearRight(float mTyreWearRearRight) {
        this.mTyreWearRearRight = mTyreWearRearRight;
        return this;
    }

    public DataStore mWaterPressureKpa(float mWaterPressureKpa) {
        this.mWaterPressureKpa = mWaterPressureKpa;
        return this;
    }

    public DataStore mWaterTempCelsius(float mWaterTempCelsius) {
        this.mWaterTempCelsius = mWaterTempCelsius;
        return this;
    }

    public DataStore mWeatherConditions(byte mWeatherConditions) {
        this.mWeatherConditions = mWeatherConditions;
        return this;
    }

    public DataStore mWeatherForecastInfos(List<WeatherForecastInfo> mWeatherForecastInfos) {
        this.mWeatherForecastInfos = mWeatherForecastInfos;
        return this;
    }

    public DataStore mWeightJackerLeft(int mWeightJackerLeft) {
        this.mWeightJackerLeft = mWeightJackerLeft;
        return this;
    }

    public DataStore mWeightJackerRight(int mWeightJackerRight) {
        this.mWeightJackerRight = mWeightJackerRight;
        return this;
    }

    public DataStore mWheelRotFrontLeft(float mWheelRotFrontLeft) {
        this.mWheelRotFrontLeft = mWheelRotFrontLeft;
        return this;
    }

    public DataStore mWheelRotFrontRight(float mWheelRotFrontRight) {
        this.mWheelRotFrontRight = mWheelRotFrontRight;
        return this;
    }

    public DataStore mWheelRotRearLeft(float mWheelRotRearLeft) {
        this.mWheelRotRearLeft = mWheelRotRearLeft;
        return this;
    }

    public DataStore mWheelRotRearRight(float mWheelRotRearRight) {
        this.mWheelRotRearRight = mWheelRotRearRight;
        return this;
    }

    public DataStore mWindDirectionX(float mWindDirectionX) {
        this.mWindDirectionX = mWindDirectionX;
        return this;
    }

    public DataStore mWindDirectionY(float mWindDirectionY) {
        this.mWindDirectionY = mWindDirectionY;
        return this;
    }

    public DataStore mWindSpeed(float mWindSpeed) {
        this.mWindSpeed = mWindSpeed;
        return this;
    }

    public DataStore mX(float mX) {
        this.mX = mX;
        return this;
    }

    public DataStore mY(float mY) {
        this.mY = mY;
        return this;
    }

    public DataStore mYawNorth(float mYawNorth) {
        this.mYawNorth = mYawNorth;
        return this;
    }

    public DataStore mZ(float mZ) {
        this.mZ = mZ;
        return this;
    }

    public DataStore millisGameRunning(long millisGameRunning) {
        this.millisGameRunning = millisGameRunning;
        return this;
    }

    /**
     * Gson writes every non-static, non-transient field of the runtime class, so a subclass's own
     * fields appear too, while create reads back into the base class only. Null fields are left
     * out by default, and a NaN or infinite float makes Gson throw IllegalArgumentException.
     */
    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    // The sector setters below take a 1-based sector index; other indices are ignored.
    public void setBestSectorTime(int sector, float time) {
        // Writes the same field that getBestSectorTime reads for that index, so a set followed by
        // a get with the same index from 1 to 5 returns the value.
        switch (sector) {
            case 1:
                mBestSector1Time(time);
                break;
            case 2:
                mBestSector2Time(time);
                break;
            case 3:
                mBestSector3Time(time);
                break;
            case 4:
                mBestSector4Time(time);
                break;
            case 5:
                mBestSector5Time(time);
                break;
        }
    }

    public void setFastestSessionSectorTime(int sector, float time) {
        // Sets the field that getFastestSessionSectorTime reads. Setting a value below 0.001 makes
        // the reporting variant raise its flag on the next read.
        switch (sector) {
            case 1:
                mFastestSessionTimeSector1(time);
                break;
            case 2:
                mFastestSessionTimeSector2(time);
                break;
            case 3:
                mFastestSessionTimeSector3(time);
                break;
            case 4:
                mFastestSessionTimeSector4(time);
                break;
            case 5:
                mFastestSessionTimeSector5(time);
                break;
        }
    }

    public void setSectorTime(int sector, float time) {
        // The target of getSectorTime, and therefore of the sums in currentSectorTime.
        switch (sector) {
            case 1:
                mTimeSector1(time);
                break;
            case 2:
                mTimeSector2(time);
                break;
            case 3:
                mTimeSector3(time);
                break;
            case 4:
                mTimeSector4(time);
                break;
            case 5:
                mTimeSector5(time);
                break;
        }
    }

    public void setSectorTimeType(int sector, byte type) {
        switch (sector) {
            case 1:
                mSector1TimeType(type);
                break;
            case 2:
                mSector2TimeType(type);
                break;
            case 3:
                mSector3TimeType(type);
                break;
            case 4:
                mSector4TimeType(type);
                break;
            case 5:
                mSector5TimeType(type);
                break;
        }
    }

    /**
     * This value is the first one compared in equals and the first one folded into hashCode.
     */
    public DataStore startOfProcessingUnixTime(long startOfProcessingUnixTime) {
        this.startOfProcessingUnixTime = startOfProcessingUnixTime;
        return this;
    }

    @Override
    public String toString() {
        // Lists fields in a fixed order through the accessors. Primitive arrays print with
        // Arrays.toString and object arrays with Arrays.deepToString, while lists print through
        // their own toString.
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

	/**
	 * Looks up the fastest time for a 1-based sector; an index outside 1 to 5 leaves the result at
	 * 0. With complainIfZero set, any value below 0.001, including a negative one or that 0,
	 * triggers the report. The value is returned unchanged either way.
	 */
	private float getFastestSessionSectorTime(int sector, boolean complainIfZero)
	{
		float result = 0.0f;
		switch (sector)
		{
			case 1:
				result = mFastestSessionTimeSector1;
				break;
			case 2:
				result = mFastestSessionTimeSector2;
				break;
			case 3:
				result = mFastestSessionTimeSector3;
				break;
			case 4:
				result = mFastestSessionTimeSector4;
				break;
			case 5:
				result = mFastestSessionTimeSector5;
				break;
		}
		if (complainIfZero && result < 0.001f){
			// Report that no fastest sector time is known
			TelemetryHub.getInstance().addFlag(1);
		}
		return result;
	}

	/**
	 * Plain accessors named like their fields, used by equals, hashCode and toString. Each returns
	 * the field itself, so the array and list accessors hand out the live objects.
	 */
	public double cFbed() { return cFbed; }
	public int counterSinceGameStartOnThisScreen()
	{
		return counterSinceGameStartOnThisScreen;
	}
	public double ePower() { return ePower; }
	public double eTorque() { return eTorque; }
	public boolean isEmpty() { return isEmpty;  }
	public byte mAbs() {return mAbs;	}
	public byte mAeroDamage() {	return mAeroDamage;	}
	public float mAmbientTemp() { return mAmbientTemp; }
	public byte mAntiRollbarFront() {	return mAntiRollbarFront;	}
	public byte mAntiRollbarRear() {	return mAntiRollbarRear;	}
	public float mBestLapTime() {return mBestLapTime;	}
	public float mBestLapTimeExpiry() { return mBestLapTimeExpiry; }
	public float mBestSector1Time() { return mBestSector1Time; }
	public float mBestSector1TimeExpiry() {	return mBestSector1TimeExpiry;		}
	public float mBestSector2Time() { return mBestSector2Time; }
	public float mBestSector2TimeExpiry() {	return mBestSector2TimeExpiry;		}
	public float mBestSector3Time() { return mBestSector3Time; }
	public float mBestSector3TimeExpiry() {	return mBestSector3TimeExpiry;		}
	public float mBestSector4Time() { return mBestSector4Time; }
	public float mBestSector4TimeExpiry() {	return mBestSector4TimeExpiry;		}
	public float mBestSector5Time() { return mBestSector5Time; }
	public float mBestSector5TimeExpiry() {	return mBestSector5TimeExpiry;		}
	public float mBestTimeDelta() { return mBestTimeDelta; }
	public float mBrake01() { return mBrake01; }
	public byte mBrakeBias() {	return mBrakeBias;	}
	public float mBrakeTempFrontLeft() { return mBrakeTempFrontLeft; }
	public float mBrakeTempFrontRight() { return mBrakeTempFrontRight; }
	public float mBrakeTempRearLeft() { return mBrakeTempRearLeft; }
	public float mBrakeTempRearRight() { return mBrakeTempRearRight; }
	public String mCarClass() { return mCarClass; }
	public byte mCarData() {return mCarData;}
	public byte mCarData2() {return mCarData2;}
	public byte mCarDataDataStore3() {return mCarDataDataStore3;}
	public byte mCarDataDataStore4() {return mCarDataDataStore4;}
	public String mCarName() { return mCarName; }
	public int mCarPerformanceIndex() { return mCarPerformanceIndex; }
	public float mClutch01() { return mClutch01; }
	public byte mConfigured() { return mConfigured;}
	public float mCurrentDeltaSpeed() {return mCurrentDeltaSpeed;}
	public int mCurrentFlag() { return mCurrentFlag; }
	public int mCurrentLap() { return mCurrentLap; }
	public float mCurrentLapTime() { return mCurrentLapTime; }
	public int mCurrentPos() { return mCurrentPos; }
	public byte mCurrentSector() { return mCurrentSector; }
	public float mCurrentTime() { return mCurrentTime; }
	public float mDeltaAhead() { return mDeltaAhead; }
	public float mDeltaBehind() { return mDeltaBehind; }
	public float mDifferential() { return mDifferential; }
	public byte mDiffusorDamage() {return mDiffusorDamage;	}
	public float mDistanceToDrsZone() { return mDistanceToDrsZone; }
	public int mDriveTrainType() { return mDriveTrainType; }
	public int mDriverId() { return mDriverId; }
	public int mDriverIdAhead() { return mDriverIdAhead; }
	public int mDriverIdBehind() { return mDriverIdBehind; }
	public int mDriverIndex() { return mDriverIndex; }
	/**
	 * Returns the live array. The ext parsers test it for null and for length 0.
	 */
	public DriverInfo[] mDriverInfo()
	{
		return mDriverInfo;
	}
	public String mDriverNameAhead()
	{
		return mDriverNameAhead;
	}
	public String mDriverNameBehind()
	{
		return mDriverNameBehind;
	}
	public byte mEngineCeDmg() {return mEngineCeDmg;}
	public byte mEngineDamage() {	return mEngineDamage;	}
	public byte mEngineEsDmg() {return mEngineEsDmg;}
	public byte mEngineIceDmg() {return mEngineIceDmg;}
	public byte mEngineMguHDmg() {return mEngineMguHDmg;}
	public byte mEngineMguKDmg() {return mEngineMguKDmg;}
	public byte mEngineMode() {	return mEngineMode;	}
	public byte mEngineTcDmg() {return mEngineTcDmg;}
	public int mErsDeployMode() { return mErsDeployMode; }
	public float mErsDeployedThisLap() { return mErsDeployedThisLap; }
	public float mErsDeployedThisLapMax() { return mErsDeployedThisLapMax; }
	public float mErsHarvestedThisLap() { return mErsHarvestedThisLap; }
	public float mErsHarvestedThisLapMGUH() { return mErsHarvestedThisLapMGUH; }
	public float mErsHarvestedThisLapMGUHMax() { return mErsHarvestedThisLapMGUHMax; }
	public float mErsHarvestedThisLapMGUK() { return mErsHarvestedThisLapMGUK; }
	public float mErsHarvestedThisLapMGUKMax() { return mErsHarvestedThisLapMGUKMax; }
	public float mErsHarvestedThisLapMax() { return mErsHarvestedThisLapMax; }
	public float mErsStoreEnergy() { return mErsStoreEnergy; }
	public float mErsStoreEnergyMax() { return mErsStoreEnergyMax; }
	public List<EventInfo> mEventInfos() { return mEventInfos; }
	public long mEventInfosLastUpdate() { return mEventInfosLastUpdate; }
	public float mEventTime() { return mEventTime;}
	public byte mExhaustDamage() {return mExhaustDamage;}
	public List<ExtendedDriverInfo> mExtendedDriverInfo()
	{
		return mExtendedDriverInfo;
	}
	public float mFastestSessionTimeSector1()
	{
		return mFastestSessionTimeSector1;
	}
	public float mFastestSessionTimeSector2()
	{
		return mFastestSessionTimeSector2;
	}
	public float mFastestSessionTimeSector3()
	{
		return mFastestSessionTimeSector3;
	}
	public float mFastestSessionTimeSector4()
	{
		return mFastestSessionTimeSector4;
	}
	public float mFastestSessionTimeSector5()
	{
		return mFastestSessionTimeSector5;
	}
	public boolean mFlagTurnOn() { return mFlagTurnOn; }
	public byte mFloorDamage() {	return mFloorDamage;	}
	public int mFormula() { return mFormula; }
	public byte mFrontLeftWingDamage() { return mFrontLeftWingDamage; }
	public byte mFrontRightWingDamage() { return mFrontRightWingDamage; }
	public float mFuelAvgPerMin() { return mFuelAvgPerMin; }
	public float mFuelCapacity() { return mFuelCapacity; }
	public float mFuelConsumptionLastLap() { return mFuelConsumptionLastLap; }
	public float mFuelConsumptionThisLap() { return mFuelConsumptionThisLap; }
	public float[] mFuelConsumptions() { return mFuelConsumptions; }
	public float mFuelEstimatedMinsUntilEmpty() { return mFuelEstimatedMinsUntilEmpty; }
	public float mFuelLapsLeft() { return mFuelLapsLeft; }
	public float mFuelLevel() {	return mFuelLevel;		}
	public byte mFuelMix() {	return mFuelMix;	}
	public float mFuelPerHour() { return mFuelPerHour; }
	public float mFuelPerLap() { return mFuelPerLap; }
	public float mFuelPressureKpa() {	return mFuelPressureKpa;		}
	public float mGForceX() { return mGForceX; }
	public float mGForceZ() { return mGForceZ; }
	public int mGameId() { return mGameId;}
	public boolean mGameProvidesBestTimeDelta() {	return mGameProvidesBestTimeDelta;}
	public byte mGear() { return mGear; }
	public byte mGearBoxDamage() {return mGearBoxDamage;	}
	public int mGridPositionByGame() { return mGridPositionByGame; }
	public boolean mHasSpeedoSpeed() { return mHasSpeedoSpeed; }
	public float mHeading() { return mHeading; }
	public boolean mIsUdpGame() { return mIsUdpGame;

	}
	public float mKers() { return mKers; }
	public float mKersInput() { return mKersInput; }
	public float mLapDistance() { return mLapDistance; }
	public LapInfo[] mLapInfoFromGame() {			return mLapInfoFromGame;		}
	public int mLapStatisticBestLapNumber() {			return mLapStatisticBestLapNumber;		}
	public float mLapStatisticBestLapTime() {			return mLapStatisticBestLapTime;		}
	public int[] mLapStatisticBestSectorLapNumbers() {			return mLapStatisticBestSectorLapNumbers;		}
	public float[] mLapStatisticBestSectorLapTimes() {			return mLapStatisticBestSectorLapTimes;		}
	public long mLapStatisticLastUpdate() {			return mLapStatisticLastUpdate;		}
	public boolean mLapStatisticPreviousLapInvalidated() {			return mLapStatisticPreviousLapInvalidated;		}
	public List<LapInfo> mLapStatisticTimes() {			return mLapStatisticTimes;		}
	public boolean mLapStatisticUpdatedThisTime() {			return mLapStatisticUpdatedThisTime;		}
	public int mLapStatisticsBestLapNumberWithoutGame() {			return mLapStatisticsBestLapNumberWithoutGame;		}
	public float mLapStatisticsBestLapTimeWithoutGame() {			return mLapStatisticsBestLapTimeWithoutGame;		}
	public float mLastLapTime() { return mLastLapTime; }
	public float mLastSectorTime() { return mLastSectorTime; }
	public long mLastSectorTimeChangeTimestamp() { return mLastSectorTimeChangeTimestamp; }
	public long mLastStartLightsEventTime() { return mLastStartLightsEventTime; }
	public long mLastTimingCompResetTimestamp() {			return mLastTimingCompResetTimestamp;		}
	public float mLightsDashboard() { return mLightsDashboard; }
	public long mLightsOutEventTime() { return mLightsOutEventTime; }
	public int mMaxLaps() { return mMaxLaps; }
	public int mMaxPos() { return mMaxPos; }
	public float mMaxRpm() { return mMaxRpm; }
	public float mMaxTurboPressure() { return mMaxTurboPressure; }
	public int mMsgId() {return mMsgId;	}
	public float mNormalizedPos() {return mNormalizedPos;	}
	public int mNumCyclinders() { return mNumCyclinders; }
	public byte mNumberOfSectors() { return mNumberOfSectors; }
	public byte mNumberOfSessionResets() { return mNumberOfSessionResets;}
	public int mNumberOfStartLightsOn() { return mNumberOfStartLightsOn;}
	public float mOilPressureKpa() {	return mOilPressureKpa;		}
	public float mOilTempCelsius() {	return mOilTempCelsius;		}
	public float mOptimalTimeDelta() {	return mOptimalTimeDelta;	}
	public int mOriginalGameId() { return mOriginalGameId;}
	public byte mPacketType() {return mPacketType;	}
	public float mPenaltyAhead() {	return mPenaltyAhead;}
	public float mPenaltyBehind() {	return mPenaltyBehind;}
	public float mPenaltySelf() { return mPenaltySelf;}
	public int mPitStopWindowIdealLap() {	return mPitStopWindowIdealLap;}
	public int mPitStopWindowLatestLap() {	return mPitStopWindowLatestLap;	}
	public boolean mPowerByGame() { return mPowerByGame; }
	public byte mProtocolVersion() {return mProtocolVersion;	}
	public byte mRearWingDamage(){ return mRearWingDamage;}
	public int mRejoinPosition() { return mRejoinPosition; }
	public float mRemainingErs() { return mRemainingErs;}
	public int mRevLightsBitValue() {	return mRevLightsBitValue;	}
	public int mRevLightsPercent() { return mRevLightsPercent; }
	public float mRpm() { return mRpm; }
	public float mSafetyCarDelta() {		return mSafetyCarDelta;	}
	public int mSafetyCarStatus() { return mSafetyCarStatus; }
	public byte mSector1TimeType() { return mSector1TimeType; }
	public byte mSector2TimeType() { return mSector2TimeType; }
	public byte mSector3TimeType() { return mSector3TimeType; }
	public byte mSector4TimeType() { return mSector4TimeType; }
	public byte mSector5TimeType() { return mSector5TimeType; }
	public long mSectorChangeTimestamp() { return mSectorChangeTimestamp;}
	public byte mSectorYellowBits() { return mSectorYellowBits; }
	public String mSenderIp() {return mSenderIp;	}
	public String mServerIp() {return mServerIp;	}
	public float mSessionBestTime() { return mSessionBestTime; }

	public float	mSessionBestTimeDelta() 				{return mSessionBestTimeDelta;}
	public float	mSessionOptimalTimeDelta() 				{return mSessionOptimalTimeDelta;}
	public float	mSessionRunningTime() 					{return mSessionRunningTime;}
	public float	mSessionTimeRemaining() 				{return mSessionTimeRemaining;}
	public byte		mSessionType() 							{return mSessionType;}
	public int		mSessionTypeRaw() 						{return mSessionTypeRaw;}
	public byte		mSidePodDamage() 						{return mSidePodDamage;}
	public float	mSpeed() 								{return mSpeed;}
	public float	mSpeedoSpeed() 							{return mSpeedoSpeed;}
	public boolean	mSplitScreenAvailable() 				{return mSplitScreenAvailable;}
	public float	mSteering() 							{return mSteering;}
	public byte		mSuggestedGear() 						{return mSuggestedGear;}
	public boolean	mSupportsEngineRunning() 				{return mSupportsEngineRunning;}
	public boolean	mSupportsIgnitionOn() 					{return mSupportsIgnitionOn;}
	public float	mSuspensionPositionMetersFrontLeft() 		{return mSuspensionPositionMetersFrontLeft;}
	public float	mSuspensionPositionMetersFrontRight() 		{return mSuspensionPositionMetersFrontRight;}
	public float	mSuspensionPositionMetersRearLeft() 		{return mSuspensionPositionMetersRearLeft;}
	public float	mSuspensionPositionMetersRearRight() 		{return mSuspensionPositionMetersRearRight;}
	public float	mSuspensionPositionNormalizedFrontLeft() 	{return mSuspensionPositionNormalizedFrontLeft;}
	public float	mSuspensionPositionNormalizedFrontRight() 	{return mSuspensionPositionNormalizedFrontRight;}
	public float	mSuspensionPositionNormalizedRearLeft() 	{return mSuspensionPositionNormalizedRearLeft;}
	public float	mSuspensionPositionNormalizedRearRight() 	{return mSuspensionPositionNormalizedRearRight;}
	public byte		mTC() 									{return mTC;}
	public byte		mTC2() 									{return mTC2;}
	public int		mTechLevel() 							{return mTechLevel;}
	public float	mThrottle01() 							{return mThrottle01;}
	public byte		mThrottleShape() 						{return mThrottleShape;}
	public float	mTimeSector1() 							{return mTimeSector1;}
	public float	mTimeSector2() 							{return mTimeSector2;}
	public float	mTimeSector3() 							{return mTimeSector3;}
	public float	mTimeSector4() 							{return mTimeSector4;}
	public float	mTimeSector5() 							{return mTimeSector5;}
	public long		mTimestamp() 							{return mTimestamp;}
	public float	mTrack() 								{return mTrack;}
	public float	mTrackLength() 							{return mTrackLength;}
	public String	mTrackLocation() 						{return mTrackLocation;}
	public float	mTrackTemp() 							{return mTrackTemp;}
	public String	mTrackVariant() 						{return mTrackVariant;}
	public TrackZone[] mTrackZones() 						{return mTrackZones;}
	public float	mTurboPressure() 						{return mTurboPressure;}
	public byte		mTyreCompound() 						{return mTyreCompound;}
	public int		mTyreCompoundInternal() 				{return mTyreCompoundInternal;}
	public String	mTyreCompoundStr() 						{return mTyreCompoundStr;}
	public float	mTyreDamageFrontLeft() 					{return mTyreDamageFrontLeft;}
	public float	mTyreDamageFrontRight() 				{return mTyreDamageFrontRight;}
	public float	mTyreDamageRearLeft() 					{return mTyreDamageRearLeft;}
	public float	mTyreDamageRearRight() 					{return mTyreDamageRearRight;}
	public float	mTyreDirtLevelFrontLeft() 				{return mTyreDirtLevelFrontLeft;}
	public float	mTyreDirtLevelFrontRight() 				{return mTyreDirtLevelFrontRight;}
	public float	mTyreDirtLevelRearLeft() 				{return mTyreDirtLevelRearLeft;}
	public float	mTyreDirtLevelRearRight() 				{return mTyreDirtLevelRearRight;}
	public float	mTyrePressureFrontLeftBAR() 			{return mTyrePressureFrontLeftBAR;}
	public float	mTyrePressureFrontRightBAR() 			{return mTyrePressureFrontRightBAR;}
	public float	mTyrePressureRearLeftBAR() 				{return mTyrePressureRearLeftBAR;}
	public float	mTyrePressureRearRightBAR() 			{return mTyrePressureRearRightBAR;}
	public int		mTyreRadius() 							{return mTyreRadius;}
	public float	mTyreTempFrontLeft() 					{return mTyreTempFrontLeft;}
	public float	mTyreTempFrontLeftInside() 				{return mTyreTempFrontLeftInside;}
	public float	mTyreTempFrontLeftOutside() 			{return mTyreTempFrontLeftOutside;}
	public float	mTyreTempFrontRight() 					{return mTyreTempFrontRight;}
	public float	mTyreTempFrontRightInside() 			{return mTyreTempFrontRightInside;}
	public float	mTyreTempFrontRightOutside() 			{return mTyreTempFrontRightOutside;}
	public float	mTyreTempRearLeft() 					{return mTyreTempRearLeft;}
	public float	mTyreTempRearLeftInside() 				{return mTyreTempRearLeftInside;}
	public float	mTyreTempRearLeftOutside() 				{return mTyreTempRearLeftOutside;}
	public float	mTyreTempRearRight() 					{return mTyreTempRearRight;}
	public float	mTyreTempRearRightInside() 				{return mTyreTempRearRightInside;}
	public float	mTyreTempRearRightOutside() 			{return mTyreTempRearRightOutside;}
	public float	mTyreTempSurfaceFrontLeft() 			{return mTyreTempSurfaceFrontLeft;}
	public float	mTyreTempSurfaceFrontRight() 			{return mTyreTempSurfaceFrontRight;}
	public float	mTyreTempSurfaceRearLeft() 				{return mTyreTempSurfaceRearLeft;}
	public float	mTyreTempSurfaceRearRight() 			{return mTyreTempSurfaceRearRight;}
	public float	mTyreWearFrontLeft() 					{return mTyreWearFrontLeft;}
	public float	mTyreWearFrontRight() 					{return mTyreWearFrontRight;}
	public float	mTyreWearRearLeft() 					{return mTyreWearRearLeft;}
	public float	mTyreWearRearRight() 					{return mTyreWearRearRight;}
	public float	mWaterPressureKpa() 					{return mWaterPressureKpa;}
	public float	mWaterTempCelsius() 					{return mWaterTempCelsius;}
	public byte		mWeatherConditions() 					{return mWeatherConditions;}
	public List<WeatherForecastInfo> mWeatherForecastInfos() {return mWeatherForecastInfos;}
	public int		mWeightJackerLeft() 					{return mWeightJackerLeft;}
	public int		mWeightJackerRight() 					{return mWeightJackerRight;}
	public float	mWheelRotFrontLeft() 					{return mWheelRotFrontLeft;}
	public float	mWheelRotFrontRight() 					{return mWheelRotFrontRight;}
	public float	mWheelRotRearLeft() 					{return mWheelRotRearLeft;}
	public float	mWheelRotRearRight() 					{return mWheelRotRearRight;}
	public float	mWindDirectionX() 						{return mWindDirectionX;}
	public float	mWindDirectionY() 						{return mWindDirectionY;}
	public float	mWindSpeed() 							{return mWindSpeed;}
	public float	mX() 									{return mX;}
	public float	mY() 									{return mY;}
	public float	mYawNorth() 							{return mYawNorth;}
	public float	mZ() 									{return mZ;}
	public long		millisGameRunning() 					{return millisGameRunning;}
	public long		startOfProcessingUnixTime() 			{return startOfProcessingUnixTime;}

	/**
	 * Sets only the given values plus mIsUdpGame, mProtocolVersion, isEmpty and the two
	 * neighbouring driver ids. Unlike the no-argument constructor, it does not run clearUserData,
	 * so strings stay null, positions stay 0 rather than -1 and mCarDataDataStore3 stays 0. Field
	 * initializers such as mLightsDashboard = 1 still apply.
	 */
	public DataStore(int 	msgId,
	                 int 	gameId,
	                 float   rpm,
	                 float   maxRpm,
	                 float 	speed,
	                 byte   gear,
	                 float   turboPressure,
			         float   maxTurboPressure)
	{
		this.mIsUdpGame 	= false;
		this.mProtocolVersion = 0;
		this.mMsgId 		= msgId;
		this.mGameId 		= gameId;
		this.mRpm 			= rpm;
		this.mMaxRpm 		= maxRpm;
		this.mSpeed 		= speed;
		this.mGear 			= gear;
		this.isEmpty		= false;
		this.mTurboPressure     = turboPressure;
		this.mMaxTurboPressure  = maxTurboPressure;
		// -1 marks that there is no driver ahead or behind.
		this.mDriverIdBehind = -1;
		this.mDriverIdAhead = -1;
	}
	/**
	 * Example: 50 kg gives about 70.01 litres.
	 */
	public static float FuelKgToLiters(float fuelKg)
	{
		// 0.7142 kg per litre
		return fuelKg/0.7142f;
	}
	public static float KelvinToCelsius(float tempK)
	{
		// Subtracts 273.15, so 300 K gives 26.85 degrees Celsius.
		final float kelvinDeg = 273.1500f;
		return tempK-kelvinDeg;
	}
	public static double MpSToGForce(double accInMS2)
	{
		// Divides by 9.81, so 19.62 m/s² gives 2.0 g.
		return accInMS2/9.81;
	}
	@Deprecated
	public static float byte100ToFloat01(byte val)
	{
		// Reads the byte as unsigned, 0 to 255, and divides by 100 with no clamp, so 50 gives 0.5
		// but 200 gives 2.0.
		return ((float)(val&0xFF))/100.0f;
	}
	public static float byteToFloat01(byte val)
	{
		// Divides the unsigned byte by 255, so 0xFF, which is -1 as a signed byte, gives 1.0. It
		// inverts float01toByte up to truncation: 0.5 goes to 127 and comes back as about 0.498.
		return ((float)(val&0xFF))/255.0f;
	}
	// Clamps to [0, 1] and scales to an unsigned byte
	public static byte float01toByte(float val)
	{
		// Negative input gives 0 and anything above 1 gives 0xFF. NaN fails both tests, and the
		// int cast below turns it into 0.
		if (val<0) return 0;
		if (val>1.0f) return (byte)0xFF;
		// Truncates rather than rounds: 0.999 * 255 = 254.7 gives 254, and exactly 1.0 gives 255,
		// stored as the signed byte -1.
		int byteValI = ((int)(val*255.0f))&0x000000FF;
		return (byte)byteValI;
	}

	public boolean hasAutomaticGearBox()
	{
		// The base store reports false for every game; a subclass can override this.
		return false;
	}
}
