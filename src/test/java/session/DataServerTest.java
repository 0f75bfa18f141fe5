/*
 * Drives the companion listener on UDP 39896 from localhost: the hello exchange answered on 39897,
 * direct telemetry, relayed Forza 7 and F1 23 datagrams, and farming data. frame wraps each body
 * in the wire format of kind byte, body and CRC32. sendToServer starts the shared DataServer on a
 * daemon thread when needed, then sends. Results are read back from the TelemetryHub by polling
 * getPreviousData or through HubProbe.await, after HubProbe.reset clears it.
 */
package session;

import static org.junit.Assert.*;

import app.prefs.AppSettings;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The companion listener on UDP 39896, fed datagrams from localhost. */
@RunWith(RobolectricTestRunner.class)
public class DataServerTest {

    /**
     * Kind byte, body, then the CRC32 of kind and body as a little-endian int. A 210-byte body
     * becomes 215 bytes, with the CRC taken over the first 211.
     */
    private static byte[] frame(int kind, byte[] body) {
        ByteBuffer out = ByteBuffer.allocate(body.length + 5).order(ByteOrder.LITTLE_ENDIAN);
        out.put((byte) kind).put(body);
        CRC32 crc = new CRC32();
        crc.update(out.array(), 0, body.length + 1);
        out.putInt((int) crc.getValue());
        return out.array();
    }

    private static void sendToServer(byte[] data) throws Exception {
        DataServer server = DataServer.getInstance();
        // DataServer is a singleton, so only the first caller starts it. The daemon thread does
        // not keep the test JVM alive.
        if (!server.isRunning()) {
            Thread t = new Thread(server);
            t.setDaemon(true);
            t.start();
            // Waits up to 100 × 20 ms = 2 s for the listener to report running before sending.
            for (int i = 0; i < 100 && !server.isRunning(); i++) Thread.sleep(20);
        }
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), 39896));
        }
    }

    /** The app, started with Wi-Fi up and no companion known, keeps the address of a "hello!" and registers there. */
    @Test
    public void helloAnswerToTheStartedAppKeepsTheCompanionsAddress() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        // Registers a connected Wi-Fi network so the app starts as it would with Wi-Fi up.
        org.robolectric.Shadows.shadowOf(network).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(7),
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        de.brilevel.simdashboard.model.TestDatabase.reset();
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // setup() takes MainActivity through create, start and resume, which runs the app start
        // that launches the listener.
        org.robolectric.android.controller.ActivityController<de.brilevel.simdashboard.activity.MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(de.brilevel.simdashboard.activity.MainActivity.class).setup();
        // Replies and the register message arrive on 39897 of loopback. The 5 s timeout fails the
        // test instead of blocking.
        try (DatagramSocket companion = new DatagramSocket(39897, InetAddress.getLoopbackAddress())) {
            companion.setSoTimeout(5000);
            // No companion is known before the hello.
            assertEquals("", AppSettings.getLastServerIp(app));
            for (int i = 0; i < 100 && !DataServer.getInstance().isRunning(); i++) Thread.sleep(20); // the listener the start runs
            JSONObject hello = new JSONObject()
                    .put("type", "hello!")
                    .put("result", new JSONObject().put("knowyou", true).put("ipupdated", false));
            sendToServer(frame(0, hello.toString().getBytes(StandardCharsets.UTF_8)));
            // Polls up to 2 s for the address to be saved.
            for (int i = 0; i < 100 && AppSettings.getLastServerIp(app).isEmpty(); i++) Thread.sleep(20);
            assertEquals("127.0.0.1", AppSettings.getLastServerIp(app));
            assertTrue(CompanionLink.getInstance().isConnected());

            // The app's connection check, every 2 s, then registers the device with that companion.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            DatagramPacket register = new DatagramPacket(new byte[1500], 1500);
            // Blocks until the register message arrives, or throws after 5 s.
            companion.receive(register);
            // Skips the kind byte and the 4 CRC bytes to leave the JSON body.
            JSONObject json = new JSONObject(new String(register.getData(), 1, register.getLength() - 5, StandardCharsets.UTF_8));
            assertEquals("register", json.getString("type"));
        } finally {
            // Takes the activity down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void telemetryDatagramFillsTheDataStore() throws Exception {
        telemetry.HubProbe.reset(); // a game of an earlier test would hold the hub for some seconds
        ByteBuffer body = ByteBuffer.allocate(210).order(ByteOrder.LITTLE_ENDIAN);
        body.put((byte) 18).putShort((short) 1).put((byte) 2).put((byte) 1); // protocol, msg id, game, configured
        body.putFloat(5000f).putFloat(8000f).putFloat(123f);                  // rpm, max rpm, speed km/h
        sendToServer(frame(1, body.array()));
        // The datagram is handled on the listener thread, so this polls up to 2 s until the speed
        // shows up.
        DataStore data = TelemetryHub.getInstance().getPreviousData();
        for (int i = 0; i < 100 && data.mSpeed() != 123f; i++) {
            Thread.sleep(20);
            data = TelemetryHub.getInstance().getPreviousData();
        }
        assertEquals(2, data.mGameId());
        assertEquals(5000f, data.mRpm(), 0f);
        assertEquals(8000f, data.mMaxRpm(), 0f);
        assertEquals(123f, data.mSpeed(), 0f);
    }

    /** The companion relays a game's own datagram (here Forza 7) behind a 6-byte header naming the game. */
    @Test
    public void relayedGameDatagramFillsTheDataStore() throws Exception {
        telemetry.HubProbe.reset();
        // A 5-byte relay header followed by a 311-byte Forza 7 datagram.
        ByteBuffer body = ByteBuffer.allocate(5 + 311).order(ByteOrder.LITTLE_ENDIAN);
        body.put((byte) 0).putShort((short) 1).put((byte) 38).put((byte) 0); // source, game 38
        // Forza offsets shifted by 5: race on at 0, rpm at 16, 25 m/s at 40, gear at 307.
        body.putInt(5, 1).putFloat(5 + 16, 6600f).putFloat(5 + 40, 25f).put(5 + 307, (byte) 5); // race on, rpm, 25 m/s, gear
        sendToServer(frame(7, body.array()));
        DataStore data = telemetry.HubProbe.await(d -> d.mGameId() == 38 && d.mRpm() == 6600f);
        assertEquals(38, data.mGameId());
        assertEquals(6600f, data.mRpm(), 0f);
        // 25 m/s × 3.6 = 90 km/h.
        assertEquals(90f, data.mSpeed(), 0.01f);
        assertEquals(5, data.mGear());
    }

    /** Farming data (game 69): a name longer than its 25-byte field is passed over whole, so the values after it are read from their own bytes. */
    @Test
    public void farmingDatagramWithALongNameKeepsTheFollowingValues() throws Exception {
        telemetry.HubProbe.reset();
        ByteBuffer body = ByteBuffer.allocate(600).order(ByteOrder.LITTLE_ENDIAN);
        body.put((byte) 18).putShort((short) 1).put((byte) 69).put((byte) 1); // protocol, msg id, game, configured
        body.putLong(1L).putFloat(20f).putShort((short) 50).putFloat(1500f).putFloat(2200f).putFloat(0f); // time, speed, max speed, rpm, max rpm, operating time
        // This name is 28 bytes, more than the 25-byte field.
        byte[] manufacturer = "Massey Ferguson Dyna-VT 8700".getBytes(StandardCharsets.US_ASCII);
        // Each string is preceded by its length in one byte.
        body.put((byte) manufacturer.length).put(manufacturer);
        body.put((byte) 5).put("Fendt".getBytes(StandardCharsets.US_ASCII));
        body.putFloat(0f).putFloat(300f).putFloat(400f); // cruise control speed, fuel level, fuel capacity
        sendToServer(frame(11, body.array()));
        DataStore data = telemetry.HubProbe.await(d -> d.mGameId() == 69 && d.mRpm() == 1500f);
        assertEquals(69, data.mGameId());
        // The fuel values follow the long name, so they match only if all 28 name bytes were
        // passed over.
        assertEquals(300f, data.mFuelLevel(), 0f);
        assertEquals(400f, data.mFuelCapacity(), 0f);
    }

    /** A companion asking "hello?" gets "hello!" back on UDP 39897 of its address. */
    @Test
    public void helloQuestionIsAnsweredOn39897() throws Exception {
        // Replies go to port 39897 of the sender's address.
        try (DatagramSocket companion = new DatagramSocket(39897, InetAddress.getLoopbackAddress())) {
            companion.setSoTimeout(5000);
            JSONObject hello = new JSONObject().put("type", "hello?").put("result", new JSONObject());
            sendToServer(frame(0, hello.toString().getBytes(StandardCharsets.UTF_8)));
            DatagramPacket answer = new DatagramPacket(new byte[1500], 1500);
            companion.receive(answer);
            JSONObject json = new JSONObject(new String(answer.getData(), 1, answer.getLength() - 5, StandardCharsets.UTF_8));
            assertEquals("hello!", json.getString("type"));
        }
    }

    /** An F1 23 datagram as the companion relays it: the 5-byte relay header, then the game's own bytes. */
    private static ByteBuffer f1Relayed(int id, int frame) {
        ByteBuffer b = ByteBuffer.allocate(5 + 1460).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0).putShort((short) 1).put((byte) 75).put((byte) 0); // source, game 75
        // F1 23 header as the parser reads it: format 2023, year 23, packet id, then session 77,
        // time frame/60, both frames set to frame, player car 0.
        b.putShort((short) 2023).put((byte) 23).put((byte) 1).put((byte) 0).put((byte) 1).put((byte) id);
        b.putLong(77L).putFloat(frame / 60f).putInt(frame).putInt(frame).put((byte) 0).put((byte) 255);
        return b;
    }

    @Test
    public void relayedF1RaceFillsTheDataStore() throws Exception {
        telemetry.HubProbe.reset();
        int frame = 10;
        // Sends each packet id 0–15 once, at frames 10, 12, …, 40, ahead of the packets that carry
        // the checked values. frame ends at 42.
        for (int id = 0; id < 16; id++, frame += 2) {
            sendToServer(frame(7, f1Relayed(id, frame).array()));
        }
        // frame is now 44, and this is lap data (id 2).
        ByteBuffer laps = f1Relayed(2, frame += 2);
        // Byte 31 of car 0's lap entry, just after the 29-byte header, holds current lap 4.
        laps.put(5 + 29 + 31, (byte) 4);
        sendToServer(frame(7, laps.array()));
        ByteBuffer car = f1Relayed(6, frame + 2);
        // Car 0 telemetry: speed 280 at 0, gear 6 at 15 and rpm 11500 at 16, past throttle, steer,
        // brake and clutch.
        car.putShort(5 + 29, (short) 280).put(5 + 29 + 15, (byte) 6).putShort(5 + 29 + 16, (short) 11500);
        sendToServer(frame(7, car.array()));
        // The wait matches on rpm, so the telemetry packet has been applied. Lap 4 comes from the
        // earlier lap packet.
        DataStore data = telemetry.HubProbe.await(d -> d.mGameId() == 75 && d.mRpm() == 11500f);
        assertEquals(75, data.mGameId());
        assertEquals(11500f, data.mRpm(), 0f);
        assertEquals(280f, data.mSpeed(), 0.5f);
        assertEquals(6, data.mGear());
        assertEquals(4, data.mCurrentLap());
    }
}
