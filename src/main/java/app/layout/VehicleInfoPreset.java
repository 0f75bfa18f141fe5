/*
 * Builds one fixed preset dashboard widget entirely from literals. It fills a new DashboardLayout
 * with twenty-four LayoutElement entries, each carrying a JSON string of widgetpref_ options. It
 * then passes that layout, an element list, a title and a 1920 by 1080 size to
 * DashboardWidget.Builder. Each call creates a fresh layout and widget, and only the title lookup
 * depends on the Context.
 */
package app.layout;

import app.util.DashboardUtils;

import android.content.Context;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and holding only a static factory, so it is used through the class name.
 */
public abstract class VehicleInfoPreset {

    /**
     * Needs the Context only to resolve the title, so every other value in the result is identical
     * between calls.
     */
    public static DashboardWidget buildVehicleInfoScreen(Context context) {
        DashboardLayout layout = new DashboardLayout();
        // In every entry the long map key equals the LayoutElement's first int, running 1 to 24,
        // so keep both in step when adding or renumbering entries.
        layout.putEntry(1L, new DashboardLayout.LayoutElement(1, 166, 15, 1.0f, 3.0f, "{\"widgetpref_invert\":true}",  false, false,0));

        // Entries 2 and 3 share prefs and differ only in the second int (367 versus 366) and the
        // last float (2.0 versus 4.0). Entries 4 and 5 repeat that pattern with 372 and 373 at 4.0
        // and 8.0.
        layout.putEntry(2L, new DashboardLayout.LayoutElement(2, 367, 12, 13.0f, 2.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));
        layout.putEntry(3L, new DashboardLayout.LayoutElement(3, 366, 12, 13.0f, 4.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));

        layout.putEntry(4L, new DashboardLayout.LayoutElement(4, 372, 12, 25.0f, 4.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));
        layout.putEntry(5L, new DashboardLayout.LayoutElement(5, 373, 12, 25.0f, 8.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"80\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_showunit\":true,\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));

        // The SVG markup sits inside the JSON string, so it is escaped twice: \\\" becomes \" in
        // the JSON and a plain quote once parsed, and \\/ becomes a slash.
        layout.putEntry(6L, new DashboardLayout.LayoutElement(6, 334, 2, 29.5f, 2.4f, "{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 22 21\\\">\\r\\n<path d=\\\"M12,3A4,4 0 0,1 16,7C16,7.73 15.81,8.41 15.46,9H18C18.95,9 19.75,9.67 19.95,10.56C21.96,18.57 22,18.78 22,19A2,2 0 0,1 20,21H4A2,2 0 0,1 2,19C2,18.78 2.04,18.57 4.05,10.56C4.25,9.67 5.05,9 6,9H8.54C8.19,8.41 8,7.73 8,7A4,4 0 0,1 12,3M12,5A2,2 0 0,0 10,7A2,2 0 0,0 12,9A2,2 0 0,0 14,7A2,2 0 0,0 12,5Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"10:8\"}",  false, false,0));

        // Entries 7 and 8 both use second int 25 and differ only in widgetpref_text ("Vehicle"
        // versus "Total") and last float (3.0 versus 7.0).
        layout.putEntry(7L, new DashboardLayout.LayoutElement(7, 25, 8, 29.0f, 3.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"100\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:1\",\"widgetpref_text\":\"Vehicle\"}",  false, false,0));
        layout.putEntry(8L, new DashboardLayout.LayoutElement(8, 25, 8, 29.0f, 7.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"100\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:1\",\"widgetpref_text\":\"Total\"}",  false, false,0));

        // Entries 9 and 10 both set widgetpref_implementindex "0". Entry 10 adds a "%" suffix,
        // rounded corners of 25 and widgetpref_backcolor 0.
        layout.putEntry(9L, new DashboardLayout.LayoutElement(9, 387, 12, 13.0f, 7.0f, "{\"widgetpref_implementindex\":\"0\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"100\",\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"12:1\"}",  false, false,0));
        layout.putEntry(10L, new DashboardLayout.LayoutElement(10, 388, 5, 13.0f, 8.0f, "{\"widgetpref_implementindex\":\"0\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_suf\":\"%\",\"widgetpref_roundcorners\":25,\"widgetpref_sufnonempty\":true,\"widgetpref_invert\":true,\"widgetpref_fontsize\":\"50\",\"widgetpref_backcolor\":0,\"widgetpref_alignment\":\"left\",\"widgetpref_aspectratio\":\"4:2\"}",  false, false,0));
        layout.putEntry(11L, new DashboardLayout.LayoutElement(11, 389, 12, -4.0f, 2.0f, "{\"widgetpref_prenonempty\":true,\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_suf\":\"%\",\"widgetpref_sufnonempty\":true,\"widgetpref_invert\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));
        // Entries 12 to 19 and 21 to 24 form three groups of the second-int values 385, 382, 381
        // and 384, with the first float shifted by 12 per group. For 385 it is 3.0, 15.0 and 27.0,
        // and for 381 it is 5.0, 17.0 and 29.0. The first group uses widgetpref_fillinfoindex "0"
        // and the other two use "1".
        layout.putEntry(12L, new DashboardLayout.LayoutElement(12, 385, 10, 3.0f, 17.0f, "{\"widgetpref_fillinfoindex\":\"0\",\"widgetpref_aspectratio\":\"10:1\"}",  false, false,0));

        layout.putEntry(13L, new DashboardLayout.LayoutElement(13, 382, 8, 0.0f, 15.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"0\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));
        layout.putEntry(14L, new DashboardLayout.LayoutElement(14, 381, 8, 5.0f, 15.0f, "{\"widgetpref_prenonempty\":true,\"widgetpref_font\":\"\",\"widgetpref_pre\":\"(\",\"widgetpref_suf\":\"%)\",\"widgetpref_sufnonempty\":true,\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"0\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));
        layout.putEntry(15L, new DashboardLayout.LayoutElement(15, 384, 12, 1.0f, 18.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_fillinfoindex\":\"0\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));

        layout.putEntry(16L, new DashboardLayout.LayoutElement(16, 385, 10, 15.0f, 17.0f, "{\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_aspectratio\":\"10:1\"}",  false, false,0));

        layout.putEntry(17L, new DashboardLayout.LayoutElement(17, 384, 12, 13.0f, 18.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));
        layout.putEntry(18L, new DashboardLayout.LayoutElement(18, 385, 10, 27.0f, 17.0f, "{\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_aspectratio\":\"10:1\"}",  false, false,0));

        layout.putEntry(19L, new DashboardLayout.LayoutElement(19, 384, 12, 25.0f, 18.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"12:2\"}",  false, false,0));
        // Entry 20 is the only one whose first boolean is true and whose floats are both 0.0. Its
        // prefs hold just widgetpref_blink, and its third int, 40, is the largest in the layout.
        layout.putEntry(20L, new DashboardLayout.LayoutElement(20, 189, 40, 0.0f, 0.0f, "{\"widgetpref_blink\":true}",  true, false,0));

        // Entries 21 and 22 copy entry 14's prefs except for fillinfoindex "1", keeping the "("
        // prefix and "%)" suffix around the value.
        layout.putEntry(21L, new DashboardLayout.LayoutElement(21, 381, 8, 17.0f, 15.0f, "{\"widgetpref_prenonempty\":true,\"widgetpref_font\":\"\",\"widgetpref_pre\":\"(\",\"widgetpref_suf\":\"%)\",\"widgetpref_sufnonempty\":true,\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));
        layout.putEntry(22L, new DashboardLayout.LayoutElement(22, 381, 8, 29.0f, 15.0f, "{\"widgetpref_prenonempty\":true,\"widgetpref_font\":\"\",\"widgetpref_pre\":\"(\",\"widgetpref_suf\":\"%)\",\"widgetpref_sufnonempty\":true,\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));

        layout.putEntry(23L, new DashboardLayout.LayoutElement(23, 382, 8, 12.0f, 15.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));
        layout.putEntry(24L, new DashboardLayout.LayoutElement(24, 382, 8, 24.0f, 15.0f, "{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontsize\":\"60\",\"widgetpref_fillinfoindex\":\"1\",\"widgetpref_unitblank\":true,\"widgetpref_alignment\":\"right\",\"widgetpref_aspectratio\":\"8:2\"}",  false, false,0));

        // The integers 51, 69 and 81 reach setElements unchanged and in this order.
        List<Integer> elements = new ArrayList<>();
        elements.add(51);
        elements.add(69);
        elements.add(81);
        // The fourth constructor argument, 24, equals the number of layout entries above. The
        // title comes from DashboardUtils.getStringSafe, given both the resource id and the
        // literal "Vehicle Info". setBackgroundAllowed(false), setLayoutType and setSize are all
        // applied before build() returns the widget.
        return new DashboardWidget.Builder(2, 38, DashboardUtils.getStringSafe(context, R.string.title_widget_vehicleinfo, "Vehicle Info"), 24)
                .setLayoutType(2131231572)
                .setBackgroundAllowed(false)
                .setLayout(layout)
                .setElements(elements)
                .setSize(new Pair(1920, 1080))
                .build();
    }
}
