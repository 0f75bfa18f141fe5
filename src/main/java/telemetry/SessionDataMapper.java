/*
 * Builds a new DataStore from one parsed F124Message: fixed header fields first, then session,
 * damage, telemetry, lap and standings data for one chosen car. The chosen car is the player car,
 * else the spectated car, or whatever ScreenDimState returns when it reports split screen. Only an
 * index in 0..21 lets any car data through, and the rest also needs session data. Three small
 * switch helpers remap raw codes for session type, weather and result status. The static
 * lastForecastKey is shared by every call, so forecasts are copied only when the message's
 * forecast update count differs from the last one seen, and are null otherwise.
 */
package telemetry;

import f1.telemetry.F124Message;
import f1.telemetry.F124Event;

import app.util.DataHelper;
import app.util.GeometryUtils;
import app.util.ScreenDimState;
import app.util.UnitConverter;

import app.bytes.AppContext;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.data.WeatherForecastInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one F124Message into a fresh DataStore for the car being viewed. Only static
 * state and methods live here; the one mutable field is shared by every call.
 */
public abstract class SessionDataMapper {

    /**
     * Last forecast update count seen across all calls, which decides whether buildStore copies
     * the forecast. Because it starts at 0, a message whose update count is 0 on the first call
     * leaves the forecast null. Concurrent calls would race on it, since it is static and
     * unsynchronised.
     */
    static int lastForecastKey = 0;

    /**
     * Copies the message into a new store, adding each section only if the data it needs is there.
     * A missing packet base makes the player index -1, which is not the 255 "none" value. So
     * themIdx stays -1 unless ScreenDimState replaces it, and the range check below then leaves
     * only the header, split-screen flag and start-light fields set. messageRunningTime becomes
     * the message id and also timestamps each driver's sector and last-lap updates.
     */
    public static DataStore buildStore(int messageRunningTime, F124Message r, boolean isOnlineGame, int detectedGame) {
        DataStore store = new DataStore();
        store.mMsgId(messageRunningTime);
        store.isEmpty(false);
        store.mGameId(79);
        store.mOriginalGameId(detectedGame);
        store.mProtocolVersion((byte) 32);
        store.mFormula(0);
        store.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        store.mIsUdpGame(true);
        store.mSenderIp(r.getSourceIpAddress());

        // -1 and 255 are both fallbacks for a missing packet base. The primary index is checked
        // against 255 below, so -1 is not treated as "no player car".
        final int driverIndex = r.getPacketBase() != null ? r.getPacketBase().getPlayerCarIndex() : -1;
        final int secondaryDriverIndex = r.getPacketBase() != null ? r.getPacketBase().getSecondaryPlayerCarIndex() : 255;

        // Copy driver independent values
        store.mNumberOfStartLightsOn(r.getNumberOfStartLightsOn());
        store.mLastStartLightsEventTime(r.getLastStartLightsEventTime());
        store.mLightsOutEventTime(r.getLightsOutEventTime());

        // 255 means no car yet. The player index wins, and the spectated car is used only when the
        // player index is 255.
        int themIdx = 255;

        if (driverIndex != 255) {
            themIdx = driverIndex;
        } else if (r.getSpectatorCarIndex() != 255) {
            themIdx = r.getSpectatorCarIndex();
        }

        boolean isSplitScreen = false;
        // When setAlphas returns true, the car index comes from ScreenDimState instead of the
        // player/spectator choice made above.
        if (ScreenDimState.getInstance().setAlphas(themIdx, secondaryDriverIndex)) {
            isSplitScreen = true;
            themIdx = ScreenDimState.getInstance().getAlpha();
        }
        store.mSplitScreenAvailable(isSplitScreen);

        // Every per-car array is indexed directly with themIdx, so only 0..21 is accepted. An
        // unresolved 255 skips all car data.
        if (themIdx >= 0 && themIdx < 22) {
            store.mDriverIndex(themIdx);

            F124Message.CarTelemetryData d = r.getCarTelemetryData().getCars()[themIdx];
            F124Message.CarMotionData m = r.getMotionData().getCars()[themIdx];
            F124Message.LapData l = r.getLapData().getCars()[themIdx];
            F124Message.CarStatusData stat = r.getCarStatusData().getCars()[themIdx];
            F124Message.CarSetupData setup = r.getCarSetupData().getCars()[themIdx];
            F124Message.CarDamageData damage = r.getCarDamageData().getCars()[themIdx];
            // This first call's result is unused; the next line reads the car's own history from
            // the same object.
            r.getPlayersSessionHistoryData();
            F124Message.PacketSessionHistoryData sessionHistory = r.getPlayersSessionHistoryData().getCarHistories()[themIdx];
            //try to parse some additional values
            F124Message.PacketMotionEx exData = r.getMotionEx();


            // Everything below, including the damage block that needs no session fields, is
            // skipped when session data is null.
            if (r.getSessionData() != null) {
                boolean playersHuman = r.getSessionData().getNetworkGame() == 1;
                // The zone count is clamped to 0..21, so a negative count gives an empty array and
                // a count above 21 is capped at 21.
                int zonesCount = GeometryUtils.clampInt(r.getSessionData().getNumMarshalZones(), 0, 21);
                // A store built a few lines above has no zones yet, so a new array of the clamped
                // size is made here.
                if (store.mTrackZones() == null || store.mTrackZones().length != zonesCount) {
                    store.mTrackZones(new TrackZone[zonesCount]);
                }

                final float s1End = r.getSessionData().getSector1EndDistance();
                final float s2End = r.getSessionData().getSector2EndDistance();
                final float trackLen = r.getSessionData().getTrackLength();
                // Sector fractions are used only if both sector end distances and the track length
                // make sense. With a 5000 m track and sector ends at 1500 and 3500, s1Frac is 0.3
                // and s2Frac is 0.7. Otherwise both fractions stay 0 and no yellow bits are set.
                final boolean hasSectors = (s1End > 0.0f) && (s2End > s1End) && (trackLen > 0.0f);

                final float s1Frac = hasSectors ? (s1End / trackLen) : 0.0f;
                final float s2Frac = hasSectors ? (s2End / trackLen) : 0.0f;

                TrackZone[] tp = store.mTrackZones();
                byte sectorYellowBits = 0;

                // Each zone slot gets a TrackZone even when the marshal array is shorter than the
                // count. Such slots keep default fields.
                for (int i = 0; i < zonesCount; i++) {
                    tp[i] = new TrackZone();

                    if (r.getSessionData().getMarshalZones().length > i) {
                        F124Message.MarshalZone z = r.getSessionData().getMarshalZones()[i];

                        float start = z.getZoneStart();
                        // A zone ends where the next one starts. The last zone, or one with no
                        // following entry, ends at 1.0.
                        float end = (i + 1 < zonesCount && i + 1 < r.getSessionData().getMarshalZones().length)
                                ? r.getSessionData().getMarshalZones()[i + 1].getZoneStart()
                                : 1.0f;

                        // TrackZone fields are reused: distance holds the zone start, speed the
                        // zone end and index the raw zone flag.
                        tp[i].distance = start;      // zone start [0..1]
                        tp[i].speed = end;           // zone end   [0..1]
                        tp[i].index = z.getZoneFlag(); // zone flag

                        if (hasSectors) {
                            byte yellowBits = 0;

                            // Bits einer Zone: 2=S1, 4=S2, 8=S3
                            if (z.getZoneFlag() == 3) { // 3 = YELLOW
                                // A yellow zone's start and end are each placed in a sector. Start
                                // 0.25 and end 0.4 with s1Frac 0.3 and s2Frac 0.7 set bits 2 and
                                // 4, giving 6. The last zone ends at 1.0 and so always adds bit 8
                                // when yellow.
                                if (start >= 0.0f && start < s1Frac) yellowBits |= 2;
                                else if (start >= s1Frac && start < s2Frac) yellowBits |= 4;
                                else if (start >= s2Frac) yellowBits |= 8;

                                if (end >= 0.0f && end < s1Frac) yellowBits |= 2;
                                else if (end >= s1Frac && end < s2Frac) yellowBits |= 4;
                                else if (end >= s2Frac) yellowBits |= 8;
                            }

                            // Bits from all zones are ORed together, so sectorYellowBits shows
                            // which sectors hold at least one yellow zone.
                            sectorYellowBits |= yellowBits;
                        }
                    }
                }

                store.mSectorYellowBits(sectorYellowBits);


                if (setup != null) {
                    store.mDifferential(setup.getDifferential());
                }
                store.mTrackLocation(DataHelper.getTrackLocation(App.getAppContext(), r.getSessionData().getTrackId()));
                store.mTrackVariant(DataHelper.getTrackVariant(r.getSessionData().getTrackId()));
                store.mTrackTemp(r.getSessionData().getTrackTemperature());
                store.mAmbientTemp(r.getSessionData().getAirTemperature());
                store.mRejoinPosition(r.getSessionData().getPitStopRejoinPosition());
                store.mPitStopWindowIdealLap(r.getSessionData().getPitStopWindowIdealLap());
                store.mPitStopWindowLatestLap(r.getSessionData().getPitStopWindowLatestLap());
                store.mWeatherConditions(toWeatherCode(r.getSessionData().getWeather()));

                // The forecast is rebuilt only when the update count changes. Otherwise the
                // store's forecast is set to null, so a caller must keep the last non-null list
                // itself.
                int newForecastKey = r.getUpdateCountWeatherForecast();
                if (newForecastKey != lastForecastKey) {
                    lastForecastKey = newForecastKey;
                    final int maxForecastEntries = 56;
                    // The sample count is clamped to 0..56; the inner cap of 64 never binds
                    // because 56 is lower. A count of 70 gives 56 entries, and a negative count
                    // gives 0, which leads to a null list.
                    int entriesCount = Math.min(maxForecastEntries,
                            Math.min(64, Math.max(0, r.getSessionData().getNumWeatherForecastSamples())));
                    // If the sample array is shorter than the count, the list is null rather than
                    // partial. lastForecastKey has already moved on, so the same update is not
                    // tried again.
                    if (entriesCount > 0 && r.getSessionData().getWeatherForecastSamples() != null
                            && r.getSessionData().getWeatherForecastSamples().length >= entriesCount) {
                        final List<WeatherForecastInfo> entries = new ArrayList<>(entriesCount);
                        for (int s = 0; s < entriesCount; s++) {
                            F124Message.WeatherForecastSample wfs = r.getSessionData().getWeatherForecastSamples()[s];
                            // Each sample keeps both the mapped session type and the raw one, and
                            // its weather code is remapped the same way as the current weather.
                            WeatherForecastInfo nwfs = new WeatherForecastInfo(toSessionType(wfs.getSessionType()),
                                    wfs.getSessionType(), wfs.getTimeOffset(), toWeatherCode(wfs.getWeather()),
                                    wfs.getTrackTemperature(), wfs.getTrackTemperatureChange(),
                                    wfs.getAirTemperature(), wfs.getAirTemperatureChange(),
                                    wfs.getRainPercentage());
                            entries.add(nwfs);
                        }

                        store.mWeatherForecastInfos(entries);
                    } else {
                        store.mWeatherForecastInfos(null);
                    }
                } else {
                    store.mWeatherForecastInfos(null);
                }


                // Damage is copied even when the car's telemetry, motion, lap or status data is
                // missing, because the combined null check comes later.
                if (damage != null) {
                    // Wear becomes remaining life: a wear of 12.5 is stored as 87.5. Indexes 0 and
                    // 1 are rear left and right, and 2 and 3 are front left and right. Every
                    // four-wheel array below uses this order.
                    if (damage.getTyresWear() != null && damage.getTyresWear().length == 4) {
                        store.mTyreWearFrontLeft(100.f - damage.getTyresWear()[2]);
                        store.mTyreWearFrontRight(100.f - damage.getTyresWear()[3]);
                        store.mTyreWearRearLeft(100.f - damage.getTyresWear()[0]);
                        store.mTyreWearRearRight(100.f - damage.getTyresWear()[1]);
                    }
                    store.mFrontLeftWingDamage((byte) damage.getFrontLeftWingDamage());
                    store.mFrontRightWingDamage((byte) damage.getFrontRightWingDamage());
                    store.mFloorDamage((byte) damage.getFloorDamage());
                    store.mDiffusorDamage((byte) damage.getDiffuserDamage());
                    store.mSidePodDamage((byte) damage.getSidepodDamage());

                    if (damage.getTyresDamage() != null && damage.getTyresDamage().length == 4) {
                        // F1 reported values must be swapped
                        store.mTyreDamageFrontLeft(damage.getTyresDamage()[2]);
                        store.mTyreDamageFrontRight(damage.getTyresDamage()[3]);
                        store.mTyreDamageRearLeft(damage.getTyresDamage()[0]);
                        store.mTyreDamageRearRight(damage.getTyresDamage()[1]);
                    }

                    // The reported rear wing damage is written first so that a DRS fault can
                    // overwrite it with 100. Swapping these two steps would lose the fault
                    // override.
                    store.mRearWingDamage((byte) damage.getRearWingDamage());

                    if (damage.getDrsFault() == 1) {
                        store.mRearWingDamage((byte) 100);
                    }

                    store.mEngineDamage((byte) damage.getEngineDamage());
                    store.mGearBoxDamage((byte) damage.getGearBoxDamage());
                    store.mEngineMguKDmg((byte) damage.getEngineMGUKWear());
                    store.mEngineMguHDmg((byte) damage.getEngineMGUHWear());
                    store.mEngineEsDmg((byte) damage.getEngineESWear());
                    store.mEngineCeDmg((byte) damage.getEngineCEWear());
                    store.mEngineIceDmg((byte) damage.getEngineICEWear());
                    store.mEngineTcDmg((byte) damage.getEngineTCWear());
                }


                // All per-car data below needs the telemetry, motion, lap and status entries of
                // the chosen car. If any is null, the store has no driver list, speed, lap or flag
                // data.
                if (d != null && m != null && l != null && stat != null) {
                    // From CarTelemetryData

                    //PacketLapData
                    store.mSuggestedGear((byte) r.getCarTelemetryData().getSuggestedGear());
                    // The DRS zone distance comes from the car status entry, not the telemetry
                    // entry.
                    store.mDistanceToDrsZone(stat.getDrsActivationDistance());
                    store.mRevLightsPercent(d.getRevLightsPercent());
                    store.mRevLightsBitValue(d.getRevLightsBitValue());
                    store.mSafetyCarDelta(l.getSafetyCarDelta());


                    //find cars behind and infront
                    int carFront = -1;
                    // The loop finds the array indexes of the cars one place ahead and one place
                    // behind. It also finds the highest position in use; maxPos starts at 1, so it
                    // is never below 1.
                    int carBehind = -1;
                    int maxPos = 1;

                    // All 22 lap entries are read with no null check. For the leader, carFront
                    // stays -1 because of the position > 1 guard.
                    for (int i = 0; i < 22; i++) {
                        F124Message.LapData lap = r.getLapData().getCars()[i];
                        if (lap.getCarPosition() > maxPos)
                            maxPos = lap.getCarPosition();

                        if (lap.getCarPosition() == l.getCarPosition() + 1) {
                            carBehind = i;
                        } else if (l.getCarPosition() > 1 && lap.getCarPosition() == l.getCarPosition() - 1) {
                            carFront = i;
                        }
                    }

                    if (l.getCarPosition() > 1) {
                        // The car-in-front delta is used only when it does not exceed the leader
                        // delta. If it does, the gap is rebuilt from the two cars' leader deltas.
                        // For 5200 ms and 3100 ms that gives 2.1 s. With no car found ahead it
                        // falls back to 0.
                        if (l.getDeltaToCarInFront() <= l.getDeltaToRaceLeader()) {
                            store.mDeltaAhead(l.getDeltaToCarInFront() / 1000.0f);
                        } else if (carFront >= 0 && r.getLapData().getCars()[carFront] != null) {
                            int playerCarLapTimeMS = l.getDeltaToRaceLeader();
                            int currentLapTimeMSFrontCar = r.getLapData().getCars()[carFront].getDeltaToRaceLeader();
                            store.mDeltaAhead((playerCarLapTimeMS - currentLapTimeMSFrontCar) / 1000.0f);

                        } else {
                            store.mDeltaAhead(0.0f);
                        }
                    } else {
                        // Leader => delta to front = 0
                        store.mDeltaAhead(0.0f);
                    }

                    // Mirrors the ahead case, seen from the car behind: its own gap to the car in
                    // front, or the difference of leader deltas. A car behind with 6400 ms to the
                    // leader against the player's 5200 ms gives 1.2 s.
                    if (carBehind >= 0 && r.getLapData().getCars()[carBehind] != null) {
                        if (r.getLapData().getCars()[carBehind].getDeltaToCarInFront() <= r.getLapData().getCars()[carBehind].getDeltaToRaceLeader()) {
                            store.mDeltaBehind(r.getLapData().getCars()[carBehind].getDeltaToCarInFront() / 1000.0f);
                        } else {
                            store.mDeltaBehind((r.getLapData().getCars()[carBehind].getDeltaToRaceLeader() - l.getDeltaToRaceLeader()) / 1000.0f);
                        }
                    } else {
                        store.mDeltaBehind(0.0f);
                    }

                    store.mMaxPos(maxPos);


                    store.mErsDeployedThisLap(stat.getErsDeployedThisLap());
                    // ERS maxima are fixed constants, not read from the message. The
                    // harvested-total ceiling equals the sum of the two 2,000,000 harvest
                    // ceilings.
                    store.mErsDeployedThisLapMax(4000000.0f);

                    store.mErsHarvestedThisLapMGUH(stat.getErsHarvestedThisLapMGUH());
                    store.mErsHarvestedThisLapMGUHMax(2000000.0f);
                    store.mErsHarvestedThisLapMGUK(stat.getErsHarvestedThisLapMGUK());
                    store.mErsHarvestedThisLapMGUKMax(2000000.0f);
                    store.mErsHarvestedThisLap(stat.getErsHarvestedThisLapMGUH() + stat.getErsHarvestedThisLapMGUK());
                    store.mErsHarvestedThisLapMax(4000000.0f);

                    store.mErsStoreEnergy(stat.getErsStoreEnergy());
                    store.mErsStoreEnergyMax(4000000.0f);

                    store.mErsDeployMode(stat.getErsDeployMode());


                    store.mRpm(d.getEngineRpm());
                    store.mMaxRpm(stat.getMaxRPM());
                    // A reported max RPM below 4000 is treated as unusable and replaced by 6000,
                    // so an RPM gauge never has a tiny or zero range.
                    if (store.mMaxRpm() < 4000.0f) {
                        store.mMaxRpm(6000.0f);
                    }

                    store.mSpeed(d.getSpeed());
                    store.mGear((byte) d.getGear());

                    // From PacketMotionEx

                    store.mSuggestedGear(r.getCarTelemetryData() != null ? (byte) r.getCarTelemetryData().getSuggestedGear() : 0);

                    if (exData != null) {
                        // Wheel speeds are copied only for a four-element array, and keep the
                        // rear-first index order used for wear.
                        if (exData.getWheelSpeed() != null && exData.getWheelSpeed().length == 4) {
                            store.mWheelRotRearLeft(exData.getWheelSpeed()[0]);
                            store.mWheelRotRearRight(exData.getWheelSpeed()[1]);
                            store.mWheelRotFrontLeft(exData.getWheelSpeed()[2]);
                            store.mWheelRotFrontRight(exData.getWheelSpeed()[3]);
                        }
                    }

                    // From CarTelemetryData
                    if (d.getTyresPressure() != null && d.getTyresPressure().length == 4) {
                        // Pressures go through UnitConverter and are reordered with the same
                        // rear-first indexes.
                        store.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, d.getTyresPressure()[2]));
                        store.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, d.getTyresPressure()[3]));
                        store.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, d.getTyresPressure()[0]));
                        store.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, d.getTyresPressure()[1]));
                    }

                    // From CarMotionData
                    store.mX(m.getWorldPositionZ());
                    store.mY(m.getWorldPositionX());
                    store.mZ(m.getWorldPositionY());
                    store.mTrack(r.getSessionData().getTrackId());

                    store.mThrottle01(d.getThrottle());
                    store.mBrake01(d.getBrake());
                    // Clutch is clamped to 0..100 and scaled to 0..1: 45 gives 0.45 and 130 gives
                    // 1.0.
                    store.mClutch01(GeometryUtils.clampInt(d.getClutch(), 0, 100) / 100.0f);
                    store.mSteering(d.getSteer());

                    store.mGForceX(m.getGForceLateral());
                    // The longitudinal G-force is negated before it is stored.
                    store.mGForceZ(-m.getGForceLongitudinal());

                    store.mTC((byte) stat.getTractionControl());

                    if (d.getBrakesTemperature() != null && d.getBrakesTemperature().length == 4) {
                        store.mBrakeTempFrontLeft(d.getBrakesTemperature()[2]);
                        store.mBrakeTempFrontRight(d.getBrakesTemperature()[3]);
                        store.mBrakeTempRearLeft(d.getBrakesTemperature()[0]);
                        store.mBrakeTempRearRight(d.getBrakesTemperature()[1]);
                    }

                    store.mCurrentPos(l.getCarPosition());
                    store.mCurrentLap(l.getCurrentLapNum());
                    store.mMaxLaps(r.getSessionData().getTotalLaps());

                    // Raw session types 9 and 14 replace the total lap count with 1.
                    if (r.getSessionData().getSessionType() == 9 || r.getSessionData().getSessionType() == 14) {
                        store.mMaxLaps(1);
                    }

                    store.mCurrentLapTime((float) l.getCurrentLapTimeInMS() / 1000.0f);
                    store.mLastLapTime((float) l.getLastLapTimeInMS() / 1000.0f);
                    if (sessionHistory != null) {
                        store.mBestLapTime((float) sessionHistory.getBestLapTimeInMS() / 1000.0f);
                    }

                    store.mSafetyCarStatus(r.getSessionData().getSafetyCarStatus());
                    store.mSessionType(toSessionType(r.getSessionData().getSessionType()));
                    store.mSessionTypeRaw(r.getSessionData().getSessionType());

                    // Capacity is converted from kg to litres. The fuel level further down divides
                    // the two raw values from the same status entry, so it is a unitless fraction.
                    store.mFuelCapacity(DataStore.FuelKgToLiters(stat.getFuelCapacity()));

                    store.mFuelLapsLeft(stat.getFuelRemainingLaps());

                    // Status bits: 64 means rev lights, 16 pit limiter, 32 DRS active and 8 DRS
                    // allowed. DRS active and allowed together give 40.
                    byte carFlags = 0;
                    if (stat.getRevLightsStatus() == 1) {
                        carFlags |= 64;
                    }
                    if (stat.getPitLimiterStatus() == 1) {
                        carFlags |= 16;
                    }
                    if (d.getDrs() == 1) {
                        carFlags |= 32; // DRS_ACTIVE
                    }
                    if (stat.getDrsAllowed() == 1) {
                        carFlags |= 8; // DRS_ALLOWED
                    }
                    store.mCarData(carFlags);

                    // A 110 capacity with 55 in the tank gives 0.5. A zero or negative capacity
                    // gives 0 rather than dividing by zero.
                    store.mFuelLevel(stat.getFuelCapacity() > 0.0f ? (stat.getFuelInTank() / stat.getFuelCapacity()) : 0.0f);
                    store.mLapDistance(l.getLapDistance());
                    // The normalised position is given the raw lap distance, exactly the same
                    // value as the lap distance.
                    store.mNormalizedPos(l.getLapDistance());// just copy

                    store.mTrackLength(r.getSessionData().getTrackLength());
                    store.mTimeSector1(l.getSector1TimeInMS() / 1000.0f);
                    store.mTimeSector2(l.getSector2TimeInMS() / 1000.0f);


                    // Bit 32 is always set in this second flag byte, and bit 64 is added for an
                    // invalid lap, giving 96. The driver loop may later OR in 0x80 for the chosen
                    // car in the pits. That bit makes the stored Java byte negative.
                    int carTeleCarFlags = 32;
                    if (l.getCurrentLapInvalid() == 1) {
                        carTeleCarFlags |= 64;
                    }
                    store.mCarData2((byte) carTeleCarFlags);

                    int sessionTypeRaw = r.getSessionData().getSessionType();
                    // Practice, qualifying and raw type 18 report the session time left. Every
                    // other session reports the elapsed session time, which is also stored as the
                    // current time.
                    if (F124Message.isPracticeSession(sessionTypeRaw) ||
                            F124Message.isQualifyingSession(sessionTypeRaw) ||
                            sessionTypeRaw == 18) {
                        store.mEventTime(r.getSessionData().getSessionTimeLeft());
                    } else {
                        store.mEventTime(r.getPacketBase().getSessionTime());
                    }

                    store.mCurrentTime(r.getPacketBase().getSessionTime());

                    // Flag values 1..4 are stored as they are. Zero, negative or larger values all
                    // become 0.
                    int flag = stat.getVehicleFiaFlags();
                    // only flag values 1..4 are passed on
                    if (flag > 0 && flag <= 4) {
                        store.mCurrentFlag(flag);
                    } else {
                        store.mCurrentFlag(0);
                    }


                    if (d.getTyresInnerTemperature() != null && d.getTyresInnerTemperature().length == 4) {
                        // F1 reported values must be swapped
                        store.mTyreTempFrontLeft(d.getTyresInnerTemperature()[2]);
                        store.mTyreTempFrontRight(d.getTyresInnerTemperature()[3]);
                        store.mTyreTempRearLeft(d.getTyresInnerTemperature()[0]);
                        store.mTyreTempRearRight(d.getTyresInnerTemperature()[1]);
                    }

                    if (d.getTyresSurfaceTemperature() != null && d.getTyresSurfaceTemperature().length == 4) {
                        // F1 reported values must be swapped
                        store.mTyreTempSurfaceFrontLeft(d.getTyresSurfaceTemperature()[2]);
                        store.mTyreTempSurfaceFrontRight(d.getTyresSurfaceTemperature()[3]);
                        store.mTyreTempSurfaceRearLeft(d.getTyresSurfaceTemperature()[0]);
                        store.mTyreTempSurfaceRearRight(d.getTyresSurfaceTemperature()[1]);
                    }

                    // The visual compound is mapped through DataHelper using the session's formula
                    // value. The game's actual compound is stored raw alongside it.
                    store.mTyreCompound((byte) DataHelper.getTyreCompound(stat.getVisualTyreCompound(), r.getSessionData().getFormula()));
                    store.mTyreCompoundInternal(stat.getActualTyreCompound());

                    store.mWaterTempCelsius(d.getEngineTemperature());

                    store.mBrakeBias((byte) stat.getFrontBrakeBias());

                    store.mFuelMix((byte) stat.getFuelMix());


                    // The latest event frame id is stored even when there is no event FIFO. In
                    // that case the event list itself is left unset.
                    store.mEventInfosLastUpdate(r.getLatestEventFrameIdentifier());
                    if (r.getEventsFifo() != null) {
                        final List<EventInfo> entries = new ArrayList<>();
                        // Each queued event becomes an EventInfo in FIFO order with its frame id,
                        // session time, name, title and session uid.
                        for (F124Event vs : r.getEventsFifo()) {
                            entries.add(new EventInfo(vs.getFrameIdentifier(), vs.getSessionTime(), vs.getName(), vs.getTitle(), vs.getSessionUid()));
                        }

                        store.mEventInfos(entries);
                    }


                    // The driver list is built only when lap data holds exactly 22 entries.
                    // Otherwise the list is empty and the session best time is 0.
                    if (r.getLapData() != null && r.getLapData().getCars() != null && r.getLapData().getCars().length == 22) {
                        // Counts classified cars, those with result status 2 or more. Both the
                        // array size and the skip rule in the next loop use this same threshold,
                        // so each counted car fills one slot.
                        int allCars = 0;
                        if (r.getLapData() != null && r.getLapData().getCars() != null) {
                            for (int i = 0; i < 22; i++) {
                                if (r.getLapData().getCars()[i] != null) {
                                    if (r.getLapData().getCars()[i].getResultStatus() >= 2) {
                                        allCars++;
                                    }
                                }
                            }
                        }

                        // Raw formula 3 or 0 together with session type 15 or 16 limits the
                        // fastest-lap search to cars in positions 1..10, but only for online
                        // games.
                        boolean limitToTop10 = (r.getSessionData().getFormula() == 3 || r.getSessionData().getFormula() == 0) && (r.getSessionData().getSessionType() == 15 || r.getSessionData().getSessionType() == 16);
                        r.getLobbyInfoData().getHostIndex();

                        // Session-wide best sector times come from the player's session history
                        // object, not from a minimum over all cars. Integer.MAX_VALUE marks an
                        // unset value.
                        int bestSector1TimeMS = r.getPlayersSessionHistoryData().getBestSector1TimeInMS();
                        int bestSector2TimeMS = r.getPlayersSessionHistoryData().getBestSector2TimeInMS();
                        int bestSector3TimeMS = r.getPlayersSessionHistoryData().getBestSector3TimeInMS();

                        if (allCars > 0) {
                            DriverInfo[] di = new DriverInfo[allCars];
                            // fastestLap starts at Long.MAX_VALUE so that any positive best lap
                            // replaces it. If no car has one, the session best time is 0.
                            long fastestLap = Long.MAX_VALUE;

                            int x = 0;
                            for (int i = 0; i < 22; i++) {
                                boolean validLap = true;
                                // Each data source is checked separately, so a car with lap data
                                // but no participant, motion, status, telemetry or history entry
                                // is still listed, using fallback values.
                                if (r.getLapData() == null || r.getLapData().getCars() == null || r.getLapData().getCars()[i] == null) {
                                    validLap = false;
                                }

                                boolean validParticipant = true;
                                if (r.getParticipantsData() == null || r.getParticipantsData().getParticipants() == null || r.getParticipantsData().getParticipants()[i] == null) {
                                    validParticipant = false;
                                }

                                boolean validMotionData = true;
                                if (r.getMotionData() == null || r.getMotionData().getCars() == null || r.getMotionData().getCars()[i] == null) {
                                    validMotionData = false;
                                }

                                boolean validTelemetry = true;
                                if (r.getCarTelemetryData() == null || r.getCarTelemetryData().getCars() == null || r.getCarTelemetryData().getCars()[i] == null) {
                                    validTelemetry = false;
                                }

                                boolean validStatus = true;
                                if (r.getCarStatusData() == null || r.getCarStatusData().getCars() == null || r.getCarStatusData().getCars()[i] == null) {
                                    validStatus = false;
                                }

                                boolean validSectorHistory = true;
                                if (r.getPlayersSessionHistoryData() == null || r.getPlayersSessionHistoryData().getCarHistories() == null || r.getPlayersSessionHistoryData().getCarHistories()[i] == null) {
                                    validSectorHistory = false;
                                }

                                F124Message.ParticipantData d1 = validParticipant ? r.getParticipantsData().getParticipants()[i] : null;
                                F124Message.LapData l1 = validLap ? r.getLapData().getCars()[i] : null;
                                F124Message.CarMotionData m1 = validMotionData ? r.getMotionData().getCars()[i] : null;
                                F124Message.CarStatusData s1 = validStatus ? r.getCarStatusData().getCars()[i] : null;
                                F124Message.CarTelemetryData cd1 = validTelemetry ? r.getCarTelemetryData().getCars()[i] : null;
                                F124Message.PacketSessionHistoryData sessionHistory1 = validSectorHistory ? r.getPlayersSessionHistoryData().getCarHistories()[i] : null;


                                // skip cars with a result status of 1 or lower
                                if (!validLap || l1.getResultStatus() <= 1)
                                    continue;

                                DriverInfo dc = new DriverInfo();
                                dc.mResultStatus = toResultStatus(l1.getResultStatus());

                                // Only positive best laps count. With the top-10 limit active
                                // online, a car in 12th place cannot set the session best even
                                // with the quickest lap.
                                if (validSectorHistory && sessionHistory1.getBestLapTimeInMS() > 0 && sessionHistory1.getBestLapTimeInMS() < fastestLap) {
                                    if (!isOnlineGame || !limitToTop10 || ((l1.getCarPosition() >= 1 && l1.getCarPosition() <= 10)))
                                        fastestLap = sessionHistory1.getBestLapTimeInMS();
                                }

                                // filter infos
                                if (validParticipant) {
                                    dc.mDriverId = DataHelper.getDriverId(d1, playersHuman);
                                    dc.mGameDriverName = d1.getName();
                                    dc.mIsAiControlled = d1.isAiControlled();
                                    dc.mTeamId = d1.getTeamId();
                                    dc.mTechLevel = d1.getTechLevel();

                                    // In network games a hidden name is replaced by the display
                                    // number plus one and the team name. A display number of 4
                                    // gives "5 (" followed by the team name and ")".
                                    if (playersHuman) {
                                        if (d1.isNameVisible()) {
                                            dc.mGameDriverName = d1.getName();
                                        } else {
                                            dc.mGameDriverName = (d1.getDisplayNumber() + 1) + " (" + DataHelper.getTeamName(d1.getTeamId()) + ")";
                                        }
                                    }

                                } else {
                                    // A car with no participant entry gets placeholder identity
                                    // values: id -1, an empty name, AI control, team -1 and tech
                                    // level 0.
                                    dc.mDriverId = -1;
                                    dc.mGameDriverName = "";
                                    dc.mIsAiControlled = true;
                                    dc.mTeamId = -1;
                                    dc.mTechLevel = 0;
                                }

                                if (validMotionData) {
                                    dc.mX = m1.getWorldPositionZ();
                                    dc.mY = m1.getWorldPositionX();
                                }

                                // The era is the session's formula value. Only era 2 with a
                                // participant gets the era-specific driver id lookup.
                                dc.mEra = r.getSessionData() != null ? r.getSessionData().getFormula() : 0;
                                if (dc.mEra == 2 && (validParticipant)) {
                                    dc.mDriverId = DataHelper.getDriverIdForEra(dc.mDriverId, d1, playersHuman);
                                }

                                dc.mRacePosition = l1.getCarPosition();
                                dc.mGridPosition = l1.getGridPosition();
                                dc.mNumPitStops = l1.getNumPitStops();
                                dc.mGridPositionByGame = true;
                                byte infoFlags = 0;
                                // Pit status 1 sets bits 1 and 2, giving 3. Any higher pit status
                                // sets only bit 1. An invalid lap adds 16, and the chosen car adds
                                // 4.
                                if (l1.getPitStatus() >= 1) {
                                    infoFlags |= 1;
                                }
                                if (l1.getPitStatus() == 1) {
                                    infoFlags |= 2;
                                }

                                if (l1.getCurrentLapInvalid() == 1) {
                                    infoFlags |= 16;
                                }

                                dc.mSpeedTrapSpeed = l1.getSpeedTrapFastestSpeed();
                                dc.mSpeedTrapLap = l1.getSpeedTrapFastestLap();


                                // A replacement id from DataHelper is applied after the era
                                // lookup, so it wins over both earlier driver ids unless it
                                // returns -1.
                                int carIdOverride = DataHelper.getReplacementDriverId(playersHuman, dc.mEra, d1);
                                if (carIdOverride != -1) {
                                    dc.mDriverId = carIdOverride;
                                }

                                // For the chosen car only, the loop also writes era, grid
                                // position, driver id and tech level into the store. It ORs the
                                // pit bit into the second flag byte set before the loop.
                                if (i == themIdx) {
                                    store.mFormula(dc.mEra);
                                    infoFlags |= 4;
                                    store.mGridPositionByGame(l1.getGridPosition());
                                    store.mDriverId(dc.mDriverId());
                                    if (l1.getPitStatus() >= 1) {
                                        store.mCarData2((byte) (store.mCarData2() | 0x80));
                                    }
                                    store.mTechLevel(dc.mTechLevel);
                                }

                                // The raw sector 0, 1 or 2 becomes 1, 2 or 3. Any other value
                                // gives 0.
                                int ctx = l1.getSector();
                                byte sector = 0;
                                if (ctx == 0) {
                                    sector = 1;
                                } else if (ctx == 1) {
                                    sector = 2;
                                } else if (ctx == 2) {
                                    sector = 3;
                                }

                                // The sector and last lap time are passed with messageRunningTime,
                                // so DriverInfo can tell when each value was updated.
                                dc.setSector(sector, messageRunningTime);

                                int sector1TimeMS = l1.getSector1TimeInMS();
                                int sector2TimeMS = l1.getSector2TimeInMS();

                                dc.mTimeSector1(sector1TimeMS / 1000f);
                                dc.mTimeSector2(sector2TimeMS / 1000f);

                                // find personal best of all drivers
                                if (l1.getCurrentLapNum() >= 1 && validSectorHistory) {
                                    // A sector counts as a personal best only when the current lap
                                    // is the lap recorded for that best and the times match
                                    // exactly. This marks it on the lap it was set.
                                    if (sector1TimeMS > 0 && l1.getCurrentLapNum() == sessionHistory1.getBestSector1LapNum() && sessionHistory1.getBestSector1TimeInMS() == sector1TimeMS) {
                                        dc.mIsPersonalBestSector1Time = true;
                                    }
                                    if (sector2TimeMS > 0 && l1.getCurrentLapNum() == sessionHistory1.getBestSector2LapNum() && sessionHistory1.getBestSector2TimeInMS() == sector2TimeMS) {
                                        dc.mIsPersonalBestSector2Time = true;
                                    }
                                }

                                dc.mLapDistance(l1.getLapDistance());
                                dc.mCurrentLap(l1.getCurrentLapNum());
                                dc.mPenalties(l1.getPenalties());
                                dc.mFlags(infoFlags);
                                dc.setLastLapTime(l1.getLastLapTimeInMS() / 1000f, messageRunningTime);

                                if (validSectorHistory) {
                                    dc.mBestLapTime((float) sessionHistory1.getBestLapTimeInMS() / 1000.0f);
                                }
                                // Without telemetry for this car the speed is 0 rather than left
                                // unset.
                                if (validTelemetry) {
                                    dc.mSpeed = cd1.getSpeed();
                                } else {
                                    dc.mSpeed = 0.0f;
                                }

                                if (validStatus) {
                                    dc.mTyreCompound((byte) DataHelper.getTyreCompound(s1.getVisualTyreCompound(), r.getSessionData().getFormula()));
                                    dc.mTyresAgeLaps = s1.getTyresAgeLaps();
                                }

                                // The x < allCars guard keeps writes inside the array if more cars
                                // pass the filter than were counted.
                                if (x < allCars)
                                    di[x] = dc;

                                x++;
                            }

                            // Session sector bests are copied only when the history holds a real
                            // time, not the Integer.MAX_VALUE sentinel.
                            if (bestSector1TimeMS != Integer.MAX_VALUE) {
                                store.mFastestSessionTimeSector1((float) bestSector1TimeMS / 1000.0f);
                            }
                            if (bestSector2TimeMS != Integer.MAX_VALUE) {
                                store.mFastestSessionTimeSector2((float) bestSector2TimeMS / 1000.0f);
                            }
                            if (bestSector3TimeMS != Integer.MAX_VALUE) {
                                store.mFastestSessionTimeSector3((float) bestSector3TimeMS / 1000.0f);
                            }

                            // The long millisecond lap is converted to seconds as a float, so
                            // 83456 ms gives 83.456.
                            if (fastestLap != Long.MAX_VALUE)
                                store.mSessionBestTime((float) fastestLap / 1000.0f);
                            else {
                                store.mSessionBestTime(0.0f);
                            }

                            store.mDriverInfo(di);
                        } else {
                            //empty
                            DriverInfo[] di = new DriverInfo[0];
                            // No classified cars gives an empty driver array rather than null,
                            // with the session best reset to 0.
                            store.mDriverInfo(di);
                            store.mSessionBestTime(0.0f);
                        }
                    } else {
                        //empty
                        DriverInfo[] di = new DriverInfo[0];
                        // An unusable lap data array gets the same empty result as a session with
                        // no classified cars.
                        store.mDriverInfo(di);
                        store.mSessionBestTime(0.0f);
                    }

                }
            }
        }
        // The store is returned even when only the header was filled, so callers must not assume
        // car data is present.
        return store;
    }

    /**
     * Raw session types are grouped into four codes: 1..4 give 1, 5..14 give 2, 15..18 give 3, and
     * anything else gives 0.
     */
    private static byte toSessionType(final int rawF1SessionType) {
        switch (rawF1SessionType) {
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

    /**
     * Raw weather 0..5 is shifted up by one to 1..6, so 0 can mean an unknown value. Raw 7 gives
     * 0.
     */
    private static byte toWeatherCode(int f1Weather) {
        switch (f1Weather) {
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

    /**
     * Result statuses 1..7 are passed through unchanged. Any other value, such as 0 or 9, gives 0.
     */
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
        return 0;
    }

}
