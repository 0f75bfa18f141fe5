package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps list items clear of the side system bars: each item is offset by the left and right insets. */
public class InsetsDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int right;
    private final boolean enabled;

    public InsetsDecoration(int left, int right, boolean enabled) {
        this.left = left;
        this.right = right;
        this.enabled = enabled;
    }

    /** Returns true when the insets changed, so that the caller invalidates the decorations. */
    public boolean updateInsets(int left, int right) {
        boolean changed = this.left != left || this.right != right;
        this.left = left;
        this.right = right;
        return changed;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (enabled) {
            outRect.left = left;
            outRect.right = right;
        }
    }
}
