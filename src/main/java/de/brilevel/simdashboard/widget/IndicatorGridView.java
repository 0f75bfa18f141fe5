/*
 * Draws four blocks of three coloured rounded strips, one block in each corner, joined by
 * connecting lines drawn with linePaint (white until setPowerTrainColor). onSizeChanged builds all
 * paths from the view size, and onDraw only paints them. setColors swaps the twelve fill colours
 * and redraws only when one differs.
 */
package de.brilevel.simdashboard.widget;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A View that displays the indicator grid
 */
public class IndicatorGridView extends View {

    private Paint linePaint;
    private Paint dotPaint;
    /**
     * Indexed [block][strip]: block 0 is top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
     */
    private int[][] colors;
    private float circleRadius;
    private Path[][] shapes = new Path[4][3];
    private Path outline;
    private AspectRatioHelper sizer;

    public IndicatorGridView(Context context) {
        super(context);
        colors = new int[4][3];
        circleRadius = 0;
        // Paints must exist before onSizeChanged. The empty paths let onDraw run before the first
        // size is known.
        this.initialize();
        for(int y = 0; y < 4; y++)
            for(int x = 0; x < 3; x++) {
                colors[y][x] = Color.BLACK;
                shapes[y][x] = new Path();
            }
    }

    public void initialize() {
        DensityUtils.initDensity(this);
        // Measurement is delegated to a helper built with 5 and 4.
        sizer = new AspectRatioHelper(5f, 4f);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(outline != null) {
            canvas.drawPath(outline, linePaint);
        }

        for(int y = 0; y < 4; y++)
            for(int x = 0; x < 3; x++) {
                dotPaint.setColor(colors[y][x]);
                canvas.drawPath(shapes[y][x], dotPaint);
            }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circleRadius = w * 0.04f;

        linePaint.setStrokeWidth(w * 0.025f);
        float yOffset = 0;
        // Worked example for h = 400: yDim = (int)(192 / 4) = 48 and xDim = 192. Each block is
        // therefore 192 square, and the bottom blocks start at y = 208.
        int yDim = (int)((h * 0.48f) / 4f);
        float xDim = yDim * 4f;
        float xOffset = 0f;
        //corner flags of the rounded rectangles
        int[] flags = new int[]{6, // 0b0110
                    0,
                9 // 0b1001
        };
        int apply;
        // Even blocks start at the left edge and odd ones at w - xDim. The first two sit at the
        // top, the last two at the bottom edge.
        for (int y = 0; y < 4; y ++) {
            if (y % 2 == 0) xOffset = 0f;
            else xOffset = (int)(w - xDim);

            if(y < 2) yOffset = 0;
            else yOffset = h - xDim;

            for (int x = 0; x < 3; x++) {
                // The outer strips are yDim wide and the middle one is twice that, so the three
                // add up to xDim.
                if (x % 2 == 0) apply = yDim;
                else apply = yDim*2;

                // Only the outer strips get rounded corners through flags; the middle strip uses
                // 0.
                shapes[y][x] = app.util.ViewGraphicsUtils.createRoundedRectPath(xOffset, yOffset, xOffset + apply, yOffset + xDim, circleRadius, circleRadius, flags[x]);
                xOffset += apply;
            }
        }

        outline = new Path();

        // yOff = 2 * yDim is half a block height, so the lines meet the blocks at their vertical
        // centres. With h = 400 these are y = 96 and y = 304.
        float yOff = yDim * 2;
        float mid = w/2f;
        outline.moveTo(xDim, yOff);
        outline.lineTo(w - xDim, yOff);
        outline.moveTo(mid, yOff);
        outline.lineTo(mid, h - (yDim * 2));

        mid = h - (yDim * 2);
        outline.moveTo(xDim, mid);
        outline.lineTo(w - xDim, mid);
        // Circles mark where the vertical line meets the two horizontal ones.
        outline.addCircle(w/2f, yOff, circleRadius, Path.Direction.CW);
        outline.addCircle(w/2f, mid, circleRadius, Path.Direction.CW);
    }

    /**
     * The caller's array must be at least 4 by 3. Its values are copied, not the array itself.
     */
    public void setColors(int[][] colors) {
        boolean invalidate = false;
        for(int y = 0; y < 4; y++)
            for(int x = 0; x < 3; x++) {
                if(this.colors[y][x] != colors[y][x]) {
                    this.colors[y][x] = colors[y][x];
                    invalidate = true;
                }
            }

        if(invalidate)
            invalidate();
    }

    public void setPowerTrainColor(int color) {
        // There is no invalidate here, so the new colour appears on the next redraw.
        linePaint.setColor(color);
    }
}
