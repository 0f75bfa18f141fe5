// Stand-in for androidclearchroma (com.kunzisoft, not served): how the colour dialog writes channel values.
package com.kunzisoft.androidclearchroma;

public enum IndicatorMode {
    DECIMAL, HEX
}
