/*
 * Checks that the F1 2018 parser copies car 0's speed, throttle, gear and rpm from a full
 * 1085-byte telemetry packet into the message, and leaves the car empty when the packet is
 * shorter. parse writes a 21-byte header and car 0's entry, consumes the format short as the
 * dispatcher would, has the codec read the rest of the header and then loads the body.
 */
package f1.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bytes.BufferReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** F1 2018 car-telemetry packets (1085 bytes) built in the layout F12018PacketParser reads. */
public class F12018PacketParserTest {

    private static F12018Message parse(F12018PacketParser codec, int size) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // Header: format 2018, packet version 1, packet id 6, session 9, time 3 s, frame 50,
        // player car 0, which is 2+1+1+8+4+4+1 = 21 bytes.
        b.putShort((short) 2018).put((byte) 1).put((byte) 6).putLong(9L).putFloat(3f).putInt(50).put((byte) 0);
        // Car 0's entry: speed 301, throttle 90, steer, brake and clutch 0, gear 7, rpm 11800.
        b.putShort((short) 301).put((byte) 90).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 7).putShort((short) 11800);
        BufferReader reader = new BufferReader(b.array(), 0, size);
        reader.readUnsignedShort(); // the dispatcher reads the format first
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        codec.readHeader(reader, header);
        return codec.load(reader, "127.0.0.1", header);
    }

    @Test
    public void carTelemetryReachesTheMessage() {
        F12018Message message = parse(new F12018PacketParser(), 1085);
        F12018Message.CarTelemetryData car = message.getCarTelemetryData().getCarTelemetryData()[0];
        assertEquals(301, car.getSpeed());
        assertEquals(7, car.getGear());
        assertEquals(11800, car.getEngineRPM());
        assertEquals(90, car.getThrottle());
        assertEquals(2018, message.getPacketHeader().getPacketFormat());
    }

    @Test
    public void shortTelemetryPacketIsDropped() {
        F12018Message message = parse(new F12018PacketParser(), 1000);
        // 1000 bytes is less than the 1085 of a telemetry packet, so car 0 stays null.
        assertNull(message.getCarTelemetryData().getCarTelemetryData()[0]);
    }
}
