/*
 * Shows a spinner in the preference row whose entries pair a text label with an icon, and stores
 * the value string of the chosen entry. loadAttributes fills three position-matched arrays once at
 * construction. Each bind builds a fresh adapter over those arrays, applies selectedIndex and
 * attaches a SelectionListener, which writes the picked value back through persistString. Stored
 * values come back through onSetInitialValue and setSelectedValue, which map a value string to an
 * index in values.
 */
package de.brilevel.simdashboard.util.preference;

import app.util.DashboardUtils;
import app.util.IconCache;
import app.util.IconResources;
import app.resources2.FixedAspectRatioAttrs;
import app.ui.list.ObjectArrayAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

public class ImageSpinnerPreference extends Preference
{
	/**
	 * labels, values and imageResIds are matched by position; after loading, imageResIds has
	 * exactly values.length entries, while labels comes from a separate array and may differ in
	 * length.
	 */
	protected String[] labels = new String[0];
	protected String[] values = new String[0];
	protected int[] imageResIds = new int[0];
	private final LayoutInflater inflater;

	private int selectedIndex = 0;

	public ImageSpinnerPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ImageSpinnerPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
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

		// Styled attribute 0 names the label array and attribute 1 the value array; either may be
		// absent, which leaves its empty default.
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
					// Each value string is parsed as an int and mapped to an icon through
					// IconResources; a non-numeric value such as "abc" uses 0 instead of failing.
					res = Integer.parseInt(values[i]);
				}
				catch (final NumberFormatException ex)
				{
					res = 0;
				}
				imageResIds[i] = IconResources.getIconResource(res);
			}
		}
		a.recycle();
	}

	protected void bindItemView(final int position, final View view)
	{
		final TextView txtView = view.findViewById(R.id.spinner_item_name);
		txtView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		txtView.setText(labels[position]);

		// Icons are optional per row: a position past the end of imageResIds shows only its label.
		if (imageResIds.length > position)
		{
			final ImageView img = view.findViewById(R.id.imgWdgImage);
			IconCache.setImageIcon(getContext(), imageResIds[position], img);
			if (img != null)
			{
				// The tint is either set or cleared on every bind because getDropDownView reuses
				// item views, and a reused view would otherwise keep whatever tint it had last.
				if (DashboardUtils.isNightMode(img.getContext()))
				{
					ImageViewCompat.setImageTintList(img, ColorStateList.valueOf(ContextCompat.getColor(img.getContext(), R.color.AliceBlue)));
				}
				else
				{
					ImageViewCompat.setImageTintList(img, null);
				}
			}
		}
	}

	protected View createItemView(final int position, final ViewGroup parent)
	{
		return inflater.inflate(R.layout.list_item_text, parent, false);
	}

	public String getSelectedValue()
	{
		// Returns "" rather than failing when values is empty or selectedIndex is out of range.
		if (selectedIndex >= 0 && selectedIndex < values.length)
			return values[selectedIndex];
		return ""; //$NON-NLS-1$
	}

	/**
	 * Values not in the array are ignored and keep the current selection. notifyChanged() is called only when
	 * the index actually changes.
	 */
	public void setSelectedValue(final String value)
	{
		int index = 0;
		// When nothing matches, the loop leaves index equal to values.length; for values {"2","5"}
		// and "5" it stops at 1.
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
		// Tapping anywhere on the row opens the spinner's dropdown, not only a tap on the spinner
		// itself.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				spinner.performClick();
			}
		});

		final SelectionListener selectionListener = new SelectionListener();
		spinner.setAdapter(new ImageAdapter(getContext(), R.layout.list_item_text, labels, imageResIds));
		// false skips the selection animation; the listener is attached afterwards, so this
		// restored position is applied before this bind's SelectionListener exists.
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

		// With restoreValue, a missing persisted value gives null, which matches no entry unless
		// values holds a null, so the selection stays unchanged.
		final String value = restoreValue
			? getPersistedString(null)
			: (String) defaultValue;
		setSelectedValue(value);
	}


	private class ImageAdapter extends ObjectArrayAdapter
	{
		public ImageAdapter(final Context context, final int textViewResourceId, final Object[] objects, int[] imageIds)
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
			// Out-of-range positions yield "" instead of throwing.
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
			// The closed spinner and the dropdown rows use the same view, built by createItemView
			// and filled by bindItemView.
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
			// The adapter counts labels, so a row beyond values.length changes nothing.
			// selectedIndex moves even when the change listener vetoes; only persisting depends on
			// its answer.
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
