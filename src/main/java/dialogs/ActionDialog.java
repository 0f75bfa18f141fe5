package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog whose buttons report to a ButtonCallback. */
public class ActionDialog extends AppCompatDialog {

    public interface ButtonCallback {
        void onClick(ActionDialog dialog, ActionButton which);
    }

    public ActionDialog(Context context) {
        super(context);
    }
}
