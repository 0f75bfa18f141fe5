/*
 * Checks on the shared AlertRegistry that put and remove notify listeners only when the stored
 * entries change. It also checks how sub-codes decide visibility and conditional removal.
 */
package app.util;

import static org.junit.Assert.*;

import app.input.AlertListener;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class AlertRegistryTest {
    @Test
    public void putAndRemoveNotifyListenerOnlyOnChange() {
        // The registry is a singleton, so the test removes its entry itself and detaches its
        // listener in finally.
        AlertRegistry reg = AlertRegistry.getInstance();
        AtomicInteger calls = new AtomicInteger();
        AlertListener listener = calls::incrementAndGet;
        reg.addListener(listener);
        reg.setCurrentFilter(0);
        try {
            reg.put(901, 5);
            assertEquals(1, calls.get());
            reg.put(901, 6); // present code, sub-code not the current filter: ignored
            assertEquals(1, calls.get());
            // Entry 901 still holds sub-code 5, so only the count for 5 sees it.
            assertEquals(1, reg.countVisible(5, null));
            assertEquals(0, reg.countVisible(6, null));
            // removeIfEquals compares against the stored sub-code; 6 differs from 5, so nothing is
            // removed and nobody is notified.
            assertFalse(reg.removeIfEquals(901, 6));
            assertTrue(reg.remove(901));
            assertEquals(2, calls.get());
            assertEquals(0, reg.countVisible(5, null));
            // Removing a code that is no longer present returns false and does not notify.
            assertFalse(reg.remove(901));
            assertEquals(2, calls.get());
        } finally {
            reg.removeListener(listener);
        }
    }
}
