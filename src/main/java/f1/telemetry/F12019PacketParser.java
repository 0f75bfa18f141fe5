/*
 * Decodes telemetry packets in the 2019 layout into one F1Message that is kept and updated across
 * calls. parse takes a F12020Message.PacketHeader of the kind readHeader fills. It copies that
 * header into the cached message, then dispatches on the packet id to one section reader if the
 * buffer is long enough. It always finishes with initializeDefaults, so every section container
 * exists. The motion, setup, status and telemetry readers decode in full only the entry at the
 * player car index and skip or trim the others. They consume the same byte count either way, so
 * later entries stay aligned.
 */
package f1.telemetry;

import app.bytes.BufferReader;

public class F12019PacketParser {
    /**
     * Number of car slots in every per-car array and loop; each payload size below is 20 times an
     * entry size, e.g. 20 × 41 = 820 lap bytes.
     */
    private static final int CarNum = 20;

    /**
     * The message parse fills and returns on each successful call. A packet of one id overwrites
     * only its own section, so sections filled by earlier packets of other ids stay readable in
     * the same object.
     */
    private F1Message cachedModule = new F1Message();

    /**
     * Maps a signed 16-bit value to roughly -1..1 by dividing by 32767: 32767 gives 1.0, 16384
     * gives about 0.50002, and -32768 gives about -1.00003, just below -1.
     */
    private float normalizeShort(BufferReader buffer) {
        return (float) buffer.readShort() / Short.MAX_VALUE;
    }

    /**
     * Placeholder for zone slots past the reported count, with start 0 and flag -1.
     */
    private F1Message.MarshalZone createDefaultMarshalZone() {
        F1Message.MarshalZone point = new F1Message.MarshalZone();
        point.zoneStart = 0.0F;
        point.zoneFlag = -1;
        return point;
    }

    /**
     * True only for a non-null message whose header reports game major version 3; a null message
     * or a null header gives false instead of an exception.
     */
    public static boolean isFormatThree(F1Message data) {
        return null != data && null != data.getHeader() && 3 == data.getHeader().getGameMajorVersion();
    }

    /**
     * Creates session data if absent, and a 21-slot marshal zone array filled with defaults only
     * if none exists yet. An existing array is kept, so readSessionData overwrites its slots in
     * place.
     */
    private void initMarshalZones(F1Message data) {
        if (null == data.getSessionData()) {
            data.setSessionData(new F1Message.PacketSessionData());
        }

        if (null == data.getSessionData().getMarshalZones()) {
            data.getSessionData().setMarshalZones(new F1Message.MarshalZone[21]);
            for (int i = 0; i < 21; ++i) {
                data.getSessionData().getMarshalZones()[i] = createDefaultMarshalZone();
            }
        }
    }

    /**
     * Reads one 5-byte zone entry: a float start followed by a signed flag byte.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.MarshalZone readMarshalZone(BufferReader buffer) {
        F1Message.MarshalZone point = new F1Message.MarshalZone();
        point.setZoneStart(buffer.readFloat()); // mZoneStart
        point.setZoneFlag(buffer.readByte()); // mZoneFlag
        return point;
    }

    /**
     * Full 60-byte motion entry, used only for the player car: six floats, six shorts scaled by
     * normalizeShort, then six floats for g-forces and attitude. readCarPosition must pass over
     * the same 48 bytes after the position.
     */
    private F1Message.CarMotionData readCarMotion(BufferReader buffer) {
        F1Message.CarMotionData sample = new F1Message.CarMotionData();

        sample.setWorldPositionX(buffer.readFloat()) // m_worldPositionX;
                .setWorldPositionY(buffer.readFloat()) // m_worldPositionY;
                .setWorldPositionZ(buffer.readFloat()) // m_worldPositionZ;
                .setWorldVelocityX(buffer.readFloat()) // m_worldVelocityX;
                .setWorldVelocityY(buffer.readFloat()) // m_worldVelocityY;
                .setWorldVelocityZ(buffer.readFloat()) // m_worldVelocityZ;

                .setWorldForwardDirX(normalizeShort(buffer)) // m_worldForwardDirX;
                .setWorldForwardDirY(normalizeShort(buffer)) // m_worldForwardDirY;
                .setWorldForwardDirZ(normalizeShort(buffer)) // m_worldForwardDirZ;

                .setWorldRightDirX(normalizeShort(buffer)) // m_worldRightDirX;
                .setWorldRightDirY(normalizeShort(buffer)) // m_worldRightDirY;
                .setWorldRightDirZ(normalizeShort(buffer)) // m_worldRightDirZ;

                .setGForceLateral(buffer.readFloat()) // m_gForceLateral;
                .setGForceLongitudinal(buffer.readFloat()) // m_gForceLongitudinal;
                .setGForceVertical(buffer.readFloat()) // m_gForceVertical;
                .setYaw(buffer.readFloat()) // m_yaw;
                .setPitch(buffer.readFloat()) // m_pitch;
                .setRoll(buffer.readFloat()); // m_roll;

        return sample;
    }

    /**
     * Keeps only the world position of a non-player car. 12 bytes read plus 48 skipped (3 floats,
     * 6 shorts, 6 floats) equals the 60 bytes readCarMotion consumes.
     */
    private F1Message.CarMotionData readCarPosition(BufferReader buffer) {
        F1Message.CarMotionData sample = new F1Message.CarMotionData();

        sample.setWorldPositionX(buffer.readFloat())
                .setWorldPositionY(buffer.readFloat())
                .setWorldPositionZ(buffer.readFloat());

        buffer.skip(0
                + Float.BYTES * 3
                + Short.BYTES * 3 * 2
                + Float.BYTES * 6
        );

        return sample;
    }

    /**
     * Keeps the last two lap packets. When a lap set already exists, it becomes previousLapData
     * and a fresh container takes its place, so the previous packet's entries are never
     * overwritten. All 20 entries are read in full, 41 bytes each.
     */
    private void readLapData(F1Message data, BufferReader buffer) {
        if (null != data.getLapData()) {
            data.setPreviousLapData(data.getLapData());
            data.setLapData(new F1Message.PacketLapData());
        }

        // Only null on the very first lap packet; on later calls the block above has already put a
        // fresh container here.
        if (null == data.getLapData()) {
            data.setLapData(new F1Message.PacketLapData());
        }

        // A freshly built container gets its 20-slot array before the loop writes into it.
        if (null == data.getLapData().getLapData()) {
            data.getLapData().setLapData(new F1Message.LapData[CarNum]);
        }

        for (int i = 0; i < CarNum; ++i) {
            data.getLapData().lapData[i] = readLap(buffer);
        }
    }

    /**
     * Reads one 41-byte lap entry: eight floats (32 bytes) followed by nine unsigned bytes.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.LapData readLap(BufferReader buffer) {
        F1Message.LapData sample = new F1Message.LapData();

        sample.setLastLapTime(buffer.readFloat()) // m_lastLapTime
                .setCurrentLapTime(buffer.readFloat()) // m_currentLapTime
                .setBestLapTime(buffer.readFloat()) // m_bestLapTime
                .setSector1Time(buffer.readFloat()) // m_sector1Time
                .setSector2Time(buffer.readFloat()) // m_sector2Time

                .setLapDistance(buffer.readFloat()) // m_lapDistance
                .setTotalDistance(buffer.readFloat()) // m_totalDistance
                .setSafetyCarDelta(buffer.readFloat()) // m_safetyCarDelta

                .setCarPosition(buffer.readUnsignedByte()) // m_carPosition
                .setCurrentLapNum(buffer.readUnsignedByte()) // m_currentLapNum
                .setPitStatus(buffer.readUnsignedByte()) // m_pitStatus
                .setSector(buffer.readUnsignedByte()) // m_sector
                .setCurrentLapInvalid(buffer.readUnsignedByte()) // m_currentLapInvalid
                .setPenalties(buffer.readUnsignedByte()) // m_penalties
                .setGridPosition(buffer.readUnsignedByte()) // m_gridPosition
                .setDriverStatus(buffer.readUnsignedByte()) // m_driverStatus
                .setResultStatus(buffer.readUnsignedByte()); // m_resultStatus

        return sample;
    }

    /**
     * Only the entry at the player car index is decoded. The other entries get empty setups from
     * skipCarSetup, which advances the reader by the same 41 bytes. If the player index is 20 or
     * above, no entry matches and all 20 are skipped.
     */
    private void readCarSetups(F1Message data, BufferReader buffer) {
        if (null == data.getCarSetupData()) {
            data.setCarSetupData(new F1Message.PacketCarSetupData());
        }

        if (null == data.getCarSetupData().getCarSetups()) {
            data.getCarSetupData().setCarSetups(new F1Message.CarSetupData[CarNum]);
        }

        for (int i = 0; i < CarNum; ++i) {
            if (i == data.getHeader().getPlayerCarIndex()) {
                data.getCarSetupData().carSetups[i] = readCarSetup(buffer);
            } else {
                data.getCarSetupData().carSetups[i] = skipCarSetup(buffer);
            }
        }
    }

    /**
     * Reads 41 bytes in wire order: four bytes, four floats, eight bytes, two floats, one byte and
     * one float. skipCarSetup mirrors these groups and must change along with them.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.CarSetupData readCarSetup(BufferReader buffer) {
        F1Message.CarSetupData envelop = new F1Message.CarSetupData();

        envelop.setFrontWing(buffer.readUnsignedByte()) // m_frontWing;
                .setRearWing(buffer.readUnsignedByte()) // m_rearWing;
                .setOffThrottle(buffer.readUnsignedByte()) // m_offThrottle;
                .setOnThrottle(buffer.readUnsignedByte()) // m_onThrottle;
                .setFrontCamber(buffer.readFloat()) // m_frontCamber;
                .setRearCamber(buffer.readFloat()) // m_rearCamber;
                .setFrontToe(buffer.readFloat()) // m_frontToe;
                .setRearToe(buffer.readFloat()) // m_rearToe;
                .setFrontSuspension(buffer.readUnsignedByte()) // m_frontSuspension;
                .setRearSuspension(buffer.readUnsignedByte()) // m_rearSuspension;
                .setFrontAntiRollBar(buffer.readUnsignedByte()) // m_frontAntiRollBar;
                .setRearAntiRollBar(buffer.readUnsignedByte()) // m_rearAntiRollBar;
                .setFrontSuspensionHeight(buffer.readUnsignedByte()) // m_frontSuspensionHeight;
                .setRearSuspensionHeight(buffer.readUnsignedByte()) // m_rearSuspensionHeight;
                .setBrakePressure(buffer.readUnsignedByte()) // m_brakePressure;
                .setBrakeBias(buffer.readUnsignedByte()) // m_brakeBias;
                .setFrontTyrePressure(buffer.readFloat()) // m_frontTyrePressure;
                .setRearTyrePressure(buffer.readFloat()) // m_rearTyrePressure;
                .setBallast(buffer.readUnsignedByte()) // m_ballast;
                .setFuelLoad(buffer.readFloat()); // m_fuelLoad;

        return envelop;
    }

    /**
     * Skips 41 bytes, the same number readCarSetup reads; the returned setup is left at its
     * defaults. 20 entries plus 23 give the 843 checked in case 5.
     */
    private F1Message.CarSetupData skipCarSetup(BufferReader buffer) {
        F1Message.CarSetupData envelop = new F1Message.CarSetupData();

        buffer.skip(0
                + Byte.BYTES * 4
                + Float.BYTES * 4
                + Byte.BYTES * 8
                + Float.BYTES * 2
                + Byte.BYTES
                + Float.BYTES);

        return envelop;
    }

    /**
     * Uses the same player-only scheme as readCarSetups. The layout is chosen from the total
     * buffer length: 1143 = 23 + 20 × 56 selects the longer entries. parse admits lengths from
     * 1043 = 23 + 20 × 51, so buffers of 1043 to 1142 bytes use the 51-byte layout.
     */
    private void readCarStatuses(F1Message data, BufferReader buffer) {
        if (null == data.getCarStatusData()) {
            data.setCarStatusData(new F1Message.PacketCarStatusData());
        }

        if (null == data.getCarStatusData().getCarStatuses()) {
            data.getCarStatusData().setCarStatuses(new F1Message.CarStatusData[CarNum]);
        }

        final boolean isF12020 = buffer.length() >= 1143;

        for (int i = 0; i < CarNum; ++i) {
            if (i == data.getHeader().getPlayerCarIndex()) {
                data.getCarStatusData().carStatuses[i] = readCarStatus(buffer, isF12020);
            } else {
                data.getCarStatusData().carStatuses[i] = skipCarStatus(buffer, isF12020);
            }
        }
    }

    /**
     * Reads 51 bytes, or 56 when isF12020 adds a 4-byte float after fuel capacity and a visual
     * compound byte after the tyre compound. Tyre wear and tyre damage are each kept as four raw
     * bytes.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.CarStatusData readCarStatus(BufferReader buffer, boolean isF12020) {
        F1Message.CarStatusData envelop = new F1Message.CarStatusData();

        envelop.setTractionControl(buffer.readUnsignedByte()) // m_tractionControl;
                .setAntiLockBrakes(buffer.readUnsignedByte()) // m_antiLockBrakes;
                .setFuelMix(buffer.readUnsignedByte()) // m_fuelMix;
                .setFrontBrakeBias(buffer.readUnsignedByte()) // m_frontBrakeBias;
                .setPitLimiterStatus(buffer.readUnsignedByte()) // m_pitLimiterStatus;
                .setFuelInTank(buffer.readFloat()) // m_fuelInTank;
                .setFuelCapacity(buffer.readFloat()); // m_fuelCapacity;

        // This extra float shifts every later field by four bytes, so the flag must match the
        // layout the sender used.
        if (isF12020) {
            envelop.setFuelRemainingLap(buffer.readFloat()); // m_fuelRemainingLaps;
        }

        envelop.setMaxRPM(buffer.readUnsignedShort())
                .setIdleRPM(buffer.readUnsignedShort())

                .setMaxGears(buffer.readUnsignedByte())
                .setDrsAllowed(buffer.readUnsignedByte())
                .setTyresWear(buffer.readBytes(4))
                .setTyreCompound(buffer.readUnsignedByte());

        if (isF12020) {
            envelop.setTyreVisualCompound(buffer.readUnsignedByte());
        }

        envelop.setTyresDamage(buffer.readBytes(4))
                .setFrontLeftWingDamage(buffer.readUnsignedByte())
                .setFrontRightWingDamage(buffer.readUnsignedByte())
                .setRearWingDamage(buffer.readUnsignedByte())
                .setEngineDamage(buffer.readUnsignedByte())
                .setGearBoxDamage(buffer.readUnsignedByte())
                .setVehicleFiaFlags(buffer.readByte())
                .setErsStoreEnergy(buffer.readFloat())
                .setErsDeployMode(buffer.readUnsignedByte())

                .setErsHarvestedThisLapMGUK(buffer.readFloat())
                .setErsHarvestedThisLapMGUH(buffer.readFloat())
                .setErsDeployedThisLap(buffer.readFloat());

        return envelop;
    }

    /**
     * Must consume exactly as many bytes as readCarStatus does for the same flag, 51 or 56, or
     * every later car is read from the wrong offset. Only visualTyreCompound is kept for
     * non-player cars.
     */
    private F1Message.CarStatusData skipCarStatus(BufferReader buffer, boolean isF12020) {
        F1Message.CarStatusData envelop = new F1Message.CarStatusData();

        // 13 bytes: the five control bytes and the two fuel floats.
        buffer.skip(0
                + Byte.BYTES * 5
                + Float.BYTES * 2);

        if (isF12020) {
            buffer.skip(Float.BYTES);
        }

        // 11 bytes: two RPM shorts, the gear and DRS bytes, four wear bytes and the compound. This
        // leaves the reader on the visual compound byte when the longer layout is in use.
        buffer.skip(0
                + Short.BYTES * 2
                + Byte.BYTES * 2
                + Byte.BYTES * 4
                + Byte.BYTES);

        if (isF12020) {
            envelop.setTyreVisualCompound(buffer.readUnsignedByte());
        }

        // The remaining 27 bytes: four tyre damage bytes, five wing, engine and gearbox damage
        // bytes, the flags byte, the ERS store float, the deploy mode byte and three ERS lap
        // floats.
        buffer.skip(0
                + Byte.BYTES * 4
                + Byte.BYTES * 5
                + Byte.BYTES
                + Float.BYTES
                + Byte.BYTES
                + Float.BYTES * 3);

        return envelop;
    }

    /**
     * Decodes only the player car in full, as for setups, but skipCarTelemetry still keeps each
     * car's speed. After the 20 entries of 66 bytes comes a single 4-byte unsigned button status
     * for the whole packet.
     */
    private void readCarTelemetryData(F1Message data, BufferReader buffer) {
        if (null == data.getCarTelemetryData()) {
            data.setCarTelemetryData(new F1Message.PacketCarTelemetryData());
        }

        if (null == data.getCarTelemetryData().getCarTelemetry()) {
            data.getCarTelemetryData().setCarTelemetry(new F1Message.CarTelemetryData[CarNum]);
        }

        for (int i = 0; i < CarNum; ++i) {
            if (i == data.getHeader().getPlayerCarIndex()) {
                data.getCarTelemetryData().carTelemetry[i] = readCarTelemetry(buffer);
            } else {
                data.getCarTelemetryData().carTelemetry[i] = skipCarTelemetry(buffer);
            }
        }

        data.getCarTelemetryData().setButtonStatus(buffer.readUnsignedInt());
    }

    /**
     * 66 bytes per entry, read in wire order; any change here must be mirrored in
     * skipCarTelemetry.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.CarTelemetryData readCarTelemetry(BufferReader buffer) {
        F1Message.CarTelemetryData envelop = new F1Message.CarTelemetryData();

        // gear is read with readByte, so it is signed, unlike the unsigned single-byte fields
        // around it.
        envelop.setSpeed(buffer.readUnsignedShort()) // speed;
                .setThrottle(buffer.readFloat()) // throttle;
                .setSteer(buffer.readFloat())
                .setBrake(buffer.readFloat())
                .setClutch(buffer.readUnsignedByte())
                .setGear(buffer.readByte()) // gear;
                .setEngineRPM(buffer.readUnsignedShort()) // engineRPM;
                .setDrs(buffer.readUnsignedByte()) // drs;
                .setRevLightsPercent(buffer.readUnsignedByte()) // revLightsPercent;

                .setBrakesTemperature(buffer.readUnsignedShorts(4)) // m_brakesTemperature[4];
                .setTyresSurfaceTemperature(buffer.readUnsignedShorts(4)) // m_tyresSurfaceTemperature[4];
                .setTyresInnerTemperature(buffer.readUnsignedShorts(4)) // m_tyresInnerTemperature[4];

                .setEngineTemperature(buffer.readUnsignedShort()) // engineTemperature;
                .setTyresPressure(buffer.readFloats(4)) // float m_tyresPressure[4];
                .setSurfaceType(buffer.readBytes(4)); // uint8_t m_surfaceType[4];

        return envelop;
    }

    /**
     * Consumes 66 bytes, like readCarTelemetry: speed (2) is read and 64 are skipped. 20 entries
     * make 1320; with 23 in front and the 4-byte button status after, that is the 1347 that case 6
     * requires.
     */
    private F1Message.CarTelemetryData skipCarTelemetry(BufferReader buffer) {
        F1Message.CarTelemetryData envelop = new F1Message.CarTelemetryData();

        envelop.setSpeed(buffer.readUnsignedShort());

        // 64 bytes: three pedal floats (12), clutch and gear (2), RPM (2), DRS and rev lights (2),
        // three 4-short temperature sets (24), engine temperature (2), four pressure floats (16)
        // and four surface bytes (4).
        buffer.skip(0
                + Float.BYTES * 3
                + Byte.BYTES
                + Byte.BYTES
                + Short.BYTES
                + Byte.BYTES
                + Byte.BYTES
                + Short.BYTES * 4 * 3
                + Short.BYTES // m_engineTemperature;
                + Float.BYTES * 4 // m_tyresPressure;
                + Byte.BYTES * 4 // m_surfaceType;
        );

        return envelop;
    }

    /**
     * The player car gets all 60 bytes decoded; the others keep only their position via
     * readCarPosition, which still consumes 60 bytes. After the 20 entries (1200 bytes) come
     * player-only extras: five 4-float wheel arrays (80 bytes) and ten floats (40 bytes). That
     * gives 23 + 1200 + 80 + 40 = 1343, the minimum parse checks.
     */
    private void readMotion(F1Message data, BufferReader buffer) {
        if (null == data.getMotionData()) {
            data.setMotionData(new F1Message.PacketMotionData());
        }

        if (null == data.getMotionData().getCarMotionData()) {
            data.getMotionData().setCarMotionData(new F1Message.CarMotionData[CarNum]);
        }

        for (int i = 0; i < CarNum; ++i) {
            if (i == data.getHeader().getPlayerCarIndex()) {
                data.getMotionData().getCarMotionData()[i] = readCarMotion(buffer);
            } else {
                data.getMotionData().carMotionData[i] = readCarPosition(buffer);
            }
        }

        data.getMotionData().setSuspensionPosition(buffer.readFloats(4)); // m_suspensionPosition[4]
        data.getMotionData().setSuspensionVelocity(buffer.readFloats(4)); // m_suspensionVelocity[4]
        data.getMotionData().setSuspensionAcceleration(buffer.readFloats(4)); // m_suspensionAcceleration[4]
        data.getMotionData().setWheelSpeed(buffer.readFloats(4)); // m_wheelSpeed[4]
        data.getMotionData().setWheelSlip(buffer.readFloats(4)); // m_wheelSlip[4]
        data.getMotionData().setLocalVelocityX(buffer.readFloat());
        data.getMotionData().setLocalVelocityY(buffer.readFloat());
        data.getMotionData().setLocalVelocityZ(buffer.readFloat());
        data.getMotionData().setAngularVelocityX(buffer.readFloat());
        data.getMotionData().setAngularVelocityY(buffer.readFloat());
        data.getMotionData().setAngularVelocityZ(buffer.readFloat());
        data.getMotionData().setAngularAccelerationX(buffer.readFloat());
        data.getMotionData().setAngularAccelerationY(buffer.readFloat());
        data.getMotionData().setAngularAccelerationZ(buffer.readFloat());
        data.getMotionData().setFrontWheelsAngle(buffer.readFloat());
    }

    /**
     * Reads five unsigned bytes and a 48-byte name, 53 bytes in all, plus one more byte when
     * isF12020 is set, for 54.
     */
    @SuppressWarnings("UnusedReturnValue")
    private F1Message.ParticipantData readParticipant(BufferReader buffer, boolean isF12020) {
        F1Message.ParticipantData envelope = new F1Message.ParticipantData();

        envelope.setAiControlled(buffer.readUnsignedByte())
                .setDriverId(buffer.readUnsignedByte())
                .setTeamId(buffer.readUnsignedByte())
                .setRaceNumber(buffer.readUnsignedByte())
                .setNationality(buffer.readUnsignedByte())
                .setName(buffer.readString(48));

        if (isF12020) {
            envelope.setYourTelemetry(buffer.readUnsignedByte());
        }

        return envelope;
    }

    /**
     * Every participant is read in full, with no player-only trimming. The active-car count byte
     * comes first and is stored as read, but all 20 slots are filled regardless of it.
     */
    private void readParticipants(F1Message data, BufferReader buffer) {
        if (null == data.getParticipantsData()) {
            data.setParticipantsData(new F1Message.PacketParticipantsData());
        }

        if (null == data.getParticipantsData().getParticipants()) {
            data.getParticipantsData().setParticipants(new F1Message.ParticipantData[CarNum]);
        }

        data.getParticipantsData().numActiveCars = buffer.readUnsignedByte(); // m_numActiveCars

        // 1104 = 23 + 1 + 20 × 54 selects the longer entry. parse admits lengths from 1084 = 23 +
        // 1 + 20 × 53, so buffers of 1084 to 1103 bytes use 53-byte entries.
        final boolean isF12020 = buffer.length() >= 1104;

        for (int i = 0; i < CarNum; ++i) {
            data.getParticipantsData().participants[i] = readParticipant(buffer, isF12020);
        }
    }

    /**
     * Reads nothing and changes nothing; an event packet is only length-checked in parse and
     * leaves every section of the cached message as it was.
     */
    private void ignoreEventData(F1Message data, BufferReader buffer) {
    }

    /**
     * Decodes 126 payload bytes: 19 bytes of session fields, 21 fixed zone entries of 5 bytes,
     * then the safety car and network bytes. 23 + 19 + 105 + 2 = 149, the minimum parse checks.
     */
    private void readSessionData(F1Message data, BufferReader buffer) {
        initMarshalZones(data);

        data.getSessionData()
                .setWeather(buffer.readUnsignedByte())
                .setTrackTemperature(buffer.readByte())
                .setAirTemperature(buffer.readByte())
                .setTotalLaps(buffer.readUnsignedByte())
                .setTrackLength(buffer.readUnsignedShort())

                .setSessionType(buffer.readUnsignedByte())
                .setTrackId(buffer.readByte())
                .setFormula(buffer.readUnsignedByte())
                .setSessionTimeLeft(buffer.readUnsignedShort())
                .setSessionDuration(buffer.readUnsignedShort())

                .setPitSpeedLimit(buffer.readUnsignedByte())
                .setGamePaused(buffer.readUnsignedByte())
                .setIsSpectating(buffer.readUnsignedByte())
                .setSpectatorCarIndex(buffer.readUnsignedByte())
                .setSliProNativeSupport(buffer.readUnsignedByte())
                .setNumMarshalZones(buffer.readUnsignedByte())
        ;

        // The count only decides how many of the 21 slots are kept, clamped to 0..21. For example,
        // a count of 17 reads slots 0 to 16 and skips 4 × 5 = 20 bytes for slots 17 to 20.
        int zones = Math.min(21, Math.max(0, data.getSessionData().getNumMarshalZones()));

        // The loop always runs 21 times, so the reader passes all 105 zone bytes and lands on the
        // safety car byte whatever the count.
        for (int i = 0; i < 21; ++i) {
            if (i < zones) {
                data.getSessionData().getMarshalZones()[i] = readMarshalZone(buffer);
            } else {
                // dropped
                buffer.skip(0
                        + Float.BYTES
                        + Byte.BYTES
                );

                // Resetting the slot matters because the array is reused: without it, zones kept
                // from an earlier session packet with a higher count would remain.
                data.getSessionData().getMarshalZones()[i] = createDefaultMarshalZone();
            }
        }

        data.getSessionData().setSafetyCarStatus(buffer.readUnsignedByte()); // m_safetyCarStatus
        data.getSessionData().setNetworkGame(buffer.readUnsignedByte()); // m_networkGame
    }

    // 255 stands for a missing track when the session data is not filled in
    private void updateTrackId(F1Message data) {
        // Session data that exists but has a zero track length or a zero session duration counts
        // as unfilled, just like absent session data.
        if (null == data.getSessionData() || 0 == data.getSessionData().trackLength || 0 == data.getSessionData().sessionDuration) {
            data.setTrackId(255);
        } else {
            // Otherwise the track id from the latest session read is copied onto the message
            // itself.
            data.setTrackId(data.getSessionData().trackId);
        }
    }

    /**
     * Returns the cached message after copying the header and running at most one section reader.
     * A packet shorter than its threshold, or with an id outside 0 to 7, changes only the header,
     * source address and track id. An ArrayIndexOutOfBoundsException while reading returns null
     * instead. Because data is the cached object itself, values written before the exception
     * remain for later calls.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public F1Message parse(BufferReader buffer, String sourceIpAddress, F12020Message.PacketHeader packetHeader) {

        try {
            final F1Message data = null != cachedModule
                    ? cachedModule
                    : new F1Message();

            data.setSourceIpAddress(sourceIpAddress);

            if (null == data.getHeader()) {
                data.setHeader(new F1Message.PacketHeader());
            }

            // The format is fixed to 2019 here rather than taken from packetHeader. The player car
            // index copied below decides which entry the per-car readers decode in full.
            data.getHeader().setPacketFormat(2019);
            data.getHeader().setGameMajorVersion(packetHeader.getGameMajorVersion());
            data.getHeader().setGameMinorVersion(packetHeader.getGameMinorVersion());
            data.getHeader().setPacketVersion(packetHeader.getPacketVersion());
            data.getHeader().setPacketId(packetHeader.getPacketId());
            data.getHeader().setSessionUid(packetHeader.getSessionUID());
            data.getHeader().setSessionTime(packetHeader.getSessionTime());
            data.getHeader().setFrameIdentifier(packetHeader.getFrameIdentifier());
            data.getHeader().setPlayerCarIndex(packetHeader.getPlayerCarIndex());

            // Runs before the switch so every packet refreshes the track id, and runs again after
            // a session read so new session values apply in the same call.
            updateTrackId(data);

            // Apart from the event id, each threshold is 23 header bytes plus the payload its
            // reader consumes. For example, 23 + 20 × 41 = 843 for laps and setups, and 23 + 20 ×
            // 51 = 1043 for status. Shorter buffers skip the reader without any error.
            switch (data.getHeader().getPacketId()) {
                case 0: // PacketMotionData
                    if (buffer.length() >= 1343) {
                        readMotion(data, buffer);
                    }
                    break;

                case 1: // PacketSessionData
                    if (buffer.length() >= 149) {
                        readSessionData(data, buffer);
                        updateTrackId(data);
                    }
                    break;

                case 2: // PacketLapData
                    if (buffer.length() >= 843) {
                        readLapData(data, buffer);
                    }
                    break;

                case 3: // PacketEventData
                    if (buffer.length() >= 32) {
                        ignoreEventData(data, buffer);
                    }
                    break;

                case 4: // PacketParticipantsData
                    if (buffer.length() >= 1084) {
                        readParticipants(data, buffer);
                    }
                    break;

                case 5: // PacketCarSetupData
                    if (buffer.length() >= 843) {
                        readCarSetups(data, buffer);
                    }
                    break;

                case 6: // PacketCarTelemetryData
                    if (buffer.length() >= 1347) {
                        readCarTelemetryData(data, buffer);
                    }
                    break;

                case 7: // PacketCarStatusData
                    if (buffer.length() >= 1043) {
                        readCarStatuses(data, buffer);
                    }
                    break;
            }

            // Fills any container still null, so the returned message has every section and its
            // arrays even when this packet touched none of them.
            initializeDefaults(data);
            // Storing the message here is what lets the next call build on it.
            cachedModule = data;
            return data;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads 21 bytes: four unsigned bytes, a long session id, a float session time, an unsigned
     * int frame number and the player index byte. A buffer shorter than 23 bytes returns at once
     * and leaves packetHeader untouched. The format is set to 2019 without reading it, and the
     * secondary index is copied from the player index because none is read.
     */
    public void readHeader(BufferReader buffer, F12020Message.PacketHeader packetHeader) {
        if (buffer.length() < 23) {
            return;
        }


        packetHeader.setPacketFormat(2019);
        packetHeader.setGameMajorVersion(buffer.readUnsignedByte()); // m_gameMajorVersion
        packetHeader.setGameMinorVersion(buffer.readUnsignedByte()); // m_gameMinorVersion
        packetHeader.setPacketVersion(buffer.readUnsignedByte()); // m_packetVersion
        packetHeader.setPacketId(buffer.readUnsignedByte()); // m_packetId
        packetHeader.setSessionUID(buffer.readLong()); // m_sessionUID
        packetHeader.setSessionTime(buffer.readFloat()); // m_sessionTime
        packetHeader.setFrameIdentifier(buffer.readUnsignedInt()); // m_frameIdentifier
        packetHeader.setPlayerCarIndex(buffer.readUnsignedByte()); // m_playerCarIndex
        packetHeader.setSecondaryPlayerCarIndex(packetHeader.getPlayerCarIndex());
    }

    /**
     * Allocates only what is missing: each section container and its 20-slot array, 21 default
     * marshal zones, and an empty event container. Existing data is kept, so repeated calls do
     * nothing more. Array entries other than the marshal zones stay null until a packet fills
     * them, so callers must still check each entry.
     */
    public void initializeDefaults(F1Message data) {

        if (null == data.getMotionData()) {
            data.setMotionData(new F1Message.PacketMotionData());
        }

        if (null == data.getMotionData().getCarMotionData()) {
            data.getMotionData().setCarMotionData(new F1Message.CarMotionData[CarNum]);
        }

        if (null == data.getSessionData()) {
            data.setSessionData(new F1Message.PacketSessionData());
        }
        initMarshalZones(data);

        if (null == data.getLapData()) {
            data.setLapData(new F1Message.PacketLapData());
        }

        if (null == data.getLapData().getLapData()) {
            data.getLapData().setLapData(new F1Message.LapData[CarNum]);
        }

        if (null == data.getEventData()) {
            data.setEventData(new F1Message.PacketEventData());
        }

        if (null == data.getParticipantsData()) {
            data.setParticipantsData(new F1Message.PacketParticipantsData());
        }

        if (null == data.getParticipantsData().getParticipants()) {
            data.getParticipantsData().setParticipants(new F1Message.ParticipantData[CarNum]);
        }

        if (null == data.getCarSetupData()) {
            data.setCarSetupData(new F1Message.PacketCarSetupData());
        }

        if (null == data.getCarSetupData().getCarSetups()) {
            data.getCarSetupData().setCarSetups(new F1Message.CarSetupData[CarNum]);
        }

        if (null == data.getCarTelemetryData()) {
            data.setCarTelemetryData(new F1Message.PacketCarTelemetryData());
        }

        if (null == data.getCarTelemetryData().getCarTelemetry()) {
            data.getCarTelemetryData().setCarTelemetry(new F1Message.CarTelemetryData[CarNum]);
        }

        if (null == data.getCarStatusData()) {
            data.setCarStatusData(new F1Message.PacketCarStatusData());
        }

        if (null == data.getCarStatusData().carStatuses) {
            data.getCarStatusData().setCarStatuses(new F1Message.CarStatusData[CarNum]);
        }
    }
}
