package billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import app.billing.BillingManager;
import app.billing.GameFeatures;
import app.billing.ProductInfo;
import app.billing.PurchaseListener;
import app.billing.PurchaseMap;
import app.input.PurchaseStateListener;
import app.util.DashboardUtils;

import com.android.billingclient.api.Purchase;

import de.brilevel.simdashboard.model.DatasetEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PurchaseStateTracker implements PurchaseListener {
    /**
     * Product ids handed to BillingManager by PurchaseModule. Their order is the index used by
     * every per-flag array below.
     */
    static final String[] PRODUCT_IDS = (String[]) GameFeatures.getGameIds().toArray(new String[0]);
    /**
     * Weak keys let a listener that is referenced nowhere else drop out without removeListener.
     * The value is only a placeholder.
     */
    private final WeakHashMap<PurchaseStateListener, Object> listeners = new WeakHashMap<>();
    private final Object lock = new Object();
    /**
     * One entry per feature flag. onPurchase overwrites entries, onPurchaseFailed only sets them
     * true, and resetState sets them all false.
     */
    private final boolean[] purchased = new boolean[GameFeatures.getFlagCount()];
    private final String[] prices = new String[GameFeatures.getFlagCount()];
    private final long[] expiryTimes = new long[GameFeatures.getFlagCount()];
    /**
     * Overwritten for each product with details, so it holds the currency of the last such product
     * in id order. Empty until the first query result.
     */
    private String currency = "";
    /**
     * Set by onStop and cleared by stopConnection, so each onStop allows at most one
     * refreshSkuDetails call.
     */
    private boolean subscribed = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProChecker proChecker;
    private final BillingManager billingManager;

    public PurchaseStateTracker(@NonNull BillingManager billingManager, @NonNull ProChecker proChecker) {
        // Prices start as empty strings, so entries are not null before the first query result
        // arrives.
        Arrays.fill(prices, "");
        resetState();
        this.proChecker = proChecker;
        this.billingManager = billingManager;
        // Registered only after every field is assigned, so any callback from here on sees a
        // complete tracker.
        billingManager.setStatusListener(this);
    }

    /**
     * Runs on the main thread, applying one queued action to one listener.
     */
    private static void dispatch(Consumer consumer, PurchaseStateListener purchaseStateListener) {
        consumer.accept(purchaseStateListener);
    }

    /**
     * Passes the live purchased array, not a copy. The listener sees its contents at dispatch
     * time, which may include changes made after posting.
     */
    private void notifyPurchases(List list, PurchaseStateListener purchaseStateListener) {
        purchaseStateListener.onPurchasesRestored(purchased, list);
    }

    /**
     * z is the pro-changed flag computed in onPurchaseFailed.
     */
    private void notifyPurchasesChanged(boolean z, List list, PurchaseStateListener purchaseStateListener) {
        purchaseStateListener.onPurchasesCompleted(purchased, z, list);
    }

    private boolean isValidPurchase(Purchase purchase) {
        return true;
    }

    @Override
    public void onStart() {
        postToListeners(purchaseStateListener -> purchaseStateListener.onBillingUnavailable());
    }

    @Override
    public void onQueryResult(@NonNull Map map) {
        // Walks ids in GameFeatures order so i matches the array index. An id missing from the map
        // keeps its previous price. An index past the flag count, or any other failure for one
        // product, is caught and skipped, and i still advances.
        List<String> all = GameFeatures.getGameIds();
        int i = 0;
        for (String str : all) {
            try {
                ProductInfo skuDetails = (ProductInfo) map.get(str);
                if (skuDetails != null) {
                    this.prices[i] = DashboardUtils.safeString(skuDetails.getPrice2());
                    this.expiryTimes[i] = skuDetails.getPriceAmountMicros();
                    this.currency = DashboardUtils.safeString(skuDetails.getPriceCurrencyCode2());
                }
            } catch (Exception ignore2) {
            }
            i++;
        }
    }

    @Override
    public void onPurchase(@NonNull PurchaseMap PurchaseMap) {
        // While pro is reported, stored flags are cleared and listeners get onReset; the purchase
        // map is not read.
        if (proChecker.isPro()) {
            resetState();
            postToListeners(purchaseStateListener -> purchaseStateListener.onReset());
            return;
        }

        List<String> all = GameFeatures.getGameIds();
        List<DatasetEntry> datasetEntries = new ArrayList();
        int i = 0;
        for (String str : all) {
            try {
                Purchase purchase = PurchaseMap.getPurchase(str);
                boolean z = false;
                // Purchase state 1 is PURCHASED in Play Billing; pending or unknown purchases
                // leave the flag false. For example, ids [a, b] with only b purchased give [false,
                // true].
                if (purchase != null && purchase.getPurchaseState() == 1 && isValidPurchase(purchase)) {
                    z = true;
                }
                // Every id is rewritten, so a product absent from the map is cleared even if it
                // was true before.
                this.purchased[i] = z;
                if (purchase != null && purchase.getPurchaseState() == 1 && isValidPurchase(purchase)) {
                    String optString = purchase.getPurchaseToken();
                    // Only entries with both a product id and a purchase token are reported; a
                    // null order id becomes an empty string.
                    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(optString)) {
                        DatasetEntry datasetEntry = new DatasetEntry(str, optString, DashboardUtils.nullToEmpty(purchase.getOrderId()));
                        datasetEntries.add(datasetEntry);
                    }
                }
            } catch (Exception ignore) {
            }
            i++;
        }
        // The rules run after all ids are written and before listeners are queued.
        GameFeatures.applyRules(purchased);
        postToListeners(purchaseStateListener -> notifyPurchases(datasetEntries, purchaseStateListener));
    }

    @Override
    public void onPurchaseFailed(@NonNull PurchaseMap PurchaseMap, int i) {
        if (proChecker.isPro()) {
            resetState();
            postToListeners(purchaseStateListener -> purchaseStateListener.onReset());
            return;
        }

        List<Purchase> purchases = PurchaseMap.getPurchases();
        List<DatasetEntry> datasetEntries = new ArrayList();
        boolean changed = false;
        int proChangedCnt = 0;
        // Unlike onPurchase, this path does not check the purchase state. It also only ever sets
        // flags, never clears them. Product ids unknown to GameFeatures are skipped and produce no
        // entry.
        for (Purchase purchase : purchases) {
            for (String str : purchase.getProducts()) {
                if (!GameFeatures.containsGame(str))
                    continue;

                String optString = purchase.getPurchaseToken();
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(optString)) {
                    datasetEntries.add(new DatasetEntry(str, optString, DashboardUtils.nullToEmpty(purchase.getOrderId())));
                }
                // Becomes true once any known product id is exactly "pro".
                if (!changed && "pro".equals(str)) {
                    changed = true;
                }

                int index = GameFeatures.indexOfGame(str);
                // The bounds check keeps an out-of-range index from being written. Only written
                // flags raise the counter.
                if (index >= 0 && index < this.purchased.length) {
                    this.purchased[index] = true;
                    ++proChangedCnt;
                }
            }
        }
        // For example, a purchase listing "pro" and an unknown id marks one flag, so listeners get
        // onPurchasesCompleted with proChanged true. With no known products and i of 2, they get
        // onPurchasesPending instead; with i of 0, nothing is sent.
        if (proChangedCnt > 0) {
            GameFeatures.applyRules(purchased);
            final boolean proChanged = changed;
            postToListeners(purchaseStateListener -> notifyPurchasesChanged(proChanged, datasetEntries, purchaseStateListener));
        } else if (i > 0) {
            postToListeners(purchaseStateListener -> purchaseStateListener.onPurchasesPending());
        }
    }

    @Override
    public void onStop() {
        // Arms the refresh in stopConnection before listeners hear onPurchaseError.
        this.subscribed = true;
        postToListeners(purchaseStateListener -> purchaseStateListener.onPurchaseError());
    }

    /**
     * Synchronized on this, the same monitor postToListeners holds, so registration cannot
     * interleave with taking the listener snapshot.
     */
    public synchronized void addListener(@NonNull PurchaseStateListener purchaseStateListener) {
        listeners.put(purchaseStateListener, this.lock);
    }

    public void startConnection() {
        billingManager.refreshIfStale();
    }

    public void stopConnection() {
        if (subscribed) {
            subscribed = false;
            billingManager.refreshSkuDetails();
        }
    }

    /**
     * Clears the purchase flags and expiryTimes but keeps prices and currency. Also runs in the
     * constructor before the manager listener is set.
     */
    private void resetState() {
        int i = 0;
        while (true) {
            boolean[] zArr = this.purchased;
            if (i >= zArr.length) {
                return;
            }
            zArr[i] = false;
            this.expiryTimes[i] = 0;
            i++;
        }
    }

    protected synchronized void postToListeners(@NonNull Consumer<PurchaseStateListener> consumer) {
        // Iterates a copy of the keys, so changes to the weak map during the loop do not disturb
        // iteration. Each call is posted to the main looper and runs later, even when called on
        // the main thread. A listener removed after posting still receives it.
        for (final PurchaseStateListener listener : new HashSet<>(listeners.keySet())) {
            if (listener != null)
                mainHandler.post(() -> dispatch(consumer, listener));
        }
    }

    @NonNull
    public String getCurrency() {
        return this.currency;
    }

    @NonNull
    public String[] getPrices() {
        // Returns the internal array itself, so writes by a caller change what the tracker reports
        // later.
        return prices;
    }

    @NonNull
    public long[] getExpiryTimes() {
        // Same sharing as getPrices: the live array that resetState zeroes.
        return expiryTimes;
    }

    public synchronized void removeListener(@NonNull PurchaseStateListener purchaseStateListener) {
        listeners.remove(purchaseStateListener);
    }
}
