/*
 * The checked state is mirrored into the view's selected flag, and onDraw reads isSelected to
 * choose the fill, tint and text colors. The constructor reads the attributes once (two vector
 * icons, colors, label, text size ratio, corner radius and an optional overlay drawable) and then
 * creates the paints. layoutDrawables runs on size changes and places both icons and the label as
 * fractions of the view size. The overlay is kept sized to the view and receives the state,
 * hotspot and jump-to-state calls, so it can draw touch feedback over everything else.
 */
package de.brilevel.simdashboard.widget;

import de.brilevel.simdashboard.R;
import app.util.ViewGraphicsUtils;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.BitmapUtils;

/**
 * Image button which can be toggled between a checked and an unchecked state.
 *
 * <p>
 *     In addition to the button images for checked and unchecked state, a background color
 *     and a label text can be applied.
 * </p>
 */
public class ToggleImageButton extends com.google.android.material.internal.CheckableImageButton  {

    private Paint fillPaint;
    private Paint textPaint;

    private Drawable uncheckedIcon;
    private Drawable checkedIcon;

    /**
     * These ratios are fractions of the view size; iconOffsetX/Y limit the checked icon's size
     * rather than its position, and iconScaleX sets its distance from the bottom-right corner as a
     * fraction of the height.
     */
    private float iconScaleX = 0.85f;
    private float iconOffsetX = 0.23f;
    private float iconOffsetY = 0.23f;
    private float iconTopRatio = 0.3f;
    private float textBaselineRatio = 0.73f;
    private float uncheckedIconWidthRatio = 0.4f;
    private float uncheckedIconHeightRatio = 0.4f;
    private int checkedOverlayColor = 0;
    private int uncheckedOverlayColor = 0;
    private int checkedTextColor = 0;
    private int uncheckedTextColor = 0;
    private int checkedFillColor = 0;
    private int uncheckedFillColor = 0;
    private float textX = 0f;
    private float textY = 0f;
    private float textSizeRatio = 0.3f;
    private Drawable overlayDrawable;
    private int cornerRadius = 0;
    private String labelText = "";
    /**
     * Empty until the first layout, so no background is filled before the view has a size.
     */
    private Path iconPath = new Path();

    public interface OnCheckedChangeListener {
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private Drawable loadDrawable(int resourceId) {
        // Returns null for id 0, for a missing resource or when creation fails; mutate keeps the
        // tints applied in onDraw off other users of the same resource, and the wrap makes the
        // drawable tintable through DrawableCompat.
        Drawable result = null;
        try {
            if (resourceId!=0) {
                VectorDrawableCompat drawable = VectorDrawableCompat.create(getContext().getResources(), resourceId, null);
                if (drawable != null) {
                    result = DrawableCompat.wrap(drawable.mutate());
                }
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return result;
    }

    private void layoutDrawables() {
        int w = getWidth();
        int h = getHeight();
        if ((w>0)&&(h>0)) {
            iconPath = ViewGraphicsUtils.createUniformRoundedPath(0,0,(float)w,(float)h,cornerRadius,cornerRadius);
            if (uncheckedIcon!=null) {
                // The unchecked icon is fitted into 40% of the width and 40% of the height,
                // centred horizontally and vertically on 30% of the height; e.g. for 200x100 the
                // box is 80x40, and a 40x40 result is placed at left 80, top 10.
                Pair<Integer, Integer> iconSize = BitmapUtils.scaleToFit(uncheckedIcon.getIntrinsicWidth(),uncheckedIcon.getIntrinsicHeight(),
                        (int)(uncheckedIconWidthRatio * (float)w),(int)(uncheckedIconHeightRatio * (float)h));
                float iconLeft = (w-iconSize.first)/2f;
                float iconTop =(iconTopRatio * (float)h) - ((float)iconSize.second / 2f);
                uncheckedIcon.setBounds((int) iconLeft, (int) iconTop, (int) (iconLeft + (float) iconSize.first), (int) (iconTop + (float) iconSize.second));
            }
            if (checkedIcon!=null) {
                Pair<Integer, Integer> iconSize = BitmapUtils.scaleToFit(checkedIcon.getIntrinsicWidth(),checkedIcon.getIntrinsicHeight(),
                        (int)(iconOffsetX * (float)w),(int)(iconOffsetY * (float)h));
                // The checked icon is centred at an inset from the bottom-right corner equal to (1
                // - 0.85) of the height on both axes, e.g. h 100 gives offset 15, so for w 200 its
                // centre is (185, 85).
                float offsetPixels = h - (iconScaleX*(float)h);
                float iconLeft = (w-offsetPixels)-iconSize.first/2f;
                float iconTop = h-offsetPixels-iconSize.second/2f;
                checkedIcon.setBounds((int)iconLeft,(int)iconTop,(int)(iconLeft+iconSize.first),(int)(iconTop+iconSize.second));
            }
            textPaint.setTextSize(textSizeRatio * (float)h);
            textX = (float)w/2f;
            // ascent is negative, so subtracting half of descent+ascent moves the baseline down
            // until the glyphs are centred vertically on 73% of the height.
            textY = (textBaselineRatio * (float)h) -((textPaint.descent()+textPaint.ascent())/2f);
        }
    }

    private void setAttributes(AttributeSet attrs) {
        // The numeric indices must match the attribute positions in R.styleable.ToggleImageButton.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ToggleImageButton);
        // This runs before initPaints; setChecked here only sets state and invalidates, so the
        // paints are not yet needed.
        setChecked(a.getBoolean(0, false));
        int uncheckedIconId = a.getResourceId(12,0);
        uncheckedIcon = loadDrawable(uncheckedIconId);
        int checkedIconId = a.getResourceId(3,0);
        checkedIcon = loadDrawable(checkedIconId);
        checkedFillColor = a.getColor(1, 0);
        uncheckedFillColor = a.getColor(2, 0);
        checkedOverlayColor = a.getColor(5, 0);
        uncheckedOverlayColor = a.getColor(6, 0);
        checkedTextColor = a.getColor(9, 0);
        uncheckedTextColor = a.getColor(10, 0);
        // A missing label becomes an empty string, so drawText always gets a non-null value.
        labelText = a.getText(8) != null ? a.getText(8).toString() : "";
        textSizeRatio = a.getFloat(11,0.3f);
        cornerRadius = a.getDimensionPixelSize(7,0);
        overlayDrawable = a.getDrawable(4);
        if (overlayDrawable!=null) {
            // The callback lets the overlay's animations invalidate this view; verifyDrawable must
            // accept it for those calls to redraw.
            overlayDrawable.setCallback(this);
        }
        a.recycle();
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (overlayDrawable != null) {
            overlayDrawable.setHotspot(x, y);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (overlayDrawable != null && overlayDrawable.isStateful()) {
            // Pushes pressed, focused and other states to the overlay so its state-dependent
            // appearance follows the button.
            overlayDrawable.setState(getDrawableState());
        }
    }

    @Override
    public boolean isChecked() {
        // The checked state is read from the selected flag, which setChecked keeps in sync.
        return isSelected();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (overlayDrawable != null) {
            overlayDrawable.jumpToCurrentState();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no unchecked icon nothing is drawn at all, including the fill and the label.
        if (uncheckedIcon==null)
            return;

        if (this.isSelected()) {
            fillPaint.setColor(checkedFillColor);
            DrawableCompat.setTint(uncheckedIcon, checkedOverlayColor);
            textPaint.setColor(checkedTextColor);
            // The checked icon is tinted only in the checked branch because it is drawn only then.
            if (checkedIcon != null)
                DrawableCompat.setTint(checkedIcon, checkedOverlayColor);
        } else {
            fillPaint.setColor(uncheckedFillColor);
            DrawableCompat.setTint(uncheckedIcon, uncheckedOverlayColor);
            textPaint.setColor(uncheckedTextColor);
        }

        // The drawing order is background, main icon, label, checked badge, then the overlay on
        // top.
        canvas.drawPath(iconPath,fillPaint);
        uncheckedIcon.draw(canvas);
        canvas.drawText(labelText,textX,textY,textPaint);
        if (this.isSelected() && checkedIcon != null)
            checkedIcon.draw(canvas);
        if (overlayDrawable != null)
            overlayDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (overlayDrawable != null) {
            // The overlay bounds are set here and again in onSizeChanged, so it covers the view
            // after either pass.
            overlayDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Icon and text layout are recomputed only on a real size change, while the overlay bounds
        // are refreshed every time.
        if((oldw!=w)||(oldh!=h))
            layoutDrawables();
        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, w, h);
            invalidate();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The base class updates its own checked state; the selected flag set next is what drawing
        // and isChecked use.
        super.setChecked(checked);
        this.setSelected(checked);
        invalidate();
    }

    public ToggleImageButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return null;
    }

    public void setOnCheckedChangeListener(ToggleImageButton.OnCheckedChangeListener listener) {
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without accepting the overlay here, its invalidation requests would be ignored and its
        // animations would not redraw.
        return super.verifyDrawable(who) || who == overlayDrawable;
    }
}
