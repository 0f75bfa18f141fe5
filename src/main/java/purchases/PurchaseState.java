package purchases;

import app.bytes.TelemetryBroadcaster;
import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;

/** The games the signed-in user owns, as last reported by the purchase flags. */
public class PurchaseState {
    private static final PurchaseState INSTANCE = new PurchaseState();

    private boolean[] owned = new boolean[0];

    public static PurchaseState getInstance() {
        return INSTANCE;
    }

    /** Hands the flags on to where the Studio's limits and the forwarding read them. */
    public synchronized void setOwned(boolean[] owned) {
        this.owned = owned != null ? owned.clone() : new boolean[0];
        WidgetImageProvider.getInstance().setFlags(this.owned);
        TelemetryBroadcaster.getInstance().setEnabledFlags(App.getAppContext(), this.owned);
    }
}
