/*
 * Stand-in for the Play licensing library's policy (the library is not served). It holds nothing: the
 * stand-in LicenseChecker refuses every check.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
