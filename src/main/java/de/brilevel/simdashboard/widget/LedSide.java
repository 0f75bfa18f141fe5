package de.brilevel.simdashboard.widget;

/**
 * Side of the LEDs: left, right, all or none.
 */
public enum LedSide {
    /**
     * The declared order fixes each constant's ordinal().
     */
    left,
    right,
    all,
    none
}
