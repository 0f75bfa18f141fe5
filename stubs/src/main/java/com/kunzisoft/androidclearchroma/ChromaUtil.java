// Stand-in for androidclearchroma (com.kunzisoft, not served): the colour text the chroma views show.
package com.kunzisoft.androidclearchroma;

public final class ChromaUtil {

    private ChromaUtil() {
    }

    /** "#AARRGGBB" with alpha, else "#RRGGBB". */
    public static String getFormattedColorString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
