/*
 * Keeps the most recent values as longs in a ring over an array. Each add method converts to long
 * and calls pushLong, and getFloat returns held values by age as floats, with index 0 the oldest.
 * pushLong keeps writeIndex, lastIndex, count and cycles in step, and resize copies the held
 * values into a new array of another size in the same order.
 */
package app.buffer;

import buffer.ValueBuffer;

public final class LongRingBuffer implements ValueBuffer {
    private long[] data;
    private int capacity;
    private int count;
    private int writeIndex;
    private int lastIndex;
    /**
     * Number of times writeIndex has wrapped to 0; cycles * capacity + writeIndex gives the push
     * count used by absoluteIndex and rescale.
     */
    private long cycles;

    public LongRingBuffer(int capacity) {
        this.data = new long[capacity];
        this.capacity = capacity;
    }

    public static final long[] getData(LongRingBuffer buffer) {
        return buffer.data;
    }

    public static final int getWriteIndex(LongRingBuffer buffer) {
        return buffer.writeIndex;
    }

    @Override
    public void addFloat(float value) {
        // Truncates toward zero and saturates: 3.7f stores 3, NaN stores 0, and 1e20f stores
        // Long.MAX_VALUE.
        pushLong((long) value);
    }

    @Override
    public void addInt(int value) {
        pushLong((long) value);
    }

    @Override
    public void resize(int newCapacity) {
        int previousCapacity = getCapacity();
        if (previousCapacity == newCapacity) return;

        if (newCapacity > previousCapacity) {
            long[] newData = new long[newCapacity];
            int size = getSize();
            // Maps the newest value's running position into the new ring; for example, 6 pushes
            // into capacity 4 give 5, which is slot 5 of 8.
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            // copy from the newest element backwards
            for (int i = size - 1, step = 0; i > -1; i--, step++) {
                // Filling backwards from there keeps the logical order: 4 held values land in
                // slots 5, 4, 3 and 2.
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }
            this.data = newData;

            // Pushes divided by the new size: 6 / 8 gives 0 wraps, matching the newest value at
            // slot 5 and writeIndex 6.
            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            this.writeIndex = getSize() > 0 ? (lastIndex + 1) % newCapacity : 0;
            this.lastIndex = lastIndex;

        } else {
            long[] newData = new long[newCapacity];
            int size = getSize();
            // the oldest elements that no longer fit are dropped
            int firstReadIndex = size - Math.min(newCapacity, size);
            // Shrinking drops the oldest values first: going from 4 held values to 3 copies i = 3,
            // 2 and 1 and skips i = 0.
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            for (int i = size - 1, step = 0; firstReadIndex <= i; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }

            this.data = newData;
            // Updated after the loop, since readIndex reads count through getSize.
            this.count = Math.min(size, newCapacity);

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
        pushLong(value);
    }

    @Override
    public void addBoolean(boolean value) {
        pushLong(value ? 1L : 0L);
    }

    @Override
    public int getSize() {
        return count;
    }

    @Override
    public float getFloat(int index) {
        if (index < 0 || index >= getSize())
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds");
        else  {
            LongRingBuffer longRingBuffer = this;
            LongRingBuffer longRingBuffer2 = this;
            int pos = ((index + ((getSize() == longRingBuffer.getCapacity() ? getWriteIndex(longRingBuffer2) : (getWriteIndex(longRingBuffer2) - getSize() + getCapacity()) % getCapacity())) % getCapacity()) % getCapacity());
            // Longs beyond 2^24 in magnitude may round in float: 16777217L reads back as
            // 16777216f.
            return (float) getData(longRingBuffer2)[pos];

        }

    }

    protected void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final int pushLong(long value) {
        int index = writeIndex;
        int capacity = getCapacity();

        data[index] = value;

        lastIndex = index;
        writeIndex = index < capacity - 1 ? index + 1 : 0;
        // cycles restarts at 1 once (cycles + 1) * capacity + capacity is no longer below
        // Long.MAX_VALUE or cycles is negative, which bounds cycles * capacity for absoluteIndex
        // and rescale.
        if (writeIndex == 0)
            cycles = ((cycles + 1) * capacity + capacity < Long.MAX_VALUE && cycles >= 0) ? cycles + 1 : 1;
        // count climbs by one per push until it equals capacity; after that, each push overwrites
        // the oldest slot.
        if (getSize() < capacity)
            count = getSize() + 1;
        return index;
    }

    private final long absoluteIndex(int index) {
        // With capacity 1, lastIndex is always the last slot, so the newest position is cycles -
        // 1: after 3 pushes cycles is 3 and the position is 2.
        long cycles = (index <= lastIndex && lastIndex != (getCapacity()) - 1) ? this.cycles : Math.max(0L, this.cycles - 1);

        return ((cycles) * (getCapacity())) + index;

    }

    private final long rescale(long absoluteIndex, int capacity, int lastWriteIndex, int newCapacity) {
        return (((absoluteIndex * capacity) + lastWriteIndex) / newCapacity);
    }

}
