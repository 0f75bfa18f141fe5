package app.billing;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Base64 encoding of binary content (design files, signatures, keys). Whitespace in the input is ignored. */
public abstract class BinaryCodec {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(byte[] data) throws CodecException {
        return decode(new String(data, StandardCharsets.US_ASCII));
    }

    public static byte[] decode(String data) throws CodecException {
        try {
            return Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new CodecException(e.getMessage());
        }
    }
}
