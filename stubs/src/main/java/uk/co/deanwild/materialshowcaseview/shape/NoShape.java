// Stand-in for materialshowcaseview (uk.co.deanwild, not served): no outline.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class NoShape implements Shape {
    @Override
    public void draw(Canvas canvas, Paint paint, Rect target) {
    }
}
