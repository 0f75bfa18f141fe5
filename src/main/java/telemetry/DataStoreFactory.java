/*
 * Turns one decoded telemetry message into a new DataStore snapshot for the dashboard. It fills
 * header fields first, then the fields of the shown car, then one DriverInfo per classified car.
 * buildStore chooses the shown car from the player index, the spectated car or the split-screen
 * choice in ScreenDimState, and reads that car's slot from each per-car array in the message. Most
 * fields are written only when session data exists and the shown car's telemetry, motion, lap and
 * status entries are non-null. The three private mappers turn game codes for result status,
 * session type and weather into the dashboard's codes, and the static lastSessionUid is shared by
 * every call.
 */
package telemetry;

import f1.telemetry.F123Message;
import f1.telemetry.F123Event;

import app.bytes.AppContext;
import app.util.DriverNamesGame75;
import app.util.GeometryUtils;
import app.util.ScreenDimState;
import app.util.UnitConverter;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, and its one piece of state is lastSessionUid, so every call to
 * buildStore shares that value.
 */
public abstract class DataStoreFactory {
    /**
     * Holds the last forecast update count that buildStore has seen; it lives across calls and is
     * not reset here, so it decides whether the next snapshot carries forecasts. Because it starts
     * at 0, a message whose count is still 0 gets no forecast list.
     */
    static int lastSessionUid = 0;

    /**
     * Returns a new DataStore on every call. msgId is stored on the snapshot and also passed to
     * each driver's sector and last-lap setters, and gameVersion is kept as the original game id
     * while the game id itself is fixed. When no car index in 0..21 results, only the header and
     * split-screen fields are set and every other field keeps its DataStore default.
     */
    public static DataStore buildStore(int msgId, F123Message current, boolean allowBestTime, int gameVersion) {

        DataStore info = new DataStore();
        info.mMsgId(msgId);
        // The store is marked non-empty before any car data, so even a snapshot with header fields
        // only counts as filled.
        info.isEmpty(false);

        info.mGameId(75);
        info.mOriginalGameId(gameVersion);
        info.mProtocolVersion((byte)32);
        info.mFormula(0);
        info.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        info.mIsUdpGame(true);
        info.mSenderIp(current.getSourceIpAddress());

        // Without a packet header the index is -1, which fails the range check below and leaves
        // header fields only; the secondary index then falls back to 255, the same no-car value
        // tested below.
        int playersCarIndex = ((current.getPacketBase() != null) ? current.getPacketBase().getPlayerCarIndex() : -1);
        int playersSecondaryCarIndex = ((current.getPacketBase() != null) ? current.getPacketBase().getSecondaryPlayerCarIndex() : 255);

        info.mNumberOfStartLightsOn(current.getNumberOfStartLightsOn());
        info.mLastStartLightsEventTime(current.getLastStartLightsEventTime());
        info.mLightsOutEventTime(current.getLightsOutEventTime());

        // 255 means no player car; fall back to the spectated car
        if (playersCarIndex == 255 && current.getSpectatorCarIndex() != 255)
            playersCarIndex = current.getSpectatorCarIndex();
        // setAlphas gets both indices and reports whether split screen is active; when it is,
        // getAlpha picks the shown car and overrides the player and spectator choice made above.
        boolean hasSplitScreen = ScreenDimState.getInstance().setAlphas(playersCarIndex, playersSecondaryCarIndex);
        if (hasSplitScreen) {
            playersCarIndex = ScreenDimState.getInstance().getAlpha();
        }
        info.mSplitScreenAvailable(hasSplitScreen);

        // The per-car arrays hold 22 entries, so any index outside 0..21, including -1 from a
        // missing header or a 255 with no spectated car, skips every car field.
        if (playersCarIndex >= 0 && playersCarIndex < 22) {
            info.mDriverIndex(playersCarIndex);

            // These lookups need each packet container in the message to be non-null, while the
            // entries they return may be null and are checked before use further down.
            F123Message.CarTelemetryData ct = current.getCarTelemetryData().getCars()[playersCarIndex];
            F123Message.CarMotionData cmd = current.getMotionData().getCars()[playersCarIndex];
            F123Message.LapData cl = current.getLapData().getCars()[playersCarIndex];
            F123Message.CarStatusData cs = current.getCarStatusData().getCars()[playersCarIndex];
            F123Message.CarSetupData csu = current.getCarSetupData().getCars()[playersCarIndex];
            F123Message.CarDamageData cdd = current.getCarDamageData().getCars()[playersCarIndex];
            current.getPlayersSessionHistoryData();
            F123Message.PacketSessionHistoryData csh = current.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[playersCarIndex];
            F123Message.PacketMotionEx cme = current.getMotionEx();

            if (current.getSessionData() != null) {
                // A network flag of 1 switches driver ids and names to their multiplayer handling
                // in the driver loop below.
                boolean isMultiplayerGame = current.getSessionData().getNetworkGame() == 1;

                // Clamping to 0..21 keeps an out-of-range zone count from producing a negative or
                // oversized array.
                int safeNumZones = GeometryUtils.clampInt(current.getSessionData().getNumMarshalZones(), 0, 21);
                // The zone array is replaced whenever its length differs from the clamped count,
                // so its length always equals safeNumZones afterwards.
                if (info.mTrackZones() == null || info.mTrackZones().length != safeNumZones) {
                    info.mTrackZones(new TrackZone[safeNumZones]);
                }
                TrackZone[] zones = info.mTrackZones();
                for (int i = 0; i < safeNumZones; i++) {
                    // Every slot gets a fresh zone even when the message holds fewer marshal zones
                    // than the count, so the extra slots keep TrackZone defaults instead of null.
                    zones[i] = new TrackZone();
                    if (current.getSessionData().getMarshalZones().length > i) {
                        F123Message.MarshalZone mz = current.getSessionData().getMarshalZones()[i];
                        // a zone ends where the next one starts, the last one at the finish line
                        float endDist = 1.0f;
                        // Example with three zones starting at 0.0, 0.3 and 0.7: zone 0 spans 0.0
                        // to 0.3, zone 1 spans 0.3 to 0.7 and zone 2 spans 0.7 to 1.0; the second
                        // test stops a read past the end of the marshal zone array.
                        if ((i + 1) < safeNumZones && (i + 1) < current.getSessionData().getMarshalZones().length) {
                            endDist = current.getSessionData().getMarshalZones()[(i + 1)].getZoneStart();
                        }
                        zones[i].distance = mz.getZoneStart();
                        // The zone's end distance goes into the speed field and its flag into the
                        // index field, so readers of TrackZone must take them that way.
                        zones[i].speed = endDist;
                        zones[i].index = mz.getZoneFlag();
                    }
                }

                // The on-throttle differential comes from the setup entry and is skipped when that
                // entry is null.
                if (csu != null)
                    info.mDifferential(csu.getOnThrottle());

                // Location and variant are both derived from the same game track id through
                // DriverNamesGame75.
                info.mTrackLocation(DriverNamesGame75.getTrackLocation(App.getAppContext(), current.getSessionData().getTrackId()));
                info.mTrackVariant(DriverNamesGame75.getTrackVariant(current.getSessionData().getTrackId()));

                info.mTrackTemp(current.getSessionData().getTrackTemperature());
                info.mAmbientTemp(current.getSessionData().getAirTemperature());
                info.mRejoinPosition(current.getSessionData().getPitStopRejoinPosition());
                info.mPitStopWindowIdealLap(current.getSessionData().getPitStopWindowIdealLap());
                info.mPitStopWindowLatestLap(current.getSessionData().getPitStopWindowLatestLap());
                info.mWeatherConditions(toWeatherCode(current.getSessionData().getWeather()));

                // the forecast is only handed on when it has changed since the last call
                int newlyGrabbedSessionUid = current.getUpdateCountWeatherForecast();
                // Example: after a previous count of 6, counts of 7, 7 and 8 on three calls give
                // forecasts on the first and third calls and null on the second.
                if (newlyGrabbedSessionUid != lastSessionUid) {
                    lastSessionUid = newlyGrabbedSessionUid;

                    // Clamps the sample count to 0..56, so a negative count becomes 0 and skips
                    // the list.
                    int numSamples = Math.min(56, Math.min(56, Math.max(0, current.getSessionData().getNumWeatherForecastSamples())));
                    // The list is built only when the sample array holds at least that many
                    // samples; otherwise null is stored, and because lastSessionUid has already
                    // moved on, that update is not tried again.
                    if (numSamples > 0 && current.getSessionData().getWeatherForecastSamples() != null && current.getSessionData().getWeatherForecastSamples().length >= numSamples) {
                        List<WeatherForecastInfo> wfinfos = new ArrayList<>(numSamples);
                        for (int i = 0; i < numSamples; i++) {
                            F123Message.WeatherForecastSample sample = current.getSessionData().getWeatherForecastSamples()[i];
                            // Each forecast keeps both the grouped session type and the raw one,
                            // and its weather passes through the same mapping as the current
                            // weather.
                            wfinfos.add(new WeatherForecastInfo(
                                    toSessionType(sample.getSessionType()),
                                    sample.getSessionType(),
                                    sample.getTimeOffset(),
                                    toWeatherCode(sample.getWeather()),
                                    sample.getTrackTemperature(),
                                    sample.getTrackTemperatureChange(),
                                    sample.getAirTemperature(),
                                    sample.getAirTemperatureChange(),
                                    sample.getRainPercentage()
                            ));
                        }
                        info.mWeatherForecastInfos(wfinfos);
                    } else {
                        info.mWeatherForecastInfos(null);
                    }
                } else {
                    info.mWeatherForecastInfos(null);
                }

                if (cdd != null) {
                    // wheel arrays are ordered rear left, rear right, front left, front right
                    if (cdd.getTyresWear() != null && cdd.getTyresWear().length == 4) {
                        // Wear is inverted into tyre life left, so a wear of 12.5 becomes 87.5.
                        info.mTyreWearFrontLeft(100.0f - cdd.getTyresWear()[2]);
                        info.mTyreWearFrontRight(100.0f - cdd.getTyresWear()[3]);
                        info.mTyreWearRearLeft(100.0f - cdd.getTyresWear()[0]);
                        info.mTyreWearRearRight(100.0f - cdd.getTyresWear()[1]);
                    }

                    // Each damage value is narrowed to a byte before it is stored.
                    info.mFrontLeftWingDamage((byte) cdd.getFrontLeftWingDamage());
                    info.mFrontRightWingDamage((byte) cdd.getFrontRightWingDamage());
                    info.mFloorDamage((byte) cdd.getFloorDamage());
                    info.mDiffusorDamage((byte) cdd.getDiffuserDamage());
                    info.mSidePodDamage((byte) cdd.getSidepodDamage());

                    if (cdd.getTyresDamage() != null && cdd.getTyresDamage().length == 4) {
                        info.mTyreDamageFrontLeft(cdd.getTyresDamage()[2]);
                        info.mTyreDamageFrontRight(cdd.getTyresDamage()[3]);
                        info.mTyreDamageRearLeft(cdd.getTyresDamage()[0]);
                        info.mTyreDamageRearRight(cdd.getTyresDamage()[1]);
                    }

                    info.mRearWingDamage((byte) cdd.getRearWingDamage());

                    // A DRS fault of 1 overwrites the rear wing damage with 100, whatever the wing
                    // value written just above.
                    if (cdd.getDrsFault() == 1)
                        info.mRearWingDamage((byte) 100);

                    info.mEngineDamage((byte) cdd.getEngineDamage());
                    info.mGearBoxDamage((byte) cdd.getGearboxDamage());
                    info.mEngineMguKDmg((byte) cdd.getEngineMgukWear());
                    info.mEngineMguHDmg((byte) cdd.getEngineMguhWear());
                    info.mEngineEsDmg((byte) cdd.getEngineEsWear());
                    info.mEngineCeDmg((byte) cdd.getEngineCeWear());
                    info.mEngineIceDmg((byte) cdd.getEngineIceWear());
                    info.mEngineTcDmg((byte) cdd.getEngineTcWear());
                }

                // Every remaining car field and the whole driver list depend on these four
                // entries; if any of them is null the snapshot gets no driver list at all.
                if (ct != null && cmd != null && cl != null && cs != null) {
                    info.mSuggestedGear((byte) current.getCarTelemetryData().getSuggestedGear());
                    info.mDistanceToDrsZone(cs.getDrsActivationDistance());
                    info.mRevLightsPercent(ct.getRevLightsPercent());
                    info.mRevLightsBitValue(ct.getRevLightsBitValue());
                    info.mSafetyCarDelta(cl.getSafetyCarDelta());

                    // find the cars directly ahead and behind, and the highest position
                    int pos = -1;
                    int nextPos = -1;
                    // Starting at 1 keeps the maximum position at least 1 even when every car
                    // reports position 0.
                    int sz = 1;
                    // Reads all 22 lap entries without null checks. Example: with the shown car in
                    // P3, the car in P4 gives nextPos and the car in P2 gives pos; in P1, pos
                    // stays -1.
                    for (int i = 0; i < 22; i++) {
                        F123Message.LapData cli = current.getLapData().getCars()[i];
                        if (cli.getCarPosition() > sz) {
                            sz = cli.getCarPosition();
                        }
                        if (cli.getCarPosition() == cl.getCarPosition() + 1) {
                            nextPos = i;
                        } else if (cl.getCarPosition() > 1 && cli.getCarPosition() == cl.getCarPosition() - 1) {
                            pos = i;
                        }
                    }

                    if (cl.getCarPosition() > 1) {
                        // The gap to the car in front is used directly when it is not larger than
                        // the gap to the leader, so 1200 ms gives 1.2 s. Otherwise it is rebuilt
                        // from leader gaps, so 5000 ms for this car and 3500 ms for the car ahead
                        // gives 1.5 s, and 0 when no car ahead was found.
                        if (cl.getDeltaToCarInFrontInMs() <= cl.getDeltaToRaceLeaderInMs()) {
                            info.mDeltaAhead(((float) cl.getDeltaToCarInFrontInMs()) / 1000);
                        } else if (pos >= 0 && current.getLapData().getCars()[pos] != null) {
                            info.mDeltaAhead(((float) (cl.getDeltaToRaceLeaderInMs() - current.getLapData().getCars()[pos].getDeltaToRaceLeaderInMs())) / 1000);
                        } else {
                            info.mDeltaAhead(0.0f);
                        }
                    } else {
                        info.mDeltaAhead(0.0f);
                    }
                    // The gap behind follows the same rule using the following car's own values:
                    // its gap to the car in front when that is not larger than its leader gap,
                    // otherwise its leader gap minus this car's leader gap.
                    if (nextPos >= 0 && current.getLapData().getCars()[nextPos] != null) {
                        if (current.getLapData().getCars()[nextPos].getDeltaToCarInFrontInMs() <= current.getLapData().getCars()[nextPos].getDeltaToRaceLeaderInMs()) {
                            info.mDeltaBehind(((float) current.getLapData().getCars()[nextPos].getDeltaToCarInFrontInMs()) / 1000);
                        } else {
                            info.mDeltaBehind(((float) (current.getLapData().getCars()[nextPos].getDeltaToRaceLeaderInMs() - cl.getDeltaToRaceLeaderInMs())) / 1000);
                        }
                    } else {
                        info.mDeltaBehind(0.0f);
                    }
                    info.mMaxPos(sz);

                    info.mErsDeployedThisLap(cs.getErsDeployedThisLap());
                    // The maxima are fixed constants, and the total harvest maximum equals the sum
                    // of the two MGU maxima set below.
                    info.mErsDeployedThisLapMax(4000000.0f);

                    info.mErsHarvestedThisLapMGUH(cs.getErsHarvestedThisLapMguh());
                    info.mErsHarvestedThisLapMGUHMax(2000000.0f);
                    info.mErsHarvestedThisLapMGUK(cs.getErsHarvestedThisLapMguk());
                    info.mErsHarvestedThisLapMGUKMax(2000000.0f);
                    info.mErsHarvestedThisLap(cs.getErsHarvestedThisLapMguh() + cs.getErsHarvestedThisLapMguk());
                    info.mErsHarvestedThisLapMax(4000000.0f);

                    info.mErsStoreEnergy(cs.getErsStoreEnergy());
                    info.mErsStoreEnergyMax(4000000.0f);
                    info.mErsDeployMode(cs.getErsDeployMode());

                    info.mRpm(ct.getEngineRpm());
                    info.mMaxRpm(cs.getMaxRpm());
                    // A reported maximum below 4000 rpm, for example 0, is replaced by 6000 so the
                    // rpm scale never ends up at zero.
                    if (info.mMaxRpm() < 4000.0f) {
                        info.mMaxRpm(6000.0f);
                    }

                    info.mSpeed(ct.getSpeed());
                    info.mGear((byte) ct.getGear());
                    info.mSuggestedGear((current.getCarTelemetryData() != null ? (byte) current.getCarTelemetryData().getSuggestedGear() : 0));

                    // Wheel speeds are read only when the extended motion packet has exactly four
                    // values; otherwise those fields keep their defaults.
                    if (cme != null && cme.getWheelSpeed() != null && cme.getWheelSpeed().length == 4) {
                        info.mWheelRotRearLeft(cme.getWheelSpeed()[0]);
                        info.mWheelRotRearRight(cme.getWheelSpeed()[1]);
                        info.mWheelRotFrontLeft(cme.getWheelSpeed()[2]);
                        info.mWheelRotFrontRight(cme.getWheelSpeed()[3]);
                    }

                    if (ct.getTyresPressure() != null && ct.getTyresPressure().length == 4) {
                        // Each pressure passes through UnitConverter before it is stored in the
                        // BAR fields, in the same wheel order as wear.
                        info.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, ct.getTyresPressure()[2]));
                        info.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, ct.getTyresPressure()[3]));
                        info.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, ct.getTyresPressure()[0]));
                        info.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, ct.getTyresPressure()[1]));
                    }

                    // The axes are swapped: the snapshot's X is the world Z, Y is world X and Z is
                    // world Y; driver entries below use the same swap for their X and Y.
                    info.mX(cmd.getWorldPositionZ());
                    info.mY(cmd.getWorldPositionX());
                    info.mZ(cmd.getWorldPositionY());

                    info.mTrack(current.getSessionData().getTrackId());

                    info.mThrottle01(ct.getThrottle());
                    info.mBrake01(ct.getBrake());
                    // Clutch arrives as an integer percentage; clamping and then dividing turns 45
                    // into 0.45 and 130 into 1.0.
                    info.mClutch01(GeometryUtils.clampInt(ct.getClutch(), 0, 100) / 100.0f);
                    info.mSteering(ct.getSteer());
                    info.mGForceX(cmd.getGForceLateral());
                    // The longitudinal force is negated, so its sign is the reverse of the game's
                    // value.
                    info.mGForceZ(-cmd.getGForceLongitudinal());
                    info.mTC((byte) cs.getTractionControl());

                    if (ct.getBrakesTemperature() != null && ct.getBrakesTemperature().length == 4) {
                        info.mBrakeTempFrontLeft(ct.getBrakesTemperature()[2]);
                        info.mBrakeTempFrontRight(ct.getBrakesTemperature()[3]);
                        info.mBrakeTempRearLeft(ct.getBrakesTemperature()[0]);
                        info.mBrakeTempRearRight(ct.getBrakesTemperature()[1]);
                    }

                    info.mCurrentPos(cl.getCarPosition());
                    info.mCurrentLap(cl.getCurrentLapNum());
                    info.mMaxLaps(current.getSessionData().getTotalLaps());

                    // Session type 9 always reports a lap limit of 1, whatever total the session
                    // data holds.
                    if (current.getSessionData().getSessionType() == 9) {
                        info.mMaxLaps(1);
                    }

                    info.mCurrentLapTime(((float) cl.getCurrentLapTime()) / 1000);
                    info.mLastLapTime(((float) cl.getLastLapTime()) / 1000);

                    if (csh != null) {
                        // Best lap comes from the shown car's history entry and keeps its default
                        // when that entry is null.
                        info.mBestLapTime(((float) csh.getBestLapTime()) / 1000);
                    }

                    info.mSafetyCarStatus(current.getSessionData().getSafetyCarStatus());
                    info.mSessionType(toSessionType(current.getSessionData().getSessionType()));
                    info.mSessionTypeRaw(current.getSessionData().getSessionType());

                    info.mFuelCapacity(DataStore.FuelKgToLiters(cs.getFuelCapacity()));
                    info.mFuelLapsLeft(cs.getFuelRemainingLap());

                    // Bits set here: 0x40 for the pit limiter, 0x20 for DRS open, 0x10 for DRS
                    // allowed and 0x8 for ABS; the limiter on with DRS allowed gives 0x50.
                    byte carData = 0;
                    int pitLimiter = cs.getPitLimiterStatus();
                    int drsAllowed = cs.getDrsAllowed();
                    int drs = ct.getDrs();
                    if (pitLimiter == 1)
                        carData |= 0x40;
                    if (drsAllowed == 1)
                        carData |= 0x10;
                    if (drs == 1)
                        carData |= 0x20;
                    if (cs.getAntiLockBrakes() == 1)
                        carData |= 0x8;

                    info.mCarData(carData);

                    // Fuel level is a fraction of capacity, so 55 in a capacity of 110 gives 0.5,
                    // and a capacity of zero or less gives 0 instead of a division.
                    info.mFuelLevel((cs.getFuelCapacity() > 0.0f ? cs.getFuelInTank() / cs.getFuelCapacity() : 0f));

                    info.mLapDistance(cl.getLapDistance());
                    info.mNormalizedPos(cl.getLapDistance());
                    info.mTrackLength(current.getSessionData().getTrackLength());

                    info.mTimeSector1(((float) cl.getSector1TimeInMs()) / 1000);
                    info.mTimeSector2(((float) cl.getSector2TimeInMs()) / 1000);

                    // carData2 always carries 0x20; an invalid lap adds 0x40, and the driver loop
                    // later adds 0x80 when the shown car is in the pit, so this write must come
                    // before that loop.
                    byte carData2 = 0x20;
                    if (cl.getCurrentLapInvalid() == 1) {
                        carData2 |= 0x40;
                    }
                    info.mCarData2(carData2);

                    int st = current.getSessionData().getSessionType();
                    // Practice, qualifying and session type 13 show the time left, and all other
                    // sessions show the session time; both branches need the packet header, which
                    // is present whenever the car index passed the range check.
                    if (F123Message.isPracticeSession(st) || F123Message.isQualifyingSession(st) || st == 13) {
                        info.mEventTime(current.getSessionData().getSessionTimeLeft());
                    } else {
                        info.mEventTime(current.getPacketBase().getSessionTime());
                    }
                    info.mCurrentTime(current.getPacketBase().getSessionTime());

                    int cfp = cs.getVehicleFiaFlags();
                    // Flags 1 to 4 pass through, while 0, negatives and anything above 4 become 0.
                    if (cfp > 0 && cfp <= 4) {
                        info.mCurrentFlag(cfp);
                    } else {
                        info.mCurrentFlag(0);
                    }

                    if (ct.getTyresInnerTemperature() != null && ct.getTyresInnerTemperature().length == 4) {
                        info.mTyreTempFrontLeft(ct.getTyresInnerTemperature()[2]);
                        info.mTyreTempFrontRight(ct.getTyresInnerTemperature()[3]);
                        info.mTyreTempRearLeft(ct.getTyresInnerTemperature()[0]);
                        info.mTyreTempRearRight(ct.getTyresInnerTemperature()[1]);
                    }
                    if (ct.getTyresSurfaceTemperature() != null && ct.getTyresSurfaceTemperature().length == 4) {
                        info.mTyreTempSurfaceFrontLeft(ct.getTyresSurfaceTemperature()[2]);
                        info.mTyreTempSurfaceFrontRight(ct.getTyresSurfaceTemperature()[3]);
                        info.mTyreTempSurfaceRearLeft(ct.getTyresSurfaceTemperature()[0]);
                        info.mTyreTempSurfaceRearRight(ct.getTyresSurfaceTemperature()[1]);
                    }

                    // The visual compound is mapped together with the session's formula, and the
                    // raw internal compound is stored next to it.
                    info.mTyreCompound((byte) DriverNamesGame75.getTyreCompound(cs.getTyreVisualCompound(), current.getSessionData().getFormula()));
                    info.mTyreCompoundInternal(cs.getTyreCompound());

                    info.mWaterTempCelsius(ct.getEngineTemperature());
                    info.mBrakeBias((byte) (cs.getFrontBrakeBias()));
                    info.mFuelMix((byte) cs.getFuelMix());

                    // The event list is rebuilt from the FIFO on every call; a null FIFO leaves
                    // the event list unset, although the last-update identifier is still written.
                    info.mEventInfosLastUpdate(current.getLatestEventFrameIdentifier());
                    if (current.getEventsFifo() != null) {
                        List<EventInfo> eifoList = new ArrayList<>();
                        for (F123Event event : current.getEventsFifo()) {
                            eifoList.add(new EventInfo(event.getFrameIdentifier(), event.getSessionTime(), event.getName(), event.getTitle(), event.getSessionUid()));
                        }
                        info.mEventInfos(eifoList);
                    }

                    // The driver list is built only when the lap array has exactly 22 entries;
                    // otherwise the snapshot gets an empty list and a session best of 0.
                    if (current.getLapData() != null && current.getLapData().getCars() != null && current.getLapData().getCars().length == 22) {
                        // This first count sizes the output array; a car counts when its lap entry
                        // exists and its result status is 2 or more, the same test the fill loop
                        // applies with > 1.
                        int numActiveDrivers = 0;
                        if (current.getLapData() != null && current.getLapData().getCars() != null) {
                            for (int i = 0; i < 22; i++) {
                                if (current.getLapData().getCars()[i] != null && current.getLapData().getCars()[i].getResultStatus() >= 2) {
                                    numActiveDrivers++;
                                }
                            }
                        }

                        // Strict mode holds only for formula 0 or 3 in session types 10 and 11.
                        boolean strictRespectForNonScoringDrivers = (current.getSessionData().getFormula() == 3 || current.getSessionData().getFormula() == 0) &&
                                (current.getSessionData().getSessionType() == 10 || current.getSessionData().getSessionType() == 11);

                        current.getLobbyInfoData().getNumPlayers();

                        // Session sector bests come from the history container and use
                        // Integer.MAX_VALUE for none, which is checked after the loop.
                        int fastestS1_ms = current.getPlayersSessionHistoryData().getSessionBestSector1Time();
                        int fastestS2_ms = current.getPlayersSessionHistoryData().getSessionBestSector2Time();
                        int fastestS3_ms = current.getPlayersSessionHistoryData().getSessionBestSector3Time();

                        if (numActiveDrivers > 0) {
                            DriverInfo[] dis = new DriverInfo[numActiveDrivers];

                            // Long.MAX_VALUE stands for no best lap yet; it drops to the smallest
                            // positive best lap that passes the filter below.
                            long fastestLapInSession = Long.MAX_VALUE;
                            int slot = 0;
                            for (int i = 0; i < 22; i++) {
                                // Each container is checked for every car, so a missing
                                // participant, motion, telemetry, status or history entry only
                                // leaves that part of the driver entry unfilled.
                                boolean hasLapData = current.getLapData() != null && current.getLapData().getCars() != null && current.getLapData().getCars()[i] != null;
                                boolean hasParticipantInfo = current.getParticipantsData() != null && current.getParticipantsData().getParticipants() != null && current.getParticipantsData().getParticipants()[i] != null;
                                boolean hasMotionInfo = current.getMotionData() != null && current.getMotionData().getCars() != null && current.getMotionData().getCars()[i] != null;
                                boolean hasTelemetryInfo = current.getCarTelemetryData() != null && current.getCarTelemetryData().getCars() != null && current.getCarTelemetryData().getCars()[i] != null;
                                boolean hasStatusInfo = current.getCarStatusData() != null && current.getCarStatusData().getCars() != null && current.getCarStatusData().getCars()[i] != null;
                                boolean hasHistoryInfo = current.getPlayersSessionHistoryData() != null && current.getPlayersSessionHistoryData().getPlayersSessionHistoryData() != null && current.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[i] != null;

                                F123Message.ParticipantData localCp = (hasParticipantInfo ? current.getParticipantsData().getParticipants()[i] : null);
                                F123Message.LapData localCl = (hasLapData ? current.getLapData().getCars()[i] : null);
                                F123Message.CarMotionData localCmd = (hasMotionInfo ? current.getMotionData().getCars()[i] : null);
                                F123Message.CarStatusData localCs = (hasStatusInfo ? current.getCarStatusData().getCars()[i] : null);
                                F123Message.CarTelemetryData localCt = (hasTelemetryInfo ? current.getCarTelemetryData().getCars()[i] : null);
                                F123Message.PacketSessionHistoryData localCsh = (hasHistoryInfo ? current.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[i] : null);

                                if (hasLapData && localCl.getResultStatus() > 1) {
                                    DriverInfo drv = new DriverInfo();
                                    drv.mResultStatus = toResultStatus(localCl.getResultStatus());
                                    // in strict mode only the top ten count for the session best lap
                                    if (hasHistoryInfo && localCsh.getBestLapTime() > 0 && localCsh.getBestLapTime() < fastestLapInSession &&
                                            (!allowBestTime || !strictRespectForNonScoringDrivers || (localCl.getCarPosition() >= 1 && localCl.getCarPosition() <= 10))) {
                                        // The top-ten limit applies only when allowBestTime is
                                        // also true; with it false every classified car counts.
                                        // Example: strict and allowed, a car in P12 with 80000 ms
                                        // is skipped even when no one else is faster.
                                        fastestLapInSession = localCsh.getBestLapTime();
                                    }
                                    // With participant data the id comes from DriverNamesGame75;
                                    // without it the entry gets id -1, team -1, AI control and an
                                    // empty name.
                                    if (hasParticipantInfo) {
                                        drv.mDriverId = DriverNamesGame75.getDriverId(localCp, isMultiplayerGame);
                                        drv.mGameDriverName = "";
                                        drv.mIsAiControlled = localCp.isAiControlled();
                                        drv.mTeamId = localCp.getTeamId();
                                        // Offline games keep the empty name. In multiplayer a car
                                        // that shows online names uses its name, and any other car
                                        // gets its network id plus one and its team name, so
                                        // network id 3 gives "4 (" followed by the team name and
                                        // ")".
                                        if (isMultiplayerGame) {
                                            if (localCp.getShowOnlineNames() == 1) {
                                                drv.mGameDriverName = localCp.getName();
                                            } else {
                                                drv.mGameDriverName = (localCp.getNetworkId() + 1) + " (" + DriverNamesGame75.getTeamName(localCp.getTeamId()) + ")";
                                            }
                                        }
                                    } else {
                                        drv.mDriverId = -1;
                                        drv.mGameDriverName = "";
                                        drv.mIsAiControlled = true;
                                        drv.mTeamId = -1;
                                    }
                                    if (hasMotionInfo) {
                                        drv.mX = localCmd.getWorldPositionZ();
                                        drv.mY = localCmd.getWorldPositionX();
                                    }
                                    // Era is the session's formula, or 0 without session data;
                                    // only era 2 gets its id looked up again through
                                    // getDriverIdForEra.
                                    drv.mEra = (current.getSessionData() != null ? current.getSessionData().getFormula() : 0);
                                    if (drv.mEra == 2) {
                                        if (hasParticipantInfo)
                                            drv.mDriverId = DriverNamesGame75.getDriverIdForEra(drv.mDriverId, localCp, isMultiplayerGame);
                                    }
                                    drv.mRacePosition = localCl.getCarPosition();
                                    drv.mGridPosition = localCl.getGridPosition();
                                    drv.mNumPitStops = localCl.getNumPitStops();
                                    drv.mGridPositionByGame = true;

                                    // Flag bits: 1 when pit status is 1 or more, 2 as well only
                                    // when it is exactly 1, 16 for an invalid lap and 4 for the
                                    // shown car; pit status 2 on an invalid lap gives 17.
                                    byte flags = 0;
                                    if (localCl.getPitStatus() >= 1) {
                                        flags |= 1;
                                    }
                                    if (localCl.getPitStatus() == 1) {
                                        flags |= 2;
                                    }
                                    if (localCl.getCurrentLapInvalid() == 1) {
                                        flags |= 16;
                                    }

                                    // A replacement id other than -1 overrides both earlier
                                    // lookups, so this step must stay after the era step; localCp
                                    // is null here when the car has no participant entry.
                                    final int driverIdReplacement = DriverNamesGame75.getReplacementDriverId(isMultiplayerGame, drv.mEra, localCp);
                                    if (driverIdReplacement != -1)
                                        drv.mDriverId = driverIdReplacement;

                                    // The shown car copies its era, grid position and final driver
                                    // id into the snapshot, and i is compared with the index after
                                    // any split-screen override.
                                    if (i == playersCarIndex) {
                                        info.mFormula(drv.mEra);
                                        flags |= 4;
                                        info.mGridPositionByGame(localCl.getGridPosition());
                                        info.mDriverId(drv.mDriverId());

                                        if (localCl.getPitStatus() >= 1) {
                                            info.mCarData2((byte)(info.mCarData2() | 0x80));
                                        }
                                    }

                                    final int sectorRaw = localCl.getSector();
                                    // Raw sectors 0, 1 and 2 become 1, 2 and 3, and any other
                                    // value becomes 0.
                                    drv.setSector((byte)(sectorRaw != 0 ? (sectorRaw != 1 ? (sectorRaw != 2 ? 0 : 3) : 2) : 1), msgId);

                                    final int s1_ms = localCl.getSector1TimeInMs();
                                    final int s2_ms = localCl.getSector2TimeInMs();
                                    drv.mTimeSector1(((float) s1_ms) / 1000);
                                    drv.mTimeSector2(((float) s2_ms) / 1000);

                                    // A sector counts as a personal best only when its time is
                                    // positive, the car is still on the lap that set the best, and
                                    // the times match to the millisecond; lap 5 with S1 31250
                                    // against a best S1 of 31250 on lap 5 sets the flag.
                                    if (localCl.getCurrentLapNum() >= 1 && hasHistoryInfo) {
                                        if (s1_ms > 0 && localCl.getCurrentLapNum() == localCsh.getBestSector1LapNum() && localCsh.getBestSector1Time() == s1_ms) {
                                            drv.mIsPersonalBestSector1Time = true;
                                        }
                                        if (s2_ms > 0 && localCl.getCurrentLapNum() == localCsh.getBestSector2LapNum() && localCsh.getBestSector2Time() == s2_ms) {
                                            drv.mIsPersonalBestSector2Time = true;
                                        }
                                    }

                                    drv.mLapDistance(localCl.getLapDistance());
                                    drv.mCurrentLap(localCl.getCurrentLapNum());
                                    drv.mPenalties(localCl.getPenalties());
                                    drv.mFlags(flags);
                                    drv.setLastLapTime(((float) localCl.getLastLapTime()) / 1000, msgId);

                                    if (hasHistoryInfo) {
                                        drv.mBestLapTime(((float) localCsh.getBestLapTime()) / 1000);
                                    }

                                    if (hasTelemetryInfo) {
                                        drv.mSpeed = localCt.getSpeed();
                                    } else {
                                        drv.mSpeed = 0;
                                    }

                                    if (hasStatusInfo) {
                                        drv.mTyreCompound((byte) DriverNamesGame75.getTyreCompound(localCs.getTyreVisualCompound(), current.getSessionData().getFormula()));
                                        drv.mTyresAgeLaps = localCs.getTyresAgeLaps();
                                    }

                                    // The guard keeps writes inside the counted size; since both
                                    // loops use the same status test, every counted slot gets a
                                    // driver.
                                    if (slot < numActiveDrivers) {
                                        dis[slot] = drv;
                                    }
                                    slot++;
                                }
                            }
                            // Sector bests are written only when a time exists; otherwise those
                            // fields keep their defaults.
                            if (fastestS1_ms != Integer.MAX_VALUE)
                                info.mFastestSessionTimeSector1(((float) fastestS1_ms) / 1000);
                            if (fastestS2_ms != Integer.MAX_VALUE)
                                info.mFastestSessionTimeSector2(((float) fastestS2_ms) / 1000);
                            if (fastestS3_ms != Integer.MAX_VALUE)
                                info.mFastestSessionTimeSector3(((float) fastestS3_ms) / 1000);

                            // The session best is stored in seconds, and is 0 when no car had a
                            // best lap that passed the filter.
                            if (fastestLapInSession != Long.MAX_VALUE) {
                                info.mSessionBestTime(((float) fastestLapInSession) / 1000);
                            } else {
                                info.mSessionBestTime(0f);
                            }
                            info.mDriverInfo(dis);
                        } else {
                            // With no classified cars the snapshot still gets a non-null, empty
                            // list and a session best of 0.
                            info.mDriverInfo(new DriverInfo[0]);
                            info.mSessionBestTime(0f);
                        }
                    } else {
                        info.mDriverInfo(new DriverInfo[0]);
                        info.mSessionBestTime(0f);
                    }
                }
            }
        }
        return info;
    }

    // known result states pass through, anything else becomes 0
    private static int toResultStatus(int f1ResultStatus) {
        switch (f1ResultStatus) {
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
        }
        // The driver loop calls this only with statuses of 2 or more, so from there 1 never
        // arrives and only values above 7 reach this line.
        return 0;
    }

    // groups the game's session types into practice (1), qualifying (2), race (3) or other (0)
    private static byte toSessionType(int f1SessionType) {
        switch (f1SessionType) {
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
        }
        // Type 0 and anything above 13 land here, so 13 maps to race while 14 maps to 0.
        return 0;
    }

    // the dashboard's weather codes are the game's codes shifted by one, 0 meaning unknown
    private static byte toWeatherCode(int f1WeatherCode) {
        switch (f1WeatherCode) {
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
        // Example: game code 3 becomes 4, while 6 or any negative code becomes 0.
        return 0;
    }
}
