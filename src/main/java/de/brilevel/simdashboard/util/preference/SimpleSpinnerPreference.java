/*
 * A concrete spinner preference whose items and collapsed spinner are right-aligned and vertically
 * centred. Each item is inflated from spinner_item_right, and its text1 view is filled from the
 * entries array by index.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

public class SimpleSpinnerPreference extends SpinnerPreference {
    private final LayoutInflater inflater;

    public SimpleSpinnerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSpinnerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    protected View createItemView(int index, ViewGroup parent) {
        // Inflates a new view on each call; the adapter calls this only when it has no recycled
        // view to reuse.
        return inflater.inflate(R.layout.spinner_item_right, parent, false);
    }

    @Override
    protected void bindItemView(int index, View popupView) {
        TextView txtView = popupView.findViewById(android.R.id.text1);
        txtView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // For an index past the end of entries, the view keeps whatever text it already had.
        if(entries.length>index)
            txtView.setText(entries[index]);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The layout must contain R.id.spinner; it is used without a null check.
        Spinner sp = (Spinner) holder.findViewById(R.id.spinner);
        sp.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
    }
}
