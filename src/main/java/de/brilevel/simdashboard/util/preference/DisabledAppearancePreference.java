/*
 * Dims the title and summary to half opacity whenever the appearance flag is false, and in that
 * state hands clicks only to its own listener instead of the normal click handling. The flag is
 * separate from the preference's real enabled state, so the row keeps receiving clicks.
 */
package de.brilevel.simdashboard.util.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * This preference shows its read only data with disabled appearance
 * Allows a click regardless active state
 */

public class DisabledAppearancePreference extends Preference {
    protected boolean dimmed = false;
    /**
     * Starts false, so a new instance looks dimmed and routes clicks to clickListener until
     * setEnabledAppearance(true).
     */
    private boolean enabled = false;
    private OnPreferenceClickListener clickListener;
    private TextView titleView;
    private TextView summaryView;

    public DisabledAppearancePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The views are null before the first bind, so alpha changes made earlier are applied when the
     * row binds.
     */
    private void applyAlpha() {
        if (titleView != null)
            titleView.setAlpha(enabled ? 1f : 0.5f);
        if (summaryView != null)
            summaryView.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setDisabledClickListener(OnPreferenceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEnabledAppearance(boolean enabled) {
        this.enabled = enabled;
        applyAlpha();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // These are the framework's standard title and summary ids, which the row layout must
        // contain for dimming to show.
        titleView = (TextView)holder.itemView.findViewById(android.R.id.title);
        summaryView = (TextView)holder.itemView.findViewById(android.R.id.summary);
        applyAlpha();
    }

    @Override
    public void performClick() {
        // with disabled appearance only the own listener is informed
        if (!enabled) {
            // With no listener set, a click in the dimmed state does nothing.
            if (clickListener != null) {
                clickListener.onPreferenceClick(this);
            }
        } else {
            super.performClick();
        }
    }
}
