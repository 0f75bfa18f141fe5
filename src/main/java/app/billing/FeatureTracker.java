package app.billing;

import app.input.TimeSource;

import app.util.DashboardUtils;

import billing.SettingsSource;

import androidx.core.util.Consumer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Small state machine for IAP/feature flags.
 */
public class FeatureTracker {
  /**
   * These hold what the listener last received. They change only when a listener was actually
   * reached.
   */
  private final boolean[] appliedFlags = new boolean[GameFeatures.getFlagCount()];
  private boolean appliedMode = true;

  private final SettingsSource source;
  private final TimeSource clock;

  private int sourceId;
  private boolean active;
  /**
   * storedFlags come from activate() and are cleared by reset(); requestedFlags come from the
   * update calls.
   */
  private final boolean[] storedFlags = new boolean[GameFeatures.getFlagCount()];

  private boolean waiting;
  private boolean updating;
  private final boolean[] requestedFlags = new boolean[GameFeatures.getFlagCount()];

  private long lastCheckTime;
  private long lastRequestTime;
  /**
   * The requested set last handed over through onSynced, kept so the same set is not announced
   * twice.
   */
  private final boolean[] sentFlags = new boolean[GameFeatures.getFlagCount()];

  private WeakReference<Listener> listenerRef;

  /**
   * Both marks are cleared at the end of every poll(), whether or not they were acted on.
   */
  private boolean forceRefresh = false;
  private boolean forceUpdate = false;

  /**
   * Create the state machine with its clock and settings source.
   *
   * @param clock Time source
   * @param source Settings source
   */
  public FeatureTracker(TimeSource clock, SettingsSource source) {
    this.clock = clock;
    this.source = source;

    resetState();
  }

  /**
   * Callback for flag and mode changes.
   */
  public interface Listener {
    /**
     * Called when applied flags or mode change.
     *
     * @param flags New flags
     * @param mode New mode
     */
    void onFlagsChanged(boolean[] flags, boolean mode);

    /**
     * Called with the request mode the listener should handle.
     */
    void onModeChanged(int mode);

    /**
     * Called when the requested flags are not reflected by the source.
     */
    void onInactive();

    /**
     * Called on deactivation when no flags are requested and no source is active.
     */
    void onSilent();

    /**
     * Called when newly requested flags were taken over for the active source.
     */
    void onSynced();

    /**
     * Called when the requested flags are reflected by the source.
     */
    void onReconnected();

    /**
     * Called after the source state was reset.
     */
    void onIdle();
  }

  /**
   * Start the module and set new features.
   *
   * @param flags IAP flags
   * @param userID User identification
   */
  public void activate(boolean[] flags, int userID) {
    // This is stamped first so checkTimeout() counts its 24 hours from this activation.
    lastRequestTime = clock.now();
    waiting = false;

    sourceId = userID;
    active = true;
    // Flags are copied entry by entry, and the caller's array is not kept.
    setStoredFlags(flags);
    syncIfChanged();
    pushDirtyFlags();
  }

  /**
   * Set the requested flags and notify the listener only if the result changed.
   *
   * @param flags IAP flags
   */
  public void updateFlagsDeferred(boolean[] flags) {
    applyFlags(flags, false);
  }

  /**
   * Set the requested flags and always notify the listener.
   *
   * @param flags IAP flags
   */
  public void updateFlagsNow(boolean[] flags) {
    applyFlags(flags, true);
  }

  /**
   * Mark the next poll as a forced update.
   */
  public void markForceUpdate() {
    forceUpdate = true;
  }

  /**
   * Mark the next poll as a forced refresh.
   */
  public void markForceRefresh() {
    forceRefresh = true;
  }

  /**
   * Ask the listener for request mode 3 while waiting.
   */
  public void notifyResume() {
    if (waiting) {
      notifyListener((l) -> {
        setModeThree(l);
      });
    }
  }

  /**
   * Mark the tracker as waiting and notify the listener about the current state.
   */
  public void deactivate() {
    waiting = true;

    // waiting is set first because the reset inside checkTimeout() reaches shouldSend(), which
    // branches on it.
    checkTimeout();

    if (updating) {
      // Only the inactive cases notify. An active source whose state does not cover the requested
      // flags gets no callback here.
      if (flagsCovered(requestedFlags, source.getLastCState())) {
        // the source already reflects the requested flags
        return;
      } else if (!active) {
        notifyListener((l) -> {
          l.onInactive();
        });
      }
    } else if (!active) {
      notifyListener((l) -> {
        l.onSilent();
      });
    }
  }

  /**
   * Check the source state and ask the listener for a request mode when needed.
   */
  public void poll() {
    boolean hasChanged = false;

    checkTimeout();

    int cstateUserId = source.getCommunityUserId();
    if (source.isValidUserId(cstateUserId)) {
      if (cstateUserId != sourceId || forceRefresh) {
        hasChanged = true;
        // the source belongs to another user or a refresh was forced
        reset(true);
        // onIdle goes out before the mode request. setModeFromState reads forceRefresh, which is
        // cleared only at the end of poll(), so a forced refresh asks for mode 4 and a user change
        // asks for mode 1.
        notifyListener((l) -> {
          l.onIdle();
        });
        notifyListener((l) -> {
          setModeFromState(l);
        });

      } else if (forceUpdate) {
        hasChanged = true;
        // When every applied flag is already true there is nothing left to update, so hasChanged
        // goes back to false and a waiting tracker still gets mode 1 below.
        if (!DashboardUtils.allTrue(appliedFlags)) {
          notifyListener((l) -> {
            setModeFive(l);
          });
        } else {
          hasChanged = false;
        }
      } else if (Math.abs(clock.now() - lastCheckTime) >= 3600000L) {
        // 3,600,000 ms is one hour. lastCheckTime moves only in markChecked(), so this fires on
        // every poll until that is called.
        hasChanged = true;
        // at least one hour since the last check
        notifyListener((l) -> {
          resetToModeOne(l);
        });
      }
    } else {
      // An invalid user id drops the source; clearing waiting skips the mode-1 request below.
      hasChanged = true;
      reset(true);
      waiting = false;

      notifyListener((l) -> {
        l.onIdle();
      });
    }

    if (waiting && !hasChanged) {
      notifyListener((l) -> {
        setModeOne(l);
      });
    }
    // These are cleared only after the callbacks above, which read forceRefresh.
    forceRefresh = false;
    forceUpdate = false;
  }

  /**
   * Update last check timestamp for poll throttling.
   */
  public void markChecked() {
    lastCheckTime = clock.now();
  }

  /**
   * Register a listener to the tracker.
   *
   * @param listener The listener to register.
   */
  public void setListener(Listener listener) {
    // The listener is held weakly. Once it is collected, callbacks are dropped and pushFlags
    // leaves the applied state unchanged, so the next sync sends again.
    listenerRef = new WeakReference<>(listener);
  }

  /**
   * Register a listener and sync current flags to it.
   *
   * @param listener The listener to register.
   */
  public void attachListener(Listener listener) {
    setListener(listener);
    syncIfChanged(); // will call onFlagsChanged callback in case of difference
  }

  /**
   * Clear the current listener.
   */
  public void clearListener() {
    // listenerRef stays null until setListener() has run.
    listenerRef.clear();
  }

  /**
   * Reset all requested flags.
   */
  public void resetFlags() {
    Arrays.fill(requestedFlags, false);

    syncIfChanged();
  }

  /**
   * Reset flags and internal state.
   */
  public void resetState() {
    // The listener and the force marks are kept across this reset.
    updating = false;
    Arrays.fill(requestedFlags, false);

    active = false;
    Arrays.fill(storedFlags, false);

    sourceId = 0;

    Arrays.fill(appliedFlags, false);
    appliedMode = true;

    waiting = false;

    lastCheckTime = 0L;
    lastRequestTime = 0L;

    // requested flags last taken over for the active source
    Arrays.fill(sentFlags, false);
  }

  /**
   * Returns whether a listener received the callback; pushFlags counts a delivery only on true.
   */
  protected synchronized boolean notifyListener(Consumer<Listener> callback) {
    Listener listener = listenerRef != null ? listenerRef.get() : null;
    if (listener != null) {
      callback.accept(listener);
      return true;
    }
    return false;
  }

  /**
   * Return the combined flags with dependencies applied.
   */
  public boolean[] getFlags() {
    return buildFlags();
  }

  /**
   * Check whether enough time passed since the last check for the given request mode.
   *
   * @param mode Request mode
   */
  public boolean isCheckDue(int mode) {
    long elapsed = Math.abs(clock.now() - lastCheckTime);
    // Intervals are 3 s for modes 2, 4 and 5, 2 s for mode 3, and 30 s for any other mode.
    if (mode == 2) {
      return elapsed >= 3000L;
    }
    if (mode == 3) {
      return elapsed >= 2000L;
    }
    if (mode == 4 || mode == 5) {
      return elapsed >= 3000L;
    }
    return elapsed >= 30000L;
  }

  private void applyFlags(boolean[] flags, boolean persist) {
    // updating is set first because shouldSend() and pushDirtyFlags() branch on it.
    updating = true;
    setRequestedFlags(flags);

    // With persist the flags are pushed even when nothing differs; without it they go through the
    // equality check in syncIfChanged().
    if (persist) {
      sendFlags();
    } else {
      syncIfChanged();
    }

    pushDirtyFlags();

    notifyState();
  }

  /**
   * Returns a new array: requested and stored flags OR-ed together, then applyRules. For example,
   * requested "f12019" alone also yields f12018 and f12017.
   */
  private boolean[] buildFlags() {
    // combine requested and stored flags
    boolean[] aggregatedFlags = new boolean[GameFeatures.getFlagCount()];
    for (int i = 0; i < aggregatedFlags.length; i++) {
      if (requestedFlags.length  > i && requestedFlags[i]) {
        aggregatedFlags[i] |= requestedFlags[i];
      }
      if (storedFlags.length > i && storedFlags[i]) {
        aggregatedFlags[i] |= storedFlags[i];
      }
    }

    // set dependencies
    GameFeatures.applyRules(aggregatedFlags);
    return aggregatedFlags;
  }

  private void pushFlags(boolean[] aggregatedFlags, boolean mode) {
    if (notifyListener((l) -> applyFlagsTo(l, aggregatedFlags, mode))) {
      // callback must succeed to set applied flags
      copyFlags(appliedFlags, aggregatedFlags);
      appliedMode = mode;
    }
  }

  /**
   * Push the combined flags to the listener regardless of the applied state.
   */
  private void sendFlags() {
    pushFlags(buildFlags(), shouldSend());
  }

  private void syncIfChanged() {
    boolean[] aggregatedFlags = buildFlags();
    boolean mode = shouldSend();
    // only notify if flags or mode differ from the applied ones
    if (!Arrays.equals(appliedFlags, aggregatedFlags) || appliedMode != mode) {
      pushFlags(aggregatedFlags, mode);
    }
  }

  private void notifyState() {
    if (waiting) {
      if (flagsCovered(requestedFlags, source.getLastCState())) {
        notifyListener((l) -> {
          l.onReconnected();
        });
      } else {
        notifyListener((l) -> {
          l.onInactive();
        });
      }
    }
  }

  private void pushDirtyFlags() {
    // The hand-over needs an active source while updating, and a non-empty requested set that
    // differs from both the stored set and the one last sent.
    if (updating && active
            && !Arrays.equals(requestedFlags, storedFlags)
            && DashboardUtils.anyTrue(requestedFlags)
            && !Arrays.equals(sentFlags, requestedFlags)) {
      // the source is active right now, so hand over the new flags
      copyFlags(sentFlags, requestedFlags);

      notifyListener((l) -> {
        l.onSynced();
      });
    }
  }

  private void checkTimeout() {
    // forget the source after one day without activation
    if (Math.abs(clock.now() - lastRequestTime) >= 86400000L) {
      // 86,400,000 ms is 24 hours. A soft reset keeps sourceId, so poll() does not treat the same
      // user as switched.
      reset(false); // is inactive
    }
  }

  private void reset(boolean hard) {
    // Only a hard reset forgets sourceId.
    if (hard) {
      sourceId = 0;
    }
    active = false;
    // Stored flags become all false; requested flags are kept.
    setStoredFlags(new boolean[GameFeatures.getFlagCount()]);

    syncIfChanged();
  }

  private void copyFlags(boolean[] dest, boolean[] src) {
    if (src == null || dest == null) {
      return;
    }

    // This copies as many entries as the shorter array holds; when src is shorter, the rest of
    // dest keeps its old values.
    for (int i = 0; i < src.length; i++) {
      if (i < dest.length) {
        dest[i] = src[i];
      }
    }
  }

  private void setStoredFlags(boolean[] flags) {
    copyFlags(storedFlags, flags);
  }

  private void setRequestedFlags(boolean[] flags) {
    copyFlags(requestedFlags, flags);
  }

  /**
   * Checks if every flag set in the source state is also set in the given data.
   *
   * @param dataFlags Intended state to check for
   * @param cStateFlags Flags reported by the source, may be null
   * @return Returns true if covered or if there is no source state to compare with
   */
  public static boolean flagsCovered(boolean[] dataFlags, boolean[] cStateFlags) {
    if (cStateFlags == null) {
      // nothing to validate against
      return true;
    } else if (dataFlags == null || dataFlags.length != cStateFlags.length) {
      return false;
    }

    // For example, a source state of {true, false} is covered by {true, true} but not by {false,
    // true}.
    for (int i = 0; i < cStateFlags.length; i++) {
      if (cStateFlags[i] && !dataFlags[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Gives the mode passed to onFlagsChanged. Active and updating gives false; neither gives true;
   * active only gives true when the stored flags miss something in the last state; updating while
   * waiting gives false; otherwise it is true when the requested flags miss something in the last
   * CState.
   */
  private boolean shouldSend() {
    if (active && updating) {
      return false;
    }

    boolean performSend = false;

    if (!active && !updating) {
      performSend = true;
    } else if (active) {
      boolean[] activeData = source.getLastState();
      performSend = !flagsCovered(storedFlags, activeData);
    } else if (waiting) {
      performSend = false;
    } else {
      boolean[] cStateRequestedData = source.getLastCState();
      performSend = !flagsCovered(requestedFlags, cStateRequestedData);
    }
    return performSend;
  }

  private static void applyFlagsTo(Listener receiver, boolean[] aggregatedFlags, boolean mode) {
    receiver.onFlagsChanged(aggregatedFlags, mode);
  }

  private static void setModeThree(Listener receiver) {
    receiver.onModeChanged(3);
  }

  private void setModeFromState(Listener receiver) {
    // forceRefresh is still set during poll()'s callbacks, so a forced refresh gives 4.
    receiver.onModeChanged(forceRefresh ? 4 : 1);
  }

  private static void setModeFive(Listener receiver) {
    receiver.onModeChanged(5);
  }

  private static void resetToModeOne(Listener receiver) {
    receiver.onModeChanged(1);
  }

  private static void setModeOne(Listener receiver) {
    receiver.onModeChanged(1);
  }
}
