package app.billing

import playbilling.AcknowledgeParams
import playbilling.CarSetupInfo
import playbilling.CarStatusHandler
import playbilling.CarStatusInfo
import playbilling.acknowledgePurchase
import playbilling.fetchProductDetails
import playbilling.fetchPurchases
import playbilling.fetchPurchasesByType
import playbilling.fetchSkuDetails
import app.util.HashUtils
import app.util.XorDecoder
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillingManager private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    productIds: Array<out String>?
) : CarStatusInfo, CarSetupInfo {

    private var retryDelayMillis = 1_000L
    private var lastQueryTimeMillis = -14400000L
    private val connectedFlow = MutableStateFlow(false)
    private val skuDetailsById = HashMap<String, ProductInfo>()
    private var connecting = false
    private val accountId: String
    private val profileId: String

    private val skuList: List<String>?

    private val billingClient: a_2

    private var statusListener: PurchaseListener? = null

    fun getReversedPrefix(): String = keyPrefix.reversed()

    val isConnected: Boolean get() = connectedFlow.value

    fun setStatusListener(billingStatusUpdates: PurchaseListener) {
        this.statusListener = billingStatusUpdates
    }

    fun connect() {
        billingClient.j(this)
    }

    private fun scheduleReconnect() {
        mainHandler.postDelayed({ billingClient.j(this) }, retryDelayMillis)
        retryDelayMillis = (retryDelayMillis * 2).coerceAtMost(15 * 60_000L) // max 15 min
    }

    override fun onPurchasesUpdated(billingResult: d_2, list: MutableList<Purchase>?) {
        when (billingResult.b()) {
            0 -> list?.let { handlePurchaseUpdate(it); return }
            7 -> notifyStatus(PurchaseListener::onItemAlreadyOwned)
        }
        defaultScope.launch { connectedFlow.emit(false) }
    }

    override fun onBillingSetupFinished(billingResult: d_2) {
        if (billingResult.b() == 0) {
            retryDelayMillis = 1_000L // reset backoff
            defaultScope.launch { querySkuDetails(); queryInAppPurchases() }
        } else {
            scheduleReconnect()
        }
    }

    override fun onBillingServiceDisconnected() {
        scheduleReconnect()
    }

    private fun handleSkuDetailsResponse(
        billingResult: d_2,
        list: List<ProductInfo>?
    ) {
        val responseCode = billingResult.b()
        if (responseCode == 0 && !list.isNullOrEmpty()) {
            val map = HashMap<String, ProductInfo>()
            for (product in list) {
                val productId = product.productId
                skuDetailsById[productId] = product
                map[productId] = product
            }
            notifyStatus { it.onQueryResult(map) }
        }
        // A failed query leaves the cache stale so the next refresh runs at once.
        lastQueryTimeMillis = if (responseCode == 0) SystemClock.elapsedRealtime() else -14400000L
    }

    private fun processAcknowledgement(
        list: List<Purchase>?
    ) {
        defaultScope.launch {
            val purchases = acknowledgePurchases(list)
            notifyStatus { it.onPurchase(purchases) }
        }
    }

    private fun handlePurchaseUpdate(list: MutableList<Purchase>?) {
        defaultScope.launch {
            val purchases = acknowledgePurchases(list)
            notifyStatus { it.onPurchaseFailed(purchases, countPurchasedItems(list)) }
            connectedFlow.emit(false)
        }
    }

    private suspend fun querySkuDetails() {
        val skus = skuList
        if (skus.isNullOrEmpty()) return
        // Fall back to the SKU details API when the feature check returns -2.
        if (this.billingClient.b("fff").b() != -2) {
            return this.billingClient.fetchProductDetails(
                com.android.billingclient.api.g_2.a()
                    .b(
                        skus.map { productId ->
                            com.android.billingclient.api.g_2.b_2.a().b(productId).c("inapp")
                                .a()
                        }
                    )
                    .a()
            ).run {
                handleSkuDetailsResponse(a(),
                    this.b()?.map { ProductInfo.ProductDetailsInfo(it) }
                )
            }
        }
        this.billingClient.fetchSkuDetails(
            h_2.c()
                .c("inapp")
                .b(skus)
                .a()
        ).run {
            handleSkuDetailsResponse(a(),b()?.map{ ProductInfo.SkuDetailsInfo(it) })
        }
    }

    private fun refreshSkuDetails() {
        defaultScope.launch {
            querySkuDetails()
        }
    }

    suspend fun queryInAppPurchases() {

        // Query current in-app purchases and acknowledge new/unacknowledged ones.
        if (billingClient.b("fff").b() != -2) {
            val result = this.billingClient.fetchPurchases(
                CarStatusHandler.a().b("inapp")
                    .a()
            )
            if (result.a().b() == 0)
                processAcknowledgement(result.b())
        }
        else {
            val result = this.billingClient.fetchPurchasesByType("inapp")
            if (result.a().b() == 0) {
                processAcknowledgement(result.b())
            }
        }
    }

    fun restorePurchasesIfConnected() {
        if (!isConnected && billingClient.c())
            defaultScope.launch {
                queryInAppPurchases()
            }
    }

    fun refreshIfStale() {
        if (SystemClock.elapsedRealtime() - lastQueryTimeMillis > 4 * 60 * 60 * 1000L) { // 4 hrs threshold
            lastQueryTimeMillis = SystemClock.elapsedRealtime()
            refreshSkuDetails()
        }
    }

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
        val product = skuDetailsById[productId]

        if (product != null) {

            val flowParams = c_2.a()

            when (product) {

                is ProductInfo.ProductDetailsInfo -> flowParams.c(
                    listOf(
                        c_2.b_2.a()
                            .b(product.productDetails)
                            .a()
                    )
                )
                is ProductInfo.SkuDetailsInfo -> flowParams.d(product.skuDetails)

                else -> return
            }

            // Attach a hash of the profile id to the flow params.
            if (!profileId.isNullOrBlank()) {

                val hashedId = HashUtils.hash(profileId)

                if (hashedId.isNotBlank())
                    flowParams.b(hashedId)
            }

            defaultScope.launch {

                val result = this@BillingManager.billingClient.d(
                    activity!!, flowParams.a()
                )

                if (result.b() == 0) {
                    connectedFlow.emit(true)
                }
            }
        } else {
            if (skuList.orEmpty().contains(productId) && skuDetailsById.isEmpty()) {
                defaultScope.launch { querySkuDetails() }
                notifyStatus(PurchaseListener::onPossiblyOffline)
            }
        }
    }

    private fun checkPurchaseOwnership(
        tranHash: String,
        purchase: Purchase
    ): Int {

        return SignatureVerifier.verify(
            tranHash,
            purchase.b(),
            purchase.e()
        )
    }

    private fun countPurchasedItems(list: List<Purchase>?): Int {
        return list?.count { it.c() == 2 } ?: 0
    }

    // Keeps verified purchased items, acknowledging the ones not yet acknowledged.
    private suspend fun acknowledgePurchases(list: List<Purchase>?): PurchaseMap = PurchaseMap().apply {
        list?.forEach { purchase ->

            if (purchase.c() != 1
                || checkPurchaseOwnership(profileId, purchase) == 2) return@forEach

            else if (checkPurchaseOwnership(accountId, purchase) == 2)
                if (!purchase.g()) {
                    if (this@BillingManager.billingClient.acknowledgePurchase(
                            AcknowledgeParams.b()
                                .b(purchase.d())
                                .a()
                        ).b() == 0)
                        addPurchase(purchase)

                }
                else addPurchase(purchase)
        }
    }

    companion object {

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
                instance ?: BillingManager(application, defaultScope, productIds).also { instance = it }
            }
    }

    init {
        val reversedKey = "".reversed()
        accountId = getReversedPrefix() + XorDecoder.decode(reversedKey, "") + ""
        profileId = keySuffix + StringBuilder("").reverse()
        skuList = productIds?.let { mutableListOf(*it) } ?: ArrayList()
        billingClient = a_2.e(application)
            .d(this)
            .b()
            .a()
    }
}
