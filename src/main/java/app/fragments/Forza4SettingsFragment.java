/*
 * Shows a preference screen built from one XML resource id, which newInstance stores as a
 * one-element list under prefxml, with the info title, text, link and link text under their own
 * keys. When created, the fragment attaches a listener to forza4_port. That listener lets
 * DefaultPrefsSettings veto a new value, because returning false rejects the change. When resumed,
 * the fragment writes the device's Wi-Fi IP into the forza4_ip summary. A missing preference is
 * skipped.
 */
package app.fragments;

import app.prefs.DefaultPrefsSettings;
import app.util.NetUtils;

import android.os.Bundle;

import androidx.preference.Preference;

import de.brilevel.simdashboard.R;

import java.util.ArrayList;

public class Forza4SettingsFragment extends SettingsPreferenceFragment  {
    public static Forza4SettingsFragment newInstance(int prefXml, String infoTitle, String infoText, String infoLink, String infoLinkText) {
        Forza4SettingsFragment fragment = new Forza4SettingsFragment();
        Bundle args = new Bundle();
        ArrayList<Integer> xmlIds = new ArrayList<>();
        xmlIds.add(prefXml);
        args.putIntegerArrayList("prefxml", xmlIds);
        args.putString("infotitle", infoTitle);
        args.putString("infotext", infoText);
        args.putString("infolink", infoLink);
        args.putString("infolinktext", infoLinkText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        Preference ipPreference = findPreference("forza4_ip");
        if (ipPreference != null) {
            // This is refreshed on every resume, not only at creation, so the summary shows the
            // address current when the user returns.
            String ipAddress = NetUtils.getWifiIpString(getContext());
            ipPreference.setSummary(String.format(getString(R.string.template_local_ip), ipAddress));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preference portPreference = findPreference("forza4_port");
        if (portPreference != null) {
            portPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    return DefaultPrefsSettings.isPortAllowedForForza4(getContext(), (Integer)newValue);
                }
            });
        }
    }
}
