/*
 * Measures an AppCompat image view so that, when bounds adjustment is on and exactly one dimension
 * is fixed by the parent, the other dimension follows the drawable's intrinsic aspect ratio.
 * setAdjustViewBounds records the flag locally and onMeasure reads it. hasDelayingParent decides
 * whether the scaled size may exceed the space the parent offered. Any other case falls back to
 * the standard image view measurement.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that sizes itself to the drawable's aspect ratio when adjustViewBounds is set
 * and one dimension is given exactly by the parent.
 */
public class AdjustableImageView extends AppCompatImageView {
    /**
     * Copy of the adjust-view-bounds setting that onMeasure reads. It has no initializer, so a
     * value stored while the superclass constructor runs is kept.
     */
    boolean adjustViewBounds;

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Walks up the ancestors and returns true as soon as any ViewGroup ancestor delays child
     * pressed state. The walk ends at the first ancestor that is not a ViewGroup.
     */
    private boolean hasDelayingParent() {
        ViewParent parent = getParent();
        ViewParent prevParent = null;

        while(parent != null && parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            prevParent = parent;
            parent = prevParent.getParent();
        }

        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (adjustViewBounds) {
            int dIntrinsicWidth = d.getIntrinsicWidth();
            int dIntrinsicHeight = d.getIntrinsicHeight();

            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

            int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);

            // Height fixed, width free, so the width is scaled from the drawable: an exact height
            // of 100 and a 200x50 drawable give 100*200/50 = 400. Without a delaying ancestor the
            // width is capped at the offered width; with one it stays 400.
            if (hSpecMode == MeasureSpec.EXACTLY && wSpecMode != MeasureSpec.EXACTLY) {
                int scaledWidth = measuredHeight * dIntrinsicWidth / dIntrinsicHeight;
                // The parent has determined an exact size for us, so lets use it.
                if (hasDelayingParent()) {
                    setMeasuredDimension(scaledWidth, measuredHeight);
                } else {
                    setMeasuredDimension(Math.min(scaledWidth, measuredWidth), Math.min(measuredHeight, measuredHeight));
                }
            } else if (wSpecMode == MeasureSpec.EXACTLY && hSpecMode != MeasureSpec.EXACTLY) {
                // The parent has determined an exact size for us, so lets use it.
                int scaledHeight = measuredWidth * dIntrinsicHeight / dIntrinsicWidth;
                // The reverse case, with width fixed: a 300-wide spec and a 200x50 drawable give a
                // height of 300*50/200 = 75. That height is capped by the offered height unless a
                // delaying ancestor exists.
                if (hasDelayingParent()) {
                    setMeasuredDimension(measuredWidth, scaledHeight);
                } else {
                    setMeasuredDimension(Math.min(measuredWidth, measuredWidth), Math.min(scaledHeight, measuredHeight));
                }
            } else {
                // Both dimensions exact, or neither: no scaling.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
