/*
 * Turns one parsed telemetry message, of any of eight message types, into a fixed little-endian
 * byte frame: 280 bytes when the compact flag is set, otherwise 1289 bytes. Each encoder allocates
 * a zeroed array, writes the session time, finds the player car by the header index, then writes
 * 70 floats in one shared order. Full frames then add player status bytes, twenty 45-byte car
 * slots and motion floats, so every message type ends up with the same offsets. The tyre and
 * session-type tables turn source codes into frame codes. The float at offset 256 is the idle RPM
 * plus a 0.17943 fraction, which hasValidMarker tests and writeMarker stamps back on.
 */
package vehicle.frame.codec;

import f1.telemetry.F12018Message;
import f1.telemetry.F12020Message;
import f1.telemetry.F12021Message;
import f1.telemetry.F12022Message;
import f1.telemetry.F123Message;
import f1.telemetry.F125Message;
import f1.telemetry.F1Message;
import f1.telemetry.F124Message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Frame byte encoders for all supported telemetry versions.
 *
 * <p>Each encoder writes a little-endian frame of 280 bytes (compact) or 1289 bytes (full).
 */
public abstract class FrameCodec {
    /**
     * Full-frame length, made of the 280-byte compact part plus 1009 bytes: six floats (24), 33
     * status bytes that include one 4-byte float, the 900-byte car block, and thirteen motion
     * floats (52). The 2021 to 2025 encoders also size their full frames with this constant, so
     * every full frame has this length.
     */
    private static final int F2020_MAX_FRAME_SIZE = 1289;
    /**
     * Length for full frames from encodeF12018Frame. It equals the other full-frame sizes, so a
     * reader can parse every full frame with one offset table whatever message type produced it.
     */
    private static final int F2018_MAX_FRAME_SIZE = 1289;
    /**
     * Length for full frames from encodeF1Frame. Its writes end exactly at byte 1288, the same as
     * the other encoders.
     */
    private static final int F1_MAX_FRAME_SIZE = 1289;
    /**
     * Compact frame length: 70 four-byte floats, from the session time at offset 0 to the vehicle
     * flag float at offset 276. The two marker methods reject any array shorter than this, because
     * the marker float at 256 must lie inside it.
     */
    private static final int SHORT_FRAME_SIZE = 280;
    /**
     * Byte offset of the idle RPM float: float index 64 counted from zero (256 / 4). The fields
     * before it add up to exactly this: 17 floats to 64, three 16-byte wheel arrays to 112, then
     * controls, fuel, brake and tyre arrays up to 252 for max RPM.
     */
    private static final int MAGIC_NUMBER_OFFSET = 256;
    /**
     * Fraction added to the whole idle RPM before it is written. A whole RPM of 800 is stored as
     * about 800.1794, so the integer part stays readable and the fraction acts as a frame marker.
     */
    private static final float MAGIC_NUMBER_VALUE = 0.17943F;
    /**
     * Allowed gap between the stored fraction and the marker value. Float steps near 12000 are
     * about 0.001 (2 to the power -10), well inside 0.01, so rounding of any idle RPM up to 12000
     * does not hide the marker.
     */
    private static final float MAGIC_NUMBER_TOLERANCE = 0.01F;

    /**
     * Only the 2018 encoder calls this, for the player's tyre byte at offset 312 and the tyre byte
     * of each car slot. Input 3 is not listed, so 3 falls to the default and gives 2, the same as
     * any value above 8 or below 0. Input 0 is the only way to get 0.
     */
    public static int mapTyreCompound(int tyreCompound) {
        // Maps the game's tyre compound to the frame's compound code
        return switch (tyreCompound) {
            case 0, 1 -> 0;
            case 2 -> 1;
            case 4 -> 3;
            case 5, 6 -> 4;
            case 7 -> 5;
            case 8 -> 6;
            default -> 2;
        };
    }

    /**
     * Used by the 2018, F1Message and 2020 encoders. The band is written as a float at offset 264.
     * For example, 6 gives band 2. Session type 13 gives 0 here, while the later tables put 13 in
     * band 3.
     */
    private static int mapSessionType(int sessionType) {
        // Groups session type values into bands 1..3; anything else gives 0
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12 -> 3;
            default -> 0;
        };
    }

    /**
     * Every encoder except the 2018 one uses this table on the visual compound field. Unlisted
     * values such as 12 or 16 give 2. The outputs are only 1 to 6, so unlike mapTyreCompound this
     * table never yields 0.
     */
    public static int mapVisualTyreCompound(int visualTyreCompound) {
        // Maps the game's visual tyre compound to the frame's compound code
        return switch (visualTyreCompound) {
            case 7 -> 5;
            case 8, 10, 15 -> 6;
            case 11 -> 1;
            case 13, 17 -> 3;
            case 14, 18 -> 4;
            default -> 2;
        };
    }

    /**
     * Same bands as mapSessionType, except that 13 also maps to band 3: 13 gives 3 here and 0 in
     * the older table. Only encodeF12021Frame calls it.
     */
    private static int mapSessionType2021(int sessionType) {
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12, 13 -> 3;
            default -> 0;
        };
    }

    /**
     * Only encodeF12022Frame calls this table. Its bands match mapSessionType2021, but each
     * encoder has its own table, so a change meant for several message types must be made in each
     * table concerned.
     */
    private static int mapSessionType2022(int sessionType) {
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12, 13 -> 3;
            default -> 0;
        };
    }

    /**
     * Only encodeF123Frame calls this table. Values 1 to 4 give 1, 5 to 9 give 2, 10 to 13 give 3,
     * and anything else, such as 0 or 14, gives 0.
     */
    private static int mapSessionType2023(int sessionType) {
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12, 13 -> 3;
            default -> 0;
        };
    }

    /**
     * Only the F124Message encoder uses this table, which has the same bands as the 2021
     * one.
     */
    private static int mapSessionType2024(int sessionType) {
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12, 13 -> 3;
            default -> 0;
        };
    }

    /**
     * Only encodeF125Frame calls this table. Its bands are identical to the 2021 table, so for
     * example 9 maps to 2 and 10 maps to 3.
     */
    private static int mapSessionType2025(int sessionType) {
        return switch (sessionType) {
            case 1, 2, 3, 4 -> 1;
            case 5, 6, 7, 8, 9 -> 2;
            case 10, 11, 12, 13 -> 3;
            default -> 0;
        };
    }

    /**
     * Builds a frame from a 2018 message. A null message returns an all-zero array. A player index
     * outside 0 to 19, or a null player entry in any of the six packets, returns an array holding
     * only the session time at offset 0. Otherwise every field up to the requested size is written
     * in the shared order.
     */
    public static byte[] encodeF12018Frame(F12018Message message, boolean isCompacted) {
        // The new array is zero-filled, so any byte the method skips with a position jump, or
        // never reaches because of an early return, reads as 0.
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2018_MAX_FRAME_SIZE];
        if (message == null) return data;
        // Little-endian order applies to every put. Each relative put moves the position forward,
        // so the order of the writes below is what fixes each field's byte offset; moving one line
        // moves every later field.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketHeader() != null ? message.getPacketHeader().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);
        // A missing header gives -1, which the range check rejects. For 2018 messages only indices
        // 0 to 19 are accepted.
        int playerIdx = message.getPacketHeader() != null ? message.getPacketHeader().getPlayerCarIndex() : -1;
        if (playerIdx < 0 || playerIdx >= 20) return data; // Safety check
        // The packet containers and their car arrays are indexed without a null or length check,
        // so each must exist and hold more than playerIdx entries; only the fetched entries are
        // tested below.
        F12018Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[playerIdx];
        F12018Message.CarMotionData motionPlayer = message.getMotionData().getCarMotionData()[playerIdx];
        F12018Message.LapData lapPlayer = message.getLapData().getCars()[playerIdx];
        F12018Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[playerIdx];
        F12018Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[playerIdx];
        F12018Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[playerIdx];
        // The setup entry is required even for compact frames, although only the full frame reads
        // its brake bias; a missing setup entry therefore stops the compact frame too.
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null) {
            return data; // Safety check
        }
        // Offsets 4 to 64 follow: current lap time, lap distance, total distance, world position,
        // speed, world velocity, and the right and forward direction vectors, each as a 4-byte
        // float.
        buffer.putFloat(lapPlayer.getCurrentLapTime());
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        // Speed is divided by 3.6, so a source value of 252 is written as 70.0.
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            // Each four-element array is copied only when it exactly has four entries. Otherwise
            // four zero floats are written, so the 16-byte slot keeps later offsets in place.
            // Suspension position starts at 68, velocity at 84 and wheel speed at 100.
            if (message.getMotionData().getSuspensionPosition() != null && message.getMotionData().getSuspensionPosition().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionVelocity() != null && message.getMotionData().getSuspensionVelocity().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4) {
                buffer.putFloat(message.getMotionData().getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle() / 100f);
        // The sign flips after scaling, so a steer of 50 is written as -0.5.
        buffer.putFloat((telemetryPlayer.getSteer() / 100f) * -1);
        buffer.putFloat(telemetryPlayer.getBrake() / 100f);
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        // Gear is shifted up by one, so gear 0 is written as 1 and gear -1 as 0.
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        // Lap numbers are written zero-based: lap 3 becomes 2.0, and a lap number of 0 or below
        // becomes 0.
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        buffer.putFloat(telemetryPlayer.getEngineRPM());
        // The session, participants and setup containers are also dereferenced without null
        // checks, so the message must carry them whenever a player entry passed the check above.
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // 2018 sector times are written as read. The 2020 and later encoders read millisecond
        // fields and divide them by 1000.
        buffer.putFloat(lapPlayer.getSector1Time());
        buffer.putFloat(lapPlayer.getSector2Time());
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            // Brake temperatures take offsets 204 to 216 and tyre pressures 220 to 232. Each array
            // is either copied whole or replaced by four zeros.
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime());
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(statusPlayer.getMaxRPM());
        // Adding the fraction to a whole idle RPM leaves the integer part intact: an idle of 750
        // is stored as about 750.1794, and truncating it gives 750 back.
        buffer.putFloat(statusPlayer.getIdleRPM() + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // The frame carries the band, 0 to 3, at offset 264 rather than the raw session type.
        buffer.putFloat(mapSessionType(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        // This float at offset 276 ends the compact frame. With isCompacted set, the buffer is now
        // exactly full and the method returns.
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            // Offset 280 is the first byte beyond the compact frame. It holds 1980 when the era
            // field is 1, and 2017 for any other value.
            buffer.putFloat(message.getSessionData().getEra() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());

            // Angular velocity is read from the message-wide motion packet, not from the player's
            // per-car motion entry.
            buffer.putFloat(message.getMotionData().getAngularVelocityX());
            buffer.putFloat(message.getMotionData().getAngularVelocityY());
            buffer.putFloat(message.getMotionData().getAngularVelocityZ());

            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                // Offsets 304 to 311 hold inner temperatures and then wear, each as one byte. The
                // cast keeps only the low 8 bits, so a value of 300 would be stored as 44.
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresWear() != null && statusPlayer.getTyresWear().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // Only this encoder maps the tyreCompound field; every other encoder maps the visual
            // compound. The result goes to offset 312 and is followed by brake bias, fuel mix and
            // the invalid-lap flag.
            int mappedTyre = mapTyreCompound(statusPlayer.getTyreCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresDamage() != null && statusPlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // Offsets 320 to 325 hold the two front wing, rear wing, engine, gearbox and exhaust
            // damage bytes. Only this encoder has a source value for the exhaust byte.
            buffer.put((byte) statusPlayer.getFrontLeftWingDamage());
            buffer.put((byte) statusPlayer.getFrontRightWingDamage());
            buffer.put((byte) statusPlayer.getRearWingDamage());
            buffer.put((byte) statusPlayer.getEngineDamage());
            buffer.put((byte) statusPlayer.getGearBoxDamage());
            buffer.put((byte) statusPlayer.getExhaustDamage());
            buffer.put((byte) statusPlayer.getPitLimiterStatus());
            // Pit speed limit is divided by 3.6 and rounded to the nearest integer: 80 gives
            // 22.22, which is stored as 22.
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            // This 4-byte float sits at offset 328 in the middle of the byte run, so the next byte
            // lands at 332.
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());
            buffer.put((byte) telemetryPlayer.getRevLightsPercent());
            buffer.put((byte) message.getSessionData().getIsSpectating());
            buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
            // The 2018 encoder takes the participants' car count. The later encoders use the
            // active-car count for this byte at offset 335.
            buffer.put((byte) message.getParticipantsData().getNumCars());
            // The header is read again here. It cannot be null at this point, because the index
            // check above returned early when the header was missing.
            int playerCarIndex = message.getPacketHeader().getPlayerCarIndex();
            buffer.put((byte) playerCarIndex);
            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); missing slots stay zero
            for (int i = 0; i < 20; i++) {
                // A missing or too short array skips the slot by moving the position forward 45
                // bytes. This leaves the zeros from allocation and keeps the next slot aligned.
                if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCarMotionData() == null || message.getMotionData().getCarMotionData().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                F12018Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                F12018Message.CarMotionData m = message.getMotionData().getCarMotionData()[i];
                F12018Message.LapData ld = message.getLapData().getCars()[i];
                F12018Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                // A null entry in any one of the four packets skips the whole slot, including the
                // fields that would have come from the other packets.
                if (p == null || m == null || ld == null || st == null) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                // floats
                buffer.putFloat(m.getWorldPositionX());
                buffer.putFloat(m.getWorldPositionY());
                buffer.putFloat(m.getWorldPositionZ());
                // Lap and sector times are written as read for 2018. The 2021 and later encoders
                // divide lap times by 1000.
                buffer.putFloat(ld.getLastLapTime());
                buffer.putFloat(ld.getCurrentLapTime());
                buffer.putFloat(ld.getBestLapTime());
                buffer.putFloat(ld.getSector1Time());
                buffer.putFloat(ld.getSector2Time());
                buffer.putFloat(ld.getLapDistance());
                // bytes
                buffer.put((byte) p.getDriverId());
                buffer.put((byte) p.getTeamId());
                buffer.put((byte) ld.getCarPosition());
                buffer.put((byte) ld.getCurrentLapNum());
                buffer.put((byte) mapTyreCompound(st.getTyreCompound()));
                buffer.put((byte) ld.getPitStatus());
                buffer.put((byte) ld.getSector());
                buffer.put((byte) ld.getCurrentLapInvalid());
                buffer.put((byte) ld.getPenalties());
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(message.getMotionData().getLocalVelocityX());
            buffer.putFloat(message.getMotionData().getLocalVelocityY());
            buffer.putFloat(message.getMotionData().getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                // Suspension acceleration occupies offsets 1261 to 1273, or four zeros when the
                // array is missing or does not have four entries.
                if (message.getMotionData().getSuspensionAcceleration() != null && message.getMotionData().getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(message.getMotionData().getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }

            // Angular acceleration fills offsets 1277 to 1288, the last bytes of the 1289-byte
            // frame. A field added without raising the size constants would make a put here throw
            // BufferOverflowException.
            buffer.putFloat(message.getMotionData().getAngularAccelerationX());
            buffer.putFloat(message.getMotionData().getAngularAccelerationY());
            buffer.putFloat(message.getMotionData().getAngularAccelerationZ());

        }
        // The method returns the wrapped array itself; the buffer only served as a write cursor
        // over it.
        return data;
    }

    /**
     * Builds a frame from an F1Message in the 2018 layout. It differs in these ways: motion
     * entries come from getCars, throttle, steer and brake are not divided by 100, the era float
     * reads the formula field, tyre codes come from the visual compound, the exhaust byte is 0,
     * and the car count is the active-car count.
     */
    public static byte[] encodeF1Frame(F1Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F1_MAX_FRAME_SIZE];
        if (message == null) return data;
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketHeader() != null ? message.getPacketHeader().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);
        int playerIdx = message.getPacketHeader() != null ? message.getPacketHeader().getPlayerCarIndex() : -1;
        // As in the 2018 encoder, only indices 0 to 19 are accepted here.
        if (playerIdx < 0 || playerIdx >= 20) return data; // Safety check
        F1Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[playerIdx];
        F1Message.CarMotionData motionPlayer = message.getMotionData().getCars()[playerIdx];
        F1Message.LapData lapPlayer = message.getLapData().getCars()[playerIdx];
        F1Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[playerIdx];
        F1Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[playerIdx];
        F1Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[playerIdx];
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null) {
            return data; // Safety check
        }
        // Lap time, distances and the other player floats go to the same offsets 4 to 64 as in
        // every encoder. The lap time is written as read, without a millisecond conversion.
        buffer.putFloat(lapPlayer.getCurrentLapTime());
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            // The motion packet's four-wheel arrays follow the same rule as before: all four
            // values are written, or four zeros.
            if (message.getMotionData().getSuspensionPosition() != null && message.getMotionData().getSuspensionPosition().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionVelocity() != null && message.getMotionData().getSuspensionVelocity().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4) {
                buffer.putFloat(message.getMotionData().getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        // Steer is only negated, without the division by 100 applied in the 2018 encoder.
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        buffer.putFloat(telemetryPlayer.getEngineRPM());
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // Sector times are written as read, as in the 2018 encoder.
        buffer.putFloat(lapPlayer.getSector1Time());
        buffer.putFloat(lapPlayer.getSector2Time());
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        // Track length at offset 244 is copied unchanged from the session packet.
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime());
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(statusPlayer.getMaxRPM());
        buffer.putFloat(statusPlayer.getIdleRPM() + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // This encoder uses the 2018 session table, so session type 13 gives 0.
        buffer.putFloat(mapSessionType(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            // Offset 280 depends on the formula field: 1 gives 1980, and any other value gives
            // 2017.
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());

            buffer.putFloat(message.getMotionData().getAngularVelocityX());
            buffer.putFloat(message.getMotionData().getAngularVelocityY());
            buffer.putFloat(message.getMotionData().getAngularVelocityZ());

            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresWear() != null && statusPlayer.getTyresWear().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // The tyre byte at 312 comes from the visual compound table, unlike in the 2018
            // encoder.
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresDamage() != null && statusPlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            buffer.put((byte) statusPlayer.getFrontLeftWingDamage());
            buffer.put((byte) statusPlayer.getFrontRightWingDamage());
            buffer.put((byte) statusPlayer.getRearWingDamage());
            buffer.put((byte) statusPlayer.getEngineDamage());
            buffer.put((byte) statusPlayer.getGearBoxDamage());
            // No source value for this byte in this version
            buffer.put((byte) 0);
            buffer.put((byte) statusPlayer.getPitLimiterStatus());
            // Pit limit at offset 327 is converted as in the other encoders; for example 100
            // becomes 27.78 and is rounded to 28.
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());
            buffer.put((byte) telemetryPlayer.getRevLightsPercent());
            buffer.put((byte) message.getSessionData().getIsSpectating());
            buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
            // The active-car count goes to offset 335.
            buffer.put((byte) message.getParticipantsData().getNumActiveCars());
            int playerCarIndex = message.getPacketHeader().getPlayerCarIndex();
            buffer.put((byte) playerCarIndex);
            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); missing slots stay zero
            for (int i = 0; i < 20; i++) {
                if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCars() == null || message.getMotionData().getCars().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                F1Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                F1Message.CarMotionData m = message.getMotionData().getCars()[i];
                F1Message.LapData ld = message.getLapData().getCars()[i];
                F1Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                if (p == null || m == null || ld == null || st == null) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                // floats
                buffer.putFloat(m.getWorldPositionX());
                buffer.putFloat(m.getWorldPositionY());
                buffer.putFloat(m.getWorldPositionZ());
                buffer.putFloat(ld.getLastLapTime());
                buffer.putFloat(ld.getCurrentLapTime());
                buffer.putFloat(ld.getBestLapTime());
                buffer.putFloat(ld.getSector1Time());
                buffer.putFloat(ld.getSector2Time());
                buffer.putFloat(ld.getLapDistance());
                // bytes
                buffer.put((byte) p.getDriverId());
                buffer.put((byte) p.getTeamId());
                buffer.put((byte) ld.getCarPosition());
                buffer.put((byte) ld.getCurrentLapNum());
                // Each car's tyre byte also comes from the visual compound table.
                buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                buffer.put((byte) ld.getPitStatus());
                buffer.put((byte) ld.getSector());
                buffer.put((byte) ld.getCurrentLapInvalid());
                buffer.put((byte) ld.getPenalties());
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(message.getMotionData().getLocalVelocityX());
            buffer.putFloat(message.getMotionData().getLocalVelocityY());
            buffer.putFloat(message.getMotionData().getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (message.getMotionData().getSuspensionAcceleration() != null && message.getMotionData().getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(message.getMotionData().getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }

            buffer.putFloat(message.getMotionData().getAngularAccelerationX());
            buffer.putFloat(message.getMotionData().getAngularAccelerationY());
            buffer.putFloat(message.getMotionData().getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2020 message in the shared layout. The header is read through getPacketBase,
     * player indices up to 21 are accepted, and sector times are stored as milliseconds divided by
     * 1000. The other fields follow the F1Message encoder, including unscaled throttle and brake.
     */
    public static byte[] encodeF12020Frame(F12020Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketBase() != null ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        int _playerIdx = message.getPacketBase() != null ? message.getPacketBase().getPlayerCarIndex() : -1;
        // Indices 20 and 21 pass this check, so the player's own fields are written, but the car
        // block below only covers indices 0 to 19.
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F12020Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F12020Message.CarMotionData motionPlayer = message.getMotionData().getCarMotionData()[_playerIdx];
        F12020Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F12020Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F12020Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        F12020Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[_playerIdx];
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null) {
            return data; // Safety check
        }
        // The current lap time is written as read; millisecond conversion of lap times begins with
        // the 2021 encoder.
        buffer.putFloat(lapPlayer.getCurrentLapTime());
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionPosition() != null && message.getMotionData().getSuspensionPosition().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionVelocity() != null && message.getMotionData().getSuspensionVelocity().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4) {
                buffer.putFloat(message.getMotionData().getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        // As in the F1Message encoder, steer is negated without scaling and throttle and brake
        // pass through unchanged.
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        buffer.putFloat(telemetryPlayer.getEngineRPM());
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // Sector times are in milliseconds here: 31250 is written as 31.25.
        buffer.putFloat(lapPlayer.getSector1TimeInMS() / 1000f);
        buffer.putFloat(lapPlayer.getSector2TimeInMS() / 1000f);
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime());
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(statusPlayer.getMaxRPM());
        buffer.putFloat(statusPlayer.getIdleRPM() + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // This encoder still uses the older session table, so 13 gives 0.
        buffer.putFloat(mapSessionType(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());

            buffer.putFloat(message.getMotionData().getAngularVelocityX());
            buffer.putFloat(message.getMotionData().getAngularVelocityY());
            buffer.putFloat(message.getMotionData().getAngularVelocityZ());

            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresWear() != null && statusPlayer.getTyresWear().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // The tyre byte uses the visual table, so for example a visual compound of 12 becomes
            // 2.
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (statusPlayer.getTyresDamage() != null && statusPlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) statusPlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            buffer.put((byte) statusPlayer.getFrontLeftWingDamage());
            buffer.put((byte) statusPlayer.getFrontRightWingDamage());
            buffer.put((byte) statusPlayer.getRearWingDamage());
            buffer.put((byte) statusPlayer.getEngineDamage());
            buffer.put((byte) statusPlayer.getGearBoxDamage());
            // No source value for this byte in this version
            buffer.put((byte) 0);
            buffer.put((byte) statusPlayer.getPitLimiterStatus());

            // Pit limit is rounded after dividing by 3.6, like in every encoder.
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());

            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            buffer.put((byte) message.getSessionData().getIsSpectating());
            buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
            buffer.put((byte) message.getParticipantsData().getNumActiveCars());

            // Player index byte at offset 336. It may be 20 or 21, which have no slot in the block
            // below.
            int playerCarIndex = message.getPacketBase().getPlayerCarIndex();
            buffer.put((byte) playerCarIndex);

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); missing slots stay zero
            for (int i = 0; i < 20; i++) {
                // Each slot is checked against all four arrays before any of them is indexed, so a
                // short array never throws here.
                if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCarMotionData() == null || message.getMotionData().getCarMotionData().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                F12020Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                F12020Message.CarMotionData m = message.getMotionData().getCarMotionData()[i];
                F12020Message.LapData ld = message.getLapData().getCars()[i];
                F12020Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                if (p == null || m == null || ld == null || st == null) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                // floats
                buffer.putFloat(m.getWorldPositionX());
                buffer.putFloat(m.getWorldPositionY());
                buffer.putFloat(m.getWorldPositionZ());
                buffer.putFloat(ld.getLastLapTime());
                buffer.putFloat(ld.getCurrentLapTime());
                buffer.putFloat(ld.getBestLapTime());
                // Each car's sector times are divided by 1000, the same as for the player.
                buffer.putFloat(ld.getSector1TimeInMS() / 1000f);
                buffer.putFloat(ld.getSector2TimeInMS() / 1000f);
                buffer.putFloat(ld.getLapDistance());
                // bytes
                buffer.put((byte) p.getDriverId());
                buffer.put((byte) p.getTeamId());
                buffer.put((byte) ld.getCarPosition());
                buffer.put((byte) ld.getCurrentLapNum());
                buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                buffer.put((byte) ld.getPitStatus());
                buffer.put((byte) ld.getSector());
                buffer.put((byte) ld.getCurrentLapInvalid());
                buffer.put((byte) ld.getPenalties());
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(message.getMotionData().getLocalVelocityX());
            buffer.putFloat(message.getMotionData().getLocalVelocityY());
            buffer.putFloat(message.getMotionData().getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (message.getMotionData().getSuspensionAcceleration() != null && message.getMotionData().getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(message.getMotionData().getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }

            buffer.putFloat(message.getMotionData().getAngularAccelerationX());
            buffer.putFloat(message.getMotionData().getAngularAccelerationY());
            buffer.putFloat(message.getMotionData().getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2021 message. Compared with 2020, it converts current and last lap times from
     * milliseconds, reads tyre wear and damage from a separate damage packet, takes each car's
     * best lap from session history, and uses the 2021 session table.
     */
    public static byte[] encodeF12021Frame(F12021Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketBase() != null ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        // Player indices 0 to 21 are accepted, the same as in the 2020 encoder.
        int _playerIdx = message.getPacketBase() != null ? message.getPacketBase().getPlayerCarIndex() : -1;
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F12021Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F12021Message.CarMotionData motionPlayer = message.getMotionData().getCars()[_playerIdx];
        F12021Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F12021Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F12021Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        F12021Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[_playerIdx];
        // The damage entry is read but is not part of the null check below. When it is null, the
        // wear, tyre damage and part damage bytes are zero instead of causing an early return. The
        // damage container itself must still exist.
        F12021Message.CarDamageData damagePlayer = message.getCarDamageData().getCars()[_playerIdx];
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null) {
            return data; // Safety check
        }
        // Lap time arrives in milliseconds: 83456 is written as 83.456.
        buffer.putFloat(lapPlayer.getCurrentLapTime() / 1000f);
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionPosition() != null && message.getMotionData().getSuspensionPosition().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionVelocity() != null && message.getMotionData().getSuspensionVelocity().length == 4) {
                buffer.putFloat(message.getMotionData().getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4) {
                buffer.putFloat(message.getMotionData().getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        // Steer is negated and throttle and brake are passed through, as in the 2020 encoder.
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        buffer.putFloat(telemetryPlayer.getEngineRPM());
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // Millisecond sector times are divided by 1000.
        buffer.putFloat(lapPlayer.getSector1TimeInMS() / 1000f);
        buffer.putFloat(lapPlayer.getSector2TimeInMS() / 1000f);
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        // The last lap time is also converted from milliseconds, unlike in the 2020 encoder.
        buffer.putFloat(lapPlayer.getLastLapTime() / 1000f);
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(statusPlayer.getMaxRPM());
        buffer.putFloat(statusPlayer.getIdleRPM() + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // 2021 table: session type 13 now maps to band 3.
        buffer.putFloat(mapSessionType2021(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            // Offset 280 is chosen from the formula field, as in the 2020 encoder.
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());

            buffer.putFloat(message.getMotionData().getAngularVelocityX());
            buffer.putFloat(message.getMotionData().getAngularVelocityY());
            buffer.putFloat(message.getMotionData().getAngularVelocityZ());

            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                // The (int) cast truncates toward zero before the byte cast, so a wear of 42.7 is
                // stored as 42.
                if (damagePlayer != null && damagePlayer.getTyresWear() != null && damagePlayer.getTyresWear().length == 4) {
                    buffer.put((byte) (int) damagePlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // The tyre code comes from the status packet even though wear comes from the damage
            // packet.
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresDamage() != null && damagePlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) damagePlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // Five damage bytes at offsets 320 to 324 come from the damage packet, or five zeros
            // when the player has no damage entry, so the fixed zero at 325 stays aligned.
            if (damagePlayer != null) {
                buffer.put((byte) damagePlayer.getFrontLeftWingDamage());
                buffer.put((byte) damagePlayer.getFrontRightWingDamage());
                buffer.put((byte) damagePlayer.getRearWingDamage());
                buffer.put((byte) damagePlayer.getEngineDamage());
                buffer.put((byte) damagePlayer.getGearBoxDamage());
            } else {
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
            }
            // No source value for this byte in this version
            buffer.put((byte) 0);
            // Pit limiter status comes from the status packet, not the damage packet.
            buffer.put((byte) statusPlayer.getPitLimiterStatus());

            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());

            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            // In this message type the spectating flag is read through getSpectating.
            buffer.put((byte) message.getSessionData().getSpectating());
            buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
            buffer.put((byte) message.getParticipantsData().getNumActiveCars());

            // Player index at offset 336, read from the same header that passed the range check.
            int playerCarIndex = message.getPacketBase().getPlayerCarIndex();
            buffer.put((byte) playerCarIndex);

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); missing slots stay zero
            for (int i = 0; i < 20; i++) {
                if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCars() == null || message.getMotionData().getCars().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                F12021Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                F12021Message.CarMotionData m = message.getMotionData().getCars()[i];
                F12021Message.LapData ld = message.getLapData().getCars()[i];
                F12021Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                // The history entry is fetched before the null check and may itself be null. It
                // only affects the best-lap float.
                F12021Message.PacketSessionHistoryData hist = message.getPlayersSessionHistoryData().getCars()[i];
                if (p == null || m == null || ld == null || st == null) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                // floats
                buffer.putFloat(m.getWorldPositionX());
                buffer.putFloat(m.getWorldPositionY());
                buffer.putFloat(m.getWorldPositionZ());
                buffer.putFloat(ld.getLastLapTime() / 1000f);
                buffer.putFloat(ld.getCurrentLapTime() / 1000f);
                // Best lap in milliseconds from session history, for example 81234 becomes 81.234.
                // When there is no history entry, 0 is written.
                if (hist != null) {
                    buffer.putFloat(hist.getBestLapTime() / 1000f);
                } else {
                    buffer.putFloat(0f);
                }
                buffer.putFloat(ld.getSector1TimeInMS() / 1000f);
                buffer.putFloat(ld.getSector2TimeInMS() / 1000f);
                buffer.putFloat(ld.getLapDistance());
                // bytes
                buffer.put((byte) p.getDriverId());
                buffer.put((byte) p.getTeamId());
                buffer.put((byte) ld.getCarPosition());
                buffer.put((byte) ld.getCurrentLapNum());
                // The per-car tyre byte uses the visual table.
                buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                buffer.put((byte) ld.getPitStatus());
                buffer.put((byte) ld.getSector());
                buffer.put((byte) ld.getCurrentLapInvalid());
                buffer.put((byte) ld.getPenalties());
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(message.getMotionData().getLocalVelocityX());
            buffer.putFloat(message.getMotionData().getLocalVelocityY());
            buffer.putFloat(message.getMotionData().getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (message.getMotionData().getSuspensionAcceleration() != null && message.getMotionData().getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(message.getMotionData().getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }

            buffer.putFloat(message.getMotionData().getAngularAccelerationX());
            buffer.putFloat(message.getMotionData().getAngularAccelerationY());
            buffer.putFloat(message.getMotionData().getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2022 message. Layout and conversions match the 2021 encoder, but motion entries
     * are read through getCarMotionData, the spectating flag through getIsSpectating, and session
     * types through the 2022 table.
     */
    public static byte[] encodeF12022Frame(F12022Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);

        // Header: Session Time
        float sessionTime = (message.getPacketBase() != null) ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        int _playerIdx = (message.getPacketBase() != null) ? message.getPacketBase().getPlayerCarIndex() : -1;
        // Indices 0 to 21 are accepted; a missing packet base gives -1 and returns with only the
        // session time.
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F12022Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F12022Message.CarMotionData motionPlayer = message.getMotionData().getCarMotionData()[_playerIdx];
        F12022Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F12022Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F12022Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        F12022Message.ParticipantData partPlayer = message.getParticipantsData().getParticipants()[_playerIdx];
        // The damage entry is optional, as in the 2021 encoder: a missing one zeroes the wear,
        // tyre damage and part damage bytes.
        F12022Message.CarDamageData damagePlayer = message.getCarDamageData().getCars()[_playerIdx];
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || partPlayer == null) {
            return data; // Safety check
        }

        // Milliseconds to seconds, for example 95000 becomes 95.0.
        buffer.putFloat(lapPlayer.getCurrentLapTime() / 1000f);
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            // Copied only when exactly four values are present; otherwise four zero floats keep
            // the 16-byte slot.
            if (message.getMotionData().getSuspensionPosition() != null && message.getMotionData().getSuspensionPosition().length == 4)
                buffer.putFloat(message.getMotionData().getSuspensionPosition()[i]);
            else buffer.putFloat(0f);
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getSuspensionVelocity() != null && message.getMotionData().getSuspensionVelocity().length == 4)
                buffer.putFloat(message.getMotionData().getSuspensionVelocity()[i]);
            else buffer.putFloat(0f);
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (message.getMotionData().getWheelSpeed() != null && message.getMotionData().getWheelSpeed().length == 4)
                buffer.putFloat(message.getMotionData().getWheelSpeed()[i]);
            else buffer.putFloat(0f);
        }

        // controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        buffer.putFloat(telemetryPlayer.getSteer() * -1);

        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        // Zero-based lap number: lap 1 gives 0.0.
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0.0F);
        buffer.putFloat(telemetryPlayer.getEngineRPM());
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());

        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        buffer.putFloat(lapPlayer.getSector1TimeInMS() / 1000f);
        buffer.putFloat(lapPlayer.getSector2TimeInMS() / 1000f);


        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4)
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            else buffer.putFloat(0f);
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4)
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            else buffer.putFloat(0f);
        }
        // Team / session / lap (these are floats)
        buffer.putFloat(partPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        // The last lap time is converted from milliseconds, like the current lap time.
        buffer.putFloat(lapPlayer.getLastLapTime() / 1000f);

        // Max RPM at offset 252 is written as read; the 2023 and later encoders write a fixed
        // 12000 here.
        buffer.putFloat(statusPlayer.getMaxRPM());

        // idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(statusPlayer.getIdleRPM() + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());

        // The 2022 table has the same bands as the 2021 table.
        buffer.putFloat(mapSessionType2022(message.getSessionData().getSessionType()));

        buffer.putFloat(statusPlayer.getDrsAllowed());

        buffer.putFloat(message.getSessionData().getTrackId());

        // Last float of the compact frame, at offset 276.
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());


        // Full frame only
        if (!isCompacted) {
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());

            buffer.putFloat(message.getMotionData().getAngularVelocityX());
            buffer.putFloat(message.getMotionData().getAngularVelocityY());
            buffer.putFloat(message.getMotionData().getAngularVelocityZ());


            // tyresInnerTemperature[4] (byte)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4)
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                else buffer.put((byte) 0);
            }
            // tyresWear[4] -> store as byte
            for (int i = 0; i < 4; i++) {
                // Tyre wear is truncated to int and then narrowed to a byte.
                if (damagePlayer != null && damagePlayer.getTyresWear() != null && damagePlayer.getTyresWear().length == 4)
                    buffer.put((byte) (int) damagePlayer.getTyresWear()[i]);
                else buffer.put((byte) 0);
            }
            buffer.put((byte) mapVisualTyreCompound(statusPlayer.getTyreVisualCompound()));
            // brakeBias (byte)
            buffer.put((byte) setupPlayer.getBrakeBias());
            // fuelMix (byte)
            buffer.put((byte) statusPlayer.getFuelMix());
            // currentLapInvalid (byte)
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (byte)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresDamage() != null && damagePlayer.getTyresDamage().length == 4)
                    buffer.put((byte) damagePlayer.getTyresDamage()[i]);
                else buffer.put((byte) 0);
            }
            if (damagePlayer != null) {
                buffer.put((byte) damagePlayer.getFrontLeftWingDamage());
                buffer.put((byte) damagePlayer.getFrontRightWingDamage());
                buffer.put((byte) damagePlayer.getRearWingDamage());
                buffer.put((byte) damagePlayer.getEngineDamage());
                buffer.put((byte) damagePlayer.getGearBoxDamage());
            } else {
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
            }
            // No source value for this byte in this version
            buffer.put((byte) 0);
            // pitLimiter
            buffer.put((byte) statusPlayer.getPitLimiterStatus());
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));

            // The session-time-left float sits at offset 328.
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());

            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            buffer.put((byte) message.getSessionData().getIsSpectating());
            buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
            buffer.put((byte) message.getParticipantsData().getNumActiveCars());

            // Player index written straight from the header at offset 336.
            buffer.put((byte) message.getPacketBase().getPlayerCarIndex());

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); missing slots stay zero
            for (int i = 0; i < 20; i++) {
                if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCarMotionData() == null || message.getMotionData().getCarMotionData().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }
                F12022Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                F12022Message.CarMotionData m = message.getMotionData().getCarMotionData()[i];
                F12022Message.LapData ld = message.getLapData().getCars()[i];
                F12022Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                // Session history entry for car i. When it is null, the best-lap float is written
                // as 0.
                F12022Message.PacketSessionHistoryData hist = message.getPlayersSessionHistoryData().getCars()[i];
                if (p == null || m == null || ld == null || st == null) {
                    ((Buffer) buffer).position(buffer.position() + 45);
                    continue;
                }

                // floats
                buffer.putFloat(m.getWorldPositionX());
                buffer.putFloat(m.getWorldPositionY());
                buffer.putFloat(m.getWorldPositionZ());
                buffer.putFloat(ld.getLastLapTime() / 1000f);
                buffer.putFloat(ld.getCurrentLapTime() / 1000f);
                if (hist != null) {
                    buffer.putFloat(hist.getBestLapTime() / 1000f);
                } else {
                    buffer.putFloat(0f);
                }
                buffer.putFloat(ld.getSector1TimeInMS() / 1000f);
                buffer.putFloat(ld.getSector2TimeInMS() / 1000f);
                buffer.putFloat(ld.getLapDistance());
                // bytes
                buffer.put((byte) p.getDriverId());
                buffer.put((byte) p.getTeamId());
                buffer.put((byte) ld.getCarPosition());
                buffer.put((byte) ld.getCurrentLapNum());
                buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                buffer.put((byte) ld.getPitStatus());
                buffer.put((byte) ld.getSector());
                buffer.put((byte) ld.getCurrentLapInvalid());
                buffer.put((byte) ld.getPenalties());
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            // Pitch and roll follow yaw at 1241 and 1245.
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(message.getMotionData().getLocalVelocityX());
            buffer.putFloat(message.getMotionData().getLocalVelocityY());
            buffer.putFloat(message.getMotionData().getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (message.getMotionData().getSuspensionAcceleration() != null && message.getMotionData().getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(message.getMotionData().getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }

            // The last three floats end at byte 1288, filling the full frame exactly.
            buffer.putFloat(message.getMotionData().getAngularAccelerationX());
            buffer.putFloat(message.getMotionData().getAngularAccelerationY());
            buffer.putFloat(message.getMotionData().getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2023 message. Beyond the 2022 steps, it rescales engine and idle RPM to a 12000
     * ceiling, reads suspension, wheel speed, angular and local velocity from a separate extended
     * motion packet that must be present, and leaves the car block empty when more than 20 cars
     * are active.
     */
    public static byte[] encodeF123Frame(F123Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketBase() != null ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        int _playerIdx = (message.getPacketBase() != null) ? message.getPacketBase().getPlayerCarIndex() : -1;
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F123Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F123Message.CarMotionData motionPlayer = message.getMotionData().getCars()[_playerIdx];
        F123Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F123Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F123Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        F123Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[_playerIdx];
        F123Message.CarDamageData damagePlayer = message.getCarDamageData().getCars()[_playerIdx];
        // The extended motion packet is required: without it, the method returns with only the
        // session time written.
        F123Message.PacketMotionEx motionEx = (message.getMotionEx());
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null || motionEx == null) {
            return data; // Safety check
        }
        // Scale RPM and idle RPM so that the car's max RPM maps to 12000 (only when max RPM is below 12000)
        int rpmPlayer = telemetryPlayer.getEngineRpm();
        int idleRpmPlayer = statusPlayer.getIdleRpm();
        int maxRpmPlayer = statusPlayer.getMaxRpm();

        int rpmPlayerScaled = 0;
        int idleRpmPlayerScaled = 0;

        // Scaling applies only when max RPM is between 1 and 11999. At 12000 or above, or at 0,
        // both scaled values stay 0. Float division avoids the integer result 1: with a max of
        // 11000 the ratio is 1.0909, so RPM 10000 becomes 10909 and an idle of 4000 becomes 4363.
        if (maxRpmPlayer < 12000 && maxRpmPlayer > 0) {
            float ratio = (float) 12000 / (float) maxRpmPlayer;
            rpmPlayerScaled = (int) (rpmPlayer * ratio);
            idleRpmPlayerScaled = (int) (idleRpmPlayer * ratio);
        }

        buffer.putFloat(lapPlayer.getCurrentLapTime() / 1000f);
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            // Suspension, wheel speed and the later motion arrays come from motionEx rather than
            // from the motion packet.
            if (motionEx.getSuspensionPosition() != null && motionEx.getSuspensionPosition().length == 4) {
                buffer.putFloat(motionEx.getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getSuspensionVelocity() != null && motionEx.getSuspensionVelocity().length == 4) {
                buffer.putFloat(motionEx.getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getWheelSpeed() != null && motionEx.getWheelSpeed().length == 4) {
                buffer.putFloat(motionEx.getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        // The scaled RPM replaces the raw value at offset 148. It is 0 when no scaling applied.
        buffer.putFloat(rpmPlayerScaled);
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // The sector time getters here use the InMs spelling; the values are still milliseconds
        // divided by 1000.
        buffer.putFloat(lapPlayer.getSector1TimeInMs() / 1000f);
        buffer.putFloat(lapPlayer.getSector2TimeInMs() / 1000f);
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime() / 1000f);
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(12000);
        // Idle uses the scaled value. When no scaling applied, this writes 0 + 0.17943, which
        // still passes hasValidMarker.
        buffer.putFloat(idleRpmPlayerScaled + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        buffer.putFloat(mapSessionType2023(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());
            // Angular velocity is read from the extended packet.
            buffer.putFloat(motionEx.getAngularVelocityX());
            buffer.putFloat(motionEx.getAngularVelocityY());
            buffer.putFloat(motionEx.getAngularVelocityZ());
            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresWear() != null && damagePlayer.getTyresWear().length == 4) {
                    buffer.put((byte) (int) damagePlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresDamage() != null && damagePlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) damagePlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            if (damagePlayer != null) {
                buffer.put((byte) damagePlayer.getFrontLeftWingDamage());
                buffer.put((byte) damagePlayer.getFrontRightWingDamage());
                buffer.put((byte) damagePlayer.getRearWingDamage());
                buffer.put((byte) damagePlayer.getEngineDamage());
                // The gearbox damage getter is spelled getGearboxDamage in this message type.
                buffer.put((byte) damagePlayer.getGearboxDamage());
            } else {
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
            }
            // No source value for this byte in this version
            buffer.put((byte) 0);
            buffer.put((byte) statusPlayer.getPitLimiterStatus());

            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());

            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            // The spectating flag goes to offset 333; the next three bytes depend on the car count
            // check.
            buffer.put((byte) message.getSessionData().getIsSpectating());

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); skipped when more than 20 cars are active
            if (message.getParticipantsData().getNumActiveCars() <= 20) {
                // Spectator index, car count and player index take offsets 334 to 336 only in this
                // branch. Here the car count is at most 20, so the min leaves it unchanged.
                buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
                buffer.put((byte) Math.min(message.getParticipantsData().getNumActiveCars(), 20));
                buffer.put((byte) message.getPacketBase().getPlayerCarIndex());
                // The same 45-byte slot rules as in the earlier encoders, over indices 0 to 19.
                for (int i = 0; i < 20; i++) {
                    if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCars() == null || message.getMotionData().getCars().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    F123Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                    F123Message.CarMotionData m = message.getMotionData().getCars()[i];
                    F123Message.LapData ld = message.getLapData().getCars()[i];
                    F123Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                    // The history entry may be null; only the best-lap float depends on it.
                    F123Message.PacketSessionHistoryData hist = message.getPlayersSessionHistoryData().getCars()[i];
                    if (p == null || m == null || ld == null || st == null) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    // floats
                    buffer.putFloat(m.getWorldPositionX());
                    buffer.putFloat(m.getWorldPositionY());
                    buffer.putFloat(m.getWorldPositionZ());
                    buffer.putFloat(ld.getLastLapTime() / 1000f);
                    buffer.putFloat(ld.getCurrentLapTime() / 1000f);
                    if (hist != null) {
                        buffer.putFloat(hist.getBestLapTime() / 1000f);
                    } else {
                        buffer.putFloat(0f);
                    }
                    buffer.putFloat(ld.getSector1TimeInMs() / 1000f);
                    buffer.putFloat(ld.getSector2TimeInMs() / 1000f);
                    buffer.putFloat(ld.getLapDistance());
                    // bytes
                    buffer.put((byte) p.getDriverId());
                    buffer.put((byte) p.getTeamId());
                    buffer.put((byte) ld.getCarPosition());
                    buffer.put((byte) ld.getCurrentLapNum());
                    buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                    buffer.put((byte) ld.getPitStatus());
                    buffer.put((byte) ld.getSector());
                    buffer.put((byte) ld.getCurrentLapInvalid());
                    buffer.put((byte) ld.getPenalties());
                }
            } else {
                // With more than 20 active cars, offsets 334 to 336 are zero and the position
                // jumps 900 bytes to 1237, so the rotation floats keep their offsets. For example,
                // 22 active cars give an all-zero block.
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                ((Buffer) buffer).position(buffer.position() + 45 * 20);
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            // Local velocity comes from motionEx, while yaw, pitch and roll still come from the
            // player's motion entry.
            buffer.putFloat(motionEx.getLocalVelocityX());
            buffer.putFloat(motionEx.getLocalVelocityY());
            buffer.putFloat(motionEx.getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (motionEx.getSuspensionAcceleration() != null && motionEx.getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(motionEx.getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }
            buffer.putFloat(motionEx.getAngularAccelerationX());
            buffer.putFloat(motionEx.getAngularAccelerationY());
            buffer.putFloat(motionEx.getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2024 message with the same steps as the 2023 encoder. It differs only in getter
     * names, such as getMaxRPM and the InMS sector times, and in reading best laps through
     * getPlayersSessionHistoryData twice.
     */
    public static byte[] encodeF124Frame(F124Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketBase() != null ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        int _playerIdx = (message.getPacketBase() != null) ? message.getPacketBase().getPlayerCarIndex() : -1;
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F124Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F124Message.CarMotionData motionPlayer = message.getMotionData().getCars()[_playerIdx];
        F124Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F124Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F124Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        F124Message.ParticipantData participantsPlayer = message.getParticipantsData().getParticipants()[_playerIdx];
        F124Message.CarDamageData damagePlayer = message.getCarDamageData().getCars()[_playerIdx];
        // The extended motion packet must be present for any data beyond offset 0 to be written.
        F124Message.PacketMotionEx motionEx = message.getMotionEx();
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null || motionEx == null) {
            return data; // Safety check
        }
        // Scale RPM and idle RPM so that the car's max RPM maps to 12000 (only when max RPM is below 12000)
        int rpmPlayer = telemetryPlayer.getEngineRpm();
        int idleRpmPlayer = statusPlayer.getIdleRpm();
        int maxRpmPlayer = statusPlayer.getMaxRPM();

        int rpmPlayerScaled = 0;
        int idleRpmPlayerScaled = 0;

        // The same 12000 scaling. With a max of 10000 the ratio is 1.2, so RPM 8000 becomes 9600
        // and an idle of 3000 becomes 3600.
        if (maxRpmPlayer < 12000 && maxRpmPlayer > 0) {
            float ratio = (float) 12000 / (float) maxRpmPlayer;
            rpmPlayerScaled = (int) (rpmPlayer * ratio);
            idleRpmPlayerScaled = (int) (idleRpmPlayer * ratio);
        }

        buffer.putFloat(lapPlayer.getCurrentLapTime() / 1000f);
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getSuspensionPosition() != null && motionEx.getSuspensionPosition().length == 4) {
                buffer.putFloat(motionEx.getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getSuspensionVelocity() != null && motionEx.getSuspensionVelocity().length == 4) {
                buffer.putFloat(motionEx.getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getWheelSpeed() != null && motionEx.getWheelSpeed().length == 4) {
                buffer.putFloat(motionEx.getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        // The scaled RPM is written at 148, so a reader sees engine speed relative to the 12000
        // ceiling.
        buffer.putFloat(rpmPlayerScaled);
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        buffer.putFloat(lapPlayer.getSector1TimeInMS() / 1000f);
        buffer.putFloat(lapPlayer.getSector2TimeInMS() / 1000f);
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime() / 1000f);
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(12000);
        // The marker is added to the scaled idle; at 3600 this gives about 3600.1794.
        buffer.putFloat(idleRpmPlayerScaled + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // Session type is banded by the 2024 table before it is stored at offset 264.
        buffer.putFloat(mapSessionType2024(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());
            buffer.putFloat(motionEx.getAngularVelocityX());
            buffer.putFloat(motionEx.getAngularVelocityY());
            buffer.putFloat(motionEx.getAngularVelocityZ());
            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresWear() != null && damagePlayer.getTyresWear().length == 4) {
                    buffer.put((byte) (int) damagePlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // The visual compound is mapped as in the other post-2018 encoders.
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresDamage() != null && damagePlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) damagePlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            if (damagePlayer != null) {
                buffer.put((byte) damagePlayer.getFrontLeftWingDamage());
                buffer.put((byte) damagePlayer.getFrontRightWingDamage());
                buffer.put((byte) damagePlayer.getRearWingDamage());
                buffer.put((byte) damagePlayer.getEngineDamage());
                buffer.put((byte) damagePlayer.getGearBoxDamage());
            } else {
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
            }
            // No source value for this byte in this version
            buffer.put((byte) 0);
            buffer.put((byte) statusPlayer.getPitLimiterStatus());
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());
            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            buffer.put((byte) message.getSessionData().getIsSpectating());

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); skipped when more than 20 cars are active
            if (message.getParticipantsData().getNumActiveCars() <= 20) {
                // Offsets 334 to 336 are written only when the active-car count is 20 or less.
                buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
                buffer.put((byte) Math.min(message.getParticipantsData().getNumActiveCars(), 20));
                buffer.put((byte) message.getPacketBase().getPlayerCarIndex());
                for (int i = 0; i < 20; i++) {
                    if (message.getParticipantsData().getParticipants() == null || message.getParticipantsData().getParticipants().length <= i || message.getMotionData().getCars() == null || message.getMotionData().getCars().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    F124Message.ParticipantData p = message.getParticipantsData().getParticipants()[i];
                    F124Message.CarMotionData m = message.getMotionData().getCars()[i];
                    F124Message.LapData ld = message.getLapData().getCars()[i];
                    F124Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                    // History is reached through a differently named accessor pair here. Its
                    // best-lap value is divided by 1000 like the other times.
                    F124Message.PacketSessionHistoryData hist = message.getPlayersSessionHistoryData().getPlayersSessionHistoryData()[i];
                    if (p == null || m == null || ld == null || st == null) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    // floats
                    buffer.putFloat(m.getWorldPositionX());
                    buffer.putFloat(m.getWorldPositionY());
                    buffer.putFloat(m.getWorldPositionZ());
                    buffer.putFloat(ld.getLastLapTime() / 1000f);
                    buffer.putFloat(ld.getCurrentLapTime() / 1000f);
                    if (hist != null) {
                        buffer.putFloat(hist.getBestLapTimeInMS() / 1000f);
                    } else {
                        buffer.putFloat(0f);
                    }
                    buffer.putFloat(ld.getSector1TimeInMS() / 1000f);
                    buffer.putFloat(ld.getSector2TimeInMS() / 1000f);
                    buffer.putFloat(ld.getLapDistance());
                    // bytes
                    buffer.put((byte) p.getDriverId());
                    buffer.put((byte) p.getTeamId());
                    buffer.put((byte) ld.getCarPosition());
                    buffer.put((byte) ld.getCurrentLapNum());
                    buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                    buffer.put((byte) ld.getPitStatus());
                    buffer.put((byte) ld.getSector());
                    buffer.put((byte) ld.getCurrentLapInvalid());
                    buffer.put((byte) ld.getPenalties());
                }
            } else {
                // Three zero bytes plus a 900-byte skip keep the layout identical whether or not
                // the block is written.
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                ((Buffer) buffer).position(buffer.position() + 45 * 20);
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(motionEx.getLocalVelocityX());
            buffer.putFloat(motionEx.getLocalVelocityY());
            buffer.putFloat(motionEx.getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (motionEx.getSuspensionAcceleration() != null && motionEx.getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(motionEx.getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }
            buffer.putFloat(motionEx.getAngularAccelerationX());
            buffer.putFloat(motionEx.getAngularAccelerationY());
            buffer.putFloat(motionEx.getAngularAccelerationZ());

        }
        return data;
    }

    /**
     * Encodes a 2025 message with the 2023 and 2024 steps. Participants are read through getCars,
     * the extended motion packet through getMotionExData, history through getSessionHistoryData,
     * and sector times through getSector1Time and getSector2Time, still divided by 1000.
     */
    public static byte[] encodeF125Frame(F125Message message, boolean isCompacted) {
        byte[] data = new byte[isCompacted ? SHORT_FRAME_SIZE : F2020_MAX_FRAME_SIZE];
        if (message == null) return data;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Header: Session Time
        float sessionTime = message.getPacketBase() != null ? message.getPacketBase().getSessionTime() : 0f;
        buffer.putFloat(sessionTime);

        int _playerIdx = (message.getPacketBase() != null) ? message.getPacketBase().getPlayerCarIndex() : -1;
        if (_playerIdx < 0 || _playerIdx >= 22) return data; // Safety check
        F125Message.CarTelemetryData telemetryPlayer = message.getCarTelemetryData().getCars()[_playerIdx];
        F125Message.CarMotionData motionPlayer = message.getMotionData().getCars()[_playerIdx];
        F125Message.LapData lapPlayer = message.getLapData().getCars()[_playerIdx];
        F125Message.CarStatusData statusPlayer = message.getCarStatusData().getCars()[_playerIdx];
        F125Message.CarSetupData setupPlayer = message.getCarSetupData().getCars()[_playerIdx];
        // In this message type, the participants array is obtained with getCars.
        F125Message.ParticipantData participantsPlayer = message.getParticipantsData().getCars()[_playerIdx];
        F125Message.CarDamageData damagePlayer = message.getCarDamageData().getCars()[_playerIdx];
        // The extended motion packet for this message type; if it is null, encoding stops after
        // the session time.
        F125Message.PacketMotionEx motionEx = message.getMotionExData();
        if (telemetryPlayer == null || motionPlayer == null || lapPlayer == null || statusPlayer == null || setupPlayer == null || participantsPlayer == null || motionEx == null) {
            return data; // Safety check
        }
        // Scale RPM and idle RPM so that the car's max RPM maps to 12000 (only when max RPM is below 12000)
        int rpmPlayer = telemetryPlayer.getEngineRpm();
        int idleRpmPlayer = statusPlayer.getIdleRpm();
        int maxRpmPlayer = statusPlayer.getMaxRpm();

        int rpmPlayerScaled = 0;
        int idleRpmPlayerScaled = 0;

        // With a max of 12500 the first condition fails, so RPM is written as 0 and idle as
        // 0.17943.
        if (maxRpmPlayer < 12000 && maxRpmPlayer > 0) {
            float ratio = (float) 12000 / (float) maxRpmPlayer;
            rpmPlayerScaled = (int) (rpmPlayer * ratio);
            idleRpmPlayerScaled = (int) (idleRpmPlayer * ratio);
        }

        buffer.putFloat(lapPlayer.getCurrentLapTime() / 1000f);
        buffer.putFloat(lapPlayer.getLapDistance());
        buffer.putFloat(lapPlayer.getTotalDistance());
        buffer.putFloat(motionPlayer.getWorldPositionX());
        buffer.putFloat(motionPlayer.getWorldPositionY());
        buffer.putFloat(motionPlayer.getWorldPositionZ());
        buffer.putFloat(telemetryPlayer.getSpeed() / 3.6F);
        buffer.putFloat(motionPlayer.getWorldVelocityX());
        buffer.putFloat(motionPlayer.getWorldVelocityY());
        buffer.putFloat(motionPlayer.getWorldVelocityZ());
        buffer.putFloat(motionPlayer.getWorldRightDirX());
        buffer.putFloat(motionPlayer.getWorldRightDirY());
        buffer.putFloat(motionPlayer.getWorldRightDirZ());
        buffer.putFloat(motionPlayer.getWorldForwardDirX());
        buffer.putFloat(motionPlayer.getWorldForwardDirY());
        buffer.putFloat(motionPlayer.getWorldForwardDirZ());
        // suspensionPosition[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getSuspensionPosition() != null && motionEx.getSuspensionPosition().length == 4) {
                buffer.putFloat(motionEx.getSuspensionPosition()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // suspensionVelocity[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getSuspensionVelocity() != null && motionEx.getSuspensionVelocity().length == 4) {
                buffer.putFloat(motionEx.getSuspensionVelocity()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // wheelSpeed[4]
        for (int i = 0; i < 4; i++) {
            if (motionEx.getWheelSpeed() != null && motionEx.getWheelSpeed().length == 4) {
                buffer.putFloat(motionEx.getWheelSpeed()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Controls
        buffer.putFloat(telemetryPlayer.getThrottle());
        buffer.putFloat(telemetryPlayer.getSteer() * -1);
        buffer.putFloat(telemetryPlayer.getBrake());
        buffer.putFloat(telemetryPlayer.getClutch() / 100f);
        buffer.putFloat(telemetryPlayer.getGear() + 1);
        buffer.putFloat(motionPlayer.getGForceLateral());
        buffer.putFloat(motionPlayer.getGForceLongitudinal());
        buffer.putFloat(lapPlayer.getCurrentLapNum() > 0 ? lapPlayer.getCurrentLapNum() - 1 : 0f);
        buffer.putFloat(rpmPlayerScaled);
        buffer.putFloat(message.getSessionData().getSliProNativeSupport());
        buffer.putFloat(lapPlayer.getCarPosition());
        // ERS and fuel
        buffer.putFloat(statusPlayer.getErsStoreEnergy());
        buffer.putFloat(4E06F); // ERS max (fixed)
        buffer.putFloat(telemetryPlayer.getDrs());
        buffer.putFloat(statusPlayer.getTractionControl());
        buffer.putFloat(statusPlayer.getAntiLockBrakes());
        buffer.putFloat(statusPlayer.getFuelInTank());
        buffer.putFloat(statusPlayer.getFuelCapacity());
        buffer.putFloat(lapPlayer.getPitStatus());
        buffer.putFloat(lapPlayer.getSector());
        // These sector getters lack the InMS suffix but are divided by 1000 like the other
        // millisecond fields.
        buffer.putFloat(lapPlayer.getSector1Time() / 1000f);
        buffer.putFloat(lapPlayer.getSector2Time() / 1000f);
        // brakesTemp[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getBrakesTemperature() != null && telemetryPlayer.getBrakesTemperature().length == 4) {
                buffer.putFloat(telemetryPlayer.getBrakesTemperature()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // tyresPressure[4]
        for (int i = 0; i < 4; i++) {
            if (telemetryPlayer.getTyresPressure() != null && telemetryPlayer.getTyresPressure().length == 4) {
                buffer.putFloat(telemetryPlayer.getTyresPressure()[i]);
            } else {
                buffer.putFloat(0f);
            }
        }
        // Team / session / lap
        buffer.putFloat(participantsPlayer.getTeamId());
        buffer.putFloat(message.getSessionData().getTotalLaps());
        buffer.putFloat(message.getSessionData().getTrackLength());
        buffer.putFloat(lapPlayer.getLastLapTime() / 1000f);
        // RPMs; idle RPM at offset 256 carries the marker fraction checked by hasValidMarker
        buffer.putFloat(12000);
        buffer.putFloat(idleRpmPlayerScaled + MAGIC_NUMBER_VALUE);

        buffer.putFloat(statusPlayer.getMaxGears());
        // The 2025 table bands 10 to 13 as 3.
        buffer.putFloat(mapSessionType2025(message.getSessionData().getSessionType()));
        buffer.putFloat(statusPlayer.getDrsAllowed());
        buffer.putFloat(message.getSessionData().getTrackId());
        buffer.putFloat(statusPlayer.getVehicleFiaFlags());
        // Full frame only
        if (!isCompacted) {
            buffer.putFloat(message.getSessionData().getFormula() == 1 ? 1980 : 2017);
            buffer.putFloat(telemetryPlayer.getEngineTemperature());
            buffer.putFloat(motionPlayer.getGForceVertical());
            buffer.putFloat(motionEx.getAngularVelocityX());
            buffer.putFloat(motionEx.getAngularVelocityY());
            buffer.putFloat(motionEx.getAngularVelocityZ());
            // tyresInnerTemperature[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (telemetryPlayer.getTyresInnerTemperature() != null && telemetryPlayer.getTyresInnerTemperature().length == 4) {
                    buffer.put((byte) telemetryPlayer.getTyresInnerTemperature()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            // tyresWear[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresWear() != null && damagePlayer.getTyresWear().length == 4) {
                    buffer.put((byte) (int) damagePlayer.getTyresWear()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            int mappedTyre = mapVisualTyreCompound(statusPlayer.getTyreVisualCompound());
            buffer.put((byte) mappedTyre);
            buffer.put((byte) setupPlayer.getBrakeBias());
            buffer.put((byte) statusPlayer.getFuelMix());
            buffer.put((byte) lapPlayer.getCurrentLapInvalid());
            // tyresDamage[4] (bytes)
            for (int i = 0; i < 4; i++) {
                if (damagePlayer != null && damagePlayer.getTyresDamage() != null && damagePlayer.getTyresDamage().length == 4) {
                    buffer.put((byte) damagePlayer.getTyresDamage()[i]);
                } else {
                    buffer.put((byte) 0);
                }
            }
            if (damagePlayer != null) {
                buffer.put((byte) damagePlayer.getFrontLeftWingDamage());
                buffer.put((byte) damagePlayer.getFrontRightWingDamage());
                buffer.put((byte) damagePlayer.getRearWingDamage());
                buffer.put((byte) damagePlayer.getEngineDamage());
                buffer.put((byte) damagePlayer.getGearBoxDamage());
            } else {
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
            }
            // No source value for this byte in this version
            buffer.put((byte) 0);
            buffer.put((byte) statusPlayer.getPitLimiterStatus());
            buffer.put((byte) Math.round(message.getSessionData().getPitSpeedLimit() / 3.6F));
            buffer.putFloat(message.getSessionData().getSessionTimeLeft());
            buffer.put((byte) telemetryPlayer.getRevLightsPercent());

            buffer.put((byte) message.getSessionData().getIsSpectating());

            // Per-car block: 20 slots of 45 bytes (9 floats + 9 bytes); skipped when more than 20 cars are active
            if (message.getParticipantsData().getNumActiveCars() <= 20) {
                // Offsets 334 to 336 are written only when the active-car count is 20 or less.
                buffer.put((byte) message.getSessionData().getSpectatorCarIndex());
                buffer.put((byte) Math.min(message.getParticipantsData().getNumActiveCars(), 20));
                buffer.put((byte) message.getPacketBase().getPlayerCarIndex());
                for (int i = 0; i < 20; i++) {
                    if (message.getParticipantsData().getCars() == null || message.getParticipantsData().getCars().length <= i || message.getMotionData().getCars() == null || message.getMotionData().getCars().length <= i || message.getLapData().getCars() == null || message.getLapData().getCars().length <= i || message.getCarStatusData().getCars() == null || message.getCarStatusData().getCars().length <= i) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    F125Message.ParticipantData p = message.getParticipantsData().getCars()[i];
                    F125Message.CarMotionData m = message.getMotionData().getCars()[i];
                    F125Message.LapData ld = message.getLapData().getCars()[i];
                    F125Message.CarStatusData st = message.getCarStatusData().getCars()[i];
                    // History entry for car i from getSessionHistoryData. Only the best-lap float
                    // depends on it.
                    F125Message.PacketSessionHistoryData hist = message.getSessionHistoryData().getCars()[i];
                    if (p == null || m == null || ld == null || st == null) {
                        ((Buffer) buffer).position(buffer.position() + 45);
                        continue;
                    }
                    // floats
                    buffer.putFloat(m.getWorldPositionX());
                    buffer.putFloat(m.getWorldPositionY());
                    buffer.putFloat(m.getWorldPositionZ());
                    buffer.putFloat(ld.getLastLapTime() / 1000f);
                    buffer.putFloat(ld.getCurrentLapTime() / 1000f);
                    if (hist != null) {
                        buffer.putFloat(hist.getBestLapTime() / 1000f);
                    } else {
                        buffer.putFloat(0f);
                    }
                    buffer.putFloat(ld.getSector1Time() / 1000f);
                    buffer.putFloat(ld.getSector2Time() / 1000f);
                    buffer.putFloat(ld.getLapDistance());
                    // bytes
                    buffer.put((byte) p.getDriverId());
                    buffer.put((byte) p.getTeamId());
                    buffer.put((byte) ld.getCarPosition());
                    buffer.put((byte) ld.getCurrentLapNum());
                    buffer.put((byte) mapVisualTyreCompound(st.getTyreVisualCompound()));
                    buffer.put((byte) ld.getPitStatus());
                    buffer.put((byte) ld.getSector());
                    buffer.put((byte) ld.getCurrentLapInvalid());
                    buffer.put((byte) ld.getPenalties());
                }
            } else {
                // Zeros and a 900-byte jump keep the trailing floats at 1237 onward.
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                buffer.put((byte) 0);
                ((Buffer) buffer).position(buffer.position() + 45 * 20);
            }
            // Rotations
            buffer.putFloat(motionPlayer.getYaw());
            buffer.putFloat(motionPlayer.getPitch());
            buffer.putFloat(motionPlayer.getRoll());
            buffer.putFloat(motionEx.getLocalVelocityX());
            buffer.putFloat(motionEx.getLocalVelocityY());
            buffer.putFloat(motionEx.getLocalVelocityZ());
            // suspensionAcceleration[4]
            for (int i = 0; i < 4; i++) {
                if (motionEx.getSuspensionAcceleration() != null && motionEx.getSuspensionAcceleration().length == 4) {
                    buffer.putFloat(motionEx.getSuspensionAcceleration()[i]);
                } else {
                    buffer.putFloat(0f);
                }
            }
            buffer.putFloat(motionEx.getAngularAccelerationX());
            buffer.putFloat(motionEx.getAngularAccelerationY());
            buffer.putFloat(motionEx.getAngularAccelerationZ());
        }
        // Returns the same array that was allocated at the start.
        return data;
    }

    /**
     * Tests whether the float at offset 256 carries the marker fraction. A null array, or one
     * shorter than 280 bytes, returns false. A frame from an early return holds 0 there; its
     * fraction 0 is 0.179 away from the marker, so the check fails.
     */
    public static boolean hasValidMarker(byte[] data) {
        if (data == null || data.length < SHORT_FRAME_SIZE) return false;

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // An absolute read, so the buffer position does not move.
        float value = buffer.getFloat(MAGIC_NUMBER_OFFSET);
        // Java's float % keeps the sign of the dividend. So 750.1794 leaves 0.1794 and passes,
        // while -750.1794 leaves -0.1794 and fails. 750.185 also passes (a gap of about 0.0056),
        // but 750.19 does not (about 0.0106).
        return Math.abs(value % 1f - MAGIC_NUMBER_VALUE) < MAGIC_NUMBER_TOLERANCE;
    }

    /**
     * Stamps the marker onto an existing frame, for example after the idle float was overwritten.
     * Arrays that are null or shorter than 280 bytes are left unchanged.
     */
    public static void writeMarker(byte[] data) {
        if (data == null || data.length < SHORT_FRAME_SIZE) return;
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        float value = buffer.getFloat(MAGIC_NUMBER_OFFSET);
        // The (int) cast drops any fraction toward zero before the marker is added. So 3500.6
        // becomes 3500.17943, and a value already marked stays the same. A negative value such as
        // -12.5 becomes -12 + 0.17943 = -11.82057, which hasValidMarker still rejects.
        buffer.putFloat(MAGIC_NUMBER_OFFSET, (int) value + MAGIC_NUMBER_VALUE);
    }
}
