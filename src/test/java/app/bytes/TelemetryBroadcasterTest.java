/*
 * Sends datagrams through TelemetryBroadcaster to a forwarding stored with SimDataSource and
 * receives them on a local socket. The first test calls relayPacket directly. The second test only
 * starts MainActivity and sends a Forza-style packet to the app's port, so the relaying must come
 * from the activity's own startup. Both tests reset the database first, because the singletons
 * outlive a test.
 */
package app.bytes;

import static org.junit.Assert.*;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.activity.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryBroadcasterTest {
    @Test
    public void relaysReceivedDatagramToStoredForwardingOnLocalhost() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The singleton outlives a test; this one starts on its own application and database.
        TestDatabase.reset();
        // Port 0 lets the system pick a free port, which the stored forwarding then uses, so
        // parallel runs do not collide.
        try (DatagramSocket target = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
             DatagramSocket out = new DatagramSocket()) {
            // Without a timeout, a datagram that is never relayed would hang the test instead of
            // failing it after 5 seconds.
            target.setSoTimeout(5000);
            // The trailing 38 is the same value later given to relayPacket as the game.
            SimDataSource.getInstance(ctx).addForwarding("127.0.0.1", target.getLocalPort(), "test", 0, 38);
            TelemetryBroadcaster tb = TelemetryBroadcaster.getInstance();
            // Refreshing after the row is stored puts the new forwarding in the broadcaster's list
            // before isListed is checked.
            tb.refreshClients(ctx);
            assertTrue(tb.isListed());

            byte[] payload = {1, 2, 3, 4, 5, 6, 7, 8};
            // A copy is sent, so payload still holds the expected bytes even if the relay changes
            // the packet's buffer.
            tb.relayPacket(38, out, new DatagramPacket(payload.clone(), payload.length));

            DatagramPacket got = new DatagramPacket(new byte[64], 64);
            target.receive(got);
            // The receive buffer is 64 bytes, so only the first getLength bytes are compared (8
            // here).
            assertArrayEquals(payload, Arrays.copyOf(got.getData(), got.getLength()));
            // Either of the first two client slots may have done the sending; one of them must
            // record a send time.
            assertTrue(tb.getLastSentTime(0) > 0 || tb.getLastSentTime(1) > 0);
        }
    }

    /** After a restart, a forwarding saved as AddForwardingActivity saves it is active once MainActivity has started, without the forwarding screen. */
    @Test
    public void savedForwardingRelaysAfterAppStart() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestDatabase.reset();
        TelemetryBroadcaster.getInstance().refreshClients(ctx); // the singleton drops an earlier test's targets
        try (DatagramSocket target = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            target.setSoTimeout(5000);
            SimDataSource.getInstance(ctx).addForwarding("127.0.0.1", target.getLocalPort(), "pc", 0, 38);
            // MainActivity uses Picasso, whose provider this test's manifest does not declare.
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            try {
                // The packet is a 311-byte buffer with only the first byte set.
                byte[] forza = new byte[311];
                forza[0] = 1; // race on
                telemetry.HubProbe.send(DefaultPrefsSettings.getValidForza7Port(ctx), forza);
                DatagramPacket got = new DatagramPacket(new byte[400], 400);
                target.receive(got);
                // The forwarding gets the whole 311 bytes unchanged; the 400-byte buffer leaves
                // room so a longer datagram would be noticed.
                assertEquals(311, got.getLength());
            } finally {
                // This sits in finally, so the activity is torn down even when receive times out.
                controller.pause().stop().destroy();
            }
        }
    }
}
