/*
 * Shows the entries of a MultiSelectListPreference as a list of ticks and edits a working copy of
 * the chosen entry values in selectedValues. It writes that set to the preference only when the
 * dialog closes with a positive result after a tick has changed. valueChanged marks that the copy
 * differs from what the preference holds. onSaveInstanceState and onCreate carry both the flag and
 * the copy across a recreation, so the ticks survive it.
 */
package app.preference;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Dialog that lets the user pick several values of a {@link MultiSelectListPreference}.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MultiSelectPreferenceDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {

    private static final String SAVE_STATE_CHANGED = "MultiSelectPreferenceDialog.changed";
    private static final String SAVE_STATE_VALUES = "MultiSelectPreferenceDialog.values";

    private boolean valueChanged;
    /**
     * Working copy of the ticked entry values, stored as Strings so membership tests match the
     * toString of each entry value.
     */
    private final Set selectedValues = new HashSet();

    private MultiSelectListPreference getListPreference() {
        return (MultiSelectListPreference) getPreference();
    }

    private boolean[] getCheckedStates() {
        MultiSelectListPreference preference = getListPreference();
        CharSequence[] entryValues = preference.getEntryValues();
        Set values = selectedValues;
        boolean[] checked = new boolean[entryValues.length];
        for (int i = 0; i < entryValues.length; i++) {
            // Compared as strings, since the set holds String copies of the CharSequence entry
            // values; position i of the result matches entry i.
            checked[i] = values.contains(entryValues[i].toString());
        }
        return checked;
    }

    public static MultiSelectPreferenceDialog newInstance(String key) {
        MultiSelectPreferenceDialog fragment = new MultiSelectPreferenceDialog();
        Bundle b = new Bundle(1);
        // The base dialog class reads the preference key from the "key" argument.
        b.putString("key", key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Preference findPreference(CharSequence key) {
        // Ignores the key and answers with this dialog's own preference.
        return getPreference();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            valueChanged = savedInstanceState.getBoolean(SAVE_STATE_CHANGED, false);
            ArrayList<String> saved = savedInstanceState.getStringArrayList(SAVE_STATE_VALUES);
            // Cleared first so the restored values replace any already present rather than joining
            // them; a missing list leaves the set empty.
            selectedValues.clear();
            if (saved != null) {
                selectedValues.addAll(saved);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_STATE_CHANGED, valueChanged);
        outState.putStringArrayList(SAVE_STATE_VALUES, new ArrayList<String>(selectedValues));
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        MultiSelectListPreference preference = getListPreference();
        // A cancel, or an OK with no tick changed, leaves the preference untouched; if
        // callChangeListener returns false, the new set is dropped as well.
        if (positiveResult && valueChanged) {
            Set value = selectedValues;
            if (preference.callChangeListener(value)) {
                preference.setValues(value);
            }
        }
        // Reset on every close so the next build reloads the ticks from the preference.
        valueChanged = false;
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        final MultiSelectListPreference preference = getListPreference();
        // getCheckedStates and the click listener both index these arrays, so a missing one is
        // rejected up front.
        if (preference.getEntries() == null || preference.getEntryValues() == null) {
            throw new IllegalStateException(
                    "MultiSelectListPreference requires an entries array and an entryValues array.");
        }

        // Reloaded from the stored values on every build unless ticks were changed and kept across
        // a rebuild, so ticks from a cancelled dialog are not carried over.
        if (!valueChanged) {
            selectedValues.clear();
            selectedValues.addAll(preference.getValues());
        }
        boolean[] checkedItems = getCheckedStates();
        builder.setMultiChoiceItems(preference.getEntries(), checkedItems,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean val) {
                        // which is the position in the entries list, and the value at the same
                        // position of entryValues is added or removed; adding a value twice
                        // changes nothing, since the set holds it once.
                        valueChanged = true;
                        if (val) {
                            selectedValues.add(preference.getEntryValues()[which].toString());
                        } else {
                            selectedValues.remove(preference.getEntryValues()[which].toString());
                        }
                    }
                });
    }

}
