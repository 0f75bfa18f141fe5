/*
 * Builds a new DataStore snapshot from one parsed telemetry message. Header fields are filled
 * first. Everything else is filled only when the player or spectated car index falls in 0..21 and
 * session data is present: player car state, marshal zone yellow sectors, weather forecasts, gaps
 * to neighbouring cars, copied events and a per-driver list. createDataStore is the single entry
 * point, and the three private mappers translate raw session type, weather and result status codes
 * for it. The static lastSessionUid keeps its value between calls, so a forecast list is attached
 * only on the call where the message's session packet count differs from the previous one.
 */
package telemetry;

import app.bytes.AppContext;
import app.util.DriverNamesGame83;
import app.util.GeometryUtils;
import app.util.ScreenDimState;
import app.util.UnitConverter;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;
import f1.telemetry.F125Event;
import f1.telemetry.F125Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingDeque;

/**
 * Holds only static members, so it is used without instances; the one piece of state shared
 * between calls is the forecast guard lastSessionUid.
 */
public abstract  class F125TelemetryMapper {

    // Letzte Session-Uid, damit Wetterprognosen nur bei Änderung übernommen werden
    static int lastSessionUid = 0;

    /**
     * Returns a new store on every call. With no header, or with a car index outside 0..21, only
     * the fields set before the index check are filled. msgId is also handed to the per-driver
     * sector and last-lap setters. matchFastestTimes restricts the session best lap to the top ten
     * once a finished-race session type is detected.
     */
    public static DataStore createDataStore(int msgId, F125Message p, boolean matchFastestTimes, int gameId) {
        DataStore m = new DataStore();

        m.mMsgId(msgId);
        m.isEmpty(false);
        // The game id is set to the fixed value 83 whatever is passed in, while the caller's
        // gameId is kept separately as the original id.
        m.mGameId(83);
        m.mOriginalGameId(gameId);
        m.mProtocolVersion((byte) 32);
        m.mFormula(0);
        // Takes the running time from the AppContext singleton rather than from the message, so
        // two stores built from the same message at different moments can differ here.
        m.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        m.mIsUdpGame(true);
        m.mSenderIp(p.getIpAddress());

        // Without a header the index becomes -1, which fails the 0..21 check below and skips every
        // per-car section.
        int playerCarIndex;
        if (p.getHeader() != null)
            playerCarIndex = p.getHeader().getPlayerCarIndex();
        else
            playerCarIndex = -1;

        // 0xff is used as the "no second player" value when the header is missing, matching the
        // value tested for the primary index below.
        int splitScreenIndex = p.getHeader() != null ? p.getHeader().getSecondaryPlayerCarIndex() : 0xff;

        m.mNumberOfStartLightsOn(p.getNumLights());
        m.mLastStartLightsEventTime(p.getStartLightsTime());
        m.mLightsOutEventTime(p.getLightsOutTime());

        // A primary index of 0xff with a valid spectator index switches the snapshot to the
        // spectated car. Example: player 255, spectator 7 gives car 7.
        if (playerCarIndex == 0xff && p.getSpectatorCarIndex() != 0xff) {
            playerCarIndex = p.getSpectatorCarIndex();
        }

        // When the screen-dim state reports split screen, the car index it returns replaces the
        // one chosen above, so spectator selection can be overridden here.
        boolean isSplitScreen = ScreenDimState.getInstance().setAlphas(playerCarIndex, splitScreenIndex);
        if (isSplitScreen) {
            playerCarIndex = ScreenDimState.getInstance().getAlpha();
        }
        m.mSplitScreenAvailable(isSplitScreen);

        // All per-car arrays are indexed directly with this value, so the 0..21 range check is
        // what keeps the lookups below within 22 entries.
        if (playerCarIndex >= 0 && playerCarIndex < 22) {
            m.mDriverIndex(playerCarIndex);

            // These lookups assume each packet and its car array are present with an entry for the
            // player index; the null checks further down only cover the entries, not the packets.
            F125Message.CarTelemetryData playerTL = p.getCarTelemetryData().getCars()[playerCarIndex];
            F125Message.CarMotionData playerMT = p.getMotionData().getCars()[playerCarIndex];
            F125Message.LapData playerLdt = p.getLapData().getCars()[playerCarIndex];
            F125Message.CarStatusData playerSD = p.getCarStatusData().getCars()[playerCarIndex];
            F125Message.CarSetupData playerSU = p.getCarSetupData().getCars()[playerCarIndex];
            F125Message.CarDamageData playerDA = p.getCarDamageData().getCars()[playerCarIndex];
            p.getSessionHistoryData();
            F125Message.PacketSessionHistoryData playerSE = p.getSessionHistoryData().getCars()[playerCarIndex];
            F125Message.PacketMotionEx packetMT = p.getMotionExData();

            // Everything below, including the driver list, depends on session data; without it the
            // store keeps only the header and index fields.
            if (p.getSessionData() != null) {
                boolean isF3 = p.getSessionData().getFormula() == 1;

                // The zone count from the message is clamped to 0..21. Example: a reported 25
                // yields 21 zones, and a negative count yields none.
                int numOfZones = GeometryUtils.clampInt(p.getSessionData().getNumMarshalZones(), 0, 21);
                if (m.mTrackZones() == null || m.mTrackZones().length != numOfZones)
                    m.mTrackZones(new TrackZone[numOfZones]);
                // Collects one bit per sector that holds a zone with flag 3: 0x02 for sector 1,
                // 0x04 for sector 2 and 0x08 for sector 3.
                byte yellowBits = 0x00;

                final float s1 = p.getSessionData().getSector2LapDistanceStart();
                final float s2 = p.getSessionData().getSector3LapDistanceStart();
                final float trackLen = p.getSessionData().getTrackLength();
                // Sector boundaries are usable only when both starts are positive, increasing and
                // the track length is positive. Otherwise no sector bits are set and the yellow
                // mask stays 0.
                final boolean hasCutsBoundaries = (s1 > 0f && s2 > s1 && trackLen > 0f);
                // Boundaries are divided by track length so they can be compared with zone starts,
                // which are treated here as fractions of a lap. Example: 1800 m of 5000 m gives
                // 0.36.
                final float s1Norm = hasCutsBoundaries ? (s1 / trackLen) : 0f;
                final float s2Norm = hasCutsBoundaries ? (s2 / trackLen) : 0f;

                TrackZone[] mapZones = m.mTrackZones();

                for (int i = 0; i < numOfZones; i++) {
                    // Every slot gets a fresh zone even when the message holds fewer marshal zones
                    // than numOfZones; such slots keep the zone's default field values.
                    mapZones[i] = new TrackZone();

                    if (p.getSessionData().getMarshalZones().length > i) {
                        F125Message.MarshalZone zone = p.getSessionData().getMarshalZones()[i];
                        // The last zone, or one without a readable successor, ends at 1.0, meaning
                        // the end of the lap.
                        float nextDistance = 1.0f;
                        if (i + 1 < numOfZones && i + 1 < p.getSessionData().getMarshalZones().length) {
                            nextDistance = p.getSessionData().getMarshalZones()[i + 1].getZoneStart();
                        }
                        float currentDistance = zone.getZoneStart();

                        TrackZone target = mapZones[i];
                        // The zone's start is stored in distance and the next zone's start in
                        // speed, so each TrackZone spans from distance to speed; the raw flag goes
                        // to index.
                        target.distance = currentDistance;
                        target.speed = nextDistance;
                        target.index = zone.getZoneFlag();
                        // Both ends of a flag-3 zone are mapped to sectors, so a zone crossing a
                        // boundary lights two bits. Example with s1Norm 0.36: a zone from 0.30 to
                        // 0.40 gives 0x02 | 0x04 = 0x06.
                        if (hasCutsBoundaries && zone.getZoneFlag() == 3) {
                            int segCurrent;
                            if (currentDistance >= 0f && currentDistance < s1Norm) {
                                segCurrent = 0x02;
                            } else if (currentDistance >= s1Norm && currentDistance < s2Norm) {
                                segCurrent = 0x04;
                            } else if (currentDistance >= s2Norm) {
                                segCurrent = 0x08;
                            } else {
                                // Only a negative position reaches this case, and it adds no bit.
                                segCurrent = -1;
                            }
                            if (segCurrent != -1) {
                                yellowBits |= segCurrent;
                            }

                            // The last zone's end of 1.0 is at or beyond s2Norm, so a flagged
                            // final zone always sets 0x08.
                            final float endDistance = nextDistance;
                            int segNext;
                            if (endDistance >= 0f && endDistance < s1Norm) {
                                segNext = 0x02;
                            } else if (endDistance >= s1Norm && endDistance < s2Norm) {
                                segNext = 0x04;
                            } else if (endDistance >= s2Norm) {
                                segNext = 0x08;
                            } else {
                                segNext = -1;
                            }
                            if (segNext != -1) {
                                yellowBits |= segNext;
                            }
                        }
                    }
                }
                // Written even when no zone is flagged, so the store always gets a mask for the
                // session, 0 in that case.
                m.mSectorYellowBits(yellowBits);

                //transfer setup values
                if (playerSU != null) {
                    // The differential value comes from the car setup's on-throttle setting.
                    m.mDifferential(playerSU.getOnThrottle());
                }

                // Transfer location
                m.mTrackLocation(DriverNamesGame83.getTrackLocation(App.getAppContext(), p.getSessionData().getTrackId()));

                // Map track type of variant
                m.mTrackVariant(DriverNamesGame83.getTrackVariant(p.getSessionData().getTrackId()));

                // Transfer surface and air temperatures
                m.mTrackTemp(p.getSessionData().getTrackTemperature());
                m.mAmbientTemp(p.getSessionData().getAirTemperature());

                // These pit stop values are copied from session data unchanged.
                m.mRejoinPosition(p.getSessionData().getPitStopRejoinPosition());
                m.mPitStopWindowIdealLap(p.getSessionData().getPitStopWindowIdealLap());
                m.mPitStopWindowLatestLap(p.getSessionData().getPitStopWindowLatestLap());

                // Transfer weather conditions
                m.mWeatherConditions(mapWeatherCode(p.getSessionData().getWeather()));

                // Nur bei Änderung der Session-Uid neue Forecasts übernehmen
                int currentSessionUid = p.getSessionPacketCount();
                if (currentSessionUid != lastSessionUid) {
                    // The marker is updated before the samples are read, so a message whose
                    // samples fail the checks below still counts as seen and the next call with
                    // the same count sends null.
                    lastSessionUid = currentSessionUid;

                    int count = p.getSessionData().getNumWeatherForecastSamples();
                    // A negative count is treated as zero, so no list is built.
                    if (count < 0) count = 0;
                    int numAct = Math.min(64, count); // Cap auf 64
                    // Together the two caps leave at most 56 samples. Example: a count of 70
                    // becomes 64 and then 56.
                    numAct = Math.min(56, numAct);    // Cap auf 56
                    // The list is built only when the sample array holds at least numAct entries.
                    // Otherwise the forecast field is set to null rather than to a partial list.
                    if (numAct > 0 && p.getSessionData().getWeatherForecastSamples() != null && p.getSessionData().getWeatherForecastSamples().length >= numAct) {
                        List<WeatherForecastInfo> list = new ArrayList<>(numAct);
                        for (int i = 0; i < numAct; i++) {
                            F125Message.WeatherForecastSample s = p.getSessionData().getWeatherForecastSamples()[i];
                            // Each sample keeps both the mapped session type and the raw one, and
                            // the weather code is translated the same way as the current weather.
                            WeatherForecastInfo wf = new WeatherForecastInfo(
                                    mapSessionType(s.getSessionType()),
                                    s.getSessionType(),
                                    s.getTimeOffset(),
                                    mapWeatherCode(s.getWeather()),
                                    s.getTrackTemperature(),
                                    s.getTrackTemperatureChange(),
                                    s.getAirTemperature(),
                                    s.getAirTemperatureChange(),
                                    s.getRainPercentage()
                            );
                            list.add(wf);
                        }
                        m.mWeatherForecastInfos(list);
                    } else {
                        // Null here and in the unchanged-count branch tells consumers that no new
                        // forecast list came with this snapshot.
                        m.mWeatherForecastInfos(null);
                    }
                } else {
                    // gleicher Forecast wie zuvor
                    m.mWeatherForecastInfos(null);
                }
                // Damage and wear are read only when the player's damage entry exists; otherwise
                // these store fields stay untouched.
                if (playerDA != null) {
                    // Transfer tire wear
                    // 0: rear left, 1: rear right, 2: front left, 3: front right
                    if (playerDA.getTyresWear() != null && playerDA.getTyresWear().length == 4) {
                        // Wear is inverted into remaining tread. Example: 12.5 wear becomes 87.5.
                        // The array order is rear-left, rear-right, front-left, front-right, so
                        // front-left reads index 2.
                        m.mTyreWearFrontLeft(100f - playerDA.getTyresWear()[2]);
                        m.mTyreWearFrontRight(100f - playerDA.getTyresWear()[3]);
                        m.mTyreWearRearLeft(100f - playerDA.getTyresWear()[0]);
                        m.mTyreWearRearRight(100f - playerDA.getTyresWear()[1]);
                    }

                    // wing and bodywork damage
                    m.mFrontLeftWingDamage((byte) playerDA.getFrontLeftWingDamage());
                    m.mFrontRightWingDamage((byte) playerDA.getFrontRightWingDamage());
                    m.mFloorDamage((byte) playerDA.getFloorDamage());
                    m.mDiffusorDamage((byte) playerDA.getDiffuserDamage());
                    m.mSidePodDamage((byte) playerDA.getSidepodDamage());

                    if (playerDA.getTyresDamage() != null && playerDA.getTyresDamage().length == 4) {
                        // 0: rear left, 1: rear right, 2: front left, 3: front right
                        m.mTyreDamageFrontLeft(playerDA.getTyresDamage()[2]);
                        m.mTyreDamageFrontRight(playerDA.getTyresDamage()[3]);
                        m.mTyreDamageRearLeft(playerDA.getTyresDamage()[0]);
                        m.mTyreDamageRearRight(playerDA.getTyresDamage()[1]);
                    }
                    // Set first so the DRS fault test below can replace it with 100.
                    m.mRearWingDamage((byte) playerDA.getRearWingDamage());
                    //Always set rear wing damage to 100% if push flap is active
                    if (playerDA.getDrsFault() == 1) {
                        // A DRS fault of 1 overrides the rear wing value read just above.
                        m.mRearWingDamage((byte) 100);
                    }
                    m.mEngineDamage((byte) playerDA.getEngineDamage());
                    m.mGearBoxDamage((byte) playerDA.getGearBoxDamage());

                    m.mEngineMguKDmg((byte) playerDA.getEngineMgukWear());
                    m.mEngineMguHDmg((byte) playerDA.getEngineMguhWear());
                    m.mEngineEsDmg((byte) playerDA.getEngineEsWear());
                    m.mEngineCeDmg((byte) playerDA.getEngineCeWear());
                    m.mEngineIceDmg((byte) playerDA.getEngineIceWear());
                    m.mEngineTcDmg((byte) playerDA.getEngineTcWear());
                }

                // Needs telemetry, motion, lap and status entries for the player, since the gap,
                // gear, flag and timing fields read from all four.
                if (playerTL != null && playerMT != null && playerLdt != null && playerSD != null) {

                    // The suggested gear comes from the telemetry packet as a whole, not from the
                    // player's entry.
                    m.mSuggestedGear((byte) p.getCarTelemetryData().getSuggestedGear());
                    // add drs zone
                    m.mDistanceToDrsZone(playerSD.getDrsActivationDistance());
                    m.mRevLightsPercent(playerTL.getRevLightsPercent());
                    m.mRevLightsBitValue(playerTL.getRevLightsBitValue());
                    m.mSafetyCarDelta(playerLdt.getSafetyCarDelta());

                    //Determine max position and the cars directly ahead and behind
                    int maxPos = 1;
                    int posCarAhead = -1;
                    int posCarBehind = -1;
                    for (int childPos = 0; childPos < 22; childPos++) {
                        F125Message.LapData packetLaps = p.getLapData().getCars()[childPos];
                        if (packetLaps.getCarPosition() > maxPos)
                            maxPos = packetLaps.getCarPosition();
                        //Peloton car behind
                        if (packetLaps.getCarPosition() == playerLdt.getCarPosition() + 1)
                            posCarBehind = childPos;
                            //Player is not first
                        else if (playerLdt.getCarPosition() > 1) {
                            //Peloton car ahead
                            if (packetLaps.getCarPosition() == playerLdt.getCarPosition() - 1)
                                posCarAhead = childPos;
                        }
                    }
                    //Determine delta time ahead of player
                    if (playerLdt.getCarPosition() > 1) {
                        //Use the direct delta if plausible, otherwise derive it from the deltas to the race leader
                        if (playerLdt.getDeltaToCarInFront() <= playerLdt.getDeltaToRaceLeader())
                            m.mDeltaAhead(playerLdt.getDeltaToCarInFront() / 1000f);
                        else if (posCarAhead >= 0 && p.getLapData().getCars()[posCarAhead] != null)
                            m.mDeltaAhead((playerLdt.getDeltaToRaceLeader() - p.getLapData().getCars()[posCarAhead].getDeltaToRaceLeader()) / 1000f);
                        else
                            m.mDeltaAhead(0f);
                    } else
                        m.mDeltaAhead(0f);
                    //Determine delta time behind player
                    if (posCarBehind >= 0 && p.getLapData().getCars()[posCarBehind] != null) {
                        // Uses the same rule from the trailing car's side: its own gap to the car
                        // in front if plausible, else its leader gap minus the player's. Example:
                        // 6900 ms minus 5400 ms gives 1.5 s.
                        if (p.getLapData().getCars()[posCarBehind].getDeltaToCarInFront() <= p.getLapData().getCars()[posCarBehind].getDeltaToRaceLeader())
                            m.mDeltaBehind(p.getLapData().getCars()[posCarBehind].getDeltaToCarInFront() / 1000f);
                        else
                            m.mDeltaBehind((p.getLapData().getCars()[posCarBehind].getDeltaToRaceLeader() - playerLdt.getDeltaToRaceLeader()) / 1000f);
                    } else
                        m.mDeltaBehind(0f);

                    m.mMaxPos(maxPos);
                    m.mErsDeployedThisLap(playerSD.getErsDeployedThisLap());
                    // Each ERS reading is stored with a fixed ceiling: 4000000 for deploy, store
                    // and the combined harvest, and 2000000 for each harvest source.
                    m.mErsDeployedThisLapMax(4000000.0f);
                    m.mErsHarvestedThisLapMGUH(playerSD.getErsHarvestedThisLapMguh());
                    m.mErsHarvestedThisLapMGUHMax(2000000.0f);
                    m.mErsHarvestedThisLapMGUK(playerSD.getErsHarvestedThisLapMguk());
                    m.mErsHarvestedThisLapMGUKMax(2000000.0f);
                    // The combined harvest is read back from the two values just stored, so those
                    // two setters must run first.
                    m.mErsHarvestedThisLap(m.mErsHarvestedThisLapMGUH() + m.mErsHarvestedThisLapMGUK());
                    m.mErsHarvestedThisLapMax(4000000.0f);
                    m.mErsStoreEnergy(playerSD.getErsStoreEnergy());
                    m.mErsStoreEnergyMax(4000000.0f);
                    m.mErsDeployMode(playerSD.getErsDeployMode());
                    m.mRpm(playerTL.getEngineRpm());
                    m.mMaxRpm(playerSD.getMaxRpm());
                    // A reported maximum below 4000 is replaced with 6000. Example: a maximum of 0
                    // becomes 6000 so rev displays keep a usable range.
                    if (m.mMaxRpm() < 4000)
                        m.mMaxRpm(6000.0f);
                    m.mSpeed(playerTL.getSpeed());
                    m.mGear((byte) playerTL.getGear());
                    m.mSuggestedGear(p.getCarTelemetryData() != null ? (byte) p.getCarTelemetryData().getSuggestedGear() : (byte) 0);

                    // Wheel speeds come from the extended motion packet, which holds only the
                    // player car, and use the same rear-left-first order as the other four-wheel
                    // arrays.
                    if (packetMT != null) {
                        if (packetMT.getWheelSpeed() != null && packetMT.getWheelSpeed().length == 4) {
                            m.mWheelRotRearLeft(packetMT.getWheelSpeed()[0]);
                            m.mWheelRotRearRight(packetMT.getWheelSpeed()[1]);
                            m.mWheelRotFrontLeft(packetMT.getWheelSpeed()[2]);
                            m.mWheelRotFrontRight(packetMT.getWheelSpeed()[3]);
                        }
                    }
                    // Transfer of tire pressures, converted to bar
                    // 0: rear left, 1: rear right, 2: front left, 3: front right
                    if (playerTL.getTyresPressure() != null && playerTL.getTyresPressure().length == 4) {
                        // Each pressure goes through the same unit conversion with the fixed
                        // arguments 8 and 6. Array indexes 2 and 3 are the front wheels.
                        m.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, playerTL.getTyresPressure()[2]));
                        m.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, playerTL.getTyresPressure()[3]));
                        m.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, playerTL.getTyresPressure()[0]));
                        m.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, playerTL.getTyresPressure()[1]));
                    }
                    m.mX(playerMT.getWorldPositionX());
                    m.mY(playerMT.getWorldPositionY());
                    m.mZ(playerMT.getWorldPositionZ());
                    // Transfer track id
                    m.mTrack(p.getSessionData().getTrackId());
                    m.mThrottle01(playerTL.getThrottle());
                    m.mBrake01(playerTL.getBrake());
                    // The clutch value is clamped to 0..100 and scaled to a fraction. Example: 40
                    // gives 0.4 and 150 gives 1.0.
                    m.mClutch01(GeometryUtils.clampInt(playerTL.getClutch(), 0, 100) / 100.0f);
                    m.mSteering(playerTL.getSteer());
                    m.mGForceX(playerMT.getGForceLateral());
                    // The longitudinal g-force is stored with its sign flipped, while the lateral
                    // one is stored as read.
                    m.mGForceZ(-playerMT.getGForceLongitudinal());
                    m.mTC((byte) playerSD.getTractionControl());

                    // Transfer of brake temperatures
                    // 0: rear left, 1: rear right, 2: front left, 3: front right
                    if (playerTL.getBrakesTemperature() != null && playerTL.getBrakesTemperature().length == 4) {
                        m.mBrakeTempFrontLeft(playerTL.getBrakesTemperature()[2]);
                        m.mBrakeTempFrontRight(playerTL.getBrakesTemperature()[3]);
                        m.mBrakeTempRearLeft(playerTL.getBrakesTemperature()[0]);
                        m.mBrakeTempRearRight(playerTL.getBrakesTemperature()[1]);
                    }
                    m.mCurrentPos(playerLdt.getCarPosition());
                    m.mCurrentLap(playerLdt.getCurrentLapNum());
                    m.mMaxLaps(p.getSessionData().getTotalLaps());

                    // For session types 9 and 14 the lap total is overridden to 1, replacing the
                    // session's total laps.
                    if (p.getSessionData().getSessionType() == 9 || p.getSessionData().getSessionType() == 14) {
                        m.mMaxLaps(1);
                    }
                    // Lap and sector times arrive in milliseconds and are stored in seconds.
                    // Example: 83456 ms becomes 83.456 s.
                    m.mCurrentLapTime(playerLdt.getCurrentLapTime() / 1000f);
                    m.mLastLapTime(playerLdt.getLastLapTime() / 1000f);

                    if (playerSE != null) {
                        // The best lap comes from the player's session history entry and is left
                        // untouched when that entry is missing.
                        m.mBestLapTime(playerSE.getBestLapTime() / 1000f);
                    }
                    m.mSafetyCarStatus(p.getSessionData().getSafetyCarStatus());
                    // The store keeps both the grouped session type from mapSessionType and the
                    // raw code.
                    m.mSessionType(mapSessionType(p.getSessionData().getSessionType()));
                    m.mSessionTypeRaw(p.getSessionData().getSessionType());


                    // Transfer of fuel capacity
                    m.mFuelCapacity(DataStore.FuelKgToLiters(playerSD.getFuelCapacity()));

                    // Transfer left fuel laps
                    m.mFuelLapsLeft(playerSD.getFuelRemainingLaps());

                    //DRS credits
                    byte carFlags = 0x00;
                    // Car flag bits are: 0x40 for the pit limiter, 0x10 for DRS allowed, 0x20 for
                    // DRS open, and 0x08 for ABS.
                    if (playerSD.getPitLimiterStatus() == 1) {
                        carFlags |= 64;
                    }
                    // Transfer of DRS enabled status
                    if (playerSD.getDrsAllowed() == 1) {
                        carFlags |= 0x10;
                    }
                    // DRS open
                    if (playerTL.getDrs() == 1)
                        carFlags |= 0x20;

                    if (playerSD.getAntiLockBrakes() == 1)
                        carFlags |= 8;
                    // The flag byte is rebuilt from zero on every call, so a flag missing from
                    // this message is cleared in the store.
                    m.mCarData(carFlags);

                    // Transfer of fuel level
                    m.mFuelLevel(playerSD.getFuelCapacity() > 0 ? playerSD.getFuelInTank() / playerSD.getFuelCapacity() : 0f);

                    // Transfer of lap distance
                    m.mLapDistance(playerLdt.getLapDistance());

                    // The normalized position receives the same lap distance value stored just
                    // above.
                    m.mNormalizedPos(playerLdt.getLapDistance());

                    m.mTrackLength(p.getSessionData().getTrackLength());
                    // Transfer split times
                    m.mTimeSector1(playerLdt.getSector1Time() / 1000f);
                    m.mTimeSector2(playerLdt.getSector2Time() / 1000f);

                    // mCarData2 always has 0x20 set, and 0x40 when the lap is invalid. Further
                    // down, the player branch ORs in 0x80 from the value stored here, so this
                    // write must come first. With 0x80 set, the value is negative as a signed
                    // byte.
                    byte configCarData2 = 32;
                    // 0x40 is added only for an invalid flag of exactly 1; any other value leaves
                    // the byte at 0x20.
                    if (playerLdt.getCurrentLapInvalid() == 1)
                        configCarData2 |= 0x40;
                    m.mCarData2(configCarData2);

                    int sessionType = p.getSessionData().getSessionType();

                    // Practice, qualifying and session type 18 show the remaining session time;
                    // all other sessions show the elapsed session time from the header.
                    if (F125Message.isPracticeSession(sessionType) || F125Message.isQualifyingSession(sessionType) || sessionType == 18) {
                        m.mEventTime(p.getSessionData().getSessionTimeLeft());
                    } else
                        m.mEventTime(p.getHeader().getSessionTime());
                    m.mCurrentTime(p.getHeader().getSessionTime());
                    int processedFlag = playerSD.getVehicleFiaFlags();
                    // Only flag values 1 to 4 pass through; zero, negatives and anything above 4
                    // become 0.
                    if (processedFlag > 0 && processedFlag <= 4)
                        m.mCurrentFlag(processedFlag);
                    else
                        m.mCurrentFlag(0);

                    if (playerTL.getTyresInnerTemperature() != null && playerTL.getTyresInnerTemperature().length == 4) {
                        // Transfer tire temperatures
                        // 0: rear left, 1: rear right, 2: front left, 3: front right
                        m.mTyreTempFrontLeft(playerTL.getTyresInnerTemperature()[2]);
                        m.mTyreTempFrontRight(playerTL.getTyresInnerTemperature()[3]);
                        m.mTyreTempRearLeft(playerTL.getTyresInnerTemperature()[0]);
                        m.mTyreTempRearRight(playerTL.getTyresInnerTemperature()[1]);
                    }

                    // surface temperatures
                    if (playerTL.getTyresSurfaceTemperature() != null && playerTL.getTyresSurfaceTemperature().length == 4) {
                        // 0: rear left, 1: rear right, 2: front left, 3: front right
                        m.mTyreTempSurfaceFrontLeft(playerTL.getTyresSurfaceTemperature()[2]);
                        m.mTyreTempSurfaceFrontRight(playerTL.getTyresSurfaceTemperature()[3]);
                        m.mTyreTempSurfaceRearLeft(playerTL.getTyresSurfaceTemperature()[0]);
                        m.mTyreTempSurfaceRearRight(playerTL.getTyresSurfaceTemperature()[1]);
                    }

                    // Transfer tire info
                    m.mTyreCompound((byte) DriverNamesGame83.getTyreCompound(playerSD.getVisualTyreCompound(), p.getSessionData().getFormula()));
                    m.mTyreCompoundInternal(playerSD.getActualTyreCompound());

                    m.mWaterTempCelsius(playerTL.getEngineTemperature());
                    m.mBrakeBias((byte) playerSD.getFrontBrakeBias());
                    m.mFuelMix((byte) playerSD.getFuelMix());

                    // Records the type of the message's last event, separately from the copied
                    // event list below.
                    m.mEventInfosLastUpdate(p.getLastEventType());

                    //Copy over
                    if (p.getEvents() != null) {
                        // A new list is built on each call holding every event currently in the
                        // message, in iteration order, so the store receives the full set rather
                        // than only new events.
                        List<EventInfo> channels = new ArrayList<>();
                        // getEvents is cast to BlockingDeque, and anything else fails with a
                        // ClassCastException. Iterators of the java.util.concurrent deques are
                        // weakly consistent, so events added during the copy do not throw
                        // ConcurrentModificationException.
                        for (F125Event event : p.getEvents()) {
                            EventInfo cinfo = new EventInfo(
                                    event.getFrameIdentifier(),
                                    event.getSessionTime(),
                                    event.getName(),
                                    event.getTitle(),
                                    event.getSessionUid()
                            );
                            channels.add(cinfo);
                        }
                        m.mEventInfos(channels);
                    }

                    // The driver list is built only when lap data has exactly 22 entries. Each
                    // other case stores an empty array and a session best of 0, so consumers never
                    // receive a null list from these branches.
                    if (p.getLapData() != null && p.getLapData().getCars() != null) {
                        if (p.getLapData().getCars().length == 22) {

                            //Determine fastest lap and session state
                            int numDrivers = 0;
                            if (p.getLapData() != null && p.getLapData().getCars() != null) {
                                for (int i = 0; i < 22; i++) {
                                    if (p.getLapData().getCars()[i] != null && p.getLapData().getCars()[i].getResultStatus() >= 2)
                                        numDrivers++;
                                }
                            }

                            // A finished race is assumed when the formula value is 0 or 3 and the
                            // session type is 15 or 16. Only then can matchFastestTimes limit the
                            // best lap search.
                            boolean finishedRaceAlready = ((p.getSessionData().getFormula() == 3 || p.getSessionData().getFormula() == 0) && (p.getSessionData().getSessionType() == 15 || p.getSessionData().getSessionType() == 16));

                            p.getSessionHistoryData().getBestLapTime();

                            // These session-wide best sectors are compared against
                            // Integer.MAX_VALUE further down, which is read as "no time recorded".
                            int fastestFastestLapS1MS = p.getSessionHistoryData().getBestSector1();
                            int fastestFastestLapS2MS = p.getSessionHistoryData().getBestSector2();
                            int fastestFastestLapS3MS = p.getSessionHistoryData().getBestSector3();

                            if (numDrivers > 0) {
                                int idx = 0;
                                DriverInfo[] driversMBArray = new DriverInfo[numDrivers];
                                // Starts at Long.MAX_VALUE so the first positive best lap always
                                // replaces it. If none is found, the session best is written as 0.
                                long bestLapTime = Long.MAX_VALUE;
                                for (int carIdx = 0; carIdx < 22; carIdx++) {
                                    // Prüfe, ob alle relevanten Packets für diesen Index vorhanden sind
                                    boolean hasLapData = (p.getLapData() != null && p.getLapData().getCars() != null && p.getLapData().getCars()[carIdx] != null);
                                    boolean hasParticipantData = (p.getParticipantsData() != null && p.getParticipantsData().getCars() != null && p.getParticipantsData().getCars()[carIdx] != null);
                                    boolean hasMotionData = (p.getMotionData() != null && p.getMotionData().getCars() != null && p.getMotionData().getCars()[carIdx] != null);
                                    boolean hasTelemetryData = (p.getCarTelemetryData() != null && p.getCarTelemetryData().getCars() != null && p.getCarTelemetryData().getCars()[carIdx] != null);
                                    boolean hasStatusData = (p.getCarStatusData() != null && p.getCarStatusData().getCars() != null && p.getCarStatusData().getCars()[carIdx] != null);
                                    boolean hasHistoryData = (p.getSessionHistoryData() != null && p.getSessionHistoryData().getCars() != null && p.getSessionHistoryData().getCars()[carIdx] != null);

                                    // 2. Daten sicher extrahieren (null, wenn nicht vorhanden)
                                    F125Message.ParticipantData carInfo = hasParticipantData ? p.getParticipantsData().getCars()[carIdx] : null;
                                    F125Message.LapData lap = hasLapData ? p.getLapData().getCars()[carIdx] : null;
                                    F125Message.CarMotionData motion = hasMotionData ? p.getMotionData().getCars()[carIdx] : null;
                                    F125Message.CarStatusData status = hasStatusData ? p.getCarStatusData().getCars()[carIdx] : null;
                                    F125Message.CarTelemetryData telem = hasTelemetryData ? p.getCarTelemetryData().getCars()[carIdx] : null;
                                    F125Message.PacketSessionHistoryData history = hasHistoryData ? p.getSessionHistoryData().getCars()[carIdx] : null;

                                    // 3. Verarbeitung nur für Fahrer mit Result Status > 1
                                    if (hasLapData && lap.getResultStatus() > 1) {
                                        DriverInfo mbs = new DriverInfo();
                                        mbs.mResultStatus = mapResultStatus(lap.getResultStatus());

                                        // Beste Rundenzeit ermitteln (für Anzeige wichtig)
                                        if (hasHistoryData && history.getBestLapTime() > 0 && history.getBestLapTime() < bestLapTime) {
                                            // Filter anwenden: Wenn Rennen beendet und matchFastestTimes true ist, nur Top 10 berücksichtigen
                                            if (!matchFastestTimes || !finishedRaceAlready
                                                    || (lap.getCarPosition() >= 1 && lap.getCarPosition() <= 10)) {

                                                bestLapTime = history.getBestLapTime();
                                            }
                                        }

                                        // --- Fahrerdaten aufbauen ---
                                        if (hasParticipantData) {
                                            // The driver id is looked up from the participant
                                            // entry and the F3 flag; it can be replaced twice
                                            // below, by the era 2 lookup and by the replacement
                                            // id.
                                            mbs.mDriverId = DriverNamesGame83.getDriverId(carInfo, isF3);
                                            mbs.mGameDriverName = carInfo.getName();
                                            mbs.mIsAiControlled = carInfo.getAiControlled() == 1;
                                            mbs.mTeamId = carInfo.getTeamId();
                                            mbs.mTechLevel = carInfo.getTechLevel();

                                            if (isF3) { // Formula 3 Hack
                                                if (carInfo.isHasName())
                                                    mbs.mGameDriverName = carInfo.getName();
                                                else
                                                    mbs.mGameDriverName = (carInfo.getRaceNumber() + 1) + " (" + DriverNamesGame83.getTeamName(carInfo.getTeamId()) + ")";
                                            }
                                        } else {
                                            // Without a participant entry the driver gets id -1,
                                            // an empty name, team -1 and tech level 0, and is
                                            // marked AI controlled.
                                            mbs.mDriverId = -1;
                                            mbs.mGameDriverName = "";
                                            mbs.mIsAiControlled = true;
                                            mbs.mTeamId = -1;
                                            mbs.mTechLevel = 0;
                                        }

                                        // --- Bewegungsdaten ---
                                        if (hasMotionData) {
                                            mbs.mX = motion.getWorldPositionX();
                                            mbs.mY = motion.getWorldPositionY();
                                        }

                                        // The era is the session's formula value, with 0 only when
                                        // session data is absent.
                                        mbs.mEra = (p.getSessionData() != null) ? p.getSessionData().getFormula() : 0;

                                        // Fahrer-ID-Anpassung für Era 2
                                        if (mbs.mEra == 2 && hasParticipantData) {
                                            mbs.mDriverId = DriverNamesGame83.getDriverIdForEra(mbs.mDriverId, carInfo, isF3);
                                        }

                                        // --- Rennstatus ---
                                        mbs.mRacePosition = lap.getCarPosition();
                                        mbs.mGridPosition = lap.getGridPosition();
                                        mbs.mNumPitStops = lap.getNumPitStops();
                                        // Grid positions in this list are marked as taken from the
                                        // game rather than derived.
                                        mbs.mGridPositionByGame = true;

                                        // Driver flag bits are: 1 when pit status is 1 or more, 2
                                        // when pit status is exactly 1, 0x10 when the current lap
                                        // is invalid, and 4 for the player car.
                                        byte flags = 0x00;
                                        if (lap.getPitStatus() >= 1) flags |= 1;
                                        if (lap.getPitStatus() == 1) flags |= 2;
                                        if (lap.getCurrentLapInvalid() == 1) flags |= 0x10;

                                        mbs.mSpeedTrapSpeed = lap.getSpeedTrapFastestSpeed();
                                        mbs.mSpeedTrapLap = lap.getSpeedTrapFastestLap();

                                        // Netzwerk-ID-Anpassung
                                        int networkDriverId = DriverNamesGame83.getReplacementDriverId(isF3, mbs.mEra, carInfo);
                                        if (networkDriverId != -1) {
                                            mbs.mDriverId = networkDriverId;
                                        }

                                        // --- Player Car Spezifika ---
                                        if (carIdx == playerCarIndex) {
                                            m.mFormula(mbs.mEra);
                                            flags |= 4;
                                            // Globale Daten aktualisieren
                                            m.mGridPositionByGame(lap.getGridPosition());
                                            m.mDriverId(mbs.mDriverId());

                                            // Weitere Flags setzen
                                            if (lap.getPitStatus() >= 1)
                                                m.mCarData2((byte) (m.mCarData2() | 0x80));

                                            m.mTechLevel(mbs.mTechLevel);
                                        }

                                        // --- Sektoren & Rundenzeiten ---
                                        // 0 = Sektor 1, 1 = Sektor 2, 2 = Sektor 3
                                        int rawSector = lap.getSector();
                                        // The zero-based sector becomes one-based, and any value
                                        // outside 0..2 leaves it 0.
                                        byte targetSector = 0;
                                        switch (rawSector) {
                                            case 0:
                                                targetSector = 1;
                                                break;
                                            case 1:
                                                targetSector = 2;
                                                break;
                                            case 2:
                                                targetSector = 3;
                                                break;
                                        }
                                        // The sector is handed over with the message id; the
                                        // sector times below use the same millisecond-to-second
                                        // conversion as the player fields.
                                        mbs.setSector(targetSector, msgId);

                                        int s1Ms = lap.getSector1Time();
                                        int s2Ms = lap.getSector2Time();
                                        mbs.mTimeSector1(s1Ms / 1000f);
                                        mbs.mTimeSector2(s2Ms / 1000f);

                                        // PB für aktuellen Sektor setzen
                                        if (lap.getCurrentLapNum() >= 1 && hasHistoryData) {
                                            // Sektor 1 Bestzeit
                                            if (s1Ms > 0 && lap.getCurrentLapNum() == history.getBestSector1LapNum() && history.getBestSector1() == s1Ms) {
                                                mbs.mIsPersonalBestSector1Time = true;
                                            }
                                            // Sektor 2 Bestzeit
                                            if (s2Ms > 0 && lap.getCurrentLapNum() == history.getBestSector2LapNum() && history.getBestSector2() == s2Ms) {
                                                mbs.mIsPersonalBestSector2Time = true;
                                            }
                                        }

                                        mbs.mLapDistance(lap.getLapDistance());
                                        mbs.mCurrentLap(lap.getCurrentLapNum());
                                        mbs.mPenalties(lap.getPenalties());
                                        mbs.mFlags(flags);
                                        // The last lap time is set with the message id, like the
                                        // sector.
                                        mbs.setLastLapTime(lap.getLastLapTime() / 1000f, msgId);
                                        if (hasHistoryData)
                                            mbs.mBestLapTime(history.getBestLapTime() / 1000f);

                                        // --- Telemetrie (Speed) ---
                                        if (hasTelemetryData) {
                                            mbs.mSpeed = telem.getSpeed();
                                        } else {
                                            mbs.mSpeed = 0.0f;
                                        }

                                        // --- Reifendaten ---
                                        if (hasStatusData) {
                                            mbs.mTyreCompound((byte) DriverNamesGame83.getTyreCompound(status.getVisualTyreCompound(), p.getSessionData().getFormula()));
                                            mbs.mTyresAgeLaps = status.getTyresAgeLaps();
                                        }

                                        //discard exceeding driver information
                                        if (idx < numDrivers)
                                            driversMBArray[idx] = mbs;
                                        idx++;
                                    }
                                }

                                {
                                    // Session best sectors are written only when the history holds
                                    // a real time, so the store keeps its default otherwise.
                                    if (fastestFastestLapS1MS != Integer.MAX_VALUE)
                                        m.mFastestSessionTimeSector1(fastestFastestLapS1MS / 1000f);
                                    if (fastestFastestLapS2MS != Integer.MAX_VALUE)
                                        m.mFastestSessionTimeSector2(fastestFastestLapS2MS / 1000f);
                                    if (fastestFastestLapS3MS != Integer.MAX_VALUE)
                                        m.mFastestSessionTimeSector3(fastestFastestLapS3MS / 1000f);

                                    // Converts the best lap from milliseconds to seconds. Example:
                                    // 91000 gives 91.0 s; 0 is used when no car had a positive
                                    // best lap.
                                    if (bestLapTime != Long.MAX_VALUE)
                                        m.mSessionBestTime(bestLapTime / 1000f);
                                    else
                                        m.mSessionBestTime(0f);

                                    m.mDriverInfo(driversMBArray);
                                }
                            } else {
                                m.mDriverInfo(new DriverInfo[0]);
                                m.mSessionBestTime(0f);
                            }
                        } else {
                            m.mDriverInfo(new DriverInfo[0]);
                            m.mSessionBestTime(0f);
                        }
                    } else {
                        m.mDriverInfo(new DriverInfo[0]);
                        m.mSessionBestTime(0f);
                    }
                }
            }
        }

        return m;
    }

    // Helper Methoden

    private static byte mapSessionType(int t) {
        // Groups raw session codes into store codes: 1 to 4 become 1, 5 to 14 become 2, 15 to 18
        // become 3, and anything else becomes 0.
        switch (t) {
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
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return 2;

            case 15:
            case 16:
            case 17:
            case 18:
                return 3;

            default:
                return 0;
        }
    }

    private static byte mapWeatherCode(int t) {
        // Shifts raw weather codes 0..5 up by one to 1..6, leaving 0 for any value outside that
        // range. Example: raw 2 becomes 3.
        switch (t) {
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

    private static int mapResultStatus(int s) {
        // Passes result status codes 1..7 through unchanged and turns every other value, including
        // 0 and negatives, into 0.
        switch (s) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return 0;
        }
    }
}
