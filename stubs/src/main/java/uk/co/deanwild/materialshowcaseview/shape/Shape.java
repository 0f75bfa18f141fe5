// Stand-in for materialshowcaseview (uk.co.deanwild, not served): the outline drawn around a showcase's target.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Shape {
    void draw(Canvas canvas, Paint paint, Rect target);
}
