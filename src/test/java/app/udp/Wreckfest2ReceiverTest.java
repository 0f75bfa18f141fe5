/*
 * Starts the receiver on the port from the default settings, sends one main datagram built at the
 * parser's offsets and waits until the hub holds data tagged with game 84. The second test checks
 * that a shutdown called before start makes the thread end on its own.
 */
package app.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wreckfest 2 main datagrams on the game's port, the receiver MainActivity starts for game 84. */
@RunWith(RobolectricTestRunner.class)
public class Wreckfest2ReceiverTest {

    private static byte[] main(int size, int lap, int rpm) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // Tag, type 0 (main), a zero byte and the two header ints; the body fields from 16 onward
        // sit at the same offsets as in the parser test.
        b.putInt(0x6F726B70).put((byte) 0).put((byte) 0).putInt(5000).putInt(4000);
        b.position(16).put((byte) 1).put((byte) 0).putShort((short) lap).put((byte) 4); // leaderboard: lap, P4
        b.position(411).put((byte) 4).put((byte) 6).putFloat(40f);                        // gear 3 (0 is reverse), m/s
        // The rpm given by the test, followed by the 8000 maximum.
        b.position(435).putInt(rpm).putInt(8000);
        return b.array();
    }

    @Test
    public void mainDatagramReachesTheHub() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Wreckfest2Receiver receiver = new Wreckfest2Receiver(DefaultPrefsSettings.getWreckfest2Port(ctx));
        receiver.start();
        try {
            // Clearing the probe before sending keeps an earlier test's snapshot from matching.
            HubProbe.reset();
            HubProbe.send(DefaultPrefsSettings.getWreckfest2Port(ctx), main(1218, 2, 6300));
            // Matching on 6300 rpm lets only data from this datagram pass.
            DataStore data = HubProbe.await(d -> d.mGameId() == 84 && d.mRpm() == 6300f);
            assertEquals(84, data.mGameId());
            assertEquals(6300f, data.mRpm(), 0f);
            // 40 m/s times 3.6 gives 144 km/h.
            assertEquals(144f, data.mSpeed(), 0.01f);
            assertEquals(3, data.mGear());
            assertEquals(2, data.mCurrentLap());
        } finally {
            // Shutting down in finally releases the port even when an assertion fails.
            receiver.shutdown();
        }
    }

    @Test
    public void receiverShutDownBeforeItRunsStops() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Wreckfest2Receiver receiver = new Wreckfest2Receiver(DefaultPrefsSettings.getWreckfest2Port(ctx));
        // The shutdown comes before start, so it must still take effect once the thread runs.
        receiver.shutdown();
        receiver.start();
        try {
            // Waits up to 5 seconds; a receiver that ignored the earlier shutdown would still be
            // alive and fail the assertion.
            receiver.join(5000);
            assertFalse(receiver.isAlive());
        } finally {
            // A second shutdown, so that a failed assertion leaves no receiver running.
            receiver.shutdown();
        }
    }
}
