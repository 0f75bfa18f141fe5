/*
 * A ViewPager whose touch paging can be switched off and whose page changes from
 * setCurrentItem(int) scroll over a fixed duration with an ease-out curve. The constructor swaps
 * the pager's private scroller for a DurationScroller by reflection. Touch events set
 * smoothScrollEnabled and setCurrentItem(int) clears it, and the scroller reads that shared flag
 * to choose between its own duration and the one the pager asks for.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
    /**
     * Quintic ease-out, (t - 1)^5 + 1: 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875, so most
     * of the movement happens early in the scroll.
     */
    private static final Interpolator SCROLL_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            --t;
            return t * t * t * t * t + 1;
        }
    };
    private boolean pagingEnabled = true;
    private boolean smoothScrollEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScroller();
    }

    private void initScroller() {
        setDurationScroll(1500);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try {
            // With paging off, events are not intercepted. An IllegalArgumentException from the
            // superclass is swallowed and treated as not handled.
            return this.pagingEnabled && super.onInterceptTouchEvent(event);

        } catch (IllegalArgumentException ex) {

            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        smoothScrollEnabled = true;
        try {
            return this.pagingEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        smoothScrollEnabled = false;
        super.setCurrentItem(item);
    }

    /**
     * Replaces the private mScroller field; if reflection fails the stack trace is printed and the
     * pager keeps the scroller it had.
     */
    public void setDurationScroll(int millis) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new DurationScroller(getContext(), millis));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    public class DurationScroller extends Scroller {
        private int duration;

        public DurationScroller(Context context, int millis) {
            super(context, SCROLL_INTERPOLATOR);
            duration = millis;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // After setCurrentItem(int) the stored duration is used, 1500 ms as set by the
            // constructor; after a touch the duration the pager requests is kept.
            if (!smoothScrollEnabled)
                super.startScroll(startX, startY, dx, dy, this.duration);
            else
                super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
