package dialogs;

import android.app.Dialog;

/** A shown prompt dialog, handed to the button callbacks. */
public class ActionDialog {

    private final Dialog dialog;

    public ActionDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ButtonCallback {
        void onClick(ActionDialog dialog, ActionButton which);
    }
}
