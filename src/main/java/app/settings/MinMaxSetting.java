/*
 * Keeps two min/max pairs for a widget preference. The setters raise any value below 1 to 1, so
 * setMin1(0) stores 1 and setMax2(-5) stores 1, while a field that is never set stays 0. Nothing
 * checks a min against its max.
 */
package app.settings;

import java.util.Map;

public class MinMaxSetting extends WidgetPreference {
    private int min1;
    private int max1;
    private int min2;
    private int max2;

    public int getMax1() {
        return max1;
    }
    public int getMax2() {
        return max2;
    }
    public int getMin1() {
        return min1;
    }
    public int getMin2() {
        return min2;
    }


    public void setMax1(int max) {
        this.max1 = Math.max(1,max);
    }
    public void setMax2(int max) {
        this.max2 = Math.max(1,max);
    }
    public void setMin1(int min) {
        this.min1 = Math.max(1,min);
    }
    public void setMin2(int min) {
        this.min2 = Math.max(1, min);
    }

    public MinMaxSetting(int _id, String category, String title, String summary) {
        super(_id, category, title, summary);
    }

    /**
     * Returns defaultval when the key is absent or its value fails Integer.parseInt, so "12" gives
     * 12 and "x" gives defaultval. A null value also throws NumberFormatException and falls back
     * to the default. A value that is not a String fails the cast, and that exception is not
     * caught.
     */
    public static int parseIntOrDefault(Map args, String valuename, int defaultval ){
        int result = defaultval;
        if(args.containsKey(valuename)){
            try {
                result = Integer.parseInt((String)args.get(valuename));
            } catch (NumberFormatException e) {
                //do nothing here
            }
        }
        return result;
    }
}
