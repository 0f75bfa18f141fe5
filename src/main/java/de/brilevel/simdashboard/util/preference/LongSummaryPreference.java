/*
 * Keeps the default preference behavior except at bind time, where the summary text may wrap over
 * up to 30 lines instead of staying on one line.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LongSummaryPreference extends Preference {
  public LongSummaryPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LongSummaryPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);

    TextView summary = (TextView) holder.findViewById(android.R.id.summary);
    // A layout without a summary view is left as it is.
    if (summary != null) {
      summary.setSingleLine(false);
      summary.setMaxLines(30);
    }
  }
}
