/*
 * Puts the two Forza preference XML files into one PreferenceFragmentCompat hosted by a
 * Robolectric activity, and checks the default port of each NumberPreference. It first asserts
 * that both resource ids equal fixed values.
 */
package de.brilevel.simdashboard.util.preference;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import de.brilevel.simdashboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Forza connection settings that MainActivity opens by their pinned xml ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForzaSettingsXmlTest {

    public static class HostFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Both files are added to one screen, so findPreference can reach either game's port
            // key.
            addPreferencesFromResource(R.xml.pref_forzah4);
            addPreferencesFromResource(R.xml.pref_forza7);
        }
    }

    @Test
    public void settingsScreensOfferTheGamesPortsWithTheirDefaults() {
        // Fails whenever the build gives either XML file a different resource id.
        assertEquals(2132148349, R.xml.pref_forzah4);
        assertEquals(2132148350, R.xml.pref_forza7);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        // commitNow runs onCreatePreferences at once, so the preferences exist when they are
        // looked up below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // Nothing has been stored yet, so the value comes from the XML default.
        assertEquals(5685, ((NumberPreference) fragment.findPreference("forza4_port")).getValue());
        assertEquals(4843, ((NumberPreference) fragment.findPreference("forza7_port")).getValue());
    }
}
