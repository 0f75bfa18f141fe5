package de.brilevel.simdashboard.model;

import static org.junit.Assert.assertEquals;

import androidx.core.util.Pair;

import org.junit.Test;

import app.input.DialogCallback;

/**
 * Saving a widget's settings asks WidgetConfig how many widgets it becomes; a locked game's design
 * holds at most 3 (WidgetUpdateHandler's callback), so the change is refused and the count kept.
 */
public class WidgetConfigTest {

    /** The callback WidgetUpdateHandler passes for a game that is not unlocked. */
    private static DialogCallback lockedLimit(final int itemsInLayout) {
        return new DialogCallback() {
            @Override
            public boolean handleAction(int widgetCount, boolean dialog) {
                return itemsInLayout + Math.max(1, widgetCount) <= 3;
            }
        };
    }

    @Test
    public void growingPastTheFreeLimitIsRefusedAndKeepsTheCount() {
        WidgetConfig fourfold = new WidgetConfig(7, 1, 4, 2, 4, false, 11);
        assertEquals(4, WidgetConfig.resolveCount(fourfold, "{}", 1));
        assertEquals(1, WidgetConfig.resolveCount(null, "{}", 5));

        // one widget in the design, growing to 4 adds 3: 1 + 3 > 3
        Pair refused = WidgetConfig.resolveAdjustment(fourfold, "{}", 1, true, 1, lockedLimit(1));
        assertEquals(Boolean.FALSE, refused.first);
        assertEquals(1, refused.second);

        Pair allowed = WidgetConfig.resolveAdjustment(fourfold, "{}", 1, true, 1, lockedLimit(0));
        assertEquals(Boolean.TRUE, allowed.first);
        assertEquals(4, allowed.second);

        // already at (or past) the maximum: nothing is added, so no limit applies
        Pair full = WidgetConfig.resolveAdjustment(fourfold, "{}", 1, true, 6, lockedLimit(3));
        assertEquals(Boolean.TRUE, full.first);
        assertEquals(4, full.second);
    }
}
