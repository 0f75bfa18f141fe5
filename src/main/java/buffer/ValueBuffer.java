package buffer;

/** A fixed-capacity ring of recorded values, written in any numeric form and read back as floats. */
public interface ValueBuffer {

    void addFloat(float value);

    void addInt(int value);

    void addLong(long value);

    void addBoolean(boolean value);

    void resize(int newCapacity);

    int getCapacity();

    int getSize();

    float getFloat(int index);
}
