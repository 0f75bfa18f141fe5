/*
 * Converts old widget settings with CustomDataConverter and checks three things. A bare path value
 * is rewritten into SVG text that SvgParserAlt reads back on a 24 by 24 view box. Other keys pass
 * through. Converting again, or converting settings with no path, returns null.
 */
package app.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.brilevel.simdashboard.util.svg.SvgInfo;
import svg.SvgParserAlt;

/** The version-21 upgrade of the vector icon settings (DatabaseHelper.convertWidgetData). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomDataConverterTest {

    @Test
    public void barePathBecomesAnSvgOnTheIconGridAndSvgDataStays() throws Exception {
        String old = "{\"widgetpref_path\":\"M12,2L1,21H23Z\",\"widgetpref_activecolor\":-65536}";
        JSONObject converted = new JSONObject(new CustomDataConverter().convert(old, false));
        // Keys other than the path keep their values through the conversion.
        assertEquals(-65536, converted.getInt("widgetpref_activecolor"));
        // The 24x24 size and the "M0,0" fallback are only parser inputs; the assertions check that
        // the first tag is the old path unchanged and that the view box is 0 0 24 24.
        SvgInfo icon = new SvgParserAlt().parseSvg(converted.getString("widgetpref_path"), 24f, 24f, "M0,0", true);
        assertEquals("M12,2L1,21H23Z", icon.getTags().get(0));
        assertArrayEquals(new float[]{0f, 0f, 24f, 24f}, icon.getViewBoxVals(), 0f);

        // Feeding the converted JSON back in gives null, so already-converted settings are left as
        // they are.
        assertNull(new CustomDataConverter().convert(converted.toString(), false));
        // Settings with no path key also give null.
        assertNull(new CustomDataConverter().convert("{\"widgetpref_aspectratio\":\"1:1\"}", false));
    }
}
