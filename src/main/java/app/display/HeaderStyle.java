package app.display;

/**
 * Adding or reordering constants shifts the ordinals of every constant after the change.
 */
public enum HeaderStyle {

    /**
     * Header shows icon
     */
    HEADER_WITH_ICON,

    /**
     * Header shows title
     */
    HEADER_WITH_TITLE
}
