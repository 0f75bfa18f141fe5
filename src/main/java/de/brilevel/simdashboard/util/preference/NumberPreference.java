/*
 * Edits an int directly in the preference row through an EditText in the widget layout. Pressing
 * Done parses the text and passes it to setValue, which stores, persists and notifies only when
 * the change listener accepts. When the preference is not persistent, value is carried across
 * recreation in SavedState instead.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import de.brilevel.simdashboard.R;

public class NumberPreference extends Preference
{
	public int value = 0;

	public NumberPreference(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NumberPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr, 2131952017);
		setWidgetLayoutResource(2131493126);
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(final int new_value)
	{
		if (callChangeListener(new_value))
		{
			value = new_value;
			persistInt(new_value);
			notifyChanged();
			setSummary(getSummary());
		}
	}

	@Override
	public void onBindViewHolder(final PreferenceViewHolder holder)
	{
		super.onBindViewHolder(holder);

		// The row itself takes no clicks, so input goes to the EditText.
		holder.itemView.setClickable(false);

		final EditText text = (EditText) holder.findViewById(R.id.preference_value);
		text.setText(String.valueOf(value));
		text.setImeOptions(EditorInfo.IME_ACTION_DONE);
		text.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent)
			{
				if (actionId == EditorInfo.IME_ACTION_DONE)
				{
					try
					{
						// Empty text, non-digits or a number beyond int range throws
						// NumberFormatException and sets the value to 0; "42" sets 42.
						final int input = Integer.parseInt(textView.getText().toString());
						setValue(input);
					}
					catch (final Exception ex)
					{
						setValue(0);
					}
				}
				// Returning false leaves the action unconsumed, so the default Done handling still
				// runs.
				return false;
			}
		});
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray a, final int index)
	{
		return a.getInt(index, 0);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// Only an exact SavedState carries value; any other state is handed entirely to the base
		// class.
		if (!state.getClass().equals(SavedState.class))
		{
			// Didn't save state for us in onSaveInstanceState
			super.onRestoreInstanceState(state);
			return;
		}

		final SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		setValue(value = myState.value);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		final Parcelable superState = super.onSaveInstanceState();
		// When isPersistent() is true, only the base state is returned and value is not saved.
		if (isPersistent())
		{
			return superState;
		}

		final SavedState myState = new SavedState(superState);
		myState.value = value;
		return myState;
	}

	@Override
	protected void onSetInitialValue(final boolean restoreValue, final Object defaultValue)
	{
		// Falls back to 0 when nothing is persisted; without restoreValue, the default from
		// onGetDefaultValue is used.
		value = restoreValue
			? defaultValue == null ? getPersistedInt(0)
			: getPersistedInt((Integer) defaultValue)
			: (Integer) defaultValue;
		setSummary(getSummary());
	}

	private static class SavedState extends Preference.BaseSavedState
	{
		/**
		 * Written after the base state and read back in the same order by the Parcel constructor.
		 */
		int value;

		public SavedState(Parcel source)
		{
			super(source);
			value = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(value);
		}

		public SavedState(Parcelable superState)
		{
			super(superState);
		}

		/**
		 * Parcelable requires this static CREATOR to rebuild SavedState objects from a Parcel.
		 */
		@SuppressWarnings("unused")
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
		{
			@Override
			public SavedState createFromParcel(Parcel in)
			{
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
		};
	}
}
