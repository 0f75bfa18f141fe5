package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import app.prefs.AppSettings2;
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

/** J2 and J3: the receivers MainActivity binds when it starts take the games' datagrams, and a new game is offered. */
@RunWith(RobolectricTestRunner.class)
public class AppReceiversTest {

    @Test
    public void receiversOfTheStartedAppFeedTheHub() throws Exception {
        TestDatabase.reset();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Context ctx = controller.get();
        try {
            HubProbe.reset();
            ByteBuffer forza = ByteBuffer.allocate(311).order(ByteOrder.LITTLE_ENDIAN);
            forza.putInt(0, 1).putFloat(16, 6400f); // race on, rpm
            HubProbe.send(AppSettings2.getValidForza7Port(ctx), forza.array());
            assertEquals(38, HubProbe.await(d -> d.mGameId() == 38 && d.mRpm() == 6400f).mGameId());
            // J3: the hub tells the activity of the new game, which offers to switch to it.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            String text = ((TextView) offer.findViewById(android.R.id.message)).getText().toString();
            assertTrue(text, text.contains("Forza Motorsport 7"));

            HubProbe.reset();
            ByteBuffer wreckfest = ByteBuffer.allocate(1218).order(ByteOrder.LITTLE_ENDIAN);
            wreckfest.putInt(0x6F726B70).putInt(435, 5200); // main packet, rpm
            HubProbe.send(AppSettings2.getWreckfest2Port(ctx), wreckfest.array());
            assertEquals(84, HubProbe.await(d -> d.mGameId() == 84 && d.mRpm() == 5200f).mGameId());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
