package app.util;

/**
 * Only static helpers; never instantiated.
 */
public abstract class ValueFormatter {

    /**
     * Converts the value divided by 1000 from unit 12 into the unit for the given setting,
     * rounds it and appends the unit's symbol.
     */
    public static String formatDistance(int units, float meters) {
        int unit = UnitConverter.getLinearUnitFor(units);
        // Example: 1500 becomes 1.5 before conversion and rounding.
        int dis = Math.round(UnitConverter.convert(12, unit, meters / 1000.0f));
        return dis + " " + UnitConverter.getSymbol(unit);
    }

    /**
     * Converts the value from unit 12 into the unit for the given setting and formats it.
     */
    public static String formatTimeValue(int units, float seconds) {
        int unit = UnitConverter.getLinearUnitFor(units);
        float time = UnitConverter.convert(12, unit, seconds);
        return DecimalFormatter.getInstance().formatOneDecimal(time);
    }

    /**
     * Converts the value from unit 25 into the given unit; 25 and -1 leave it unconverted.
     */
    public static String formatGap(int unit, float seconds) {
        if (unit == 25 || unit == -1) {
            // The cast truncates toward zero, so 12.9 shows as 12.
            return "" + (int)seconds;
        } else if (unit == 26){
            return "" + Math.round(UnitConverter.convert(25, 26, seconds));
        } else {
            // Every unit other than 25, -1 or 26 converts to 27 and truncates, whatever unit was
            // passed.
            return "" + (int)UnitConverter.convert(25, 27, seconds);
        }
    }
}
