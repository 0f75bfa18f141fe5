/*
 * Shows a preference screen built from one XML resource id, which newInstance stores as a
 * one-element list under prefxml. When created, the fragment attaches a listener to forza7_port.
 * That listener lets DefaultPrefsSettings veto a new value, because returning false rejects the
 * change. On each resume, the fragment writes the current Wi-Fi IP into the forza7_ip summary. A
 * missing preference is skipped.
 */
package app.fragments;

import app.prefs.DefaultPrefsSettings;
import app.util.NetUtils;

import android.os.Bundle;

import androidx.preference.Preference;

import de.brilevel.simdashboard.R;

import java.util.ArrayList;

public class Forza7SettingsFragment extends SettingsPreferenceFragment {
    public static Forza7SettingsFragment newInstance(int prefXml) {
        Forza7SettingsFragment fragment = new Forza7SettingsFragment();
        Bundle args = new Bundle();
        ArrayList<Integer> xmlIds = new ArrayList<>();
        xmlIds.add(prefXml);
        args.putIntegerArrayList("prefxml", xmlIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        Preference ipPreference = findPreference("forza7_ip");
        if (ipPreference != null) {
            String ipAddress = NetUtils.getWifiIpString(getContext());
            ipPreference.setSummary(String.format(getString(R.string.template_local_ip), ipAddress));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preference portPreference = findPreference("forza7_port");
        if (portPreference != null) {
            portPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    return DefaultPrefsSettings.isPortAllowedForForza7(getContext(), (Integer)newValue);
                }
            });
        }
    }
}
