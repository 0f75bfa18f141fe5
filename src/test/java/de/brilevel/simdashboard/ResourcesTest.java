/*
 * Checks the app's resources under Robolectric with a plain Application. Literal resource numbers
 * must resolve to the named entries and then load. A format string and the hour and minute plurals
 * must render, and FixedAspectRatioImageView must read its ratio attributes when it is measured.
 */
package de.brilevel.simdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.res.DrawableUtils;
import de.brilevel.simdashboard.model.HoursMinutes;
import de.brilevel.simdashboard.widget.FixedAspectRatioImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /** Each number is one that the code holds; public.xml pins it to the resource of that name. */
    @Test
    public void numbersTheCodeHoldsResolveToTheirResources() {
        String p = "de.brilevel.simdashboard:";
        // getResourceName throws Resources.NotFoundException for an unknown number, so each line
        // also proves the number exists.
        assertEquals(p + "string/unsupportedgames_menu", res.getResourceName(2131891693));
        assertEquals(p + "color/main_activity_positive_color", res.getResourceName(2131099737));
        assertEquals(p + "dimen/dialog_height_ratio", res.getResourceName(2131165304));
        assertEquals(p + "drawable/circular_gauge_layout", res.getResourceName(2131231394));
        assertEquals(p + "id/main_activity_letter_button", res.getResourceName(2131296331));
        assertEquals(p + "array/speed_minor_tick_labels", res.getResourceName(2130903210));
        assertEquals(p + "style/Theme.LapDataValuesDialog", res.getResourceName(2131951923));
        assertEquals(p + "layout/activity_main", res.getResourceName(2131492898));
        assertEquals(p + "menu/main_activity_menu_inflater", res.getResourceName(2131623939));
        assertEquals(p + "xml/pref_general", res.getResourceName(2132148374));
        // library resources that the naming tables hold
        assertEquals(p + "string/abc_action_bar_home_description", res.getResourceName(2131886083));
        assertEquals(p + "style/CardView", res.getResourceName(2131951919));

        TypedValue value = new TypedValue();
        // The dimension is read as a float and must be a ratio in the range (0, 1].
        res.getValue(2131165304, value, true);
        assertTrue(value.getFloat() > 0f && value.getFloat() <= 1f);
        assertTrue(res.getTextArray(2130903210).length > 0);
        // The same drawable loader takes both the literal number and an R constant.
        assertNotNull(DrawableUtils.getDrawable(context, 2131231394));
        assertNotNull(DrawableUtils.getDrawable(context, R.drawable.ic_track_checkered));
        // The result is not asserted; the call throws Resources.NotFoundException if the color is
        // absent.
        res.getColor(2131099737, null);
        assertNotNull(res.getLayout(2131492898));
        assertNotNull(res.getXml(2132148374));
    }

    @Test
    public void formatStringTakesTheCallersArgument() {
        // MainActivity: String.format(getString(2131891693), countText)
        String title = String.format(context.getString(2131891693), "10+");
        // The formatted title must hold the argument and no leftover percent sign, so the string's
        // format specifier was consumed.
        assertTrue(title, title.contains("10+"));
        assertTrue(title, !title.contains("%"));
    }

    @Test
    public void pluralsFormatHoursAndMinutes() {
        // 3720 seconds is 62 minutes, shown as 1 hour 2 minutes; for 300 seconds the zero hours
        // are left out.
        assertEquals("1 hour 2 minutes", new HoursMinutes(3720).format(context));
        assertEquals("5 minutes", new HoursMinutes(300).format(context));
    }

    @Test
    public void fixedAspectRatioImageViewReadsItsRatioByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratioRatioWidth, "16")
                .addAttribute(R.attr.ratioRatioHeight, "9")
                .build();
        FixedAspectRatioImageView view = new FixedAspectRatioImageView(activity, attrs);
        // Exact width 320 with unspecified height; a 16:9 ratio gives 320 * 9 / 16 = 180.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(180, view.getMeasuredHeight());
    }
}
