/*
 * XORs a string's default-charset bytes with a repeating key and returns the result encoded by
 * BinaryCodec.
 */
package app.util;

import app.billing.BinaryCodec;

public abstract class XorEncoder {

    public static String encodeXor(String value, String secret) {
        return BinaryCodec.encode(xorBytes(value.getBytes(), secret.getBytes()));
    }

    private static byte[] xorBytes(byte[] value, byte[] shared) {
        byte[] output = new byte[value.length];

        for (int i = 0; i < value.length; i++) {
            // The key repeats by index: a 5-byte value with a 3-byte key uses key bytes 0, 1, 2,
            // 0, 1; an empty key with a non-empty value throws ArithmeticException.
            output[i] = (byte) (value[i] ^ shared[i % shared.length]);
        }

        return output;
    }

}
