/*
 * Preference that displays an integer count in its widget area. setCount stores the number and
 * calls notifyChanged so the row rebinds, and onBindViewHolder writes the number into the
 * indicator text.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

public class MultiWidgetPreference extends Preference
{
	/**
	 * Shown as 1 until setCount is called; it is not persisted.
	 */
	private int count = 1;

	public MultiWidgetPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MultiWidgetPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952017);
		setWidgetLayoutResource(2131493124);
	}

	public void setCount(int count)
	{
		this.count = count;
		notifyChanged();
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder)
	{
		super.onBindViewHolder(holder);

		final TextView widgetCount = (TextView) holder.findViewById(R.id.preference_multi_num_indicator);
		widgetCount.setText(String.valueOf(count));
	}
}
