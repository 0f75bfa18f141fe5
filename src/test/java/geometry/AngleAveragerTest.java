/*
 * Checks that the circular mean handles wraparound and that a window of two drops the oldest
 * angle.
 */
package geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleAveragerTest {
    @Test
    public void meanAcrossWraparoundAndWindowDropsOldest() {
        AngleAverager averager = new AngleAverager(2);
        averager.addAngle(Math.toRadians(350));
        averager.addAngle(Math.toRadians(10));
        // 350° and 10° average to 0°, not 180°.
        assertEquals(0.0, averager.meanAngle(), 1e-9);
        averager.addAngle(Math.toRadians(30));
        // 350° drops out, and 10° and 30° give 20°.
        assertEquals(Math.toRadians(20), averager.meanAngle(), 1e-9);
    }
}
