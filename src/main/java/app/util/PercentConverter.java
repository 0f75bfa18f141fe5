/*
 * Turns a percentage into an integer for display according to a display type, optionally measured
 * from the top, and gives a decimal count for a few codes.
 */
package app.util;

public abstract class PercentConverter {
    public static int convertPercent(float value, int displayType, boolean emptyTop) {
        int displayValue;
        // For a value of 30.6, type 1 truncates to 30, or 69 from the top. Types 2 and 3 show the
        // complement, 69, or 31 from the top. Any other type rounds to 31, or 69 from the top.
        switch (displayType) {
            case 1:
                if (emptyTop) {
                    displayValue = (int) (100 - value);
                } else {
                    displayValue = (int) value;
                }
                break;
            case 2:
                if (emptyTop) {
                    displayValue = 100 - Math.round(100 - value);
                } else {
                    displayValue = Math.round(100 - value);
                }
                break;
            case 3:
                if (emptyTop) {
                    displayValue = 100 - (int) (100 - value);
                } else {
                    displayValue = (int) (100 - value);
                }
                break;
            default:
                if (emptyTop) {
                    displayValue = Math.round(100 - value);
                } else {
                    displayValue = Math.round(value);
                }
                break;
        }

        return displayValue;
    }

    public static int decimalsForCode(int code) {
        // Only these five codes get 3 decimals; every other code gets 0.
        if (code == 68 ||
                code == 71 ||
                code == 75 ||
                code == 79 ||
                code == 83) {
            return 3;
        }
        return 0;
    }
}
