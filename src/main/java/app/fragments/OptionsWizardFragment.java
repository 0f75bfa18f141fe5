/*
 * Shows five toggle buttons and reports their combined state to the hosting WizardActivity through
 * setPurchaseState, in the argument order pcsx2, rpcs3, retroarch, demul, dolphin. Each toggle's
 * listener passes its own new value and reads the other four from their buttons, so every change
 * sends a full snapshot. Initial states come from DefaultPrefsSettings, whose array order differs
 * from the argument order, and a final call sends the starting state.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.DefaultPrefsSettings;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.WizardActivity;

public class OptionsWizardFragment extends Fragment {

    public static OptionsWizardFragment newInstance() {
        OptionsWizardFragment fragment = new OptionsWizardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the host isn't a WizardActivity, including when getActivity() returns null
     * because the fragment is detached.
     */
    private void updateWizardState(boolean isPcsx2, boolean isRpcs3, boolean isRetroarch, boolean isDemul, boolean isDolphin) {
        FragmentActivity activity = getActivity();
        if (activity instanceof WizardActivity) {
            ((WizardActivity)activity).setPurchaseState(isPcsx2, isRpcs3, isRetroarch, isDemul, isDolphin);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wizard_option_fragment, container, false);
        final ToggleButton pcsx2CheckBox = view.findViewById(R.id.pcsx2State);
        final ToggleButton retroarchCheckBox = view.findViewById(R.id.retroarchState);
        final ToggleButton rpcs3CheckBox = view.findViewById(R.id.rpcs3State);
        final ToggleButton demulCheckBox = view.findViewById(R.id.demulState);
        final ToggleButton dolphinCheckBox = view.findViewById(R.id.dolphinState);
        // The listeners are attached before the stored states are applied, so each
        // setChecked(true) below that changes a toggle fires its listener and sends an
        // intermediate snapshot.
        pcsx2CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateWizardState(b, rpcs3CheckBox.isChecked(), retroarchCheckBox.isChecked(),
                        demulCheckBox.isChecked(), dolphinCheckBox.isChecked());
            }
        });
        rpcs3CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateWizardState(pcsx2CheckBox.isChecked(), b, retroarchCheckBox.isChecked(),
                        demulCheckBox.isChecked(), dolphinCheckBox.isChecked());
            }
        });
        retroarchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateWizardState(pcsx2CheckBox.isChecked(), rpcs3CheckBox.isChecked(), b,
                        demulCheckBox.isChecked(), dolphinCheckBox.isChecked());
            }
        });
        demulCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateWizardState(pcsx2CheckBox.isChecked(), rpcs3CheckBox.isChecked(), retroarchCheckBox.isChecked(),
                        b, dolphinCheckBox.isChecked());
            }
        });
        dolphinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateWizardState(pcsx2CheckBox.isChecked(), rpcs3CheckBox.isChecked(), retroarchCheckBox.isChecked(),
                        demulCheckBox.isChecked(), b);
            }
        });

        // Array index 0 feeds the pcsx2 toggle, 1 retroarch, 2 rpcs3, 3 demul and 4 dolphin.
        boolean[] states = DefaultPrefsSettings.getPlatformFlagsDefaultOff(getContext());
        // Only true entries are applied; a false entry leaves the toggle in the state the layout
        // inflated.
        if (states[2]) rpcs3CheckBox.setChecked(true);
        if (states[1]) retroarchCheckBox.setChecked(true);
        if (states[0]) pcsx2CheckBox.setChecked(true);
        if (states[3]) demulCheckBox.setChecked(true);
        if (states[4]) dolphinCheckBox.setChecked(true);
        // Reorders the array into argument order, so states[2] goes second as the rpcs3 value.
        // This call still reports when every entry is false and no listener fired.
        updateWizardState(states[0], states[2], states[1], states[3], states[4]);
        return view;
    }
}
