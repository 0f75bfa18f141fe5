package app.input;

/**
 * value is the only property with a setter. The rest are read-only here.
 */
public interface CellData {
    int getValue();
    void setValue(int value);
    String getLabel();
    int getIconId();
    String getUnit();
}
