/*
 * Sets each item's left offset to a stored padding and leaves the other sides as RecyclerView
 * passed them.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Indents every item of a menu list by a left padding. */
public class MenuPaddingDecoration extends RecyclerView.ItemDecoration {
    private int leftPadding;

    public MenuPaddingDecoration(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    /**
     * A new value only shows once RecyclerView asks for item offsets again.
     */
    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftPadding;
    }
}
