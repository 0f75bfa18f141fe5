/*
 * Turns one received datagram into a GtMessage by picking the heartbeat variant from the
 * datagram's length, decrypting the whole payload with that variant's nonce xor, checking the
 * leading magic int and then reading little-endian fields strictly in wire order. decode calls
 * heartbeatFor and then decrypt; the class holds no instance fields, so nothing carries over from
 * one packet to the next. An unknown length or a wrong magic yields null instead of an exception.
 */
package app.telemetry;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Decodes the Gran Turismo simulator-interface datagram into a GtMessage. The game encrypts each
 * datagram with Salsa20: a fixed key, and a nonce made from the plain int at offset 0x40 and that
 * int xor a constant of the heartbeat that requested the stream ('A' 296 bytes, 'B' 316, '~' 344).
 */
public class GtPacketDecoder {
    /**
     * Salsa20 needs a 256-bit key, so only the first 32 characters are taken as ASCII bytes;
     * substring would throw at class load if the text were shorter.
     */
    static final byte[] KEY = "Simulator Interface Packet GT7 ver 0.0".substring(0, 32).getBytes(StandardCharsets.US_ASCII);
    /**
     * Compared with the first int of the decrypted payload; a wrong key or nonce gives bytes that
     * almost never match, so this check also confirms the decryption.
     */
    static final int MAGIC = 0x47375330;

    /** The heartbeat byte and the nonce xor for a datagram length, or null for another length. */
    static int[] heartbeatFor(int length) {
        // Only these three exact lengths are accepted; index 0 is the heartbeat character as an
        // int and index 1 the xor that decrypt applies, so a 300-byte datagram returns null and is
        // dropped.
        switch (length) {
            case 296: return new int[]{'A', 0xDEADBEAF};
            case 316: return new int[]{'B', 0xDEADBEEF};
            case 344: return new int[]{'~', 0x55FABB4F};
            default: return null;
        }
    }

    /** Applies the game's Salsa20 stream to the datagram; encrypting and decrypting are the same. */
    static byte[] decrypt(byte[] data, int offset, int length, int xor) {
        // The seed is read from the still-encrypted input at 0x40 past the packet's offset; each
        // accepted length is well above the 0x44 bytes this read needs.
        int iv1 = ByteBuffer.wrap(data, offset + 0x40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // The 8-byte nonce is the seed xor the constant, then the seed itself, each little-endian:
        // seed 1 with xor 0x55FABB4F gives a first word of 0x55FABB4E.
        byte[] nonce = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(iv1 ^ xor).putInt(iv1).array();
        Salsa20Engine engine = new Salsa20Engine();
        // For a stream cipher the direction flag does not change the output, and a new engine per
        // call restarts the keystream for every datagram.
        engine.init(false, new ParametersWithIV(new KeyParameter(KEY), nonce));
        byte[] out = new byte[length];
        // Reads from the packet's offset but writes from index 0, so the result holds just the
        // datagram.
        engine.processBytes(data, offset, length, out, 0);
        return out;
    }

    /** Returns null for a datagram of an unknown length or one that does not decrypt to the magic. */
    public GtMessage decode(DatagramPacket packet) {
        // The received length is used rather than the buffer size, so an oversized receive buffer
        // still matches one of the three lengths.
        int[] heartbeat = heartbeatFor(packet.getLength());
        if (heartbeat == null) return null;
        byte[] plain = decrypt(packet.getData(), packet.getOffset(), packet.getLength(), heartbeat[1]);
        ByteBuffer reader = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN);
        // The position is now 4 and each read below advances it, so the setters must stay in wire
        // order; moving or dropping one shifts every later field.
        if (reader.getInt() != MAGIC) return null;

        GtMessage.TelemetryData data = new GtMessage.TelemetryData();
        data.setPositionX(reader.getFloat());
        data.setPositionY(reader.getFloat());
        data.setPositionZ(reader.getFloat());
        data.setVelocityX(reader.getFloat());
        data.setVelocityY(reader.getFloat());
        data.setVelocityZ(reader.getFloat());
        data.setPitch(reader.getFloat());
        data.setYaw(reader.getFloat());
        data.setRoll(reader.getFloat());
        data.setRelativeOrientationToNorth(reader.getFloat());
        data.setAngularVelocityX(reader.getFloat());
        data.setAngularVelocityY(reader.getFloat());
        data.setAngularVelocityZ(reader.getFloat());
        data.setBodyHeight(reader.getFloat());
        data.setRpm(reader.getFloat());
        reader.getInt(); // the nonce seed, see decrypt
        data.setFuelLevel(reader.getFloat());
        data.setFuelCapacity(reader.getFloat());
        data.setMetersPerSecond(reader.getFloat());
        data.setTurboBoost(reader.getFloat());
        data.setOilPressureBar(reader.getFloat());
        data.setWaterTempCAlways85(reader.getFloat());
        data.setOilTemperatureCAlways110(reader.getFloat());
        data.setTireSurfaceTempFL(reader.getFloat());
        data.setTireSurfaceTempFR(reader.getFloat());
        data.setTireSurfaceTempRL(reader.getFloat());
        data.setTireSurfaceTempRR(reader.getFloat());
        data.setPacketId(reader.getInt());
        data.setCurrentLap(reader.getShort());
        data.setMaxLaps(reader.getShort());
        data.setBestLapTimeMs(reader.getInt());
        data.setLastLapTimeMs(reader.getInt());
        data.setDayProgressionMs(reader.getInt());
        // From here the shorts are unsigned, and & 0xFFFF turns a raw -1 into 65535 rather than a
        // negative value.
        data.setPreRaceStartPositionOrQualiPos(reader.getShort() & 0xFFFF);
        data.setNumCarsAtPreRace(reader.getShort() & 0xFFFF);
        data.setMinAlertRpm(reader.getShort() & 0xFFFF);
        data.setMaxAlertRpm(reader.getShort() & 0xFFFF);
        data.setCalculatedMaxSpeed(reader.getShort() & 0xFFFF);
        data.setFlags(reader.getShort() & 0xFFFF);
        // One byte holds two gears: 0x53 gives current gear 3 from the low nibble and suggested
        // gear 5 from the high nibble; the & 0xFF keeps the shift from sign-extending.
        int gears = reader.get() & 0xFF;
        data.setCurrentGear(gears & 0x0F);
        data.setSuggestedGear(gears >> 4);
        data.setThrottle(reader.get() & 0xFF);
        data.setBrake(reader.get() & 0xFF);
        data.setUnknown(reader.get() & 0xFF);
        data.setRoadPlane0(reader.getFloat());
        data.setRoadPlane1(reader.getFloat());
        data.setRoadPlane2(reader.getFloat());
        data.setRoadPlaneDistance(reader.getFloat());
        data.setTireFLAccel(reader.getFloat());
        data.setTireFRAccel(reader.getFloat());
        data.setTireRLAccel(reader.getFloat());
        data.setTireRRAccel(reader.getFloat());
        data.setTireFLTireRadius(reader.getFloat());
        data.setTireFRTireRadius(reader.getFloat());
        data.setTireRLTireRadius(reader.getFloat());
        data.setTireRRTireRadius(reader.getFloat());
        data.setTireFLSusHeight(reader.getFloat());
        data.setTireFRSusHeight(reader.getFloat());
        data.setTireRLSusHeight(reader.getFloat());
        data.setTireRRSusHeight(reader.getFloat());
        reader.position(reader.position() + 32); // eight unused floats
        data.setClutchPedal(reader.getFloat());
        data.setClutchEngagement(reader.getFloat());
        data.setRpmFromClutchToGearbox(reader.getFloat());
        data.setTransmissionTopSpeed(reader.getFloat());
        data.setGearRatio1(reader.getFloat());
        data.setGearRatio2(reader.getFloat());
        data.setGearRatio3(reader.getFloat());
        data.setGearRatio4(reader.getFloat());
        data.setGearRatio5(reader.getFloat());
        data.setGearRatio6(reader.getFloat());
        data.setGearRatio7(reader.getFloat());
        data.setEmptyOrGearRatio8(reader.getFloat());
        data.setCarCode(reader.getInt());
        // The 296-byte variant ends after the car code, so these five floats are read only for the
        // 316- and 344-byte variants; any bytes after them are left unread.
        if (plain.length >= 316) {
            data.setWheelRotationRadians(reader.getFloat());
            data.setFillData(reader.getFloat());
            data.setSway(reader.getFloat());
            data.setHeave(reader.getFloat());
            data.setSurge(reader.getFloat());
        }
        // The game sends 60 datagrams a second and counts them in packetId.
        data.setMillisGameRunning(data.getPacketId() * 1000L / 60);
        // A packet without an address gives an empty source string, and the heartbeat is passed as
        // its character code, so 'B' arrives as 66.
        return new GtMessage()
                .setSourceIpAddress(packet.getAddress() != null ? packet.getAddress().getHostAddress() : "")
                .setDetectedHeartbeatMode(heartbeat[0])
                .setTelemetryData(data);
    }
}
