/*
 * Support settings page that wires optional rows to restart the setup wizard, replay the tutorial,
 * show the rating prompt and compose a feedback email. Each listener is attached only if its key
 * exists in the loaded XML, and each returns true to consume the click. Returning from the wizard
 * under request code 45 reopens the settings activity on this support page.
 */
package app.fragments;

import app.util.DashboardUtils;
import app.util.RateDialog;

import app.prefs.ShowcaseHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.activity.SettingsActivity;
import de.brilevel.simdashboard.activity.WizardActivity;

public class SupportPreferenceFragment extends BasePreferenceFragment {

    public static SupportPreferenceFragment newInstance2(int prefXml) {
        SupportPreferenceFragment f = new SupportPreferenceFragment();
        Bundle b = new Bundle();
        b.putInt("prefxml", prefXml);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result code from the wizard triggers the reopen; other request codes go to the
        // default handling.
        if (requestCode == 45) {
            FragmentActivity context = getActivity();
            // The reopen only happens when the host is a SettingsActivity; other hosts get no
            // action.
            if (context instanceof SettingsActivity) {
                ((SettingsActivity)context).reopenWithPage("SupportFragment");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preference startWizardPref = findPreference("pref_startwizard");
        if (startWizardPref != null) {
            startWizardPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), WizardActivity.class);
                // Request code 45 must match the check in onActivityResult for the support page to
                // be reopened.
                startActivityForResult(intent, 45);
                return true;
                }
            });
        }

        Preference startTutorialPref = findPreference("pref_starttutorial");
        if (startTutorialPref != null) {
            startTutorialPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                // Showcases are reset before MainActivity starts so the tutorial runs again there;
                // finishing the current activity removes the settings screen from the back stack.
                ShowcaseHelper.resetShowcases(getContext(), true);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
                return true;
                }
            });
            }

        Preference rateAppPref = findPreference("pref_rateapp");
        if (rateAppPref != null) {
            rateAppPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                RateDialog.showRateDialogPrompt(getContext(), true);
                return true;
                }
            });
        }

        Preference writeMailPref = findPreference("pref_writemail");
        if (writeMailPref != null) {
            writeMailPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                FragmentActivity context = getActivity();
                // The feedback email needs an activity, so a click while detached does nothing.
                if (context != null) {
                DashboardUtils.sendFeedbackEmail(context);
                }
                return true;
                }
        });
            }
    }
}
