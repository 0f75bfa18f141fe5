// Stand-in for androidclearchroma (com.kunzisoft, not served): a dialog preference holding a colour, saved as an
// int, that shows it as its summary; a tap asks the fragment's onDisplayPreferenceDialog, which opens ChromaDialog.
package com.kunzisoft.androidclearchroma;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class ChromaPreferenceCompat extends DialogPreference {
    private int color = 0xFFFFFFFF;
    private ColorMode colorMode = ColorMode.RGB;
    private IndicatorMode indicatorMode = IndicatorMode.HEX;
    private boolean keepInformation;

    public ChromaPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChromaPreferenceCompat(Context context) {
        super(context);
    }

    /** The colour saved under the key, else the one it has. */
    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setColor(getPersistedInt(color));
    }

    public void setColor(int color) {
        this.color = color;
        persistInt(color);
        setSummary(String.format("#%08X", color));
    }

    public int getColor() {
        return color;
    }

    public ColorMode getColorMode() {
        return colorMode;
    }

    public void setIndicatorMode(IndicatorMode mode) {
        indicatorMode = mode;
    }

    public IndicatorMode getIndicatorMode() {
        return indicatorMode;
    }

    /** Whether the summary keeps the preference's own text beside the colour. */
    public void setKeepInformation(boolean keep) {
        keepInformation = keep;
    }

    public boolean isKeepInformation() {
        return keepInformation;
    }
}
