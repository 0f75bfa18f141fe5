// Stand-in for ChipsLayoutManager (com.beloo.widget, not served): lays a RecyclerView's items out left to right
// in rows that wrap, starting a new row where the breaker says so, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import app.collision.IndexPredicate;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private IndexPredicate rowBreaker;
    private boolean scrollingEnabled = true;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    /** A builder for a new layout manager. */
    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound and laid out on each pass in this stub, while ChipsLayoutManager
        // lays out only the items near the visible area and recycles the rest.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int rowStart = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (x > 0 && x + w > width) {
                alignRow(rowStart, i, rowHeight);
                x = 0;
                y += rowHeight;
                rowHeight = 0;
                rowStart = i;
            }
            layoutDecorated(child, getPaddingLeft() + x, getPaddingTop() + y - scrollOffset,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h - scrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            if (rowBreaker != null && rowBreaker.test(i)) {
                x = width;
            }
        }
        alignRow(rowStart, getChildCount(), rowHeight);
        contentHeight = y + rowHeight;
    }

    private void alignRow(int from, int to, int rowHeight) {
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(i) : childGravity;
            int h = getDecoratedMeasuredHeight(child);
            int dy;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    dy = 0;
                    break;
                case Gravity.BOTTOM:
                    dy = rowHeight - h;
                    break;
                default:
                    dy = (rowHeight - h) / 2;
            }
            child.offsetTopAndBottom(dy);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int max = Math.max(0, contentHeight - visible);
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }

    public class Builder {
        /** The items' gravity within their row. */
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /** Only horizontal rows are laid out. */
        public Builder setOrientation(int orientation) {
            // The orientation is ignored in this stub, unlike ChipsLayoutManager, which can also
            // lay items out in vertical columns.
            return this;
        }

        /** Starts a new row after each item the breaker names. */
        public Builder setRowBreaker(IndexPredicate breaker) {
            rowBreaker = breaker;
            return this;
        }

        /** Rows keep their items packed at the start. */
        public Builder setRowStrategy(int rowStrategy) {
            // The strategy is ignored in this stub, unlike ChipsLayoutManager, whose row
            // strategies can spread or centre the items across a row.
            return this;
        }

        public Builder setScrollingEnabled(boolean scrolling) {
            scrollingEnabled = scrolling;
            return this;
        }

        /** The last row is laid out like the others. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
