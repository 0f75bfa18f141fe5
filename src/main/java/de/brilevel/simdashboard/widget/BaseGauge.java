/*
 * A dial-style gauge is built from this abstract ViewGroup. It renders a background bitmap through
 * the subclass's renderToCanvas and stacks child views on top: up to three needle views that
 * rotate, an overlay that covers the whole gauge, and a tinted indicator icon. When the size
 * changes, onSizeChanged calls updateBitmaps, which rebuilds the background and then calls
 * layoutNeedles, layoutIndicator and layoutOverlay. Those methods decode each needle at a fraction
 * of the view height and place it so its pivot lands on the gauge. A subclass calls the ensure*
 * methods to create children; they keep the geometry from the first call only. The outer class and
 * its inner views share the bitmaps, source rectangles and Paint, and the bitmap setters are
 * synchronized.
 */
package de.brilevel.simdashboard.widget;

import app.input.RemovableWidget;

import app.input.PreferenceReceiver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.util.DensityUtils;

public abstract class BaseGauge extends ViewGroup implements PreferenceReceiver, RemovableWidget  {
    public static float unitScale(String unit)
    {
        return 1f;
    }
	
    /**
     * Resource id of the background image. With 0, updateBitmaps renders onto a blank ARGB_8888
     * bitmap of the view size instead of a decoded image.
     */
    private int backgroundResId = 0;
    private int needleResId = 0;
    private int needle2ResId = 0;
    private int needle3ResId = 0;

    private Bitmap backgroundBitmap;
    private Bitmap needleBitmap;
    private Bitmap needle2Bitmap;
    private Bitmap needle3Bitmap;

    private Paint paint;

    /**
     * Height of each needle bitmap as a fraction of the gauge height, used by layoutNeedles (0.5
     * on a 400 px view gives 200 px).
     */
    private float needleHeightRatio = 0.5f;
    private float needle2HeightRatio = 0.5f;
    private float needle3HeightRatio = 0.5f;
    
    /**
     * Indicator placement as fractions of the gauge size: the centre point and the box width and
     * height, read by layoutIndicator.
     */
    private float indicatorCenterX = 0f;
    private float indicatorCenterY = 0f;
    private float indicatorWidthRatio = 0f;
    private float indicatorHeightRatio = 0f;

    /**
     * Last applied angle of each needle. The starting value 1080 makes the first rotation call
     * differ by more than the 0.25 degree threshold for any angle not close to 1080, so that call
     * is applied.
     */
    private float needleRotation = 1080;
    private float needle2Rotation = 1080;
    private float needle3Rotation = 1080;

    /**
     * Gauge size last accepted by updateBitmaps (1 to 4000 px each). It is used by the
     * drawDirectly needle layout and by drawGauge. layoutNeedles shadows these fields with locals
     * read from getWidth and getHeight.
     */
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    
    /**
     * Top edge of each needle view in gauge coordinates. layoutNeedles computes it so that the
     * needle's pivot row lands at pivotRatio times the gauge height.
     */
    protected float needleOffsetY = 0f;
    protected float needle2OffsetY = 0f;
    protected float needle3OffsetY = 0f;
    
    // Rotation center Y of needle1 as a factor of the view height.
    protected float needlePivotRatio = 0f;

    // Rotation center Y of needle2 as a factor of the view height.
    protected float needle2PivotRatio = 0f;

    // Rotation center Y of needle3 as a factor of the view height.
    protected float needle3PivotRatio = 0f;
    
    // Horizontal position of needle1 as a ratio of the free view width (0=left, 0.5=center, 1=right).
    protected float needleCenterXRatio = 0f;

    private NeedleView needleView = null;
    private Needle2View needle2View = null;
    private Needle3View needle3View = null;

    private OverlayView overlayView = null;
    private IndicatorView indicatorView = null;

    /**
     * When true, the gauge's own onDraw skips the background. NeedleView is then laid out over the
     * whole gauge and draws the background bitmap itself, so rotating needle 1 turns the whole
     * background image.
     */
    protected boolean drawDirectly = false;

    /** True for a compass (gauge type 12): the heading turns the needle a full circle. */
    protected boolean compassMode = false;

    /**
     * Set once createBackgroundBitmap has tried to decode a background resource.
     * setBackgroundResId only rebuilds immediately after that has happened.
     */
    private boolean backgroundPending = false;

    // Distance between the bitmap top and the rotation center as a factor of the needle bitmap height.
    private float needlePivotFactor  = 0f;
    private float needle2PivotFactor = 0f;
    private float needle3PivotFactor = 0f;

    /**
     * Source rectangle of the background bitmap, and the destination rectangle covering the whole
     * view. They are rebuilt whenever the bitmap or the size changes, so a decoded bitmap of
     * another size is scaled onto the view.
     */
    private android.graphics.Rect backgroundSrcRect = new Rect();
    private Rect viewRect = new Rect();
    private Rect needleSrcRect = new Rect();
    private Rect needle2SrcRect = new Rect();
    private Rect needle3SrcRect = new Rect();

    public BaseGauge(Context context, AttributeSet attrs, int defStyleAttr) 
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        DensityUtils.initDensity(this);

        // A ViewGroup skips onDraw by default. Turning that off lets onDraw paint the background
        // bitmap beneath the child views.
        this.setWillNotDraw(false);

        // A single Paint is shared by the background and all needle views. Filtering and dithering
        // smooth the bitmaps when they are scaled or rotated.
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    /**
     * Creates the overlay only once. It is laid out at once, so a gauge that already has a size
     * gives the overlay its size and centre through OverlayView.onSizeChanged.
     */
    protected void ensureOverlayView()
    {
        if (overlayView == null)
        {
            overlayView = new OverlayView(getContext());
            addView(overlayView);
            layoutOverlay();
        }
    }

    /**
     * An id of 0 does nothing. Otherwise the centre and box ratios are overwritten on every call,
     * but the view and its drawable are created only on the first call. The box takes effect at
     * the next layoutIndicator.
     */
    protected void ensureIndicatorView(int indivatorId, float x, float y, float width, float height)
    {
        if (indivatorId != 0)
        {
            indicatorCenterX = x;
            indicatorCenterY = y;
            indicatorWidthRatio = width;
            indicatorHeightRatio = height;

            if (indicatorView == null)
            {
                indicatorView = new IndicatorView(getContext());
                indicatorView.setDrawableResource(indivatorId);

                addView(indicatorView);
            }
        }
    }

    /**
     * Passes needleOffset as the pivot factor, with the pivot at half the gauge height and the
     * needle centred horizontally.
     */
    protected void ensureNeedleView(int needleResId, float needleHeight, float needleOffset)
    {
        ensureNeedleViewWithPivot(needleResId, needleHeight, needleOffset, 0.5f, 0.5f);
    }

    /**
     * Only the first call has an effect: once needleView exists, later calls keep the old geometry
     * (setNeedlePivot changes it instead). The view gets its bounds at the next layoutNeedles.
     */
    protected void ensureNeedleViewWithPivot(int needleResId, float needleHeight, float pivotFactor, float pivotRatio, float centerXRatio)
    {
        if (needleView == null)
        {
            this.needlePivotRatio = pivotRatio;
            this.needleCenterXRatio = centerXRatio;
            this.needleResId = needleResId;
            this.needleHeightRatio = needleHeight;
            this.needlePivotFactor  = pivotFactor;

            needleView = new NeedleView(getContext());
            addView(needleView);
        }
    }

    protected void ensureNeedle2View(int needleResId, float needleHeight, float needleOffset)
    {
        ensureNeedle2ViewWithPivot(needleResId, needleHeight, needleOffset, 0.5f);
    }

    /**
     * Like needle 1, only the first call counts. Needle 2 is always centred horizontally, so there
     * is no centre-x ratio.
     */
    protected void ensureNeedle2ViewWithPivot(int needleResId, float needleHeight, float pivotFactor, float pivotRatio)
    {
        if (needle2View == null)
        {
            this.needle2PivotRatio = pivotRatio;
            this.needle2ResId = needleResId;
            this.needle2HeightRatio = needleHeight;
            this.needle2PivotFactor = pivotFactor;

            needle2View = new Needle2View(getContext());
            addView(needle2View);
        }
    }

    /**
     * Needle 3 has only the pivot form. It is laid out only when needle3ResId is non-zero.
     */
    protected void ensureNeedle3ViewWithPivot(int needleResId, float needleHeight, float pivotFactor, float pivotRatio)
    {
        if (needle3View == null)
        {
            this.needle3PivotRatio = pivotRatio;
            this.needle3ResId = needleResId;
            this.needle3HeightRatio = needleHeight;
            this.needle3PivotFactor = pivotFactor;

            needle3View = new Needle3View(getContext());
            addView(needle3View);
        }
    }

    public boolean hasNeedle2View()
    {
        return needle2View != null;
    }

    public boolean hasNeedle3View()
    {
        return needle3View != null;
    }

    public boolean hasNeedleView() { return needleView != null; }

    protected void layoutOverlay()
    {
        if (overlayView != null)
        {
            overlayView.layout(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Worked example: on a 400x400 gauge with centre 0.5/0.5 and box ratios 0.1, the box is 40x40
     * and placed at (180,180)–(220,220).
     */
    protected void layoutIndicator()
    {
        if (indicatorView != null)
        {
            int width = (int)(getWidth() * indicatorWidthRatio);
            int height = (int)(getHeight() * indicatorHeightRatio);

            int x = (int)(getWidth() * indicatorCenterX - width / 2f);
            int y = (int)(getHeight() * indicatorCenterY - height / 2f);

            indicatorView.layout(x, y, x + width, y + height);
        }
    }

    /**
     * Each call recycles and re-decodes the needle bitmaps at the current size. A gauge of zero
     * width or height leaves children and bitmaps untouched.
     */
    protected void layoutNeedles()
    {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (viewWidth > 0 && viewHeight > 0)
        {
            if (needleView != null)
            {
                if (needleBitmap != null)
                {
                    // The old bitmap is recycled before decoding, because the new one is sized for
                    // the current view height.
                    if (!needleBitmap.isRecycled()) needleBitmap.recycle();
                    needleBitmap = null;
                }

                // In direct mode the needle view covers the gauge and draws the background. Its
                // pivot is at the view's mid-height, taken from the width, which matches for the
                // square gauge onMeasure produces.
                if (drawDirectly)
                {
                    needleView.layout(0, 0, this.viewWidth, this.viewHeight);
                    needleView.setPivotY(this.viewWidth * 0.5f);
                }
                else
                {
                    // With no resource this is (1,1), giving a square needle. A null result leaves
                    // the needle view where it was.
                    Pair<Integer, Integer> originalBitmapSize = getOriginalBitmapSizeNeedle();

                    if (originalBitmapSize != null)
                    {
                        double aspectRatio = (double)originalBitmapSize.first / originalBitmapSize.second;

                        int width = 0;
                        // Worked example: gauge 400 px, ratio 0.5, resource 20x100. Height becomes
                        // 200 and the aspect 0.2 gives width 40.
                        int height = (int)(viewHeight * needleHeightRatio);

                        width = (int)Math.round(height * aspectRatio);

                        // When deferred, the decoded bitmap does not update the source rect and
                        // the view is not invalidated. setNeedleBitmap sets both when a bitmap is
                        // handed over.
                        boolean deferNeedleBitmap = isNeedleDeferred();

                        needleBitmap = getNeedleBitmap(width, height);

                        if (!deferNeedleBitmap && needleBitmap != null)
                            needleSrcRect = new Rect(0, 0, needleBitmap.getWidth(), needleBitmap.getHeight());

                        // Continuing the example with pivotRatio 0.5 and pivotFactor 0.8: 200 −
                        // 160 = 40. The needle top is at y=40, so its pivot row, 160 px down the
                        // bitmap, lands at y=200.
                        needleOffsetY = (viewHeight * needlePivotRatio) - (height * needlePivotFactor);

                        // Centre-x ratio 0.5 centres the needle: (400 − 40) × 0.5 = 180, giving
                        // bounds (180,40)–(220,240).
                        int pivotOffsetX = (int)((viewWidth - width) * needleCenterXRatio);

                        needleView.layout(
                                pivotOffsetX,
                                (int)needleOffsetY,
                                pivotOffsetX + width, 
                                (int)needleOffsetY + height);

                        // layout() runs NeedleView.onSizeChanged synchronously when the size
                        // changes, so this call sets the pivot after the one made there and the
                        // value here holds.
                        needleView.setPivotY(height * needlePivotFactor);

                        if (!deferNeedleBitmap) needleView.invalidate();
                    }
                }
            }

            // Unlike needle 1, needles 2 and 3 are laid out only when their resource id is
            // non-zero. There is no direct-draw mode for them.
            if (hasNeedle2Resource() && needle2View != null)
            {
                if (needle2Bitmap != null)
                {
                    if (!needle2Bitmap.isRecycled()) needle2Bitmap.recycle();
                    needle2Bitmap = null;
                }

                Pair<Integer, Integer> originalBitmapSize = getOriginalBitmapSizeNeedle2();

                if (originalBitmapSize != null)
                {
                    double aspectRatio = (double)originalBitmapSize.first / originalBitmapSize.second;

                    int width = 0;
                    int height = (int)(viewHeight * needle2HeightRatio);

                    width = (int)Math.round(height * aspectRatio);

                    boolean deferBitmap = isNeedle2Deferred();

                    needle2Bitmap = createNeedle2Bitmap(width, height);
                    
                    if (!deferBitmap && needle2Bitmap != null)
                        needle2SrcRect = new Rect(0, 0, needle2Bitmap.getWidth(), needle2Bitmap.getHeight());
                   
                    needle2OffsetY = (viewHeight * needle2PivotRatio) - (height * needle2PivotFactor);

                    // Needles 2 and 3 are always centred horizontally.
                    int pivotOffsetX = (int)((viewWidth - width) / 2f);

                    needle2View.layout(
                            pivotOffsetX,
                            (int)needle2OffsetY,
                            pivotOffsetX + width, 
                            (int)needle2OffsetY + height);

                    needle2View.setPivotY(height * needle2PivotFactor);
                    
                    if (!deferBitmap) needle2View.invalidate();
                }
            }

            if (hasNeedle3Resource() && needle3View != null)
            {
                if (needle3Bitmap != null)
                {
                    if (!needle3Bitmap.isRecycled()) needle3Bitmap.recycle();
                    needle3Bitmap = null;
                }

                Pair<Integer, Integer> originalBitmapSize = getOriginalBitmapSizeNeedle3();

                if (originalBitmapSize != null)
                {
                    double aspectRatio = (double)originalBitmapSize.first / originalBitmapSize.second;

                    int width = 0;
                    int height = (int)(viewHeight * needle3HeightRatio);

                    width = (int)Math.round(height * aspectRatio);

                    boolean deferBitmap = isNeedle3Deferred();

                    needle3Bitmap = createNeedle3Bitmap(width, height);
                    
                    if (!deferBitmap && needle3Bitmap != null)
                        needle3SrcRect = new Rect(0, 0, needle3Bitmap.getWidth(), needle3Bitmap.getHeight());

                    needle3OffsetY = (viewHeight * needle3PivotRatio) - (height * needle3PivotFactor);

                    int pivotOffsetX = (int)((viewWidth - width) / 2f);

                    needle3View.layout(
                            pivotOffsetX,
                            (int)needle3OffsetY,
                            pivotOffsetX + width, 
                            (int)needle3OffsetY + height);

                    needle3View.setPivotY(height * needle3PivotFactor);
                    
                    if (!deferBitmap) needle3View.invalidate();
                }
            }
        }
    }

    /**
     * Before the overlay has a non-zero size, drawOverlay would get zero dimensions, so the
     * invalidation is skipped.
     */
    protected void invalidateOverlay()
    {
        if (overlayView != null && overlayView.isReady()) overlayView.invalidate();
    }

    protected void invalidateNeedle()
    {
        if (needleView != null) needleView.invalidate();
    }

    protected void removeOverlay()
    {
        if (overlayView != null)
        {
            removeView(overlayView);
            overlayView = null;
        }
    }

    /**
     * Detaches needle 1 and frees its bitmap. The rotation is reset to the start value so the next
     * needle view's first setNeedleRotation call is applied.
     */
    protected void removeNeedleView()
    {
        if (needleView != null)
        {
            removeView(needleView);

            if (needleBitmap != null && !needleBitmap.isRecycled())
            {
                needleBitmap.recycle();
                needleBitmap = null;
            }

            needleRotation = 1080f;
            needleView = null;
        }
    }

    protected void removeNeedle2View()
    {
        if (needle2View != null)
        {
            removeView(needle2View);

            if (needle2Bitmap != null && !needle2Bitmap.isRecycled())
            {
                needle2Bitmap.recycle();
                needle2Bitmap = null;
            }

            needle2Rotation = 1080f;
            needle2View = null;
        }
    }

    /**
     * Rotates the whole child view rather than redrawing the bitmap. Changes under 0.25 degrees
     * are ignored. Returns true only when the angle was applied.
     */
    protected boolean setNeedleRotation(float rotate)
    {
        if (needleView != null && !(Math.abs(needleRotation - rotate) < 0.25f))
        {
            needleView.setRotation(rotate);
            needleRotation = rotate;
            return true;
        }
        return false;
    }

    protected void setNeedle2Rotation(float rotate)
    {
        if (needle2View != null && !(Math.abs(needle2Rotation - rotate) < 0.25f))
        {
            // Signed shortest difference in the range −180 to 180. Example from 350 to 10: −340 %
            // 360 = −340, +540 = 200, % 360 = 200, −180 = 20.
            float deg = (((rotate - needle2Rotation) % 360f + 540f) % 360f) - 180f;
            // One step per 0.25 degrees, capped at 50. For 20 degrees that is min(80, 50) = 50
            // steps of 0.4. A negative difference gives a step count of zero or less, so no
            // stepping happens.
            int steps = Math.min((int)(deg / 0.25f), 50);
            float part = deg / (float)steps;

            if (steps > 0)
            {
                // The intermediate angles are set within this one call, each moving by part in the
                // direction of the sign of the old angle minus the new one. The final setRotation
                // then sets the exact target.
                float dir = Math.signum(needle2Rotation - rotate);

                for (int i = 0; i < steps; i++)
                    needle2View.setRotation(needle2Rotation += dir * part);
            }

            needle2View.setRotation(rotate);
            needle2Rotation = rotate;
        }
    }

    protected void setNeedle3Rotation(float rotate)
    {
        if (needle3View != null && !(Math.abs(needle3Rotation - rotate) < 0.25f))
        {
            float deg = (((rotate - needle3Rotation) % 360f + 540f) % 360f) - 180f;
            int steps = Math.min((int)(deg / 0.25f), 50);
            float part = deg / (float)steps;

            if (steps > 0)
            {
                float dir = Math.signum(needle3Rotation - rotate);

                for (int i = 0; i < steps; i++)
                    needle3View.setRotation(needle3Rotation += dir * part);
            }

            needle3View.setRotation(rotate);
            needle3Rotation = rotate;
        }
    }

    /**
     * Recycles the current background and adopts the given bitmap. The subclass renders straight
     * into that bitmap, then the gauge redraws and all child views are laid out again.
     */
    protected synchronized void setBackgroundBitmap(Bitmap backgroundBitmap)
    {
        if (this.backgroundBitmap != null)
        {
            if (!this.backgroundBitmap.isRecycled())
                this.backgroundBitmap.recycle();

            this.backgroundBitmap = null;
        }

        this.backgroundBitmap = backgroundBitmap;

        if (this.backgroundBitmap != null)
        {
            backgroundSrcRect = new Rect(0, 0, this.backgroundBitmap.getWidth(), this.backgroundBitmap.getHeight());

            Canvas canvas = new Canvas(this.backgroundBitmap);
            renderToCanvas(canvas);
        }

        invalidate();

        // In direct mode the background is painted by the needle view, so that view must redraw as
        // well.
        if (drawDirectly) invalidateNeedle();

        layoutNeedles();
        layoutIndicator();
        layoutOverlay();
    }

    /**
     * Redraws only when the tint or visibility actually changes. INVISIBLE keeps the indicator's
     * bounds, so showing it again needs no layout.
     */
    protected void updateIndicator(boolean visible, int tintColor)
    {
        if (indicatorView == null) return;

        int visibility = visible ? View.VISIBLE : View.INVISIBLE;

        if (indicatorView.getTintColor() != tintColor || indicatorView.getVisibility() != visibility)
        {
            indicatorView.setTintColor(tintColor);
            indicatorView.setVisibility(visibility);
            indicatorView.invalidate();
        }
    }

    /**
     * Replaces and recycles the previous needle 2 bitmap and sets its source rect. When the view
     * exists, it redraws and asks the hosting activity for a refresh if that activity is a
     * RefreshListener.
     */
    protected synchronized void setNeedle2Bitmap(Bitmap needle2Bitmap)
    {
        if (this.needle2Bitmap != null)
        {
            if (!this.needle2Bitmap.isRecycled())
                this.needle2Bitmap.recycle();

            this.needle2Bitmap = null;
        }

        this.needle2Bitmap = needle2Bitmap;

        if (this.needle2Bitmap != null)
            needle2SrcRect = new Rect(0, 0, this.needle2Bitmap.getWidth(), this.needle2Bitmap.getHeight());

        if (needle2View != null)
        {
            needle2View.invalidate();
            
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) ((app.input.RefreshListener)activity).requestRefresh(this);
        }
    }

    /**
     * Only stores the values. They take effect at the next layoutNeedles.
     */
    public void setNeedle2Pivot(float heightRatio, float needlePivotFactor, float pivotRatio)
    {
        this.needle2HeightRatio = heightRatio;
        this.needle2PivotFactor = needlePivotFactor;
        this.needle2PivotRatio = pivotRatio;
    }

    /**
     * A non-zero id also makes layoutNeedles include needle 2, since hasNeedle2Resource checks it.
     */
    public void setNeedle2ResId(int needle2ResId)
    {
        this.needle2ResId = needle2ResId;
    }

    protected synchronized void setNeedle3Bitmap(Bitmap needle3Bitmap)
    {
        if (this.needle3Bitmap != null)
        {
            if (!this.needle3Bitmap.isRecycled())
                this.needle3Bitmap.recycle();

            this.needle3Bitmap = null;
        }

        this.needle3Bitmap = needle3Bitmap;

        if (this.needle3Bitmap != null)
            needle3SrcRect = new Rect(0, 0, this.needle3Bitmap.getWidth(), this.needle3Bitmap.getHeight());

        if (needle3View != null)
        {
            needle3View.invalidate();
            
            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) ((app.input.RefreshListener)activity).requestRefresh(this);  
        }
    }

    public void setNeedle3Pivot(float heightRatio, float needlePivotFactor, float pivotRatio)
    {
        this.needle3HeightRatio = heightRatio;
        this.needle3PivotFactor = needlePivotFactor;
        this.needle3PivotRatio = pivotRatio;
    }

    public void setNeedle3ResId(int needle3ResId)
    {
        this.needle3ResId = needle3ResId;
    }

    /**
     * Recycles every bitmap but keeps the references. drawBackground checks isRecycled before
     * drawing.
     */
    @Override
    public void release()
    {
        if (backgroundBitmap != null) backgroundBitmap.recycle();
        if (needleBitmap != null) needleBitmap.recycle();
        if (needle2Bitmap != null) needle2Bitmap.recycle();
        if (needle3Bitmap != null) needle3Bitmap.recycle();
    }
    
    protected synchronized void setNeedleBitmap(Bitmap needleBitmap)
    {
        if (this.needleBitmap != null)
        {
            if (!this.needleBitmap.isRecycled())
                this.needleBitmap.recycle();

            this.needleBitmap = null;
        }

        this.needleBitmap = needleBitmap;

        if (this.needleBitmap != null)
            needleSrcRect = new Rect(0, 0, this.needleBitmap.getWidth(), this.needleBitmap.getHeight());

        if (needleView != null)
        {
            needleView.invalidate();

            Activity activity = app.util.ViewGraphicsUtils.findActivity(this);
            if (activity instanceof app.input.RefreshListener) ((app.input.RefreshListener)activity).requestRefresh(this);
        }
    }

    public void setNeedlePivot(float heightRatio, float needlePivotFactor, float pivotRatio, float centerXRatio)
    {
        this.needleHeightRatio = heightRatio;
        this.needlePivotFactor = needlePivotFactor;
        this.needlePivotRatio = pivotRatio;
        this.needleCenterXRatio = centerXRatio;
    }

    public void setNeedleResId(int needleResId)
    {
        this.needleResId = needleResId;
    }
    
	public abstract void renderToCanvas(Canvas canvas);
	
    /**
     * The rotation centre is the horizontal middle of the gauge at pivotRatio of its height.
     * needleCenterXRatio is not taken into account.
     */
    public PointF getNeedleRotatePoint()
    {
        return new PointF(getWidth() / 2f, getHeight() * needlePivotRatio);
    }

    public PointF getNeedleRotatePoint2()
    {
        return new PointF(getWidth() / 2f, getHeight() * needle2PivotRatio);
    }

    public PointF getNeedleRotatePoint3()
    {
        return new PointF(getWidth() / 2f, getHeight() * needle3PivotRatio);
    }

    /**
     * With no resource id this returns (1,1), so the needle bitmap is as wide as it is tall.
     */
    protected Pair<Integer, Integer> getOriginalBitmapSizeNeedle()
    {
        if (needleResId != 0)
        {
            return app.util.BitmapUtils.getResourceSize(getResources(), needleResId);
        }

        return new Pair<>(1, 1);
    }

    protected Pair<Integer, Integer> getOriginalBitmapSizeNeedle2()
    {
        if (needle2ResId != 0)
        {
            return app.util.BitmapUtils.getResourceSize(getResources(), needle2ResId);
        }

        return new Pair<>(1, 1);
    }

    protected Pair<Integer, Integer> getOriginalBitmapSizeNeedle3()
    {
        if (needle3ResId != 0)
        {
            return app.util.BitmapUtils.getResourceSize(getResources(), needle3ResId);
        }

        return new Pair<>(1, 1);
    }

    /**
     * Hooks for subclasses. Returning true makes layoutNeedles or updateBitmaps skip setting the
     * source rect and rendering, so the subclass can supply the bitmap later through the
     * set*Bitmap methods.
     */
    protected boolean isBackgroundDeferred()
    {
        return false;
    }

    protected boolean hasNeedle2Resource()
    {
        return needle2ResId != 0;
    }

    protected boolean isNeedle2Deferred()
    {
        return false;
    }

    protected boolean hasNeedle3Resource()
    {
        return needle3ResId != 0;
    }

    protected boolean isNeedle3Deferred()
    {
        return false;
    }

    protected boolean isNeedleDeferred()
    {
        return false;
    }

    /**
     * Draws only the background. Needles, overlay and indicator draw themselves as child views.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        drawBackground(canvas);
    }

    /**
     * Children are not placed in the layout pass. layoutNeedles, layoutIndicator and layoutOverlay
     * position them from updateBitmaps, setBackgroundBitmap and applyCompassMode.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        
    }

    /**
     * AT_MOST and EXACTLY use the given size. UNSPECIFIED falls back to getDefaultDimension (300
     * px).
     */
    private int resolveMeasureSize(int measureSpecMode, int measureSpecSize)
    {
        switch (measureSpecMode)
        {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return measureSpecSize;
            default:
                return getDefaultDimension();
        }
    }

    /**
     * Example: width AT_MOST 500 and height EXACTLY 400 give 400x400. Width EXACTLY 500 with
     * height 400 gives 500x500, because an exact width is kept even when taller than the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        widthSize = resolveMeasureSize(widthMode, widthSize);
        heightSize = resolveMeasureSize(heightMode, heightSize);

        if (widthSize <= heightSize)
            heightSize = widthSize;

        // Square view: an exact width wins, otherwise the smaller side is used
        if (widthMode != MeasureSpec.EXACTLY)
            widthSize = heightSize;

        setMeasuredDimension(widthSize, widthSize);

        int count = this.getChildCount();

        for (int i = 0; i < count; i++)
        {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE)
                measureChild(child, widthSize, widthSize);
        }
    }

    /**
     * Each size change rebuilds all bitmaps at the new size and lays out the children.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        viewRect = new Rect(0, 0, w, h);

        updateBitmaps();
    }
    
    /**
     * Hook called after the overlay gets a new size. It receives the overlay's size and centre.
     */
    protected void onOverlaySizeChanged(int w, int h, float centerX, float centerY)
    {
    	
    }

    /**
     * In direct mode this draws nothing, because NeedleView paints the background instead.
     */
    protected void drawBackground(Canvas canvas)
    {
        if (!drawDirectly)
        {
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
            {
                canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, viewRect, paint);
            }
        }
    }

    /**
     * Hook for subclasses. OverlayView calls it with its own size and centre, and drawGauge calls
     * it with the gauge size.
     */
    protected void drawOverlay(Canvas canvas, int overlayWidth, int overlayHeight, float centerX, float centerY)
    {

    }

    /** The base part of renderToCanvas: the overlay drawn over the whole gauge, centred. */
    protected void drawGauge(Canvas canvas)
    {
        // Uses the size stored by updateBitmaps, so it is meant for the renderToCanvas pass that
        // follows.
        drawOverlay(canvas, viewWidth, viewHeight, viewWidth / 2f, viewHeight / 2f);
    }

    /** Lays the needles and the overlay of a compass out again once its options are loaded. */
    protected void applyCompassMode()
    {
        // Both calls reuse the current size. They do nothing until the gauge has width and height.
        layoutNeedles();
        layoutOverlay();
    }

    // Rebuilds the bitmaps if a background resource was loaded before.
    public void setBackgroundResId(int backgroundResId)
    {
        if (backgroundResId != this.backgroundResId)
        {
            this.backgroundResId = backgroundResId;

            // Before the first decode the new id is only stored, and the next updateBitmaps (on a
            // size change) uses it.
            if (backgroundPending) updateBitmaps();
        }
    }

    protected void setNeedle2Alpha(float alpha)
    {
        if (needle2View != null) needle2View.setAlpha(alpha);
    }

    protected void setNeedle3Alpha(float alpha)
    {
        if (needle3View != null) needle3View.setAlpha(alpha);
    }

    protected void setNeedleAlpha(float alpha)
    {
        if (needleView != null) needleView.setAlpha(alpha);
    }

    /**
     * Rebuilds the background for the current size, renders it through renderToCanvas, then places
     * every child.
     */
    protected void updateBitmaps()
    {
        int width = getWidth();
        int height = getHeight();

        // Sizes of zero, or above 4000 px on either side, are ignored. The old bitmaps and layout
        // then stay as they were.
        if (width > 0 && height > 0 && width <= 4000 && height <= 4000)
        {
            this.viewWidth = width;
            this.viewHeight = height;

            if (backgroundBitmap != null)
            {
                if (!backgroundBitmap.isRecycled()) backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

            // The deferred flag is read before createBackgroundBitmap runs.
            boolean deferBitmap = isBackgroundDeferred();

            backgroundBitmap = createBackgroundBitmap(width, height);

            if (!deferBitmap)
            {
                if (backgroundBitmap == null)
                {
                    // When a resource is set but decoding gave null, the method returns here.
                    // Rendering and the child layout are skipped for this size.
                    if (backgroundResId != 0) return;

                    // No background resource: a transparent bitmap of the view size becomes the
                    // canvas for renderToCanvas.
                    backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }

                if (backgroundBitmap != null)
                {
                    backgroundSrcRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());

                    Canvas canvas = new Canvas(backgroundBitmap);
                    renderToCanvas(canvas);
                }
            }

            // Needles are laid out last, since layoutNeedles sizes them from the current view
            // height.
            layoutNeedles();
            layoutIndicator();
            layoutOverlay();
        }
    }
    
    protected Bitmap createBackgroundBitmap(int width, int height)
    {
        if (backgroundResId != 0)
        {
            // The pending flag is set before decoding, so it stays set even if decoding returns
            // null.
            backgroundPending = true;

            return app.util.BitmapUtils.decodeResource(getResources(), backgroundResId, width, height, true, true);
        }

        return null;
    }
    
    protected Bitmap createNeedle2Bitmap(int width, int height)
    {
        if (needle2ResId != 0)
        {
            return app.util.BitmapUtils.decodeResource(getResources(), needle2ResId, width, height, true, false);
        }

        return null;
    }
    
    protected Bitmap createNeedle3Bitmap(int width, int height)
    {
        if (needle3ResId != 0)
        {
            return app.util.BitmapUtils.decodeResource(getResources(), needle3ResId, width, height, true, false);
        }

        return null;
    }
    
    /**
     * Decodes the needle 1 resource at the requested size. It returns null with no resource, and
     * layoutNeedles then keeps the previous source rect.
     */
    protected Bitmap getNeedleBitmap(int width, int height)
    {
        if (needleResId != 0)
        {
            return app.util.BitmapUtils.decodeResource(getResources(), needleResId, width, height, true, false);
        }

        return null;
    }

    /**
     * Side length used when the parent leaves a dimension UNSPECIFIED.
     */
    private int getDefaultDimension()
    {
        return 300;
    }

    /**
     * Child view for needle 1. Rotating it with setRotation turns the drawn needle around its
     * pivot.
     */
    private class NeedleView extends View
    {
        private int viewWidth = 0;
        private Rect needleDstRect = new Rect();

        public NeedleView(Context context) { super(context); }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            // Direct mode draws the whole background into this view, so rotating it turns the
            // dial.
            if (drawDirectly)
            {
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, backgroundBitmap, backgroundSrcRect, viewRect, paint);
            }
            else
            {
                app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, needleBitmap, needleSrcRect, needleDstRect, paint); 
            }             
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            this.viewWidth = w;

            setPivotX(w / 2);
            // The pivot set here is the gauge mid-height minus the needle's top offset. With
            // pivotRatio 0.5 this equals height × pivotFactor: 200 − 40 = 160. layoutNeedles then
            // sets the pivot again right after layout.
            setPivotY(viewHeight / 2 - needleOffsetY);

            needleDstRect = new Rect(0, 0, w, h);
        }
    }

    /**
     * Child view for needle 2. It draws the shared needle2Bitmap stretched over its own bounds.
     */
    private class Needle2View extends View
    {
        private Rect needle2DstRect = new Rect();

        public Needle2View(Context context) { super(context); }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, needle2Bitmap, needle2SrcRect, needle2DstRect, paint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            setPivotX(w / 2);
            setPivotY(viewHeight / 2 - needle2OffsetY);

            needle2DstRect = new Rect(0, 0, w, h);
        }
    }

    private class Needle3View extends View
    {
        private Rect needle3DstRect = new Rect();

        public Needle3View(Context context) { super(context); }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            app.util.ViewGraphicsUtils.drawBitmapRegion(canvas, needle3Bitmap, needle3SrcRect, needle3DstRect, paint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            setPivotX(w / 2);
            setPivotY(viewHeight / 2 - needle3OffsetY);

            needle3DstRect = new Rect(0, 0, w, h);
        }
    }

    /**
     * Transparent child covering the gauge. It forwards drawing to drawOverlay using its own size
     * and centre.
     */
    private class OverlayView extends View
    {
        private int overlayWidth;
        private int overlayHeight;
        private float overlayCenterX;
        private float overlayCenterY;
        private boolean hasSize;

        public OverlayView(Context context) { super(context); }

        public boolean isReady()
        {
            return hasSize;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            drawOverlay(canvas, overlayWidth, overlayHeight, overlayCenterX, overlayCenterY);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            super.onSizeChanged(w, h, oldw, oldh);

            overlayWidth = w;
            overlayHeight = h;

            // isReady reports this flag, which keeps invalidateOverlay from drawing before the
            // overlay has a size.
            hasSize = w > 0 && h > 0;

            overlayCenterX = (float)w / 2f;
            overlayCenterY = (float)h / 2f;

            setPivotX(overlayCenterX);
            setPivotY(overlayCenterY);
            
            onOverlaySizeChanged(w, h, overlayCenterX, overlayCenterY);
        }
    }

    /**
     * Child view showing a vector icon tinted with one colour and centred in its box.
     */
    private class IndicatorView extends View
    {
        private Drawable drawable;
        private int indicatorWidth = 0;
        private int indicatorHeight = 0;
        private int tintColor = Color.WHITE;
        private Pair<Float, Float> drawOffset = new Pair<>(0f, 0f);

        public IndicatorView(Context context) { super(context); }

        /**
         * Scales the icon to fit the box and centres it. For example, if scaleToFit returns 40x40
         * for a 60x40 box, the draw offset is (10,0).
         */
        private void updateBounds()
        {
            if (drawable != null && indicatorWidth > 0 && indicatorHeight > 0)
            {
                Pair<Integer, Integer> scaled = app.util.BitmapUtils.scaleToFit(drawable.getIntrinsicWidth(),
                                                                   drawable.getIntrinsicHeight(),
                                                                   indicatorWidth,
                                                                   indicatorHeight);

                float offsetX = indicatorWidth / 2f - scaled.first / 2f;
                float offsetY = indicatorHeight / 2f - scaled.second / 2f;

                drawOffset = new Pair<>(offsetX, offsetY);
                drawable.setBounds(0, 0, scaled.first, scaled.second);
            }
        }

        public int getTintColor() { return tintColor; }

        public void setDrawableResource(int resId)
        {
            VectorDrawableCompat source = VectorDrawableCompat.create(getContext().getResources(), resId, null);

            if (source != null)
            {
                // mutate() gives this view its own drawable state, so tinting does not change
                // other drawables loaded from the same resource. The wrap makes DrawableCompat
                // tinting work on it.
                drawable = source.mutate();
                drawable = DrawableCompat.wrap(drawable);
            }

            updateBounds();
            setTintColor(tintColor);
        }

        public void setTintColor(int color)
        {
            tintColor = color;

            if (drawable != null)
            {
                DrawableCompat.setTint(drawable, tintColor);
                // SRC_IN replaces the icon's colours with the tint and keeps its alpha shape.
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            }
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);

            if (drawable != null)
            {
                canvas.save();
                // Applies the centring offset computed in updateBounds, because the drawable's
                // bounds start at 0,0.
                canvas.translate(drawOffset.first, drawOffset.second);

                drawable.draw(canvas);

                canvas.restore();
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            // The bounds are recomputed only when both width and height change. A change in just
            // one side keeps the previous scale and offset.
            if (w != oldw && h != oldh)
            {
                indicatorWidth = w;
                indicatorHeight = h;

                updateBounds();
            }
        }
    }
}
