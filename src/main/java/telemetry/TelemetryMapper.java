/*
 * Turns one decoded telemetry message into a new DataStore snapshot: general header fields, the
 * player car's readings, track zones and a 20-slot table of DriverInfo entries. buildStore reads
 * the player's slot index from the packet header and uses it to pick that car's telemetry, motion,
 * lap and status entries out of parallel per-car arrays. Car fields and the driver table are
 * filled only when session data exists and all four player entries are non-null; otherwise the
 * returned store carries only the header fields. Raw game codes are remapped into the store's own
 * codes along the way, with toResultStatus handling driver result states.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.DriverInfoHelper;
import app.util.GeometryUtils;
import app.util.UnitConverter;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.TrackZone;
import f1.telemetry.F12018Message;

/**
 * Holds only static members; callers use buildStore and nothing keeps state between calls.
 */
public abstract class TelemetryMapper  {

    /**
     * Always returns a non-null store built fresh on each call; msgtype is stored as the message
     * id and also passed to each DriverInfo's sector and last-lap setters.
     */
    public static DataStore buildStore(int msgtype, F12018Message data, int originalGameId) {

        DataStore store = new DataStore();
        // General info
        store.mMsgId(msgtype);
        // The store is marked non-empty before any checks, so even the early return below yields a
        // store flagged as filled.
        store.isEmpty(false);
        // The game id is a fixed constant regardless of the incoming message, while the caller's
        // own id is kept separately in mOriginalGameId.
        store.mGameId(39);
        store.mOriginalGameId(originalGameId);
        store.mProtocolVersion((byte) 18);
        // This value comes from the app-wide AppContext singleton, not from the message, so it
        // reflects shared state at the moment of the call.
        store.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        store.mIsUdpGame(true);
        store.mSenderIp(data.getSourceIpAddress());

        // A missing packet header gives -1, which the range check below turns into an early
        // return.
        int activeIndex = data.getPacketHeader() != null ? data.getPacketHeader().getPlayerCarIndex() : -1;

        // Per-car arrays are treated as 20 slots; an index outside 0..19 (for example -1 from a
        // missing header) returns a store holding only the general fields.
        if (activeIndex < 0 || activeIndex >= 20) {
            return store;
        }

        // telemetry
        F12018Message.CarTelemetryData carTelemetryData = data.getCarTelemetryData().getCars()[activeIndex];

        // lap and motion data
        F12018Message.CarMotionData carMotionData = data.getMotionData().getCarMotionData()[activeIndex];
        // The player's four per-car entries are read here but checked for null only at the guard
        // before the car fields.
        F12018Message.LapData lapData = data.getLapData().getCars()[activeIndex];
        F12018Message.CarStatusData statusData = data.getCarStatusData().getCars()[activeIndex];

        // Session infos
        if (data.getSessionData() != null) {

            // The zone count is clamped to 0..21 and the TrackZone array is sized to it, not to
            // the marshal zone array, so the loop must still check that array's real length.
            int knownZones = GeometryUtils.clampInt(data.getSessionData().getNumMarshalZones(), 0, 21);
            // The zone array is reallocated only when it is missing or its length differs from the
            // clamped count.
            if (store.mTrackZones() == null || store.mTrackZones().length != knownZones) {
                store.mTrackZones(new TrackZone[knownZones]);
            }
            TrackZone[] trackDatas = store.mTrackZones();
            for (int i = 0; i < knownZones; i++) {

                // Every slot gets a new TrackZone, so slots beyond the available marshal zones
                // hold blank objects rather than null.
                trackDatas[i] = new TrackZone();
                if (data.getSessionData().getMarshalZones().length > i) {

                    F12018Message.MarshalZone curMarshalZone = data.getSessionData().getMarshalZones()[i];
                    // a zone ends where the next one starts, the last one at 1.0
                    float nextZoneDist = 1.0f;
                    // A zone's end is the next zone's start when that zone exists in both the
                    // clamped range and the source array; otherwise it stays 1.0. Example: starts
                    // 0.0, 0.3, 0.7 with three zones give spans 0.0–0.3, 0.3–0.7 and 0.7–1.0.
                    if (i + 1 < knownZones && i + 1 < data.getSessionData().getMarshalZones().length) {
                        F12018Message.MarshalZone nextMarshalZone = data.getSessionData().getMarshalZones()[i + 1];
                        nextZoneDist = nextMarshalZone.getZoneStart();
                    }

                    // The zone start goes into distance, the computed end into speed, and the zone
                    // flag into index.
                    trackDatas[i].distance = curMarshalZone.getZoneStart();
                    trackDatas[i].speed = nextZoneDist;
                    trackDatas[i].index = curMarshalZone.getZoneFlag();
                }
            }

            // The same track id feeds two lookups: a localized label that needs the app context,
            // and a circuit name.
            store.mTrackLocation(DriverInfoHelper.getLocalizedLabel(App.getAppContext(), data.getSessionData().getTrackId()));
            store.mTrackVariant(DriverInfoHelper.getCircuitName(data.getSessionData().getTrackId()));

            store.mTrackTemp(data.getSessionData().getTrackTemperature());
            store.mAmbientTemp(data.getSessionData().getAirTemperature());

            // Weather
            switch (data.getSessionData().getWeather()) {

                // clear
                case 0:
                    // Game weather codes 0..5 are shifted up by one into store codes 1..6, and any
                    // other code leaves 0; light rain, code 3, becomes 4.
                    store.mWeatherConditions((byte) 1);
                    break;

                // semi cloudy
                case 1:
                    store.mWeatherConditions((byte) 2);
                    break;
                // cloudy
                case 2:
                    store.mWeatherConditions((byte) 3);
                    break;
                // light rain
                case 3:
                    store.mWeatherConditions((byte) 4);
                    break;
                // heavy rain
                case 4:
                    store.mWeatherConditions((byte) 5);
                    break;
                // storm
                case 5:
                    store.mWeatherConditions((byte) 6);
                    break;

                default:
                    store.mWeatherConditions((byte) 0);
                    break;
            }

            // Without all four player entries, none of the car fields and no driver table are
            // written, and the store keeps only header, zone, track and weather data.
            if (carTelemetryData != null && carMotionData != null && lapData != null && statusData != null) {

                store.mRevLightsPercent(carTelemetryData.getRevLightsPercent());

                store.mSafetyCarDelta(lapData.getSafetyCarDelta());

                store.mErsDeployedThisLap(statusData.getErsDeployedThisLap());
                // Each ERS reading is paired with a fixed maximum written here rather than a value
                // taken from the message.
                store.mErsDeployedThisLapMax(4000000);

                store.mErsHarvestedThisLapMGUH(statusData.getErsHarvestedThisLapMGUH());
                store.mErsHarvestedThisLapMGUHMax(2000000);
                store.mErsHarvestedThisLapMGUK(statusData.getErsHarvestedThisLapMGUK());
                store.mErsHarvestedThisLapMGUKMax(2000000);
                // The harvested total is read back from the two store fields just written, so it
                // must stay after both MGU setters.
                store.mErsHarvestedThisLap(store.mErsHarvestedThisLapMGUH() + store.mErsHarvestedThisLapMGUK());
                store.mErsHarvestedThisLapMax(4000000);
                store.mErsStoreEnergy(statusData.getErsStoreEnergy());
                store.mErsDeployMode(statusData.getErsDeployMode());
                store.mErsStoreEnergyMax(4000000);

                // Engine
                store.mRpm(carTelemetryData.getEngineRPM());
                store.mMaxRpm(statusData.getMaxRPM());

                // A reported maximum below 4000 is replaced with 6000; a reported 0 becomes 6000
                // while 12000 is kept.
                if (store.mMaxRpm() < 4000) {
                    store.mMaxRpm(6000);
                }

                // Speed
                store.mSpeed(carTelemetryData.getSpeed());

                // Gear
                store.mGear((byte) carTelemetryData.getGear());

                // wheels
                if (data.getMotionData().getWheelSpeed() != null && data.getMotionData().getWheelSpeed().length == 4) {

                    // Wheel arrays are rear-first: indexes 0 and 1 are rear left and right, 2 and
                    // 3 front left and right, and the pressure, brake and tyre blocks below use
                    // the same order.
                    store.mWheelRotRearLeft(data.getMotionData().getWheelSpeed()[0]);
                    store.mWheelRotRearRight(data.getMotionData().getWheelSpeed()[1]);
                    store.mWheelRotFrontLeft(data.getMotionData().getWheelSpeed()[2]);
                    store.mWheelRotFrontRight(data.getMotionData().getWheelSpeed()[3]);
                }

                // wheel pressures (to BAR)
                if (carTelemetryData.getTyresPressure() != null && carTelemetryData.getTyresPressure().length == 4) {
                    // Each pressure is converted with the same two fixed arguments, and front-left
                    // reads index 2 following the rear-first order.
                    store.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[2]));
                    store.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[3]));
                    store.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[0]));
                    store.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[1]));
                }

                // World positions (x == z, y == x in world!)
                store.mX(carMotionData.getWorldPositionZ());
                // Completing the axis swap, the world Y coordinate goes into the store's Z.
                store.mY(carMotionData.getWorldPositionX());
                store.mZ(carMotionData.getWorldPositionY());

                // track ID
                store.mTrack(data.getSessionData().getTrackId());

                // inputs
                store.mThrottle01(GeometryUtils.clampInt(carTelemetryData.getThrottle(), 0, 100) / (float) 100);
                // Each input is clamped before dividing by 100, so pedals land in 0..1 and
                // steering in -1..1; a steer of -120 clamps to -100 and becomes -1.0.
                store.mBrake01(GeometryUtils.clampInt(carTelemetryData.getBrake(), 0, 100) / (float) 100);
                store.mClutch01(GeometryUtils.clampInt(carTelemetryData.getClutch(), 0, 100) / (float) 100);
                store.mSteering(GeometryUtils.clampInt(carTelemetryData.getSteer(), -100, 100) / (float) 100);

                // force data
                store.mGForceX(carMotionData.getGForceLateral());
                // Longitudinal g is negated before storing, so 1.5 is stored as -1.5, while
                // lateral g is passed through unchanged.
                store.mGForceZ(-carMotionData.getGForceLongitudinal());

                // tc
                store.mTC((byte) statusData.getTractionControl());

                // Brake Temp's
                if (carTelemetryData.getBrakesTemperature() != null && carTelemetryData.getBrakesTemperature().length == 4) {
                    // Brake temperatures are written only when the array has exactly four entries;
                    // otherwise the store's brake fields are left as they are.
                    store.mBrakeTempFrontLeft(carTelemetryData.getBrakesTemperature()[2]);
                    store.mBrakeTempFrontRight(carTelemetryData.getBrakesTemperature()[3]);
                    store.mBrakeTempRearLeft(carTelemetryData.getBrakesTemperature()[0]);
                    store.mBrakeTempRearRight(carTelemetryData.getBrakesTemperature()[1]);
                }

                // lap & position
                store.mCurrentPos(lapData.getCarPosition());
                store.mCurrentLap(lapData.getCurrentLapNum());
                store.mMaxLaps(data.getSessionData().getTotalLaps());
                store.mCurrentLapTime(lapData.getCurrentLapTime());
                store.mLastLapTime(lapData.getLastLapTime());
                store.mBestLapTime(lapData.getBestLapTime());

                // safety car info
                store.mSafetyCarStatus(data.getSessionData().getSafetyCarStatus());

                // session type
                switch (data.getSessionData().getSessionType()) {

                    // Session codes fold into four store types: 0 to 0, 1–4 to 1, 5–9 to 2, 10–12
                    // to 3; any other code leaves mSessionType unset.
                    case 0:
                        store.mSessionType((byte) 0);
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        store.mSessionType((byte) 1);
                        break;

                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        store.mSessionType((byte) 2);
                        break;

                    case 10:
                    case 11:
                    case 12:
                        store.mSessionType((byte) 3);
                        break;

                    default:
                        break;
                }

                // Fuel
                store.mFuelCapacity(DataStore.FuelKgToLiters(statusData.getFuelCapacity()));

                // carData packs single bits: pit limiter 0x40, DRS allowed 0x10, DRS active 0x20,
                // ABS 0x08, each set only when the raw value is exactly 1. Pit limiter plus DRS
                // allowed gives 0x50.
                byte carData = 0;
                if (statusData.getPitLimiterStatus() == 1)
                    carData = (byte) (carData | 0x40);

                if (statusData.getDrsAllowed() == 1) {
                    carData = (byte) (carData | 0x10);
                }

                if (carTelemetryData.getDrs() == 1) {
                    carData = (byte) (carData | 0x20);
                }

                if (statusData.getAntiLockBrakes() == 1) {
                    carData = (byte) (carData | 0x08);
                }

                store.mCarData(carData);

                // Fuel level is a fraction of capacity from the raw values, so 50 in a 100 tank
                // gives 0.5; a capacity of zero or less yields 0 instead of dividing.
                store.mFuelLevel((statusData.getFuelCapacity() > 0) ? (statusData.getFuelInTank() / statusData.getFuelCapacity()) : 0);

                store.mNormalizedPos(lapData.getLapDistance());
                store.mLapDistance(lapData.getLapDistance());

                // track length
                store.mTrackLength(data.getSessionData().getTrackLength());

                // Sector times
                store.mTimeSector1(lapData.getSector1Time());
                store.mTimeSector2(lapData.getSector2Time());

                // carData2 starts with 0x20 set and gains 0x40 for an invalid lap; the driver loop
                // may later add 0x80, which reads back this stored value, so it must be stored
                // first.
                byte carData2 = 0x20;
                if (lapData.getCurrentLapInvalid() == 1) {
                    carData2 = (byte) (carData2 | 0x40);
                }
                store.mCarData2(carData2);

                // Event time
                if ((F12018Message.isSessionDataId(data.getSessionData().getSessionType()) || F12018Message.isTelemetryDataId(data.getSessionData().getSessionType()) || data.getSessionData().getSessionType() == 12)) {

                    // use full session duration
                    store.mEventTime(data.getSessionData().getSessionTimeLeft());

                } else {
                    // For the session types matched by the F12018Message checks, or type 12, event
                    // time is the time left in the session; otherwise it is the elapsed session
                    // time from the header, the same value used for current time.
                    store.mEventTime(data.getPacketHeader().getSessionTime());
                }

                // Current time
                store.mCurrentTime(data.getPacketHeader().getSessionTime());


                // flag
                int fiaFlag = statusData.getVehicleFiaFlags();
                // Only flags 1..4 pass through; zero, negative or higher values are stored as 0.
                if (fiaFlag > 0 && fiaFlag <= 4) {
                    store.mCurrentFlag(fiaFlag);
                } else {
                    store.mCurrentFlag(0);
                }

                // tyre temps
                if (carTelemetryData.getTyresInnerTemperature() != null && carTelemetryData.getTyresInnerTemperature().length == 4) {
                    store.mTyreTempFrontLeft(carTelemetryData.getTyresInnerTemperature()[2]);
                    store.mTyreTempFrontRight(carTelemetryData.getTyresInnerTemperature()[3]);
                    store.mTyreTempRearLeft(carTelemetryData.getTyresInnerTemperature()[0]);
                    store.mTyreTempRearRight(carTelemetryData.getTyresInnerTemperature()[1]);
                }

                // tyre surface temps
                if (carTelemetryData.getTyresSurfaceTemperature() != null && carTelemetryData.getTyresSurfaceTemperature().length == 4) {
                    store.mTyreTempSurfaceFrontLeft(carTelemetryData.getTyresSurfaceTemperature()[2]);
                    store.mTyreTempSurfaceFrontRight(carTelemetryData.getTyresSurfaceTemperature()[3]);
                    store.mTyreTempSurfaceRearLeft(carTelemetryData.getTyresSurfaceTemperature()[0]);
                    store.mTyreTempSurfaceRearRight(carTelemetryData.getTyresSurfaceTemperature()[1]);
                }

                // tyre condition
                if (statusData.getTyresWear() != null && statusData.getTyresWear().length == 4) {
                    // Raw wear is inverted to remaining condition, so 30 becomes 70.
                    store.mTyreWearFrontLeft((100 - statusData.getTyresWear()[2]));
                    store.mTyreWearFrontRight((100 - statusData.getTyresWear()[3]));
                    store.mTyreWearRearLeft((100 - statusData.getTyresWear()[0]));
                    store.mTyreWearRearRight((100 - statusData.getTyresWear()[1]));
                }
                // The compound is mapped through the helper together with the session era, so the
                // same raw compound can map differently per era.
                store.mTyreCompound((byte) DriverInfoHelper.getTeamCategory(statusData.getTyreCompound(), data.getSessionData().getEra()));

                // other temps
                store.mWaterTempCelsius(carTelemetryData.getEngineTemperature());

                store.mBrakeBias((byte) statusData.getFrontBrakeBias());

                // fuel mixture
                store.mFuelMix((byte) statusData.getFuelMix());

                // wing damage
                store.mFrontLeftWingDamage((byte) statusData.getFrontLeftWingDamage());
                store.mFrontRightWingDamage((byte) statusData.getFrontRightWingDamage());
                store.mRearWingDamage((byte) statusData.getRearWingDamage());

                // engine damage
                store.mEngineDamage((byte)statusData.getEngineDamage());

                // gearbox damage
                store.mGearBoxDamage((byte)statusData.getGearBoxDamage());

                // exhaust damage
                store.mExhaustDamage((byte)statusData.getExhaustDamage());

                // driver positions
                DriverInfo[] driverInfos = new DriverInfo[20];
                // Float.MAX_VALUE serves as a marker for no best lap found yet and is turned back
                // into 0 after the loop.
                float sessionBestTime = Float.MAX_VALUE;
                // The driver table is built only when the lap array has exactly 20 entries;
                // otherwise the store gets an empty table and a session best of 0.
                if (data.getLapData() != null && data.getLapData().getCars() != null && data.getLapData().getCars().length == 20) {
                    for (int i = 0; i < 20; i++) {

                        // Each source is checked per slot, so one missing entry for one car only
                        // skips the fields that depend on it.
                        boolean hasLapData = data.getLapData() != null && data.getLapData().getCars() != null && data.getLapData().getCars()[i] != null;
                        boolean hasParticipantData = data.getParticipantsData() != null && data.getParticipantsData().getCars() != null && data.getParticipantsData().getCars()[i] != null;
                        boolean hasCarMotionData = data.getMotionData() != null && data.getMotionData().getCarMotionData() != null && data.getMotionData().getCarMotionData()[i] != null;
                        boolean hasStatusData = data.getCarStatusData() != null && data.getCarStatusData().getCars() != null && data.getCarStatusData().getCars()[i] != null;
                        boolean hasCarTelemetryData = data.getCarTelemetryData() != null && data.getCarTelemetryData().getCars() != null && data.getCarTelemetryData().getCars()[i] != null;

                        // read raw data
                        F12018Message.ParticipantData participantData = hasParticipantData ? data.getParticipantsData().getCars()[i] : null;
                        F12018Message.LapData currentLapData = hasLapData ? data.getLapData().getCars()[i] : null;
                        F12018Message.CarMotionData motionData = hasCarMotionData ? data.getMotionData().getCarMotionData()[i] : null;
                        F12018Message.CarStatusData statusData2 = hasStatusData ? data.getCarStatusData().getCars()[i] : null;
                        F12018Message.CarTelemetryData carTelemetryData1 = hasCarTelemetryData ? data.getCarTelemetryData().getCars()[i] : null;

                        // session fastest
                        if (hasLapData && currentLapData.getBestLapTime() > 0 &&  currentLapData.getBestLapTime() < sessionBestTime) {
                            // Only positive best times count, so cars without a set lap (0) are
                            // ignored; bests of 0, 92.1 and 90.5 give 90.5.
                            sessionBestTime = currentLapData.getBestLapTime();
                        }

                        // compose driver data
                        DriverInfo nextInfo = new DriverInfo();
                        if (hasParticipantData) {
                            nextInfo.mDriverId = participantData.getDriverId();
                            nextInfo.mGameDriverName = participantData.getName();
                            nextInfo.mIsAiControlled = participantData.getAiControlled() == 1;
                            nextInfo.mTeamId = participantData.getTeamId();
                        } else {
                            // Without participant data the slot gets id -1, an empty name, AI
                            // control and team -1.
                            nextInfo.mDriverId = -1;
                            nextInfo.mGameDriverName = "";
                            nextInfo.mIsAiControlled = true;
                            nextInfo.mTeamId = -1;
                        }

                        // no driver id or team id given
                        if (nextInfo.mDriverId == 0 && nextInfo.mTeamId == 0) {
                            // A driver and team id both 0 are treated as unknown and the driver id
                            // becomes -1.
                            nextInfo.mDriverId = -1;
                        }

                        if (hasCarMotionData) {
                            // Uses the same axis swap as the player car: world Z into X and world
                            // X into Y.
                            nextInfo.mX = motionData.getWorldPositionZ();
                            nextInfo.mY = motionData.getWorldPositionX();
                        }

                        nextInfo.mEra = data.getSessionData() != null ? data.getSessionData().getEra() : 0;

                        if (hasLapData) {
                            // Unmapped raw statuses come back as 0 and are raised to 1, so a slot
                            // with lap data never holds status 0; raw 0 ends up as 1.
                            nextInfo.mResultStatus = toResultStatus(currentLapData.getResultStatus());
                            if (nextInfo.mResultStatus == 0)
                                nextInfo.mResultStatus = 1;

                            nextInfo.mRacePosition = currentLapData.getCarPosition();
                            nextInfo.mGridPosition = currentLapData.getGridPosition();
                            nextInfo.mGridPositionByGame = true;
                            byte singleFlags = 0;

                            // Any pit status of 1 or more sets 0x01, while 0x02 needs exactly 1;
                            // status 2 gives 0x01 alone, status 1 gives 0x03.
                            if (currentLapData.getPitStatus() >= 1) {
                                singleFlags = (byte)( singleFlags | (byte)0x01);
                            }

                            if (currentLapData.getPitStatus() == 1) {
                                singleFlags = (byte) (singleFlags | (byte) 0x02);
                            }

                            if (currentLapData.getCurrentLapInvalid() == 1) {
                                singleFlags = (byte) (singleFlags | (byte) 0x10);
                            }

                            // The player's slot also gets 0x04 and writes the store-level grid
                            // position and driver id.
                            if (i == activeIndex) {
                                singleFlags = (byte) (singleFlags | (byte) 0x04);
                                store.mGridPositionByGame(currentLapData.getGridPosition());

                                if (hasParticipantData) {
                                    // The helper's result overwrites the slot's driver id as well,
                                    // so the table and the store carry the same id for the player.
                                    int driverId = DriverInfoHelper.getAlternateTeamId(participantData.getDriverId(), participantData.getTeamId(), activeIndex, data.getParticipantsData());
                                    store.mDriverId(driverId);
                                    nextInfo.mDriverId = store.mDriverId();
                                } else {
                                    store.mDriverId(-1);
                                }

                                // When the player is in the pits, 0x80 is ORed onto the carData2
                                // value stored earlier, keeping its other bits.
                                if (currentLapData.getPitStatus() >= 1) {
                                    // is in pits
                                    store.mCarData2((byte) (store.mCarData2() | 0x80));
                                }
                            }

                            byte sector = 0;
                            // Sector 0..2 becomes 1..3; any other raw value leaves 0, which is
                            // passed to setSector with the message type.
                            switch (currentLapData.getSector()) {

                                case 0:
                                    sector = (byte) 1;
                                    break;
                                case 1:
                                    sector = (byte) 2;
                                    break;
                                case 2:
                                    sector = (byte) 3;
                                    break;

                                default:
                                    break;
                            }

                            nextInfo.setSector(sector, msgtype);
                            nextInfo.mTimeSector1(currentLapData.getSector1Time());
                            nextInfo.mTimeSector2(currentLapData.getSector2Time());
                            nextInfo.mLapDistance(currentLapData.getLapDistance());

                            nextInfo.mCurrentLap(currentLapData.getCurrentLapNum());
                            nextInfo.mPenalties(currentLapData.getPenalties());
                            nextInfo.mFlags(singleFlags);

                            nextInfo.setLastLapTime(currentLapData.getLastLapTime(),msgtype);
                            nextInfo.mBestLapTime(currentLapData.getBestLapTime());

                            // Speed falls back to 0 when the car has no telemetry entry.
                            if (hasCarTelemetryData) {
                                nextInfo.mSpeed = carTelemetryData1.getSpeed();
                            } else {
                                nextInfo.mSpeed = 0;
                            }

                            if (hasStatusData) {
                                // The compound is set only when status data exists for the slot;
                                // otherwise it is not written here.
                                nextInfo.mTyreCompound((byte) DriverInfoHelper.getTeamCategory(statusData2.getTyreCompound(), data.getSessionData().getEra()));
                            }
                        }

                        // Every one of the 20 slots gets a DriverInfo; a car without lap data
                        // keeps only identity, position and era fields.
                        driverInfos[i] = nextInfo;
                    }

                    // If the marker was never replaced because no car had a positive best, the
                    // session best is stored as 0.
                    store.mSessionBestTime((Math.abs(Float.MAX_VALUE - sessionBestTime) < 0.01f) ? 0 : sessionBestTime);
                    store.mDriverInfo(driverInfos);
                } else {
                    store.mDriverInfo(new DriverInfo[0]);
                    store.mSessionBestTime(0);
                }
            }
        }

        return store;
    }

    /**
     * Maps raw result codes to store codes: 1–3 keep their value, 4–6 shift to 5–7, and every
     * other code, 0 included, becomes 0, so store code 4 is never produced.
     */
    private static int toResultStatus(int f2018Type) {
        switch (f2018Type) {

            default:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;

            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
        }
    }
}
