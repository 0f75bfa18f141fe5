/*
 * Formats floats to one decimal place using the default locale's decimal separator, which is read
 * once when the lazily created shared instance is built.
 */
package app.util;

import java.text.DecimalFormatSymbols;

public class DecimalFormatter {
    private char decimalSeparator;

    private DecimalFormatter() {
        try {
            final DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
            decimalSeparator = decimalFormatSymbols.getDecimalSeparator();
        }
        catch (final Exception ex) {
            decimalSeparator = '.';
        }
    }

    public static DecimalFormatter getInstance() {
        return Holder.instance;
    }

    public String formatOneDecimal(float value) {
        // Rounds the magnitude to tenths, so the sign is dropped: -3.46 becomes 35, printed as 3
        // and 5 with the separator between them.
        final int iVal = Math.round(Math.abs(value) * 10);
        return "" + (iVal / 10) + decimalSeparator + (iVal % 10);
    }

    private static abstract class Holder {
        static final DecimalFormatter instance = new DecimalFormatter();
    }
}
