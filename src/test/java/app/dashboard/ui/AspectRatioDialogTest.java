/*
 * Hosts an AspectRatioPreference in a preference fragment inside a bare AppCompatActivity and
 * opens AspectRatioDialog for it. The test sets the dialog's two number pickers and presses the
 * positive button. It then checks both the stored "W:H" string and the preference's width and
 * height fields.
 */
package app.dashboard.ui;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import de.brilevel.simdashboard.util.preference.AspectRatioPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AspectRatioDialogTest {

    /** Opens the ratio preference's dialog the way the widget settings do. */
    public static class HostFragment extends PreferenceFragmentCompat {
        /**
         * Kept so the test can reach the shown dialog after onDisplayPreferenceDialog returns.
         */
        AspectRatioDialog dialog;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            // The preference is built in code with no attributes, so its key has to be set by
            // hand.
            AspectRatioPreference ratio = new AspectRatioPreference(requireContext(), null);
            ratio.setKey("pref_ratio");
            screen.addPreference(ratio);
            setPreferenceScreen(screen);
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            dialog = new AspectRatioDialog();
            Bundle args = new Bundle();
            args.putString("key", preference.getKey());
            dialog.setArguments(args);
            // The dialog gets only the key in its arguments; the target fragment is where it can
            // look that key up.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "ratio");
        }
    }

    /**
     * Walks the view tree depth-first, so pickers are collected in layout order: the first is
     * width, the second height.
     */
    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void pickedRatioIsSaved() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HostFragment host = new HostFragment();
        // commitNow makes onCreatePreferences run at once, so findPreference below already finds
        // the preference.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        AspectRatioPreference ratio = host.findPreference("pref_ratio");

        // Called directly instead of clicking the preference row, which would need the list to be
        // laid out.
        host.onDisplayPreferenceDialog(ratio);
        // show() only queues a fragment transaction; idling the main looper runs it, so getDialog
        // is no longer null.
        ShadowLooper.idleMainLooper();
        AlertDialog shown = (AlertDialog) host.dialog.getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(shown.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(15); // width 16
        pickers.get(1).setValue(8);  // height 9
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's dismissal and saving finish before anything is read.
        ShadowLooper.idleMainLooper();

        // The value is stored under the preference's own key in the default shared preferences.
        assertEquals("16:9", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_ratio", null));
        assertEquals(16, ratio.widthRatio);
        assertEquals(9, ratio.heightRatio);
    }
}
