/*
 * A NumberPreference built in code with key pref_number is shown in a fragment. Its edit field is
 * typed into and confirmed with the Done action, and the int stored in the default shared
 * preferences is checked. openField must measure and lay out the list and idle the looper before
 * the field can be found, because RecyclerView creates rows only during layout.
 */
package de.brilevel.simdashboard.util.preference;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberPreferenceTest {

    public static class HostFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            // Created with null attributes and no XML, so the preference has no default value of
            // its own.
            NumberPreference number = new NumberPreference(requireContext(), null);
            number.setKey("pref_number");
            screen.addPreference(number);
            setPreferenceScreen(screen);
        }
    }

    private EditText openField(AppCompatActivity activity) {
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getListView();
        // A fixed 800×1200 layout makes the RecyclerView bind its rows; without it, findViewById
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        // Runs the work posted to the main looper during binding, before the row's field is looked
        // up.
        ShadowLooper.idleMainLooper();
        return list.findViewById(R.id.preference_value);
    }

    @Test
    public void typedNumberIsSavedAndWrongInputIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText field = openField(activity);

        field.setText("42");
        // Done on the field is what saves the typed text as an int.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(42, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_number", -1));

        field.setText("forty");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The stored int becomes 0, not the earlier 42 and not the -1 default, so non-numeric
        // input still writes a value.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_number", -1));
    }
}
