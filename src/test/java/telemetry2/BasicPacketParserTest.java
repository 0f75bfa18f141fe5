/*
 * Builds one 311-byte little-endian datagram with only six fields set, and checks that
 * BasicPacketParser maps each offset to its getter.
 */
package telemetry2;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** A Forza 7 dash datagram (311 bytes) built in the layout BasicPacketParser reads. */
public class BasicPacketParserTest {

    @Test
    public void dashPacketGivesRpmSpeedLapAndGear() {
        ByteBuffer b = ByteBuffer.allocate(311).order(ByteOrder.LITTLE_ENDIAN);
        // The int 1 at offset 0 becomes the data type, and the floats at 8 and 16 become the
        // maximum and current rpm.
        b.putInt(0, 1).putFloat(8, 8000f).putFloat(16, 6500f);
        // Speed is a float at 244, the lap a short at 300 and the gear a byte at 307. Every other
        // byte stays zero.
        b.putFloat(244, 50f).putShort(300, (short) 3).put(307, (byte) 4);
        Forza7Message message = new BasicPacketParser().parse(
                new DatagramPacket(b.array(), 311, InetAddress.getLoopbackAddress(), 4843), 0, 0);
        assertEquals(1, message.getDataType());
        assertEquals(8000f, message.getData().getEngineMaxRpm(), 0f);
        assertEquals(6500f, message.getData().getCurrentEngineRpm(), 0f);
        assertEquals(50f, message.getData().getSpeed(), 0f);
        assertEquals(3, message.getData().getLapNumber());
        assertEquals(4, message.getData().getGear());
    }
}
