// Stand-in for androidclearchroma (com.kunzisoft, not served): which channels the colour dialog offers.
package com.kunzisoft.androidclearchroma;

public enum ColorMode {
    RGB, ARGB
}
