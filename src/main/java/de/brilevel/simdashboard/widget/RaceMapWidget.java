/*
 * Draws a horizontal strip on which each car is a rounded square labelled with its race position.
 * The x position comes from the car's lap distance, and the y position shows whether the car is on
 * the same lap as the player, a lap ahead or a lap behind. setData rebuilds the full marker list
 * at most once per second. Between rebuilds it only moves the existing markers in place. onDraw
 * paints the list, and both access it under one lock. applyPreferences sets the colours, the
 * corner radius, the aspect ratio and whether opponents are shown.
 */
package de.brilevel.simdashboard.widget;

import app.input.PreferenceReceiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import app.input.JsonPreferenceReceiver;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;
import app.util.DensityUtils;
import app.util.ColorUtils;
import app.util.FlagSet;
import app.util.FloatParser;
import app.util.GeometryUtils;
import app.util.JsonUtils;
import app.util.ViewGraphicsUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RaceMapWidget extends View implements PreferenceReceiver, JsonPreferenceReceiver  {
    private static final int DEFAULT_PLAYER_COLOR = Color.rgb(208, 20, 20);
    private static final int DEFAULT_OPPONENT_COLOR = Color.argb(255, 169, 169, 169);
    private static final int DEFAULT_LEADER_COLOR = Color.rgb(35, 192, 80);
    private static final int DEFAULT_AHEAD_COLOR = Color.rgb(229, 132, 29);
    private static final int DEFAULT_BEHIND_COLOR = Color.rgb(35, 120, 192);
    private static final int DEFAULT_PITS_COLOR = Color.rgb(81, 81, 81);
    /**
     * These colours take effect for markers only when setData next rebuilds the list, because the
     * fast path in setData moves markers but keeps their colours.
     */
    private int playerColor = DEFAULT_PLAYER_COLOR;
    private int aheadColor = DEFAULT_AHEAD_COLOR;
    private int behindColor = DEFAULT_BEHIND_COLOR;
    private int opponentColor = DEFAULT_OPPONENT_COLOR;
    private int leaderColor = DEFAULT_LEADER_COLOR;
    private int pitsColor = DEFAULT_PITS_COLOR;
    /**
     * The width:height ratio the view keeps when measured. It changes only through a valid "w:h"
     * preference.
     */
    private float aspectWidth = 30.0f;
    private float aspectHeight = 2.0f;
    private AspectRatioHelper sizer;
    private Paint backgroundPaint;
    private Path carPath = new Path();
    private Paint textPaint;
    /**
     * Label colours are derived from the fill colours. updateColors must run after any fill colour
     * changes, or the labels keep contrasting with the old fill.
     */
    private int playerTextColor = ColorUtils.contrastColor(playerColor);
    private int aheadTextColor = ColorUtils.contrastColor(aheadColor);
    private int behindTextColor = ColorUtils.contrastColor(behindColor);
    private int opponentTextColor = ColorUtils.contrastColor(opponentColor);
    private int leaderTextColor = ColorUtils.contrastColor(leaderColor);
    private int pitsTextColor = ColorUtils.contrastColor(pitsColor);
    private boolean showOpponents = true;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Set in onSizeChanged. It is both the side length of each square marker and the space
     * reserved so markers stay inside the right and bottom edges.
     */
    private float laneHeight = 0.0f;
    private float textOffset = 0.0f;
    private RectF trackBounds;
    private int cornerRadius = 0;
    /**
     * Wall-clock time of the last full rebuild. Starting at 0 makes the first setData call
     * rebuild.
     */
    private long lastUpdateTime = 0;
    /**
     * Maps driver id to the marker in markers, so setData can move a driver's marker without
     * searching the list.
     */
    private HashMap markersByDriver = new HashMap();
    /**
     * Guards markers and markersByDriver, which setData writes and onDraw reads.
     */
    private final Object lock = new Object();
    /**
     * Kept sorted by MarkerZOrderComparator. onDraw walks it back to front, so the first entry is
     * painted last and ends up on top.
     */
    private ArrayList markers = new ArrayList();

    public RaceMapWidget(Context context) {
        super(context);
        this.init();
    }

    /**
     * Clamps lapDistance into 0..trackLength and maps it onto 0..(width - laneHeight), so a marker
     * laneHeight wide never runs past the right edge. For example lapDistance=2500,
     * trackLength=5000, width=400, laneHeight=26 gives 187.
     */
    private float positionFor(float lapDistance, float trackLength, int width) {
        return GeometryUtils.mapRange(Math.min(trackLength, Math.max(0.0f, lapDistance)), 0.0f, trackLength, 0.0f, ((float)width - laneHeight));
    }

    /**
     * Returns the top y of the marker lane. The same lap sits in the middle, a lap ahead at one
     * third and a lap behind at two thirds of (height - laneHeight). With h=40 and laneHeight=26,
     * viewH is 14, giving 7, 4.67 and 9.33.
     */
    private float lapOffset(int currentLap, int driverLap) {
        float viewH = (float)viewHeight - laneHeight;
        if (driverLap == currentLap) {
            return viewH / 2.0f;
        } else if (driverLap > currentLap) {
            return viewH / 3.0f;
        } else {
            return (viewH / 3.0f) * 2.0f;
        }
    }

    private void updateColors() {
        playerTextColor = ColorUtils.contrastColor(playerColor);
        aheadTextColor = ColorUtils.contrastColor(aheadColor);
        behindTextColor = ColorUtils.contrastColor(behindColor);
        // A fully transparent opponent colour also makes the label colour 0 (transparent), so
        // hidden opponents get no visible number either.
        if (Color.alpha(opponentColor) == 0) {
            opponentTextColor = 0;
        } else {
            opponentTextColor = ColorUtils.contrastColor(opponentColor);
        }
        leaderTextColor = ColorUtils.contrastColor(leaderColor);
        pitsTextColor = ColorUtils.contrastColor(pitsColor);
    }

    /**
     * Picks colours by the first matching rule: player, then in pits, then P1, then the player's
     * position minus one, then plus one, else the opponent colour. With the player at P2, the car
     * at P1 takes the leader colour, not the ahead colour, because the leader check comes first.
     */
    private Pair<Integer, Integer> colorsFor(DriverInfo driverInfo, int playerPosition) {

        int driverColor = opponentColor;
        int driverTextColor = opponentTextColor;
        if (driverInfo.getIsPlayer()) {
            driverColor = playerColor;
            driverTextColor = playerTextColor;
        }
        else if (driverInfo.getIsInPits()) {
            driverColor = pitsColor;
            driverTextColor = pitsTextColor;
        }
        else if (driverInfo.mRacePosition() == 1) {
            driverColor = leaderColor;
            driverTextColor = leaderTextColor;
        }
        else if (driverInfo.mRacePosition() == playerPosition - 1) {
            driverColor = aheadColor;
            driverTextColor = aheadTextColor;
        }
        else if (driverInfo.mRacePosition() == playerPosition + 1) {
            driverColor = behindColor;
            driverTextColor = behindTextColor;
        }

        return new Pair<>(driverColor, driverTextColor);
    }

    /**
     * Lists the preference keys to offer for a game. When flag 148 is not set, all six opponent
     * keys are offered. When 148 is set but 149 is not, only the pits colour is offered. When both
     * are set, the list is empty.
     */
    public static ArrayList getPreferenceKeys(int gameId) {
        FlagSet fs = new FlagSet(gameId);
        ArrayList keys = new ArrayList();
        if (!fs.isSet(148)) {
            keys.add("widgetpref_showopponents");
            keys.add("widgetpref_oppcolor_leader");
            keys.add("widgetpref_oppcolor_ahead");
            keys.add("widgetpref_oppcolor_behind");
            keys.add("widgetpref_oppcolor_pits");
            keys.add("widgetpref_oppcolor");
        }else if (!fs.isSet(149)) {
            keys.add("widgetpref_oppcolor_pits");
        }
        return keys;
    }

    public static float parseFloat(String str) {
        return FloatParser.parse(str, 15.0f);
    }

    @Override
    public boolean applyPreferences(String str) {
        // Becomes true only when a valid aspect ratio was applied. That is also the only case in
        // which this returns true.
        boolean measuredRefresh = false;
        if (str == null) {
            return false;
        }

        try {
            JSONObject json = JsonUtils.parseJsonObject(str);
            if (json.has("widgetpref_roundcorners")) {
                cornerRadius = ViewGraphicsUtils.dpToPxRounded(this.getContext(), json.getInt("widgetpref_roundcorners"));
            }
            else {
                cornerRadius = ViewGraphicsUtils.dpToPxRounded(this.getContext(), 10);
            }

            // "16:9" gives 16 and 9. A value with no colon, with three parts, or with non-integer
            // parts leaves the previous ratio in place. A missing key also keeps the previous
            // ratio rather than resetting it.
            if (json.has("widgetpref_aspectratio")) {
                String arStr = json.getString("widgetpref_aspectratio");
                if (arStr.contains(":")) {
                    String[] parts = arStr.split(":");
                    if (parts.length == 2) {
                        try {
                            int w = Integer.parseInt(parts[0]);
                            int h = Integer.parseInt(parts[1]);
                            aspectWidth = (float) w;
                            aspectHeight = (float) h;
                            // Replaces the sizer, so the new ratio is used only on the next
                            // measure pass.
                            setAspectRatio(aspectWidth, aspectHeight);
                            measuredRefresh = true;
                        } catch (NumberFormatException nfex) {
                            //Do nothing
                        }
                    }
                }
            }

            if (json.has("widgetpref_backgroundcolor")) {
                backgroundPaint.setColor(json.getInt("widgetpref_backgroundcolor"));
            }
            else {
                backgroundPaint.setColor(Color.BLACK);
            }

            if (json.has("widgetpref_playercolor")) {
                playerColor = json.getInt("widgetpref_playercolor");
            }
            else {
                playerColor = RaceMapWidget.DEFAULT_PLAYER_COLOR;
            }

            if (json.has("widgetpref_oppcolor_leader")) {
                leaderColor = json.getInt("widgetpref_oppcolor_leader");
            }
            else {
                leaderColor = RaceMapWidget.DEFAULT_LEADER_COLOR;
            }

            if (json.has("widgetpref_oppcolor_ahead")) {
                aheadColor = json.getInt("widgetpref_oppcolor_ahead");
            }
            else {
                aheadColor = RaceMapWidget.DEFAULT_AHEAD_COLOR;
            }

            if (json.has("widgetpref_oppcolor_behind")) {
                behindColor = json.getInt("widgetpref_oppcolor_behind");
            }
            else {
                behindColor = RaceMapWidget.DEFAULT_BEHIND_COLOR;
            }

            if (json.has("widgetpref_oppcolor_pits")) {
                pitsColor = json.getInt("widgetpref_oppcolor_pits");
            }
            else {
                pitsColor = RaceMapWidget.DEFAULT_PITS_COLOR;
            }

            if (json.has("widgetpref_oppcolor")) {
                opponentColor = json.getInt("widgetpref_oppcolor");
            }
            else {
                opponentColor = RaceMapWidget.DEFAULT_OPPONENT_COLOR;
            }

            if (json.has("widgetpref_showopponents")) {
                showOpponents = json.getBoolean("widgetpref_showopponents");
            }
            else {
                showOpponents = true;
            }

            // This recomputes the label colours from the fills just read. It is skipped if a JSON
            // error is thrown earlier, so fills set before the error keep their old labels.
            updateColors();
        } catch (JSONException e) {
        }

        // Repaints only when no new aspect ratio was set. When one was set, the true return value
        // reports the change instead.
        if (!measuredRefresh) {
            invalidate();
        }

        return measuredRefresh;
    }

    public void init() {
        DensityUtils.initDensity(this);
        // The initial 30:2 ratio matches the aspectWidth and aspectHeight defaults.
        sizer = new AspectRatioHelper(30.0f, 2.0f);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
    }

    public void setAspectRatio(float w, float h) {
        sizer = new AspectRatioHelper(w, h);
    }

    /**
     * The new list replaces the stored one only if it differs. The list equals check uses
     * CarMarker.equals, so moves under 1 px on both axes count as unchanged. The entries are
     * copied into the field, so later changes to the caller's list are not seen. If driver ids
     * repeat, the map keeps the last marker for that id.
     */
    public void updateMarkers(ArrayList cars) {
        synchronized (lock) {
            if (!markers.equals(cars)) {
                markers.clear();
                markers.addAll(cars);
                markersByDriver.clear();
                for(CarMarker marker : (ArrayList<CarMarker>)markers) {
                    markersByDriver.put(marker.driverId, marker);
                }
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With rounded corners, only the rounded rectangle is filled, leaving the corners
        // untouched. Before the first size change trackBounds is null, and nothing is drawn behind
        // the markers.
        if (cornerRadius > 0) {
            if (trackBounds != null) {
                canvas.drawRoundRect(trackBounds, cornerRadius, cornerRadius, backgroundPaint);
            }
        }else {
            canvas.drawColor(backgroundPaint.getColor());
        }

        synchronized (lock) {
            // (descent + ascent) / 2 is minus half the text height. Subtracting it from the
            // square's centre y centres the number vertically, while CENTER alignment centres it
            // horizontally.
            float heightOffset = (textPaint.descent() + textPaint.ascent()) / 2.0f;

            // Drawing runs from the end of the list to the start, so markers sorted first are
            // painted last and sit on top of the others.
            for (int i = markers.size() - 1; i >= 0; --i) {
                CarMarker marker = (CarMarker)markers.get(i);
                canvas.save();
                canvas.translate(marker.getX(), marker.getY());
                textPaint.setColor(marker.fillColor());
                canvas.drawPath(carPath, textPaint);
                textPaint.setColor(marker.textColor());
                canvas.drawText(marker.label(), textOffset, textOffset - heightOffset, textPaint);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int wMSpec, int hMSpec) {
        // The sizer turns the parent's specs into a size with the configured ratio, and that size
        // is then forced as EXACTLY.
        sizer.measure(wMSpec, hMSpec);
        int width = sizer.getMeasuredWidth();
        int height = sizer.getMeasuredHeight();
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (w != oldW || h != oldH) {
            // With h=40, laneHeight is 26, the label centre is 13, the corner rounding is 2.6 and
            // the text size is 18.2.
            laneHeight = ((float)h) * 0.65f;
            textOffset = laneHeight / 2.0f;

            float roundFactor = laneHeight * 0.1f;
            // One shared path at the origin serves every marker. onDraw translates the canvas to
            // each marker's x, y before drawing it.
            carPath = ViewGraphicsUtils.createUniformRoundedPath(0.0f, 0.0f, laneHeight, laneHeight, roundFactor, roundFactor);
            textPaint.setTextSize(laneHeight * 0.7f);

            viewWidth = w;
            viewHeight = h;

            trackBounds = new RectF(0.0f, 0.0f, w, h);

            invalidate();
        }
    }

    /**
     * Markers already placed keep their x values until the next call, so they do not follow a
     * width change until then.
     */
    public void setData(DataStore data) {
        //Update marker list every 1000 ms
        long currentTime = System.currentTimeMillis();

        // Math.abs makes a clock that jumps backwards by more than a second also force a rebuild.
        if (Math.abs(lastUpdateTime - currentTime) > 1000) {
            lastUpdateTime = currentTime;

            int currentLap = data.mCurrentLap();
            // This local list shadows the markers field. It is filled without the lock and handed
            // to updateMarkers, which copies it under the lock.
            ArrayList markers = new ArrayList();
            DriverInfo[] driverInfo;
            if (showOpponents && data.mDriverInfo() != null) {
                driverInfo = data.mDriverInfo();

                for (DriverInfo info: driverInfo) {
                    // Cars that are out of the race, or that have position 0 or less, get no
                    // marker.
                    if (!info.getIsOut() && info.mRacePosition > 0) {
                        markers.add(new CarMarker(info.getIsPlayer(), info.mDriverId, positionFor(info.mLapDistance, data.mTrackLength(), viewWidth), lapOffset(currentLap, info.mCurrentLap), colorsFor(info, data.mCurrentPos()), info.mRacePosition));
                    }
                }
            }

            // If opponents are hidden, there is no driver list, or every car was filtered out, a
            // lone player marker is built from mNormalizedPos. It uses the fixed id -61239, which
            // is the same id the fast path looks up below.
            if (markers.size() == 0) {
                markers.add(new CarMarker(true, -61239, positionFor(data.mNormalizedPos(), data.mTrackLength(), viewWidth), lapOffset(currentLap, data.mCurrentLap()), new Pair<>(playerColor, playerTextColor), data.mCurrentPos()));
            }

            // The sort puts the player first, then P1, then the car ahead and the car behind, then
            // the rest from highest position to lowest. Drawn in reverse, this puts the player on
            // top.
            Collections.sort(markers, new CarMarker.MarkerZOrderComparator(data.mCurrentPos()));

            updateMarkers(markers);
        }
        else {
            // The fast path only moves markers that already exist. Drivers that appear in between
            // rebuilds, and changes of colour or position, wait for the next rebuild.
            synchronized (lock) {

                int currentLap = data.mCurrentLap();
                boolean updated = false;
                if (showOpponents && data.mDriverInfo() != null) {
                    DriverInfo[] infos = data.mDriverInfo();
                    for (DriverInfo info : infos) {
                        if (!info.getIsOut() && info.mRacePosition > 0) {
                            CarMarker marker = (CarMarker)markersByDriver.get(info.mDriverId);
                            if (marker != null) {
                                float newX = positionFor(info.mLapDistance, data.mTrackLength(), viewWidth);
                                float newY = lapOffset(currentLap, info.mCurrentLap);

                                if (!updated) {
                                    // Once one marker has moved at least 1 px, updated stays true.
                                    // Every marker is still moved, so the positions stay current
                                    // even when none moved far enough to trigger a repaint.
                                    updated = Math.abs(newX - marker.x) >= 1f || Math.abs(newY - marker.y) >= 1f;
                                }

                                marker.x = newX;
                                marker.y = newY;
                            }
                        }
                    }
                }
                else {
                    // This branch runs only when opponents are hidden or there is no driver list,
                    // which are the cases where the rebuild may have made the lone player marker.
                    CarMarker marker = (CarMarker)markersByDriver.get(-61239);
                    if (marker != null) {
                        float newX = positionFor(data.mNormalizedPos(), data.mTrackLength(), viewWidth);
                        float newY = lapOffset(currentLap, data.mCurrentLap());

                        updated = Math.abs(newX - marker.x) >= 1f || Math.abs(newY - marker.y) >= 1f;

                        marker.x = newX;
                        marker.y = newY;
                    }
                }

                if (updated) {
                    invalidate();
                }
            }
        }
    }

    /**
     * One drawable car. x and y are the top-left of its square in view pixels, and the label is
     * the race position.
     */
    private static class CarMarker {
        private int driverId;
        private float x;
        private float y;
        private int fillColor;
        private int textColor;
        private int position;
        private boolean isPlayer;

        /**
         * The Pair's first value is the fill colour and its second is the label colour.
         */
        public CarMarker(boolean isPlayer, int driverId, float x, float y, Pair<Integer, Integer> tyreColors, int pos) {
            this.driverId = driverId;
            this.x = x;
            this.y = y;
            this.fillColor = tyreColors.first;
            this.textColor = tyreColors.second;
            this.position = pos;
            this.isPlayer = isPlayer;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            } else {
                if (!CarMarker.class.isAssignableFrom(obj.getClass())) {
                    return false;
                } else {
                    final CarMarker other = (CarMarker)obj;
                    // Positions within 1 px count as equal, so the rebuild in setData does not
                    // replace the list for sub-pixel movement. All other fields must match
                    // exactly.
                    if (Math.abs(this.x - other.x) >= 1f) {
                        return false;
                    } else if (Math.abs(this.y - other.y) >= 1f) {
                        return false;
                    } else if (this.driverId != other.driverId) {
                        return false;
                    } else if (this.fillColor != other.fillColor) {
                        return false;
                    } else if (this.textColor != other.textColor) {
                        return false;
                    } else if (this.position != other.position) {
                        return false;
                    } else {
                        return this.isPlayer == other.isPlayer;
                    }
                }
            }
        }

        public int fillColor() {
            return this.fillColor;
        }

        public String label() {
            return String.valueOf(this.position);
        }

        @Override
        public int hashCode() {
            int hash = 3;
            hash = 53 * hash + Float.floatToIntBits(this.x);
            hash = 53 * hash + Float.floatToIntBits(this.y);
            hash = 53 * hash + this.driverId;
            hash = 53 * hash + this.fillColor;
            hash = 53 * hash + this.textColor;
            hash = 53 * hash + this.position;
            hash = 53 * hash + (this.isPlayer ? 1 : 0);
            return hash;
        }

        public int textColor() {
            return this.textColor;
        }

        public float getX() { return x; }

        public float getY() { return y;  }

        public boolean isPlayer() { return isPlayer;  }

        /**
         * Orders markers so that those sorted earlier are drawn on top. The player comparison uses
         * the position given at construction.
         */
        public static class MarkerZOrderComparator implements Comparator {
            private int playerPosition;
            public MarkerZOrderComparator(int playerPos) {
                playerPosition = playerPos;
            }

            /**
             * A negative result sorts m1 first. The checks run in priority order: the player, then
             * P1, then the player's position minus one, then plus one. With the player at P3 and
             * cars P1 to P6, the sorted order is P3, P1, P2, P4, P6, P5.
             */
            public int compareMarkers(CarMarker m1, CarMarker m2) {
                if (m1.isPlayer() && !m2.isPlayer()) {
                    return -1;
                }
                else if (m2.isPlayer() && !m1.isPlayer()) {
                    return 1;
                }
                else if (m1.isPlayer() && m2.isPlayer()) {
                    return 0;
                }

                if (m1.position == 1) {
                    return -1;
                }
                else if (m2.position == 1) {
                    return 1;
                }

                if (m1.position == playerPosition - 1) {
                    return -1;
                }
                else if (m2.position == playerPosition - 1) {
                    return 1;
                }

                if (m1.position == playerPosition + 1) {
                    return -1;
                }
                else if (m2.position == playerPosition + 1) {
                    return 1;
                }

                // Among the remaining cars, the higher position number sorts first. It is drawn
                // later in onDraw, but underneath, so the better-placed cars end up on top.
                return m2.position - m1.position;
            }

            @Override
            public int compare(Object o, Object o1) {
                return compareMarkers((CarMarker)o, (CarMarker)o1);
            }
        }
    }
}
