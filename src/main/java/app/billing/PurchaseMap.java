/*
 * Indexes purchases by product id, so a purchase that covers several products can be found under
 * each of them.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMap {
	private final Map<String, Purchase> purchases;

	public PurchaseMap() {
		this.purchases = (Map)(new HashMap());
	}

	public final void addPurchase(Purchase purchase) {
		Intrinsics.checkNotNullParameter(purchase, "purchase");
		// The purchase is stored once per product id, and a later purchase with the same id
		// overwrites the earlier one.
		Iterator iterator = purchase.getProducts().iterator();
		Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

		while(iterator.hasNext()) {
			String sku = (String)iterator.next();
			this.purchases.put(sku, purchase);
		}

	}

	public final Purchase getPurchase(String productId) {
		Intrinsics.checkNotNullParameter(productId, "");
		return (Purchase)this.purchases.get(productId);
	}

	public final List<Purchase> getPurchases() {
		// distinct turns a purchase stored under several ids back into one entry. The order
		// follows the HashMap and is unspecified.
		return CollectionsKt.toList(CollectionsKt.distinct(this.purchases.values()));
	}
}
