/*
 * Builds the billing objects for the application and wires them together. The tracker is
 * registered as the BillingManager's listener for the game product ids on the global coroutine
 * scope. The feature tracker shares the same settings source. The settings and manager must exist
 * before the trackers that take them are constructed.
 */
package billing;

import android.app.Application;

import app.billing.BillingManager;
import app.billing.FeatureTracker;
import app.util.SystemTimeSource;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public class PurchaseModule {
    private final CoroutineScope defaultScope = GlobalScope.INSTANCE;
    public final SettingsSource settings;
    public final BillingManager billingClient;
    public final PurchaseStateTracker purchaseStore;
    public final FeatureTracker purchaseFlow;

    public PurchaseModule(Application application) {
        settings = new PrefsSettingsSource(application);
        billingClient = BillingManager.obtain(application, defaultScope, PurchaseStateTracker.PRODUCT_IDS);
        ProChecker proChecker = new ContextProChecker(application);
        purchaseStore = new PurchaseStateTracker(billingClient, proChecker);
        purchaseFlow = new FeatureTracker(new SystemTimeSource(), settings);
    }
}
