/*
 * Computes hexadecimal digests of strings; the static companion exposes SHA-256 as a 64-character
 * lowercase hex string.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers.
 */
public abstract class HashUtils {
    private static final String hexChars = "0123456789abcdef";


    public final static class Companion {
        private Companion() {
        }

        public final String sha256Hex(String input) {
            return digestHex("SHA-256", input);
        }

        /**
         * Encodes the payload as UTF-8, hashes it, and emits two hex digits per digest byte, high
         * nibble first. A null payload throws NullPointerException, while an unknown algorithm
         * returns an empty string instead of throwing.
         */
        private final String digestHex(String algorithm, String payload) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                byte[] bytes = payload.getBytes("UTF-8");

                byte[] digest = messageDigest.digest(bytes);

                StringBuilder builder = new StringBuilder(2 * digest.length);
                int length = digest.length;

                for(int i = 0; i < length; ++i) {
                    byte b = digest[i];
                    // The shift keeps the sign of negative bytes, so the mask with 15 is needed:
                    // 0xAB (-85) shifts to -6, and -6 & 15 is 10, giving 'a'; then 0xAB & 15 is
                    // 11, giving 'b'.
                    builder.append(HashUtils.hexChars.charAt(b >> 4 & 15));
                    builder.append(HashUtils.hexChars.charAt(b & 15));
                }

                return builder.toString();
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                return "";
            }
        }
    }

    public static final Companion companion = new Companion();
}
