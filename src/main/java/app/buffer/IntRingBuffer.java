/*
 * Keeps the most recent values as ints in a ring over an array. Each add method converts its
 * argument and calls pushInt, while getInt and getFloat return held values by age, with index 0
 * the oldest. pushInt moves writeIndex, lastIndex, count and cycles as one unit, and resize uses
 * them to copy the held values into a new array in the same order. clear resets all of them to the
 * empty state.
 */
package app.buffer;

import buffer.ValueBuffer;

public final class IntRingBuffer implements ValueBuffer {
    private int[] data;
    private int capacity;
    private int count;
    private int writeIndex;
    private int lastIndex;
    private long cycles;

    public IntRingBuffer(int capacity) {
        this.data = new int[capacity];
        this.capacity = capacity;
    }

    public static final int[] getData(IntRingBuffer buffer) {
        return buffer.data;
    }

    public static final int getWriteIndex(IntRingBuffer buffer) {
        return buffer.writeIndex;
    }

    @Override
    public void addFloat(float value) {
        // The cast truncates toward zero and saturates: 2.9f stores 2, -2.9f stores -2, NaN stores
        // 0 and 1e10f stores Integer.MAX_VALUE.
        pushInt((int) value);
    }

    @Override
    public void addInt(int value) {
        pushInt(value);
    }

    @Override
    public void resize(int newCapacity) {
        int previousCapacity = getCapacity();
        if (previousCapacity == newCapacity) return;

        if (newCapacity > previousCapacity) {
            int[] newData = new int[newCapacity];
            int size = getSize();
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            // copy from the newest element backwards
            for (int i = size - 1, step = 0; i > -1; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                // Oldest-first slot of logical element i under the old count and capacity;
                // setCapacity runs only after this loop, so these reads stay on the old layout.
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }
            this.data = newData;

            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            this.writeIndex = getSize() > 0 ? (lastIndex + 1) % newCapacity : 0;
            this.lastIndex = lastIndex;

        } else {
            int[] newData = new int[newCapacity];
            int size = getSize();
            // the oldest elements that no longer fit are dropped
            int firstReadIndex = size - Math.min(newCapacity, size);
            // The loop stops before i drops below size - min(newCapacity, size), so only the
            // newest values that fit are carried over.
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            for (int i = size - 1, step = 0; firstReadIndex <= i; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }

            this.data = newData;
            this.count = Math.min(size, newCapacity);

            // (cycles * previousCapacity + writeIndex) / newCapacity turns the push count into
            // wraps at the new size; for example, 6 pushes into 2 slots give 3.
            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            this.writeIndex = this.getSize() > 0 ? (lastIndex + 1) % newCapacity : 0;
            this.lastIndex = lastIndex;
        }
        setCapacity(newCapacity);

    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public void addLong(long value) {
        // The narrowing cast keeps the low 32 bits: 4294967297L stores 1 and 2147483648L stores
        // Integer.MIN_VALUE.
        pushInt((int) value);
    }

    @Override
    public void addBoolean(boolean value) {
        pushInt(value ? 1 : 0);
    }

    @Override
    public int getSize() {
        return count;
    }

    @Override
    public float getFloat(int index) {
        if (index < 0 || index >= getSize())
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds");
        else {
            IntRingBuffer intRingBuffer = this;
            IntRingBuffer intRingBuffer2 = this;
            int pos = ((index + ((getSize() == intRingBuffer.getCapacity() ? getWriteIndex(intRingBuffer2) : (getWriteIndex(intRingBuffer2) - getSize() + getCapacity()) % getCapacity())) % getCapacity()) % getCapacity());
            // Every int converts to float, but values beyond 2^24 in magnitude may round: 16777217
            // reads back as 16777216f.
            return (float) getData(intRingBuffer2)[pos];

        }

    }

    public void clear() {
        // A fresh zeroed array, so no earlier value stays readable through getData; capacity is
        // kept.
        this.data = new int[getCapacity()];
        this.writeIndex = 0;
        this.lastIndex = 0;
        this.cycles = 0;
        this.count = 0;
    }

    public int getInt(int index) {
        if (index < 0 || index >= getSize())
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds");
        else {
            IntRingBuffer intRingBuffer = this;
            IntRingBuffer intRingBuffer2 = this;
            // Gives the same position as getFloat: capacity 4 holding 2 pushes has writeIndex 2,
            // so the oldest slot is (2 - 2 + 4) % 4 = 0.
            int pos = ((index + ((getSize() == intRingBuffer.getCapacity() ? getWriteIndex(intRingBuffer2) : (getWriteIndex(intRingBuffer2) - getSize() + getCapacity()) % getCapacity())) % getCapacity()) % getCapacity());
            return getData(intRingBuffer2)[pos];

        }

    }

    protected void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final int pushInt(int value) {
        int index = writeIndex;
        int capacity = getCapacity();

        data[index] = value;

        lastIndex = index;
        writeIndex = index < capacity - 1 ? index + 1 : 0;
        // The increment is kept only while (cycles + 1) * capacity + capacity is below
        // Long.MAX_VALUE and cycles is non-negative; past that, cycles restarts at 1, which keeps
        // cycles * capacity within a long.
        if (writeIndex == 0)
            cycles = ((cycles + 1) * capacity + capacity < Long.MAX_VALUE && cycles >= 0) ? cycles + 1 : 1;
        if (getSize() < capacity)
            count = getSize() + 1;
        return index;
    }

    private final long absoluteIndex(int index) {
        // Called with lastIndex, so the test reduces to whether the newest slot is the last one.
        // In that case the push has already counted the wrap, so one cycle is removed.
        long cycles = (index <= lastIndex && lastIndex != (getCapacity()) - 1) ? this.cycles : Math.max(0L, this.cycles - 1);

        return ((cycles) * (getCapacity())) + index;

    }

    private final long rescale(long absoluteIndex, int capacity, int lastWriteIndex, int newCapacity) {
        return (((absoluteIndex * capacity) + lastWriteIndex) / newCapacity);
    }

}
