package listeners;

import android.app.Activity;

/** The layout commands of the edit menu. */
public interface LayoutEditor {
    void addLayout(Activity activity);

    void duplicateLayout(Activity activity);
}
