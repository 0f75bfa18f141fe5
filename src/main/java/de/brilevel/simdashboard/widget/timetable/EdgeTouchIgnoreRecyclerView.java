/*
 * Passes touches and layout requests on to the standard RecyclerView, with two changes. When a
 * preference read through DefaultPrefsSettings is on, it refuses touch-downs in a band at the left
 * and right edges, so its parent handles them. It also turns each burst of layout requests into
 * one posted relayout. onSizeChanged sets the bands that onTouchEvent checks. requestLayout
 * schedules relayoutNow, which clears the flag so that the next request posts again.
 */
package de.brilevel.simdashboard.widget.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.DefaultPrefsSettings;

public class EdgeTouchIgnoreRecyclerView extends RecyclerView {
    private int edgeStart = 0;
    private int edgeEnd = 0;
    private long lastCheckTime = 0;
    private boolean isSingleTap = false;
    private boolean relayoutPosted = false;
    public EdgeTouchIgnoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the preference again at most every five seconds, so most touches skip the lookup.
     * Because of the abs, a clock that jumps backwards by more than five seconds also forces a new
     * read.
     */
    private boolean ignoreEdgeTouch() {
        if (Math.abs(lastCheckTime - System.currentTimeMillis()) > 5000) {
            isSingleTap = DefaultPrefsSettings.isSingleTap(getContext());
            lastCheckTime = System.currentTimeMillis();
        }
        return isSingleTap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // Each band is w / 5.5 wide. For w = 1100, edgeStart is 200 and edgeEnd is 900, so a
            // touch-down at an x below 200 or above 900 is ignored.
            edgeStart = (int) (w / 5.5f);
            edgeEnd = w - edgeStart;
            edgeEnd = Math.max(1, edgeEnd); //Handle very short edgeEnd values
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial down is checked. Returning false for it means this view gets no later
        // events of that gesture, so moves and ups need no check.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN &&
                (event.getX() < edgeStart || event.getX() > edgeEnd) && ignoreEdgeTouch())
            return false;

        return super.onTouchEvent(event);
    }

    /**
     * Lays the view out again at its current bounds, then calls onLayout directly with changed set
     * to false.
     */
    private void relayoutNow() {
        relayoutPosted = false;
        layout(getLeft(), getTop(), getRight(), getBottom());
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Run one deferred relayout per batch of layout requests
        if (!relayoutPosted) {
            relayoutPosted = true;
            post(this::relayoutNow);
        }
    }
}
