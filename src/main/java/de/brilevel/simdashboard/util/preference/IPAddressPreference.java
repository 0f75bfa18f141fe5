/*
 * Holds an IPv4 address string as a dialog preference. setAddress accepts only values that pass
 * NetUtils.isValidIpv4 and persists them when the change listener agrees. The summary is rebuilt
 * from summaryFormat each time getSummary is called.
 */
package de.brilevel.simdashboard.util.preference;

import app.util.NetUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class IPAddressPreference extends DialogPreference
{
	public String address = ""; //$NON-NLS-1$

	private String summaryFormat = ""; //$NON-NLS-1$

	public IPAddressPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public IPAddressPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952017);

		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);
	}

	@Override
	public CharSequence getSummary()
	{
		return formatSummary();
	}

	/**
	 * If summaryFormat contains %s, the address is substituted into it; otherwise the address
	 * comes first, followed by a space and the format, so an empty format gives the address plus
	 * one trailing space.
	 */
	private String formatSummary()
	{
		return summaryFormat.contains("%s") //$NON-NLS-1$
			? String.format(summaryFormat, address)
			: String.format("%s %s", address, summaryFormat); //$NON-NLS-1$
	}

	public void setAddress(final String value)
	{
		if (!NetUtils.isValidIpv4(value))
			return;
		address = value;
		// address is assigned before this check, so a vetoed value stays in the field; only
		// persisting, notification and the summary depend on the listener's answer.
		if (callChangeListener(value))
		{
			persistString(value);
			notifyChanged();
			setSummary(formatSummary());
		}
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray a, final int index)
	{
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(final boolean restoreValue, final Object defaultValue)
	{
		address = restoreValue
			? (defaultValue == null ? getPersistedString("") //$NON-NLS-1$
			: getPersistedString((String) defaultValue))
			: (String) defaultValue;
		setSummary(formatSummary());
	}
}
