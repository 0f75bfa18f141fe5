/*
 * Keeps the most recent values as bits in a ring over a BitSet. Each add method turns its argument
 * into true when it is non-zero and passes it to pushBit, and getFloat reads a bit back as 1f or
 * 0f, with index 0 the oldest held value. pushBit advances writeIndex, lastIndex, count and cycles
 * together. getFloat and resize find the oldest slot from writeIndex and count, and resize also
 * uses lastIndex and cycles to decide where the newest bit lands under the new capacity.
 */
package app.buffer;

import java.util.BitSet;

import buffer.ValueBuffer;

public final class BitRingBuffer implements ValueBuffer {
    private BitSet bits;
    private int capacity;
    private int count;
    private int writeIndex;
    private int lastIndex;
    /**
     * Counts how often writeIndex has wrapped back to slot 0, so cycles * capacity + writeIndex is
     * the number of pushes so far, as long as the guard in pushBit has not restarted it.
     */
    private long cycles;

    public BitRingBuffer(int numberOfBits) {
        this.bits = new BitSet(numberOfBits);
        this.capacity = numberOfBits;
    }

    public static final BitSet getBits(BitRingBuffer buffer) {
        return buffer.bits;
    }

    public static final int getWriteIndex(BitRingBuffer buffer) {
        return buffer.writeIndex;
    }

    @Override
    public void addFloat(float value) {
        // -0f compares equal to 0f and stores false, while 0.5f or NaN store true and so read back
        // as 1f.
        pushBit(value != 0f);
    }

    @Override
    public void addInt(int value) {
        pushBit(value != 0);
    }

    @Override
    public void resize(int newCapacity) {
        int previousCapacity = getCapacity();
        if (previousCapacity == newCapacity) return;

        if (newCapacity > previousCapacity) {
            BitSet newBits = new BitSet(newCapacity);
            int size = getSize();
            // Running position of the newest bit, reduced into the new ring: after 6 pushes into
            // capacity 4 it is 5, so growing to 8 puts the newest bit in slot 5.
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            // copy from the newest element backwards
            for (int i = size - 1, step = 0; i > -1; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                // Uses the same oldest-first slot formula as getFloat, computed with the old count
                // and capacity, which is why both are updated only after the copy.
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newBits.set(index, getBits(this).get(readIndex));
            }
            this.bits = newBits;

            // The push count cycles * previousCapacity + writeIndex divided by newCapacity gives
            // the wraps at the new size: 6 pushes over 8 slots give 0, and writeIndex then becomes
            // 6.
            this.cycles = rescale(this.cycles, previousCapacity, this.writeIndex, newCapacity);

            this.writeIndex = getSize() > 0 ? (lastIndex + 1) % newCapacity : 0;
            this.lastIndex = lastIndex;

        } else {
            BitSet newBits = new BitSet(newCapacity);
            int size = getSize();
            // the oldest elements that no longer fit are dropped
            int firstReadIndex = size - Math.min(newCapacity, size);
            int lastIndex = (int) (absoluteIndex(this.lastIndex) % newCapacity);

            for (int i = size - 1, step = 0; firstReadIndex <= i; i--, step++) {
                int index = (lastIndex - step + newCapacity) % newCapacity;
                int currentSize = getSize();
                int currentCapacity = getCapacity();
                int readIndex = ((currentSize == currentCapacity ? getWriteIndex(this) : (getWriteIndex(this) - currentSize + currentCapacity) % currentCapacity) + i) % getCapacity();
                newBits.set(index, getBits(this).get(readIndex));
            }

            this.bits = newBits;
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
        pushBit(value != 0L);
    }

    @Override
    public void addBoolean(boolean value) {
        pushBit(value);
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
            BitRingBuffer bitRingBuffer = this;
            BitRingBuffer bitRingBuffer2 = this;
            // The oldest slot is writeIndex when the buffer is full, otherwise writeIndex - size
            // wrapped into range. With capacity 4 after 6 pushes, writeIndex is 2, so index 0
            // reads slot 2 and index 3 reads slot 1.
            int pos = ((index + ((getSize() == bitRingBuffer.getCapacity() ? getWriteIndex(bitRingBuffer2) : (getWriteIndex(bitRingBuffer2) - getSize() + getCapacity()) % getCapacity())) % getCapacity()) % getCapacity());
            return getBits(bitRingBuffer2).get(pos) ? 1f : 0f;


        }
    }

    protected void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final int pushBit(boolean value) {
        int index = writeIndex;
        int capacity = getCapacity();

        bits.set(index, value);

        lastIndex = index;
        writeIndex = index < capacity - 1 ? index + 1 : 0;
        // The increment is kept only while (cycles + 1) * capacity + capacity stays below
        // Long.MAX_VALUE and cycles is non-negative, which bounds the products in absoluteIndex
        // and rescale; otherwise cycles restarts at 1.
        if (writeIndex == 0)
            cycles = ((cycles + 1) * capacity + capacity < Long.MAX_VALUE && cycles >= 0) ? cycles + 1 : 1;
        if (getSize() < capacity)
            count = getSize() + 1;
        return index;
    }

    private final long absoluteIndex(int index) {
        long cycles = (index <= lastIndex && lastIndex != (getCapacity()) - 1) ? this.cycles : Math.max(0L, this.cycles - 1);

        return ((cycles) * (getCapacity())) + index;

    }

    private final long rescale(long absoluteIndex, int capacity, int lastWriteIndex, int newCapacity) {
        return (((absoluteIndex * capacity) + lastWriteIndex) / newCapacity);
    }

}
