/*
 * Six callbacks for billing and purchase states, too many for a lambda.
 */
package app.input;

import java.util.List;

public interface PurchaseStateListener {
    void onBillingUnavailable();

    void onPurchaseError();

    void onReset();

    void onPurchasesPending();

    void onPurchasesRestored(boolean[] purchased, List purchases);

    /**
     * Unlike restore, completion also passes a changed flag.
     */
    void onPurchasesCompleted(boolean[] purchased, boolean changed, List purchases);
}
