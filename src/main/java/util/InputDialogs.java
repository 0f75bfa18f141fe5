package util;

import android.content.Context;

import app.util.DialogHelper;

/** Text input dialogs whose texts are given as string resources. */
public abstract class InputDialogs {
    /** Asks for a text, starting from startValue; OK hands it to the listener. */
    public static void show(Context context, int titleRes, int messageRes, String startValue, int okRes, int cancelRes,
            DialogHelper.TextEnteredListener listener) {
        DialogHelper.showTextInputDialog(context, context.getString(titleRes), context.getString(messageRes), startValue,
                context.getString(okRes), context.getString(cancelRes), listener, null);
    }
}
