/*
 * Draws a top-down car diagram in one of seven body styles, numbered 0 to 6. When built as
 * detailed it colours parts by damage and tyre wear, otherwise by tyre, brake and water
 * temperature. updateFromStore copies values from a DataStore into cached fields and invalidates
 * only when one moves by at least one unit. onSizeChanged derives radii, stroke width and text
 * sizes, then calls buildPaths to rebuild every Path for the current style, as applyPreferences
 * also does after changing style or colours. onDraw recolours the shared paints for each part, so
 * drawing order decides what ends up on top.
 */
package de.brilevel.simdashboard.widget;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import de.brilevel.simdashboard.data.DataStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtils;

/**
 * Keeps all geometry in Path fields that buildPaths replaces, and all telemetry in cached fields
 * that updateFromStore refreshes. The four Paint objects are shared by every part and recoloured
 * just before each draw instead of one paint per part, so any code that draws with a paint must
 * first set its colour through applyColor.
 */
public class CarDiagramView extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    /**
     * Stroke-style paint whose width onSizeChanged sets to 1.4 percent of the view width, for
     * example 4.2 px on a 300 px wide view. Its colour is whatever applyColor set last, so a bare
     * canvas.drawPath(..., strokePaint) uses the colour of the preceding call.
     */
    private Paint strokePaint;
    /**
     * Fill-style paint shared by every filled area: the car-colour underlay, wear and temperature
     * colours and their lighter or darker variants.
     */
    private Paint fillPaint;
    /**
     * Centre-aligned white paint for the temperature label. updateTextSize sets its size, and
     * applyPreferences switches it to the bold typeface for styles 3 to 6.
     */
    private Paint textPaint;
    /**
     * Semi-transparent black fill, alpha 100 of 255. It is drawn only as the rectangle behind the
     * label in the non-detailed branch of styles 3 to 6.
     */
    private Paint shadowPaint;

    /**
     * Created in initPaints with the arguments 1.0 and 2.0. onMeasure hands both measure specs to
     * it and reports whatever width and height it returns.
     */
    private AspectRatioHelper aspectRatioHelper;

    /**
     * Every path starts empty, so a draw before the first size change paints nothing instead of
     * dereferencing null. buildPaths assigns only the paths its current style uses, and the others
     * keep whatever a previous build left.
     */
    private Path bodyPath = new Path();
    private Path floorPath = new Path();
    private Path sidePodPath = new Path();
    private Path diffusorPath = new Path();
    private Path chassisPath = new Path();

    /**
     * The four corner detail paths are the small boxes beside each wheel. Detailed mode fills them
     * with the car colour or a fixed wear colour, non-detailed mode colours them by brake
     * temperature.
     */
    private Path frontLeftDetailPath = new Path();
    private Path frontRightDetailPath = new Path();
    private Path rearLeftDetailPath = new Path();
    private Path rearRightDetailPath = new Path();
    private Path rearWingPath = new Path();
    private Path noseTipPath = new Path();
    private Path noseRearPath = new Path();
    private Path enginePath = new Path();
    private Path exhaustPath = new Path();
    private Path seatLeftPath = new Path();
    private Path seatRightPath = new Path();
    /**
     * In detailed mode each tyre path is the whole wheel box. In non-detailed mode it is a smaller
     * inset box, filled with the core temperature colour inside the matching wing path.
     */
    private Path frontLeftTyrePath = new Path();
    private Path frontRightTyrePath = new Path();
    private Path rearLeftTyrePath = new Path();
    private Path rearRightTyrePath = new Path();
    private Path airBoxPath = new Path();
    private Path centerLinePath = new Path();
    /**
     * These four paths hold the outer wheel box, but only in non-detailed mode. drawPathPair and
     * drawShadedPathPair outline them in the surface temperature colour around the inset tyre
     * paths.
     */
    private Path frontLeftWingPath = new Path();
    private Path frontRightWingPath = new Path();
    private Path rearLeftWingPath = new Path();
    private Path rearRightWingPath = new Path();

    /**
     * Opaque mid grey used for outlines whenever the preferences give no line colour.
     */
    private static final int DEFAULT_LINE_COLOR = Color.argb(255, 150, 150, 150);
    private static final int WHITE_COLOR = Color.argb(255, 255, 255, 255);
    /**
     * Outline colour for body, chassis and plain parts. applyPreferences sets it on each
     * successful parse, falling back to DEFAULT_LINE_COLOR when the key is absent.
     */
    private int lineColor = DEFAULT_LINE_COLOR;
    /**
     * Stays opaque white since no line here assigns it after initialisation. It is the outline
     * colour of drawTyrePath and drawFilledPath, and colorOrDefault returns it for any fully
     * transparent colour.
     */
    private int fillColor = WHITE_COLOR;

    /**
     * Corner radii for the rounded wheel boxes, zero until onSizeChanged sets them to 3, 1.8 and
     * 2.6 percent of the width. buildPaths reads them, so they must be set before it runs or the
     * boxes come out square.
     */
    private float scaleLarge = 0;
    private float scaleMedium = 0;
    private float scaleSmall = 0;

    /**
     * Fixed for the life of the view by the constructor. It selects which data set updateFromStore
     * caches (damage and wear, or temperatures), which shapes buildPaths creates and which branch
     * of onDraw runs.
     */
    private boolean showDetail = true;
    /**
     * True until the store first reports it is not empty. It is passed unchanged to every colour
     * helper, and a flip in either direction forces a redraw in updateFromStore.
     */
    private boolean noData = true;
    /**
     * Active body style, 0 to 6. It equals defaultStyle unless the preferences enable an override
     * with a recognised style name.
     */
    private int style;
    /**
     * Style derived from the engine code at construction; applyPreferences returns to it whenever
     * no override applies.
     */
    private int defaultStyle;
    /**
     * Supplies the damage and wear colours in detailed mode. applyPreferences forwards the raw
     * JSON to it and returns its result.
     */
    private app.util.ColorCalculator wearCurve = new app.util.ColorCalculator();
    /**
     * Supplies brake, water and tyre temperature colours in non-detailed mode, keyed by style and
     * tyre compound.
     */
    private app.util.TrackDataHelper trackDataHelper = new app.util.TrackDataHelper();
    /**
     * Compound values passed to the temperature colour helpers. They start at 1 and 20 and are
     * overwritten on every non-detailed store update.
     */
    private int tyreCompound = 1;
    private int tyreCompoundInternal = 20;

    /**
     * Damage values copied from the store in detailed mode. onDraw passes 100 minus each one to
     * the wear colour helper, so damage 25 is looked up as 75. gearBoxDamage is cached but not
     * drawn.
     */
    private byte engineDamage;
    private byte frontLeftWingDamage;
    private byte frontRightWingDamage;
    private byte rearWingDamage;
    private byte sidePodDamage;
    private byte floorDamage;
    private byte diffusorDamage;
    private byte gearBoxDamage;
    private byte exhaustDamage;
    /**
     * Per-wheel wear after combining it with tyre damage in updateFromStore. It is passed to the
     * wear colour helper as is, unlike part damage, which is inverted first.
     */
    private float tyreWearFrontLeft;
    private float tyreWearFrontRight;
    private float tyreWearRearLeft;
    private float tyreWearRearRight;

    /**
     * Water temperature text drawn in non-detailed mode. Its length picks between the small and
     * medium text sizes in updateTextSize, and updateFromStore rebuilds it.
     */
    private String tempLabel = "0°C";
    /**
     * Baseline centre of the label in view pixels. buildPaths sets it per style, and since
     * textPaint is centre-aligned x is the middle of the text.
     */
    private PointF labelPosition = new PointF(0, 0);
    /**
     * Shadow rectangle behind the label, set only by the styles 3 to 6 branch of buildPaths and
     * drawn only in that style family's non-detailed mode.
     */
    private RectF labelBounds = new RectF();
    /**
     * Text sizes as fractions of the view height, set in onSizeChanged and chosen among by
     * updateTextSize from the style and label length.
     */
    private float smallTextSizeDefault = 0;
    private float mediumTextSizeDefault = 0;
    private float smallTextSizeStyle = 0;
    private float mediumTextSizeStyle = 0;
    private float largeTextSizeStyle = 0;
    private float smallTextSizeLarge = 0;
    /**
     * Underlay colour filled beneath parts. If its alpha is zero, onDraw's drawStroke flag is
     * false and no underlay is drawn at all.
     */
    private int carColor;
    private int defaultCarColor;
    /**
     * Last size from onSizeChanged and zero before it. applyPreferences rebuilds paths only when
     * both are positive.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Unit mode used to build tempLabel. A different mode passed to updateFromStore forces the
     * label to be rebuilt even if the temperature has not moved.
     */
    private int lastUnitMode = 0;
    /**
     * Temperatures cached in non-detailed mode. Surface temperatures are tracked only for styles 1
     * to 6, the only ones that draw them.
     */
    private float tyreTempFrontLeft;
    private float tyreTempFrontRight;
    private float tyreTempRearLeft;
    private float tyreTempRearRight;
    private float waterTemp;
    private float brakeTempFrontLeft;
    private float brakeTempFrontRight;
    private float brakeTempRearLeft;
    private float brakeTempRearRight;
    private float tyreSurfaceTempFrontLeft;
    private float tyreSurfaceTempFrontRight;
    private float tyreSurfaceTempRearLeft;
    private float tyreSurfaceTempRearRight;
    /**
     * Set from preferences on each successful parse. Only when true can widgetpref_style replace
     * defaultStyle.
     */
    private boolean overrideStyle = false;

    /**
     * The detail flag and engine code fix the look of the view. Paints must exist before any size
     * change, because onSizeChanged writes the stroke width and text size into them straight away.
     */
    public CarDiagramView(Context context, boolean detailed, int engineModel) {
        super(context);
        showDetail = detailed;
        defaultStyle = styleFromCode(engineModel);
        style = defaultStyle;
        // Color.parseColor on a six-digit hex string yields an opaque colour, so every style
        // except 0 gets an opaque dark underlay. Style 0 gets 0, whose alpha is zero, so its parts
        // are drawn without an underlay.
        defaultCarColor = defaultStyle != 0 ? Color.parseColor("#242424") : 0;
        carColor = defaultCarColor;
        initPaints();
    }

    // Maps the given code to one of the car body styles
    public static int styleFromCode(int engineModel) {
        // Codes 32 and 33 give style 0, 39 gives 1, 68 gives 3, 71 gives 4, 75 gives 5, and 79 and
        // 83 give 6. Every other value, for example 50, falls through to style 2, so the result is
        // always within 0 to 6.
        switch (engineModel) {
            case 32:
            case 33:
                return 0;
            case 39:
                return 1;
            case 68:
                return 3;
            case 71:
                return 4;
            case 75:
                return 5;
            case 79:
            case 83:
                return 6;
            default:
                return 2;
        }
    }

    /**
     * Rebuilds every path for the current style at the given view size, and sets labelPosition
     * and, for styles 3 to 6, labelBounds. Each branch here assigns exactly the paths the matching
     * branch of onDraw reads, so a shape added on one side must be added on the other. The radii
     * come from the scale fields, so onSizeChanged sets those first.
     */
    private void buildPaths(int width, int height) {
        // Styles 4, 5 and 6 share one geometry; only the wear style index that onDraw passes to
        // the colour helper tells them apart.
        if(style == 4 || style == 5 || style == 6) {
            // Body lines
            app.util.ScaledPathBuilder chassisBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            chassisBuilder.moveTo(78, 20);
            chassisBuilder.lineTo(78, 58);
            chassisBuilder.lineTo(70, 58);
            chassisBuilder.lineTo(70, 67);
            chassisBuilder.lineTo(78, 67);
            chassisBuilder.lineTo(78, 77);
            chassisBuilder.lineTo(59, 80);
            chassisBuilder.lineTo(59, 73);
            chassisBuilder.lineTo(53, 69);
            chassisBuilder.lineTo(53, 99);
            chassisBuilder.lineTo(59, 97);
            chassisBuilder.lineTo(75, 108);
            // moveTo starts a new open contour, so these triangles around the front suspension are
            // separate line drawings rather than part of the outline.
            chassisBuilder.moveTo(76, 103);
            chassisBuilder.lineTo(59, 90);
            chassisBuilder.lineTo(76, 93);
            chassisBuilder.lineTo(75, 102);
            chassisBuilder.moveTo(77, 89);
            chassisBuilder.lineTo(59, 85);
            chassisBuilder.lineTo(77, 82);
            chassisBuilder.lineTo(77, 89);
            chassisBuilder.moveTo(75, 108);
            chassisBuilder.lineTo(74, 130);
            chassisBuilder.lineTo(47, 144);
            chassisBuilder.lineTo(46, 151);
            chassisBuilder.lineTo(41, 164);
            chassisBuilder.lineTo(37, 171);
            chassisBuilder.lineTo(37, 181);
            // Separate rounded box from x 77 to 99 and y 162 to 192. The quadTo corners round it,
            // and ending at the starting point of this contour closes it without closePath.
            chassisBuilder.moveTo(77, 173);
            chassisBuilder.lineTo(77, 184);
            chassisBuilder.quadTo(77, 190, 82, 192);
            chassisBuilder.lineTo(94, 192);
            chassisBuilder.quadTo(99, 190, 99, 184);
            chassisBuilder.lineTo(99, 173);
            chassisBuilder.quadTo(99, 164, 94, 162);
            chassisBuilder.lineTo(82, 162);
            chassisBuilder.quadTo(77, 164, 77, 173);
            // Curved shape on the centre line. Its halves mirror about x 88, for example 70
            // against 106 and 74 against 102, and it ends back at its own start, (88, 130).
            chassisBuilder.moveTo(88, 130);
            chassisBuilder.lineTo(88, 138);
            chassisBuilder.cubicTo(85, 156, 70, 150, 70, 167);
            chassisBuilder.lineTo(69, 177);
            chassisBuilder.lineTo(73, 177);
            chassisBuilder.lineTo(74, 170);
            chassisBuilder.quadTo(74, 157, 88, 157);
            chassisBuilder.quadTo(102, 157, 102, 170);
            chassisBuilder.lineTo(102, 170);
            chassisBuilder.lineTo(103, 177);
            chassisBuilder.lineTo(107, 177);
            chassisBuilder.lineTo(106, 167);
            chassisBuilder.cubicTo(106, 150, 91, 156, 88, 138);
            chassisBuilder.lineTo(88, 130);
            // Right-hand run of the chassis lines, mirroring the left side: 37 becomes 139 and 53
            // becomes 123, each the same distance from 88.
            chassisBuilder.moveTo(139, 181);
            chassisBuilder.lineTo(139, 171);
            chassisBuilder.lineTo(135, 164);
            chassisBuilder.lineTo(130, 151);
            chassisBuilder.lineTo(129, 144);
            chassisBuilder.lineTo(102, 130);
            chassisBuilder.lineTo(101, 108);
            chassisBuilder.moveTo(99, 89);
            chassisBuilder.lineTo(99, 82);
            chassisBuilder.lineTo(117, 85);
            chassisBuilder.lineTo(99, 89);
            chassisBuilder.moveTo(101, 102);
            chassisBuilder.lineTo(100, 93);
            chassisBuilder.lineTo(117, 90);
            chassisBuilder.lineTo(100, 103);
            chassisBuilder.moveTo(101, 108);
            chassisBuilder.lineTo(117, 97);
            chassisBuilder.lineTo(123, 99);
            chassisBuilder.lineTo(123, 69);
            chassisBuilder.lineTo(117, 73);
            chassisBuilder.lineTo(117, 80);
            chassisBuilder.lineTo(98, 77);
            chassisBuilder.lineTo(98, 67);
            chassisBuilder.lineTo(106, 67);
            chassisBuilder.lineTo(106, 58);
            chassisBuilder.lineTo(98, 58);
            chassisBuilder.lineTo(98, 20);
            // The final curve returns to (78, 20), the start of the first contour, so the nose top
            // reads as closed even though the contour is not closed.
            chassisBuilder.cubicTo(102, 13, 74, 13, 78, 20);
            // Brake spots
            app.util.ScaledPathBuilder frontLeftDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // A 6 by 13 box beside the front left wheel. The right-hand box at x 118 to 124
            // mirrors x 52 to 58 about 88.
            frontLeftDetailBuilder.moveTo(52, 78);
            frontLeftDetailBuilder.lineTo(52, 91);
            frontLeftDetailBuilder.lineTo(58, 91);
            frontLeftDetailBuilder.lineTo(58, 78);
            frontLeftDetailBuilder.closePath();
            app.util.ScaledPathBuilder frontRightDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            frontRightDetailBuilder.moveTo(124, 78);
            frontRightDetailBuilder.lineTo(124, 91);
            frontRightDetailBuilder.lineTo(118, 91);
            frontRightDetailBuilder.lineTo(118, 78);
            frontRightDetailBuilder.closePath();
            app.util.ScaledPathBuilder rearLeftDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            rearLeftDetailBuilder.moveTo(53, 299);
            rearLeftDetailBuilder.lineTo(53, 312);
            rearLeftDetailBuilder.lineTo(59, 312);
            rearLeftDetailBuilder.lineTo(59, 299);
            rearLeftDetailBuilder.closePath();
            app.util.ScaledPathBuilder rearRightDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            rearRightDetailBuilder.moveTo(123, 299);
            rearRightDetailBuilder.lineTo(123, 312);
            rearRightDetailBuilder.lineTo(117, 312);
            rearRightDetailBuilder.lineTo(117, 299);
            rearRightDetailBuilder.closePath();
            // Rear wing
            app.util.ScaledPathBuilder rearWingBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Single closed outline of the rear wing with end plates and a central pylon, spanning
            // x 50 to 126 and y 319 to 346.
            rearWingBuilder.moveTo(54, 319);
            rearWingBuilder.lineTo(50, 335);
            rearWingBuilder.lineTo(51, 342);
            rearWingBuilder.lineTo(56, 342);
            rearWingBuilder.lineTo(56, 336);
            rearWingBuilder.lineTo(85, 336);
            rearWingBuilder.lineTo(85, 346);
            rearWingBuilder.lineTo(91, 346);
            rearWingBuilder.lineTo(91, 336);
            rearWingBuilder.lineTo(120, 336);
            rearWingBuilder.lineTo(120, 342);
            rearWingBuilder.lineTo(125, 342);
            rearWingBuilder.lineTo(126, 335);
            rearWingBuilder.lineTo(122, 319);
            rearWingBuilder.closePath();
            // Front wing, left and right half
            app.util.ScaledPathBuilder noseTipBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Left half of the front wing, mirrored by the next builder, with 27 against 149 and
            // 74 against 102. Keeping the halves apart lets onDraw colour each one by its own wing
            // damage value.
            noseTipBuilder.moveTo(27, 25);
            noseTipBuilder.lineTo(26, 55);
            noseTipBuilder.lineTo(57, 49);
            noseTipBuilder.lineTo(74, 37);
            noseTipBuilder.lineTo(74, 20);
            noseTipBuilder.cubicTo(73, 15, 80, 12, 84, 12);
            noseTipBuilder.lineTo(84, 4);
            noseTipBuilder.lineTo(81, 4);
            noseTipBuilder.quadTo(55, 14, 27, 25);
            noseTipBuilder.closePath();
            app.util.ScaledPathBuilder noseRearBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            noseRearBuilder.moveTo(149, 25);
            noseRearBuilder.lineTo(150, 55);
            noseRearBuilder.lineTo(119, 49);
            noseRearBuilder.lineTo(102, 37);
            noseRearBuilder.lineTo(102, 20);
            noseRearBuilder.cubicTo(103, 15, 96, 12, 92, 12);
            noseRearBuilder.lineTo(92, 4);
            noseRearBuilder.lineTo(95, 4);
            noseRearBuilder.quadTo(121, 14, 149, 25);
            noseRearBuilder.closePath();
            // Engine cover
            app.util.ScaledPathBuilder airBoxBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Two closed contours, the engine cover from y 198 to 239 and a small block below it
            // to y 249, so one colour fills both.
            airBoxBuilder.moveTo(80, 198);
            airBoxBuilder.lineTo(76, 208);
            airBoxBuilder.lineTo(68, 208);
            airBoxBuilder.lineTo(68, 228);
            airBoxBuilder.lineTo(75, 233);
            airBoxBuilder.lineTo(75, 236);
            airBoxBuilder.lineTo(79, 239);
            airBoxBuilder.lineTo(97, 239);
            airBoxBuilder.lineTo(101, 236);
            airBoxBuilder.lineTo(101, 233);
            airBoxBuilder.lineTo(108, 228);
            airBoxBuilder.lineTo(108, 208);
            airBoxBuilder.lineTo(100, 208);
            airBoxBuilder.lineTo(96, 198);
            airBoxBuilder.closePath();
            airBoxBuilder.moveTo(80, 239);
            airBoxBuilder.lineTo(82, 249);
            airBoxBuilder.lineTo(94, 249);
            airBoxBuilder.lineTo(96, 239);
            airBoxBuilder.closePath();
            // Exhaust
            app.util.ScaledPathBuilder exhaustBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // An 8 by 39 rectangle on the centre line behind the engine cover.
            exhaustBuilder.moveTo(84, 254);
            exhaustBuilder.lineTo(84, 293);
            exhaustBuilder.lineTo(92, 293);
            exhaustBuilder.lineTo(92, 254);
            exhaustBuilder.closePath();
            // Diffusor
            app.util.ScaledPathBuilder diffusorBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            diffusorBuilder.moveTo(66, 299);
            diffusorBuilder.lineTo(66, 312);
            diffusorBuilder.lineTo(110, 312);
            diffusorBuilder.lineTo(110, 299);
            diffusorBuilder.closePath();
            // Sidepods
            app.util.ScaledPathBuilder sidePodBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Two closed sidepod contours mirrored about x 88, 45 against 131, held in one path so
            // a single sidepod damage colour fills both.
            sidePodBuilder.moveTo(45, 182);
            sidePodBuilder.cubicTo(48, 244, 70, 254, 73, 292);
            sidePodBuilder.lineTo(78, 292);
            sidePodBuilder.lineTo(78, 256);
            sidePodBuilder.cubicTo(80, 252, 57, 242, 60, 204);
            sidePodBuilder.quadTo(61, 202, 66, 203);
            sidePodBuilder.lineTo(70, 203);
            sidePodBuilder.lineTo(74, 195);
            sidePodBuilder.lineTo(64, 182);
            sidePodBuilder.closePath();
            sidePodBuilder.moveTo(131, 182);
            sidePodBuilder.cubicTo(128, 244, 106, 254, 103, 292);
            sidePodBuilder.lineTo(98, 292);
            sidePodBuilder.lineTo(98, 256);
            sidePodBuilder.cubicTo(96, 252, 119, 242, 116, 204);
            sidePodBuilder.quadTo(115, 202, 110, 203);
            sidePodBuilder.lineTo(106, 203);
            sidePodBuilder.lineTo(102, 195);
            sidePodBuilder.lineTo(112, 182);
            sidePodBuilder.closePath();
            // Floor
            app.util.ScaledPathBuilder floorBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Four closed floor contours: two front pieces beside the chassis from y 130 to 171,
            // and two long rear pieces from y 182 to 292. One path means one floor damage colour
            // covers all of them.
            floorBuilder.moveTo(74, 130);
            floorBuilder.lineTo(47, 144);
            floorBuilder.lineTo(46, 151);
            floorBuilder.lineTo(41, 164);
            floorBuilder.lineTo(37, 171);
            floorBuilder.lineTo(57, 161);
            floorBuilder.lineTo(74, 149);
            floorBuilder.lineTo(74, 130);
            floorBuilder.closePath();
            floorBuilder.moveTo(102, 130);
            floorBuilder.lineTo(129, 144);
            floorBuilder.lineTo(130, 151);
            floorBuilder.lineTo(135, 164);
            floorBuilder.lineTo(139, 171);
            floorBuilder.lineTo(119, 161);
            floorBuilder.lineTo(102, 149);
            floorBuilder.lineTo(102, 130);
            floorBuilder.closePath();
            floorBuilder.moveTo(36, 182);
            floorBuilder.lineTo(36, 200);
            floorBuilder.quadTo(40, 268, 48, 278);
            floorBuilder.lineTo(58, 278);
            floorBuilder.lineTo(60, 292);
            floorBuilder.lineTo(68, 292);
            floorBuilder.lineTo(65, 274);
            floorBuilder.cubicTo(58, 251, 44, 240, 41, 182);
            floorBuilder.closePath();
            floorBuilder.moveTo(140, 182);
            floorBuilder.lineTo(140, 200);
            floorBuilder.quadTo(136, 268, 128, 278);
            floorBuilder.lineTo(118, 278);
            floorBuilder.lineTo(116, 292);
            floorBuilder.lineTo(108, 292);
            floorBuilder.lineTo(111, 274);
            floorBuilder.cubicTo(118, 251, 132, 240, 135, 182);
            floorBuilder.closePath();
            // Outline of the whole car
            app.util.ScaledPathBuilder bodyBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Full car outline as one closed contour, traced down the left side, across the rear
            // at y 320, up the right side and round the nose tip at y 4. onDraw fills it with the
            // car colour beneath everything else.
            bodyBuilder.moveTo(78, 20);
            bodyBuilder.lineTo(78, 58);
            bodyBuilder.lineTo(70, 58);
            bodyBuilder.lineTo(70, 67);
            bodyBuilder.lineTo(78, 67);
            bodyBuilder.lineTo(78, 77);
            bodyBuilder.lineTo(59, 80);
            bodyBuilder.lineTo(59, 73);
            bodyBuilder.lineTo(53, 69);
            bodyBuilder.lineTo(53, 99);
            bodyBuilder.lineTo(59, 97);
            bodyBuilder.lineTo(75, 108);
            bodyBuilder.lineTo(74, 130);
            bodyBuilder.lineTo(47, 144);
            bodyBuilder.lineTo(46, 151);
            bodyBuilder.lineTo(41, 164);
            bodyBuilder.lineTo(37, 171);
            bodyBuilder.lineTo(37, 181);
            bodyBuilder.lineTo(36, 200);
            bodyBuilder.quadTo(40, 268, 48, 278);
            bodyBuilder.lineTo(58, 278);
            bodyBuilder.lineTo(60, 292);
            bodyBuilder.lineTo(46, 292);
            bodyBuilder.lineTo(46, 320);
            bodyBuilder.lineTo(130, 320);
            bodyBuilder.lineTo(130, 292);
            bodyBuilder.lineTo(116, 292);
            bodyBuilder.lineTo(118, 278);
            bodyBuilder.quadTo(128, 278, 136, 268);
            bodyBuilder.lineTo(140, 200);
            bodyBuilder.lineTo(139, 181);
            bodyBuilder.lineTo(139, 171);
            bodyBuilder.lineTo(135, 164);
            bodyBuilder.lineTo(130, 151);
            bodyBuilder.lineTo(129, 144);
            bodyBuilder.lineTo(102, 130);
            bodyBuilder.lineTo(101, 108);
            bodyBuilder.lineTo(117, 97);
            bodyBuilder.lineTo(123, 99);
            bodyBuilder.lineTo(123, 69);
            bodyBuilder.lineTo(117, 73);
            bodyBuilder.lineTo(117, 80);
            bodyBuilder.lineTo(98, 77);
            bodyBuilder.lineTo(98, 67);
            bodyBuilder.lineTo(106, 67);
            bodyBuilder.lineTo(106, 58);
            bodyBuilder.lineTo(98, 58);
            bodyBuilder.lineTo(98, 20);
            bodyBuilder.quadTo(99, 16, 94, 14);
            bodyBuilder.lineTo(94, 4);
            bodyBuilder.lineTo(82, 4);
            bodyBuilder.lineTo(82, 14);
            bodyBuilder.quadTo(77, 16, 78, 20);
            bodyBuilder.closePath();
            // Replaces the fields with the finished paths. centerLinePath becomes empty because
            // these styles have no flow line, and enginePath and the seat paths are left as they
            // were because this style family never draws them.
            airBoxPath = airBoxBuilder.getPath();
            bodyPath = bodyBuilder.getPath();
            floorPath = floorBuilder.getPath();
            sidePodPath = sidePodBuilder.getPath();
            diffusorPath = diffusorBuilder.getPath();
            chassisPath = chassisBuilder.getPath();
            centerLinePath = new Path();
            frontLeftDetailPath = frontLeftDetailBuilder.getPath();
            frontRightDetailPath = frontRightDetailBuilder.getPath();
            rearLeftDetailPath = rearLeftDetailBuilder.getPath();
            rearRightDetailPath = rearRightDetailBuilder.getPath();
            rearWingPath = rearWingBuilder.getPath();
            noseTipPath = noseTipBuilder.getPath();
            noseRearPath = noseRearBuilder.getPath();
            exhaustPath = exhaustBuilder.getPath();
            // Label baseline centred on x 88 at y 174. The shadow box runs from x 38 to 138 (176
            // minus 38), symmetric about 88, and from y 152 to 178, so the baseline sits 4 units
            // above its bottom edge.
            labelPosition = new PointF(chassisBuilder.scaleX(88), chassisBuilder.scaleY(174));
            labelBounds.set(
                    chassisBuilder.scaleX(38),
                    chassisBuilder.scaleY(152),
                    chassisBuilder.scaleX(176 - 38),
                    chassisBuilder.scaleY(178));
            // In detailed mode each tyre is one rounded box, for example front left from x 24 to
            // 48 and y 62 to 106. The wing paths are left untouched because detailed drawing never
            // reads them.
            if (showDetail) {
                frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(24),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(48),
                        chassisBuilder.scaleY(106),
                        scaleSmall, scaleSmall
                );
                frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(128),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(152),
                        chassisBuilder.scaleY(106),
                        scaleSmall, scaleSmall
                );
                rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(21),
                        chassisBuilder.scaleY(282),
                        chassisBuilder.scaleX(48),
                        chassisBuilder.scaleY(326),
                        scaleSmall, scaleSmall
                );
                rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(128),
                        chassisBuilder.scaleY(282),
                        chassisBuilder.scaleX(155),
                        chassisBuilder.scaleY(326),
                        scaleSmall, scaleSmall
                );
            } else {
                // In non-detailed mode the full wheel boxes go into the wing paths, with the same
                // coordinates the tyre paths get in detailed mode, so the outer outline stays in
                // the same place in both modes.
                frontLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(24),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(48),
                        chassisBuilder.scaleY(106),
                        scaleSmall, scaleSmall
                );
                frontRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(128),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(152),
                        chassisBuilder.scaleY(106),
                        scaleSmall, scaleSmall
                );
                rearLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(21),
                        chassisBuilder.scaleY(282),
                        chassisBuilder.scaleX(48),
                        chassisBuilder.scaleY(326),
                        scaleSmall, scaleSmall
                );
                rearRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(128),
                        chassisBuilder.scaleY(282),
                        chassisBuilder.scaleX(155),
                        chassisBuilder.scaleY(326),
                        scaleSmall, scaleSmall
                );
                // The inner tyre box sits 4 units inside the outer one, x 28 to 44 within 24 to
                // 48, with the radius cut to 60 percent. On a 300 px wide view that is 7.8 px
                // times 0.6, about 4.7 px.
                frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(28),
                        chassisBuilder.scaleY(66),
                        chassisBuilder.scaleX(44),
                        chassisBuilder.scaleY(102),
                        scaleSmall * 0.60f, scaleSmall * 0.60f
                );
                frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(132),
                        chassisBuilder.scaleY(66),
                        chassisBuilder.scaleX(148),
                        chassisBuilder.scaleY(102),
                        scaleSmall * 0.60f, scaleSmall * 0.60f
                );
                rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(25),
                        chassisBuilder.scaleY(286),
                        chassisBuilder.scaleX(44),
                        chassisBuilder.scaleY(322),
                        scaleSmall * 0.60f, scaleSmall * 0.60f
                );
                rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(131),
                        chassisBuilder.scaleY(286),
                        chassisBuilder.scaleX(151),
                        chassisBuilder.scaleY(322),
                        scaleSmall * 0.60f, scaleSmall * 0.60f
                );
            }
        } else if(style == 3) {
            // Body lines
            app.util.ScaledPathBuilder chassisBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            chassisBuilder.moveTo(80, 12);
            chassisBuilder.lineTo(77, 100);
            chassisBuilder.lineTo(73, 141);
            chassisBuilder.moveTo(73, 169);
            chassisBuilder.quadTo(73, 180, 77, 180);
            chassisBuilder.lineTo(99, 180);
            chassisBuilder.quadTo(103, 180, 103, 169);
            chassisBuilder.moveTo(103, 141);
            chassisBuilder.lineTo(99, 100);
            chassisBuilder.lineTo(96, 12);
            chassisBuilder.cubicTo(98, 2, 78, 2, 80, 12);
            chassisBuilder.moveTo(78, 70);
            chassisBuilder.lineTo(62, 70);
            chassisBuilder.lineTo(62, 77);
            chassisBuilder.lineTo(77, 88);
            chassisBuilder.moveTo(98, 70);
            chassisBuilder.lineTo(114, 70);
            chassisBuilder.lineTo(114, 77);
            chassisBuilder.lineTo(99, 88);
            chassisBuilder.moveTo(70, 148);
            chassisBuilder.lineTo(53, 148);
            chassisBuilder.lineTo(39, 152);
            chassisBuilder.lineTo(39, 161);
            chassisBuilder.lineTo(70, 161);
            chassisBuilder.moveTo(106, 148);
            chassisBuilder.lineTo(123, 148);
            chassisBuilder.lineTo(137, 152);
            chassisBuilder.lineTo(137, 161);
            chassisBuilder.lineTo(106, 161);
            chassisBuilder.moveTo(88, 115);
            chassisBuilder.lineTo(88, 117);
            chassisBuilder.cubicTo(85, 138, 70, 135, 70, 150);
            chassisBuilder.lineTo(70, 164);
            chassisBuilder.cubicTo(69, 168, 75, 169, 74, 167);
            chassisBuilder.lineTo(74, 155);
            chassisBuilder.quadTo(74, 142, 88, 142);
            chassisBuilder.quadTo(102, 142, 102, 155);
            chassisBuilder.lineTo(102, 167);
            chassisBuilder.cubicTo(101, 169, 107, 168, 106, 164);
            chassisBuilder.lineTo(106, 150);
            chassisBuilder.cubicTo(106, 135, 91, 138, 88, 117);
            chassisBuilder.lineTo(88, 115);
            // Brake spots
            app.util.ScaledPathBuilder frontLeftDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Rounded brake boxes from x 51 to 57 and y 65 to 80, with one-unit quadTo corners.
            // The right box mirrors it at x 119 to 125.
            frontLeftDetailBuilder.moveTo(51, 65);
            frontLeftDetailBuilder.lineTo(51, 80);
            frontLeftDetailBuilder.lineTo(56, 80);
            frontLeftDetailBuilder.quadTo(57, 80, 57, 79);
            frontLeftDetailBuilder.lineTo(57, 66);
            frontLeftDetailBuilder.quadTo(57, 65, 56, 65);
            frontLeftDetailBuilder.lineTo(51, 65);
            frontLeftDetailBuilder.closePath();
            app.util.ScaledPathBuilder frontRightDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            frontRightDetailBuilder.moveTo(125, 65);
            frontRightDetailBuilder.lineTo(125, 80);
            frontRightDetailBuilder.lineTo(120, 80);
            frontRightDetailBuilder.quadTo(119, 80, 119, 79);
            frontRightDetailBuilder.lineTo(119, 66);
            frontRightDetailBuilder.quadTo(119, 65, 120, 65);
            frontRightDetailBuilder.lineTo(125, 65);
            frontRightDetailBuilder.closePath();
            app.util.ScaledPathBuilder rearLeftDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            rearLeftDetailBuilder.moveTo(51, 276);
            rearLeftDetailBuilder.lineTo(51, 291);
            rearLeftDetailBuilder.lineTo(58, 291);
            rearLeftDetailBuilder.quadTo(59, 291, 59, 290);
            rearLeftDetailBuilder.lineTo(59, 277);
            rearLeftDetailBuilder.quadTo(59, 276, 58, 276);
            rearLeftDetailBuilder.lineTo(51, 276);
            rearLeftDetailBuilder.closePath();
            app.util.ScaledPathBuilder rearRightDetailBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            rearRightDetailBuilder.moveTo(125, 276);
            rearRightDetailBuilder.lineTo(125, 291);
            rearRightDetailBuilder.lineTo(118, 291);
            rearRightDetailBuilder.quadTo(117, 291, 117, 290);
            rearRightDetailBuilder.lineTo(117, 277);
            rearRightDetailBuilder.quadTo(117, 276, 118, 276);
            rearRightDetailBuilder.lineTo(125, 276);
            rearRightDetailBuilder.closePath();
            // Rear wing
            app.util.ScaledPathBuilder rearWingBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Open rear wing drawing. Each side runs down to y 349 and back to 334, so the end
            // plates show as lines below the closed box from y 311 to 334.
            rearWingBuilder.moveTo(57, 311);
            rearWingBuilder.lineTo(57, 349);
            rearWingBuilder.lineTo(57, 334);
            rearWingBuilder.lineTo(119, 334);
            rearWingBuilder.lineTo(119, 349);
            rearWingBuilder.lineTo(119, 311);
            rearWingBuilder.lineTo(57, 311);
            // Front wing, left and right half
            app.util.ScaledPathBuilder noseTipBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Left half of the front wing, from the nose at x 76 out to x 32 and down to y 45. The
            // following builder mirrors it about x 88.
            noseTipBuilder.moveTo(76, 6);
            noseTipBuilder.lineTo(32, 15);
            noseTipBuilder.lineTo(32, 45);
            noseTipBuilder.lineTo(34, 45);
            noseTipBuilder.lineTo(35, 41);
            noseTipBuilder.lineTo(60, 30);
            noseTipBuilder.cubicTo(65, 26, 64, 19, 73, 18);
            noseTipBuilder.lineTo(74, 18);
            noseTipBuilder.lineTo(74, 9);
            noseTipBuilder.quadTo(74, 7, 76, 6);
            noseTipBuilder.closePath();
            app.util.ScaledPathBuilder noseRearBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            noseRearBuilder.moveTo(100, 6);
            noseRearBuilder.lineTo(144, 15);
            noseRearBuilder.lineTo(144, 45);
            noseRearBuilder.lineTo(142, 45);
            noseRearBuilder.lineTo(141, 41);
            noseRearBuilder.lineTo(116, 30);
            noseRearBuilder.cubicTo(111, 26, 112, 19, 103, 18);
            noseRearBuilder.lineTo(102, 18);
            noseRearBuilder.lineTo(102, 9);
            noseRearBuilder.quadTo(102, 7, 100, 6);
            noseTipBuilder.closePath();
            // Engine cover
            app.util.ScaledPathBuilder airBoxBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Engine cover geometry identical to the styles 4 to 6 branch.
            airBoxBuilder.moveTo(80, 198);
            airBoxBuilder.lineTo(76, 208);
            airBoxBuilder.lineTo(68, 208);
            airBoxBuilder.lineTo(68, 228);
            airBoxBuilder.lineTo(75, 233);
            airBoxBuilder.lineTo(75, 236);
            airBoxBuilder.lineTo(79, 239);
            airBoxBuilder.lineTo(97, 239);
            airBoxBuilder.lineTo(101, 236);
            airBoxBuilder.lineTo(101, 233);
            airBoxBuilder.lineTo(108, 228);
            airBoxBuilder.lineTo(108, 208);
            airBoxBuilder.lineTo(100, 208);
            airBoxBuilder.lineTo(96, 198);
            airBoxBuilder.closePath();
            airBoxBuilder.moveTo(80, 239);
            airBoxBuilder.lineTo(82, 249);
            airBoxBuilder.lineTo(94, 249);
            airBoxBuilder.lineTo(96, 239);
            airBoxBuilder.closePath();
            // Exhaust
            app.util.ScaledPathBuilder exhaustBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Exhaust box from y 254 to 284, shorter than the 293 used by styles 4 to 6.
            exhaustBuilder.moveTo(84, 254);
            exhaustBuilder.lineTo(84, 284);
            exhaustBuilder.lineTo(92, 284);
            exhaustBuilder.lineTo(92, 254);
            exhaustBuilder.closePath();
            // Diffusor
            app.util.ScaledPathBuilder diffusorBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Closed diffusor shape with a curved lower edge from x 51 to 125. The body outline
            // below uses the same cubic, so both edges meet.
            diffusorBuilder.moveTo(64, 290);
            diffusorBuilder.lineTo(64, 296);
            diffusorBuilder.lineTo(51, 296);
            diffusorBuilder.lineTo(51, 301);
            diffusorBuilder.cubicTo(64, 307, 112, 307, 125, 301);
            diffusorBuilder.lineTo(125, 296);
            diffusorBuilder.lineTo(112, 296);
            diffusorBuilder.lineTo(112, 290);
            diffusorBuilder.closePath();
            // Sidepods
            app.util.ScaledPathBuilder sidePodBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Two closed sidepods mirrored about x 88, 53 against 123. Both fill with the one
            // sidepod damage colour.
            sidePodBuilder.moveTo(53, 167);
            sidePodBuilder.cubicTo(44, 248, 62, 242, 64, 262);
            sidePodBuilder.lineTo(64, 284);
            sidePodBuilder.lineTo(79, 284);
            sidePodBuilder.lineTo(79, 268);
            sidePodBuilder.cubicTo(79, 258, 57, 242, 61, 205);
            sidePodBuilder.quadTo(61, 202, 66, 202);
            sidePodBuilder.lineTo(69, 202);
            sidePodBuilder.cubicTo(69, 201, 64, 185, 67, 172);
            sidePodBuilder.quadTo(65, 171, 65, 167);
            sidePodBuilder.closePath();
            sidePodBuilder.moveTo(123, 167);
            sidePodBuilder.cubicTo(132, 248, 114, 242, 112, 262);
            sidePodBuilder.lineTo(112, 284);
            sidePodBuilder.lineTo(97, 284);
            sidePodBuilder.lineTo(97, 268);
            sidePodBuilder.cubicTo(97, 258, 119, 242, 115, 205);
            sidePodBuilder.quadTo(115, 202, 110, 202);
            sidePodBuilder.lineTo(107, 202);
            sidePodBuilder.cubicTo(107, 201, 112, 185, 109, 172);
            sidePodBuilder.quadTo(111, 171, 111, 167);
            sidePodBuilder.closePath();
            // Floor
            app.util.ScaledPathBuilder floorBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Front floor pieces from y 106 to 146 and rear pieces from y 167 to 271, four closed
            // contours in all.
            floorBuilder.moveTo(67, 144);
            floorBuilder.quadTo(69, 140, 71, 106);
            floorBuilder.cubicTo(62, 121, 41, 128, 42, 146);
            floorBuilder.quadTo(51, 143, 67, 144);
            floorBuilder.closePath();
            floorBuilder.moveTo(109, 144);
            floorBuilder.quadTo(107, 140, 105, 106);
            floorBuilder.cubicTo(114, 121, 135, 128, 134, 146);
            floorBuilder.quadTo(125, 143, 109, 144);
            floorBuilder.closePath();
            floorBuilder.moveTo(48, 167);
            floorBuilder.lineTo(39, 167);
            floorBuilder.lineTo(39, 255);
            floorBuilder.quadTo(39, 259, 44, 259);
            floorBuilder.lineTo(47, 259);
            floorBuilder.quadTo(51, 259, 51, 263);
            floorBuilder.lineTo(51, 271);
            floorBuilder.lineTo(59, 271);
            floorBuilder.lineTo(59, 260);
            floorBuilder.cubicTo(58, 251, 39, 240, 48, 167);
            floorBuilder.closePath();
            floorBuilder.moveTo(128, 167);
            floorBuilder.lineTo(137, 167);
            floorBuilder.lineTo(137, 255);
            floorBuilder.quadTo(137, 259, 132, 259);
            floorBuilder.lineTo(129, 259);
            floorBuilder.quadTo(125, 259, 125, 263);
            floorBuilder.lineTo(125, 271);
            floorBuilder.lineTo(117, 271);
            floorBuilder.lineTo(117, 260);
            floorBuilder.cubicTo(118, 251, 137, 240, 128, 167);
            floorBuilder.closePath();
            // Outline of the whole car
            app.util.ScaledPathBuilder bodyBuilder = new app.util.ScaledPathBuilder(176, 352, width, height);
            // Closed outline of the whole car, from the nose at y 5 down the left side to the
            // diffusor curve and back up the right.
            bodyBuilder.moveTo(75, 5);
            bodyBuilder.lineTo(75, 19);
            bodyBuilder.lineTo(80, 19);
            bodyBuilder.lineTo(77, 69);
            bodyBuilder.lineTo(46, 69);
            bodyBuilder.lineTo(46, 78);
            bodyBuilder.lineTo(62, 78);
            bodyBuilder.lineTo(77, 88);
            bodyBuilder.lineTo(76, 98);
            bodyBuilder.cubicTo(76, 104, 40, 130, 41, 151);
            bodyBuilder.lineTo(38, 154);
            bodyBuilder.lineTo(38, 163);
            bodyBuilder.lineTo(39, 255);
            bodyBuilder.quadTo(39, 259, 44, 259);
            bodyBuilder.lineTo(47, 259);
            bodyBuilder.quadTo(50, 259, 51, 263);
            bodyBuilder.lineTo(50, 301);
            bodyBuilder.cubicTo(64, 307, 112, 307, 125, 301);
            bodyBuilder.lineTo(126, 301);
            bodyBuilder.quadTo(125, 263, 126, 259);
            bodyBuilder.lineTo(129, 259);
            bodyBuilder.quadTo(132, 259, 137, 259);
            bodyBuilder.lineTo(137, 255);
            bodyBuilder.lineTo(138, 154);
            bodyBuilder.lineTo(135, 151);
            bodyBuilder.cubicTo(136, 130, 100, 104, 100, 98);
            bodyBuilder.lineTo(99, 88);
            bodyBuilder.lineTo(114, 78);
            bodyBuilder.lineTo(130, 78);
            bodyBuilder.lineTo(130, 69);
            bodyBuilder.lineTo(99, 69);
            bodyBuilder.lineTo(96, 19);
            bodyBuilder.lineTo(101, 19);
            bodyBuilder.lineTo(101, 5);
            bodyBuilder.closePath();
            airBoxPath = airBoxBuilder.getPath();
            bodyPath = bodyBuilder.getPath();
            floorPath = floorBuilder.getPath();
            sidePodPath = sidePodBuilder.getPath();
            diffusorPath = diffusorBuilder.getPath();
            chassisPath = chassisBuilder.getPath();
            centerLinePath = new Path();
            frontLeftDetailPath = frontLeftDetailBuilder.getPath();
            frontRightDetailPath = frontRightDetailBuilder.getPath();
            rearLeftDetailPath = rearLeftDetailBuilder.getPath();
            rearRightDetailPath = rearRightDetailBuilder.getPath();
            rearWingPath = rearWingBuilder.getPath();
            noseTipPath = noseTipBuilder.getPath();
            noseRearPath = noseRearBuilder.getPath();
            exhaustPath = exhaustBuilder.getPath();
            // Same label position and shadow box as styles 4 to 6, so the label sits between the
            // front floor and the sidepods.
            labelPosition = new PointF(chassisBuilder.scaleX(88), chassisBuilder.scaleY(174));
            labelBounds.set(
                    chassisBuilder.scaleX(38),
                    chassisBuilder.scaleY(152),
                    chassisBuilder.scaleX(176 - 38),
                    chassisBuilder.scaleY(178));
            // Style 3 wheel boxes are 21 by 31 grid units, for example x 25 to 46 and y 58 to 89,
            // with the medium radius of 1.8 percent of the width.
            if (showDetail) {
                frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(25),
                        chassisBuilder.scaleY(58),
                        chassisBuilder.scaleX(46),
                        chassisBuilder.scaleY(89),
                        scaleMedium, scaleMedium
                );
                frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(130),
                        chassisBuilder.scaleY(58),
                        chassisBuilder.scaleX(151),
                        chassisBuilder.scaleY(89),
                        scaleMedium, scaleMedium
                );
                rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(25),
                        chassisBuilder.scaleY(269),
                        chassisBuilder.scaleX(46),
                        chassisBuilder.scaleY(300),
                        scaleMedium, scaleMedium
                );
                rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(130),
                        chassisBuilder.scaleY(269),
                        chassisBuilder.scaleX(151),
                        chassisBuilder.scaleY(300),
                        scaleMedium, scaleMedium
                );
            } else {
                frontLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(25),
                        chassisBuilder.scaleY(58),
                        chassisBuilder.scaleX(46),
                        chassisBuilder.scaleY(89),
                        scaleMedium, scaleMedium
                );
                frontRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(130),
                        chassisBuilder.scaleY(58),
                        chassisBuilder.scaleX(151),
                        chassisBuilder.scaleY(89),
                        scaleMedium, scaleMedium
                );
                rearLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(25),
                        chassisBuilder.scaleY(269),
                        chassisBuilder.scaleX(46),
                        chassisBuilder.scaleY(300),
                        scaleMedium, scaleMedium
                );
                rearRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(130),
                        chassisBuilder.scaleY(269),
                        chassisBuilder.scaleX(151),
                        chassisBuilder.scaleY(300),
                        scaleMedium, scaleMedium
                );
                // Inner boxes are inset 4 units on every side, x 29 to 42 within 25 to 46, with 60
                // percent of the medium radius.
                frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(29),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(42),
                        chassisBuilder.scaleY(85),
                        scaleMedium * 0.60f, scaleMedium * 0.60f
                );
                frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(134),
                        chassisBuilder.scaleY(62),
                        chassisBuilder.scaleX(147),
                        chassisBuilder.scaleY(85),
                        scaleMedium * 0.60f, scaleMedium * 0.60f
                );
                rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(29),
                        chassisBuilder.scaleY(273),
                        chassisBuilder.scaleX(42),
                        chassisBuilder.scaleY(296),
                        scaleMedium * 0.60f, scaleMedium * 0.60f
                );
                rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(
                        chassisBuilder.scaleX(134),
                        chassisBuilder.scaleY(273),
                        chassisBuilder.scaleX(147),
                        chassisBuilder.scaleY(296),
                        scaleMedium * 0.60f, scaleMedium * 0.60f
                );
            }
        } else {
            // Body
            app.util.ScaledPathBuilder chassisBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            chassisBuilder.moveTo(75, 23);
            chassisBuilder.lineTo(75, 51);
            chassisBuilder.lineTo(68, 52);
            chassisBuilder.lineTo(68, 63);
            chassisBuilder.lineTo(75, 64);
            chassisBuilder.quadTo(73, 99, 66, 111);
            chassisBuilder.lineTo(63, 112);
            chassisBuilder.quadTo(55, 128, 40, 130);
            chassisBuilder.lineTo(40, 246);
            chassisBuilder.lineTo(48, 246);
            chassisBuilder.quadTo(55, 246, 55, 254);
            chassisBuilder.lineTo(55, 281);
            chassisBuilder.lineTo(62, 281);
            chassisBuilder.lineTo(57, 289);
            chassisBuilder.lineTo(57, 295);
            chassisBuilder.lineTo(113, 295);
            chassisBuilder.lineTo(113, 289);
            chassisBuilder.lineTo(108, 281);
            chassisBuilder.lineTo(115, 281);
            chassisBuilder.lineTo(115, 254);
            chassisBuilder.quadTo(115, 246, 122, 246);
            chassisBuilder.lineTo(130, 246);
            chassisBuilder.lineTo(130, 130);
            chassisBuilder.quadTo(115, 128, 107, 112);
            chassisBuilder.lineTo(104, 111);
            chassisBuilder.quadTo(97, 99, 95, 64);
            chassisBuilder.lineTo(102, 63);
            chassisBuilder.lineTo(102, 52);
            chassisBuilder.lineTo(95, 51);
            chassisBuilder.lineTo(95, 23);
            chassisBuilder.cubicTo(95, 13, 75, 13, 75, 23);
            chassisBuilder.closePath();
            chassisBuilder.moveTo(74, 70);
            chassisBuilder.lineTo(58, 70);
            chassisBuilder.lineTo(58, 84);
            chassisBuilder.lineTo(71, 94);
            chassisBuilder.moveTo(96, 70);
            chassisBuilder.lineTo(112, 70);
            chassisBuilder.lineTo(112, 84);
            chassisBuilder.lineTo(99, 94);
            // Flow
            app.util.ScaledPathBuilder centerLineBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            centerLineBuilder.moveTo(40, 168);
            centerLineBuilder.cubicTo(47, 221, 62, 236, 65, 246);
            centerLineBuilder.lineTo(65, 261);
            centerLineBuilder.lineTo(55, 273);
            centerLineBuilder.moveTo(130, 168);
            centerLineBuilder.cubicTo(123, 221, 108, 236, 105, 246);
            centerLineBuilder.lineTo(105, 261);
            centerLineBuilder.lineTo(115, 273);
            // Brake spots
            app.util.ScaledPathBuilder frontLeftDetailBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            // Style 0 brake boxes are 8 by 15 units (x 44 to 52, y 70 to 85), while styles 1 and 2
            // use 7 by 14. The rear ones differ more, at y 270 to 285 for style 0 against 261 to
            // 276.
            if(style == 0)
            {
                frontLeftDetailBuilder.moveTo(44, 70);
                frontLeftDetailBuilder.lineTo(44, 85);
                frontLeftDetailBuilder.lineTo(52, 85);
                frontLeftDetailBuilder.lineTo(52, 70);
                frontLeftDetailBuilder.closePath();
            }
            else if(style == 1 || style == 2)
            {
                frontLeftDetailBuilder.moveTo(45, 70);
                frontLeftDetailBuilder.lineTo(45, 84);
                frontLeftDetailBuilder.lineTo(52, 84);
                frontLeftDetailBuilder.lineTo(52, 70);
                frontLeftDetailBuilder.closePath();
            }
            app.util.ScaledPathBuilder frontRightDetailBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            if(style == 0)
            {
                frontRightDetailBuilder.moveTo(126, 70);
                frontRightDetailBuilder.lineTo(126, 85);
                frontRightDetailBuilder.lineTo(118, 85);
                frontRightDetailBuilder.lineTo(118, 70);
                frontRightDetailBuilder.closePath();
            }
            else if(style == 1 || style == 2)
            {
                frontRightDetailBuilder.moveTo(125, 70);
                frontRightDetailBuilder.lineTo(125, 85);
                frontRightDetailBuilder.lineTo(118, 85);
                frontRightDetailBuilder.lineTo(118, 70);
                frontRightDetailBuilder.closePath();
            }
            app.util.ScaledPathBuilder rearLeftDetailBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            if(style == 0)
            {
                rearLeftDetailBuilder.moveTo(41, 270);
                rearLeftDetailBuilder.lineTo(41, 285);
                rearLeftDetailBuilder.lineTo(49, 285);
                rearLeftDetailBuilder.lineTo(49, 270);
                rearLeftDetailBuilder.closePath();
            }
            else if(style == 1 || style == 2)
            {
                rearLeftDetailBuilder.moveTo(42, 261);
                rearLeftDetailBuilder.lineTo(42, 276);
                rearLeftDetailBuilder.lineTo(49, 276);
                rearLeftDetailBuilder.lineTo(49, 261);
                rearLeftDetailBuilder.closePath();
            }
            app.util.ScaledPathBuilder rearRightDetailBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            if(style == 0)
            {
                rearRightDetailBuilder.moveTo(129, 270);
                rearRightDetailBuilder.lineTo(129, 285);
                rearRightDetailBuilder.lineTo(121, 285);
                rearRightDetailBuilder.lineTo(121, 270);
                rearRightDetailBuilder.closePath();
            }
            else if(style == 1 || style == 2)
            {
                rearRightDetailBuilder.moveTo(128, 261);
                rearRightDetailBuilder.lineTo(128, 276);
                rearRightDetailBuilder.lineTo(121, 276);
                rearRightDetailBuilder.lineTo(121, 261);
                rearRightDetailBuilder.closePath();
            }
            // Rear wing
            app.util.ScaledPathBuilder rearWingBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            // Closed rear wing rectangle from x 57 to 113 and y 301 to 320, below the chassis
            // which ends at y 295.
            rearWingBuilder.moveTo(57, 301);
            rearWingBuilder.lineTo(57, 320);
            rearWingBuilder.lineTo(113, 320);
            rearWingBuilder.lineTo(113, 301);
            rearWingBuilder.closePath();
            // Front wing, left and right half
            app.util.ScaledPathBuilder noseTipBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            // Left front wing half from the nose at x 78 out to x 40 and down to y 53, mirrored
            // about x 85 by the next builder.
            noseTipBuilder.moveTo(78, 17);
            noseTipBuilder.quadTo(59, 20, 55, 19);
            noseTipBuilder.lineTo(54, 16);
            noseTipBuilder.lineTo(40, 19);
            noseTipBuilder.lineTo(40, 53);
            noseTipBuilder.lineTo(46, 53);
            noseTipBuilder.lineTo(47, 46);
            noseTipBuilder.lineTo(53, 45);
            noseTipBuilder.cubicTo(58, 43, 64, 29, 73, 24);
            noseTipBuilder.closePath();
            app.util.ScaledPathBuilder noseRearBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            noseRearBuilder.moveTo(92, 17);
            noseRearBuilder.quadTo(111, 20, 115, 19);
            noseRearBuilder.lineTo(116, 16);
            noseRearBuilder.lineTo(130, 19);
            noseRearBuilder.lineTo(130, 53);
            noseRearBuilder.lineTo(124, 53);
            noseRearBuilder.lineTo(123, 46);
            noseRearBuilder.lineTo(117, 45);
            noseRearBuilder.cubicTo(112, 43, 106, 29, 97, 24);
            noseRearBuilder.closePath();
            // Engine and seat paths are built only for detailed style 0, the one draw branch that
            // reads them. Every other case here builds one combined air box outline that the
            // temperature branches colour by water temperature.
            if (showDetail && style == 0) {
                app.util.ScaledPathBuilder engineBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
                // Engine block from y 170 to 232 with a base plate to 242, plus two open lines at
                // x 78 and 92 that stroke detail over the block.
                engineBuilder.moveTo(78, 170);
                engineBuilder.lineTo(78, 186);
                engineBuilder.lineTo(68, 186);
                engineBuilder.lineTo(65, 227);
                engineBuilder.lineTo(70, 232);
                engineBuilder.lineTo(100, 232);
                engineBuilder.lineTo(105, 227);
                engineBuilder.lineTo(102, 186);
                engineBuilder.lineTo(92, 186);
                engineBuilder.lineTo(92, 170);
                engineBuilder.closePath();
                engineBuilder.moveTo(73, 232);
                engineBuilder.lineTo(73, 242);
                engineBuilder.lineTo(97, 242);
                engineBuilder.lineTo(97, 232);
                engineBuilder.closePath();
                engineBuilder.moveTo(78, 186);
                engineBuilder.lineTo(78, 217);
                engineBuilder.moveTo(92, 186);
                engineBuilder.lineTo(92, 217);
                app.util.ScaledPathBuilder seatLeftBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
                seatLeftBuilder.moveTo(78, 178);
                seatLeftBuilder.lineTo(58, 178);
                seatLeftBuilder.lineTo(58, 210);
                seatLeftBuilder.lineTo(65, 218);
                seatLeftBuilder.lineTo(68, 186);
                seatLeftBuilder.lineTo(78, 186);
                seatLeftBuilder.closePath();
                app.util.ScaledPathBuilder seatRightBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
                seatLeftBuilder.moveTo(92, 178);
                seatLeftBuilder.lineTo(112, 178);
                seatLeftBuilder.lineTo(112, 210);
                seatLeftBuilder.lineTo(105, 218);
                seatLeftBuilder.lineTo(102, 186);
                seatLeftBuilder.lineTo(92, 186);
                seatRightBuilder.closePath();
                enginePath = engineBuilder.getPath();
                seatLeftPath = seatLeftBuilder.getPath();
                seatRightPath = seatRightBuilder.getPath();
            } else {
                // Combined cover outline running from y 170 out to the seat sides at x 58 and 112
                // and down to 232, plus a base plate from y 232 to 242.
                app.util.ScaledPathBuilder airBoxBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
                airBoxBuilder.moveTo(78, 170);
                airBoxBuilder.lineTo(78, 178);
                airBoxBuilder.lineTo(58, 178);
                airBoxBuilder.lineTo(58, 210);
                airBoxBuilder.lineTo(65, 218);
                airBoxBuilder.lineTo(65, 227);
                airBoxBuilder.lineTo(70, 232);
                airBoxBuilder.lineTo(100, 232);
                airBoxBuilder.lineTo(105, 227);
                airBoxBuilder.lineTo(105, 218);
                airBoxBuilder.lineTo(112, 210);
                airBoxBuilder.lineTo(112, 178);
                airBoxBuilder.lineTo(92, 178);
                airBoxBuilder.lineTo(92, 170);
                airBoxBuilder.closePath();
                airBoxBuilder.moveTo(73, 232);
                airBoxBuilder.lineTo(73, 242);
                airBoxBuilder.lineTo(97, 242);
                airBoxBuilder.lineTo(97, 232);
                airBoxBuilder.closePath();
                airBoxPath = airBoxBuilder.getPath();
            }
            // Exhaust
            app.util.ScaledPathBuilder exhaustBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
            // Style 0 exhaust runs from y 242 to 279, while styles 1 and 2 run from 248 to 282,
            // both 10 units wide around x 85.
            if(style == 0)
            {
                exhaustBuilder.moveTo(80, 242);
                exhaustBuilder.lineTo(80, 279);
                exhaustBuilder.lineTo(90, 279);
                exhaustBuilder.lineTo(90, 242);
                exhaustBuilder.closePath();
            }
            else if(style == 1 || style == 2)
            {
                exhaustBuilder = new app.util.ScaledPathBuilder(170, 338, width, height);
                exhaustBuilder.moveTo(80, 248);
                exhaustBuilder.lineTo(80, 282);
                exhaustBuilder.lineTo(90, 282);
                exhaustBuilder.lineTo(90, 248);
                exhaustBuilder.closePath();
            }
            // This branch leaves the body, floor, sidepod and diffusor paths unassigned; only
            // styles 3 to 6 draw them.
            chassisPath = chassisBuilder.getPath();
            centerLinePath = centerLineBuilder.getPath();
            frontLeftDetailPath = frontLeftDetailBuilder.getPath();
            frontRightDetailPath = frontRightDetailBuilder.getPath();
            rearLeftDetailPath = rearLeftDetailBuilder.getPath();
            rearRightDetailPath = rearRightDetailBuilder.getPath();
            rearWingPath = rearWingBuilder.getPath();
            noseTipPath = noseTipBuilder.getPath();
            noseRearPath = noseRearBuilder.getPath();
            exhaustPath = exhaustBuilder.getPath();
            // Label centred on x 85, the middle of the 170-unit grid, with its baseline at y 202.
            // Style 2 later moves it up to 155.
            labelPosition = new PointF(chassisBuilder.scaleX(85), chassisBuilder.scaleY(202));

            if(style == 0)
            {
                // Style 0 wheel boxes are 22 by 38 units with the large radius, 3 percent of the
                // width, for example 9 px on a 300 px wide view. It builds no inset boxes, because
                // its draw branch colours each whole tyre.
                float pickerScaleX = chassisBuilder.scaleX(21);
                float pickerScaleY = chassisBuilder.scaleY(58);
                float pickerScaleX2 = chassisBuilder.scaleX(43);
                float pickerScaleY2 = chassisBuilder.scaleY(96);
                frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleLarge, scaleLarge);
                pickerScaleX = chassisBuilder.scaleX(127);
                pickerScaleY = chassisBuilder.scaleY(58);
                pickerScaleX2 = chassisBuilder.scaleX(149);
                pickerScaleY2 = chassisBuilder.scaleY(96);
                frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleLarge, scaleLarge);

                pickerScaleX = chassisBuilder.scaleX(18);
                pickerScaleY = chassisBuilder.scaleY(259);
                pickerScaleX2 = chassisBuilder.scaleX(40);
                pickerScaleY2 = chassisBuilder.scaleY(296);
                rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleLarge, scaleLarge);
                pickerScaleX = chassisBuilder.scaleX(130);
                pickerScaleY = chassisBuilder.scaleY(259);
                pickerScaleX2 = chassisBuilder.scaleX(152);
                pickerScaleY2 = chassisBuilder.scaleY(296);
                rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleLarge, scaleLarge);
            } else if(style == 1 || style == 2) {
                // Styles 1 and 2 share the wheel geometry; only the label height differs.
                if(style == 2)
                {
                    labelPosition = new PointF(chassisBuilder.scaleX(85), chassisBuilder.scaleY(155));
                }
                if(showDetail)
                {
                    // Detailed styles 1 and 2 draw whole wheel boxes, 24 by 38 units, for example
                    // x 15 to 39, with the medium radius.
                    float pickerScaleX = chassisBuilder.scaleX(15);
                    float pickerScaleY = chassisBuilder.scaleY(58);
                    float pickerScaleX2 = chassisBuilder.scaleX(39);
                    float pickerScaleY2 = chassisBuilder.scaleY(96);
                    frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                    pickerScaleX = chassisBuilder.scaleX(131);
                    pickerScaleY = chassisBuilder.scaleY(58);
                    pickerScaleX2 = chassisBuilder.scaleX(155);
                    pickerScaleY2 = chassisBuilder.scaleY(96);
                    frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);

                    pickerScaleX = chassisBuilder.scaleX(11);
                    pickerScaleY = chassisBuilder.scaleY(250);
                    pickerScaleX2 = chassisBuilder.scaleX(35);
                    pickerScaleY2 = chassisBuilder.scaleY(287);
                    rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                    pickerScaleX = chassisBuilder.scaleX(135);
                    pickerScaleY = chassisBuilder.scaleY(250);
                    pickerScaleX2 = chassisBuilder.scaleX(159);
                    pickerScaleY2 = chassisBuilder.scaleY(287);
                    rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                } else {
                    // Non-detailed: the outer boxes go to the wing paths and inner boxes inset 3
                    // units (x 18 to 36 within 15 to 39) go to the tyre paths, with 60 percent of
                    // the medium radius.
                    float pickerScaleX = chassisBuilder.scaleX(15);
                    float pickerScaleY = chassisBuilder.scaleY(58);
                    float pickerScaleX2 = chassisBuilder.scaleX(39);
                    float pickerScaleY2 = chassisBuilder.scaleY(96);
                    frontLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                    pickerScaleX = chassisBuilder.scaleX(131);
                    pickerScaleY = chassisBuilder.scaleY(58);
                    pickerScaleX2 = chassisBuilder.scaleX(155);
                    pickerScaleY2 = chassisBuilder.scaleY(96);
                    frontRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);

                    pickerScaleX = chassisBuilder.scaleX(11);
                    pickerScaleY = chassisBuilder.scaleY(250);
                    pickerScaleX2 = chassisBuilder.scaleX(35);
                    pickerScaleY2 = chassisBuilder.scaleY(287);
                    rearLeftWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                    pickerScaleX = chassisBuilder.scaleX(135);
                    pickerScaleY = chassisBuilder.scaleY(250);
                    pickerScaleX2 = chassisBuilder.scaleX(159);
                    pickerScaleY2 = chassisBuilder.scaleY(287);
                    rearRightWingPath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX, pickerScaleY, pickerScaleX2, pickerScaleY2, scaleMedium, scaleMedium);
                    float pickerScaleX3 = chassisBuilder.scaleX(18);
                    float pickerScaleY3 = chassisBuilder.scaleY(61);
                    float pickerScaleX4 = chassisBuilder.scaleX(36);
                    float pickerScaleY4 = chassisBuilder.scaleY(93);
                    frontLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX3, pickerScaleY3 , pickerScaleX4, pickerScaleY4, scaleMedium * 0.6f, scaleMedium * 0.6f);
                    pickerScaleX3 = chassisBuilder.scaleX(134);
                    pickerScaleY3 = chassisBuilder.scaleY(61);
                    pickerScaleX4 = chassisBuilder.scaleX(152);
                    pickerScaleY4 = chassisBuilder.scaleY(93);
                    frontRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX3, pickerScaleY3 , pickerScaleX4, pickerScaleY4, scaleMedium * 0.6f, scaleMedium * 0.6f);

                    pickerScaleX3 = chassisBuilder.scaleX(14);
                    pickerScaleY3 = chassisBuilder.scaleY(253);
                    pickerScaleX4 = chassisBuilder.scaleX(32);
                    pickerScaleY4 = chassisBuilder.scaleY(284);
                    rearLeftTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX3, pickerScaleY3, pickerScaleX4, pickerScaleY4, scaleMedium * 0.6f, scaleMedium * 0.6f);
                    pickerScaleX3 = chassisBuilder.scaleX(138);
                    pickerScaleY3 = chassisBuilder.scaleY(253);
                    pickerScaleX4 = chassisBuilder.scaleX(156);
                    pickerScaleY4 = chassisBuilder.scaleY(284);
                    rearRightTyrePath = app.util.ViewGraphicsUtils.createUniformRoundedPath(pickerScaleX3, pickerScaleY3, pickerScaleX4, pickerScaleY4, scaleMedium * 0.6f, scaleMedium * 0.6f);

                }
            }
        }
    }

    /**
     * Optional car-colour underlay, then a fill in useColor and an outline in fillColor. The
     * underlay is drawn only when fill is true and useColor is fully transparent, so an opaque red
     * wear colour gives a red fill with a white outline, while a transparent one shows the car
     * colour beneath the white outline.
     */
    private void drawTyrePath(Canvas canvas, Path path, int useColor, boolean fill) {
        drawPathWithPaint(canvas, path, fillPaint, carColor, fill && !hasVisibleAlpha(useColor));
        canvas.drawPath(path, applyColor(fillPaint, useColor));
        canvas.drawPath(path, applyColor(strokePaint, fillColor));
    }

    /**
     * Same underlay rule as drawTyrePath. It then fills with lighterColor of useColor and outlines
     * in useColor itself, or in fillColor when useColor is transparent, so the outline carries the
     * full colour and the fill the scaled one.
     */
    private void drawColoredTyre(Canvas canvas, Path paths, int useColor, boolean fill) {
        drawPathWithPaint(canvas, paths, fillPaint, carColor, fill && !hasVisibleAlpha(useColor));
        canvas.drawPath(paths, applyColor(fillPaint, lighterColor(useColor)));
        canvas.drawPath(paths, applyColor(strokePaint, colorOrDefault(useColor)));
    }

    /**
     * Like drawColoredTyre, but the fill comes from darkerColor (factor 0.65) and the outline from
     * detailColor. It is used for every coloured part in styles 3 to 6.
     */
    private void drawShadedPath(Canvas canvas, Path path, int useColor, boolean fill) {
        drawPathWithPaint(canvas, path, fillPaint, carColor, fill && !hasVisibleAlpha(useColor));
        canvas.drawPath(path, applyColor(fillPaint, darkerColor(useColor)));
        canvas.drawPath(path, applyColor(strokePaint, detailColor(useColor)));
    }

    /**
     * Fill and white outline with no underlay, used for parts drawn on top of an already filled
     * chassis.
     */
    private void drawFilledPath(Canvas canvas, Path path, int paintColor) {
        canvas.drawPath(path, applyColor(fillPaint, paintColor));
        canvas.drawPath(path, applyColor(strokePaint, fillColor));
    }

    /**
     * drawColoredTyre without the underlay: a lighter fill and an outline in the colour itself, or
     * fillColor when the colour is transparent.
     */
    private void drawMappedPath(Canvas canvas, Path path, int fillColorValue) {
        canvas.drawPath(path, applyColor(fillPaint, lighterColor(fillColorValue)));
        canvas.drawPath(path, applyColor(strokePaint, colorOrDefault(fillColorValue)));
    }

    /**
     * drawShadedPath without the underlay, used for the air box and exhaust in styles 3 to 6.
     */
    private void drawMappedShadedPath(Canvas canvas, Path path, int color) {
        canvas.drawPath(path, applyColor(fillPaint, darkerColor(color)));
        canvas.drawPath(path, applyColor(strokePaint, detailColor(color)));
    }

    /**
     * Fills path with paint in the given colour only when the flag is true. Callers pass carColor
     * and drawStroke, so a transparent car colour skips the underlay entirely.
     */
    private void drawPathWithPaint(Canvas canvas, Path path, Paint paint, int fillCheck, boolean fillColorCheck) {
        if (!fillColorCheck) {
            return;
        }
        canvas.drawPath(path, applyColor(paint, fillCheck));
    }

    /**
     * A strokeColor of exactly 0 is treated as having no surface colour, and the outer box is
     * drawn through drawColoredTyre with 0. That leaves a white outline from colorOrDefault and no
     * visible fill. Any other value outlines the outer path in strokeColor and fills the inner
     * path in offsetColor.
     */
    private void drawPathPair(Canvas canvas, Path basePath, int strokeColor, boolean drawStroke, Path offsetPath, int offsetColor) {
        if (strokeColor == 0) {
            drawColoredTyre(canvas, basePath, strokeColor, drawStroke);
        } else {
            canvas.drawPath(basePath, applyColor(strokePaint, strokeColor));
            canvas.drawPath(offsetPath, applyColor(fillPaint, offsetColor));
        }
    }

    /**
     * Same rule as drawPathPair, but the fallback for a strokeColor of 0 goes through the darker,
     * shaded helper used by styles 3 to 6.
     */
    private void drawShadedPathPair(Canvas canvas, Path basePath, int strokeColor, boolean drawStroke, Path offsetPath, int offsetColor) {
        if (strokeColor == 0) {
            drawShadedPath(canvas, basePath, strokeColor, drawStroke);
        } else {
            canvas.drawPath(basePath, applyColor(strokePaint, strokeColor));
            canvas.drawPath(offsetPath, applyColor(fillPaint, offsetColor));
        }
    }

    /**
     * Transparent colours are returned unchanged; any other colour is passed to scaleColor with
     * the factor 0.5.
     */
    private int lighterColor(int color) {
        if (!hasVisibleAlpha(color)) {
            return color;
        }
        return app.util.ViewGraphicsUtils.scaleColor(color, 0.5f);
    }

    /**
     * Swaps a fully transparent colour for fillColor, so an outline still shows when a helper
     * returns a colour with zero alpha.
     */
    private int colorOrDefault(int color) {
        if (!hasVisibleAlpha(color)) {
            return fillColor;
        }
        return color;
    }

    /**
     * Like lighterColor, but with the factor 0.65 and the same pass-through for transparent
     * colours.
     */
    private int darkerColor(int color) {
        if (!hasVisibleAlpha(color)) {
            return color;
        }
        return app.util.ViewGraphicsUtils.scaleColor(color, 0.65f);
    }

    private int detailColor(int color) {
        return colorOrDefault(color);
    }

    /**
     * Color.alpha takes the top byte, so 0x00FF0000 counts as invisible and 0x01000000 as visible.
     * Colours with zero alpha trigger the fallback in every helper above.
     */
    private boolean hasVisibleAlpha(int color) {
        return Color.alpha(color) > 0;
    }

    /**
     * Ignores its argument and always returns 1.0f / 2, that is 0.5.
     */
    public static float defaultScale(String temperatureText) {
        return 1.0f / 2;
    }

    /**
     * Labels of five or more characters get the medium size for the style, shorter ones the small
     * size. With the default sizes on a 400 px tall view, a four-character label is 18.4 px and a
     * five-character one 15.8 px, which keeps the longer text inside the car. Style 2 and styles 3
     * to 6 have their own size pairs.
     */
    private void updateTextSize() {
        if(tempLabel != null && tempLabel.length() >= 5) {
            float textSize = mediumTextSizeDefault;
            if (style == 2) {
                textSize = mediumTextSizeStyle;
            } else if (style == 3 || style == 4 || style == 5 || style == 6) {
                textSize = largeTextSizeStyle;
            }
            textPaint.setTextSize(textSize);
        } else {
            float textSize = smallTextSizeDefault;
            if (style == 2) {
                textSize = smallTextSizeStyle;
            } else if (style == 3 || style == 4 || style == 5 || style == 6) {
                textSize = smallTextSizeLarge;
            }
            textPaint.setTextSize(textSize);
        }
    }

    /**
     * Sets the colour on the shared paint and returns that same paint, so it can be used inline in
     * drawPath. The colour stays until the next call.
     */
    private Paint applyColor(Paint paint, int color) {
        paint.setColor(color);
        return paint;
    }


    @Override
    public boolean applyPreferences(String argumentsAsJson) {
        // A null argument returns false before anything is read, so none of the fields change.
        if(argumentsAsJson == null) {
            return false;
        }
        // On a JSONException the catch keeps every field assigned before the failing key, with the
        // rest unchanged, and skips the rebuild and invalidate. The return below still runs.
        try {
            JSONObject jObject = app.util.JsonUtils.parseJsonObject(argumentsAsJson);
            // A missing key resets the value to its default instead of keeping the previous one,
            // so every call describes the complete preference set.
            if(jObject.has("widgetpref_linecolor")) {
                lineColor = jObject.getInt("widgetpref_linecolor");
            } else {
                lineColor = DEFAULT_LINE_COLOR;
            }
            if(jObject.has("widgetpref_overridestyle")) {
                overrideStyle = jObject.getBoolean("widgetpref_overridestyle");
            } else {
                overrideStyle = false;
            }
            // The override applies only when its flag is true and the style name matches one of
            // the seven cases. Any other name, a missing key or a false flag returns to
            // defaultStyle.
            if(overrideStyle) {
                if(jObject.has("widgetpref_style")) {
                    String selectedEngine = jObject.getString("widgetpref_style");
                    switch (selectedEngine) {
                        case "f12017":
                            style = 0;
                            break;
                        case "f12018":
                            style = 1;
                            break;
                        case "f12019":
                            style = 2;
                            break;
                        case "f12021":
                            style = 3;
                            break;
                        case "f12022":
                            style = 4;
                            break;
                        case "f123":
                            style = 5;
                            break;
                        case "f124":
                            style = 6;
                            break;
                        default:
                            style = defaultStyle;
                    }
                } else {
                    style = defaultStyle;
                }
            } else {
                style = defaultStyle;
            }
            // Styles 3 to 6 draw the label in the bold typeface, the others in the regular one,
            // both loaded through the typeface cache.
            if (style == 3 || style == 4 || style == 5 || style == 6) {
                textPaint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans-Bold.ttf"));
            } else {
                textPaint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans.ttf"));
            }
            if(jObject.has("widgetpref_carcolor")) {
                carColor = jObject.getInt("widgetpref_carcolor");
            } else {
                carColor = defaultCarColor;
            }
            // Before the first size change there is nothing to scale to, so the rebuild is skipped
            // and onSizeChanged will build the paths for the new style. Text size is updated first
            // because it depends on the style as well.
            if(viewWidth > 0 && viewHeight > 0) {
                updateTextSize();
                buildPaths(viewWidth, viewHeight);
            }
            invalidate();
        } catch (JSONException e) {
            //Parse issue, keep prefs
        }
        // The return value comes only from the wear colour helper's own parsing of the same JSON,
        // whether or not parsing here succeeded.
        return wearCurve.applyPreferences(argumentsAsJson);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Gates every car-colour underlay below, so a car colour with zero alpha leaves only
        // outlines and data colours.
        final boolean drawStroke = hasVisibleAlpha( carColor);
        if(style == 0) {
            if(showDetail)
            {
                // Style 0 detailed: the wings, rear wing and tyres are coloured by 100 minus
                // damage or by wear through wear style 1, while the body parts are drawn in the
                // car and line colours.
                drawTyrePath(canvas, noseTipPath, wearCurve.computeWearColor(noData, 100f - frontLeftWingDamage, 1), drawStroke);
                drawTyrePath(canvas, noseRearPath, wearCurve.computeWearColor(noData, 100f - frontRightWingDamage, 1), drawStroke);
                drawPathWithPaint(canvas, chassisPath, fillPaint, carColor, drawStroke);
                // Sets the stroke colour once for the chassis, flow lines and the four detail
                // boxes that follow. The calls between them only touch fillPaint, so inserting a
                // helper that sets strokePaint here would change those outlines.
                applyColor(strokePaint, lineColor);
                canvas.drawPath(chassisPath, strokePaint);
                canvas.drawPath(centerLinePath, strokePaint);
                drawPathWithPaint(canvas, frontLeftDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(frontLeftDetailPath, strokePaint);
                drawPathWithPaint(canvas, frontRightDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(frontRightDetailPath, strokePaint);
                drawPathWithPaint(canvas, rearLeftDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearLeftDetailPath, strokePaint);
                drawPathWithPaint(canvas, rearRightDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearRightDetailPath, strokePaint);
                drawTyrePath(canvas, rearWingPath, wearCurve.computeWearColor(noData, 100f - rearWingDamage, 1), drawStroke);
                // Seats and engine share the engine damage colour and the exhaust has its own.
                // They are drawn after the chassis so they sit on top of it.
                drawFilledPath(canvas, seatLeftPath, wearCurve.computeWearColor(noData, 100f - engineDamage, 1));
                drawFilledPath(canvas, seatRightPath, wearCurve.computeWearColor(noData, 100f - engineDamage, 1));
                drawFilledPath(canvas, exhaustPath, wearCurve.computeWearColor(noData, 100f - exhaustDamage, 1));
                drawFilledPath(canvas, enginePath, wearCurve.computeWearColor(noData, 100f - engineDamage, 1));
                drawTyrePath(canvas, frontLeftTyrePath, wearCurve.computeWearColor(noData, tyreWearFrontLeft, 1), drawStroke);
                drawTyrePath(canvas, frontRightTyrePath, wearCurve.computeWearColor(noData, tyreWearFrontRight, 1), drawStroke);
                drawTyrePath(canvas, rearLeftTyrePath, wearCurve.computeWearColor(noData, tyreWearRearLeft, 1), drawStroke);
                drawTyrePath(canvas, rearRightTyrePath, wearCurve.computeWearColor(noData, tyreWearRearRight, 1), drawStroke);
            }
            else
            {
                // Style 0 non-detailed: plain parts in the car and line colours, brake boxes by
                // brake temperature, the air box by water temperature and the whole tyres by core
                // temperature with style index 0.
                drawPathWithPaint(canvas, noseTipPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseTipPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, noseRearPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseRearPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, chassisPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(chassisPath, applyColor(strokePaint, lineColor));
                canvas.drawPath(centerLinePath, applyColor(strokePaint, lineColor));
                drawTyrePath(canvas, frontLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontLeft, 0), drawStroke);
                drawTyrePath(canvas, frontRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontRight, 0), drawStroke);
                drawTyrePath(canvas, rearLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearLeft, 0), drawStroke);
                drawTyrePath(canvas, rearRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearRight, 0), drawStroke);
                drawFilledPath(canvas, airBoxPath, trackDataHelper.getGraphColor(style, noData, waterTemp));
                // The exhaust is only outlined in fillColor here; no temperature or damage value
                // colours it in this branch.
                canvas.drawPath(exhaustPath, applyColor(strokePaint, fillColor));
                drawTyrePath(canvas, frontLeftTyrePath, trackDataHelper.getColorForGame(
                    noData,
                    tyreTempFrontLeft,
                    tyreCompound, tyreCompoundInternal, 0), drawStroke);
                drawTyrePath(canvas, frontRightTyrePath, trackDataHelper.getColorForGame(
                    noData,
                    tyreTempFrontRight,
                    tyreCompound, tyreCompoundInternal, 0), drawStroke);
                drawTyrePath(canvas, rearLeftTyrePath, trackDataHelper.getColorForGame(
                    noData,
                    tyreTempRearLeft,
                    tyreCompound, tyreCompoundInternal, 0), drawStroke);
                drawTyrePath(canvas, rearRightTyrePath, trackDataHelper.getColorForGame(
                    noData,
                    tyreTempRearRight,
                    tyreCompound, tyreCompoundInternal, 0), drawStroke);
                drawPathWithPaint(canvas, rearWingPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearWingPath, applyColor(strokePaint, lineColor));
                // The label is drawn last so no part covers it. It is not given a shadow box in
                // this style.
                canvas.drawText(tempLabel, labelPosition.x, labelPosition.y, textPaint);
            }
        } else if(style == 2 || style == 1) {
            if(showDetail) {
                // Styles 1 and 2 detailed use wear style 3 for every part. Wings and tyres go
                // through drawColoredTyre, which gives a lighter fill with a full-colour outline.
                drawColoredTyre(canvas, noseTipPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - frontLeftWingDamage, 3
                        ), drawStroke);
                drawColoredTyre(canvas, noseRearPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - frontRightWingDamage, 3
                        ), drawStroke);
                applyColor(strokePaint, lineColor);
                drawPathWithPaint(canvas, chassisPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(chassisPath, strokePaint);
                canvas.drawPath(centerLinePath, strokePaint);
                drawPathWithPaint(canvas, frontLeftDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(frontLeftDetailPath, strokePaint);
                drawPathWithPaint(canvas, frontRightDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(frontRightDetailPath, strokePaint);
                drawPathWithPaint(canvas, rearLeftDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearLeftDetailPath, strokePaint);
                drawPathWithPaint(canvas, rearRightDetailPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearRightDetailPath, strokePaint);
                drawColoredTyre(canvas, rearWingPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - rearWingDamage, 3
                        ), drawStroke);
                // Air box and exhaust take engine and exhaust damage without an underlay, since
                // the chassis fill is already beneath them.
                drawMappedPath(canvas, airBoxPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - engineDamage, 3
                        ));
                drawMappedPath(canvas, exhaustPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - exhaustDamage, 3
                        ));
                drawColoredTyre(canvas, frontLeftTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearFrontLeft, 3), drawStroke);
                drawColoredTyre(canvas, frontRightTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearFrontRight, 3), drawStroke);
                drawColoredTyre(canvas, rearLeftTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearRearLeft, 3), drawStroke);
                drawColoredTyre(canvas, rearRightTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearRearRight, 3), drawStroke);
            } else {
                drawPathWithPaint(canvas, noseTipPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseTipPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, noseRearPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseRearPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, chassisPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(chassisPath, applyColor(strokePaint, lineColor));
                canvas.drawPath(centerLinePath, applyColor(strokePaint, lineColor));
                // Brake boxes are coloured from brake temperature with the current style passed as
                // the index, unlike style 0, which passes 0.
                drawColoredTyre(canvas, frontLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontLeft, style), drawStroke);
                drawColoredTyre(canvas, frontRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontRight, style), drawStroke);
                drawColoredTyre(canvas, rearLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearLeft, style), drawStroke);
                drawColoredTyre(canvas, rearRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearRight, style), drawStroke);
                drawMappedPath(canvas, airBoxPath, trackDataHelper.getGraphColor(style, noData, waterTemp));
                // Each wheel is drawn as a pair: the outer wing path is outlined in the surface
                // temperature colour and the inner tyre path is filled with the core temperature
                // colour. A surface colour of 0 falls back to a single white outline.
                drawPathPair(canvas, frontLeftWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempFrontLeft,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, frontLeftTyrePath, trackDataHelper.getColorForGame(noData, tyreTempFrontLeft, tyreCompound, tyreCompoundInternal, style));
                drawPathPair(canvas, frontRightWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempFrontRight,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, frontRightTyrePath, trackDataHelper.getColorForGame(noData, tyreTempFrontRight, tyreCompound, tyreCompoundInternal, style));
                drawPathPair(canvas, rearLeftWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempRearLeft,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, rearLeftTyrePath, trackDataHelper.getColorForGame(noData, tyreTempRearLeft, tyreCompound, tyreCompoundInternal, style));
                drawPathPair(canvas, rearRightWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempRearRight,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, rearRightTyrePath, trackDataHelper.getColorForGame(noData, tyreTempRearRight, tyreCompound, tyreCompoundInternal, style));

                drawPathWithPaint(canvas, rearWingPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearWingPath, applyColor(strokePaint, lineColor));
                canvas.drawText(tempLabel, labelPosition.x, labelPosition.y, textPaint);
            }
        } else if(style == 3 || style == 4 || style == 5 || style == 6) {
            if(showDetail) {
                // Maps style 3 to wear style 4, style 4 to 5, style 5 to 6 and style 6 to 7, which
                // is style plus one. Styles 4 to 6 share geometry, so this index is the only thing
                // telling them apart here.
                int wearStyle = 0;
                if(style == 3) {
                    wearStyle = 4;
                } else if(style == 4) {
                    wearStyle = 5;
                } else if(style == 5) {
                    wearStyle = 6;
                } else if(style == 6) {
                    wearStyle = 7;
                }
                applyColor(strokePaint, lineColor);
                // The whole body outline is filled first as the car-colour underlay. Only the
                // chassis lines are stroked over it, so the outline itself gets no stroke.
                drawPathWithPaint(canvas, bodyPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(chassisPath, strokePaint);
                drawShadedPath(canvas, floorPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - floorDamage, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, sidePodPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - sidePodDamage, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, diffusorPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - diffusorDamage, wearStyle
                        ), drawStroke);
                // The front wing halves use computeWearWithAlt instead of computeWearColor, each
                // with its own wing damage inverted from 100.
                drawShadedPath(canvas, noseTipPath,
                        wearCurve.computeWearWithAlt(
                                noData,
                                100f - frontLeftWingDamage, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, noseRearPath,
                        wearCurve.computeWearWithAlt(
                                noData,
                                100f - frontRightWingDamage, wearStyle
                        ), drawStroke);
                // Brake boxes take a constant 100, since brakes have no damage value in this view.
                // The colour depends only on noData and the wear style.
                drawShadedPath(canvas, frontLeftDetailPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, frontRightDetailPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, rearLeftDetailPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, rearRightDetailPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f, wearStyle
                        ), drawStroke);
                drawShadedPath(canvas, rearWingPath,
                        wearCurve.computeWearColor(
                                noData,
                                100f - rearWingDamage, wearStyle
                        ), drawStroke);
                drawMappedShadedPath(canvas, airBoxPath,
                        wearCurve.computeWearColor(
                                noData,
                                100 - engineDamage, wearStyle
                        ));
                drawMappedShadedPath(canvas, exhaustPath,
                        wearCurve.computeWearColor(
                                noData,
                                100 - exhaustDamage, wearStyle
                        ));
                drawShadedPath(canvas, frontLeftTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearFrontLeft, wearStyle), drawStroke);
                drawShadedPath(canvas, frontRightTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearFrontRight, wearStyle), drawStroke);
                drawShadedPath(canvas, rearLeftTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearRearLeft, wearStyle), drawStroke);
                drawShadedPath(canvas, rearRightTyrePath,
                        wearCurve.computeWearColor(noData, tyreWearRearRight, wearStyle), drawStroke);
            } else {
                // Styles 3 to 6 non-detailed: the structural parts are filled in the car colour
                // and outlined in the line colour before any temperature colours are drawn on top.
                drawPathWithPaint(canvas, bodyPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(chassisPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, noseTipPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseTipPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, noseRearPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(noseRearPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, floorPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(floorPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, sidePodPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(sidePodPath, applyColor(strokePaint, lineColor));
                drawPathWithPaint(canvas, diffusorPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(diffusorPath, applyColor(strokePaint, lineColor));
                drawShadedPath(canvas, frontLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontLeft, style), drawStroke);
                drawShadedPath(canvas, frontRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempFrontRight, style), drawStroke);
                drawShadedPath(canvas, rearLeftDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearLeft, style), drawStroke);
                drawShadedPath(canvas, rearRightDetailPath, trackDataHelper.getSectorColorForIndex(noData, brakeTempRearRight, style), drawStroke);

                // The shaded pair helpers below outline the outer wheel box in the surface
                // temperature colour and fill the inset box with the core temperature colour.
                drawMappedShadedPath(canvas, airBoxPath, trackDataHelper.getGraphColor(style, noData, waterTemp));
                drawShadedPathPair(canvas, frontLeftWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempFrontLeft,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, frontLeftTyrePath, trackDataHelper.getColorForGame(noData, tyreTempFrontLeft, tyreCompound, tyreCompoundInternal, style));
                drawShadedPathPair(canvas, frontRightWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempFrontRight,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, frontRightTyrePath, trackDataHelper.getColorForGame(noData, tyreTempFrontRight, tyreCompound, tyreCompoundInternal, style));
                drawShadedPathPair(canvas, rearLeftWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempRearLeft,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, rearLeftTyrePath, trackDataHelper.getColorForGame(noData, tyreTempRearLeft, tyreCompound, tyreCompoundInternal, style));
                drawShadedPathPair(canvas, rearRightWingPath, trackDataHelper.getOffsetColorForGame(
                    noData,
                    tyreSurfaceTempRearRight,
                    tyreCompound, tyreCompoundInternal, style), drawStroke, rearRightTyrePath, trackDataHelper.getColorForGame(noData, tyreTempRearRight, tyreCompound, tyreCompoundInternal, style));
                drawPathWithPaint(canvas, rearWingPath, fillPaint, carColor, drawStroke);
                canvas.drawPath(rearWingPath, applyColor(strokePaint, lineColor));
                // The translucent box is drawn before the text so the label reads over the sidepod
                // and floor lines beneath it.
                canvas.drawRect(labelBounds, shadowPaint);
                canvas.drawText(tempLabel, labelPosition.x, labelPosition.y, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to the helper, whose width and height are reported
        // unchanged.
        aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectRatioHelper.getMeasuredWidth(), aspectRatioHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Everything size-dependent is derived here. For a 300 by 600 view: radii 9, 5.4 and 7.8
        // px, stroke 4.2 px, small default text 27.6 px and medium default 23.64 px. Text size and
        // paths must follow these values, so the order of the steps matters.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        scaleLarge = 0.03f * w;
        scaleMedium = 0.018f * w;
        scaleSmall = 0.026f * w;
        this.strokePaint.setStrokeWidth(w * 0.014f);
        smallTextSizeDefault = 0.046f * h;
        mediumTextSizeDefault = 0.0394f * h;
        smallTextSizeStyle = 0.071f * h;
        mediumTextSizeStyle = 0.069f * h;
        smallTextSizeLarge = 0.074f * h;
        largeTextSizeStyle = 0.072f * h;
        updateTextSize();
        buildPaths(w, h);
    }

    /**
     * Runs from the constructor, before any size change, so onSizeChanged and applyPreferences
     * always find the paints and the measure helper in place.
     */
    public void initPaints() {
        DensityUtils.initDensity(this);
        aspectRatioHelper = new AspectRatioHelper(1.0f, 2.0f);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans.ttf"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.argb(100, 0, 0, 0));
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Copies only the values the current mode draws. Each is updated only when it differs from the
     * cached one by at least one unit. Changes smaller than that are dropped and not accumulated,
     * so a cached 90.0 ignores 90.6 but takes 91.0. invalidate runs only if something changed.
     */
    public void updateFromStore(DataStore store, int unitMode) {
        // Update internal data
        boolean refresh = false;
        // A change in whether the store is empty always forces a redraw, because every colour
        // helper takes the noData flag.
        if(noData != store.isEmpty()) {
            refresh = true;
            noData = store.isEmpty();
        }
        if(showDetail) {
             // The store values are assigned straight to the byte fields, so both sides are whole
             // numbers and any change of at least one passes the 1f test.
             if (Math.abs(store.mEngineDamage() - engineDamage) >= 1f) {
                 refresh = true;
                 engineDamage = store.mEngineDamage();
             }
            if (Math.abs(store.mFrontLeftWingDamage() - frontLeftWingDamage) >= 1f) {
                refresh = true;
                frontLeftWingDamage = store.mFrontLeftWingDamage();
            }
            if (Math.abs(store.mFrontRightWingDamage() - frontRightWingDamage) >= 1f) {
                refresh = true;
                frontRightWingDamage = store.mFrontRightWingDamage();
            }
            if (Math.abs(store.mDiffusorDamage() - diffusorDamage) >= 1f) {
                refresh = true;
                diffusorDamage = store.mDiffusorDamage();
            }
            if (Math.abs(store.mSidePodDamage() - sidePodDamage) >= 1f) {
                refresh = true;
                sidePodDamage = store.mSidePodDamage();
            }
            if (Math.abs(store.mFloorDamage() - floorDamage) >= 1f) {
                refresh = true;
                floorDamage = store.mFloorDamage();
            }
            if (Math.abs(store.mGearBoxDamage() - gearBoxDamage) >= 1f) {
                refresh = true;
                gearBoxDamage = store.mGearBoxDamage();
            }
            if (Math.abs(store.mExhaustDamage() - exhaustDamage) >= 1f) {
                refresh = true;
                exhaustDamage = store.mExhaustDamage();
            }
            if (Math.abs(store.mRearWingDamage() - rearWingDamage) >= 1f) {
                refresh = true;
                rearWingDamage = store.mRearWingDamage();
            }
            float calculatedTyreWearFL = store.mTyreWearFrontLeft();
            float calculatedTyreWearFR = store.mTyreWearFrontRight();
            float calculatedTyreWearRL = store.mTyreWearRearLeft();
            float calculatedTyreWearRR = store.mTyreWearRearRight();
            // When the store has data and a tyre has damage, the lower of wear and 100 minus
            // damage is used. For example, wear 80 with damage 35 gives min(80, 65) = 65.
            if (!store.isEmpty()) {
                // If we have tyre damage, use the lowest of wear & damage
                if (store.mTyreDamageFrontLeft() > 0f) {
                    calculatedTyreWearFL = Math.min(calculatedTyreWearFL, 100 - store.mTyreDamageFrontLeft());
                }
                if (store.mTyreDamageFrontRight() > 0f) {
                    calculatedTyreWearFR = Math.min(calculatedTyreWearFR, 100 - store.mTyreDamageFrontRight());
                }
                if (store.mTyreDamageRearLeft() > 0f) {
                    calculatedTyreWearRL = Math.min(calculatedTyreWearRL, 100 - store.mTyreDamageRearLeft());
                }
                if (store.mTyreDamageRearRight() > 0f) {
                    calculatedTyreWearRR = Math.min(calculatedTyreWearRR, 100 - store.mTyreDamageRearRight());
                }
            }
            if (Math.abs(calculatedTyreWearFL - tyreWearFrontLeft) >= 1f) {
                refresh = true;
                tyreWearFrontLeft = calculatedTyreWearFL;
            }
            if (Math.abs(calculatedTyreWearFR - tyreWearFrontRight) >= 1f) {
                refresh = true;
                tyreWearFrontRight = calculatedTyreWearFR;
            }
            if (Math.abs(calculatedTyreWearRL - tyreWearRearLeft) >= 1f) {
                refresh = true;
                tyreWearRearLeft = calculatedTyreWearRL;
            }
            if (Math.abs(calculatedTyreWearRR - tyreWearRearRight) >= 1f) {
                refresh = true;
                tyreWearRearRight = calculatedTyreWearRR;
            }
        } else {
            // The compound values are overwritten on every call without setting refresh, so a
            // compound change alone waits for the next redraw.
            tyreCompound = store.mTyreCompound();
            tyreCompoundInternal = store.mTyreCompoundInternal();
            if (Math.abs(store.mTyreTempFrontLeft() - tyreTempFrontLeft) >= 1.0f) {
                refresh = true;
                tyreTempFrontLeft = store.mTyreTempFrontLeft();
            }
            if (Math.abs(store.mTyreTempFrontRight() - tyreTempFrontRight) >= 1.0f) {
                refresh = true;
                tyreTempFrontRight = store.mTyreTempFrontRight();
            }
            if (Math.abs(store.mTyreTempRearLeft() - tyreTempRearLeft) >= 1.0f) {
                refresh = true;
                tyreTempRearLeft = store.mTyreTempRearLeft();
            }
            if (Math.abs(store.mTyreTempRearRight() - tyreTempRearRight) >= 1.0f) {
                refresh = true;
                tyreTempRearRight = store.mTyreTempRearRight();
            }
            if (Math.abs(store.mBrakeTempFrontLeft() - brakeTempFrontLeft) >= 1.0f) {
                refresh = true;
                brakeTempFrontLeft = store.mBrakeTempFrontLeft();
            }
            if (Math.abs(store.mBrakeTempFrontRight() - brakeTempFrontRight) >= 1.0f) {
                refresh = true;
                brakeTempFrontRight = store.mBrakeTempFrontRight();
            }
            if (Math.abs(store.mBrakeTempRearLeft() - brakeTempRearLeft) >= 1.0f) {
                refresh = true;
                brakeTempRearLeft = store.mBrakeTempRearLeft();
            }
            if (Math.abs(store.mBrakeTempRearRight() - brakeTempRearRight) >= 1.0f) {
                refresh = true;
                brakeTempRearRight = store.mBrakeTempRearRight();
            }
            // Surface temperatures are tracked for every style except 0, matching the draw
            // branches that use them.
            if(style == 1 || style == 2 || style == 3 || style == 4 || style == 5 || style == 6) {
                if (Math.abs(store.mTyreTempSurfaceFrontLeft() - tyreSurfaceTempFrontLeft) >= 1.0f) {
                    refresh = true;
                    tyreSurfaceTempFrontLeft = store.mTyreTempSurfaceFrontLeft();
                }
                if (Math.abs(store.mTyreTempSurfaceFrontRight() - tyreSurfaceTempFrontRight) >= 1.0f) {
                    refresh = true;
                    tyreSurfaceTempFrontRight = store.mTyreTempSurfaceFrontRight();
                }
                if (Math.abs(store.mTyreTempSurfaceRearLeft() - tyreSurfaceTempRearLeft) >= 1.0f) {
                    refresh = true;
                    tyreSurfaceTempRearLeft = store.mTyreTempSurfaceRearLeft();
                }
                if (Math.abs(store.mTyreTempSurfaceRearRight() - tyreSurfaceTempRearRight) >= 1.0f) {
                    refresh = true;
                    tyreSurfaceTempRearRight = store.mTyreTempSurfaceRearRight();
                }
            }
            // A unit change rebuilds the label even if the temperature is steady. The converted
            // value is rounded to a whole number, so with a two-character symbol like the initial
            // °C, 105 gives a five-character label and the medium size, while 92 gives four and
            // the small size. Text size is therefore updated here too.
            if (Math.abs(store.mWaterTempCelsius() - waterTemp) >= 1.0f || lastUnitMode != unitMode) {
                refresh = true;
                lastUnitMode = unitMode;
                waterTemp = store.mWaterTempCelsius();
                tempLabel = String.valueOf(Math.round(app.util.UnitConverter.convert(0, lastUnitMode, waterTemp))) + app.util.UnitConverter.getSymbol(lastUnitMode);
                updateTextSize();
            }
        }
        // No call to invalidate when nothing crossed its threshold, so unchanged data does not
        // cause a redraw.
        if (refresh) {
            invalidate();
        }
    }
}
