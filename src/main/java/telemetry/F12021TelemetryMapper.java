/*
 * Converts one decoded telemetry message into a new DataStore for the dashboard, centred on one
 * car chosen from the packet header, the spectator index and the split-screen state. toDataStore
 * first writes the fixed header fields. It returns early unless the chosen car index falls in
 * 0..21, then copies that car's session, weather, damage, telemetry, lap and event data. Finally
 * it builds a DriverInfo table for every car whose result status is above 1. The private helpers
 * turn raw session type, weather and result status codes into the dashboard's own codes, and the
 * static forecast counter carries state from one call to the next.
 */
package telemetry;

import app.util.GeometryUtils;
import app.util.DriverNamesGame68;
import app.util.ScreenDimState;
import app.util.UnitConverter;

import app.bytes.AppContext;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;

import f1.telemetry.F12021Message;
import f1.telemetry.F12021Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, and the abstract modifier prevents instances, so callers use
 * toDataStore directly.
 */
public abstract class F12021TelemetryMapper {

    /**
     * Forecast update counter from the previous call, shared by all calls and starting at Java's
     * default of 0. A message whose counter equals it gets a null forecast list, so a counter of 0
     * on the very first call also yields null.
     */
    static int lastForecastUpdate;

    /**
     * Each call builds a new store. msgId is written to the store and is also passed to the
     * DriverInfo sector and last-lap setters. useNonRaceDriversAsBest narrows which cars can set
     * the session best lap, and originalGameId is stored unchanged next to the fixed game id.
     */
    public static DataStore toDataStore(int msgId, F12021Message f1msg, boolean useNonRaceDriversAsBest, int originalGameId) {
        DataStore store = new DataStore();
        store.mMsgId(msgId);
        store.isEmpty(false);
        // These header values are constants and never depend on the message content.
        store.mGameId(68);
        store.mOriginalGameId(originalGameId);
        store.mProtocolVersion((byte) 32);
        store.mFormula(0);
        store.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        store.mIsUdpGame(true);
        store.mSenderIp(f1msg.getSourceIpAddress());
        // -1 remains when the packet header is missing, which makes the range check below return
        // early. The secondary index defaults to 255.
        int playerCarIndex = -1;
        int spectatorCarIndex = 255;
        if (f1msg.getPacketBase() != null) {
            playerCarIndex = f1msg.getPacketBase().getPlayerCarIndex();
        }
        if (f1msg.getPacketBase() != null) {
            spectatorCarIndex = f1msg.getPacketBase().getSecondaryPlayerCarIndex();
        }

        store.mNumberOfStartLightsOn(f1msg.getNumberOfStartLightsOn());
        store.mLastStartLightsEventTime(f1msg.getLastStartLightsEventTime());
        store.mLightsOutEventTime(f1msg.getLightsOutEventTime());

        // A header player index of 255 is replaced by the message's spectator index, unless that
        // is also 255, so a spectated car can still be shown.
        if (playerCarIndex == 255 && f1msg.getSpectatorCarIndex() != 255) {
            playerCarIndex = f1msg.getSpectatorCarIndex();
        }

        // setAlphas receives both indices. When it reports split screen, the displayed car index
        // becomes its getAlpha value instead.
        boolean splitScreenAvailable = ScreenDimState.getInstance().setAlphas(playerCarIndex,spectatorCarIndex);
        if (splitScreenAvailable) {
            playerCarIndex = ScreenDimState.getInstance().getAlpha();
        }
        store.mSplitScreenAvailable(splitScreenAvailable);

        // Indices outside 0..21 stop here, for example 255 when neither the header nor the
        // spectator index supplies a car. The store then holds only the fields set above.
        if (playerCarIndex < 0 || playerCarIndex >= 22) {
            return store;
        }
        store.mDriverIndex(playerCarIndex);
        // Each line takes the chosen car's entry from one packet array. The blocks below check
        // these entries for null before using them.
        F12021Message.CarTelemetryData carTelemetryData = f1msg.getCarTelemetryData().getCarTelemetryData()[playerCarIndex];
        F12021Message.CarMotionData carMotionData = f1msg.getMotionData().getCarMotionData()[playerCarIndex];
        F12021Message.LapData carLapData = f1msg.getLapData().getLapData()[playerCarIndex];
        F12021Message.CarStatusData carStatusData = f1msg.getCarStatusData().getCarStatusData()[playerCarIndex];
        F12021Message.CarSetupData carSetupData = f1msg.getCarSetupData().getCarSetups()[playerCarIndex];
        F12021Message.CarDamageData playersCarDamageData = f1msg.getCarDamageData().getCarDamageData()[playerCarIndex];
        F12021Message.PacketSessionHistoryData sessionHistoryData = f1msg.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[playerCarIndex];
        // Everything past here, including the driver table, needs session data. Without it the
        // store has only the fields above plus the driver index.
        if (f1msg.getSessionData() != null) {
            // A network game flag of 1 switches driver id lookup and driver naming to the
            // player-session rules used in the driver table.
            boolean usePlayerSessionData = f1msg.getSessionData().getNetworkGame() == 1;

            //marshal zones, at most 21
            int startLights = f1msg.getSessionData().getNumMarshalZones();
            // Clamping keeps the zone array within 0..21 entries. For example, 25 reported zones
            // give 21, and a negative count gives none.
            startLights = GeometryUtils.clampInt(startLights,0,21);
            // Reallocates the zone array only when its length differs from the clamped count.
            if (store.mTrackZones() == null || store.mTrackZones().length != startLights)
                store.mTrackZones(new TrackZone[startLights]);
            TrackZone[] trackZones = store.mTrackZones();
            // Each zone runs from its own start to the next zone's start, and the last zone ends
            // at 1. Starts of 0.0, 0.3 and 0.7 give spans 0..0.3, 0.3..0.7 and 0.7..1. The end
            // goes into speed and the zone flag goes into index. Zones beyond the source array's
            // length stay as empty TrackZone objects.
            for (int i = 0; i < startLights; i++) {
                trackZones[i] = new TrackZone();
                if (f1msg.getSessionData().getMarshalZones().length > i) {
                    F12021Message.MarshalZone zone = f1msg.getSessionData().getMarshalZones()[i];
                    float end = 1f;
                    if (i+1 < startLights) {
                        if (i+1 < f1msg.getSessionData().getMarshalZones().length)
                            end = f1msg.getSessionData().getMarshalZones()[i + 1].getZoneStart();
                    }
                    trackZones[i].distance = zone.getZoneStart();
                    trackZones[i].speed = end;
                    trackZones[i].index = zone.getZoneFlag();
                }
            }

            if (carSetupData != null) store.mDifferential(carSetupData.getOnThrottle());

            // Location and variant are both derived from the track id through the name lookup
            // helper.
            store.mTrackLocation(DriverNamesGame68.getTrackLocation(App.getAppContext(), f1msg.getSessionData().getTrackId()));
            store.mTrackVariant(DriverNamesGame68.getTrackVariant(f1msg.getSessionData().getTrackId()));

            store.mTrackTemp(f1msg.getSessionData().getTrackTemperature());
            store.mAmbientTemp(f1msg.getSessionData().getAirTemperature());
            store.mRejoinPosition(f1msg.getSessionData().getPitStopRejoinPosition());
            store.mPitStopWindowIdealLap(f1msg.getSessionData().getPitStopWindowIdealLap());
            store.mPitStopWindowLatestLap(f1msg.getSessionData().getPitStopWindowLatestLap());

            //Weather data
            store.mWeatherConditions(mapWeatherState(f1msg.getSessionData().getWeather()));

            // Forecasts are published only when the message's update counter differs from the
            // counter seen on the last call. The counter is recorded before the samples are
            // validated, so a failed check is not retried for the same counter.
            int forecastUpdate = f1msg.getUpdateCountWeatherForecast();
            if (forecastUpdate != lastForecastUpdate) {
                lastForecastUpdate = forecastUpdate;
                int forecastLength = Math.min(56, 56);
                // The sample count is capped at 56, and negative counts become 0. If the sample
                // array is null or shorter than that count, null is stored instead of reading
                // beyond the array.
                forecastLength = Math.min(forecastLength, Math.max(0, f1msg.getSessionData().getNumWeatherForecastSamples()));
                if (forecastLength > 0 && f1msg.getSessionData().getWeatherForecastSamples() != null && f1msg.getSessionData().getWeatherForecastSamples().length >= forecastLength) {
                    List<WeatherForecastInfo> weatherForecastInfos = new ArrayList<>(forecastLength);
                    for (int i = 0; i < forecastLength; i++) {
                        F12021Message.WeatherForecastSample sample = f1msg.getSessionData().getWeatherForecastSamples()[i];
                        // Each sample keeps both the bucketed and the raw session type, and its
                        // weather code is remapped in the same way as the current weather.
                        weatherForecastInfos.add(new WeatherForecastInfo(
                                mapSessionType(sample.getSessionType()),
                                sample.getSessionType(),
                                sample.getTimeOffset(),
                                mapWeatherState(sample.getWeather()),
                                sample.getTrackTemperature(),
                                sample.getTrackTemperatureChange(),
                                sample.getAirTemperature(),
                                sample.getAirTemperatureChange(),
                                sample.getRainPercentage()));
                    }
                    store.mWeatherForecastInfos(weatherForecastInfos);
                } else store.mWeatherForecastInfos(null);
            } else store.mWeatherForecastInfos(null);

            if (playersCarDamageData != null) {
                // The packet orders wheel arrays as rear left, rear right, front left, front
                // right, so index 2 feeds front left and index 0 feeds rear left. Arrays whose
                // length is not 4 leave these fields unset. Wear is stored as remaining tyre, so
                // 30 becomes 70.
                if (playersCarDamageData.getTyresWear() != null && playersCarDamageData.getTyresWear().length == 4) {
                    store.mTyreWearFrontLeft(100 - playersCarDamageData.getTyresWear()[2]);
                    store.mTyreWearFrontRight(100 - playersCarDamageData.getTyresWear()[3]);
                    store.mTyreWearRearLeft(100 - playersCarDamageData.getTyresWear()[0]);
                    store.mTyreWearRearRight(100 - playersCarDamageData.getTyresWear()[1]);
                }
                store.mFrontLeftWingDamage((byte) playersCarDamageData.getFrontLeftWingDamage());
                store.mFrontRightWingDamage((byte) playersCarDamageData.getFrontRightWingDamage());

                store.mFloorDamage((byte) playersCarDamageData.getFloorDamage());
                store.mDiffusorDamage((byte) playersCarDamageData.getDiffuserDamage());
                store.mSidePodDamage((byte) playersCarDamageData.getSidepodDamage());

                // Uses the same wheel order as the wear array, but damage values are copied
                // without inversion.
                if (playersCarDamageData.getTyresDamage() != null && playersCarDamageData.getTyresDamage().length == 4) {
                    store.mTyreDamageFrontLeft(playersCarDamageData.getTyresDamage()[2]);
                    store.mTyreDamageFrontRight(playersCarDamageData.getTyresDamage()[3]);
                    store.mTyreDamageRearLeft(playersCarDamageData.getTyresDamage()[0]);
                    store.mTyreDamageRearRight(playersCarDamageData.getTyresDamage()[1]);
                }
                store.mRearWingDamage((byte) playersCarDamageData.getRearWingDamage());
                // A DRS fault value of 1 replaces the reported rear wing damage with 100.
                if (playersCarDamageData.getDrsFault() == 1) {
                    store.mRearWingDamage((byte) 100);
                }

                store.mEngineDamage((byte) playersCarDamageData.getEngineDamage());
                store.mGearBoxDamage((byte) playersCarDamageData.getGearBoxDamage());

                store.mEngineMguKDmg((byte) playersCarDamageData.getEngineMGUKWear());
                store.mEngineMguHDmg((byte) playersCarDamageData.getEngineMGUHWear());
                store.mEngineEsDmg((byte) playersCarDamageData.getEngineESWear());
                store.mEngineCeDmg((byte) playersCarDamageData.getEngineCEWear());
                store.mEngineIceDmg((byte) playersCarDamageData.getEngineICEWear());
                store.mEngineTcDmg((byte) playersCarDamageData.getEngineTCWear());


            }

            // This block needs the chosen car's telemetry, motion, lap and status entries. If any
            // of them is null, the driver table is skipped as well.
            if (carTelemetryData != null
                    && carMotionData != null
                    && carLapData != null
                    && carStatusData != null ) {
                //set ERS and DRS data
                store.mSuggestedGear((byte) f1msg.getCarTelemetryData().getSuggestedGear());

                store.mDistanceToDrsZone(carStatusData.getDrsActivationDistance());

                //set revlight values
                store.mRevLightsPercent(carTelemetryData.getRevLightsPercent());
                store.mRevLightsBitValue(carTelemetryData.getRevLightsBitValue());

                //set safetycardelta
                store.mSafetyCarDelta(carLapData.getSafetyCarDelta());

                store.mErsDeployedThisLap(carStatusData.getErsDeployedThisLap());
                // The maxima are fixed constants. The combined harvest maximum of 4000000 equals
                // the two per-unit maxima of 2000000 added together.
                store.mErsDeployedThisLapMax(4000000.0f);

                store.mErsHarvestedThisLapMGUH(carStatusData.getErsHarvestedThisLapMGUH());
                store.mErsHarvestedThisLapMGUHMax(2000000.0f);


                store.mErsHarvestedThisLapMGUK(carStatusData.getErsHarvestedThisLapMGUK());
                store.mErsHarvestedThisLapMGUKMax(2000000.0f);


                // Sums the two harvest values stored just above, so it must run after both of
                // those setters.
                store.mErsHarvestedThisLap(store.mErsHarvestedThisLapMGUH() + store.mErsHarvestedThisLapMGUK());
                store.mErsHarvestedThisLapMax(4000000.0f);

                store.mErsStoreEnergy(carStatusData.getErsStoreEnergy());
                store.mErsStoreEnergyMax(4000000.0f);

                //Deploy
                store.mErsDeployMode(carStatusData.getErsDeployMode());

                //carTelemetry
                store.mRpm(carTelemetryData.getEngineRPM());
                store.mMaxRpm(carStatusData.getMaxRPM());
                // A maximum RPM below 4000, such as a reported 0, is replaced by 6000.
                if (store.mMaxRpm() < 4000) store.mMaxRpm(6000); //Fallback
                store.mSpeed(carTelemetryData.getSpeed());
                store.mGear((byte) carTelemetryData.getGear());
                // Overwrites the suggested gear set earlier and falls back to 0 when the telemetry
                // packet is absent.
                store.mSuggestedGear(f1msg.getCarTelemetryData() != null ? (byte) f1msg.getCarTelemetryData().getSuggestedGear() : (byte) 0);

                // Wheel speeds come from the motion packet's own array, not from the per-car
                // entry, and use the same rear-left-first order.
                if (f1msg.getMotionData().getWheelSpeed() != null && f1msg.getMotionData().getWheelSpeed().length == 4) {
                    store.mWheelRotRearLeft(f1msg.getMotionData().getWheelSpeed()[0]);
                    store.mWheelRotRearRight(f1msg.getMotionData().getWheelSpeed()[1]);
                    store.mWheelRotFrontLeft(f1msg.getMotionData().getWheelSpeed()[2]);
                    store.mWheelRotFrontRight(f1msg.getMotionData().getWheelSpeed()[3]);
                }

                if (carTelemetryData.getTyresPressure() != null && carTelemetryData.getTyresPressure().length == 4) {
                    // UnitConverter.convert receives the fixed codes 8 and 6 together with each
                    // pressure, in the same wheel order.
                    store.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[2]));
                    store.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[3]));
                    store.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[0]));
                    store.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, carTelemetryData.getTyresPressure()[1]));
                }

                // The axes are rotated: store X takes world Z, Y takes world X, and Z takes world
                // Y. Driver table positions use the same swap.
                store.mX(carMotionData.getWorldPositionZ());
                store.mY(carMotionData.getWorldPositionX());
                store.mZ(carMotionData.getWorldPositionY());

                //carTelemetry
                store.mTrack(f1msg.getSessionData().getTrackId());

                store.mThrottle01(carTelemetryData.getThrottle());
                store.mBrake01(carTelemetryData.getBrake());

                //clamp clutch value to 0..100
                int clutch = GeometryUtils.clampInt(carTelemetryData.getClutch(),0,100);
                // The clutch value is clamped before scaling, so 150 becomes 100 and then 1.0,
                // while -5 becomes 0.
                store.mClutch01(clutch / 100.0f);

                store.mSteering(carTelemetryData.getSteer());

                store.mGForceX(carMotionData.getGForceLateral());
                // Longitudinal g-force is negated for the store's Z axis.
                store.mGForceZ(-carMotionData.getGForceLongitudinal());

                store.mTC((byte) carStatusData.getTractionControl());

                if (carTelemetryData.getBrakesTemperature() != null && carTelemetryData.getBrakesTemperature().length == 4) {
                    store.mBrakeTempFrontLeft(carTelemetryData.getBrakesTemperature()[2]);
                    store.mBrakeTempFrontRight(carTelemetryData.getBrakesTemperature()[3]);
                    store.mBrakeTempRearLeft(carTelemetryData.getBrakesTemperature()[0]);
                    store.mBrakeTempRearRight(carTelemetryData.getBrakesTemperature()[1]);
                }

                //telemetry lap data
                store.mCurrentPos(carLapData.getCarPosition());

                store.mCurrentLap(carLapData.getCurrentLapNum());
                store.mMaxLaps(f1msg.getSessionData().getTotalLaps());
                // Session type 9 forces the lap count to 1, whatever total is reported.
                if (f1msg.getSessionData().getSessionType() == 9)
                    store.mMaxLaps(1);
                // Lap and sector times are divided by 1000, so 83456 becomes 83.456.
                store.mCurrentLapTime(carLapData.getCurrentLapTime() / 1000f);
                store.mLastLapTime(carLapData.getLastLapTime() / 1000f);

                // The best lap comes from the session history entry and stays unset when that
                // entry is null.
                if (sessionHistoryData != null) store.mBestLapTime(sessionHistoryData.getBestLapTime() / 1000f);

                store.mSafetyCarStatus(f1msg.getSessionData().getSafetyCarStatus());

                // Stores both the bucketed session type from mapSessionType and the raw value.
                store.mSessionType(mapSessionType(f1msg.getSessionData().getSessionType()));
                store.mSessionTypeRaw(f1msg.getSessionData().getSessionType());

                //Additional Fuel data
                store.mFuelCapacity(DataStore.FuelKgToLiters(carStatusData.getFuelCapacity()));

                store.mFuelLapsLeft(carStatusData.getFuelRemainingLap());
                // Packs status flags into one byte: 0x40 for the pit limiter, 0x20 for DRS open,
                // 0x10 for DRS allowed and 0x08 for anti-lock brakes. With the limiter on and DRS
                // allowed, the byte is 0x50.
                byte carData = 0;
                if (carStatusData.getPitLimiterStatus() == 1) carData |= 0x40;
                if (carStatusData.getDrsAllowed() == 1) carData |= 0x10;
                if (carTelemetryData.getDrs() == 1) carData |= 0x20;
                if (carStatusData.getAntiLockBrakes() == 1) carData |= 0x08;
                store.mCarData(carData);


                // if capacity valid, calculate remaining percent, else 0
                store.mFuelLevel(carStatusData.getFuelCapacity() > 0 ? carStatusData.getFuelInTank() / carStatusData.getFuelCapacity() : 0);

                store.mLapDistance(carLapData.getLapDistance());
                store.mNormalizedPos(carLapData.getLapDistance());
                store.mTrackLength(f1msg.getSessionData().getTrackLength());

                store.mTimeSector1(carLapData.getSector1TimeInMS() / 1000f);
                store.mTimeSector2(carLapData.getSector2TimeInMS() / 1000f);

                // 0x40 marks an invalid lap. 0x80 is added later, but only when the chosen car
                // appears in the driver table with a pit status of at least 1. An invalid lap
                // while pitting gives 0xE0.
                byte carData2 = 0x20; //always available
                if (carLapData.getCurrentLapInvalid() == 1) carData2 |= 0x40;
                store.mCarData2(carData2);

                //event time: remaining session time for practice, qualifying and session type 13
                int sessionType = f1msg.getSessionData().getSessionType();
                // Practice and qualifying types, as reported by the message helpers, and type 13
                // show the remaining session time. All other types show the elapsed session time
                // from the header.
                if (!F12021Message.isPracticeSession(sessionType) && !F12021Message.isQualifyingSession(sessionType) && sessionType != 13) {
                    store.mEventTime(f1msg.getPacketBase().getSessionTime());
                } else {
                    store.mEventTime(f1msg.getSessionData().getSessionTimeLeft());
                }

                //set current timestamp in dashboard
                store.mCurrentTime(f1msg.getPacketBase().getSessionTime());

                // Only flag values 1 to 4 pass through. Zero, negative values and anything above 4
                // become 0.
                int currentFlag = carStatusData.getVehicleFiaFlags();
                if (currentFlag > 0 && currentFlag <= 4) {
                    store.mCurrentFlag(currentFlag);
                } else {
                    store.mCurrentFlag(0);
                }

                //process tyre temps
                if (carTelemetryData.getTyresInnerTemperature() != null && carTelemetryData.getTyresInnerTemperature().length == 4) {
                    // Inner and surface temperatures use the same wheel order as the other
                    // per-wheel arrays.
                    store.mTyreTempFrontLeft(carTelemetryData.getTyresInnerTemperature()[2]);
                    store.mTyreTempFrontRight(carTelemetryData.getTyresInnerTemperature()[3]);
                    store.mTyreTempRearLeft(carTelemetryData.getTyresInnerTemperature()[0]);
                    store.mTyreTempRearRight(carTelemetryData.getTyresInnerTemperature()[1]);
                }

                if (carTelemetryData.getTyresSurfaceTemperature() != null && carTelemetryData.getTyresSurfaceTemperature().length == 4) {
                    store.mTyreTempSurfaceFrontLeft(carTelemetryData.getTyresSurfaceTemperature()[2]);
                    store.mTyreTempSurfaceFrontRight(carTelemetryData.getTyresSurfaceTemperature()[3]);
                    store.mTyreTempSurfaceRearLeft(carTelemetryData.getTyresSurfaceTemperature()[0]);
                    store.mTyreTempSurfaceRearRight(carTelemetryData.getTyresSurfaceTemperature()[1]);
                }

                // The displayed compound is derived from the visual compound and the session's
                // formula, while the internal compound is kept raw.
                store.mTyreCompound((byte) DriverNamesGame68.getTyreCompound(carStatusData.getTyreVisualCompound(), f1msg.getSessionData().getFormula()));
                store.mTyreCompoundInternal(carStatusData.getTyreCompound());

                store.mWaterTempCelsius(carTelemetryData.getEngineTemperature());

                store.mBrakeBias((byte) carStatusData.getFrontBrakeBias());
                store.mFuelMix((byte) carStatusData.getFuelMix());

                //Store local list of all events & infos in this packet
                store.mEventInfosLastUpdate(f1msg.getLatestEventFrameIdentifier());
                // The frame identifier above is stored even when the event list is null, and in
                // that case the event list is left unset.
                if (f1msg.getEventsFifo() != null) {
                    List<EventInfo> eventInfos = new ArrayList<>();
                    // Events are copied into new EventInfo objects in the iteration order of the
                    // message's event list.
                    for (F12021Event event : f1msg.getEventsFifo()) {
                        eventInfos.add(new EventInfo(event.getFrameIdentifier(), event.getSessionTime(), event.getName(), event.getTitle(), event.getSessionUid()));
                    }
                    store.mEventInfos(eventInfos);
                }

                // The driver table needs a lap data array of exactly 22 entries. Otherwise the
                // table is empty and the session best is 0.
                if (f1msg.getLapData() != null
                        && f1msg.getLapData().getLapData() != null
                        && f1msg.getLapData().getLapData().length == 22) {
                    //Look on all cars for fastest best lap time
                    long sessionBestLapTime = Long.MAX_VALUE;

                    //Count cars with a result status of at least 2
                    int numberOfCars = 0;
                    if (f1msg.getLapData() != null && f1msg.getLapData().getLapData() != null) {
                        // Counts cars with a result status of 2 or more. The filling loop below
                        // uses the same test as "> 1", so the table is sized exactly for the cars
                        // it receives.
                        for (int i = 0; i < 22; i++) {
                            if (f1msg.getLapData().getLapData()[i] != null) {
                                if (f1msg.getLapData().getLapData()[i].getResultStatus() >= 2) {
                                    numberOfCars++;
                                }
                            }
                        }
                    }
                    boolean sessionCheckActive = false;
                    // The position filter on the session best applies only for formula 0 or 3 in
                    // session types 10 or 11.
                    if ((f1msg.getSessionData().getFormula() == 3 ||
                            f1msg.getSessionData().getFormula() == 0) &&
                            (f1msg.getSessionData().getSessionType() == 10
                                    || f1msg.getSessionData().getSessionType() == 11)
                    ) {
                        sessionCheckActive = true;
                    }

                    int numLobbyInfos = f1msg.getLobbyInfoData().getNumPlayers();
                    final int numCarsFinal = numberOfCars;
                    // Session-best sectors come from the history packet. A value of
                    // Integer.MAX_VALUE means no time was recorded, and such values are skipped
                    // when storing.
                    int bestS1 = f1msg.getPlayersSessionHistoryData().getSessionBestSector1Time();
                    int bestS2 = f1msg.getPlayersSessionHistoryData().getSessionBestSector2Time();
                    int bestS3 = f1msg.getPlayersSessionHistoryData().getSessionBestSector3Time();
                    if (numberOfCars > 0) {
                        DriverInfo[] table = new DriverInfo[numberOfCars];
                        int tableIndex = 0;
                        //Now start processing the array
                        for (int i = 0; i < 22; i++) {
                            // Walks car indices 0..21 in order, so the table follows car index,
                            // not race position. Each packet type is checked separately, so a
                            // missing entry only blanks its own fields.
                            boolean isCarPresent = f1msg.getLapData() != null
                                    && f1msg.getLapData().getLapData() != null && f1msg.getLapData().getLapData()[i] != null;
                            boolean isParticipant = f1msg.getParticipantsData() != null
                                    && f1msg.getParticipantsData().getParticipants() != null
                                    && f1msg.getParticipantsData().getParticipants()[i] != null;
                            boolean isMotionData = f1msg.getMotionData() != null
                                    && f1msg.getMotionData().getCarMotionData() != null
                                    && f1msg.getMotionData().getCarMotionData()[i] != null;
                            boolean isTelemetryData = f1msg.getCarTelemetryData() != null
                                    && f1msg.getCarTelemetryData().getCarTelemetryData() != null
                                    && f1msg.getCarTelemetryData().getCarTelemetryData()[i] != null;
                            boolean isStatusData = f1msg.getCarStatusData() != null
                                    && f1msg.getCarStatusData().getCarStatusData() != null
                                    && f1msg.getCarStatusData().getCarStatusData()[i] != null;
                            boolean isSessionHistoryData = f1msg.getPlayersSessionHistoryData() != null
                                    && f1msg.getPlayersSessionHistoryData().getPlayersSessionHistoryData() != null
                                    && f1msg.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[i] != null;
                            F12021Message.ParticipantData participant = isParticipant ? f1msg.getParticipantsData().getParticipants()[i] : null;
                            F12021Message.LapData lapData = isCarPresent ? f1msg.getLapData().getLapData()[i] : null;
                            F12021Message.CarMotionData motionData = isMotionData ? f1msg.getMotionData().getCarMotionData()[i] : null;
                            F12021Message.CarStatusData statusData = isStatusData ? f1msg.getCarStatusData().getCarStatusData()[i] : null;
                            F12021Message.CarTelemetryData telemetryData = isTelemetryData ? f1msg.getCarTelemetryData().getCarTelemetryData()[i] : null;
                            F12021Message.PacketSessionHistoryData historyData = isSessionHistoryData ? f1msg.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[i] : null;
                            if (isCarPresent) {
                                if ((lapData.getResultStatus() > 1)) {
                                    DriverInfo info = new DriverInfo();
                                    info.mResultStatus = mapResultStatus(lapData.getResultStatus());
                                    if (isSessionHistoryData) {
                                        // Keeps the smallest positive best lap. When
                                        // useNonRaceDriversAsBest and the session check are both
                                        // on, only cars in positions 1..10 count. For example,
                                        // 80000 from position 12 is ignored and 81000 from
                                        // position 3 wins, which stores 81.0.
                                        if (historyData.getBestLapTime() > 0
                                                && historyData.getBestLapTime() < sessionBestLapTime) {
                                            if (!useNonRaceDriversAsBest
                                                    || !sessionCheckActive
                                                    || (lapData.getCarPosition() >= 1 && lapData.getCarPosition() <= 10))
                                                sessionBestLapTime = historyData.getBestLapTime();
                                        }
                                    }
                                    //Set driverId & teamInfo
                                    if (isParticipant) {
                                        // mGameDriverName starts empty and stays empty unless the
                                        // network-game rules below fill it.
                                        info.mDriverId = DriverNamesGame68.getDriverId(participant, usePlayerSessionData);
                                        info.mGameDriverName = "";
                                        info.mIsAiControlled = participant.isAiDriver();
                                        info.mTeamId = participant.getTeamId();
                                        if (usePlayerSessionData) {
                                            // In network games the first ready lobby entry whose
                                            // car number matches wins. Without one, the participant
                                            // name is used if available, otherwise "race number +
                                            // 1 (team name)", for example number 0 gives "1 (team
                                            // name)". Offline games keep the empty name.
                                            boolean lobbyNameFound = false;
                                            if (f1msg.getLobbyInfoData().getLobbyPlayers() != null)
                                                for (int p = 0; p < numLobbyInfos; p++) {
                                                    F12021Message.LobbyInfoData lobbyInfo = f1msg.getLobbyInfoData().getLobbyPlayers()[p];
                                                    if (lobbyInfo != null
                                                            && lobbyInfo.getCarNumber() == i
                                                            && lobbyInfo.getReadyStatus() == 1
                                                    ) {
                                                        info.mGameDriverName = lobbyInfo.getName();
                                                        lobbyNameFound = true;
                                                        break;
                                                    }
                                                }
                                            if (!lobbyNameFound) {
                                                if (participant.isHasName()) {
                                                    info.mGameDriverName = participant.getName();
                                                } else {
                                                    info.mGameDriverName = (participant.getRaceNumber() + 1) + " (" + DriverNamesGame68.getTeamName(participant.getTeamId()) + ")";
                                                }
                                            }
                                        }
                                    } else {
                                        // Without participant data, the car gets driver id -1 and
                                        // team -1 and is treated as AI-controlled.
                                        info.mDriverId = -1;
                                        info.mGameDriverName = "";
                                        info.mIsAiControlled = true;
                                        info.mTeamId = -1;
                                    }

                                    if (isMotionData) {
                                        info.mX = motionData.getWorldPositionZ();
                                        info.mY = motionData.getWorldPositionX();
                                    }

                                    // The era is the session's formula, or 0 without session data.
                                    // Era 2 remaps the driver id.
                                    info.mEra = f1msg.getSessionData() != null ? f1msg.getSessionData().getFormula() : 0;

                                    if (info.mEra == 2 && isParticipant) {
                                        info.mDriverId = DriverNamesGame68.getDriverIdForEra(info.mDriverId, participant, usePlayerSessionData);
                                    }
                                    info.mRacePosition = lapData.getCarPosition();
                                    info.mGridPosition = lapData.getGridPosition();
                                    info.mNumPitStops = lapData.getNumPitStops();

                                    info.mGridPositionByGame = true;

                                    // Examples for the flag byte: pit status 1 gives 0x03, pit
                                    // status 2 gives 0x01, and an invalid lap adds 0x10.
                                    byte aw = 0;
                                    //Bit 1: pit status set
                                    aw |= (lapData.getPitStatus() >= 1) ? (byte) 0x01 : 0;
                                    //Bit 2: pit status 1
                                    aw |= (lapData.getPitStatus() == 1) ? (byte) 0x02 : 0;

                                    //Bit 5 read from lap data
                                    aw |= (lapData.getCurrentLapInvalid() == 1) ? (byte) 0x10 : 0;

                                    // Runs after the era remap, so any replacement id other than
                                    // -1 takes precedence over both earlier ids.
                                    int nc = DriverNamesGame68.getReplacementDriverId(usePlayerSessionData, info.mEra, participant);
                                    if (nc != -1)
                                        info.mDriverId = nc;

                                    // For the chosen car, its era, grid position and final driver
                                    // id are copied to the store. These store fields stay unset
                                    // when that car's result status is 1 or below.
                                    if (i == playerCarIndex) { //My car
                                        store.mFormula(info.mEra);
                                        //Bit 3: player car
                                        aw |= (0x04);
                                        store.mGridPositionByGame(lapData.getGridPosition());
                                        store.mDriverId(info.mDriverId);
                                        store.mCarData2((byte) (lapData.getPitStatus() >= 1 ? store.mCarData2() | (byte) 0x80 : store.mCarData2())); //pitting bit
                                    }
                                    // Game sectors 0, 1 and 2 become 1, 2 and 3, and any other
                                    // value becomes 0.
                                    int ps = lapData.getSector();
                                    //Set sector
                                    info.setSector((ps == 0) ? (byte) 1 :
                                            (ps == 1) ? (byte) 2 :
                                                    (ps == 2) ? (byte) 3 : (byte) 0, msgId);

                                    //Set ms sector 1 & 2
                                    int ms1 = lapData.getSector1TimeInMS();
                                    int ms2 = lapData.getSector2TimeInMS();
                                    info.mTimeSector1(ms1 / 1000f);
                                    info.mTimeSector2(ms2 / 1000f);
                                    // A sector is marked as a personal best only when the current
                                    // lap is the lap recorded for that sector's best and the times
                                    // match exactly. Zero times are excluded.
                                    if (lapData.getCurrentLapNum() >= 1 && isSessionHistoryData) {
                                        if (ms1 > 0 && lapData.getCurrentLapNum() == historyData.getBestSector1LapNum() && historyData.getBestSector1Time() == ms1)
                                            info.mIsPersonalBestSector1Time = true;
                                        if (ms2 > 0 && lapData.getCurrentLapNum() == historyData.getBestSector2LapNum() && historyData.getBestSector2Time() == ms2)
                                            info.mIsPersonalBestSector2Time = true;
                                    }

                                    //set meters driven
                                    info.mLapDistance(lapData.getLapDistance());
                                    info.mCurrentLap(lapData.getCurrentLapNum());
                                    info.mPenalties(lapData.getPenalties());
                                    info.mFlags(aw);
                                    info.setLastLapTime(lapData.getLastLapTime() / 1000f, msgId);

                                    if (isSessionHistoryData) info.mBestLapTime(historyData.getBestLapTime() / 1000f);

                                    // Speed falls back to 0 without telemetry. Compound and tyre
                                    // age are set only when status data exists.
                                    if (isTelemetryData)
                                        info.mSpeed = telemetryData.getSpeed();
                                    else
                                        info.mSpeed = 0;


                                    if (isStatusData) {
                                        info.mTyreCompound((byte) DriverNamesGame68.getTyreCompound(statusData.getTyreVisualCompound(), f1msg.getSessionData().getFormula()));
                                        info.mTyresAgeLaps = statusData.getTyresAgeLaps();
                                    }
                                    // The bound check keeps writes inside the table even if the
                                    // counting and filling loops ever disagree.
                                    if (tableIndex < numCarsFinal) {
                                        table[tableIndex] = info;
                                    }
                                    tableIndex++;
                                }
                            }
                        }
                        // These are stored only when at least one car is counted, so an empty
                        // table leaves the sector bests unset.
                        if (bestS1 != Integer.MAX_VALUE)
                            store.mFastestSessionTimeSector1(bestS1 / 1000f);
                        if (bestS2 != Integer.MAX_VALUE)
                            store.mFastestSessionTimeSector2(bestS2 / 1000f);
                        if (bestS3 != Integer.MAX_VALUE)
                            store.mFastestSessionTimeSector3(bestS3 / 1000f);

                        //Final check on session best
                        if (sessionBestLapTime != Long.MAX_VALUE) {
                            store.mSessionBestTime(sessionBestLapTime / 1000f);
                        } else {
                            // A value still at Long.MAX_VALUE means no car had a positive best
                            // lap, so 0 is stored.
                            store.mSessionBestTime(0);
                        }
                        store.mDriverInfo(table);
                    } else {
                        store.mDriverInfo(new DriverInfo[0]);
                        store.mSessionBestTime(0);
                    }
                } else {
                    store.mDriverInfo(new DriverInfo[0]);
                    store.mSessionBestTime(0);
                }
            }
        }
        return store;
    }

    /**
     * Returns codes 1..7 unchanged and maps every other code, including 0 and negative values, to
     * 0.
     */
    private static int mapResultStatus(int f1Status) {
        if(f1Status == 1) return 1;
        else if(f1Status == 2) return 2;
        else if(f1Status == 3) return 3;
        else if(f1Status == 4) return 4;
        else if(f1Status == 5) return 5;
        else if(f1Status == 6) return 6;
        else if(f1Status == 7) return 7;
        return 0;
    }


    /**
     * Buckets raw session types: 1..4 become 1, 5..9 become 2, 10..13 become 3, and anything else
     * becomes 0. Used for the current session and for each forecast sample.
     */
    private static byte mapSessionType(int f1SessionType) {
        if (f1SessionType >= 1 && f1SessionType <= 4) {
            return 1;
        }
        if (f1SessionType >= 5 && f1SessionType <= 9) {
            return 2;
        }
        if (f1SessionType >= 10 && f1SessionType <= 13) {
            return 3;
        }
        return 0;
    }

    /**
     * Shifts codes 0..5 up by one to 1..6, so 3 becomes 4, and leaves 0 for any unrecognized code.
     */
    private static byte mapWeatherState(int f1WeatherCondition) {
        switch (f1WeatherCondition) {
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
            default:
                return 0;
        }
    }
}
