/*
 * Checks that the F1 2019 parser fills car telemetry, lap data and participants from packets in
 * its layout, and drops a telemetry packet too short for that layout. packet writes the 23-byte
 * header (format, game version 1.0, packet version 1, packet id, session, time, frame, player car
 * 0) and leaves the buffer positioned after it for the body. parse consumes the format short, has
 * the parser read the header, switches the reader to relative mode with zero padding and then
 * parses the body.
 */
package f1.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bytes.BufferReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** F1 2019 packets, built in the layout F12019PacketParser reads, after the two format bytes. */
public class F12019PacketParserTest {

    private static ByteBuffer packet(int size, int packetId) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2019).put((byte) 1).put((byte) 0).put((byte) 1).put((byte) packetId);
        b.putLong(77L).putFloat(12.5f).putInt(400).put((byte) 0); // uid, time, frame, player car 0
        return b;
    }

    private static F1Message parse(F12019PacketParser loader, ByteBuffer b) {
        BufferReader reader = new BufferReader(b.array(), 0, b.capacity());
        reader.readUnsignedShort(); // the dispatcher reads the format first
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        loader.readHeader(reader, header);
        reader.setPadding(0);
        reader.setRelativeMode(true);
        return loader.parse(reader, "127.0.0.1", header);
    }

    @Test
    public void carTelemetryAndLapDataReachTheMessage() {
        F12019PacketParser loader = new F12019PacketParser();
        // Packet id 6 at the 1347 bytes this test uses as a full telemetry packet.
        ByteBuffer telemetry = packet(1347, 6);
        // Car 0: speed 287, throttle 0.75 as a float, steer and brake 0, clutch 0, gear 6, rpm
        // 11500.
        telemetry.putShort((short) 287).putFloat(0.75f).putFloat(0f).putFloat(0f).put((byte) 0)
                .put((byte) 6).putShort((short) 11500);
        F1Message message = parse(loader, telemetry);
        F1Message.CarTelemetryData car = message.getCarTelemetryData().getCarTelemetry()[0];
        assertEquals(287, car.getSpeed());
        assertEquals(6, car.getGear());
        assertEquals(11500, car.getEngineRPM());
        assertEquals(0.75f, car.getThrottle(), 0f);
        assertEquals(2019, message.getPacketHeader().getPacketFormat());

        // Packet id 2, 843 bytes: last lap 91.2 s, current lap 30 s, best 90.5 s, two sector
        // floats, lap distance 1200, total distance 5000, one more zero float, then car position 3
        // and lap 4.
        ByteBuffer lap = packet(843, 2);
        lap.putFloat(91.2f).putFloat(30f).putFloat(90.5f).putFloat(0f).putFloat(0f)
                .putFloat(1200f).putFloat(5000f).putFloat(0f).put((byte) 3).put((byte) 4);
        message = parse(loader, lap);
        assertEquals(4, message.getLapData().getLapData()[0].getCurrentLapNum());
        assertEquals(3, message.getLapData().getLapData()[0].getCarPosition());
        assertEquals(91.2f, message.getLapData().getLapData()[0].getLastLapTime(), 0f);
    }

    @Test
    public void participantsOfEveryCarReachTheMessage() {
        ByteBuffer participants = packet(1084, 4); // the 2019 entry has no yourTelemetry byte
        participants.put((byte) 20);
        // Car 0: AI flag 0, driver 255, team 1, race number 44, nationality 10, then its name
        // bytes.
        participants.put((byte) 0).put((byte) 255).put((byte) 1).put((byte) 44).put((byte) 10).put("Alice".getBytes());
        // The second entry starts after the 23-byte header, the active-car count byte and one
        // 53-byte entry: 23 + 1 + 53 = 77.
        participants.position(23 + 1 + 53);
        participants.put((byte) 1).put((byte) 9).put((byte) 2).put((byte) 33).put((byte) 11).put("Bob".getBytes());
        F1Message message = parse(new F12019PacketParser(), participants);
        F1Message.ParticipantData[] cars = message.getParticipantsData().getParticipants();
        assertEquals("Alice", cars[0].name);
        assertEquals(44, cars[0].raceNumber);
        assertEquals("Bob", cars[1].name);
        assertEquals(33, cars[1].raceNumber);
    }

    @Test
    public void shortTelemetryPacketIsDropped() {
        ByteBuffer telemetry = packet(1000, 6);
        telemetry.putShort((short) 287);
        F1Message message = parse(new F12019PacketParser(), telemetry);
        // 1000 bytes is less than the 1347 of a telemetry packet, so car 0 stays null.
        assertNull(message.getCarTelemetryData().getCarTelemetry()[0]);
    }
}
