/*
 * Fixed snapshot of one indicator: an active flag, an index, a count and a float value, all set by
 * a constructor and read through getters only.
 */
package de.brilevel.simdashboard.model;

public class Indicator {
    /**
     * The arguments map by position: running becomes index, lap becomes count, and startDelta
     * becomes value.
     */
    public Indicator(boolean active, int running, int lap, float startDelta) {
        this.active = active;
        this.index = running;
        this.count = lap;
        this.value = startDelta;
    }

    /**
     * The default is inactive with every number zero.
     */
    public Indicator() {
        this.count = 0;
        this.index = 0;
        this.value = 0;
        this.active = false;
    }

    private int count;
    private int index;
    private float value;
    private boolean active;

    public int getIndex() {
        return index;
    }

    public boolean isActive() {
        return active;
    }


    public int getCount() {
        return count;
    }

    public float getValue() {
        return value;
    }
}
