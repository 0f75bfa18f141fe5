/*
 * Fills the whole view with a horizontal gradient built from a list of GradientStop values. The
 * shader is rebuilt whenever the size, the stop list or the enabled state changes, and each draw
 * only paints the stored bounds rectangle with it. The shader factory gets the inverse of the
 * enabled flag as its last argument, so the disabled look is chosen there.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import de.brilevel.simdashboard.model.GradientStop;

import java.util.List;

import app.util.DensityUtils;

public class GradientView extends View
{
    private boolean enabled;
    private Paint shaderPaint;
    /**
     * Holds the GradientStop list given to setColorMappings and passes it as is to the shader
     * factory; it stays null until that call.
     */
    private List colorMappings;
    private int width;
    private int height;
    private Rect bounds;

    private void updateShader()
    {
        final Shader shader = GradientStop.createHorizontalShader(colorMappings, 0.0f, 0.0f, width, height, !enabled);
        shaderPaint.setShader(shader);
    }

    private void init()
    {
        enabled = true;
        DensityUtils.initDensity(this);

        shaderPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawRect(bounds, shaderPaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        this.width = width;
        this.height = height;

        bounds = new Rect(0,0,width,height);

        updateShader();
    }

    public void setColorMappings(List<GradientStop> colors)
    {
        this.colorMappings = colors;
        updateShader();
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Compared against this class's own flag rather than isEnabled(), because super.setEnabled
        // has already stored the new state; the shader is rebuilt and the view redrawn only on a
        // real change.
        if(this.enabled != enabled)
        {
            this.enabled = enabled;
            updateShader();
            invalidate();
        }
    }

    public GradientView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
