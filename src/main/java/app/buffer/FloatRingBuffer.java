/*
 * Keeps the most recent values as floats in a ring over an array. Each add method converts its
 * argument and calls pushFloat, and getFloat returns values by age, with index 0 the oldest held
 * one. pushFloat moves writeIndex, lastIndex, count and cycles as one unit, and resize relies on
 * all four to copy the held values into a new array in the same order.
 */
package app.buffer;

import buffer.ValueBuffer;

public final class FloatRingBuffer implements ValueBuffer {
    private float[] data;
    private int capacity;
    private int count;
    private int writeIndex;
    /**
     * Slot of the newest value, or 0 while nothing has been pushed.
     */
    private int lastIndex;
    private long cycles;

    public FloatRingBuffer(int capacity) {
        this.data = new float[capacity];
        this.capacity = capacity;
    }

    public static final float[] getData(FloatRingBuffer buffer) {
        // Hands out the live backing array rather than a copy; resize replaces it, so a reference
        // held across a resize no longer follows the buffer.
        return buffer.data;
    }

    public static final int getWriteIndex(FloatRingBuffer buffer) {
        return buffer.writeIndex;
    }

    @Override
    public void addFloat(float value) {
        pushFloat(value);
    }

    @Override
    public void addInt(int value) {
        // Ints above 2^24 in magnitude can lose precision: 16777217 is stored as 16777216f.
        pushFloat((float) value);
    }

    @Override
    public void resize(int newCapacity) {
        int previousCapacity = getCapacity();
        if (previousCapacity == newCapacity) return;

        if (newCapacity > previousCapacity) {
            float[] newData = new float[newCapacity];
            int size = getSize();
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            // copy from the newest element backwards
            for (int i = size - 1, step = 0; i > -1; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }
            this.data = newData;

            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            this.writeIndex = getSize() > 0 ? (lastIndex + 1) % newCapacity : 0;
            this.lastIndex = lastIndex;

        } else {
            float[] newData = new float[newCapacity];
            int size = getSize();
            // the oldest elements that no longer fit are dropped
            int firstReadIndex = size - Math.min(newCapacity, size);
            // Only the newest min(newCapacity, size) values are copied, and shrinking 4 held
            // values to 2 copies only i = 3 and i = 2. A newCapacity of zero reaches this modulo
            // and throws ArithmeticException.
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            for (int i = size - 1, step = 0; firstReadIndex <= i; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newData[index] = getData(this)[readIndex];
            }

            this.data = newData;
            // Set only after the copy loop, because readIndex still needs the old count. The
            // growing branch leaves count unchanged, since every held value fits.
            this.count = Math.min(size, newCapacity);

            // Shrinking capacity 4 after 6 pushes down to 2 makes cycles (1 * 4 + 2) / 2 = 3 and
            // puts the newest value in slot 1, the last slot, so absoluteIndex again yields 5.
            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            // The next write goes just after the newest value; with lastIndex 1 of 2 slots it
            // wraps to 0, which also makes slot 0 the full buffer's oldest value.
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
        pushFloat((float) value);
    }

    @Override
    public void addBoolean(boolean value) {
        pushFloat(value ? 1f : 0f);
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
            FloatRingBuffer floatRingBuffer = this;
            FloatRingBuffer floatRingBuffer2 = this;
            int pos = ((index + ((getSize() == floatRingBuffer.getCapacity() ? getWriteIndex(floatRingBuffer2) : (getWriteIndex(floatRingBuffer2) - getSize() + getCapacity()) % getCapacity())) % getCapacity()) % getCapacity());
            return getData(floatRingBuffer2)[pos];

        }

    }

    protected void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final int pushFloat(float value) {
        int index = writeIndex;
        int capacity = getCapacity();

        data[index] = value;

        lastIndex = index;
        writeIndex = index < capacity - 1 ? index + 1 : 0;
        if (writeIndex == 0)
            cycles = ((cycles + 1) * capacity + capacity < Long.MAX_VALUE && cycles >= 0) ? cycles + 1 : 1;
        if (getSize() < capacity)
            count = getSize() + 1;
        return index;
    }

    private final long absoluteIndex(int index) {
        // The push into the last slot already raised cycles, so when lastIndex is the last slot
        // one cycle is taken off: 4 pushes into capacity 4 give cycles 1 but position 3.
        long cycles = (index <= lastIndex && lastIndex != (getCapacity()) - 1) ? this.cycles : Math.max(0L, this.cycles - 1);

        return ((cycles) * (getCapacity())) + index;

    }

    private final long rescale(long absoluteIndex, int capacity, int lastWriteIndex, int newCapacity) {
        return (((absoluteIndex * capacity) + lastWriteIndex) / newCapacity);
    }

}
