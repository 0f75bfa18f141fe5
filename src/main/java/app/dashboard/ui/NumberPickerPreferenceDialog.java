/*
 * Edits an integer preference with a NumberPicker whose positions 0..n show the labels
 * minValue..maxValue. The chosen position is turned back into a value by adding minValue, and it
 * is stored only when the dialog closes positively.
 */
package app.dashboard.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import de.brilevel.simdashboard.util.preference.NumberPickerPreference;

public class NumberPickerPreferenceDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {

    private NumberPicker numberPicker;

    @Override
    protected View onCreateDialogView(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        numberPicker = new NumberPicker(context);
        numberPicker.setLayoutParams(params);

        return numberPicker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        NumberPickerPreference preference = (NumberPickerPreference) getPreference();

        // With min 5 and max 10, valueCount is 5, the labels are "5" to "10" and a value of 7 sits
        // at position 2. When max is below min, valueCount is 0 and only minValue is shown.
        int valueCount = Math.max(0, preference.maxValue - preference.minValue);
        String[] displayedValues = new String[valueCount + 1];
        for (int i = 0; i <= valueCount; i++) {
            displayedValues[i] = String.valueOf(preference.minValue + i);
        }

        // The label array holds valueCount + 1 entries, exactly one per position of the range set
        // next.
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(valueCount);

        // No wrapping, so scrolling stops at both ends.
        numberPicker.setWrapSelectorWheel(false);

        // If the value is outside the range, NumberPicker clamps it to the nearest end.
        numberPicker.setValue(preference.value - preference.minValue);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            NumberPickerPreference preference = (NumberPickerPreference) getPreference();
            // Writes the field first, then passes the same value to setValue.
            preference.value = preference.minValue + numberPicker.getValue();

            preference.setValue(preference.value);
        }
    }

    @Override
    public Preference findPreference(CharSequence charSequence) {
        return getPreference();
    }
}
