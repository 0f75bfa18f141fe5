/*
 * Shows a gear digit, a six-cell row for position and speed, a six-digit lap time row with dots,
 * and a RevLightView slider, all over a decoded background image. initViews creates every child
 * once. onSizeChanged decodes the background for the current size and places all children and dot
 * centers, and onLayout leaves them as placed there. updateFromData pushes a DataStore reading
 * into the children, rewriting gear, position and speed digits only when they differ from cached
 * fields. onDraw paints only the background and the enabled dots, because the digits and the
 * slider are child views.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ViewGroup;

import de.brilevel.simdashboard.data.DataStore;

import app.util.ViewGraphicsUtils;
import app.util.LapTimeFormatter;
import app.util.TypefaceCache;
import app.util.UnitConverter;
import app.util.DashboardUtils;
import app.util.DensityUtils;

import java.util.Arrays;

/**
 * A ViewGroup showing gear, position, speed and lap time digits on a gauge panel background
 */
public class SpeedLapPanel extends ViewGroup implements app.input.PreferenceReceiver, app.input.JsonPreferenceReceiver {

    private static final String FONT_ASSET_NAME = "DSEG7Classic-Italic.ttf";
    private static final float DEFAULT_DOT_RADIUS = 2.5f;
    /**
     * Slider pivots are mirrored: 0.115 and 0.885 sum to 1 at the same Y, and the center pivot has
     * a smaller Y.
     */
    private static final float SLIDER_PIVOT_LEFT_X = 0.115f;
    private static final float SLIDER_PIVOT_LEFT_Y = 0.56f;
    private static final float SLIDER_PIVOT_CENTER_X = 0.5f;
    private static final float SLIDER_PIVOT_CENTER_Y = 0.435f;
    private static final float SLIDER_PIVOT_RIGHT_X = 0.885f;
    private static final float SLIDER_PIVOT_RIGHT_Y = SLIDER_PIVOT_LEFT_Y;
    private static final float SLIDER_LENGTH = 0.2f;

    public static float getDefaultDotRadius(String widgetPreferences) {
        return DEFAULT_DOT_RADIUS;
    }

    private AspectRatioHelper sizer;
    private Bitmap backgroundBitmap;
    private Paint bitmapPaint;

    private BaseWidgetView gearDigit;
    private BaseWidgetView[] digitViews;
    private BaseWidgetView[] lapTextDigits;
    private boolean[] leftDotsOn = new boolean[6];
    private boolean[] rightDotsOn = new boolean[6];
    private Paint dotPaint;

    private float offsetX = 0f;
    private float offsetY = 0f;
    private float dotRadius = 0f;

    private RevLightView slider;
    private PointF leftPivot = new PointF(SLIDER_PIVOT_LEFT_X, SLIDER_PIVOT_LEFT_Y);
    private PointF centerPivot = new PointF(SLIDER_PIVOT_CENTER_X, SLIDER_PIVOT_CENTER_Y);
    private PointF rightPivot = new PointF(SLIDER_PIVOT_RIGHT_X, SLIDER_PIVOT_RIGHT_Y);

    private PointF[] leftDotCenters, rightDotCenters;

    private Rect bitmapSrcRect = new Rect();
    private Rect bitmapDstRect = new Rect();

    /**
     * These fields hold the last digits written to the views. Position digits lie in 0..9 and
     * speed digits in -9..9, so the MIN_VALUE start never matches and the first updateFromData
     * call writes them all. Gear starts at Byte.MAX_VALUE, so it is written on the first call
     * unless the reading is exactly that value.
     */
    private int positionTens = Integer.MIN_VALUE;
    private int positionOnes = Integer.MIN_VALUE;
    private byte gear = Byte.MAX_VALUE;
    private int speedHundreds = Integer.MIN_VALUE;
    private int speedTens = Integer.MIN_VALUE;
    private int speedOnes = Integer.MIN_VALUE;

    private int timeFormat = 0;

    /**
     * Instantiates a new UI containing the Gauge panel elements
     *
     * @param context               Context to create the widgets for
     * @param lapTimeFormatPreference Time format preference of the lap times
     */
    public SpeedLapPanel(Context context, int lapTimeFormatPreference) {
        super(context);
        this.timeFormat = LapTimeFormatter.getFormat(lapTimeFormatPreference);
        initViews(context);
    }

    /**
     * The real contents of the widget
     *
     * @param canvas The canvas to draw to
     */
    private void drawContent(Canvas canvas) {
        ViewGraphicsUtils.drawBitmapRegion(canvas, backgroundBitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);

        // Dots are drawn only when all four arrays hold exactly six entries. The setters accept
        // arrays of any length, and a different length suppresses every dot instead of indexing
        // past an end.
        if (leftDotsOn.length == 6 && this.rightDotsOn.length == 6 && this.leftDotCenters.length == 6 && this.rightDotCenters.length == 6)
        for (int i = 0; i < 6; i++) {
            if (leftDotsOn[i]) {
                PointF center = this.leftDotCenters[i];
                if (center != null) canvas.drawCircle(center.x, center.y, dotRadius, dotPaint);
            }
            if (this.rightDotsOn[i]) {
                PointF center = this.rightDotCenters[i];
                if (center != null) canvas.drawCircle(center.x, center.y, dotRadius, dotPaint);
            }
        }
    }

    private void setDotsLeft(boolean[] dots) {
        // Keeps the given array itself, not a copy, and invalidates only when its contents differ
        // from the current flags.
        boolean equal = Arrays.equals(leftDotsOn, dots);
        if (!equal){
            this.leftDotsOn = dots;
            invalidate();
        }
    }

    private void setDotsRight(boolean[] dots) {
        boolean equal = Arrays.equals(this.rightDotsOn, dots);
        if (!equal){
            this.rightDotsOn = dots;
            invalidate();
        }
    }

    private void setRightText(String text) {
        // Needs at least six characters, and the first six go one per lap digit view. Null or
        // shorter text leaves the digits unchanged. Unlike the position and speed digits, every
        // accepted call rewrites all six views.
        if (text != null && text.length() >= 6) {
            for (int i = 0; i < 6; i++) {
                lapTextDigits[i].setText(String.valueOf(text.charAt(i)));
            }
        }
    }

    /**
     * Creates and configures the child views
     */
    public void initViews(Context context) {
        DensityUtils.initDensity(this);

        sizer = new AspectRatioHelper(1.0f, 0.4f);

        setWillNotDraw(false); // enable painting of this ViewGroup

        gearDigit = new BaseWidgetView(context);
        gearDigit.setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), FONT_ASSET_NAME));
        gearDigit.setColor(0xFFFF0000);
        addView(gearDigit);

        // Indexes 0 and 1 hold the position tens and ones, 2 is a fixed separator, and 3 to 5 hold
        // the speed hundreds, tens and ones, as written by updateFromData.
        digitViews = new BaseWidgetView[6];
        lapTextDigits = new BaseWidgetView[6];
        leftDotCenters = new PointF[6];
        rightDotCenters = new PointF[6];

        for (int i = 0, digitViewsLength = 6; i < digitViewsLength; i++) {
            leftDotsOn[i] = false;
            rightDotsOn[i] = false;
            leftDotCenters[i] = new PointF(0, 0);
            rightDotCenters[i] = new PointF(0, 0);
        }

        for (int i = 0; i < 6; i++) {
            digitViews[i] = new BaseWidgetView(context);
            digitViews[i].setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), FONT_ASSET_NAME));
            digitViews[i].setColor(0xFFFF0000);
            addView(digitViews[i]);

            lapTextDigits[i] = new BaseWidgetView(context);
            lapTextDigits[i].setTypeface(TypefaceCache.getInstance().loadTypeface(getContext(), FONT_ASSET_NAME));
            lapTextDigits[i].setColor(0xFFFF0000);
            addView(lapTextDigits[i]);
        }
        digitViews[2].setText("-"); // Separator between position and speed

        slider = new RevLightView(context, 2131231044, 2131231043, 1f, true, leftPivot, centerPivot, rightPivot, SLIDER_LENGTH);
        slider.setLedCounts(4, 5, 4);
        slider.setInactiveColor(Color.argb(0xFF, 0xa0, 0xa0, 0xa0));
        addView(slider);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        dotPaint = new Paint();
        dotPaint.setColor(Color.RED);

        // Lights the dots after the first and third lap digits. The flags start all false, so the
        // arrays differ and the call stores them.
        setDotsRight(new boolean[]{true, false, true, false, false, false});
    }

    public void updateFromData(DataStore data, int speedUnit) {
        byte gear = data.mGear();
        int speed = (int) UnitConverter.convert(3, speedUnit, data.getSpeedometerSpeed());
        float currentLapTime = data.mCurrentLapTime();
        int position = data.mCurrentPos();

        slider.setData(data);

        // A negative position shows as 00. Only the last two digits are shown, so position 123
        // gives tens 2 and ones 3.
        position = Math.max(0, position);
        if (gear != this.gear) {
            gearDigit.setText(DashboardUtils.signSymbol(gear));
            this.gear = gear;
        }

        int posTens = (position / 10) % 10, posOnes = position % 10;
        if (positionTens != posTens) {
            digitViews[0].setIntWithoutCheck(posTens);
            positionTens = posTens;
        }
        if (positionOnes != posOnes) {
            digitViews[1].setIntWithoutCheck(posOnes);
            positionOnes = posOnes;
        }

        setRightText(LapTimeFormatter.formatTime(currentLapTime, 3, true, timeFormat));

        int speedTotal = speed;
        // The int cast above truncates the converted speed. Speed 287 splits into 2, 8 and 7, and
        // 1234 shows as 234 because only three digits are kept.
        int sh = (speedTotal / 100) % 10, st = (speedTotal / 10) % 10, so = speedTotal % 10;
        if (speedHundreds != sh) {
            digitViews[3].setIntWithoutCheck(sh);
            speedHundreds = sh;
        }
        if (speedTens != st) {
            digitViews[4].setIntWithoutCheck(st);
            speedTens = st;
        }
        if (speedOnes != so) {
            digitViews[5].setIntWithoutCheck(so);
            speedOnes = so;
        }
    }

    @Override
    public boolean applyPreferences(String widgetPreferences) {
        boolean fullUpdate = false;
        slider.applyPreferences(widgetPreferences);
        return fullUpdate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(sizer.getMeasuredWidth(), sizer.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled())
                backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        // The background is 95% of the width, keeps a fixed height-to-width ratio and is centered
        // horizontally. Dividing the free height by 1.5 puts two thirds of it above the image. For
        // example, w 1000 and h 400 give 950 by 296.3, offsetX 25 and offsetY 69.1, so the
        // destination is (25, 69, 975, 365).
        float uiWidth = w * 0.95f;
        float uiHeight = uiWidth * 0.31187f;
        offsetX = (w - uiWidth) / 2f;
        offsetY = (h - uiHeight) / 1.5f;
        int decodeWidth = (int) uiWidth;
        int decodeHeight = (int) uiHeight;
        backgroundBitmap = app.util.BitmapUtils.decodeResource(getResources(), 2131231499, decodeWidth, decodeHeight, true, false);
        bitmapSrcRect = new Rect(0, 0, decodeWidth, decodeHeight);
        bitmapDstRect = new Rect((int) offsetX, (int) offsetY, (int) offsetX + decodeWidth, (int) offsetY + decodeHeight);

        // The slider gets the top 58% of the view, which is 232 px of a 400 px height.
        int sliderHeight = (int) (h * 0.58f);
        slider.layout(0, 0, w, sliderHeight);

        // The gear box is one digit wide and 1.8 digits tall, centered at 49.2% of the width and
        // 54% of the height. For w 1000 and h 400, digitSize is 90, the box is (447, 135, 537,
        // 297) and the text size is 145.8.
        float digitSize = w * 0.09f;
        float left = w * 0.492f - digitSize / 2f;
        float top = h * 0.54f - digitSize * 1.8f / 2f;
        gearDigit.setTextSize(digitSize * 1.8f * 0.9f);
        gearDigit.layout((int) left, (int) top, (int) (left + digitSize), (int) (top + digitSize * 1.8f));

        // The position and speed row runs from one digit width to 43.5% of the width, and the lap
        // row runs from 54% to 88.5%; each is split into six integer steps. For w 1000 both steps
        // are 57, so the rows span 90 to 432 and 540 to 882, a few pixels short after truncation.
        float leftPos = digitSize;
        float rightPos = w * 0.54f;
        int stepSizeLeft = (int) ((w * 0.435f - leftPos) / 6f);
        int stepSizeRight = (int) ((w * 0.885f - rightPos) / 6f);
        // Both rows are 20% of the height and centered at 56% of it; for h 400 that gives top 184
        // and bottom 264.
        int digitViewsHeight = (int) (h * 0.2f);
        int digitViewsTop = (int) (h * 0.56f - digitViewsHeight / 2f);
        int digitViewsBottom = digitViewsTop + digitViewsHeight;

        // The dot radius is 0.3% of the width, which is 3 px for w 1000.
        dotRadius = w * 0.003f;
        // dots sit near the lower right corner of each digit
        float xOffset = 0.085f * digitViewsHeight / 2f;
        // With a row height of 80, a dot sits 3.4 px left of its digit's right edge and 13.6 px
        // above the row bottom.
        float yOffset = 0.34f * digitViewsHeight / 2f;
        for (int i = 0; i < 6; i++) {
            digitViews[i].setTextSize(digitViewsHeight * 0.9f);
            // Java evaluates the left argument before leftPos += stepSizeLeft, so each view's
            // right edge becomes the next view's left edge. The dot center uses that updated right
            // edge.
            digitViews[i].layout((int) leftPos, digitViewsTop, (int) (leftPos += stepSizeLeft), digitViewsBottom);
            leftDotCenters[i] = new PointF(leftPos - xOffset, digitViewsBottom - yOffset);

            lapTextDigits[i].setTextSize(digitViewsHeight * 0.9f);
            lapTextDigits[i].layout((int) rightPos, digitViewsTop, (int) (rightPos += stepSizeRight), digitViewsBottom);
            rightDotCenters[i] = new PointF(rightPos - xOffset, digitViewsBottom - yOffset);
        }
    }

}
