/*
 * packet() lays out one 324-byte little-endian datagram and can cut its length. The full datagram
 * must decode to the written values, and a cut to 311 bytes must decode to null.
 */
package telemetry3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** Forza Horizon 4 datagrams (324 bytes) built in the layout ButtonDecoder reads. */
public class ButtonDecoderTest {

    private static DatagramPacket packet(int size) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(324).order(ByteOrder.LITTLE_ENDIAN);
        // Relative puts from offset 0: ints at 0 and 4, then floats at 8 (maximum rpm), 12, and 16
        // (current rpm).
        b.putInt(1).putInt(5000).putFloat(8000f).putFloat(900f).putFloat(6543f);
        b.position(232 + 12); // sled block, then the Horizon 4 extra bytes
        // The three position floats land at 244, 248 and 252, and the speed at 256.
        b.putFloat(1f).putFloat(2f).putFloat(3f).putFloat(55.5f); // position, speed (m/s)
        // Skips thirteen 4-byte fields, moving from offset 260 to 312.
        b.position(b.position() + 4 * 13); // power .. current race time
        // From 312: the lap as a short, race position 2 at 314, accel at 315, three zero bytes,
        // and gear 4 at 319. The 255 is stored as the signed byte -1.
        b.putShort((short) 3).put((byte) 2).put((byte) 255).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 4);
        // The length argument, not the buffer, limits what the decoder sees.
        return new DatagramPacket(b.array(), size, InetAddress.getLoopbackAddress(), 5300);
    }

    @Test
    public void decodesSpeedRpmGearAndLap() throws Exception {
        ForzaH4Message message = new ButtonDecoder().decode(packet(324), 0, 0);
        ForzaH4Message.TelemetryData data = message.getTelemetryData();
        assertEquals(6543f, data.getCurrentEngineRpm(), 0f);
        assertEquals(8000f, data.getEngineMaxRpm(), 0f);
        assertEquals(55.5f, data.getSpeed(), 0f);
        assertEquals(3, data.getLapNumber());
        assertEquals(2, data.getRacePosition());
        assertEquals(4, data.getGear());
        // Asserting 255 shows that the accel byte is read unsigned.
        assertEquals(255, data.getAccel());
    }

    @Test
    public void shortDatagramIsDropped() throws Exception {
        // A cut to 311 bytes leaves the datagram 13 bytes short of the full 324.
        assertNull(new ButtonDecoder().decode(packet(311), 0, 0));
    }
}
