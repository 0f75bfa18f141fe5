package app.input;

import android.widget.ImageView;

import de.brilevel.simdashboard.model.ShareConfig;

/**
 * Declares two abstract methods, so it cannot be written as a lambda.
 */
public interface DesignActionListener {
    void onDismiss();
    void bind(LayoutItem item, ImageView share, ShareConfig config);
}
