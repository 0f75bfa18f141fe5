/*
 * Draws small translucent gray plus-shaped crosses at the interior points of a square grid derived
 * from the view's size. The stroke thickness comes from a styled dimension attribute read at
 * construction. onSizeChanged captures the size, and each onDraw asks DisplayGrid for spacing and
 * counts afresh, so no grid state is kept between draws.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.resources2.FixedAspectRatioAttrs;
import app.util.DensityUtils;
import app.util.DisplayGrid;

public class Grid extends View
{

    private int strokeHalf;
    private int strokeSpan;
    private Paint gridPaint;
    private Paint clearPaint;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private Bitmap bitmap = null;
    private Path path = new Path();

    private void drawGrid(Canvas canvas)
    {
        // A fresh DisplayGrid is built on every draw from the size stored in onSizeChanged. As the
        // code uses it, its column count is the spacing in pixels on both axes, its cell size
        // bounds the horizontal crossings and its row count bounds the vertical ones.
        DisplayGrid grid = new DisplayGrid(viewWidth, viewHeight);

        final int stepSize = grid.getColumns();
        final int whichLine = grid.getCellSize();
        final int columnNums = grid.getRows();

        // Each arm reaches a quarter of the spacing from the crossing. Spacing 40 gives arms of 10
        // px plus strokeHalf, so with strokeHalf 1 a cross spans 22 px in each direction.
        int nCenterCell = stepSize / 4;

        // loop over all rows
        int yI = 0;
        for (int n = 1; n < columnNums; n++)
        {
            yI = n * stepSize;

            // loop over all crossings in this row
            int xI = 0;
            // Both loops start at 1 and stop one short of their bound, so no cross sits at x or y
            // 0.
            for (int m = 1; m < whichLine; m++)
            {
                xI = m * stepSize;

                // vertical and horizontal bar of the cross
                final Rect gridR = new Rect(xI - strokeHalf, yI - nCenterCell - strokeHalf, xI
                        + strokeHalf, yI + nCenterCell + strokeHalf);
                final Rect gridC = new Rect(xI - nCenterCell - strokeHalf, yI - strokeHalf, xI
                        + nCenterCell + strokeHalf, yI + strokeHalf);

                canvas.drawRect(gridR, gridPaint);
                // Clearing the horizontal bar's area first erases where it overlaps the vertical
                // bar. The centre is then painted once at alpha 200 rather than twice, so the
                // cross stays evenly shaded.
                canvas.drawRect(gridC, clearPaint);
                canvas.drawRect(gridC, gridPaint);
            }
        }
    }

    private void init()
    {
        DensityUtils.initDensity(this);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setAlpha(200);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle)
    {

        final TypedArray a = context.obtainStyledAttributes(attrs,
                FixedAspectRatioAttrs.Grid, defStyle, 0);

        // make sure we have a min value
        strokeHalf = a.getDimensionPixelSize(0,
                1) / 2;
        // The attribute defaults to 1 px, which halves to 0 in integer division; this clamp keeps
        // every bar at least 2 px thick. A 5 px attribute gives strokeHalf 2 and 4 px bars.
        if (strokeHalf == 0)
            strokeHalf = 1;
        strokeSpan = 3 * strokeHalf;
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawGrid(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        viewWidth = width;
        viewHeight = height;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public Grid(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The layout editor skips the styled attributes, which leaves strokeHalf at 0, so its
        // preview draws zero-thickness bars.
        if (!this.isInEditMode())
                readAttributes(context, attrs, defStyle);
        init();
    }

    public Grid(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
}
