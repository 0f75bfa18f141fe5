/*
 * Reads values from a byte array at a position this class tracks itself, and each read advances
 * that position. Nothing checks bounds, so reading past the array throws
 * ArrayIndexOutOfBoundsException. Multi-byte numbers are little-endian, and strings are UTF-16LE
 * text cut at a '%' byte.
 */
package app.bytes;

import java.nio.charset.Charset;

public class ByteArrayReader {
    private byte[] data;
    private int position;

    public ByteArrayReader(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    // Reads length bytes and decodes those before the first '%' (not counting index 0) as UTF-16LE
    public String readString(int length) {
        byte[] bytes = new byte[length];
        int end = 0;
        for (int index = 0; index < length; index++) {
            byte readUnsignedByte = (byte) readUnsignedByte();
            bytes[index] = readUnsignedByte;
            // A '%' at index 0 sets end to 0, which this test still treats as unset. Without a
            // later '%' the result is the empty string, yet all length bytes are consumed either
            // way.
            if (end == 0 && readUnsignedByte == 37) {
                end = index;
            }
        }
        return new String(bytes, 0, end, Charset.forName("UTF-16LE"));
    }

    public boolean readBoolean() {
        return readUnsignedByte() != 0;
    }

    public char readChar() {
        return (char) readUnsignedByte();
    }

    // Little-endian 32-bit float
    public float readFloat() {
        // XOR acts as OR here because each byte lands in its own 8 bits, so the bytes 00 00 80 3F
        // give 1.0f.
        return Float.intBitsToFloat(readUnsignedByte() ^
                (readUnsignedByte() << 8) ^
                (readUnsignedByte() << 16) ^
                (readUnsignedByte() << 24)
        );
    }

    public float[] readFloatArray(int count) {
        float[] result = new float[count];
        for (int index = 0; index < count; index++) {
            result[index] = readFloat();
        }
        return result;
    }

    public int readByte() {
        byte[] bytes = this.data;
        int index = this.position;
        int result = bytes[index];
        this.position = index + 1;
        return result;
    }

    public void skip(int count) {
        // This moves the position without any bounds check, so the next read fails if the position
        // has left the array.
        this.position += count;
    }

    public int readUnsignedByte() {
        byte[] bytes = this.data;
        int index = this.position;
        int result = bytes[index] & 255;
        this.position = index + 1;
        return result;
    }

    // Little-endian 32-bit signed integer
    public int readInt() {
        byte[] bytes = new byte[4];
        for (int index = 0; index < 4; index++) {
            bytes[index] = (byte) readByte();
        }
        return bytes[3] << 24 | (bytes[2] & 255) << 16 | (bytes[1] & 255) << 8 | bytes[0] & 255;
    }
}
