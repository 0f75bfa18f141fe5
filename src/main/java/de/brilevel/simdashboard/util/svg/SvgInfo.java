/*
 * Holds the size description of an SVG: a base width and height, an optional four-value view box
 * (x, y, width, height) and a list of tags. setViewBoxVals decides whether a view box is kept, and
 * hasViewBox follows that decision. The width, height and origin getters use the view box when one
 * is kept, and otherwise fall back to the base size or zero. isSameAs compares two instances by
 * base size, view box size and tags.
 */
package de.brilevel.simdashboard.util.svg;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SvgInfo  {

    private float baseWidth, baseHeight;
    private float[] viewBoxVals;
    private List tags;
    private boolean hasViewBox;

    public SvgInfo() {
        this.hasViewBox = false;
        this.tags = new ArrayList();
    }

    /**
     * Returns false at the first difference found. Tags are compared pairwise with equals in list
     * order, so the same tags in a different order count as different.
     */
    public boolean isSameAs(SvgInfo otherInfo) {

        if(this.baseWidth != otherInfo.baseWidth) {
            return false;
        }

        if(this.baseHeight!= otherInfo.baseHeight) {
            return false;
        }

        // Only the view box width and height are compared, not its origin
        if(this.viewBoxVals != null || otherInfo.viewBoxVals != null) {

            if(this.viewBoxVals == null) {
                return false;
            }

            if(otherInfo.viewBoxVals== null) {
                return false;
            }

            if(this.viewBoxVals.length != otherInfo.viewBoxVals.length) {
                return false;
            }

            if(this.viewBoxVals.length != 4) {
                return false;
            }

            if(this.viewBoxVals[2] != otherInfo.viewBoxVals[2]) {
                return false;
            }

            if(this.viewBoxVals[3] != otherInfo.viewBoxVals[3]) {
                return false;
            }
        }


        if(this.tags == null && otherInfo.tags == null) {
            return true;
        }

        if(this.tags == null && otherInfo.tags != null) {
            return false;
        }

        if(this.tags != null && otherInfo.tags == null) {
            return false;
        }

        if(this.tags.size() != otherInfo.tags.size()) {
            return false;
        }

        for(int i = 0; i < this.tags.size(); i++) {
            if(!this.tags.get(i).equals(otherInfo.tags.get(i))) {
                return false;
            }
        }

        return true;
    }

    public boolean hasViewBox() {
        return hasViewBox;
    }

    public float getBaseHeight() {
        return this.baseHeight;
    }

    public List getTags() {
        return this.tags;
    }

    /**
     * Example: with view box {10, 20, 300, 150} and base height 600 this returns 150; without a
     * view box it returns 600.
     */
    public float getHeight() {
        if(this.hasViewBox) {
            return this.viewBoxVals[3];
        }

        return this.baseHeight;
    }

    /**
     * The origin is zero when there is no view box, so callers can always offset by it.
     */
    public float getViewBoxX() {
        if(this.hasViewBox) {
            return this.viewBoxVals[0];
        }

        return 0;
    }

    public float getViewBoxY() {
        if(this.hasViewBox) {
            return this.viewBoxVals[1];
        }

        return 0;
    }

    public float[] getViewBoxVals() {
        return this.viewBoxVals;
    }

    public float getWidth() {
        if(this.hasViewBox) {
            return this.viewBoxVals[2];
        }

        return this.baseWidth;
    }

    public float getBaseWidth() {
        return this.baseWidth;
    }

    public void setBaseHeight(float newBaseheight) {
        this.baseHeight = newBaseheight;
    }

    /**
     * A null argument empties the current list instead of storing null, which keeps tags non-null.
     * A non-null list is stored as given and shared with the caller.
     */
    public void setTags(List tags) {
        if(tags == null) {
            this.tags.clear();
        }
        else {
            this.tags = tags;
        }
    }

    /**
     * Converts the rectangle into x, y, width, height form; width() and height() are right minus
     * left and bottom minus top.
     */
    public void setViewBoxRect(RectF newRect) {
        this.setViewBoxVals(new float[]{newRect.left, newRect.top, newRect.width(), newRect.height()});
    }

    /**
     * Clears the previous view box first, so rejected input leaves no view box rather than the old
     * one.
     */
    public void setViewBoxVals(float[] newVals) {
        this.viewBoxVals = null;
        this.hasViewBox = false;

        if(newVals == null) {
            return;
        }

        if(newVals.length != 4) {
            return;
        }

        // Width and height must not be negative
        for(int i = 0; i < newVals.length; i++) {
           // Indices 0 and 1 are the origin, which may be negative. For example, {-5, 0, 10, 10}
           // is accepted, while {0, 0, -5, 10} is rejected.
           if(i<2) {
               continue;
           }

            if(newVals[i] < 0) {
                return;
            }
        }

        this.viewBoxVals = newVals;
        this.hasViewBox = true;
    }

    public void setBaseWidth(float newBaseWidth) {
        this.baseWidth = newBaseWidth;
    }
}
