package listeners;

import java.util.List;

/** Store connection and purchase flow events. */
public interface BillingListener {
    void onBillingUnavailable();

    void onSkusLoaded(List skus);

    void onPurchasesPending();

    void onPurchaseError();
}
