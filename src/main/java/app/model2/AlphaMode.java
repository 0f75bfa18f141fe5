package app.model2;

/**
 * Whether a colour is picked with or without its alpha channel; getValue() is the number a
 * preference's "chromaColorMode" attribute holds for the mode.
 */
public enum AlphaMode {
    RGB(0),
    ARGB(1);

    private final int value;

    AlphaMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
