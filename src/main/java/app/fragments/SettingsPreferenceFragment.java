/*
 * Preference screen that loads one or more XML resources from the "prefxml" argument list, applies
 * their default values and keeps each leaf preference's summary showing its current value. An
 * optional info row is filled from the info title, text and link arguments. Summaries are set once
 * after loading by walking the whole tree. After that, a shared-preferences listener refreshes
 * them per key, and it is registered only between onResume and onPause. Number-picker and
 * IP-address preferences open their own dialog fragments.
 */
package app.fragments;

import app.util.DashboardUtils;

import app.dashboard.ui.IpAddressPreferenceDialog;
import app.dashboard.ui.NumberPickerPreferenceDialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.util.preference.IPAddressPreference;
import de.brilevel.simdashboard.util.preference.NumberPickerPreference;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingsPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private void initPreferences() {
    }
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    /**
     * Used to run on preference create, to update the initial summaries.
     *
     * @param preference Preference to update
     */
    private void updateSummaries(Preference preference) {
        // Walks the tree depth-first: groups recurse into each child and only leaves get a
        // summary. A null root goes to updateSummary, where no instanceof check matches, so
        // nothing happens.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preference;

            for (int i = 0; i < group.getPreferenceCount(); i++) {
                updateSummaries(group.getPreference(i));
            }
        } else {
            updateSummary(preference);
        }

    }

    public static SettingsPreferenceFragment newInstance(int prefXml) {
        SettingsPreferenceFragment f = new SettingsPreferenceFragment();
        Bundle b = new Bundle();

        // Stored as a one-element list because onCreate and setInfoBanner read "prefxml" as an
        // integer list and can load several resources.
        ArrayList<Integer> preferences = new ArrayList<>();
        preferences.add(prefXml);

        b.putIntegerArrayList("prefxml", preferences);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onPause() {
        super.onPause();

        Preference rootPref = getPreferenceScreen();
        if (rootPref != null) {
            rootPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Preference rootPref = getPreferenceScreen();
        // Paired with the unregister in onPause, so summaries follow changes only while the screen
        // is in the foreground.
        if (rootPref != null) {
            rootPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        ArrayList<Integer> preferenceXmls = new ArrayList<>();
        String infoTitle = "";
        String infoText = "";
        String infoLink = "";
        String infoLinkText = "";

        // Without arguments no XML is loaded and the screen stays empty.
        if (args != null) {
            preferenceXmls = args.getIntegerArrayList("prefxml");
            infoTitle = args.getString("infotitle", "");
            infoText = args.getString("infotext", "");
            infoLink = args.getString("infolink", "");
            infoLinkText = args.getString("infolinktext", "");
        }

        setInfoBanner(preferenceXmls, infoTitle, infoText, infoLink, infoLinkText);

        //Populate the summaries
        Preference rootPreference = getPreferenceScreen();
        // Must follow setInfoBanner, because the preference screen only exists once the XML has
        // been added.
        updateSummaries(rootPreference);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        // A null key names no single preference, so there is no summary to refresh.
        if (key == null) {
            return;
        }

        // findPreference returns null for keys not on this screen, and updateSummary ignores null.
        Preference p = findPreference(key);
        updateSummary(p);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference pref) {

        if (pref instanceof NumberPickerPreference) {
            NumberPickerPreferenceDialog dialogFragment = new NumberPickerPreferenceDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", pref.getKey());
            dialogFragment.setArguments(bundle);
            // The target fragment and the key in the arguments let the dialog reach this fragment
            // and the preference it edits.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "TAG_FRAGMENT_DIALOG");
        } else if (pref instanceof IPAddressPreference) {

            IpAddressPreferenceDialog dialogFragment = new IpAddressPreferenceDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", pref.getKey());
            dialogFragment.setArguments(bundle);
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "TAG_FRAGMENT_DIALOG");
        } else {
            super.onDisplayPreferenceDialog(pref);
        }
    }

    public void setInfoBanner(ArrayList prefs, String infoTitle, String infoText, final String infoLink, String infoLinkText) {
        initPreferences();

        // All resources are added before any defaults are written; setDefaultValues with readAgain
        // false only applies defaults if they have not been set before.
        for (Iterator i = prefs.iterator(); i.hasNext(); ) {
            Integer value = (Integer) i.next();
            addPreferencesFromResource(value);
        }

        for (Iterator i = prefs.iterator(); i.hasNext(); ) {
            int xmlId = (int) i.next();
            PreferenceManager.setDefaultValues(getContext(),
                    xmlId, false);
        }

        //Update the title row
        Preference infoPreference = findPreference("pref_infotext");

        if (infoPreference != null) {
            // The row shows when either the title or the text is non-empty; a link alone does not
            // make it visible.
            boolean visible = !TextUtils.isEmpty(infoTitle) || !TextUtils.isEmpty(infoText);
            infoPreference.setTitle(infoTitle);
            infoPreference.setVisible(visible);
            //Add a listener if a link was also passed

            if (!TextUtils.isEmpty(infoLink) && !TextUtils.isEmpty(infoLinkText)) {
                infoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        DashboardUtils.openUrl(getContext(), infoLink);
                        return true;
                    }
                });

                //Update the text with color
                SpannableString redSpannable = new SpannableString(infoText + " " + infoLinkText);
                redSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), (infoText.length() + 1), redSpannable.length(), 0);
                infoPreference.setSummary(redSpannable);
            } else {
                infoPreference.setSummary(infoText);
            }
        }
    }

    protected void updateSummary(Preference preference) {
        // The three checks are independent ifs, and a preference of any other type keeps its
        // summary from the XML. ListPreference shows the selected entry's label rather than its
        // stored value.
        if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            preference.setSummary(listPref.getEntry());
        }

        if (preference instanceof EditTextPreference) {
            EditTextPreference editTextPref = (EditTextPreference) preference;

            // Preferences whose getTitle() text contains "password", in any case, show a fixed mask
            // instead of the value.
            if (preference.getTitle().toString().toLowerCase().contains("password")) {
                preference.setSummary("******");
            } else {
                preference.setSummary(editTextPref.getText());
            }
        }

        if (preference instanceof MultiSelectListPreference) {
            MultiSelectListPreference multiPref = (MultiSelectListPreference) preference;
            // Selected values are joined with ", " in the set's iteration order; an empty
            // selection gives an empty summary.
            preference.setSummary(TextUtils.join(", ", multiPref.getValues()));
        }
    }
}
