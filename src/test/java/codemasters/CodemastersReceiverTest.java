/*
 * Tests the Codemasters receiver end to end over UDP port 20777. Each test starts a
 * CodemastersReceiver, sends hand-built datagrams through HubProbe, and waits with HubProbe.await
 * for a DataStore that matches a predicate before asserting its fields. packet() writes the header
 * of a given format and leaves the buffer at car 0's entry. sendRace() sends every section id and
 * then writes lap, speed, gear and rpm at per-format offsets. The frame counter is shared by all
 * datagrams of a test instance, and each test shuts the receiver down in finally.
 */
package codemasters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bytes.TelemetryBroadcaster;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import org.robolectric.RuntimeEnvironment;
import f1.telemetry.CarTelemetryParser;
import f1.telemetry.TelemetryMessage;

import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1 2018..2025 and the legacy frame on UDP 20777: the receiver MainActivity starts, each format told apart by its header. */
@RunWith(RobolectricTestRunner.class)
public class CodemastersReceiverTest {

    /**
     * Frame number written into every header; packet() raises it by 2 per datagram, so the first
     * datagram carries 10 and the next 12.
     */
    private int frame = 10;

    /** Header of each format, then the player's (car 0) entry; the rest of the datagram stays zero. */
    private ByteBuffer packet(int format, int id, int size) {
        // The rest of the buffer is zero, so any field a test does not write reads as 0.
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) format);
        // The header grows with the format: 21 bytes for 2018, 23 for 2019, 24 for 2020 to 2022
        // and 29 from 2023, so position() after packet() is the start of car 0's entry.
        if (format >= 2023) b.put((byte) (format - 2000));
        // From 2019 two extra bytes, 1 then 0, follow the format short.
        if (format >= 2019) b.put((byte) 1).put((byte) 0);
        b.put((byte) 1).put((byte) id).putLong(77L).putFloat(frame / 60f).putInt(frame);
        if (format >= 2023) b.putInt(frame);
        b.put((byte) 0);
        // From 2020 a second car-index byte of 255 ends the header.
        if (format >= 2020) b.put((byte) 255);
        frame += 2; // every datagram passes the dispatcher's frame checks
        return b;
    }

    /**
     * Sends a zero-filled datagram for ids 0 to 15, then a lap datagram (id 2) and a car datagram
     * (id 6) that carry the given values. The absolute puts leave position() at the entry start,
     * so every offset counts from there.
     */
    private void sendRace(int format, int speed, int rpm, int gear, int lap) throws Exception {
        // Zero-filled sections come first so that the lap and car datagrams carrying the values
        // are the last ones the receiver sees.
        for (int id = 0; id < 16; id++) { // every section the mappers wait for, zero-filled
            HubProbe.send(20777, packet(format, id, 1460).array());
        }
        ByteBuffer laps = packet(format, 2, 1460);
        // Offset of the current-lap byte inside car 0's lap entry; 2018, 2019, 2024 and 2025 all
        // fall through to 33.
        int lapAt = format == 2020 ? 45 : format == 2021 || format == 2022 ? 25 : format == 2023 ? 31 : 33;
        laps.put(laps.position() + lapAt, (byte) lap);
        HubProbe.send(20777, laps.array());
        ByteBuffer car = packet(format, 6, 1460);
        // Speed is a short at the entry start, gear a byte at gearAt and rpm a short right after
        // it: bytes 6 and 7 for 2018, 15 and 16 for the others.
        int gearAt = format == 2018 ? 6 : 15;
        car.putShort(car.position(), (short) speed).put(car.position() + gearAt, (byte) gear)
                .putShort(car.position() + gearAt + 1, (short) rpm);
        HubProbe.send(20777, car.array());
    }

    @Test
    public void everyFormatReachesTheHub() throws Exception {
        // Game id expected for format 2018 + i; 2018 maps to 39 and 2025 to 83.
        int[] games = {39, 45, 56, 68, 71, 75, 79, 83};
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        try {
            for (int i = 0; i < games.length; i++) {
                // Reset per format so the await cannot match data left from the format before.
                HubProbe.reset();
                // Each value rises with i, so each format's expected values differ from the
                // previous one; i = 5 gives format 2023, game 75, speed 255, rpm 11005, gear 6,
                // lap 7.
                int format = 2018 + i, speed = 250 + i, rpm = 11000 + i, gear = 1 + i, lap = 2 + i, game = games[i];
                sendRace(format, speed, rpm, gear, lap);
                // The predicate waits until game, rpm and lap all come from this format's
                // datagrams before the asserts run.
                DataStore data = HubProbe.await(d -> d.mGameId() == game && d.mRpm() == rpm && d.mCurrentLap() == lap);
                assertEquals("game of " + format, game, data.mGameId());
                assertEquals("speed of " + format, speed, data.mSpeed(), 0.5f);
                assertEquals("rpm of " + format, rpm, data.mRpm(), 0f);
                assertEquals("gear of " + format, gear, data.mGear());
                assertEquals("lap of " + format, lap, data.mCurrentLap());
            }
        } finally {
            receiver.shutdown();
        }
    }

    /** F1 25 event datagrams after the participants: each event names its driver, a pair event both. */
    @Test
    public void f125EventsNameTheirDrivers() throws Exception {
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        try {
            HubProbe.reset();
            sendRace(2025, 200, 9000, 3, 2);
            // Participants datagram (id 4) of 1284 bytes; its first byte after the 29-byte header
            // is the car count, 3.
            ByteBuffer names = packet(2025, 4, 1284);
            names.put((byte) 3);
            for (int car = 0; car < 3; car++) {
                // Absolute bulk put: the entries start at byte 30 and are 57 bytes each, with the
                // name 7 bytes in, so car 2's name starts at 151.
                names.put(30 + car * 57 + 7, ("Driver " + (char) ('A' + car)).getBytes());
            }
            HubProbe.send(20777, names.array());
            // Each event carries a 4-byte code and then car-index bytes; after FTLP's car 2 come
            // four little-endian float bytes.
            HubProbe.send(20777, event("FTLP", 2, 0, 0, 0xa6, 0x42).array());  // car 2, 83.0 s
            HubProbe.send(20777, event("PENA", 0, 0, 1, 2, 5, 2, 0).array());     // car 1 against car 2
            HubProbe.send(20777, event("COLL", 2, 0).array());
            // A car datagram after the events; the await then waits for the three event infos,
            // whose order the asserts expect to follow the send order.
            HubProbe.send(20777, packet(2025, 6, 1460).array());
            DataStore data = HubProbe.await(d -> d.mEventInfos() != null && d.mEventInfos().size() == 3);
            assertEquals("Driver C", data.mEventInfos().get(0).getSubText());
            assertEquals("Driver B / Driver C", data.mEventInfos().get(1).getSubText());
            assertEquals("Driver C / Driver A", data.mEventInfos().get(2).getSubText());
        } finally {
            receiver.shutdown();
        }
    }

    /** F1 25: the lap's invalid flag marks the player's lap and driver entry invalid. */
    @Test
    public void f125InvalidLapIsShownInvalid() throws Exception {
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        try {
            HubProbe.reset();
            sendRace(2025, 200, 9000, 3, 2);
            ByteBuffer laps = packet(2025, 2, 1460);
            int at = laps.position();
            // Offsets count from car 0's lap entry: 33 holds the lap number, 37 the invalid flag
            // and 45 the result status.
            laps.put(at + 33, (byte) 3).put(at + 37, (byte) 1).put(at + 45, (byte) 2); // lap 3, invalid, result active
            HubProbe.send(20777, laps.array());
            // Waits for lap 3 and a single driver entry, so the flags come from this lap datagram
            // and not from sendRace's.
            DataStore data = HubProbe.await(d -> d.mCurrentLap() == 3 && d.mDriverInfo() != null && d.mDriverInfo().length == 1);
            assertTrue(data.getIsCurrentLapTimeInvalid());
            assertTrue(data.mDriverInfo()[0].getIsCurrentLapInvalid());
        } finally {
            receiver.shutdown();
        }
    }

    private ByteBuffer event(String code, int... fields) {
        // 33 bytes cover the 29-byte header and the 4-byte code; at least 7 field bytes follow,
        // zero where no field is given.
        ByteBuffer b = packet(2025, 3, 33 + Math.max(fields.length, 7));
        b.put(code.getBytes());
        for (int f : fields) b.put((byte) f);
        return b;
    }

    /** F1 2017 and the older games' 1289-byte frame of floats, told apart from the newer formats by its length. */
    @Test
    public void legacyFrameReachesTheHub() throws Exception {
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        try {
            HubProbe.reset();
            ByteBuffer frame = ByteBuffer.allocate(1289).order(ByteOrder.LITTLE_ENDIAN);
            // Byte offsets into the frame of floats; the receiver converts 50 m/s to 180 km/h,
            // gear 5 to 4 and lap 2 to 3.
            frame.putFloat(28, 50f).putFloat(132, 5f).putFloat(144, 2f).putFloat(148, 10500f); // m/s, gear, lap, rpm
            HubProbe.send(20777, frame.array());
            // Game 33 marks a datagram read as the legacy frame.
            DataStore data = HubProbe.await(d -> d.mGameId() == 33 && d.mRpm() == 10500f);
            assertEquals(33, data.mGameId());
            assertEquals(180f, data.mSpeed(), 0.01f);
            assertEquals(4, data.mGear()); // the frame counts neutral as 1
            assertEquals(3, data.mCurrentLap()); // and laps from 0
        } finally {
            receiver.shutdown();
        }
    }

    @Test
    public void shortTelemetryDatagramIsDropped() throws Exception {
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        try {
            HubProbe.reset();
            sendRace(2023, 280, 11500, 6, 4);
            // Header plus player entry make 1351 bytes, one short of the layout; the speed of 99
            // written here must never reach the hub.
            ByteBuffer cut = packet(2023, 6, 1351); // one byte short of the car-telemetry layout
            cut.putShort(cut.position(), (short) 99);
            HubProbe.send(20777, cut.array());
            ByteBuffer laps = packet(2023, 2, 1460);
            // Offset 31 is the 2023 lap byte in the table in sendRace.
            laps.put(laps.position() + 31, (byte) 5);
            HubProbe.send(20777, laps.array());
            DataStore data = HubProbe.await(d -> d.mGameId() == 75 && d.mCurrentLap() == 5);
            assertEquals(5, data.mCurrentLap()); // the lap datagram after it got through
            // Speed is still sendRace's 280, so the cut datagram changed nothing.
            assertEquals(280f, data.mSpeed(), 0.5f);
        } finally {
            receiver.shutdown();
        }
    }

    /** A forwarding in format 2 gets the F1 2018 race re-sent as the legacy 1289-byte frame, read back by the legacy parser. */
    @Test
    public void forwardingResendsInTheTargetsFormat() throws Exception {
        TestDatabase.reset();
        CodemastersReceiver receiver = new CodemastersReceiver();
        receiver.start();
        // Bound to an ephemeral loopback port; receive() throws once it waits more than the 5000
        // ms timeout.
        try (DatagramSocket target = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            target.setSoTimeout(5000);
            // Forwarding to the target socket with format 2 and game 39; refreshClients then
            // reloads the broadcaster's client list.
            SimDataSource.getInstance(RuntimeEnvironment.getApplication())
                    .addForwarding("127.0.0.1", target.getLocalPort(), "test", 2, 39);
            TelemetryBroadcaster.getInstance().refreshClients(RuntimeEnvironment.getApplication());
            HubProbe.reset();
            sendRace(2018, 250, 11000, 7, 3);
            TelemetryMessage.TelemetryData frame = null;
            // sendRace sends 18 datagrams and frames for the zero-filled ones arrive first, so up
            // to 40 frames are read until one carries the rpm of 11000.
            for (int i = 0; i < 40 && (frame == null || frame.getEngineRate() != 11000f); i++) {
                DatagramPacket got = new DatagramPacket(new byte[1500], 1500);
                target.receive(got); // frames of the first datagrams go out before the car is complete
                assertEquals(1289, got.getLength());
                frame = new CarTelemetryParser().parse(got).getTelemetryData();
            }
            assertEquals(11000f, frame.getEngineRate(), 0f);
            // The frame carries speed in m/s, so 250 km/h comes back as 250 / 3.6, about 69.44.
            assertEquals(250f / 3.6f, frame.getSpeed(), 0.01f);
            assertEquals(8f, frame.getGear(), 0f); // the legacy frame counts reverse as 0
        } finally {
            receiver.shutdown();
        }
    }
}
