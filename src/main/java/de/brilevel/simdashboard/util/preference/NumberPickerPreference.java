/*
 * Dialog preference for an int bounded by minValue and maxValue, which are read from styled
 * attributes at construction along with the summary format. setValue persists and refreshes the
 * summary only for values inside the bounds that the change listener accepts. getSummary rebuilds
 * the text from value on every call.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import de.brilevel.simdashboard.R;

import app.resources2.FixedAspectRatioAttrs;

public class NumberPickerPreference extends DialogPreference
{
	public int value = 1;

	public int increment = 0;
	public int maxValue = 65535;
	public int minValue = 1024;

	private String summaryFormat = ""; //$NON-NLS-1$

	public NumberPickerPreference(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NumberPickerPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952017);

		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);

		loadAttributes(context, attrs, defStyleAttr, 0);
	}

	@Override
	public CharSequence getSummary()
	{
		return formatSummary();
	}

	private String formatSummary()
	{
		// With a format such as "%d items", value 5 gives "5 items"; a format without %d is
		// appended after the number, so "items" also gives "5 items".
		return summaryFormat.contains("%d")
                ? String.format(summaryFormat, value)
                : String.format("%d %s", value, summaryFormat); //$NON-NLS-1$
	}

	public void setValue(final int new_value)
	{
		value = new_value;
		// The bounds are inclusive; with the defaults 1024 and 65535, 80 is rejected while 1024 is
		// accepted.
		if (new_value >= minValue && new_value <= maxValue && callChangeListener(value))
		{
			persistInt(new_value);
			notifyChanged();
			setSummary(formatSummary());
		}
	}

	private void loadAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
	{
		int resource = 0;
		final TypedArray a = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.NumberPickerPreference, defStyleAttr, defStyleRes);

		// Attribute indexes are 0 for the summary format, 1 for the maximum, 2 for the minimum and
		// 3 for the increment; the fallbacks match the field initializers.
		maxValue = a.getInt(1, 65535);
		minValue = a.getInt(2, 1024);
		increment = a.getInt(3, 0);

		resource = a.getResourceId(0, 0);
		final String string = a.getString(0);
		// A resource reference takes precedence, then a literal string, then the app's default
		// format string.
		if (resource > 0)
		{
			summaryFormat = context.getString(resource);
		}
		else if (string != null)
		{
			summaryFormat = string;
		}
		else
		{
			summaryFormat = context.getString(R.string.pref_value_current);
		}

		a.recycle();
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray a, final int index)
	{
		return a.getInt(index, 1);
	}

	@Override
	protected void onSetInitialValue(final boolean restoreValue, final Object defaultValue)
	{
		value = restoreValue
			? defaultValue == null ? getPersistedInt(1)
			: getPersistedInt((Integer) defaultValue)
			: (Integer) defaultValue;
		setSummary(formatSummary());
	}
}
