/*
 * Builds plaintext datagrams at the byte offsets the decoder reads, encrypts them with the
 * decoder's own routine and checks what decode returns. Every packet comes from encrypted(): the
 * first test reads the fields of a 316-byte packet back, and the second checks that a wrong length
 * or an altered seed gives null.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Gran Turismo datagrams, built in the decoder's layout and encrypted as the console does. */
public class GtPacketDecoderTest {

    private static DatagramPacket encrypted(int length) {
        ByteBuffer b = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian plaintext: the magic at 0, 7200 rpm at 0x3C and the seed 0x12345678 at
        // 0x40, which is written back in clear below.
        b.putInt(0, GtPacketDecoder.MAGIC).putFloat(0x3C, 7200f).putInt(0x40, 0x12345678);
        b.putFloat(0x4C, 50f).putInt(0x70, 600).putShort(0x74, (short) 3).putShort(0x76, (short) 10);
        // Byte 0x90 holds 0x54, which the test reads back as gear 4 from the low nibble and
        // suggested gear 5 from the high nibble.
        b.putInt(0x7C, 83456).put(0x90, (byte) 0x54).put(0x91, (byte) 200);
        // Running decrypt over the plain bytes encrypts them, so the test relies on the transform
        // being its own inverse. The key is the second entry that heartbeatFor returns for this
        // length.
        byte[] wire = GtPacketDecoder.decrypt(b.array(), 0, length, GtPacketDecoder.heartbeatFor(length)[1]);
        // The nonce seed travels in clear text.
        ByteBuffer.wrap(wire).order(ByteOrder.LITTLE_ENDIAN).putInt(0x40, 0x12345678);
        return new DatagramPacket(wire, length, InetAddress.getLoopbackAddress(), 33740);
    }

    @Test
    public void decodesSpeedRpmGearAndLap() {
        GtMessage message = new GtPacketDecoder().decode(encrypted(316));
        GtMessage.TelemetryData data = message.getData();
        assertEquals('B', message.getDetectedHeartbeatMode());
        assertEquals(7200f, data.getRpm(), 0f);
        assertEquals(50f, data.getSpeed(), 0f);
        assertEquals(4, data.getGear());
        assertEquals(5, data.getSuggestedGear());
        assertEquals(3, data.getCurrentLap());
        assertEquals(83456, data.getLastLapMillis());
        assertEquals(200, data.getThrottle());
        assertEquals(10000L, data.getGameTimeMillis());
    }

    @Test
    public void wrongSizeOrKeyIsDropped() {
        DatagramPacket packet = encrypted(296);
        // The buffer stays 296 bytes, but only 290 are handed on, and the decoder rejects that
        // length.
        packet.setLength(290);
        assertNull(new GtPacketDecoder().decode(packet));
        // A fresh packet is built, since the previous one was cut short.
        packet = encrypted(296);
        packet.getData()[0x40] ^= 1; // another nonce decrypts to garbage
        assertNull(new GtPacketDecoder().decode(packet));
    }
}
