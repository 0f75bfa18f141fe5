/*
 * Draws, over an image view, a gradient ribbon with centred text rotated −45° across the top-left
 * corner. It also draws an optional foreground drawable on top of everything and can fix the
 * height from an aspect ratio. Colors, ratios, text and foreground come from styled attributes at
 * construction, but not in the layout editor. `onSizeChanged` turns the ratios into the ribbon
 * rectangle, rotation pivot, gradient and text size, and `onDraw` draws the ribbon after the
 * image.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;


public class DiagonalBadgeImageView extends AdjustableImageView {
    private static final int defaultStartColor = Color.argb(0xFF, 255, 255, 255);
    private static final int defaultEndColor = Color.argb(0xFF, 0, 0, 0);
    private static final int defaultTextColor = Color.argb(0xFF, 255, 255, 255);

    private Paint gradientPaint;
    private RectF badgeRect;
    private boolean badgeVisible;
    private String badgeText;
    private Paint textPaint;
    /**
     * Text size as a fraction of the ribbon height.
     */
    private float textSizeRatio;
    /**
     * Ribbon height as a fraction of the view height.
     */
    private float gradientRatio;
    /**
     * Fraction of the shorter view side at which the ribbon's top edge starts.
     */
    private float offsetRatio;
    /**
     * Bottom edge of the ribbon rectangle and the y coordinate of the rotation pivot.
     */
    private float pivotY = 0;
    private int startColor;
    private int endColor;
    private int textColor;
    /**
     * Zero or negative keeps the height from normal measurement.
     */
    private float aspectRatio = 0;

    /**
     * Optional drawable to draw over the content.
     */
    private Drawable foreground;

    public DiagonalBadgeImageView(Context context, AttributeSet attrs) {
        // default style attribute
        this(context, attrs, R.attr.diagonalBadgeImageViewStyle);
    }

    public DiagonalBadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor, attributes are not read. `badgeVisible` then stays false and the
        // colors stay 0, so no ribbon is drawn.
        if(!isInEditMode()) {
            readAttributes(context, attrs, defStyleAttr);
        }

        // Must run after `readAttributes`, because the paints take the colors read there.
        initPaints();
    }

    private void initPaints() {
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setColor(Color.argb(0xFF, 0, 0, 0xFF));
        // Placeholder gradient 40 px tall. `onSizeChanged` replaces it with one matching the
        // ribbon height. The shader overrides the solid color set above.
        LinearGradient gradient = new LinearGradient(0, 0, 0, 40,
                startColor, endColor,
                Shader.TileMode.CLAMP);
        this.gradientPaint.setShader(gradient);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(textColor);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.DiagonalBadgeImageView, defStyle, 0);
        // Defaults apply when an attribute is missing: gradient 0.1, offset 0.3, visible true,
        // text 0.9, white-to-black gradient, white text, aspect ratio 0.
        this.gradientRatio = a.getFloat(2, 0.1f);
        this.offsetRatio = a.getFloat(3, 0.3f);
        this.badgeVisible = a.getBoolean(4, true);
        this.textSizeRatio = a.getFloat(8, 0.9f);
        this.badgeText = a.getString(6);
        this.startColor = a.getColor(5, defaultStartColor);
        this.endColor = a.getColor(1, defaultEndColor);
        this.textColor = a.getColor(7, defaultTextColor);
        this.aspectRatio = a.getFloat(0, 0);

        final Drawable d = a.getDrawable(9);
        if (d != null) {
            setForeground(d);
        }
        // `TypedArray` must be recycled after use; all values are copied into fields before this.
        a.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        // The foreground is drawn after `super.draw`, so it covers the image and the ribbon.
        super.draw(canvas);

        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes the view's state, such as pressed, to a stateful foreground so it can change its
        // look.
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    public void setColors(int mStartColor, int mEndColor, int mTextColor) {
        // The shader is rebuilt only after the first size change. Before that, `onSizeChanged`
        // picks up the new colors. The view always redraws, even if nothing changed.
        if(this.startColor != mStartColor || this.endColor != mEndColor || this.textColor != mTextColor) {
            this.startColor = mStartColor;
            this.endColor = mEndColor;
            this.textColor = mTextColor;
            this.textPaint.setColor(mTextColor);
            if(this.badgeRect != null) {
                this.gradientPaint.setShader(new LinearGradient(0, 0, 0, this.badgeRect.height(),
                        this.startColor, this.endColor,
                        Shader.TileMode.MIRROR));
            }
        }
        invalidate();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!badgeVisible) {
            return;
        }

        // `save` and `restore` limit the rotation to the ribbon. It turns about the rectangle's
        // bottom-left corner (0, `pivotY`).
        canvas.save();
        canvas.rotate(-45, 0, this.pivotY);
        if(this.badgeRect != null) {
            canvas.drawRect(this.badgeRect, this.gradientPaint);
        }
        if(this.badgeRect != null && this.badgeText != null) {
            int textWidth = app.util.ViewGraphicsUtils.measureTextWidth(this.textPaint, this.badgeText);
            // Centres the text horizontally inside the unrotated rectangle.
            float x = this.badgeRect.left + this.badgeRect.width() / 2 - textWidth / 2.0f;
            // Half of `(descent + ascent)` is negative, which moves the baseline down so the text
            // is vertically centred.
            float y = this.badgeRect.top + this.badgeRect.height() / 2
                    - ((this.textPaint.descent() + this.textPaint.ascent()) / 2);
            canvas.drawText(this.badgeText, x, y, this.textPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(this.aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Height is width divided by the ratio and truncated. For example, width 300 with
            // ratio 1.5 gives 200.
            int height = (int)(width / this.aspectRatio);
            setMeasuredDimension(width, height);
        }

        if (foreground != null) {
            // Keeps the foreground sized to the final measured size.
            foreground.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(w != oldw || h != oldh) {
            // Example with w=200, h=100, offset 0.3, gradient 0.1: min=30, ratio=10, `pivotY`=40,
            // text size 9. The rectangle runs from (0,30) to (≈56.6,40). Its width `pivotY`·√2
            // makes the rotated bottom edge reach (40,0) on the top edge.
            float min = Math.min(w, h) * this.offsetRatio;
            float ratio = h * this.gradientRatio;
            LinearGradient gradient = new LinearGradient(0, 0, 0, ratio,
                    this.startColor, this.endColor,
                    Shader.TileMode.MIRROR);
            this.gradientPaint.setShader(gradient);
            this.pivotY = min + ratio;
            this.textPaint.setTextSize(ratio * this.textSizeRatio);
            this.badgeRect = new RectF(0, min,
                    (float)Math.sqrt(this.pivotY * this.pivotY + this.pivotY * this.pivotY),
                    this.pivotY);

            if(foreground != null) {
                foreground.setBounds(0, 0, w, h);
                invalidate();
            }
        }
    }

    public void setBadgeText(String mText) {
        // `TextUtils.equals` treats two nulls as equal. The view redraws only on a real change.
        if(!TextUtils.equals(this.badgeText, mText)) {
            this.badgeText = mText;
            invalidate();
        }
    }

    public void setBadgeVisibility(boolean mVisibility) {
        if(this.badgeVisible != mVisibility) {
            this.badgeVisible = mVisibility;
            invalidate();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @attr ref android.R.styleable#View_foreground
     */
    @Override
    public void setForeground(Drawable drawable) {
        // Setting the same drawable again would re-register it needlessly, so it returns early.
        if (foreground == drawable) {
            return;
        }

        // Detaches the old drawable so it no longer invalidates or schedules animation on this
        // view.
        if (foreground != null) {
            foreground.setCallback(null);
            unscheduleDrawable(foreground);
        }

        foreground = drawable;

        if (drawable != null) {
            // The view becomes the drawable's callback. `verifyDrawable` accepts it, so its
            // invalidations and animations reach this view.
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }
        // Re-layout makes `onMeasure` set the new foreground's bounds.
        requestLayout();
        invalidate();
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the content in the view.
     *
     * @param resId the resource identifier of the drawable
     * @attr ref android.R.styleable#View_foreground
     */
    public void setForegroundResource(int resId) {
        // Loads the drawable with no theme.
        setForeground(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), resId, null));
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations from the foreground would be ignored.
        return super.verifyDrawable(who) || (who == foreground);
    }

}
