/*
 * Turns one decoded telemetry message into a newly built DataStore for the dashboard, through the
 * single static entry point buildDataStore. It first fills header fields and then works out which
 * car to show. It falls back to the spectator car, lets ScreenDimState pick a car in split screen,
 * and stops early when the chosen index lies outside 0 to 21. With session data present it copies
 * track zones, weather, forecasts, damage and the shown car's telemetry, lap and status values,
 * then builds one DriverInfo per classified car along with the session best times. Three private
 * helpers translate raw game codes into smaller code sets, and one static field remembers the last
 * forecast update count across calls.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.DriverNamesGame71;
import app.util.GeometryUtils;
import app.util.ScreenDimState;
import app.util.UnitConverter;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;
import f1.telemetry.F12021Message;
import f1.telemetry.F12022Message;
import f1.telemetry.F12022Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class F12022PacketConverter {
    /**
     * Last weather forecast update count seen by buildDataStore, shared by every call because it
     * is static. It starts at 0, so a first message whose update count is 0 yields no forecast
     * list.
     */
    static int lastSessionId;

    /**
     * Returns a new DataStore on every call and fills it in stages. When no valid car index is
     * found it returns right after the header, so callers can get a store with only the header and
     * split-screen flag set. msgId is stored on the store and also passed to the DriverInfo sector
     * and last-lap setters. driverNames only affects which cars count toward the session best lap.
     */
    static public DataStore buildDataStore(int msgId, F12022Message message, boolean driverNames, int originalGameId)
    {
        DataStore data = new DataStore();

        data.mMsgId(msgId);
        data.isEmpty(false);
        data.mGameId(71);
        data.mOriginalGameId(originalGameId);
        byte gameId_Char1 = (byte) 32;
        data.mProtocolVersion(gameId_Char1);
        data.mFormula(0);
        // Elapsed game time comes from the AppContext singleton rather than from the message.
        data.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        data.mIsUdpGame(true);
        data.mSenderIp(message.getSourceIpAddress());

        // Stays -1 when the message has no packet base; unless split screen replaces it, the range
        // check below then returns early.
        int playerCarIndex = -1;
        if (message.getPacketBase() != null)
            playerCarIndex = message.getPacketBase().getPlayerCarIndex();
        // Defaults to 255, the value this method treats as no car in the spectator check below.
        int secondaryPlayerCarIndex = 255;
        if (message.getPacketBase() != null)
            secondaryPlayerCarIndex = message.getPacketBase().getSecondaryPlayerCarIndex();

        data.mNumberOfStartLightsOn(message.getNumberOfStartLightsOn());

        data.mLastStartLightsEventTime(message.getLastStartLightsEventTime());

        data.mLightsOutEventTime(message.getLightsOutEventTime());

        // A player index of 255 is replaced by the spectator car index, unless that is 255 too, in
        // which case the range check below rejects it.
        if (playerCarIndex == 255 && message.getSpectatorCarIndex() != 255) {
            playerCarIndex = message.getSpectatorCarIndex();
        }
        // setAlphas receives both indices and reports split-screen mode; when it returns true, the
        // car to show comes from getAlpha instead, which can override the spectator choice above.
        boolean isSplitScreen = ScreenDimState.getInstance().setAlphas(playerCarIndex, secondaryPlayerCarIndex);
        if (isSplitScreen) {
            playerCarIndex = ScreenDimState.getInstance().getAlpha();
        }

        data.mSplitScreenAvailable(isSplitScreen);

        // Every per-car array below is indexed by this value, so anything outside 0 to 21, such as
        // -1 or 255, ends the conversion with only the header filled.
        if (playerCarIndex < 0 || playerCarIndex >= 22) {
            return data;
        }
        data.mDriverIndex(playerCarIndex);

        // These container getters are dereferenced without null checks, so all seven containers
        // must be present and hold at least playerCarIndex + 1 entries; only the individual
        // entries are null-checked further down.
        F12022Message.CarTelemetryData playerCarTelemetryData = message.getCarTelemetryData().getCarTelemetryData()[playerCarIndex];
        F12022Message.CarMotionData playerCarMotionData = message.getMotionData().getCarMotionData()[playerCarIndex];
        F12022Message.LapData playerCarLapData = message.getLapData().getLapData()[playerCarIndex];
        F12022Message.CarStatusData playerCarStatusData = message.getCarStatusData().getCarStatusData()[playerCarIndex];
        F12022Message.CarSetupData playerCarSetupData = message.getCarSetupData().getCarSetups()[playerCarIndex];
        F12022Message.CarDamageData playerCarDamageData = message.getCarDamageData().getCarDamageData()[playerCarIndex];
        F12022Message.PacketSessionHistoryData packetSessionHistoryData = message.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[playerCarIndex];


        // Everything after this depends on session data; without it the store keeps only the
        // header, split-screen and driver index fields.
        if (message.getSessionData() != null) {
            // Decides whether participant names are filled in and how driver ids are looked up in
            // the driver loop; only a network game value of 1 sets it.
            boolean isDeveloperData = message.getSessionData().getNetworkGame() == 1 ? true : false;

            // Clamped to 0 to 21, so a negative count yields no zones and a count of 30 yields 21.
            int numMarshalZones = GeometryUtils.clampInt(message.getSessionData().getNumMarshalZones(), 0, 21);
            // Reuses the store's array only when its length already matches; otherwise a new one
            // is allocated.
            if (data.mTrackZones() == null || data.mTrackZones().length != numMarshalZones)
                data.mTrackZones(new TrackZone[numMarshalZones]);
            TrackZone[] zonePoints = data.mTrackZones();
            for (int mz = 0; mz < numMarshalZones; mz++) {
                // Each slot gets a fresh TrackZone; slots beyond the length of the message's
                // marshal zone array keep their defaults.
                zonePoints[mz] = new TrackZone();
                if (message.getSessionData().getMarshalZones().length > mz) {
                    F12022Message.MarshalZone marshalZone = message.getSessionData().getMarshalZones()[mz];

                    // A zone ends where the next one starts, the last one at 1
                    float zoneSpeed = (mz + 1 < numMarshalZones && mz + 1 < message.getSessionData().getMarshalZones().length) ? message.getSessionData().getMarshalZones()[mz + 1].getZoneStart() : 1f;
                    // Example: zone starts of 0.10 and 0.35 give zone 0 a distance of 0.10 and a
                    // speed of 0.35, while the last zone gets a speed of 1. The speed field thus
                    // holds the end point, and index holds the zone flag.
                    zonePoints[mz].distance = marshalZone.getZoneStart();
                    zonePoints[mz].speed = zoneSpeed;
                    zonePoints[mz].index = marshalZone.getZoneFlag();
                }
            }

            // Taken from the shown car's setup entry and skipped when that entry is null.
            if (playerCarSetupData != null) {
                data.mDifferential(playerCarSetupData.getOnThrottle());
            }

            //Track location
            data.mTrackLocation(DriverNamesGame71.getTrackLocation(App.getAppContext(), message.getSessionData().getTrackId()));
            data.mTrackVariant(DriverNamesGame71.getTrackVariant(message.getSessionData().getTrackId()));
            data.mTrackTemp(message.getSessionData().getTrackTemperature());
            data.mAmbientTemp(message.getSessionData().getAirTemperature());

            // Pit stop rejoin position and pit window
            data.mRejoinPosition(message.getSessionData().getPitStopRejoinPosition());
            data.mPitStopWindowIdealLap(message.getSessionData().getPitStopWindowIdealLap());
            data.mPitStopWindowLatestLap(message.getSessionData().getPitStopWindowLatestLap());
            // Uses the same translation as each forecast sample below.
            data.mWeatherConditions(toWeatherCode(message.getSessionData().getWeather()));

            //Forecasts of upcoming Weather
            int sessionId = message.getUpdateCountWeatherForecast();
            // Forecasts are rebuilt only when the update count differs from the one seen on the
            // previous call. On a repeat the store gets null, so consumers see a list only on the
            // message where the count changed.
            if (sessionId != lastSessionId) {
                lastSessionId = sessionId;
                // The sample count is clamped to 0 to 56, so -3 becomes 0 and 80 becomes 56.
                int forecastCount = Math.max(0, message.getSessionData().getNumWeatherForecastSamples());
                forecastCount = Math.min(56, forecastCount);
                forecastCount = Math.min(56, forecastCount);
                // Builds the list only for a positive count backed by at least that many samples.
                // Otherwise the store gets null, even though the new update count has already been
                // recorded.
                if (forecastCount > 0 && message.getSessionData().getWeatherForecastSamples() != null && message.getSessionData().getWeatherForecastSamples().length >= forecastCount) {
                    List<WeatherForecastInfo> forecastInfoList = new ArrayList<WeatherForecastInfo>(forecastCount);

                    for (int idx = 0; idx < forecastCount;idx++ ) {
                        F12022Message.WeatherForecastSample forecastSample = message.getSessionData().getWeatherForecastSamples()[idx];
                        // Each sample keeps both the grouped session type and the raw one, and its
                        // weather is converted the same way as the current weather.
                        WeatherForecastInfo forecastInfo = new WeatherForecastInfo(
                                toSessionType(forecastSample.getSessionType()),
                                forecastSample.getSessionType(),
                                forecastSample.getTimeOffset(),
                                toWeatherCode(forecastSample.getWeather()),
                                forecastSample.getTrackTemperature(),
                                forecastSample.getTrackTemperatureChange(),
                                forecastSample.getAirTemperature(),
                                forecastSample.getAirTemperatureChange(),
                                forecastSample.getRainPercentage()
                        );
                        forecastInfoList.add(forecastInfo);
                    }

                    data.mWeatherForecastInfos(forecastInfoList);
                } else {
                    data.mWeatherForecastInfos(null);
                }
            } else {
                data.mWeatherForecastInfos(null);
            }

            //TYRE WEAR, CAR DAMAGE
            if (playerCarDamageData != null) {
                // Wear arrays are ordered rear left, rear right, front left, front right, as the
                // index mapping below shows; every four-wheel array in this method uses the same
                // order.
                float[] tw = playerCarDamageData.getTyresWear();
                if (tw != null && tw.length == 4) {
                    // Stored as remaining tread, so a reported wear of 12.5 becomes 87.5.
                    data.mTyreWearFrontLeft(100f - tw[2]);
                    data.mTyreWearFrontRight(100f - tw[3]);
                    data.mTyreWearRearLeft(100f - tw[0]);
                    data.mTyreWearRearRight(100f - tw[1]);
                }
                // Damage values are narrowed to byte; by Java's cast rules anything above 127
                // wraps to a negative byte.
                data.mFrontLeftWingDamage((byte) playerCarDamageData.getFrontLeftWingDamage());
                data.mFrontRightWingDamage((byte) playerCarDamageData.getFrontRightWingDamage());
                data.mFloorDamage((byte) playerCarDamageData.getFloorDamage());
                data.mDiffusorDamage((byte) playerCarDamageData.getDiffuserDamage());
                data.mSidePodDamage((byte) playerCarDamageData.getSidepodDamage());

                int[] ti = playerCarDamageData.getTyresDamage();
                if (ti != null && ti.length == 4) {
                    data.mTyreDamageFrontLeft(ti[2]);
                    data.mTyreDamageFrontRight(ti[3]);
                    data.mTyreDamageRearLeft(ti[0]);
                    data.mTyreDamageRearRight(ti[1]);
                }
                data.mRearWingDamage((byte) playerCarDamageData.getRearWingDamage());
                // A DRS fault overrides the reported rear wing damage with 100, discarding the
                // value set just above.
                if (playerCarDamageData.getDrsFault() == 1)
                    data.mRearWingDamage((byte) 100);
                data.mEngineDamage((byte) playerCarDamageData.getEngineDamage());
                data.mGearBoxDamage((byte) playerCarDamageData.getGearBoxDamage());
                data.mEngineMguKDmg((byte) playerCarDamageData.getEngineMGUKWear());
                data.mEngineMguHDmg((byte) playerCarDamageData.getEngineMGUHWear());
                data.mEngineEsDmg((byte) playerCarDamageData.getEngineESWear());
                data.mEngineCeDmg((byte) playerCarDamageData.getEngineCEWear());
                data.mEngineIceDmg((byte) playerCarDamageData.getEngineICEWear());
                data.mEngineTcDmg((byte) playerCarDamageData.getEngineTCWear());
            }

            //PLAYER CAR DATA
            boolean isValidPacket = playerCarTelemetryData != null && playerCarMotionData != null &&
                    playerCarLapData != null && playerCarStatusData != null;

            // The rest of the shown car's data is copied only when its telemetry, motion, lap and
            // status entries are all present; otherwise driver info and session best time stay
            // unset.
            if (isValidPacket) {
                // Suggested gear comes from the telemetry container, not from the per-car entry.
                data.mSuggestedGear((byte) message.getCarTelemetryData().getSuggestedGear());
                data.mDistanceToDrsZone(playerCarStatusData.getDrsActivationDistance());

                data.mRevLightsPercent(playerCarTelemetryData.getRevLightsPercent());
                data.mRevLightsBitValue(playerCarTelemetryData.getRevLightsBitValue());

                data.mSafetyCarDelta(playerCarLapData.getSafetyCarDelta());

                data.mErsDeployedThisLap(playerCarStatusData.getErsDeployedThisLap());
                // Each ERS reading is paired with a fixed maximum. The harvest total below is the
                // sum of the two harvest values just stored, for example 1.2e6 + 0.8e6 = 2.0e6
                // against a maximum of 4e6.
                data.mErsDeployedThisLapMax(4000000);
                data.mErsHarvestedThisLapMGUH(playerCarStatusData.getErsHarvestedThisLapMGUH());
                data.mErsHarvestedThisLapMGUHMax(2000000);
                data.mErsHarvestedThisLapMGUK(playerCarStatusData.getErsHarvestedThisLapMGUK());
                data.mErsHarvestedThisLapMGUKMax(2000000);
                data.mErsHarvestedThisLap(data.mErsHarvestedThisLapMGUH() + data.mErsHarvestedThisLapMGUK());
                data.mErsHarvestedThisLapMax(4000000);
                data.mErsStoreEnergy(playerCarStatusData.getErsStoreEnergy());
                data.mErsStoreEnergyMax(4000000);
                data.mErsDeployMode(playerCarStatusData.getErsDeployMode());

                data.mRpm(playerCarTelemetryData.getEngineRPM());
                data.mMaxRpm(playerCarStatusData.getMaxRPM());
                // fall back to 6000 when the reported max rpm is implausibly low
                if(data.mMaxRpm() < 4000)
                    data.mMaxRpm( 6000);
                data.mSpeed(playerCarTelemetryData.getSpeed());
                data.mGear((byte) playerCarTelemetryData.getGear());

                data.mSuggestedGear(message.getCarTelemetryData() != null ? (byte) message.getCarTelemetryData().getSuggestedGear() : 0);

                //Wheel speeds
                if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4) {
                    // Wheel speeds are read from the motion container rather than the per-car
                    // motion entry, in rear left, rear right, front left, front right order.
                    data.mWheelRotRearLeft(message.getMotionData().getWheelSpeed()[0]);
                    data.mWheelRotRearRight(message.getMotionData().getWheelSpeed()[1]);
                    data.mWheelRotFrontLeft(message.getMotionData().getWheelSpeed()[2]);
                    data.mWheelRotFrontRight(message.getMotionData().getWheelSpeed()[3]);
                }

                //Tyre Pressure
                if (playerCarTelemetryData.getTyresPressure() != null && playerCarTelemetryData.getTyresPressure().length == 4) {
                    // Each pressure goes through UnitConverter.convert with the same two unit
                    // codes before it is stored in the BAR fields.
                    data.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[2]));
                    data.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[3]));
                    data.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[0]));
                    data.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, playerCarTelemetryData.getTyresPressure()[1]));
                }

                //Player position
                data.mX(playerCarMotionData.getWorldPositionX());
                data.mY(playerCarMotionData.getWorldPositionY());
                data.mZ(playerCarMotionData.getWorldPositionZ());

                // The raw track id is stored alongside the location and variant that were looked
                // up from it above.
                data.mTrack(message.getSessionData().getTrackId());

                data.mThrottle01(playerCarTelemetryData.getThrottle());
                data.mBrake01(playerCarTelemetryData.getBrake());
                // Clutch is clamped to 0 to 100 and then scaled to 0 to 1, so 45 becomes 0.45 and
                // 130 becomes 1.0; throttle and brake are stored as reported.
                data.mClutch01(GeometryUtils.clampInt(playerCarTelemetryData.getClutch(), 0, 100) / 100f);
                data.mSteering(playerCarTelemetryData.getSteer());

                data.mGForceX(playerCarMotionData.getGForceLateral());
                // Longitudinal g-force is stored negated, so a reading of 2.5 becomes -2.5.
                data.mGForceZ(-playerCarMotionData.getGForceLongitudinal());

                data.mTC((byte) playerCarStatusData.getTractionControl());

                if (playerCarTelemetryData.getBrakesTemperature() != null && playerCarTelemetryData.getBrakesTemperature().length == 4) {
                    data.mBrakeTempFrontLeft(playerCarTelemetryData.getBrakesTemperature()[2]);
                    data.mBrakeTempFrontRight(playerCarTelemetryData.getBrakesTemperature()[3]);
                    data.mBrakeTempRearLeft(playerCarTelemetryData.getBrakesTemperature()[0]);
                    data.mBrakeTempRearRight(playerCarTelemetryData.getBrakesTemperature()[1]);
                }

                data.mCurrentPos(playerCarLapData.getCarPosition());
                data.mCurrentLap(playerCarLapData.getCurrentLapNum());
                data.mMaxLaps(message.getSessionData().getTotalLaps());
                // Raw session type 9, which toSessionType groups with qualifying, forces the lap
                // count to 1 regardless of the total laps.
                if (message.getSessionData().getSessionType() == 9) {
                    data.mMaxLaps((byte) 1);
                }

                // Lap times arrive in milliseconds and are stored in seconds, so 83456 becomes
                // 83.456.
                data.mCurrentLapTime(((float) playerCarLapData.getCurrentLapTime()) / 1000.0f);
                data.mLastLapTime(((float) playerCarLapData.getLastLapTime()) / 1000.0f);

                // Best lap comes from the session history entry and is left unset when that entry
                // is null.
                if (packetSessionHistoryData != null) {
                    data.mBestLapTime(((float) packetSessionHistoryData.getBestLapTime()) / 1000.0f);
                }

                data.mSafetyCarStatus(message.getSessionData().getSafetyCarStatus());
                data.mSessionType(toSessionType(message.getSessionData().getSessionType()));
                data.mSessionTypeRaw(message.getSessionData().getSessionType());

                // Capacity goes through DataStore.FuelKgToLiters, while the fuel level below is a
                // plain ratio of tank contents to capacity.
                data.mFuelCapacity(DataStore.FuelKgToLiters(playerCarStatusData.getFuelCapacity()));
                data.mFuelLapsLeft(playerCarStatusData.getFuelRemainingLap());

                // Packs four on/off states into one byte: bit 6 for the pit limiter, bit 5 for DRS
                // active per telemetry, bit 4 for DRS allowed and bit 3 for anti-lock brakes. With
                // only the limiter and anti-lock on, the byte is 64 + 8 = 72.
                byte carData = 0;
                carData |= playerCarStatusData.getPitLimiterStatus() == 1 ? 1 << 6 : 0x00;
                carData |= playerCarStatusData.getDrsAllowed() == 1 ? 1 << 4 : 0x00;
                carData |= playerCarTelemetryData.getDrs() == 1 ? 1 << 5 : 0x00;
                carData |= playerCarStatusData.getAntiLockBrakes() == 1 ? 1 << 3 : 0x00;
                data.mCarData(carData);

                // Ratio of fuel in the tank to capacity, so 55 of 110 gives 0.5; a capacity of
                // zero or less gives 0 instead of dividing.
                data.mFuelLevel(playerCarStatusData.getFuelCapacity() > 0.0f ? playerCarStatusData.getFuelInTank() / playerCarStatusData.getFuelCapacity() : 0f);
                data.mLapDistance(playerCarLapData.getLapDistance());
                data.mNormalizedPos(playerCarLapData.getLapDistance());
                data.mTrackLength(message.getSessionData().getTrackLength());

                data.mTimeSector1(((float) playerCarLapData.getSector1TimeInMS()) / 1000.0f);
                data.mTimeSector2(((float) playerCarLapData.getSector2TimeInMS()) / 1000.0f);

                // Bit 6 marks pit status 1 and bit 5 is set on every packet that reaches this
                // point. Bit 7 may be added later in the driver loop for the shown car. In the pit
                // with bit 7 added, the value is 96 | 128 = 224, which reads as -32 as a signed
                // byte.
                byte extraCarData = 0;
                extraCarData |= playerCarLapData.getPitStatus() == 1 ? (1 << 6) : 0x00;
                extraCarData |= (1 << 5);
                data.mCarData2(extraCarData);

                // Practice and qualifying sessions, as judged by F12021Message's helpers, and raw
                // type 13 show the time left; every other session shows the elapsed session time
                // from the packet base.
                int sessionTypeRaw = message.getSessionData().getSessionType();
                if (F12021Message.isPracticeSession(sessionTypeRaw) || F12021Message.isQualifyingSession(sessionTypeRaw)
                        || 13 == sessionTypeRaw)
                    data.mEventTime(message.getSessionData().getSessionTimeLeft());
                else
                    data.mEventTime(message.getPacketBase().getSessionTime());

                // Current time always holds the elapsed session time, even when event time above
                // holds the time left.
                data.mCurrentTime(message.getPacketBase().getSessionTime());

                // Only flag values 1 to 4 pass through; 0, negative values and anything above 4
                // are stored as 0.
                int flag = playerCarStatusData.getVehicleFiaFlags();
                if (flag > 0 && flag <= 4) {
                    data.mCurrentFlag(flag);
                } else {
                    data.mCurrentFlag(0);
                }

                // Inner and surface temperatures are each copied only when their array has exactly
                // four entries, in the same wheel order as wear.
                if (playerCarTelemetryData.getTyresInnerTemperature() != null && playerCarTelemetryData.getTyresInnerTemperature().length == 4) {
                    data.mTyreTempFrontLeft(playerCarTelemetryData.getTyresInnerTemperature()[2]);
                    data.mTyreTempFrontRight(playerCarTelemetryData.getTyresInnerTemperature()[3]);
                    data.mTyreTempRearLeft(playerCarTelemetryData.getTyresInnerTemperature()[0]);
                    data.mTyreTempRearRight(playerCarTelemetryData.getTyresInnerTemperature()[1]);
                }

                if (playerCarTelemetryData.getTyresSurfaceTemperature() != null && playerCarTelemetryData.getTyresSurfaceTemperature().length == 4) {
                    data.mTyreTempSurfaceFrontLeft(playerCarTelemetryData.getTyresSurfaceTemperature()[2]);
                    data.mTyreTempSurfaceFrontRight(playerCarTelemetryData.getTyresSurfaceTemperature()[3]);
                    data.mTyreTempSurfaceRearLeft(playerCarTelemetryData.getTyresSurfaceTemperature()[0]);
                    data.mTyreTempSurfaceRearRight(playerCarTelemetryData.getTyresSurfaceTemperature()[1]);
                }

                // The visual compound is translated together with the session formula, while the
                // internal compound is stored raw.
                data.mTyreCompound((byte) DriverNamesGame71.getTyreCompound(playerCarStatusData.getTyreVisualCompound(), message.getSessionData().getFormula()));
                data.mTyreCompoundInternal(playerCarStatusData.getTyreCompound());

                data.mWaterTempCelsius(playerCarTelemetryData.getEngineTemperature());

                data.mBrakeBias((byte) playerCarStatusData.getFrontBrakeBias());
                data.mFuelMix((byte) playerCarStatusData.getFuelMix());

                // The latest event frame id is stored even when there is no event FIFO. The event
                // list is set only when the FIFO exists, as a new list copied entry by entry in
                // FIFO order.
                data.mEventInfosLastUpdate(message.getLatestEventFrameIdentifier());
                if (message.getEventsFifo() != null) {
                    List<EventInfo> list = new ArrayList<EventInfo>();
                    for (F12022Event ei : message.getEventsFifo()) {
                        EventInfo eventInfo = new EventInfo(ei.getFrameIdentifier(),
                                ei.getSessionTime(), ei.getName(),
                                ei.getTitle(),
                                ei.getSessionUid());
                        list.add(eventInfo);
                    }
                    data.mEventInfos(list);
                }

                // Driver info is built only when lap data holds exactly 22 entries, matching the
                // fixed loops below; otherwise the store gets an empty array and a best time of 0.
                if (message.getLapData() != null && message.getLapData().getLapData() != null
                        && message.getLapData().getLapData().length == 22) {
                    // Count the cars whose result status is at least 2
                    int totalDrivers = 0;

                    if(message.getLapData() != null && message.getLapData().getLapData() != null) {
                        for (int c = 0; c < 22; c++) {
                            if (message.getLapData().getLapData()[c] != null && message.getLapData().getLapData()[c].getResultStatus() >= 2)
                                totalDrivers++;
                        }
                    }
                    // Marks the case, formula 3 or 0 in session type 10 or 11, where the session
                    // best lap is taken only from cars in positions 1 to 10, and only when
                    // driverNames is true.
                    boolean clampSLD = false;
                    if ((message.getSessionData().getFormula() == 3 || message.getSessionData().getFormula() == 0)
                            && (message.getSessionData().getSessionType() == 10 || message.getSessionData().getSessionType() == 11))
                        clampSLD = true;

                    message.getPlayersSessionHistoryData().getSessionBestLapTime();
                    // Session best sector times are read once from the history container; further
                    // down they are converted only if they differ from Integer.MAX_VALUE.
                    int bestTimeS1 = message.getPlayersSessionHistoryData().getSessionBestSector1Time();
                    int bestTimeS2 = message.getPlayersSessionHistoryData().getSessionBestSector2Time();
                    int bestTimeS3 = message.getPlayersSessionHistoryData().getSessionBestSector3Time();

                    //SETUP OTHER DRIVERS
                    DriverInfo[] driverInfoCars = new DriverInfo[0];
                    {
                        if (totalDrivers > 0) {
                            // Sized to the count from the first pass; the loop below applies the
                            // same status test, so it fills every slot in slot order.
                            driverInfoCars = new DriverInfo[totalDrivers];
                            int mDriverInfosCurrIdx = 0;

                            // Long.MAX_VALUE means no best lap yet; any positive lap time that
                            // passes the filter replaces it.
                            long bestTime = Long.MAX_VALUE;

                            // Walks all 22 car slots. The has flags below let a car lack
                            // participant, motion, telemetry, status or history data without being
                            // skipped, but a missing lap entry does skip it.
                            for (int iNames = 0; iNames < 22; iNames++) {

                                // Lap data
                                boolean hasDrivers = message.getLapData() != null
                                        && message.getLapData().getLapData() != null
                                        && message.getLapData().getLapData()[iNames] != null;
                                // Participants
                                boolean hasParticipants = message.getParticipantsData() != null
                                        && message.getParticipantsData().getParticipants() != null
                                        && message.getParticipantsData().getParticipants()[iNames] != null;
                                // Motion
                                boolean hasMotion = message.getMotionData() != null
                                        && message.getMotionData().getCarMotionData() != null
                                        && message.getMotionData().getCarMotionData()[iNames] != null;
                                // Telemetry
                                boolean hasTelemetry = message.getCarTelemetryData() != null
                                        && message.getCarTelemetryData().getCarTelemetryData() != null
                                        && message.getCarTelemetryData().getCarTelemetryData()[iNames] != null;
                                // Status
                                boolean hasStatus = message.getCarStatusData() != null
                                        && message.getCarStatusData().getCarStatusData() != null
                                        && message.getCarStatusData().getCarStatusData()[iNames] != null;
                                // Session history
                                boolean hasSessionHistory = message.getPlayersSessionHistoryData() != null
                                        && message.getPlayersSessionHistoryData().getPlayersSessionHistoryData() != null
                                        && message.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[iNames] != null;

                                // Each per-car entry is null when its has flag is false.
                                F12022Message.ParticipantData participantData = hasParticipants ? message.getParticipantsData().getParticipants()[iNames] : null;
                                F12022Message.LapData lap = hasDrivers ? message.getLapData().getLapData()[iNames] : null;
                                F12022Message.CarMotionData carMotionData = hasMotion ? message.getMotionData().getCarMotionData()[iNames] : null;

                                F12022Message.CarStatusData carStatusData = null;

                                F12022Message.CarTelemetryData carTelemetryData = null;

                                if (hasStatus)
                                    carStatusData = message.getCarStatusData().getCarStatusData()[iNames];
                                if (hasTelemetry)
                                    carTelemetryData = message.getCarTelemetryData().getCarTelemetryData()[iNames];
                                F12022Message.PacketSessionHistoryData packetSessionHistory = hasSessionHistory ? message.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[iNames] : null;

                                // Cars with no lap data or with a result status below 2 are left
                                // out, the same test that sized the array.
                                if (!hasDrivers || lap.getResultStatus()<2)
                                    continue;

                                DriverInfo tmpDriverInfo = new DriverInfo();

                                // Result status and session best lap
                                {
                                    tmpDriverInfo.mResultStatus = toResultStatus(lap.getResultStatus());
                                    if(hasSessionHistory) {
                                        // The fastest positive best lap among included cars
                                        // becomes the session best. For example, 91200, 90850 and
                                        // 0 leave 90850, and with clamping on, a car in position
                                        // 12 is ignored.
                                        long lapTime = packetSessionHistory.getBestLapTime();
                                        // When clamped, only cars in positions 1 to 10 count
                                        if (lapTime > 0 && lapTime < bestTime
                                                && (!driverNames || !clampSLD || lap.getCarPosition() >= 1 && lap.getCarPosition() <= 10)) {
                                            bestTime = lapTime;
                                        }
                                    }
                                }


                                // Add Name
                                {
                                    if (hasParticipants) {
                                        // The driver id lookup depends on the participant entry
                                        // and on the network-game flag.
                                        tmpDriverInfo.mDriverId = DriverNamesGame71.getDriverId(participantData, isDeveloperData);

                                        // The name defaults to empty and is filled only when the
                                        // network-game flag is set. It comes from the participant
                                        // name or, failing that, from the race number plus one and
                                        // the team name, so race number 44 gives "45 (" followed
                                        // by the team name and ")".
                                        tmpDriverInfo.mGameDriverName = "";
                                        tmpDriverInfo.mIsAiControlled = participantData.isAiControlled();
                                        tmpDriverInfo.mTeamId = participantData.getTeamId();
                                        if (isDeveloperData) {
                                            if (participantData.hasName()) {
                                                tmpDriverInfo.mGameDriverName = participantData.getName();
                                            } else {
                                                tmpDriverInfo.mGameDriverName =
                                                        (participantData.getRaceNumber() + 1) + " (" + DriverNamesGame71.getTeamName(participantData.getTeamId()) + ")";
                                            }
                                        }
                                    } else {
                                        // Without participant data the car gets id -1, team -1 and
                                        // an empty name, and is marked as AI controlled.
                                        tmpDriverInfo.mDriverId = -1;
                                        tmpDriverInfo.mGameDriverName = "";
                                        tmpDriverInfo.mIsAiControlled = true;
                                        tmpDriverInfo.mTeamId = -1;
                                    }
                                }

                                if (hasMotion) {
                                    tmpDriverInfo.mX = carMotionData.getWorldPositionX();
                                    tmpDriverInfo.mY = carMotionData.getWorldPositionY();
                                }

                                //Lap info
                                {
                                    // Era is the session formula, or 0 when session data is
                                    // missing.
                                    tmpDriverInfo.mEra = message.getSessionData() != null ? message.getSessionData().getFormula() : 0;

                                    // Era 2 remaps the driver id, and the replacement lookup below
                                    // may override that result again, so the order of these two
                                    // steps decides the final id.
                                    if (tmpDriverInfo.mEra == 2 && hasParticipants)
                                        tmpDriverInfo.mDriverId = DriverNamesGame71.getDriverIdForEra(tmpDriverInfo.mDriverId, participantData, isDeveloperData);

                                    tmpDriverInfo.mRacePosition = lap.getCarPosition();
                                    tmpDriverInfo.mGridPosition = lap.getGridPosition();
                                    tmpDriverInfo.mNumPitStops = lap.getNumPitStops();
                                    tmpDriverInfo.mGridPositionByGame = true;

                                    // Flag bits are bit 0 for driver status 1 or higher, value 2
                                    // for status exactly 1, bit 4 for pit status 1 and bit 2 for
                                    // the shown car. Status 1 in the pit on the shown car gives 1
                                    // | 2 | 16 | 4 = 23.
                                    byte flags = (byte) (lap.getDriverStatus() >= 1 ? (1 << 0) : 0x00);
                                    flags |= lap.getDriverStatus() == 1 ? (2) : 0x00;

                                    boolean pit = lap.getPitStatus() == 1;
                                    flags |= pit ? 1 << 4 : 0x00;

                                    //Check for team driver
                                    final int teamDriverName = DriverNamesGame71.getReplacementDriverId(isDeveloperData, tmpDriverInfo.mEra, participantData);
                                    if (teamDriverName != -1)
                                        tmpDriverInfo.mDriverId = teamDriverName;

                                    // The shown car's formula, grid position and driver id reach
                                    // the store only here, so they stay unset when that car is
                                    // filtered out above.
                                    if (iNames == playerCarIndex) {
                                        flags |= 1 << 2;
                                        data.mFormula(tmpDriverInfo.mEra);
                                        data.mGridPositionByGame(lap.getGridPosition());
                                        data.mDriverId(tmpDriverInfo.mDriverId());

                                        // Adds bit 7 to the byte built earlier; after the cast the
                                        // result is a negative byte.
                                        if(lap.getDriverStatus()>=1)
                                            data.mCarData2((byte) (data.mCarData2() | 1<<7));
                                    }
                                    int _sector = lap.getSector();
                                    byte sectorByte = 0;
                                    // Raw sectors 0, 1 and 2 become 1, 2 and 3; any other value
                                    // leaves 0.
                                    switch (_sector) {
                                        case 0:
                                            sectorByte = (byte) 1;
                                            break;
                                        case 1:
                                            sectorByte = (byte) 2;
                                            break;
                                        case 2:
                                            sectorByte = 3;
                                            break;
                                    }
                                    // setSector and setLastLapTime below also receive msgId,
                                    // unlike the plain setters.
                                    tmpDriverInfo.setSector(sectorByte, msgId);

                                    int sector1 = lap.getSector1TimeInMS();
                                    int sector2 = lap.getSector2TimeInMS();

                                    tmpDriverInfo.mTimeSector1(((float) sector1) / 1000f);
                                    tmpDriverInfo.mTimeSector2(((float)sector2) / 1000f);

                                    //Check personal best sectors
                                    if(lap.getCurrentLapNum() >= 1 && packetSessionHistory != null) {
                                        if(sector1>0 && lap.getCurrentLapNum() == packetSessionHistory.getBestSector1LapNum() && packetSessionHistory.getBestSector1Time()==sector1) {
                                            tmpDriverInfo.mIsPersonalBestSector1Time = true;
                                        }
                                        if(sector2>0 && lap.getCurrentLapNum() == packetSessionHistory.getBestSector2LapNum() && packetSessionHistory.getBestSector2Time()==sector2) {
                                            tmpDriverInfo.mIsPersonalBestSector2Time = true;
                                        }
                                    }

                                    tmpDriverInfo.mLapDistance(lap.getLapDistance());
                                    tmpDriverInfo.mCurrentLap(lap.getCurrentLapNum());
                                    tmpDriverInfo.mPenalties(lap.getPenalties());
                                    tmpDriverInfo.mFlags(flags);

                                    tmpDriverInfo.setLastLapTime(((float) lap.getLastLapTime()) / 1000f, msgId);
                                    if(hasSessionHistory)
                                        tmpDriverInfo.mBestLapTime(((float)packetSessionHistory.getBestLapTime()) / 1000f);
                                }


                                //Telemetry
                                {
                                    // Speed falls back to 0 when this car has no telemetry entry.
                                    if (hasTelemetry)
                                        tmpDriverInfo.mSpeed = carTelemetryData.getSpeed();
                                    else
                                        tmpDriverInfo.mSpeed = 0.0f;
                                }

                                //Status
                                {
                                    // Compound and tyre age keep their DriverInfo defaults when
                                    // the status entry is missing.
                                    if (hasStatus) {
                                        tmpDriverInfo.mTyreCompound((byte) DriverNamesGame71.getTyreCompound(carStatusData.getTyreVisualCompound(), message.getSessionData().getFormula()));
                                        //Tyre Age
                                        tmpDriverInfo.mTyresAgeLaps = carStatusData.getTyresAgeLaps();
                                    }
                                }

                                //Finally add object
                                if (mDriverInfosCurrIdx < totalDrivers)
                                    driverInfoCars[mDriverInfosCurrIdx] = tmpDriverInfo;

                                mDriverInfosCurrIdx++;

                            }

                            //Set bestTimes
                            if(bestTimeS1!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector1(((float)bestTimeS1)/1000f);
                            if(bestTimeS2!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector2(((float)bestTimeS2)/1000f);
                            if(bestTimeS3!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector3(((float)bestTimeS3)/1000f);
                            // The session best lap is stored in seconds, or as 0 when no included
                            // car had a positive best lap.
                            if(bestTime!=Long.MAX_VALUE)
                                data.mSessionBestTime(((float)bestTime)/1000f);
                            else
                                data.mSessionBestTime(0f);

                            data.mDriverInfo(driverInfoCars);

                        } else {
                            // No car passed the status test, so the store gets an empty array
                            // rather than null.
                            data.mDriverInfo(new DriverInfo[0]);
                            data.mSessionBestTime(0f);
                        }
                    }
                } else {
                    data.mDriverInfo(new DriverInfo[0]);
                    data.mSessionBestTime(0f);
                }
            }
        }
        // Early stages that were skipped simply leave their fields unset, so the same store object
        // type is returned on every path after the header.
        return data;
    }

    // Maps the game's weather value to the dashboard's weather code
    private static byte toWeatherCode(int weather)
    {
        // Raw values 0 to 5 shift up by one, so 3 becomes 4; any other value, including negatives,
        // falls through to 0.
        switch (weather) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
        }
        return 0;
    }

    // Groups the raw session type: 1 practice, 2 qualifying, 3 race, 0 otherwise
    private static byte toSessionType(int sessionType) {
        // Raw 9 gives 2 and raw 13 gives 3, while 0 and values above 13 give 0; buildDataStore
        // stores this group next to the raw value.
        switch (sessionType) {
            case 1:
            case 2:
            case 3:
            case 4:
                return 1;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return 2;
            case 10:
            case 11:
            case 12:
            case 13:
                return 3;
            default:
                return 0;
        }
    }

    // Keeps result status values 1 to 7, anything else becomes 0
    private static int toResultStatus(int status) {
        // buildDataStore calls this only for status 2 or higher, so there the result is 2 to 7, or
        // 0 for values above 7.
        int returnStatus = 0;

        switch (status) {
            case 1:
                returnStatus = 1;
                break;
            case 2:
                returnStatus = 2;
                break;
            case 3:
                returnStatus = 3;
                break;
            case 4:
                returnStatus = 4;
                break;
            case 5:
                returnStatus = 5;
                break;
            case 6:
                returnStatus = 6;
                break;
            case 7:
                returnStatus = 7;
                break;
        }
        return returnStatus;
    }
}
