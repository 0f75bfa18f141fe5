package app.input;

import android.widget.ImageView;

import de.brilevel.simdashboard.model.ShareConfig;

/**
 * Clicks in a design list: a design, or the list's footer.
 */
public interface DesignActionListener {
    default void onFooterClick() {
    }
    void onDesignClicked(LayoutItem item, ImageView image, ShareConfig config);
}
