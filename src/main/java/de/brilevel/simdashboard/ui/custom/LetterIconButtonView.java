/*
 * Text view that shows either its text or, when the text is blank and an icon is loaded, a tinted
 * vector icon centered in a box half the view's width and height. Styled attributes set the circle
 * color, icon resource, tint color and an optional asset font at construction, and the circle
 * color builds the ripple background. setIconResource loads and tints the drawable, and
 * setIconBounds scales it into the half-size box. onSizeChanged recomputes those bounds and the
 * center point that onDraw translates to. One tint color is shared by the text and the icon.
 */
package de.brilevel.simdashboard.ui.custom;

import app.resources2.FixedAspectRatioAttrs;
import app.util.BitmapUtils;
import app.util.DashboardUtils;
import app.util.ViewGraphicsUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class LetterIconButtonView extends AppCompatTextView {

    private Drawable icon;
    private int circleColor;
    private int iconTextColor;

    private float iconOffsetX;
    private float iconOffsetY;
    private float centerX;
    private float centerY;

    private int iconResId;

    public LetterIconButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, FixedAspectRatioAttrs.LetterIconButtonView, 0, 0);

        if (typedArray != null) {
            try {
                // Attribute indexes 0 to 3 hold circle color, font name, icon resource and tint
                // color. The tint is set before the icon is loaded so setIconResource tints the
                // new drawable with it. Any exception in this block skips the remaining steps, but
                // recycle still runs.
                this.setCircleColor(typedArray.getInt(0, Color.WHITE));
                int iconId = typedArray.getResourceId(2, 0);
                this.setIconTextColor(typedArray.getInt(3, Color.BLACK));
                this.setIconResource(iconId);

                String fontName = typedArray.getString(1);
                if (fontName != null) {
                    Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName);
                    setTypeface(myTypeface);
                }
            } catch (Exception e) {
                //Ignore
            } finally {
                typedArray.recycle();
            }
        }

        setGravity(Gravity.CENTER);

        // The ripple uses the circle color read above; a later setCircleColor call only changes
        // the field, not this background.
        ViewCompat.setBackground(this, ViewGraphicsUtils.createRippleDrawable(getCircleColor()));
    }

    private void refreshIconBounds() {
        setIconBounds(icon);
    }

    public int getCircleColor() {
        return circleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text takes priority: the icon is drawn only when the text is blank, and in that case
        // super.onDraw is skipped entirely.
        if (DashboardUtils.isBlank(this.getText()) && this.hasIcon()) {
            try {
                canvas.save();
                // Moves the origin to the top-left of the icon box. For a 200x100 view: center is
                // (100,50), box is 100x50, offsets are (-50,-25), so the origin lands at (50,25).
                canvas.translate(centerX + iconOffsetX, centerY + iconOffsetY);
                icon.draw(canvas);
                canvas.restore();
            } catch (Exception e) {
                //Ignore
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw || h != oldh) {
            // getWidth and getHeight already return the new size here, so the icon bounds are
            // recomputed for it.
            refreshIconBounds();

            centerX = w / 2.0f;
            centerY = h / 2.0f;
        }
    }

    public boolean clearIcon() {
        // True only if a resource id or drawable was present, so callers can tell whether anything
        // was cleared.
        boolean result = iconResId != 0 || icon != null;

        iconResId = 0;
        icon = null;

        return result;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setIconTextColor(int iconTextColor) {
        this.iconTextColor = iconTextColor;
        setTextColor(iconTextColor);

        if (hasIcon()) {
            DrawableCompat.setTint(icon, iconTextColor);
        }
    }

    public boolean setIconResource(int resId) {
        if (resId == 0) {
            return clearIcon();
        }

        // The same id returns false without reloading or re-tinting.
        if (resId == iconResId) {
            return false;
        }

        try {
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getContext().getResources(), resId, null);

            if (vectorDrawable != null) {
                // mutate keeps the tint from spreading to other drawables created from the same
                // resource, and wrap makes the drawable tintable through DrawableCompat.
                Drawable icon = DrawableCompat.wrap(vectorDrawable.mutate());

                // Before layout the view has no size, so no bounds are set here; onSizeChanged
                // sets them once the size is known.
                setIconBounds(icon);
                DrawableCompat.setTint(icon, iconTextColor);

                this.icon = icon;
                this.iconResId = resId;

                return true;
            } else {
                // Do not keep old icon, if new one doesnt work

                return clearIcon();
            }
        } catch (Resources.NotFoundException ex) {
            return clearIcon();
        }
    }

    protected void setIconBounds(Drawable icon) {
        if(icon == null) {
            return;
        }

        // The box is half the view in each dimension, truncated to int. While either side is 0,
        // the bounds are left untouched.
        int iconSpaceWidth = (int) (getWidth() / 2.0f);
        int iconSpaceHeight = (int) (getHeight() / 2.0f);

        if (iconSpaceWidth > 0 && iconSpaceHeight > 0) {
            // Scale Icon to fit in viewport
            Pair<Integer, Integer> size = BitmapUtils.scaleToFit(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), iconSpaceWidth, iconSpaceHeight);

            // Center icon
            float offsetX = (iconSpaceWidth - size.first) / 2.0f;
            // Centers the size returned by scaleToFit inside the box. For a 100x50 box and a 50x50
            // result, offsetX is 25 and offsetY is 0.
            float offsetY = (iconSpaceHeight - size.second) / 2.0f;
            // Depends only on the box size; onDraw adds it to the view center to reach the box's
            // top-left corner.
            iconOffsetX = - iconSpaceWidth / 2.0f;
            iconOffsetY =  - iconSpaceHeight / 2.0f;

            icon.setBounds((int) offsetX, (int) offsetY, (int) (offsetX + size.first), (int) (offsetY + size.second));
        }
    }
}
