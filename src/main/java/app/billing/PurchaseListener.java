/*
 * Callbacks for a billing flow: start, stop, query results, completed purchases, and failures with
 * an integer code.
 */
package app.billing;

import java.util.Map;

public interface PurchaseListener {
	void onStart();

	void onStop();

	void onQueryResult(Map result);

	void onPurchase(PurchaseMap purchases);

	void onPurchaseFailed(PurchaseMap purchases, int code);
}
