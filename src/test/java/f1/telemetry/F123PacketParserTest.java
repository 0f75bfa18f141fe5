/*
 * Checks the F1 23 parser on player telemetry, the start-lights event, final classification and
 * packets shorter than their layout. packet writes the 29-byte header with player car 1. parse
 * consumes the format short, reads the header, sets zero padding and relative mode, then parses.
 * parsePacket hands back one message that builds up across packets, so the message returned for
 * the event still shows telemetry from an earlier packet.
 */
package f1.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bytes.BufferReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/** F1 23 datagrams (format 2023) read the way PacketDispatcher hands them to F123PacketParser. */
public class F123PacketParserTest {

    /**
     * JUnit creates a new test instance for each test, so each test starts with a fresh parser and
     * its message.
     */
    private final F123PacketParser parser = new F123PacketParser();

    /** The 29-byte F1 23 header: format, year, versions, packet id, session, time, frames, player cars. */
    private static ByteBuffer packet(int size, int packetId) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2023).put((byte) 23).put((byte) 1).put((byte) 5).put((byte) 1).put((byte) packetId);
        // Session 77, time 42.5 s, frame 900, overall frame 901, player car 1, secondary player
        // 255, which is 2+1+1+1+1+1+8+4+4+4+1+1 = 29 bytes.
        b.putLong(77L).putFloat(42.5f).putInt(900).putInt(901).put((byte) 1).put((byte) 255);
        return b;
    }

    private F123Message parse(ByteBuffer b) {
        BufferReader reader = new BufferReader(b.array(), 0, b.capacity());
        reader.readUnsignedShort(); // the dispatcher reads the format first
        F12020Message.PacketHeader header = new F12020Message.PacketHeader();
        parser.readHeader(reader, header);
        reader.setPadding(0);
        reader.setRelativeMode(true);
        return parser.parsePacket(reader, "127.0.0.1", header);
    }

    private static ByteBuffer carTelemetry(int size) {
        ByteBuffer b = packet(size, 6);
        b.position(29 + 60); // car 0 is skipped, car 1 is the player
        // Player entry: speed 287, throttle 0.8, steer -0.1, brake and clutch 0, gear 6, rpm
        // 11250.
        b.putShort((short) 287).putFloat(0.8f).putFloat(-0.1f).putFloat(0f).put((byte) 0).put((byte) 6)
                .putShort((short) 11250);
        // The trailer after 22 entries sits at 29 + 1320 = 1349: panel bytes 1 and 255, then
        // suggested gear 7, which fills the 1352 bytes.
        b.position(29 + 22 * 60).put((byte) 1).put((byte) 255).put((byte) 7);
        return b;
    }

    @Test
    public void playerTelemetryAndStartLightsReachTheSession() {
        F123Message session = parse(carTelemetry(1352));
        assertEquals(2023, session.getPacketBase().getPacketFormat());
        assertEquals(42.5f, session.getPacketBase().getSessionTime(), 0f);
        assertEquals(1, session.getPacketBase().getPlayerCarIndex());
        F123Message.CarTelemetryData player = session.getCarTelemetryData().getEntries()[1];
        assertEquals(287, player.getSpeed());
        assertEquals(0.8f, player.getThrottle(), 0f);
        assertEquals(6, player.getGear());
        assertEquals(11250, player.getEngineRpm());
        assertEquals(7, session.getCarTelemetryData().getSuggestedGear());
        assertFalse(session.isGotStartLightsInfoThisMessage());

        // Event packet id 3: the STLG code and 3 lights use 34 of its 40 bytes.
        ByteBuffer lights = packet(40, 3);
        lights.put("STLG".getBytes()).put((byte) 3);
        F123Message next = parse(lights);
        // The parser returns the same message object, which still holds car 1's telemetry.
        assertSame(session, next);
        assertTrue(next.isGotStartLightsInfoThisMessage());
        assertEquals(3, next.getNumberOfStartLightsOn());
        assertEquals(287, next.getCarTelemetryData().getEntries()[1].getSpeed());

        // The next telemetry packet reports the flag false again, so it holds only for the packet
        // that carried the lights.
        assertFalse(parse(carTelemetry(1352)).isGotStartLightsInfoThisMessage());
    }

    @Test
    public void finalClassificationReadsEveryCarAt45Bytes() {
        // Packet id 8: 29 + 1 + 22 × 45 = 1020 bytes.
        ByteBuffer b = packet(1020, 8);
        b.put((byte) 2);
        // Car 0: position 1, 50 laps, grid 3, 25 points, 1 pit stop, status 3, best lap 83456 ms.
        b.put((byte) 1).put((byte) 50).put((byte) 3).put((byte) 25).put((byte) 1).put((byte) 3).putInt(83456);
        // Car 1 starts one 45-byte entry after the car count byte, at 75.
        b.position(29 + 1 + 45);
        b.put((byte) 2).put((byte) 50).put((byte) 1).put((byte) 18).put((byte) 2).put((byte) 3).putInt(84001);
        F123Message.FinalClassificationData[] cars = parse(b).getFinalClassificationData().getEntries();
        assertEquals(1, cars[0].getPosition());
        assertEquals(2, cars[1].getPosition());
        assertEquals(18, cars[1].getPoints());
        assertEquals(84001L, cars[1].getBestLapTime());
    }

    @Test
    public void packetsShorterThanTheirLayoutAreIgnored() {
        ByteBuffer telemetry = carTelemetry(1352);
        // One byte short of 1352, so car 1's telemetry stays null.
        F123Message session = parse(ByteBuffer.wrap(java.util.Arrays.copyOf(telemetry.array(), 1351)));
        assertNull(session.getCarTelemetryData().getEntries()[1]);

        // The 29 header bytes plus STLG leave no lights byte, so the event is not recorded and the
        // count stays 0 on this fresh parser.
        ByteBuffer lights = packet(33, 3);
        lights.put("STLG".getBytes());
        F123Message next = parse(lights);
        assertFalse(next.isGotStartLightsInfoThisMessage());
        assertEquals(0, next.getNumberOfStartLightsOn());
    }
}
