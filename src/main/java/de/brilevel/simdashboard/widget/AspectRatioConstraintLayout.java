/*
 * Constraint layout that computes its own size with an aspect-ratio helper. It then passes that
 * size to the normal layout pass as exact width and height specs.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AspectRatioConstraintLayout extends ConstraintLayout {
    /**
     * Starts at 16:9. setAspectRatio replaces it with a ratio-to-1 helper, so 2.0 becomes 2:1 from
     * the next measure on.
     */
    private AspectRatioHelper aspectHelper = new AspectRatioHelper(16.0f,9.0f);

    public AspectRatioConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = aspectHelper.getMeasuredWidth();
        int viewHeight = aspectHelper.getMeasuredHeight();
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float ratio) {
        aspectHelper = new AspectRatioHelper(ratio, 1.0f);
    }
}
