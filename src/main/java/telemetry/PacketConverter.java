/*
 * Builds one DataStore snapshot for the dashboard from a decoded telemetry message
 * (F12020Message). buildDataStore first fills the general fields. It then picks the car to show:
 * the player car, the spectated car, or the car ScreenDimState selects. If that index is 0..21 and
 * session data exists, it copies track zones, weather and forecast, and the chosen car's
 * telemetry. It then builds one DriverInfo per classified car, along with the session's best lap
 * and best sector times. Three private helpers translate the game's result status, session type
 * and weather codes into the DataStore's numbering. The only state kept between calls is
 * lastWeatherSessionKey, so a forecast list appears only in the first snapshot after the game's
 * forecast update counter changes.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.F1Data;
import app.util.GeometryUtils;
import app.util.ScreenDimState;
import app.util.UnitConverter;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;
import f1.telemetry.F12020Message;

import java.util.ArrayList;

/**
 * Holds only static members and is used without creating an instance.
 */
public abstract class PacketConverter {
    /**
     * Shared across every call and every caller. It holds the forecast update counter seen last,
     * and it starts at 0, so a first packet whose counter is also 0 yields no forecast list.
     */
    static int lastWeatherSessionKey = 0;

    /**
     * Returns a new DataStore on every call. msgId is stored and is also passed to each
     * DriverInfo's setSector and setLastLapTime. useTop10ForFastestLap only matters in the era and
     * session combinations checked further down. gameId is kept as the original id while mGameId
     * is fixed.
     */
    public static DataStore buildDataStore(int msgId, F12020Message packet, boolean useTop10ForFastestLap, int gameId){
        DataStore data = new DataStore();

        // The same msgId is handed to the per-driver setSector and setLastLapTime calls in the
        // participant loop.
        data.mMsgId(msgId);
        // Marked non-empty even when the player block below is skipped, so a snapshot with only
        // general fields still counts as filled.
        data.isEmpty(false);

        //set general values
        data.mGameId(56); //fixed game id
        // Keeps the caller's game id next to the fixed value set just above.
        data.mOriginalGameId(gameId);
        data.mProtocolVersion((byte) 32);
        data.mFormula(0);
        // Read from the AppContext singleton, not from the packet.
        data.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        data.mIsUdpGame(true);
        data.mSenderIp(packet.getSourceIpAddress());

        // Without a packet base the index is -1, which fails the 0..21 range check, so only the
        // general fields get filled.
        int driverIndex = packet.getPacketBase() != null ? packet.getPacketBase().getPlayerCarIndex() : -1;
        // Defaults to 255 when there is no packet base, the same value the code treats as "no car"
        // for the player index.
        int secondPlayerIndex = packet.getPacketBase() != null ? packet.getPacketBase().getSecondaryPlayerCarIndex() : 255;
        data.mSuggestedGear((byte) packet.getCarTelemetryData().getSuggestedGear());

        // Used later in two places: to look up lobby names, and to decide whether non-player
        // driver ids are remapped.
        boolean isNetworkGame = packet.getSessionData().getNetworkGame() == 1;
        // A player index of 255 means the game reports no player car. The spectated car is then
        // shown instead, unless it is also 255.
        if(driverIndex == 255 && packet.getSpectatorCarIndex() != 255) {
            driverIndex = packet.getSpectatorCarIndex();
        }

        //check for screen alphas
        boolean splitMode = ScreenDimState.getInstance().setAlphas(driverIndex, secondPlayerIndex);
        // When ScreenDimState reports split mode, the index it chooses replaces the player index,
        // including a spectator index set just before.
        if(splitMode) {
            driverIndex = ScreenDimState.getInstance().getAlpha();
        }

        data.mSplitScreenAvailable(splitMode);

        //get player car
        if(driverIndex>=0 && driverIndex<22) {
            //unpack

            data.mDriverIndex(driverIndex);
            // These arrays are indexed directly with driverIndex; the 0..21 check above keeps the
            // index inside a 22-car array.
            F12020Message.CarTelemetryData playerTelemetry = packet.getCarTelemetryData().getCars()[driverIndex];

            F12020Message.CarMotionData playerMotion = packet.getMotionData().getCarMotionData()[driverIndex];

            F12020Message.LapData playerLapData = packet.getLapData().getCars()[driverIndex];

            F12020Message.CarStatusData playerStatus = packet.getCarStatusData().getCars()[driverIndex];

            F12020Message.CarSetupData playerSetup = packet.getCarSetupData().getCars()[driverIndex];

            //extract game data
            if (packet.getSessionData() != null) {
                // Keeps the zone count in 0..21, for example 25 becomes 21 and -1 becomes 0, so
                // the loop never builds a negative or oversized array.
                int numberOfZones = GeometryUtils.clampInt(packet.getSessionData().getNumMarshalZones(), 0, 21);
                // A new array is made only when none exists or its length differs. Each slot is
                // then overwritten with a fresh TrackZone by the loop.
                if (data.mTrackZones() == null || data.mTrackZones().length != numberOfZones)
                    data.mTrackZones(new TrackZone[numberOfZones]);

                TrackZone[] zones = data.mTrackZones();
                for (int index = 0; index < numberOfZones; index++) { //get zone info

                    zones[index] = new TrackZone();
                    // If the game's marshal array is shorter than the zone count, the extra slots
                    // stay as default TrackZone objects.
                    if(packet.getSessionData().getMarshalZones().length>index){
                        F12020Message.MarshalZone zone = packet.getSessionData().getMarshalZones()[index];

                        // get next zone
                        float nextZoneStart = 1;
                        // The last zone, or a zone whose successor is missing, ends at 1. For
                        // example, starts 0.0, 0.3 and 0.7 give end values 0.3, 0.7 and 1.
                        if (index + 1 < numberOfZones && (index + 1) < packet.getSessionData().getMarshalZones().length) {
                            F12020Message.MarshalZone nextZone = packet.getSessionData().getMarshalZones()[index + 1];
                            nextZoneStart = nextZone.getZoneStart();
                        }

                        zones[index].distance = zone.getZoneStart();
                        zones[index].speed = nextZoneStart;
                        // index carries the zone's flag, and speed carries the next zone's start
                        // as computed above.
                        zones[index].index = zone.getZoneFlag();
                    }

                }

                //get differential
                if (playerSetup != null)
                    data.mDifferential(playerSetup.getOnThrottle());

                // The location label is looked up through the app context, while the variant comes
                // from the track name lookup for the same track id.
                data.mTrackLocation(F1Data.getLabelText(App.getAppContext(), packet.getSessionData().getTrackId()));
                data.mTrackVariant(F1Data.getTrackName(packet.getSessionData().getTrackId()));

                data.mTrackTemp(packet.getSessionData().getTrackTemperature());
                data.mAmbientTemp(packet.getSessionData().getAirTemperature());

                // The game's weather code is shifted into DataStore numbering by
                // mapWeatherCondition, where 0 means unknown.
                data.mWeatherConditions(mapWeatherCondition(packet.getSessionData().getWeather()));

                // A forecast is only processed when the game's update counter differs from the one
                // stored in the shared static field. On every other packet, mWeatherForecastInfos
                // is set to null.
                int currentWeatherSessionKey = packet.getUpdateCountWeatherForecast();
                if(currentWeatherSessionKey != lastWeatherSessionKey) { //we have a new weather forecast!
                    lastWeatherSessionKey = currentWeatherSessionKey;
                    // The result always lies in 0..20, for example 25 becomes 20 and -3 becomes 0.
                    int numOfWeatherForecastSamples = Math.min(56, Math.min(20, Math.max(0, packet.getSessionData().getNumWeatherForecastSamples())));
                    // A zero count, a missing sample array or one shorter than the count leaves
                    // the forecast null. The counter has already been stored, so that forecast
                    // update is not retried.
                    if(numOfWeatherForecastSamples>0 && packet.getSessionData().getWeatherForecastSamples()!=null && packet.getSessionData().getWeatherForecastSamples().length>=numOfWeatherForecastSamples) {
                        var forecasts = new ArrayList<WeatherForecastInfo>(numOfWeatherForecastSamples);
                        // These hold the previous sample's temperatures so that each sample can be
                        // compared with the one before it.
                        int lastTrackTemp = 0;
                        int lastAirTemp = 0;
                        for(int i=0; i < numOfWeatherForecastSamples; i++){
                            F12020Message.WeatherForecastSample sample = packet.getSessionData().getWeatherForecastSamples()[i];
                            int airTempTrend;
                            int trackTempTrend;
                            // The first sample is always Still. For example, air temperatures 20,
                            // 22, 22 and 21 give trends 2, 0, 2 and 1.
                            if(i>=1) {
                                airTempTrend = sample.getAirTemperature()>lastAirTemp ? 0 : (sample.getAirTemperature()<lastAirTemp ? 1 : 2); //0: Rising, 1: Falling, 2: Still
                                trackTempTrend = sample.getTrackTemperature()>lastTrackTemp ? 0 : (sample.getTrackTemperature()<lastTrackTemp ? 1 : 2);
                            } else {
                                airTempTrend = 2; //0: Rising, 1: Falling, 2: Still
                                trackTempTrend = 2;
                            }

                            lastTrackTemp = sample.getTrackTemperature();
                            lastAirTemp = sample.getAirTemperature();

                            //mapped values
                            forecasts.add(new WeatherForecastInfo(mapSessionType(sample.getSessionType()),sample.getSessionType(),sample.getTimeOffset(), mapWeatherCondition(sample.getWeather()), sample.getTrackTemperature(), trackTempTrend, sample.getAirTemperature(), airTempTrend, 0));
                        }
                        // The list covers samples 0..count-1 in game order; the last argument of
                        // each entry is always 0.
                        data.mWeatherForecastInfos(forecasts);
                    } else
                        data.mWeatherForecastInfos(null);
                } else
                    data.mWeatherForecastInfos(null);

                // All four of the chosen car's records must be present. Otherwise every field
                // below, including the driver array, is left unset.
                if (playerTelemetry != null && playerMotion != null && playerLapData != null && playerStatus != null) {

                    // Start packet extraction...
                    data.mDistanceToDrsZone(playerStatus.getDrsActivationDistance());

                    data.mRevLightsPercent(playerTelemetry.getRevLightsPercent());

                    data.mSafetyCarDelta(playerLapData.getSafetyCarDelta());

                    data.mErsDeployedThisLap(playerStatus.getErsDeployedThisLap());
                    // The ERS maxima are fixed constants, not read from the packet.
                    data.mErsDeployedThisLapMax(4000000);

                    data.mErsHarvestedThisLapMGUH(playerStatus.getErsHarvestedThisLapMGUH());
                    data.mErsHarvestedThisLapMGUHMax(2000000);

                    data.mErsHarvestedThisLapMGUK(playerStatus.getErsHarvestedThisLapMGUK());
                    data.mErsHarvestedThisLapMGUKMax(2000000);

                    //total harvested is the sum of the MGU-H and MGU-K values
                    data.mErsHarvestedThisLap(data.mErsHarvestedThisLapMGUH() + data.mErsHarvestedThisLapMGUK());

                    // Matches the sum of the two per-MGU maxima, 2000000 + 2000000 = 4000000,
                    // since the total is their sum.
                    data.mErsHarvestedThisLapMax(4000000);

                    data.mErsStoreEnergy(playerStatus.getErsStoreEnergy());
                    data.mErsStoreEnergyMax(4000000);

                    //swap deploy modes 2 and 3
                    data.mErsDeployMode(playerStatus.getErsDeployMode());
                    // Only modes 2 and 3 change: a game mode of 2 is stored as 3, a mode of 3 as
                    // 2, and any other mode stays the same.
                    if(data.mErsDeployMode()==2)
                        data.mErsDeployMode(3);
                    else if(data.mErsDeployMode()==3)
                        data.mErsDeployMode(2);

                    data.mRpm(playerTelemetry.getEngineRPM());

                    data.mMaxRpm(playerStatus.getMaxRPM());
                    // For example, a reported maximum of 0 or 3500 becomes 6000, while 4000 or
                    // more is kept as it is.
                    if (data.mMaxRpm() < 4000) //fall back to a default when the reported maximum is below 4000
                        data.mMaxRpm(6000);

                    data.mSpeed(playerTelemetry.getSpeed());

                    data.mGear((byte) playerTelemetry.getGear());

                    // Overwrites the suggested gear set before the unpacking, with 0 when the
                    // telemetry container is null.
                    data.mSuggestedGear(packet.getCarTelemetryData() != null ? (byte) packet.getCarTelemetryData().getSuggestedGear() : 0);

                    // Wheel slip uses the same RL, RR, FL, FR order as the brake and tyre arrays,
                    // so slots 2 and 3 feed the front fields. The fields stay unset unless exactly
                    // four values are present.
                    if (packet.getMotionData().getWheelSlip() != null && packet.getMotionData().getWheelSlip().length == 4) {
                        data.mWheelRotRearLeft(packet.getMotionData().getWheelSlip()[0]);
                        data.mWheelRotRearRight(packet.getMotionData().getWheelSlip()[1]);

                        data.mWheelRotFrontLeft(packet.getMotionData().getWheelSlip()[2]);
                        data.mWheelRotFrontRight(packet.getMotionData().getWheelSlip()[3]);
                    }

                    // Front pressures come from slots 2 and 3 and rear pressures from slots 0 and
                    // 1. Any length other than four skips all of them.
                    if (playerTelemetry.getTyresPressure() != null && playerTelemetry.getTyresPressure().length == 4) {
                        //we'll convert to BAR;
                        data.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, playerTelemetry.getTyresPressure()[2]));
                        data.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, playerTelemetry.getTyresPressure()[3]));

                        data.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, playerTelemetry.getTyresPressure()[0]));
                        data.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, playerTelemetry.getTyresPressure()[1]));
                    }


                    // remap the game's axes
                    data.mX(playerMotion.getWorldPositionZ());
                    data.mY(playerMotion.getWorldPositionX());
                    data.mZ(playerMotion.getWorldPositionY());

                    data.mTrack(packet.getSessionData().getTrackId());

                    data.mThrottle01(playerTelemetry.getThrottle());

                    data.mBrake01(playerTelemetry.getBrake());

                    // The clutch value is clamped before scaling, for example 45 gives 0.45 and
                    // 150 gives 1.0.
                    data.mClutch01(GeometryUtils.clampInt(playerTelemetry.getClutch(), 0, 100) / 100.0f);

                    data.mSteering(playerTelemetry.getSteer());

                    // lateral force as X, inverted longitudinal force as Z
                    data.mGForceX(playerMotion.getGForceLateral());
                    data.mGForceZ(-playerMotion.getGForceLongitudinal());

                    data.mTC((byte) playerStatus.getTractionControl());

                    if(playerTelemetry.getBrakesTemperature()!=null && playerTelemetry.getBrakesTemperature().length==4){
                        //game order is RL, RR, FL, FR
                        data.mBrakeTempFrontLeft(playerTelemetry.getBrakesTemperature()[2]);
                        data.mBrakeTempFrontRight(playerTelemetry.getBrakesTemperature()[3]);

                        data.mBrakeTempRearLeft(playerTelemetry.getBrakesTemperature()[0]);
                        data.mBrakeTempRearRight(playerTelemetry.getBrakesTemperature()[1]);
                    }

                    data.mCurrentPos(playerLapData.getCarPosition());
                    data.mCurrentLap(playerLapData.getCurrentLapNum());
                    data.mMaxLaps(packet.getSessionData().getTotalLaps());
                    data.mCurrentLapTime(playerLapData.getCurrentLapTime());
                    data.mLastLapTime(playerLapData.getLastLapTime());
                    data.mBestLapTime(playerLapData.getBestLapTime());

                    data.mSafetyCarStatus(packet.getSessionData().getSafetyCarStatus());
                    data.mSessionType(mapSessionType(packet.getSessionData().getSessionType()));
                    data.mSessionTypeRaw(packet.getSessionData().getSessionType());

                    // Capacity is stored in litres using DataStore's conversion, while fuel laps
                    // left is copied unchanged.
                    data.mFuelCapacity(DataStore.FuelKgToLiters(playerStatus.getFuelCapacity()));
                    data.mFuelLapsLeft(playerStatus.getFuelRemainingLap());

                    // Each active feature sets its own bit. For example, pit limiter plus ABS
                    // gives 0x40 | 0x08 = 0x48, and DRS allowed and open add 0x10 and 0x20.
                    byte carData = 0;
                    carData |= playerStatus.getPitLimiterStatus() == 1 ? (byte) 0x40 : 0; //pit limiter
                    carData |= playerStatus.getDrsAllowed() == 1 ? (byte) 0x10 : 0; //drs
                    carData |= playerTelemetry.getDrs() == 1 ? (byte) 0x20 : 0; //drs

                    carData |= playerStatus.getAntiLockBrakes() == 1 ? (byte) 0x8 : 0; //abs

                    data.mCarData(carData);

                    // Stored as a fraction of the tank, for example 55 in a 110 tank gives 0.5. A
                    // capacity of zero or less gives 0 instead of dividing by it.
                    data.mFuelLevel(playerStatus.getFuelCapacity() > 0 ? (playerStatus.getFuelInTank() / playerStatus.getFuelCapacity()) : 0);

                    data.mNormalizedPos(playerLapData.getLapDistance());

                    data.mLapDistance(playerLapData.getLapDistance());

                    data.mTrackLength(packet.getSessionData().getTrackLength());

                    // Sector times arrive in milliseconds, so 31250 becomes 31.25 seconds.
                    data.mTimeSector1(playerLapData.getSector1TimeInMS() / 1000f);
                    data.mTimeSector2(playerLapData.getSector2TimeInMS() / 1000f);


                    // Starts with bit 0x20 set. The participant loop later ORs 0x80 into the
                    // stored value for the player's pit box, so this must be stored first.
                    byte carData2 = (byte) 32;

                    carData2 |= playerLapData.getCurrentLapInvalid() == 1 ? (byte) (1 << 6) : 0; //lap invalid

                    data.mCarData2(carData2);


                    int sType = packet.getSessionData().getSessionType();
                    // For session types 1..9 (through the two range helpers) or 12, the event time
                    // is the session time left. Any other type uses the packet's elapsed session
                    // time, which is also stored as the current time below.
                    if(F12020Message.isCodeOneToFour(sType) || F12020Message.isCodeFiveToNine(sType) || sType==12) //otherwise use frametime
                        data.mEventTime(packet.getSessionData().getSessionTimeLeft());
                    else
                        data.mEventTime(packet.getPacketBase().getSessionTime());

                    data.mCurrentTime(packet.getPacketBase().getSessionTime());

                    int fFlag = playerStatus.getVehicleFiaFlags();
                    // Only flag values 1..4 are passed on; 0, negative values and anything above 4
                    // all become 0.
                    if (0 < fFlag && fFlag <= 4) {
                        data.mCurrentFlag(fFlag);
                    } else
                        data.mCurrentFlag(0);

                    //game order is RL, RR, FL, FR

                    if(playerTelemetry.getTyresInnerTemperature()!=null && playerTelemetry.getTyresInnerTemperature().length==4) {
                        data.mTyreTempFrontLeft(playerTelemetry.getTyresInnerTemperature()[2]);
                        data.mTyreTempFrontRight(playerTelemetry.getTyresInnerTemperature()[3]);

                        data.mTyreTempRearLeft(playerTelemetry.getTyresInnerTemperature()[0]);
                        data.mTyreTempRearRight(playerTelemetry.getTyresInnerTemperature()[1]);
                    }

                    if(playerTelemetry.getTyresSurfaceTemperature()!=null && playerTelemetry.getTyresSurfaceTemperature().length==4) {
                        data.mTyreTempSurfaceFrontLeft(playerTelemetry.getTyresSurfaceTemperature()[2]);
                        data.mTyreTempSurfaceFrontRight(playerTelemetry.getTyresSurfaceTemperature()[3]);

                        data.mTyreTempSurfaceRearLeft(playerTelemetry.getTyresSurfaceTemperature()[0]);
                        data.mTyreTempSurfaceRearRight(playerTelemetry.getTyresSurfaceTemperature()[1]);
                    }

                    if(playerStatus.getTyresWear()!=null && playerStatus.getTyresWear().length==4) {
                        // Wear is inverted into remaining life, so 30 percent wear is stored as
                        // 70. Fronts come from slots 2 and 3.
                        data.mTyreWearFrontLeft(100-playerStatus.getTyresWear()[2]);
                        data.mTyreWearFrontRight(100-playerStatus.getTyresWear()[3]);

                        data.mTyreWearRearLeft(100-playerStatus.getTyresWear()[0]);
                        data.mTyreWearRearRight(100-playerStatus.getTyresWear()[1]);
                    }

                    // The compound level depends on both the visual compound and the session's
                    // formula, while the raw compound id is kept separately.
                    data.mTyreCompound((byte) F1Data.getCategoryLevel(playerStatus.getTyreVisualCompound(), packet.getSessionData().getFormula())); //compound level
                    data.mTyreCompoundInternal(playerStatus.getTyreCompound());

                    data.mWaterTempCelsius(playerTelemetry.getEngineTemperature());

                    data.mBrakeBias((byte) playerStatus.getFrontBrakeBias());

                    data.mFuelMix((byte) playerStatus.getFuelMix());

                    data.mFrontLeftWingDamage((byte) playerStatus.getFrontLeftWingDamage());
                    data.mFrontRightWingDamage((byte) playerStatus.getFrontRightWingDamage());
                    data.mRearWingDamage((byte) playerStatus.getRearWingDamage());

                    // Checked after the rear wing value is stored, so a DRS fault overrides any
                    // reported wing damage with 100.
                    if (playerStatus.getDrsFault() == 1) {//map drs fault to rear wing damage
                        data.mRearWingDamage((byte) 100);
                    }

                    data.mEngineDamage((byte) playerStatus.getEngineDamage());
                    data.mGearBoxDamage((byte) playerStatus.getGearBoxDamage());

                    // Participants

                    if (packet.getLapData() != null && packet.getLapData().getCars() != null && packet.getLapData().getCars().length == 22) {
                        //check if participants are available and count active ones
                        int participants = 0;
                        // Counts cars whose result status is 2 or more. The surrounding condition
                        // already requires exactly 22 lap entries, so the loop cannot run past the
                        // array.
                        if (packet.getLapData() != null && packet.getLapData().getCars() != null) {
                            for (int i = 0; i < 22; i++) {
                                if(packet.getLapData().getCars()[i] != null && packet.getLapData().getCars()[i].getResultStatus() >= 2)
                                    participants++;
                            }
                        }

                        //era 0 or 3 with session type 10 or 11: fastest lap may be limited to the top 10
                        int era = packet.getSessionData().getFormula();
                        int sessionTypeRaw = packet.getSessionData().getSessionType();
                        // The top-10 rule for the fastest lap applies only in era 0 or 3 with raw
                        // session type 10 or 11, and only when the caller passes
                        // useTop10ForFastestLap.
                        boolean invTimes = (era == 3 || era == 0) && (sessionTypeRaw == 10 || sessionTypeRaw == 11);

                        // Bounds the lobby name search below; only that many lobby entries are
                        // scanned.
                        int numActiveCars = packet.getLobbyInfoData().getNumPlayers();

                        if(participants> 0) {

                            // Sized to the count above and filled in car index order, so slot n
                            // holds the n-th classified car, not race position n.
                            DriverInfo[] dInfo = new DriverInfo[participants];

                            // Next free slot in dInfo, advanced once per classified car.
                            int secondPos = 0;

                            // MAX_VALUE marks "no time seen yet". The fastest sector fields are
                            // only written when a real time replaced it.
                            int bestSSector = Integer.MAX_VALUE;
                            int bestSSector2 = Integer.MAX_VALUE;
                            int bestSSector3 = Integer.MAX_VALUE;

                            float bestLap = Float.MAX_VALUE;
                            for (int i = 0; i < 22; i++) {
                                boolean hasLapData = (packet.getLapData() != null && packet.getLapData().getCars() != null && packet.getLapData().getCars()[i]!=null);
                                boolean hasParticipant = packet.getParticipantsData()!=null && packet.getParticipantsData().getCars()!=null && packet.getParticipantsData().getCars()[i]!=null;
                                boolean hasMotion = packet.getMotionData()!=null && packet.getMotionData().getCarMotionData()!=null && packet.getMotionData().getCarMotionData()[i]!=null;
                                boolean hasTelemetry = packet.getCarTelemetryData()!=null && packet.getCarTelemetryData().getCars()!=null && packet.getCarTelemetryData().getCars()[i]!=null;
                                boolean hasStatus = packet.getCarStatusData()!=null && packet.getCarStatusData().getCars()!=null && packet.getCarStatusData().getCars()[i]!=null;

                                F12020Message.ParticipantData pInf = hasParticipant ? packet.getParticipantsData().getCars()[i] : null;

                                F12020Message.LapData pLap = hasLapData ? packet.getLapData().getCars()[i] : null;

                                F12020Message.CarMotionData pMotion = hasMotion ? packet.getMotionData().getCarMotionData()[i] : null;
                                F12020Message.CarStatusData pStatus = hasStatus ? packet.getCarStatusData().getCars()[i] : null;
                                F12020Message.CarTelemetryData pTelemetry = hasTelemetry ? packet.getCarTelemetryData().getCars()[i] : null;

                                // Status > 1 is the same test as the counting loop's >= 2, so this
                                // loop fills exactly as many slots as were counted.
                                if (hasLapData && pLap.getResultStatus() > 1) {

                                    DriverInfo pi = new DriverInfo();

                                    // Converted with mapResultStatus, so game status 4 becomes 5
                                    // and unknown codes become 0.
                                    pi.mResultStatus = mapResultStatus(pLap.getResultStatus());

                                    if(pLap.getBestLapTime() > 0) {
                                        if (pLap.getBestLapTime() < bestLap) {
                                            // For example, with both flags true, a 80.5 second lap
                                            // by the car in position 12 does not count. The same
                                            // lap by the car in position 3 does.
                                            if (!useTop10ForFastestLap || !invTimes || (pLap.getCarPosition() >= 1 && pLap.getCarPosition() <= 10)) { //only use players in top 10
                                                bestLap = pLap.getBestLapTime();
                                            }
                                        }
                                    }

                                    // Zero or negative sector times are ignored, so the minimum
                                    // only takes in sectors that have been set.
                                    if(pLap.getBestOverallSector1TimeInMS() > 0) {
                                        if (pLap.getBestOverallSector1TimeInMS() < bestSSector)
                                            bestSSector = pLap.getBestOverallSector1TimeInMS();
                                    }

                                    if(pLap.getBestOverallSector2TimeInMS() > 0) {
                                        if (pLap.getBestOverallSector2TimeInMS() < bestSSector2)
                                            bestSSector2 = pLap.getBestOverallSector2TimeInMS();
                                    }

                                    if(pLap.getBestOverallSector3TimeInMS() > 0) {
                                        if (pLap.getBestOverallSector3TimeInMS() < bestSSector3)
                                            bestSSector3 = pLap.getBestOverallSector3TimeInMS();
                                    }

                                    if(hasParticipant) {

                                        // Starts with the game's own driver id and an empty name.
                                        // The name is replaced only by a matching lobby entry in
                                        // network games.
                                        pi.mDriverId = pInf.getDriverId(); //player driver id
                                        pi.mGameDriverName = "";
                                        pi.mIsAiControlled = pInf.getAiControlled() == 1;
                                        pi.mTeamId = pInf.getTeamId();

                                        // The first lobby entry that matches the team, a differing
                                        // team nationality flag, the nationality and the AI state
                                        // supplies the name, and the search stops there.
                                        if(isNetworkGame && packet.getLobbyInfoData().getCars()!=null) {
                                            for (int j = 0; j < numActiveCars; j++) {
                                                F12020Message.LobbyInfoData lobbyData = packet.getLobbyInfoData().getCars()[j];

                                                if(lobbyData!=null && lobbyData.getTeamId()==pi.mTeamId  && lobbyData.isAreNationalitiesInTeamDifferent() && lobbyData.getNationality()==pInf.getNationality() && pInf.getAiControlled()==lobbyData.getAiControlled()){ //match by team, nationality and AI state
                                                    pi.mGameDriverName = lobbyData.getName();
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Without participant data the car is treated as AI with
                                        // unknown driver and team.
                                        pi.mDriverId = -1; //player driver id
                                        pi.mGameDriverName = "";
                                        pi.mIsAiControlled = true;
                                        pi.mTeamId = -1;
                                    }

                                    //treat zero driver and team ids as unknown
                                    if(pi.mDriverId == 0 && pi.mTeamId == 0){
                                        pi.mDriverId = -1; //player driver id
                                    }

                                    // Only the horizontal position is copied, using the same axis
                                    // swap as the player car, and nothing happens when motion data
                                    // is missing.
                                    if(hasMotion) {
                                        // remap the game's axes
                                        pi.mX = pMotion.getWorldPositionZ();
                                        pi.mY = pMotion.getWorldPositionX();
                                    }

                                    // Falls back to era 0 when session data is null.
                                    pi.mEra = packet.getSessionData() !=null ? packet.getSessionData().getFormula() : 0;

                                    pi.mRacePosition = pLap.getCarPosition(); //car position in race
                                    pi.mGridPosition = pLap.getGridPosition();
                                    pi.mGridPositionByGame = true;

                                    //flag bits
                                    byte stateFlags = pLap.getPitStatus()>=1 ? (byte) 0x01 : 0;
                                    // Pit status 1 sets 0x01 | 0x02 = 0x03, while pit status 2 or
                                    // more sets only 0x01. An invalid lap adds 0x10.
                                    stateFlags |= pLap.getPitStatus()==1 ? (byte) 0x02 : 0;
                                    stateFlags |= pLap.getCurrentLapInvalid()==1 ? (byte) 0x10 : 0; //Lap invalid


                                    // For the displayed car, the snapshot also takes its era as
                                    // mFormula, its grid position and its remapped driver id, and
                                    // its flags gain 0x04.
                                    if(i==driverIndex){ //player is this!
                                        data.mFormula(pi.mEra);

                                        stateFlags |= 0x04; //this is player!

                                        data.mGridPositionByGame(pLap.getGridPosition());

                                        if(hasParticipant){
                                            // The remapped id uses driver id, team and race
                                            // number, and it replaces the raw id in the DriverInfo
                                            // too.
                                            data.mDriverId(F1Data.remapId(pInf.getDriverId(), pInf.getTeamId(), pInf.getRaceNumber())); //player driver id
                                            pi.mDriverId = data.mDriverId();
                                        } else
                                            data.mDriverId(-1);

                                        // Sets the high bit of the carData2 stored earlier
                                        // whenever the displayed car is in the pit lane or box.
                                        if (pLap.getPitStatus() >= 1) //set state for box
                                            data.mCarData2((byte)(data.mCarData2() | 0x80));
                                    } else if(isNetworkGame && hasParticipant){ //network game -> remap id
                                        // Other cars get the remapped id only in network games;
                                        // offline they keep the game's driver id, or -1 from the
                                        // zero check.
                                        pi.mDriverId = F1Data.remapId(pInf.getDriverId(), pInf.getTeamId(), pInf.getRaceNumber()); //overrule by player car id
                                    }

                                    byte sector = 0;
                                    // Turns the game's 0-based sector into 1..3, with any
                                    // unexpected value becoming 0.
                                    switch(pLap.getSector()){
                                        case 0: sector = 1; break;
                                        case 1: sector = 2; break;
                                        case 2: sector = 3; break;
                                        default: sector = 0;
                                    }
                                    // msgId is passed with the sector so DriverInfo can relate the
                                    // change to this message.
                                    pi.setSector(sector, msgId);

                                    int sSector1 = pLap.getSector1TimeInMS();
                                    int sSector2 = pLap.getSector2TimeInMS();
                                    pi.mTimeSector1(sSector1/ 1000f);
                                    pi.mTimeSector2(sSector2/ 1000f);

                                    // Flags a personal best only when this lap is the best
                                    // sector's lap and the times match exactly. For example, 31200
                                    // ms on lap 5 with best 31200 ms set on lap 5 sets the flag.
                                    if(pLap.getCurrentLapNum()>=1) { //only available AFTER we passed this sector with current lap num
                                        if (sSector1 > 0 && pLap.getCurrentLapNum() == pLap.getBestOverallSector1LapNum() && pLap.getBestOverallSector1TimeInMS() == sSector1)
                                            pi.mIsPersonalBestSector1Time = true;

                                        if (sSector2 > 0 && pLap.getCurrentLapNum() == pLap.getBestOverallSector2LapNum() && pLap.getBestOverallSector2TimeInMS() == sSector2)
                                            pi.mIsPersonalBestSector2Time = true;
                                    }

                                    pi.mLapDistance(pLap.getLapDistance());
                                    pi.mCurrentLap(pLap.getCurrentLapNum());

                                    pi.mPenalties(pLap.getPenalties());
                                    pi.mFlags(stateFlags);

                                    // Passed with msgId, the same way as the sector.
                                    pi.setLastLapTime(pLap.getLastLapTime(), msgId);

                                    pi.mBestLapTime(pLap.getBestLapTime());

                                    //check for speed and tires
                                    if(hasTelemetry) {
                                        pi.mSpeed = pTelemetry.getSpeed();
                                    } else
                                        pi.mSpeed = 0;

                                    // Without status data the compound is left at DriverInfo's
                                    // default.
                                    if(hasStatus)
                                        pi.mTyreCompound((byte) F1Data.getCategoryLevel(pStatus.getTyreVisualCompound(), packet.getSessionData().getFormula())); //compound level


                                    // Keeps writes inside the array even if more cars pass the
                                    // status test than were counted.
                                    if (secondPos < participants) {
                                        dInfo[secondPos] = pi;
                                    }

                                    secondPos++;
                                }
                            }

                            // Each fastest sector is converted from milliseconds to seconds only
                            // when some car had a positive time.
                            if(bestSSector!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector1(bestSSector / 1000f);

                            if(bestSSector2!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector2(bestSSector2 / 1000f);

                            if(bestSSector3!=Integer.MAX_VALUE)
                                data.mFastestSessionTimeSector3(bestSSector3 / 1000f);

                            // Still holding the Float.MAX_VALUE start value means no lap
                            // qualified, so 0 is stored instead.
                            data.mSessionBestTime(Math.abs(Float.MAX_VALUE - bestLap) < 0.01f ? 0 : bestLap);

                            data.mDriverInfo(dInfo);
                        } else {
                            // No classified cars gives an empty driver array and no session best.
                            data.mDriverInfo(new DriverInfo[0]);
                            data.mSessionBestTime(0);
                        }
                    } else {
                        // A lap array that is null or not exactly 22 entries is handled the same
                        // as having no classified cars.
                        data.mDriverInfo(new DriverInfo[0]);
                        data.mSessionBestTime(0);
                    }
                }
            }
        }

        // When the index is outside 0..21, session data is missing or a player record is null, the
        // snapshot carries only the fields set before that point.
        return data;
    }

    // maps the game's result status to the DataStore value
    private static int mapResultStatus(int statusCode){
        // Codes 1..3 keep their value and 4..6 map to 5..7, so 4 is never produced. Any other
        // code, including 0, gives 0.
        int resStatus = 0;
        switch (statusCode){
            case 1: resStatus = 1; break;
            case 2: resStatus = 2; break;
            case 3: resStatus = 3; break;
            case 4: resStatus = 5; break;
            case 5: resStatus = 6; break;
            case 6: resStatus = 7; break;
        }

        return resStatus;
    }

    /**
     * Groups the game's session types into 1 for codes 1..4, 2 for 5..9 and 3 for 10..12. It is
     * used for both the current session and each forecast sample.
     */
    private static byte mapSessionType(int sessionT){
        switch (sessionT){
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
                return 3;
            default:
                return 0; //unknown
        }
    }

    /**
     * Shifts game codes 0..5 up by one, for example 3 becomes 4, leaving 0 for any code outside
     * that range such as 6 or -1.
     */
    private static byte mapWeatherCondition(int weather){
        switch (weather){
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            default: return 0; //unknown
        }
    }
}
