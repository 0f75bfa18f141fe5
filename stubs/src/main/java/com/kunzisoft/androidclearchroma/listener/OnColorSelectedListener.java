// Stand-in for androidclearchroma (com.kunzisoft, not served): told which colour the colour dialog closed with.
package com.kunzisoft.androidclearchroma.listener;

public interface OnColorSelectedListener {
    /** The dialog was confirmed with this colour. */
    void onPositiveButtonClick(int color);

    /** The dialog was cancelled; the colour it started with. */
    void onNegativeButtonClick(int color);
}
