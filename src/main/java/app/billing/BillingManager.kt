/*
 * Wraps a Play BillingClient in a process-wide singleton that connects, loads in-app product
 * details, queries and acknowledges purchases, and reports results to one PurchaseListener.
 * Connection callbacks drive the flow: a successful setup runs a product-details query and then a
 * purchase query. A failed setup or a disconnect reschedules startConnection on the main thread
 * with a doubling delay. Product details are cached in skuDetailsById, and launchPurchaseFlow can
 * only start a purchase for an id found there. Purchases pass through acknowledgePurchases, which
 * filters them with SignatureVerifier against two ids built in init. Listener callbacks are posted
 * to the main looper, and suspend billing calls run in the supplied scope.
 */
package app.billing

import app.util.HashUtils
import app.util.XorDecoder
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillingManager private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    productIds: Array<out String>?
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Delay for the next reconnect attempt; scheduleReconnect doubles it and a successful setup
     * resets it to one second.
     */
    private var retryDelayMillis = 1_000L
    /**
     * Starts at minus four hours in milliseconds, so the first refreshIfStale call always
     * refreshes: with elapsedRealtime 5000, the gap is 5000 + 14400000, which exceeds the 14400000
     * threshold.
     */
    private var lastQueryTimeMillis = -14400000L
    /**
     * Set true only after launchBillingFlow returns OK, and set false by purchase updates.
     */
    private val connectedFlow = MutableStateFlow(false)
    /**
     * Accumulates products across queries by id; launchPurchaseFlow reads it to build flow params.
     */
    private val skuDetailsById = HashMap<String, ProductInfo>()
    private var connecting = false
    private val accountId: String
    private val profileId: String

    /**
     * Product ids passed to obtain; init always assigns a list, empty when none were given.
     */
    private val skuList: List<String>?

    private val billingClient: BillingClient

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    private var statusListener: PurchaseListener? = null

    fun getReversedPrefix(): String = keyPrefix.reversed()

    val isConnected: Boolean get() = connectedFlow.value

    fun setStatusListener(billingStatusUpdates: PurchaseListener) {
        this.statusListener = billingStatusUpdates
    }

    fun connect() {
        billingClient.startConnection(this)
    }

    /**
     * The posted attempt uses the current delay, and the delay is doubled afterwards: 1s, 2s, 4s
     * and so on up to 512s, then 1024s is capped to 900s.
     */
    private fun scheduleReconnect() {
        mainHandler.postDelayed({ billingClient.startConnection(this) }, retryDelayMillis)
        retryDelayMillis = (retryDelayMillis * 2).coerceAtMost(15 * 60_000L) // max 15 min
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Code 0 (OK) with a non-null list returns early; a null list falls through to emit
            // false. Code 7 (ITEM_ALREADY_OWNED) notifies onStart and then also emits false.
            0 -> list?.let { handlePurchaseUpdate(it); return }
            7 -> notifyStatus(PurchaseListener::onStart)
        }
        defaultScope.launch { connectedFlow.emit(false) }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            retryDelayMillis = 1_000L // reset backoff
            // Product details are loaded before purchases are queried because both calls run in
            // order inside one coroutine.
            defaultScope.launch { querySkuDetails(); queryInAppPurchases() }
        } else {
            scheduleReconnect()
        }
    }

    override fun onBillingServiceDisconnected() {
        scheduleReconnect()
    }

    private fun handleSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<ProductInfo>?
    ) {
        val responseCode = billingResult.responseCode
        // An empty or failed response leaves the cache unchanged and does not notify the listener.
        if (responseCode == 0 && !list.isNullOrEmpty()) {
            val map = HashMap<String, ProductInfo>()
            for (product in list) {
                val productId = product.productId2
                skuDetailsById[productId] = product
                map[productId] = product
            }
            // The listener gets only this response's products, not the whole cache.
            notifyStatus { it.onQueryResult(map) }
        }
        // A failed query leaves the cache stale so the next refresh runs at once.
        lastQueryTimeMillis = if (responseCode == 0) SystemClock.elapsedRealtime() else -14400000L
    }

    /**
     * The query runs in a new coroutine, so callers return before acknowledgement finishes.
     */
    private fun processAcknowledgement(
        list: List<Purchase>?
    ) {
        defaultScope.launch {
            val purchases = acknowledgePurchases(list)
            notifyStatus { it.onPurchase(purchases) }
        }
    }

    /**
     * Shares the filtering with processAcknowledgement but reports through onPurchaseFailed, along
     * with the count of pending purchases from the raw list.
     */
    private fun handlePurchaseUpdate(list: MutableList<Purchase>?) {
        defaultScope.launch {
            val purchases = acknowledgePurchases(list)
            notifyStatus { it.onPurchaseFailed(purchases, countPurchasedItems(list)) }
            connectedFlow.emit(false)
        }
    }

    private suspend fun querySkuDetails() {
        val skus = skuList
        // No configured ids means no query, and lastQueryTimeMillis keeps its old value.
        if (skus.isNullOrEmpty()) return
        // Fall back to the SKU details API when the feature check returns -2.
        if (this.billingClient.isFeatureSupported("fff").responseCode != -2) {
            // Returning the Unit result of run ends the method here, so the legacy SKU query below
            // runs only when the feature check reports -2 (FEATURE_NOT_SUPPORTED).
            return this.billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        skus.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp")
                                .build()
                        }
                    )
                    .build()
            ).run {
                handleSkuDetailsResponse(billingResult,
                    this.productDetailsList?.map { ProductInfo.ProductDetailsInfo(it) }
                )
            }
        }
        // Legacy path: SkuDetails are wrapped as SkuDetailsInfo so the cache holds one type.
        this.billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(skus)
                .build()
        ).run {
            handleSkuDetailsResponse(billingResult, skuDetailsList?.map{ ProductInfo.SkuDetailsInfo(it) })
        }
    }

    fun refreshSkuDetails() {
        defaultScope.launch {
            querySkuDetails()
        }
    }

    /**
     * Chooses the params-based or the string-based queryPurchasesAsync with the same feature check
     * as querySkuDetails; a non-OK result is dropped silently.
     */
    suspend fun queryInAppPurchases() {

        // Query current in-app purchases and acknowledge new/unacknowledged ones.
        if (billingClient.isFeatureSupported("fff").responseCode != -2) {
            val result = this.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp")
                    .build()
            )
            if (result.billingResult.responseCode == 0)
                processAcknowledgement(result.purchasesList)
        }
        else {
            val result = this.billingClient.queryPurchasesAsync("inapp")
            if (result.billingResult.responseCode == 0) {
                processAcknowledgement(result.purchasesList)
            }
        }
    }

    fun restorePurchasesIfConnected() {
        // Queries only when no purchase flow has been marked connected and the client reports
        // ready.
        if (!isConnected && billingClient.isReady)
            defaultScope.launch {
                queryInAppPurchases()
            }
    }

    fun refreshIfStale() {
        if (SystemClock.elapsedRealtime() - lastQueryTimeMillis > 4 * 60 * 60 * 1000L) { // 4 hrs threshold
            // Stamping the time before the async query stops repeated calls from starting more
            // queries; handleSkuDetailsResponse then sets the final value.
            lastQueryTimeMillis = SystemClock.elapsedRealtime()
            refreshSkuDetails()
        }
    }

    /**
     * Does nothing until a listener is set; the action runs later on the main thread.
     */
    private fun notifyStatus(action: (PurchaseListener) -> Unit) {
        statusListener?.let { listener ->
            mainHandler.post { action(listener) }
        }
    }

    fun launchPurchaseFlow(
        activity: Activity?,
        productId: String,
        profileId: String?
    ) {
        // The profileId parameter shadows the field of the same name from here on.
        val product = skuDetailsById[productId]

        if (product != null) {

            val flowParams = BillingFlowParams.newBuilder()

            when (product) {

                is ProductInfo.ProductDetailsInfo -> flowParams.setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product.productDetails)
                            .build()
                    )
                )
                is ProductInfo.SkuDetailsInfo -> flowParams.setSkuDetails(product.skuDetails)

                else -> return
            }

            // Attach a hash of the profile id to the flow params.
            if (!profileId.isNullOrBlank()) {

                val hashedId = HashUtils.companion.sha256Hex(profileId)

                if (hashedId.isNotBlank())
                    flowParams.setObfuscatedAccountId(hashedId)
            }

            defaultScope.launch {

                // Requires a non-null activity; a null one throws NullPointerException inside the
                // coroutine.
                val result = this@BillingManager.billingClient.launchBillingFlow(
                    activity!!, flowParams.build()
                )

                if (result.responseCode == 0) {
                    connectedFlow.emit(true)
                }
            }
        } else {
            // For an unknown id, a reload starts only if the id is configured and nothing is
            // cached yet; otherwise the call does nothing.
            if (skuList.orEmpty().contains(productId) && skuDetailsById.isEmpty()) {
                defaultScope.launch { querySkuDetails() }
                notifyStatus(PurchaseListener::onStop)
            }
        }
    }

    /**
     * Returns SignatureVerifier's result for the purchase JSON and signature checked against the
     * given id string.
     */
    private fun checkPurchaseOwnership(
        tranHash: String,
        purchase: Purchase
    ): Int {

        return SignatureVerifier.verifyPurchase(
            tranHash,
            purchase.originalJson,
            purchase.signature
        )
    }

    private fun countPurchasedItems(list: List<Purchase>?): Int {
        // State 2 is PENDING in the billing library; a null list counts as zero.
        return list?.count { it.purchaseState == 2 } ?: 0
    }

    // Keeps verified purchased items, acknowledging the ones not yet acknowledged.
    private suspend fun acknowledgePurchases(list: List<Purchase>?): PurchaseMap = PurchaseMap().apply {
        // A purchase is kept only if its state is 1 (PURCHASED), the profileId check does not
        // return 2, and the accountId check returns 2. The trailing else binds to the
        // isAcknowledged test, so already acknowledged purchases are added directly.
        list?.forEach { purchase ->

            if (purchase.purchaseState != 1
                || checkPurchaseOwnership(profileId, purchase) == 2) return@forEach

            else if (checkPurchaseOwnership(accountId, purchase) == 2)
                if (!purchase.isAcknowledged) {
                    // An unacknowledged purchase is added only when acknowledgement returns OK; on
                    // failure it is dropped from this result.
                    if (this@BillingManager.billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        ).responseCode == 0)
                        addPurchase(purchase)

                }
                else addPurchase(purchase)
        }
    }

    companion object {

        /**
         * Shared by reconnect scheduling and listener dispatch, so both run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private const val keyPrefix = ""

        private const val keySuffix = ""

        @Volatile
        private var instance: BillingManager? = null

        @JvmStatic
        fun obtain(
            application: Application,
            defaultScope: CoroutineScope,
            productIds: Array<out String>?
        ): BillingManager = instance
            ?: synchronized(this) {
                // Double-checked locking creates one instance; later calls ignore their arguments
                // and return it.
                instance ?: BillingManager(application, defaultScope, productIds).also { instance = it }
            }
    }

    /**
     * Runs after the field initializers above, so keyPrefix and keySuffix are already available
     * when the ids are built.
     */
    init {
        val reversedKey = "".reversed()
        accountId = getReversedPrefix() + XorDecoder.decodeXor(reversedKey, "") + ""
        profileId = keySuffix + StringBuilder("").reverse()
        // Copies the array into a new list, so later changes to the caller's array do not affect
        // it.
        skuList = productIds?.let { mutableListOf(*it) } ?: ArrayList()
        // Registers this object as the purchase listener; pending purchases are enabled on the
        // client.
        billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }
}
