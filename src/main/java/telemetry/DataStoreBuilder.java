/*
 * Turns one decoded F1Message packet set into a new DataStore snapshot for the dashboard.
 * buildDataStore first stamps message and source fields, then picks a reference car: the player's
 * car index, or the spectated car when the player index is 255. If no index in 0–19 results, it
 * returns at once. Otherwise it fills track zones and session values, copies the reference car's
 * telemetry, status and lap values, and builds a 20-entry DriverInfo table with the session best
 * lap. Raw game codes are remapped on the way, several of them through toResultStatus and inline
 * switches, and some flags are packed into byte masks.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.DriverUtil;
import app.util.GeometryUtils;
import app.util.UnitConverter;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.TrackZone;
import f1.telemetry.F1Message;

/**
 * Holds only static members and is declared abstract, so it works as a namespace and is never
 * instantiated.
 */
public abstract class DataStoreBuilder {
    /**
     * tmpMessageNr becomes the store's message number and is also passed to each DriverInfo's
     * sector and last-lap setters; msgId is kept as the original game id; hasFasterTime only
     * affects which cars may set the session best lap.
     */
    public static DataStore buildDataStore(int tmpMessageNr, F1Message data, boolean hasFasterTime, int msgId){
        int referenceDriverIndex;

        DataStore dataStore = new DataStore();

        // These header fields are set before any early return, so even a store returned for an
        // unusable car index carries the message number, sender address and isEmpty false.
        dataStore.mMsgId(tmpMessageNr);
        dataStore.isEmpty(false); //received UDP data, valid
        dataStore.mGameId(45);
        dataStore.mOriginalGameId(msgId);
        dataStore.mProtocolVersion((byte) 18);
        dataStore.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        dataStore.mIsUdpGame(true);

        dataStore.mSenderIp(data.getSourceIpAddress());

        // Without a packet header the index becomes -1, which the range check below rejects.
        if ((data.getPacketHeader() != null)) {
            referenceDriverIndex = data.getPacketHeader().getPlayerCarIndex();
        } else {
            referenceDriverIndex = -1;
        }

        data.getSessionData().update();

        //if all received data tells that we are spectator -> use spectatorCarIndex
        if (referenceDriverIndex == 255) {
            // 255 means the packet names no player car; the spectator index replaces it only when
            // that index is not also 255, otherwise the value stays 255 and fails the range check.
            if (data.getSpectatorCarIndex() != 255)
                referenceDriverIndex = data.getSpectatorCarIndex();
        }

        // Accepted indices are 0 to 19, matching the 20-entry per-car arrays indexed below; any
        // other value returns the store without a driver index or any car data.
        if ((referenceDriverIndex < 0) || (referenceDriverIndex >= 20)) {
            return dataStore;
        }

        dataStore.mDriverIndex(referenceDriverIndex);

        int nZones;

        // The reference car's five entries are read once here; the null checks further down decide
        // which of them get copied.
        F1Message.CarTelemetryData playerCarTelemetryData = data.getCarTelemetryData().getCars()[referenceDriverIndex];
        F1Message.CarMotionData playerCarMotionData = data.getMotionData().getCars()[referenceDriverIndex];
        F1Message.LapData playerLapData = data.getLapData().getCars()[referenceDriverIndex];
        F1Message.CarStatusData playerCarStatusData = data.getCarStatusData().getCars()[referenceDriverIndex];
        F1Message.CarSetupData playerCarSetupData = data.getCarSetupData().getCars()[referenceDriverIndex];

        //track zones
        if (data.getSessionData() != null) {
            // Clamping keeps the zone count between 0 and 21, so a reported count of 25 yields 21
            // zones and a negative count yields an empty array.
            int length = GeometryUtils.clampInt(data.getSessionData().getNumMarshalZones(), 0, 21);

            //re-allocate zones
            if ((dataStore.mTrackZones() == null) || (dataStore.mTrackZones().length != length)) {
                dataStore.mTrackZones(new TrackZone[length]);
            }

            TrackZone[] zones = dataStore.mTrackZones();
            // Every slot gets a fresh TrackZone, even one with no matching marshal zone, so the
            // array never holds null; such slots keep the TrackZone defaults.
            for (nZones = 0; nZones < length; nZones++) {
                zones[nZones] = new TrackZone();
                if (data.getSessionData().getMarshalZones().length > nZones) {

                    F1Message.MarshalZone currentZone = data.getSessionData().getMarshalZones()[nZones];
                    //speed holds the end of the zone (start of the next one, or 1.0 for the last)
                    float endZone = 1.0f;
                    // Example: zone starts 0.0, 0.3 and 0.7 with length 3 give end values 0.3, 0.7
                    // and 1.0, because the last zone has no successor.
                    if ((nZones+1) < length && (nZones+1) < data.getSessionData().getMarshalZones().length)
                        endZone = data.getSessionData().getMarshalZones()[nZones+1].getZoneStart();
                    zones[nZones].distance = currentZone.getZoneStart();
                    zones[nZones].speed = endZone;
                    // index carries the raw zone flag, not the zone's position in the array.
                    zones[nZones].index = currentZone.getZoneFlag();
                }
            }

            //set session data
            if (playerCarSetupData != null) {
                dataStore.mDifferential(playerCarSetupData.getRearWing());
            }
            dataStore.mTrackLocation(DriverUtil.getTitleString(App.getAppContext(), data.getSessionData().getTrackId()));
            dataStore.mTrackVariant(DriverUtil.getCircuitName(data.getSessionData().getTrackId()));
            dataStore.mTrackTemp(data.getSessionData().getTrackTemperature());
            dataStore.mAmbientTemp(data.getSessionData().getAirTemperature());

            // Raw weather codes 0 to 5 shift up by one to 1 to 6, which keeps 0 free to mean no
            // data for any unknown code.
            switch (data.getSessionData().getWeather()) {
                case 0:
                    dataStore.mWeatherConditions((byte) 1);
                    break;
                case 1:
                    dataStore.mWeatherConditions((byte) 2);
                    break;
                case 2:
                    dataStore.mWeatherConditions((byte) 3);
                    break;
                case 3:
                    dataStore.mWeatherConditions((byte) 4);
                    break;
                case 4:
                    dataStore.mWeatherConditions((byte) 5);
                    break;
                case 5:
                    dataStore.mWeatherConditions((byte) 6);
                    break;
                default:
                    dataStore.mWeatherConditions((byte) 0); //trigger 'no data'
                    break;
            }

            // The reference car block runs only when all four of these entries exist; setup data
            // is not required here and was handled above.
            if ((playerCarTelemetryData != null) &&
                    (playerCarMotionData != null) &&
                    (playerLapData != null) &&
                    (playerCarStatusData != null)) {
                //car telemetry data
                dataStore.mRevLightsPercent(playerCarTelemetryData.getRevLightsPercent());

                dataStore.mSafetyCarDelta(playerLapData.getSafetyCarDelta());

                dataStore.mErsDeployedThisLap(playerCarStatusData.getErsDeployedThisLap());
                // The maxima are fixed constants rather than packet values; the harvest maximum of
                // 4000000 below equals the two 2000000 per-unit maxima added together.
                dataStore.mErsDeployedThisLapMax(4000000);

                dataStore.mErsHarvestedThisLapMGUH(playerCarStatusData.getErsHarvestedThisLapMGUH());
                dataStore.mErsHarvestedThisLapMGUHMax(2000000);

                dataStore.mErsHarvestedThisLapMGUK(playerCarStatusData.getErsHarvestedThisLapMGUK());
                dataStore.mErsHarvestedThisLapMGUKMax(2000000);

                // Total harvest is derived after both parts are stored, so it reads them back from
                // the store.
                dataStore.mErsHarvestedThisLap(dataStore.mErsHarvestedThisLapMGUH() + dataStore.mErsHarvestedThisLapMGUK());
                dataStore.mErsHarvestedThisLapMax(4000000);

                dataStore.mErsStoreEnergy(playerCarStatusData.getErsStoreEnergy());
                dataStore.mErsStoreEnergyMax(4000000);
                dataStore.mErsDeployMode(playerCarStatusData.getErsDeployMode());

                dataStore.mRpm(playerCarTelemetryData.getEngineRPM());
                dataStore.mMaxRpm(playerCarStatusData.getMaxRPM());
                // A reported maximum below 4000, including 0 from a missing value, is replaced by
                // 6000 so the rev display still has a usable upper bound.
                if (dataStore.mMaxRpm() < 4000)
                    dataStore.mMaxRpm(6000);

                dataStore.mSpeed(playerCarTelemetryData.getSpeed());
                dataStore.mGear((byte) playerCarTelemetryData.getGear());

                // The four-element wheel arrays are ordered rear-left, rear-right, front-left,
                // front-right, which is why the front setters read indices 2 and 3 here and in the
                // tyre and brake blocks below.
                if ((data.getMotionData().getWheelSpeeds() != null) && (data.getMotionData().getWheelSpeeds().length == 4)) {
                    dataStore.mWheelRotRearLeft(data.getMotionData().getWheelSpeeds()[0]);
                    dataStore.mWheelRotRearRight(data.getMotionData().getWheelSpeeds()[1]);
                    dataStore.mWheelRotFrontLeft(data.getMotionData().getWheelSpeeds()[2]);
                    dataStore.mWheelRotFrontRight(data.getMotionData().getWheelSpeeds()[3]);
                }

                if ((playerCarTelemetryData.getTyresPressure() != null) && (playerCarTelemetryData.getTyresPressure().length == 4)) {
                    // Each pressure is passed through UnitConverter with the same pair of unit
                    // arguments before it is stored in the BAR fields.
                    dataStore.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[2]));
                    dataStore.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[3]));
                    dataStore.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[0]));
                    dataStore.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[1]));
                }

                // Axes are rotated: the game's Z becomes X, X becomes Y and Y becomes Z, and
                // driver positions below use the same Z-to-X and X-to-Y mapping.
                dataStore.mX(playerCarMotionData.getWorldPositionZ());
                dataStore.mY(playerCarMotionData.getWorldPositionX());
                dataStore.mZ(playerCarMotionData.getWorldPositionY());

                dataStore.mTrack(data.getSessionData().getTrackId());

                dataStore.mThrottle01(playerCarTelemetryData.getThrottle());
                dataStore.mBrake01(playerCarTelemetryData.getBrake());
                // Clutch is clamped to 0–100 and scaled to a fraction, so 50 gives 0.5 and an
                // out-of-range 150 gives 1.0.
                dataStore.mClutch01((float)GeometryUtils.clampInt(playerCarTelemetryData.getClutch(), 0, 100) / 100.0f);
                dataStore.mSteering(playerCarTelemetryData.getSteer());

                dataStore.mGForceX(playerCarMotionData.getGForceLateral());
                // Longitudinal g is negated while lateral g is stored as received.
                dataStore.mGForceZ(-playerCarMotionData.getGForceLongitudinal());

                dataStore.mTC((byte) playerCarStatusData.getTractionControl());

                if ((playerCarTelemetryData.getBrakesTemperature() != null) && (playerCarTelemetryData.getBrakesTemperature().length == 4)) {
                    dataStore.mBrakeTempFrontLeft(playerCarTelemetryData.getBrakesTemperature()[2]);
                    dataStore.mBrakeTempFrontRight(playerCarTelemetryData.getBrakesTemperature()[3]);
                    dataStore.mBrakeTempRearLeft(playerCarTelemetryData.getBrakesTemperature()[0]);
                    dataStore.mBrakeTempRearRight(playerCarTelemetryData.getBrakesTemperature()[1]);
                }

                //lap data, laps and so on ...
                dataStore.mCurrentPos(playerLapData.getCarPosition());
                dataStore.mCurrentLap(playerLapData.getCurrentLapNum());
                dataStore.mMaxLaps(data.getSessionData().getTotalLaps());
                dataStore.mCurrentLapTime(playerLapData.getCurrentLapTime());
                dataStore.mLastLapTime(playerLapData.getLastLapTime());
                dataStore.mBestLapTime(playerLapData.getBestLapTime());

                dataStore.mSafetyCarStatus(data.getSessionData().getSafetyCarStatus());

                // Raw session types collapse into four groups: 0 stays 0, 1–4 become practice, 5–9
                // qualifying and 10–12 race; any other value leaves mSessionType untouched.
                switch (data.getSessionData().getSessionType()) {
                    case 0:
                        dataStore.mSessionType((byte) 0);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        dataStore.mSessionType((byte) 1); //practice
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        dataStore.mSessionType((byte) 2); //qualifying
                        break;
                    case 10:
                    case 11:
                    case 12:
                        dataStore.mSessionType((byte) 3); //race
                        break;
                }

                // Capacity is converted from kilograms to litres through DataStore's helper; the
                // fraction at mFuelLevel uses the unconverted values.
                dataStore.mFuelCapacity(DataStore.FuelKgToLiters(playerCarStatusData.getFuelCapacity()));
                dataStore.mFuelLapsLeft(playerCarStatusData.getFuelRemainingLap());

                // Bit layout: 64 pit limiter on, 0x10 DRS allowed, 0x20 DRS open, 8 anti-lock
                // brakes; for example pit limiter plus anti-lock brakes gives 72.
                byte mask = 0;
                if (playerCarStatusData.getPitLimiterStatus() == 1)
                    mask |= 64;
                if (playerCarStatusData.getDrsAllowed() == 1)
                    mask |= 0x10;
                if (playerCarTelemetryData.getDrs() == 1)
                    mask |= 0x20;
                if (playerCarStatusData.getAntiLockBrakes() == 1)
                    mask |= 8;

                dataStore.mCarData(mask);

                // Fuel level is a fraction of capacity, so 55 in a 110 tank gives 0.5; a capacity
                // of 0 or less yields 0 instead of dividing by zero.
                dataStore.mFuelLevel((playerCarStatusData.getFuelCapacity() > 0f) ? (playerCarStatusData.getFuelInTank() / playerCarStatusData.getFuelCapacity()) : 0.0f);
                dataStore.mNormalizedPos(playerLapData.getLapDistance());
                dataStore.mLapDistance(playerLapData.getLapDistance());
                dataStore.mTrackLength(data.getSessionData().getTrackLength());

                dataStore.mTimeSector1(playerLapData.getSector1Time());
                dataStore.mTimeSector2(playerLapData.getSector2Time());

                // The mask variable is reused for the second byte, which always starts with bit 32
                // set; bit 0x40 marks an invalid current lap, and 0x80 may be added later when the
                // reference car is in the pits.
                mask = 32;
                if (playerLapData.getCurrentLapInvalid() == 1)
                    mask |= 0x40;
                dataStore.mCarData2(mask);

                // Practice, qualifying and session type 12 show the remaining session time; every
                // other session shows the elapsed session time from the header.
                if (F1Message.isPracticeSession(data.getSessionData().getSessionType()) || F1Message.isQualifyingSession(data.getSessionData().getSessionType()) || (data.getSessionData().getSessionType() == 12)) {
                    dataStore.mEventTime(data.getSessionData().getSessionTimeLeft());
                } else {
                    dataStore.mEventTime(data.getPacketHeader().getSessionTime());
                }
                dataStore.mCurrentTime(data.getPacketHeader().getSessionTime());

                // Only flag codes 1 to 4 are passed on; 0, negatives and anything above 4 all
                // become 0.
                int flag = playerCarStatusData.getVehicleFiaFlags();
                if ((flag > 0) && (flag <= 4))
                    dataStore.mCurrentFlag(flag);
                else
                    dataStore.mCurrentFlag(0);

                if ((playerCarTelemetryData.getTyresInnerTemperature() != null) && (playerCarTelemetryData.getTyresInnerTemperature().length == 4)) {
                    //inner = tyre core temperature (most likely ...)
                    dataStore.mTyreTempFrontLeft(playerCarTelemetryData.getTyresInnerTemperature()[2]);
                    dataStore.mTyreTempFrontRight(playerCarTelemetryData.getTyresInnerTemperature()[3]);
                    dataStore.mTyreTempRearLeft(playerCarTelemetryData.getTyresInnerTemperature()[0]);
                    dataStore.mTyreTempRearRight(playerCarTelemetryData.getTyresInnerTemperature()[1]);
                }
                if ((playerCarTelemetryData.getTyresSurfaceTemperature() != null) && (playerCarTelemetryData.getTyresSurfaceTemperature().length == 4)) {
                    dataStore.mTyreTempSurfaceFrontLeft(playerCarTelemetryData.getTyresSurfaceTemperature()[2]);
                    dataStore.mTyreTempSurfaceFrontRight(playerCarTelemetryData.getTyresSurfaceTemperature()[3]);
                    dataStore.mTyreTempSurfaceRearLeft(playerCarTelemetryData.getTyresSurfaceTemperature()[0]);
                    dataStore.mTyreTempSurfaceRearRight(playerCarTelemetryData.getTyresSurfaceTemperature()[1]);
                }

                // Stored as remaining tyre, so a reported wear of 30 becomes 70.
                if ((playerCarStatusData.getTyresWear() != null) && (playerCarStatusData.getTyresWear().length == 4)) {
                    //wear is stored inverted
                    dataStore.mTyreWearFrontLeft(100 - playerCarStatusData.getTyresWear()[2]);
                    dataStore.mTyreWearFrontRight(100 - playerCarStatusData.getTyresWear()[3]);
                    dataStore.mTyreWearRearLeft(100 - playerCarStatusData.getTyresWear()[0]);
                    dataStore.mTyreWearRearRight(100 - playerCarStatusData.getTyresWear()[1]);
                }

                // The visual compound is mapped to a category using the session era, so the same
                // compound code can land in different categories for different eras.
                dataStore.mTyreCompound((byte) DriverUtil.categoryOf(playerCarStatusData.getTyreVisualCompound(), data.getSessionData().getEra()));
                dataStore.mTyreCompoundInternal(playerCarStatusData.getTyreCompound());

                dataStore.mWaterTempCelsius(playerCarTelemetryData.getEngineTemperature());

                dataStore.mBrakeBias((byte) playerCarStatusData.getFrontBrakeBias());
                dataStore.mFuelMix((byte) playerCarStatusData.getFuelMix());

                dataStore.mFrontLeftWingDamage((byte) playerCarStatusData.getFrontLeftWingDamage());
                dataStore.mFrontRightWingDamage((byte) playerCarStatusData.getFrontRightWingDamage());
                dataStore.mRearWingDamage((byte) playerCarStatusData.getRearWingDamage());
                dataStore.mEngineDamage((byte) playerCarStatusData.getEngineDamage());
                dataStore.mGearBoxDamage((byte) playerCarStatusData.getGearBoxDamage());

                //------- Now handle any driver (including our one) and see if we can identify the best time -------
                DriverInfo[] driverInfo = new DriverInfo[20];
                // The top-ten restriction on the session best lap is only considered for eras 0
                // and 3 in session types 10 and 11, and only when hasFasterTime is also true.
                boolean isRaceRelevanceFilter = false;

                //race position filter applied?
                if ((data.getSessionData().getEra() == 3) || (data.getSessionData().getEra() == 0)) {
                    if ((data.getSessionData().getSessionType() == 10) || (data.getSessionData().getSessionType() == 11))
                        isRaceRelevanceFilter = true; //filter position when session type = 10 or 11
                }

                //additional check just for sure
                if ((data.getLapData() != null) && (data.getLapData().getCars() != null) && (data.getLapData().getCars().length == 20)) {
                    // Starts at Float.MAX_VALUE so any positive best lap replaces it; if none
                    // qualifies the value is turned into 0 after the loop.
                    float bestLapOfAllTime = Float.MAX_VALUE;
                    for (int i = 0; i < 20; i++) {
                        //Handle all driver infos ...
                        //--- check first what information do we really have ---
                        boolean hasLapData = (data.getLapData() != null) && (data.getLapData().getCars() != null) && (data.getLapData().getCars()[i] != null);
                        boolean hasParticipantData = (data.getParticipantsData() != null) && (data.getParticipantsData().getParticipants() != null) && (data.getParticipantsData().getParticipants()[i] != null);
                        boolean hasMotionData = (data.getMotionData() != null) && (data.getMotionData().getCars() != null) && (data.getMotionData().getCars()[i] != null);
                        boolean hasStatusData = (data.getCarStatusData() != null) && (data.getCarStatusData().getCars() != null) && (data.getCarStatusData().getCars()[i] != null);
                        boolean hasTelemetryData = (data.getCarTelemetryData() != null) && (data.getCarTelemetryData().getCars() != null) && (data.getCarTelemetryData().getCars()[i] != null);

                        //easy - if we got a valid next driver entry, simply copy the data
                        F1Message.ParticipantData nextParticipantEntry = hasParticipantData ? data.getParticipantsData().getParticipants()[i] : null;
                        F1Message.LapData nextLapDataEntry = hasLapData ? data.getLapData().getCars()[i] : null;
                        F1Message.CarMotionData nextMotionEntry = hasMotionData ? data.getMotionData().getCars()[i] : null;
                        F1Message.CarStatusData nextStatusEntry = hasStatusData ? data.getCarStatusData().getCars()[i] : null;
                        F1Message.CarTelemetryData nextTelemetryEntry = hasTelemetryData ? data.getCarTelemetryData().getCars()[i] : null;

                        DriverInfo nextDriverInfo = new DriverInfo();
                        if (hasLapData) {
                            // Raw status codes are remapped by toResultStatus; a result of 0,
                            // meaning an unknown or zero code, is promoted to 1, so such cars are
                            // handled exactly like raw status 1.
                            nextDriverInfo.mResultStatus = toResultStatus(nextLapDataEntry.getResultStatus());
                            if (nextDriverInfo.mResultStatus == 0)
                                nextDriverInfo.mResultStatus = 1;
                        }

                        // A car with status 1 is treated as retired: it cannot set the session
                        // best lap and gets no participant, motion or lap fields. A non-retired
                        // car's positive best lap lowers the running best, but with the race
                        // filter active and hasFasterTime true only cars in positions 1 to 10
                        // count.
                        boolean isRetiredDriver = nextDriverInfo.mResultStatus == 1;

                        //only a sanity check on the lower bound; with the filter only the top ten positions count
                        if (!isRetiredDriver && hasLapData && (nextLapDataEntry.getBestLapTime() > 0f) && (nextLapDataEntry.getBestLapTime() < bestLapOfAllTime) && (!hasFasterTime || !isRaceRelevanceFilter || ((nextLapDataEntry.getCarPosition() >= 1) && (nextLapDataEntry.getCarPosition() <= 10))))
                            bestLapOfAllTime = nextLapDataEntry.getBestLapTime();

                        // Retired cars and cars without participant data get driver and team id -1
                        // and are marked AI-controlled.
                        if (hasParticipantData && !isRetiredDriver) {
                            nextDriverInfo.mDriverId = nextParticipantEntry.getDriverId();
                            nextDriverInfo.mGameDriverName = "";
                            nextDriverInfo.mIsAiControlled = nextParticipantEntry.getAiControlled() == 1;
                            nextDriverInfo.mTeamId = nextParticipantEntry.getTeamId();
                        } else {
                            nextDriverInfo.mDriverId = -1;
                            nextDriverInfo.mGameDriverName = "";
                            nextDriverInfo.mIsAiControlled = true;   //best guess
                            nextDriverInfo.mTeamId = -1;
                        }

                        //driver ID 0 with team ID 0 is treated as no driver
                        if ((nextDriverInfo.mDriverId == 0) && (nextDriverInfo.mTeamId == 0))
                            nextDriverInfo.mDriverId = -1;

                        // Only non-retired cars get position, lap, pit and speed fields, so a
                        // retired entry carries just its status and the placeholder identity set
                        // above.
                        if (!isRetiredDriver) {
                            //---- Handle motion data ----
                            if (hasMotionData) {
                                // Same axis swap as the reference car: world Z goes to mX and
                                // world X to mY.
                                nextDriverInfo.mX = nextMotionEntry.getWorldPositionZ();
                                nextDriverInfo.mY = nextMotionEntry.getWorldPositionX();
                            }

                            //what era is the data from
                            nextDriverInfo.mEra = (data.getSessionData() != null) ? data.getSessionData().getEra() : 0;

                            //---- Handle Lap Data ----
                            if (hasLapData) {
                                //use race position calculated
                                nextDriverInfo.mRacePosition = nextLapDataEntry.getCarPosition();
                                // The grid position is marked as taken directly from the game
                                // data.
                                nextDriverInfo.mGridPosition = nextLapDataEntry.getGridPosition();
                                nextDriverInfo.mGridPositionByGame = true;

                                //set more flags
                                byte flags = nextLapDataEntry.getPitStatus() >= 1 ? (byte) 1 : 0;
                                // Bit 1 is set for any pit status of 1 or more, bit 2 additionally
                                // for status 1, and 0x10 for an invalid lap; status 1 therefore
                                // gives 3 and status 2 gives 1.
                                if (nextLapDataEntry.getPitStatus() == 1)
                                    flags |= 2;
                                if (nextLapDataEntry.getCurrentLapInvalid() == 1)
                                    flags |= 0x10;

                                // Bit 4 marks the reference car in the table, and this branch also
                                // copies its grid position and resolved driver id into the store
                                // itself.
                                if (i == referenceDriverIndex) {
                                    flags |= 4;

                                    //also store this info more direct
                                    dataStore.mGridPositionByGame(nextLapDataEntry.getGridPosition());

                                    //and store also alternate driver ID
                                    if (hasParticipantData) {
                                        // The resolved code overwrites the driver id set earlier,
                                        // including a -1 from the id-0, team-0 rule, and is copied
                                        // into this car's DriverInfo so the table and the store
                                        // agree.
                                        dataStore.mDriverId(DriverUtil.resolveSlotCode(
                                                nextParticipantEntry.getDriverId(),
                                                nextParticipantEntry.getTeamId(),
                                                referenceDriverIndex,
                                                data.getParticipantsData()));
                                        nextDriverInfo.mDriverId = dataStore.mDriverId();
                                    } else {
                                        dataStore.mDriverId(-1);
                                    }

                                    // mCarData2 was already set above, so OR-ing keeps its earlier
                                    // bits; because it is a byte, setting 0x80 makes the stored
                                    // value negative.
                                    if (nextLapDataEntry.getPitStatus() >= 1)
                                        dataStore.mCarData2((byte) (dataStore.mCarData2() | 0x80));
                                }
                                byte sector = 0;
                                // Raw sectors 0, 1 and 2 become 1, 2 and 3; any other value
                                // becomes 0.
                                switch (nextLapDataEntry.getSector()) {
                                    case 0:
                                        sector = 1;
                                        break;
                                    case 1:
                                        sector = 2;
                                        break;
                                    case 2:
                                        sector = 3;
                                        break;
                                    default:
                                        sector = 0;
                                        break;
                                }
                                // Sector and last lap time are passed with the message number
                                // rather than assigned directly.
                                nextDriverInfo.setSector(sector, tmpMessageNr);

                                nextDriverInfo.mTimeSector1(nextLapDataEntry.getSector1Time());
                                nextDriverInfo.mTimeSector2(nextLapDataEntry.getSector2Time());
                                nextDriverInfo.mLapDistance(nextLapDataEntry.getLapDistance());
                                nextDriverInfo.mCurrentLap(nextLapDataEntry.getCurrentLapNum());
                                nextDriverInfo.mPenalties(nextLapDataEntry.getPenalties());
                                nextDriverInfo.mFlags(flags);

                                nextDriverInfo.setLastLapTime(nextLapDataEntry.getLastLapTime(), tmpMessageNr);

                                nextDriverInfo.mBestLapTime(nextLapDataEntry.getBestLapTime());

                                //---- Handle Telemetry Data ---------
                                if (hasTelemetryData) {
                                    // Speed defaults to 0 when the car has no telemetry entry, so
                                    // the field is always written for cars that have lap data.
                                    nextDriverInfo.mSpeed = nextTelemetryEntry.getSpeed();
                                } else {
                                    nextDriverInfo.mSpeed = 0f;
                                }

                                //---- Handle status data ----
                                if (hasStatusData) {
                                    // Uses the same era-based category mapping as the reference
                                    // car's compound; without status data the compound is left at
                                    // the DriverInfo default.
                                    nextDriverInfo.mTyreCompound((byte) DriverUtil.categoryOf(nextStatusEntry.getTyreVisualCompound(), data.getSessionData().getEra()));
                                }
                            }
                        }

                        // Every index 0 to 19 is filled, so the table has no null entries whatever
                        // data was missing.
                        driverInfo[i] = nextDriverInfo;
                    }

                    // A best time still near Float.MAX_VALUE means no car qualified, and 0 is
                    // stored in its place.
                    dataStore.mSessionBestTime((Math.abs(Float.MAX_VALUE - bestLapOfAllTime) < 0.01f) ? 0.0f : bestLapOfAllTime);

                    dataStore.mDriverInfo(driverInfo);
                } else {
                    // When the lap array is missing or not exactly 20 long, the table is empty and
                    // the session best is 0.
                    dataStore.mDriverInfo(new DriverInfo[0]);
                    dataStore.mSessionBestTime(0.0f);
                }
            }
        }

        // Reached both after the full fill and when session data is null, in which case only the
        // header fields and driver index were set.
        return dataStore;
    }

    /**
     * Codes 1 to 3 map to themselves and 4 to 6 shift up by one to 5 to 7; every other code,
     * including 0, returns 0, which the caller then treats as status 1.
     */
    private static int toResultStatus(int status) {
        switch (status) {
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
            default:
                return 0;
        }
    }
}
