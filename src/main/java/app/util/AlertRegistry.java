/*
 * Keeps one shared map from alert code to sub-code, tells registered listeners when an entry is
 * added, changed or removed, and turns matching entries into Box items for display. countVisible
 * and buildItems apply the same two tests to each entry: the stored sub-code must match the filter
 * (or be -1), and the alert code must not be suppressed by the given flags. Given the same map
 * contents and arguments, the count and the list agree. setCurrentFilter sets the rule put uses to
 * decide whether an existing entry may be overwritten. The unit string, active flag and update
 * time are shared state read by createItem and isExpired.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.DefaultPrefsSettings;
import app.input.AlertListener;
import de.brilevel.simdashboard.model.Box;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of active alert codes, each mapped to a sub-code.
 *
 * <p>Registered listeners are notified whenever the set of active alerts changes.
 */
public class AlertRegistry {

    /**
     * Alert code to sub-code; a stored -1 (from add) matches every filter in countVisible and
     * buildItems.
     */
    private ConcurrentHashMap<Integer, Integer> values = new ConcurrentHashMap<>();
    /**
     * Weak keys let a listener be collected once nothing else holds it, even without
     * removeListener; the stored value is only a placeholder.
     */
    private final WeakHashMap<AlertListener, Object> listeners = new WeakHashMap<AlertListener, Object>();
    private final Object lock = new Object();

    /**
     * Written only by setUnit; starting at 0 means isExpired reports true until setUnit is first
     * called.
     */
    private long lastUpdate = 0L;
    /**
     * Read only by put, to decide whether an already present code may be replaced.
     */
    private int currentFilter = 0;
    private String unit = "";
    private boolean active = false;

    /**
     * INSTANCE is built when getInstance first touches this holder class, and JVM class
     * initialization runs that exactly once.
     */
    private static abstract class InstanceHolder {
        static final AlertRegistry INSTANCE = new AlertRegistry();
    }

    public static AlertRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AlertRegistry() {}

    // Whether an alert stored with the given sub-code applies to the given filter.
    private boolean matchesType(int alertSubCode, int filterType) {
        if (alertSubCode == filterType) {
            return true;
        }
        // 7001 and 7002 act as group sub-codes: matchesType(7002, 4) is true, matchesType(7002, 5)
        // is false, and 7001 defers to ButtonCodes.isAxisCode.
        switch (alertSubCode) {
            case 7001:
                return ButtonCodes.isAxisCode(filterType);
            case 7002:
                return filterType == 35 || filterType == 4;
            default:
                return false;
        }
    }

    /**
     * Returning true hides the alert; a null or shorter-than-five flag array never hides anything,
     * and only alert codes 5 and 10 can be hidden.
     */
    private boolean isSuppressed(int alertCode, int filterType, boolean[] suppressConflicts) {
        if (suppressConflicts == null || suppressConflicts.length < 5) return false;
        switch (alertCode) {
            case 5:
                return switch (filterType) {
                    // For filter 38, for example, alert 5 stays visible if either flag 1 or flag 4
                    // is set.
                    case 38, 44, 76 -> !suppressConflicts[1] && !suppressConflicts[4];
                    case 39, 45, 56, 68, 71, 75, 79 -> !suppressConflicts[2] && !suppressConflicts[1] && !suppressConflicts[3] && !suppressConflicts[4];
                    case 83 -> !suppressConflicts[3] && !suppressConflicts[4];
                    default -> false;
                };
            case 10:
                // Alert 10 is hidden when flag 0 is unset or when ButtonCodes says the filter is
                // not enabled for the default platforms.
                return !suppressConflicts[0] || !ButtonCodes.isEnabledFor(filterType, DefaultPrefsSettings.defaultPlatforms);
            default: return false;
        }
    }

    public void add(int alertCode) {
        put(alertCode, -1);
    }

    public void put(int alertCode, int alertSubCode) {
        // An existing code is replaced only when currentFilter equals the new sub-code. With
        // currentFilter 4 and code 2 stored as 7, put(2, 9) is silently ignored, while put(2, 4)
        // replaces it and notifies.
        if(values.containsKey(alertCode) && currentFilter != alertSubCode) {
            return;
        }
        Integer prev = values.put(alertCode, alertSubCode);
        // Only notify listeners if the value actually changed
        if (prev == null || prev != alertSubCode) {
            notifyListeners();
        }
    }

    /**
     * Synchronized on the same monitor as notifyListeners and removeListener, because WeakHashMap
     * itself is not thread-safe.
     */
    public synchronized void addListener(AlertListener listener) {
        listeners.put(listener, lock);
    }

    public boolean remove(int alertCode) {
        // Here -1 is a wildcard that removes the code whatever its stored sub-code, unlike add,
        // where -1 is the value stored.
        return removeIfEquals(alertCode, -1);
    }

    public boolean removeIfEquals(int alertCode, int alertSubCode) {
        boolean removed = false;
        Integer val = values.get(alertCode);
        if (val != null) {
            // Listeners are notified only when something was removed. A missing code or a
            // different sub-code returns false with no notification.
            if (alertSubCode == -1 || val == alertSubCode) {
                values.remove(alertCode);
                notifyListeners();
                removed = true;
            }
        }
        return removed;
    }

    public boolean isExpired() {
        // True once 10,000 ms have passed since the last setUnit; Math.abs also counts a clock
        // jump of 10 s backwards as expired.
        return Math.abs(System.currentTimeMillis() - lastUpdate) >= 10 * 1000;
    }

    protected synchronized void notifyListeners() {
        // Iterating a copy lets onChanged add or remove listeners on this thread (the monitor is
        // reentrant) without a ConcurrentModificationException.
        HashSet<AlertListener> listeners = new HashSet<>(this.listeners.keySet());
        for (AlertListener listener : listeners) {
            listener.onChanged();
        }
    }

    /**
     * The fixed resource ids depend only on the alert code. The sub-code picks help pages, code 4
     * and 5 texts and code 8 labels. An unknown code yields an empty Box.
     */
    public Box createItem(Context ctx, int alertCode, int alertSubCode) {
        return switch (alertCode) {
            case 1 -> new Box(alertCode,
                    2131231220,
                    2131886209,
                    2131886197,
                    1);
            case 2 -> new Box(alertCode,
                    2131231130,
                    2131886200,
                    2131886187,
                    2,
                    DashboardUtils.getHelpPageForCode(ctx, alertSubCode),
                    2131886138);
            case 3 -> new Box(alertCode,
                    2131231234,
                    2131886202,
                    2131886189,
                    2,
                    DashboardUtils.getHelpUrlForResource(ctx, 2131887177),
                    2131886149);
            case 4 -> new Box(alertCode,
                    2131231223,
                    2131886208,
                    ButtonCodes.isTriggerCode(alertSubCode) ? 2131886196 : 2131886195,
                    1,
                    DashboardUtils.getHelpPageForCode(ctx, alertSubCode));
            case 5 -> new Box(alertCode,
                    2131230852,
                    2131886204,
                    ButtonCodes.isStickCode(alertSubCode) ? 2131886186 : 2131886191,
                    2);
            case 6 -> new Box(alertCode,
                    2131230951,
                    2131886201,
                    2131886188,
                    2,
                    DashboardUtils.getHelpPageForCode(ctx, alertSubCode));
            case 7 -> {
                // Formatting is skipped when the looked-up text is empty. getUnit supplies ""
                // while inactive.
                String sysErrText = DashboardUtils.getStringSafe(ctx, 2131886198, "");
                if (!TextUtils.isEmpty(sysErrText)) {
                    sysErrText = String.format(sysErrText, getUnit());
                }
                yield new Box(alertCode,
                        2131231589,
                        2131886210,
                        sysErrText,
                        1,
                        DashboardUtils.getHelpUrlForResource(ctx, 2131887172),
                        2131886138);
            }
            case 8 -> new Box(alertCode,
                    2131230852,
                    DashboardUtils.getPageLabelRes(alertSubCode),
                    DashboardUtils.getPageTitleRes(alertSubCode),
                    1,
                    DashboardUtils.getHelpPageForCode(ctx, alertSubCode));
            case 9 -> new Box(alertCode,
                    2131231589,
                    2131886205,
                    2131886192,
                    1,
                    "",
                    2131886150);
            case 10 -> new Box(alertCode,
                    2131231223,
                    2131886203,
                    2131886190,
                    1,
                    DashboardUtils.getHelpUrlForResource(ctx, 2131887176));
            default -> new Box();
        };
    }

    public int countVisible(int filterType, boolean[] suppressConflicts) {
        // Non-positive filters count nothing, matching buildItems, which returns an empty list for
        // filterType below 1.
        if (filterType <= 0) return 0;
        int count = 0;
        for (Map.Entry<Integer, Integer> alarm : values.entrySet()) {
            if (!(matchesType(alarm.getValue(), filterType) || alarm.getValue() == -1)) continue;
            if (isSuppressed(alarm.getKey(), filterType, suppressConflicts)) continue;
            count++;
        }
        return count;
    }

    /**
     * Elements are Box. Their order follows ConcurrentHashMap iteration, not insertion order.
     */
    public List buildItems(Context ctx, int filterType, boolean[] suppressConflicts) {
        List<Box> list = new ArrayList<>();
        if (filterType >= 1) {
            for (Map.Entry<Integer, Integer> alarm : values.entrySet()) {
                if (!(alarm.getValue() == -1 || matchesType(alarm.getValue(), filterType))) continue;
                if (isSuppressed(alarm.getKey(), filterType, suppressConflicts)) continue;
                list.add(createItem(ctx, alarm.getKey(), alarm.getValue()));
            }
        }
        return list;
    }

    public String getUnit() {
        // While inactive this returns "" regardless of the stored unit.
        return active ? unit : "";
    }

    public boolean isActive() {
        return active;
    }

    public synchronized void removeListener(AlertListener listener) {
        listeners.remove(listener);
    }

    /**
     * Affects only put; countVisible and buildItems take their filter as an argument.
     */
    public void setCurrentFilter(int filterType) {
        currentFilter = filterType;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Also restarts the 10-second window that isExpired measures.
        lastUpdate = System.currentTimeMillis();
    }
}
