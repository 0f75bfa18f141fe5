/*
 * Shows one of seven vector icons chosen by a level from 1 to 7, with 0 clearing the icon. setData
 * creates each icon's drawable on first use, sizes it with fitDrawable, keeps it in a per-instance
 * cache and reuses it later. onSizeChanged refits every cached drawable to the new size. Cache
 * access is guarded by a lock that is static and so shared by all instances.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.brilevel.simdashboard.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VectorIconWidget2 extends LightIconWidget {
    private final static Object cacheLock = new Object();
    /**
     * Keys are the level boxed as a Byte, and values are the fitted drawables.
     */
    private final HashMap drawableCache = new HashMap();

    public VectorIconWidget2(Context context) {
        super(context);
        this.init();
    }

    private void init() {
        this.inactiveColor = Color.BLACK;
        this.scaleType = 1;
        this.defaultScale = 1;
    }

    /**
     * Returns 0 for levels without an icon, which setData handles by clearing the icon.
     */
    private int getIconResource(byte level) {

        switch(level) {
            case 1:  return R.drawable.ic_seatbelt;
            case 2:  return R.drawable.ic_fuelpump;
            case 3:  return R.drawable.ic_boot;
            case 4:  return R.drawable.ic_seat_passenger;
            case 5:  return R.drawable.ic_seat_driver;
            case 6:  return R.drawable.ic_windshield_unharmed;
            case 7:  return R.drawable.ic_seat_body;
            default: return 0;
        }
    }

    private void clearIcon() {
        this.setVectorDrawable((Drawable)null);
        this.invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        synchronized(cacheLock) {
            for (Map.Entry drawableLevel : (Set<Map.Entry>) this.drawableCache.entrySet()) {
                if (drawableLevel != null) {
                    this.fitDrawable((Drawable)drawableLevel.getValue());
                }
            }

        }
    }

    private byte currentLevel = 0;
    public void setData(byte iLevel) {
        // Repeated or out-of-range levels return at once. currentLevel is set before the drawable
        // is built, so a level whose drawable could not be made is not retried until another level
        // comes in between.
        if (this.currentLevel != iLevel && iLevel >= 0 && iLevel <= 7) {
            this.currentLevel = iLevel;
            if (iLevel == 0) {
                this.clearIcon();
            } else {
                Drawable drawable = null;
                synchronized(cacheLock) {
                    drawable = (Drawable)this.drawableCache.get(iLevel);
                }

                if (drawable == null) {
                    int iconResource = this.getIconResource(iLevel);
                    if (iconResource == 0) {
                        this.clearIcon();
                        return;
                    }

                    VectorDrawableCompat createdDrawable = null;

                    try {
                        // A missing resource leaves createdDrawable null, which leads to clearIcon
                        // below.
                        createdDrawable = VectorDrawableCompat.create(this.getContext().getResources(), iconResource, (Resources.Theme)null);
                    } catch (Resources.NotFoundException e) {
                    }

                    if (createdDrawable != null) {
                        // mutate gives this drawable its own state, so fitting or tinting it does
                        // not alter other drawables from the same resource; wrap prepares it for
                        // DrawableCompat tinting.
                        drawable = DrawableCompat.wrap(createdDrawable.mutate());
                        this.fitDrawable(drawable);
                    }

                    if (drawable != null) {
                        synchronized(cacheLock) {
                            this.drawableCache.put(iLevel, drawable);
                        }

                        this.setVectorDrawable(drawable);
                        this.invalidate();
                    } else {
                        this.clearIcon();
                    }
                } else {
                    this.setVectorDrawable(drawable);
                    this.invalidate();
                }
            }

        }
    }
}
