/*
 * Draws a row of seven-segment characters whose segment shapes are computed from the view size.
 * onSizeChanged derives the per-digit cell size, then builds seven closed paths. The top and
 * upper-right shapes are built by hand, the other side shapes are mirrored from them, and the
 * middle one is built on its own. setText turns each character into a bit mask, and onDraw fills
 * each segment whose bit is set. Unset segments are filled in the inactive colour only once that
 * colour has been configured. JSON preferences supply the colours and two flags that change how
 * 'R' and the in-pits state are shown.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

import androidx.core.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.input.JsonPreferenceReceiver;

public class SegmentDigitView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {

    private int digitSpacing;
    private int viewWidth;
    private int viewHeight;
    private int padding;
    private int segmentWidth;
    private int segmentHeight;

    private Paint activePaint = new Paint();
    private Paint inactivePaint = new Paint();
    private String text = "";
    private int digitCount;
    private boolean showInactiveSegments;
    /**
     * Index n holds the path for segment n, so the order of adds in buildSegmentPaths must match
     * the bit order of segmentMask.
     */
    private ArrayList segmentPaths = new ArrayList();
    /**
     * Boxed Integer masks, one per character of text, read back with an int cast in onDraw.
     */
    private ArrayList digitMasks = new ArrayList();
    private boolean reverseSmallR = true;
    private boolean inPitsAsp = true;
    private AspectRatioHelper sizer;

    public SegmentDigitView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Integer division spreads the width left after gaps and padding across the digits. For
     * example, width 200, one digit and no padding gives a segment width of 200.
     */
    private void computeLayout() {
        int usableHeight = viewHeight - 2 * padding;
        int usableWidth = viewWidth - (digitSpacing * (digitCount - 1)) - 2 * padding;
        segmentWidth = usableWidth / digitCount;
        segmentHeight = usableHeight;
    }

    /**
     * Sizes are fractions of the cell width: segValue2 is the bar thickness (20%), segValue3 the
     * gap between bars (5%), and segValue4 a small corner step. Gaps are divided by the square
     * root of 2 at the 45-degree ends and multiplied by half the square root of 3 on the middle
     * bar. With width 100, the top bar runs from x about 5.94 to 94.06 on its outer edge, and from
     * 23.54 to 76.46 at depth 20.
     */
    private void buildSegmentPaths() {
        //Build Top Segment
        ArrayList<Pair<Float,Float>> topPoints = new ArrayList<>();
        float segValue1 = segmentWidth;
        float segValue2 = segmentWidth * 0.2f;
        float segValue3 = segmentWidth * 0.05f;
        float segValue4 = 0.06f * segValue2 / segValue2 * segValue2;
        float segValue5 = (float)Math.sqrt(2.0);
        float segValue6 = (float)Math.sqrt(3.0);

        topPoints.add(new Pair<>(segValue4 * 2 + segValue3 / segValue5, 0f));
        topPoints.add(new Pair<>(segValue1 -(segValue4 * 2) - segValue3 / segValue5, 0f));
        topPoints.add(new Pair<>(segValue1 -segValue4 - segValue3 / segValue5, segValue4));
        topPoints.add(new Pair<>(segValue1 -segValue2 - segValue3 / segValue5, segValue2));
        topPoints.add(new Pair<>(segValue2 + segValue3 / segValue5, segValue2));
        topPoints.add(new Pair<>(segValue3 / segValue5 + segValue4, segValue4));
        ArrayList<ArrayList<Pair<Float,Float>>> segments = new ArrayList<>();
        segments.add(topPoints);

        //Build Upper Right Segment, the others are mirrored from it and the top one
        ArrayList<Pair<Float,Float>> segPoints = new ArrayList<>();
        segPoints.add(new Pair<>(segValue1, segValue4 * 2 + segValue3 / segValue5));
        segPoints.add(new Pair<>(segValue1, segmentHeight / 2f - segValue3 * 0.5f));

        segPoints.add(new Pair<>(segmentWidth -segValue2 / 2f, segmentHeight / 2f - segValue3 * 0.5f));
        segPoints.add(new Pair<>(segmentWidth -segValue2, segmentHeight / 2f - segValue2 / 2f - segValue3 * 0.5f));

        segPoints.add(new Pair<>(segmentWidth -segValue2, segValue2 + segValue3 / segValue5));
        segPoints.add(new Pair<>(segmentWidth -segValue4, segValue3 / segValue5 + segValue4));

        segments.add(segPoints);

        // Flipping the upper-right shape about the cell height gives lower right (index 2).
        // Flipping the top shape gives the bottom (index 3).
        segments.add(mirrorY(segPoints, segmentHeight));
        segments.add(mirrorY(topPoints, segmentHeight));

        // Flipping horizontally as well gives lower left (index 4), and flipping the upper-right
        // shape alone gives upper left (index 5).
        segments.add(mirrorX(mirrorY(segPoints, segmentHeight), segmentWidth));
        segments.add(mirrorX(segPoints, segmentWidth));

        //Build Middle Segment
        segPoints = new ArrayList<>();
        // The middle bar is a six-point hexagon centred on half the cell height, with its tips
        // half a bar thickness in from each side.
        segPoints.add(new Pair<>(segValue2 + segValue3 / 2f * segValue6, segmentHeight / 2f - segValue2 / 2f));
        segPoints.add(new Pair<>(segmentWidth -segValue2 - segValue3 / 2f * segValue6, segmentHeight / 2f - segValue2 / 2f));
        segPoints.add(new Pair<>(segmentWidth -segValue2 / 2f - segValue3 / 2f * segValue6, segmentHeight / 2f));
        segPoints.add(new Pair<>(segmentWidth -segValue2 - segValue3 / 2f * segValue6, segmentHeight / 2f + segValue2 / 2f));
        segPoints.add(new Pair<>(segValue2 + segValue3 / 2f * segValue6, segmentHeight / 2f + segValue2 / 2f));
        segPoints.add(new Pair<>(segValue2 / 2f + segValue3 / 2f * segValue6, segmentHeight / 2f));
        segments.add(segPoints);

        //Turn segment points into closed paths and store them into segmentPaths
        segmentPaths.clear();
        // The first point starts each path and the rest are joined with lines. Closing the path
        // lets FILL paint the whole shape.
        for(int segIndex = 0; segIndex < segments.size(); segIndex++) {
            Path item = new Path();
            item.moveTo(segments.get(segIndex).get(0).first, segments.get(segIndex).get(0).second);
            for (int v = 1; v < segments.get(segIndex).size(); v++) {
                item.lineTo(segments.get(segIndex).get(v).first, segments.get(segIndex).get(v).second);
            }
            item.close();
            segmentPaths.add(item);
        }
    }

    private ArrayList mirrorX(ArrayList<Pair<Float,Float>> segPoints, float actualWidth) {
        //Mirror horizontally within the given width
        ArrayList<Pair<Float,Float>> mirroredPoint = new ArrayList<>();
        for (Pair<Float,Float> point : segPoints) {
            mirroredPoint.add(new Pair<Float, Float>(
                    actualWidth - point.first,   // invert x
                    point.second                 // keep y
            ));
        }
        return  mirroredPoint;
    }


    private ArrayList mirrorY(ArrayList<Pair<Float,Float>> segPoints, float actualHeight) {
        //Mirror vertically within the given height
        ArrayList<Pair<Float,Float>> mirroredPoint= new ArrayList<>();
        for (Pair<Float,Float> point : segPoints) {
            mirroredPoint.add(new Pair<Float, Float>(
                    point.first,                 // keep x
                    actualHeight - point.second  // invert y
            ));
        }
        return  mirroredPoint;
    }

    // Bit n lights segment n: top, upper right, lower right, bottom, lower left, upper left, middle
    private int segmentMask(char c) {
        switch (c) {
            // Binary strings read with the highest bit first, so "0000111" for '7' sets bits 0 to
            // 2: top, upper right and lower right. Only upper-case letters, digits, '-' and space
            // are listed; any other character draws blank.
            case '0': return Integer.parseInt("0111111",2);
            case '1': return Integer.parseInt("0000110",2);
            case '2': return Integer.parseInt("1011011",2);
            case '3': return Integer.parseInt("1001111",2);
            case '4': return Integer.parseInt("1100110",2);
            case '5': return Integer.parseInt("1101101",2);
            case '6': return Integer.parseInt("1111101",2);
            case '7': return Integer.parseInt("0000111",2);
            case '8': return Integer.parseInt("1111111",2);
            case '9': return Integer.parseInt("1100111",2);
            case 'A': return Integer.parseInt("1110111",2);
            case 'B': return Integer.parseInt("1111111",2);
            case 'C': return Integer.parseInt("0111001",2);
            case 'D': return Integer.parseInt("0111111",2);
            case 'E': return Integer.parseInt("1111001",2);
            case 'F': return Integer.parseInt("1110001",2);
            case 'G': return Integer.parseInt("1111101",2);
            case 'H': return Integer.parseInt("1110110",2);
            case 'I': return Integer.parseInt("0000110",2);
            case 'J': return Integer.parseInt("0011110",2);
            case 'K': return Integer.parseInt("1110000",2);
            case 'L': return Integer.parseInt("0111000",2);
            case 'M': return Integer.parseInt("0110111",2);
            case 'N': return Integer.parseInt("0110111",2);
            case 'O': return Integer.parseInt("0111111",2);
            case 'P': return Integer.parseInt("1110011",2);
            case 'Q': return Integer.parseInt("0111111",2);
            case 'R':
                if(reverseSmallR)
                    return Integer.parseInt("1010000",2);
                else
                    return Integer.parseInt("1110111",2);
            case 'S': return Integer.parseInt("1101101",2);
            case 'T': return Integer.parseInt("0000111",2);
            case 'U': return Integer.parseInt("0111110",2);
            case 'V': return Integer.parseInt("0111110",2);
            case 'W': return Integer.parseInt("0111110",2);
            case 'X': return Integer.parseInt("1110000",2);
            case 'Y': return Integer.parseInt("1110010",2);
            case 'Z': return Integer.parseInt("1011011",2);
            case '-': return Integer.parseInt("1000000",2);
            case ' ': return Integer.parseInt("0000000",2);
            default: return Integer.parseInt("0000000",2);
        }
    }

    private void initPaints() {
        DensityUtils.initDensity(this);

        // The 2:3 ratio matches the value getAspectRatio returns.
        sizer = new AspectRatioHelper(2f,3f);
        padding = 0;
        digitSpacing = 0;
        digitCount = 1;
        // One digit showing "0" gives digitMasks an entry before any setText call.
        text = "0";
        showInactiveSegments = false;

        updateDigitMasks();

        activePaint.setColor(Color.WHITE);
        // Use solid paints for segments
        activePaint.setStyle(Paint.Style.FILL);
        // The inactive paint has no colour set here; it is drawn only after the preferences supply
        // one.
        inactivePaint.setStyle(Paint.Style.FILL);
    }

    private void updateDigitMasks() {
        digitMasks.clear();
        for (int i = 0; i < text.length(); i++) {
            digitMasks.add(segmentMask(text.charAt(i)));
        }
    }

    public static float getAspectRatio(String mWidgetPrefs) {
        return 2f/3f;
    }

    @Override
    public boolean applyPreferences(String mWidgetPrefs) {
        // With null preferences, every colour and flag keeps its current value.
        if (mWidgetPrefs == null) return false;

        try {
            JSONObject jsonPref = JsonUtils.parseJsonObject(mWidgetPrefs);

            if (jsonPref.has("widgetpref_gearactivesegmentcolor")) {
                int color = jsonPref.getInt("widgetpref_gearactivesegmentcolor");
                activePaint.setColor(color);
            }
            if (jsonPref.has("widgetpref_gearinactivesegmentcolor")) {
                int color = jsonPref.getInt("widgetpref_gearinactivesegmentcolor");
                inactivePaint.setColor(color);
                // Giving an inactive colour enables drawing of unlit segments, and this method
                // never turns that off.
                showInactiveSegments = true;
            }
            if (jsonPref.has("widgetpref_reversesmallr")) {
                this.reverseSmallR = jsonPref.getBoolean("widgetpref_reversesmallr");
            } else {
                // An absent key resets the flag to its default rather than keeping an older value.
                this.reverseSmallR = true; 
            }
            if (jsonPref.has("widgetpref_inpitsasp")) {
                this.inPitsAsp = jsonPref.getBoolean("widgetpref_inpitsasp");
            } else {
                this.inPitsAsp = true;
            }
        } catch (JSONException e) {
        }

        return false;
    }

    public void setText(String value, boolean isInPits) {
        // In pits, with the option enabled, the text is replaced by "P", which lights top, both
        // upper sides, lower left and the middle bar. Otherwise the value is cut to digitCount
        // characters, so "123" with one digit shows "1".
        if (isInPits && this.inPitsAsp)
            text = "P";
        else
            text = value.substring(0, Math.min(digitCount,value.length()));

        updateDigitMasks();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding is applied once as a translation; each digit after that shifts the canvas by one
        // cell width plus the spacing.
        int x = padding;
        int y = padding;
        int totalWidth = segmentWidth;

        canvas.translate(x, y);

        // Reads one mask per digit; a digit without a mask in digitMasks is drawn blank.
        for (int i = 0; i < digitCount; i++) {
            int mask = i < digitMasks.size() ? (int)digitMasks.get(i) : 0;

            // Before the first size change segmentPaths is empty, so nothing is drawn.
            for (int s = 0; s < segmentPaths.size(); s++) {
                boolean on = (mask & (1 << s)) != 0;

                if (on || showInactiveSegments) {
                    Path segment = (Path) segmentPaths.get(s);
                    canvas.drawPath(segment, on ? activePaint : inactivePaint);
                }
            }

            canvas.translate(totalWidth + digitSpacing, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper chooses a size from the incoming specs, and super is then forced to accept
        // exactly that size.
        sizer.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizer.getMeasuredHeight(), MeasureSpec.EXACTLY)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;

            // The layout must run first, because the paths are built from the segment width and
            // height it computes.
            computeLayout();
            buildSegmentPaths();
        }
    }

}
