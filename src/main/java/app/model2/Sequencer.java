/*
 * Holds an integer range given as min, max and step, a current value that starts at 0, and an
 * IntMapper. Min, max, step and the mapper are fixed at construction, and only current changes;
 * setCurrent stores any value without comparing it to min or max.
 */
package app.model2;

public final class Sequencer {

    public interface IntMapper {
        int map(int x);
    }

    private int current = 0;
    private final int min;
    private final int max;
    private final int step;

    private final IntMapper mapper;

    public Sequencer(int min, int max, int step, IntMapper mapper) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.mapper = mapper;
    }

    public IntMapper getMapper() {
        return mapper;
    }

    public int getStep() {
        return step;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
