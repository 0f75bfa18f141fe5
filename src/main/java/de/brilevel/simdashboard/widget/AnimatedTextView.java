/*
 * Shows an integer as text and, when a new value arrives, runs a short linear integer animation
 * from the previous value to the new one, writing each step into the text.
 */
package de.brilevel.simdashboard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

public abstract class AnimatedTextView extends BaseWidgetView {

    private ValueAnimator valueAnimator;
    private LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * -1 means no value has been set yet, so the first setData animates up from -1. The
     * constructor shows "0" until that first call.
     */
    private int currentValue = -1;

    public AnimatedTextView(Context context){
        super(context);
        setText("0");
    }

    public void setData(int newValue){
        if(newValue == currentValue)
            return;
        //Value has changed, create and start a new animator
        if(valueAnimator != null){
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(currentValue, newValue);
        valueAnimator.setDuration(16);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue().toString());
            }
        });
        // Stored before start, so a repeated call with the same value returns early even while
        // this animation is still running.
        currentValue = newValue;
        valueAnimator.start();
    }
}
