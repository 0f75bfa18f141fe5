/*
 * Checks the F1 2021 decoder on lap data, including the penalties it reports, and the F1 22
 * decoder on car telemetry with its trailing suggested gear. packet writes the 24-byte header both
 * games use, and reader consumes the format short as the dispatcher does. decode2021 reads the
 * header and decodes the body in relative mode. The F1 22 test runs the same steps through that
 * decoder's parseHeader and parsePacket.
 */
package f1.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bytes.BufferReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/** F1 2021 (F12021PacketDecoder) and F1 22 (F12022PacketDecoder) datagrams read the way PacketDispatcher hands them on. */
public class F121F122DecoderTest {

    /** The 24-byte header both games share: format, versions, packet id, session, time, frame, player cars. */
    private static ByteBuffer packet(int format, int size, int packetId) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) format).put((byte) 1).put((byte) 10).put((byte) 1).put((byte) packetId);
        // Session 5, time 88 s, frame 300, player car 0, secondary player 255.
        b.putLong(5L).putFloat(88f).putInt(300).put((byte) 0).put((byte) 255);
        return b;
    }

    private static BufferReader reader(ByteBuffer b) {
        BufferReader reader = new BufferReader(b.array(), 0, b.capacity());
        reader.readUnsignedShort(); // the dispatcher reads the format first
        return reader;
    }

    private static F12021Message decode2021(F12021PacketDecoder decoder, ByteBuffer b) {
        BufferReader r = reader(b);
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        decoder.decodeHeader(r, header);
        r.setRelativeMode(true);
        return decoder.decodePacket(r, "127.0.0.1", header);
    }

    @Test
    public void f1_2021LapDataWithUnservedStopGoPenalty() {
        // Packet id 2, 970 bytes: 24 header bytes plus 22 lap entries of 43 bytes.
        ByteBuffer lap = packet(2021, 970, 2);
        // car 0: last lap 91.234 s, current 12.5 s, P2 on lap 7, 3 s penalty and 2 unserved stop-go
        lap.putInt(91234).putInt(12500).putShort((short) 30100).putShort((short) 0)
                .putFloat(812f).putFloat(20000f).putFloat(0f)
                .put((byte) 2).put((byte) 7).put((byte) 0).put((byte) 1).put((byte) 0).put((byte) 0)
                .put((byte) 3).put((byte) 0).put((byte) 0).put((byte) 2);
        // Car 1 starts at 24 + 43. Another 30 bytes pass its times, distances and six status bytes
        // and land on penalties 12, warnings 0, drive-throughs 0 and stop-go 2.
        lap.position(24 + 43 + 30).put((byte) 12).put((byte) 0).put((byte) 0).put((byte) 2); // car 1: 12 s, 2 stop-go
        F12021PacketDecoder decoder = new F12021PacketDecoder();
        F12021Message message = decode2021(decoder, lap);
        F12021Message.LapData car = message.getLapData().getLapData()[0];
        assertEquals(2021, message.getPacketBase().getPacketFormat());
        assertEquals(91234L, car.getLastLapTime());
        assertEquals(2, car.getCarPosition());
        assertEquals(7, car.getCurrentLapNum());
        assertEquals(13, car.getPenalties());
        assertEquals(12, message.getLapData().getLapData()[1].getPenalties());

        // 969 bytes is one short of 24 + 22 × 43 = 970, so no lap entry is decoded.
        assertNull(decode2021(new F12021PacketDecoder(), packet(2021, 969, 2)).getLapData().getLapData()[0]);
    }

    @Test
    public void f1_22PlayerCarTelemetry() {
        ByteBuffer b = packet(2022, 1347, 6);
        // Car 0: speed 312, throttle 1, steer 0.2, brake and clutch 0, gear 8, rpm 11900.
        b.putShort((short) 312).putFloat(1f).putFloat(0.2f).putFloat(0f).put((byte) 0).put((byte) 8)
                .putShort((short) 11900);
        // After 22 telemetry entries of 60 bytes, at offset 1344, come two panel bytes (0 and 255)
        // and suggested gear -1, which end at 1347.
        b.position(24 + 22 * 60).put((byte) 0).put((byte) 255).put((byte) -1);
        F12022PacketDecoder decoder = new F12022PacketDecoder();
        BufferReader r = reader(b);
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        decoder.parseHeader(r, header);
        r.setRelativeMode(true);
        F12022Message message = decoder.parsePacket(r, "127.0.0.1", header);
        F12022Message.CarTelemetryData player = message.getCarTelemetryData().getEntries()[0];
        assertEquals(2022, message.getPacketBase().getPacketFormat());
        assertEquals(312, player.getSpeed());
        assertEquals(8, player.getGear());
        assertEquals(11900, player.getEngineRPM());
        assertEquals(-1, message.getCarTelemetryData().getSuggestedGear());
    }
}
