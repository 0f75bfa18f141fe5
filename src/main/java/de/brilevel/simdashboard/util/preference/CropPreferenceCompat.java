/*
 * Dialog preference holding one string value. Its summary switches between two string resources
 * depending on whether the value is empty. persistString keeps the field and summary in step with
 * whatever is written.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

public class CropPreferenceCompat extends DialogPreference {
    private String value = "";
    private TextView previewView;

    public CropPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 2131952017);

        setLayoutResource(2131493128);
    }

    private synchronized void updatePreview() {
        try {
            // One string resource is used for null or empty, another for any other value. Failures
            // are only logged.
            setSummary(TextUtils.isEmpty(value) ? 2131886446 : 2131886445);
        } catch (Exception ex) {
            Log.e(this.getClass().getSimpleName(), "Cannot update preview: " + ex.toString());
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        updatePreview();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        previewView = (TextView) holder.findViewById(2131296571);
        updatePreview();
    }

    @Override
    protected void onClick() {
        getPreferenceManager().showDialog(this);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String data) {
        // value is assigned before the listener check, so it changes even if the listener rejects
        // the string. On acceptance, persistString assigns it again and refreshes the summary.
        this.value = data;

        if (callChangeListener(value)) {
            persistString(value);
            notifyChanged();
        }
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        super.onSetInitialValue(restore, defaultValue);
        // The current field, "" at first, is the fallback when nothing is stored. So a fresh
        // preference starts empty regardless of the XML default.
        value = this.getPersistedString(value);
    }

    @Override
    protected boolean persistString(String value) {
        this.value = value;
        updatePreview();
        return super.persistString(value);
    }
}
