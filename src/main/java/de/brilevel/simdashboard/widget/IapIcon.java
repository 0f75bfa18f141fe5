package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.BitmapUtils;
import app.util.ViewGraphicsUtils;

/**
 * A View that shows an iap icon or similar
 */
public class IapIcon extends View {

    private Paint backgroundPaint;
    private Paint textPaint;

    private Path backgroundPath;
    private Path badgePath;
    private Drawable icon;

    private boolean iconEnabled = true;
    private int bgColor = Color.WHITE;
    private int foreColor = Color.BLACK;
    private int badgeColor = Color.WHITE;
    private int badgeTextColor = Color.BLACK;
    private String badgeText = "";

    private float textX = 0f;
    private float textY = 0f;

    /**
     * Creates a new icon view.
     *
     * @param context The current context.
     */
    public IapIcon(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Creates a new icon view.
     *
     * @param context The current context.
     */
    public IapIcon(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(badgeTextColor);
    }

    /**
     * Update icon bounds. Called when vector icon or bounds are updated.
     * The icon is scaled to fit into 80% of the upper 70% of the view and centered there.
     */
    private void updateIconBounds() {
        // Without an icon there are no bounds to set, but the text size is still refreshed.
        if (icon == null) {
            this.updateTextSize();
            return;
        }

        // Determine the bounds arround the entire view
        final int viewW = getWidth();
        final int viewH = getHeight();

        // If we are not loaded yet, ignore
        if (viewW <= 0 || viewH <= 0) return;

        // Set the text bounds based on new size
        this.updateTextSize();

        if (icon != null) {
            // Icon size in its base resolution
            final int iconW = icon.getIntrinsicWidth();
            final int iconH = icon.getIntrinsicHeight();

            // Determine the target icon area
            final float targetWidth = viewW;
            // Icon height is 0.7 * 0.8 = 56% of the view, while the width may use the whole view.
            // For viewH 200 that is 112.
            final float targetHeight = viewH * 0.7f * 0.8f;

            final Pair<Integer, Integer> computedSize = BitmapUtils.scaleToFit(iconW, iconH, (int) targetWidth, (int) targetHeight);
            // Center the icon
            final float startX = (viewW - computedSize.first) / 2f;
            // This centers the target area inside the upper 70%, then centers the icon inside the
            // target. For viewH 200 and an icon 100 high: (140 - 112) / 2 + (112 - 100) / 2 = 20.
            final float startY = ((viewH * 0.7f - targetHeight) / 2f) + ((targetHeight - computedSize.second) / 2f);
            icon.setBounds(
                    (int) startX,
                    (int) startY,
                    (int) (startX + computedSize.first),
                    (int) (startY + computedSize.second)
            );
        }
    }

    private void updateTextSize() {
        final float viewW = getWidth();
        final float viewH = getHeight();

        // If we are not loaded yet, ignore
        if (viewW <= 0 || viewH <= 0) return;

        final float top = viewH * 0.7f;
        final float bottom = viewH;
        final float height = bottom - top;
        float sizeRatio = 0.6f;
        // The badge band is 30% of the view height. Text uses 60% of it (18% of the view), or 50%
        // for more than 8 characters.
        if (badgeText != null && badgeText.length() > 8) {
            // Reduce font-sizing if more characters are supplied
            sizeRatio = 0.5f;
        }

        // Determine the center of the area
        this.textPaint.setTextSize(height * sizeRatio);
        // The baseline is moved down by half the text height so the text is vertically centered in
        // the bottom band.
        textY = top + (height / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw background
        this.backgroundPaint.setColor(bgColor);
        // One Paint is shared by both paths, so its color is reset before each one.
        canvas.drawPath(backgroundPath, this.backgroundPaint);

        // Draw badge background
        this.backgroundPaint.setColor(this.badgeColor);
        canvas.drawPath(badgePath, this.backgroundPaint);

        // Draw tinted icon
        if (this.icon != null) {
            // The tint is applied on every draw, so setForeColor only needs to invalidate.
            DrawableCompat.setTint(icon, foreColor);
            icon.draw(canvas);
        }

        // Draw text on background
        canvas.drawText(this.badgeText, textX, textY, this.textPaint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The corner radius is 20% of the longer side.
        final float corner = Math.max(w, h) * 0.2f;
        this.backgroundPath = ViewGraphicsUtils.createUniformRoundedPath(0f, 0f, w, h, corner, corner);
        // The badge path covers the bottom 30% of the view
        this.badgePath = ViewGraphicsUtils.buildRoundedRectPath(0, h * 0.7f, w, h, 0, 0, 0, 0, corner, corner, corner, corner, 12);

        // Set the text bounds based on given size
        textX = w * 0.5f;

        // Paths and text position are rebuilt on every call; icon bounds only when the size
        // differs.
        if (w != oldw || h != oldh) {
            // Changed size
            updateIconBounds();
        }
    }

    public void setBadgeColor(final int badgeColor) {
        this.badgeColor = badgeColor;
        this.invalidate();
    }

    public void setBadgeText(final String badgeText) {
        this.badgeText = badgeText;
        // The text size depends on the text length, so it is recomputed before redrawing.
        this.updateTextSize();
        this.invalidate();
    }

    public void setBadgeTextColor(final int badgeTextColor) {
        this.badgeTextColor = badgeTextColor;
        this.textPaint.setColor(badgeTextColor);
        this.invalidate();
    }

    public void setBgColor(final int bgColor) {
        this.bgColor = bgColor;
        this.invalidate();
    }

    public void setForeColor(final int foreColor) {
        this.foreColor = foreColor;
        this.invalidate();
    }

    /**
     * Loads the given icon as vector icon
     * @param resId the drawable resource id
     */
    public void setVectorIcon(final int resId) {
        try {
            final VectorDrawableCompat d = VectorDrawableCompat.create(this.getContext().getResources(), resId, null);
            if (d != null) {
                // mutate keeps the tint from reaching other drawables loaded from the same
                // resource. wrap allows DrawableCompat tinting.
                this.icon = d.mutate();
                this.icon = DrawableCompat.wrap(this.icon);
            }
            // If create returns null, the previous icon is kept and only its bounds are refreshed.
            this.updateIconBounds();
        } catch (Resources.NotFoundException ignored) {
            // A missing resource clears the icon, so only the background and badge are drawn.
            this.icon = null;
        }
    }

}
