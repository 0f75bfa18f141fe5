/*
 * Draws a square diagram of engine and gearbox parts, colouring each part from its own damage
 * value. setData copies the damage bytes from a DataStore and calls invalidate only when something
 * changed. onDraw turns each damage into a remaining percentage (100 minus damage) and asks
 * damageMapper for that part's colour. Part shapes are built in onSizeChanged from a fixed 170x170
 * design grid scaled to the view size, so until the first size change every path is empty and
 * nothing is drawn. init must run before onSizeChanged, because onSizeChanged sets the stroke
 * width on strokePaint.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;

import app.util.DensityUtils;

public class DamageDiagramView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {

    /**
     * Opaque white, used as the stroke colour for any part whose damage colour is fully
     * transparent.
     */
    private static final int WHITE = Color.argb(255, 255, 255, 255);

    /**
     * Returns 1.0 for every itemId; the argument is not read.
     */
    public static float getDefaultScale(String itemId) {
        return 1.0f;
    }

    @Override
    public boolean applyPreferences(final String key) {
        // A null key returns false without reaching damageMapper; any other key is handled
        // entirely by damageMapper, and its result is passed through.
        return key != null && this.damageMapper.applyPreferences(key);
    }

    private AspectRatioHelper sizer;
    private Paint strokePaint;
    private Paint fillPaint;
    private Path mguHPath = new Path();
    private Path esPath = new Path();
    private Path cePath = new Path();
    private Path ceDotsPath = new Path();
    private Path iceLeftPath = new Path();
    private Path iceCenterPath = new Path();
    private Path iceRightPath = new Path();
    private Path mguKPath = new Path();
    private Path tcPath = new Path();
    private Path gearboxPath = new Path();
    /**
     * Colour painted under a part whose damage colour is transparent; init sets it to opaque dark
     * grey, which makes onDraw's drawUsed flag true.
     */
    private int outlineColor;
    private int defaultColor = WHITE;

    /**
     * Starts true, so the first setData with non-empty data counts as a change; it is passed to
     * damageMapper with every colour lookup.
     */
    private boolean empty = true;
    /**
     * Damage values are kept as bytes and compared with new data in setData; onDraw uses 100 minus
     * each one, so a damage of 30 is looked up as 70.
     */
    private byte engineCeDamage;
    private byte engineEsDamage;
    private byte engineTcDamage;
    private byte engineMguKDamage;
    private byte engineMguHDamage;
    private byte engineIceDamage;
    private byte gearboxDamage;

    private final app.util.ColorCalculator damageMapper = new app.util.ColorCalculator();

    public DamageDiagramView(Context context) {
        super(context);
        init();
    }

    // Part outlines are laid out on a 170x170 grid and scaled to the view size.
    private void buildPaths(int width, int height) {
        // Each part gets its own builder, so each Path holds only that part's outlines. Left and
        // right shapes are mirrored about x = 85 (SIZE / 2); for example, the CE outline at x
        // 27..53 reappears at 117..143.
        final int SIZE = 170;
        app.util.ScaledPathBuilder builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // The ES shape is two subpaths, a rounded cap from y 11 to 27 and a wider body from y 28
        // to 107, both drawn in the same colour.
        builder.moveTo(58f, 27f);
        builder.lineTo(58f, 17f);
        builder.quadTo(58f, 11f, 64f, 11f);
        builder.lineTo(106, 11f);
        builder.quadTo(112, 11f, 112, 17f);
        builder.lineTo(112, 27f);
        builder.quadTo(SIZE / 2f, 24f, 58f, 27f);

        builder.moveTo(49f, 28f);
        builder.quadTo(SIZE / 2f, 23f, 121, 28f);
        builder.lineTo(121, 107f);
        builder.quadTo(SIZE / 2f, 112f, 49f, 107f);
        builder.closePath();
        this.esPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        builder.moveTo(25f, 107f);
        builder.quadTo(20f, 107f, 18f, 99f);
        builder.cubicTo(6f, 52f, 10f, 38f, 29f, 38f);
        builder.lineTo(35f, 95f);
        builder.quadTo(35f, 97f, 38f, 97f);
        builder.lineTo(44f, 97f);
        builder.quadTo(44f, 107f, 38f, 107f);
        builder.closePath();
        this.mguKPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // Left CE housing. The short segment from x 29 to 43 at y 34, with a bump at x 37..43, is
        // a separate subpath; the right housing from x 107 on maps every x to 170 minus x.
        builder.moveTo(29f, 34f);
        builder.lineTo(43f, 34f);
        builder.moveTo(37f, 34f);
        builder.cubicTo(37f, 28f, 43f, 28f, 43f, 34f);
        builder.lineTo(49f, 34f);
        builder.quadTo(53f, 34f, 53f, 38f);
        builder.lineTo(53f, 95f);
        builder.quadTo(53f, 99f, 49f, 99f);
        builder.lineTo(38f, 99f);
        builder.quadTo(33f, 99f, 33f, 95f);
        builder.lineTo(27f, 36f);
        builder.quadTo(27f, 34f, 29f, 34f);
        builder.closePath();

        builder.moveTo(141f, 34f);
        builder.lineTo(127f, 34f);
        builder.moveTo(133f, 34f);
        builder.cubicTo(133f, 28f, 127f, 28f, 127f, 34f);
        builder.lineTo(121f, 34f);
        builder.quadTo(117f, 34f, 117f, 38f);
        builder.lineTo(117f, 95f);
        builder.quadTo(117f, 99f, 121f, 99f);
        builder.lineTo(132f, 99f);
        builder.quadTo(137f, 99f, 137f, 95f);
        builder.lineTo(143f, 36f);
        builder.quadTo(143f, 34f, 141f, 34f);
        builder.closePath();

        this.cePath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // The two dots sit at x 40 and 130, mirrored about the centre, and get the CE damage
        // colour like cePath.
        builder.addCircle(130, 39.5f, 2.2f);
        builder.addCircle(40f, 39.5f, 2.2f);
        this.ceDotsPath  = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // Gearbox: a thin rounded bar from x 72 to 98 at y 139..145, then a rectangle below it
        // from y 145 to 161.
        builder.moveTo(74f, 139f);
        builder.lineTo(96, 139f);
        builder.quadTo(98f, 139f, 98f, 141f);
        builder.lineTo(98f, 143f);
        builder.quadTo(98f, 145f, 96, 145f);
        builder.lineTo(74f, 145f);
        builder.quadTo(72f, 145f, 72f, 143f);
        builder.lineTo(72f, 141f);
        builder.quadTo(72f, 139f, 74f, 139f);
        builder.moveTo(76f, 145f);
        builder.lineTo(76f, 161f);
        builder.lineTo(94, 161f);
        builder.lineTo(94, 145f);
        builder.closePath();
        this.gearboxPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        builder.moveTo(68f, 117f);
        builder.lineTo(102, 117f);
        builder.quadTo(104, 117f, 104, 119f);
        builder.lineTo(104, 133f);
        builder.quadTo(104, 135f, 102, 135f);
        builder.lineTo(68f, 135f);
        builder.quadTo(66f, 135f, 66f, 133f);
        builder.lineTo(66, 131f);
        builder.cubicTo(60f, 131f, 60f, 121f, 66, 121f);
        builder.lineTo(95f, 121f);
        builder.cubicTo(100f, 121f, 100f, 131f, 95f, 131f);
        builder.lineTo(66f, 131f);
        builder.cubicTo(60f, 131f, 60f, 121f, 66, 121f);
        builder.lineTo(66, 119f);
        builder.quadTo(66f, 117f, 68f, 117f);
        builder.closePath();
        // Second subpath of the TC shape: a small tab on its right edge between x 104 and 109.
        builder.moveTo(104f, 121f);
        builder.lineTo(109, 121f);
        builder.lineTo(109f, 119f);
        builder.lineTo(109f, 133f);
        builder.lineTo(109f, 131f);
        builder.lineTo(104, 131f);
        builder.closePath();
        this.tcPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // MGU-H fills the right side of the grid, opposite MGU-K, which spans roughly x 6..44 on
        // the left.
        builder.moveTo(113f, 131f);
        builder.cubicTo(144f, 131f, 148f, 118f, 152f, 99f);
        builder.cubicTo(164f, 52f, 160f, 38f, 141f, 38f);
        builder.lineTo(135f, 95f);
        builder.quadTo(135f, 97f, 132f, 97f);
        builder.lineTo(128f, 97f);
        builder.quadTo(128f, 110f, 138f, 112f);
        builder.quadTo(134f, 121f, 113f, 121f);
        builder.closePath();
        this.mguHPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        builder.moveTo(76f, 34f);
        builder.lineTo(60f, 34f);
        builder.quadTo(58f, 34f, 58f, 36f);
        builder.lineTo(58f, 89f);
        builder.cubicTo(58f, 94f, 69f, 104f, 70f, 112f);
        builder.lineTo(100, 112f);
        builder.cubicTo(101, 104f, 112, 94f, 112, 89f);
        builder.lineTo(112, 36f);
        builder.quadTo(112, 34f, 110, 34f);
        builder.lineTo(76f, 34f);
        builder.closePath();
        this.iceLeftPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        builder.moveTo(76f, 26f);
        builder.cubicTo(76f, 14f, 94, 14f, 94, 26f);
        builder.lineTo(90, 82f);
        builder.cubicTo(90, 87f, 80f, 87f, 80f, 82f);
        builder.lineTo(76f, 26f);
        builder.closePath();
        this.iceCenterPath = builder.getPath();
        builder = new app.util.ScaledPathBuilder(SIZE, SIZE, width, height);
        // Unlike the other shapes, these two curves are not closed, so the stroke draws two open
        // lines running from the base at y 112 up to y 35, one on each side.
        builder.moveTo(77f, 112f);
        builder.cubicTo(77f, 94f, 68f, 92f, 68f, 86f);
        builder.lineTo(68f, 46f);
        builder.quadTo(68f, 40f, 58f, 35f);
        builder.moveTo(77f, 112f);
        builder.lineTo(93, 112f);
        builder.cubicTo(93f, 94f, 102f, 92f, 102f, 86f);
        builder.lineTo(102f, 46f);
        builder.quadTo(102f, 40f, 112, 35f);
        this.iceRightPath = builder.getPath();
    }

    /**
     * Paints each part in three steps: an optional backing fill in outlineColor, then the darkened
     * fill, then the stroke. The backing appears only when drawUsed is on and the part colour has
     * zero alpha. In that case the fill step paints the transparent colour unchanged and the
     * stroke falls back to defaultColor, so the part shows as a dark shape with a white edge.
     */
    private void drawPart(Canvas canvas, Path partPath, int color, boolean drawUsed) {
        drawOutline(canvas, partPath, fillPaint, outlineColor, drawUsed && !isVisible(color));
        canvas.drawPath(partPath, applyColor(fillPaint, darkenColor(color)));
        canvas.drawPath(partPath, applyColor(strokePaint, strokeColorFor(color)));
    }

    private void drawOutline(Canvas canvas, Path partPath, Paint fillPaint, int outlineColor, boolean drawOutline) {
        if (!drawOutline) return;
        canvas.drawPath(partPath, applyColor(fillPaint, outlineColor));
    }

    private int colorOrDefault(int color) {
        return !isVisible(color) ? defaultColor : color;
    }

    /**
     * Transparent colours come back unchanged; others go through scaleColor with factor 0.65 for
     * the fill, while the stroke keeps the full colour.
     */
    private int darkenColor(int color) {
        return !isVisible(color) ? color : app.util.ViewGraphicsUtils.scaleColor(color, 0.65f);
    }

    private int strokeColorFor(int color) {
        return colorOrDefault(color);
    }

    private boolean isVisible(int color) {
        // Only the alpha channel decides: any colour with alpha 0 counts as invisible whatever its
        // RGB values.
        return Color.alpha(color) > 0;
    }

    /**
     * Changes and returns the shared Paint, so a colour set here stays until the next call; for
     * that reason every draw in drawPart sets its colour first.
     */
    private Paint applyColor(Paint paint, int color) {
        paint.setColor(color);
        return paint;
    }

    public void init() {
        DensityUtils.initDensity(this);
        // The 1:1 ratio keeps the view square, so the 170x170 grid scales equally in both
        // directions.
        sizer = new AspectRatioHelper(1f, 1f);
        // A six-digit hex string has no alpha digits, so parseColor makes it fully opaque and
        // drawUsed becomes true.
        outlineColor = Color.parseColor("#242424");
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
	    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed once per frame and shared by all parts.
        final boolean drawUsed = isVisible(outlineColor);
        // ES is drawn first; later parts paint over it where they overlap, such as the ICE shapes
        // inside the ES body.
        drawPart(canvas, esPath, this.damageMapper.getColor(empty, 100f - engineEsDamage), drawUsed);
        drawPart(canvas, iceLeftPath, this.damageMapper.getColor(empty, 100f - engineIceDamage), drawUsed);
        // All three ICE shapes use engineIceDamage, so they always get the same colour.
        drawPart(canvas, iceCenterPath, this.damageMapper.getColor(empty, 100f - engineIceDamage), drawUsed);
        drawPart(canvas, iceRightPath, this.damageMapper.getColor(empty, 100f - engineIceDamage), drawUsed);
        drawPart(canvas, mguHPath, this.damageMapper.getColor(empty, 100f - engineMguHDamage), drawUsed);
        drawPart(canvas, mguKPath, this.damageMapper.getColor(empty, 100f - engineMguKDamage), drawUsed);
        drawPart(canvas, cePath, this.damageMapper.getColor(empty, 100f - engineCeDamage), drawUsed);
        drawPart(canvas, ceDotsPath, this.damageMapper.getColor(empty, 100f - engineCeDamage), drawUsed);
        drawPart(canvas, tcPath, this.damageMapper.getColor(empty, 100f - engineTcDamage), drawUsed);
        drawPart(canvas, gearboxPath, this.damageMapper.getColor(empty, 100f - gearboxDamage), drawUsed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stroke width is 1% of the view width (3 px for a 300 px view), so line weight scales
        // with the diagram.
        this.strokePaint.setStrokeWidth(w * 0.01f);
        buildPaths(w, h);
    }

    public void setData(DataStore data) {
        // data is read at once, so it must not be null. The stored values are whole numbers, so
        // the >= 1 test fires on any change; invalidate runs only if at least one field changed,
        // which skips redraws for identical frames.
        boolean changed = false;
        if (this.empty != data.isEmpty()) {
            this.empty = data.isEmpty();
            changed = true;
        }
        if (Math.abs(data.mEngineMguKDmg() - this.engineMguKDamage) >= 1f) {
            this.engineMguKDamage = data.mEngineMguKDmg();
            changed = true;
        }
        if (Math.abs(data.mEngineMguHDmg() - this.engineMguHDamage) >= 1f) {
            this.engineMguHDamage = data.mEngineMguHDmg();
            changed = true;
        }
        if (Math.abs(data.mEngineCeDmg() - this.engineCeDamage) >= 1f) {
            this.engineCeDamage = data.mEngineCeDmg();
            changed = true;
        }
        if (Math.abs(data.mEngineIceDmg() - this.engineIceDamage) >= 1f) {
            this.engineIceDamage = data.mEngineIceDmg();
            changed = true;
        }
        if (Math.abs(data.mEngineTcDmg() - this.engineTcDamage) >= 1f) {
            this.engineTcDamage = data.mEngineTcDmg();
            changed = true;
        }
        if (Math.abs(data.mEngineEsDmg() - this.engineEsDamage) >= 1f) {
            this.engineEsDamage = data.mEngineEsDmg();
            changed = true;
        }
        if (Math.abs(data.mGearBoxDamage() - this.gearboxDamage) >= 1f) {
            this.gearboxDamage = data.mGearBoxDamage();
            changed = true;
        }
        if (changed) {
            invalidate();
        }
    }

}
