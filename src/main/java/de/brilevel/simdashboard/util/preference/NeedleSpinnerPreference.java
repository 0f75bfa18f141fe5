/*
 * Preference row holding a spinner whose entries pair a label with an image, storing the value
 * string of the chosen entry. Construction loads labels, values and per-value image ids from
 * styled attributes. Each bind creates a new NeedleAdapter, applies selectedIndex and attaches a
 * SelectionListener that persists the picked value through persistString. Stored values come back
 * through onSetInitialValue and setSelectedValue, which map a value string to an index in values.
 */
package de.brilevel.simdashboard.util.preference;

import app.util.IconResolver;
import app.resources2.FixedAspectRatioAttrs;
import app.ui.list.ObjectArrayAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

public class NeedleSpinnerPreference extends Preference
{
	/**
	 * These are parallel arrays by position; imageResIds gets one entry per value, while labels
	 * come from a separate array and can differ in length.
	 */
	protected String[] labels = new String[0];
	protected String[] values = new String[0];
	protected int[] imageResIds = new int[0];
	private final LayoutInflater inflater;

	private int selectedIndex = 0;

	public NeedleSpinnerPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NeedleSpinnerPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952017);
		setWidgetLayoutResource(2131493129);

		inflater = LayoutInflater.from(getContext());

		loadAttributes(context, attrs);
	}

	private void loadAttributes(final Context context, final AttributeSet attrs)
	{
		int resid = 0;
		final TypedArray a = context
			.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.SpinnerPreference);

		// Attribute 0 gives the label array and attribute 1 the value array; a missing one keeps
		// its empty array.
		resid = a.getResourceId(0, 0);
		if (resid != 0)
		{
			labels = context.getResources().getStringArray(resid);
		}

		resid = a.getResourceId(1, 0);
		if (resid != 0)
		{
			values = context.getResources().getStringArray(resid);

			imageResIds = new int[values.length];
			for (int i = 0; i < values.length; i++)
			{
				int res = 0;
				try
				{
					// Values are parsed as ints and turned into image ids through
					// IconResolver.iconForIndex; a value that is not a number, such as "x", is
					// treated as 0.
					res = Integer.parseInt(values[i]);
				}
				catch (final NumberFormatException ex)
				{
					res = 0;
				}
				imageResIds[i] = IconResolver.iconForIndex(res);
			}
		}
		a.recycle();
	}

	protected void bindItemView(final int position, final View view)
	{
		final TextView txtView = view.findViewById(R.id.spinner_item_name);
		txtView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		txtView.setText(labels[position]);

		// Positions past the end of imageResIds get text only; images are set directly, without
		// any tint.
		if (imageResIds.length > position)
		{
			final ImageView img = view.findViewById(R.id.imgWdgImage);
			img.setImageResource(imageResIds[position]);
		}
	}

	protected View createItemView(final int position, final ViewGroup parent)
	{
		return inflater.inflate(R.layout.list_item_text, parent, false);
	}

	public String getSelectedValue()
	{
		// Gives "" when values is empty or the index lies outside it.
		if (selectedIndex >= 0 && selectedIndex < values.length)
			return values[selectedIndex];
		return ""; //$NON-NLS-1$
	}

	/**
	 * An unknown value keeps the previous selection. notifyChanged() runs only on a real index change.
	 */
	public void setSelectedValue(final String value)
	{
		int index = 0;
		// No match leaves index equal to values.length; for values {"1","4"} and "4" the loop
		// breaks at 1.
		for (; index < values.length; index++)
		{
			if (TextUtils.equals(values[index], value))
			{
				break;
			}
		}
		if (index >= values.length)
			return;
		if (index != selectedIndex)
		{
			selectedIndex = index;
			notifyChanged();
		}
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder)
	{
		super.onBindViewHolder(holder);

		final Spinner spinner = (Spinner) holder.findViewById(R.id.preference_spinner);
		spinner.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// A tap on the whole row is forwarded to the spinner, opening its dropdown.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				spinner.performClick();
			}
		});

		final SelectionListener selectionListener = new SelectionListener();
		spinner.setAdapter(new NeedleAdapter(getContext(), R.layout.list_item_text, labels, imageResIds));
		// Applied without animation and before the listener is attached for this bind.
		spinner.setSelection(selectedIndex, false);
		spinner.setOnItemSelectedListener(selectionListener);
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray a, final int index)
	{
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(final boolean restoreValue, final Object defaultValue)
	{
		super.onSetInitialValue(restoreValue, defaultValue);

		// On restore, an absent persisted value yields null, which matches no entry unless values
		// holds a null, so selectedIndex is kept.
		final String value = restoreValue
			? getPersistedString(null)
			: (String) defaultValue;
		setSelectedValue(value);
	}


	private class NeedleAdapter extends ObjectArrayAdapter
	{
		public NeedleAdapter(final Context context, final int textViewResourceId, final Object[] objects, int[] imageIds)
		{
			super(context, textViewResourceId, objects);
		}

		@Override
		public long getItemId(final int position)
		{
			return position;
		}

		@Override
		public Object getItem(final int position)
		{
			if (position < 0 || labels.length <= position)
				return ""; //$NON-NLS-1$
			return labels[position];
		}

		@Override
		public boolean hasStableIds()
		{
			return true;
		}

		@Override
		public int getCount()
		{
			return labels.length;
		}

		@Override
		public boolean isEmpty()
		{
			// Always reports non-empty, even when labels has no entries.
			return false;
		}

		@Override
		public int getItemViewType(final int position)
		{
			return 0;
		}

		@Override
		public int getViewTypeCount()
		{
			return 1;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent)
		{
			// The collapsed spinner uses the same row view as the dropdown.
			return getDropDownView(position, convertView, parent);
		}

		@Override
		public View getDropDownView(final int position, View convertView, final ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = createItemView(position, parent);
			}
			bindItemView(position, convertView);

			return convertView;
		}
	}

	public class SelectionListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(final AdapterView<?> adapterView, final View view, final int index, final long l)
		{
			// Rows beyond values.length, which occur when labels is longer, are ignored. The index
			// is kept even if the change listener refuses; only the persist is skipped.
			if (values.length > index)
			{
				selectedIndex = index;
				if (callChangeListener(values[index]))
				{
					persistString(values[index]);
				}
			}
		}

		@Override
		public void onNothingSelected(final AdapterView<?> adapterView)
		{
		}
	}
}
