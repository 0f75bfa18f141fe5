/*
 * Writes primitive values one after another into a fixed-size byte array. A cursor advances by
 * each value's width: 1, 2, 4 or 8 bytes. NetUtils does the conversion to bytes, and callers read
 * back the array and the cursor to know how many bytes are valid.
 */
package app.util;

public class ByteWriter {
    private int position = 0;
    private byte[] buffer;

    /**
     * The capacity is fixed here, and any write that would run past it throws
     * ArrayIndexOutOfBoundsException.
     */
    public ByteWriter(int p) {
        buffer = new byte[p];
    }

    /**
     * Returns the whole backing array, not a copy trimmed to the position; only the first
     * getPosition() bytes hold written data.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public int getPosition() {
        return position;
    }

    public void writeByte(byte byteVal) {
        buffer[position] = byteVal;
        position++;
    }

    public void writeFloat(float floatVal) {
        NetUtils.writeFloatLittleEndian(floatVal, buffer, position);
        position += 4;
    }

    public void writeInt(int intVal) {
        byte[] tempBytes = NetUtils.intToBytes(intVal);
        for (int i = 0; i < 4; i++) {
            buffer[position+i] = tempBytes[i];
        }
        position += 4;
    }

    public void writeLong(long longVal) {
        byte[] tempBytes = NetUtils.longToBytes8(longVal);
        // Copies the eight bytes from NetUtils in reverse, so the helper's last byte lands first
        // in the buffer.
        for (int i = 0, j = 7; i < 8; i++, j--) {
            buffer[position + i] = tempBytes[j];
        }
        position += 8;
    }
    public void writeShort(int shortVal) {
        byte[] tempBytes = NetUtils.shortToBytesLE(shortVal);
        for (int i = 0; i < 2; i++) {
            buffer[position + i] = tempBytes[i];
        }
        position += 2;
    }
    public void writeChar(int shortVal) {
        // Write as Little Endian
        byte[] tempBytes = NetUtils.shortToBytesLE(shortVal);
        for (int i = 0; i < 2; i++) {
            buffer[position + i] = tempBytes[i];
        }
        position += 2;
    }
}
