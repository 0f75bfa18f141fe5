/*
 * An ImageView whose measured height is derived from its measured width, using a width:height
 * ratio read from XML attributes.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.FixedAspectRatioAttrs;

/**
 * Aspect-ratio keeping ImageView
 */
public final class FixedAspectRatioImageView extends AppCompatImageView {

    private final float ratioWidth;
    private final float ratioHeight;

    public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.FixedAspectRatioImageView);
        // Attribute index 1 supplies the width part and index 0 the height part. Both default to
        // 1, which gives a square view.
        ratioWidth = a.getInteger(1, 1);
        ratioHeight = a.getInteger(0, 1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        // The parent's measured height is discarded and replaced. For example, with a 16:9 ratio
        // and a measured width of 320, the height is 320 / 16 * 9 = 180.
        int height = (int) (width / ratioWidth * ratioHeight);
        setMeasuredDimension(width, height);
    }
}
