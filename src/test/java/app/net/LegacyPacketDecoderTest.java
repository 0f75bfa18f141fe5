/*
 * Writes known values at fixed offsets of a zeroed 1367-byte little-endian buffer. It decodes the
 * buffer with LegacyPacketDecoder and reads each value back through the TelemetryData getters. A
 * second test hands over the same bytes with a shorter declared length, to show that the decoder
 * checks the datagram's length.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Project CARS 1 telemetry datagrams (1367 bytes) built in the layout LegacyPacketDecoder reads. */
public class LegacyPacketDecoderTest {

    /**
     * length only sets how many bytes the DatagramPacket reports; the backing array is 1367 bytes
     * with the same contents either way.
     */
    private static DatagramPacket telemetry(int length) {
        ByteBuffer b = ByteBuffer.allocate(1367).order(ByteOrder.LITTLE_ENDIAN);
        // 0x12 reads back as game state 2 from the low nibble and session state 1 from the high
        // nibble.
        b.putShort((short) 1122).put((byte) 0).put((byte) 0x12).put((byte) 0).put((byte) 1);
        b.position(11).put((byte) 12); // laps in event
        b.putFloat(88.5f); // best lap
        // Speed float at 120, then rpm and max rpm shorts at 124 and 126, and the gear byte at
        // 128.
        b.position(120).putFloat(61.5f).putShort((short) 7300).putShort((short) 8500).put((byte) 0x64);
        // 1360 - 896 + 8 = 472, eight bytes into a 16-byte block that starts 56 blocks before the
        // track length. 0x83 decodes to position 3, so the top bit is masked off.
        b.position(1360 - 56 * 16 + 8).put((byte) 0x83).put((byte) 2).put((byte) 3); // car 0: P3, 2 laps, lap 3
        b.position(1360).putFloat(4200f);
        return new DatagramPacket(b.array(), length, InetAddress.getLoopbackAddress(), 5606);
    }

    @Test
    public void decodesSpeedRpmGearAndLap() {
        PcMessage message = new LegacyPacketDecoder().decode(telemetry(1367));
        PcMessage.TelemetryData data = message.getTelemetryData();
        assertEquals(61.5f, data.getSpeed(), 0f);
        assertEquals(7300, data.getRpm());
        assertEquals(8500, data.getMaxRpm());
        assertEquals(0x64, data.getGearNumGears()); // gear 4 of 6
        assertEquals(12, data.getLapsInEvent());
        assertEquals(88.5f, data.getBestLapTime(), 0f);
        assertEquals(2, data.getGameSessionState());
        assertEquals(1, data.getSessionState());
        assertEquals(3, data.getParticipantInfo()[0].getRacePosition());
        assertEquals(3, data.getParticipantInfo()[0].getCurrentLap());
        assertEquals(4200f, data.getTrackLength(), 0f);
    }

    @Test
    public void otherSizeIsDropped() {
        // A 1300-byte datagram gives null rather than a partly read message.
        assertNull(new LegacyPacketDecoder().decode(telemetry(1300)));
    }
}
