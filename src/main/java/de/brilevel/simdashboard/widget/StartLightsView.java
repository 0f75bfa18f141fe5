/*
 * Draws a grid of start lights: five columns, each a dark rounded track holding one to four round
 * lamps with a dot-matrix face, lit lamps glowing red. Size changes and preference updates go
 * through relayout, which derives the cell size and offsets and rebuilds the track path, the
 * shaders and one shared set of dot coordinates that every lamp reuses. setData passes the count
 * of lit columns from the DataStore through updateLitLamps into litStates, which onDraw reads.
 * Display can be limited to a short window around start-light events.
 */
package de.brilevel.simdashboard.widget;

import app.util.GeometryUtils;
import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.model.GradientStop;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

import app.input.JsonPreferenceReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

public class StartLightsView extends View implements PreferenceReceiver, JsonPreferenceReceiver {
    public static final int UNLIT_COLOR = Color.argb(255, 193, 173, 147);
    public static final int LAMP_BODY_COLOR = Color.argb(255, 4, 4, 4);
    /**
     * Number of lamp columns drawn across the view, despite the name; setData also clamps lightsOn
     * to it.
     */
    private final int rowCount = 5;
    /**
     * Lamps stacked in each column; applyPreferences clamps it to 1..4.
     */
    private int lampCount = 4;
    /**
     * How many lamps, counted from the bottom, light up in each active column.
     */
    private int activeRowsOnStart = 2;
    private AspectRatioHelper aspectHelper;
    private int viewWidth;
    private int viewHeight;
    private Paint trackPaint;
    private Paint glowPaint;
    private Paint lampBodyPaint;
    private Paint litDotPaint;
    private Paint unlitDotPaint;
    private Paint ringPaint;
    /**
     * Geometry set by layoutByWidth or layoutByHeight and zeroed by clearLayout: cellSize is the
     * edge of a square lamp cell, cellStep the horizontal distance between column origins, and the
     * offsets center the grid in the view.
     */
    private float cellSize = 0f;
    private float cellStep = 0f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    /**
     * x,y pairs for every dot of one lamp face, relative to a cell's top-left corner; onDraw
     * translates the canvas and reuses them for each lamp.
     */
    private float[] dotPoints = new float[0];
    private Path trackPath = new Path();
    /**
     * True while setData sees a recent start-light or lights-out event.
     */
    private boolean lightsActive = false;
    private int lightsOn = 0;
    /**
     * Indexed [column][lamp], lamp 0 at the top; non-zero means lit.
     */
    private int[][] litStates;
    private boolean onlyDuringStart = false;

    public StartLightsView(Context context) {
        super(context);
        initPaints();
    }

    private boolean hasLamps() {
        return lampCount > 0;
    }

    /**
     * The face is an 18 by 18 grid with a spacing of lampSize/21, leaving two spacings of margin
     * on each side: a full row's first dot sits at 2 spacings and its last at 19. Shorter rows are
     * indented by (18 - dotsInRow)/2, e.g. a 10-dot row starts 4 spacings further in. lampInset
     * centers the face inside its cell.
     */
    private void buildDotPoints(float lampSize) {
        dotPoints = new float[countDots() * 2];
        int index = 0;
        float lampInset = (cellSize - lampSize) / 2f;
        float spacing = lampSize / 21f;
        for (int row = 0; row < 18; row++) {
            int dotsInRow = dotsInRow(row);
            int offset = (18 - dotsInRow) / 2;
            float rowStart = lampInset + (offset + 1.5f + 0.5f) * spacing;
            float y = lampInset + (row + 1.5f + 0.5f) * spacing;
            for (int i = 0; i < dotsInRow; i++) {
                float x = rowStart + i * spacing;
                if (index + 1 < dotPoints.length) {
                    Pair<Float, Float> offsets = dotOffset(row, dotsInRow, i, spacing);
                    dotPoints[index] = x + offsets.first;
                    dotPoints[index + 1] = y + offsets.second;
                }
                index += 2;
            }
        }
    }

    /**
     * The grid spans the full width and is centered vertically in the leftover height.
     */
    private void layoutByWidth(float spacing, float cellSize, float totalHeight) {
        offsetX = 0f;
        offsetY = (viewHeight - totalHeight) / 2f;
        this.cellSize = cellSize;
        cellStep = cellSize + spacing;
    }

    /**
     * Fits the grid to the width first: four gaps of 6% of the width each, with five cells sharing
     * the rest. If the stacked lamps would then be taller than the view, layoutByHeight shrinks
     * everything instead. Example for 500 by 200 with four lamps: spacing 30, cell 76, height 304
     * > 200, so the height path runs.
     */
    private void layoutCells(int width, int height) {
        float spacing = width * 0.06f;
        float cellSize = (width - spacing * (rowCount - 1f)) / rowCount;
        float totalHeight = lampCount * cellSize;
        if (totalHeight > height) {
            layoutByHeight(width, height, totalHeight);
        } else {
            layoutByWidth(spacing, cellSize, totalHeight);
        }
    }

    /**
     * layoutCells must come first, since the shaders and dot grid are all sized from cellSize.
     * Lamp faces are 72% of a cell.
     */
    private void updateLayout(int width, int height) {
        layoutCells(width, height);
        setTrackShader();
        float lampSize = cellSize * 0.72f;
        setGlowShader(lampSize);
        setLightPaintRadius(lampSize);
        setRingShader();
        buildDotPoints(lampSize);
    }

    /**
     * Scales the width by height/totalHeight so the lamp stack exactly fills the height.
     * Continuing 500 by 200: ratio 0.658, scaled width 328.9, offsetX 85.5, spacing 19.7, cellSize
     * 50, and 4 times 50 is 200.
     */
    private void layoutByHeight(int width, float height, float totalHeight) {
        float ratio = height / totalHeight;
        float scaledWidth = ratio * width;
        offsetX = (width - scaledWidth) / 2f;
        offsetY = 0f;
        float spacing = scaledWidth * 0.06f;
        cellSize = (scaledWidth - spacing * (rowCount - 1f)) / rowCount;
        cellStep = cellSize + spacing;
    }

    /**
     * Sums dotsInRow over the 18 rows: 256 dots, so dotPoints holds 512 floats.
     */
    private int countDots() {
        int total = 0;
        for (int row = 0; row < 18; row++) {
            total += dotsInRow(row);
        }
        return total;
    }

    private boolean hasSize(int width, int height) {
        return width > 0 && height > 0;
    }

    private void initLitStates() {
        litStates = new int[0][0];
    }

    /**
     * The glow square is 1.6 times the lamp face and centered on the cell, so it reaches past the
     * cell edges and center is negative. The face size, 1/1.6 of the glow, maps to 62.5 on the
     * 0..100 stop scale, cast to 62: solid red ends at stop 57, a dim halo sits at 63 and 65, and
     * it fades to transparent at 100.
     */
    private void setGlowShader(float lampSize) {
        float glowSize = lampSize * 1.6f;
        List<GradientStop> lampGradientStops = new ArrayList<>();
        lampGradientStops.add(new GradientStop(0, Color.argb(255, 252, 80, 94)));
        lampGradientStops.add(new GradientStop(25, Color.argb(255, 252, 58, 63)));
        lampGradientStops.add(new GradientStop(40, Color.argb(255, 255, 24, 32)));
        int passLampSize = (int) GeometryUtils.mapRange(lampSize, 0, glowSize, 0, 100);
        lampGradientStops.add(new GradientStop(passLampSize - 5, Color.argb(255, 255, 13, 20)));
        lampGradientStops.add(new GradientStop(passLampSize + 1, Color.argb(80, 198, 0, 0)));
        lampGradientStops.add(new GradientStop(passLampSize + 3, Color.argb(100, 199, 0, 0)));
        lampGradientStops.add(new GradientStop(100, Color.TRANSPARENT));
        float center = (cellSize - glowSize) / 2f;
        Shader lampPaintShader = GradientStop.createRadialShader(lampGradientStops, center, center, center + glowSize, center + glowSize, 0f, 1f, false);
        glowPaint.setShader(lampPaintShader);
    }

    /**
     * The track is one cell wide and lampCount cells tall with corners of 10% of a cell; its
     * gradient runs across the cell, dark at both edges and lightest just right of center.
     */
    private void setTrackShader() {
        trackPath.reset();
        trackPath = ViewGraphicsUtils.createUniformRoundedPath(0, 0, cellSize, cellSize * lampCount, cellSize * 0.1f, cellSize * 0.1f);
        List<GradientStop> trackGradientStops = new ArrayList<>();
        trackGradientStops.add(new GradientStop(0, Color.argb(255, 5, 5, 5)));
        trackGradientStops.add(new GradientStop(30, Color.argb(255, 45, 45, 45)));
        trackGradientStops.add(new GradientStop(55, Color.argb(255, 65, 65, 65)));
        trackGradientStops.add(new GradientStop(100, Color.argb(255, 5, 5, 5)));
        Shader trackShader = GradientStop.createLinearShader(trackGradientStops, 0, 0, cellSize, 0, false);
        trackPaint.setShader(trackShader);
    }

    private void ensureLitStates() {
        // A fresh array is all zeros, so a change of lampCount turns every lamp off until
        // updateLitLamps runs.
        if (litStates == null || litStates.length != rowCount || litStates[0].length != lampCount) {
            litStates = new int[rowCount][lampCount];
        }
    }

    private void setRingShader() {
        List<GradientStop> ringStops = new ArrayList<>();
        ringStops.add(new GradientStop(0, 0));
        ringStops.add(new GradientStop(25, Color.argb(30, 40, 40, 40)));
        ringStops.add(new GradientStop(50, 0));
        ringStops.add(new GradientStop(75, Color.argb(220, 90, 90, 90)));
        ringStops.add(new GradientStop(100, 0));
        // Sized at 90% of the cell to match the ring radius used in onDraw; the sweep puts a faint
        // highlight at a quarter turn and a brighter one at three quarters.
        float lampSize = cellSize * 0.9f;
        float ringInset = (cellSize - lampSize) / 2f;
        Shader ringShader = GradientStop.createSweepShader(ringStops, ringInset, ringInset, ringInset + lampSize, ringInset + lampSize, 0f, 360f, false);
        ringPaint.setShader(ringShader);
    }

    // Number of dots in each of the 18 rows of a lamp's dot pattern
    private int dotsInRow(int row) {
        if (row == 1) {
            return 10;
        }
        if (row == 2) {
            return 12;
        }
        if (row == 3) {
            return 14;
        }
        if (row == 4 || row == 5) {
            return 16;
        }
        if (row >= 6 && row <= 11) {
            return 18;
        }
        if (row == 12 || row == 13) {
            return 16;
        }
        if (row == 14) {
            return 14;
        }
        if (row == 15) {
            return 12;
        }
        if (row == 16) {
            return 10;
        }
        // Rows 0 and 17 both fall through to here, giving the 6-dot top and bottom rows.
        return 6;
    }

    // Small shifts of edge dots so the pattern looks round
    private Pair<Float, Float> dotOffset(int row, int dotsInRow, int col, float spacing) {
        // Shifts mirror each other with opposite signs: row 1 pairs with 16, row 2 with 15, row 5
        // with 12. Only a few dots near each end of those rows move, by a third or a quarter of a
        // spacing.
        if (row == 1) {
            if (col == 1 || col == dotsInRow - 2) {
                return new Pair<>(0f, -(spacing / 3f));
            }
        } else if (row == 2) {
            if (col == 2 || col == dotsInRow - 3) {
                return new Pair<>(0f, -(spacing / 4f));
            }
        } else if (row == 5) {
            if (col == 0) {
                return new Pair<>(-(spacing / 3f), 0f);
            }
            if (col == 1) {
                return new Pair<>(-(spacing / 4f), 0f);
            }
            if (col == dotsInRow - 2) {
                return new Pair<>(spacing / 4f, 0f);
            }
            if (col == dotsInRow - 1) {
                return new Pair<>(spacing / 3f, 0f);
            }
        } else if (row == 12) {
            if (col == 0) {
                return new Pair<>(-(spacing / 3f), 0f);
            }
            if (col == 1) {
                return new Pair<>(-(spacing / 4f), 0f);
            }
            if (col == dotsInRow - 2) {
                return new Pair<>(spacing / 4f, 0f);
            }
            if (col == dotsInRow - 1) {
                return new Pair<>(spacing / 3f, 0f);
            }
        } else if (row == 15) {
            if (col == 2 || col == dotsInRow - 3) {
                return new Pair<>(0f, spacing / 4f);
            }
        } else if (row == 16) {
            if (col == 1 || col == dotsInRow - 2) {
                return new Pair<>(0f, spacing / 3f);
            }
        }
        return new Pair<>(0f, 0f);
    }

    /**
     * A zero width or height, as before the first layout pass, clears the geometry and shaders
     * instead of computing them.
     */
    private void relayout(int width, int height) {
        if (hasSize(width, height)) {
            updateLayout(width, height);
        } else {
            clearLayout();
        }
    }

    /**
     * ensureStateMatrix runs first so litStates exists before any draw, and the 16:9 default gives
     * onMeasure an aspectHelper before preferences arrive. Round caps make drawPoints render each
     * dot as a circle.
     */
    private void initPaints() {
        ensureStateMatrix();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.RED);
        glowPaint.setStyle(Paint.Style.FILL);

        lampBodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lampBodyPaint.setColor(LAMP_BODY_COLOR);
        lampBodyPaint.setStyle(Paint.Style.FILL);

        litDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        litDotPaint.setColor(Color.WHITE);
        litDotPaint.setStyle(Paint.Style.FILL);
        litDotPaint.setStrokeCap(Paint.Cap.ROUND);


        unlitDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unlitDotPaint.setColor(UNLIT_COLOR);
        unlitDotPaint.setStyle(Paint.Style.FILL);
        unlitDotPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);

        setAspectRatio(16f, 9f);
    }

    private void ensureStateMatrix() {
        if (hasLamps()) {
            ensureLitStates();
        } else {
            initLitStates();
        }
    }

    /**
     * Dot diameter is 2.75% of the face, about 58% of the lampSize/21 dot spacing, which leaves
     * gaps between dots.
     */
    private void setLightPaintRadius(float lampSize) {
        litDotPaint.setStrokeWidth(0.0275f * lampSize);
        unlitDotPaint.setStrokeWidth(0.0275f * lampSize);
    }

    private void clearLayout() {
        cellSize = 0f;
        cellStep = 0f;
        offsetX = 0f;
        offsetY = 0f;
        glowPaint.setShader(null);
        ringPaint.setShader(null);
        trackPaint.setShader(null);
        trackPath.reset();
    }

    /**
     * In each column below visibleLamps, the bottom activeRowsOnStart lamps light, counting up
     * from index lampCount - 1; other columns go dark. Example: four lamps, two active rows, three
     * columns on, so columns 0..2 light lamps 3 and 2 and columns 3 and 4 stay off. The bounds
     * check lets a litStates shape that differs from lampCount pass.
     */
    private void updateLitLamps(int visibleLamps) {
        for (int c = 0; c < rowCount; c++) {
            boolean on;
            int i = 0;
            for (int l = lampCount - 1; l >= 0; l--) {
                on = visibleLamps > c && i < activeRowsOnStart;
                if (c < litStates.length && l < litStates[c].length) {
                    litStates[c][l] = on ? 1 : 0;
                }
                i++;
            }
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout; setVisibility is only called when the value
     * actually changes.
     */
    private void updateVisibility() {
        int desiredVisibility = VISIBLE;
        if (onlyDuringStart && !lightsActive) {
            desiredVisibility = INVISIBLE;
        }

        if (getVisibility() != desiredVisibility) {
            setVisibility(desiredVisibility);
        }
    }

    /**
     * Returns true only when a valid aspect ratio was applied, since only that can change the
     * measured size; the other keys just alter drawing. Lamp and active-row counts are clamped to
     * 1..4.
     */
    @Override
    public boolean applyPreferences(String preferences) {
        boolean updateSize = false;
        if (preferences == null) return false;
        JSONObject updatedPrefs;
        try {
            updatedPrefs = JsonUtils.parseJsonObject(preferences);

            if (updatedPrefs.has("widgetpref_aspectratio")) {
                Pair<Float, Float> ar = FloatParser.parse(updatedPrefs.getString("widgetpref_aspectratio"));
                if(ar.first > 0 && ar.second > 0) {
                    setAspectRatio(ar.first, ar.second);
                    updateSize = true;
                }
            }
            if (updatedPrefs.has("widgetpref_vertical_lamp_count")) {
                lampCount = GeometryUtils.clampInt(updatedPrefs.getInt("widgetpref_vertical_lamp_count"), 1, 4);
            }
            if (updatedPrefs.has("widgetpref_startlight_active_rows")) {
                activeRowsOnStart = GeometryUtils.clampInt(updatedPrefs.getInt("widgetpref_startlight_active_rows"), 1, 4);
            }
            if (updatedPrefs.has("widgetpref_show_only_during_startsequence")) {
                onlyDuringStart = updatedPrefs.getBoolean("widgetpref_show_only_during_startsequence");
            }
            // Resizes litStates, which turns all lamps off if its shape changed, recomputes the
            // lit pattern from the stored lightsOn, rebuilds geometry at the last known size and
            // refreshes visibility. A JSONException skips these steps but keeps any fields
            // assigned before it.
            ensureStateMatrix();
            updateLitLamps(lightsOn);
            relayout(viewWidth, viewHeight);
            updateVisibility();
        } catch (JSONException e) {
            //Invalid user config
        }
        invalidate();
        return updateSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Matches updateVisibility: nothing is drawn outside the start window when the view is
        // limited to it.
        if(!lightsActive && onlyDuringStart) {
            return;
        }
        // Column translations are never restored, so each column starts cellStep to the right of
        // the previous one; save and restore only undo the downward step taken for each lamp.
        canvas.translate(offsetX, offsetY);
        float lampInset = cellSize / 2f;
        for (int column = 0; column < rowCount; column++) {
            if (column > 0) {
                canvas.translate(cellStep, 0f);
            }
            canvas.drawPath(trackPath, trackPaint);
            canvas.save();
            for (int row = 0; row < lampCount; row++) {
                if (row > 0) canvas.translate(0, cellSize);
                if (litStates.length > column && litStates[column].length > row) {
                    boolean lampOn = litStates[column][row] != 0;
                    // Radii match the shader bounds: ring 0.90 of half a cell as in setRingShader,
                    // body 0.72 of half a cell equals half the face, and glow 1.6 times the body
                    // equals half of glowSize.
                    canvas.drawCircle(lampInset, lampInset, 0.90f * lampInset, ringPaint);
                    float bodyRadius = 0.72f * lampInset;
                    canvas.drawCircle(lampInset, lampInset, bodyRadius, lampBodyPaint);
                    if (lampOn) {
                        canvas.drawCircle(lampInset, lampInset, bodyRadius * 1.6f, glowPaint);
                    }
                    canvas.drawPoints(dotPoints, lampOn ? litDotPaint : unlitDotPaint);
                }
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AspectRatioHelper picks the size from the incoming specs; passing it on as EXACTLY makes
        // View keep that size.
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = aspectHelper.getMeasuredWidth();
        int measuredHeight = aspectHelper.getMeasuredHeight();

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so applyPreferences can relayout without waiting for another size change.
        viewWidth = w;
        viewHeight = h;
        relayout(w, h);
    }

    public void setData(DataStore dataStore) {
        final long now = System.currentTimeMillis();
        final long lastStartLightsEventTime = dataStore.mLastStartLightsEventTime();
        final long lastLightsOutEventTime = dataStore.mLightsOutEventTime();

        // Active within 2.5 s of the last start-light event or 1 s of lights-out; the absolute
        // difference also counts timestamps that lie ahead of the clock.
        boolean shouldBeVisible = Math.abs(lastStartLightsEventTime - now) < 2500
                                || Math.abs(lastLightsOutEventTime - now) < 1000;
        boolean invalidate = shouldBeVisible != lightsActive;
        lightsActive = shouldBeVisible;

        // Clamped to 0..rowCount; the lit pattern is only recomputed, and the view redrawn, when
        // the count or the active state changes.
        int dataLightsOn = GeometryUtils.clampInt(dataStore.mNumberOfStartLightsOn(), 0, rowCount);
        if (dataLightsOn != lightsOn) {
            lightsOn = dataLightsOn;
            updateLitLamps(dataLightsOn);
            invalidate = true;
        }
        if(invalidate) {
            invalidate();
        }
        updateVisibility();
    }

    /**
     * Only replaces the helper, so the new ratio takes effect at the next measure pass.
     */
    public void setAspectRatio(float width, float height) {
       aspectHelper = new AspectRatioHelper(width, height);
    }
}
