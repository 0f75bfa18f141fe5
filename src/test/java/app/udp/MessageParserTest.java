/*
 * Feeds hand-built datagrams through a BufferReader, positioned just past the tag, into one
 * MessageParser per test. The parser keeps one message object that each packet type fills in, and
 * parse returns it only for a main packet. Other types return null, so their data shows up on the
 * next main parse. The offsets in main() are absolute in the buffer, tag included.
 */
package app.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.bytes.AppContext;
import app.bytes.BufferReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wreckfest 2 datagrams: the "pkro" tag, a 10-byte header, then the packet type's body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageParserTest {

    /**
     * JUnit creates a new test instance for each method, so the message the parser accumulates
     * never carries over between tests.
     */
    private final MessageParser parser = new MessageParser();

    @Before
    public void freshStatistics() {
        // The counters in the AppContext singleton outlive single tests, so each test starts them
        // from zero.
        AppContext.getInstance().reset();
    }

    private static ByteBuffer packet(int size, int type) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // The header is the 4-byte tag, the type byte, a zero byte, then 5000 (read back as
        // session time in ms) and 4000. 4 + 1 + 1 + 4 + 4 puts the body at offset 14.
        b.putInt(0x6F726B70).put((byte) type).put((byte) 0).putInt(5000).putInt(4000);
        return b;
    }

    /** The main packet (type 0, 1218 bytes) at the offsets the game writes them. */
    private static ByteBuffer main(int size) {
        ByteBuffer b = packet(size, 0);
        b.position(16).put((byte) 1).put((byte) 0).putShort((short) 2).put((byte) 4); // leaderboard: lap 2, P4
        b.position(116 + 160).put("Ann".getBytes(StandardCharsets.UTF_8));             // player name
        b.position(411).put((byte) 3).put((byte) 6).putFloat(41.5f);                    // gear 3 of 6, m/s
        b.position(435).putInt(6100).putInt(8000).putInt(7600).putInt(900);             // rpm, max, redline, idle
        b.position(490).putFloat(0.9f).putFloat(0.1f);                                  // throttle, brake
        b.position(882 + 64).put("Glendale".getBytes(StandardCharsets.UTF_8));         // track name
        b.position(1042).putFloat(1850f).putShort((short) 5);                           // length, laps
        return b;
    }

    private Wreckfest2Message parse(ByteBuffer b) {
        // The reader covers the whole array, so its first read is the tag at offset 0, and parse
        // starts just past it.
        BufferReader reader = new BufferReader(b.array(), 0, b.capacity());
        assertEquals(0x6F726B70, reader.readInt32Le()); // PacketDecoder checks the tag first
        reader.setPadding(0);
        reader.setRelativeMode(true);
        return parser.parse(reader, "127.0.0.1", 3);
    }

    @Test
    public void mainPacketGivesCarAndSession() {
        Wreckfest2Message message = parse(main(1218));
        Wreckfest2Message.CarFull car = message.getPacketMain().getCarFull();
        assertEquals(3, car.getGear());
        assertEquals(6, car.getGearMax());
        assertEquals(41.5f, car.getSpeedMs(), 0f);
        assertEquals(6100, car.getRpm());
        assertEquals(8000, car.getRpmMax());
        assertEquals(900, car.getRpmIdle());
        assertEquals(0.9f, car.getThrottle(), 0f);
        assertEquals(4, message.getPacketMain().getParticipantLeaderboard().getPosition());
        assertEquals("Ann", message.getPacketMain().getParticipantInfo().getPlayerName());
        assertEquals("Glendale", message.getPacketMain().getSession().getTrackName());
        assertEquals(5, message.getPacketMain().getSession().getLaps());
        assertEquals(5000, message.getPacketHeader().getSessionTimeMs());
    }

    @Test
    public void mainPacketGivesCarPosition() {
        ByteBuffer b = main(1218);
        // The position floats are written after main() has filled the rest, so the other fields
        // keep their values.
        b.position(510).putFloat(120.5f).putFloat(3.25f).putFloat(-48f);                 // position x, y, z
        Wreckfest2Message.CarFull car = parse(b).getPacketMain().getCarFull();
        assertEquals(120.5f, car.getPositionX(), 0f);
        assertEquals(3.25f, car.getPositionY(), 0f);
        assertEquals(-48f, car.getPositionZ(), 0f);
    }

    @Test
    public void liteParticipantPacketOfExactSizeIsRead() {
        // 14 + 1 + 36 * 37 = 1347 bytes: the header, one visibility byte, then 37 records of 36
        // bytes each.
        ByteBuffer lite = packet(14 + 1 + 36 * 37, 80);
        lite.put((byte) 1).put("Ann".getBytes(StandardCharsets.UTF_8));                 // visibility, first record's name
        // The first record starts at 15, so its index byte at record offset 24 lands at 39.
        lite.position(15 + 24).put((byte) 7);                                            // its participant index
        // Type 80 returns null, but its records stay in the parser's message.
        assertNull(parse(lite));

        // The next main parse hands out that same message, and its info array already holds the
        // record from the lite packet.
        Wreckfest2Message.ParticipantInfo first = parse(main(1218)).getPacketInfo().getParticipantInfos()[0];
        assertEquals("Ann", first.getPlayerName());
        assertEquals(7, first.getParticipantIndex());
    }

    @Test
    public void otherTypesFillTheSameMessageButOnlyMainIsHandedOn() {
        Wreckfest2Message first = parse(main(1218));

        ByteBuffer board = packet(1231, 1);
        // The leaderboard body starts at 14; the test reads position 1 and lap 3 of the first
        // record back below.
        board.put((byte) 1).put((byte) 1).put((byte) 0).putShort((short) 3).put((byte) 1);
        assertNull(parse(board));

        // One byte short of 1218, with the rpm overwritten to 1.
        ByteBuffer shortMain = main(1217);
        shortMain.position(435).putInt(1);
        Wreckfest2Message next = parse(shortMain);
        // The wrong-size main packet still returns the shared message. Its car data keeps the 6100
        // from the full packet, so a main body of another size is not read.
        assertSame(first, next);
        assertEquals(6100, next.getPacketMain().getCarFull().getRpm());
        assertEquals(1, next.getPacketLeaderboard().getParticipantLeaderboard()[0].getPosition());
        assertEquals(3, next.getPacketLeaderboard().getParticipantLeaderboard()[0].getLapCurrent());
    }
}
