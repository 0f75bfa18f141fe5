package app.util;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility for tracking property value changes to minimize unnecessary view updates.
 */
public class ChangeTrackingHelper {

    /**
     * Interface for components that support tag-based change tracking.
     */
    public interface TagHolder {
        Object getTag(int key);
        void setTag(int key, Object value);
    }

    /**
     * Created on the first setTag; getTag returns null until then.
     */
    private Map tags;

    public Object getTag(int key) {
        return tags == null ? null : tags.get(key);
    }

    public void setTag(int key, Object value) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        tags.put(key, value);
    }

    /**
     * Sets a long tag on a View only if the value has changed.
     *
     * @param widget the view to update
     * @param newValue the new value to set
     * @param key the tag key
     * @return true if the value changed, false otherwise
     */
    public static boolean setLongIfChanged(View widget, long newValue, int key) {
        // A null view reports a change, so callers still run their update.
        if(widget == null) {
            return true;
        }

        // Views that are not a TagHolder cache nothing and always report a change.
        if(widget instanceof TagHolder) {
            TagHolder tagComp = (TagHolder) widget;
            Object oldValue = tagComp.getTag(key);
            // A value of another type under the same key counts as no previous value and is
            // overwritten.
            if(oldValue != null && oldValue instanceof Long) {
                // For whole numbers, a difference below 1 means equal.
                if(Math.abs(newValue - (long)oldValue) < 1) {
                    return false;
                }
            }
            tagComp.setTag(key,newValue);
        }

        return true;
    }

    /**
     * Uses tag key 0.
     */
    public static boolean setIntIfChanged(View widget, int newValue) {
        return setIntIfChangedAt(widget, newValue, 0);
    }

    /**
     * Sets a tag on a View only if the value has changed.
     *
     * @param widget the view to update
     * @param newValue the new value
     * @param key the tag key
     * @return true if the value changed, false otherwise
     */
    public static boolean setIntIfChangedAt(View widget, int newValue, int key) {
        if(widget == null) {
            return true;
        }

        if(widget instanceof TagHolder) {
            TagHolder tagComp = (TagHolder) widget;
            Object oldValue = tagComp.getTag(key);
            if(oldValue != null && oldValue instanceof Integer) {
                if(Math.abs(newValue - (int)oldValue) < 1) {
                    return false;
                }
            }
            tagComp.setTag(key, newValue);
        }

        return true;
    }

    /**
     * Sets a boolean tag on a View only if the value differs from the cached value.
     *
     * @param widget the view to update
     * @param newValue the new value to set
     * @param key the tag key
     * @return true if the value changed, false otherwise
     */
    public static boolean setBooleanIfChanged(View widget, boolean newValue, int key) {
        if(widget == null) {
            return true;
        }

        if(widget instanceof TagHolder) {
            TagHolder tagComp = (TagHolder) widget;
            Object oldValue = tagComp.getTag(key);
            if(oldValue != null && oldValue instanceof Boolean) {
                if(newValue == (boolean) oldValue) {
                    return false;
                }
            }
            tagComp.setTag(key, newValue);
        }

        return true;
    }

    /**
     * Sets a float tag on a View only if the value has changed by at least 0.01.
     *
     * @param widget the view to update
     * @param key the tag key
     * @param newValue the new value
     * @return true if the value changed, false otherwise
     */
    public static boolean setFloatIfChanged(View widget, float newValue, int key) {
        return setFloatIfChangedWithin(widget, newValue, key, 0.01f);
    }

    /**
     * Sets a float tag only if the value differs from the cached value by at least the specified tolerance.
     *
     * @param widget the view to update
     * @param key the tag key
     * @param newValue the new value
     * @param tolerance the minimum difference to trigger an update
     * @return true if the value changed significantly, false otherwise
     */
    public static boolean setFloatIfChangedWithin(View widget, float newValue, int key, float tolerance) {
        if(widget == null) {
            return true;
        }

        if(widget instanceof TagHolder) {
            TagHolder tagComp = (TagHolder) widget;
            Object oldValue = tagComp.getTag(key);
            if(oldValue != null && oldValue instanceof Float) {
                // The stored value only moves when a change is reported, so slow drift still
                // triggers once it adds up to the tolerance: 1.000, 1.005, 1.011 gives false, then
                // true. A NaN difference never compares below the tolerance, so NaN always reports
                // a change.
                if(Math.abs(newValue - (float)oldValue) < tolerance) {
                    return false;
                }
            }
            tagComp.setTag(key,newValue);
        }

        return true;
    }

    /**
     * Sets a double tag on a View only if the value has changed significantly.
     *
     * @param widget the view to update
     * @param newValue the new value
     * @param key the tag key
     * @param tolerance the minimum difference to trigger an update
     * @return true if the value changed significantly, false otherwise
     */
    public static boolean setDoubleIfChanged(View widget, double newValue, int key, double tolerance) {
        if(widget == null) {
            return true;
        }

        if(widget instanceof TagHolder) {
            TagHolder tagComp = (TagHolder) widget;
            Object oldValue = tagComp.getTag(key);
            if(oldValue != null && oldValue instanceof Double) {
                // Same rule as setFloatIfChangedWithin, with the tolerance passed in.
                if(Math.abs(newValue - (double)oldValue) < tolerance) {
                    return false;
                }
            }
            tagComp.setTag(key,newValue);
        }

        return true;
    }
}
