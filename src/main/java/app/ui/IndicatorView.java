/*
 * Square light-icon widget that shows one of seven indicator icons chosen by a byte id, where 0
 * means no icon. setData takes the id, looks up its vector resource and fetches the drawable from
 * the shared DrawableCache, sized to this view. onSizeChanged passes the new size to the cache and
 * loads the icon if none is shown yet. Drawables are requested fitted rather than stretched and
 * centred on both axes.
 */
package app.ui;

import android.content.Context;

import de.brilevel.simdashboard.widget.AspectRatioHelper;
import de.brilevel.simdashboard.widget.LightIconWidget;

public class IndicatorView extends LightIconWidget {

    /**
     * A 1:1 ratio makes onMeasure report equal width and height.
     */
    private final AspectRatioHelper squareSizer = new AspectRatioHelper(1.0F, 1.0F, false);
    /**
     * Current indicator id, from 0 to 7. It starts at 0, so no icon is shown at first.
     */
    private byte data = 0;
    private final int scaling;
    private final int xAlign;
    private final int yAlign;


    public IndicatorView(Context context) {
        super(context);
        this.scaling = 1;
        this.xAlign = 2;
        this.yAlign = 2;
        this.init();
    }

    private void init() {
        this.inactiveColor = -1;
        this.scaleType = 1;
        this.defaultScale = 1;
    }

    private void clearDrawable() {
        this.setVectorDrawable(null);
        this.invalidate();
    }

    /**
     * Maps ids 1 to 7 to fixed drawable resource ids. Any other id gives 0, which DrawableCache
     * treats as nothing to load.
     */
    private int getDrawableRes(byte indicator) {
        switch(indicator) {
            case 1:
                return 2131231587;
            case 2:
                return 2131231583;
            case 3:
                return 2131231578;
            case 4:
                return 2131231585;
            case 5:
                return 2131231584;
            case 6:
                return 2131231581;
            case 7:
                return 2131231586;
            default:
                return 0;
        }
    }

    private void updateDrawable(byte indicator) {
        if (indicator == 0) {
            this.clearDrawable();
        } else {
            // Before the first layout, getWidth and getHeight are 0, so the cache returns null and
            // no icon is set. onSizeChanged tries again once the real size is known.
            this.setVectorDrawable(DrawableCache.getInstance().getDrawable(this.getContext(), indicator, this.getDrawableRes(indicator),
                    this.getWidth(), this.getHeight(), this.scaling, this.xAlign, this.yAlign));
            this.invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.squareSizer.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.squareSizer.getMeasuredWidth(), this.squareSizer.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        DrawableCache.getInstance().setSize(newWidth, newHeight, this.scaling, this.xAlign, this.yAlign);
        // Loads only when no icon is shown yet; an icon that is already shown was re-bounded by
        // the setSize call above.
        if (!this.hasIcon()) {
            this.updateDrawable(this.data);
        }

    }

    public void setColor(int color) {
        if (this.inactiveColor != color) {
            this.inactiveColor = color;
            if (this.hasIcon()) {
                this.invalidate();
            }

        }
    }

    public void setData(byte indicatorId) {
        // Repeated ids and ids outside 0 to 7 are ignored, so an unknown id keeps the current
        // icon.
        if (this.data != indicatorId && indicatorId >= 0 && indicatorId <= 7) {
            this.data = indicatorId;
            this.updateDrawable(indicatorId);
        }
    }

}
