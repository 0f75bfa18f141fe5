/*
 * Draws a mechanical-style odometer as a row of filled cells with one digit each. The rightmost
 * cell shows the tenths digit, which rolls smoothly with the fractional value, and the other cells
 * show the whole part. setStoreValue reads engine hours from a FlightDataStore or the truck
 * odometer from a TruckDataStore, smooths small changes, and invalidates when the shown value
 * moves by at least 0.01. applyPreferences and onSizeChanged both end in layoutDigits, which
 * places the cells only once the view has a non-zero size; onDraw then reads those positions, the
 * colours and displayValue on each draw. The size is measured through an AspectRatioHelper, 6:1 by
 * default.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.FlightDataStore;
import de.brilevel.simdashboard.data.TruckDataStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

public class DigitOdometerView extends View implements app.input.PreferenceReceiver, app.input.JsonPreferenceReceiver {
    private AspectRatioHelper aspectHelper;
    private float aspectWidth = 6.0F;
    private float aspectHeight = 1.0F;

    private Paint digitPaint; // Text
    private Paint cellPaint;  // Ziffernkästchen

    // Kontrastfarbe (für letzte Dezimalstelle, mit Akzent)
    private int lastDigitCellColor = Color.WHITE;
    private int lastDigitTextColor = Color.BLACK;

    private Typeface typeface;

    private float viewWidth, viewHeight, textSize;
    private float textSizeRatio = 0.95F;
    private float textScale = 1.0F;
    private float smoothedValue = 0.0F;

    // Horizontal-Layout:

    private float[] digitX = new float[7];
    /**
     * Seven slots fit the largest digitCount; index 0 is the rightmost cell, the tenths digit.
     */
    private RectF[] digitRects = new RectF[7];
    private int digitCount = 7;
    /**
     * Gap between cells as a fraction of the view height, so 0.05 at a height of 100 px gives 5
     * px.
     */
    private float digitSpacing = 0.05f; // als Anteil der Kachelhöhe

    private static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private int textColor;
    private int backgroundColor;
    private int cellColor;

    // Animationswerte:
    private float displayValue = 0.0F; // aktuelle Anzeige
    /**
     * For a tenths digit of 5 this holds 6, 5, 4.
     */
    private int[] visibleDigits = new int[3]; // [unten, mitte, oben], für mechanische Animation
    private float digitGap;
    private float digitTextHeight;
    private RectF firstDigitRect = new RectF();         // gleiche Position wie lastDigitRect
    private RectF lastDigitRect = new RectF();          // Rect der letzten Ziffer (rechts)

    public DigitOdometerView(Context context) {
        super(context);
        backgroundColor = Color.BLACK;
        textColor = Color.WHITE;
        cellColor = Color.parseColor("#292929"); // dunkles mech. Kästchen
        // textColor must be set before this call, because initialize copies it into digitPaint.
        initialize(6, 1);
    }

    public static float parseSize(String sizeStr) {
        return app.util.FloatParser.parse(sizeStr, 6.0f);
    }

    /**
     * Calling this again replaces the AspectRatioHelper, which drops any ratio read from
     * preferences, and it resets the digit positions to zero until layoutDigits runs.
     */
    public void initialize(float ratiox, float ratioy) {
        DensityUtils.initDensity(this);
        this.aspectWidth = ratiox;
        this.aspectHeight = ratioy;
        aspectHelper = new AspectRatioHelper(ratiox, ratioy);
        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setColor(textColor);
        cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cellPaint.setStyle(Paint.Style.FILL);
        typeface = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "OpenSans-SemiBold.ttf");
        for (int i=0; i<visibleDigits.length; i++) visibleDigits[i] = 0;
        digitX=new float[7];
        digitRects = new RectF[7];
        for(int i=0;i<digitRects.length; i++) {
            digitX[i] = 0;
            digitRects[i] = new RectF();
        }
    }

    // smoothValue für Analog/Mechanische Wirkung
    protected float smooth(float newValue, float lastValue) {
        float SMOOTHING_FACTOR = 0.15f;
        // Moves 15% of the way toward the new value per call, e.g. a last value of 100 and a new
        // value of 110 give 101.5.
        return lastValue + (newValue - lastValue) * SMOOTHING_FACTOR;
    }

    // --- Data Distributor ---
    public void setStoreValue(DataStore store, int unit) {
        if (store instanceof FlightDataStore) {
            // Motorstunden
            float newValue = ((FlightDataStore) store).mEngineHours();
            // Sprungerkennung: bei Sprung wird nicht geglättet
            if (!(Math.abs(newValue - displayValue) >= 3.0F)) {
                // Only changes below 3 are smoothed, starting from smoothedValue; a move such as
                // 10 to 14 is taken as is.
                newValue = smooth(newValue, smoothedValue);
            }
            smoothedValue = newValue;
            // Changes under 0.01 skip the redraw, so smoothing steps that have nearly settled
            // cause no invalidate.
            if (Math.abs(displayValue - newValue) >= 0.01F) {
                displayValue = newValue;
                invalidate();
            }
        }
        else if (store instanceof TruckDataStore) {
            float newValue = ((TruckDataStore) store).mTruckOdometer();
            // Sprungerkennung: bei Sprung oder Einheitenwechsel wird nicht geglättet
            boolean dovalJump = Math.abs(newValue - displayValue) >= 3.0F;
            // A new unit also counts as a jump, so the reading is not blended with a value in the
            // previous unit.
            if (unit != unitMode){
                unitMode = unit;
                dovalJump = true;
            }
            if (!dovalJump) {
                newValue = smooth(newValue, smoothedValue);
            }
            // smoothedValue keeps the reading before conversion, so smoothing works in the store's
            // unit; only displayValue holds the converted figure.
            smoothedValue = newValue;

            // Unit 3 shows the store value unchanged; any other unit is converted from unit 12
            // into the linear unit that getLinearUnitFor returns.
            if (unit != 3){
                newValue = app.util.UnitConverter.convert(12, app.util.UnitConverter.getLinearUnitFor(unit), newValue);
            }

            if (Math.abs(displayValue - newValue) >= 0.01F) {
                displayValue = newValue;
                invalidate();
            }
        }
    }

    /**
     * Starts at 3, the unconverted unit, so the first truck update with any other unit is treated
     * as a jump.
     */
    private int unitMode = 3;

    @Override
    public boolean applyPreferences(String json) {
        // Returns true only when readRatioPreference applied a new aspect ratio, the case in which
        // the measured size can change.
        boolean returnvalue = false;
        if (json == null) {
            return false;
        }

        try {
            JSONObject jsonObject = app.util.JsonUtils.parseJsonObject(json);
            // Colours keep their last value when their key is missing, while spacing, font and
            // digit count below fall back to defaults. New colours reach the paints in onDraw,
            // which sets them on every draw.
            if (jsonObject.has("widgetpref_backgroundcolor")) {
                backgroundColor = jsonObject.getInt("widgetpref_backgroundcolor");
            }
            if (jsonObject.has("widgetpref_textbgcolor")) {
                cellColor = jsonObject.getInt("widgetpref_textbgcolor");
            }
            if (jsonObject.has("widgetpref_textcolor")) {
                textColor = jsonObject.getInt("widgetpref_textcolor");
            }
            if (jsonObject.has("widgetpref_lastdigit_bgcolor")) {
                lastDigitCellColor = jsonObject.getInt("widgetpref_lastdigit_bgcolor");
            }
            if (jsonObject.has("widgetpref_lastdigit_textcolor")) {
                lastDigitTextColor = jsonObject.getInt("widgetpref_lastdigit_textcolor");
            }
            if (jsonObject.has("widgetpref_digitdistance")) {
                // Stored as a percentage of the height, so 5 becomes 0.05.
                digitSpacing = jsonObject.getInt("widgetpref_digitdistance") / 100.0F;
            }
            else{
                digitSpacing = 0.05f;
            }
            // An empty name, or a font for which loadTypeface returns null, falls back to
            // OpenSans-SemiBold.
            if (jsonObject.has("widgetpref_font")) {
                String fontname = jsonObject.getString("widgetpref_font");
                if (!TextUtils.isEmpty(fontname)) {
                    Typeface tf = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), fontname);
                    if (tf != null) {
                        typeface = tf;
                    } else {
                        typeface = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "OpenSans-SemiBold.ttf");
                    }
                }
                else{
                    typeface = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "OpenSans-SemiBold.ttf");
                }
            }
            else{
                typeface = app.util.TypefaceCache.getInstance().loadTypeface(this.getContext(), "OpenSans-SemiBold.ttf");
            }
            if (viewHeight > 0) {
                textSize = viewHeight * textSizeRatio;
            }

            // Wechsel der Stelligkeit
            if (jsonObject.has("widgetpref_numberofdigits")) {
                int count = jsonObject.getInt("widgetpref_numberofdigits");
                // Passed through clampInt with limits 2 and 7; digitX and digitRects only have 7
                // slots.
                digitCount = app.util.GeometryUtils.clampInt(count, 2, 7);
            }
            else{
                digitCount = 7;
            }

            if(aspectHelper != null && aspectHelper.readRatioPreference(jsonObject)){
                returnvalue = true;
            }
            layoutDigits();
        } catch (JSONException e) {
        }
        // This runs even after a JSONException, which skips the remaining preference steps and the
        // layout.
        invalidate();
        return returnvalue;
    }

    // Layout der Ziffernpositionen (feste digitCount)
    private void layoutDigits() {
        // Until onSizeChanged has supplied a size there is nothing to place; the next size change
        // or preference update lays the cells out again.
        if (viewHeight <= 0 || viewWidth <= 0)
            return;

        int lastDigitIndex = 0;
        digitGap = viewHeight*digitSpacing;
        // The cells share the width left after the gaps, e.g. a width of 600, a height of 100,
        // spacing 0.05 and 7 digits give a gap of 5 and a digit width of (600 - 30) / 7 ≈ 81.4.
        float digitWidth = (viewWidth - digitGap * (digitCount - 1)) / ((float)digitCount);
        float halfDigitWidth = digitWidth/2;

        digitPaint.setTextSize(textSize);
        digitPaint.setTypeface(typeface);
        Rect bounds = new Rect();
        int maxHeight = 0;
        // digitTextHeight is the tallest glyph from 0 to 9 at the unscaled textSize; onDraw uses
        // it to space the rolling digits.
        for (int i=0; i<=9; ++i) {
            digitPaint.getTextBounds(DIGITS[i], 0, 1, bounds);
            if (bounds.height() > maxHeight) {
                maxHeight = bounds.height();
            }
        }
        digitTextHeight = maxHeight;
        // Index 0 ist die rechte Stelle
        for (int i=0; i<digitCount; i++) {
            // The centres run from left to right but are stored in reverse, so the leftmost cell
            // (i = 0) lands in the last slot and the rightmost cell lands in slot 0.
            float digitX = i * digitWidth + halfDigitWidth + i * digitGap;
            this.digitX[(digitCount-i)-1] = digitX;
            digitRects[(digitCount-i)-1].set(digitX - halfDigitWidth, 0, digitX + halfDigitWidth, viewHeight);
        }

        // Slot 0 is the rightmost cell, so both rects describe the tenths cell.
        float digitX = this.digitX[lastDigitIndex];
        lastDigitRect.set(digitX - halfDigitWidth, 0, digitX + halfDigitWidth, viewHeight);
        firstDigitRect.set(digitX - halfDigitWidth, 0, digitX + halfDigitWidth, viewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // The text fills 95% of the cell height.
        textSize = viewHeight * textSizeRatio;

        layoutDigits();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);

        // Text
        digitPaint.setTextSize(textSize * textScale);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTypeface(typeface);
        // Textposition für Zentrierung
        float textBaseline = viewHeight/2.0F - (digitPaint.descent() + digitPaint.ascent())/2.0F;

        float[] digitX = this.digitX;

        // --- 1. Animation & Scrolling der letzten Stelle ---
        float oneDecimal = displayValue * 10.f;
        // Example: a displayValue of 123.47 gives oneDecimal 1234.7, truncM 1235, truncD 123 and
        // lastdigit 5; because of the rounding, the centred tenths digit switches halfway between
        // two tenths.
        int truncM = Math.round(oneDecimal);
        int truncD = truncM / 10;
        int lastdigit = truncM % 10;
        visibleDigits[1] = lastdigit;
        visibleDigits[0] = (lastdigit + 1) % 10;    // Ziffer unten
        visibleDigits[2] = (lastdigit == 0 ? 9 : lastdigit - 1) % 10; // Ziffer oben

        // Schalte sobald letzte Ziffer (9) erreicht, dann Übergang zur nächsten!
        float digitPartial = oneDecimal % 10.f;
        // digitPartial - digitBase stays within about ±0.5, so the column shifts by at most a
        // quarter of the height. For 1234.7 it is 4.7 - 5, an offset of +0.15 of the height, which
        // moves the column down toward the digit above. For 12.97, lastdigit is 0 while
        // digitPartial is 9.7, so the base is 10 rather than 0; this gives the same +0.15 instead
        // of a shift of -4.85 heights.
        float digitBase = (lastdigit == 0 && digitPartial > 9.0f) ? 10.0f : lastdigit;
        float offsetMech = -((digitPartial - digitBase)/2) * viewHeight;

        cellPaint.setColor(cellColor);
        for (int digit = digitCount-1; digit >=1; digit--) { //do not draw the last digit, draw it later with a highlighted color.
            canvas.drawRect(digitRects[digit], cellPaint);
        }

        // Letzte Ziffer: mit smooth animiertem Scroll! (mechanisch)
        cellPaint.setColor(lastDigitCellColor);
        canvas.drawRect(lastDigitRect, cellPaint);
        digitPaint.setColor(lastDigitTextColor);
        // The three copies sit 1.25 glyph heights apart, so the neighbouring digits roll in as the
        // offset grows; the check skips the negative digits that a negative value produces.
        for (int i = 0; i < 3; ++i) {
            float y = textBaseline;
            switch (i) {
                case 0: // unten
                    y += offsetMech + digitTextHeight * textScale * 1.25f;
                    break;
                case 1: // mitte
                    y += offsetMech;
                    break;
                case 2: // oben
                    y += offsetMech - digitTextHeight * textScale * 1.25f;
                    break;
            }
            int digit = visibleDigits[i];
            if (digitX.length>0 && digit >= 0) {
                canvas.drawText(DIGITS[digit%10], digitX[0], y, digitPaint);
            }
        }

        // remaining digits are drawn without offset
        int tempVal = truncD;
        digitPaint.setColor(textColor);
        // Each pass takes the lowest remaining digit, which gives leading zeros (e.g. 123 with 7
        // cells shows 000123), and digits beyond digitCount - 1 are dropped; a negative whole part
        // leaves these cells empty.
        if (tempVal >= 0) {
            for(int i=1; i<digitCount; i++){
                if(digitX.length>i) {
                    canvas.drawText(DIGITS[(tempVal % 10)], digitX[i], textBaseline, digitPaint);
                }
                tempVal /= 10;
            }
        }
    }
}
