/*
 * Copies one gradient stop into a position and a hex colour string when it is built; there are no
 * setters, so neither value changes afterwards.
 */
package app.settings;

import de.brilevel.simdashboard.model.GradientStop;
import app.util.ColorUtils;

public class ColorThreshold {
    private int colorStop;
    private String color;

    public String getColor() {
        return color;
    }
    public int getColorStop() {
        return colorStop;
    }

    public ColorThreshold(GradientStop gradStop){
       colorStop = gradStop.getPosition();
       color = ColorUtils.toHexString(gradStop.getColor(), true);
    }
}
