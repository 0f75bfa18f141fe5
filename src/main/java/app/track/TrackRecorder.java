/*
 * Builds track outlines from live telemetry and serves drawable paths for the current track.
 * update and processSample are called per telemetry sample. They pick or rebuild the TrackMap
 * through TrackFactory, then append spaced position samples to points while racing. When a lap
 * closes and the samples pass coverage checks, a TrackLoadTask smooths them off the main thread
 * and hands the result back through onSaveRequested, which stores it on the track and notifies the
 * storage listener. getTrackState, getTrackPaths, invalidateTrack and isUpdatedSince read the same
 * track and lastUpdate, and these methods and processSample touch track, points and lastUpdate
 * only under lock. Nothing is recorded until setEnabled(true).
 */
package app.track;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.util.AsyncExecutors;
import app.util.GeometryUtils;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.LapStateTracker;
import de.brilevel.simdashboard.data.TrackZone;
import de.brilevel.simdashboard.model.FitViewport;
import de.brilevel.simdashboard.model.LabeledItem;
import de.brilevel.simdashboard.model.PointSeries;
import de.brilevel.simdashboard.model.RenderFrame;
import de.brilevel.simdashboard.model.TrackData;
import de.brilevel.simdashboard.model.TrackMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TrackRecorder implements TrackSaveListener {
    /**
     * The minimum advance in mNormalizedPos between two stored samples. It is set to 10, 20 or 30
     * by game each time the track is rebuilt.
     */
    private float sampleSpacing = 10.0F;
    /**
     * Kept at 1.1 times sampleSpacing, and used only to derive the minimum sample count for a
     * finished lap.
     */
    private float spacingLimit;
    /**
     * The position jump at which a step counts as a break in recording rather than normal
     * progress. It is set per game on every racing sample.
     */
    private int recordDistance;
    private boolean checkCrossing;
    /**
     * Lap number of the previous sample. A change marks a lap boundary and triggers the
     * lap-completion check.
     */
    private int lap;
    /**
     * Position of the last accepted sample. It is the base for the step distance dr.
     */
    private float lastPos;
    /**
     * Set once a lap's samples have been checked. It stops a second save attempt until a lap
     * change, a jump reset or a track rebuild clears it.
     */
    private boolean sectionDone;
    /**
     * Wall-clock time of the last change to the track or its recorded outline, compared by
     * isUpdatedSince.
     */
    private long lastUpdate;
    private boolean enabled;
    private TrackStorageListener defaultListener;
    private ArrayList points;
    private TrackMap track;
    /**
     * Per-wheel tyre dirt from the previous checked sample, in front-left, front-right, rear-left,
     * rear-right order.
     */
    private float[] lastDirt;
    /**
     * Lap time of the previous sample, passed into the PointSeries built when a lap is saved.
     */
    private float lapTime;
    private boolean pendingReset;
    /**
     * Guards track, points and the recording counters between the telemetry thread, the drawing
     * calls and task results.
     */
    private final Object lock;

    /**
     * With the default spacing of 10, spacingLimit starts at 11. Recording stays off and no track
     * exists until the first accepted sample builds one.
     */
    public TrackRecorder() {
        this.spacingLimit = 1.1F * this.sampleSpacing;
        this.recordDistance = 100;
        this.checkCrossing = false;
        this.lap = 0;
        this.lastPos = 0.0F;
        this.sectionDone = false;
        this.lastUpdate = 0L;
        this.enabled = false;
        this.defaultListener = new StorageCallback();
        this.points = new ArrayList();
        this.lastDirt = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
        this.lapTime = 0.0F;
        this.lock = new Object();
        this.pendingReset = false;
        this.checkCrossing = false;
    }

    @Override
    public void onSaveRequested(Context context, TrackStorageListener listener, PointSeries result, String key, boolean doWrite) {
        synchronized (this.lock) {
            if (this.track != null && this.track.getSizeKey().equals(key)) {
                this.track.setTrack(result);
                // doWrite carries the task's forceRecalc, which is false for replay samples. A
                // replay outline therefore updates the in-memory track but is not handed to the
                // storage listener.
                if (listener != null && doWrite) {
                    // With the default StorageCallback, this saves the series asynchronously and
                    // then deletes the image stored under the same key, in that order.
                    listener.onTrackSaved(context, result, key, true);
                    listener.onTrackRemoved(context, key);
                }
                // Bumping the timestamp makes isUpdatedSince report the new outline to readers.
                this.lastUpdate = System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns null for a width or height under one, or when there is no track. Layered tracks
     * build sector paths for the given zones; other tracks split the supplied path by those zones.
     */
    public Path[] getTrackPaths(float w, float h, TrackZone[] yards, Path path) {
        synchronized (this.lock) {
            if (w < 1.0F || h < 1.0F) {
                return null;
            }

            if (this.track != null) {
                return this.track.hasLayers() ? this.track.buildSectorPaths(w, h, yards) : this.track.splitPathBySpans(yards, path);
            }

            return null;
        }
    }

    /**
     * An empty filename releases the current track's outline unconditionally. Otherwise the
     * outline is released only when filename equals the name TrackFiles builds from this track's
     * getWidth(), getHeight() and getLengthScale().
     */
    public void invalidateTrack(String filename) {
        synchronized (this.lock) {
            if (this.track != null) {
                if (!TextUtils.isEmpty(filename)) {
                    String check = TrackFiles.buildFileName(this.track.getWidth(), this.track.getHeight(), this.track.getLengthScale());
                    if (TextUtils.isEmpty(check) || !check.equals(filename)) {
                        return;
                    }
                }

                this.track.releaseTrack();
                // The new timestamp makes isUpdatedSince report the release, so drawing code
                // rebuilds without the outline.
                this.lastUpdate = System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds the outline, border, center line, markers and viewport for a w by h canvas. Returns
     * null for sizes under one, no track, or a track whose getWidth() differs from gameId.
     */
    public RenderFrame getTrackState(Context context, float w, float h, int gameId) {
        synchronized (this.lock) {
            if (w >= 1.0F && h >= 1.0F) {
                if (this.track != null) {
                    // A game mismatch discards the track so the next processSample call rebuilds
                    // it for the new game.
                    if (this.track.getWidth() != gameId) {
                        this.track = null;
                        return null;
                    }

                    boolean hasProportionalLayers = this.track.hasLayers();
                    // Layered tracks draw all three paths. Others draw only a smoothed outline,
                    // with the other two left as empty paths.
                    Path useVierw = hasProportionalLayers ? this.track.buildTrackOutline(context, w, h) : this.track.buildSmoothPath(context, w, h, TrackFiles.isLongTrack(this.track));
                    Path insetBorder = hasProportionalLayers ? this.track.buildTrackPath(context, w, h) : new Path();
                    Path centerLine = hasProportionalLayers ? this.track.buildCenterPath(context, w, h) : new Path();
                    // The first three elements of the marker array are read below, so
                    // buildArrowPaths must return at least three paths.
                    Path[] markers = this.track.buildArrowPaths(context, w, h);
                    PathMeasure measure = new PathMeasure(useVierw, false);
                    float length = measure.getLength();
                    // The drawn length is divided by the track's length scale. For example, a 2000
                    // px outline on a track with scale 5000 gives 0.4.
                    float trackLen = length / this.track.getLengthScale();
                    // For game ids 16, 38 and 84, any non-empty outline reports 9.99 instead of
                    // the computed ratio.
                    if (length > 0.0F && (gameId == 16 || gameId == 38 || gameId == 84)) {
                        trackLen = 9.99F;
                    }

                    // The result is capped at 10, so a ratio of 12.5 is reported as 10.
                    trackLen = Math.min(trackLen, 10.0F);
                    return new RenderFrame(hasProportionalLayers, this.lastUpdate, useVierw, centerLine, insetBorder, markers[0], markers[1], markers[2], new FitViewport(w, h, this.track.getViewport()), trackLen);
                }
            }

            return null;
        }
    }

    /**
     * Returns true when the track or its outline changed after the given timestamp. Equal
     * timestamps count as unchanged.
     */
    public boolean isUpdatedSince(long lastUpdate) {
        synchronized (this.lock) {
            return this.lastUpdate > lastUpdate;
        }
    }

    /**
     * The flag is read at the start of every processSample call, so disabling stops both track
     * rebuilds and recording.
     */
    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Records with the default StorageCallback, so saved outlines are written through TrackFiles.
     */
    public void update(Context context, DataStore data, boolean isDirtDetectionActive, boolean isRacing, boolean isPausedMenu, boolean isReplay) {
        this.processSample(context, data, isDirtDetectionActive, isRacing, isPausedMenu, isReplay, this.defaultListener);
    }

    /**
     * Handles one telemetry sample. It rebuilds the track when the game, track or length changes,
     * then stores the position when it has advanced by at least sampleSpacing. At a lap boundary
     * it hands the collected samples to a TrackLoadTask if they cover enough of the lap.
     */
    public void processSample(Context context, DataStore data, boolean isDirtDetectionActive, boolean isRacing, boolean isPausedMenu, boolean isReplay, TrackStorageListener listener) {
        if (this.enabled) {
            int game = data.mGameId();
            float pos = data.mNormalizedPos();
            // A position within 0.01 of the origin on both axes counts as missing data, except for
            // game 17.
            boolean isAllZeros = Math.abs(data.mX()) < 0.01F && Math.abs(data.mY()) < 0.01F;
            if (game == 17) {
                isAllZeros = false;
            }

            // Empty data, an origin position or a track length under 0.1 leaves all state
            // untouched.
            if (!data.isEmpty() && !isAllZeros && !(data.mTrackLength() < 0.1F)) {
                float currentX = data.mX();
                float currentY = data.mY();
                boolean allowLapUpdate = !isReplay;
                synchronized (this.lock) {
                    // The track is rebuilt when there is none or its getWidth() differs from the
                    // game. For the listed game ids, and for any replay, only a change of track id
                    // also triggers a rebuild. For other games a scale change above 0.01 does too;
                    // for example, scale 5000 against length 5000.5 rebuilds, but against 5000.005
                    // it does not.
                    if (this.track == null || this.track.getWidth() != game || (game == 83 || game == 79 || game == 75 || game == 71 || game == 68 || game == 56 || game == 45 || game == 39 || game == 32 || game == 33 || game == 7 || game == 8 || isReplay ? this.track.getHeight() != (int) data.mTrack() : Math.abs(this.track.getScale() - data.mTrackLength()) > 0.01F || this.track.getHeight() != (int) data.mTrack())) {
                        this.points.clear();
                        // Each rebuild drops the collected samples and resets spacing: 20 for
                        // games 4 and 35, 30 for game 41, 10 otherwise.
                        if (game != 4 && game != 35) {
                            if (game != 41) {
                                this.sampleSpacing = 10.0F;
                            } else {
                                this.sampleSpacing = 30.0F;
                            }
                        } else {
                            this.sampleSpacing = 20.0F;
                        }

                        this.spacingLimit = this.sampleSpacing * 1.1F;
                        // buildTrack may return null, and every later step checks for a track, so
                        // an unknown track records nothing.
                        this.track = TrackFactory.buildTrack(game, data.mTrack(), data.mTrackLength());
                        this.lastUpdate = System.currentTimeMillis();
                        this.sectionDone = false;
                        if (this.track != null) {
                            this.track.loadLayers(context);

                            // A rebuilt track with neither layers nor a long track has its stored
                            // entry and image deleted through TrackFiles.
                            if (!this.track.hasLayers() && !this.track.hasLongTrack()) {
                                LabeledItem item = new LabeledItem(this.track);
                                TrackFiles.deleteTrackEntry(context, item);
                                TrackFiles.deleteTrackImage(context, item);
                            }

                            // Seeding the lap from the current sample keeps the first sample after
                            // a rebuild from counting as a lap change.
                            this.lap = data.mCurrentLap();
                            this.lastPos = 0.0F;
                            this.lapTime = 0.0F;
                        }
                    }

                    // For game 17 with a long track, driver positions are refreshed on every
                    // accepted sample, even when the racing gate below returns early.
                    if (game == 17 && this.track != null && this.track.hasLongTrack()) {
                        this.track.updateDriverPositions(data);
                    }

                    // Samples from the first quarter second of a lap, at speed 1 or less, or at a
                    // position under 0.1 are not recorded.
                    if (!(data.mCurrentLapTime() < 0.25F) && !(data.mSpeed() <= 1.0F) && !(pos < 0.1F)) {
                        if (!isRacing) {
                            return;
                        }

                        // The jump threshold is 500 for game 16, 550 for game 41 and 100
                        // otherwise.
                        int currentGame = data.mGameId();
                        if (currentGame != 16) {
                            if (currentGame != 41) {
                                this.recordDistance = 100;
                            } else {
                                this.recordDistance = 550;
                            }
                        } else {
                            this.recordDistance = 500;
                        }

                        if (this.track != null) {
                            boolean isLapReset = false;
                            // Measured from the last accepted position, before any lap reset below
                            // changes lastPos.
                            float dr = Math.abs(pos - this.lastPos);
                            // A lap change bypasses the spacing and jump checks, so this sample
                            // always reaches the lap-completion check with isLapReset set.
                            if (data.mCurrentLap() != this.lap) {
                                this.lastPos = 0.0F;
                                this.sectionDone = false;
                                isLapReset = true;
                            } else {
                                // Pausing in a menu drops the samples of the current lap, so a lap
                                // is recorded only in one unbroken stretch.
                                if (isPausedMenu) {
                                    this.points.clear();
                                    return;
                                }

                                // With spacing 10 and lastPos 120, position 127 (dr 7) is skipped,
                                // but 131 (dr 11) continues.
                                if (dr < this.sampleSpacing) {
                                    return;
                                }

                                // A step at least recordDistance long is treated as a break in the
                                // sample sequence.
                                if (dr >= (float) this.recordDistance) {
                                    if (this.checkCrossing && !this.pendingReset) {
                                        this.pendingReset = true;
                                    }

                                    // For game 5, a jump from above 95% of the track length to
                                    // below 50 is taken as a wrap to the start. Only lastPos is
                                    // reset, and this sample is not stored.
                                    if (game == 5 && this.lastPos > data.mTrackLength() * 0.95F && pos < 50.0F) {
                                        this.lastPos = 0.0F;
                                        return;
                                    }

                                    // After a break away from the start, the samples are dropped
                                    // and lastPos stays put. Later far-off samples keep being
                                    // dropped until one lands at 250 or less or the lap changes.
                                    if (!(pos <= 250.0F)) {
                                        this.points.clear();
                                        return;
                                    }

                                    // A break landing at 250 or less restarts recording from this
                                    // sample.
                                    this.points.clear();
                                    this.sectionDone = false;
                                    this.lastPos = pos;
                                } else {
                                    this.lastPos = pos;
                                    if (this.checkCrossing) {
                                        this.pendingReset = false;
                                    }
                                }
                            }

                            if (TrackFiles.isValidTrack(game, data.mTrackLength())) {
                                int close = data.mGameId() == 77 ? 200 : 10;
                                // The lap counts as complete on a lap change, or outside replay on
                                // lap 1 or below when the position is within close of the track
                                // length. For example, length 5000 and position 4992 give 8, which
                                // is within 10.
                                boolean primaryCheck = isLapReset || !isReplay && data.mCurrentLap() <= 1 && Math.abs(pos - data.mTrackLength()) <= (float) close;
                                // sectionDone limits this to one attempt per lap, and an empty
                                // sample list skips it.
                                if (!this.sectionDone && primaryCheck && this.points != null && this.points.size() > 0) {
                                    this.sectionDone = true;
                                    // For length 5000 and spacing 10, the limit is 11 and
                                    // minSamples is 5000 / 11 * 0.5 ≈ 227.3. Distances are stored
                                    // as position times 100, so minReach is 450000 and the start
                                    // limit of 25000 means a first sample at position 250 or less.
                                    float minSamples = data.mTrackLength() / this.spacingLimit * 0.5F;
                                    int minReach = (int) (data.mTrackLength() * 0.9D * 100.0D);
                                    TrackData startNode = (TrackData) this.points.get(0);
                                    TrackData endNode = (TrackData) this.points.get(this.points.size() - 1);
                                    // Replays skip the coverage checks. Live laps must have enough
                                    // samples, start near the line and reach 90% of the length.
                                    if (isReplay || this.points.size() >= minSamples && startNode != null && startNode.getDistance() <= 25000 && endNode != null && endNode.getDistance() >= minReach) {
                                        PointSeries saved = this.track.ensureTrack(context);
                                        // A live sample beyond 106% of the track length discards
                                        // the lap instead of saving it.
                                        if (isReplay || !(pos > data.mTrackLength() * 1.06F)) {
                                            String filename = TrackFiles.buildFileName(game, data.mTrack(), data.mTrackLength());
                                            TrackRecorder.LoadParams params = new TrackRecorder.LoadParams(saved, new PointSeries(this.points, TrackFiles.computeBounds(this.points), this.lapTime), data.mTrackLength());
                                            (new TrackLoadTask(this, context, listener, filename, allowLapUpdate)).executeOnExecutor(AsyncExecutors.executor, new LoadParams[]{params});
                                            this.points.clear();
                                        } else {
                                            this.points.clear();
                                            return;
                                        }
                                    } else {
                                        // A lap that fails the coverage checks is dropped, and
                                        // recording starts over.
                                        this.points.clear();
                                    }
                                }
                            }

                            this.lap = data.mCurrentLap();
                            this.lapTime = data.mCurrentLapTime();
                            // Recording continues once started, but starts only at a position of
                            // 250 or less, and never while the car is in the pit lane.
                            if ((this.points.size() > 0 || pos <= 250.0F) && !data.getIsInPitLane()) {
                                if (isDirtDetectionActive) {
                                    // Only record while the tyres are clean or their dirt level is dropping.
                                    float[] curDirt = new float[]{data.mTyreDirtLevelFrontLeft(), data.mTyreDirtLevelFrontRight(), data.mTyreDirtLevelRearLeft(), data.mTyreDirtLevelRearRight()};
                                    // Clean means every wheel is at or below 0.001 dirt.
                                    boolean isClean = true;

                                    int i;
                                    for (i = 0; i < 4; ++i) {
                                        if (curDirt[i] > 0.001F) {
                                            isClean = false;
                                            break;
                                        }
                                    }

                                    boolean isWearingOut = false;
                                    if (!isClean) {
                                        // A dirty set counts only if every wheel's dirt fell
                                        // strictly since the last check. For example, last {0.2,
                                        // 0.2, 0.2, 0.2} and now {0.1, 0.1, 0.1, 0.25} does not
                                        // count, because rear-right rose.
                                        isWearingOut = true;

                                        for (i = 0; i < 4; ++i) {
                                            if (curDirt[i] - this.lastDirt[i] >= 0.0F) {
                                                isWearingOut = false;
                                            }
                                        }
                                    }

                                    boolean isAbruptWipe = isClean || isWearingOut;
                                    // The previous levels are updated before the possible return,
                                    // so each check compares against the sample just before it.
                                    System.arraycopy(curDirt, 0, this.lastDirt, 0, 4);
                                    if (!isAbruptWipe) {
                                        return;
                                    }
                                }

                                if (game == 17 && this.points.size() > 0) {
                                    // Project from the last recorded point along the heading.
                                    TrackData last = (TrackData) this.points.get(this.points.size() - 1);
                                    float px = last.getPosx();
                                    // For game 17 the reported coordinates are replaced by a step
                                    // of length dr from the last stored point: x moves back by
                                    // cos(yaw) times dr and y forward by sin(yaw) times dr.
                                    currentX = px - (float) (Math.cos(data.mYawNorth()) * (double) dr);
                                    currentY = last.getPosy() + (float) (Math.sin(data.mYawNorth()) * (double) dr);
                                }

                                // Positions are stored as integer hundredths, so 12.345 becomes
                                // 1234. Samples at position zero or with NaN coordinates are left
                                // out.
                                if (pos > 0.0F && !GeometryUtils.isNaNValue(currentX) && !GeometryUtils.isNaNValue(currentY)) {
                                    this.points.add(new TrackData((int) (pos * 100.0F), currentX, currentY));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Carries the newly recorded series, the outline already saved for the track and the track
     * length into a TrackLoadTask.
     */
    public class LoadParams {
        PointSeries current;
        PointSeries cached;
        float length;

        LoadParams(PointSeries cached, PointSeries current, float length) {
            this.cached = cached;
            this.current = current;
            this.length = length;
        }
    }

    /**
     * Passes save and removal requests to TrackFiles, using the key as the file identity.
     */
    private class StorageCallback implements TrackStorageListener {
        private StorageCallback() {
        }

        @Override
        public void onTrackSaved(Context context, PointSeries track, String key, boolean update) {
            TrackFiles.saveTrackAsync(context, track, key, update);
        }

        @Override
        public void onTrackRemoved(Context context, String key) {
            TrackFiles.deleteImage(context, key);
        }
    }

    /**
     * Chooses between a newly recorded outline and the saved one on a background thread. The
     * winner is smoothed there and returned to the recorder on the main thread.
     */
    private class TrackLoadTask extends AsyncTask<TrackRecorder.LoadParams, Void, PointSeries> {
        private String trackKey;
        private TrackStorageListener callback;
        private WeakReference<Context> contextRef;
        private boolean cacheAllowed;
        private boolean forceRecalc;
        private WeakReference<TrackSaveListener> listenerRef;

        /**
         * The recorder and context are held through weak references, so a finished task whose
         * recorder or context was collected delivers nothing.
         */
        public TrackLoadTask(TrackSaveListener listener, Context c, TrackStorageListener callback, String key, boolean cacheAllowed) {
            this.contextRef = new WeakReference<>(c);
            this.listenerRef = new WeakReference<>(listener);
            this.trackKey = key;
            this.callback = callback;
            this.cacheAllowed = cacheAllowed;
            this.forceRecalc = cacheAllowed;
        }

        /**
         * Returns the smoothed new series when it should replace the cached one, otherwise null.
         */
        protected PointSeries loadTrack(TrackRecorder.LoadParams... params) {
            TrackRecorder.LoadParams lParams = params[0];
            if (lParams != null && lParams.current != null) {
                // The new series wins when there is no cached one, when the cached scale fails
                // LapStateTracker's check, or when the cached series has fewer than 50 points. It
                // also wins when the new scale passes that check and is lower than the cached
                // scale.
                if (lParams.cached == null
                        || !LapStateTracker.isLapValid(lParams.cached.getScale(), lParams.length, this.cacheAllowed)
                        || lParams.cached.getPoints().size() < 50
                        || LapStateTracker.isLapValid(lParams.current.getScale(),lParams.length, this.cacheAllowed)
                        && lParams.current.getScale() < lParams.cached.getScale()) {
                    try {
                        // Any exception during smoothing yields null, so nothing is delivered and
                        // the saved outline stays.
                        List smooth = SplineSmoother.smoothTrack(lParams.current.getPoints(), 4);
                        lParams.current.setPoints(smooth);
                        return lParams.current;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
            return null;
        }

        /**
         * Does nothing for a null result or when the recorder or context has been collected.
         * Otherwise it forwards forceRecalc as the write flag.
         */
        protected void deliverResult(PointSeries result) {
            if (this.listenerRef != null && this.contextRef != null && result != null) {
                Context c = contextRef.get();
                TrackSaveListener listener = this.listenerRef.get();
                if (listener != null && c != null) {
                    listener.onSaveRequested(c, this.callback, result, this.trackKey, this.forceRecalc);
                }

            }
        }

        @Override
        protected PointSeries doInBackground(TrackRecorder.LoadParams... params) {
            // Runs the comparison and smoothing on the executor thread passed to
            // executeOnExecutor.
            return this.loadTrack(params);
        }

        @Override
        protected void onPostExecute(PointSeries o) {
            // AsyncTask calls this on the main thread, so onSaveRequested takes the lock from
            // there.
            this.deliverResult(o);
        }
    }
}
