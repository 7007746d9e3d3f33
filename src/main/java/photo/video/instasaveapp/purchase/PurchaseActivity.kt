/*
 * Runs the purchase screen: a muted, looping promo video, a price label, and buttons to buy,
 * restore or open the privacy policy. onCreate reuses or creates the BillingManager held on
 * MyApplication and wires its callbacks. Its loading LiveData drives a progress dialog, its
 * failure callback goes to onProductsLoaded, and its purchase listener goes to onPurchasesUpdated.
 * The handler logic sits in a private companion object that takes the activity as a parameter so
 * it can reach the activity's private members. A successful or already-owned purchase marks the
 * user pro, acknowledges new purchases, then opens MainActivity and finishes this screen.
 */
package photo.video.instasaveapp.purchase

import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.VideoItemBinding
import app.util.AppPrefs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import fast.browser.activity.MainActivity
import kotlinx.coroutines.launch
import photo.video.instasaveapp.MyApplication
import photo.video.instasaveapp.PrivacyPolicyActivity
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils

class PurchaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is set; a handler that read it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoItemBinding
    /**
     * Read through isPurchased when the error dialog's OK button chooses between opening the main
     * screen and closing this one.
     */
    private var purchased = false


    private companion object {

        fun onBackClicked(activity: PurchaseActivity, view: View) {
            activity.onBackPressed()
        }

        fun onPrivacyPolicyClicked(activity: PurchaseActivity, view: View) {
            activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }

        fun onEmptyClick(view: View) { /* no-op */ }

        fun onRestoreClicked(activity: PurchaseActivity, view: View) {
            activity.observePurchaseStatus(activity)
        }

        /**
         * Buying starts only when the price map has entries; an empty map means the products did
         * not load, so the error dialog shows instead.
         */
        fun onBuyClicked(activity: PurchaseActivity, view: View) {
            val billingManager = MyApplication.instance.billingManager
            if (billingManager?.purchases?.isNotEmpty() == true) {
                billingManager.purchase(activity)
            } else {
                activity.showErrorDialog()
            }
        }

        /**
         * Both volumes are set to zero, so the video plays muted.
         */
        fun onVideoPrepared(activity: PurchaseActivity, player: MediaPlayer) {
            player.setVolume(0f, 0f)
            activity.binding.videoView.start()
        }

        /**
         * Restarting on completion makes the video loop for as long as the screen is open.
         */
        fun onVideoCompleted(activity: PurchaseActivity, player: MediaPlayer) {
            activity.binding.videoView.start()
        }

        /**
         * The isShowing checks keep repeated loading values from showing the dialog twice or
         * dismissing a dialog that is already hidden.
         */
        fun updateProgress(progressDialog: ProgressDialog, isLoading: Boolean) {
            if (isLoading) {
                if (!progressDialog.isShowing) progressDialog.show()
            } else {
                if (progressDialog.isShowing) progressDialog.dismiss()
            }
        }

        fun finishFromDialog(activity: PurchaseActivity) {
            activity.finishActivity()
        }

        fun isPurchased(activity: PurchaseActivity): Boolean = activity.purchased

        fun goToMain(activity: PurchaseActivity) {
            activity.navigateToMain()
        }

        fun getBinding(activity: PurchaseActivity): VideoItemBinding = activity.binding

        /**
         * Reached through the failure callback: with no price entries it shows the error dialog,
         * and otherwise it fills in the price label.
         */
        fun onProductsLoaded(billingManager: BillingManager, activity: PurchaseActivity) {
            if (billingManager.purchases.isEmpty()) {
                activity.showErrorDialog()
            } else {
                activity.updatePrice(billingManager.purchases, billingManager)
            }
        }

        fun onPurchasesUpdated(
            activity: PurchaseActivity,
            billingManager: BillingManager,
            billingResult: BillingResult,
            purchases: List<Purchase>?
        ) {
            // An already-owned item counts as a success even when the purchase list is null.
            val alreadyOwned =
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

            // Examples: an OK result with one PURCHASED item marks the user pro; USER_CANCELED
            // with a null list shows a snackbar; any other code, such as an error with no
            // purchases, does nothing here.
            if (purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true || alreadyOwned) {
                AppPrefs.setUserPro(true)
                PremiumChecker.premiumStatus.value = true

                // Running in lifecycleScope cancels this work if the activity is destroyed before
                // it finishes.
                activity.lifecycleScope.launch {
                    // The list can be null here only in the already-owned case, so there is
                    // nothing to acknowledge.
                    if (purchases == null) {
                        goToMain(activity)
                        return@launch
                    }

                    for (purchase in purchases) {
                        // Only purchases that are unacknowledged and fully PURCHASED are
                        // acknowledged; pending ones are skipped.
                        if (!purchase.isAcknowledged) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                PremiumChecker.acknowledgePurchase(billingManager.billingClient, purchase)
                            }
                        }
                    }
                    // Navigation comes after the loop, so acknowledgement requests are issued
                    // before this activity finishes.
                    goToMain(activity)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                activity.lifecycleScope.launch {
                    Snackbar.make(
                        getBinding(activity).root,
                        activity.getString(R.string.purchase_cancelled),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window draw the status bar background and makes it transparent, so the content
        // shows behind it.
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.transparent)
        }

        binding = VideoItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The manager lives on the application instance, so a later visit to this screen reuses
        // prices that were already loaded.
        if (MyApplication.instance.billingManager == null) {
            MyApplication.instance.billingManager = BillingManager()
        }

        // Points at the purchase_video file in this package's raw resources.
        val videoUri = "android.resource://$packageName/raw/purchase_video"
        binding.videoView.setVideoURI(Uri.parse(videoUri))

        binding.videoView.setOnPreparedListener { player -> onVideoPrepared(this, player) }
        binding.videoView.setOnCompletionListener { player -> onVideoCompleted(this, player) }

        binding.imageTwo.setOnClickListener { view -> onBackClicked(this, view) }

        binding.actionButton.setOnClickListener { view -> onBuyClicked(this, view) }

        // label7 takes clicks but does nothing with them.
        binding.label7.setOnClickListener { view -> onEmptyClick(view) }
        binding.label4.setOnClickListener { view -> onPrivacyPolicyClicked(this, view) }

        binding.label5.setOnClickListener { view -> onRestoreClicked(this, view) }

        // The dialog cannot be cancelled, so the user cannot dismiss it while product info loads.
        val progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading_purchase_info))
            setCancelable(false)
            create()
        }

        val billingManager = MyApplication.instance.billingManager

        // Observing with the activity as owner stops updates once the activity is destroyed.
        billingManager?.loading?.observe(this) { isLoading ->
            updateProgress(progressDialog, isLoading)
        }

        billingManager?.setFailureCallback {
            onProductsLoaded(billingManager, this)
        }

        billingManager?.setPurchaseListener { result, purchases ->
            onPurchasesUpdated(this, billingManager, result, purchases)
        }

        if (billingManager != null) {
            // An empty map means no product info yet: the dialog is shown at once, before any
            // loading value arrives, and billing setup starts.
            if (billingManager.purchases.isEmpty()) {
                if (!progressDialog.isShowing) progressDialog.show()
                billingManager.initBillingService(false, this)
            } else {
                updatePrice(billingManager.purchases, billingManager)
            }
        }
    }

    private fun showErrorDialog() {
        // Skips building a dialog for a window that is already going away.
        if (isDestroyed || isFinishing) return

        // lifecycleScope runs on the main dispatcher, so the dialog is built on the UI thread.
        lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@PurchaseActivity)
                .setTitle(getString(R.string.error_title))
                .setMessage(getString(R.string.purchase_load_failed))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    if (isPurchased(this@PurchaseActivity)) goToMain(this@PurchaseActivity)
                    else finishFromDialog(this@PurchaseActivity)
                }
                .create()
                .show()
        }
    }

    /**
     * Only the entry whose key equals the manager's productId changes the label; for example,
     * formattedPrice "$4.99" gives "$4.99 / Lifetime". With no matching key, the label keeps its
     * layout text.
     */
    private fun updatePrice(priceMap: Map<String, PurchaseOfferInfo>, billingManager: BillingManager) {
        for ((key, info) in priceMap) {
            if (key == billingManager.productId) {
                binding.label3.text = info.formattedPrice + " / Lifetime"
            }
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
    private fun observePurchaseStatus(owner: AppCompatActivity) {
        // Each restore tap asks PremiumChecker for a new LiveData and adds its own observer, tied
        // to the owner's lifecycle.
        val premiumStateLiveData = PremiumChecker.checkPremium(this,lifecycleScope)
        lifecycleScope.launch {
            premiumStateLiveData.observe(owner) { state ->
                when (state) {
                    is PurchaseUiState.Success -> {
                        // Success carries the premium flag, cast to Boolean here: true restores
                        // and leaves the screen, and false only shows a toast.
                        if (state.value as Boolean) {
                            MediaUtils.showToast(owner, getString(R.string.purchase_restored))
                            navigateToMain()
                        } else {
                            MediaUtils.showToast(owner, getString(R.string.no_active_subscription))
                        }
                    }
                    is PurchaseUiState.Error -> {
                        MediaUtils.showToast(owner, getString(R.string.something_went_wrong))
                    }
                    is PurchaseUiState.Loading -> {
                        // A toast is shown for the Loading state as well, so the user sees a check
                        // is under way.
                        MediaUtils.showToast(owner, getString(R.string.checking_purchase_status))
                    }
                }
            }
        }
    }
}
