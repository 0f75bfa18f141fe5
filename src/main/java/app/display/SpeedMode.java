/*
 * Lists three speed settings: normal, fast and slow.
 */
package app.display;

public enum SpeedMode {

    NORMAL,
    FAST,
    SLOW
}
