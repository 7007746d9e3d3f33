/*
 * Decides whether the user is premium by asking Play Billing for owned subscriptions and one-time
 * products, then publishes the answer. `checkPremium` builds a fresh client and connects through
 * the suspending `startConnection`. It queries both product types and acknowledges purchased items
 * not yet acknowledged. The user counts as premium when either query succeeded with at least one
 * purchased item. The answer is stored via AppPrefs and pushed to `premiumStatus`, while the
 * returned LiveData goes from Loading to Success or Error.
 */
package photo.video.instasaveapp.purchase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppPrefs

object PremiumChecker {

    // Khởi tạo MutableLiveData cho trạng thái premium
    private val premiumStatusLazy = lazy {
        // Seeded from the stored flag, so observers see the last saved answer before any check
        // finishes.
        MutableLiveData(AppPrefs.isUserPro())
    }
    val premiumStatus get() = premiumStatusLazy.value

    // Trạng thái pro mà trang chủ theo dõi
    @JvmStatic
    fun getProStatus(): LiveData<Boolean> = premiumStatus

    // Listener rỗng chỉ dùng để thiết lập BillingClient
    private val emptyPurchaseListener = PurchasesUpdatedListener { _, _ -> }

    // Kiểm tra kết quả billing
    fun BillingResult.isBillingSuccess(): Boolean {
        return responseCode == BillingResponseCode.OK
    }

    // Kết nối với Google Play Billing
    private suspend fun startConnection(client: BillingClient): Boolean {
        // Turns the callback-based connection into a suspend call. The AtomicBoolean makes sure
        // the continuation is resumed at most once, since a second resume would throw
        // IllegalStateException.
        return suspendCoroutine { cont ->
            val hasResumed = AtomicBoolean()
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (!hasResumed.getAndSet(true)) {
                        // BILLING_UNAVAILABLE là câu trả lời của Play (không có thanh toán cho máy/người dùng này), không phải lỗi kết nối
                        cont.resume(result.isBillingSuccess() || result.responseCode == BillingResponseCode.BILLING_UNAVAILABLE)
                    }
                }

                // A disconnect does not resume the coroutine.
                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    // Xác nhận giao dịch
    suspend fun acknowledgePurchase(client: BillingClient, purchase: Purchase) {
        // Any exception is swallowed, so a failed acknowledgment does not stop the check, and the
        // purchase still counts toward premium.
        try {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            withContext(Dispatchers.IO) {
                client.acknowledgePurchase(params.build())
            }
        } catch (_: Exception) {
        }
    }

    // Kiểm tra trạng thái premium chính
    fun checkPremium(
        context: Context,
        scope: CoroutineScope
    ): MutableLiveData<PurchaseUiState> {
        // Returned at once and filled later from the coroutine. setValue must run on the main
        // thread, so `scope` has to dispatch there.
        val status = MutableLiveData<PurchaseUiState>()
        scope.launch {
            try {
                // Bắt đầu kiểm tra
                status.setValue(PurchaseUiState.Loading)
                // Truy vấn dữ liệu từ Google Play
                val result = withContext(Dispatchers.IO) {
                    // Khởi tạo BillingClient
                    val client = BillingClient.newBuilder(context)
                        .setListener(emptyPurchaseListener)
                        .enablePendingPurchases()
                        .build()

                    // Kiểm tra kết nối Billing
                    val connected = startConnection(client)
                    // Caught below and reported as Error, leaving the stored flag and
                    // `premiumStatus` unchanged.
                    if (!connected) {
                        throw Exception("Connection failed")
                    }

                    // Kiểm tra các giao dịch theo đăng ký
                    val subsPurchasesResult = client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                    // Pending and other non-PURCHASED states are left out, so they neither grant
                    // premium nor get acknowledged.
                    val validSubsPurchases = subsPurchasesResult.purchasesList
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    for (purchase in validSubsPurchases) {
                        if (!purchase.isAcknowledged) {
                            acknowledgePurchase(client, purchase)
                        }
                    }

                    // Kiểm tra các giao dịch theo sản phẩm
                    val inAppPurchasesResult = client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                    val validInAppPurchases = inAppPurchasesResult.purchasesList
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    for (purchase in validInAppPurchases) {
                        if (!purchase.isAcknowledged) {
                            acknowledgePurchase(client, purchase)
                        }
                    }

                    // Example: the subscription query is OK with no purchased items and the in-app
                    // query is OK with one purchased item, so the result is true. If both queries
                    // return non-OK codes, the result is false and reported as Success(false), not
                    // Error.
                    return@withContext (subsPurchasesResult.billingResult.isBillingSuccess() && validSubsPurchases.isNotEmpty())
                            || (inAppPurchasesResult.billingResult.isBillingSuccess() && validInAppPurchases.isNotEmpty())
                }
                // Here `this` is the Boolean result. It is saved to prefs, then pushed to the
                // shared premium status, then reported as the final UI state.
                result.apply {
                    // Lưu lại kết quả
                    AppPrefs.setUserPro(this)
                    premiumStatus.setValue(this)
                    // Đã có kết quả
                    status.setValue(PurchaseUiState.Success(this))
                }
            } catch (e: Exception) {
                status.setValue(PurchaseUiState.Error(e))
            }
        }

        return status
    }

}
