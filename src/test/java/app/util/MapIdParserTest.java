/*
 * Feeds typed ids and shared links to MapIdParser. Accepted input must yield a trimmed,
 * lower-cased design id, and any other text must return false.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapIdParserTest {

    @Test
    public void typedIdAndSharedLinkGiveTheDesignId() {
        MapIdParser parser = new MapIdParser();
        // Surrounding whitespace is trimmed and the letters lower-cased.
        assertTrue(parser.parseMapId("  AB12c \n"));
        assertEquals("ab12c", parser.getMapId());

        // From a link, only the id parameter is taken, and it ends at the next "&".
        assertTrue(parser.parseMapId("https://www.vendor.example/simdashboard/designs/view?id=Xy9z&lang=en"));
        assertEquals("xy9z", parser.getMapId());
        assertTrue(parser.parseMapId("https://www.vendor.example/simdashboard/designs/view?id=q1w2e"));
        assertEquals("q1w2e", parser.getMapId());
    }

    @Test
    public void badInputIsRefused() {
        MapIdParser parser = new MapIdParser();
        assertFalse(parser.parseMapId("   "));
        // Three characters are refused, while the four-character "ab12" below passes.
        assertFalse(parser.parseMapId("abc"));
        assertFalse(parser.parseMapId("https://www.vendor.example/designs/abcd"));
        assertFalse(parser.parseMapId("view?id=abcdef12"));
        assertFalse(parser.parseMapId("view?id=ab&x=1"));

        assertTrue(parser.parseMapId("ab12"));
        assertFalse(parser.parseMapId("ab-12"));
        // A refused parse clears the id kept from the earlier success.
        assertEquals("", parser.getMapId());
    }
}
