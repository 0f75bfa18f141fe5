/*
 * A WebView that reports every touch-down to an optional listener and swallows whole gestures that
 * start in the left or right fifth, so the page never sees them. For gestures starting in the
 * middle it asks the parent not to intercept until up or cancel. onSizeChanged sets the edge bands
 * that onTouchEvent reads.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class SpecialTouchWebView extends WebView {
    private int leftEdge = 0, rightEdge = 0;
    private boolean intercepting = false;
    private boolean touchHandled = false;
    private SpecialTouchWebView.OnTouchDownListener touchListener;

    public interface OnTouchDownListener {
        void onTouchDown();
    }

    public SpecialTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        configureLayer();
    }

    private void configureLayer(){
        // Render with a hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if(w != oldw || h != oldh) {
            // A width of 1000 gives edge bands at x < 200 and x > 800.
            leftEdge = (int) (w / 5f);
            rightEdge = Math.max(1, w - leftEdge);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                if(touchListener!=null)
                    touchListener.onTouchDown();

                if (ev.getX() < leftEdge || ev.getX() > rightEdge) {
                    touchHandled = true;
                    return true;
                }
                touchHandled = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // touchHandled persists through the gesture, so the moves and the up of an edge gesture
        // are swallowed too.
        if (touchHandled) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTOuchListener(SpecialTouchWebView.OnTouchDownListener listener){
        touchListener = listener;
    }
}
