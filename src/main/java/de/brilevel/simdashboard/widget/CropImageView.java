/*
 * Displays its drawable scaled to cover the whole padded view and cropped, with the visible window
 * placed by two offsets from 0 to 1, where 0.5 and 0.5 centre it. The matrix is rebuilt whenever
 * the size, the drawable or the offsets change, which is why the constructor fixes the scale type
 * to MATRIX.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private float mOffsetX = 0.5f;
    private float mOffsetY = 0.5f;

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Picks the scale that covers the view: the cross-multiplied test compares aspect ratios
     * without dividing, fitting the height when the image is relatively wider and the width
     * otherwise. The crop window is the view size in image pixels, slid by the offsets across the
     * leftover part. E.g. a 200x100 image in a 100x100 view: 20000 > 10000, so the scale is
     * 100/100 = 1, the crop is 100x100 and posX = 0.5 * (200 - 100) = 50.
     */
    private void updateImageMatrix() {
        Matrix matrix = getImageMatrix();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int totalX = 0;
        int totalY = 0;

        if (getDrawable() != null) {
            totalX = getDrawable().getIntrinsicWidth();
            totalY = getDrawable().getIntrinsicHeight();
        }

        float sx, sy;
        if (totalX * height > totalY * width) {
            sx = height;
            sy = totalY;
        } else {
            sx = width;
            sy = totalX;
        }
        float scale = sx / sy;

        float cropWidth = width / scale;
        float cropHeight = height / scale;
        float posX = mOffsetX * (totalX - cropWidth);
        float posY = mOffsetY * (totalY - cropHeight);

        RectF src = new RectF(posX, posY, posX + cropWidth, posY + cropHeight);
        RectF dst = new RectF(0, 0, width, height);

        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
    }

    /**
     * Values below 0 or above 1 throw IllegalArgumentException and leave the stored offsets
     * unchanged.
     */
    public void setOffset(float offsetX, float offsetY) {
        if (!(offsetX < 0.0f) && !(offsetY < 0.0f) && !(offsetX > 1.0f) && !(offsetY > 1.0f)) {
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            updateImageMatrix();
        } else {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
        invalidate();
    }

}
