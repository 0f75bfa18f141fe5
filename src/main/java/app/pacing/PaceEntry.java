/*
 * Holds one target row for PaceTracker: a kind, a target value, the time field filled from the
 * unit argument, a label, and the elapsed milliseconds recorded when the target was reached, where
 * 0 means not yet reached.
 */
package app.pacing;

public class PaceEntry {
    private int kind;
    private int value;
    private int time;

    private long elapsed;
    private String label;

    public PaceEntry(int kind, int value, int unit, String label) {
        this.kind = kind;
        this.value = value;
        this.time = unit;

        this.label = label;
    }

    public int getKind() {
        return kind;
    }

    public int getValue() {
        return value;
    }

    public long getElapsed() {
        return elapsed;
    }

    public String getLabel() {
        return label;
    }

    public int getTime() {
        return time;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * Copies every field so PaceTracker can hand out snapshots that later setElapsed calls don't
     * touch.
     */
    public PaceEntry(PaceEntry other)
    {
        this.kind = other.kind;
        this.value = other.value;
        this.time = other.time;
        this.label = other.label;
        this.elapsed = other.elapsed;
    }
}
