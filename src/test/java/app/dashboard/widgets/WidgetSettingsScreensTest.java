package app.dashboard.widgets;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dashboard.ui.WidgetConfigDialog;
import de.brilevel.simdashboard.model.SettingItem;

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
            WidgetConfigDialog dialog = WidgetConfigDialog.newInstance(
                    new SettingItem(type, type, 4, "{}", true, false), 0, 800, 480, type);
            dialog.show(host.getSupportFragmentManager(), "customizeDialog" + type);
            ShadowLooper.idleMainLooper();
            PreferenceFragmentCompat settings =
                    (PreferenceFragmentCompat) dialog.getChildFragmentManager().getFragments().get(0);
            for (int i = 1; i < entry.length; i++) {
                assertNotNull(type + " " + entry[i], settings.findPreference((String) entry[i]));
            }
            dialog.dismissNow();
        }
    }
}
