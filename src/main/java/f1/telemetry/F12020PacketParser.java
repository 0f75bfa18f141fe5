/*
 * Decodes F1 2020 format packets, one per call, into a single F12020Message that is kept and
 * reused between calls. parsePacket copies the already-read header into the message and works out
 * which car the spectator follows. It then checks that the buffer is long enough for the packet id
 * and hands the reader to one read method, which fills the matching section. initDefaults then
 * makes sure every section and per-car array exists. Per-car loops decode everything only for the
 * player, secondary player and spectated car, and pass over the other cars by byte count, so each
 * skip must match its read method's size exactly. State carries across calls: lap data is rotated
 * into prevLapData, and the spectator index comes from the last session packet.
 */
package f1.telemetry;

import app.bytes.BufferReader;
import app.util.ByteBufferUtils;
import app.util.GeometryUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses F1 2020 format packets into a reused {@link F12020Message}.
 */
public class F12020PacketParser {
    /**
     * Number of car slots in every per-car array and loop. Each packet holds this many entries
     * whatever its active-car count says, so the loops always consume all 22 (for example 22×49
     * bytes of setups).
     */
    private static final int MAX_NUM_CARS = 22;

    /**
     * Shared output of every parsePacket call. Each call overwrites parts of this one object and
     * returns it, so sections from earlier packets stay visible until a packet of the same kind
     * replaces them.
     */
    private F12020Message cachedMessage = new F12020Message();

    /**
     * Reads one participant slot: five single bytes, a 48-byte name and one more byte, 54 bytes in
     * all. readParticipants relies on that size for 22 back-to-back slots.
     */
    private F12020Message.ParticipantData readParticipant(BufferReader reader) {
        F12020Message.ParticipantData participantData = new F12020Message.ParticipantData();
        participantData.setAiControlled(reader.readUnsignedByte())
                .setDriverId(reader.readUnsignedByte())
                .setTeamId(reader.readUnsignedByte())
                .setRaceNumber(reader.readUnsignedByte())
                .setNationality(reader.readUnsignedByte())
                .setName(reader.readString(48))
                .setYourTelemetry(reader.readUnsignedByte());
        return participantData;
    }

    /**
     * Reads the active-car byte and then fills all 22 participant slots with new objects. Slots
     * past numActiveCars are still read, so consumers must check the count to know which entries
     * apply.
     */
    private void readParticipants(F12020Message message, BufferReader reader) {
        if (message.getParticipantsData() == null) {
            message.setParticipantsData(new F12020Message.PacketParticipantsData());
        }
        if (message.getParticipantsData().getParticipants() == null) {
            message.getParticipantsData().setParticipants(new F12020Message.ParticipantData[MAX_NUM_CARS]);
        }

        message.getParticipantsData().numActiveCars = reader.readUnsignedByte();

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            message.getParticipantsData().participants[i] = readParticipant(reader);
        }
    }

    /**
     * Turns a signed 16-bit value into a float by dividing by 32767. For example, 32767 gives 1.0,
     * 16384 gives about 0.50002 and -32768 gives about -1.00003.
     */
    private float readScaledFloat(BufferReader reader) {
        return reader.readSignedShort() / 32767f;
    }

    /**
     * Creates the session section if it is absent. Only when no marshal-zone array exists yet does
     * it allocate 21 slots filled with defaults; an existing array is left as it is.
     */
    private void initMarshalZones(F12020Message message) {
        if (message.getSessionData() == null) {
            message.setSessionData(new F12020Message.PacketSessionData());
        }

        if (message.getSessionData().getMarshalZones() == null) {
            message.getSessionData().setMarshalZones(new F12020Message.MarshalZone[21]);
            for (int i = 0; i < 21; i++) {
                message.getSessionData().getMarshalZones()[i] = createDefaultMarshalZone();
            }
        }
    }

    /**
     * Same pattern as initMarshalZones, applied to the 20 weather forecast slots.
     */
    private void initWeatherForecastSamples(F12020Message message) {
        if (message.getSessionData() == null) {
            message.setSessionData(new F12020Message.PacketSessionData());
        }

        if (message.getSessionData().getWeatherForecastSamples() == null) {
            message.getSessionData().setWeatherForecastSamples(new F12020Message.WeatherForecastSample[20]);
            for (int i = 0; i < 20; i++) {
                message.getSessionData().getWeatherForecastSamples()[i] = createDefaultWeatherForecastSample();
            }
        }
    }

    /**
     * Decodes a session packet in this order: 18 bytes of scalar fields, a zone count, 21
     * five-byte zone slots, two status bytes, a forecast count and 20 five-byte forecast slots,
     * 227 bytes in all. The arrays are set up first because the loops below write into them by
     * index.
     */
    private void readSessionData(F12020Message message, BufferReader reader) {
        initMarshalZones(message);
        initWeatherForecastSamples(message);

        message.getSessionData().setWeather(reader.readUnsignedByte())
                .setTrackTemperature(reader.readSignedByte())
                .setAirTemperature(reader.readSignedByte())
                .setTotalLaps(reader.readUnsignedByte())
                .setTrackLength(reader.readUnsignedShort())
                .setSessionType(reader.readUnsignedByte())
                .setTrackId(reader.readSignedByte())
                .setFormula(reader.readUnsignedByte())
                .setSessionTimeLeft(reader.readUnsignedShort())
                .setSessionDuration(reader.readUnsignedShort())
                .setPitSpeedLimit(reader.readUnsignedByte())
                .setGamePaused(reader.readUnsignedByte())
                .setIsSpectating(reader.readUnsignedByte())
                .setSpectatorCarIndex(reader.readUnsignedByte())
                .setSliProNativeSupport(reader.readUnsignedByte());

        // The count is clamped to the 21 slots that exist, so 25 becomes 21. The loop still walks
        // all 21 slots because the packet always holds them.
        int total = reader.readUnsignedByte();
        total = Math.min(21, Math.max(0, total));
        message.getSessionData().setNumMarshalZones(total);

        for (int i = 0; i < 21; i++) {
            if (i < total) {
                message.getSessionData().getMarshalZones()[i] = readMarshalZone(reader);
            } else {
                // Slots beyond the count are consumed unread, 5 bytes each, the size
                // readMarshalZone takes. They are reset to the default zone so zones from an
                // earlier packet with a higher count do not remain. With total 3, slots 0 to 2 are
                // read and slots 3 to 20 are reset.
                reader.skip(5);
                message.getSessionData().getMarshalZones()[i] = createDefaultMarshalZone();
            }
        }

        message.getSessionData().setSafetyCarStatus(reader.readUnsignedByte())
                .setNetworkGame(reader.readUnsignedByte());

        int forecastCount = reader.readUnsignedByte();
        // Clamped to the 20 forecast slots, the same way as the marshal-zone count.
        forecastCount = Math.min(20, Math.max(0, forecastCount));
        message.getSessionData().setNumWeatherForecastSamples(forecastCount);

        for (int i = 0; i < 20; i++) {
            if (i < forecastCount) {
                message.getSessionData().getWeatherForecastSamples()[i] = readWeatherForecastSample(reader);
            } else {
                // Five bytes matches the five single-byte fields read by
                // readWeatherForecastSample. Unused slots are reset to all-zero samples.
                reader.skip(5);
                message.getSessionData().getWeatherForecastSamples()[i] = createDefaultWeatherForecastSample();
            }
        }

        // Goes up by one on every decoded session packet, even when the forecast count is 0.
        message.setUpdateCountWeatherForecast(message.getUpdateCountWeatherForecast() + 1);
    }

    /**
     * Uses the session's spectated car only when isSpectating and networkGame are both non-zero;
     * otherwise the index is 255. 255 never equals a loop index from 0 to 21, so the per-car
     * readers then fully decode only the player and secondary player cars. With no session data
     * yet, the index is also 255.
     */
    private void updateSpectatorCarIndex(F12020Message message) {
        if (message.getSessionData() != null && (message.getSessionData().isSpectating != 0 && message.getSessionData().networkGame != 0)) {
            message.setSpectatorCarIndex(message.getSessionData().spectatorCarIndex);
        } else {
            message.setSpectatorCarIndex(255);
        }
    }

    private F12020Message.WeatherForecastSample readWeatherForecastSample(BufferReader reader) {
        F12020Message.WeatherForecastSample weatherForecastSample = new F12020Message.WeatherForecastSample();
        weatherForecastSample.setSessionType(reader.readUnsignedByte())
                .setTimeOffset(reader.readUnsignedByte())
                .setWeather(reader.readUnsignedByte())
                .setTrackTemperature(reader.readSignedByte())
                .setAirTemperature(reader.readSignedByte());
        return weatherForecastSample;
    }

    /**
     * Full motion record for one car: six floats, six scaled shorts and six more floats, 60 bytes
     * in all.
     */
    private F12020Message.CarMotionData readCarMotion(BufferReader reader) {
        F12020Message.CarMotionData carMotionData = new F12020Message.CarMotionData();
        carMotionData.setWorldPositionX(reader.readFloat())
                .setWorldPositionY(reader.readFloat())
                .setWorldPositionZ(reader.readFloat())

                .setWorldVelocityX(reader.readFloat())
                .setWorldVelocityY(reader.readFloat())
                .setWorldVelocityZ(reader.readFloat())

                .setWorldForwardDirX(readScaledFloat(reader))
                .setWorldForwardDirY(readScaledFloat(reader))
                .setWorldForwardDirZ(readScaledFloat(reader))

                .setWorldRightDirX(readScaledFloat(reader))
                .setWorldRightDirY(readScaledFloat(reader))
                .setWorldRightDirZ(readScaledFloat(reader))

                .setGForceLateral(reader.readFloat())
                .setGForceLongitudinal(reader.readFloat())
                .setGForceVertical(reader.readFloat())

                .setYaw(reader.readFloat())
                .setPitch(reader.readFloat())
                .setRoll(reader.readFloat());

        return carMotionData;
    }

    /**
     * Keeps only world position for other cars. 12 bytes read plus 48 skipped must equal the 60
     * bytes readCarMotion consumes.
     */
    private F12020Message.CarMotionData readCarPosition(BufferReader reader) {
        F12020Message.CarMotionData carMotionData = new F12020Message.CarMotionData();
        carMotionData.setWorldPositionX(reader.readFloat())
                .setWorldPositionY(reader.readFloat())
                .setWorldPositionZ(reader.readFloat());
        reader.skip(48);
        return carMotionData;
    }

    /**
     * Reads a full 49-byte setup for the player, secondary player and spectated car, and stores an
     * empty CarSetupData for every other slot. After this call no slot is null.
     */
    private void readCarSetups(F12020Message message, BufferReader reader) {
        if (message.getCarSetupData() == null) {
            message.setCarSetupData(new F12020Message.PacketCarSetupData());
        }

        if (message.getCarSetupData().getCarSetups() == null) {
            message.getCarSetupData().setCarSetups(new F12020Message.CarSetupData[MAX_NUM_CARS]);
        }

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            // Depends on getPacketBase() being set, which parsePacket does before dispatching.
            if ((i == message.getPacketBase().getPlayerCarIndex()) || (i == message.getPacketBase().getSecondaryPlayerCarIndex()) || (i == message.getSpectatorCarIndex())) {
                message.getCarSetupData().carSetups[i] = readCarSetup(reader);
            } else {
                message.getCarSetupData().carSetups[i] = skipCarSetup(reader);
            }
        }
    }

    /**
     * Reads 4 bytes, 4 floats, 8 bytes, 4 floats, 1 byte and a float: 49 bytes. skipCarSetup and
     * the 1102 guard in parsePacket (24 + 22×49) both depend on this figure.
     */
    private F12020Message.CarSetupData readCarSetup(BufferReader reader) {
        F12020Message.CarSetupData carSetupData = new F12020Message.CarSetupData();
        carSetupData.setFrontWing(reader.readUnsignedByte())
                .setRearWing(reader.readUnsignedByte())
                .setOnThrottle(reader.readUnsignedByte())
                .setOffThrottle(reader.readUnsignedByte())
                .setFrontCamber(reader.readFloat())
                .setRearCamber(reader.readFloat())
                .setFrontToe(reader.readFloat())
                .setRearToe(reader.readFloat())
                .setFrontSuspension(reader.readUnsignedByte())
                .setRearSuspension(reader.readUnsignedByte())
                .setFrontAntiRollBar(reader.readUnsignedByte())
                .setRearAntiRollBar(reader.readUnsignedByte())
                .setFrontSuspensionHeight(reader.readUnsignedByte())
                .setRearSuspensionHeight(reader.readUnsignedByte())
                .setBrakePressure(reader.readUnsignedByte())
                .setBrakeBias(reader.readUnsignedByte())
                .setRearLeftTyrePressure(reader.readFloat())
                .setRearRightTyrePressure(reader.readFloat())
                .setFrontLeftTyrePressure(reader.readFloat())
                .setFrontRightTyrePressure(reader.readFloat())
                .setBallast(reader.readUnsignedByte())
                .setFuelLoad(reader.readFloat());
        return carSetupData;
    }

    /**
     * The skip must equal readCarSetup's 49 bytes, or every following car is misread.
     */
    private F12020Message.CarSetupData skipCarSetup(BufferReader reader) {
        F12020Message.CarSetupData carSetupData = new F12020Message.CarSetupData();
        reader.skip(49);
        return carSetupData;
    }

    /**
     * Uses the same selection as readCarSetups. The selected cars get a full status record; other
     * cars get a record holding only the tyre visual compound. Each slot takes 60 bytes either
     * way.
     */
    private void readCarStatuses(F12020Message message, BufferReader reader) {
        if (message.getCarStatusData() == null) {
            message.setCarStatusData(new F12020Message.PacketCarStatusData());
        }

        if (message.getCarStatusData().getCarStatusData() == null) {
            message.getCarStatusData().setCarStatusData(new F12020Message.CarStatusData[MAX_NUM_CARS]);
        }

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            if ((i == message.getPacketBase().getPlayerCarIndex()) || (i == message.getPacketBase().getSecondaryPlayerCarIndex()) || (i == message.getSpectatorCarIndex())) {
                message.getCarStatusData().carStatusData[i] = readCarStatus(reader);
            } else {
                message.getCarStatusData().carStatusData[i] = skipCarStatus(reader);
            }
        }
    }

    /**
     * Field order sets the offsets skipCarStatus relies on: 30 bytes come before
     * tyreVisualCompound and 29 come after it, 60 in total.
     */
    private F12020Message.CarStatusData readCarStatus(BufferReader reader) {
        F12020Message.CarStatusData carStatusData = new F12020Message.CarStatusData();
        carStatusData.setTractionControl(reader.readUnsignedByte())
                .setAntiLockBrakes(reader.readUnsignedByte())
                .setFuelMix(reader.readUnsignedByte())
                .setFrontBrakeBias(reader.readUnsignedByte())
                .setPitLimiterStatus(reader.readUnsignedByte())
                .setFuelInTank(reader.readFloat())
                .setFuelCapacity(reader.readFloat())
                .setFuelRemainingLap(reader.readFloat())
                .setMaxRPM(reader.readUnsignedShort())
                .setIdleRPM(reader.readUnsignedShort())
                .setMaxGears(reader.readUnsignedByte())
                .setDrsAllowed(reader.readUnsignedByte())
                .setDrsActivationDistance(reader.readUnsignedShort())
                .setTyresWear(reader.readUnsignedBytes(4))
                .setTyreCompound(reader.readUnsignedByte())
                .setTyreVisualCompound(reader.readUnsignedByte())
                .setTyresAgeLaps(reader.readUnsignedByte())
                .setTyresDamage(reader.readUnsignedBytes(4))
                .setFrontLeftWingDamage(reader.readUnsignedByte())
                .setFrontRightWingDamage(reader.readUnsignedByte())
                .setRearWingDamage(reader.readUnsignedByte())
                .setDrsFault(reader.readUnsignedByte())
                .setEngineDamage(reader.readUnsignedByte())
                .setGearBoxDamage(reader.readUnsignedByte())
                .setVehicleFiaFlags(reader.readSignedByte())
                .setErsStoreEnergy(reader.readFloat())
                .setErsDeployMode(reader.readUnsignedByte())
                .setErsHarvestedThisLapMGUK(reader.readFloat())
                .setErsHarvestedThisLapMGUH(reader.readFloat())
                .setErsDeployedThisLap(reader.readFloat());
        return carStatusData;
    }

    /**
     * Keeps only the tyre visual compound. 30 + 1 + 29 = 60 must stay equal to readCarStatus's
     * size.
     */
    private F12020Message.CarStatusData skipCarStatus(BufferReader reader) {
        F12020Message.CarStatusData carStatusData = new F12020Message.CarStatusData();
        reader.skip(30);
        carStatusData.setTyreVisualCompound(reader.readUnsignedByte());
        reader.skip(29);
        return carStatusData;
    }

    /**
     * Reads 22 per-car records of 58 bytes each. It then reads 7 trailing bytes that belong to the
     * packet rather than to any car: a 4-byte button field, two panel bytes and the suggested
     * gear. Total: 22×58 + 7 = 1283.
     */
    private void readCarTelemetryData(F12020Message message, BufferReader reader) {
        if (message.getCarTelemetryData() == null) {
            message.setCarTelemetryData(new F12020Message.PacketCarTelemetryData());
        }

        if (message.getCarTelemetryData().getCarTelemetryData() == null) {
            message.getCarTelemetryData().setCarTelemetryData(new F12020Message.CarTelemetryData[MAX_NUM_CARS]);
        }

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            if ((i == message.getPacketBase().getPlayerCarIndex()) || (i == message.getPacketBase().getSecondaryPlayerCarIndex()) || (i == message.getSpectatorCarIndex())) {
                message.getCarTelemetryData().carTelemetryData[i] = readCarTelemetry(reader);
            } else {
                message.getCarTelemetryData().carTelemetryData[i] = skipCarTelemetry(reader);
            }
        }

        // These must be read only after all 22 car slots are consumed, whichever branch each slot
        // took, because the reader advances sequentially.
        message.getCarTelemetryData().setButtonStatus(reader.readInt32())
                .setMfdPanelIndex(reader.readUnsignedByte())
                .setMfdPanelIndexSecondaryPlayer(reader.readUnsignedByte())
                .setSuggestedGear(reader.readSignedByte());
    }

    /**
     * Field sizes add up to 58 bytes, the amount skipCarTelemetry passes over.
     */
    private F12020Message.CarTelemetryData readCarTelemetry(BufferReader reader) {
        F12020Message.CarTelemetryData carTelemetryData = new F12020Message.CarTelemetryData();
        carTelemetryData.setSpeed(reader.readUnsignedShort())
                .setThrottle(reader.readFloat())
                .setSteer(reader.readFloat())
                .setBrake(reader.readFloat())
                .setClutch(reader.readUnsignedByte())
                .setGear(reader.readSignedByte())
                .setEngineRPM(reader.readUnsignedShort())
                .setDrs(reader.readUnsignedByte())
                .setRevLightsPercent(reader.readUnsignedByte())
                .setBrakesTemperature(reader.readUnsignedShorts(4))
                .setTyresSurfaceTemperature(reader.readUnsignedBytes(4))
                .setTyresInnerTemperature(reader.readUnsignedBytes(4))
                .setEngineTemperature(reader.readUnsignedShort())
                .setTyresPressure(reader.readFloats(4))
                .setSurfaceType(reader.readUnsignedBytes(4));
        return carTelemetryData;
    }

    /**
     * Keeps only speed. 2 + 56 = 58 bytes, matching readCarTelemetry.
     */
    private F12020Message.CarTelemetryData skipCarTelemetry(BufferReader reader) {
        F12020Message.CarTelemetryData carTelemetryData = new F12020Message.CarTelemetryData();
        carTelemetryData.setSpeed(reader.readUnsignedShort());
        reader.skip(56);
        return carTelemetryData;
    }

    /**
     * Default zone with start 0 and flag -1. It is used both when filling a fresh array and for
     * slots beyond the zone count.
     */
    private F12020Message.MarshalZone createDefaultMarshalZone() {
        F12020Message.MarshalZone marshalZone = new F12020Message.MarshalZone();
        marshalZone.zoneStart = 0;
        marshalZone.zoneFlag = -1;
        return marshalZone;
    }

    /**
     * All-zero sample, used for fresh arrays and for slots beyond the forecast count.
     */
    private F12020Message.WeatherForecastSample createDefaultWeatherForecastSample() {
        F12020Message.WeatherForecastSample weatherForecastSample = new F12020Message.WeatherForecastSample();
        weatherForecastSample.sessionType = 0;
        weatherForecastSample.timeOffset = 0;
        weatherForecastSample.weather = 0;
        weatherForecastSample.trackTemperature = 0;
        weatherForecastSample.airTemperature = 0;
        return weatherForecastSample;
    }

    /**
     * Consumes no bytes and stores nothing. Event packets only have to pass the 35-byte length
     * check.
     */
    private void ignoreEventData(F12020Message message, BufferReader reader) {
    }

    /**
     * Reads the car count byte, then all 22 result slots of 37 bytes each, regardless of that
     * count. 1 + 22×37 plus 24 gives the 839 guard.
     */
    private void readFinalClassifications(F12020Message message, BufferReader reader) {
        if (message.getFinalClassificationData() == null) {
            message.setFinalClassificationData(new F12020Message.PacketFinalClassificationData());
        }

        if (message.getFinalClassificationData().getClassificationData() == null) {
            message.getFinalClassificationData().setClassificationData(new F12020Message.FinalClassificationData[MAX_NUM_CARS]);
        }

        message.getFinalClassificationData().numCars = reader.readUnsignedByte();

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            message.getFinalClassificationData().classificationData[i] = readFinalClassification(reader);
        }
    }

    /**
     * Reads 6 bytes, a float, a double, 3 bytes and two 8-byte stint arrays: 37 bytes per car.
     */
    private F12020Message.FinalClassificationData readFinalClassification(BufferReader reader) {
        F12020Message.FinalClassificationData finalClassificationData = new F12020Message.FinalClassificationData();
        finalClassificationData.setPosition(reader.readUnsignedByte())
                .setNumLaps(reader.readUnsignedByte())
                .setGridPosition(reader.readUnsignedByte())
                .setPoints(reader.readUnsignedByte())
                .setNumPitStops(reader.readUnsignedByte())
                .setResultStatus(reader.readUnsignedByte())
                .setBestLapTime(reader.readFloat())
                .setTotalRaceTime(reader.readDouble())
                .setPenaltiesTime(reader.readUnsignedByte())
                .setNumPenalties(reader.readUnsignedByte())
                .setNumTyreStints(reader.readUnsignedByte())
                .setTyreStintsActual(reader.readUnsignedBytes(8))
                .setTyreStintsVisual(reader.readUnsignedBytes(8));
        return finalClassificationData;
    }

    /**
     * True only when the message and its header exist and the stored game major version is 3. A
     * null message or header gives false.
     */
    public static boolean isFormatThree(F12020Message message) {
        return message != null
                && message.getPacketBase() != null
                && message.getPacketBase().getGameMajorVersion() == 3;
    }

    /**
     * True when raw data has at least 3 bytes and the byte at index 2 equals 3. Data passed
     * through markFormatThree satisfies this check.
     */
    public static boolean isFormatThreeData(byte[] data) {
        return data != null && data.length >= 3 && ByteBufferUtils.readUnsignedByte(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 2) == 3;
    }

    /**
     * Rotates lap data: the existing section becomes prevLapData and a new one replaces it, so the
     * previous lap packet's objects stay untouched for comparison. On the first lap packet nothing
     * is rotated and prevLapData keeps what it already held.
     */
    private void readLapData(F12020Message message, BufferReader reader) {
        if (message.getLapData() != null) {
            message.setPrevLapData(message.getLapData());
            message.setLapData(new F12020Message.PacketLapData());
        }

        if (message.getLapData() == null) {
            message.setLapData(new F12020Message.PacketLapData());
        }

        if (message.getLapData().getLapData() == null) {
            message.getLapData().setLapData(new F12020Message.LapData[MAX_NUM_CARS]);
        }

        // Each slot gets a new LapData, so the objects held by prevLapData are never overwritten.
        for (int i = 0; i < MAX_NUM_CARS; i++) {
            message.getLapData().lapData[i] = readLap(reader);
        }
    }

    /**
     * Reads 53 bytes per car: 16 bytes of lap and sector times, 7 skipped bytes, 9 bytes of
     * best-sector data, 12 bytes of distances and delta, then 9 status bytes. 24 + 22×53 gives the
     * 1190 guard.
     */
    private F12020Message.LapData readLap(BufferReader reader) {
        F12020Message.LapData lapData = new F12020Message.LapData();
        lapData.setLastLapTime(reader.readFloat())
                .setCurrentLapTime(reader.readFloat())
                .setSector1TimeInMS(reader.readUnsignedShort())
                .setSector2TimeInMS(reader.readUnsignedShort())
                .setBestLapTime(reader.readFloat());
        // These 7 bytes are consumed without being stored. Changing the skip shifts every later
        // field of this car and of every following car.
        reader.skip(7);

        lapData.setBestOverallSector1TimeInMS(reader.readUnsignedShort())
                .setBestOverallSector1LapNum(reader.readUnsignedByte())
                .setBestOverallSector2TimeInMS(reader.readUnsignedShort())
                .setBestOverallSector2LapNum(reader.readUnsignedByte())
                .setBestOverallSector3TimeInMS(reader.readUnsignedShort())
                .setBestOverallSector3LapNum(reader.readUnsignedByte())
                .setLapDistance(reader.readFloat())
                .setTotalDistance(reader.readFloat())
                .setSafetyCarDelta(reader.readFloat())
                .setCarPosition(reader.readUnsignedByte())
                .setCurrentLapNum(reader.readUnsignedByte())
                .setPitStatus(reader.readUnsignedByte())
                .setSector(reader.readUnsignedByte())
                .setCurrentLapInvalid(reader.readUnsignedByte())
                .setPenalties(reader.readUnsignedByte())
                .setGridPosition(reader.readUnsignedByte())
                .setDriverStatus(reader.readUnsignedByte())
                .setResultStatus(reader.readUnsignedByte());
        return lapData;
    }

    /**
     * Works in two passes. The first pass decodes all 22 players and groups nationalities by team.
     * The second pass sets each player's flag, which needs every player's team and nationality
     * first.
     */
    private void readLobbyInfo(F12020Message message, BufferReader reader) {
        if (message.getLobbyInfoData() == null) {
            message.setLobbyInfoData(new F12020Message.PacketLobbyInfoData());
        }

        if (message.getLobbyInfoData().getLobbyPlayers() == null) {
            message.getLobbyInfoData().setLobbyPlayers(new F12020Message.LobbyInfoData[MAX_NUM_CARS]);
        }

        // The count passes through clampInt with bounds 0 and 22; all 22 slots are still read
        // below.
        message.getLobbyInfoData().numPlayers = GeometryUtils.clampInt(reader.readUnsignedByte(), 0, 22);

        // Maps each team id to the nationalities of every slot on that team, built during the
        // first pass.
        Map<Integer, List<Integer>> teamNationalities = new HashMap<Integer, List<Integer>>();

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            F12020Message.LobbyInfoData data = readLobbyPlayer(reader);
            int teamId = data.teamId;
            // Team 0xFF is never put in the map, so these players also get false in the second
            // pass.
            if (teamId == 0xFF) {
                data.areNationalitiesInTeamDifferent = false;
            } else if (!teamNationalities.containsKey(teamId)) {
                List<Integer> nationalities = new ArrayList<Integer>();
                nationalities.add(data.nationality);
                teamNationalities.put(data.teamId, nationalities);
            } else {
                teamNationalities.get(data.teamId).add(data.nationality);
            }
            message.getLobbyInfoData().lobbyPlayers[i] = data;
        }

        // A player's flag is true when their team has exactly one entry, or exactly two entries
        // with different nationalities. For example, nationalities [10, 12] give true, [10, 10]
        // give false, and any team with three or more entries gives false.
        for (int i = 0; i < MAX_NUM_CARS; i++) {
            F12020Message.LobbyInfoData data = message.getLobbyInfoData().lobbyPlayers[i];

            boolean areNationalitiesInTeamDifferent = false;

            if (teamNationalities.containsKey(data.teamId)) {
                List<Integer> nationalities = teamNationalities.get(data.teamId);
                if (nationalities.size() == 1) {
                    areNationalitiesInTeamDifferent = true;
                } else if (nationalities.size() == 2 && nationalities.get(0).intValue() != nationalities.get(1).intValue()) {
                    areNationalitiesInTeamDifferent = true;
                }
            }

            data.areNationalitiesInTeamDifferent = areNationalitiesInTeamDifferent;
        }
    }

    /**
     * Reads 52 bytes per player (three bytes, a 48-byte name and the ready byte), then normalises
     * the name.
     */
    private F12020Message.LobbyInfoData readLobbyPlayer(BufferReader reader) {
        F12020Message.LobbyInfoData lobbyInfoData = new F12020Message.LobbyInfoData();
        lobbyInfoData.setAiControlled(reader.readUnsignedByte())
                .setTeamId(reader.readUnsignedByte())
                .setNationality(reader.readUnsignedByte())
                .setName(reader.readString(48))
                .setReadyStatus(reader.readUnsignedByte());
        // A null name becomes empty, so later code can use the name without a null check.
        if (lobbyInfoData.name == null) {
            lobbyInfoData.name = "";
        } else {
            // Localized generic "player" names are treated as no name
            switch (lobbyInfoData.name.toLowerCase()) {
                case "speler":
                case "jugador":
                case "joueur":
                case "spieler":
                case "giocatore":
                case "jogador":
                case "\u0438\u0433\u0440\u043e\u043a":
                case "gracz":
                case "\u30D7\u30EC\u30A4\u30E4\u30FC":
                case "\u73A9\u5BB6":
                case "player": {
                    // Matching uses the lower-cased name, so case variants such as PLAYER are
                    // cleared too; any other name is kept as read.
                    lobbyInfoData.name = "";
                    break;
                }
            }
        }
        return lobbyInfoData;
    }

    /**
     * Writes 3 into byte index 2 of the array in place when it has at least 3 bytes. Null or
     * shorter arrays are left unchanged.
     */
    public static void markFormatThree(byte[] datas) {
        if (datas != null && datas.length >= 3) {
            ByteBufferUtils.writeUnsignedByte(ByteBuffer.wrap(datas).order(ByteOrder.LITTLE_ENDIAN), 2, 3);
        }
    }

    /**
     * Reads the 5-byte zone record: a float start followed by a signed flag byte.
     */
    private F12020Message.MarshalZone readMarshalZone(BufferReader reader) {
        F12020Message.MarshalZone marshalZone = new F12020Message.MarshalZone();
        marshalZone.setZoneStart(reader.readFloat())
                .setZoneFlag(reader.readSignedByte());
        return marshalZone;
    }

    /**
     * Reads 22 car records of 60 bytes each: full records for the selected cars and position only
     * for the rest. It then reads 116 bytes for the player car: five 4-float arrays and nine
     * floats.
     */
    private void readMotion(F12020Message message, BufferReader reader) {
        if (message.getMotionData() == null) {
            message.setMotionData(new F12020Message.PacketMotionData());
        }

        if (message.getMotionData().getCarMotionData() == null) {
            message.getMotionData().setCarMotionData(new F12020Message.CarMotionData[MAX_NUM_CARS]);
        }

        for (int i = 0; i < MAX_NUM_CARS; i++) {
            if ((i == message.getPacketBase().getPlayerCarIndex()) || (i == message.getPacketBase().getSecondaryPlayerCarIndex()) || (i == message.getSpectatorCarIndex())) {
                message.getMotionData().getCarMotionData()[i] = readCarMotion(reader);
            } else {
                message.getMotionData().carMotionData[i] = readCarPosition(reader);
            }
        }

        message.getMotionData().setSuspensionPosition(reader.readFloats(4))
                .setSuspensionVelocity(reader.readFloats(4))
                .setSuspensionAcceleration(reader.readFloats(4))
                .setWheelSpeed(reader.readFloats(4))
                .setWheelSlip(reader.readFloats(4));

        message.getMotionData().setLocalVelocityX(reader.readFloat())
                .setLocalVelocityY(reader.readFloat())
                .setLocalVelocityZ(reader.readFloat())
                .setAngularVelocityX(reader.readFloat())
                .setAngularVelocityY(reader.readFloat())
                .setAngularVelocityZ(reader.readFloat())
                .setAngularAccelerationX(reader.readFloat())
                .setAngularAccelerationY(reader.readFloat())
                .setAngularAccelerationZ(reader.readFloat());

        // The wheel angle is never read from the buffer; it is set to 0 on every motion packet.
        message.getMotionData().setFrontWheelsAngle(0);
    }

    /**
     * Leaves packetHeader untouched when the limit is below 23. Otherwise it reads 22 bytes, from
     * game major version through secondary player index. The packet format is set to 2020, not
     * read.
     */
    public void readHeaderInfo(BufferReader reader, F12020Message.PacketHeader packetHeader) {
        if (reader.getLimit() < 23) {
            return;
        }

        packetHeader.setPacketFormat(2020);
        packetHeader.setGameMajorVersion(reader.readUnsignedByte());
        packetHeader.setGameMinorVersion(reader.readUnsignedByte());

        packetHeader.setPacketVersion(reader.readUnsignedByte());
        packetHeader.setPacketId(reader.readUnsignedByte());
        packetHeader.setSessionUID(reader.readLong());
        packetHeader.setSessionTime(reader.readFloat());
        packetHeader.setFrameIdentifier(reader.readInt32());
        packetHeader.setPlayerCarIndex(reader.readUnsignedByte());
        packetHeader.setSecondaryPlayerCarIndex(reader.readUnsignedByte());
    }

    /**
     * Ensures every section and per-car container exists after each parse, so consumers can index
     * them without checking the containers for null. The per-car arrays created here hold 22 null
     * slots until a packet of that kind fills them. Marshal zones and forecast samples are filled
     * with defaults instead.
     */
    public void initDefaults(F12020Message message) {
        if (message.getMotionData() == null) {
            message.setMotionData(new F12020Message.PacketMotionData());
        }

        if (message.getMotionData().getCarMotionData() == null) {
            message.getMotionData().setCarMotionData(new F12020Message.CarMotionData[MAX_NUM_CARS]);
        }

        if (message.getSessionData() == null) {
            message.setSessionData(new F12020Message.PacketSessionData());
        }

        initMarshalZones(message);

        initWeatherForecastSamples(message);

        if (message.getLapData() == null) {
            message.setLapData(new F12020Message.PacketLapData());
        }

        if (message.getLapData().getLapData() == null) {
            message.getLapData().setLapData(new F12020Message.LapData[MAX_NUM_CARS]);
        }

        if (message.getEventData() == null) {
            message.setEventData(new F12020Message.PacketEventData());
        }

        if (message.getParticipantsData() == null) {
            message.setParticipantsData(new F12020Message.PacketParticipantsData());
        }

        if (message.getParticipantsData().getParticipants() == null) {
            message.getParticipantsData().setParticipants(new F12020Message.ParticipantData[MAX_NUM_CARS]);
        }

        if (message.getCarSetupData() == null) {
            message.setCarSetupData(new F12020Message.PacketCarSetupData());
        }

        if (message.getCarSetupData().getCarSetups() == null) {
            message.getCarSetupData().setCarSetups(new F12020Message.CarSetupData[MAX_NUM_CARS]);
        }

        if (message.getCarTelemetryData() == null) {
            message.setCarTelemetryData(new F12020Message.PacketCarTelemetryData());
        }

        if (message.getCarTelemetryData().getCarTelemetryData() == null) {
            message.getCarTelemetryData().setCarTelemetryData(new F12020Message.CarTelemetryData[MAX_NUM_CARS]);
        }

        if (message.getCarStatusData() == null) {
            message.setCarStatusData(new F12020Message.PacketCarStatusData());
        }

        if (message.getCarStatusData().getCarStatusData() == null) {
            message.getCarStatusData().setCarStatusData(new F12020Message.CarStatusData[MAX_NUM_CARS]);
        }

        if (message.getFinalClassificationData() == null) {
            message.setFinalClassificationData(new F12020Message.PacketFinalClassificationData());
        }

        if (message.getFinalClassificationData().getClassificationData() == null) {
            message.getFinalClassificationData().setClassificationData(new F12020Message.FinalClassificationData[MAX_NUM_CARS]);
        }

        if (message.getLobbyInfoData() == null) {
            message.setLobbyInfoData(new F12020Message.PacketLobbyInfoData());
        }

        if (message.getLobbyInfoData().getLobbyPlayers() == null) {
            message.getLobbyInfoData().setLobbyPlayers(new F12020Message.LobbyInfoData[MAX_NUM_CARS]);
        }
    }

    /**
     * Updates the cached message from the header and one packet body and returns it. The header is
     * copied field by field into the message's own header object, so the caller can reuse
     * packetHeader. The same object comes back on every call and is overwritten by the next one.
     */
    public F12020Message parsePacket(BufferReader reader, String sourceIpAddress, F12020Message.PacketHeader packetHeader) {
        try {
            F12020Message message = cachedMessage;
            if (message == null) {
                message = new F12020Message();
            }

            message.setSourceIpAddress(sourceIpAddress);

            if (message.getPacketBase() == null) {
                message.setPacketBase(new F12020Message.PacketHeader());
            }

            message.getPacketBase().setPacketFormat(2020);
            message.getPacketBase().setGameMajorVersion(packetHeader.getGameMajorVersion());
            message.getPacketBase().setGameMinorVersion(packetHeader.getGameMinorVersion());

            message.getPacketBase().setPacketVersion(packetHeader.getPacketVersion());
            message.getPacketBase().setPacketId(packetHeader.getPacketId());
            message.getPacketBase().setSessionUID(packetHeader.getSessionUID());
            message.getPacketBase().setSessionTime(packetHeader.getSessionTime());
            message.getPacketBase().setFrameIdentifier(packetHeader.getFrameIdentifier());
            message.getPacketBase().setPlayerCarIndex(packetHeader.getPlayerCarIndex());
            message.getPacketBase().setSecondaryPlayerCarIndex(packetHeader.getSecondaryPlayerCarIndex());

            // Must run before the switch because the per-car readers use the spectator index,
            // which comes here from session data stored by earlier packets.
            updateSpectatorCarIndex(message);

            // Each case checks the buffer limit against 24 more than the bytes its reader
            // consumes; a shorter buffer leaves that section unchanged. Arrow cases do not fall
            // through, and break only leaves the switch.
            switch (message.getPacketBase().getPacketId()) {
                case 0 -> {
                    // 1460 is 24 more than the 22×60 + 116 = 1436 bytes readMotion consumes.
                    if (reader.getLimit() < 1460) {
                        break;
                    }
                    readMotion(message, reader);
                }
                case 1 -> {
                    if (reader.getLimit() < 251) {
                        break;
                    }

                    readSessionData(message, reader);

                    // Recomputed because the session data just read may change spectating or
                    // network state, which later per-car packets depend on.
                    updateSpectatorCarIndex(message);

                    // Outside a network game (networkGame other than 1), the lobby player count is
                    // reset to 0.
                    if (message.getSessionData().networkGame != 1 && message.getLobbyInfoData() != null) {
                        message.getLobbyInfoData().numPlayers = 0;
                    }
                }
                case 2 -> {
                    if (reader.getLimit() < 1190) {
                        break;
                    }
                    readLapData(message, reader);
                }
                case 3 -> {
                    if (reader.getLimit() < 35) {
                        break;
                    }
                    ignoreEventData(message, reader);
                }

                case 4 -> {
                    if (reader.getLimit() < 1213) {
                        break;
                    }
                    readParticipants(message, reader);
                }
                case 5 -> {
                    if (reader.getLimit() < 1102) {
                        break;
                    }
                    readCarSetups(message, reader);
                }
                case 6 -> {
                    if (reader.getLimit() < 1307) {
                        break;
                    }
                    readCarTelemetryData(message, reader);
                }
                case 7 -> {
                    if (reader.getLimit() < 1344) {
                        break;
                    }
                    readCarStatuses(message, reader);
                }
                case 8 -> {
                    if (reader.getLimit() < 839) {
                        break;
                    }
                    readFinalClassifications(message, reader);
                }
                case 9 -> {
                    if (reader.getLimit() < 1169) {
                        break;
                    }
                    readLobbyInfo(message, reader);
                }
            }

            // Runs after every packet, including unknown ids and packets that failed their length
            // check, since none of those read anything.
            initDefaults(message);

            cachedMessage = message;

            return message;
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // If an ArrayIndexOutOfBoundsException occurs while reading, the result is null.
            // Fields already written into the cached message keep their new values.
            return null;
        }
    }
}
