/*
 * Opens the widget settings dialog for several widget types and checks that each settings screen
 * contains the preference keys listed for it. It then drives five value dialogs through Cancel and
 * OK and records which ones report back. Both tests use a bare AppCompatActivity from Robolectric
 * as the fragment host. Each dialog is shown, then the main looper is idled so the fragment
 * transaction and its child preference fragment exist, and only then are views or preferences
 * read.
 */
package app.dashboard.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dashboard.ui.WidgetConfigDialog;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SettingItem;
import prinerex.ChartDatasetsDialog;
import prinerex.DataValuesDialog;
import prinerex.GradientDialog;
import prinerex.LapDataValuesDialog;
import prinerex.WeatherDataValuesDialog;

/**
 * The entries whose settings screens the code names (R.xml) open them in the settings dialog as
 * the design editor opens it, holding keys that the views WidgetFactory builds for them read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetSettingsScreensTest {

    @Test
    public void namedScreensOpenWithTheKeysTheirViewsRead() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each row is a widget type followed by the preference keys its screen must contain. Rows
        // differ in length, and the inner loop starts at index 1 so the type itself is never
        // looked up as a key.
        Object[][] entries = {
                {400, "widgetpref_customneedle", "widgetpref_tickcount"},         // BrakeBiasItem: OptionLoader
                {430, "widgetpref_headingsource", "widgetpref_imageneedle"},     // CompassItem: NeedleGaugeView
                {230, "widgetpref_valueend", "widgetpref_needlexpos"},           // HeadingItem: NeedleGaugeView
                {147, "widgetpref_activecolor", "widgetpref_halign", "widgetpref_lcdoffon"}, // light icons
                {418, "widgetpref_activecolor", "widgetpref_halign", "widgetpref_lcdoffon"},
                {152, "widgetpref_activecolor", "widgetpref_halign", "widgetpref_lcdoffon"},
                {158, "widgetpref_backcolor", "widgetpref_font", "widgetpref_pre"}, // text readouts
                {215, "widgetpref_backcolor", "widgetpref_font", "widgetpref_pre"},
                {76, "widgetpref_backcolor", "widgetpref_pre", "widgetpref_font", "widgetpref_precision"},
                {131, "widgetpref_statusvalues"},                                // TyreTempItem: StatusImageView
        };
        for (Object[] entry : entries) {
            int type = (Integer) entry[0];
            // The type fills both leading SettingItem arguments, and "{}" is its stored data, so
            // every preference on the screen starts from its default.
            WidgetConfigDialog dialog = WidgetConfigDialog.newInstance(
                    new SettingItem(type, type, 4, "{}", true, false), 0, 800, 480, type);
            // The tag carries the type, so each pass of the loop adds a fragment under its own
            // tag.
            dialog.show(host.getSupportFragmentManager(), "customizeDialog" + type);
            // Runs the posted fragment transaction; without it the child preference fragment does
            // not exist yet and get(0) would fail.
            ShadowLooper.idleMainLooper();
            PreferenceFragmentCompat settings =
                    (PreferenceFragmentCompat) dialog.getChildFragmentManager().getFragments().get(0);
            for (int i = 1; i < entry.length; i++) {
                // The message joins the type and the key, so a failure says which screen lacked
                // which key.
                assertNotNull(type + " " + entry[i], settings.findPreference((String) entry[i]));
            }
            // dismissNow removes the dialog synchronously, so the next pass starts with no dialog
            // still attached to the host.
            dialog.dismissNow();
        }
    }

    /**
     * Shows the dialog and idles so that requireView has a view, clicks the given button, then
     * idles again so any listener call the click posts has run before the caller checks. Every
     * call reuses the tag "values".
     */
    private static void press(AppCompatActivity host, DialogFragment dialog, int button) {
        dialog.show(host.getSupportFragmentManager(), "values");
        ShadowLooper.idleMainLooper();
        dialog.requireView().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The value dialogs that the settings open hand the edited values back on OK, and none on Cancel. */
    @Test
    public void valueDialogsHandTheValuesBackOnOkOnly() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> delivered = new ArrayList<>();
        // Each dialog starts from an empty list and gets a listener that only records its own
        // name, so the delivered list shows which dialogs called back and in what order.
        GradientDialog gradient = GradientDialog.newInstance("widgetpref_gradient", new ArrayList<>());
        gradient.setListener(values -> delivered.add("gradient"));
        LapDataValuesDialog laps = LapDataValuesDialog.newInstance("widgetpref_lapdata", new ArrayList<>(), 13);
        laps.setListener(values -> delivered.add("laps"));
        WeatherDataValuesDialog weather = WeatherDataValuesDialog.newInstance("widgetpref_weather", new ArrayList<>(), 13);
        weather.setListener(values -> delivered.add("weather"));
        DataValuesDialog data = DataValuesDialog.newInstance("widgetpref_datavalues", new ArrayList<>(), 13);
        data.setListener(values -> delivered.add("data"));
        ChartDatasetsDialog charts = ChartDatasetsDialog.newInstance("widgetpref_datasets", new ArrayList<>(), 13);
        charts.setListener(values -> delivered.add("charts"));
        // Cancel is pressed before OK on the same instance, so each dialog is shown a second time
        // after Cancel closed it. A listener called on Cancel would add a duplicate name and break
        // the equality below.
        for (DialogFragment dialog : new DialogFragment[] {gradient, laps, weather, data, charts}) {
            press(host, dialog, R.id.btnCancel);
            press(host, dialog, R.id.btnOK);
        }
        // Exactly one name per dialog, in array order, means OK delivered once and Cancel never
        // did.
        assertEquals(List.of("gradient", "laps", "weather", "data", "charts"), delivered);
    }
}
