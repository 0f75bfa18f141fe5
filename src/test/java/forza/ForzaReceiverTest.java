package forza;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import horizon.HorizonReceiver;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Forza 7 (311 bytes), its extended 331-byte datagram, and Forza Horizon 4 (324) on the ports MainActivity binds. */
@RunWith(RobolectricTestRunner.class)
public class ForzaReceiverTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Sled block (race on, rpm, velocity 20 m/s forward), then lap and gear where the dash block keeps them. */
    private static byte[] packet(int size, float rpm, int lap, int gear) {
        int dash = size == 324 ? 244 : 232; // Horizon 4 has 12 more bytes before the dash block
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 1).putFloat(8, 9000f).putFloat(16, rpm).putFloat(40, 20f);
        b.putShort(dash + 68, (short) lap).put(dash + 75, (byte) gear);
        return b.array();
    }

    private static void assertStore(int game, float rpm, int lap, int gear) throws Exception {
        DataStore data = HubProbe.await(d -> d.mGameId() == game && d.mRpm() == rpm);
        assertEquals(game, data.mGameId());
        assertEquals(rpm, data.mRpm(), 0f);
        assertEquals(72f, data.mSpeed(), 0.01f); // 20 m/s
        assertEquals(gear, data.mGear());
        assertEquals(lap + 1, data.mCurrentLap()); // the game counts laps from 0
    }

    @Test
    public void forza7DashAndExtendedDatagramsReachTheHub() throws Exception {
        ForzaReceiver receiver = new ForzaReceiver(ctx, DefaultPrefsSettings.getValidForza7Port(ctx));
        receiver.start();
        try {
            HubProbe.reset();
            HubProbe.send(receiver.getPort(), packet(311, 6500f, 2, 4));
            assertStore(38, 6500f, 2, 4);
            HubProbe.reset();
            HubProbe.send(receiver.getPort(), packet(331, 7100f, 5, 3));
            assertStore(76, 7100f, 5, 3);
        } finally {
            receiver.shutdown();
        }
    }

    @Test
    public void horizon4DatagramReachesTheHubAndIsDroppedOnTheForza7Port() throws Exception {
        HorizonReceiver horizon = new HorizonReceiver(ctx, DefaultPrefsSettings.getValidForza4Port(ctx));
        ForzaReceiver forza = new ForzaReceiver(ctx, DefaultPrefsSettings.getValidForza7Port(ctx));
        horizon.start();
        forza.start();
        try {
            HubProbe.reset();
            HubProbe.send(horizon.getPort(), packet(324, 5900f, 1, 2));
            assertStore(44, 5900f, 1, 2);
            // Had the Forza 7 port taken it (as game 76), the hub would ignore the 311 datagram's game 38.
            HubProbe.reset();
            HubProbe.send(forza.getPort(), packet(324, 6300f, 1, 2));
            HubProbe.send(forza.getPort(), packet(311, 6100f, 1, 2));
            assertStore(38, 6100f, 1, 2);
        } finally {
            horizon.shutdown();
            forza.shutdown();
        }
    }
}
