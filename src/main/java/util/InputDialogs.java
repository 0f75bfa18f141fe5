package util;

import android.content.Context;
import android.content.DialogInterface;

import app.util.DialogHelper;

/** Text input dialogs whose texts are given as string resources. */
public abstract class InputDialogs {
    /**
     * Asks for a text, starting from startValue; OK hands it to the listener. The neutral button,
     * the dismiss listener and cancelability are passed on as given.
     */
    public static void show(Context context, int titleRes, int messageRes, String startValue, int okRes, int cancelRes,
            DialogHelper.TextEnteredListener listener, DialogHelper.NegativeCallback cancelListener,
            CharSequence neutralText, DialogHelper.NeutralCallback neutralCallback,
            DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        DialogHelper.buildTextInputDialog(context, context.getString(titleRes), context.getString(messageRes), startValue,
                context.getString(okRes), context.getString(cancelRes), listener, cancelListener, neutralText,
                neutralCallback, dismissListener, cancelable);
    }
}
