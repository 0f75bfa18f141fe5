/*
 * Computes a view's measured size from a width:height ratio, to be called from onMeasure; measure
 * stores the result and the two getters return it, so they only hold meaningful values after
 * measure has run. The ratio comes from the constructor or from a "width:height" string in a JSON
 * preference object, and the special ratio 99:99 makes the view take whatever size the parent
 * offers. With keepAspect, the default, the height follows the given width; otherwise the width
 * follows the height unless the width is EXACTLY specified.
 */
package de.brilevel.simdashboard.widget;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class AspectRatioHelper {
    private float aspectWidth;
    private float aspectHeight;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private boolean keepAspect = true;
    private boolean fillParent = false;
    public AspectRatioHelper(float aspectWidth, float aspectHeight,boolean keepAspect){
        this(aspectWidth, aspectHeight);
        this.keepAspect = keepAspect;
    }

    public AspectRatioHelper(float aspectWidth, float aspectHeight){
        setRatio(aspectWidth,aspectHeight);
    }

    private void setRatio(float aspectWidth, float aspectHeight){
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        // 99:99 acts as a marker rather than a ratio: it sets fillParent, and nothing in this
        // class sets it back to false, so a later ratio does not leave fill mode.
        if((Math.abs(aspectWidth - 99)<0.01f) && (Math.abs(aspectHeight-99)<0.01f)){
            fillParent = true;
        }
    }

    public int getMeasuredHeight(){
        return measuredHeight;
    }

    public int getMeasuredWidth(){
        return measuredWidth;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec){
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if(fillParent){
            this.measuredWidth = widthSize;
            this.measuredHeight = heightSize;
        }
        else if(keepAspect){
            // Example: 600 px wide at 6:1 gives (int)(600 * 1 / 6) = 100 px high, and the height
            // spec is not used.
            int proportionalHeight = (int) (((float) widthSize) * aspectHeight / aspectWidth);
            this.measuredWidth = widthSize;
            this.measuredHeight = proportionalHeight;
        }
        else {
            int proportionalWidth = (int) (((float) heightSize) * aspectWidth / aspectHeight);
            // An exact width wins over the height, e.g. width 300 at 3:1 gives 100 high; otherwise
            // a height of 50 at 3:1 gives 150 wide.
            if (widthMode == View.MeasureSpec.EXACTLY) {
                this.measuredHeight = (int) (((float) widthSize) * aspectHeight / aspectWidth);
                this.measuredWidth = widthSize;
            }
            else {
                this.measuredHeight = heightSize;
                this.measuredWidth = proportionalWidth;
            }
        }
    }

    /**
     * Returns true only when an "x:y" value with two integer parts was applied; a missing key, no
     * colon, extra parts or non-integer parts return false and keep the current ratio.
     */
    public boolean readRatioPreference(JSONObject jsonObject){
        if(jsonObject == null){
            return false;
        }

        try {
            if (jsonObject.has("widgetpref_aspectratio")) {
                String ratio = jsonObject.getString("widgetpref_aspectratio");
                if (ratio.contains(":")) {
                    String[] ratioElements = ratio.split(":");
                    if(ratioElements.length != 2){
                        return false;
                    }

                    try{
                        float x = Integer.parseInt(ratioElements[0]);
                        float y = Integer.parseInt(ratioElements[1]);
                        setRatio(x,y);
                        return true;
                    }
                    catch(NumberFormatException ex){
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
