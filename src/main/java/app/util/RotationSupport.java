/*
 * Checks once, when the class is initialized, whether the running platform's
 * WindowManager.LayoutParams declares a rotationAnimation field, and keeps the result in a
 * constant.
 */
package app.util;

import android.view.WindowManager;

/**
 * Checks whether WindowManager.LayoutParams supports rotation animations
 */
public abstract class RotationSupport {

    public static final boolean ROTATION_ANIMATION_SUPPORTED = hasDeclaredField(WindowManager.LayoutParams.class, "rotationAnimation");

    private static boolean hasDeclaredField(Class<?> clazz, String name) {
        try {
            // getDeclaredField looks only at fields the class itself declares, not at inherited
            // ones.
            clazz.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
