/*
 * Maps a game code to a status number through the shared Checker: 2 if invalid, 0 if licensed, 1
 * if points exceed 3, 0 if no layout page uses it, otherwise 2.
 */
package app.billing;

import app.input.DesignHost;

import android.content.Context;

import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.ButtonCodes;

public abstract class StatusRules {
    public static final Checker checker = new Checker();

    public static final class Checker {
        private Checker() {
        }

        public final int resolveStatus(Context context, DesignHost host, int points, int index) {
            if (!ButtonCodes.isValidCode(index)) {
                return 2;
            }
            if (host != null ? host.isGameLicensed(index) : false) {
                return 0;
            }
            if (points > 3) {
                return 1;
            }
            // A null context skips this count; e.g. points 3, unlicensed, used on two pages gives
            // 2.
            if (context != null && SimDataSource.getInstance(context).countUsedLayoutPages(index) <= 0) {
                return 0;
            }
            return 2;
        }
    }
}
