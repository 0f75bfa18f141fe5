package app.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A message laid over a design layer while the game's telemetry is not set up (for example "enable
 * UDP output"). One message at a time; clear removes it.
 */
public class ProgressOverlay {

    private TextView messageView;
    private int gameId = -1;

    /** Shows the title and text over the layer, replacing the message shown before. */
    public void showMessage(ViewGroup layer, String title, String text, int gameId) {
        if (layer == null) return;
        String message = title + "\n" + text;
        if (messageView != null && messageView.getParent() == layer && this.gameId == gameId
                && message.contentEquals(messageView.getText())) {
            return;
        }
        clear();
        messageView = new TextView(layer.getContext());
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.WHITE);
        messageView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        layer.addView(messageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.gameId = gameId;
    }

    /** Removes the message, if one is shown. */
    public void clear() {
        if (messageView != null && messageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
        messageView = null;
        gameId = -1;
    }
}
