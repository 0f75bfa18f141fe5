/*
 * Base64-decodes a string, XORs each byte with a key byte picked by the index modulo lastkeychar,
 * and builds a String using the platform default charset.
 */
package app.util;

import android.util.Base64;

public abstract class XorDecoder {
    public static String decodeXor(String base64, String key) {
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        final int size = decoded.length;
        final byte[] keyBuffer = key.getBytes();
        final int lastkeychar = keyBuffer.length -1;
        final byte[] result = new byte[size];
        for (int i = 0; i < size; ++i) {
            result[i] = (byte)(decoded[i] ^ keyBuffer[i % lastkeychar]);
        }

        return new String(result);
    }
}
