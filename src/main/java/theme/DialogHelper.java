package theme;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/** Window settings shared by the full-size dialogs. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Lets the dialog fill the screen, so that its collapsing header has room. */
    public static void apply(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
