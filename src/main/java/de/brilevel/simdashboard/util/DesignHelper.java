/*
 * Loads native library simdb when the class initializes; decrypt runs in native code.
 */
package de.brilevel.simdashboard.util;

public class DesignHelper {
    static {
        System.loadLibrary("simdb");
    }

    public native byte[] decrypt(byte[] encryptedByteArray, int len);
}
