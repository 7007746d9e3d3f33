/*
 * Wraps a Play Billing client for one one-time product. On construction it connects and loads that
 * product's details into `purchases`. `purchase` later starts checkout with those details. If the
 * client is not ready, `purchase` reconnects with autoPurchase set, and the setup callback calls
 * `purchase` again. `loading` is posted true while connecting and false once details arrive, the
 * flow launches, setup fails or the service disconnects. Purchase results reach the listener given
 * to `setPurchaseListener`, and failures reach the callback given to `setFailureCallback`.
 */
package photo.video.instasaveapp.purchase

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import logging.AppLogger
import photo.video.instasaveapp.MyApplication
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils

class BillingManager() {
    private var purchaseListener: PurchasesUpdatedListener? = null
    private var failureCallback: (() -> Unit)? = null

    val productId: String = "premium_lifetime"

    /**
     * Reads `purchaseListener` only when the posted block runs, so a listener set after the client
     * was built still gets updates, always on the main thread.
     */
    private val purchaseUpdateListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            purchaseListener?.onPurchasesUpdated(billingResult, list)
        }
    }

    /**
     * Built on first access, which is the connection started from the init block, using the
     * application instance as context.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(MyApplication.getInstance())
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()
    }

    /**
     * Clears `loading` first so a spinner stops even when no failure callback has been set.
     */
    private fun invokeFailureCallback() {
        loading.postValue(false)
        failureCallback?.invoke()
    }

    /**
     * Declared above the init block, so it already exists when init runs, since property
     * initializers and init blocks run in declaration order.
     */
    var loading = MutableLiveData(true)
        private set
    private var context: Context = MyApplication.getInstance()
    /**
     * Keyed by product id; this class only ever adds the entry for `productId`.
     */
    var purchases: MutableMap<String, PurchaseOfferInfo> = hashMapOf()
        private set
    /**
     * If the client is not ready, the purchase is deferred until setup succeeds, which calls this
     * method again. If setup succeeded but no details were loaded for `productId`, the failure
     * callback runs instead of a checkout.
     */
    fun purchase(activity: Activity?) {
        if (!billingClient.isReady) {
            initBillingService(true, activity)
        } else {
            purchases[productId]?.let {
                launchPurchaseFlow(it, activity)
            } ?: run {
                invokeFailureCallback()
            }
        }
    }

    private fun launchPurchaseFlow(productDetails: PurchaseOfferInfo, activity: Activity?) {
        loading.postValue(false)
        // Entries built in this class carry an empty offer token, so they take the second branch.
        val productDetailsParamsList = if (productDetails.offerToken.isNotEmpty()) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails.productDetail)
                    .setOfferToken(productDetails.offerToken)
                    .build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails.productDetail)
                    .build()
            )
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The activity must be non-null here. A non-OK launch only shows a toast, while the real
        // purchase outcome arrives later through `purchaseUpdateListener`.
        val responseCode = billingClient.launchBillingFlow(activity!!, billingFlowParams).responseCode
        if (responseCode != BillingResponseCode.OK) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                MediaUtils.showToast(context, R.string.failed_purchase)
            }
        }
    }


    // Khởi tạo dịch vụ Billing
    init {
        // The first connection only loads product details and never starts a purchase.
        initBillingService(false, null)
    }

    fun initBillingService(autoPurchase: Boolean, activity: Activity?) {
        AppLogger.log("==================================initBillingService: $autoPurchase")
        loading.postValue(true)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                AppLogger.log("==================================onBillingSetupFinished")
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // This path skips the details query and relies on whatever `purchases` already
                    // holds, so an earlier failed query leads `purchase` to the failure callback.
                    if (autoPurchase) {
                        purchase(activity)
                    } else {
                        try {
                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                    ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(productId)
                                            .setProductType(BillingClient.ProductType.INAPP)
                                            .build()
                                    )
                                )
                                .build()
                            // On success, each returned product becomes a PurchaseOfferInfo with
                            // its formatted price, currency code, empty offer token, the details
                            // object and the price in micros.
                            billingClient.queryProductDetailsAsync(params) { billingResult1, productDetailsList ->
                                if (billingResult1.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                                    purchases.putAll(productDetailsList.associate {
                                        val offerDetails = it.oneTimePurchaseOfferDetails!!
                                        it.productId to PurchaseOfferInfo(
                                            offerDetails.formattedPrice,
                                            offerDetails.priceCurrencyCode,
                                            "",
                                            it,
                                            offerDetails.priceAmountMicros
                                        )
                                    })
                                    // Checked after the merge.
                                    if (purchases.isEmpty()) {
                                        invokeFailureCallback()
                                    }
                                    loading.postValue(false)
                                } else if (productDetailsList.isEmpty()) {
                                    invokeFailureCallback()
                                }
                            }
                        } catch (e: Exception) {
                            invokeFailureCallback()
                        }
                    }
                } else {
                    invokeFailureCallback()
                }
                AppLogger.log("==================================isLoading: false")
            }

            // No reconnect happens here. The next `purchase` call finds the client not ready and
            // reconnects.
            override fun onBillingServiceDisconnected() {
                loading.postValue(false)
                AppLogger.log("===============================onBillingServiceDisconnected")
            }

        })
    }

    fun setPurchaseListener(listener: PurchasesUpdatedListener?) {
        purchaseListener = listener
    }

    fun setFailureCallback(callBack: () -> Unit) {
        failureCallback = callBack
    }
}
