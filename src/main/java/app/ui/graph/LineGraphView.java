/*
 * Draws one data series as a stroked line, optionally with a translucent fill below it, inside a
 * view whose size must arrive through onSizeChanged or setSize before anything is built. The
 * shared WidgetChartCache instance writes both paths for this view's index. setData picks color
 * and join style from the data set, then updatePath either rebuilds the paths or only moves a
 * horizontal offset. The offset grows with the time since the last processed sample, so the line
 * scrolls between rebuilds. onDraw shifts the canvas by that offset plus a fixed data-delay
 * offset, then draws the fill and then the line.
 */
package app.ui.graph;

import app.util.GeometryUtils;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.dashboard.chart.WidgetChartCache;
import app.dashboard.chart.WidgetChartDataSet;

public final class LineGraphView extends View {

    private final Paint fillPaint;
    private final Paint linePaint;

    private final int index;
    /**
     * Shared instance, not owned by this view; its last processed time decides when this view
     * rebuilds its paths.
     */
    private final WidgetChartCache pathBuilder;

    /**
     * Reused across rebuilds: it is rewound and refilled in place rather than replaced, so callers
     * holding it from getLine see the new contents.
     */
    private Path line;
    private Path fillPath;
    private int width;
    private int height;
    private float strokeWidth;
    /**
     * Always zero or negative once set, so the drawn path slides left as time passes since the
     * last rebuild.
     */
    private float xOffset;
    private float xOffsetDelayOfData;

    private boolean animating;
    private boolean miter;
    private boolean fillBelowLine;
    private int color;
    /**
     * Processed time of the data the paths were last built from; starts at 0, so on the first call
     * elapsed equals the whole current clock value and passes the 200 ms check.
     */
    private long lastTimestamp;

    /**
     * strokeWidth stays 0 until setStrokeWidth is called, which makes halfStroke 0 and lets the
     * path reach the very bottom edge.
     */
    public LineGraphView(Context context, int index) {
        super(context);
        this.index = index;
        this.linePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        DensityUtils.initDensity(this);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setColor(-16711936);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.argb(100, 0, 255, 0));
        this.pathBuilder = WidgetChartCache.instance;
        this.line = new Path();
        this.color = -16711936;
        this.animating = true;
        this.fillBelowLine = true;
    }

    /**
     * Both rebuild paths run the same steps: reset the offset from the age of the newest data,
     * record that time, rewind the paths, then ask the cache to write new ones. buildLine's result
     * becomes the animating flag.
     */
    private final void updatePath(WidgetChartDataSet dataSet, boolean useMiter, int timeRange) {
        int width = this.width;
        int height = this.height;
        // With no size yet, nothing happens: the old paths and offset stay as they are.
        if (width > 0 && height > 0) {
            float viewWidth = (float)width;
            float viewHeight = (float)height;
            long now = System.currentTimeMillis();
            long lastProcessedTime = this.pathBuilder.getLastProcessedTime();
            float halfStroke = this.strokeWidth / 2.0F;
            // Keeps the stroke inside the view: with strokeWidth 4 and height 100, halfStroke is 2
            // and bottom is 98.
            float bottom = viewHeight - halfStroke;
            float range = (float)timeRange;
            // Data-delay shift: the screen distance that mapRange gives for 250 ms within a
            // timeRange spread over the view width.
            this.xOffsetDelayOfData = GeometryUtils.mapRange(250.0F, 0.0F, range, 0.0F, viewWidth);
            long previousTimestamp = this.lastTimestamp;
            // Example: lastTimestamp 1000 and now 1150 give elapsed 150, so the scroll branch runs
            // even if new data has arrived.
            long elapsed = now - previousTimestamp;
            // rebuild the path only when new data arrived and more than 200 ms passed, else just scroll it
            if (lastProcessedTime != previousTimestamp && elapsed > 200L) {
                // Starts from the age of the newest sample, so a freshly built line is already
                // offset by how long ago that sample was processed.
                this.xOffset = -GeometryUtils.mapRange(now - lastProcessedTime, 0.0F, range, 0.0F, viewWidth);
                this.lastTimestamp = lastProcessedTime;
                // The fill is rewound even when fillBelowLine is off, so a stale fill never
                // outlives a rebuild.
                this.line.rewind();
                Path fill = this.fillPath;
                if (fill != null) {
                    fill.rewind();
                }

                // The fill path is created lazily on the first rebuild that needs it; null tells
                // buildLine to skip the fill.
                if (this.fillBelowLine) {
                    fill = this.fillPath;
                    if (fill == null) {
                        fill = new Path();
                        this.fillPath = fill;
                    }
                } else {
                    fill = null;
                }

                boolean result = this.pathBuilder.buildLine(this.index, this.line, fill, dataSet.getKey(), timeRange, 2250, dataSet.getMinValue(), dataSet.getMaxValue(), dataSet.getUnitOfMinMaxSelection(), halfStroke, bottom, viewWidth, viewHeight, dataSet.getUserSelectedUnit(), useMiter);
                this.animating = result;
                this.invalidate();
            } else {
                // No rebuild: the line only slides left by the distance matching the time since
                // the last build.
                float shift = GeometryUtils.mapRange(elapsed, 0.0F, range, 0.0F, viewWidth);
                this.xOffset = -shift;
                // Once the slide reaches a full view width, the old line would be off screen, so
                // the path is rebuilt even without new data.
                if (shift < viewWidth) {
                    this.invalidate();
                } else {
                    this.xOffset = -GeometryUtils.mapRange(now - lastProcessedTime, 0.0F, range, 0.0F, viewWidth);
                    this.lastTimestamp = lastProcessedTime;
                    this.line.rewind();
                    Path fill = this.fillPath;
                    if (fill != null) {
                        fill.rewind();
                    }

                    if (this.fillBelowLine) {
                        fill = this.fillPath;
                        if (fill == null) {
                            fill = new Path();
                            this.fillPath = fill;
                        }
                    } else {
                        fill = null;
                    }

                    boolean result = this.pathBuilder.buildLine(this.index, this.line, fill, dataSet.getKey(), timeRange, 2250, dataSet.getMinValue(), dataSet.getMaxValue(), dataSet.getUnitOfMinMaxSelection(), halfStroke, bottom, viewWidth, viewHeight, dataSet.getUserSelectedUnit(), useMiter);
                    this.animating = result;
                    this.invalidate();
                }

            }
        }
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A null data set clears the line only when the last build reported false. It then sets
     * animating so repeated nulls do not reset and invalidate again.
     */
    public final void setData(WidgetChartDataSet dataSet, int timeRange) {
        if (dataSet == null) {
            if (!this.animating) {
                this.line.reset();
                this.animating = true;
                this.invalidate();
            }
        } else {
            // The cached color and miter flags keep paint updates to the calls where the value
            // changed.
            if (dataSet.getColor() != this.color) {
                this.color = dataSet.getColor();
                this.setColor(dataSet.getColor());
            }

            // data type 3 is drawn with square joins and caps
            boolean useMiter;
            if (dataSet.getDataType() == 3) {
                useMiter = true;
            } else {
                useMiter = false;
            }

            if (useMiter != this.miter) {
                this.miter = useMiter;
                this.setMiter(useMiter);
            }

            this.updatePath(dataSet, useMiter, timeRange);
        }
    }

    /**
     * Takes effect at the next draw and the next rebuild; an already built fill is not rebuilt by
     * this call.
     */
    public final void setFillBelowLine(boolean fillBelowLine) {
        this.fillBelowLine = fillBelowLine;
    }

    public final void setMiter(boolean useMiter) {
        if (useMiter) {
            this.linePaint.setStrokeJoin(Paint.Join.MITER);
            this.linePaint.setStrokeCap(Paint.Cap.SQUARE);
        } else {
            this.linePaint.setStrokeJoin(Paint.Join.ROUND);
            this.linePaint.setStrokeCap(Paint.Cap.BUTT);
        }

    }

    /**
     * The fill uses the same color with alpha forced to 100 out of 255.
     */
    public final void setColor(int color) {
        this.linePaint.setColor(color);
        this.fillPaint.setColor(ColorUtils.setAlphaComponent(color, 100));
    }

    /**
     * Also sets the half-stroke margin that the next rebuild uses for the path's bottom edge.
     */
    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.linePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the color last taken from a data set; calling setColor directly does not change this
     * value.
     */
    public final int getColor() {
        return this.color;
    }

    public final boolean getFillBelowLine() {
        return this.fillBelowLine;
    }

    /**
     * Returns the live path object, which the next rebuild rewinds and overwrites.
     */
    public final Path getLine() {
        return this.line;
    }

    public final Path getLineFill() {
        return this.fillPath;
    }

    public final float getXOffset() {
        return this.xOffset;
    }

    public final float getXOffsetDelayOfData() {
        return this.xOffsetDelayOfData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // xOffset is negative and xOffsetDelayOfData is positive, so their sum places the line
        // relative to the data delay.
        canvas.translate(this.xOffset + this.xOffsetDelayOfData, 0.0F);
        if (this.fillBelowLine) {
            Path fill = this.fillPath;
            if (fill != null) {
                canvas.drawPath(fill, this.fillPaint);
            }
        }

        canvas.drawPath(this.line, this.linePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real change in size is stored, and it is used at the next updatePath.
        if (w != oldw || h != oldh) {
            this.setSize(w, h);
        }

    }
}
