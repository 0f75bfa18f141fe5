package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps a list's items clear of the left and right window insets. */
public class HorizontalInsetDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;

    public HorizontalInsetDecoration(int left, int right) {
        this.left = left;
        this.right = right;
    }

    /** Returns true when the insets changed, so that the caller re-lays the list out. */
    public boolean updateInsets(int left, int right) {
        if (this.left == left && this.right == right) {
            return false;
        }
        this.left = left;
        this.right = right;
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(left, 0, right, 0);
    }
}
