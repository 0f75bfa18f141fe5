/*
 * An abstract preference that stores one string chosen from entryValues and shows it through a
 * Spinner labelled from the parallel entries array. The selection is kept as an index. setValue
 * maps a value to its index. The spinner's listener records the chosen index and persists the
 * matching value if the change listener accepts it. Subclasses supply createItemView and
 * bindItemView, which the inner adapter uses for both the collapsed and the drop-down views. The
 * two arrays are matched by position.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.ui.list.ObjectArrayAdapter;
import app.resources2.FixedAspectRatioAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Abstract base class for implementing a spinner preference.
 */
public abstract class SpinnerPreference extends Preference {

    /**
     * The labels shown in the spinner. The value for label i is entryValues[i]. Both arrays stay
     * empty when the XML gives no array resource.
     */
    protected String[] entries = new String[0];
    protected String[] entryValues = new String[0];
    /**
     * An index into both arrays. It starts at 0, so getValue returns the first value until another
     * one is selected.
     */
    private int selectedIndex = 0;

    /**
     * Constructs a spinner preference
     */
    public SpinnerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerPreference(Context context, AttributeSet attrs, int defStyle) {
        // The literal style resource is passed as defStyleRes, and the layout that holds the
        // spinner is set before the attributes are read.
        super(context, attrs, defStyle, 2131952017);
        setLayoutResource(R.layout.preference_sphinner);
        readAttributes(context, attrs);
    }

    /**
     * Abstract method to bind view to the item.
     */
    abstract protected void bindItemView(int index, View itemView);

    /**
     * Abstract method to create view for a single item.
     */
    abstract protected View createItemView(int index, ViewGroup parent);

    /**
     * Attribute 0 names the labels array and attribute 1 the values array. A resource id of 0
     * means the attribute is absent, and the empty array is kept.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.SpinnerPreference);
        final int entries = array.getResourceId(0, 0);

        if (entries != 0) {
            this.entries = context.getResources().getStringArray(entries);
        }

        final int values = array.getResourceId(1, 0);

        if (values != 0) {
            entryValues = context.getResources().getStringArray(values);
        }

        array.recycle();
    }

    /**
     * Gets the currently selected value.
     *
     * @return The selected value.
     */
    public String getValue() {
        // An index outside entryValues yields "" instead of throwing.
        if (selectedIndex >= 0 && selectedIndex < entryValues.length) {
            return entryValues[selectedIndex];
        } else {
            return "";
        }
    }

    /**
     * Selects a value from the spinner.
     *
     * @param value The value to select.
     */
    public void setValue(String value) {
        // Picks the first matching position, so duplicate values always resolve to the earliest
        // one. TextUtils.equals also matches null with null. With values {"a","b"}, setValue("b")
        // selects index 1.
        int newIndex = -1;

        // Locate item to select
        for (int i = 0; i < entryValues.length; ++i) {
            if (TextUtils.equals(entryValues[i], value)) {
                newIndex = i;
                break;
            }
        }

        // Unknown values leave the selection unchanged
        if (newIndex == -1) {
            return;
        }

        // Change selection.
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The layout must contain R.id.spinner. A new adapter and listener are created on every
        // bind.
        final Spinner spinner = (Spinner) holder.findViewById(R.id.spinner);

        // Bridge the preference view and the spinner click event.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });

        final ItemSelectedListener listener = new ItemSelectedListener();
        final SpinnerAdapter adapter = new SpinnerAdapter(getContext(), R.layout.spinner_item_right, entries);
        spinner.setAdapter(adapter);
        // Passing false applies the selection without animation. The listener is attached after
        // the selection is applied.
        spinner.setSelection(selectedIndex, false);
        spinner.setOnItemSelectedListener(listener);

    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);

        // With no persisted string, null is passed to setValue. That only selects something if
        // some entryValue is also null; otherwise the current index stays.
        setValue(restorePersistedValue ? getPersistedString(null) : (String) defaultValue);
    }

    /**
     * Internal class for handling the spinner item selection listener.
     */
    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions beyond entryValues are ignored. Otherwise the index follows the spinner,
            // and persisting the value additionally requires the change listener's approval.
            if (entryValues.length > position) {
                selectedIndex = position;

                if (callChangeListener(entryValues[position])) {
                    persistString(entryValues[position]);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Spinner adapter for spinnerItems.
     */
    private class SpinnerAdapter extends ObjectArrayAdapter {

        public SpinnerAdapter(Context context, int resource, Object[] objects) {
            super(context, resource, objects);
        }

        @Override
        public int getCount() {
            // Counts the enclosing entries array directly, so the count always matches what
            // bindItemView can label.
            return entries.length;
        }

        @Override
        public Object getItem(int position) {
            if (position >= 0 && entries.length > position) {
                return entries[position];
            } else {
                // Out-of-range positions return "".
                return "";
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            // Always reports non-empty, even when entries has no elements.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The collapsed spinner uses the same subclass-built view as the drop-down list.
            return getDropDownView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final View item;
            // A recycled convertView is rebound instead of inflating a new one.
            if (convertView == null) {
                item = createItemView(position, parent);
            } else {
                item = convertView;
            }
            bindItemView(position, item);
            return item;
        }
    }
}
