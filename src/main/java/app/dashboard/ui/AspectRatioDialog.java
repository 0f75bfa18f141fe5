/*
 * Edits an AspectRatioPreference with two number pickers, one for width and one for height, and a
 * colon between them. onCreateDialogView builds the pickers. onBindDialogView then fills them from
 * the preference's minimum, maximum and current ratio parts. onDialogClosed writes the chosen
 * parts back and stores the formatted ratio, but only when the dialog was confirmed. Each picker
 * works on indexes that start at 0 and shows the minimum plus the index as its label.
 */
package app.dashboard.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import de.brilevel.simdashboard.util.preference.AspectRatioPreference;

public class AspectRatioDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {

	//Other Stuff
	private NumberPicker widthPicker, heightPicker;
	private TextView separatorView;

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		AspectRatioPreference pref = (AspectRatioPreference) getPreference();

		// The index range runs from 0 to max minus min, clamped at 0. For example, minWidth 1 and
		// maxWidth 32 give indexes 0 to 31 labelled 1 to 32, and a max below min leaves a single
		// entry that shows min.
		int maxValue = Math.max(0, pref.maxWidth - pref.minWidth);
		String[] displayedValues = new String[maxValue+1];
		for(int i = 0; i <= maxValue; i++) {
			displayedValues[i] = String.valueOf(pref.minWidth + i);
		}
		// The label array has exactly maxValue+1 entries, which matches the 0..maxValue range set
		// just after.
		widthPicker.setDisplayedValues(displayedValues);
		widthPicker.setMinValue(0);
		widthPicker.setMaxValue(maxValue);
		widthPicker.setWrapSelectorWheel(false);
		// Converts the stored ratio part into a picker index. This mapping is undone in onDialogClosed.
		widthPicker.setValue(pref.widthRatio - pref.minWidth);

		maxValue = Math.max(0, pref.maxHeight - pref.minHeight);
		displayedValues = new String[maxValue+1];
		for(int i = 0; i <= maxValue; i++) {
			displayedValues[i] = String.valueOf(pref.minHeight + i);
		}
		heightPicker.setDisplayedValues(displayedValues);
		heightPicker.setMinValue(0);
		heightPicker.setMaxValue(maxValue);
		heightPicker.setWrapSelectorWheel(false);
		heightPicker.setValue(pref.heightRatio - pref.minHeight);

		separatorView.setText(":");
	}

	@Override
	public <T extends Preference> T findPreference(CharSequence key) {
		// Ignores the key and always returns this dialog's own preference.
		return (T) getPreference();
	}

	@Override
	protected View onCreateDialogView(Context context) {
		final LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lparams.gravity = Gravity.CENTER;
		// Both pickers get weight 0.4 and the separator gets 0.2 of the horizontal row.
		lparams.weight = 0.4f;
		final LinearLayout.LayoutParams lparams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lparams2.gravity = Gravity.CENTER;
		lparams2.weight = 0.2f;

		widthPicker = new NumberPicker(context);
		widthPicker.setLayoutParams(lparams);

		heightPicker = new NumberPicker(context);
		heightPicker.setLayoutParams(lparams);

		separatorView = new TextView(context);
		separatorView.setGravity(Gravity.CENTER);
		separatorView.setLayoutParams(lparams2);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(widthPicker);
		layout.addView(separatorView);
		layout.addView(heightPicker);

		return layout;
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		// A cancelled dialog leaves the preference untouched. On confirm, picker indexes are
		// mapped back by adding the minimums, so index 15 with minWidth 1 gives widthRatio 16.
		if(positiveResult) {
			//Update preferences based on picked item
			AspectRatioPreference pref = (AspectRatioPreference) getPreference();

			//Set index and values
			pref.widthRatio = pref.minWidth + widthPicker.getValue();
			pref.heightRatio = pref.minHeight + heightPicker.getValue();

			//Update Ratio
			pref.setRatio(AspectRatioPreference.formatRatio(pref.widthRatio, pref.heightRatio));
		}
	}
}
