/*
 * A ViewPager that can block swipes in one or both directions: every touch event passes through
 * allowsTouch before the pager's own intercept and touch handling see it. With a one-sided
 * setting, the down event records the start x, and later move events are refused while the drag
 * points toward the blocked side.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeDirectionViewPager extends ViewPager {

	private float touchStartX;
	private LedSide allowedDirection = LedSide.all;

	public SwipeDirectionViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean allowsTouch(MotionEvent event) {

		if (allowedDirection == LedSide.all) {
			return true;
		} else if (allowedDirection == LedSide.none) {
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartX = event.getX();

			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			try {
				final float touchCurX = event.getX();

				// right blocks a positive x change (finger moving right), and left blocks a
				// negative one; up and cancel events always pass through.
				if ((touchCurX - touchStartX) > 0 && allowedDirection == LedSide.right) {
					return false;
				} else if ((touchCurX - touchStartX) < 0 && allowedDirection == LedSide.left) {
					return false;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (allowsTouch(event))
			return super.onInterceptTouchEvent(event);
		else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (allowsTouch(event))
			return super.onTouchEvent(event);
		else
			return false;
	}

	public void setAllowedSwipeDirection(LedSide direction) {
		// Applies from the next event; a gesture already underway keeps comparing against the x
		// recorded at its own down event.
		allowedDirection = direction;
	}
}
