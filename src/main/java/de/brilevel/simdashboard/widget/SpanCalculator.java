/*
 * Draws a live 2D track map as an Android View, with a dot for the player, optional dots and name
 * labels for other cars, and an optional no-data screen. When the view is sized, onSizeChanged
 * asks TelemetryHub for a RenderFrame, and applyTrackData stores the frame's track paths and fits
 * the map to the view. Each telemetry callback to onDataUpdate is throttled and checked for real
 * change. It then updates the heading and camera, recomputes the shared matrix through
 * updateTransform and rebuildPaths, and rebuilds the Opponent array. onDraw renders all of this
 * into an offscreen bitmap, drawing the pre-transformed paths first and then the markers under the
 * same matrix. Touch gestures hand the matrix to RotationHelper for three seconds, and
 * applyPreferences reads JSON settings into the colour, visibility and camera fields.
 */
package de.brilevel.simdashboard.widget;

import app.input.DataSink;

import app.input.JsonPreferenceReceiver;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.graphics.ColorUtils;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.prefs.DefaultPrefsSettings;
import app.track.TrackFiles;
import touch.RotationHelper;
import geometry.AngleAverager;
import app.util.DensityUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.ExtendedDriverInfo;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.model.FitViewport;
import de.brilevel.simdashboard.model.RenderFrame;
import de.brilevel.simdashboard.model.TrackMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a View that also takes preference JSON, selection changes and telemetry callbacks; every
 * rendering decision reads the mutable fields below, which those callbacks and touch events write.
 */
@SuppressWarnings({"squid:S1192", "squid:S1699"})
public class SpanCalculator extends View implements PreferenceReceiver, JsonPreferenceReceiver, DataSink  {
    private final static int AI_LINE_COLOR = Color.argb(255, 117, 22, 172);
    private static final int INVALIDATED_COLOR = Color.rgb(255, 0, 0);
    // Public defaults; applyPreferences resets the matching mutable colour field to one of these
    // whenever its key is absent from the JSON.
    public static final int PLAYER_COLOR = Color.rgb(208, 20, 20);
    public static final int OPPONENT_COLOR = Color.argb(160, 255, 255, 255);
    public static final int LEADER_COLOR = Color.rgb(35, 192, 80);
    public static final int AHEAD_COLOR = Color.rgb(229, 132, 29);
    public static final int BEHIND_COLOR = Color.rgb(35, 120, 192);
    public static final int PITS_COLOR = Color.rgb(81, 81, 81);
    // Multiplier on the speed-based target zoom; updateCameraDistance derives it from
    // cameraDistance, so a larger distance gives a smaller scale within the usual range.
    private float strokeScale = 1f;
    // When true the camera tracks the car; switching it off through preferences reloads the
    // whole-track fit view.
    private boolean followMe = true;
    // Set by any handled touch and cleared by onDataUpdate once touchExpiryTime has passed; while
    // set, the automatic camera leaves the matrix alone.
    private boolean touchActive = false;
    // Current, smoothed map scale; applyTrackData resets it to the .94 fit scale and
    // updateTransform eases it toward the speed-based target.
    private float zoomLevel = .94f;
    private float centerX = 0;
    private float centerY = 0;
    // Untransformed track outline from the RenderFrame; rebuildPaths copies it through matrix into
    // trackOutlinePath.
    private Path trackPath = new Path();
    // Per-sector geometry from TelemetryHub.buildPaths; the loops here assume exactly 21 slots,
    // matching sectorRenderPaths.
    private Path[] sectorPaths = new Path[21];
    // Raw map from sector index to a flagColor result, filled in onDataUpdate; because it is
    // untyped, readers cast keys and values to Integer.
    private ConcurrentHashMap sectorColors = new ConcurrentHashMap<Integer, Integer>();
    private ConcurrentHashMap sectorLabels = new ConcurrentHashMap<Integer, String>();
    // The source paths below are replaced by applyTrackData, and each has a *RenderPath partner
    // holding a matrix-transformed copy made by rebuildPaths.
    private Path aiLinePath = new Path();
    private Path finishLinePath = new Path();
    private Path trackOutlinePath = new Path();
    private Path mapBackgroundPath = new Path();
    private Path aiLineRenderPath = new Path();
    private Path[] sectorRenderPaths = new Path[21];
    private Path startLinePath = new Path();
    private Path endLinePath = new Path();
    private Path startLineRenderPath = new Path();
    private Path endLineRenderPath = new Path();
    private Path directionPath = new Path();
    private Path directionRenderPath = new Path();
    private Paint trackPaint;
    private Paint trackStrokePaint;
    private Paint opponentFillPaint;
    private Paint opponentStrokePaint;
    private Paint aiLinePaint;
    private Paint finishPaint;
    private Paint finishStrokePaint;
    private Paint directionPaint;
    private Paint mapPaint;
    // Maps the RenderFrame's screen-space coordinates onto the view. rebuildPaths uses it to
    // pre-transform paths, and onDraw sets it on the canvas for the markers, so both must change
    // together.
    private Matrix matrix = new Matrix();
    // Offscreen target for each frame, sized to the view; onSizeChanged recycles it and onDraw
    // recreates it lazily at the new size.
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;
    // The base sizes below are fractions of the view's shorter side, set in onSizeChanged and
    // later scaled by the current zoom.
    private float basePlayerRadius = 0;
    private float baseOpponentRadius = 0;
    private float carRadius = 0;
    private float trackStrokeBase = 0;
    private float mapStrokeOpen = 0;
    private float mapStrokeClosed = 0;
    private float directionStrokeBase = 0;
    private boolean showAiLine = true;
    private boolean showMapBackground = true;
    private boolean showFinishLine = true;
    private boolean showDirectionArrow = true;
    // Wall-clock millisecond deadline after which touchActive is dropped; each handled touch
    // pushes it 3000 ms forward.
    private long touchExpiryTime = 0;
    // Marker radius in map units before markerScale is applied; updateCarScale recalculates it
    // from the frame scale.
    private float playerRadius = 1f; // base value overridden by scale
    private float opponentRadius = .9f;
    private Paint markerPaint;
    private Paint textPaint;
    private boolean overlayEnabled = false;
    private boolean trackClosed = false;
    private boolean frameVisible = false;
    private boolean selected = false;
    private boolean showRacePos = false;
    private SelectionOverlay overlayHelper = new SelectionOverlay();
    // Alpha factor for cars whose driver is out; 0.4 here matches the fallback in
    // applyPreferences.
    private float outAlpha = .4f;
    // Vertical shifts applied after the heading rotation so the car sits below or above centre;
    // onSizeChanged sets them as fractions of the view height.
    private float cameraOffsetAhead = 0;
    private float cameraOffsetCenterAhead = 0;
    private float cameraOffsetSlightlyAhead = 0;
    private float cameraOffsetBehind = 0;
    private float cameraOffsetCentered = 0;
    private Drawable flagDrawable;
    private Drawable flagDrawableAlt;
    private boolean useAltFlag;
    // Share of the remaining distance covered per update; with .3, a zoom of 1.0 heading for 2.0
    // becomes 1.3, then 1.51, and so on.
    private float lerpFactor = .3f;
    // Top-left corner and side length of the centred no-data icon, all in pixels.
    private int iconX = 0;
    private int iconY = 0;
    private int iconSize = 0;
    // updateTransform eases these toward carX and carY and passes them to computeMatrix as the
    // point to centre on.
    private float displayScale;
    private float displayOffset;
    private float carX;
    private float carY;
    private float carHeading;
    private float carSpeed;
    // Latest RenderFrame from TelemetryHub; onDataUpdate replaces it whenever checkTimestamp
    // reports a newer one.
    private RenderFrame currentData;
    // A touch whose first contact falls left of touchLeftBound or right of touchRightBound is
    // rejected, leaving a middle band for gestures.
    private int touchLeftBound = 0;
    private int touchRightBound = 0;
    // Pixels per dp, used to size markers when the frame supplies its own scale.
    private float densityScale = 1f;
    // Per-game lookup helpers, each created lazily the first time its gameId needs names or team
    // colours.
    private app.util.DriverNamesGame71 driverNamesGame71;
    private app.util.DriverNamesGame75 driverNamesGame75;
    private app.util.DriverNamesGame68 driverNamesGame68;
    private app.util.DriverUtil driverUtil;
    private app.util.F1Data f1Data;
    // Switches onDraw between the map and the icon-and-message screen; it is true only when the
    // frame's scale is positive.
    private boolean hasMapData = false;
    private app.util.DataHelper dataHelper;
    private boolean noDataHidden = false;
    private int gameId = 0;
    // User dot-size multiplier from .33 to 5; onDraw divides markerScale by it, so a larger value
    // draws larger dots.
    private float dotScale = 1f;
    private app.util.TrackDataHelper trackDataHelper;
    private app.util.DriverInfoHelper driverInfoHelper;
    private app.util.DriverNamesGame83 driverNamesGame83;
    private AspectRatioHelper aspectHelper;
    private float viewWidth;
    private float viewHeight;
    // Low-alpha black drawn as a stroke behind each name label, to keep white text readable on any
    // background.
    private int shadowColor = Color.argb(45,0,0,0);
    private int playerColor = PLAYER_COLOR;
    private int aheadColor = AHEAD_COLOR;
    private int behindColor = BEHIND_COLOR;
    private int opponentColor = OPPONENT_COLOR;
    private int leaderColor = LEADER_COLOR;
    private int pitsColor = PITS_COLOR;
    private int ringColor = Color.WHITE;
    private int trackColor = TrackMap.GREY_COLOR;
    private int invalidatedColor = INVALIDATED_COLOR;
    private int baseColor = playerColor;
    private int baseColorContrast = app.util.ColorUtils.contrastColor(baseColor);
    // Text colours for race-position numbers, derived by updateColors from the matching fill
    // colours.
    private int playerColorContrast;
    private int aheadColorContrast;
    private int behindColorContrast;
    private int opponentColorContrast;
    private int leaderColorContrast;
    private int pitsColorContrast;
    private RotationHelper rotationHelper;
    // Last car position, used to derive the direction of travel from consecutive positions; it
    // stays null until the first movement.
    private Heading rotationState;
    // Shallow copy of the last sector data, compared with each new array to detect changes.
    private TrackZone[] lastTrackPoints;
    private boolean showOpponents = true;
    private boolean sectorsEnabled = false;
    private boolean playerNamesAllowed;
    private boolean showNames = true;
    // 0 colours cars by their race position relative to the player; 1 uses per-driver or per-team
    // colours from driverColors.
    private int colorMode = 0;
    // Keyed by driver id, or by team id plus 10000 for team-level entries; it stays empty until
    // onDataUpdate loads it for a known gameId.
    private ConcurrentHashMap driverColors = new ConcurrentHashMap<Integer, Integer>();
    private ConcurrentHashMap driverContrastColors = new ConcurrentHashMap<Integer, Integer>();
    private float cameraOffset = 0;
    // 0 to 4 select centre-ahead, ahead, slightly ahead, centred and behind; the default of 4
    // matches the fallback in applyPreferences.
    private int cameraPosition = 4;
    // At 60 the quadratic in updateCameraDistance gives a strokeScale of about 0.575.
    private int cameraDistance = 60;
    private float baseStrokeWidth = 0;
    // Averaged travel direction; updateTransform rotates the map by headingDegrees − 90, and
    // getCurrentRotation reverses that for text.
    private float headingDegrees = 0;
    // Replaced as a whole on each redraw in onDataUpdate, while onDraw reads whichever array is
    // current.
    private Opponent[] opponents = new Opponent[0];
    // Minimum spacing between processed updates, measured from how long the previous redraw
    // preparation took, never below 10 ms.
    private long frameDurationMs = 0;
    private long lastFrameTime = 0;
    private boolean initialized = false;
    // Set while the data source looks limited; the no-data screen then shows the report-issue text
    // instead of the usual message.
    private boolean reducedDetail = false;
    private boolean invalidated = false;
    // Circular average of recent headings; the overlay constructor widens the window to 6 for
    // gameId 4.
    private AngleAverager headingAverager = new AngleAverager(3);

    // gameId must be set before init, because init reads per-game flags from it.
    public SpanCalculator(Context context, int gameId) {
        super(context);
        this.gameId = gameId;
        init(context);
    }

    // Overlay variant; the heading window is set before init so the averager is configured before
    // any data arrives.
    public SpanCalculator(Context context, int gameId, boolean overlayEnabled) {
        super(context);
        this.gameId = gameId;
        this.overlayEnabled = overlayEnabled;
        headingAverager.setWindowSize(gameId == 4 ? 6 : 3);
        init(context);
    }

    // Faster cars get a smaller target zoom, and so a wider view: 50 kph maps to 5 and 200 kph
    // maps to 3.5.
    private float zoomScale(float carKph) {
        return app.util.GeometryUtils.mapRange(carKph, 50, 200, 5f, 3.5f);
    }

    // Moves current a fraction of the way to target; with target 3, current 1 and factor .3 it
    // returns 1.6.
    private float lerp(float target, float current, float factor) {
        return current + factor * (target - current);
    }

    private float lastAngle = 0;

    // A frame scale within .01 of 9.99 falls back to the view-derived base radii; any other scale
    // gives 11 dp and 9 dp times that scale. With density 2 and scale 1 that is a 22 px player and
    // an 18 px opponent, and a ring stroke of 2.64.
    private void updateCarScale(RenderFrame data) {
        if (Math.abs(data.getScale() - 9.99f) < .01f) {
            playerRadius = basePlayerRadius;
            opponentRadius = baseOpponentRadius;
        } else {
            playerRadius = 11 * densityScale * data.getScale();
            opponentRadius = 9 * densityScale * data.getScale();
        }
        baseStrokeWidth = playerRadius * .12f;
    }

    // Scales about the origin, then translates so the car's screen-space point lands on the view
    // centre. For a car at (100, 50), scale 2 and centre (200, 150), tx is 0 and ty is 50, so the
    // car maps to (200, 150).
    private Matrix computeMatrix(Matrix m, float carX, float carY, FitViewport vp, float scale) {
        float mappedCarX = TrackFiles.toScreenX(carX, vp);
        float mappedCarY = TrackFiles.toScreenY(carY, vp);
        float tx = centerX - mappedCarX * scale;
        float ty = centerY - mappedCarY * scale;
        m.setScale(scale, scale);
        m.postTranslate(tx, ty);
        return m;
    }

    // Recomputes the follow-camera matrix from scratch on each call. It eases zoom and position,
    // centres the car, rotates about the centre by the heading and shifts by cameraOffset, then
    // resizes strokes and re-copies all paths, because those copies are stale after any matrix
    // change.
    private void updateTransform() {
        RenderFrame data = currentData;
        if (data == null) {
            return;
        }
        FitViewport vp = data.getViewport();
        float targetScale = zoomScale(carSpeed) * strokeScale;
        zoomLevel = lerp(targetScale, zoomLevel, lerpFactor);
        displayScale = lerp(carX, displayScale, lerpFactor);
        displayOffset = lerp(carY, displayOffset, lerpFactor);
        matrix = computeMatrix(matrix, displayScale, displayOffset, vp, zoomLevel);
        matrix.postRotate(headingDegrees - 90, centerX, centerY);
        matrix.postTranslate(0, cameraOffset);
        updateStrokeWidths(zoomLevel);
        rebuildPaths();
    }

    // Paints the whole track red-or-custom while the lap is flagged invalid, and the track colour
    // otherwise.
    private void setTrackColor(boolean invalidated) {
        if (invalidated) {
            trackPaint.setColor(invalidatedColor);
            trackStrokePaint.setColor(invalidatedColor);
        } else {
            trackPaint.setColor(trackColor);
            trackStrokePaint.setColor(trackColor);
        }
    }

    // Paths are pre-transformed and drawn with an identity canvas matrix, so stroke widths are not
    // scaled by the canvas; this multiplies each base width by the current scale instead. Closed
    // tracks use the thinner mapStrokeClosed.
    private void updateStrokeWidths(float scale) {
        float widthScale = scale;
        if (aiLinePaint != null) {
            aiLinePaint.setStrokeWidth(carRadius * widthScale);
        }
        if (trackStrokePaint != null) {
            trackStrokePaint.setStrokeWidth(trackStrokeBase * widthScale);
        }
        if (opponentStrokePaint != null) {
            opponentStrokePaint.setStrokeWidth(trackStrokeBase * widthScale);
        }
        if (mapPaint != null) {
            float base = trackClosed ? mapStrokeClosed : mapStrokeOpen;
            mapPaint.setStrokeWidth(base * widthScale);
        }
        if (directionPaint != null) {
            directionPaint.setStrokeWidth(directionStrokeBase * widthScale);
        }
    }

    // Rewinds every render path and re-adds its source through matrix, so the render paths always
    // match the current transform. Hidden layers stay empty, and onDraw's visibility checks then
    // draw nothing for them.
    private void rebuildPaths() {
        trackOutlinePath.rewind();
        aiLineRenderPath.rewind();
        mapBackgroundPath.rewind();
        startLineRenderPath.rewind();
        endLineRenderPath.rewind();
        directionRenderPath.rewind();

        // Sector render paths exist only after applyTrackData has allocated them. While following,
        // only sectors that have a colour are copied; when not following, all of them are.
        if (sectorsEnabled && sectorPaths != null) {
            for (int i = 0; i < 21; i++) {
                if (sectorRenderPaths[i] != null) {
                    sectorRenderPaths[i].rewind();
                    if (sectorColors.containsKey(i) || !followMe) {
                        if (sectorPaths.length > i && sectorPaths[i] != null) {
                            sectorRenderPaths[i].addPath(sectorPaths[i], matrix);
                        }
                    }
                }
            }
        }

        if (showAiLine) {
            // aiLineRenderPath carries the frame's lap path, which finishLinePath holds, and
            // aiLinePaint strokes it.
            aiLineRenderPath.addPath(finishLinePath, matrix);
        }
        trackOutlinePath.addPath(trackPath, matrix);
        // Even-odd filling leaves the area between nested contours, such as inner and outer track
        // edges, unfilled.
        trackOutlinePath.setFillType(Path.FillType.EVEN_ODD);

        if (showMapBackground) {
            // mapBackgroundPath carries the frame's sector path, which aiLinePath holds, and
            // onDraw fills it when the frame is visible.
            mapBackgroundPath.addPath(aiLinePath, matrix);
        }
        if (showFinishLine) {
            startLineRenderPath.addPath(startLinePath, matrix);
            endLineRenderPath.addPath(endLinePath, matrix);
        }
        if (showDirectionArrow) {
            directionRenderPath.addPath(directionPath, matrix);
        }
    }

    // Returns true only when a valid aspect ratio was parsed and applied; a null string or a parse
    // error in the first block returns false with partial changes kept. Colour keys reset to
    // defaults when absent, but the show-layer keys keep their previous value.
    @SuppressWarnings("squid:S3776")
    @Override
    public boolean applyPreferences(String json) {
        if (json == null) {
            return false;
        }
        boolean shouldApplyAspectRatio = false;
        JSONObject jsonObject;
        try {
            jsonObject = app.util.JsonUtils.parseJsonObject(json);
            if (jsonObject.has("widgetpref_playeroutalpha")) {
                // Stored as 0–255 and turned into a fraction, so 102 gives 0.4; clamping keeps
                // out-of-range input inside 0–1.
                outAlpha = app.util.GeometryUtils.clamp(jsonObject.getInt("widgetpref_playeroutalpha") / 255f, 0f, 1f);
            } else {
                outAlpha = .4f;
            }
            if (jsonObject.has("widgetpref_ailinecolor")) {
                aiLinePaint.setColor(jsonObject.getInt("widgetpref_ailinecolor"));
            }
            if (jsonObject.has("widgetpref_mapbgcolor")) {
                mapPaint.setColor(jsonObject.getInt("widgetpref_mapbgcolor"));
            }
            if (jsonObject.has("widgetpref_trackcolor")) {
                trackColor = jsonObject.getInt("widgetpref_trackcolor");
                trackPaint.setColor(trackColor);
                trackStrokePaint.setColor(trackColor);
            }
            if (jsonObject.has("widgetpref_colorinvalidated")) {
                invalidatedColor = jsonObject.getInt("widgetpref_colorinvalidated");
            } else {
                invalidatedColor = INVALIDATED_COLOR;
            }

            String colorScheme;
            if (jsonObject.has("widgetpref_driverscolorscheme")) {
                colorScheme = jsonObject.getString("widgetpref_driverscolorscheme");
            } else {
                colorScheme = "custom";
            }
            int nextColorMode;
            switch (colorScheme) {
                case "team":
                    // The team scheme takes effect only when the game's FlagSet has flag 180;
                    // otherwise relative-position colours are used.
                    nextColorMode = (new app.util.FlagSet(gameId).hasFlag(180)) ? 1 : 0;
                    break;
                case "custom":
                default:
                    nextColorMode = 0;
                    break;
            }
            colorMode = nextColorMode;
            // Emptying the caches makes the next onDataUpdate reload team colours under the new
            // mode.
            driverColors.clear();
            driverContrastColors.clear();
            if (jsonObject.has("widgetpref_playercolor")) {
                playerColor = jsonObject.getInt("widgetpref_playercolor");
            } else {
                playerColor = PLAYER_COLOR;
            }
            if (jsonObject.has("widgetpref_oppcolor_leader")) {
                leaderColor = jsonObject.getInt("widgetpref_oppcolor_leader");
            } else {
                leaderColor = LEADER_COLOR;
            }
            if (jsonObject.has("widgetpref_oppcolor_ahead")) {
                aheadColor = jsonObject.getInt("widgetpref_oppcolor_ahead");
            } else {
                aheadColor = AHEAD_COLOR;
            }
            if (jsonObject.has("widgetpref_oppcolor_behind")) {
                behindColor = jsonObject.getInt("widgetpref_oppcolor_behind");
            } else {
                behindColor = BEHIND_COLOR;
            }
            if (jsonObject.has("widgetpref_oppcolor_pits")) {
                pitsColor = jsonObject.getInt("widgetpref_oppcolor_pits");
            } else {
                pitsColor = PITS_COLOR;
            }
            if (jsonObject.has("widgetpref_oppcolor")) {
                opponentColor = jsonObject.getInt("widgetpref_oppcolor");
            } else {
                opponentColor = OPPONENT_COLOR;
            }
            if (jsonObject.has("widgetpref_ringcolor")) {
                ringColor = jsonObject.getInt("widgetpref_ringcolor");
            } else {
                ringColor = Color.WHITE;
            }
            if (jsonObject.has("widgetpref_showopponents")) {
                showOpponents = jsonObject.getBoolean("widgetpref_showopponents");
            } else {
                showOpponents = true;
            }
            if (jsonObject.has("widgetpref_showracepos")) {
                showRacePos = jsonObject.getBoolean("widgetpref_showracepos");
            } else {
                showRacePos = false;
            }
            if (jsonObject.has("widgetpref_followme")) {
                boolean currentFollow = followMe;
                followMe = jsonObject.getBoolean("widgetpref_followme");
                // Only a change from following to not following, with a known view size, reloads
                // the fit-to-view frame, which resets zoom, offset and matrix.
                if (currentFollow && !followMe && viewWidth > 0 && viewHeight > 0) {
                    applyTrackData(TelemetryHub.getInstance().createSpeedView(getContext(), viewWidth, viewHeight, gameId));
                }
            }
            if (jsonObject.has("widgetpref_dotsize")) {
                // Clamped to 1–150 and mapped in three pieces: 1–50 onto .33–1, 51–100 onto 1–3
                // and 101–150 onto 3–5, so 50 gives 1 and 100 gives 3; the final clamp keeps the
                // result within .33–5.
                int dotSize = Math.min(150, Math.max(jsonObject.getInt("widgetpref_dotsize"), 1));
                if (dotSize <= 50) {
                    dotScale = app.util.GeometryUtils.mapRange(dotSize, 1, 50, .33f, 1f);
                } else if (dotSize <= 100) {
                    dotScale = app.util.GeometryUtils.mapRange(dotSize, 51, 100, 1f, 3f);
                } else {
                    dotScale = app.util.GeometryUtils.mapRange(dotSize, 101, 150, 3f, 5f);
                }
                dotScale = Math.min(5f, Math.max(.33f, dotScale));
            }
            if (jsonObject.has("widgetpref_showailine")) {
                showAiLine = jsonObject.getBoolean("widgetpref_showailine");
            }
            if (jsonObject.has("widgetpref_showfinishline")) {
                showFinishLine = jsonObject.getBoolean("widgetpref_showfinishline");
            }
            if (jsonObject.has("widgetpref_showdirectionarrow")) {
                showDirectionArrow = jsonObject.getBoolean("widgetpref_showdirectionarrow");
            }
            if (jsonObject.has("widgetpref_mapbg")) {
                showMapBackground = jsonObject.getBoolean("widgetpref_mapbg");
            }
            if (jsonObject.has("widgetpref_camerapos")) {
                // Unknown strings fall back to 4, the behind position.
                switch (jsonObject.getString("widgetpref_camerapos")) {
                    case "centerahead":
                        cameraPosition = 0;
                        break;
                    case "ahead":
                        cameraPosition = 1;
                        break;
                    case "slightlyahead":
                        cameraPosition = 2;
                        break;
                    case "centered":
                        cameraPosition = 3;
                        break;
                    case "behind":
                        cameraPosition = 4;
                        break;
                    default:
                        cameraPosition = 4;
                        break;
                }
            }
            if (jsonObject.has("widgetpref_disnodata")) {
                noDataHidden = jsonObject.getBoolean("widgetpref_disnodata");
            }
            if (jsonObject.has("widgetpref_cameradist")) {
                int distance = jsonObject.getInt("widgetpref_cameradist");
                // Acts only on a changed distance; the transform is recomputed immediately when
                // following, so the new zoom shows before the next data update.
                if (distance != cameraDistance) {
                    cameraDistance = distance;
                    updateCameraDistance();
                    if (followMe) {
                        updateTransform();
                    }
                }
            }
            float aspectRatio = 0;
            float aspectDivider = 0;
            if (jsonObject.has("widgetpref_aspectratio")) {
                Pair<Float, Float> parsedRatio = app.util.FloatParser.parse(jsonObject.getString("widgetpref_aspectratio"));
                // Both parts must be positive; otherwise the ratio is ignored and the method
                // returns false.
                if (parsedRatio != null && parsedRatio.first > 0 && parsedRatio.second > 0) {
                    shouldApplyAspectRatio = true;
                    aspectRatio = parsedRatio.first;
                    aspectDivider = parsedRatio.second;
                }
            }
            if (shouldApplyAspectRatio) {
                setAspectRatio(aspectRatio, aspectDivider);
            }
        } catch (JSONException e) {
            return false;
        }
        // Runs separately, so a bad name flag cannot undo the settings above; names are forced off
        // unless the game allows them. Contrasts must be recomputed after the colours change and
        // before the next redraw.
        try {
            if (playerNamesAllowed) {
                if (jsonObject.has("widgetpref_playernames")) {
                    showNames = jsonObject.getBoolean("widgetpref_playernames");
                } else {
                    showNames = true;
                }
            } else {
                showNames = false;
            }
            updateColors();
            rebuildPaths();
            invalidate();
        } catch (JSONException e) {
            // unreadable name setting: keep the current state
        }
        return shouldApplyAspectRatio;
    }

    // Recomputes every contrast colour from its fill; this must run after any fill colour changes,
    // or the race numbers keep the old text colours.
    private void updateColors() {
        playerColorContrast = app.util.ColorUtils.contrastColor(playerColor);
        aheadColorContrast = app.util.ColorUtils.contrastColor(aheadColor);
        behindColorContrast = app.util.ColorUtils.contrastColor(behindColor);
        opponentColorContrast = app.util.ColorUtils.contrastColor(opponentColor);
        leaderColorContrast = app.util.ColorUtils.contrastColor(leaderColor);
        pitsColorContrast = app.util.ColorUtils.contrastColor(pitsColor);
    }

    // Builds all paints and drawables once; the constructors call it after gameId is set, since
    // the flags and feature switches depend on it.
    public void init(Context ctx) {
        DensityUtils.initDensity(this);
        app.util.FlagSet flags = new app.util.FlagSet(gameId);
        playerNamesAllowed = flags.hasFlag(181);
        updateColors();
        sectorsEnabled = flags.hasFlag(188);
        // Chooses which icon and message the no-data screen shows.
        useAltFlag = DefaultPrefsSettings.isCaptureTracks(ctx);
        // Both icons are tinted white; onDraw gives them bounds only in onSizeChanged.
        flagDrawable = app.util.DashboardUtils.tintDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_track_checkered, null), Color.WHITE);
        flagDrawableAlt = app.util.DashboardUtils.tintDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_track_notrack, null), Color.WHITE);
        rotationHelper = new RotationHelper(ctx);
        aspectHelper = new AspectRatioHelper(1, 1, false);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.FILL);
        opponentFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        opponentFillPaint.setStyle(Paint.Style.FILL);
        trackStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackStrokePaint.setColor(trackColor);
        trackStrokePaint.setStyle(Paint.Style.STROKE);
        trackStrokePaint.setStrokeWidth(1);
        opponentStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        opponentStrokePaint.setStyle(Paint.Style.STROKE);
        opponentStrokePaint.setStrokeWidth(1);
        mapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mapPaint.setColor(TrackMap.GREEN_COLOR);
        mapPaint.setStyle(Paint.Style.FILL);
        aiLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        aiLinePaint.setColor(this.AI_LINE_COLOR);
        aiLinePaint.setStyle(Paint.Style.STROKE);
        aiLinePaint.setStrokeWidth(1);
        finishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishPaint.setColor(Color.WHITE);
        finishPaint.setStyle(Paint.Style.FILL);
        finishStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishStrokePaint.setColor(Color.BLACK);
        finishStrokePaint.setStyle(Paint.Style.FILL);
        directionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        directionPaint.setColor(Color.RED);
        directionPaint.setStyle(Paint.Style.STROKE);
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts at the .94 fit scale that applyTrackData later rebuilds around the viewport
        // centre.
        matrix.setScale(zoomLevel, zoomLevel);
    }

    // Returns 1 or 0 rather than a boolean; it is 1 when the game has flag 148 and the key is
    // either true or absent, and 0 on null input, a parse error or a missing flag.
    public static int readShowOpponents(String json, int gameId) {
        if (json == null) {
            return 0;
        }
        app.util.FlagSet flags = new app.util.FlagSet(gameId);
        try {
            JSONObject jsonObj = app.util.JsonUtils.parseJsonObject(json);
            if (flags.hasFlag(148)) {
                return jsonObj.has("widgetpref_showopponents") ?
                        (jsonObj.getBoolean("widgetpref_showopponents") ? 1 : 0) : 1;
            } else {
                return 0;
            }
        } catch (JSONException e) {
            return 0;
        }
    }

    // Adds keys by game flags: all opponent keys when flag 148 is missing, only the pits colour
    // when 148 is present but 149 is missing, and one key each when flags 180, 181, 189 or 211 are
    // missing. The colour-scheme and name keys are added exactly when the flags that
    // applyPreferences and init need for those features are absent.
    public static ArrayList getPreferenceKeys(int gameId) {
        app.util.FlagSet flags = new app.util.FlagSet(gameId);
        ArrayList<String> keys = new ArrayList<>();
        if (!flags.hasFlag(148)) {
            keys.add("widgetpref_showopponents");
            keys.add("widgetpref_oppcolor_leader");
            keys.add("widgetpref_oppcolor_ahead");
            keys.add("widgetpref_oppcolor_behind");
            keys.add("widgetpref_oppcolor_pits");
            keys.add("widgetpref_oppcolor");
        } else {
            if (!flags.hasFlag(149)) {
                keys.add("widgetpref_oppcolor_pits");
            }
        }
        if (!flags.hasFlag(180)) {
            keys.add("widgetpref_driverscolorscheme");
        }
        if (!flags.hasFlag(181)) {
            keys.add("widgetpref_playernames");
        }
        if (!flags.hasFlag(189)) {
            keys.add("widgetpref_playeroutalpha");
        }
        if (!flags.hasFlag(211)) {
            keys.add("widgetpref_colorinvalidated");
        }
        return keys;
    }

    // Replaces the helper only; the new ratio is used at the next measure pass, which this method
    // does not request itself.
    public void setAspectRatio(float w, float h) {
        aspectHelper = new AspectRatioHelper(w, h);
    }

    // Has two modes. Without map data it draws the optional overlay and then a centred icon and
    // message, unless hidden or the frame is visible. With data, pre-transformed paths are drawn
    // with an identity matrix and markers under matrix, into an offscreen bitmap that is then
    // copied onto the view.
    @SuppressWarnings("squid:S134")
    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasMapData) {
            if (overlayEnabled) {
                overlayHelper.draw(getContext(), canvas);
            }
            if (noDataHidden) {
                return;
            }
            Context ctx = getContext();
            if (ctx == null || frameVisible) {
                return;
            }
            // The icon's bounds start at 0,0, so the canvas is moved to its corner and moved back
            // afterwards.
            canvas.translate(iconX, iconY);
            if (useAltFlag) {
                flagDrawable.draw(canvas);
            } else {
                flagDrawableAlt.draw(canvas);
            }
            canvas.translate(-iconX, -iconY);
            final String text =
                    reducedDetail ? ctx.getString(R.string.text_report_issue_g75) :
                            ctx.getString((useAltFlag) ? R.string.string_nomap : R.string.string_nodata);
            // Centres the text's glyph box on the view's middle, then iconSize × 1.2 lowers it
            // below the icon.
            float baseline = (getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);
            float textY = baseline + iconSize * 1.2f;
            canvas.drawText(text, getWidth() / 2f, textY, textPaint);
            return;
        }
        if (bitmap == null) {
            int widthPx = (int) viewWidth;
            int heightPx = (int) viewHeight;
            // Before the first layout pass the size is zero and no bitmap can be made, so nothing
            // is drawn.
            if (widthPx == 0 || heightPx == 0) {
                return;
            }
            bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        } else {
            bitmap.eraseColor(Color.TRANSPARENT);
            if (bitmapCanvas != null) {
                // Any matrix left on the bitmap canvas is cleared here before the pre-transformed
                // paths are drawn again.
                bitmapCanvas.setMatrix(null);
            }
        }
        // Keeps dots a constant on-screen size for zooms between 1 and 3. At zoom 2.87 and
        // dotScale 1, an 18-unit radius becomes 6.27 map units, which the 2.87 matrix draws as 18
        // px; with dotScale 2 the same dot is 36 px.
        float markerScale = Math.min(3f, Math.max(zoomLevel, 1f));
        markerScale /= dotScale;
        if (showMapBackground) {
            // A visible frame fills its background path, while otherwise the track outline itself
            // is drawn with the wide map stroke as a border.
            if (frameVisible) {
                if (mapBackgroundPath != null) {
                    bitmapCanvas.drawPath(mapBackgroundPath, mapPaint);
                }
            } else if (trackOutlinePath != null) {
                bitmapCanvas.drawPath(trackOutlinePath, mapPaint);
            }
        }
        if (trackOutlinePath != null) {
            bitmapCanvas.drawPath(trackOutlinePath, frameVisible ? trackPaint : trackStrokePaint);
        }
        if (sectorsEnabled) {
            for (Object key : sectorColors.entrySet()) {
                Map.Entry sectorColor = (Map.Entry) key;
                Integer sector = (Integer) sectorColor.getKey();
                Integer color = (Integer) sectorColor.getValue();
                // Colour 0 comes from flagColor for unknown codes and is skipped, as are indices
                // outside the 21 slots or with no render path.
                if (color != 0 && sector >= 0 && sector < 21) {
                    if (sectorRenderPaths[sector] == null) {
                        continue;
                    }
                    Paint paint = frameVisible ? opponentFillPaint : opponentStrokePaint;
                    paint.setColor(color);
                    bitmapCanvas.drawPath(sectorRenderPaths[sector], paint);
                }
            }
        }
        if (showFinishLine) {
            if (endLineRenderPath != null) {
                bitmapCanvas.drawPath(endLineRenderPath, finishStrokePaint);
            }
            if (startLineRenderPath != null) {
                bitmapCanvas.drawPath(startLineRenderPath, finishPaint);
            }
        }
        if (showDirectionArrow) {
            if (directionRenderPath != null) {
                bitmapCanvas.drawPath(directionRenderPath, directionPaint);
            }
        }
        if (showAiLine) {
            if (aiLineRenderPath != null) {
                bitmapCanvas.drawPath(aiLineRenderPath, aiLinePaint);
            }
        }
        // Saving first lets restore bring back the identity matrix, so the selection overlay below
        // is drawn in view pixels.
        bitmapCanvas.save();
        bitmapCanvas.setMatrix(matrix);
        markerPaint.setStyle(Paint.Style.FILL);

        if (opponents != null) {
            float opponentR = opponentRadius / markerScale;
            float lineWidth = baseStrokeWidth / markerScale;

            if (showOpponents) {
                // All label geometry scales with the dot radius. With opponentR 6, the label sits
                // 13.8 units left and 8.97 up, the strip and text are 10.8 tall, the gap is about
                // 1.79 and the shadow stroke is 2.16.
                float labelHeight = -(2.3f * opponentR);
                float labelX = labelHeight * .65f;
                float rectH = opponentR * 1.8f;
                float rectTopMargin = Math.abs(labelHeight) * .13f;
                float textSize = rectH * 1.0f;
                float strokeWidth = rectH * .2f;

                float ringRadius = opponentR * .95f;
                float ringTextSize = opponentR * 1.2f;
                // Opponent dots are drawn first and their labels next, with the player drawn last
                // so its dot stays on top.
                for (Opponent opp : opponents) {
                    if (opp != null && opp.hasPosition() && !opp.isPlayer()) {
                        drawDot(opp, opponentR, ringRadius, ringTextSize, lineWidth);
                    }
                }

                if (showNames) {
                    // labels after dots
                    markerPaint.setTypeface(app.util.TypefaceCache.getInstance().loadTypeface(getContext(), "DroidSans-Bold.ttf"));
                    Paint.Join prevJoin = markerPaint.getStrokeJoin();
                    markerPaint.setStrokeJoin(Paint.Join.ROUND);
                    for (Opponent opp : opponents) {
                        if (opp != null && opp.hasPosition() && !opp.isPlayer()) {
                            drawLabel(opp, labelHeight, labelX, rectH, rectTopMargin, textSize, strokeWidth);
                        }
                    }
                    markerPaint.setStrokeJoin(prevJoin);
                    markerPaint.setTypeface(null);
                }
            }

            float playerR = playerRadius / markerScale;
            float playerRingRadius = playerR * .95f;
            float playerTextSize = playerR * 1.2f;
            for (Opponent opp : opponents) {
                if (opp != null && opp.isPlayer() && opp.hasPosition()) {
                    drawDot(opp, playerR, playerRingRadius, playerTextSize, lineWidth);
                }
            }
        }

        bitmapCanvas.restore();
        if (overlayEnabled) {
            overlayHelper.draw(getContext(), bitmapCanvas);
        }
        app.util.ViewGraphicsUtils.drawBitmapSafely(canvas, bitmap, 0, 0, bitmapPaint);
    }

    // Draws a filled disc, a ring in ringColor just inside it and, when enabled, the race number.
    // The number is counter-rotated about the dot so it reads upright whatever the map rotation;
    // cars that are out are drawn faded by outAlpha.
    private void drawDot(Opponent opponent, float radius, float ringRadius, float textSize, float lineWidth) {
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(withAlpha(opponent.getColor(), opponent.isOut() ? outAlpha : 1f));
        bitmapCanvas.drawCircle(opponent.getPosX(), opponent.getPosY(), radius, markerPaint);

        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(withAlpha(ringColor, opponent.isOut() ? outAlpha : 1f));
        markerPaint.setStrokeWidth(lineWidth);
        bitmapCanvas.drawCircle(opponent.getPosX(), opponent.getPosY(), ringRadius, markerPaint);

        if (showRacePos) {
            markerPaint.setStyle(Paint.Style.FILL);
            markerPaint.setColor(withAlpha(opponent.getTextColor(), opponent.isOut() ? outAlpha : 1f));
            markerPaint.setTextAlign(Paint.Align.CENTER);
            markerPaint.setTextSize(textSize);
            bitmapCanvas.save();
            bitmapCanvas.rotate(getCurrentRotation(), opponent.getPosX(), opponent.getPosY());
            bitmapCanvas.drawText(
                    opponent.getRacePosition(),
                    opponent.getPosX(),
                    opponent.getPosY() - (markerPaint.descent() + markerPaint.ascent()) / 2f,
                    markerPaint);
            bitmapCanvas.restore();
        }
    }

    // Returns the rotation that cancels the map's rotation. When following with no touch it
    // inverts the heading rotation from updateTransform; during touch or free view it uses
    // RotationHelper's angle, except when following while that helper is still busy.
    private float getCurrentRotation() {
        if (touchActive || !followMe) {
            return followMe && !rotationHelper.isIdle()
                    ? -headingDegrees + 90f
                    : rotationHelper.getRotation();
        }
        return -headingDegrees + 90f;
    }

    // Draws a team-colour strip to the upper left of the dot, then the name to its right, first as
    // a shadow stroke and then as white fill. The canvas is counter-rotated like the race numbers,
    // and the name is drawn only when one was found.
    private void drawLabel(
            Opponent opponent,
            float labelHeight,
            float labelX,
            float rectH,
            float rectTopMargin,
            float textSize,
            float strokeWidth
    ) {
        bitmapCanvas.save();
        bitmapCanvas.rotate(getCurrentRotation(), opponent.getPosX(), opponent.getPosY());
        // labelHeight and labelX are both negative, so the strip's right-hand corner point is left
        // of and above the dot centre.
        float left = opponent.getPosX() + labelHeight;
        float top = opponent.getPosY() + labelX;
        // bottom lies above top here, so the strip runs from top − rectH up to top and is .38 ×
        // rectH wide.
        float bottom = top - rectH;
        float right = left + rectH * .38f;
        float baseline = top - (rectH / 2f) - (((markerPaint.descent() + markerPaint.ascent()) / 2f));
        if (opponent.getTeamColor() != 0) {
            markerPaint.setStyle(Paint.Style.FILL);
            markerPaint.setColor(withAlpha(opponent.getTeamColor(), opponent.isOut() ? outAlpha : 1f));
            bitmapCanvas.drawRect(left, bottom, right, top, markerPaint);
        }
        if (opponent.isNameSet()) {
            float nameX = right + rectTopMargin;
            markerPaint.setTextAlign(Paint.Align.LEFT);
            markerPaint.setTextSize(textSize);
            markerPaint.setStyle(Paint.Style.STROKE);
            markerPaint.setColor(withAlpha(shadowColor, opponent.isOut() ? outAlpha : 1f));
            markerPaint.setStrokeWidth(strokeWidth);
            bitmapCanvas.drawText(opponent.getName(), nameX, baseline, markerPaint);
            markerPaint.setStyle(Paint.Style.FILL);
            markerPaint.setColor(withAlpha(Color.WHITE, opponent.isOut() ? outAlpha : 1f));
            bitmapCanvas.drawText(opponent.getName(), nameX, baseline, markerPaint);
        }
        bitmapCanvas.restore();
    }

    // Scales the colour's own alpha instead of replacing it: alpha 160 with factor .4 gives 64.
    private int withAlpha(int color, float factor) {
        return ColorUtils.setAlphaComponent(color, (int) (Color.alpha(color) * factor));
    }

    // In overlay mode the default measurement is used; otherwise the aspect helper decides the
    // size from the measure specs.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (overlayEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(
                    getMeasuredWidth(),
                    getMeasuredHeight()
            );
        } else {
            aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
        }
    }

    // Codes 1–4 map to fixed colours and anything else gives 0, which onDraw treats as no overlay
    // for that sector.
    private int flagColor(int code) {
        switch (code) {
            case 1:
                return Color.GREEN;
            case 2:
                return Color.BLUE;
            case 3:
                return Color.YELLOW;
            case 4:
                return Color.RED;
            default:
                return 0;
        }
    }

    // A null frame turns off map drawing, and a frame with no viewport leaves everything as it
    // was. Otherwise the paths are replaced, zoom is reset to .94 with no camera offset, the map
    // is centred on the viewport, and the render paths are rebuilt.
    private void applyTrackData(RenderFrame data) {
        if (data == null) {
            hasMapData = false;
            return;
        }
        FitViewport vp = data.getViewport();
        if (vp == null) {
            return;
        }
        frameVisible = data.isVisible();
        trackPath = data.getTrackPath();
        if (trackPath != null) {
            // PathMeasure inspects only the first contour, so the closed flag describes that
            // contour.
            trackClosed = new PathMeasure(trackPath, false).isClosed();
        } else {
            trackClosed = false;
        }

        // The sector render paths are created on first use and cleared on later loads, so
        // rebuildPaths can fill them.
        if (sectorsEnabled) {
            for (int i = 0; i < 21; i++) {
                if (sectorRenderPaths[i] == null) {
                    sectorRenderPaths[i] = new Path();
                } else {
                    sectorRenderPaths[i].reset();
                }
            }
        }

        if (frameVisible) {
            mapPaint.setStyle(Paint.Style.FILL);
        } else {
            // A visible frame always fills; otherwise a closed track is filled and stroked, while
            // an open one is only stroked with the wider mapStrokeOpen.
            mapPaint.setStyle(trackClosed ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        }

        updateStrokeWidths(.94f);
        zoomLevel = .94f;
        cameraOffset = 0;
        // The fit view centres the viewport's middle instead of the car.
        matrix = computeMatrix(matrix, vp.minX + vp.width / 2f, vp.minY + vp.height / 2f, vp, zoomLevel);
        // A frame with zero or negative scale leaves the view on the no-data screen even though
        // its paths are loaded.
        hasMapData = data.getScale() > 0;
        updateCarScale(data);
        updateCameraDistance();

        finishLinePath = data.getLapPath();
        aiLinePath = data.getSectorPath();
        startLinePath = data.getStartPath();
        endLinePath = data.getFinishPath();
        directionPath = data.getGridPath();
        rebuildPaths();
    }

    // Quadratic in the distance: 30 gives about 2.25 and 60 gives about 0.575, so a larger
    // distance lowers the target zoom.
    private void updateCameraDistance() {
        float distance = cameraDistance;
        strokeScale = (float) (distance * distance * 0.000662956 - distance * 0.1154434 + 5.114780457);
    }

    public static float parseFloatValue(String text) {
        return app.util.FloatParser.parse(text, 1.0f);
    }

    // Derives every size-dependent value, then loads a frame fitted to the new size. For a 400×300
    // view, the touch band is 80–320 px, the player base radius is 10.5, the opponent base radius
    // 8.4 and the track stroke 4.8, and the camera offsets are 45, 105, 84 and −75 px.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == oldw && h == oldh) {
            return;
        }
        centerX = w / 2f;
        centerY = h / 2f;
        viewWidth = w;
        viewHeight = h;
        touchLeftBound = (int) (w / 5f);
        touchRightBound = Math.max(1, w - touchLeftBound);
        iconSize = (int) (app.util.DensityUtils.dpToPx(this, 24));
        flagDrawable.setBounds(0, 0, iconSize, iconSize);
        flagDrawableAlt.setBounds(0, 0, iconSize, iconSize);
        iconX = (int) ((viewWidth - iconSize) / 2f);
        iconY = (int) ((viewHeight - iconSize) / 2f);
        // The old bitmap has the wrong size; dropping it makes onDraw allocate a new one.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        cameraOffsetCenterAhead = .15f * viewHeight;
        cameraOffsetAhead = .35f * viewHeight;
        cameraOffsetSlightlyAhead = .28f * viewHeight;
        cameraOffsetBehind = -.25f * viewHeight;
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        // Text is at least 10 sp, or 4% of the view height when that is larger.
        textPaint.setTextSize(Math.max(textSize, .04f * viewHeight));
        densityScale = app.util.DensityUtils.dpToPx(this, 1f);
        float bounds = Math.min(viewWidth, viewHeight);
        basePlayerRadius = bounds * .035f;
        baseOpponentRadius = bounds * .028f;
        trackStrokeBase = bounds * .016f;
        carRadius = bounds * .0013f;
        mapStrokeOpen = bounds * .1f;
        mapStrokeClosed = bounds * .04f;
        directionStrokeBase = bounds * .004f;

        RenderFrame data = TelemetryHub.getInstance().createSpeedView(getContext(), viewWidth, viewHeight, gameId);
        applyTrackData(data);
        invalidate();
    }

    // Ignored while the widget is selected, and for gestures that start outside the middle band.
    // Otherwise the parent may not intercept the gesture, the automatic camera pauses for three
    // seconds, and the matrix and zoom come from RotationHelper.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selected) {
            return false;
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN &&
                (event.getX() < touchLeftBound || event.getX() > touchRightBound)) {
            return false;
        }
        touchActive = true;
        touchExpiryTime = System.currentTimeMillis() + 3000;
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        rotationHelper.handleTouch(matrix, zoomLevel, event);
        // The helper's matrix replaces the shared one, so the paths must be rebuilt and the stroke
        // widths rescaled to its scale before the redraw.
        matrix = rotationHelper.getMatrix();
        rebuildPaths();
        float maxScale = rotationHelper.getScale();
        updateStrokeWidths(maxScale);
        zoomLevel = maxScale;
        invalidate();
        super.onTouchEvent(event);
        return true;
    }

    // Main per-sample entry. Paused, low-quality or start-of-lap samples are dropped, and updates
    // are throttled by the last preparation time. The method then redraws only on a real change,
    // or every 66 ms when other cars are present. A redraw refreshes sectors and the frame, moves
    // the camera, and rebuilds the Opponent array that onDraw reads.
    @SuppressWarnings({"squid:S3776","squid:S134"})
    public void onDataUpdate(float carX, float carY, float carHeading, float lapDist, float carSpeed, boolean isPaused, byte filterHook, List drivers, TrackZone[] trackData, int racePosition, boolean invalidated) {
        if (drivers == null) {
            TelemetryHub.getInstance().addFlag(1);
        }
        // Shallow copy: the list contents are fixed for this call, but the mX and mY writes below
        // still reach the shared driver objects.
        drivers = (drivers == null) ? null : new ArrayList<ExtendedDriverInfo>(drivers);
        if (isPaused) {
            // When paused, a pending invalid-lap colour is cleared once so the track is not left
            // red.
            if (initialized && this.invalidated) {
                this.invalidated = false;
                setTrackColor(this.invalidated);
                invalidate();
            }
            return;
        }
        if (filterHook < 3) {
            return;
        }
        if (lapDist < .01f) {
            return;
        }
        // The reduced-detail state is decided on the first accepted sample and re-checked only
        // while it is on; games 7 and 8 are exempt.
        if (!initialized || reducedDetail) {
            if (filterHook < 8 && gameId != 7 && gameId != 8) {
                if (!reducedDetail) {
                    reducedDetail = true;
                    invalidate();
                }
            } else if (reducedDetail) {
                reducedDetail = false;
                invalidate();
            }
        }
        initialized = true;
        if (touchActive && System.currentTimeMillis() > touchExpiryTime) {
            touchActive = false;
        }
        // Drops samples that arrive sooner than the last redraw took to prepare; if that took 25
        // ms, samples within 25 ms of it are ignored.
        if (System.currentTimeMillis() - lastFrameTime < frameDurationMs) {
            return;
        }
        boolean needsRedraw = false;
        if (this.invalidated != invalidated) {
            this.invalidated = invalidated;
            setTrackColor(this.invalidated);
            needsRedraw = true;
        }
        boolean sectorsDirty = false;
        if (sectorsEnabled && trackData != null) {
            if (sectorPaths == null) {
                sectorsDirty = true;
            }
            // Arrays.equals decides whether sector colours are rebuilt. TrackZone.arraysDiffer
            // separately decides whether the sector paths must be regenerated, which is the more
            // expensive step.
            if (!Arrays.equals(lastTrackPoints, trackData)) {
                if (TrackZone.arraysDiffer(lastTrackPoints, trackData)) {
                    sectorsDirty = true;
                }
                // The clone is shallow. It keeps later writes to the caller's array from changing
                // the stored copy, but the TrackZone objects are shared.
                lastTrackPoints = trackData.clone();
                sectorColors.clear();
                for (int i = 0; i < lastTrackPoints.length; i++) {
                    // Only codes above 0 other than 2 get a colour entry; the rest are left
                    // unpainted.
                    if (lastTrackPoints[i] != null && lastTrackPoints[i].index > 0 && lastTrackPoints[i].index != 2) {
                        sectorColors.put(i, flagColor(lastTrackPoints[i].index));
                    }
                }
                needsRedraw = true;
            }
        }
        boolean carXChanged = false;
        // Small jitter is ignored: positions must move by more than .5, speed by more than 5 and
        // heading by more than .01 to count as a change.
        if (Math.abs(this.carX - carX) > .5f) {
            this.carX = carX;
            needsRedraw = true;
            carXChanged = true;
        }
        boolean carYChanged = false;
        if (Math.abs(this.carY - carY) > .5f) {
            this.carY = carY;
            needsRedraw = true;
            carYChanged = true;
        }
        if (Math.abs(this.carSpeed - carSpeed) > 5) {
            this.carSpeed = carSpeed;
            needsRedraw = true;
        }
        if (Math.abs(this.carHeading - carHeading) > .01f) {
            this.carHeading = carHeading;
            needsRedraw = true;
        }

        // With other cars present the view redraws at least every 66 ms, so opponents move even
        // while the player's own values stay still.
        if (!needsRedraw && drivers != null && drivers.size() > 0) {
            if (System.currentTimeMillis() - lastFrameTime >= 66) {
                needsRedraw = true;
            }
        }

        // A newer frame reloads everything and rebuilds the sector paths with it, so the separate
        // rebuild below is skipped.
        if (TelemetryHub.getInstance().checkTimestamp(currentData != null ? currentData.getTimestamp() : 0)) {
            currentData = TelemetryHub.getInstance().createSpeedView(getContext(), viewWidth, viewHeight, gameId);
            applyTrackData(currentData);
            sectorPaths = TelemetryHub.getInstance().buildPaths(viewWidth, viewHeight, lastTrackPoints, trackPath);
            rebuildPaths();
            needsRedraw = true;
            sectorsDirty = false;
        }
        if (sectorsDirty) {
            sectorPaths = TelemetryHub.getInstance().buildPaths(viewWidth, viewHeight, lastTrackPoints, trackPath);
            rebuildPaths();
        }
        if (needsRedraw) {
            FitViewport vp;
            if (currentData == null) {
                return;
            } else {
                vp = currentData.getViewport();
            }
            long now = System.currentTimeMillis();
            // The automatic camera runs only when following with no recent touch; reset and
            // updateTransform rebuild the whole matrix.
            if (!touchActive && followMe) {
                matrix.reset();
                switch (cameraPosition) {
                    case 0:
                        cameraOffset = cameraOffsetCenterAhead;
                        break;
                    case 1:
                        cameraOffset = cameraOffsetAhead;
                        break;
                    case 2:
                        cameraOffset = cameraOffsetSlightlyAhead;
                        break;
                    case 3:
                        // cameraOffsetCentered is not set in onSizeChanged and keeps 0, so this
                        // position leaves the car at the centre.
                        cameraOffset = cameraOffsetCentered;
                        break;
                    case 4:
                        cameraOffset = cameraOffsetBehind;
                        break;
                    default:
                        cameraOffset = cameraOffsetAhead;
                        break;
                }
                // The heading is the angle between the previous and current positions, averaged
                // over recent samples. The first movement only records a position and uses 0; any
                // manual rotation is discarded once the car moves.
                if (carXChanged || carYChanged) {
                    if (rotationState != null) {
                        Heading next = new Heading(new PointF(carX, carY));
                        next.updateFrom(rotationState);
                        rotationState = next;
                        headingAverager.addAngle(Math.toRadians(rotationState.getAngle()));
                        headingDegrees = (float) Math.toDegrees(headingAverager.meanAngle());
                    } else {
                        headingDegrees = 0;
                        rotationState = new Heading(new PointF(carX, carY));
                    }
                    rotationHelper.reset();
                }
                updateTransform();
            }
            // The full driver list is used only when opponents are shown, the viewport is valid
            // and drivers exist; otherwise just the player's marker is built.
            if (showOpponents && vp.isValid() && drivers != null && drivers.size() > 0) {
                if (showNames || colorMode == 1) {
                    // The colour map is loaded once per game and then kept until applyPreferences
                    // clears it; for a gameId not listed below it stays empty, so loading is
                    // retried on each redraw.
                    if (driverColors.size() == 0) {
                        switch (gameId) {
                            case 32:
                            case 33:
                                if (trackDataHelper == null) trackDataHelper = new app.util.TrackDataHelper();
                                driverColors.putAll(trackDataHelper.getDriverColorMap());
                                break;
                            case 39:
                                if (driverInfoHelper == null) driverInfoHelper = new app.util.DriverInfoHelper();
                                driverColors.putAll(driverInfoHelper.getDriverColorMap());
                                break;
                            case 45:
                                if (driverUtil == null) driverUtil = new app.util.DriverUtil();
                                driverColors.putAll(driverUtil.buildColorMap());
                                break;
                            case 56:
                                if (f1Data == null) f1Data = new app.util.F1Data();
                                driverColors.putAll(f1Data.buildColorMap());
                                break;
                            case 68:
                                if (driverNamesGame68 == null) driverNamesGame68 = new app.util.DriverNamesGame68();
                                driverColors.putAll(driverNamesGame68.getTeamColors());
                                break;
                            case 71:
                                if (driverNamesGame71 == null) driverNamesGame71 = new app.util.DriverNamesGame71();
                                driverColors.putAll(driverNamesGame71.getTeamColors());
                                break;
                            case 75:
                                if (driverNamesGame75 == null) driverNamesGame75 = new app.util.DriverNamesGame75();
                                driverColors.putAll(driverNamesGame75.getTeamColors());
                                break;
                            case 79:
                                if (dataHelper == null) dataHelper = new app.util.DataHelper();
                                driverColors.putAll(dataHelper.getTeamColors());
                                break;
                            case 83:
                                if (driverNamesGame83 == null) driverNamesGame83 = new app.util.DriverNamesGame83();
                                driverColors.putAll(driverNamesGame83.getTeamColors());
                                break;
                        }
                        driverContrastColors.clear();
                        if (driverColors.size() > 0) {
                            // Pairs each team or driver colour with its contrast colour under the
                            // same key, for the race numbers.
                            for (Object driverColor : (Set<Map.Entry>) driverColors.entrySet()) {
                                Map.Entry color = (Map.Entry) driverColor;
                                driverContrastColors.put((Integer) color.getKey(), app.util.ColorUtils.contrastColor((Integer) color.getValue()));
                            }
                        }
                    }
                } else {
                    // Without names or team mode the caches are dropped, so nothing stale is used
                    // later.
                    driverColors.clear();
                    driverContrastColors.clear();
                }
                // The player's race position is needed before the loop so the cars ahead and
                // behind can be picked out.
                int playerPos = 0;
                for (ExtendedDriverInfo driver1 : (List<ExtendedDriverInfo>) drivers) {
                    if (driver1 != null && driver1.getIsPlayer()) {
                        playerPos = driver1.mRacePosition();
                    }
                }
                opponents = new Opponent[drivers.size()];
                for (int i = 0; i < drivers.size(); i++) {
                    Opponent opponent = new Opponent();
                    opponent.setRacePosition("");
                    opponent.setName("");
                    // Each marker starts blank so a driver with no name or team colour falls back
                    // cleanly.
                    opponent.isNameSet = false;
                    opponent.teamColor = 0;
                    ExtendedDriverInfo driver = (ExtendedDriverInfo) drivers.get(i);
                    if (driver != null) {
                        opponent.isOut = driver.getIsOut();
                        int racePos = driver.mRacePosition;
                        opponent.setRacePosition(racePos > 0 ? String.valueOf(racePos) : "");
                        // Real player names are shortened into badge labels, while AI drivers get
                        // per-game codes; the name is flagged as set only when non-empty.
                        if (showNames) {
                            switch (gameId) {
                                case 32:
                                case 33:
                                    opponent.setName(app.util.TrackDataHelper.getDriverCode(driver.mDriverId));
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 39:
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DriverInfoHelper.getDriverCode(driver.mDriverId));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 45:
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        if (driver.mEra == 2) {
                                            opponent.setName(app.util.DriverUtil.getClassicNationCode(driver.mDriverId));
                                        } else {
                                            opponent.setName(app.util.DriverUtil.getDriverCode(driver.mDriverId));
                                        }
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 56:
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.F1Data.getDriverCode(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 68:
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DriverNamesGame68.getDisplayName(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 71:
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DriverNamesGame71.getDisplayName(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 75:
                                    if (driverNamesGame75 == null) driverNamesGame75 = new app.util.DriverNamesGame75();
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DriverNamesGame75.getDisplayName(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 79:
                                    if (dataHelper == null) dataHelper = new app.util.DataHelper();
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DataHelper.getDisplayName(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                                case 83:
                                    if (driverNamesGame83 == null)
                                        driverNamesGame83 = new app.util.DriverNamesGame83();
                                    if (driver.mRealPlayerName) {
                                        opponent.setName(app.util.DashboardUtils.toBadgeLabel(app.util.DashboardUtils.removeSentenceSeparator(driver.mDriverName)));
                                    } else {
                                        opponent.setName(app.util.DriverNamesGame83.getDisplayName(driver));
                                    }
                                    opponent.isNameSet = !TextUtils.isEmpty(opponent.getName());
                                    break;
                            }
                            // The team strip uses the driver's own colour first, and the team key
                            // (team id plus 10000) only for era 2.
                            if (driverColors.containsKey(driver.mDriverId)) {
                                opponent.teamColor = (int) driverColors.get(driver.mDriverId);
                            } else {
                                if (driver.mEra() == 2) {
                                    int teamColorKey = driver.mTeamId + 10000;
                                    if (driverColors.containsKey(teamColorKey)) {
                                        opponent.teamColor = (int) driverColors.get(teamColorKey);
                                    }
                                }
                            }
                        }
                        opponent.isPlayer = driver.getIsPlayer();
                        // The player's marker uses the latest car position from this callback
                        // instead of the driver entry's older value.
                        if (opponent.isPlayer) {
                            driver.mX(carX);
                            driver.mY(carY);
                        }
                        // A zero on either axis counts as no position: the marker is placed at
                        // (0,0), which hasPosition rejects, so it is not drawn.
                        if (driver.mX() != 0 && driver.mY() != 0) {
                            opponent.setPosX(TrackFiles.toScreenX(driver.mX(), vp));
                            opponent.setPosY(TrackFiles.toScreenY(driver.mY(), vp));
                        } else {
                            opponent.setPosX(0);
                            opponent.setPosY(0);
                        }
                        int carColor = opponentColor;
                        int carColorContrast = opponentColorContrast;
                        int colorKey = driver.mDriverId;
                        // Mode 1 uses the driver colour, then the team colour, and the player
                        // keeps playerColor unless it is fully transparent. Mode 0 checks, in
                        // order, player, in pits, leader, directly ahead and directly behind. With
                        // the player in P5, P4 gets aheadColor and P6 behindColor; with the player
                        // in P2, P1 gets leaderColor.
                        switch (colorMode) {
                            case 1:
                                if (driverColors.containsKey(driver.mDriverId)) {
                                    carColor = (int) driverColors.get(driver.mDriverId);
                                } else {
                                    int teamColorKey = driver.mTeamId + 10000;
                                    if (driverColors.containsKey(teamColorKey)) {
                                        carColor = (int) driverColors.get(teamColorKey);
                                        colorKey = teamColorKey;
                                    }
                                }
                                if (driverContrastColors.containsKey(colorKey)) {
                                    carColorContrast = (int) driverContrastColors.get(colorKey);
                                }
                                if (opponent.isPlayer() && Color.alpha(playerColor) != 0) {
                                    carColor = playerColor;
                                    carColorContrast = playerColorContrast;
                                }
                                break;
                            case 0:
                                if (opponent.isPlayer) {
                                    carColor = playerColor;
                                    carColorContrast = playerColorContrast;
                                } else if (driver.getIsInPits()) {
                                    carColor = pitsColor;
                                    carColorContrast = pitsColorContrast;
                                } else if (driver.mRacePosition() == 1) {
                                    carColor = leaderColor;
                                    carColorContrast = leaderColorContrast;
                                } else if (playerPos > 0 && driver.mRacePosition() == playerPos - 1) {
                                    carColor = aheadColor;
                                    carColorContrast = aheadColorContrast;
                                } else if (playerPos > 0 && driver.mRacePosition() == playerPos + 1) {
                                    carColor = behindColor;
                                    carColorContrast = behindColorContrast;
                                }
                                break;
                        }
                        opponent.setColor2(carColor);
                        opponent.setTextColor(carColorContrast);
                    } else {
                        // A null driver entry becomes a marker far outside the map with zero fill
                        // and text colours.
                        opponent.setPosX(-999999);
                        opponent.setPosY(-999999);
                        opponent.setColor2(0);
                        opponent.setTextColor(0);
                    }
                    opponents[i] = opponent;
                }
            } else {
                // Player-only mode builds a single marker at the current car position, with the
                // race position from the callback.
                float pX = TrackFiles.toScreenX(carX, vp);
                float pY = TrackFiles.toScreenY(carY, vp);
                opponents = new Opponent[1];
                opponents[0] = new Opponent();
                opponents[0].isPlayer = true;
                opponents[0].setPosX(pX);
                opponents[0].setPosY(pY);
                opponents[0].setColor2(playerColor);
                opponents[0].setTextColor(playerColorContrast);
                opponents[0].setRacePosition(racePosition > 0 ? String.valueOf(racePosition) : "");
            }
            invalidate();
            lastFrameTime = System.currentTimeMillis();
            // The time spent here becomes the minimum gap before the next sample is processed,
            // with a floor of 10 ms.
            frameDurationMs = Math.max(10, lastFrameTime - now);
        }
    }

    // Selection also disables touch handling; the overlay only reflects it when overlay mode is
    // on.
    @Override
    public void setSelection(boolean selection) {
        selected = selection;
        if (!overlayEnabled) {
            return;
        }
        overlayHelper.setSelected(selection);
        invalidate();
    }

    // Pairs a car position with the direction from the previous position; a new one is created on
    // each movement and linked to the previous one.
    private class Heading {

        private float angle = 0;
        private PointF position;

        Heading(PointF pos) {
            position = pos;
        }

        public float getAngle() {
            return angle;
        }

        public PointF getPosition() {
            return position;
        }

        /**
         * Leaves the angle at 0 if either position is missing.
         */
        void updateFrom(Heading head) {
            if (head == null || head.getPosition() == null || position == null) {
                return;
            }
            angle = app.util.ViewGraphicsUtils.angleBetween(head.getPosition(), position);
        }
    }

    // Render-ready data for one car, built in onDataUpdate and read by drawDot and drawLabel;
    // positions are in the frame's screen space before matrix is applied.
    private class Opponent {
        private String racePosition;
        private int color;
        private int textColor;
        private float posX;
        private float posY;
        private float translatedX;
        private float translatedY;
        private boolean isPlayer;
        private String name;
        private boolean isNameSet;
        private int teamColor;
        private boolean isOut;

        public Opponent() {
        }

        public float getPosX() {
            return this.posX;
        }

        public Opponent setPosX(float posX) {
            this.posX = posX;
            return this;
        }

        public float getPosY() {
            return this.posY;
        }

        public Opponent setPosY(float posY) {
            this.posY = posY;
            return this;
        }

        public Opponent setRacePosition(String racePosition) {
            this.racePosition = racePosition;
            return this;
        }

        public String getRacePosition() {
            return this.racePosition;
        }

        public int getTeamColor() {
            return this.teamColor;
        }

        public int getTextColor() {
            return this.textColor;
        }

        public Opponent setTextColor(int teamColor) {
            this.textColor = teamColor;
            return this;
        }

        public float getTranslatedX() {
            return this.translatedX;
        }

        public float getTranslatedY() {
            return this.translatedY;
        }

        /**
         * Compares every field. Float.compare makes NaN equal to NaN and keeps 0.0 and −0.0 apart,
         * and canEqual keeps the comparison symmetric with subclasses.
         */
        @SuppressWarnings("squid:S1067")
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Opponent)) return false;
            Opponent other = (Opponent) o;
            if (!other.canEqual(this)) return false;
            if (Float.compare(this.getPosX(), other.getPosX()) != 0) return false;
            if (Float.compare(this.getPosY(), other.getPosY()) != 0) return false;
            if (Float.compare(this.getTranslatedX(), other.getTranslatedX()) != 0) return false;
            if (Float.compare(this.getTranslatedY(), other.getTranslatedY()) != 0) return false;
            if (this.getColor() != other.getColor()) return false;
            if (this.getTextColor() != other.getTextColor()) return false;
            if (this.isNameSet() != other.isNameSet()) return false;
            if (this.isPlayer() != other.isPlayer()) return false;
            if (this.getTeamColor() != other.getTeamColor()) return false;
            if (this.isOut() != other.isOut()) return false;
            final Object this$racePosition = this.getRacePosition();
            final Object other$racePosition = other.getRacePosition();
            if (this$racePosition == null ? other$racePosition != null : !this$racePosition.equals(other$racePosition))
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Opponent;
        }

        /**
         * Built from the same fields as equals, with prime 59, 79 and 97 for booleans and 43 for
         * null strings, so equal markers hash alike.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + Float.floatToIntBits(this.getPosX());
            result = result * PRIME + Float.floatToIntBits(this.getPosY());
            result = result * PRIME + Float.floatToIntBits(this.getTranslatedX());
            result = result * PRIME + Float.floatToIntBits(this.getTranslatedY());
            result = result * PRIME + this.getColor();
            result = result * PRIME + this.getTextColor();
            result = result * PRIME + (this.isNameSet() ? 79 : 97);
            result = result * PRIME + (this.isPlayer() ? 79 : 97);
            result = result * PRIME + this.getTeamColor();
            result = result * PRIME + (this.isOut() ? 79 : 97);
            final Object $racePosition = this.getRacePosition();
            result = result * PRIME + ($racePosition == null ? 43 : $racePosition.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            return result;
        }

        public int getColor() {
            return this.color;
        }

        public Opponent setColor2(int color) {
            this.color = color;
            return this;
        }

        /**
         * Only the exact point (0,0) counts as no position; onDataUpdate uses it for cars with
         * missing coordinates.
         */
        boolean hasPosition() {
            return posX != 0 || posY != 0;
        }

        public boolean isNameSet() {
            return this.isNameSet;
        }

        public boolean isOut() {
            return this.isOut;
        }

        public boolean isPlayer() {
            return this.isPlayer;
        }

        public Opponent setName(String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String toString() {
            return "TrackView2D.Opponent(posX=" + this.getPosX() + ", posY=" + this.getPosY() + ", translatedX=" + this.getTranslatedX() + ", translatedY=" + this.getTranslatedY() + ", color=" + this.getColor() + ", textColor=" + this.getTextColor() + ", raceposition=" + this.getRacePosition() + ", name=" + this.getName() + ", isNameSet=" + this.isNameSet() + ", isPlayer=" + this.isPlayer() + ", teamColor=" + this.getTeamColor() + ", isOut=" + this.isOut() + ")";
        }
    }
}
