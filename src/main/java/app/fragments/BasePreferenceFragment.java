/*
 * Preference screen whose XML resource id comes from the "prefxml" argument and is loaded in
 * onCreate, not in onCreatePreferences. After loading, it wires an optional help row and fills an
 * optional about row with the app name and formatted version. Subclasses call super.onCreate
 * first, so their findPreference lookups see the loaded screen.
 */
package app.fragments;

import app.util.DashboardUtils;

import app.preference.DialogPreferenceHelper;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.brilevel.simdashboard.R;

public class BasePreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Sets the "prefxml" argument that onCreate reads; without it getInt yields 0.
     */
    public static BasePreferenceFragment newInstance(int prefXml) {
        BasePreferenceFragment f = new BasePreferenceFragment();
        Bundle b = new Bundle();
        b.putInt("prefxml", prefXml);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        boolean handled = DialogPreferenceHelper.showDialog(this, preference);

        //If the preference was not processed, run the original handler
        if (!handled) {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, which creates the preference manager that
        // addPreferencesFromResource relies on.
        int preferenceXml = getArguments().getInt("prefxml");
        addPreferencesFromResource(preferenceXml);

        Preference helpPref = findPreference("helpPref");

        if (helpPref != null) {
            helpPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                /**
                 * Called when a Preference has been clicked.
                 *
                 * @param preference The Preference that was clicked.
                 * @return True if the click was handled.
                 */
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    DashboardUtils.openUrl(getContext(), DashboardUtils.getGettingStartedUrl(getContext()));
                    // Returning false leaves the click unconsumed, so the preference's default
                    // click handling still runs.
                    return false;
                }
            });
        }

        Preference aboutPref = findPreference("aboutPref");

        if (aboutPref != null) {
            // If the package lookup fails, versionName stays empty and the summary is the app name
            // plus a trailing space; if only the format fails, the raw version name is kept.
            String versionName = "";
            try {
                versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                versionName = String.format(getResources().getString(R.string.text_appinfoversion), versionName);
            } catch (Exception ex) {
            }

            aboutPref.setSummary(getString(R.string.app_name) + " " + versionName);
        }
    }
}
