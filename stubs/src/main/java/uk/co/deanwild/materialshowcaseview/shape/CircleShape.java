// Stand-in for materialshowcaseview (uk.co.deanwild, not served): a circle around the target.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleShape implements Shape {
    private final int radius;

    public CircleShape(Rect bounds) {
        radius = Math.max(bounds.width(), bounds.height()) / 2;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Rect target) {
        canvas.drawCircle(target.exactCenterX(), target.exactCenterY(), radius, paint);
    }
}
