/*
 * Requests a refresh and passes the View the request came from.
 */
package app.input;

import android.view.View;

public interface RefreshListener {
    void requestRefresh(View fromView);
}
