/*
 * A LinearLayout that measures itself normally and then measures again with exact specs reduced by
 * fixed amounts read from XML attributes. The top and bottom heights are subtracted from the
 * height and the fixed width from the width, so children are laid out in the smaller box.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources2.FixedAspectRatioAttrs;

public class LinearLayoutWFixedSubtraction extends LinearLayout {
    private float fixedHeightTop = 0;
    private float fixedHeightBottom = 0;
    private float fixedWidth = 0;

    public LinearLayoutWFixedSubtraction(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        // Without attributes all three amounts stay 0. Values are read by styleable index, absent
        // ones give 0, and recycle runs in finally even if a read throws.
        if (attrs != null) {
            final TypedArray a = context.getTheme()
                    .obtainStyledAttributes(
                            attrs, FixedAspectRatioAttrs.LinearLayoutWFixedSubtraction,
                            0, 0
                    );

            try {
                fixedHeightTop = a.getDimensionPixelSize(0, 0);
                fixedHeightBottom = a.getDimensionPixelSize(1, 0);
                fixedWidth = a.getDimensionPixelSize(2, 0);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a first pass of 400x300 with fixedWidth 40, top 20 and bottom 30 becomes an
        // exact 360x250 pass, with fractional pixels truncated by the int casts.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int contentWidth = getMeasuredWidth();
        int contentHeight = getMeasuredHeight();

        contentWidth = (int)(contentWidth - fixedWidth);
        contentHeight = (int)(contentHeight - fixedHeightTop);
        contentHeight = (int)(contentHeight - fixedHeightBottom);

        super.onMeasure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }
}
