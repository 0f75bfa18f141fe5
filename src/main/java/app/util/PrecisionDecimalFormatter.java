/*
 * Formats a double as fixed-point text without java.text. The value is scaled by 10^precision,
 * rounded by adding 0 or 0.5 and truncated to a long. The digits are then written one at a time
 * from the most significant, with a point before the last precision digits. setPrecision
 * precomputes the scale and the minimum digit count, the rounding setters choose the offset, and
 * setMinIntegerDigits adds leading zeros.
 */
package app.util;

import java.math.RoundingMode;

public class PrecisionDecimalFormatter {
    /**
     * Indexed at most at 9, because setMinIntegerDigits clamps to 10 and appendTo subtracts one
     * before the first lookup.
     */
    private static final int[] POWERS_OF_TEN = {
            1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000
    };

    private int minIntegerDigits;
    private int maxPrecision;
    /**
     * The default offset of 0.0 matches mode 0, which truncates.
     */
    private int roundingMode = 0; // 0 = down, 1 = half_up
    private int decimalPosition; // keine negativen Werte
    private int digitCount;
    private long scale;
    private double scaleDouble;
    private double roundingOffset;

    public PrecisionDecimalFormatter() {
        setPrecision(0);
    }

    /**
     * Example with precision 2 and HALF_UP on 3.14159: helper = (long)(314.159 + 0.5) = 314. Scale
     * 100 and digits 3 already fit, so the loop prints 3, then '.' when digits equals 2, then 1
     * and 4, giving "3.14".
     */
    public void appendTo(StringBuilder sb, double value) {
        if (value < 0.0D) {
            sb.append('-');
            value = -value;
        }

        // A scaled value beyond the long range produces no digits at all; only the sign, if any,
        // has been written.
        if (value * this.scaleDouble + this.roundingOffset > 9.223372036854776E18D) {
            //Limit to long.MAX_VALUE (return string as it is)
            return;
        }

        long helper;

        helper = (long) (this.scaleDouble * value + this.roundingOffset);

        long scale = this.scale;
        int digits = this.digitCount;

        // Grows scale up to the leading digit: for helper 123456 at precision 1, scale climbs from
        // 10 to 100000 and digits from 2 to 6, which prints "12345.6".
        long helper2 = helper / 10L;
        while (scale <= helper2) {
            scale *= 10L;
            digits++;
        }

        //Prepend 0
        int minDigits = minIntegerDigits;
        if (minDigits > 1) {
            // Zeros are counted against the integer part of value: with a minimum of 3 and the
            // value 5.2, this writes "00" before "5".
            long intValue = (long) value;
            for (minDigits -= 1; minDigits > 0 && POWERS_OF_TEN[minDigits] > intValue; --minDigits) {
                sb.append('0');
            }
        }

        long mod;

        while (digits > 0) {
            if (digits == this.decimalPosition) {
                sb.append('.');
            }

            // Takes the digit at the current scale, then lowers scale one decimal place for the
            // next digit.
            mod = helper / scale % 10L;
            scale /= 10L;
            sb.append((char) ((int) ('0' + mod)));

            --digits;
        }
    }

    public String format(double value) {
        StringBuilder sb = new StringBuilder();
        appendTo(sb, value);
        return sb.toString();
    }

    /**
     * Clamps to 0..6. digitCount is the minimum number of digits printed, so at precision 2 the
     * value 0.5 becomes "0.50".
     */
    public void setPrecision(int value) {
        //Limit range to 6 decimals !!CHECK THIS WHEN USING THE FORMATTER OBJECT IN OTHER METHODS -> LIMIT TO MAX 6 DECIMALS!!
        maxPrecision = Math.min(6, Math.max(0, value));

        switch (maxPrecision) {
            case 1:
                decimalPosition = 1;
                digitCount = 2;
                scale = 10L;
                scaleDouble = 10D;
                break;
            case 2:
                decimalPosition = 2;
                digitCount = 3;
                scale = 100L;
                scaleDouble = 100D;
                break;
            case 3:
                decimalPosition = 3;
                digitCount = 4;
                scale = 1000L;
                scaleDouble = 1000D;
                break;
            case 4:
                decimalPosition = 4;
                digitCount = 5;
                scale = 10000L;
                scaleDouble = 10000D;
                break;
            case 5:
                decimalPosition = 5;
                digitCount = 6;
                scale = 100000L;
                scaleDouble = 100000D;
                break;
            case 6:
                decimalPosition = 6;
                digitCount = 7;
                scale = 1000000L;
                scaleDouble = 1000000D;
                break;
            case 0:
            default:
                decimalPosition = 0;
                digitCount = 1;
                scale = 1L;
                scaleDouble = 1D;
                break;
        }
    }

    /**
     * Only modes 0 and 1 set the offset; any other value is stored but keeps the previous offset.
     */
    public void applyRoundingMode(int mode) {
        roundingMode = mode;
        switch (roundingMode) {
            case 0:
                roundingOffset = 0.0D;
                break;
            case 1:
                roundingOffset = 0.5D;
                break;
        }
    }

    /**
     * Alias of setPrecision, including its 0..6 clamp.
     */
    public void setFractionDigits(int digits) {
        setPrecision(digits);
    }

    public void setPrecisionLevel(int value) {
        setPrecision(value);
    }

    public void setMinIntegerDigits(int minimumIntegerDigits) {
        minIntegerDigits = Math.min(Math.max(0, minimumIntegerDigits), 10);
    }

    public void setRoundingMode(RoundingMode roundingMode) {

        // Only HALF_UP rounds; FLOOR and every other mode truncate the magnitude, so -2.7 at
        // precision 0 prints "-2".
        switch (roundingMode) {
            default:
            case FLOOR:
                applyRoundingMode(0);
                break;
            case HALF_UP:
                applyRoundingMode(1);
                break;
        }
    }
}
