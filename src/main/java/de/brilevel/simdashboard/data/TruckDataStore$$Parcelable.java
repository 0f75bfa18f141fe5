/*
 * Writes a TruckDataStore's fields one by one into an Android Parcel and builds a new
 * TruckDataStore from them, wrapping the store so it can go wherever a Parcelable is expected and
 * be unwrapped through Parceler's ParcelWrapper. Android writes through writeToParcel and rebuilds
 * through CREATOR. Both open a fresh IdentityCollection and pass it to the static write and read
 * methods, which do all the work. write emits an int id and then the fields in a fixed order, and
 * read consumes them in exactly that order, so the two lists form one wire format. Nested
 * DriverInfo and ExtendedDriverInfo values go through their own wrappers with the same
 * IdentityCollection, while weather, event, track zone and lap entries use Parcel's
 * writeParcelable and readParcelable.
 */
package de.brilevel.simdashboard.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds a single store. The constructor sets it, writeToParcel serialises it and getParcel hands
 * it back, which is how Parceler callers unwrap the object once it has crossed a Parcel.
 */
public class TruckDataStore$$Parcelable implements Parcelable, ParcelWrapper<TruckDataStore> {
  /**
   * The wrapped store, kept by reference. Whatever state it has when writeToParcel runs is what
   * ends up in the parcel, not the state it had when the wrapper was built.
   */
  private TruckDataStore truckDataStore;
  /**
   * Android looks up a Parcelable's public static CREATOR field to rebuild instances of this class
   * from a Parcel. Its name and modifiers must therefore stay exactly as they are.
   */
  public static final Parcelable.Creator<TruckDataStore$$Parcelable> CREATOR = new Creator<TruckDataStore$$Parcelable>() {
    // Called with the parcel positioned at the start of the data writeToParcel produced. read
    // consumes exactly that much and leaves the position just after the last field, so anything
    // the caller wrote afterwards can still be read.
    @Override
    public TruckDataStore$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts from a fresh IdentityCollection, so ids never refer across separate parcels.
      return new TruckDataStore$$Parcelable(read(parcel, new IdentityCollection()));
    }

    // Returns an array of the requested size with every slot null, for callers that read many of
    // these wrappers at once.
    @Override
    public TruckDataStore$$Parcelable[] newArray(int size) {
      return new TruckDataStore$$Parcelable[size];
    }
  };

  /**
   * The argument is stored as given, with no copy and no check.
   */
  public TruckDataStore$$Parcelable(TruckDataStore store) {
    truckDataStore = store;}

  /**
   * flags comes from the caller and is passed unchanged to every nested write, including each
   * writeParcelable for list and array elements.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // These locals only alias the arguments and the field; all output goes straight into the
    // caller's parcel.
    Parcel out = parcel;
    int writeFlags = flags;
    TruckDataStore store = truckDataStore;
    // A new IdentityCollection per call means the id handling covers only what this single call writes.
    IdentityCollection identities = new IdentityCollection();
    write(store, out, writeFlags, identities);}

  /**
   * Reads one TruckDataStore that write placed at the parcel's current position. The first int is
   * an id. When identities already knows it, the instance is returned from there without consuming
   * any field. Otherwise a new store is built and filled field by field in write's order. The
   * collection passed in is also handed to the DriverInfo and ExtendedDriverInfo reads, so a
   * single id table spans the whole store.
   */
  public static TruckDataStore read(Parcel parcel, IdentityCollection identities) {
    // This id is the value identities.put returned in write, or the existing key write found for
    // an instance it had already written.
    int id = parcel.readInt();
    // an id seen before refers to an instance that is already (being) read
    if (identities.containsKey(id)) {
      // When this check also holds, the read stops with ParcelerRuntimeException instead of handing back the instance.
      if (identities.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");}
      return (TruckDataStore)identities.get(id);}
    // reserve supplies the key for the new store before any of its fields exist. Registering it
    // this early keeps the instance in identities while the nested DriverInfo and
    // ExtendedDriverInfo reads further down run against the same collection.
    int reservedId = identities.reserve();
    TruckDataStore store = null;
    // The store comes from the no-argument constructor and is then filled by direct field
    // assignment. TruckDataStore must therefore keep that constructor and these fields visible to
    // code in this package. Any defaults the constructor sets are overwritten for every field read
    // below.
    store = new TruckDataStore();
    // The store is registered under reservedId at once, before any field is read.
    identities.put(reservedId, store);
    // From here on, each read must match the write at the same position in write, in both order
    // and Parcel method. Reading a float where an int was written, or dropping one line on either
    // side, misaligns every later value in the store.
    store.mCurrencySign = parcel.readByte();
    store.mWearEngine = parcel.readFloat();
    store.mNextRestStop = parcel.readInt();
    store.mHeadingTruckMap = parcel.readFloat();
    store.mAirPressureKpa = parcel.readFloat();
    // readString returns null when writeString was given null, so a null string field stays null
    // after the round trip.
    store.mCitySource = parcel.readString();
    store.mBrakeTemp = parcel.readFloat();
    store.mTrailerMass = parcel.readFloat();
    store.mTrailerId = parcel.readString();
    store.mWearTransmission = parcel.readFloat();
    store.mFuelRange = parcel.readFloat();
    store.mManufacturerId = parcel.readString();
    store.mTruckGear = parcel.readInt();
    store.mSpeedLimit = parcel.readFloat();
    store.mCargo = parcel.readString();
    store.mCruiseControlSpeed = parcel.readFloat();
    store.mNavigationDistanceLeft = parcel.readFloat();
    store.mRetarder = parcel.readInt();
    store.mCarData4 = parcel.readByte();
    store.mTrailerName = parcel.readString();
    store.mCarData3 = parcel.readByte();
    store.mWearTrailer = parcel.readFloat();
    store.mIncome = parcel.readInt();
    store.mDamageCargo = parcel.readFloat();
    store.mCarData6 = parcel.readByte();
    store.mCompanyDestination = parcel.readString();
    store.mGameTime = parcel.readInt();
    store.mScsTimeScale = parcel.readFloat();
    store.mCarData5 = parcel.readByte();
    store.mDeadline = parcel.readInt();
    store.mTruck = parcel.readString();
    store.mWearWheels = parcel.readFloat();
    store.mWearChassis = parcel.readFloat();
    store.mManufacturer = parcel.readString();
    store.mCityDestination = parcel.readString();
    store.mCompanySource = parcel.readString();
    store.mBatteryVoltage = parcel.readFloat();
    store.mTruckOdometer = parcel.readFloat();
    store.mFuelAvgConsumption = parcel.readFloat();
    store.mAdBlue = parcel.readFloat();
    store.mNavigationTimeLeft = parcel.readFloat();
    store.mWearCabin = parcel.readFloat();
    store.mAdBlueConsumption = parcel.readFloat();
    store.mTruckId = parcel.readString();
    store.mTyreWearFrontRight = parcel.readFloat();
    store.mSessionRunningTime = parcel.readFloat();
    store.mCurrentFlag = parcel.readInt();
    store.mErsHarvestedThisLapMGUHMax = parcel.readFloat();
    store.mPitStopWindowIdealLap = parcel.readInt();
    store.mNumberOfSectors = parcel.readByte();
    store.mTrack = parcel.readFloat();
    store.mErsStoreEnergyMax = parcel.readFloat();
    store.mTyreTempRearRight = parcel.readFloat();
    store.mEventTime = parcel.readFloat();
    store.mDriverNameBehind = parcel.readString();
    store.mTyreTempSurfaceRearLeft = parcel.readFloat();
    store.mTyreRadius = parcel.readInt();
    store.mBestSector1Time = parcel.readFloat();
    store.mPenaltyBehind = parcel.readFloat();
    store.mTyreTempRearLeft = parcel.readFloat();
    store.mOilTempCelsius = parcel.readFloat();
    // Arrays travel as a length followed by the elements, and any negative length means the array
    // was null. For example, {3, 7} arrives as 2, 3, 7 and is rebuilt as a two-element array. An
    // empty array arrives as 0 and comes back empty rather than null.
    int lapNumbersSize = parcel.readInt();
    int[] lapNumbers = null;
    if (lapNumbersSize < 0) {
      lapNumbers = null;} else {
      // The array is sized from the prefix before the loop, so the loop consumes exactly
      // lapNumbersSize ints and no more.
      lapNumbers = new int[lapNumbersSize];
      for (int i = 0;i < lapNumbersSize; i++) {
        int lapNumber = parcel.readInt();
        int[] lapNumbersTarget = lapNumbers;
        lapNumbersTarget[i] = lapNumber;}}
    store.mLapStatisticBestSectorLapNumbers = lapNumbers;
    store.mErsHarvestedThisLapMGUK = parcel.readFloat();
    store.mTC2 = parcel.readByte();
    store.mBrakeBias = parcel.readByte();
    store.mErsHarvestedThisLapMGUH = parcel.readFloat();
    store.mRejoinPosition = parcel.readInt();
    store.mEngineMguHDmg = parcel.readByte();
    // Booleans travel as ints. write sends 1 for true and 0 for false, and here only exactly 1
    // gives true, so any other value reads as false.
    store.mPowerByGame = parcel.readInt() == 1;
    // A long takes its own width in the parcel. Pairing readLong with anything other than
    // writeLong misaligns all later fields.
    store.mEventInfosLastUpdate = parcel.readLong();
    store.mFuelPerHour = parcel.readFloat();
    store.mTimeSector5 = parcel.readFloat();
    store.mEngineIceDmg = parcel.readByte();
    store.mTimeSector4 = parcel.readFloat();
    store.mTimeSector3 = parcel.readFloat();
    store.mCarDataDataStore3 = parcel.readByte();
    store.mTimeSector2 = parcel.readFloat();
    store.mCarDataDataStore4 = parcel.readByte();
    store.mNumberOfSessionResets = parcel.readByte();
    store.mTimeSector1 = parcel.readFloat();
    store.mSafetyCarDelta = parcel.readFloat();
    store.mCarName = parcel.readString();
    store.mMaxRpm = parcel.readFloat();
    // Same length-prefixed scheme as the lap numbers, with floats. A size of 2 followed by 1.5 and
    // 2.0 rebuilds {1.5f, 2.0f}, and -1 restores null.
    int fuelConsumptionsSize = parcel.readInt();
    float[] fuelConsumptions = null;
    if (fuelConsumptionsSize < 0) {
      fuelConsumptions = null;} else {
      fuelConsumptions = new float[fuelConsumptionsSize];
      for (int i = 0;i < fuelConsumptionsSize; i++) {
        float consumption = parcel.readFloat();
        float[] fuelConsumptionsTarget = fuelConsumptions;
        fuelConsumptionsTarget[i] = consumption;}}
    store.mFuelConsumptions = fuelConsumptions;
    store.mBestSector4Time = parcel.readFloat();
    store.mTyreTempFrontRightOutside = parcel.readFloat();
    store.mTyreCompound = parcel.readByte();
    store.mSector3TimeType = parcel.readByte();
    store.mFuelConsumptionThisLap = parcel.readFloat();
    store.mFuelAvgPerMin = parcel.readFloat();
    store.mWeatherConditions = parcel.readByte();
    store.mYawNorth = parcel.readFloat();
    store.mBestLapTime = parcel.readFloat();
    store.mTyreTempFrontLeftInside = parcel.readFloat();
    store.mDistanceToDrsZone = parcel.readFloat();
    store.mLapStatisticUpdatedThisTime = parcel.readInt() == 1;
    store.mBrakeTempFrontRight = parcel.readFloat();
    store.mServerIp = parcel.readString();
    store.mOriginalGameId = parcel.readInt();
    store.mTyreDirtLevelFrontLeft = parcel.readFloat();
    store.mWheelRotFrontRight = parcel.readFloat();
    store.mSteering = parcel.readFloat();
    store.mRpm = parcel.readFloat();
    store.mErsHarvestedThisLap = parcel.readFloat();
    store.mTyreTempFrontLeft = parcel.readFloat();
    store.counterSinceGameStartOnThisScreen = parcel.readInt();
    store.mTyreDirtLevelRearLeft = parcel.readFloat();
    store.mPenaltySelf = parcel.readFloat();
    store.mMsgId = parcel.readInt();
    store.mTyreDamageRearRight = parcel.readFloat();
    store.mLightsDashboard = parcel.readFloat();
    store.mPitStopWindowLatestLap = parcel.readInt();
    store.mLastTimingCompResetTimestamp = parcel.readLong();
    store.mDeltaBehind = parcel.readFloat();
    store.mDriverNameAhead = parcel.readString();
    store.mTyrePressureRearRightBAR = parcel.readFloat();
    store.mEngineCeDmg = parcel.readByte();
    store.mSidePodDamage = parcel.readByte();
    store.mIsUdpGame = parcel.readInt() == 1;
    store.mHasSpeedoSpeed = parcel.readInt() == 1;
    store.mEngineTcDmg = parcel.readByte();
    store.mTyreTempSurfaceFrontRight = parcel.readFloat();
    store.mSpeedoSpeed = parcel.readFloat();
    store.mSuspensionPositionNormalizedFrontRight = parcel.readFloat();
    store.mGForceZ = parcel.readFloat();
    store.mTyreTempRearLeftOutside = parcel.readFloat();
    store.mNumberOfStartLightsOn = parcel.readInt();
    store.mGForceX = parcel.readFloat();
    store.mGridPositionByGame = parcel.readInt();
    store.mBrakeTempRearLeft = parcel.readFloat();
    store.mThrottleShape = parcel.readByte();
    store.mFuelMix = parcel.readByte();
    store.mCurrentDeltaSpeed = parcel.readFloat();
    store.mRearWingDamage = parcel.readByte();
    store.mTyreWearRearLeft = parcel.readFloat();
    store.mSenderIp = parcel.readString();
    store.mBestSector1TimeExpiry = parcel.readFloat();
    store.mTyreCompoundStr = parcel.readString();
    // eTorque is one of the three doubles in this list, along with cFbed and ePower. Each must
    // pair with writeDouble at the same position in write.
    store.eTorque = parcel.readDouble();
    store.mTyreDamageFrontLeft = parcel.readFloat();
    store.mAntiRollbarFront = parcel.readByte();
    store.mTyreDamageRearLeft = parcel.readFloat();
    store.mFrontLeftWingDamage = parcel.readByte();
    store.mRevLightsBitValue = parcel.readInt();
    store.mSessionOptimalTimeDelta = parcel.readFloat();
    store.mTyreDirtLevelRearRight = parcel.readFloat();
    store.mBestSector2TimeExpiry = parcel.readFloat();
    store.mDifferential = parcel.readFloat();
    store.mSuggestedGear = parcel.readByte();
    store.mWeightJackerRight = parcel.readInt();
    store.mWindDirectionY = parcel.readFloat();
    store.mTyreDamageFrontRight = parcel.readFloat();
    store.mWindDirectionX = parcel.readFloat();
    store.cFbed = parcel.readDouble();
    store.mWheelRotRearRight = parcel.readFloat();
    store.mTechLevel = parcel.readInt();
    store.mAeroDamage = parcel.readByte();
    store.mSuspensionPositionMetersRearLeft = parcel.readFloat();
    store.mSector5TimeType = parcel.readByte();
    store.mSuspensionPositionNormalizedRearLeft = parcel.readFloat();
    store.mBrakeTempFrontLeft = parcel.readFloat();
    store.mSafetyCarStatus = parcel.readInt();
    store.mWheelRotRearLeft = parcel.readFloat();
    // Each DriverInfo is read by DriverInfo$$Parcelable.read with this call's identities. The
    // store, its drivers and its extended driver entries therefore share one id table within a
    // single parcel.
    int driverInfoSize = parcel.readInt();
    DriverInfo[] driverInfos = null;
    if (driverInfoSize < 0) {
      driverInfos = null;} else {
      driverInfos = new DriverInfo[driverInfoSize];
      for (int i = 0;i < driverInfoSize; i++) {
        // The nested read consumes everything DriverInfo$$Parcelable.write produced for one
        // element, so the next loop step starts at the following element.
        DriverInfo driverInfo = DriverInfo$$Parcelable.read(parcel, identities);
        DriverInfo[] driverInfosTarget = driverInfos;
        driverInfosTarget[i] = driverInfo;}}
    store.mDriverInfo = driverInfos;
    store.mCurrentTime = parcel.readFloat();
    store.mProtocolVersion = parcel.readByte();
    store.mOilPressureKpa = parcel.readFloat();
    store.mSectorYellowBits = parcel.readByte();
    store.mBestSector5Time = parcel.readFloat();
    store.mSuspensionPositionMetersRearRight = parcel.readFloat();
    store.mOptimalTimeDelta = parcel.readFloat();
    store.mDriverIdAhead = parcel.readInt();
    store.mNumCyclinders = parcel.readInt();
    store.mLapStatisticsBestLapTimeWithoutGame = parcel.readFloat();
    store.mFuelLevel = parcel.readFloat();
    store.mCurrentLap = parcel.readInt();
    store.mEngineDamage = parcel.readByte();
    store.isEmpty = parcel.readInt() == 1;
    store.mTrackLocation = parcel.readString();
    store.mMaxLaps = parcel.readInt();
    store.mLapStatisticLastUpdate = parcel.readLong();
    store.mGameProvidesBestTimeDelta = parcel.readInt() == 1;
    store.mFuelConsumptionLastLap = parcel.readFloat();
    store.millisGameRunning = parcel.readLong();
    store.mSessionType = parcel.readByte();
    store.mAbs = parcel.readByte();
    // Lists use the same size prefix as arrays. A non-negative size creates an ArrayList with that
    // capacity, filled in parcel order, and -1 restores null instead of an empty list.
    int weatherForecastSize = parcel.readInt();
    ArrayList<WeatherForecastInfo> weatherForecasts = null;
    if (weatherForecastSize < 0) {
      weatherForecasts = null;} else {
      weatherForecasts = new ArrayList<>(weatherForecastSize);
      for (int i = 0;i < weatherForecastSize; i++) {
        // readParcelable uses this class's class loader to find the element class recorded in the
        // parcel, along with its CREATOR. The cast throws ClassCastException if something other
        // than a WeatherForecastInfo was written here. These entries are not registered in
        // identities.
        WeatherForecastInfo weatherForecast = (WeatherForecastInfo)parcel.readParcelable(TruckDataStore$$Parcelable.class.getClassLoader());
        ArrayList<WeatherForecastInfo> weatherForecastsTarget = weatherForecasts;
        weatherForecastsTarget.add(weatherForecast);}}
    store.mWeatherForecastInfos = weatherForecasts;
    // Event entries follow the same size-prefixed list scheme, each read back through
    // readParcelable with this class's class loader.
    int eventInfoSize = parcel.readInt();
    ArrayList<EventInfo> eventInfos = null;
    if (eventInfoSize < 0) {
      eventInfos = null;} else {
      eventInfos = new ArrayList<>(eventInfoSize);
      for (int i = 0;i < eventInfoSize; i++) {
        EventInfo eventInfo = (EventInfo)parcel.readParcelable(TruckDataStore$$Parcelable.class.getClassLoader());
        ArrayList<EventInfo> eventInfosTarget = eventInfos;
        eventInfosTarget.add(eventInfo);}}
    store.mEventInfos = eventInfos;
    store.mLapStatisticBestLapTime = parcel.readFloat();
    store.mSupportsIgnitionOn = parcel.readInt() == 1;
    // Track zones come back as an array of exactly the written length, each element through
    // readParcelable like the list entries above.
    int trackZoneSize = parcel.readInt();
    TrackZone[] trackZones = null;
    if (trackZoneSize < 0) {
      trackZones = null;} else {
      trackZones = new TrackZone[trackZoneSize];
      for (int i = 0;i < trackZoneSize; i++) {
        TrackZone trackZone = (TrackZone)parcel.readParcelable(TruckDataStore$$Parcelable.class.getClassLoader());
        TrackZone[] trackZonesTarget = trackZones;
        trackZonesTarget[i] = trackZone;}}
    store.mTrackZones = trackZones;
    store.mSector2TimeType = parcel.readByte();
    store.mWindSpeed = parcel.readFloat();
    store.mLapStatisticBestLapNumber = parcel.readInt();
    store.mKers = parcel.readFloat();
    store.mClutch01 = parcel.readFloat();
    store.mTurboPressure = parcel.readFloat();
    store.mWheelRotFrontLeft = parcel.readFloat();
    store.mFuelCapacity = parcel.readFloat();
    store.mSuspensionPositionMetersFrontLeft = parcel.readFloat();
    store.mSplitScreenAvailable = parcel.readInt() == 1;
    store.mTyrePressureFrontLeftBAR = parcel.readFloat();
    store.mFuelPerLap = parcel.readFloat();
    // ExtendedDriverInfo entries go through their own wrapper's read with the shared identities,
    // like mDriverInfo earlier, and are collected into an ArrayList instead of an array.
    int extendedDriverInfoSize = parcel.readInt();
    ArrayList<ExtendedDriverInfo> extendedDriverInfos = null;
    if (extendedDriverInfoSize < 0) {
      extendedDriverInfos = null;} else {
      extendedDriverInfos = new ArrayList<>(extendedDriverInfoSize);
      for (int i = 0;i < extendedDriverInfoSize; i++) {
        ExtendedDriverInfo extendedDriverInfo = ExtendedDriverInfo$$Parcelable.read(parcel, identities);
        ArrayList<ExtendedDriverInfo> extendedDriverInfosTarget = extendedDriverInfos;
        extendedDriverInfosTarget.add(extendedDriverInfo);}}
    store.mExtendedDriverInfo = extendedDriverInfos;
    store.mSpeed = parcel.readFloat();
    store.mThrottle01 = parcel.readFloat();
    store.mFastestSessionTimeSector2 = parcel.readFloat();
    store.mGearBoxDamage = parcel.readByte();
    store.mCurrentPos = parcel.readInt();
    store.mFastestSessionTimeSector3 = parcel.readFloat();
    store.mCarData2 = parcel.readByte();
    store.mTyreTempRearLeftInside = parcel.readFloat();
    store.mFastestSessionTimeSector1 = parcel.readFloat();
    // Another float array with the length prefix. A written size of 0 gives an empty array, not
    // null.
    int sectorLapTimesSize = parcel.readInt();
    float[] sectorLapTimes = null;
    if (sectorLapTimesSize < 0) {
      sectorLapTimes = null;} else {
      sectorLapTimes = new float[sectorLapTimesSize];
      for (int i = 0;i < sectorLapTimesSize; i++) {
        float sectorLapTime = parcel.readFloat();
        float[] sectorLapTimesTarget = sectorLapTimes;
        sectorLapTimesTarget[i] = sectorLapTime;}}
    store.mLapStatisticBestSectorLapTimes = sectorLapTimes;
    store.mCarClass = parcel.readString();
    store.mTimestamp = parcel.readLong();
    store.mFuelLapsLeft = parcel.readFloat();
    store.mAntiRollbarRear = parcel.readByte();
    store.mTyreTempFrontRightInside = parcel.readFloat();
    store.mFastestSessionTimeSector4 = parcel.readFloat();
    store.mFastestSessionTimeSector5 = parcel.readFloat();
    store.mBestSector3Time = parcel.readFloat();
    store.mLastSectorTime = parcel.readFloat();
    store.mEngineMguKDmg = parcel.readByte();
    store.mWeightJackerLeft = parcel.readInt();
    store.mErsDeployMode = parcel.readInt();
    store.mCurrentSector = parcel.readByte();
    store.mBestSector4TimeExpiry = parcel.readFloat();
    store.mCarPerformanceIndex = parcel.readInt();
    store.mWaterPressureKpa = parcel.readFloat();
    store.mAmbientTemp = parcel.readFloat();
    store.mLightsOutEventTime = parcel.readLong();
    store.mDeltaAhead = parcel.readFloat();
    store.mRevLightsPercent = parcel.readInt();
    store.mRemainingErs = parcel.readFloat();
    store.mFlagTurnOn = parcel.readInt() == 1;
    store.mPenaltyAhead = parcel.readFloat();
    store.mEngineMode = parcel.readByte();
    store.mDriverIndex = parcel.readInt();
    store.mHeading = parcel.readFloat();
    store.ePower = parcel.readDouble();
    store.mPacketType = parcel.readByte();
    store.mConfigured = parcel.readByte();
    store.mLapDistance = parcel.readFloat();
    store.mErsDeployedThisLapMax = parcel.readFloat();
    store.mBrakeTempRearRight = parcel.readFloat();
    store.mFrontRightWingDamage = parcel.readByte();
    store.mBestSector3TimeExpiry = parcel.readFloat();
    store.mTyreTempFrontRight = parcel.readFloat();
    store.mTyrePressureFrontRightBAR = parcel.readFloat();
    store.mDiffusorDamage = parcel.readByte();
    store.mTyreTempSurfaceRearRight = parcel.readFloat();
    store.mErsHarvestedThisLapMGUKMax = parcel.readFloat();
    store.mTrackVariant = parcel.readString();
    store.mBrake01 = parcel.readFloat();
    store.mTrackLength = parcel.readFloat();
    store.mTyreTempRearRightInside = parcel.readFloat();
    store.mSessionBestTime = parcel.readFloat();
    store.mSuspensionPositionMetersFrontRight = parcel.readFloat();
    store.mFloorDamage = parcel.readByte();
    store.mCarData = parcel.readByte();
    // LapInfo entries here and in mLapInfoFromGame below are read with readParcelable and are not
    // registered in identities. This code therefore does nothing to relate entries of the two
    // collections to each other.
    int lapStatisticTimesSize = parcel.readInt();
    ArrayList<LapInfo> lapStatisticTimes = null;
    if (lapStatisticTimesSize < 0) {
      lapStatisticTimes = null;} else {
      lapStatisticTimes = new ArrayList<>(lapStatisticTimesSize);
      for (int i = 0;i < lapStatisticTimesSize; i++) {
        LapInfo lapTime = (LapInfo)parcel.readParcelable(TruckDataStore$$Parcelable.class.getClassLoader());
        ArrayList<LapInfo> lapStatisticTimesTarget = lapStatisticTimes;
        lapStatisticTimesTarget.add(lapTime);}}
    store.mLapStatisticTimes = lapStatisticTimes;
    store.mFormula = parcel.readInt();
    store.mErsHarvestedThisLapMax = parcel.readFloat();
    store.mWaterTempCelsius = parcel.readFloat();
    // Same element type as mLapStatisticTimes, but rebuilt as a fixed-length array rather than a
    // list.
    int lapInfoSize = parcel.readInt();
    LapInfo[] lapInfos = null;
    if (lapInfoSize < 0) {
      lapInfos = null;} else {
      lapInfos = new LapInfo[lapInfoSize];
      for (int i = 0;i < lapInfoSize; i++) {
        LapInfo lapInfo = (LapInfo)parcel.readParcelable(TruckDataStore$$Parcelable.class.getClassLoader());
        LapInfo[] lapInfosTarget = lapInfos;
        lapInfosTarget[i] = lapInfo;}}
    store.mLapInfoFromGame = lapInfos;
    store.startOfProcessingUnixTime = parcel.readLong();
    store.mTyreWearFrontLeft = parcel.readFloat();
    store.mX = parcel.readFloat();
    store.mY = parcel.readFloat();
    store.mDriveTrainType = parcel.readInt();
    store.mZ = parcel.readFloat();
    store.mLastSectorTimeChangeTimestamp = parcel.readLong();
    store.mSessionBestTimeDelta = parcel.readFloat();
    store.mErsDeployedThisLap = parcel.readFloat();
    store.mBestTimeDelta = parcel.readFloat();
    store.mTyreDirtLevelFrontRight = parcel.readFloat();
    store.mFuelEstimatedMinsUntilEmpty = parcel.readFloat();
    store.mSuspensionPositionNormalizedRearRight = parcel.readFloat();
    store.mTC = parcel.readByte();
    store.mSector4TimeType = parcel.readByte();
    store.mSessionTypeRaw = parcel.readInt();
    store.mTyreWearRearRight = parcel.readFloat();
    store.mFuelPressureKpa = parcel.readFloat();
    store.mEngineEsDmg = parcel.readByte();
    store.mBestSector2Time = parcel.readFloat();
    store.mDriverId = parcel.readInt();
    store.mSuspensionPositionNormalizedFrontLeft = parcel.readFloat();
    store.mSectorChangeTimestamp = parcel.readLong();
    store.mKersInput = parcel.readFloat();
    store.mDriverIdBehind = parcel.readInt();
    store.mSessionTimeRemaining = parcel.readFloat();
    store.mTyreCompoundInternal = parcel.readInt();
    store.mLastLapTime = parcel.readFloat();
    store.mNormalizedPos = parcel.readFloat();
    store.mLastStartLightsEventTime = parcel.readLong();
    store.mSupportsEngineRunning = parcel.readInt() == 1;
    store.mGear = parcel.readByte();
    store.mTyreTempSurfaceFrontLeft = parcel.readFloat();
    store.mGameId = parcel.readInt();
    store.mSector1TimeType = parcel.readByte();
    store.mTyrePressureRearLeftBAR = parcel.readFloat();
    store.mLapStatisticPreviousLapInvalidated = parcel.readInt() == 1;
    store.mBestSector5TimeExpiry = parcel.readFloat();
    store.mExhaustDamage = parcel.readByte();
    store.mErsStoreEnergy = parcel.readFloat();
    store.mBestLapTimeExpiry = parcel.readFloat();
    store.mLapStatisticsBestLapNumberWithoutGame = parcel.readInt();
    store.mTrackTemp = parcel.readFloat();
    store.mMaxPos = parcel.readInt();
    store.mMaxTurboPressure = parcel.readFloat();
    store.mCurrentLapTime = parcel.readFloat();
    store.mTyreTempRearRightOutside = parcel.readFloat();
    // This is the last field. The parcel position now sits right after the data write produced for
    // this store.
    store.mTyreTempFrontLeftOutside = parcel.readFloat();
    // The finished store goes to identities.put again, this time under the id read from the parcel
    // rather than reservedId.
    identities.put(id, store);
    // The returned store is also registered in identities under both reservedId and id, so later
    // reads in the same parcel that meet this id get this instance.
    return store;}

  /**
   * Appends one store to parcel. The store is dereferenced for every field in the full branch, so
   * it must not be null there. flags and identities go on to the nested DriverInfo and
   * ExtendedDriverInfo writes, so the whole tree shares the id table this call was given.
   */
  public static void write(TruckDataStore store, Parcel parcel, int flags, IdentityCollection identities) {
    // -1 is the value this code takes to mean the store is not yet in identities.
    int id = identities.getKey(store);
    // Only a result of -1 leads to a fresh id from identities.put followed by the full field list.
    // Any other result writes just that int and no fields, and read must then leave through its
    // identities branch without consuming any fields.
    if (id != -1) {
      parcel.writeInt(id);} else {
      // The int returned by put is what read receives first and then checks against its own
      // collection.
      parcel.writeInt(identities.put(store));
      // The field order from here to the end of this branch is the wire format. A new field has to
      // go in at the same position in both write and read, using matching Parcel methods on each
      // side.
      parcel.writeByte(store.mCurrencySign);
      parcel.writeFloat(store.mWearEngine);
      parcel.writeInt(store.mNextRestStop);
      parcel.writeFloat(store.mHeadingTruckMap);
      parcel.writeFloat(store.mAirPressureKpa);
      // writeString accepts null, and readString returns it as null.
      parcel.writeString(store.mCitySource);
      parcel.writeFloat(store.mBrakeTemp);
      parcel.writeFloat(store.mTrailerMass);
      parcel.writeString(store.mTrailerId);
      parcel.writeFloat(store.mWearTransmission);
      parcel.writeFloat(store.mFuelRange);
      parcel.writeString(store.mManufacturerId);
      parcel.writeInt(store.mTruckGear);
      parcel.writeFloat(store.mSpeedLimit);
      parcel.writeString(store.mCargo);
      parcel.writeFloat(store.mCruiseControlSpeed);
      parcel.writeFloat(store.mNavigationDistanceLeft);
      parcel.writeInt(store.mRetarder);
      parcel.writeByte(store.mCarData4);
      parcel.writeString(store.mTrailerName);
      parcel.writeByte(store.mCarData3);
      parcel.writeFloat(store.mWearTrailer);
      parcel.writeInt(store.mIncome);
      parcel.writeFloat(store.mDamageCargo);
      parcel.writeByte(store.mCarData6);
      parcel.writeString(store.mCompanyDestination);
      parcel.writeInt(store.mGameTime);
      parcel.writeFloat(store.mScsTimeScale);
      parcel.writeByte(store.mCarData5);
      parcel.writeInt(store.mDeadline);
      parcel.writeString(store.mTruck);
      parcel.writeFloat(store.mWearWheels);
      parcel.writeFloat(store.mWearChassis);
      parcel.writeString(store.mManufacturer);
      parcel.writeString(store.mCityDestination);
      parcel.writeString(store.mCompanySource);
      parcel.writeFloat(store.mBatteryVoltage);
      parcel.writeFloat(store.mTruckOdometer);
      parcel.writeFloat(store.mFuelAvgConsumption);
      parcel.writeFloat(store.mAdBlue);
      parcel.writeFloat(store.mNavigationTimeLeft);
      parcel.writeFloat(store.mWearCabin);
      parcel.writeFloat(store.mAdBlueConsumption);
      parcel.writeString(store.mTruckId);
      parcel.writeFloat(store.mTyreWearFrontRight);
      parcel.writeFloat(store.mSessionRunningTime);
      parcel.writeInt(store.mCurrentFlag);
      parcel.writeFloat(store.mErsHarvestedThisLapMGUHMax);
      parcel.writeInt(store.mPitStopWindowIdealLap);
      parcel.writeByte(store.mNumberOfSectors);
      parcel.writeFloat(store.mTrack);
      parcel.writeFloat(store.mErsStoreEnergyMax);
      parcel.writeFloat(store.mTyreTempRearRight);
      parcel.writeFloat(store.mEventTime);
      parcel.writeString(store.mDriverNameBehind);
      parcel.writeFloat(store.mTyreTempSurfaceRearLeft);
      parcel.writeInt(store.mTyreRadius);
      parcel.writeFloat(store.mBestSector1Time);
      parcel.writeFloat(store.mPenaltyBehind);
      parcel.writeFloat(store.mTyreTempRearLeft);
      parcel.writeFloat(store.mOilTempCelsius);
      // Arrays and lists are sent as -1 when null. Otherwise they are sent as their length
      // followed by each element, so {3, 7} writes 2, 3, 7.
      if (store.mLapStatisticBestSectorLapNumbers == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mLapStatisticBestSectorLapNumbers.length);
        // Each element is written as a plain int, in array order, which is the order read fills
        // its indices.
        for (int lapNumber : store.mLapStatisticBestSectorLapNumbers) {
          parcel.writeInt(lapNumber);}}
      parcel.writeFloat(store.mErsHarvestedThisLapMGUK);
      parcel.writeByte(store.mTC2);
      parcel.writeByte(store.mBrakeBias);
      parcel.writeFloat(store.mErsHarvestedThisLapMGUH);
      parcel.writeInt(store.mRejoinPosition);
      parcel.writeByte(store.mEngineMguHDmg);
      // true becomes 1 and false becomes 0. read turns only 1 back into true.
      parcel.writeInt(store.mPowerByGame ? 1 : 0);
      parcel.writeLong(store.mEventInfosLastUpdate);
      parcel.writeFloat(store.mFuelPerHour);
      parcel.writeFloat(store.mTimeSector5);
      parcel.writeByte(store.mEngineIceDmg);
      parcel.writeFloat(store.mTimeSector4);
      parcel.writeFloat(store.mTimeSector3);
      parcel.writeByte(store.mCarDataDataStore3);
      parcel.writeFloat(store.mTimeSector2);
      parcel.writeByte(store.mCarDataDataStore4);
      parcel.writeByte(store.mNumberOfSessionResets);
      parcel.writeFloat(store.mTimeSector1);
      parcel.writeFloat(store.mSafetyCarDelta);
      parcel.writeString(store.mCarName);
      parcel.writeFloat(store.mMaxRpm);
      // A null mFuelConsumptions writes just -1 and no floats. An empty one writes 0 and no
      // floats, and read tells the two apart by the sign.
      if (store.mFuelConsumptions == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mFuelConsumptions.length);
        for (float consumption : store.mFuelConsumptions) {
          parcel.writeFloat(consumption);}}
      parcel.writeFloat(store.mBestSector4Time);
      parcel.writeFloat(store.mTyreTempFrontRightOutside);
      parcel.writeByte(store.mTyreCompound);
      parcel.writeByte(store.mSector3TimeType);
      parcel.writeFloat(store.mFuelConsumptionThisLap);
      parcel.writeFloat(store.mFuelAvgPerMin);
      parcel.writeByte(store.mWeatherConditions);
      parcel.writeFloat(store.mYawNorth);
      parcel.writeFloat(store.mBestLapTime);
      parcel.writeFloat(store.mTyreTempFrontLeftInside);
      parcel.writeFloat(store.mDistanceToDrsZone);
      parcel.writeInt(store.mLapStatisticUpdatedThisTime ? 1 : 0);
      parcel.writeFloat(store.mBrakeTempFrontRight);
      parcel.writeString(store.mServerIp);
      parcel.writeInt(store.mOriginalGameId);
      parcel.writeFloat(store.mTyreDirtLevelFrontLeft);
      parcel.writeFloat(store.mWheelRotFrontRight);
      parcel.writeFloat(store.mSteering);
      parcel.writeFloat(store.mRpm);
      parcel.writeFloat(store.mErsHarvestedThisLap);
      parcel.writeFloat(store.mTyreTempFrontLeft);
      parcel.writeInt(store.counterSinceGameStartOnThisScreen);
      parcel.writeFloat(store.mTyreDirtLevelRearLeft);
      parcel.writeFloat(store.mPenaltySelf);
      parcel.writeInt(store.mMsgId);
      parcel.writeFloat(store.mTyreDamageRearRight);
      parcel.writeFloat(store.mLightsDashboard);
      parcel.writeInt(store.mPitStopWindowLatestLap);
      parcel.writeLong(store.mLastTimingCompResetTimestamp);
      parcel.writeFloat(store.mDeltaBehind);
      parcel.writeString(store.mDriverNameAhead);
      parcel.writeFloat(store.mTyrePressureRearRightBAR);
      parcel.writeByte(store.mEngineCeDmg);
      parcel.writeByte(store.mSidePodDamage);
      parcel.writeInt(store.mIsUdpGame ? 1 : 0);
      parcel.writeInt(store.mHasSpeedoSpeed ? 1 : 0);
      parcel.writeByte(store.mEngineTcDmg);
      parcel.writeFloat(store.mTyreTempSurfaceFrontRight);
      parcel.writeFloat(store.mSpeedoSpeed);
      parcel.writeFloat(store.mSuspensionPositionNormalizedFrontRight);
      parcel.writeFloat(store.mGForceZ);
      parcel.writeFloat(store.mTyreTempRearLeftOutside);
      parcel.writeInt(store.mNumberOfStartLightsOn);
      parcel.writeFloat(store.mGForceX);
      parcel.writeInt(store.mGridPositionByGame);
      parcel.writeFloat(store.mBrakeTempRearLeft);
      parcel.writeByte(store.mThrottleShape);
      parcel.writeByte(store.mFuelMix);
      parcel.writeFloat(store.mCurrentDeltaSpeed);
      parcel.writeByte(store.mRearWingDamage);
      parcel.writeFloat(store.mTyreWearRearLeft);
      parcel.writeString(store.mSenderIp);
      parcel.writeFloat(store.mBestSector1TimeExpiry);
      parcel.writeString(store.mTyreCompoundStr);
      // eTorque, cFbed and ePower are the doubles in this list, and each pairs with readDouble.
      parcel.writeDouble(store.eTorque);
      parcel.writeFloat(store.mTyreDamageFrontLeft);
      parcel.writeByte(store.mAntiRollbarFront);
      parcel.writeFloat(store.mTyreDamageRearLeft);
      parcel.writeByte(store.mFrontLeftWingDamage);
      parcel.writeInt(store.mRevLightsBitValue);
      parcel.writeFloat(store.mSessionOptimalTimeDelta);
      parcel.writeFloat(store.mTyreDirtLevelRearRight);
      parcel.writeFloat(store.mBestSector2TimeExpiry);
      parcel.writeFloat(store.mDifferential);
      parcel.writeByte(store.mSuggestedGear);
      parcel.writeInt(store.mWeightJackerRight);
      parcel.writeFloat(store.mWindDirectionY);
      parcel.writeFloat(store.mTyreDamageFrontRight);
      parcel.writeFloat(store.mWindDirectionX);
      parcel.writeDouble(store.cFbed);
      parcel.writeFloat(store.mWheelRotRearRight);
      parcel.writeInt(store.mTechLevel);
      parcel.writeByte(store.mAeroDamage);
      parcel.writeFloat(store.mSuspensionPositionMetersRearLeft);
      parcel.writeByte(store.mSector5TimeType);
      parcel.writeFloat(store.mSuspensionPositionNormalizedRearLeft);
      parcel.writeFloat(store.mBrakeTempFrontLeft);
      parcel.writeInt(store.mSafetyCarStatus);
      parcel.writeFloat(store.mWheelRotRearLeft);
      // Driver entries go through DriverInfo$$Parcelable.write with the same flags and identities,
      // keeping their ids in the table this call started with.
      if (store.mDriverInfo == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mDriverInfo.length);
        for (DriverInfo driverInfo : store.mDriverInfo) {
          DriverInfo$$Parcelable.write(driverInfo, parcel, flags, identities);}}
      parcel.writeFloat(store.mCurrentTime);
      parcel.writeByte(store.mProtocolVersion);
      parcel.writeFloat(store.mOilPressureKpa);
      parcel.writeByte(store.mSectorYellowBits);
      parcel.writeFloat(store.mBestSector5Time);
      parcel.writeFloat(store.mSuspensionPositionMetersRearRight);
      parcel.writeFloat(store.mOptimalTimeDelta);
      parcel.writeInt(store.mDriverIdAhead);
      parcel.writeInt(store.mNumCyclinders);
      parcel.writeFloat(store.mLapStatisticsBestLapTimeWithoutGame);
      parcel.writeFloat(store.mFuelLevel);
      parcel.writeInt(store.mCurrentLap);
      parcel.writeByte(store.mEngineDamage);
      parcel.writeInt(store.isEmpty ? 1 : 0);
      parcel.writeString(store.mTrackLocation);
      parcel.writeInt(store.mMaxLaps);
      parcel.writeLong(store.mLapStatisticLastUpdate);
      parcel.writeInt(store.mGameProvidesBestTimeDelta ? 1 : 0);
      parcel.writeFloat(store.mFuelConsumptionLastLap);
      parcel.writeLong(store.millisGameRunning);
      parcel.writeByte(store.mSessionType);
      parcel.writeByte(store.mAbs);
      // The prefix comes from size(). The loop then writes exactly that many entries, one
      // writeParcelable each, which records the element's class so readParcelable can find its
      // CREATOR.
      if (store.mWeatherForecastInfos == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mWeatherForecastInfos.size());
        for (WeatherForecastInfo weatherForecast : store.mWeatherForecastInfos) {
          parcel.writeParcelable(weatherForecast, flags);}}
      if (store.mEventInfos == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mEventInfos.size());
        for (EventInfo eventInfo : store.mEventInfos) {
          parcel.writeParcelable(eventInfo, flags);}}
      parcel.writeFloat(store.mLapStatisticBestLapTime);
      parcel.writeInt(store.mSupportsIgnitionOn ? 1 : 0);
      // Track zones are an array, so the prefix is length. Each zone is written with
      // writeParcelable and flags.
      if (store.mTrackZones == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mTrackZones.length);
        for (TrackZone trackZone : store.mTrackZones) {
          parcel.writeParcelable(trackZone, flags);}}
      parcel.writeByte(store.mSector2TimeType);
      parcel.writeFloat(store.mWindSpeed);
      parcel.writeInt(store.mLapStatisticBestLapNumber);
      parcel.writeFloat(store.mKers);
      parcel.writeFloat(store.mClutch01);
      parcel.writeFloat(store.mTurboPressure);
      parcel.writeFloat(store.mWheelRotFrontLeft);
      parcel.writeFloat(store.mFuelCapacity);
      parcel.writeFloat(store.mSuspensionPositionMetersFrontLeft);
      parcel.writeInt(store.mSplitScreenAvailable ? 1 : 0);
      parcel.writeFloat(store.mTyrePressureFrontLeftBAR);
      parcel.writeFloat(store.mFuelPerLap);
      // ExtendedDriverInfo entries go through their own wrapper with the shared identities,
      // matching the read that collects them into an ArrayList.
      if (store.mExtendedDriverInfo == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mExtendedDriverInfo.size());
        for (ExtendedDriverInfo extendedDriverInfo : store.mExtendedDriverInfo) {
          ExtendedDriverInfo$$Parcelable.write(extendedDriverInfo, parcel, flags, identities);}}
      parcel.writeFloat(store.mSpeed);
      parcel.writeFloat(store.mThrottle01);
      parcel.writeFloat(store.mFastestSessionTimeSector2);
      parcel.writeByte(store.mGearBoxDamage);
      parcel.writeInt(store.mCurrentPos);
      parcel.writeFloat(store.mFastestSessionTimeSector3);
      parcel.writeByte(store.mCarData2);
      parcel.writeFloat(store.mTyreTempRearLeftInside);
      parcel.writeFloat(store.mFastestSessionTimeSector1);
      // A float array with the length prefix, matching the sectorLapTimes loop in read.
      if (store.mLapStatisticBestSectorLapTimes == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mLapStatisticBestSectorLapTimes.length);
        for (float sectorLapTime : store.mLapStatisticBestSectorLapTimes) {
          parcel.writeFloat(sectorLapTime);}}
      parcel.writeString(store.mCarClass);
      parcel.writeLong(store.mTimestamp);
      parcel.writeFloat(store.mFuelLapsLeft);
      parcel.writeByte(store.mAntiRollbarRear);
      parcel.writeFloat(store.mTyreTempFrontRightInside);
      parcel.writeFloat(store.mFastestSessionTimeSector4);
      parcel.writeFloat(store.mFastestSessionTimeSector5);
      parcel.writeFloat(store.mBestSector3Time);
      parcel.writeFloat(store.mLastSectorTime);
      parcel.writeByte(store.mEngineMguKDmg);
      parcel.writeInt(store.mWeightJackerLeft);
      parcel.writeInt(store.mErsDeployMode);
      parcel.writeByte(store.mCurrentSector);
      parcel.writeFloat(store.mBestSector4TimeExpiry);
      parcel.writeInt(store.mCarPerformanceIndex);
      parcel.writeFloat(store.mWaterPressureKpa);
      parcel.writeFloat(store.mAmbientTemp);
      parcel.writeLong(store.mLightsOutEventTime);
      parcel.writeFloat(store.mDeltaAhead);
      parcel.writeInt(store.mRevLightsPercent);
      parcel.writeFloat(store.mRemainingErs);
      parcel.writeInt(store.mFlagTurnOn ? 1 : 0);
      parcel.writeFloat(store.mPenaltyAhead);
      parcel.writeByte(store.mEngineMode);
      parcel.writeInt(store.mDriverIndex);
      parcel.writeFloat(store.mHeading);
      parcel.writeDouble(store.ePower);
      parcel.writeByte(store.mPacketType);
      parcel.writeByte(store.mConfigured);
      parcel.writeFloat(store.mLapDistance);
      parcel.writeFloat(store.mErsDeployedThisLapMax);
      parcel.writeFloat(store.mBrakeTempRearRight);
      parcel.writeByte(store.mFrontRightWingDamage);
      parcel.writeFloat(store.mBestSector3TimeExpiry);
      parcel.writeFloat(store.mTyreTempFrontRight);
      parcel.writeFloat(store.mTyrePressureFrontRightBAR);
      parcel.writeByte(store.mDiffusorDamage);
      parcel.writeFloat(store.mTyreTempSurfaceRearRight);
      parcel.writeFloat(store.mErsHarvestedThisLapMGUKMax);
      parcel.writeString(store.mTrackVariant);
      parcel.writeFloat(store.mBrake01);
      parcel.writeFloat(store.mTrackLength);
      parcel.writeFloat(store.mTyreTempRearRightInside);
      parcel.writeFloat(store.mSessionBestTime);
      parcel.writeFloat(store.mSuspensionPositionMetersFrontRight);
      parcel.writeByte(store.mFloorDamage);
      parcel.writeByte(store.mCarData);
      // LapInfo list entries are written one by one with writeParcelable and are not added to
      // identities.
      if (store.mLapStatisticTimes == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mLapStatisticTimes.size());
        for (LapInfo lapTime : store.mLapStatisticTimes) {
          parcel.writeParcelable(lapTime, flags);}}
      parcel.writeInt(store.mFormula);
      parcel.writeFloat(store.mErsHarvestedThisLapMax);
      parcel.writeFloat(store.mWaterTempCelsius);
      // The LapInfo array uses length for its prefix, then writeParcelable for each entry in
      // order.
      if (store.mLapInfoFromGame == (null)) {
        parcel.writeInt(-1);} else {
        parcel.writeInt(store.mLapInfoFromGame.length);
        for (LapInfo lapInfo : store.mLapInfoFromGame) {
          parcel.writeParcelable(lapInfo, flags);}}
      parcel.writeLong(store.startOfProcessingUnixTime);
      parcel.writeFloat(store.mTyreWearFrontLeft);
      parcel.writeFloat(store.mX);
      parcel.writeFloat(store.mY);
      parcel.writeInt(store.mDriveTrainType);
      parcel.writeFloat(store.mZ);
      parcel.writeLong(store.mLastSectorTimeChangeTimestamp);
      parcel.writeFloat(store.mSessionBestTimeDelta);
      parcel.writeFloat(store.mErsDeployedThisLap);
      parcel.writeFloat(store.mBestTimeDelta);
      parcel.writeFloat(store.mTyreDirtLevelFrontRight);
      parcel.writeFloat(store.mFuelEstimatedMinsUntilEmpty);
      parcel.writeFloat(store.mSuspensionPositionNormalizedRearRight);
      parcel.writeByte(store.mTC);
      parcel.writeByte(store.mSector4TimeType);
      parcel.writeInt(store.mSessionTypeRaw);
      parcel.writeFloat(store.mTyreWearRearRight);
      parcel.writeFloat(store.mFuelPressureKpa);
      parcel.writeByte(store.mEngineEsDmg);
      parcel.writeFloat(store.mBestSector2Time);
      parcel.writeInt(store.mDriverId);
      parcel.writeFloat(store.mSuspensionPositionNormalizedFrontLeft);
      parcel.writeLong(store.mSectorChangeTimestamp);
      parcel.writeFloat(store.mKersInput);
      parcel.writeInt(store.mDriverIdBehind);
      parcel.writeFloat(store.mSessionTimeRemaining);
      parcel.writeInt(store.mTyreCompoundInternal);
      parcel.writeFloat(store.mLastLapTime);
      parcel.writeFloat(store.mNormalizedPos);
      parcel.writeLong(store.mLastStartLightsEventTime);
      parcel.writeInt(store.mSupportsEngineRunning ? 1 : 0);
      parcel.writeByte(store.mGear);
      parcel.writeFloat(store.mTyreTempSurfaceFrontLeft);
      parcel.writeInt(store.mGameId);
      parcel.writeByte(store.mSector1TimeType);
      parcel.writeFloat(store.mTyrePressureRearLeftBAR);
      parcel.writeInt(store.mLapStatisticPreviousLapInvalidated ? 1 : 0);
      parcel.writeFloat(store.mBestSector5TimeExpiry);
      parcel.writeByte(store.mExhaustDamage);
      parcel.writeFloat(store.mErsStoreEnergy);
      parcel.writeFloat(store.mBestLapTimeExpiry);
      parcel.writeInt(store.mLapStatisticsBestLapNumberWithoutGame);
      parcel.writeFloat(store.mTrackTemp);
      parcel.writeInt(store.mMaxPos);
      parcel.writeFloat(store.mMaxTurboPressure);
      parcel.writeFloat(store.mCurrentLapTime);
      parcel.writeFloat(store.mTyreTempRearRightOutside);
      // This is the last field. Anything appended after it must be read after
      // mTyreTempFrontLeftOutside in read.
      parcel.writeFloat(store.mTyreTempFrontLeftOutside);}}

  /**
   * Returning 0 declares that the written data contains no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the same reference that was passed to the constructor, or the one read built in
   * createFromParcel; no copy is made.
   */
  @Override
  public TruckDataStore getParcel() {
    return truckDataStore;
  }
}
