package de.brilevel.simdashboard.data;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DataStore {

    // This is the packet type
    byte mPacketType;

    /**
     * Java zero-initializes fields, so this stays false until isEmpty(true) is called on the
     * store.
     */
    boolean isEmpty;

    // All raw datas
    float mBestLapTime;
    float mCurrentTime;
    float mCurrentDeltaSpeed;

    int mDriverIdBehind;
    int mDriverIdAhead;
    float mBestTimeDelta;

    float mDeltaBehind;
    float mDeltaAhead;

    String mDriverNameAhead;
    String mDriverNameBehind;

    float mEventTime;

    String mCarClass;

    String mCarName;

    int mFormula;

    // This is the car settings
    int mDriveTrainType;
    /**
     * Byte fields hold only -128 to 127. Any wider value put into them through a cast wraps around
     * rather than failing.
     */
    byte mAntiRollbarFront;
    byte mAntiRollbarRear;
    byte mDiffusorDamage;
    byte mFrontLeftWingDamage;
    byte mFrontRightWingDamage;

    int mCurrentFlag;
    boolean mFlagTurnOn;
    int mCurrentPos;
    byte mEngineMode;

    // These are the brake temperatures
    @DataAnnotations.FieldAlias(field = "mBrakeTempFrontLeft")
    float mBrakeTempFrontLeft;
    /**
     * The alias string matches the field name, as with the annotation above. Renaming one of these
     * fields means editing the string as well, because the compiler does not check annotation
     * strings against field names.
     */
    @DataAnnotations.FieldAlias(field = "mBrakeTempFrontRight")
    float mBrakeTempFrontRight;
    @DataAnnotations.FieldAlias(field = "mBrakeTempRearLeft")
    float mBrakeTempRearLeft;
    @DataAnnotations.FieldAlias(field = "mBrakeTempRearRight")
    float mBrakeTempRearRight;

    // This is the current lap
    @DataAnnotations.FieldAlias(field = "mCurrentLap")
    int mCurrentLap;

    // This is the current lap time
    @DataAnnotations.FieldAlias(field = "mCurrentLapTime")
    float mCurrentLapTime;

    // This is the driver id
    int mDriverId;
    // This is the driver array id
    int mDriverIndex;

    // The driver names and infos
    DriverInfo[] mDriverInfo;
    /**
     * Like the other array, list and String fields, this starts null until its setter runs. Code
     * reading a store that was never filled has to allow for null here.
     */
    List<ExtendedDriverInfo> mExtendedDriverInfo;

    // Best sector times
    float mBestSector1Time;
    float mBestSector2Time;
    float mBestSector3Time;
    float mBestSector4Time;
    float mBestSector5Time;

    // The expiry time for the best sector times
    float mBestSector1TimeExpiry;
    float mBestSector2TimeExpiry;
    float mBestSector3TimeExpiry;
    float mBestSector4TimeExpiry;
    float mBestSector5TimeExpiry;

    byte mCurrentSector;

    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    float mFastestSessionTimeSector4;
    float mFastestSessionTimeSector5;

    float mBestLapTimeExpiry;

    byte mBrakeBias;

    byte mEngineEsDmg;
    byte mEngineIceDmg;
    byte mEngineMguKDmg;
    byte mEngineMguHDmg;
    byte mEngineTcDmg;
    byte mEngineCeDmg;
    byte mEngineDamage;
    byte mExhaustDamage;

    byte mFloorDamage;

    byte mAeroDamage;

    // This is the current fuel level
    float mFuelLevel;
    // This is the fuel capacity
    float mFuelCapacity;
    // This is the average fuel consumptions
    float mFuelConsumptionLastLap;
    float mFuelConsumptionThisLap;
    float mFuelEstimatedMinsUntilEmpty;
    float mFuelLapsLeft;
    float mFuelAvgPerMin;
    float mFuelPerHour;
    int mCarPerformanceIndex;

    byte mFuelMix;
    float mFuelConsumptions[];

    List<EventInfo> mEventInfos;
    long mEventInfosLastUpdate;

    float mDistanceToDrsZone;

    float mErsStoreEnergy;
    float mErsStoreEnergyMax;

    int mErsDeployMode;
    float mErsDeployedThisLap;
    float mErsDeployedThisLapMax;
    float mErsHarvestedThisLap;
    float mErsHarvestedThisLapMax;
    float mErsHarvestedThisLapMGUK;
    float mErsHarvestedThisLapMGUKMax;
    float mErsHarvestedThisLapMGUH;
    float mErsHarvestedThisLapMGUHMax;

    byte mConfigured;

    float mDifferential;

    byte mCarData;

    byte mCarData2;
    byte mCarDataDataStore3;
    byte mCarDataDataStore4;
    byte mAbs;

    float mClutch01;

    float mBrake01;

    float mAmbientTemp;

    /**
     * This sets only the flag and clears no other field, so a store marked empty can still hold
     * every value set on it earlier. It returns this so it can be chained with the other setters.
     */
    public DataStore isEmpty(boolean value) {
        isEmpty = value;
        return this;
    }

    // True for the packet types that carry raw data
    public boolean isRawData() {
        // mPacketType is a signed byte widened to int before each comparison, so only the exact
        // values 0, 1, 7, 8, 9 and 16 return true. A type number above 127 read from an unsigned
        // source is stored negative and always returns false here.
        return mPacketType == 0 || mPacketType == 1 || mPacketType == 7 ||
                mPacketType == 8 || mPacketType == 9 || mPacketType == 16;
    }

    /**
     * Each setter from here on stores its argument without any range or null check and returns
     * this so calls chain, as in store.mAbs(a).mBrake01(b). Byte setters keep a signed value: a
     * source value of 200 cast to byte is stored as -56.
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

    public DataStore mCarData(byte value) {
        mCarData = value;
        return this;
    }

    public DataStore mCarData2(byte value) {
        mCarData2 = value;
        return this;
    }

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
     * This keeps the caller's array reference rather than a copy. Later writes to that array by
     * the caller show up through this store, and through any other holder of the same array.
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

    /**
     * This keeps the caller's list reference rather than a copy. Adding to or removing from that
     * list afterwards changes what this store holds, and null is stored as given.
     */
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

    /**
     * This keeps the caller's list reference, not a copy, so the caller and this store share one
     * list. Null is stored as given.
     */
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
     * This keeps the caller's array reference, not a copy, so later edits to that array change
     * what this store holds. A null or empty array is accepted unchanged.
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

}
