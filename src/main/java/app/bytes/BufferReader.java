/*
 * Reads little-endian numbers, arrays, and fixed-length or length-prefixed strings from a byte
 * array through a ByteBuffer that begins at a given offset. Every read advances one shared
 * position, so values must be read in the order they were written. Seek and skip move that
 * position by absolute array index. The end, padding and relative-mode fields feed only getLimit,
 * length and size, which report a size but do not bound reads.
 */
package app.bytes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferReader {
    private ByteBuffer buffer;
    private int end;
    private int padding;
    /**
     * When this is true, getLimit reports the span from start to end minus padding instead of the
     * absolute end index.
     */
    private boolean relativeMode = false;
    private int start;

    public BufferReader(byte[] bytes, int start, int end) {
        this(bytes, start);
        // This replaces the array length set by the other constructor, so getLimit reports this
        // end while reads still run to the array's length.
        this.end = end;
    }

    public String readFixedString() {
        // This always consumes exactly 64 bytes, whatever the length of the decoded text.
        return readString(64);
    }

    public String[] readFixedStrings(int count) {
        String[] strings = new String[count];
        for (int index = 0; index < count; index++) {
            strings[index] = readFixedString();
        }
        return strings;
    }

    public int readUnsignedShort() {
        // The mask turns a signed short such as -1 into 65535, and the little-endian order set in
        // the constructor applies.
        return this.buffer.getShort() & 65535;
    }

    public int[] readUnsignedShorts(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = readUnsignedShort();
        }
        return values;
    }

    public int readUnsignedByte() {
        return this.buffer.get() & 255;
    }

    public int[] readUnsignedBytes(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = readUnsignedByte();
        }
        return values;
    }

    public int readInt32() {
        byte[] bytes = new byte[4];
        for (int index = 0; index < 4; index++) {
            bytes[index] = (byte) readRawByte();
        }
        // The bytes are assembled low byte first, so 01 00 00 80 gives 0x80000001, a negative int.
        // The top byte keeps its sign while the others are masked.
        return bytes[3] << 24 | (bytes[2] & 255) << 16 |
                (bytes[1] & 255) << 8 | bytes[0] & 255;
    }

    public long readUInt32() {
        byte[] bytes = new byte[4];
        for (int index = 0; index < 4; index++) {
            bytes[index] = (byte) readRawByte();
        }
        // Widening the top byte to long before the shift keeps the result in 0..4294967295, so FF
        // FF FF FF gives 4294967295 rather than -1.
        return (bytes[0] & 255) | ((bytes[1] & 255) << 8) |
                ((bytes[2] & 255) << 16) | ((long) (bytes[3] & 255) << 24);
    }

    // Reads a length-prefixed string, at most maxLength bytes long
    public String readStringLimited(int maxLength) {
        // The prefix byte is 0 to 255. When it exceeds maxLength, the rest of the string is
        // skipped.
        int length = readUnsignedByte();
        String text = readString(Math.min(maxLength, length));
        // With a prefix of 200 and a maxLength of 64, 64 bytes are decoded and 136 are skipped,
        // which leaves the position after the whole field.
        if (length > maxLength) {
            skip(length - maxLength);
        }
        return text;
    }

    public float readFloat() {
        return this.buffer.getFloat();
    }

    public float[] readFloats(int count) {
        float[] values = new float[count];
        for (int index = 0; index < count; index++) {
            values[index] = this.buffer.getFloat();
        }
        return values;
    }

    public int readInt() {
        return this.buffer.getInt();
    }

    public long readLong() {
        return this.buffer.getLong();
    }

    public int readSignedByte() {
        return this.buffer.get();
    }

    public int readInt32Le() {
        byte[] bytes = new byte[4];
        for (int index = 0; index < 4; index++) {
            bytes[index] = (byte) readRawByte();
        }
        return ((bytes[3] << 24) |
                ((bytes[2] & 255) << 16) |
                ((bytes[1] & 255) << 8) |
                (bytes[0] & 255));
    }

    public int getLimit() {
        // For example, start 4, end 20 and padding 2 give 14 in relative mode and 20 otherwise.
        return this.relativeMode ? (this.end - this.start) - this.padding : this.end;
    }

    /** The packet length that size checks compare against, same as getLimit. */
    public int length() {
        return getLimit();
    }

    public int size() {
        return getLimit();
    }

    public long readUnsignedInt() {
        return this.buffer.getInt() & 0xFFFFFFFFL;
    }

    /** Reads count bytes as unsigned values 0..255. */
    public int[] readBytes(int count) {
        return readUnsignedBytes(count);
    }

    public int getPosition() {
        return this.buffer.position();
    }

    public byte readByte() {
        return this.buffer.get();
    }

    public double readDouble() {
        return this.buffer.getDouble();
    }

    public float readFloat32() {
        return this.buffer.getFloat();
    }

    public int readIntValue() {
        return this.buffer.getInt();
    }

    public long readLongValue() {
        return this.buffer.getLong();
    }

    public int readShort() {
        return readSignedShort();
    }

    public int readUShort() {
        return readUnsignedShort();
    }

    public int readSignedShort() {
        return this.buffer.getShort();
    }

    public int[] readShorts(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = readSignedShort();
        }
        return values;
    }

    public int readRawByte() {
        return this.buffer.get();
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * The position is an index into the whole array, not relative to start, and a value below zero
     * or past the array length throws IllegalArgumentException. The cast to Buffer binds the call
     * to Buffer.position(int) rather than ByteBuffer's covariant override.
     */
    public void seek(int position) {
        ((Buffer) this.buffer).position(position);
    }

    public void setRelativeMode(boolean relativeMode) {
        this.relativeMode = relativeMode;
    }

    /**
     * A negative count moves the position backwards, and the result must stay between 0 and the
     * array length.
     */
    public void skip(int count) {
        ((Buffer) this.buffer).position(this.buffer.position() + count);
    }

    public String readString(int length) {
        return readStringTrimmed(length, true);
    }

    // Reads length bytes and cuts the text at the first NUL after index 0
    public String readStringTrimmed(int length, boolean trim) {
        // A length of zero returns without consuming any byte.
        if (length == 0) {
            return "";
        }
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            bytes[index] = (byte) readUnsignedByte();
        }
        // The bytes are decoded with the platform default charset, and trim also strips leading
        // and trailing NULs because they sort below space.
        String text = trim ? new String(bytes).trim() : new String(bytes);
        int indexOf = text.indexOf(0);
        // For example, with trim the bytes "AB\0CD" become "AB". A NUL left at index 0, which can
        // happen only without trim, does not cut the text.
        if (indexOf >= 1) {
            text = trim ? text.substring(0, indexOf).trim() : text.substring(0, indexOf);
        }
        return text;
    }

    public String[] readStrings(int length, int count) {
        return readStringsTrimmed(length, count, true);
    }

    public String[] readStringsTrimmed(int length, int count, boolean trim) {
        String[] strings = new String[count];
        for (int index = 0; index < count; index++) {
            strings[index] = readStringTrimmed(length, trim);
        }
        return strings;
    }

    public BufferReader(byte[] bytes, int start) {
        // Wrapping with offset start leaves the position at start and the limit at the array end,
        // and the little-endian order governs every multi-byte read made through the buffer.
        this.buffer = ByteBuffer.wrap(bytes, start, bytes.length - start).order(ByteOrder.LITTLE_ENDIAN);
        this.start = start;
        this.end = bytes.length;
    }
}
