/*
 * Builds Project CARS 2 datagrams in a 1500-byte little-endian buffer and feeds them to one
 * PacketDecoder in order. The first test checks that packets of different types merge into the
 * same message object. The second checks that sector times are derived across timings packets,
 * using state from earlier packets.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Project CARS 2 datagrams built in the layout PacketDecoder reads: a 12-byte header, then the type's block. */
public class PacketDecoderTest {

    private static ByteBuffer packet(int type) {
        ByteBuffer b = ByteBuffer.allocate(1500).order(ByteOrder.LITTLE_ENDIAN);
        // Two ints, two bytes, the type at offset 10, then one more byte, so each block starts at
        // 12.
        b.putInt(1).putInt(1).put((byte) 1).put((byte) 1).put((byte) type).put((byte) 1);
        return b;
    }

    private static DatagramPacket datagram(ByteBuffer b) {
        // The declared length is the full 1500-byte capacity, and the unwritten bytes stay zero.
        return new DatagramPacket(b.array(), b.capacity(), InetAddress.getLoopbackAddress(), 5606);
    }

    @Test
    public void telemetryKeepsItsValuesWhenGameStateFollows() {
        ByteBuffer telemetry = packet(0);
        // Offset 36 is 24 bytes into the telemetry block.
        telemetry.position(36);
        telemetry.putFloat(61.5f).putShort((short) 7300).putShort((short) 8500).put((byte) 0).put((byte) 0x64);
        PacketDecoder decoder = new PacketDecoder();
        Pc2Message message = decoder.decode(datagram(telemetry));
        assertEquals(61.5f, message.getTelemetryData().getSpeed(), 0f);
        assertEquals(7300, message.getTelemetryData().getRpm());
        assertEquals(8500, message.getTelemetryData().getMaxRpm());
        assertEquals(0x64, message.getTelemetryData().getGearNumGears()); // gear 4 of 6

        ByteBuffer state = packet(4);
        // 0x25 splits into game state 5 from the low nibble and session state 2 from the high
        // nibble.
        state.putShort((short) 1).put((byte) 0x25);
        Pc2Message next = decoder.decode(datagram(state));
        // The decoder returns the message it filled before, updated in place, so telemetry from
        // the earlier packet survives (rpm is still 7300).
        assertSame(message, next);
        assertEquals(5, next.getGameStateData().getGameSessionState());
        assertEquals(2, next.getGameStateData().getSessionState());
        assertEquals(7300, next.getTelemetryData().getRpm());
    }

    /** A timings datagram (type 3) with the first participant 500 m into the lap in the given sector. */
    private static ByteBuffer timings(int sector) {
        ByteBuffer b = packet(3);
        b.put((byte) 1).putInt(100);
        // 33 + 12 = 45 is the first participant's offset after the header.
        b.position(33 + 12).putShort((short) 500).put((byte) 1).put((byte) sector);
        return b;
    }

    @Test
    public void statsFromBeforeASectorChangeGiveNoSectorTime() {
        PacketDecoder decoder = new PacketDecoder();
        ByteBuffer stats = packet(7);
        // The stats block starts with the same 100 as the timings packets, then holds 31.5 at
        // offset 24.
        stats.putInt(100).position(16 + 8).putFloat(31.5f); // last sector time of the sector left before
        decoder.decode(datagram(stats));

        // The sector goes from 0 to 1 on the second timings packet and stays 1. The 31.5 came
        // before that change, so sector1Time stays 0 instead of taking it.
        decoder.decode(datagram(timings(0)));
        decoder.decode(datagram(timings(1)));
        Pc2Message message = decoder.decode(datagram(timings(1)));
        assertEquals(0f, message.getTimingsData().participants[0].sector1Time, 0f);
    }
}
