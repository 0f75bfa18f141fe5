/*
 * Stand-in for the Play licensing library's obfuscator of cached licence answers (the library is not
 * served). Nothing is cached here, so it keeps nothing.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {
    public AESObfuscator(byte[] salt, String packageName, String deviceId) {
    }
}
