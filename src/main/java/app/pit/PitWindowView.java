/*
 * Draws a pit-stop helper on a circular track map: each driver is a dash on a ring at its lap
 * fraction, and a shaded arc marks where the player would rejoin after losing a chosen number of
 * seconds in the pits. setData takes telemetry, loads suggested pit-loss times, follows safety-car
 * changes and a median lap time, estimates the rejoin point from the chart cache's stored track
 * positions, and refreshes the opponent array. displayMode picks what draw shows, and onTouchEvent
 * moves between modes; choices persist per widget through IntCache. layoutForSize must run first,
 * since every Path, radius and text size derives from the view size.
 */
package app.pit;

import app.input.EditModeAware;
import app.input.DataSink;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.WidgetInfoReceiver;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import app.common.JsonSettings;

import app.dashboard.widgets.PitStopWidget;

import app.pitstop.PitStopCalculator;

import app.util.ColorUtils;
import app.util.DashboardUtils;
import app.util.DataHelper;
import app.util.DriverInfoHelper;
import app.util.DriverNamesGame68;
import app.util.DriverNamesGame71;
import app.util.DriverNamesGame75;
import app.util.DriverNamesGame83;
import app.util.DriverUtil;
import app.util.F1Data;
import app.util.FlagSet;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.PlayerNameStore;
import app.util.TrackDataHelper;
import app.util.TypefaceCache;

import androidx.core.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import app.dashboard.chart.WidgetChartCache;

import billing.IntCache;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.widget.SpanCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PitWindowView extends View implements EditModeAware, JsonPreferenceReceiver, PreferenceReceiver, WidgetInfoReceiver, DataSink {
    /**
     * Size of one cell of the seconds-selection grid, set by layoutSelectTimeButtons together with
     * buttonHeight, buttonSpacing and buttonTextSizePx.
     */
    private float buttonWidth;
    /**
     * Half of the smaller view side; every ring radius, and every radius delta passed to the path
     * builders, is scaled by it.
     */
    private float pitScale;
    private float buttonHeight;
    private float buttonSpacing;
    private float buttonTextSizePx;
    /**
     * Seconds of the grid button under the finger, or 0 when none is pushed; drawSelectTimeButtons
     * inverts that button, and a release only commits when it still matches.
     */
    private int pushedButtonTimeS;
    /**
     * Suggested regular pit-loss seconds from PitStopCalculator, or null when the game has no
     * suggestions; historySc holds the same for safety-car conditions.
     */
    private Integer historyRegular;
    private Integer historySc;
    private float textBgCornerRadius;
    private float textBgPadding;
    /**
     * Set in setData only when a rejoin arc was computed, the pit timer has run out, the player is
     * out of the pits with a nonzero race position, and is on lap 2 or past two thirds of the lap.
     */
    private boolean canShowPitWindow;
    /**
     * 0 colours drivers by race role (player, pits, leader, ahead, behind); 1 uses the per-game
     * team colour tables held in driverInfoById.
     */
    private int colorScheme;
    /**
     * Rejoin arc bounds as lap fractions in [0, 1); the end can be smaller than the start when the
     * arc crosses the start/finish line.
     */
    private float pitWindowStartTrackPos01;
    private float pitWindowEndTrackPos01;
    private long nextNameCheckTime;
    /**
     * previousLapEnd holds the older of two rejoin estimates and previousLapStart the newer one,
     * taken one second apart; setData slides between them so the arc moves smoothly.
     */
    private Float previousLapEnd;
    private boolean suggestedPitTimesRetrieved;
    private Float previousLapStart;
    private boolean vscScIsActive;
    /**
     * The numberOfMsLostOnPitStop value the cached estimates were made with; a mismatch forces a
     * fresh estimate, and updateSecondsLost sets it to 0 for that reason.
     */
    private int lastSecondsKey;
    /**
     * Time the two cached estimates were taken, or 0 when either is missing, which turns the
     * smoothing off.
     */
    private long trackPosTimestamp;
    /**
     * Time until which the rejoin arc stays hidden after the player leaves the pits.
     */
    private long pitWindowTimer;
    private long nextUpdateTime;
    private boolean wasInPits;
    private float lastLapTime;
    private float textOffsetY;
    /**
     * Median of the recorded lap times in milliseconds; 0 until the first lap time arrives.
     */
    private float averageLapTime;
    private float textSize;
    private long lastTimingResetTimestamp;
    /**
     * Driver count the opponent array was built for; -1 forces a rebuild on the next setData.
     */
    private int lastOpponentCount;
    private long lastDriverListTimestamp;
    private boolean bootButtonPressed;
    private boolean paused;
    private boolean plusSecondsButtonPressed;
    private boolean selectionActive;
    /**
     * 0 shows the start button, 1 the grid for regular seconds, 2 the grid for safety-car seconds,
     * and any other value (3 in the shown code) the ring with the seconds button.
     */
    private int displayMode;
    private float plusSecondsButtonTextSizePx;
    private float selectTimeTitleHeightPx;
    private float selectTimeTitleTextSizePx;
    /**
     * Pit loss currently applied, in milliseconds: the selected seconds times 1000.
     */
    private int numberOfMsLostOnPitStop;
    private int widthPx;
    private int heightPx;
    private final int gameId;
    /**
     * Each helper instance is created only on the first getValue call made through its typed
     * getter.
     */
    private final Lazy resolver125;
    private final Lazy resolver124;
    private final Lazy resolver123;
    private final Lazy resolver122;
    private final Lazy resolver121;
    private final Lazy resolver120;
    private final Lazy resolver119;
    private final Lazy resolver118;
    private final Lazy resolver117;
    private final PitStopCalculator calculator;
    private final WidgetChartCache chartCache;
    private final PlayerNameStore playerNames;
    private final IntCache intCache;
    private long widgetId;
    /**
     * Track id the seconds were picked by hand for, or -1; while it matches the current track,
     * resetSuggestedTimes keeps the manual choice over any suggestion.
     */
    private int hasManualSelectedForTrackId;
    /**
     * Chosen regular and safety-car seconds, -1 while unset.
     */
    private int secondsLostOnRegularPitStop;
    private int secondsLostOnVscPitStop;
    private PointF centerPoint;
    /**
     * 1 to 4 put the seconds button in a corner, any other value centres it on the ring; see
     * layoutPlusSecondsButton.
     */
    private int plusSecondsButtonPos;
    private int circleColor;
    private int textBgColor;
    private boolean autoSelectPitTimes;
    private int numberOfMinSecondsPitStop;
    private int numberOfMaxSecondsPitStop;
    /**
     * Half the pit window width in milliseconds; setData turns it into a lap fraction using the
     * median lap time.
     */
    private int pitWindowMsHalf;
    private int playerColor;
    private int oppAheadColor;
    private int oppBehindColor;
    private int oppColor;
    private int oppLeaderColor;
    private int oppPitsColor;
    private int textPlayerColor;
    private int textOppAheadColor;
    private int textOppBehindColor;
    private int textOppColor;
    private int textOppLeaderColor;
    private int textOppPitsColor;
    private String textFont;
    private Typeface textTypeface;
    private float lastTrackPos;
    private float outerRadius;
    private float innerRadius;
    private RectF ringBounds;
    private RectF innerBounds;
    private float bootButtonRadius;
    private Path bootCirclePath;
    private Path bootDashPath;
    private RectF plusSecondsButtonRect;
    private RectF selectTimeTitleRect;
    private final String selectRegularTimeText;
    private final String selectVscTimeText;
    private kotlin.Pair buttonsGrid;
    private List<SelectTimeButton> selectTimeButtons;
    private final RectF emptyRect;
    private Path circlePath;
    private Path driverDashPath;
    private Path pitWindowPath;
    private Path pitWindowBorderTopPath;
    private Path pitWindowBorderBottomPath;
    private Path pitWindowBorderLeftRightPath;
    private Path sectorDash;
    /**
     * One label anchor per whole degree around the ring, filled by computeBorderPoints and read by
     * pointOnCircle.
     */
    private final PointF[] borderPoints;
    private String textSLostOnPitStop;
    /**
     * In team mode, a colour per driver id or per team id plus 10000; driverPosById holds a
     * contrasting text colour under the same keys.
     */
    private final HashMap<Integer, Integer> driverInfoById;
    private final HashMap<Integer, Integer> driverPosById;
    /**
     * One entry per driver slot of the latest list, in list order; updateOpponents replaces the
     * array, while setData updates entries in place by driver id.
     */
    private PitOpponent[] opponents;
    private int playerCurrentRacePos;
    private int currentTrackId;
    /**
     * Every distinct last-lap time seen since the last timing reset, used for the median.
     */
    private List<Float> lapTimes;
    private final int trackedDataKey;
    /**
     * Output buffers for estimateTrackPos: up to two nearby samples and their timestamps.
     */
    private final float[] trackPosOut;
    private final long[] trackTimestamps;
    private final Paint textPaint;
    private final Paint paint;
    private final Paint dashPaint;
    private final Paint pitWindowPaint;
    private final Paint sectorPaint;
    private final Paint textBgPaint;
    private final Paint bootPaint;
    private final Paint labelPaint;
    /**
     * Decides whether the regular-seconds grid is followed by a second grid for safety-car
     * seconds.
     */
    private final boolean hasPitTimesSupport;

    /**
     * Only sets defaults; the geometry is unusable until onSizeChanged calls layoutForSize, and
     * the radii set here are replaced there.
     */
    public PitWindowView(Context context, int gameId) {
        super(context);
        this.gameId = gameId;
        // Lazy holders defer building the per-game helpers until a team colour table is first
        // requested in setData.
        this.resolver125 = LazyKt.lazy(() -> createResolver125());
        this.resolver124 = LazyKt.lazy(() -> createResolver124());
        this.resolver123 = LazyKt.lazy(() -> createResolver123());
        this.resolver122 = LazyKt.lazy(() -> createResolver122());
        this.resolver121 = LazyKt.lazy(() -> createResolver121());
        this.resolver120 = LazyKt.lazy(() -> createResolver120());
        this.resolver119 = LazyKt.lazy(() -> createResolver119());
        this.resolver118 = LazyKt.lazy(() -> createResolver118());
        this.resolver117 = LazyKt.lazy(() -> createResolver117());
        this.calculator = new PitStopCalculator();
        this.chartCache = WidgetChartCache.instance;
        PlayerNameStore names = PlayerNameStore.getInstance();
        Intrinsics.checkNotNullExpressionValue(names, "getInstance(...)");
        this.playerNames = names;
        this.intCache = IntCache.INSTANCE;
        // -1 marks these as unset; setWidgetId may restore saved values afterwards.
        this.widgetId = -1L;
        this.hasManualSelectedForTrackId = -1;
        this.secondsLostOnRegularPitStop = -1;
        this.secondsLostOnVscPitStop = -1;
        this.centerPoint = new PointF(0.0f, 0.0f);
        this.plusSecondsButtonPos = 5;
        this.circleColor = PitDefaults.DEFAULTS.getDefaultColor();
        this.textBgColor = PitDefaults.DEFAULTS.getDarkColor();
        this.autoSelectPitTimes = true;
        this.numberOfMinSecondsPitStop = 8;
        this.numberOfMaxSecondsPitStop = 32;
        this.pitWindowMsHalf = 1500;
        this.playerColor = SpanCalculator.PLAYER_COLOR;
        this.oppAheadColor = SpanCalculator.AHEAD_COLOR;
        this.oppBehindColor = SpanCalculator.BEHIND_COLOR;
        this.oppColor = SpanCalculator.OPPONENT_COLOR;
        this.oppLeaderColor = SpanCalculator.LEADER_COLOR;
        this.oppPitsColor = SpanCalculator.PITS_COLOR;
        this.textPlayerColor = ColorUtils.contrastColor(this.playerColor);
        this.textOppAheadColor = ColorUtils.contrastColor(this.oppAheadColor);
        this.textOppBehindColor = ColorUtils.contrastColor(this.oppBehindColor);
        this.textOppColor = ColorUtils.contrastColor(this.oppColor);
        this.textOppLeaderColor = ColorUtils.contrastColor(this.oppLeaderColor);
        this.textOppPitsColor = ColorUtils.contrastColor(this.oppPitsColor);
        this.textFont = "DroidSans.ttf";
        Typeface typeface = TypefaceCache.getInstance().loadTypeface(context, this.textFont);
        Intrinsics.checkNotNullExpressionValue(typeface, "get(...)");
        this.textTypeface = typeface;
        this.lastTrackPos = -1.0f;
        this.outerRadius = 0.8f;
        this.innerRadius = 0.6f;
        this.ringBounds = new RectF();
        this.innerBounds = new RectF();
        this.bootButtonRadius = 1.0f;
        this.bootCirclePath = new Path();
        this.bootDashPath = new Path();
        this.plusSecondsButtonRect = new RectF();
        this.selectTimeTitleRect = new RectF();
        String string = context.getString(R.string.tap_btn_text1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.selectRegularTimeText = string;
        String string2 = context.getString(R.string.tap_btn_text2);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.selectVscTimeText = string2;
        this.buttonsGrid = new kotlin.Pair(5, 5);
        this.selectTimeButtons = CollectionsKt.emptyList();
        this.emptyRect = new RectF();
        this.circlePath = new Path();
        this.driverDashPath = new Path();
        this.pitWindowPath = new Path();
        this.pitWindowBorderTopPath = new Path();
        this.pitWindowBorderBottomPath = new Path();
        this.pitWindowBorderLeftRightPath = new Path();
        this.sectorDash = new Path();
        // Preallocated so computeBorderPoints can overwrite the points in place on every layout.
        PointF[] pointFArr = new PointF[360];
        for (int i2 = 0; i2 < 360; i2++) {
            pointFArr[i2] = new PointF(0.0f, 0.0f);
        }
        this.borderPoints = pointFArr;
        this.textSLostOnPitStop = "";
        this.driverInfoById = new HashMap<>();
        this.driverPosById = new HashMap<>();
        this.opponents = new PitOpponent[0];
        this.playerCurrentRacePos = -1;
        this.currentTrackId = -1;
        this.lapTimes = new ArrayList<>();
        // Key passed to every chart-cache lookup made by estimateTrackPos.
        this.trackedDataKey = WidgetChartCache.DataTrack.factory.computeKey(37, 0);
        this.trackPosOut = new float[2];
        this.trackTimestamps = new long[2];
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so every paint draws smoothed edges.
        this.textPaint = new Paint(1);
        this.paint = new Paint(1);
        this.dashPaint = new Paint(1);
        this.pitWindowPaint = new Paint(1);
        this.sectorPaint = new Paint(1);
        this.textBgPaint = new Paint(1);
        this.bootPaint = new Paint(1);
        this.labelPaint = new Paint(1);
        // Computed once, since gameId is final and the answer cannot change for this view.
        this.hasPitTimesSupport = new FlagSet(this.gameId).contains(190);
        this.pitWindowPaint.setStyle(Paint.Style.FILL);
        this.sectorPaint.setStyle(Paint.Style.FILL);
        this.dashPaint.setStyle(Paint.Style.FILL);
        this.paint.setStyle(Paint.Style.FILL);
        this.textBgPaint.setStyle(Paint.Style.FILL);
        this.bootPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Draws the ring and, once setData has loaded suggested times, a filled round button with a
     * ring-and-dash icon; the pressed state swaps the fill and icon colours.
     */
    private final void drawBootButton(Canvas canvas) {
        PointF point = this.centerPoint;
        drawCircleTrack(canvas);
        if (!this.suggestedPitTimesRetrieved) {
            return;
        }
        int pressedColor = this.bootButtonPressed ? -1 : -16777216;
        int iconColor = this.bootButtonPressed ? -16777216 : -1;
        float radius = this.bootButtonRadius;
        this.bootPaint.setColor(pressedColor);
        canvas.drawCircle(point.x, point.y, radius, this.bootPaint);
        this.bootPaint.setColor(iconColor);
        canvas.save();
        // The icon paths are built around angle 0, so a -90 degree turn puts their gap and dash at
        // the top.
        canvas.rotate(-90.0f, point.x, point.y);
        canvas.drawPath(this.bootCirclePath, this.bootPaint);
        canvas.drawPath(this.bootDashPath, this.bootPaint);
        canvas.restore();
    }

    private final void drawCircleTrack(Canvas canvas) {
        PointF point = this.centerPoint;
        canvas.save();
        // Turning by -90 degrees puts path angle 0, and with it lap fraction 0 and the sector
        // dash, at the top of the ring.
        canvas.rotate(-90.0f, point.x, point.y);
        this.paint.setColor(this.circleColor);
        canvas.drawPath(this.circlePath, this.paint);
        canvas.drawPath(this.sectorDash, this.paint);
        canvas.restore();
    }

    /**
     * Draws one driver: the dash turned to its lap fraction, then its name at the anchor
     * pointOnCircle gives for that angle, with a rounded backdrop only when drawNameBackground is
     * set.
     */
    private final void drawOpponent(PitOpponent opponent, Canvas canvas, PointF center, float textOffset, boolean drawNameBackground) {
        if (opponent.isHidden()) {
            return;
        }
        if (opponent.isShown()) {
            // Progress 0 maps to -90 degrees, the top, matching the ring's turn; progress 0.25
            // gives 0 degrees, the right side.
            float angle = (opponent.getProgress() * 360.0f) - 90.0f;
            canvas.save();
            canvas.rotate(angle, center.x, center.y);
            dashPaint.setColor(opponent.getColor());
            canvas.drawPath(this.driverDashPath, dashPaint);
            canvas.restore();
            if (opponent.isNameSet()) {
                // pointOnCircle writes the label position into the opponent's centre point; a
                // false result skips the name.
                if (!pointOnCircle(angle, opponent.getCenter())) {
                    return;
                }
                textPaint.setColor(opponent.getColor());
                if (drawNameBackground) {
                    float padding = this.textBgPadding;
                    // The backdrop is the measured text box centred on the anchor and grown by
                    // textBgPadding on every side.
                    RectF bg = new RectF(opponent.getCenter().x - (opponent.getTextDimensions().width() / 2.0f) - padding,
                            opponent.getCenter().y - (opponent.getTextDimensions().height() / 2.0f) - padding,
                            opponent.getCenter().x + (opponent.getTextDimensions().width() / 2.0f) + padding,
                            opponent.getCenter().y + (opponent.getTextDimensions().height() / 2.0f) + padding);
                    float cornerRadius = this.textBgCornerRadius;
                    canvas.drawRoundRect(bg, cornerRadius, cornerRadius, this.textBgPaint);
                }
                // textOffset is half of ascent plus descent, a negative number, so subtracting it
                // centres the glyphs vertically on the anchor.
                canvas.drawText(opponent.getName(), opponent.getCenter().x, opponent.getCenter().y - textOffset, this.textPaint);
            }
        }
    }

    private final void drawPitWindowOpponents(Canvas canvas) {
        PointF point = this.centerPoint;
        drawCircleTrack(canvas);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(this.textTypeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        float offset = (this.textPaint.descent() + this.textPaint.ascent()) / 2;
        this.textBgPaint.setColor(this.textBgColor);
        PitOpponent selectedOpponent = null;
        PitOpponent highlightedOpponentAhead = null;
        PitOpponent highlightedOpponentBehind = null;
        // The player, the leader and the car right behind are drawn last so they stay on top
        for (PitOpponent opponent : this.opponents) {
            if (opponent.isPlayer()) {
                selectedOpponent = opponent;
            } else if (opponent.getPosition() == 1) {
                highlightedOpponentAhead = opponent;
            } else if (this.playerCurrentRacePos > 0 && opponent.getPosition() == this.playerCurrentRacePos + 1) {
                highlightedOpponentBehind = opponent;
            } else {
                drawOpponent(opponent, canvas, point, offset, false);
            }
        }
        if (highlightedOpponentBehind != null) {
            drawOpponent(highlightedOpponentBehind, canvas, point, offset, false);
        }
        if (highlightedOpponentAhead != null) {
            drawOpponent(highlightedOpponentAhead, canvas, point, offset, false);
        }
        if (selectedOpponent != null) {
            drawOpponent(selectedOpponent, canvas, point, offset, true);
        }
        canvas.save();
        // The window fill is the player colour at alpha 120 of 255, so the dashes it covers stay
        // visible through it.
        this.pitWindowPaint.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(this.playerColor, 120));
        if (this.canShowPitWindow) {
            canvas.rotate(-90.0f, point.x, point.y);
            canvas.drawPath(this.pitWindowPath, this.pitWindowPaint);
            this.sectorPaint.setColor(this.playerColor);
            canvas.save();
            // One radial border path is turned once to the window start and once to its end; the
            // top and bottom border paths are already built at the window angles.
            canvas.rotate(this.pitWindowStartTrackPos01 * 360.0f, point.x, point.y);
            canvas.drawPath(this.pitWindowBorderLeftRightPath, this.sectorPaint);
            canvas.restore();
            canvas.save();
            canvas.rotate(this.pitWindowEndTrackPos01 * 360.0f, point.x, point.y);
            canvas.drawPath(this.pitWindowBorderLeftRightPath, this.sectorPaint);
            canvas.restore();
            canvas.drawPath(this.pitWindowBorderTopPath, this.sectorPaint);
            canvas.drawPath(this.pitWindowBorderBottomPath, this.sectorPaint);
        }
        canvas.restore();
    }

    /**
     * Draws the seconds button with the current pit-loss text and, while a safety car is active, a
     * small badge centred on the button's top-right corner.
     */
    private final void drawPlusSecondsButton(Canvas canvas) {
        int bgColor = this.plusSecondsButtonPressed ? -1 : -16777216;
        int fgColor = this.plusSecondsButtonPressed ? -16777216 : -1;
        this.bootPaint.setColor(bgColor);
        RectF buttonRect = this.plusSecondsButtonRect;
        float cornerRadius = this.textBgCornerRadius;
        canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, this.bootPaint);
        this.labelPaint.setTextSize(this.plusSecondsButtonTextSizePx);
        this.labelPaint.setColor(fgColor);
        float textOffset = this.labelPaint.descent() + this.labelPaint.ascent();
        float divisor = 2;
        canvas.drawText(this.textSLostOnPitStop, this.plusSecondsButtonRect.centerX(), this.plusSecondsButtonRect.centerY() - textOffset / divisor, this.labelPaint);
        if (this.vscScIsActive) {
            float padding = this.plusSecondsButtonRect.width() * 0.05f;
            this.labelPaint.setColor(-256);
            float vscSize = this.plusSecondsButtonTextSizePx * 0.5f;
            this.labelPaint.setTextSize(vscSize);
            float vscOffset = (this.labelPaint.descent() + this.labelPaint.ascent()) / divisor;
            RectF vscRect = measureText("SC!", vscSize, this.textTypeface);
            RectF rect = this.plusSecondsButtonRect;
            float right = rect.right;
            float top = rect.top;
            // The badge box is the badge text measured at half the button text size, centred on
            // the corner and padded by 5% of the button width.
            RectF vscBg = new RectF(right - (vscRect.width() / 2.0f) - padding,
                    top - (vscRect.height() / 2.0f) - padding,
                    right + (vscRect.width() / 2.0f) + padding,
                    top + (vscRect.height() / 2.0f) + padding);
            float maxOffset = this.plusSecondsButtonRect.height() * 0.2f;
            // Keep the badge inside the view
            float maxRight = Math.min(this.widthPx, this.plusSecondsButtonRect.right + maxOffset);
            float bgRight = vscBg.right;
            // Example: maxRight 500 and a badge right edge of 520 move the box 20 px left while
            // keeping its width.
            if (bgRight > maxRight) {
                float delta = bgRight - maxRight;
                vscBg.left -= delta;
                vscBg.right = bgRight - delta;
            }
            // The top is held at the view top and at most 20% of the button height above the
            // button; the bottom moves by the same amount so the height is kept.
            float minTop = Math.max(0.0f, this.plusSecondsButtonRect.top - maxOffset);
            float bgTop = vscBg.top;
            if (bgTop < minTop) {
                vscBg.top = minTop;
                vscBg.bottom += minTop - bgTop;
            }
            float centerX = vscBg.centerX();
            float centerY = vscBg.centerY();
            float cornerRadius2 = this.textBgCornerRadius;
            canvas.drawRoundRect(vscBg, cornerRadius2, cornerRadius2, this.bootPaint);
            canvas.drawText("SC!", centerX, centerY - vscOffset, this.labelPaint);
        }
    }

    /**
     * Draws a small marker in a button's top-right corner at half the button text size, inset by
     * 5% of the button width.
     */
    private final void drawSelectTimeLabel(String label, SelectTimeButton button, int textColor, Canvas canvas) {
        float textSize = this.buttonTextSizePx * 0.5f;
        this.labelPaint.setTextSize(textSize);
        float textOffset = (this.labelPaint.descent() + this.labelPaint.ascent()) / 2;
        RectF textRect = measureText(label, textSize, this.textTypeface);
        float padding = button.getDimensions().width() * 0.05f;
        this.labelPaint.setColor(textColor);
        // The centre sits half a text width left of the inset right edge, and the baseline half a
        // text height below the inset top after the centring offset.
        canvas.drawText(label,
                (button.getDimensions().right - (textRect.width() / 2.0f)) - padding,
                (button.getDimensions().top - textOffset) + (textRect.height() / 2.0f) + padding,
                this.labelPaint);
    }

    /**
     * Draws the title band and one numbered cell per button; mode 2 asks for safety-car seconds
     * and marks the suggested safety-car time, mode 1 marks the suggested regular time.
     */
    private final void drawSelectTimeButtons(Canvas canvas) {
        // Recomputed from heightPx with the same 10% that layoutSelectTimeButtons uses for the
        // title band.
        float titleHeight = this.heightPx * 0.1f;
        this.bootPaint.setColor(-16777216);
        canvas.drawRect(this.selectTimeTitleRect, this.bootPaint);
        this.labelPaint.setColor(-1);
        this.labelPaint.setTextSize(this.selectTimeTitleTextSizePx);
        float baselineOffset = this.labelPaint.descent() + this.labelPaint.ascent();
        float divisor = 2;
        String titleText = this.displayMode == 2 ? this.selectVscTimeText : this.selectRegularTimeText;
        canvas.drawText(titleText, this.centerPoint.x, (titleHeight / 2.0f) - baselineOffset / divisor, this.labelPaint);
        for (SelectTimeButton button : this.selectTimeButtons) {
            // The pushed cell is drawn inverted so the finger shows which value a release would
            // commit.
            boolean isSelected = this.pushedButtonTimeS == button.getTime();
            Integer underScTime = this.historySc;
            boolean isUnderSc = underScTime != null && underScTime.intValue() == button.getTime();
            Integer regularTime = this.historyRegular;
            boolean isRegular = regularTime != null && regularTime.intValue() == button.getTime();
            int bgColor = isSelected ? -1 : -16777216;
            int textColor = isSelected ? -16777216 : -1;
            this.bootPaint.setColor(bgColor);
            this.labelPaint.setTextSize(this.buttonTextSizePx);
            float textOffsetBtn = (this.labelPaint.descent() + this.labelPaint.ascent()) / divisor;
            this.labelPaint.setColor(textColor);
            canvas.drawRect(button.getDimensions(), this.bootPaint);
            canvas.drawText("+" + button.getTime(), button.getDimensions().centerX(), button.getDimensions().centerY() - textOffsetBtn, this.labelPaint);
            if (this.displayMode == 2 && isUnderSc) {
                drawSelectTimeLabel("VSC/SC", button, -256, canvas);
            } else if (this.displayMode == 1 && isRegular) {
                drawSelectTimeLabel("X", button, -16711936, canvas);
            }
        }
    }

    /**
     * Factories for the lazy holders; each builds a new helper with no arguments.
     */
    private static final TrackDataHelper createResolver117() {
        return new TrackDataHelper();
    }

    private static final DriverInfoHelper createResolver118() {
        return new DriverInfoHelper();
    }

    private static final DriverUtil createResolver119() {
        return new DriverUtil();
    }

    private static final F1Data createResolver120() {
        return new F1Data();
    }

    private static final DriverNamesGame68 createResolver121() {
        return new DriverNamesGame68();
    }

    private static final DriverNamesGame71 createResolver122() {
        return new DriverNamesGame71();
    }

    private static final DriverNamesGame75 createResolver123() {
        return new DriverNamesGame75();
    }

    private static final DataHelper createResolver124() {
        return new DataHelper();
    }

    private static final DriverNamesGame83 createResolver125() {
        return new DriverNamesGame83();
    }

    /**
     * Picks a driver label in priority order: a name saved in PlayerNameStore, the driver's own
     * name when mRealPlayerName is set, a per-game helper, else the raw name cleaned by
     * removeSentenceSeparator and toBadgeLabel.
     */
    private final String resolveDisplayName(ExtendedDriverInfo driverInfo) {
        String playerName;
        if (this.playerNames.hasName(driverInfo.mDriverId)) {
            playerName = DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(this.playerNames.getName(driverInfo.mDriverId)));
            Intrinsics.checkNotNull(playerName);
            return playerName;
        }
        if (driverInfo.mRealPlayerName) {
            playerName = DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(driverInfo.mDriverName));
            Intrinsics.checkNotNull(playerName);
            return playerName;
        }
        String name;
        switch (this.gameId) {
            case 32:
            case 33:
                name = TrackDataHelper.getDriverDisplayName(driverInfo);
                break;
            case 39:
                name = DriverInfoHelper.getDisplayName(driverInfo);
                break;
            case 45:
                name = DriverUtil.getDisplayCode(driverInfo);
                break;
            case 56:
                name = F1Data.getDriverCode(driverInfo);
                break;
            case 68:
                name = DriverNamesGame68.getDisplayName(driverInfo);
                break;
            case 71:
                name = DriverNamesGame71.getDisplayName(driverInfo);
                break;
            case 75:
                name = DriverNamesGame75.getDisplayName(driverInfo);
                break;
            case 79:
                name = DataHelper.getDisplayName(driverInfo);
                break;
            case 83:
                name = DriverNamesGame83.getDisplayName(driverInfo);
                break;
            default:
                name = DashboardUtils.toBadgeLabel(DashboardUtils.removeSentenceSeparator(driverInfo.mDriverName));
        }
        // An empty label is allowed; updateOpponents then marks the name as not shown.
        Intrinsics.checkNotNull(name);
        return name;
    }

    /**
     * Estimates the lap fraction at timeMs from zero, one or two samples; any other count gives
     * null.
     */
    private final Float interpolateTrackPos(long timeMs, float[] trackPosNormalized, long[] timestamps, int count) {
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return trackPosNormalized[0];
        }
        if (count != 2) {
            return null;
        }
        long startTime = timestamps[0];
        long endTime = timestamps[1];
        float startTrackPos = trackPosNormalized[0];
        float endTrackPos = trackPosNormalized[1];
        // Time since the first sample as a fraction of the gap between the two samples.
        float elapsedFraction = GeometryUtils.mapRange((float) (timeMs - startTime), 0.0f, (float) (endTime - startTime),
                0.0f, 1.0f);
        float trackDelta = endTrackPos - startTrackPos;
        // Nearly equal samples give the larger one instead of an interpolation.
        if (Math.abs(trackDelta) < 0.001F) {
            return Math.max(endTrackPos, startTrackPos);
        }
        if (startTrackPos < endTrackPos) {
            return startTrackPos + (trackDelta * elapsedFraction);
        }
        // Crossing the start/finish line
        if (startTrackPos >= 0.8F && endTrackPos <= 0.2F) {
            // Example: 0.9 then 0.1 at fraction 0.5 gives (0.9 + 0.2 * 0.5 + 1) % 1 = 0.0, the
            // line itself, instead of running backwards through 0.5.
            return (startTrackPos + ((1.0F - startTrackPos) + endTrackPos) * elapsedFraction + 1.0F) % 1.0F;
        }
        // A backward move away from the line is not interpolated; the newer sample is used as it
        // is.
        return endTrackPos;
    }

    /**
     * Applies the regular or safety-car seconds according to vscScIsActive; a change clears both
     * cached estimates and lastSecondsKey so the next setData estimates afresh instead of sliding
     * from positions made with the old loss.
     */
    private final void updateSecondsLost() {
        int newSecondsLost = this.vscScIsActive ? this.secondsLostOnVscPitStop : this.secondsLostOnRegularPitStop;
        if (this.numberOfMsLostOnPitStop != newSecondsLost * 1000) {
            this.previousLapStart = null;
            this.lastSecondsKey = 0;
            this.previousLapEnd = null;
            this.trackPosTimestamp = 0L;
            setSecondsLost(newSecondsLost);
        }
    }

    /**
     * Keeps the millisecond value and the button text in step; the button is laid out again
     * because its size follows the text width.
     */
    private final void setSecondsLost(int seconds) {
        this.numberOfMsLostOnPitStop = seconds * 1000;
        this.textSLostOnPitStop = "+" + seconds + "s";
        layoutPlusSecondsButton();
    }

    /**
     * Chooses the starting mode: a manual choice for the current track wins, then both suggestions
     * when auto-select is on; otherwise all seconds are cleared and the start button (mode 0) is
     * shown.
     */
    private final void resetSuggestedTimes() {
        if (this.hasManualSelectedForTrackId >= 0 && this.hasManualSelectedForTrackId == this.currentTrackId) {
            updateSecondsLost();
            this.displayMode = 3;
            return;
        } else if (this.autoSelectPitTimes) {
            Integer regularPitStopTimeS = this.historyRegular;
            Integer vscPitStopTimeS = this.historySc;
            // Both suggestions are needed; with only one available the user must pick by hand.
            if (regularPitStopTimeS != null && vscPitStopTimeS != null) {
                this.hasManualSelectedForTrackId = -1;
                this.secondsLostOnRegularPitStop = regularPitStopTimeS;
                this.secondsLostOnVscPitStop = vscPitStopTimeS;
                updateSecondsLost();
                this.displayMode = 3;
                return;
            }
        }
        this.hasManualSelectedForTrackId = -1;
        this.secondsLostOnRegularPitStop = -1;
        this.secondsLostOnVscPitStop = -1;
        this.displayMode = 0;
    }

    /**
     * Rebuilds the opponent array with count slots from the driver list, giving each a display
     * name, colour, race position and lap fraction; slots without a driver become hidden entries
     * with no name.
     */
    private final void updateOpponents(int count, List<ExtendedDriverInfo> driverInfoList, int pos, float length) {
        PitOpponent[] updatedOpponents = new PitOpponent[count];
        for (int index = 0; index < count; index++) {
            PitOpponent opponent;
            // getOrNull gives null past the end of the list, which makes the slot a hidden entry.
            ExtendedDriverInfo driverInfo = CollectionsKt.getOrNull(driverInfoList, index);
            if (driverInfo != null) {
                String displayName = resolveDisplayName(driverInfo);
                boolean showOpponentName = displayName.length() > 0;
                // Team colors are stored by driver id, or by team id offset by 10000
                Integer driverPos = this.driverInfoById.get(driverInfo.mDriverId);
                int team;
                if (driverPos != null) {
                    team = driverPos;
                } else if (driverInfo.mEra == 2) {
                    int teamPlaceholderId = driverInfo.mTeamId + 10000;
                    Integer teamPos = this.driverInfoById.get(teamPlaceholderId);
                    if (teamPos != null) {
                        team = teamPos;
                    } else {
                        team = 0;
                    }
                } else {
                    team = 0;
                }
                // Colours start as the default opponent colours; the branches below overwrite
                // them.
                int opponentColor = this.oppColor;
                int opponentTextColor = this.textOppColor;
                // Team mode takes the driver's own colour, else the team colour, and reads the
                // text colour under whichever key matched; the player colour overrides both unless
                // it is fully transparent.
                if (this.colorScheme != 0) {
                    if (this.colorScheme == 1) {
                        int idKey = driverInfo.mDriverId;
                        Integer itemPos = this.driverInfoById.get(idKey);
                        if (itemPos != null) {
                            opponentColor = itemPos;
                        } else {
                            int teamKey = driverInfo.mTeamId + 10000;
                            Integer teamItemPos = this.driverInfoById.get(teamKey);
                            if (teamItemPos != null) {
                                opponentColor = teamItemPos;
                                idKey = teamKey;
                            }
                        }
                        Integer itemPos2 = this.driverPosById.get(idKey);
                        if (itemPos2 != null) {
                            opponentTextColor = itemPos2;
                        }
                        if (driverInfo.getIsPlayer() && Color.alpha(this.playerColor) != 0) {
                            opponentColor = this.playerColor;
                            opponentTextColor = this.textPlayerColor;
                        }
                    }
                } else if (driverInfo.getIsPlayer()) {
                    // Role mode checks player, pits, leader, one place ahead, one place behind in
                    // that order, and the first match wins, so a leader in the pits gets the pits
                    // colour.
                    opponentColor = this.playerColor;
                    opponentTextColor = this.textPlayerColor;
                } else if (driverInfo.getIsInPits()) {
                    opponentColor = this.oppPitsColor;
                    opponentTextColor = this.textOppPitsColor;
                } else if (driverInfo.mRacePosition == 1) {
                    opponentColor = this.oppLeaderColor;
                    opponentTextColor = this.textOppLeaderColor;
                } else if (pos > 0 && driverInfo.mRacePosition == pos - 1) {
                    opponentColor = this.oppAheadColor;
                    opponentTextColor = this.textOppAheadColor;
                } else if (pos > 0 && driverInfo.mRacePosition == pos + 1) {
                    opponentColor = this.oppBehindColor;
                    opponentTextColor = this.textOppBehindColor;
                }
                RectF opponentName;
                // Text is measured only after layout; before that the shared empty rectangle is
                // used.
                if (this.widthPx > 0 && this.heightPx > 0) {
                    opponentName = measureText(displayName, this.textSize, this.textTypeface);
                    if (opponentName == null) {
                        opponentName = this.emptyRect;
                    }
                } else {
                    opponentName = this.emptyRect;
                }
                // Lap distance over track length; values outside [0, 1] hide the driver.
                float progress = driverInfo.mLapDistance / length;
                int opponentId = driverInfo.mDriverId;
                String driverName = driverInfo.mDriverName;
                Intrinsics.checkNotNullExpressionValue(driverName, "mDriverName");
                boolean opponentIsPlayer = driverInfo.getIsPlayer();
                opponent = new PitOpponent(opponentId, displayName, driverName, showOpponentName, opponentIsPlayer, team, opponentName);
                opponent.setColor(opponentColor);
                opponent.setTextColor(opponentTextColor);
                opponent.setPosition(driverInfo.mRacePosition);
                opponent.setOut(driverInfo.getIsOut());
                if (0.0f <= progress && progress <= 1.0f) {
                    opponent.setProgress(progress);
                    opponent.setHidden(false);
                } else {
                    opponent.setHidden(true);
                }
            } else {
                int placeholderId = PitDefaults.DEFAULTS.getUnsetValue();
                RectF nameRect = this.emptyRect;
                opponent = new PitOpponent(placeholderId, "", "", false, false, 0, nameRect);
                opponent.setHidden(true);
            }
            updatedOpponents[index] = opponent;
        }
        this.opponents = updatedOpponents;
    }

    /**
     * Queries PitStopCalculator for regular and safety-car suggestions when ButtonCodes reports
     * support for the game; otherwise both become null and the user must pick by hand.
     */
    private final void loadSuggestedPitTimes(int gameId, int trackId) {
        Integer regularTime;
        boolean hasSafetyCar = ButtonCodes.supportsSuggestedPitTimes(gameId);
        if (hasSafetyCar) {
            regularTime = this.calculator.getSuggestedPitStopTime(gameId, trackId, false);
            this.historySc = this.calculator.getSuggestedPitStopTime(gameId, trackId, true);
        } else {
            this.historySc = null;
            regularTime = null;
        }
        this.historyRegular = regularTime;
    }

    /**
     * Clears per-session state after a timing reset; leaving suggestedPitTimesRetrieved false
     * makes the next setData load suggestions and choose the mode again.
     */
    private final void resetPitState() {
        this.vscScIsActive = false;
        this.suggestedPitTimesRetrieved = false;
        this.lapTimes = new ArrayList<>();
        this.lastLapTime = 0.0f;
        this.averageLapTime = 0.0f;
        this.wasInPits = false;
        this.pitWindowTimer = 0L;
    }

    /**
     * Looks up the stored samples nearest timestamp, divides them by track length to get lap
     * fractions, and interpolates between them.
     */
    private final Float estimateTrackPos(long timestamp, float trackLength) {
        int trackPosCount = this.chartCache.getNearestValues(this.gameId, this.trackedDataKey, timestamp, 14, this.trackPosOut, this.trackTimestamps);
        if (trackPosCount == 1) {
            // Only the filled entries are normalised; the count says how many are valid.
            this.trackPosOut[0] = this.trackPosOut[0] / trackLength;
        } else if (trackPosCount == 2) {
            float[] trackPosNormalized = this.trackPosOut;
            trackPosNormalized[0] = trackPosNormalized[0] / trackLength;
            trackPosNormalized[1] = trackPosNormalized[1] / trackLength;
        }
        return interpolateTrackPos(timestamp, this.trackPosOut, this.trackTimestamps, trackPosCount);
    }

    /**
     * Typed getters that create the matching helper on first use.
     */
    private final TrackDataHelper getTrackDataResolver() {
        return (TrackDataHelper) this.resolver117.getValue();
    }

    private final DriverInfoHelper getDriverInfoHelperResolver() {
        return (DriverInfoHelper) this.resolver118.getValue();
    }

    private final DriverUtil getDriverUtilResolver() {
        return (DriverUtil) this.resolver119.getValue();
    }

    private final F1Data getF1DataResolver() {
        return (F1Data) this.resolver120.getValue();
    }

    private final DriverNamesGame68 getDriverNames68Resolver() {
        return (DriverNamesGame68) this.resolver121.getValue();
    }

    private final DriverNamesGame71 getDriverNames71Resolver() {
        return (DriverNamesGame71) this.resolver122.getValue();
    }

    private final DriverNamesGame75 getDriverNames75Resolver() {
        return (DriverNamesGame75) this.resolver123.getValue();
    }

    private final DataHelper getDataHelperResolver() {
        return (DataHelper) this.resolver124.getValue();
    }

    private final DriverNamesGame83 getDriverNames83Resolver() {
        return (DriverNamesGame83) this.resolver125.getValue();
    }

    /**
     * Adds a ring segment whose inner edge moves in by innerDelta and outer edge out by
     * outerDelta, in units of pitScale; negative deltas narrow it. With pitScale 400, radii 200
     * and 240 and deltas 0.02 and -0.1 give a band from 192 to 200.
     */
    private final void addRingArc(Path path, float startAngle, float sweep, float innerDelta, float outerDelta) {
        addRingSegment(path, startAngle, sweep, this.innerRadius - (innerDelta * this.pitScale), this.outerRadius + (outerDelta * this.pitScale));
    }

    /**
     * Adds a closed band between two circles from startAngle over sweep degrees: out along the
     * start radius, along the outer arc, in along the end radius, back along the inner arc; Canvas
     * angles grow clockwise from the right.
     */
    private final void addRingSegment(Path path, float startAngle, float sweep, float innerRadius, float outerRadius) {
        PointF point = this.centerPoint;
        float centerX = point.x;
        float centerY = point.y;
        RectF outerRect = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        RectF innerRect = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        double startRad = Math.toRadians(startAngle);
        path.moveTo((float) (centerX + Math.cos(startRad) * innerRadius), (float) (centerY + Math.sin(startRad) * innerRadius));
        path.lineTo((float) (Math.cos(startRad) * outerRadius + centerX), (float) (outerRadius * Math.sin(startRad) + centerY));
        // arcTo adds a line from the current point to the arc start when they differ, so the
        // outline stays connected.
        path.arcTo(outerRect, startAngle, sweep);
        float endAngle = startAngle + sweep;
        double endRad = Math.toRadians(endAngle);
        path.lineTo((float) (centerX + innerRadius * Math.cos(endRad)), (float) (centerY + innerRadius * Math.sin(endRad)));
        path.arcTo(innerRect, endAngle, -sweep);
    }

    /**
     * Builds the start button icon: a 280-degree band from 40 degrees, leaving an 80-degree gap
     * around angle 0, and a 14-degree dash in that gap reaching past the band. With radius 70:
     * band 21 to 35, inset 10.5, dash 10.5 to 45.5.
     */
    private final void layoutBootButton() {
        float outerDelta = this.bootButtonRadius * 0.5f;
        float innerDelta = this.bootButtonRadius * 0.3f;
        float dashInset = 0.5f * ((outerDelta - innerDelta) * 1.5f);
        this.bootCirclePath.reset();
        addRingSegment(this.bootCirclePath, 40.0f, 280.0f, innerDelta, outerDelta);
        this.bootDashPath.reset();
        addPitArc(this.bootDashPath, 14.0f, innerDelta - dashInset, outerDelta + dashInset);
    }

    /**
     * Lays out the seconds grid below a title band of 10% of the height: one button per second
     * from the minimum upward, cells filled row by row.
     */
    private final void layoutSelectTimeButtons() {
        int widthPx = this.widthPx;
        int heightPx = this.heightPx;
        if (widthPx <= 0 || heightPx <= 0) {
            return;
        }
        int start = this.numberOfMinSecondsPitStop;
        int end = this.numberOfMaxSecondsPitStop;
        int totalItems = (end - start) + 1;
        // An empty or reversed range falls back to 8 through 32, which is 25 buttons.
        if (start >= end || totalItems <= 0) {
            start = 8;
            end = 32;
            totalItems = 25;
        }
        Pair<Integer, Integer> dimensions = GeometryUtils.gridDimensions(totalItems);
        kotlin.Pair grid = new kotlin.Pair(dimensions.first, dimensions.second);
        // A single column, or three rows or fewer, is replaced by 4 columns below 10 items or 5
        // otherwise, with rows rounded up; 7 items give 4 columns and 2 rows.
        if (((Number) grid.getFirst()).intValue() <= 1 || ((Number) grid.getSecond()).intValue() <= 3) {
            int columns = totalItems < 10 ? 4 : 5;
            int rows = totalItems / columns;
            grid = new kotlin.Pair(columns, totalItems % columns > 0 ? rows + 1 : rows);
        }
        this.buttonsGrid = grid;
        float height = heightPx;
        float titleHeight = 0.1f * height;
        this.selectTimeTitleHeightPx = titleHeight;
        float remainingHeight = height - titleHeight;
        float width = widthPx;
        // Example for 1000 by 1000: title 100, remaining 900, spacing 18; 5 by 5 cells are (1000 -
        // 108) / 5 = 178.4 wide and (900 - 108) / 5 = 158.4 high.
        float spacing = Math.min(width, remainingHeight) * 0.02f;
        this.buttonSpacing = spacing;
        float maxInsetWidth = width - 4 * spacing;
        // Shrink the title until both title texts fit
        float titleTextSize = titleHeight;
        while (true) {
            if (titleTextSize >= 4.0f) {
                RectF textBounds0 = measureText(this.selectRegularTimeText, titleTextSize, this.textTypeface);
                if (textBounds0 != null) {
                    RectF textBounds1 = measureText(this.selectVscTimeText, titleTextSize, this.textTypeface);
                    if (textBounds1 != null) {
                        if (textBounds0.width() <= maxInsetWidth && textBounds1.width() <= maxInsetWidth) {
                            break;
                        }
                        titleTextSize -= 2.0f;
                        continue;
                    }
                }
            }
            // Once the size drops below 4 px the loop stops shrinking and uses a fixed 7 px.
            titleTextSize = 7.0f;
            break;
        }
        this.selectTimeTitleTextSizePx = titleTextSize;
        // The title box is inset by one spacing on every side of the top band.
        this.selectTimeTitleRect = new RectF(spacing, spacing, width - spacing, titleHeight - spacing);
        float gridWidth = this.buttonSpacing * (((Number) grid.getFirst()).intValue() + 1);
        float gridHeight = this.buttonSpacing * (((Number) grid.getSecond()).intValue() + 1);
        float buttonWidth = (width - gridWidth) / ((Number) grid.getFirst()).floatValue();
        float buttonHeight = (remainingHeight - gridHeight) / ((Number) grid.getSecond()).floatValue();
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
        float buttonCapPx = 0.5f * buttonHeight;
        RectF amountSampleBounds = measureText("+" + end, buttonCapPx, this.textTypeface);
        float sampleWidth = (amountSampleBounds == null ? new RectF(0.0f, 0.0f, 1.0f, buttonCapPx) : amountSampleBounds).width();
        float maxTextWidth = 0.9f * buttonWidth;
        // Text starts at half the button height and shrinks in proportion when the widest label,
        // the maximum value, passes 90% of the width; a cap of 50 with a 120 px sample in a 100 px
        // button gives 50 * 90 / 120 = 37.5.
        this.buttonTextSizePx = sampleWidth > maxTextWidth ? buttonCapPx * (maxTextWidth / sampleWidth) : buttonCapPx;
        float currentY = titleHeight + spacing;
        List<SelectTimeButton> buttons = new ArrayList<>();
        int numRows = ((Number) grid.getSecond()).intValue();
        int seconds = start;
        for (int row = 0; row < numRows; row++) {
            int numCols = ((Number) grid.getFirst()).intValue();
            float currentX = spacing;
            int col = 0;
            // Stops after numberOfMaxSecondsPitStop, so the last row may be partly empty.
            while (col < numCols && seconds <= this.numberOfMaxSecondsPitStop) {
                RectF rect = new RectF(currentX, currentY, currentX + buttonWidth, currentY + buttonHeight);
                buttons.add(new SelectTimeButton(rect, seconds));
                currentX = rect.right + spacing;
                col++;
                seconds++;
            }
            currentY += buttonHeight + spacing;
        }
        this.selectTimeButtons = buttons;
    }

    private final void buildCirclePath() {
        this.circlePath.reset();
        // The full ring at the base radii, built with a sweep just short of 360 degrees.
        addRingArc(this.circlePath, 0.0f, 359.9999f, 0.0f, 0.0f);
    }

    private final void buildDriverDashPath() {
        this.driverDashPath.reset();
        // A 2-degree dash exactly as wide as the ring, built at angle 0 and turned per driver in
        // drawOpponent.
        addPitWindowArc(this.driverDashPath, 2.0f, 0.0f, 0.0f);
    }

    /**
     * Precomputes the label anchor for each whole degree by letting findBorderPoint search outward
     * from radius textOffsetY with a box the size of the sample text.
     */
    private final void computeBorderPoints() {
        if (this.widthPx <= 0 || this.heightPx <= 0) {
            return;
        }
        RectF measuringTextRect = measureText("HHH", this.textSize, this.textTypeface);
        if (measuringTextRect == null) {
            return;
        }
        // Half the diagonal of the sample box: the farthest the search goes beyond textOffsetY.
        float measuringRectRadius = (float) Math.sqrt((measuringTextRect.width() * measuringTextRect.width()) + (measuringTextRect.height() * measuringTextRect.height())) * 0.5f;
        float topTextLen = 0.0f;
        for (int degrees = 0; degrees < 360; degrees++) {
            PointF edgePoint = findBorderPoint(this.centerPoint, this.textOffsetY, measuringTextRect, measuringRectRadius, degrees);
            // Labels near the top and bottom keep the last height
            if (80 <= degrees && degrees < 101) {
                edgePoint.y = topTextLen;
            } else if (260 <= degrees && degrees < 281) {
                edgePoint.y = topTextLen;
            } else {
                // Outside the two bands the y value is remembered, so each band copies the y of
                // the degree just before it, such as degree 79 for 80 through 100.
                topTextLen = edgePoint.y;
            }
            this.borderPoints[degrees].set(edgePoint);
        }
    }

    private final void buildPitWindowBorderLeftRightPath() {
        this.pitWindowBorderLeftRightPath.reset();
        // A 1.5-degree radial bar reaching 0.08 pitScale inside and 0.02 outside the ring, turned
        // to both window ends when drawn.
        addPitWindowArc(this.pitWindowBorderLeftRightPath, 1.5f, 0.08f, 0.02f);
    }

    /**
     * The top border runs from the ring's outer edge to 0.02 pitScale outside it, because raising
     * the inner radius by 0.1 pitScale lands on the outer radius (0.5 + 0.1 = 0.6 pitScale); the
     * bottom border mirrors this along the inner edge.
     */
    private final void buildPitWindowBorders() {
        this.pitWindowBorderTopPath.reset();
        this.pitWindowBorderBottomPath.reset();
        float startAngle = this.pitWindowStartTrackPos01 * 360.0f;
        // The sweep wraps past the line: start 0.95 (342 degrees) and end 0.05 (18 degrees) give
        // (18 - 342 + 360) % 360 = 36 degrees.
        float sweep = ((this.pitWindowEndTrackPos01 * 360.0f) - startAngle + 360.0f) % 360.0f;
        addRingArc(this.pitWindowBorderTopPath, startAngle, sweep, -0.100000024F, 0.02f);
        addRingArc(this.pitWindowBorderBottomPath, startAngle, sweep, 0.02f, -0.100000024F);
    }

    /**
     * Fills the ring between the window start and end angles, using the same wrapped sweep as the
     * borders.
     */
    private final void buildPitWindowPath() {
        this.pitWindowPath.reset();
        float startAngle = this.pitWindowStartTrackPos01 * 360.0f;
        float sweep = ((this.pitWindowEndTrackPos01 * 360.0f) - startAngle + 360.0f) % 360.0f;
        addRingArc(this.pitWindowPath, startAngle, sweep, 0.0f, 0.0f);
    }

    /**
     * Binary-searches a percentage from 0 to 100 along the segment from radius textOffsetY to
     * textOffsetY plus measuringRectRadius at the given angle, testing a text box centred on each
     * candidate with distanceToRect.
     */
    private final PointF findBorderPoint(PointF center, float textOffsetY, RectF measuringRect, float measuringRectRadius, float degrees) {
        PointF outerPoint = app.prefs.GeometryUtils.offsetPoint(center, textOffsetY + measuringRectRadius, degrees);
        PointF rectCenter = app.prefs.GeometryUtils.offsetPoint(center, textOffsetY, degrees);
        float rectWidth = measuringRect.width() / 2.0f;
        float rectHeight = measuringRect.height() / 2.0f;
        int low = 0;
        PointF result = outerPoint;
        int iterations = 0;
        int high = 100;
        // Binary search along the ray, at most 8 steps
        while (low <= high && ++iterations <= 8) {
            // Eight steps cover all 101 positions, since 2^7 = 128.
            int current = (int) Math.floor((low + high) / 2.0f);
            PointF candidate = GeometryUtils.lerpPoint(rectCenter, outerPoint, current / 100.0f);
            RectF candidateRect = new RectF(candidate.x - rectWidth, candidate.y - rectHeight, candidate.x + rectWidth, candidate.y + rectHeight);
            float distance = GeometryUtils.distanceToRect(candidateRect, center.x, center.y, textOffsetY);
            // A negative distance moves the box outward, a distance up to 1.1 accepts it, and a
            // larger one moves inward while keeping the candidate as the result so far.
            if (distance < 0.0f) {
                low = current + 1;
                continue;
            }
            if (distance <= 1.1f) {
                result = candidate;
                break;
            }
            high = current - 1;
            result = candidate;
        }
        Intrinsics.checkNotNull(result);
        // If no candidate was ever kept, the outer end of the segment is returned.
        return result;
    }

    /**
     * Like addRingArc, but builds a dash centred on angle 0 with addPitArc.
     */
    private final void addPitWindowArc(Path path, float sweep, float innerDelta, float outerDelta) {
        addPitArc(path, sweep, this.innerRadius - (innerDelta * this.pitScale), this.outerRadius + (outerDelta * this.pitScale));
    }

    /**
     * Adds a dash centred on angle 0 spanning sweep degrees of the outer circle; the inner ends
     * lie on horizontal lines through the outer ends, so both sides run parallel to the centre
     * line instead of along radii.
     */
    private final void addPitArc(Path path, float sweep, float innerRadius, float outerRadius) {
        PointF center = this.centerPoint;
        float centerX = center.x;
        float centerY = center.y;
        RectF outerRect = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        RectF innerRect = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        float startAngle = -sweep / 2.0f;
        double startRad = Math.toRadians(startAngle);
        double endRad = Math.toRadians(startAngle + sweep);
        PointF startPointOuter = new PointF((float) (centerX + Math.cos(startRad) * outerRadius), (float) (Math.sin(startRad) * outerRadius + centerY));
        // The inner ends are where horizontal lines through the outer ends meet the inner circle
        List startIntersections = GeometryUtils.circleLineIntersections(new PointF(0.0f, startPointOuter.y), startPointOuter, center, innerRadius);
        // Nothing is added when the horizontal line misses the inner circle, which happens when
        // the outer end lies farther from the centre line than the inner radius.
        if (startIntersections.size() != 2) {
            return;
        }
        Intrinsics.checkNotNull(startIntersections);
        PointF startPointInner = (PointF) CollectionsKt.first(startIntersections);
        PointF endPointOuter = new PointF((float) (centerX + Math.cos(endRad) * outerRadius), (float) (centerY + outerRadius * Math.sin(endRad)));
        List endIntersections = GeometryUtils.circleLineIntersections(new PointF(0.0f, endPointOuter.y), endPointOuter, center, innerRadius);
        if (endIntersections.size() != 2) {
            return;
        }
        Intrinsics.checkNotNull(endIntersections);
        PointF endPointInner = (PointF) CollectionsKt.first(endIntersections);
        path.moveTo(startPointInner.x, startPointInner.y);
        path.lineTo(startPointOuter.x, startPointOuter.y);
        path.arcTo(outerRect, startAngle, sweep);
        path.lineTo(endPointInner.x, endPointInner.y);
        float endAngle = GeometryUtils.angleDegrees(endPointInner, center);
        float startAngleGeometry = GeometryUtils.angleDegrees(startPointInner, center);
        path.arcTo(innerRect, endAngle, -(Math.abs(endAngle) + Math.abs(startAngleGeometry)));
    }

    private final void buildSectorDashPath() {
        this.sectorDash.reset();
        // A 3-degree dash reaching 0.05 pitScale past both ring edges; drawn with the ring at
        // angle 0, it marks lap fraction 0 at the top.
        addPitWindowArc(this.sectorDash, 3.0f, 0.05f, 0.05f);
    }

    /**
     * Sizes the seconds button around textSLostOnPitStop and places it by plusSecondsButtonPos: 1
     * top-left, 2 top-right, 3 bottom-right, 4 bottom-left, otherwise centred on the ring. For an
     * 800 px short side: text 80 px, margin 40, padding 16.
     */
    private final void layoutPlusSecondsButton() {
        float minDimen = Math.min(this.widthPx, this.heightPx);
        float marginDp = 0.05f * minDimen;
        // Text size is at least 70 px, and 10% of the short side above 700 px.
        float buttonTextSizePx = Math.max(70.0f, minDimen * 0.1f);
        this.plusSecondsButtonTextSizePx = buttonTextSizePx;
        RectF textBounds = measureText(this.textSLostOnPitStop, buttonTextSizePx, this.textTypeface);
        if (textBounds == null) {
            return;
        }
        float paddingDp = buttonTextSizePx * 0.2f;
        RectF rect = switch (this.plusSecondsButtonPos) {
            case 1 -> {
                float edge = paddingDp * 2 + marginDp;
                yield new RectF(marginDp, marginDp, textBounds.width() + edge, edge + textBounds.height());
            }
            case 2 -> {
                float right = this.widthPx - marginDp;
                float doublePadding = paddingDp * 2;
                yield new RectF(right - doublePadding - textBounds.width(), marginDp, right,
                        doublePadding + marginDp + textBounds.height());
            }
            case 3 -> {
                float right = this.widthPx - marginDp;
                float bottom = this.heightPx - marginDp;
                float doublePadding = paddingDp * 2;
                yield new RectF(right - doublePadding - textBounds.width(), bottom - doublePadding - textBounds.height(),
                        right, bottom);
            }
            case 4 -> {
                float bottom = this.heightPx - marginDp;
                float doublePadding = paddingDp * 2;
                yield new RectF(marginDp, bottom - doublePadding - textBounds.height(),
                        doublePadding + marginDp + textBounds.width(), bottom);
            }
            default -> {
                float halfWidth = textBounds.width() / 2.0f;
                float halfHeight = textBounds.height() / 2.0f;
                PointF center = this.centerPoint;
                yield new RectF((center.x - paddingDp) - halfWidth, (center.y - paddingDp) - halfHeight,
                        center.x + paddingDp + halfWidth, center.y + paddingDp + halfHeight);
            }
        };
        this.plusSecondsButtonRect = rect;
    }

    /**
     * Returns the tight glyph bounds of text at the given size and face; it leaves textPaint set
     * to that size and face.
     */
    public final RectF measureText(String text, float textSize, Typeface typeface) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Rect rect = new Rect();
        this.textPaint.setTypeface(typeface);
        this.textPaint.setTextSize(textSize);
        this.textPaint.getTextBounds(text, 0, text.length(), rect);
        return new RectF(rect);
    }

    /**
     * Interpolates between the anchors of the two whole degrees around angle and writes the point
     * into result; -90.5 becomes 269.5 and mixes anchors 269 and 270 half and half, while 359.x
     * wraps to anchor 0.
     */
    public final boolean pointOnCircle(float angle, PointF result) {
        Intrinsics.checkNotNullParameter(result, "result");
        float positiveAngle = (angle + 360.0f) % 360.0f;
        int startIndex = (int) positiveAngle;
        int endIndex = startIndex + 1;
        if (endIndex >= 360) {
            endIndex = 0;
        }
        PointF[] pointFArr = this.borderPoints;
        // Angles below -360 stay negative after the shift, which puts the index out of range and
        // returns false.
        if (startIndex >= 0 && startIndex < pointFArr.length) {
            PointF startPointOnCircle = pointFArr[startIndex];
            if (endIndex >= 0 && endIndex < pointFArr.length) {
                PointF endPointOnCircle = pointFArr[endIndex];
                GeometryUtils.interpolatePoint(startPointOnCircle, endPointOnCircle, Math.abs(positiveAngle % 1.0f), result);
                return true;
            }
        }
        return false;
    }

    /**
     * Derives the geometry from the view size, then rebuilds paths and layouts in dependency
     * order: button sizes and radii first, paths built on them next, then label anchors, then the
     * grid.
     */
    public final void layoutForSize(int width, int height) {
        this.widthPx = width;
        this.heightPx = height;
        float dimen = Math.min(width, height);
        this.bootButtonRadius = Math.max(70.0f, (0.15f * dimen) / 2.0f);
        PointF point = new PointF(width / 2.0f, height / 2.0f);
        this.centerPoint = point;
        // Example for 1000 by 800: pitScale 400, outer radius 240, inner 200, label radius 260,
        // text 40 px, corner radius 8, start button radius max(70, 60) = 70.
        this.pitScale = dimen * 0.5f;
        this.outerRadius = 0.6f * this.pitScale;
        this.innerRadius = this.pitScale * 0.5f;
        this.ringBounds = new RectF(point.x - this.outerRadius, point.y - this.outerRadius,
                point.x + this.outerRadius, this.outerRadius + point.y);
        this.innerBounds = new RectF(point.x - this.innerRadius, point.y - this.innerRadius,
                point.x + this.innerRadius, point.y + this.innerRadius);
        this.textOffsetY = this.pitScale * 0.65f;
        this.textSize = height * 0.05f;
        this.textBgCornerRadius = dimen * 0.01f;
        this.textBgPadding = this.textBgCornerRadius;
        layoutPlusSecondsButton();
        layoutBootButton();
        buildCirclePath();
        buildDriverDashPath();
        buildPitWindowBorderLeftRightPath();
        buildPitWindowPath();
        buildPitWindowBorders();
        buildSectorDashPath();
        // computeBorderPoints reads textSize, textOffsetY and centerPoint, so it runs after they
        // are set above.
        computeBorderPoints();
        layoutSelectTimeButtons();
    }

    @Override
    public void setActive(boolean paused) {
        // Stored as paused; while true, onTouchEvent ignores every event.
        this.paused = paused;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Mode 0 and modes 1 and 2 each draw the whole picture alone; any other mode draws the
        // seconds button before the ring, so the ring and names paint over it where they overlap.
        switch (this.displayMode) {
            case 0:
                drawBootButton(canvas);
                return;
            case 1:
            case 2:
                drawSelectTimeButtons(canvas);
                return;
            default:
                drawPlusSecondsButton(canvas);
                drawPitWindowOpponents(canvas);
        }
    }

    @Override
    public boolean applyPreferences(String prefs) {
        JSONObject json;
        // Reads widget settings from JSON and returns false on every path; a null or unparsable
        // string changes nothing.
        if (prefs == null) {
            return false;
        }
        try {
            json = JsonUtils.parseJsonObject(prefs);
        } catch (JSONException e) {
            json = null;
        }
        if (json == null) {
            return false;
        }
        boolean useTeamColors = false;
        if (json.has("widgetpref_driverscolorscheme")) {
            String colorScheme;
            try {
                colorScheme = json.getString("widgetpref_driverscolorscheme");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            // Team colours need the value "team" and flag 180 for this game; anything else selects
            // role colours.
            useTeamColors = !Intrinsics.areEqual(colorScheme, "custom") && Intrinsics.areEqual(colorScheme, "team")
                    && new FlagSet(this.gameId).contains(180);
        }
        int buttonPosition = GeometryUtils.clampInt(JsonSettings.getInt(json, "widgetpref_buttonposition", 5), 0, 5);
        // Clamped to 0..5, with 0 treated as 5, the centred position.
        this.plusSecondsButtonPos = buttonPosition != 0 ? buttonPosition : 5;
        this.circleColor = JsonSettings.getInt(json, "widgetpref_ringcolor", PitDefaults.DEFAULTS.getDefaultColor());
        String fontSetting = JsonSettings.getString(json, "widgetpref_font", "DroidSans.ttf");
        this.textFont = fontSetting;
        this.textTypeface = TypefaceCache.getInstance().loadTypeface(getContext(), fontSetting);
        this.colorScheme = useTeamColors ? 1 : 0;
        // Clearing the colour tables and the count makes the next setData refill the tables and
        // rebuild every opponent.
        this.lastOpponentCount = -1;
        this.driverInfoById.clear();
        this.driverPosById.clear();
        this.playerColor = JsonSettings.getInt(json, "widgetpref_playercolor", SpanCalculator.PLAYER_COLOR);
        this.oppLeaderColor = JsonSettings.getInt(json, "widgetpref_oppcolor_leader", SpanCalculator.LEADER_COLOR);
        this.oppAheadColor = JsonSettings.getInt(json, "widgetpref_oppcolor_ahead", SpanCalculator.AHEAD_COLOR);
        this.oppBehindColor = JsonSettings.getInt(json, "widgetpref_oppcolor_behind", SpanCalculator.BEHIND_COLOR);
        this.oppPitsColor = JsonSettings.getInt(json, "widgetpref_oppcolor_pits", SpanCalculator.PITS_COLOR);
        this.oppColor = JsonSettings.getInt(json, "widgetpref_oppcolor", SpanCalculator.OPPONENT_COLOR);
        int minPitstopSecondsValue = PitStopWidget.getMinPitstopSeconds(json);
        int maxPitstopSecondsValue = PitStopWidget.getMaxPitstopSeconds(json);
        // A minimum not below the maximum becomes the maximum minus 5, so 40 and 30 give 25 to 30.
        this.numberOfMinSecondsPitStop = minPitstopSecondsValue >= maxPitstopSecondsValue ? maxPitstopSecondsValue - 5 : minPitstopSecondsValue;
        this.numberOfMaxSecondsPitStop = maxPitstopSecondsValue;
        this.pitWindowMsHalf = PitStopWidget.getPitWindowTicks(json) / 2;
        this.autoSelectPitTimes = JsonSettings.getBoolean(json, "widgetpref_autoselect_pittimes", true);
        // Geometry is rebuilt only once the view has a size; before that, layoutForSize picks up
        // the new values.
        if (this.widthPx > 0 && this.heightPx > 0) {
            layoutPlusSecondsButton();
            buildPitWindowPath();
            buildPitWindowBorders();
            buildSectorDashPath();
            layoutSelectTimeButtons();
        }
        invalidate();
        return false;
    }

    public final boolean getAutoSelectPitTimes() {
        return this.autoSelectPitTimes;
    }

    public final boolean getBootButtonPressed() {
        return this.bootButtonPressed;
    }

    public final float getBootButtonRadius() {
        return this.bootButtonRadius;
    }

    public final Path getBootCirclePath() {
        return this.bootCirclePath;
    }

    public final Path getBootDashPath() {
        return this.bootDashPath;
    }

    public final float getButtonHeight() {
        return this.buttonHeight;
    }

    public final float getButtonSpacing() {
        return this.buttonSpacing;
    }

    public final float getButtonTextSizePx() {
        return this.buttonTextSizePx;
    }

    public final float getButtonWidth() {
        return this.buttonWidth;
    }

    public final kotlin.Pair getButtonsGrid() {
        return this.buttonsGrid;
    }

    public final boolean getCanShowPitWindow() {
        return this.canShowPitWindow;
    }

    public final PointF getCenterPoint() {
        return this.centerPoint;
    }

    public final int getCircleColor() {
        return this.circleColor;
    }

    public final Path getCirclePath() {
        return this.circlePath;
    }

    public final int getColorScheme() {
        return this.colorScheme;
    }

    public final int getCurrentTrackId() {
        return this.currentTrackId;
    }

    public final int getDisplayMode() {
        return this.displayMode;
    }

    public final Path getDriverDashPath() {
        return this.driverDashPath;
    }

    public final int getGameId() {
        return this.gameId;
    }

    public final int getHasManualSelectedForTrackId() {
        return this.hasManualSelectedForTrackId;
    }

    public final int getHeightPx() {
        return this.heightPx;
    }

    public final int getNumberOfMaxSecondsPitStop() {
        return this.numberOfMaxSecondsPitStop;
    }

    public final int getNumberOfMinSecondsPitStop() {
        return this.numberOfMinSecondsPitStop;
    }

    public final int getNumberOfMsLostOnPitStop() {
        return this.numberOfMsLostOnPitStop;
    }

    public final int getOppAheadColor() {
        return this.oppAheadColor;
    }

    public final int getOppBehindColor() {
        return this.oppBehindColor;
    }

    public final int getOppColor() {
        return this.oppColor;
    }

    public final int getOppLeaderColor() {
        return this.oppLeaderColor;
    }

    public final int getOppPitsColor() {
        return this.oppPitsColor;
    }

    public final PitOpponent[] getOpponents() {
        return this.opponents;
    }

    public final Path getPitWindowBorderBottomPath() {
        return this.pitWindowBorderBottomPath;
    }

    public final Path getPitWindowBorderLeftRightPath() {
        return this.pitWindowBorderLeftRightPath;
    }

    public final Path getPitWindowBorderTopPath() {
        return this.pitWindowBorderTopPath;
    }

    public final float getPitWindowEndTrackPos01() {
        return this.pitWindowEndTrackPos01;
    }

    public final int getPitWindowMsHalf() {
        return this.pitWindowMsHalf;
    }

    public final Path getPitWindowPath() {
        return this.pitWindowPath;
    }

    public final float getPitWindowStartTrackPos01() {
        return this.pitWindowStartTrackPos01;
    }

    public final int getPlayerColor() {
        return this.playerColor;
    }

    public final int getPlayerCurrentRacePos() {
        return this.playerCurrentRacePos;
    }

    public final int getPlusSecondsButtonPos() {
        return this.plusSecondsButtonPos;
    }

    public final boolean getPlusSecondsButtonPressed() {
        return this.plusSecondsButtonPressed;
    }

    public final RectF getPlusSecondsButtonRect() {
        return this.plusSecondsButtonRect;
    }

    public final float getPlusSecondsButtonTextSizePx() {
        return this.plusSecondsButtonTextSizePx;
    }

    public final int getPushedButtonTimeS() {
        return this.pushedButtonTimeS;
    }

    public final int getSecondsLostOnRegularPitStop() {
        return this.secondsLostOnRegularPitStop;
    }

    public final int getSecondsLostOnVscPitStop() {
        return this.secondsLostOnVscPitStop;
    }

    public final Path getSectorDash() {
        return this.sectorDash;
    }

    public final String getSelectRegularTimeText() {
        return this.selectRegularTimeText;
    }

    public final List<SelectTimeButton> getSelectTimeButtons() {
        return this.selectTimeButtons;
    }

    public final float getSelectTimeTitleHeightPx() {
        return this.selectTimeTitleHeightPx;
    }

    public final RectF getSelectTimeTitleRect() {
        return this.selectTimeTitleRect;
    }

    public final float getSelectTimeTitleTextSizePx() {
        return this.selectTimeTitleTextSizePx;
    }

    public final String getSelectVscTimeText() {
        return this.selectVscTimeText;
    }

    public final Integer getSuggestedPitStopTimeSRegular() {
        return this.historyRegular;
    }

    public final Integer getSuggestedPitStopTimeSUnderScVsc() {
        return this.historySc;
    }

    public final boolean getSuggestedPitTimesRetrieved() {
        return this.suggestedPitTimesRetrieved;
    }

    public final int getTextBgColor() {
        return this.textBgColor;
    }

    public final float getTextBgCornerRadius() {
        return this.textBgCornerRadius;
    }

    public final float getTextBgPadding() {
        return this.textBgPadding;
    }

    public final String getTextFont() {
        return this.textFont;
    }

    public final float getTextOffsetY() {
        return this.textOffsetY;
    }

    public final int getTextOppAheadColor() {
        return this.textOppAheadColor;
    }

    public final int getTextOppBehindColor() {
        return this.textOppBehindColor;
    }

    public final int getTextOppColor() {
        return this.textOppColor;
    }

    public final int getTextOppLeaderColor() {
        return this.textOppLeaderColor;
    }

    public final int getTextOppPitsColor() {
        return this.textOppPitsColor;
    }

    public final int getTextPlayerColor() {
        return this.textPlayerColor;
    }

    public final String getTextSLostOnPitStop() {
        return this.textSLostOnPitStop;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final Typeface getTextTypeface() {
        return this.textTypeface;
    }

    public final boolean getVscScIsActive() {
        return this.vscScIsActive;
    }

    public final int getWidthPx() {
        return this.widthPx;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Every size change recomputes all geometry through layoutForSize.
        layoutForSize(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while the widget is paused or being
        // selected.
        if (this.paused || this.selectionActive || event == null) {
            return false;
        }
        int mode = this.displayMode;
        if (mode == 0) {
            PointF p = this.centerPoint;
            // A touch outside the start button releases a pressed state and is not consumed.
            if (!app.prefs.GeometryUtils.isWithinRadius(event.getX(), event.getY(), p.x, p.y, this.bootButtonRadius)) {
                if (this.bootButtonPressed) {
                    this.bootButtonPressed = false;
                    invalidate();
                }
                return false;
            }
            // Masking with 255 (MotionEvent.ACTION_MASK) leaves the action: 0 down, 1 up, 2 move,
            // 3 cancel.
            switch (event.getAction() & 255) {
                case 0:
                    if (!this.bootButtonPressed) {
                        this.bootButtonPressed = true;
                        invalidate();
                    }
                    break;
                case 1:
                    if (this.bootButtonPressed) {
                        this.bootButtonPressed = false;
                        this.pushedButtonTimeS = 0;
                        // A full press and release opens the regular seconds grid with nothing
                        // pushed.
                        this.displayMode = 1;
                        invalidate();
                    }
                    break;
                case 3:
                    this.bootButtonPressed = false;
                    invalidate();
                    break;
                default:
                    return true;
            }
        } else if (mode == 1 || mode == 2) {
            SelectTimeButton selectedButton = null;
            // Every cell is tested and the last one containing the touch is kept.
            for (SelectTimeButton button : this.selectTimeButtons) {
                if (button.getDimensions().top > event.getY()
                        || button.getDimensions().bottom < event.getY()
                        || button.getDimensions().left > event.getX()
                        || button.getDimensions().right < event.getX()) {
                    continue;
                }
                selectedButton = button;
            }
            if (selectedButton == null) {
                this.pushedButtonTimeS = 0;
                invalidate();
            } else {
                switch (event.getAction() & 255) {
                    case 0:
                        this.pushedButtonTimeS = selectedButton.getTime();
                        invalidate();
                        break;
                    case 1:
                        // Commits only when released on the cell that was pressed.
                        if (selectedButton.getTime() == this.pushedButtonTimeS) {
                            if (mode == 1) {
                                this.secondsLostOnRegularPitStop = selectedButton.getTime();
                                // The choice is saved under widgetId together with the track id,
                                // so setWidgetId and resetSuggestedTimes can restore it later.
                                this.intCache.putInt(this.widgetId, "sl", selectedButton.getTime());
                                this.hasManualSelectedForTrackId = this.currentTrackId;
                                this.intCache.putInt(this.widgetId, "mtr", this.hasManualSelectedForTrackId);
                                // Without safety-car support the same seconds serve both cases and
                                // the grid closes at once.
                                if (this.hasPitTimesSupport) {
                                    this.displayMode = 2;
                                } else {
                                    this.secondsLostOnVscPitStop = selectedButton.getTime();
                                    this.intCache.putInt(this.widgetId, "vsc", selectedButton.getTime());
                                    updateSecondsLost();
                                    this.displayMode = 3;
                                }
                            } else {
                                this.secondsLostOnVscPitStop = selectedButton.getTime();
                                this.intCache.putInt(this.widgetId, "vsc", selectedButton.getTime());
                                updateSecondsLost();
                                this.displayMode = 3;
                            }
                        }
                        this.pushedButtonTimeS = 0;
                        invalidate();
                        break;
                    case 2:
                        // Dragging onto a different cell drops the press, so a later release
                        // commits nothing.
                        if (this.pushedButtonTimeS > 0 && selectedButton.getTime() != this.pushedButtonTimeS) {
                            this.pushedButtonTimeS = 0;
                            invalidate();
                        }
                        break;
                    case 3:
                        this.pushedButtonTimeS = 0;
                        invalidate();
                        break;
                    default:
                        return true;
                }
            }
        } else if (mode == 3) {
            RectF rect = this.plusSecondsButtonRect;
            if (!(event.getX() >= rect.left)
                    || !(event.getX() <= rect.right)
                    || !(event.getY() >= rect.top)
                    || !(event.getY() <= rect.bottom)) {
                if (this.plusSecondsButtonPressed) {
                    this.plusSecondsButtonPressed = false;
                    invalidate();
                }
                return false;
            }
            switch (event.getAction() & 255) {
                case 0:
                    if (!this.plusSecondsButtonPressed) {
                        this.plusSecondsButtonPressed = true;
                        invalidate();
                    }
                    break;
                case 1:
                    if (this.plusSecondsButtonPressed) {
                        this.plusSecondsButtonPressed = false;
                        this.pushedButtonTimeS = 0;
                        // Tapping the seconds button reopens the grid so new values can be picked.
                        this.displayMode = 1;
                        invalidate();
                    }
                    break;
                case 2:
                    // Moves inside the button are consumed without any change.
                    return true;
                case 3:
                    this.plusSecondsButtonPressed = false;
                    invalidate();
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    public final void setData(DataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        List<ExtendedDriverInfo> extendedDriverInfo = dataStore.getExtendedDriverInfo();
        float trackLength = dataStore.getTrackLength();
        // Without drivers, or with a near-zero track length, it reports status 1 to TelemetryHub
        // and returns before touching any state.
        if (extendedDriverInfo == null || extendedDriverInfo.isEmpty() || trackLength < 0.001f) {
            TelemetryHub.getInstance().setStatus(1);
            return;
        }
        this.currentTrackId = (int) dataStore.getTrack();
        // Suggestions are loaded on the first usable snapshot, once the track id is known.
        if (!this.suggestedPitTimesRetrieved) {
            loadSuggestedPitTimes(this.gameId, this.currentTrackId);
            resetSuggestedTimes();
            this.suggestedPitTimesRetrieved = true;
        }
        boolean scActive = dataStore.getSafetyCarStatus() > 0;
        boolean drawNeedsUpdate = false;
        // A safety-car change swaps the applied seconds and forces an immediate estimate and
        // redraw.
        if (this.vscScIsActive != scActive) {
            this.vscScIsActive = scActive;
            updateSecondsLost();
            drawNeedsUpdate = true;
        }
        // A copy is taken so both loops below see the same list.
        List<ExtendedDriverInfo> driverInfoList = CollectionsKt.toList(extendedDriverInfo);
        int opponentsCount = driverInfoList.size();
        // The opponent array is rebuilt when the driver count changes, when applyPreferences has
        // forced lastOpponentCount to -1, or when the stored player names change.
        boolean opponentsChanged = opponentsCount != this.lastOpponentCount || opponentsCount != this.opponents.length;
        this.lastOpponentCount = opponentsCount;
        long lastDriverListUpdate = this.playerNames.getLastChangeTime();
        if (this.lastDriverListTimestamp != lastDriverListUpdate) {
            this.lastDriverListTimestamp = lastDriverListUpdate;
            opponentsChanged = true;
        }
        // A new timing-reset timestamp clears laps and pit timers and reloads suggestions.
        if (this.lastTimingResetTimestamp != dataStore.getLastTimingCompResetTimestamp()) {
            resetPitState();
            this.lastTimingResetTimestamp = dataStore.getLastTimingCompResetTimestamp();
            loadSuggestedPitTimes(this.gameId, this.currentTrackId);
            resetSuggestedTimes();
        }
        float newLastLapTime = dataStore.getLastLapTime();
        // A lap is added only when the reported last lap time differs from the previous one, so
        // two laps with identical times count once.
        if (this.lastLapTime != newLastLapTime && newLastLapTime > 0.0f) {
            this.lapTimes.add(Float.valueOf(newLastLapTime));
            this.lastLapTime = newLastLapTime;
            // Median of the lap times so far
            List sortedLapTimes = CollectionsKt.sorted(this.lapTimes);
            // Example: 90, 92 and 95 give the middle value 92; 90 and 92 give (92 + 90) / 2 = 91.
            // The result is scaled by 1000 to share units with pitWindowMsHalf.
            float averageLap = sortedLapTimes.size() % 2 == 0
                    ? (((Number) sortedLapTimes.get(sortedLapTimes.size() / 2)).floatValue() + ((Number) sortedLapTimes.get((sortedLapTimes.size() - 1) / 2)).floatValue()) / 2
                    : ((Number) sortedLapTimes.get(sortedLapTimes.size() / 2)).floatValue();
            this.averageLapTime = averageLap * 1000.0f;
        }
        // Team colour tables are filled once while colorScheme is 1. applyPreferences clears them to
        // force a refill. Text contrast colours are derived under the same keys in driverPosById.
        if (this.colorScheme == 1) {
            // The table is filled only when empty; a game without a case leaves it empty, and
            // every driver then keeps the default colour.
            if (this.driverInfoById.isEmpty()) {
                switch (this.gameId) {
                    case 32:
                    case 33:
                        this.driverInfoById.putAll(getTrackDataResolver().getDriverColorMap());
                        break;
                    case 39:
                        this.driverInfoById.putAll(getDriverInfoHelperResolver().getDriverColorMap());
                        break;
                    case 45:
                        this.driverInfoById.putAll(getDriverUtilResolver().buildColorMap());
                        break;
                    case 56:
                        this.driverInfoById.putAll(getF1DataResolver().buildColorMap());
                        break;
                    case 68:
                        this.driverInfoById.putAll(getDriverNames68Resolver().getTeamColors());
                        break;
                    case 71:
                        this.driverInfoById.putAll(getDriverNames71Resolver().getTeamColors());
                        break;
                    case 75:
                        this.driverInfoById.putAll(getDriverNames75Resolver().getTeamColors());
                        break;
                    case 79:
                        this.driverInfoById.putAll(getDataHelperResolver().getTeamColors());
                        break;
                    case 83:
                        this.driverInfoById.putAll(getDriverNames83Resolver().getTeamColors());
                        break;
                }
                this.driverPosById.clear();
                if (!this.driverInfoById.isEmpty()) {
                    for (Map.Entry<Integer, Integer> entry : this.driverInfoById.entrySet()) {
                        Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                        this.driverPosById.put(entry.getKey(), ColorUtils.contrastColor(entry.getValue().intValue()));
                    }
                }
            }
        } else {
            this.driverInfoById.clear();
            this.driverPosById.clear();
        }
        long currentTimeMillis = System.currentTimeMillis();
        int msLost = this.numberOfMsLostOnPitStop;
        boolean timeToUpdateOpponents;
        // Estimates refresh at most once per second unless the safety-car state or the applied
        // seconds changed; a changed driver set also forces a refresh.
        if (currentTimeMillis < this.nextUpdateTime && !drawNeedsUpdate && msLost == this.lastSecondsKey) {
            timeToUpdateOpponents = false;
        } else {
            this.nextUpdateTime = currentTimeMillis + 1000L;
            timeToUpdateOpponents = true;
        }
        if (opponentsChanged) {
            timeToUpdateOpponents = true;
        }
        int playerPos = 0;
        for (ExtendedDriverInfo i : driverInfoList) {
            if (!i.getIsPlayer()) {
                continue;
            }
            playerPos = i.mRacePosition;
            float playerLapDistanceNorm = i.mLapDistance / trackLength;
            // Positions outside the lap become -1, which also fails the two-thirds test below.
            if (!(0.0f <= playerLapDistanceNorm) || !(playerLapDistanceNorm <= 1.0f)) {
                playerLapDistanceNorm = -1.0f;
            }
            // Hide the pit window for a while after leaving the pits
            if (this.wasInPits && !i.getIsInPits()) {
                // Leaving the pits hides the window for the pit loss plus a delay.
                this.pitWindowTimer = msLost + currentTimeMillis + PitDefaults.DEFAULTS.getMediumDelay();
            }
            this.wasInPits = i.getIsInPits();
            // The rejoin point is the stored position from one pit loss ago; approxTime is one
            // second later, giving a second sample to move towards.
            long lapTimeMs = currentTimeMillis - msLost;
            long approxTime = lapTimeMs + 1000L;
            if (currentTimeMillis >= this.pitWindowTimer && !i.getIsInPits()) {
                Float startCompensated = null;
                if (timeToUpdateOpponents) {
                    // With unchanged seconds, the newer estimate from the previous refresh serves
                    // as this round's older one, saving a lookup.
                    Float lastApproxPos = msLost == this.lastSecondsKey ? this.previousLapStart : null;
                    Float approxPos = estimateTrackPos(approxTime, trackLength);
                    this.previousLapStart = approxPos;
                    this.lastSecondsKey = msLost;
                    if (approxPos != null && lastApproxPos == null) {
                        lastApproxPos = estimateTrackPos(lapTimeMs, trackLength);
                    }
                    this.previousLapEnd = lastApproxPos;
                    // 0 turns off the smoothing below when either estimate is missing.
                    this.trackPosTimestamp = approxPos != null && lastApproxPos != null ? currentTimeMillis : 0L;
                }
                Float endCompensated = this.previousLapStart;
                Float previousLapEnd = this.previousLapEnd;
                // Move smoothly between the two estimates over one second
                if (endCompensated != null && previousLapEnd != null) {
                    long trackPosTimestamp = this.trackPosTimestamp;
                    if (trackPosTimestamp != 0L) {
                        // Example: older 0.30, newer 0.32, 500 ms after the estimates gives 0.30 +
                        // 0.02 / 1000 * 500 = 0.31; across the line, 0.99 to 0.01 uses a
                        // difference of 0.02.
                        long carFirstSectorLapTimestamp = Math.min(1000L, currentTimeMillis - trackPosTimestamp);
                        float carFirstSectorLapFractionAdjust = endCompensated.floatValue() >= previousLapEnd.floatValue()
                                ? endCompensated.floatValue() - previousLapEnd.floatValue()
                                : endCompensated.floatValue() <= 0.2f && previousLapEnd.floatValue() >= 0.8f
                                ? endCompensated.floatValue() + (1.0f - previousLapEnd.floatValue()) : 0.0f;
                        endCompensated = previousLapEnd + carFirstSectorLapFractionAdjust / 1000L * carFirstSectorLapTimestamp;
                    }
                }
                Float windowEnd;
                if (endCompensated != null) {
                    // Half-width as a lap fraction; without a median lap a 91.5 s lap is assumed,
                    // so 1500 ms gives about 0.0164, roughly 5.9 degrees each side.
                    float ms = this.averageLapTime > 0.0f ? this.pitWindowMsHalf / this.averageLapTime : this.pitWindowMsHalf / 91500.0f;
                    // Adding 1 before the modulo keeps the start non-negative: 0.005 - 0.0164 + 1
                    // = 0.9886.
                    startCompensated = (endCompensated.floatValue() - ms + 1.0f) % 1.0f;
                    windowEnd = (endCompensated.floatValue() + ms + 1.0f) % 1.0f;
                } else {
                    windowEnd = null;
                }
                this.lastTrackPos = playerLapDistanceNorm;
                if (startCompensated != null && windowEnd != null) {
                    this.pitWindowStartTrackPos01 = startCompensated.floatValue();
                    this.pitWindowEndTrackPos01 = windowEnd.floatValue();
                    buildPitWindowPath();
                    buildPitWindowBorders();
                    // Shown only out of the pits and either from lap 2 on or past two thirds of
                    // the current lap.
                    this.canShowPitWindow = !i.getIsInPits() && (dataStore.getCurrentLap() >= 2 || playerLapDistanceNorm >= 0.66f);
                } else {
                    this.canShowPitWindow = false;
                }
            } else {
                this.canShowPitWindow = false;
            }
            // Only the first player entry in the list is processed.
            break;
        }
        // No player in the list, or a player at position 0, hides the window.
        if (playerPos == 0) {
            this.canShowPitWindow = false;
        }
        this.playerCurrentRacePos = playerPos;
        if (opponentsChanged) {
            updateOpponents(opponentsCount, driverInfoList, playerPos, trackLength);
        } else {
            // Name changes are checked only once per long delay; the other fields update on every
            // snapshot.
            boolean overrideOpponentNames = currentTimeMillis >= this.nextNameCheckTime;
            if (overrideOpponentNames) {
                this.nextNameCheckTime = currentTimeMillis + PitDefaults.DEFAULTS.getLongDelay();
            }
            for (ExtendedDriverInfo driverInfo : driverInfoList) {
                boolean opponentFound = false;
                boolean opponentUpdated = false;
                for (PitOpponent opponent : this.opponents) {
                    if (opponent.getDriverId() != driverInfo.mDriverId) {
                        continue;
                    }
                    opponentUpdated = overrideOpponentNames && !Intrinsics.areEqual(opponent.getOriginalName(), driverInfo.mDriverName);
                    float opponentLapDistanceNorm = driverInfo.mLapDistance / trackLength;
                    opponent.setOut(driverInfo.getIsOut());
                    opponent.setPosition(driverInfo.mRacePosition);
                    if (!(opponentLapDistanceNorm < 0.0f) && !(opponentLapDistanceNorm > 1.0f)) {
                        opponent.setProgress(opponentLapDistanceNorm);
                        opponent.setHidden(false);
                    } else {
                        opponent.setProgress(-1.0f);
                        opponent.setHidden(true);
                    }
                    // Role colours follow every snapshot, while team colours are set only when the
                    // array is rebuilt.
                    if (this.colorScheme == 0) {
                        if (driverInfo.getIsPlayer()) {
                            opponent.setColor(this.playerColor);
                            opponent.setTextColor(this.textPlayerColor);
                        } else if (driverInfo.getIsInPits()) {
                            opponent.setColor(this.oppPitsColor);
                            opponent.setTextColor(this.textOppPitsColor);
                        } else if (driverInfo.mRacePosition == 1) {
                            opponent.setColor(this.oppLeaderColor);
                            opponent.setTextColor(this.textOppLeaderColor);
                        } else if (playerPos > 0 && driverInfo.mRacePosition == playerPos - 1) {
                            opponent.setColor(this.oppAheadColor);
                            opponent.setTextColor(this.textOppAheadColor);
                        } else if (playerPos > 0 && driverInfo.mRacePosition == playerPos + 1) {
                            opponent.setColor(this.oppBehindColor);
                            opponent.setTextColor(this.textOppBehindColor);
                        } else {
                            opponent.setColor(this.oppColor);
                            opponent.setTextColor(this.textOppColor);
                        }
                    }
                    opponentFound = true;
                    break;
                }
                // An unknown driver id or a changed name leads to a full rebuild below.
                if (!opponentFound || opponentUpdated) {
                    opponentsChanged = true;
                }
            }
        }
        if (opponentsChanged) {
            updateOpponents(opponentsCount, driverInfoList, playerPos, trackLength);
        }
        invalidate();
    }

    @Override
    public void setSelection(boolean isSelection) {
        // While true, onTouchEvent ignores every event.
        this.selectionActive = isSelection;
    }

    public final void setWidgetId(long widgetId) {
        this.widgetId = widgetId;
        // Restores saved seconds only when a regular time above 0 was stored; the safety-car time
        // and manual track id are then read as stored, -1 when absent.
        int secondsLost = this.intCache.getInt(widgetId, "sl", -1);
        if (secondsLost > 0) {
            int safetyCarSecondsLost = this.intCache.getInt(this.widgetId, "vsc", -1);
            this.hasManualSelectedForTrackId = this.intCache.getInt(this.widgetId, "mtr", -1);
            this.secondsLostOnRegularPitStop = secondsLost;
            this.secondsLostOnVscPitStop = safetyCarSecondsLost;
        }
    }

    @Override
    public void setWidgetInfo(long widgetId) {
        // Passes the host's widget id to setWidgetId so saved choices load.
        setWidgetId(widgetId);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
