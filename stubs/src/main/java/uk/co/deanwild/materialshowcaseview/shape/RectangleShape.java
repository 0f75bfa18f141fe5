// Stand-in for materialshowcaseview (uk.co.deanwild, not served): a rectangle around the target, the given
// size or the target's own when 0.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class RectangleShape implements Shape {
    private final int width;
    private final int height;

    public RectangleShape(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Rect target) {
        int w = width > 0 ? width : target.width();
        int h = height > 0 ? height : target.height();
        canvas.drawRect(target.centerX() - w / 2f, target.centerY() - h / 2f, target.centerX() + w / 2f,
                target.centerY() + h / 2f, paint);
    }
}
