package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bytes.TelemetryBroadcaster;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a store the billing manager stays unconnected and locked games keep their limits. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Test
    public void noStoreAnswersUnpaidAndGamesStayLocked() throws Exception {
        BillingManager bm = BillingManager.obtain(RuntimeEnvironment.getApplication(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), new String[]{"f1_2025"});
        bm.connect();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bm.isConnected());
        boolean[] flags = TelemetryBroadcaster.getInstance().getEnabledFlags();
        assertFalse(TelemetryBroadcaster.getInstance().shouldSend(83));
        assertFalse(GameFeatures.checkFlag(flags, GameFeatures.buildGameIndexMap(), 83));
    }
}
