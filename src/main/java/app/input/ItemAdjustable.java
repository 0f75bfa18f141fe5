package app.input;

/** A widget whose size setting the editor steps by a percentage. */
public interface ItemAdjustable {
    /** The new value for a change of percentDelta percent, or a negative value for none. */
    int computeAdjustment(int percentDelta);

    String getWidgetPrefKey();
}
