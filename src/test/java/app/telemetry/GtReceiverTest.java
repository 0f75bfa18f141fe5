/*
 * Starts two receivers on the configured address for games 72 and 74 and leaves only 72 receiving.
 * It then sends one encrypted datagram to UDP 33740 and waits until the hub holds data tagged with
 * game 72. The datagram is built as in the decoder test, with flag bit 0 set at 0x8E and the gear
 * byte 0x54 at 0x90.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.prefs.AppSettings;
import forward.ForwardReceiver;
import de.brilevel.simdashboard.data.DataStore;
import telemetry.HubProbe;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gran Turismo: encrypted datagrams on UDP 33740 reach the hub through the receivers MainActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class GtReceiverTest {

    /** In race (flag bit 0), 50 m/s at 7200 rpm, lap 3, gear 4, encrypted as the console does. */
    private static byte[] datagram(int length, float rpm) {
        ByteBuffer b = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, GtPacketDecoder.MAGIC).putFloat(0x3C, rpm).putInt(0x40, 0x12345678).putFloat(0x4C, 50f);
        b.putShort(0x74, (short) 3).putShort(0x8E, (short) 1).put(0x90, (byte) 0x54);
        byte[] wire = GtPacketDecoder.decrypt(b.array(), 0, length, GtPacketDecoder.heartbeatFor(length)[1]);
        ByteBuffer.wrap(wire).order(ByteOrder.LITTLE_ENDIAN).putInt(0x40, 0x12345678); // the seed travels in clear
        return wire;
    }

    @Test
    public void selectedGameReceivesWhileTheOtherIsPaused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ForwardReceiver primary = new ForwardReceiver(AppSettings.getGtUdpIp(ctx), 72);
        ForwardReceiver secondary = new ForwardReceiver(AppSettings.getGtUdpIp(ctx), 74);
        primary.start();
        secondary.start();
        primary.resumeReceiving(); // showGame(72)
        // The paused receiver stays started, and the await below accepts only data tagged 72.
        secondary.pause();
        try {
            // Clearing the probe first keeps a snapshot from an earlier test from satisfying the
            // await.
            HubProbe.reset();
            HubProbe.send(33740, datagram(296, 7200f));
            // Blocks until a hub snapshot matches both the game id and the rpm, so data from
            // before this datagram was handled cannot pass.
            DataStore data = HubProbe.await(d -> d.mGameId() == 72 && d.mRpm() == 7200f);
            assertEquals(72, data.mGameId());
            assertEquals(7200f, data.mRpm(), 0f);
            // 50 m/s times 3.6 gives the expected 180 km/h.
            assertEquals(180f, data.mSpeed(), 0.01f);
            assertEquals(4, data.mGear());
            assertEquals(3, data.mCurrentLap());
        } finally {
            // Shutting both receivers down in finally releases them even when an assertion fails.
            primary.shutdown();
            secondary.shutdown();
        }
    }
}
