/*
 * Turns one Horizon 4 data-out UDP datagram into a ForzaH4Message whose TelemetryData holds one
 * field per read. decode wraps the datagram bytes in a BufferReader and sets padding and relative
 * mode. It then rejects a datagram whose limit is under PACKET_SIZE. After that it calls one
 * reader method per field, so the sequence of calls is the layout itself. The reads consume 323
 * bytes: 232 up to the cylinder count, 12 for the three extra floats, 68 for the seventeen dash
 * floats, 2 for the lap number and 9 single bytes.
 */
package telemetry3;

import app.bytes.BufferReader;

import java.net.DatagramPacket;

/**
 * Decodes the Forza Horizon 4 data-out datagram (324 bytes: the 232-byte sled block, 12 bytes of
 * its own, the 79-byte dash block and one spare byte) into a ForzaH4Message. Reads are relative,
 * so their order is the wire order.
 */
public class ButtonDecoder {
    /** Sled + extra + dash bytes that must be present. */
    static final int PACKET_SIZE = 323;

    /** Returns null for a datagram shorter than the Horizon 4 layout. */
    public ForzaH4Message decode(DatagramPacket packet, int offset, int padding) {
        // A missing packet yields null, the same answer as a short datagram, so callers need one
        // check for both.
        if (packet == null) return null;
        BufferReader reader = new BufferReader(packet.getData(), offset, packet.getLength());
        // Both reader settings are applied before the first field is read, so every read below
        // uses them.
        reader.setPadding(padding);
        reader.setRelativeMode(true);
        // The reads below take 323 bytes, so a limit of 311 (the layout without the 12 extra
        // bytes) is rejected here rather than partly decoded.
        if (reader.getLimit() < PACKET_SIZE) return null;

        ForzaH4Message result = new ForzaH4Message();
        // A packet with no address gets an empty source address rather than null.
        result.setSourceIpAddress(packet.getAddress() != null ? packet.getAddress().getHostAddress() : "");
        result.setDataType(1);
        ForzaH4Message.TelemetryData data = new ForzaH4Message.TelemetryData();
        // Each float below takes 4 bytes; isRaceOn and the timestamp are also 4-byte values, read
        // with the int and unsigned 32-bit readers.
        data.setIsRaceOn(reader.readIntValue());
        data.setTimestampMs(reader.readUInt32());
        data.setEngineMaxRpm(reader.readFloat());
        data.setEngineIdleRpm(reader.readFloat());
        data.setCurrentEngineRpm(reader.readFloat());
        data.setAccelerationX(reader.readFloat());
        data.setAccelerationY(reader.readFloat());
        data.setAccelerationZ(reader.readFloat());
        data.setVelocityX(reader.readFloat());
        data.setVelocityY(reader.readFloat());
        data.setVelocityZ(reader.readFloat());
        data.setAngularVelocityX(reader.readFloat());
        data.setAngularVelocityY(reader.readFloat());
        data.setAngularVelocityZ(reader.readFloat());
        data.setYaw(reader.readFloat());
        data.setPitch(reader.readFloat());
        data.setRoll(reader.readFloat());
        data.setNormalizedSuspensionTravelFrontLeft(reader.readFloat());
        data.setNormalizedSuspensionTravelFrontRight(reader.readFloat());
        data.setNormalizedSuspensionTravelRearLeft(reader.readFloat());
        data.setNormalizedSuspensionTravelRearRight(reader.readFloat());
        data.setTireSlipRatioFrontLeft(reader.readFloat());
        data.setTireSlipRatioFrontRight(reader.readFloat());
        data.setTireSlipRatioRearLeft(reader.readFloat());
        data.setTireSlipRatioRearRight(reader.readFloat());
        data.setWheelRotationSpeedFrontLeft(reader.readFloat());
        data.setWheelRotationSpeedFrontRight(reader.readFloat());
        data.setWheelRotationSpeedRearLeft(reader.readFloat());
        data.setWheelRotationSpeedRearRight(reader.readFloat());
        // The four rumble-strip values are read as ints, not floats, though they sit among the
        // per-wheel float groups; each group runs front left, front right, rear left, rear right.
        data.setWheelOnRumbleStripFrontLeft(reader.readIntValue());
        data.setWheelOnRumbleStripFrontRight(reader.readIntValue());
        data.setWheelOnRumbleStripRearLeft(reader.readIntValue());
        data.setWheelOnRumbleStripRearRight(reader.readIntValue());
        data.setWheelInPuddleDepthFrontLeft(reader.readFloat());
        data.setWheelInPuddleDepthFrontRight(reader.readFloat());
        data.setWheelInPuddleDepthRearLeft(reader.readFloat());
        data.setWheelInPuddleDepthRearRight(reader.readFloat());
        data.setSurfaceRumbleFrontLeft(reader.readFloat());
        data.setSurfaceRumbleFrontRight(reader.readFloat());
        data.setSurfaceRumbleRearLeft(reader.readFloat());
        data.setSurfaceRumbleRearRight(reader.readFloat());
        data.setTireSlipAngleFrontLeft(reader.readFloat());
        data.setTireSlipAngleFrontRight(reader.readFloat());
        data.setTireSlipAngleRearLeft(reader.readFloat());
        data.setTireSlipAngleRearRight(reader.readFloat());
        data.setTireCombinedSlipFrontLeft(reader.readFloat());
        data.setTireCombinedSlipFrontRight(reader.readFloat());
        data.setTireCombinedSlipRearLeft(reader.readFloat());
        data.setTireCombinedSlipRearRight(reader.readFloat());
        data.setSuspensionTravelMetersFrontLeft(reader.readFloat());
        data.setSuspensionTravelMetersFrontRight(reader.readFloat());
        data.setSuspensionTravelMetersRearLeft(reader.readFloat());
        data.setSuspensionTravelMetersRearRight(reader.readFloat());
        // These five ints end the 232-byte sled block: 20 bytes of header and rpm, 48 of motion,
        // 144 of per-wheel groups, and 20 here.
        data.setCarOrdinal(reader.readIntValue());
        data.setCarClass(reader.readIntValue());
        data.setCarPerformanceIndex(reader.readIntValue());
        data.setDrivetrainType(reader.readIntValue());
        data.setNumCylinders(reader.readIntValue());
        // Horizon 4 inserts 12 bytes between the sled and the dash block.
        data.setUnknown1(reader.readFloat());
        data.setCrash1(reader.readFloat());
        data.setCrash2(reader.readFloat());
        // The dash block starts here with seventeen floats (68 bytes) before the packed small
        // values.
        data.setPositionX(reader.readFloat());
        data.setPositionY(reader.readFloat());
        data.setPositionZ(reader.readFloat());
        data.setSpeed(reader.readFloat());
        data.setPower(reader.readFloat());
        data.setTorque(reader.readFloat());
        data.setTireTempFrontLeft(reader.readFloat());
        data.setTireTempFrontRight(reader.readFloat());
        data.setTireTempRearLeft(reader.readFloat());
        data.setTireTempRearRight(reader.readFloat());
        data.setBoost(reader.readFloat());
        data.setFuel(reader.readFloat());
        data.setDistanceTraveled(reader.readFloat());
        data.setBestLap(reader.readFloat());
        data.setLastLap(reader.readFloat());
        data.setCurrentLap(reader.readFloat());
        data.setCurrentRaceTime(reader.readFloat());
        // The lap number is 2 bytes, then six single bytes are read unsigned, so each lands in 0
        // to 255.
        data.setLapNumber(reader.readUnsignedShort());
        data.setRacePosition(reader.readUnsignedByte());
        data.setAccel(reader.readUnsignedByte());
        data.setBrake(reader.readUnsignedByte());
        data.setClutch(reader.readUnsignedByte());
        data.setHandBrake(reader.readUnsignedByte());
        data.setGear(reader.readUnsignedByte());
        // The last three bytes use readRawByte instead of the unsigned reader, and they end the
        // read at byte 323.
        data.setSteer(reader.readRawByte());
        data.setNormalizedDrivingLine(reader.readRawByte());
        data.setNormalizedAiBrakeDifference(reader.readRawByte());
        // The telemetry is attached only after every read has returned, so a returned message
        // carries a filled TelemetryData.
        result.setTelemetryData(data);
        return result;
    }
}
