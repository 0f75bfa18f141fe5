/*
 * Edits an IPv4 address in a single EditText inside a preference dialog. An input filter rejects
 * any edit that would leave text outside a partial dotted-quad pattern or with a segment above
 * 255. A text watcher appends a dot once a segment cannot usefully grow. onBindDialogView loads
 * the preference's current address, and onDialogClosed writes the text back only on a positive
 * close.
 */
package app.dashboard.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import de.brilevel.simdashboard.util.preference.IPAddressPreference;

public class IpAddressPreferenceDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {

    private EditText ipEditText;

    @Override
    protected View onCreateDialogView(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        ipEditText = new EditText(context);
        ipEditText.setLayoutParams(params);
        // Sets a phone-style keypad; the filter below still discards any character the pattern
        // does not allow.
        ipEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        ipEditText.setFilters(new InputFilter[] {
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Allow typing/deletion; only block input that would make the text invalid.
                    if (end > start) { // inserting or replacing
                        String existing = dest.toString();
                        String newText = existing.substring(0, dstart) + source.subSequence(start, end) + existing.substring(dend);
                        // Accept partial or full IPv4 format
                        if (!newText.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?"))
                            return "";
                        // split drops a trailing empty piece, so "10." yields just "10" and
                        // passes.
                        String[] parts = newText.split("\\.");
                        for (String part : parts) {
                            if (Integer.valueOf(part) > 255) return "";
                        }
                    }
                    return null;
                }
            }
        });

        ipEditText.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;
            boolean isDeleting = false;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Treats any edit that does not lengthen the text as a deletion, so backspacing
                // never triggers the automatic dot.
                isDeleting = previousLength >= s.length();
                previousLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable e) {
                if (!isDeleting) {
                    String text = e.toString();
                    String[] sections = text.split("\\.");

                    String currentSegment = sections[sections.length - 1];

                    // A dot follows a three-digit segment, a lone "0", or two digits above 25 such
                    // as "26", since any third digit would exceed 255; "19" gets none. The
                    // appended dot still passes through the filter, so a dot after a fourth
                    // segment is rejected by the pattern.
                    if (currentSegment.length() == 3 ||
                            (currentSegment.equalsIgnoreCase("0")) ||
                            (currentSegment.length() == 2 && Integer.parseInt(currentSegment) > 25)) {
                        e.append('.');
                    }
                }
            }
        });

        return ipEditText;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        IPAddressPreference preference = (IPAddressPreference) getPreference();
        ipEditText.setText(preference.address);
    }

    /**
     * Every key resolves to this dialog's own preference.
     */
    @Override
    public Preference findPreference(CharSequence charSequence) {
        return getPreference();
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // A cancelled dialog leaves the stored address unchanged.
        if (positiveResult) {
            IPAddressPreference preference = (IPAddressPreference) getPreference();
            preference.setAddress(ipEditText.getText().toString());
        }
    }
}
