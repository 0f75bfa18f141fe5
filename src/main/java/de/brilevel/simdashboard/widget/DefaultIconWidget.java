/*
 * Concrete VectorIconWidget that adds nothing, so all of its vector-icon behaviour and defaults
 * come from the parent.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;


public class DefaultIconWidget extends VectorIconWidget implements PreferenceReceiver {

    public DefaultIconWidget(Context context) {
        super(context);
    }
}
