package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PurchaseMap {
	private final Map<String, Purchase> purchases;

	public PurchaseMap() {
		this.purchases = (Map)(new HashMap());
	}

	public final void addPurchase(Purchase purchase) {
		R2.k_2.f(purchase, "purchase");
		Iterator iterator = purchase.f().iterator();
		R2.k_2.e(iterator, "iterator(...)");

		while(iterator.hasNext()) {
			String sku = (String)iterator.next();
			this.purchases.put(sku, purchase);
		}

	}

	public final Purchase getPurchase(String productId) {
		R2.k_2.f(productId, "");
		return (Purchase)this.purchases.get(productId);
	}

	public final List<Purchase> getPurchases() {
		return F2.j_2.B(F2.j_2.n(this.purchases.values()));
	}
}
