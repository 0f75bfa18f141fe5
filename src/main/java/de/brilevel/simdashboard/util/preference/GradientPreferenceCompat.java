/*
 * Dialog preference storing gradient stops as a JSON string and drawing them into a GradientView
 * on the bound row. persistString parses the JSON into colorMappings and pushes it to the preview.
 * onBindViewHolder captures the preview view and pushes the current mappings. setColorMappings
 * serialises through that same persistString path.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.widget.GradientView;

import java.util.List;

public class GradientPreferenceCompat extends DialogPreference {

    private List colorMappings;
    /**
     * Null until the first bind, so earlier updates only change colorMappings.
     */
    private GradientView previewView;
    private boolean previewEnabled = true;

    public GradientPreferenceCompat(Context context) {
        this(context, null);
    }

    public GradientPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.gradientPreferenceCompatStyle);
    }

    public GradientPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 2131952015);
    }

    public GradientPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreview(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // No view has been bound during construction, so nothing is drawn yet.
        updatePreview();
    }

    private synchronized void updatePreview() {
            try {
                // Without a bound preview the mappings are only kept in the field. Errors from
                // drawing are logged under the class's simple name and otherwise ignored.
                if (previewView != null)
                    previewView.setColorMappings(colorMappings);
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
        // The row layout must contain R.id.preview as a GradientView, or the cast fails.
        previewView = (GradientView) holder.itemView.findViewById(R.id.preview);
        updatePreview();
    }

    @Override
    protected void onClick() {
        getPreferenceManager().showDialog(this);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getString(index);
    }

    public List getColorMappings() {
        return colorMappings;
    }

    public void setColorMappings(List mappings) {
        // Serialised and then parsed again by persistString, so colorMappings becomes the parsed
        // copy of this JSON rather than the list passed in.
        persistString(GradientStop.toJson(mappings));
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Reads the stored JSON with the XML default as fallback. The preview picks it up on the
        // next bind.
        colorMappings = GradientStop.parseList(getPersistedString((String)defaultValue));
    }

    @Override
    protected boolean persistString(String value) {
        // Parsing and the preview update run before the base write, so they happen even if the
        // value is not persisted.
        colorMappings = GradientStop.parseList(value);
        updatePreview();
        return super.persistString(value);
    }
}
