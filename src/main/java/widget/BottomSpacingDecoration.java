/*
 * Adds a fixed gap below every RecyclerView item and fills it with one solid color. getItemOffsets
 * reserves the space. onDraw paints a band into it for each attached child, spanning the list
 * width inside its left and right padding.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    private int color;
    private int height;
    private Paint paint;

    public BottomSpacingDecoration(int height, int color) {
        this.height = height;
        this.color = color;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the bottom offset is set; the other edges keep whatever values the framework passed
        // in.
        rect.bottom = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Painting in onDraw happens before the children are drawn, so an item overlapping the gap
        // covers the band.
        super.onDraw(canvas, recyclerView, state);
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            int bottom = childAt.getBottom();
            // For example, a child ending at y 300 with height 8 gets a band from 300 to 308.
            canvas.drawRect(paddingLeft, bottom, width, bottom + height, this.paint);
        }
    }
}
