/*
 * Keeps the general settings screen's summaries, enabled appearance and confirmations in step with
 * the stored preference values. onCreate looks up each preference by key and skips any that is
 * absent. For each one it sets the initial summary or state, then registers a listener that calls
 * the same summary helpers on change. The selected-platform set drives the platform summary and
 * the enabled appearance of the PC setup and forwarding entries. Those two entries are held in
 * fields so the platform listener can reach them. Turning the game filter off or HUD mode on is
 * first rejected and only stored after the user completes a slider in a dialog, and the
 * start-screen list is built at runtime from button codes sorted by label.
 */
package app.fragments;

import permissions.PermissionHelper;

import app.prefs.DefaultPrefsSettings;
import app.util.DashboardUtils;
import app.util.DialogHelper;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;

import com.ncorti.slidetoact.SlideToActView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.util.preference.DisabledAppearancePreference;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements PermissionHelper.Callbacks only to receive the results forwarded from
 * onRequestPermissionsResult; both callback methods ignore them.
 */
public class GeneralSettingsFragment extends BasePreferenceFragment implements PermissionHelper.Callbacks {

    /**
     * Held as a field because updatePcSetupEnabled reads it, and the platform listener registered
     * earlier in onCreate calls that method on later changes; stays null if the screen has no such
     * key.
     */
    private DisabledAppearancePreference pcSetupPref;
    /**
     * Read by updateForwardingEnabled, which the platform listener also calls, so it has to be
     * assigned before the user can change platforms.
     */
    private DisabledAppearancePreference forwardingPref;

    /**
     * Creates a fragment instance for the given preference xml
     *
     * @return fragment instance
     */
    public static GeneralSettingsFragment newInstance5(int preferenceXmlFile) {
        // The xml resource id travels in the arguments bundle under the key prefxml, and the
        // framework keeps fragment arguments across re-creation.
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("prefxml", preferenceXmlFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //nothing to do here
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //nothing to do here
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //listener to change platform summary
        final MultiSelectListPreference prefPlatforms = (MultiSelectListPreference) findPreference("pref_selectedplatforms");
        // findPreference returns null for a key that is not on the loaded screen, and each block
        // below is skipped in that case.
        if (prefPlatforms != null) {
            prefPlatforms.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is the full selection after the change, not just the toggled item;
                    // the unchecked casts assume the MultiSelectListPreference delivers a
                    // Set<String>.
                    updatePlatformsSummary((MultiSelectListPreference) preference, (Set<String>) newValue);
                    //also update enabled state of setup and forwarding pref
                    updatePcSetupEnabled((Set<String>) newValue);
                    updateForwardingEnabled((Set<String>) newValue);
                    // Returning true lets the framework store the new set after this listener
                    // finishes.
                    return true;
                }
            });
            // The listener only fires on later changes, so the initial summary is built here from
            // the values already stored.
            updatePlatformsSummary(prefPlatforms, prefPlatforms.getValues());
        }

        //turning the filter off needs a confirmation via slider
        final CheckBoxPreference filterPref = (CheckBoxPreference)findPreference("pref_showonlysupportedgames");
        if (filterPref!=null){
            filterPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Only switching the filter off needs confirmation; switching it on skips this
                    // branch, returns true and is stored at once.
                    if (newValue instanceof Boolean && ((Boolean) newValue)==false){
                        // The inflated layout has to contain a SlideToActView with id slider,
                        // which the next line reads and casts, and the dialog shows the layout as
                        // its body.
                        final View confirmView = getLayoutInflater().inflate(R.layout.dialog_alterfilter, null);
                        //slider to confirm
                        final SlideToActView slider = (SlideToActView) confirmView.findViewById(R.id.slider);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        final AlertDialog dialog = builder
                                .setTitle(DashboardUtils.getStringOrEmpty(getContext(), R.string.text_showallgameswarning_title))
                                .setView(confirmView)
                                .setCancelable(true)
                                .show();
                        //slider has completed
                        slider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                            @Override
                            public void onSlideComplete(SlideToActView slideToActView) {
                                //after a short delay we change the pref and close the dialog
                                Handler delayHandler = new Handler();
                                // new Handler() binds to the looper of the thread the slide
                                // callback runs on, the UI thread, so the runnable runs there 750
                                // ms later.
                                delayHandler.postDelayed(new Runnable() {
                                    // setChecked stores the value directly without calling the
                                    // change listener, so setting false here does not reopen the
                                    // dialog.
                                    @Override public void run() {
                                        //turn the filter off
                                        filterPref.setChecked(false);
                                        //close dialog
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, 750);
                            }
                        });
                        // Rejecting the change keeps the checkbox on; if the dialog is cancelled
                        // without a completed slide, the stored value stays true.
                        return false; //false => do not allow change
                    }
                    return true;
                }
            });
        }

        //pc setup pref
        pcSetupPref = (DisabledAppearancePreference) findPreference("pref_pc_setup_pref");
        // The initial appearance comes from the stored platform set, read with a null default;
        // clicks while the entry looks disabled open an info dialog instead.
        if (pcSetupPref != null){
            //platforms
            updatePcSetupEnabled(DefaultPrefsSettings.getStringSetPref(getContext(), "pref_selectedplatforms", null));
            //info prompt
            pcSetupPref.setDisabledClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    DialogHelper.showOkDialog(getContext(), R.string.title_pc_setup_pref, R.string.dialog_pcknowledge_needed, null);
                    // Returning false reports the click as not handled.
                    return false;
                }
            });
        }

        forwardingPref = (DisabledAppearancePreference) findPreference("pref_forwarding");
        // Same pattern as the PC setup entry, but the disabled-click dialog offers a second button
        // that leads to help.
        if (forwardingPref != null){
            //platforms
            updateForwardingEnabled(DefaultPrefsSettings.getStringSetPref(getContext(), "pref_selectedplatforms", null));
            //info prompt
            forwardingPref.setDisabledClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The confirm callback is empty, so only the negative callback acts: it builds
                    // a help page address from the given path and opens it.
                    DialogHelper.showConfirmDialogByResource(getContext(), R.string.title_forwarding_pref,
                            R.string.msg_requires_pcbridge, R.string.label_info, R.string.label_ok,
                            new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                }

                            },
                            new DialogHelper.NegativeCallback() {
                                @Override
                                public void onNegative() {
                                    String helpfulUrl = DashboardUtils.buildHelpUrl(getContext(), "For_PC_Gamers/Advanced/Forward_UDP_Telemetry_to_other_applications_or_Devices");
                                    DashboardUtils.openUrl(getContext(), helpfulUrl);
                                }
                            });
                    return false;
                }
            });
        }

        //startscreen entries
        ListPreference prefStartScreen = (ListPreference) findPreference("pref_startscreen");
        if (prefStartScreen != null){
            //get all labels
            int codesCount = ButtonCodes.getMaxCode();
            boolean[] selectedPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
            //sorted tree map
            TreeMap<String, Integer> sortedMap = new TreeMap<String, Integer>();
            //codes start at 1
            for (int code=1; code<codesCount; code++){
                //code 42 is skipped
                if (code == 42) continue;
                //ask for label
                String codeLabel = ButtonCodes.getLabel(getContext(), code, selectedPlatforms);
                //valid label, add to sorted map
                if (TextUtils.isEmpty(codeLabel) == false){
                    // The TreeMap orders entries by label text, and if two codes share a label the
                    // later code replaces the earlier one. Example: getMaxCode 4 with labels B for
                    // 1, A for 2 and C for 3 yields entries A, B, C with values 2, 1, 3.
                    sortedMap.put(codeLabel, code);
                }
            }
            //now build the arrays
            CharSequence[] textentries =  new CharSequence[sortedMap.size()+1];
            // One extra slot in each array so index 0 can hold the last-used option ahead of the
            // sorted codes; both arrays stay the same length.
            CharSequence[] valueentries =  new CharSequence[sortedMap.size()+1];

            //add last used entry
            textentries[0] = getString(R.string.msg_startscreen_lastused);
            // LastGame is the stored value for the last-used option; every other stored value is
            // the decimal code as a string.
            valueentries[0] = "LastGame";
            int index = 1;
            for (Map.Entry<String, Integer> entry : sortedMap.entrySet()) {
                String label = entry.getKey();
                Integer code = entry.getValue();
                //add name and code
                textentries[index] = label;
                valueentries[index] = String.valueOf(code);
                //advance array position
                index++;
            }
            //and set possible value entries now
            prefStartScreen.setEntries(textentries);
            // Entries and values have to be set before the summary call below, because it looks up
            // the current value in these arrays.
            prefStartScreen.setEntryValues(valueentries);
            //update summary with current value
            this.setStartScreenSummary(prefStartScreen, prefStartScreen.getValue());

            //listener to change startscreen summary
            prefStartScreen.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setStartScreenSummary((ListPreference)preference, (String)newValue);
                    return true;
                }
            });
        }

        //orientation
        ListPreference prefOrientation = (ListPreference) findPreference("pref_orientation");
        if (prefOrientation != null){
            // Orientation shows its entry inside a template, while the theme list below shows the
            // bare entry.
            this.setFormattedSummary(prefOrientation, prefOrientation.getValue());
            //listener
            prefOrientation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setFormattedSummary((ListPreference)preference, (String)newValue);
                    //apply orientation setting
                    DashboardUtils.applyOrientationPreference(getActivity());
                    return true;
                }
            });
        }

        //theme
        ListPreference prefDesign = (ListPreference) findPreference("pref_design");
        if (prefDesign != null){
            this.setPlainSummary(prefDesign, prefDesign.getValue());
            //listener
            prefDesign.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    setPlainSummary((ListPreference)preference, (String)newValue);
                    //apply theme setting
                    DashboardUtils.applyThemePreference(getActivity());
                    return true;
                }
            });
        }

        final CheckBoxPreference prefHUD = (CheckBoxPreference)findPreference("pref_hudmode");
        if (prefHUD!=null){
            prefHUD.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Mirrors the filter confirmation in reverse: only switching HUD mode on needs
                    // the slider, and switching it off is stored at once.
                    if (newValue instanceof Boolean && ((Boolean) newValue)==true){
                        // The inflated layout has to contain a SlideToActView with id slider,
                        // which the next line reads and casts.
                        final View confirmView = getLayoutInflater().inflate(2131492959, null);
                        //slider to confirm
                        final SlideToActView slider = (SlideToActView) confirmView.findViewById(R.id.slider);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        final AlertDialog dialog = builder
                                .setTitle(DashboardUtils.getStringOrEmpty(getContext(), R.string.text_usehud_warning_title))
                                .setView(confirmView)
                                .setCancelable(true)
                                .show();
                        //slider has completed
                        slider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
                            @Override
                            public void onSlideComplete(SlideToActView slideToActView) {
                                //after a short delay we change the pref and close the dialog
                                Handler delayHandler = new Handler();
                                delayHandler.postDelayed(new Runnable() {
                                    // setChecked(true) stores the value without calling this
                                    // listener again, so the dialog does not reopen.
                                    @Override public void run() {
                                        //turn hud mode on
                                        prefHUD.setChecked(true);
                                        //close dialog
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, 750);
                            }
                        });
                        // If the dialog is cancelled before the slide completes, HUD mode stays
                        // off.
                        return false; //false => do not allow change
                    }
                    return true;
                }
            });
        }
    }

    /**
     * sets the proper summary
     */
    private void setStartScreenSummary(ListPreference inPref, String inValue) {
        if (inPref == null){
            return;
        }

        // findIndexOfValue gives -1 for a null or unknown value, which falls through to the else
        // branch and clears the summary; the length check also guards against an entries array
        // shorter than the values array.
        int index = inPref.findIndexOfValue(inValue);
        if (index >= 0 && index < inPref.getEntries().length) {
            //formatted
            inPref.setSummary(String.format(getString(R.string.pref_startscreen_status), inPref.getEntries()[index]));
        } else {
            inPref.setSummary("");
        }
    }

    /**
     * sets the proper summary
     */
    private void setFormattedSummary(ListPreference inPref, String inValue) {
        if (inPref == null){
            return;
        }

        // Same lookup as the start-screen summary, but fills the current-option template instead.
        int index = inPref.findIndexOfValue(inValue);
        if (index >= 0 && index < inPref.getEntries().length) {
            //formatted
            inPref.setSummary(String.format(getString(R.string.text_currentoption), inPref.getEntries()[index]));
        } else {
            inPref.setSummary("");
        }
    }

    /**
     * sets the proper summary
     */
    private void setPlainSummary(ListPreference inPref, String inValue) {
        if (inPref == null){
            return;
        }

        // Shows the entry text as is, without a template.
        int index = inPref.findIndexOfValue(inValue);
        if (index >= 0 && index < inPref.getEntries().length) {
            //plain
            inPref.setSummary(inPref.getEntries()[index]);
        } else {
            inPref.setSummary("");
        }
    }

    /**
     * Update the summary for the selected platform(s)
     */
    private void updatePlatformsSummary(MultiSelectListPreference prefPlatforms, Set<String> newValue) {
        // A null or empty set shows the no-platform label; otherwise the selected values are
        // mapped to localized labels through the paired entries and values arrays and joined with
        // a comma and a space.
        if (newValue != null && newValue.size() > 0){
            Set<String> values = DashboardUtils.mapToLocalizedSet(getContext(), R.array.platforms_entries, R.array.platforms_values, newValue);
            //some info over the selected platform(s)
            prefPlatforms.setSummary(TextUtils.join(", ", values));
        } else {
            //in case nothing is selected at all
            prefPlatforms.setSummary(getString(R.string.label_no_platform_selected));
        }
    }

    /**
     * Update the enabled state for the PC_prefs hint
     */
    private void updatePcSetupEnabled(Set<String> newSet) {
        // Only flag 0 of the array built from the given set decides the PC setup appearance; a
        // null set is passed to buildPlatformFlags as is.
        boolean[] selectedPlatforms = DefaultPrefsSettings.buildPlatformFlags(getContext(), true, newSet);
        //enabled by the first platform flag
        boolean uiHasSupport = selectedPlatforms[0];
        pcSetupPref.setEnabledAppearance(uiHasSupport);
    }

    /**
     * Update the forwarding enabled state
     */
    private void updateForwardingEnabled(Set<String> newSet) {
        // The entry looks enabled if any of flags 1 to 4 is set, so the array has to have at least
        // five elements.
        boolean[] selectedPlatforms = DefaultPrefsSettings.buildPlatformFlags(getContext(), true, newSet);
        //enabled by any of the platform flags 1 to 4
        boolean uiHasSupport =
                selectedPlatforms[2] || selectedPlatforms[1] ||
                selectedPlatforms[3] || selectedPlatforms[4];
        forwardingPref.setEnabledAppearance(uiHasSupport);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with this fragment as the callbacks target.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
