package telemetry2;

import app.bytes.BufferReader;

import de.brilevel.simdashboard.data.WheelTracker;

import java.net.DatagramPacket;

/**
 * Decodes the longer packet layout into a TelemetryMessage. Reads run strictly in wire order: the
 * reader is in relative mode, so each read starts where the previous field ended, and inserting,
 * removing or reordering one read shifts every later field.
 */
public class ExtendedPacketParser {

    /**
     * Created on the first parse and then kept, so one tracker sees every packet this parser
     * handles; UdpReceiver creates one parser per receiver.
     */
    private WheelTracker dataStore;

    /**
     * Constructor.
     */
    public ExtendedPacketParser() {
        dataStore = null;
    }

    /**
     * Parses the package data into a TelemetryMessage object, which is passed to the tracker and returned.
     *
     * @param p   the packet to parse
     * @param magicWord   the start offset of the data in the packet
     * @param offset  the padding passed to the reader
     * @return the data object or null if the packet is null
     */
    public TelemetryMessage parse(DatagramPacket p, int magicWord, int offset) {
        // Summing field sizes from the start offset, the base block ends at byte 232 and the dash
        // block adds 79 more, reaching 311. That is why packets shorter than 311 stop after the
        // base block with data type 0. This parser also reads tire wear and the track id, 18
        // further bytes, ending at 329, when the packet reaches that far.
        if (p == null) return null;
        // Create a associated buffer with fixed length
        BufferReader reader = new BufferReader(p.getData(), magicWord, p.getLength());
        // The reader was sized by p.getLength(), the received byte count, not by the 1000-byte
        // receive buffer.
        reader.setPadding(offset);
        // We use only relative offset mode
        reader.setRelativeMode(true);

        // Create the target structure
        TelemetryMessage result = new TelemetryMessage();
        result.setVersion(10);
        result.setSourceIpAddress(p.getAddress().getHostAddress());
        // Create the target structure
        TelemetryMessage.TelemetryData data = new TelemetryMessage.TelemetryData();

        /* S32 */
        data.setIsRaceOn(reader.readIntValue());
        /* U32 */
        data.setTimestampMs(reader.readInt32());
        /* F32 */
        data.setEngineMaxRpm(reader.readFloat());
        // Only an exact 0 is replaced; the check reads nothing, so the reader position stays where
        // the next field starts.
        if (data.getEngineMaxRpm() == 0.0f) {
            // hardcoded fail safe if there is no engine info
            data.setEngineMaxRpm(6000);
        }
        /* F32 */
        data.setEngineIdleRpm(reader.readFloat());
        /* F32 */
        data.setCurrentEngineRpm(reader.readFloat());
        /* F32 */
        data.setAccelerationX(reader.readFloat());
        /* F32 */
        data.setAccelerationY(reader.readFloat());
        /* F32 */
        data.setAccelerationZ(reader.readFloat());
        /* F32 */
        data.setVelocityX(reader.readFloat());
        /* F32 */
        data.setVelocityY(reader.readFloat());
        /* F32 */
        data.setVelocityZ(reader.readFloat());
        /* F32 */
        data.setAngularVelocityX(reader.readFloat());
        /* F32 */
        data.setAngularVelocityY(reader.readFloat());
        /* F32 */
        data.setAngularVelocityZ(reader.readFloat());
        /* F32 */
        data.setYaw(reader.readFloat());
        /* F32 */
        data.setPitch(reader.readFloat());
        /* F32 */
        data.setRoll(reader.readFloat());
        /* F32 */
        data.setNormalizedSuspensionTravelFrontLeft(reader.readFloat());
        /* F32 */
        data.setNormalizedSuspensionTravelFrontRight(reader.readFloat());
        /* F32 */
        data.setNormalizedSuspensionTravelRearLeft(reader.readFloat());
        /* F32 */
        data.setNormalizedSuspensionTravelRearRight(reader.readFloat());
        /* F32 */
        data.setTireSlipRatioFrontLeft(reader.readFloat());
        /* F32 */
        data.setTireSlipRatioFrontRight(reader.readFloat());
        /* F32 */
        data.setTireSlipRatioRearLeft(reader.readFloat());
        /* F32 */
        data.setTireSlipRatioRearRight(reader.readFloat());
        /* F32 */
        data.setWheelRotationSpeedFrontLeft(reader.readFloat());
        /* F32 */
        data.setWheelRotationSpeedFrontRight(reader.readFloat());
        /* F32 */
        data.setWheelRotationSpeedRearLeft(reader.readFloat());
        /* F32 */
        data.setWheelRotationSpeedRearRight(reader.readFloat());
        /* S32 */
        data.setWheelOnRumbleStripFrontLeft(reader.readIntValue());
        /* S32 */
        data.setWheelOnRumbleStripFrontRight(reader.readIntValue());
        /* S32 */
        data.setWheelOnRumbleStripRearLeft(reader.readIntValue());
        /* S32 */
        data.setWheelOnRumbleStripRearRight(reader.readIntValue());
        /* F32 */
        data.setWheelInPuddleDepthFrontLeft(reader.readFloat());
        /* F32 */
        data.setWheelInPuddleDepthFrontRight(reader.readFloat());
        /* F32 */
        data.setWheelInPuddleDepthRearLeft(reader.readFloat());
        /* F32 */
        data.setWheelInPuddleDepthRearRight(reader.readFloat());
        /* F32 */
        data.setSurfaceRumbleFrontLeft(reader.readFloat());
        /* F32 */
        data.setSurfaceRumbleFrontRight(reader.readFloat());
        /* F32 */
        data.setSurfaceRumbleRearLeft(reader.readFloat());
        /* F32 */
        data.setSurfaceRumbleRearRight(reader.readFloat());
        /* F32 */
        data.setTireSlipAngleFrontLeft(reader.readFloat());
        /* F32 */
        data.setTireSlipAngleFrontRight(reader.readFloat());
        /* F32 */
        data.setTireSlipAngleRearLeft(reader.readFloat());
        /* F32 */
        data.setTireSlipAngleRearRight(reader.readFloat());
        /* F32 */
        data.setTireCombinedSlipFrontLeft(reader.readFloat());
        /* F32 */
        data.setTireCombinedSlipFrontRight(reader.readFloat());
        /* F32 */
        data.setTireCombinedSlipRearLeft(reader.readFloat());
        /* F32 */
        data.setTireCombinedSlipRearRight(reader.readFloat());
        /* F32 */
        data.setSuspensionTravelMetersFrontLeft(reader.readFloat());
        /* F32 */
        data.setSuspensionTravelMetersFrontRight(reader.readFloat());
        /* F32 */
        data.setSuspensionTravelMetersRearLeft(reader.readFloat());
        /* F32 */
        data.setSuspensionTravelMetersRearRight(reader.readFloat());
            /* S32 */
        data.setCarOrdinal(reader.readIntValue());
            /* S32 */
        data.setCarClass(reader.readIntValue());
            /* S32 */
        data.setCarPerformanceIndex(reader.readIntValue());
            /* S32 */
        data.setDrivetrainType(reader.readIntValue());
            /* S32 */
        data.setNumCylinders(reader.readIntValue());

        // basic data only
        result.setDataType(0);

        // Do we read any data for car dash messages?
        if (p.getLength() >= 311) {
            // car dash layout
            result.setDataType(1);

            /* F32 */
            data.setPositionX(reader.readFloat());
            /* F32 */
            data.setPositionY(reader.readFloat());
            /* F32 */
            data.setPositionZ(reader.readFloat());
            /* F32 */
            data.setSpeed(reader.readFloat());
            /* F32 */
            data.setPower(reader.readFloat());
            /* F32 */
            data.setTorque(reader.readFloat());
            /* F32 */
            data.setTireTempFrontLeft(reader.readFloat());
            /* F32 */
            data.setTireTempFrontRight(reader.readFloat());
            /* F32 */
            data.setTireTempRearLeft(reader.readFloat());
            /* F32 */
            data.setTireTempRearRight(reader.readFloat());
            /* F32 */
            data.setBoost(reader.readFloat());
            /* F32 */
            data.setFuel(reader.readFloat());
            /* F32 */
            data.setDistanceTraveled(reader.readFloat());
            /* F32 */
            data.setBestLap(reader.readFloat());
            /* F32 */
            data.setLastLap(reader.readFloat());
            /* F32 */
            data.setCurrentLap(reader.readFloat());
            /* F32 */
            data.setCurrentRaceTime(reader.readFloat());
            /* U16 */
            data.setLapNumber(reader.readUnsignedShort());
            /* U8 */
            data.setRacePosition(reader.readUnsignedByte());
            /* U8 */
            data.setAccel(reader.readUnsignedByte());
            /* U8 */
            data.setBrake(reader.readUnsignedByte());
            /* U8 */
            data.setClutch(reader.readUnsignedByte());
            /* U8 */
            data.setHandBrake(reader.readUnsignedByte());
            /* U8 */
            data.setGear(reader.readUnsignedByte());
            /* S8 */
            data.setSteer(reader.readRawByte());
            /* S8 */
            data.setNormalizedDrivingLine(reader.readRawByte());
            /* S8 */
            data.setNormalizedAiBrakeDifference(reader.readRawByte());
            if (p.getLength() >= 329) {
                /* F32 */
                data.setTireWearFrontLeft(reader.readFloat());
                /* F32 */
                data.setTireWearFrontRight(reader.readFloat());
                /* F32 */
                data.setTireWearRearLeft(reader.readFloat());
                /* F32 */
                data.setTireWearRearRight(reader.readFloat());
                /* U16 */
                data.setTrackId(reader.readUnsignedShort());
            }
        }
        // For a packet shorter than 311 bytes, the dash fields keep the defaults of a new
        // TelemetryData.
        result.setTelemetryData(data);

        if (dataStore == null) {
            dataStore = new WheelTracker();
        }
        // The tracker gets the same message object that is returned, before the caller sees it.
        dataStore.onTelemetryMessage(result);

        return result;
    }
}
