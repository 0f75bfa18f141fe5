/*
 * Process-wide singleton that takes telemetry DataStore packets, decides which game owns the hub
 * and runs each accepted packet through the lap, timing, session, track and fuel trackers.
 * submitPacket gates packet sources 1 to 3 with a 2500 ms timeout, then calls processPacket.
 * processPacket is synchronized on the hub: it normalises the store, resets all per-game caches
 * when the game id changes, renews expiryTime and keeps the packet as previousData for the next
 * comparison. Listeners sit in WeakHashMaps guarded by the hub's monitor. Packet listeners hear
 * about a new game id through notifyListeners, while data listeners are called only for game id
 * 99.
 */
package de.brilevel.simdashboard.data;

import app.input.DataStoreListener;

import listeners.ConsoleListener;
import listeners.StatusListener;

import app.util.GeometryUtils;
import app.util.FlagSet;
import app.util.TrackDataHelper;

import android.content.Context;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import app.prefs.DefaultPrefsSettings;
import app.track.TrackRecorder;
import app.dashboard.chart.WidgetChartCache;
import billing.IntCache;
import tracking.TrackedDataProvider;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.RenderFrame;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class TelemetryHub {

    /**
     * The JVM creates the instance once, on the first getInstance call, under its
     * class-initialization lock.
     */
    private abstract static class InstanceHolder {
        static final TelemetryHub instance = new TelemetryHub();
    }


    public static TelemetryHub getInstance() {
        return InstanceHolder.instance;
    }

    public void refreshSettings() {
        // Copies the preference into featureEnabled. This runs on every game change and through
        // reloadInvalidatedLaptimes.
        boolean externalBest = DefaultPrefsSettings.shouldInvalidateLaptimes(App.getAppContext());
        featureEnabled = externalBest;
    }

    public synchronized void addStatusListener(StatusListener statusListener) {
        // The map works as a weak set: listenerLock is only a placeholder value. A null listener
        // is ignored.
        if (statusListener != null) statusListeners.put(statusListener, listenerLock);
    }

    public synchronized void addPacketListener(ConsoleListener packetListener) {
        if (packetListener != null) packetListeners.put(packetListener, listenerLock);
    }

    public synchronized void addDataListener(DataStoreListener dataListener, PacketStore packetStore) {
        // Each data listener maps to its PacketStore, which may be null through the one-argument
        // overload. notifyDataListeners uses only the keys.
        if (dataListener != null) dataListeners.put(dataListener, packetStore);
    }

    private final Object lock = new Object();
    private final Object listenerLock = new Object();
    /**
     * The raw WeakHashMaps are keyed by listener, so an entry vanishes once nothing else
     * references that listener. Every access is synchronized on the hub.
     */
    private final WeakHashMap packetListeners = new WeakHashMap();
    private final WeakHashMap statusListeners = new WeakHashMap();
    private final WeakHashMap dataListeners = new WeakHashMap();
    /**
     * A concurrent set, because addFlag and clearFlags run unsynchronized while processPacket
     * reads the set.
     */
    private Set activeFlags = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * The last accepted packet. processPacket compares each incoming game id and message id
     * against it.
     */
    private DataStore previousData = DataStore.createHighestLevelDataStore(-1);
    /**
     * Rebuilds a hub through the Parcel constructor, which restores only expiryTime, currentGameId
     * and previousData.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TelemetryHub createFromParcel(Parcel in) {
            return new TelemetryHub(in);
        }

        @Override
        public TelemetryHub[] newArray(int size) {
            return new TelemetryHub[size];
        }
    };
    /**
     * Wall-clock ms after which the current game counts as stopped. Each accepted packet renews
     * it.
     */
    private long expiryTime = 0L;
    /**
     * nextFuelTime, nextLogTime and nextBlinkTime throttle fuel updates to every 1500 ms, chart
     * logging to every 30 ms and blink toggling to every 1000 ms.
     */
    private long nextFuelTime = 0L;
    private long nextLogTime = 0L;
    private long nextBlinkTime = 0L;
    private boolean blinkState = false;
    /**
     * -1 means no game; hasCurrentGame tests for >= 0.
     */
    private int currentGameId = -1;
    private FuelCalculator raceFuelTracker = new FuelCalculator();
    private LapFuelTracker practiceFuelTracker = new LapFuelTracker();
    private FuelUsageEstimator fuelEstimator = new FuelUsageEstimator();
    private LapStateTracker stateTracker = new LapStateTracker();
    private TrackRecorder dashboardOutput = new TrackRecorder();
    /**
     * Stays null until the first game switch, so hasFeature returns false before then.
     */
    private FlagSet gameFeatures = null;
    private GapEstimator timingProcessor = new GapEstimator();
    private SessionHandler sessionProcessor = new SessionHandler();
    private int counter = 0;
    private boolean pausedFlag = false;
    private boolean needsReset = false;
    /**
     * Wall-clock ms of the last accepted packet from source 2 or 3. Each stays 0 until one
     * arrives.
     */
    private long lastRequestTwo = 0L;
    private long lastRequestThree = 0L;
    private boolean featureEnabled = true;

    public Path[] buildPaths(float width, float height, TrackZone[] midPoints, Path trackPath) {
        return this.dashboardOutput.getTrackPaths(width, height, midPoints, trackPath);
    }

    public void showMessage(String msg) {
        // Passes msg to invalidateTrack, the same call removeTrack makes.
        this.dashboardOutput.invalidateTrack(msg);
    }

    public void clearFlags() {
        // Every game change in processPacket also clears these flags.
        this.activeFlags.clear();
    }

    public boolean hasFeature(int id) {
        return gameFeatures != null && gameFeatures.contains(id);
    }

    protected synchronized void notifyListeners(int id) {
        // Iterates over a copy of the keys. A callback that adds or removes a packet listener
        // re-enters this reentrant monitor and would otherwise break the iteration.
        for (ConsoleListener packetListener : new HashSet<ConsoleListener>(packetListeners.keySet())) {
            packetListener.onGameDetected(id);
        }
    }

    public DataStore getPreviousData() {
        return previousData;
    }

    public RenderFrame createSpeedView(Context context, float width, float height, int flags) {
        return dashboardOutput.getTrackState(context, width, height, flags);
    }

    public int getCurrentGameId() {
        return currentGameId;
    }

    public boolean matchesAnyGame(int... ids) {
        // Each id goes through isGameActive, so a matched but expired game is cleared as a side
        // effect. Stops at the first match; no ids gives false.
        for (int id : ids) {
            if (isGameActive(id))
                return true;
        }
        return false;
    }

    /**
     * Ids other than 1, 2 and 3 never time out. Id 3 times out once id 2's last accepted packet is
     * more than 2500 ms away, and ids 1 and 2 once id 3's is, so one source feeds the hub at a time. Because of Math.abs, a timestamp in the future counts the same way.
     * A timestamp of 0 always counts as timed out.
     */
    public boolean isTimedOut(int reqId) {
        // submitPacket already holds lock when it calls this. The reentrant lock makes the timeout
        // check and the timestamp update one atomic step.
        synchronized (lock) {
            if (reqId != 1) {
                if (reqId != 2) {
                    if (reqId != 3) {
                        return false;
                    }
                    if (Math.abs(this.lastRequestTwo - System.currentTimeMillis()) > 2500L) {
                        return true;
                    }
                    return false;
                }
                if (Math.abs(this.lastRequestThree - System.currentTimeMillis()) > 2500L) {
                    return true;
                }
                return false;
            }
            if (Math.abs(this.lastRequestThree - System.currentTimeMillis()) > 2500L) {
                return true;
            }
            return false;
        }
    }

    public boolean hasCurrentGame() {
        return currentGameId >= 0;
    }

    public boolean isGameActive(int id) {
        // An expired match clears the user data, resets currentGameId to -1 and still returns true
        // this once; later calls for that id return false.
        if (currentGameId == id && System.currentTimeMillis() > expiryTime) {
            previousData.clearUserData();
            currentGameId = -1;
            return true;
        } else return currentGameId == id;
    }

    public boolean checkTimestamp(long ts) {
        return dashboardOutput.isUpdatedSince(ts);
    }

    protected void resetForGame(int gameId) {
        // Clears per-game data. Only a positive id notifies packet listeners, so 0 or -1 resets
        // silently.
        previousData.clearUserData();
        needsReset = false;

        if (gameId > 0) {
            notifyListeners(gameId);
        }
    }

    protected void notifyDataListeners(DataStore store) {
        Set snapshot;
        synchronized (this) {
            //Copy the list to avoid concurrent exceptions, avoiding synchronized on the listeners
            snapshot = new HashSet();
            for (Map.Entry<DataStoreListener, PacketStore> dataListenerPacketStoreEntry
                    : (Set<Map.Entry<DataStoreListener, PacketStore>>) dataListeners.entrySet()) {
                if (dataListenerPacketStoreEntry == null) continue;
                snapshot.add(dataListenerPacketStoreEntry.getKey());
            }
        }
        for (Object o : snapshot) {
            DataStoreListener listener = (DataStoreListener) o;
            if (listener != null) listener.onDataStoreReady(store);
        }
    }

    public synchronized void removeStatusListener(StatusListener statusListener) {
        statusListeners.remove(statusListener);
    }

    public synchronized void removePacketListener(ConsoleListener packetListener) {
        packetListeners.remove(packetListener);
    }

    public synchronized void removeDataListener(DataStoreListener dataListener) {
        dataListeners.remove(dataListener);
    }

    public void addFlag(int flag) {
        // The int is autoboxed, and a flag already present is ignored.
        activeFlags.add(flag);
    }

    public void setStatus(int flag) {
        addFlag(flag);
    }

    public synchronized void addDataListener(DataStoreListener dataListener) {
        addDataListener(dataListener, null);
    }

    public int getActiveGameId() {
        return getCurrentGameId();
    }

    /**
     * True while packets of the game arrive, that is until its expiry passes. Unlike isGameActive
     * this changes no state.
     */
    public boolean isReceiving(int id) {
        // Uses <=, so at the exact expiry millisecond the game still counts as receiving.
        return currentGameId == id && System.currentTimeMillis() <= expiryTime;
    }

    public boolean isSessionActive() {
        // Checks any current game and, unlike isGameActive, never clears it.
        return hasCurrentGame() && System.currentTimeMillis() <= expiryTime;
    }

    public void setCaptureTracks(boolean enable) {
        // setOverlayVisible makes this same call.
        dashboardOutput.setEnabled(enable);
    }

    public void reloadInvalidatedLaptimes() {
        refreshSettings();
    }

    public void removeTrack(String key) {
        dashboardOutput.invalidateTrack(key);
    }

    /**
     * Being synchronized, packets are processed one at a time, so the trackers and previousData
     * see them in arrival order.
     */
    public synchronized void processPacket(DataStore store, byte packetType) {
        boolean freeRacingFuel;
        int fuelResult;

        if (store == null)
            return;

        //Fill the packet type before processing
        store.mPacketType = packetType;

        long time = System.currentTimeMillis();
        // This single clock reading also feeds the timing-reset timestamp and all throttle checks
        // below.
        store.startOfProcessingUnixTime(time);

        // Game id 99 only notifies the data listeners
        if (store.mGameId() == 99) {
            // Game 99 packets skip game switching, the trackers and previousData entirely.
            notifyDataListeners(store);
            return;
        }

        // Early exit if no prior data available
        if (previousData == null) return;

        // An empty packet takes over the game id of a related previous game
        if(store.isEmpty()){
            // Example: an empty packet with id 45 arriving after game 32 is relabelled 32, so it
            // causes no game switch. Id 79 adopts only 71 or 75, and 83 adopts only 75 or 79.
            switch (store.mGameId()){
                case 39:
                    if(previousData.mGameId() == 32) store.mGameId = previousData.mGameId();
                    break;
                case 45:
                    if(previousData.mGameId() == 32 || previousData.mGameId() == 39) store.mGameId = previousData.mGameId();
                    break;
                case 56:
                    if(previousData.mGameId() == 32 || previousData.mGameId() == 39 || previousData.mGameId() == 45) store.mGameId = previousData.mGameId();
                    break;
                case 68:
                    if(previousData.mGameId() == 32 || previousData.mGameId() == 39 || previousData.mGameId() == 45
                            || previousData.mGameId() == 56) store.mGameId = previousData.mGameId();
                    break;
                case 71:
                    if(previousData.mGameId() == 32 || previousData.mGameId() == 39 || previousData.mGameId() == 45
                            || previousData.mGameId() == 56 || previousData.mGameId() == 68) store.mGameId = previousData.mGameId();
                    break;
                case 75:
                    if(previousData.mGameId() == 32 || previousData.mGameId() == 39 || previousData.mGameId() == 45
                            || previousData.mGameId() == 56 || previousData.mGameId() == 68 || previousData.mGameId() == 71) store.mGameId = previousData.mGameId();
                    break;
                case 79:
                    if(previousData.mGameId() == 71 || previousData.mGameId() == 75) store.mGameId = previousData.mGameId();
                    break;
                case 83:
                    if(previousData.mGameId() == 75 || previousData.mGameId() == 79) store.mGameId = previousData.mGameId();
                    break;
            }
        }

        // Ignore packets of another game while the current one is still active
        if (previousData.mGameId() != store.mGameId() && previousData.mGameId() > 0 &&
                System.currentTimeMillis() < expiryTime &&
                !(store.mGameId() == 3 && previousData.mGameId() == 4) &&
                !(store.mGameId() == 34 && previousData.mGameId() == 35) &&
                !(store.mGameId() == 7 && previousData.mGameId() == 8) &&
                !(store.mGameId() == 32 && previousData.mGameId() == 33))
            return;

        // Also taken when the game id matches but currentGameId was reset to -1 by isGameActive,
        // so a game returning after expiry is fully reset. This reset runs even if the message-id
        // check below then drops the packet.
        if (previousData.mGameId() != store.mGameId() || store.mGameId() != currentGameId) {
            IntCache.INSTANCE.clear();
            WidgetChartCache chartCache = WidgetChartCache.instance;
            chartCache.reset();
            chartCache.setTrackedData(new TrackedDataProvider().get(store.mGameId(), App.getAppContext()), store.mGameId());
            gameFeatures = new FlagSet(store.mGameId());
            activeFlags.clear();
            resetForGame(store.mGameId());
            store.clearExtData();
            sessionProcessor.reset();
            refreshSettings();
        }

        // Accepts message id 0, any id not below the previous one, or a jump of 15 or more either
        // way. Example: previous 100, new 95 is dropped (gap 5), new 80 is accepted (gap 20). A
        // dropped packet renews neither expiryTime nor previousData.
        if (store.mMsgId() == 0 || store.mMsgId() >= previousData.mMsgId() ||
                Math.abs(store.mMsgId() - previousData.mMsgId()) >= 15) {
            // Game 41 expires after 7500 ms, game 35 after 13000 ms and every other game after
            // 5000 ms of silence.
            switch (store.mGameId()){
                case 41:
                    expiryTime = System.currentTimeMillis()+7500L;
                    break;
                case 35:
                    expiryTime = System.currentTimeMillis()+13000L;
                    break;
                default:
                    expiryTime = System.currentTimeMillis()+5000L;
                    break;
            }
            currentGameId = store.mGameId();

            // Process fuel use for race and practice consumption
            if (!(store instanceof TruckDataStore)) {
                // Selects raceFuelTracker when feature 36 is set and 194 is not, otherwise
                // practiceFuelTracker, for both updating and the fuel fields written further down.
                if (hasFeature(36) && !hasFeature(194)) {
                    freeRacingFuel = true;
                } else {
                    freeRacingFuel = false;
                }

                // Empty stores skip every tracker but still receive the fuel fields from the
                // trackers' existing state.
                if (!store.isEmpty()) {
                    boolean isRF2 = store.mGameId() == 7 || store.mGameId() == 8;
                    boolean isR3E = store.mGameId() == 32 || store.mGameId() == 33;
                    boolean isCC = store.mGameId() == 39;
                    boolean isAms = store.mGameId() == 45;
                    boolean isPa1 = store.mGameId() == 56;
                    boolean isRc = store.mGameId() == 68;
                    boolean isAc = store.mGameId() == 71;
                    boolean isRa5 = store.mGameId() == 75;
                    boolean isAtl = store.mGameId() == 79;
                    boolean isQ53 = store.mGameId() == 83;

                    if (!hasFeature(198)) {
                        // Without feature 198, the previous store's internal compound is
                        // overwritten with its reported compound.
                        previousData.mTyreCompoundInternal = previousData.mTyreCompound;
                    }

                    // Games 2, 43, 48 and 70 derive the speedo speed from the wheel rotations
                    // times 3.6. In gear -1 it takes the smaller of mSpeed and the slowest wheel;
                    // otherwise the larger of mSpeed and the fastest wheel. Example: mSpeed 100
                    // and fastest wheel 30 give max(100, 108) = 108.
                    switch (store.mGameId()) {
                        case 2:
                        case 43:
                        case 48:
                        case 70:
                            if (store.mGear == -1) {
                                float value = GeometryUtils.minOf(store.mWheelRotFrontLeft, store.mWheelRotFrontRight, store.mWheelRotRearLeft, store.mWheelRotRearRight);
                                store.mSpeedoSpeed = Math.min(store.mSpeed, value * 3.6f);
                            } else {
                                float value = GeometryUtils.maxOf(store.mWheelRotFrontLeft, store.mWheelRotFrontRight, store.mWheelRotRearLeft, store.mWheelRotRearRight);
                                store.mSpeedoSpeed = Math.max(store.mSpeed, value * 3.6f);
                            }
                            store.mHasSpeedoSpeed = true;
                    }

                    // Below protocol version 8, position is zeroed for every game except 7 and 8.
                    if (store.mProtocolVersion < 8 && !isRF2) {
                        store.mX(0.0f);
                        store.mY(0.0f);
                        store.mZ(0.0f);
                    }

                    // For games 7 and 8, any mTrack of 21 or more is clamped to 20.
                    if (isRF2 && store.mTrack() >= 21.0f) {
                        store.mTrack(20.0f);
                    }
                    // A normalised position under 0.01 is replaced by a positive lap distance.
                    if (store.mNormalizedPos < 0.01f && store.mLapDistance > 0.0f) {
                        store.mNormalizedPos = store.mLapDistance;
                    }

                    // The feature flags are read once per packet and passed to the trackers below.
                    boolean carStatusEmpty = hasFeature(155);
                    boolean carDamageEmpty = hasFeature(156);
                    boolean lapTimesEmpty = hasFeature(21);
                    boolean rawDataEmpty = hasFeature(289);
                    boolean participantInfoEmpty = hasFeature(290);
                    boolean sessionDataEmpty = hasFeature(201);
                    boolean tumbleWheelDataEmpty = hasFeature(439);
                    boolean tyreDataEmpty = hasFeature(202);
                    boolean carMotionEmpty = hasFeature(294);
                    boolean pacejarEmpty = hasFeature(211);
                    boolean trackInfoEmpty = hasFeature(37);
                    boolean timedResultsEmpty = hasFeature(396);

                    store.mSupportsIgnitionOn = hasFeature(97);
                    store.mSupportsEngineRunning = hasFeature(297);

                    if (sessionDataEmpty) {
                        store.mEngineMode = store.mFuelMix;
                    }

                    if (tumbleWheelDataEmpty) {
                        store.mErsDeployMode = store.mFuelMix;
                    }

                    boolean wheelCode = ButtonCodes.isWheelCode(store.mGameId);
                    activeFlags.contains(1);
                    boolean lapTimeUpdated;
                    boolean stateUpdated;

                    // Wheel-code games skip stateTracker entirely, with lapTimeUpdated and
                    // stateUpdated forced to false.
                    if (!wheelCode) {
                        lapTimeUpdated = stateTracker.update(store, carStatusEmpty, carDamageEmpty, freeRacingFuel, lapTimesEmpty, rawDataEmpty, participantInfoEmpty, carMotionEmpty, pacejarEmpty, trackInfoEmpty, activeFlags);
                        stateUpdated = stateTracker.isUpdated();
                        if (stateUpdated) {
                            store.mLastTimingCompResetTimestamp(time);
                        }
                    } else {
                        lapTimeUpdated = false;
                        stateUpdated = false;
                    }

                    // postProcessed is true when mTrack falls in the game's range or within 0.01
                    // of 1.0, or when feature 68 is set. Example: game 71 with mTrack 25
                    // qualifies; with 31 it does not.
                    boolean isValidR3e = isR3E && (store.mTrack() >= 21.0) && (store.mTrack() <= 24.0);
                    boolean isValidCC = isCC && ((store.mTrack() >= 21.0) && (store.mTrack() <= 24.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidAms = isAms && ((store.mTrack() >= 21.0) && (store.mTrack() <= 24.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidPa1 = isPa1 && ((store.mTrack() >= 21.0) && (store.mTrack() <= 26.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidRc = isRc && ((store.mTrack() >= 21.0) && (store.mTrack() <= 29.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidAc = isAc && ((store.mTrack() >= 21.0) && (store.mTrack() <= 30.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidRa5 = isRa5 && ((store.mTrack() >= 21.0) && (store.mTrack() <= 32.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidAtl = isAtl && ((store.mTrack() >= 21.0) && (store.mTrack() <= 32.0) || Math.abs(store.mTrack() - 1.0f) < 0.01f);
                    boolean isValidQc3 = isQ53 && ((store.mTrack() >= 21.0) && (store.mTrack() <= 32.0) || ((store.mTrack() >= 39.0) && (store.mTrack() <= 41.0)) || Math.abs(store.mTrack() - 1.0f) < 0.01f);

                    timingProcessor.update(store, hasFeature(152), tyreDataEmpty);

                    boolean postProcessed = isValidR3e || isValidCC || isValidAms || isValidPa1
                            || isValidRc || isValidAc || isValidRa5 || isValidAtl || isValidQc3
                            || hasFeature(68);
                    this.dashboardOutput.update(App.getAppContext(), store, hasFeature(17), postProcessed, lapTimeUpdated, hasFeature(194));

                    // Toggles at most once per 1000 ms. Example: a toggle at t=0 sets
                    // nextBlinkTime to 1000, so packets at 400 and 999 keep the state and one at
                    // 1000 flips it.
                    if (time >= nextBlinkTime) {
                        blinkState = !blinkState;
                        nextBlinkTime = 1000L + time;
                    }
                    store.mFlagTurnOn(blinkState);

                    // Best times are applied after the dashboard update and before the session
                    // update.
                    stateTracker.applyBestTimes(store, hasFeature(276));
                    sessionProcessor.update(store, stateUpdated, carStatusEmpty, carDamageEmpty, activeFlags, tyreDataEmpty, timedResultsEmpty);

                    if (!wheelCode) {
                        stateTracker.updateSectorTypes(store, activeFlags);
                    }

                    if (activeFlags.contains(3)) {
                        TrackDataHelper.applyTrackInfo(store, App.getAppContext());
                    }
                    // Runs at most every 1500 ms. A fuelResult of 1 skips the estimator, and 2 is
                    // passed to it as true.
                    if (time > nextFuelTime) {
                        if (freeRacingFuel) {
                            fuelResult = raceFuelTracker.update(store);
                        } else {
                            fuelResult = practiceFuelTracker.update(store);
                        }
                        if (fuelResult != 1) {
                            fuelEstimator.update(store, fuelResult == 2);
                        }
                        nextFuelTime = time + 1500L;
                    }
                }
                // Written on every non-truck packet, empty ones included. In practice mode the
                // this-lap figure is always 0.
                if (!freeRacingFuel) {
                    store.mFuelConsumptionLastLap(practiceFuelTracker.getLastLapUsage());
                    store.mFuelConsumptionThisLap(0.0f);
                    store.mFuelConsumptions(practiceFuelTracker.getUsageHistory());
                } else {
                    store.mFuelConsumptionLastLap(raceFuelTracker.getRecentFuelRate());
                    store.mFuelConsumptionThisLap(raceFuelTracker.getAverageFuelRate());
                    store.mFuelConsumptions(raceFuelTracker.getFuelRateHistory());
                }
                store.mFuelAvgPerMin(fuelEstimator.getFuelRate());
                store.mFuelEstimatedMinsUntilEmpty(fuelEstimator.estimateRemaining(store.mFuelLevel, store.mFuelCapacity));
            }
            // Applies to truck stores too; at most one chart update per 30 ms.
            if (time >= nextLogTime) {
                WidgetChartCache.instance.update(store);
                nextLogTime = time+30L;
            }
            // Only packets that passed the message-id check become previousData.
            previousData = store;
        }
    }

    /**
     * Ids other than 1, 2 and 3 always return false, because isTimedOut reports them as not timed
     * out. Example: with source 3 stamped at t, a source-2 packet at t+1000 is refused and one at
     * t+3000 is accepted and stamped, after which source 3 is refused for 2500 ms. processPacket
     * then runs outside lock, under the hub's own monitor.
     */
    public boolean submitPacket(DataStore data, int packetId, byte packetType) {
        synchronized (lock) {
            if (isTimedOut(packetId)) {
                if (packetId == 2) {
                    lastRequestTwo = System.currentTimeMillis();
                } else if (packetId == 3) {
                    lastRequestThree = System.currentTimeMillis();
                }
            } else return false;
        }
        processPacket(data, packetType);
        return true;
    }

    public void setOverlayVisible(boolean visible) {
        dashboardOutput.setEnabled(visible);
    }

    /**
     * Private, so InstanceHolder creates the only instance.
     */
    private TelemetryHub() {
    }

    public TelemetryHub(Parcel in) {
        // Reads in order long, int, parcelable. requireNonNull throws if no DataStore is present;
        // all other fields keep their initializers.
        expiryTime = in.readLong();
        currentGameId = in.readInt();
        previousData = ((DataStore) Objects.requireNonNull(in.readParcelable(DataStore.class.getClassLoader())));
    }
}
