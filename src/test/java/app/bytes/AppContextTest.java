/*
 * Checks the packet statistics of the AppContext singleton: it is reset first, then fed three
 * packets of game 75 and one packet of game 38. The first three show how a sequence gap and a
 * flagged packet are counted.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Packets missing from a sequence count as lost; another game starts the statistics over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppContextTest {

    @Test
    public void sequenceGapsCountAsLostAndANewGameResets() {
        AppContext stats = AppContext.getInstance();
        // The singleton keeps counts between tests, so it is cleared before any packet is
        // recorded.
        stats.reset();
        stats.recordPacket(75, false, false, 1, 3);
        stats.recordPacket(75, false, true, 2, 3);
        // Jumping from 2 to 5 leaves 3 and 4 unseen, so 2 are lost; 2 lost out of 5 expected (3
        // received plus 2 lost) gives the 40.0 rate.
        stats.recordPacket(75, false, false, 5, 3);
        assertEquals(3, stats.getPacketCount());
        assertEquals(2, stats.getLostCount());
        assertEquals(1, stats.getSkippedCount());
        assertEquals(40.0, stats.getLostRate(), 0.001);
        assertEquals(2.0, stats.getMaxValue(), 0.0);

        // A packet of another game clears the counts and then counts itself, so the packet count
        // is 1, not 4.
        stats.recordPacket(38, false, false, -1, 3);
        assertEquals(38, stats.getGameId());
        assertEquals(1, stats.getPacketCount());
        assertEquals(0, stats.getLostCount());
    }
}
