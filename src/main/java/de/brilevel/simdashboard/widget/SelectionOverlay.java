package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Marks a widget that is selected in the editor: while selected, draw() lays a translucent veil
 * over whatever the widget drew before, as the image widgets fade their layers to 75%.
 */
public class SelectionOverlay {
    private static final int SELECTED_VEIL = Color.argb(64, 255, 255, 255);

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void draw(Context context, Canvas canvas) {
        if (selected) {
            canvas.drawColor(SELECTED_VEIL);
        }
    }
}
