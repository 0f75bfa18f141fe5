// Stand-in for materialshowcaseview (uk.co.deanwild, not served): a fixed rectangle on the screen.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Rect;

public class PositionTarget implements Target {
    private final Rect bounds;

    public PositionTarget(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }
}
