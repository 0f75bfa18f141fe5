package app.util;

import java.nio.ByteBuffer;

public abstract class ByteBufferUtils {

  /**
   * reads unsigned byte from position
   */
  public static short readUnsignedByte(ByteBuffer src, int offset) {
    // The mask turns the signed byte range -128..127 into 0..255, so byte -1 reads as 255. An
    // absolute get does not move the position.
    return (short) (src.get(offset) & 0xFF);
  }

  /**
   * writes unsigned byte into buffer at specific position
   */
  public static void writeUnsignedByte(ByteBuffer dst, int offset, int value) {
    // Only the low 8 bits are stored, so 256 writes 0 and 300 writes 44.
    dst.put(offset, (byte) (value & 0xFF));
  }
}
