package app.preference;

import androidx.fragment.app.DialogFragment;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class DialogPreferenceHelper {

    /**
     * Shows the dialog of a {@link MultiSelectListPreference} unless a preference dialog is already shown.
     *
     * @param caller     the fragment that becomes the dialog's target
     * @param preference the preference whose dialog is shown
     * @return whether a dialog was shown
     */
    public static boolean showDialog(PreferenceFragmentCompat caller, Preference preference) {
        // A fragment already under this tag means a dialog is up; nothing new is shown and false
        // is returned.
        DialogFragment dialogFragment = (DialogFragment) caller.getFragmentManager().findFragmentByTag(
                "android.support.v7.preference.PreferenceFragment.DIALOG");
        if (dialogFragment != null) {
            return false;
        }
        // Only multi-select preferences get a dialog; any other type returns false.
        if (preference instanceof MultiSelectListPreference) {
            dialogFragment = MultiSelectPreferenceDialog.newInstance(preference.getKey());
        }
        if (dialogFragment != null) {
            // The dialog's base class finds its preference through the target fragment, so this
            // must precede showing.
            dialogFragment.setTargetFragment(caller, 0);
            dialogFragment.show(caller.getFragmentManager(),
                    "android.support.v7.preference.PreferenceFragment.DIALOG");
            return true;
        }
        return false;
    }

}
