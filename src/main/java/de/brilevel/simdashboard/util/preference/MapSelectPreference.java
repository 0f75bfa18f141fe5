/*
 * Preference whose widget area holds a button. Pressing the button calls the listener given to
 * setClickListener, with this preference as its argument, and does nothing while no listener is
 * set.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

public class MapSelectPreference extends Preference
{
	/**
	 * This is separate from the framework's preference click listener; only the button's handler
	 * reads it.
	 */
	private Preference.OnPreferenceClickListener clickListener;

	public MapSelectPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MapSelectPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952016);
		setWidgetLayoutResource(2131493121);
	}

	public void setClickListener(Preference.OnPreferenceClickListener listener)
	{
		clickListener = listener;
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder)
	{
		super.onBindViewHolder(holder);

		final Button btnClick = (Button) holder.findViewById(R.id.preference_button);

		btnClick.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// The field is read at click time, so a listener set after binding still takes
				// effect.
				if (clickListener != null)
				{
					clickListener.onPreferenceClick(MapSelectPreference.this);
				}
			}
		});
	}
}
