/*
 * Turns one UDP telemetry packet into updates on a single long-lived F125Message, which every
 * successful call to parse returns. readSessionHeader fills a header object from the reader, and
 * parse copies that header into the message. parse then dispatches on the packet id to a reader
 * that walks the payload in a fixed byte order; each reader runs only when the packet reaches a
 * minimum size. For most per-car packets, only the player, the secondary player and the spectated
 * car get full entries. Every other car gets a short entry, but its bytes are still skipped so
 * that later fields stay aligned. After every packet, ensureAllArrays makes sure each container
 * and fixed-size array exists for consumers.
 */
package f1.telemetry;

import app.util.GeometryUtils;
import app.util.DriverNamesGame83;
import app.util.ByteBufferUtils;
import app.bytes.BufferReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Parses UDP telemetry packets into a cached {@link F125Message}.
 * A packet that is shorter than its reads makes {@link #parse} return null.
 */
public class F125PacketParser {

    /**
     * parse mutates and returns this one message object on every call. State from earlier packets
     * therefore carries over between packets of different kinds: lap data, session histories, the
     * event queue and the previous lap data.
     */
    private F125Message cachedSession = new F125Message();

    /**
     * Default for a marshal zone slot that the packet does not fill: start 0 and flag -1. It is
     * used when the zone array is first created and for every slot beyond the sent zone count.
     */
    private F125Message.MarshalZone newMarshalZone() {
        F125Message.MarshalZone z = new F125Message.MarshalZone();
        z.zoneStart = 0f;
        z.zoneFlag = -1;
        return z;
    }

    /**
     * Zeroed tyre stint slot. ensureSessionHistories fills all 8 stint slots of every car with
     * these, so readSessionHistory never finds a null stint.
     */
    private F125Message.TyreStintsHistoryData newTyreStintsHistoryData() {
        F125Message.TyreStintsHistoryData h = new F125Message.TyreStintsHistoryData();
        h.endLap = h.tyreVisualCompound = h.tyreActualCompound = 0;
        return h;
    }

    /**
     * Blank forecast slot. It fills the 64-entry array when the array is created, and it fills the
     * slots past the sent sample count, so a reader of any index sees values instead of null.
     */
    private F125Message.WeatherForecastSample newWeatherForecastSample() {
        F125Message.WeatherForecastSample s = new F125Message.WeatherForecastSample();
        s.sessionType = s.timeOffset = s.weather = s.trackTemperature = s.airTemperature = s.rainPercentage = 0;
        // 2 means "no change"
        s.trackTemperatureChange = s.airTemperatureChange = 2;
        return s;
    }

    /**
     * The size floor is the 33 bytes that parse requires for event packets, plus the 1 + 4 bytes
     * read here: 33 + 5 = 38. A shorter packet yields null, and readEvent then queues nothing.
     */
    private F125Event readFastestLapEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 38) return null;
        F125Message.FastestLapEvent event = new F125Message.FastestLapEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        event.setLapTime(data.readFloat());
        return event;
    }

    /**
     * Reads one 42-byte lobby entry: four bytes, a 32-byte name, three bytes, a 2-byte tech level
     * and one ready byte. 29 + 1 count byte + 22 * 42 = 954, which is the floor parse checks for
     * this packet.
     */
    private F125Message.LobbyInfoData readLobbyPlayer(BufferReader data) {
        F125Message.LobbyInfoData entry = new F125Message.LobbyInfoData();
        entry.setAiControlled(data.readUnsignedByte());
        entry.setTeamId(data.readUnsignedByte());
        entry.setNationality(data.readUnsignedByte());
        entry.setPlatform(data.readUnsignedByte());
        entry.setName(data.readString(32));
        entry.setCarNumber(data.readUnsignedByte());
        entry.setYourTelemetry(data.readUnsignedByte());
        entry.setShowOnlineNames(data.readUnsignedByte());
        entry.setTechLevel(data.readUnsignedShort());
        entry.setReadyStatus(data.readUnsignedByte());
        // Names that are missing, blank or placeholders are cleared and flagged as absent
        if (entry.name == null || entry.name.trim().isEmpty() || DriverNamesGame83.isPlaceholderName(entry.name)) {
            entry.name = "";
            entry.setHasName(false);
        } else {
            entry.setHasName(true);
        }
        return entry;
    }

    /**
     * Reads one 24-byte time trial record into an existing set: two bytes, four 4-byte times, then
     * six bytes. The field order is the packet order, so moving a read shifts every later field of
     * all three sets.
     */
    private void readTimeTrialDataSet(F125Message.PacketTimeTrialDataSet set, BufferReader data) {
        set.setCarIdx(data.readUnsignedByte());
        set.setTeamId(data.readUnsignedByte());
        set.setLapTime(data.readInt());
        set.setSector1Time(data.readInt());
        set.setSector2Time(data.readInt());
        set.setSector3Time(data.readInt());
        set.setTractionControl(data.readUnsignedByte());
        set.setGearboxAssist(data.readUnsignedByte());
        set.setAntiLockBrakes(data.readUnsignedByte());
        set.setEqualCarPerformance(data.readUnsignedByte());
        set.setCustomSetup(data.readUnsignedByte());
        set.setValid(data.readUnsignedByte());
    }

    /**
     * Each of the 22 car entries is 60 bytes, and three trailing bytes follow them. 29 + 22 * 60 +
     * 3 = 1352, the floor used in parse.
     */
    private void readCarTelemetry(F125Message telemetry, BufferReader data) {
        if (telemetry.getCarTelemetryData() == null) telemetry.setCarTelemetryData(new F125Message.PacketCarTelemetryData());
        if (telemetry.getCarTelemetryData().getCars() == null) telemetry.getCarTelemetryData().setCars(new F125Message.CarTelemetryData[22]);

        for (int i = 0; i < 22; i++) {
            // A spectator index of 255 matches no slot from 0 to 21. Outside network spectating,
            // therefore, only the two player indices get full reads.
            if (i == telemetry.getHeader().getPlayerCarIndex() || i == telemetry.getHeader().getSecondaryPlayerCarIndex() || i == telemetry.getSpectatorCarIndex()) {
                telemetry.getCarTelemetryData().cars[i] = readCarTelemetryEntry(data);
            } else {
                // The short reader still consumes the full 60 bytes, which keeps the next car's
                // entry aligned.
                telemetry.getCarTelemetryData().cars[i] = emptyCarTelemetryEntry(data);
            }
        }
        // These three fields follow all 22 car entries, so they can only be read after the loop
        // has consumed every entry, full or short.
        telemetry.getCarTelemetryData().setMfdPanelIndex(data.readUnsignedByte());
        telemetry.getCarTelemetryData().setMfdPanelIndexSecondaryPlayer(data.readUnsignedByte());
        telemetry.getCarTelemetryData().setSuggestedGear(data.readByte());
    }

    /**
     * Reads all 60 bytes of an entry in packet order. The 4-element arrays are per-wheel groups,
     * and emptyCarTelemetryEntry must consume the same total.
     */
    private F125Message.CarTelemetryData readCarTelemetryEntry(BufferReader data) {
        F125Message.CarTelemetryData ts = new F125Message.CarTelemetryData();
        ts.setSpeed(data.readUnsignedShort());
        ts.setThrottle(data.readFloat());
        ts.setSteer(data.readFloat());
        ts.setBrake(data.readFloat());
        ts.setClutch(data.readUnsignedByte());
        ts.setGear(data.readByte());
        ts.setEngineRpm(data.readUnsignedShort());
        ts.setDrs(data.readUnsignedByte());
        ts.setRevLightsPercent(data.readUnsignedByte());
        ts.setRevLightsBitValue(data.readUnsignedShort());
        ts.setBrakesTemperature(data.readUnsignedShorts(4));
        ts.setTyresSurfaceTemperature(data.readUnsignedBytes(4));
        ts.setTyresInnerTemperature(data.readUnsignedBytes(4));
        ts.setEngineTemperature(data.readUnsignedShort());
        ts.setTyresPressure(data.readFloats(4));
        ts.setSurfaceType(data.readUnsignedBytes(4));
        return ts;
    }

    /**
     * Keeps only the speed from the first 2 bytes. All other fields of the returned object stay at
     * their defaults.
     */
    private F125Message.CarTelemetryData emptyCarTelemetryEntry(BufferReader data) {
        F125Message.CarTelemetryData ts = new F125Message.CarTelemetryData();
        ts.setSpeed(data.readUnsignedShort());
        data.skip(58);  // rest of the 60-byte entry
        return ts;
    }

    /**
     * Before reading, a non-null current lap container is moved to previousLapData and replaced,
     * so previousLapData holds the packet before this one. On the very first lap packet nothing is
     * moved. 29 + 22 * 57 + 2 = 1285, matching the floor in parse.
     */
    private void readLapData(F125Message telemetry, BufferReader data) {
        if (telemetry.getLapData() != null) {
            telemetry.setPreviousLapData(telemetry.getLapData());
            telemetry.setLapData(new F125Message.PacketLapData());
        }
        // This is true only on the first lap packet, because otherwise the branch above has just
        // left a fresh container.
        if (telemetry.getLapData() == null) telemetry.setLapData(new F125Message.PacketLapData());
        if (telemetry.getLapData().getCars() == null) telemetry.getLapData().setCars(new F125Message.LapData[22]);
        for (int i = 0; i < 22; i++) {
            telemetry.getLapData().cars[i] = readLapDataEntry(data);
        }
        // The two time trial car indices come after all 22 entries.
        telemetry.getLapData().setTimeTrialPbCarIdx(data.readUnsignedByte());
        telemetry.getLapData().setTimeTrialRivalCarIdx(data.readUnsignedByte());
    }

    /**
     * Reads one 57-byte lap entry in packet order. Before returning, it adjusts the penalties
     * count for unserved stop-go penalties.
     */
    private F125Message.LapData readLapDataEntry(BufferReader data) {
        F125Message.LapData d = new F125Message.LapData();
        d.setLastLapTime(data.readInt());
        d.setCurrentLapTime(data.readInt());
        // Split times are sent as a millisecond part plus a minutes part.
        d.setSector1Time(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        d.setSector2Time(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        // Delta example: a millisecond part of 5000 with 2 in the minutes byte gives 5000 + 120000
        // = 125000.
        d.setDeltaToCarInFront(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        d.setDeltaToRaceLeader(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        d.setLapDistance(data.readFloat());
        d.setTotalDistance(data.readFloat());
        d.setSafetyCarDelta(data.readFloat());
        d.setCarPosition(data.readUnsignedByte());
        d.setCurrentLapNum(data.readUnsignedByte());
        d.setPitStatus(data.readUnsignedByte());
        d.setNumPitStops(data.readUnsignedByte());
        d.setSector(data.readUnsignedByte());
        d.setCurrentLapInvalid(data.readUnsignedByte());
        d.setPenalties(data.readUnsignedByte());
        d.setTotalWarnings(data.readUnsignedByte());
        d.setCornerCuttingWarnings(data.readUnsignedByte());
        d.setNumUnservedDriveThroughPens(data.readUnsignedByte());
        d.setNumUnservedStopGoPens(data.readUnsignedByte());
        d.setGridPosition(data.readUnsignedByte());
        d.setDriverStatus(data.readUnsignedByte());
        d.setResultStatus(data.readUnsignedByte());
        d.setPitLaneTimerActive(data.readUnsignedByte());
        d.setPitLaneTimeInLane(data.readUnsignedShort());
        d.setPitStopTimer(data.readUnsignedShort());
        d.setPitStopShouldServePen(data.readUnsignedByte());
        d.setSpeedTrapFastestSpeed(data.readFloat());
        d.setSpeedTrapFastestLap(data.readUnsignedByte());
        // Unserved stop-go penalties count 5 each towards the penalties
        if (d.getNumUnservedStopGoPens() > 0) {
            // Example: 2 unserved stop-go penalties give 10. Penalties of 3 are below 10 and
            // become 13; penalties of 12 are not below 10 and stay 12.
            final int iStopsGap = d.getNumUnservedStopGoPens() * 5;
            if (d.getPenalties() < iStopsGap) d.setPenalties(d.getPenalties() + iStopsGap);
        }
        return d;
    }

    /**
     * Walks the session payload in fixed order. First come 18 bytes of scalars. Then the zone
     * count and always 21 zones of 5 bytes. Then two bytes, the forecast count and always 64
     * samples of 8 bytes. The settings block comes last. In total, 29 + 724 = 753, the floor in
     * parse.
     */
    private void readSessionData(F125Message telemetry, BufferReader data) {
        // Both arrays must exist before the loops below store into them by index.
        ensureMarshalZones(telemetry);
        ensureWeatherForecast(telemetry);

        telemetry.getSessionData().setWeather(data.readUnsignedByte());
        telemetry.getSessionData().setTrackTemperature(data.readByte());
        telemetry.getSessionData().setAirTemperature(data.readByte());
        telemetry.getSessionData().setTotalLaps(data.readUnsignedByte());
        telemetry.getSessionData().setTrackLength(data.readUnsignedShort());
        telemetry.getSessionData().setSessionType(data.readUnsignedByte());
        telemetry.getSessionData().setTrackId(data.readByte());
        telemetry.getSessionData().setFormula(data.readUnsignedByte());
        telemetry.getSessionData().setSessionTimeLeft(data.readUnsignedShort());
        telemetry.getSessionData().setSessionDuration(data.readUnsignedShort());
        telemetry.getSessionData().setPitSpeedLimit(data.readUnsignedByte());
        telemetry.getSessionData().setGamePaused(data.readUnsignedByte());
        telemetry.getSessionData().setIsSpectating(data.readUnsignedByte());
        // The spectated car index is only stored here. parse calls updateSpectatorCarIndex
        // afterwards to decide whether it is used.
        telemetry.getSessionData().setSpectatorCarIndex(data.readUnsignedByte());
        telemetry.getSessionData().setSliProNativeSupport(data.readUnsignedByte());

        // Read ALL 21 marshal zones always — advance buffer pointer properly even if count is 0
        int numMarshalZones = data.readUnsignedByte();
        // Clamped to 0..21 so the loop never fills more zones than the array holds; for example, a
        // count of 30 becomes 21.
        numMarshalZones = Math.min(21, Math.max(0, numMarshalZones));
        telemetry.getSessionData().setNumMarshalZones(numMarshalZones);
        for (int i = 0; i < 21; i++) {
            // Example: a count of 3 reads zones 0 to 2 and resets zones 3 to 20 to the defaults
            // from newMarshalZone. Either way, 21 * 5 = 105 bytes are consumed.
            if (i < numMarshalZones) {
                telemetry.getSessionData().getMarshalZones()[i] = readMarshalZone(data);
            } else {
                data.skip(5);  // Skip MarshalZone (4+1 bytes)
                telemetry.getSessionData().getMarshalZones()[i] = newMarshalZone();
            }
        }

        telemetry.getSessionData().setSafetyCarStatus(data.readUnsignedByte());
        telemetry.getSessionData().setNetworkGame(data.readUnsignedByte());
        // Read ALL 64 weather samples always — advance buffer pointer properly even if count is 0
        int numWF = data.readUnsignedByte();
        // Clamped to 0..64. Example: a count of 10 reads samples 0 to 9, then skips and resets the
        // other 54 slots, consuming 64 * 8 = 512 bytes in all.
        numWF = Math.min(64, Math.max(0, numWF));
        telemetry.getSessionData().setNumWeatherForecastSamples(numWF);
        for (int i = 0; i < 64; i++) {
            if (i < numWF) {
                telemetry.getSessionData().getWeatherForecastSamples()[i] = readWeatherForecast(data);
            } else {
                data.skip(8);  // Skip WeatherForecastSample (8 bytes)
                telemetry.getSessionData().getWeatherForecastSamples()[i] = newWeatherForecastSample();
            }
        }
        // The counter goes up before the trailing settings are read. A packet that fails in that
        // tail has therefore already been counted.
        telemetry.setSessionPacketCount(telemetry.getSessionPacketCount() + 1);
        telemetry.getSessionData().setForecastAccuracy(data.readUnsignedByte());
        telemetry.getSessionData().setAiDifficulty(data.readUnsignedByte());
        telemetry.getSessionData().setSeasonLinkIdentifier(data.readUnsignedInt());
        telemetry.getSessionData().setWeekendLinkIdentifier(data.readUnsignedInt());
        telemetry.getSessionData().setSessionLinkIdentifier(data.readUnsignedInt());
        telemetry.getSessionData().setPitStopWindowIdealLap(data.readUnsignedByte());
        telemetry.getSessionData().setPitStopWindowLatestLap(data.readUnsignedByte());
        telemetry.getSessionData().setPitStopRejoinPosition(data.readUnsignedByte());
        telemetry.getSessionData().setSteeringAssist(data.readUnsignedByte());
        telemetry.getSessionData().setBrakingAssist(data.readUnsignedByte());
        telemetry.getSessionData().setGearboxAssist(data.readUnsignedByte());
        telemetry.getSessionData().setPitAssist(data.readUnsignedByte());
        telemetry.getSessionData().setPitReleaseAssist(data.readUnsignedByte());
        telemetry.getSessionData().setErsAssist(data.readUnsignedByte());
        telemetry.getSessionData().setDrsAssist(data.readUnsignedByte());
        telemetry.getSessionData().setDynamicRacingLine(data.readUnsignedByte());
        telemetry.getSessionData().setDynamicRacingLineType(data.readUnsignedByte());
        telemetry.getSessionData().setGameMode(data.readUnsignedByte());
        telemetry.getSessionData().setRuleSet(data.readUnsignedByte());
        telemetry.getSessionData().setTimeOfDay(data.readUnsignedInt());
        telemetry.getSessionData().setSessionLength(data.readUnsignedByte());
        telemetry.getSessionData().setSpeedUnitsLeadPlayer(data.readUnsignedByte());
        telemetry.getSessionData().setTemperatureUnitsLeadPlayer(data.readUnsignedByte());
        telemetry.getSessionData().setSpeedUnitsSecondaryPlayer(data.readUnsignedByte());
        telemetry.getSessionData().setTemperatureUnitsSecondaryPlayer(data.readUnsignedByte());
        telemetry.getSessionData().setNumSafetyCarPeriods(data.readUnsignedByte());
        telemetry.getSessionData().setNumVirtualSafetyCarPeriods(data.readUnsignedByte());
        telemetry.getSessionData().setNumRedFlagPeriods(data.readUnsignedByte());
        telemetry.getSessionData().setEqualCarPerformance(data.readUnsignedByte());
        telemetry.getSessionData().setRecoveryMode(data.readUnsignedByte());
        telemetry.getSessionData().setFlashbackLimit(data.readUnsignedByte());
        telemetry.getSessionData().setSurfaceType(data.readUnsignedByte());
        telemetry.getSessionData().setLowFuelMode(data.readUnsignedByte());
        telemetry.getSessionData().setRaceStarts(data.readUnsignedByte());
        telemetry.getSessionData().setTyreTemperature(data.readUnsignedByte());
        telemetry.getSessionData().setPitLaneTyreSim(data.readUnsignedByte());
        telemetry.getSessionData().setCarDamage(data.readUnsignedByte());
        telemetry.getSessionData().setCarDamageRate(data.readUnsignedByte());
        telemetry.getSessionData().setCollisions(data.readUnsignedByte());
        telemetry.getSessionData().setCollisionsOffForFirstLapOnly(data.readUnsignedByte());
        telemetry.getSessionData().setMpUnsafePitRelease(data.readUnsignedByte());
        telemetry.getSessionData().setMpOffForGriefing(data.readUnsignedByte());
        telemetry.getSessionData().setCornerCuttingStringency(data.readUnsignedByte());
        telemetry.getSessionData().setParcFermeRules(data.readUnsignedByte());
        telemetry.getSessionData().setPitStopExperience(data.readUnsignedByte());
        telemetry.getSessionData().setSafetyCar(data.readUnsignedByte());
        telemetry.getSessionData().setSafetyCarExperience(data.readUnsignedByte());
        telemetry.getSessionData().setFormationLap(data.readUnsignedByte());
        telemetry.getSessionData().setFormationLapExperience(data.readUnsignedByte());
        telemetry.getSessionData().setRedFlags(data.readUnsignedByte());
        telemetry.getSessionData().setAffectsLicenceLevelSolo(data.readUnsignedByte());
        telemetry.getSessionData().setAffectsLicenceLevelMp(data.readUnsignedByte());
        telemetry.getSessionData().setNumSessionsInWeekend(data.readUnsignedByte());
        // Twelve bytes of weekend structure, then the two sector start distances that end the
        // 724-byte payload.
        telemetry.getSessionData().setWeekendStructure(data.readUnsignedBytes(12));
        telemetry.getSessionData().setSector2LapDistanceStart(data.readFloat());
        telemetry.getSessionData().setSector3LapDistanceStart(data.readFloat());
    }

    /**
     * Creates the container and its three sets if absent. It then reads player session best,
     * personal best and rival, in that order, 24 bytes each: 29 + 72 = 101, the floor in parse.
     * Existing set objects are overwritten in place, not replaced.
     */
    private void readTimeTrial(F125Message telemetry, BufferReader data) {
        if (telemetry.getTimeTrialData() == null) telemetry.setTimeTrialData(new F125Message.PacketTimeTrial());
        if (telemetry.getTimeTrialData().getPlayerSessionBest() == null) telemetry.getTimeTrialData().setPlayerSessionBest(new F125Message.PacketTimeTrialDataSet());
        if (telemetry.getTimeTrialData().getPersonalBest() == null) telemetry.getTimeTrialData().setPersonalBest(new F125Message.PacketTimeTrialDataSet());
        if (telemetry.getTimeTrialData().getRival() == null) telemetry.getTimeTrialData().setRival(new F125Message.PacketTimeTrialDataSet());

        readTimeTrialDataSet(telemetry.getTimeTrialData().getPlayerSessionBest(), data);
        readTimeTrialDataSet(telemetry.getTimeTrialData().getPersonalBest(), data);
        readTimeTrialDataSet(telemetry.getTimeTrialData().getRival(), data);
    }

    /**
     * Fills one set of extended motion fields, creating the container if absent. Byte total: eight
     * 4-float arrays (128), eleven floats (44), one 4-float array (16), six floats (24) and two
     * 4-float arrays (32) make 244. 29 + 244 = 273, the floor in parse.
     */
    private void readMotionEx(F125Message telemetry, BufferReader data) {
        if (telemetry.getMotionExData() == null) telemetry.setMotionExData(new F125Message.PacketMotionEx());
        telemetry.getMotionExData().setSuspensionPosition(data.readFloats(4));
        telemetry.getMotionExData().setSuspensionVelocity(data.readFloats(4));
        telemetry.getMotionExData().setSuspensionAcceleration(data.readFloats(4));
        telemetry.getMotionExData().setWheelSpeed(data.readFloats(4));
        telemetry.getMotionExData().setWheelSlipRatio(data.readFloats(4));
        telemetry.getMotionExData().setWheelSlipAngle(data.readFloats(4));
        telemetry.getMotionExData().setWheelLatForce(data.readFloats(4));
        telemetry.getMotionExData().setWheelLongForce(data.readFloats(4));
        telemetry.getMotionExData().setHeightOfCogAboveGround(data.readFloat());
        telemetry.getMotionExData().setLocalVelocityX(data.readFloat());
        telemetry.getMotionExData().setLocalVelocityY(data.readFloat());
        telemetry.getMotionExData().setLocalVelocityZ(data.readFloat());
        telemetry.getMotionExData().setAngularVelocityX(data.readFloat());
        telemetry.getMotionExData().setAngularVelocityY(data.readFloat());
        telemetry.getMotionExData().setAngularVelocityZ(data.readFloat());
        telemetry.getMotionExData().setAngularAccelerationX(data.readFloat());
        telemetry.getMotionExData().setAngularAccelerationY(data.readFloat());
        telemetry.getMotionExData().setAngularAccelerationZ(data.readFloat());
        telemetry.getMotionExData().setFrontWheelsAngle(data.readFloat());
        telemetry.getMotionExData().setWheelVertForce(data.readFloats(4));
        telemetry.getMotionExData().setFrontAeroHeight(data.readFloat());
        telemetry.getMotionExData().setRearAeroHeight(data.readFloat());
        telemetry.getMotionExData().setFrontRollAngle(data.readFloat());
        telemetry.getMotionExData().setRearRollAngle(data.readFloat());
        telemetry.getMotionExData().setChassisYaw(data.readFloat());
        telemetry.getMotionExData().setChassisPitch(data.readFloat());
        telemetry.getMotionExData().setWheelCamber(data.readFloats(4));
        telemetry.getMotionExData().setWheelCamberGain(data.readFloats(4));
    }

    /**
     * 33 + 2 bytes for the two vehicle indices gives the 35-byte floor.
     */
    private F125Event readCollisionEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 35) return null;
        F125Message.CollisionEvent event = new F125Message.CollisionEvent(telemetry);
        event.setVehicle1Idx(data.readUnsignedByte());
        event.setVehicle2Idx(data.readUnsignedByte());
        return event;
    }

    /**
     * 33 + 1 byte for the vehicle index gives the 34-byte floor.
     */
    private F125Event readDriveThroughEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 34) return null;
        F125Message.DriveThroughPenaltyEvent event = new F125Message.DriveThroughPenaltyEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        return event;
    }

    /**
     * 33 + 2 bytes gives the 35-byte floor. The safety car type is read first, then the event
     * type.
     */
    private F125Event readSafetyCarEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 35) return null;
        F125Message.SafetyCarEvent event = new F125Message.SafetyCarEvent(telemetry);
        event.setSafetyCarType(data.readUnsignedByte());
        event.setEventType(data.readUnsignedByte());
        return event;
    }

    /**
     * Below 38 bytes no event is built. The two bytes read are the vehicle index and the reason,
     * in that order.
     */
    private F125Event readRetirementEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 38) return null;
        F125Message.RetirementEvent event = new F125Message.RetirementEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        event.setReason(data.readUnsignedByte());
        return event;
    }

    /**
     * Same 34-byte floor as the drive-through reader: one vehicle index after the 33-byte prefix.
     */
    private F125Event readRaceWinnerEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 34) return null;
        F125Message.RaceWinnerEvent event = new F125Message.RaceWinnerEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        return event;
    }

    /**
     * One vehicle index. A packet under 34 bytes gives null, and nothing is queued.
     */
    private F125Event readTeamMateInPitsEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 34) return null;
        F125Message.TeamMateInPitsEvent event = new F125Message.TeamMateInPitsEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        return event;
    }

    /**
     * 33 + 7 single-byte fields = 40, the floor checked here. The fields are read in packet order,
     * so reordering the setters would misassign them.
     */
    private F125Event readPenaltyEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 40) return null;
        F125Message.PenaltyEvent event = new F125Message.PenaltyEvent(telemetry);
        event.setPenaltyType(data.readUnsignedByte());
        event.setInfringementType(data.readUnsignedByte());
        event.setVehicleIdx(data.readUnsignedByte());
        event.setOtherVehicleIdx(data.readUnsignedByte());
        event.setTime(data.readUnsignedByte());
        event.setLapNum(data.readUnsignedByte());
        event.setPlacesGained(data.readUnsignedByte());
        return event;
    }

    /**
     * 33 + a 1-byte index + a 4-byte stop time = 38.
     */
    private F125Event readStopGoEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 38) return null;
        F125Message.StopGoPenaltyEvent event = new F125Message.StopGoPenaltyEvent(telemetry);
        event.setVehicleIdx(data.readUnsignedByte());
        event.setStopTime(data.readFloat());
        return event;
    }

    /**
     * Returns a holder rather than an event. readEvent copies the light count onto the message and
     * queues nothing for this code.
     */
    private F125Message.IntValueHolder readStartLightsEvent(F125Message telemetry, BufferReader data) {
        if (data.size() < 34) return null;
        F125Message.IntValueHolder h = new F125Message.IntValueHolder();
        h.setNumLights(data.readUnsignedByte());
        return h;
    }

    /**
     * Works on raw bytes before any parsing and touches no parser state. It returns false for null
     * or for fewer than 4 bytes. Otherwise it reads the unsigned byte at offset 3 and reports
     * whether it equals 3.
     */
    public static boolean isSessionPacket(byte[] data) {
        if (data == null || data.length < 4) return false;
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int packetId = ByteBufferUtils.readUnsignedByte(buf, 3);
        return packetId == 3;
    }

    /**
     * True only when the message has a header whose game major version is 3. A null message or a
     * null header gives false.
     */
    public static boolean isRaceSession(F125Message message) {
        if (message == null || message.getHeader() == null) return false;
        int f1Mode = message.getHeader().getGameMajorVersion();
        return f1Mode == 3;
    }


    /**
     * Writes the value 3 at byte offset 3 of the given array, in place, and leaves the other bytes
     * as they are. Arrays that are null or shorter than 4 bytes are left untouched.
     */
    public static void skipPacketHeader(byte[] dataCopy) {
        if (dataCopy == null || dataCopy.length < 4) return;
        ByteBuffer buf = ByteBuffer.wrap(dataCopy).order(ByteOrder.LITTLE_ENDIAN);
        ByteBufferUtils.writeUnsignedByte(buf, 3, 3);
    }

    /**
     * Called at the end of every successful parse, so consumers can dereference each packet
     * container and its per-car array. New arrays have 22 null slots unless an ensure helper fills
     * them. Only marshal zones, forecasts, session histories and tyre sets are pre-filled.
     * Existing objects are never replaced, because each step runs only when its target is null.
     */
    public void ensureAllArrays(F125Message telemetry) {
        if (telemetry.getMotionData() == null) telemetry.setMotionData(new F125Message.PacketMotionData());
        if (telemetry.getMotionData().getCars() == null) telemetry.getMotionData().setCars(new F125Message.CarMotionData[22]);

        if (telemetry.getSessionData() == null) telemetry.setSessionData(new F125Message.PacketSessionData());
        ensureMarshalZones(telemetry);
        ensureWeatherForecast(telemetry);
        ensureSessionHistories(telemetry);
        ensureTyreSets(telemetry);

        if (telemetry.getLapData() == null) telemetry.setLapData(new F125Message.PacketLapData());
        if (telemetry.getLapData().getCars() == null) telemetry.getLapData().setCars(new F125Message.LapData[22]);

        if (telemetry.getParticipantsData() == null) telemetry.setParticipantsData(new F125Message.PacketParticipantsData());
        if (telemetry.getParticipantsData().getCars() == null) telemetry.getParticipantsData().setCars(new F125Message.ParticipantData[22]);

        if (telemetry.getCarSetupData() == null) telemetry.setCarSetupData(new F125Message.PacketCarSetupData());
        if (telemetry.getCarSetupData().getCars() == null) telemetry.getCarSetupData().setCars(new F125Message.CarSetupData[22]);

        if (telemetry.getCarTelemetryData() == null) telemetry.setCarTelemetryData(new F125Message.PacketCarTelemetryData());
        if (telemetry.getCarTelemetryData().getCars() == null) telemetry.getCarTelemetryData().setCars(new F125Message.CarTelemetryData[22]);

        if (telemetry.getCarStatusData() == null) telemetry.setCarStatusData(new F125Message.PacketCarStatusData());
        if (telemetry.getCarStatusData().getCars() == null) telemetry.getCarStatusData().setCars(new F125Message.CarStatusData[22]);

        if (telemetry.getFinalClassificationData() == null) telemetry.setFinalClassificationData(new F125Message.PacketFinalClassificationData());
        if (telemetry.getFinalClassificationData().getCars() == null) telemetry.getFinalClassificationData().setCars(new F125Message.FinalClassificationData[22]);

        if (telemetry.getLobbyInfoData() == null) telemetry.setLobbyInfoData(new F125Message.PacketLobbyInfoData());
        if (telemetry.getLobbyInfoData().getCars() == null) telemetry.getLobbyInfoData().setCars(new F125Message.LobbyInfoData[22]);

        if (telemetry.getCarDamageData() == null) telemetry.setCarDamageData(new F125Message.PacketCarDamageData());
        if (telemetry.getCarDamageData().getCars() == null) telemetry.getCarDamageData().setCars(new F125Message.CarDamageData[22]);

        // The event queue is a LinkedBlockingDeque. readEvent iterates it and removes from it
        // while pruning old entries.
        if (telemetry.getEvents() == null) telemetry.setEvents(new LinkedBlockingDeque<>());

        if (telemetry.getMotionExData() == null) telemetry.setMotionExData(new F125Message.PacketMotionEx());
        if (telemetry.getTimeTrialData() == null) telemetry.setTimeTrialData(new F125Message.PacketTimeTrial());
    }

    /**
     * Reuses the cached message and overwrites its header from preReadHeader, then recomputes the
     * spectated car and dispatches on the packet id. A packet below its floor leaves that packet's
     * data untouched but still refreshes the header. Returns the same cached instance each time,
     * or null when a read runs past the buffer.
     */
    public F125Message parse(BufferReader data, String ipAddress, F12020Message.PacketHeader preReadHeader) {
        try {
            F125Message telemetry = cachedSession != null ? cachedSession : new F125Message();
            telemetry.setIpAddress(ipAddress);

            // The packet format is always set to 2025 here, whatever preReadHeader holds.
            if (telemetry.getHeader() == null) telemetry.setHeader(new F125Message.PacketHeader());
            telemetry.getHeader().setPacketFormat(2025);
            telemetry.getHeader().setGameYear(preReadHeader.getGameYear());
            telemetry.getHeader().setGameMajorVersion(preReadHeader.getGameMajorVersion());
            telemetry.getHeader().setGameMinorVersion(preReadHeader.getGameMinorVersion());
            telemetry.getHeader().setPacketVersion(preReadHeader.getPacketVersion());
            telemetry.getHeader().setPacketId(preReadHeader.getPacketId());
            telemetry.getHeader().setSessionUid(preReadHeader.getSessionUID());
            telemetry.getHeader().setSessionTime(preReadHeader.getSessionTime());
            telemetry.getHeader().setFrameIdentifier(preReadHeader.getFrameIdentifier());
            telemetry.getHeader().setOverallFrameIdentifier(preReadHeader.getOverallFrameIdentifier());
            telemetry.getHeader().setPlayerCarIndex(preReadHeader.getPlayerCarIndex());
            telemetry.getHeader().setSecondaryPlayerCarIndex(preReadHeader.getSecondaryPlayerCarIndex());
            // This uses session data from an earlier session packet, since this packet's payload
            // has not been read yet; the session case calls it again after reading.
            updateSpectatorCarIndex(telemetry);
            // Reset on every packet. It is true only in the message returned for a start-lights
            // event that yields a holder, or for a lights-out event.
            telemetry.setStartLightsUpdated(false);

            int packetId = telemetry.getHeader().getPacketId();
            switch (packetId) {
                case 14:
                    if (data.size() >= 101) readTimeTrial(telemetry, data);
                    break;
                case 0:
                    if (data.size() >= 1349) readMotion(telemetry, data);
                    break;
                case 1:
                    if (data.size() >= 753) {
                        readSessionData(telemetry, data);
                        // Recomputed here because the spectating flags and the spectated index
                        // were just read.
                        updateSpectatorCarIndex(telemetry);
                        // When the network flag is not 1, the lobby player count is set to 0,
                        // while the lobby entries themselves are kept.
                        if (telemetry.getSessionData().networkGame != 1) {
                            if (telemetry.getLobbyInfoData() != null) telemetry.getLobbyInfoData().numPlayers = 0;
                        }
                    }
                    break;
                case 2:
                    if (data.size() >= 1285) readLapData(telemetry, data);
                    break;
                case 3:
                    // Only the 29 header bytes and the 4-byte event code are checked here. Each
                    // event reader then checks its own larger floor.
                    if (data.size() >= 33) readEvent(telemetry, data);
                    break;
                case 4:
                    if (data.size() >= 1284) readParticipants(telemetry, data);
                    break;
                case 5:
                    if (data.size() >= 1133) readCarSetups(telemetry, data);
                    break;
                case 6:
                    if (data.size() >= 1352) readCarTelemetry(telemetry, data);
                    break;
                case 7:
                    if (data.size() >= 1239) readCarStatuses(telemetry, data);
                    break;
                case 8:
                    if (data.size() >= 1042) readFinalClassifications(telemetry, data);
                    break;
                case 9:
                    if (data.size() >= 954) readLobbyInfo(telemetry, data);
                    break;
                case 10:
                    if (data.size() >= 1041) readCarDamageList(telemetry, data);
                    break;
                case 11:
                    if (data.size() >= 1460) readSessionHistory(telemetry, data);
                    break;
                case 13:
                    if (data.size() >= 273) readMotionEx(telemetry, data);
                    break;
                // Ids not listed, such as 12, fall through to here and only refresh the header.
                default:
                    break;
            }

            // Runs for every packet id, including ignored ids and undersized packets.
            ensureAllArrays(telemetry);
            cachedSession = telemetry;
            return telemetry;
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Tracks the spectated car when spectating a network game, otherwise 255. */
    private void updateSpectatorCarIndex(F125Message telemetry) {
        // Both the spectating flag and the network flag must be nonzero. Otherwise 255 is stored,
        // an index that no 0..21 loop in this class matches.
        if (telemetry.getSessionData() != null && telemetry.getSessionData().isSpectating != 0 && telemetry.getSessionData().networkGame != 0) {
            telemetry.setSpectatorCarIndex(telemetry.getSessionData().spectatorCarIndex);
        } else {
            telemetry.setSpectatorCarIndex(255);
        }
    }

    /**
     * The player, the secondary player and the spectated car get full 60-byte motion records;
     * other cars keep only their world position. 29 + 22 * 60 = 1349, the floor in parse.
     */
    private void readMotion(F125Message telemetry, BufferReader data) {
        if (telemetry.getMotionData() == null) telemetry.setMotionData(new F125Message.PacketMotionData());
        if (telemetry.getMotionData().getCars() == null) telemetry.getMotionData().setCars(new F125Message.CarMotionData[22]);
        for (int i = 0; i < 22; i++) {
            if (i == telemetry.getHeader().getPlayerCarIndex() ||
                i == telemetry.getHeader().getSecondaryPlayerCarIndex() ||
                i == telemetry.getSpectatorCarIndex()) {
                telemetry.getMotionData().getCars()[i] = readCarMotion(data);
            } else {
                // readCarPosition also consumes 60 bytes, so the next car stays aligned.
                telemetry.getMotionData().cars[i] = readCarPosition(data);
            }
        }
    }

    /**
     * 24 bytes of position and velocity floats, 12 bytes of six direction shorts, then 24 bytes of
     * g-force and orientation floats. That makes 60 bytes, the same as readCarPosition's read plus
     * skip.
     */
    private F125Message.CarMotionData readCarMotion(BufferReader data) {
        F125Message.CarMotionData m = new F125Message.CarMotionData();
        m.setWorldPositionX(data.readFloat());
        m.setWorldPositionY(data.readFloat());
        m.setWorldPositionZ(data.readFloat());
        m.setWorldVelocityX(data.readFloat());
        m.setWorldVelocityY(data.readFloat());
        m.setWorldVelocityZ(data.readFloat());
        m.setWorldForwardDirX(readNormalizedFloat(data));
        m.setWorldForwardDirY(readNormalizedFloat(data));
        m.setWorldForwardDirZ(readNormalizedFloat(data));
        m.setWorldRightDirX(readNormalizedFloat(data));
        m.setWorldRightDirY(readNormalizedFloat(data));
        m.setWorldRightDirZ(readNormalizedFloat(data));
        m.setGForceLateral(data.readFloat());
        m.setGForceLongitudinal(data.readFloat());
        m.setGForceVertical(data.readFloat());
        m.setYaw(data.readFloat());
        m.setPitch(data.readFloat());
        m.setRoll(data.readFloat());
        return m;
    }

    /**
     * Scales a signed 16-bit value to about -1..1. For example, 32767 gives 1.0, 16384 gives about
     * 0.500015, and -32768 gives about -1.00003.
     */
    private float readNormalizedFloat(BufferReader data) {
        return (float) data.readShort() / 32767f;
    }

    /**
     * Keeps only the three position floats (12 bytes) and skips the remaining 48 bytes of the
     * 60-byte record.
     */
    private F125Message.CarMotionData readCarPosition(BufferReader data) {
        F125Message.CarMotionData m = new F125Message.CarMotionData();
        m.setWorldPositionX(data.readFloat());
        m.setWorldPositionY(data.readFloat());
        m.setWorldPositionZ(data.readFloat());
        data.skip(48);
        return m;
    }

    /**
     * Creates session data if absent. It fills a 21-slot zone array with defaults only when no
     * array exists, so readSessionData can store into any of the 21 slots.
     */
    private void ensureMarshalZones(F125Message telemetry) {
        if (telemetry.getSessionData() == null) telemetry.setSessionData(new F125Message.PacketSessionData());
        if (telemetry.getSessionData().getMarshalZones() == null) {
            telemetry.getSessionData().setMarshalZones(new F125Message.MarshalZone[21]);
            for (int i = 0; i < 21; i++) telemetry.getSessionData().getMarshalZones()[i] = newMarshalZone();
        }
    }

    /**
     * Same pattern for forecasts: a 64-slot array of blank samples is created only when none
     * exists, keeping slot contents from earlier packets.
     */
    private void ensureWeatherForecast(F125Message telemetry) {
        if (telemetry.getSessionData() == null) telemetry.setSessionData(new F125Message.PacketSessionData());
        if (telemetry.getSessionData().getWeatherForecastSamples() == null) {
            telemetry.getSessionData().setWeatherForecastSamples(new F125Message.WeatherForecastSample[64]);
            for (int i = 0; i < 64; i++) telemetry.getSessionData().getWeatherForecastSamples()[i] = newWeatherForecastSample();
        }
    }

    /**
     * Builds 22 cars with 20 empty tyre sets each, only when the car array is absent. This class
     * never writes into those sets after creating them.
     */
    private void ensureTyreSets(F125Message telemetry) {
        if (telemetry.getTyreSetsData() == null) telemetry.setTyreSetsData(new F125Message.PacketTyreSetsData());
        if (telemetry.getTyreSetsData().getCars() == null) {
            F125Message.CarTyreSets[] arr = new F125Message.CarTyreSets[22];
            for (int i = 0; i < 22; i++) {
                F125Message.CarTyreSets car = new F125Message.CarTyreSets();
                F125Message.TyreSetData[] tyreSets = new F125Message.TyreSetData[20];
                for (int j = 0; j < 20; j++) tyreSets[j] = new F125Message.TyreSetData();
                car.tyreSets = tyreSets;
                arr[i] = car;
            }
            telemetry.getTyreSetsData().setCars(arr);
        }
    }

    /**
     * The returned object keeps every other field at its default. The two bytes read are the only
     * ones taken from the entry.
     */
    private F125Message.CarStatusData emptyCarStatusEntry(BufferReader data) {
        F125Message.CarStatusData s = new F125Message.CarStatusData();
        // Other cars keep only visual compound and tyre age. In the 55-byte entry that
        // readCarStatusEntry reads, 26 bytes come before those two, and 26 + 2 + 27 = 55.
        data.skip(26);
        s.setVisualTyreCompound(data.readUnsignedByte());
        s.setTyresAgeLaps(data.readUnsignedByte());
        data.skip(27);
        return s;
    }

    /**
     * Reads all 55 bytes in packet order: 29 + 22 * 55 = 1239, the floor in parse.
     * emptyCarStatusEntry depends on the visual compound and tyre age sitting at offsets 26 and 27
     * of this layout.
     */
    private F125Message.CarStatusData readCarStatusEntry(BufferReader data) {
        F125Message.CarStatusData s = new F125Message.CarStatusData();
        s.setTractionControl(data.readUnsignedByte());
        s.setAntiLockBrakes(data.readUnsignedByte());
        s.setFuelMix(data.readUnsignedByte());
        s.setFrontBrakeBias(data.readUnsignedByte());
        s.setPitLimiterStatus(data.readUnsignedByte());
        s.setFuelInTank(data.readFloat());
        s.setFuelCapacity(data.readFloat());
        s.setFuelRemainingLaps(data.readFloat());
        s.setMaxRpm(data.readUnsignedShort());
        s.setIdleRpm(data.readUnsignedShort());
        s.setMaxGears(data.readUnsignedByte());
        s.setDrsAllowed(data.readUnsignedByte());
        s.setDrsActivationDistance(data.readUnsignedShort());
        s.setActualTyreCompound(data.readUnsignedByte());
        s.setVisualTyreCompound(data.readUnsignedByte());
        s.setTyresAgeLaps(data.readUnsignedByte());
        s.setVehicleFiaFlags(data.readByte());
        s.setEnginePowerIce(data.readFloat());
        s.setEnginePowerMguk(data.readFloat());
        s.setErsStoreEnergy(data.readFloat());
        s.setErsDeployMode(data.readUnsignedByte());
        s.setErsHarvestedThisLapMguk(data.readFloat());
        s.setErsHarvestedThisLapMguh(data.readFloat());
        s.setErsDeployedThisLap(data.readFloat());
        s.setNetworkPaused(data.readUnsignedByte());
        return s;
    }

    /**
     * 22 cars, each with 100 zeroed laps and 8 empty stints, created only when absent, so
     * readSessionHistory can index any car in range.
     */
    private void ensureSessionHistories(F125Message telemetry) {
        if (telemetry.getSessionHistoryData() == null) telemetry.setSessionHistoryData(new F125Message.PacketPlayersSessionHistoryData());
        if (telemetry.getSessionHistoryData().getCars() == null) {
            F125Message.PacketSessionHistoryData[] arr = new F125Message.PacketSessionHistoryData[22];
            for (int i = 0; i < 22; i++) {
                arr[i] = new F125Message.PacketSessionHistoryData();
                arr[i].setLapHistoryData(new F125Message.LapHistoryData[100]);
                // Every slot gets an object. readSessionHistory can then leave unread laps in
                // place, and the best-lap checks can read any slot's fields.
                for (int j = 0; j < 100; j++) arr[i].lapHistoryData[j] = zeroLapTime();
                arr[i].setTyreStintsHistoryData(new F125Message.TyreStintsHistoryData[8]);
                for (int j = 0; j < 8; j++) arr[i].tyreStintsHistoryData[j] = newTyreStintsHistoryData();
            }
            telemetry.getSessionHistoryData().setCars(arr);
        }
    }

    /**
     * All-zero lap used for the initial slots. readSessionHistory treats a zero time or sector as
     * not set.
     */
    private F125Message.LapHistoryData zeroLapTime() {
        F125Message.LapHistoryData ld = new F125Message.LapHistoryData();
        ld.lapTime = 0;
        ld.sector1Time = ld.sector2Time = ld.sector3Time = ld.lapValidBitFlags = 0;
        return ld;
    }

    /**
     * Updates one car's history per packet, then rescans all 22 cars for session-wide bests.
     * Layout from the buffer start: 29 bytes, then 7 bytes of counts and best lap numbers, then
     * 100 lap entries of 14 bytes, then 8 stints of 3 bytes. So 29 + 7 + 1400 = 1436 is the stint
     * offset, and 1436 + 24 = 1460 is the floor in parse.
     */
    private void readSessionHistory(F125Message telemetry, BufferReader data) {
        ensureSessionHistories(telemetry);

        int carIdx = data.readUnsignedByte();
        // A spectator index of 255 is excluded explicitly, so a session without spectating does
        // not mark car index 255 as tracked.
        boolean isPlayer = carIdx == telemetry.getHeader().getPlayerCarIndex() ||
                           carIdx == telemetry.getHeader().getSecondaryPlayerCarIndex() ||
                           (carIdx == telemetry.getSpectatorCarIndex() && telemetry.getSpectatorCarIndex() != 255);

        // An index outside 0..21 returns after only the car byte has been read. Nothing in the
        // history changes, and the counters stay as they were.
        if (carIdx < 0 || carIdx >= 22) return;
        F125Message.PacketSessionHistoryData hist = telemetry.getSessionHistoryData().cars[carIdx];
        if (hist == null) return;

        // Clamped so the lap loop never runs past the 100-entry array; a sent count of 120 reads
        // at most 100 laps.
        int numLaps = GeometryUtils.clampInt(data.readUnsignedByte(), 0, 100);
        hist.setCarIdx(carIdx);
        hist.setNumLaps(numLaps);
        hist.setNumTyreStints(data.readUnsignedByte());
        hist.setBestLapTimeLapNum(data.readUnsignedByte());
        hist.setBestSector1LapNum(data.readUnsignedByte());
        hist.setBestSector2LapNum(data.readUnsignedByte());
        hist.setBestSector3LapNum(data.readUnsignedByte());
        // Marks this car for the session-wide scan below. Cars that were never sent stay out of
        // that scan.
        hist.received = true;
        telemetry.setSessionHistoryPacketCount(telemetry.getSessionHistoryPacketCount() + 1);

        boolean bestLapSet         = false;

        int ptB1Lap = 0, ptB2Lap = 0, ptB3Lap = 0;

        // The highest lap number named by any of the four bests. For an untracked car, once the
        // loop reaches a lap at or beyond it that holds no best, no later lap can hold one either.
        // The rest of the lap block is then skipped.
        int validCount = GeometryUtils.maxOfInts(hist.bestLapTimeLapNum, hist.bestSector1LapNum, hist.bestSector2LapNum, hist.bestSector3LapNum);

        // Only the tracked cars' laps and the best laps are read; the rest is skipped.
        // 1436 is the offset of the tyre stint data that follows the 100 lap entries.
        for (int i = 0; i < 100; i++) {
            // Laps beyond numLaps are not read. Jumping to 1436 lands on the stint data however
            // many entries were read or skipped.
            if (i >= numLaps) {
                data.seek(1436);
                break;
            }
            int lapNum = i + 1;
            boolean isLapWithBestTime    = (lapNum == hist.bestLapTimeLapNum);
            boolean isLapWithBestS1Time  = (lapNum == hist.bestSector1LapNum);
            boolean isLapWithBestS2Time  = (lapNum == hist.bestSector2LapNum);
            boolean isLapWithBestS3Time  = (lapNum == hist.bestSector3LapNum);
            boolean shouldProcessLap =
                isLapWithBestTime || isLapWithBestS1Time || isLapWithBestS2Time || isLapWithBestS3Time;
            // Example for an untracked car whose best lap is 5 and whose best sectors are on laps
            // 3, 5 and 7. validCount is 7. Laps 1, 2, 4 and 6 are skipped at 14 bytes each, and
            // laps 3, 5 and 7 are read. At lap 8 the reader jumps to 1436. Lap slots that are not
            // read keep their earlier values.
            if (!isPlayer && !shouldProcessLap) {
                if (validCount <= lapNum) {
                    data.seek(1436);
                    break;
                }
                data.skip(14);
                continue;
            }
            // Tracked cars read every lap up to numLaps. Untracked cars reach this point only for
            // laps named as a best.
            hist.lapHistoryData[i] = readLapTime(data);
            if (shouldProcessLap) {
                if (isLapWithBestTime) {
                    F125Message.LapHistoryData lapData = hist.lapHistoryData[i];
                    // The best lap counts only when its time and all three sectors are positive.
                    // Otherwise hasBestLap ends false, and the four best-lap fields are zeroed
                    // below.
                    if (lapData.lapTime > 0 && lapData.sector1Time > 0 && lapData.sector2Time > 0 && lapData.sector3Time > 0) {
                        hist.bestLapTime = lapData.lapTime;
                        hist.bestLapSector1 = lapData.sector1Time;
                        hist.bestLapSector2 = lapData.sector2Time;
                        hist.bestLapSector3 = lapData.sector3Time;
                        bestLapSet = true;
                    }
                }
                // Each sector best is taken from the lap the packet names for that sector, which
                // may differ from the best lap. A zero sector leaves that best at 0.
                if (isLapWithBestS1Time) {
                    int s1 = hist.lapHistoryData[i].sector1Time;
                    if (s1 > 0) {
                        ptB1Lap = s1;
                    }
                }
                if (isLapWithBestS2Time) {
                    int s2 = hist.lapHistoryData[i].sector2Time;
                    if (s2 > 0) {
                        ptB2Lap = s2;
                    }
                }
                if (isLapWithBestS3Time) {
                    int s3 = hist.lapHistoryData[i].sector3Time;
                    if (s3 > 0) {
                        ptB3Lap = s3;
                    }
                }
            }
        }
        hist.hasBestLap = bestLapSet;
        // Zeroing stops an earlier packet's best from surviving when this packet's best lap is not
        // usable.
        if (!bestLapSet) {
            hist.bestLapTime = hist.bestLapSector1 = hist.bestLapSector2 = hist.bestLapSector3 = 0;
        }
        hist.bestSector1 = ptB1Lap;
        hist.bestSector2 = ptB2Lap;
        hist.bestSector3 = ptB3Lap;
        hist.isPlayer = isPlayer;
        long bestOverallLap     = 0;
        int  bestOverallLapS1   = 0;
        int  bestOverallLapS2   = 0;
        int  bestOverallLapS3   = 0;
        int  bestOverallS1      = 0;
        int  bestOverallS2      = 0;
        int  bestOverallS3      = 0;
        // Recomputed from scratch across all received cars on every history packet. Example: car
        // A's best lap is 90000 and car B's is 89500, so 89500 wins, along with B's sectors.
        // Sector bests are chosen separately, so S1 may come from A and S2 from B. Zero values
        // never win any minimum.
        for (int j = 0; j < 22; j++) {
            F125Message.PacketSessionHistoryData h = telemetry.getSessionHistoryData().cars[j];
            if (h != null && h.received) {
                if (h.hasBestLap) {
                    if (bestOverallLap <= 0 || h.bestLapTime < bestOverallLap) {
                        bestOverallLap   = h.bestLapTime;
                        bestOverallLapS1 = h.bestLapSector1;
                        bestOverallLapS2 = h.bestLapSector2;
                        bestOverallLapS3 = h.bestLapSector3;
                    }
                }
                if (h.bestSector1 > 0 && (bestOverallS1 <= 0 || h.bestSector1 < bestOverallS1)) bestOverallS1 = h.bestSector1;
                if (h.bestSector2 > 0 && (bestOverallS2 <= 0 || h.bestSector2 < bestOverallS2)) bestOverallS2 = h.bestSector2;
                if (h.bestSector3 > 0 && (bestOverallS3 <= 0 || h.bestSector3 < bestOverallS3)) bestOverallS3 = h.bestSector3;
            }
        }
        telemetry.getSessionHistoryData()
            .setBestLapTime(bestOverallLap)
            .setBestLapSector1(bestOverallLapS1)
            .setBestLapSector2(bestOverallLapS2)
            .setBestLapSector3(bestOverallLapS3)
            .setBestSector1(bestOverallS1)
            .setBestSector2(bestOverallS2)
            .setBestSector3(bestOverallS3);
        // Clamped to 0..8. The reader sits at 1436 here, either from the seek or from reading all
        // 100 laps, so the first read is the first stint. Slots past numStints keep their earlier
        // values.
        int numStints = GeometryUtils.clampInt(hist.numTyreStints, 0, 8);
        for (int s = 0; s < 8 && s < numStints; s++) {
            hist.tyreStintsHistoryData[s] = readTyreStints(data);
        }
        // Records which car the latest history packet described. It is set after that car's stints
        // are stored.
        telemetry.getSessionHistoryData().carIdx = carIdx;
    }

    /**
     * Reads one 14-byte lap: a 4-byte lap time, three sector times in the split form, and one
     * validity flag byte.
     */
    private F125Message.LapHistoryData readLapTime(BufferReader data) {
        F125Message.LapHistoryData lt = new F125Message.LapHistoryData();
        lt.setLapTime(data.readUnsignedInt());
        // Same split as in readLapDataEntry: a millisecond part of 25000 with 1 minute gives
        // 85000.
        lt.setSector1Time(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        lt.setSector2Time(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        lt.setSector3Time(data.readUnsignedShort() + (data.readUnsignedByte() * 60000));
        lt.setLapValidBitFlags(data.readUnsignedByte());
        return lt;
    }

    /**
     * 5 bytes per zone: a float start, then a signed flag byte. The skip in readSessionData must
     * match this size.
     */
    private F125Message.MarshalZone readMarshalZone(BufferReader data) {
        F125Message.MarshalZone zone = new F125Message.MarshalZone();
        zone.setZoneStart(data.readFloat());
        zone.setZoneFlag(data.readByte());
        return zone;
    }

    /**
     * 3 bytes per stint, read in packet order: end lap, actual compound, visual compound.
     */
    private F125Message.TyreStintsHistoryData readTyreStints(BufferReader data) {
        F125Message.TyreStintsHistoryData ts = new F125Message.TyreStintsHistoryData();
        ts.setEndLap(data.readUnsignedByte());
        ts.setTyreActualCompound(data.readUnsignedByte());
        ts.setTyreVisualCompound(data.readUnsignedByte());
        return ts;
    }

    /**
     * Tracked cars get full 46-byte damage entries; other cars get default objects after their
     * bytes are skipped. 29 + 22 * 46 = 1041, the floor in parse.
     */
    private void readCarDamageList(F125Message telemetry, BufferReader data) {
        if (telemetry.getCarDamageData() == null) telemetry.setCarDamageData(new F125Message.PacketCarDamageData());
        if (telemetry.getCarDamageData().getCars() == null) telemetry.getCarDamageData().setCars(new F125Message.CarDamageData[22]);
        for (int i = 0; i < 22; i++) {
            if (i == telemetry.getHeader().getPlayerCarIndex() ||
                i == telemetry.getHeader().getSecondaryPlayerCarIndex() ||
                i == telemetry.getSpectatorCarIndex()) {
                telemetry.getCarDamageData().cars[i] = readCarDamage(data);
            } else {
                telemetry.getCarDamageData().cars[i] = emptyCarDamage(data);
            }
        }
    }

    private F125Message.CarDamageData readCarDamage(BufferReader data) {
        F125Message.CarDamageData d = new F125Message.CarDamageData();
        d.setTyresWear(data.readFloats(4));
        d.setTyresDamage(data.readUnsignedBytes(4));
        d.setBrakesDamage(data.readUnsignedBytes(4));
        d.setTyreBlisters(data.readUnsignedBytes(4));
        d.setFrontLeftWingDamage(data.readUnsignedByte());
        d.setFrontRightWingDamage(data.readUnsignedByte());
        d.setRearWingDamage(data.readUnsignedByte());
        d.setFloorDamage(data.readUnsignedByte());
        d.setDiffuserDamage(data.readUnsignedByte());
        d.setSidepodDamage(data.readUnsignedByte());
        d.setDrsFault(data.readUnsignedByte());
        d.setErsFault(data.readUnsignedByte());
        d.setGearBoxDamage(data.readUnsignedByte());
        d.setEngineDamage(data.readUnsignedByte());
        d.setEngineMguhWear(data.readUnsignedByte());
        d.setEngineEsWear(data.readUnsignedByte());
        d.setEngineCeWear(data.readUnsignedByte());
        d.setEngineIceWear(data.readUnsignedByte());
        d.setEngineMgukWear(data.readUnsignedByte());
        d.setEngineTcWear(data.readUnsignedByte());
        d.setEngineBlown(data.readUnsignedByte());
        d.setEngineSeized(data.readUnsignedByte());
        return d;
    }

    private F125Message.CarDamageData emptyCarDamage(BufferReader data) {
        F125Message.CarDamageData d = new F125Message.CarDamageData();
        // 46 bytes, one entry as read by readCarDamage. The returned object stays at its
        // defaults.
        data.skip(46);
        return d;
    }

    /**
     * Reads the player count, clamped to 0..22. It then always reads all 22 lobby entries,
     * whatever the count, so entries past the count are also filled from the packet.
     */
    private void readLobbyInfo(F125Message telemetry, BufferReader data) {
        if (telemetry.getLobbyInfoData() == null) telemetry.setLobbyInfoData(new F125Message.PacketLobbyInfoData());
        if (telemetry.getLobbyInfoData().getCars() == null)
            telemetry.getLobbyInfoData().setCars(new F125Message.LobbyInfoData[22]);
        telemetry.getLobbyInfoData().numPlayers = GeometryUtils.clampInt(data.readUnsignedByte(), 0, 22);
        for (int lobbyArrayIdx = 0; lobbyArrayIdx < 22; lobbyArrayIdx++) {
            F125Message.LobbyInfoData li = readLobbyPlayer(data);
            telemetry.getLobbyInfoData().cars[lobbyArrayIdx] = li;
        }
    }

    /**
     * numActiveCars is stored as sent, without clamping, and all 22 entries of 57 bytes are read
     * regardless of it. 29 + 1 + 22 * 57 = 1284, the floor in parse.
     */
    private void readParticipants(F125Message telemetry, BufferReader data) {
        if (telemetry.getParticipantsData() == null) telemetry.setParticipantsData(new F125Message.PacketParticipantsData());
        if (telemetry.getParticipantsData().getCars() == null)
            telemetry.getParticipantsData().setCars(new F125Message.ParticipantData[22]);
        telemetry.getParticipantsData().numActiveCars = data.readUnsignedByte();
        for (int k = 0; k < 22; k++) {
            telemetry.getParticipantsData().cars[k] = readParticipant(data);
        }
    }

    /**
     * 45 bytes of fields plus the 12 skipped bytes make the 57-byte entry. Changing one read
     * without adjusting the skip shifts every later car.
     */
    private F125Message.ParticipantData readParticipant(BufferReader data) {
        F125Message.ParticipantData participant = new F125Message.ParticipantData();
        participant.setAiControlled(data.readUnsignedByte());
        participant.setDriverId(data.readUnsignedByte());
        participant.setNetworkId(data.readUnsignedByte());
        participant.setTeamId(data.readUnsignedByte());
        participant.setMyTeam(data.readUnsignedByte());
        participant.setRaceNumber(data.readUnsignedByte());
        participant.setNationality(data.readUnsignedByte());
        participant.setName(data.readString(32));
        participant.setYourTelemetry(data.readUnsignedByte());
        participant.setShowOnlineNames(data.readUnsignedByte());
        participant.setTechLevel(data.readUnsignedShort());
        participant.setPlatform(data.readUnsignedByte());
        participant.setNumColours(data.readUnsignedByte());
        data.skip(12);  // remaining bytes of the entry
        // Names that are missing, blank or placeholders are cleared and flagged as absent
        if (participant.name == null || participant.name.trim().isEmpty() || DriverNamesGame83.isPlaceholderName(participant.name)) {
            participant.name = "";
            participant.setHasName(false);
        } else {
            participant.setHasName(true);
        }
        return participant;
    }

    /**
     * 29 + 1 + 22 * 46 = 1042, the floor in parse for this packet.
     */
    private void readFinalClassifications(F125Message telemetry, BufferReader data) {
        if (telemetry.getFinalClassificationData() == null) telemetry.setFinalClassificationData(new F125Message.PacketFinalClassificationData());
        if (telemetry.getFinalClassificationData().getCars() == null)
            telemetry.getFinalClassificationData().setCars(new F125Message.FinalClassificationData[22]);
        telemetry.getFinalClassificationData().numCars = data.readUnsignedByte();
        // numCars is stored as sent. All 22 entries of 46 bytes are read regardless of it.
        for (int k = 0; k < 22; k++) {
            F125Message.FinalClassificationData pd = readFinalClassification(data);
            telemetry.getFinalClassificationData().cars[k] = pd;
        }
    }

    /**
     * 38 bytes of fields: seven bytes, an int best lap, a double total time, three bytes and two
     * 8-byte stint arrays. With the 8 skipped bytes they make the 46-byte entry.
     */
    private F125Message.FinalClassificationData readFinalClassification(BufferReader data) {
        F125Message.FinalClassificationData fc = new F125Message.FinalClassificationData();
        fc.setPosition(data.readUnsignedByte());
        fc.setNumLaps(data.readUnsignedByte());
        fc.setGridPosition(data.readUnsignedByte());
        fc.setPoints(data.readUnsignedByte());
        fc.setNumPitStops(data.readUnsignedByte());
        fc.setResultStatus(data.readUnsignedByte());
        fc.setResultReason(data.readUnsignedByte());
        fc.setBestLapTime(data.readInt());
        fc.setTotalRaceTime(data.readDouble());
        fc.setPenaltiesTime(data.readUnsignedByte());
        fc.setNumPenalties(data.readUnsignedByte());
        fc.setNumTyreStints(data.readUnsignedByte());
        fc.setTyreStintsActual(data.readUnsignedBytes(8));
        fc.setTyreStintsVisual(data.readUnsignedBytes(8));
        data.skip(8);  // remaining bytes of the entry
        return fc;
    }

    /**
     * Tracked cars get full 50-byte setups, other cars get default objects. A 4-byte float follows
     * the 22 entries: 29 + 22 * 50 + 4 = 1133, the floor in parse.
     */
    private void readCarSetups(F125Message telemetry, BufferReader data) {
        if (telemetry.getCarSetupData() == null) telemetry.setCarSetupData(new F125Message.PacketCarSetupData());
        if (telemetry.getCarSetupData().getCars() == null)
            telemetry.getCarSetupData().setCars(new F125Message.CarSetupData[22]);
        for (int k = 0; k < 22; k++) {
            if (k == telemetry.getHeader().getPlayerCarIndex() ||
                k == telemetry.getHeader().getSecondaryPlayerCarIndex() ||
                k == telemetry.getSpectatorCarIndex()) {
                telemetry.getCarSetupData().cars[k] = readCarSetup(data);
            } else {
                telemetry.getCarSetupData().cars[k] = emptyCarSetup(data);
            }
        }
        // Read only after all 22 entries, so that it comes from the right offset.
        telemetry.getCarSetupData().setNextFrontWingValue(data.readFloat());
    }

    /**
     * Field order is the packet order. The tyre pressures come rear left, rear right, front left,
     * front right.
     */
    private F125Message.CarSetupData readCarSetup(BufferReader data) {
        F125Message.CarSetupData cs = new F125Message.CarSetupData();
        cs.setFrontWing(data.readUnsignedByte());
        cs.setRearWing(data.readUnsignedByte());
        cs.setOnThrottle(data.readUnsignedByte());
        cs.setOffThrottle(data.readUnsignedByte());
        cs.setFrontCamber(data.readFloat());
        cs.setRearCamber(data.readFloat());
        cs.setFrontToe(data.readFloat());
        cs.setRearToe(data.readFloat());
        cs.setFrontSuspension(data.readUnsignedByte());
        cs.setRearSuspension(data.readUnsignedByte());
        cs.setFrontAntiRollBar(data.readUnsignedByte());
        cs.setRearAntiRollBar(data.readUnsignedByte());
        cs.setFrontSuspensionHeight(data.readUnsignedByte());
        cs.setRearSuspensionHeight(data.readUnsignedByte());
        cs.setBrakePressure(data.readUnsignedByte());
        cs.setBrakeBias(data.readUnsignedByte());
        cs.setEngineBraking(data.readUnsignedByte());
        cs.setRearLeftTyrePressure(data.readFloat());
        cs.setRearRightTyrePressure(data.readFloat());
        cs.setFrontLeftTyrePressure(data.readFloat());
        cs.setFrontRightTyrePressure(data.readFloat());
        cs.setBallast(data.readUnsignedByte());
        cs.setFuelLoad(data.readFloat());
        return cs;
    }

    private F125Message.CarSetupData emptyCarSetup(BufferReader data) {
        F125Message.CarSetupData cs = new F125Message.CarSetupData();
        // 50 bytes, one entry as read by readCarSetup.
        data.skip(50);
        return cs;
    }

    /**
     * Tracked cars get full status entries, others only the visual compound and tyre age. There
     * are 22 entries of 55 bytes and no trailing field.
     */
    private void readCarStatuses(F125Message telemetry, BufferReader data) {
        if (telemetry.getCarStatusData() == null) telemetry.setCarStatusData(new F125Message.PacketCarStatusData());
        if (telemetry.getCarStatusData().getCars() == null)
            telemetry.getCarStatusData().setCars(new F125Message.CarStatusData[22]);
        for (int k = 0; k < 22; k++) {
            if (k == telemetry.getHeader().getPlayerCarIndex() ||
                k == telemetry.getHeader().getSecondaryPlayerCarIndex() ||
                k == telemetry.getSpectatorCarIndex()) {
                telemetry.getCarStatusData().cars[k] = readCarStatusEntry(data);
            } else {
                telemetry.getCarStatusData().cars[k] = emptyCarStatusEntry(data);
            }
        }
    }

    /**
     * 8 bytes per sample. The temperatures and their change values are signed bytes; the rest are
     * unsigned. readSessionData's skip of 8 must match.
     */
    private F125Message.WeatherForecastSample readWeatherForecast(BufferReader data) {
        F125Message.WeatherForecastSample wf = new F125Message.WeatherForecastSample();
        wf.setSessionType(data.readUnsignedByte());
        wf.setTimeOffset(data.readUnsignedByte());
        wf.setWeather(data.readUnsignedByte());
        wf.setTrackTemperature(data.readByte());
        wf.setTrackTemperatureChange(data.readByte());
        wf.setAirTemperature(data.readByte());
        wf.setAirTemperatureChange(data.readByte());
        wf.setRainPercentage(data.readUnsignedByte());
        return wf;
    }

    /**
     * Reads the 4-character code and dispatches on it. Codes that build an event go through the
     * prune-and-queue step below. Start lights, lights out and button codes update message fields
     * directly. FLBK, OVTK and SPTP are consumed and nothing is stored.
     */
    private void readEvent(F125Message telemetry, BufferReader data) {
        if (telemetry.getEvents() == null) telemetry.setEvents(new LinkedBlockingDeque<>());
        String alfaCode = data.readString(4);
        F125Event event = null;

        switch (alfaCode) {
            case "SSTA" -> {
                // A session start empties the queue before its own event is added, so no earlier
                // events remain behind it.
                telemetry.getEvents().clear();
                event = new F125Message.BlankEvent(1, telemetry, "Session started", "");
            }
            case "SEND" -> event = new F125Message.BlankEvent(2, telemetry, "Session ended", "");
            case "FTLP" -> event = readFastestLapEvent(telemetry, data);
            case "RTMT" -> event = readRetirementEvent(telemetry, data);
            case "DRSD" -> event = new F125Message.BlankEvent(6, telemetry, "RACE CONTROL: DRS DISABLED", "");
            case "DRSE" -> event = new F125Message.BlankEvent(5, telemetry, "RACE CONTROL: DRS ENABLED", "");
            case "TMPT" -> event = readTeamMateInPitsEvent(telemetry, data);
            case "CHQF" -> event = new F125Message.BlankEvent(8, telemetry, "Checkered Flag", "");
            case "RCWN" -> event = readRaceWinnerEvent(telemetry, data);
            case "PENA" -> event = readPenaltyEvent(telemetry, data);
            case "STLG" -> {
                F125Message.IntValueHolder startLights = readStartLightsEvent(telemetry, data);
                if (startLights != null) {
                    telemetry.setNumLights(startLights.getNumLights());
                    // Wall-clock milliseconds, not session time. Lights out clears this value and
                    // records its own wall-clock time, so after either event one of the two times
                    // is zero.
                    telemetry.setStartLightsTime(System.currentTimeMillis());
                    telemetry.setLightsOutTime(0L);
                    telemetry.setStartLightsUpdated(true);
                }
            }
            case "LGOT" -> {
                telemetry.setNumLights(0);
                telemetry.setStartLightsTime(0L);
                telemetry.setLightsOutTime(System.currentTimeMillis());
                telemetry.setStartLightsUpdated(true);
            }
            case "DTSV" -> event = readDriveThroughEvent(telemetry, data);
            case "SGSV" -> event = readStopGoEvent(telemetry, data);
            case "RDFL" -> event = new F125Message.BlankEvent(17, telemetry, "Red Flag", "");
            case "BUTN" -> {
                // 33 + 4 bytes of button flags. A shorter packet leaves the button status
                // unchanged.
                if (data.size() >= 37) {
                    long buttonFlags = data.readUnsignedInt();
                    telemetry.setButtonStatus(buttonFlags);
                }
            }
            case "SCAR" -> event = readSafetyCarEvent(telemetry, data);
            case "COLL" -> event = readCollisionEvent(telemetry, data);
            case "FLBK", "OVTK", "SPTP" -> {
                // recognised, but no event is queued
            }
            // Unrecognised codes return before pruning, so an unknown code never drops queued
            // events or changes the last event type.
            default -> {
                return;
            }
        }

        if (event != null) {
            event.load(telemetry);
            // Drop queued events more than 10 seconds older than the current session time or from another session.
            long sessionUid = telemetry.getHeader().getSessionUid();
            float sessionTime = telemetry.getHeader().getSessionTime();
            // Example: at session time 25.0, events from 15.0 onward are kept. At 4.0 the floor is
            // 0, so only events carrying another session UID are dropped.
            float minQueuedToKeep = Math.max(0.f, sessionTime - 10.f);
            Iterator<F125Event> iterator = telemetry.getEvents().iterator();
            F125Event v;
            while (iterator.hasNext()) {
                v = iterator.next();
                // Removing through the iterator lets entries be deleted while the deque is being
                // walked.
                if (v.getSessionTime() < minQueuedToKeep || v.getSessionUid() != sessionUid) {
                    iterator.remove();
                }
            }
            // The new event is added after pruning, so it is never removed in the same call, and
            // the last event type always follows the newest queued event.
            telemetry.getEvents().offer(event);
            telemetry.setLastEventType(event.getType());
        }
    }
    /**
     * Reads 27 bytes of header fields, in order, from the reader's current position into hdr;
     * parse later copies these values. When the packet has fewer than 29 bytes, hdr is left
     * untouched. The packet format is set to 2025 here rather than read.
     */
    public void readSessionHeader(BufferReader data, F12020Message.PacketHeader hdr) {
        if (data.size() < 29) return;
        hdr.setPacketFormat(2025);
        hdr.setGameYear(data.readUnsignedByte());
        hdr.setGameMajorVersion(data.readUnsignedByte());
        hdr.setGameMinorVersion(data.readUnsignedByte());
        hdr.setPacketVersion(data.readUnsignedByte());
        hdr.setPacketId(data.readUnsignedByte());
        hdr.setSessionUID(data.readLong());
        hdr.setSessionTime(data.readFloat());
        hdr.setFrameIdentifier(data.readUnsignedInt());
        hdr.setOverallFrameIdentifier(data.readUnsignedInt());
        hdr.setPlayerCarIndex(data.readUnsignedByte());
        hdr.setSecondaryPlayerCarIndex(data.readUnsignedByte());
    }

}
