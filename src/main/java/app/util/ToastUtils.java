package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast helpers.
 */
public abstract class ToastUtils {

    /**
     * Handy shortcut to show a toast
     * @param context The context
     * @param resId the resource id of the message
     * @param duration the duration of the toast
     */
    public static void show(Context context, @StringRes int resId, int duration) {
        // A null context shows nothing. make and makeText have no such guard.
        if(context == null){
            return;
        }
        
        make(context, resId, duration).show();
    }

    /**
     * Handy shortcut to show a toast
     * @param context The context
     * @param text the text of the message
     * @param duration the duration of the toast
     */
    public static void showText(Context context, CharSequence text, int duration) {
        if(context == null){
            return;
        }

        makeText(context, text, duration).show();
    }

    /**
     * Create a toast
     * @param context The context
     * @param resId the resource id of the message
     * @param duration the duration of the toast
     * @return the Toast
     */
    public static Toast make(Context context, @StringRes int resId, int duration) {
        // No null check here. Callers that can pass a null context should use show or showText.
        return Toast.makeText(context, resId, duration);
    }

    /**
     * Create a toast
     * @param context The context
     * @param text the text of the message
     * @param duration the duration of the toast
     * @return the Toast
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
