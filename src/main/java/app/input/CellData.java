package app.input;

/**
 * value is the only property with a setter. The rest are read-only here. As a table column the
 * value is the measured width, the icon id the gravity and the unit the sample text measured.
 */
public interface CellData extends TrackSource {
    int getValue();
    void setValue(int value);
    String getUnit();
    String getLabel();
    int getIconId();

    @Override
    default String getTooltip() {
        return getUnit();
    }

    @Override
    default int getGravity() {
        return getIconId();
    }

    @Override
    default int getWidth() {
        return getValue();
    }

    @Override
    default void setWidth(int width) {
        setValue(width);
    }
}
