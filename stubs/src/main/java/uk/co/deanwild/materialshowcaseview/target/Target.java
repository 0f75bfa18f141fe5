// Stand-in for materialshowcaseview (uk.co.deanwild, not served): where on the screen a showcase points.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Rect;

public interface Target {
    Rect getBounds();
}
