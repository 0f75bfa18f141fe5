package de.brilevel.simdashboard.widget;

import android.content.Context;

import de.brilevel.simdashboard.widget.RenderTarget;

/**
 * Adds only RenderTarget; all icon behavior is inherited from VectorIconWidget.
 */
public class DefaultIconWidget extends VectorIconWidget implements RenderTarget {

    public DefaultIconWidget(Context context) {
        super(context);
    }
}
