/*
 * Spinner preference whose popup rows each render a font's label in that font, right-aligned. Any
 * value beginning with FONT_PREFIX is mapped to DEFAULT_FONT_FILE before storing. createItemView
 * inflates a row and bindItemView fills it. Both rely on entries and entryValues sharing the same
 * positions.
 */
package de.brilevel.simdashboard.util.preference;

import app.util.TypefaceCache;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

/**
 * This preference displays a spinner with the values of the font lib
 */

public class FontPreference extends SpinnerPreference {
    /**
     * Stored values starting with this string are treated as the default font file.
     */
    public static String FONT_PREFIX = "Unib";
    public static String DEFAULT_FONT_FILE = "MonoLCD-Regular.ttf";
    /**
     * Created once from the preference context and reused for every popup row.
     */
    private final LayoutInflater layoutInflater;

    public FontPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void bindItemView(int position, View popupItemView) {
        TextView controlView = (TextView) popupItemView.findViewById(android.R.id.text1);
        controlView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // entryValues[position] is the font key passed to TypefaceCache, while entries[position]
        // is the visible label. Both arrays must have an element at position.
        Typeface typeface = TypefaceCache.getInstance().loadTypeface(getContext(), entryValues[position]);
        controlView.setTypeface(typeface);
        controlView.setText(entries[position]);
    }

    @Override
    protected View createItemView(int position, ViewGroup parentView) {
        return layoutInflater.inflate(2131493160, parentView, false);
    }

    @Override
    public void setValue(String value) {
        // values starting with the prefix are replaced by the default font file
        if (value != null && value.startsWith(FONT_PREFIX)) {
            super.setValue(DEFAULT_FONT_FILE);
        } else {
            super.setValue(value);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The bound layout must contain R.id.control as a Spinner; otherwise the cast or the call
        // fails.
        Spinner control = (Spinner) holder.findViewById(R.id.control);
        control.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }
}
