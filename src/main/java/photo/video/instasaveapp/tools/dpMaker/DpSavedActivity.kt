/*
 * Shows an image file named by the "image" extra, lets the user share it, and loads a native ad
 * beneath it. Without that extra, onCreate returns after toolbar setup, so no image, share button
 * or ad is set up. Sharing uses FileProvider with the package name as authority plus a temporary
 * read grant.
 */
package photo.video.instasaveapp.tools.dpMaker

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.binding.FramedItemBinding
import app.util.AppPrefs
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.LoadAdError
import java.io.File
import photo.video.instasaveapp.R
import ads.AdsInitializer
import ads.NativeAdCallback
import ads.NativeAdViewFactory

class DpSavedActivity : AppCompatActivity() {
    private lateinit var binding: FramedItemBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FramedItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The extra is treated as a filesystem path, not a URI.
        val imxPath = intent.getStringExtra("image") ?: return
        val imageFile = File(imxPath)

        Glide.with(this)
            .load(imageFile)
            .into(binding.imageView)

        binding.button.setOnClickListener { onShareClick(imageFile, it) }

        AdsInitializer.loadNativeAd(this, object : NativeAdCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                val v = NativeAdViewFactory.createView(this@DpSavedActivity, nativeAd, AppPrefs.nativeHomeName,false)
                // The ad layout must contain pbar or !! throws; the loading indicator is hidden
                // once the ad is in place.
                val pbar=v.findViewById<View>(R.id.pbar)!!
                pbar.visibility = View.GONE

                binding.flNative.removeAllViews()
                binding.flNative.addView(v)
            }

            // Only this overload hides the container; the one taking a LoadAdError leaves it as it
            // is.
            override fun onAdFailed() {
                binding.flNative.visibility= View.GONE
            }

            override fun onAdFailed(error: LoadAdError) {
            }
        }, DpSavedActivity::class.simpleName.toString())
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onShareClick(imageFile: File, view: View) {
        // Throws IllegalArgumentException unless a FileProvider with this authority covers the
        // file's directory.
        val uri = FileProvider.getUriForFile(this, packageName, imageFile)
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // The grant lets the receiving app read the content URI without storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
        }
        startActivity(Intent.createChooser(intent, "Share Via"))
    }
}
