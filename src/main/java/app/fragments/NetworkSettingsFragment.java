/*
 * Validates and applies edits to the remote interface settings. The custom port is parsed and
 * checked through DefaultPrefsSettings before it is stored, and its summary shows the accepted
 * text. Changes to the password toggle and to the password text are also pushed into the
 * LoginSession singleton when one exists, so the current session gets the new password.
 */
package app.fragments;

import app.bytes.LoginSession;
import app.prefs.DefaultPrefsSettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import de.brilevel.simdashboard.R;

public class NetworkSettingsFragment extends BasePreferenceFragment {

    /**
     * Creates a fragment instance for the given preference xml
     *
     * @return fragment instance
     */
    public static NetworkSettingsFragment newInstance6(int preferenceXmlFile) {
        // The xml resource id is passed in the arguments under the key prefxml.
        NetworkSettingsFragment fragment = new NetworkSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("prefxml", preferenceXmlFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remote interface port
        final EditTextPreference prefStudio = (EditTextPreference) findPreference("pref_studio_customport");
        if (prefStudio != null){
            prefStudio.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String newPort = (String)newValue;
                    try {
                        // A non-numeric or empty string throws NumberFormatException and is
                        // rejected without changing the summary or showing the toast.
                        int port = Integer.parseInt(newPort);
                        boolean isGood = DefaultPrefsSettings.isPortAllowedForStudio(getContext(), port);
                        if (isGood){
                            prefStudio.setSummary(newPort);
                            //show info toast
                            Toast.makeText(getContext(), R.string.text_studio_restart, Toast.LENGTH_LONG).show();
                        }
                        // Returning isGood stores the text only for an allowed port; a rejected
                        // port leaves the old value and summary.
                        return isGood;
                    } catch (NumberFormatException e){
                        return false;
                    }
                }
            });
            //summary equals state
            prefStudio.setSummary(prefStudio.getText());
        }
        //listener for edit checkbox
        final CheckBoxPreference prefStudioPw = (CheckBoxPreference) findPreference("pref_studio_usepassword");
        if (prefStudioPw != null){
            prefStudioPw.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Turning the option on takes the stored password or creates one through
                    // getOrCreateStudioPassword; turning it off sets the session password to an
                    // empty string.
                    boolean newUsePw = (boolean)newValue;
                    //adjust current session, if existing
                    LoginSession session = LoginSession.getInstance();
                    // Without a session there is nothing to update, but the new flag is still
                    // stored because the listener returns true.
                    if (session != null){
                        String newPw = newUsePw ? DefaultPrefsSettings.getOrCreateStudioPassword(getContext(), newUsePw) : "";
                        session.setPassword(newPw);
                    }
                    return true;
                }
            });
        }
        //listener for edit password
        final EditTextPreference prefStudioPasswd = (EditTextPreference) findPreference("pref_studio_password");
        if (prefStudioPasswd != null){
            prefStudioPasswd.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String newPw = (String)newValue;
                    // An empty or null password is rejected and not stored, and the session is
                    // updated only when the password is accepted.
                    boolean isGood = !TextUtils.isEmpty(newPw);
                    //adjust current session, if existing and the new password is accepted
                    LoginSession session = LoginSession.getInstance();
                    if (session != null && isGood){
                        session.setPassword(newPw);
                    }
                    return isGood;
                }
            });
        }
    }
}
