/*
 * Opens SettingsActivity, AboutActivity and a SettingsDialogFragment under Robolectric and clicks
 * through them. The tests check that each header opens a concrete page, that the about entry
 * starts AboutActivity, and that port settings refuse some values and store others. Preference
 * dialogs are filled by enterInDialog, and the results are read back through DefaultPrefsSettings.
 */
package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ui.SettingsDialogFragment;
import app.fragments.BasePreferenceFragment;
import app.prefs.DefaultPrefsSettings;

import de.brilevel.simdashboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The settings pages and the about screen, and a game's connection setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private static PreferenceFragmentCompat page(SettingsActivity activity) {
        // The page shown by a SettingsActivity is the fragment in its content layout.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    /** Types a value into the preference dialog that is open and confirms it. */
    private static void enterInDialog(PreferenceFragmentCompat fragment, String text) {
        // Idling first lets the dialog fragment started by performClick attach before it is looked
        // up by the tag androidx preference uses.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        ((EditText) shown.findViewById(android.R.id.edit)).setText(text);
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after confirming lets the preference change run before the caller reads the
        // stored value.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void everyHeaderOpensItsPageAndStudioPortIsSavedOrRefused() {
        // The drawer's settings entry opens the list of pages; each header reopens the screen on its page.
        SettingsActivity headers = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceScreen list = page(headers).getPreferenceScreen();
        // Clicks every header; each click only starts a new SettingsActivity, which is built from
        // the captured intent.
        for (int i = 0; i < list.getPreferenceCount(); i++) {
            list.getPreference(i).performClick();
            Intent next = Shadows.shadowOf(headers).getNextStartedActivity();
            SettingsActivity opened = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
            // The assert message is the page's name from the intent; the opened page must be a
            // subclass, not the base class.
            assertNotEquals(next.getStringExtra(SettingsActivity.EXTRA_PAGE), BasePreferenceFragment.class, page(opened).getClass());
        }

        // MainActivity opens the Studio page as "StudioInfoFragment".
        Intent intent = new Intent(headers, SettingsActivity.class).putExtra("SettingsPage", "StudioInfoFragment");
        SettingsActivity studio = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        PreferenceFragmentCompat fragment = page(studio);
        // Turns on the custom port, so the port entry that follows is used.
        fragment.findPreference("pref_studio_usecustomport").performClick();

        fragment.findPreference("pref_studio_customport").performClick();
        enterInDialog(fragment, "80");
        // Port 80 is refused: it does not appear among the candidate ports.
        assertFalse(DefaultPrefsSettings.getCandidatePorts(studio).contains(80));

        fragment.findPreference("pref_studio_customport").performClick();
        enterInDialog(fragment, "8123");
        // Port 8123 is accepted and appears among the candidate ports.
        assertTrue(DefaultPrefsSettings.getCandidatePorts(studio).contains(8123));
    }

    @Test
    public void aboutPageOpensTheAboutScreen() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("SettingsPage", "AboutFragment");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        page(settings).findPreference("aboutPref").performClick();
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        // The about entry's intent must target AboutActivity.
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertNotNull(about.getSupportFragmentManager().findFragmentById(R.id.content_layout));
    }

    @Test
    public void forzaPortIsRefusedWhenTakenAndSavedWhenFree() {
        // MainActivity.showForzaSettings hosts the Forza 7 settings in this dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsDialogFragment dialog = SettingsDialogFragment.newInstance("Forza7SettingsFragment", R.xml.pref_forza7, "Forza 7", true);
        // commitNow adds the dialog at once; the idle that follows lets it create its child
        // preference fragment.
        host.getSupportFragmentManager().beginTransaction().add(dialog, "forza7Dialog").commitNow();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) dialog.getChildFragmentManager()
                .findFragmentById(R.id.fragmentSettingsEntry);
        RecyclerView list = settings.getListView();
        // measure(0, 0) is an unspecified measure spec; the layout at 800x1200 creates the rows,
        // so the EditText can be found.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        EditText port = list.findViewById(R.id.preference_value);

        port.setText("20777"); // the F1 port
        // The DONE action commits the typed value; 20777 is refused and the stored port stays
        // 4843.
        port.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(4843, DefaultPrefsSettings.getForza7Port(host));

        port.setText("5400");
        port.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 5400 is free and is stored as given.
        assertEquals(5400, DefaultPrefsSettings.getForza7Port(host));
    }
}
