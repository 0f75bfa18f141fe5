/*
 * Runs a speed-driven timing state machine: update takes each speed sample, steps through the
 * states named on the state field, and records in entries how long each target took to reach. Mode
 * 0 times crossings of every 10 converted speed units, mode 1 times accumulated distance against
 * profile targets, and mode 2 times the climb from the startLimit to the endLimit speed. A
 * finished run is held for holdSeconds before the tracker rearms. The entry list is guarded by a
 * static LOCK, and readers get copies through getEntries.
 */
package app.pacing;

import app.util.UnitConverter;

import de.brilevel.simdashboard.model.ProfileRef;

import java.util.ArrayList;
import java.util.List;

public class PaceTracker {

    /**
     * Static, so every PaceTracker instance serialises entry access on one monitor. Java monitors
     * are reentrant, which lets update call reset and rebuildEntries while already holding it.
     */
    private static final Object LOCK = new Object();

    // 0 waiting to start, 1 rolling out, 2 measuring, 3 finished, 4 holding the result
    private int state = 4;
    private int mode = 1;
    /**
     * When false, case 0 skips the rollout state and starts measuring as soon as speed reaches
     * 0.8.
     */
    private boolean enabled = true;
    /**
     * Time of the previous update; the distance steps in states 1 and 2 integrate speed over
     * currentTime minus this.
     */
    private long lastTime = 0;
    /**
     * Start of the measured run; 0 in mode 2 means the start limit has not been reached yet.
     */
    private long markTime = 0;
    private float peakSpeed = 0;
    /**
     * Keeps the highest speed seen in state 2; in mode 0, a finished run with this at or below 50
     * is discarded.
     */
    private float minSpeed = 0;
    private int holdSeconds = 30;
    /**
     * Absolute time at which the hold of a finished run ends. reset sets it to 0, so a discarded
     * run finds its hold already over.
     */
    private long extraTime = 0;
    private float speedThreshold = 0;
    private int nextEntrySpeed = 0;
    private double accumulatedDistance = 0.0;
    /**
     * Set by addTime and cleared by stop or reset. While set, update moves the hold end forward by
     * each interval.
     */
    private boolean timing = false;
    /**
     * Set by every successful reset and cleared when update reports a change; while set, start
     * refuses to reset.
     */
    private boolean active = false;
    private int startLimit = 0;
    private int endLimit = 60;
    private int limitUnit = 4;
    private long finishedTime = 0;
    private int unit = 3;
    private List<Integer> filter = new ArrayList<>();

    private List<PaceEntry> entries = new ArrayList<>();

    public PaceTracker(int mode)
    {
        this.mode = mode;
    }

    /**
     * Returns true only if the list was empty after the optional clear and got filled, so with
     * empty false an existing list is kept. Modes other than 0 add kind-1 entries from
     * ProfileStore for filtered profile ids, while mode 0 adds ten kind-0 entries for 10, 20, up
     * to 100.
     */
    private boolean rebuildEntries(int unit, boolean empty)
    {
        synchronized (LOCK)
        {
            if (empty)
                entries.clear();
            if (entries == null || entries.size() == 0) {
                if (mode != 0) {
                    for (ProfileRef p : ProfileStore.getProfiles()) {
                        if (filter != null && filter.contains(p.getId())) {
                            entries.add(new PaceEntry(1,
                                    ProfileStore.getTarget(p.getId()), unit, p.getTag()));
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        int target = (i + 1) * 10;
                        entries.add(new PaceEntry(0,
                                target, unit, target + " " + UnitConverter.getSymbol(unit)));
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Deep copies under LOCK, so a caller such as a DiffUtil comparison keeps a snapshot that
     * later setElapsed calls don't alter.
     */
    public List<PaceEntry> getEntries()
    {
        List<PaceEntry> newList = new ArrayList<>();
        synchronized (LOCK) {
            for (PaceEntry e : entries) {
                newList.add(new PaceEntry(e));
            }
        }
        return newList;
    }

    /**
     * Returns the state value, 0 to 4, not the mode.
     */
    public int getMode()
    {
        return state;
    }

    /**
     * In mode 2 a finished run returns its stored duration and an unstarted run returns 0.
     * Otherwise the result is the time since markTime, e.g. markTime 10000 and currentTime 12500
     * give 2.5.
     */
    public float getElapsedSeconds(long currentTime)
    {
        long time = 0;
        if (mode == 2 && finishedTime > 0) {
            time = finishedTime;
        } else if (mode == 2 && markTime <= 0) {
            return 0.0f;
        } else {
            time = currentTime - markTime;
        }

        return time / 1000.0f;
    }

    public float getRemainingSeconds(long currentTime)
    {
        if (extraTime > currentTime) {
            return (extraTime - currentTime) / 1000.0f;
        }
        return 0.0f;
    }

    /**
     * Adds 5 seconds only when between 0 and 5 seconds of hold remain, e.g. 3.0 left becomes 8.0.
     * It always sets timing, which pauses the hold countdown.
     */
    public void addTime(long currentTime)
    {
        float remaining = getRemainingSeconds(currentTime);
        if (remaining > 0.0f && remaining < 5.0f && extraTime > currentTime) {
            extraTime += 5 * 1000;
        }
        timing = true;
    }

    public boolean start(int unit)
    {
        return reset(unit, false);
    }

    /**
     * With any false, the call is refused while active. Otherwise it clears the run, refills
     * entries in modes 0 and 1, enters state 4 with no hold time left and sets active.
     */
    public boolean reset(int unit, boolean any)
    {
        if (active && !any)
            return false;

        markTime = 0;
        peakSpeed = 0;
        minSpeed = 0;
        extraTime = 0;
        timing = false;
        accumulatedDistance = 0.0;
        finishedTime = 0;

        if (mode == 1 || mode == 0) {
            rebuildEntries(unit, true);
        }

        state = 4;
        active = true;

        return true;
    }

    public void stop()
    {
        timing = false;
    }

    public void setLimits(int start, int end, int unit)
    {
        startLimit = start;
        endLimit = end;
        limitUnit = unit;
    }

    public void setMode(int mode)
    {
        if (this.mode != mode) {
            this.mode = mode;
            reset(unit, true);
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setHoldSeconds(int holdTimeSeconds)
    {
        holdSeconds = holdTimeSeconds;
    }

    /**
     * Returns true when entries changed or a reset ran; on a change, active is cleared so the next
     * start can reset again.
     */
    public boolean update(long currentTime, float measuredSpeed, int unit)
    {
        boolean unitChanged = this.unit != unit;
        this.unit = unit;

        boolean updated = false;
        boolean reset = false;
        if (mode == 0 || mode == 1) {
            synchronized (LOCK) {
                if (unitChanged) {
                    reset(unit, true);
                    reset = true;
                } else if (entries == null || entries.size() == 0) {
                    rebuildEntries(unit, true);
                    updated = true;
                }
            }
        } else if (mode == 2) {
            if (startLimit >= endLimit || startLimit < 0)
                return false;
        }

        switch (state) {
            case 0:
                // A sample at 80, or in mode 2 at 80 plus the converted start limit, counts as
                // already at speed: the tracker rearms into the hold state instead of timing.
                float start = 80;
                if (mode == 2 && startLimit > 0)
                    start += UnitConverter.convertInt(limitUnit, 3, startLimit);
                if (measuredSpeed >= start) {
                    start(unit);
                    state = 4;
                    break;
                }

                //are we moving at a significant pace?
                if (!(measuredSpeed >= 0.2f))
                    break;

                // Without rollout, the run starts here and falls through case 1 into case 2 in the
                // same call. With rollout, state 1 is entered and handled at once below.
                if (!enabled && measuredSpeed >= 0.8f) {
                    peakSpeed = measuredSpeed;
                    accumulatedDistance = 0.0;
                    minSpeed = 0;
                    if (mode == 2 && startLimit > 0)
                        markTime = 0;
                    else
                        markTime = currentTime;
                    state = 2;
                    speedThreshold = 0.8f;
                    nextEntrySpeed = 10;
                } else if (enabled) {
                    peakSpeed = measuredSpeed;
                    accumulatedDistance = 0.0;
                    minSpeed = 0;
                    state = 1;
                } else
                    break;
                // fall through

            case 1:
                if (!enabled) {
                    state = 2;
                } else {
                    // distance travelled since the last update
                    double speedFtps = UnitConverter.convert(3, 4, measuredSpeed);
                    // Converted speed times 1.46667 times seconds since lastTime; rollout ends and
                    // measuring begins once the running sum reaches 1.0.
                    double currentDistance = speedFtps * 1.46667 * ((currentTime - lastTime) / 1000.0);
                    accumulatedDistance += currentDistance;
                    if (!(accumulatedDistance >= 1.0))
                        break;

                    peakSpeed = measuredSpeed;
                    accumulatedDistance = 0.0;
                    minSpeed = 0;
                    if (mode == 2 && startLimit > 0)
                        markTime = 0;
                    else
                        markTime = currentTime;

                    speedThreshold = 0.8f;
                    nextEntrySpeed = 10;

                    state = 2;
                }
                // fall through

            case 2:
                if (measuredSpeed > minSpeed)
                    minSpeed = measuredSpeed;

                if (mode != 0) {
                    if (mode != 2) {
                        double speedFtps = UnitConverter.convert(3, 4, measuredSpeed);
                        double currentDistance = speedFtps * 1.46667 * ((currentTime - lastTime) / 1000.0);
                        if (speedFtps <= speedThreshold) {
                            state = 3;
                        } else {
                            speedThreshold = Math.max(0.8f, (float) (speedFtps - 10.0));
                            accumulatedDistance += currentDistance;

                            synchronized (LOCK) {
                                for (int i = 0; i < entries.size(); i++) {
                                    PaceEntry se = entries.get(i);
                                    // Every entry whose target the distance has passed gets its
                                    // time once, and reaching the last entry ends the run. For
                                    // example, at 50 the floor becomes 40, so a later sample of 38
                                    // also ends it.
                                    if (accumulatedDistance >= se.getValue()) {
                                        if (se.getElapsed() == 0) {
                                            se.setElapsed(currentTime - markTime);
                                            if (i == entries.size() - 1) {
                                                state = 3;
                                            }
                                            updated = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        float currentSpeed = UnitConverter.convert(3, limitUnit, measuredSpeed);

                        if (startLimit > 0 && markTime == 0 && currentSpeed >= startLimit) {
                            markTime = currentTime;
                            speedThreshold = Math.max(0.8f, measuredSpeed - 10.0f);
                        }

                        if (startLimit != 0 && markTime == 0) {
                            if (measuredSpeed <= 0.8f) {
                                markTime = 0;
                                state = 4;
                            }
                        } else if (currentSpeed >= endLimit) {
                            finishedTime = currentTime - markTime;
                            state = 3;
                            updated = true;
                        } else {
                            // Dropping to the trailing floor after the start abandons the attempt;
                            // the floor only rises when speed beats the previous sample.
                            if (measuredSpeed <= speedThreshold) {
                                markTime = 0;
                                state = 4;
                            }

                            if (measuredSpeed > peakSpeed)
                                speedThreshold = Math.max(0.8f, measuredSpeed - 10.0f);
                        }
                    }
                } else
                {
                    float speed = UnitConverter.convert(3, unit, measuredSpeed);
                    if (speed <= speedThreshold) {
                        state = 3;
                    } else if (speed >= nextEntrySpeed) {
                        // Example: at 37.5, lastWhole is 30, the next trigger is 40 and the floor
                        // is 27.5; entries for 10, 20 and 30 are added if missing and timed if
                        // still 0.
                        int lastWhole = (int)(speed - speed % 10.0f);
                        nextEntrySpeed = lastWhole + 10;
                        speedThreshold = Math.max(0.8f, speed - 10.0f);

                        synchronized (LOCK) {
                            int i = 0;
                            for (int target = 10; target <= lastWhole; target += 10) {
                                if (entries.size() <= i) {
                                    entries.add(new PaceEntry(0, target, unit, target + " " + UnitConverter.getSymbol(unit)));
                                    updated = true;
                                }
                                if (entries.get(i).getElapsed() == 0) {
                                    entries.get(i).setElapsed(currentTime - markTime);
                                    updated = true;
                                }
                                i++;
                            }
                        }
                    }
                }

                peakSpeed = measuredSpeed;
                break;

            case 3:
                extraTime = currentTime + (holdSeconds * 1000);
                if (mode != 0) {
                    if (mode == 2) {
                        state = 4;
                    } else {
                        int firstValue;
                        synchronized (LOCK) {
                            firstValue = entries.size() > 0 ? entries.get(0).getValue() : 0;
                        }
                        // A mode-1 run that never passed the first target is discarded. reset
                        // clears entries and extraTime, so case 4 finds the hold already over in
                        // this same call.
                        if (!(accumulatedDistance <= firstValue)) {
                            state = 4;
                        } else {
                            reset(unit, true);
                            state = 4;
                            updated = true;
                        }
                    }
                } else if (!(minSpeed <= 50.0f)) {
                    state = 4;
                } else {
                    // A mode-0 run whose top speed stayed at or below 50 is discarded the same
                    // way.
                    reset(unit, true);
                    state = 4;
                    updated = true;
                }
                // fall through

            case 4:
                // While timing is set, each update interval is added to the hold end, so the
                // countdown does not advance.
                if (timing && lastTime > 0 && currentTime > lastTime) {
                    extraTime += (currentTime - lastTime);
                }

                // Once the hold is over, start resets only if active was cleared. The tracker then
                // waits in state 0 if nearly stopped, or in mode 2 if still below the start limit;
                // otherwise it keeps holding.
                if (currentTime >= extraTime) {
                    reset = start(unit) || reset;
                    if (measuredSpeed <= 0.8f) {
                        state = 0;
                    } else if (mode == 2 && startLimit > 0 &&
                            measuredSpeed <= UnitConverter.convertInt(limitUnit, 3, startLimit)) {
                        state = 0;
                    }
                }

                break;
        }

        lastTime = currentTime;
        if (updated)
            active = false;
        else
            updated = updated || reset;

        return updated;
    }

    /**
     * In mode 1 the entries are rebuilt from the new filter at once; in other modes the filter is
     * only stored.
     */
    public void setFilter(List<Integer> filter) {
        this.filter = filter;
        if (mode == 1) {
            entries.clear();
            rebuildEntries(unit, false);
        }
    }
}
