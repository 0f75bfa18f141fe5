package ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows dialog fragments. */
public abstract class DialogUtils {
    /**
     * Shows the dialog under the tag unless one with that tag is already shown. After the host saved
     * its state the dialog is shown allowing state loss.
     */
    public static void showDialog(DialogFragment dialog, FragmentManager manager, String tag) {
        if (manager == null || manager.findFragmentByTag(tag) != null) {
            return;
        }
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        } else {
            dialog.show(manager, tag);
        }
    }
}
