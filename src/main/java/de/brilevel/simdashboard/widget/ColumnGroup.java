package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One table cell that stacks a value (child 0) above its label (child 1).
 */
public class ColumnGroup extends LinearLayout {
    public ColumnGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
