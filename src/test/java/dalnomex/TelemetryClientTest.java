/*
 * Tests the UDP exchange for game 16 on localhost, where a DatagramSocket plays the game. It
 * answers a 12-byte handshake request with the 408-byte reply from handshakeReply() and a
 * subscribe request with the 328-byte update from carInfo(). One test drives TelemetryClient step
 * by step and checks each parsed field. Another feeds PacketParser a foreign, a cut and a
 * wrong-length datagram. A third lets HostIpReceiver run the exchange itself against port 9996 and
 * reads the result from the hub through HubProbe.
 */
package dalnomex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.prefs.AppSettings;
import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import hostip.HostIpReceiver;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Assetto Corsa: handshake, subscribe and one telemetry update over UDP on localhost. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    /**
     * Writes text plus a trailing percent sign as UTF-16LE, then skips to the end of a 100-byte
     * slot; "gp" takes 6 bytes and 94 are skipped. The text must stay within 49 characters to fit.
     */
    private static void putText(ByteBuffer buffer, String text) {
        byte[] chars = (text + "%").getBytes(StandardCharsets.UTF_16LE);
        buffer.put(chars);
        buffer.position(buffer.position() + 100 - chars.length);
    }

    /**
     * 408 bytes: four 100-byte text slots and two ints. The order is car name, driver name,
     * identifier, a second int of 1, track name and track config.
     */
    private static byte[] handshakeReply() {
        ByteBuffer buffer = ByteBuffer.allocate(408).order(ByteOrder.LITTLE_ENDIAN);
        putText(buffer, "ks_porsche_911");
        putText(buffer, "Ann Driver");
        buffer.putInt(4242);
        buffer.putInt(1);
        putText(buffer, "monza");
        putText(buffer, "gp");
        return buffer.array();
    }

    /** A 328-byte RTCarInfo, field by field in the order the game sends it. */
    private static byte[] carInfo(char identifier) {
        // Byte 0 is the identifier, 3 padding bytes follow, then the size 328 as an int.
        ByteBuffer buffer = ByteBuffer.allocate(328).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) identifier).put(new byte[3]).putInt(328);
        // Speed in km/h comes first and is the one the tests assert; the two floats after it are
        // not checked.
        buffer.putFloat(180f).putFloat(111.8f).putFloat(50f);
        buffer.put((byte) 1).put((byte) 0).put((byte) 1).put((byte) 0); // abs on, abs idle, tc acting, tc off
        buffer.put((byte) 1).put((byte) 1).put(new byte[2]);            // in pit, limiter on, padding
        buffer.putFloat(0.1f).putFloat(-1.5f).putFloat(0.8f);
        // Lap time, a second time of 101000 that is not checked, best lap and lap count.
        buffer.putInt(65000).putInt(101000).putInt(99500).putInt(3);
        // The fourth float, 7250, is the engine rpm; an int gear of 4 follows.
        buffer.putFloat(0.9f).putFloat(0f).putFloat(0f).putFloat(7250f).putFloat(-0.25f);
        buffer.putInt(4).putFloat(0.4f);
        // Fourteen arrays of four wheels, each value array * 10 + wheel: array 0 reads 0 to 3 and
        // array 13 reads 130 to 133.
        for (int array = 0; array < 14; array++) {
            for (int wheel = 0; wheel < 4; wheel++) {
                buffer.putFloat(array * 10 + wheel);
            }
        }
        buffer.putFloat(0.75f).putFloat(0.02f);
        buffer.putFloat(10f).putFloat(20f).putFloat(30f);
        // The fields sum to 8 + 12 + 4 + 4 + 12 + 16 + 20 + 8 + 224 + 8 + 12 bytes, which must be
        // exactly 328.
        assertEquals(328, buffer.position());
        return buffer.array();
    }

    @Test
    public void handshakeThenTelemetryFromTheGame() throws Exception {
        InetAddress local = InetAddress.getLoopbackAddress();
        try (DatagramSocket game = new DatagramSocket(0, local)) {
            game.setSoTimeout(5000);
            TelemetryClient client = new TelemetryClient(game.getLocalPort());
            try {
                ACHandshaker hello = new ACHandshaker();
                // Idle state makes the handshake request: three little-endian ints 1, 1 and 0.
                hello.setIdleState();
                byte[] bytes = hello.toBytes();
                client.send(local, new DatagramPacket(bytes, bytes.length));

                DatagramPacket request = new DatagramPacket(new byte[64], 64);
                game.receive(request);
                assertEquals(12, request.getLength());
                assertArrayEquals(new byte[]{1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0},
                        java.util.Arrays.copyOf(request.getData(), 12));

                byte[] reply = handshakeReply();
                // The reply goes to the request's source address so the client's socket receives
                // it.
                game.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                ACHandshakerResponse response = client.receiveHandshakeResponse(5, TimeUnit.SECONDS);
                assertEquals("ks_porsche_911", response.getCarName());
                assertEquals("Ann Driver", response.getDriverName());
                assertEquals(4242, response.getIdentifier());
                assertEquals("monza", response.getTrackName());
                assertEquals("gp", response.getTrackConfig());

                ACHandshaker subscribe = new ACHandshaker();
                subscribe.setActiveState();
                bytes = subscribe.toBytes();
                client.send(local, new DatagramPacket(bytes, bytes.length));
                game.receive(request);
                // The operation int starts at byte 8; 1 there asks for updates, where the
                // handshake had 0.
                assertEquals(1, request.getData()[8]);

                byte[] update = carInfo('a');
                game.send(new DatagramPacket(update, update.length, request.getSocketAddress()));
                ACMessage.TelemetryData data = client.receiveTelemetry(5, TimeUnit.SECONDS).getTelemetryData();
                assertNotNull(data);
                assertEquals(180f, data.getSpeed_Kmh(), 0f);
                assertTrue(data.isAbsEnabled());
                assertFalse(data.isAbsInAction());
                assertTrue(data.isTcInAction());
                assertTrue(data.isInPit());
                assertTrue(data.isEngineLimiterOn());
                assertEquals(-1.5f, data.getAccG_horizontal(), 0f);
                assertEquals(65000, data.getLapTime());
                assertEquals(99500, data.getBestLap());
                assertEquals(3, data.getLapCount());
                assertEquals(7250f, data.getEngineRPM(), 0f);
                assertEquals(4, data.getGear());
                // The first wheel array gives the angular speeds and the last gives the suspension
                // heights.
                assertArrayEquals(new float[]{0, 1, 2, 3}, data.getWheelAngularSpeed(), 0f);
                assertArrayEquals(new float[]{130, 131, 132, 133}, data.getSuspensionHeight(), 0f);
                assertEquals(0.75f, data.getCarPositionNormalized(), 0f);
                assertArrayEquals(new float[]{10, 20, 30}, data.getCarCoordinates(), 0f);
            } finally {
                client.close();
            }
        }
    }

    @Test
    public void foreignOrShortPacketsCarryNoTelemetry() {
        PacketParser parser = new PacketParser();
        byte[] other = carInfo('b');
        // Identifier 'b' still yields a parse result, but with no telemetry data.
        assertNull(parser.parseTelemetry(new DatagramPacket(other, other.length)).getTelemetryData());

        byte[] cut = java.util.Arrays.copyOf(carInfo('a'), 100);
        // A cut datagram gives no result at all, not one with empty data.
        assertNull(parser.parseTelemetry(new DatagramPacket(cut, cut.length)));

        byte[] wrongLength = new byte[200];
        // A 200-byte handshake reply is not the 408-byte layout, so the car name stays null.
        assertNull(parser.parseHandshakeResponse(new DatagramPacket(wrongLength, 200)).getCarName());
    }

    /** The receiver MainActivity starts for game 16 handshakes with the game on UDP 9996 of the set host. */
    @Test
    public void hostReceiverSubscribesAndFeedsTheHub() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        AppSettings.setAcUdpIp(ctx, "127.0.0.1");
        // Binds the port the receiver targets on the host set just above, so the receiver's
        // requests arrive here.
        try (DatagramSocket game = new DatagramSocket(9996, InetAddress.getLoopbackAddress())) {
            game.setSoTimeout(5000);
            HubProbe.reset();
            HostIpReceiver receiver = new HostIpReceiver(AppSettings.getAcUdpIp(ctx));
            receiver.start();
            // Receiving is resumed explicitly after start().
            receiver.resumeReceiving();
            try {
                DatagramPacket request = new DatagramPacket(new byte[64], 64);
                // The first request is the handshake; the reply to it makes the receiver send the
                // subscribe request checked below.
                game.receive(request);
                byte[] reply = handshakeReply();
                game.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                game.receive(request);
                assertEquals(1, request.getData()[8]); // subscribed to updates
                byte[] update = carInfo('a');
                game.send(new DatagramPacket(update, update.length, request.getSocketAddress()));
                DataStore data = HubProbe.await(d -> d.mGameId() == 16 && d.mRpm() == 7250f);
                assertEquals(16, data.mGameId());
                assertEquals(180f, data.mSpeed(), 0f);
                assertEquals(7250f, data.mRpm(), 0f);
                // The update's gear of 4 reaches the hub as 3, since the game counts reverse as 0.
                assertEquals(3, data.mGear()); // the game counts reverse as 0
                // The lap count of 3 becomes current lap 4.
                assertEquals(4, data.mCurrentLap()); // 3 laps done
            } finally {
                receiver.shutdown();
            }
        }
    }
}
