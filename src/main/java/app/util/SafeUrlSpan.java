/*
 * A URL span that shows an error dialog, instead of throwing, when no activity can open the link.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.text.style.URLSpan;
import android.view.View;

import de.brilevel.simdashboard.R;

public class SafeUrlSpan extends URLSpan {
    public SafeUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            super.onClick(widget);
        } catch (ActivityNotFoundException e) {
            // URLSpan.onClick starts an ACTION_VIEW intent, which throws when no installed app can
            // handle it.
            DialogHelper.showOkDialog(widget.getContext(),
                    R.string.error, R.string.exception_http_no_handler, null);
        }
    }
}
