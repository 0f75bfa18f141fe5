// Stand-in for androidclearchroma (com.kunzisoft, not served): a preference holding a colour, saved as an int,
// that shows it as its summary; its dialog is ChromaDialog.
package com.kunzisoft.androidclearchroma;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class ChromaPreferenceCompat extends Preference {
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
