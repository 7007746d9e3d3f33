/*
 * Shows a resized image whose file path arrives in the "image" intent extra, and lets the user
 * share that file through a FileProvider content URI. A frame shows a native ad, or is hidden if
 * the ad fails to load. Leaving by system back or by the toolbar navigation icon first goes
 * through the interstitial helper, and the activity closes only in its callback.
 */
package photo.video.instasaveapp.tools.resizePhoto

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.binding.FrameToolbarBinding
import app.util.AppPrefs
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import ads.AdsInitializer
import ads.InterstitialAdHelper
import ads.NativeAdCallback
import ads.NativeAdViewFactory
import photo.video.instasaveapp.R
import java.io.File

class ResizePhotoResultActivity : AppCompatActivity() {

    private lateinit var binding: FrameToolbarBinding

    /**
     * super.onBackPressed runs inside the helper's callback, so the screen stays open until the
     * interstitial step finishes.
     */
    override fun onBackPressed() {
        InterstitialAdHelper.showInterstitial(this) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, onCreate stops here, leaving the inflated layout with no image,
        // toolbar, share or ad setup.
        val filePath = intent.getStringExtra("image") ?: return
        val file = File(filePath)
        Glide.with(this)
            .load(file)
            .into(binding.iconImage)

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            InterstitialAdHelper.showInterstitial(this) {
                finish()
            }
        }

        binding.actionButton.setOnClickListener {
            // The authority passed is the package name, so a FileProvider must be registered under
            // exactly that authority or this call throws.
            val imageUri = FileProvider.getUriForFile(this, packageName, file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // Lets the receiving app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
            }
            startActivity(Intent.createChooser(shareIntent, "Share Via"))
        }

        AdsInitializer.loadNativeAd(this, object : NativeAdCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                val nativeAdView = NativeAdViewFactory.createView(
                    this@ResizePhotoResultActivity,
                    nativeAd,
                    AppPrefs.nativeHomeName,
                    false
                )
                // The !! throws if the created ad view has no view with this id.
                nativeAdView.findViewById<View>(R.id.iconCaretImgView)!!.visibility = View.GONE
                binding.flNative.removeAllViews()
                binding.flNative.addView(nativeAdView)
            }

            override fun onAdFailed() {
                binding.flNative.visibility = View.GONE
            }
        }, ResizePhotoResultActivity::class.simpleName.toString())
    }

}
