/*
 * Starts MainActivity under Robolectric so its receivers listen, then sends game datagrams to them
 * over loopback through HubProbe and polls TelemetryHub's latest DataStore until the expected game
 * id and values appear. The first test also runs the main looper so the switch-game dialog shows,
 * and clears the hub before sending a second game, because the hub holds on to a game for a while
 * after its last packet. The second test checks that values set by one packet on port 5606 survive
 * a too-short datagram and a timings packet. Each test tears the activity down in a finally block.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/** The receivers MainActivity binds when it starts take the games' datagrams, and a new game is offered. */
@RunWith(RobolectricTestRunner.class)
public class AppReceiversTest {

    @Test
    public void receiversOfTheStartedAppFeedTheHub() throws Exception {
        // Both tests build a fresh activity on a reset test database, with the Picasso content
        // provider registered before the build.
        TestDatabase.reset();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // setup() takes the activity through create, start and resume before anything is sent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity also serves as the Context that the port lookups below need.
        Context ctx = controller.get();
        try {
            // Clears the hub's timers and its last packet, so this game is taken at once.
            HubProbe.reset();
            // A 311-byte little-endian buffer: the absolute puts leave every other byte zero and
            // the buffer position at 0.
            ByteBuffer forza = ByteBuffer.allocate(311).order(ByteOrder.LITTLE_ENDIAN);
            forza.putInt(0, 1).putFloat(16, 6400f); // race on, rpm
            // The port comes from the app's preferences for this game, so the test follows
            // whatever default the app uses.
            HubProbe.send(DefaultPrefsSettings.getValidForza7Port(ctx), forza.array());
            // await gives up after about 5 s and returns the last DataStore it saw, so a missing
            // packet fails here as a wrong game id instead of hanging.
            assertEquals(38, HubProbe.await(d -> d.mGameId() == 38 && d.mRpm() == 6400f).mGameId());
            // The hub tells the activity of the new game, which offers to switch to it.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The looper has run by now, so the hub's notice has reached the activity and the
            // dialog can be looked up.
            android.app.Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            String text = ((TextView) offer.findViewById(android.R.id.message)).getText().toString();
            // The dialog text is the assertion's message, so a failure shows what the dialog said.
            assertTrue(text, text.contains("Forza Motorsport 7"));

            // Reset again: otherwise the hub still holds the first game, which would keep this one
            // out for up to 5 s.
            HubProbe.reset();
            ByteBuffer wreckfest = ByteBuffer.allocate(1218).order(ByteOrder.LITTLE_ENDIAN);
            // The relative putInt writes the leading int at offset 0 and moves the position to 4.
            // The rpm goes at absolute offset 435 as an int, yet it is asserted below as 5200f.
            wreckfest.putInt(0x6F726B70).putInt(435, 5200); // main packet, rpm
            HubProbe.send(DefaultPrefsSettings.getWreckfest2Port(ctx), wreckfest.array());
            assertEquals(84, HubProbe.await(d -> d.mGameId() == 84 && d.mRpm() == 5200f).mGameId());
        } finally {
            // Runs whether or not an assertion failed, ending the activity's lifecycle before the
            // next test builds its own.
            controller.pause().stop().destroy();
        }
    }

    /** A datagram too short for Project CARS 2's layout leaves speed, gear and rpm as the last packet set them. */
    @Test
    public void shortDatagramOnProjectCarsPortKeepsTheValues() throws Exception {
        TestDatabase.reset();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            HubProbe.reset();
            // The relative puts fill offsets 0 to 9: two ints of 1, then four bytes.
            ByteBuffer telemetry = ByteBuffer.allocate(559).order(ByteOrder.LITTLE_ENDIAN); // 50 m/s, 7300 rpm, gear 4
            telemetry.putInt(1).putInt(1).put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 1);
            // The speed float goes at 36, the rpm and a second short (8500) at 40 and 42, and the
            // byte read back later as gear 4 at 45.
            telemetry.putFloat(36, 50f).putShort(40, (short) 7300).putShort(42, (short) 8500).put(45, (byte) 0x64);
            // Here the port is the fixed number 5606, not a value read from the preferences.
            HubProbe.send(5606, telemetry.array());
            assertEquals(7300f, HubProbe.await(d -> d.mGameId() == 35 && d.mRpm() == 7300f).mRpm(), 0f);

            // A six-byte datagram whose leading int is 2, beside the 1 and 3 that head the other
            // two. It is too short for the layout.
            HubProbe.send(5606, new byte[]{2, 0, 0, 0, 2, 0});
            ByteBuffer timings = ByteBuffer.allocate(1063).order(ByteOrder.LITTLE_ENDIAN); // car 0 in P1 on lap 6
            timings.putInt(3).putInt(1).put((byte) 1).put((byte) 1).put((byte) 3).put((byte) 1);
            // Offsets are counted from 33. The byte 6 at 33+21 is the lap that the wait below
            // looks for.
            timings.put(33 + 14, (byte) 0x81).put(33 + 21, (byte) 6);
            HubProbe.send(5606, timings.array());
            // Lap 6 comes only from the timings packet, which was sent after the short datagram.
            DataStore data = HubProbe.await(d -> d.mGameId() == 35 && d.mCurrentLap() == 6);
            assertEquals(6, data.mCurrentLap());
            assertEquals(7300f, data.mRpm(), 0f);
            // 50 m/s times 3.6 gives the 180 asserted, within a 0.01 float tolerance.
            assertEquals(180f, data.mSpeed(), 0.01f);
            // The gear still comes from the byte written at offset 45 in the first packet.
            assertEquals(4, data.mGear());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
