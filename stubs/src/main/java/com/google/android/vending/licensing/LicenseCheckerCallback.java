/*
 * Stand-in for the Play licensing library's callback (the library is not served), with the members the
 * app calls: a = licensed, b = retry later, c = not licensed.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    void a(int reason);

    void b(int reason);

    void c(int reason);
}
