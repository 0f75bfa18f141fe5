/*
 * An image view whose height is derived from its measured width and a fixed aspect ratio read from
 * attributes. The drawable is scaled uniformly through the image matrix so it covers the view. The
 * matrix adds no translation, so the image stays anchored at the top-left and any overflow is
 * cropped at the bottom or right.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.FixedAspectRatioAttrs;

/**
 * A top-crop ImageView.
 */
public final class TopCropImageView extends AppCompatImageView {

    private final float aspectWidth;
    private final float aspectHeight;

    public TopCropImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs,FixedAspectRatioAttrs.FixedAspectRatioImageView);
        // Both parts default to 1, giving a square view when the attributes are absent.
        aspectWidth = arr.getInteger(1,1);
        aspectHeight = arr.getInteger(0,1);
        arr.recycle();
        // MATRIX scale type makes the view use the matrix built in setFrame.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The height follows the width, e.g. width 300 at 16:9 gives 300 / 16 * 9 = 168.75,
        // truncated to 168.
        int height = (int) (width / aspectWidth * aspectHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        final Matrix matrix = getImageMatrix();
        if (getDrawable() != null) {
            float scale;
            final int viewWidth  = r - l - getPaddingLeft() - getPaddingRight();
            final int viewHeight = b - t - getPaddingTop() - getPaddingBottom();
            final int drawableWidth  = getDrawable().getIntrinsicWidth();
            final int drawableHeight = getDrawable().getIntrinsicHeight();
            // Compares the aspect ratios by cross-multiplying; a relatively wider drawable is
            // scaled to the view height and overflows to the right, e.g. 400x200 into 300x300
            // gives scale 1.5 and 600x300, otherwise it is scaled to the width and overflows
            // downward.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                scale = (float) viewHeight / (float) drawableHeight;
            } else {
                scale = (float) viewWidth / (float) drawableWidth;
            }
            matrix.setScale(scale, scale);
        }
        // The matrix is applied before the frame changes, so the new size is drawn with the new
        // scale.
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
