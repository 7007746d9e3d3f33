/*
 * Lets the user pick an image, crop it to a square with a round preview, and pass the cropped file
 * to DpMakeActivity. A button click goes through a permission check that can chain two permission
 * requests, then to the photo picker, then into startCrop. The crop result shows an interstitial
 * before DpMakeActivity opens with the cropped file's path. When started with "isFromDownload", it
 * skips the picker and crops the passed "imagePath" at once, and onResume loads a native ad into
 * the header at most once per ten seconds.
 */
package photo.video.instasaveapp.tools.dpMaker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.binding.CardHeaderBinding
import app.util.AppPrefs
import app.util.BrowserUtils.hasAllPermissions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import photo.video.instasaveapp.R
import photo.video.instasaveapp.tools.extra.MediaUtils
import ads.AdsInitializer
import ads.InterstitialAdHelper
import ads.NativeAdCallback
import ads.NativeAdViewFactory

class DpMakerMainActivity : AppCompatActivity() {
    /**
     * Time in ms of the last ad load in onResume; starting at zero makes the first resume always
     * load, since the difference then far exceeds 10000.
     */
    private var lastResumeTime = 0L
    private lateinit var binding: CardHeaderBinding
    /**
     * Declared as a field so it is registered before the activity is STARTED, as the Activity
     * Result API requires; a cancelled pick gives a null uri and nothing happens.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { startCrop(it) }
    }

    /**
     * Only RESULT_OK with data goes on; a cancel or crop error is dropped silently.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                val resultUri = UCrop.getOutput(it)
                // The callback opens DpMakeActivity whatever proceed is, so the ad never blocks
                // the flow.
                InterstitialAdHelper.showInterstitial(this@DpMakerMainActivity) { proceed ->
                    openDpMakeActivity(resultUri,proceed)
                }
            }
        }
    }

    private fun openDpMakeActivity(resultUri: Uri?,proceed: Boolean) {
        val intent = Intent(this@DpMakerMainActivity, DpMakeActivity::class.java)
        intent.putExtra("imagePath", resultUri?.path)
        startActivity(intent)
    }

    private fun startCrop(uri: Uri) {
        // A random name means repeated crops never overwrite one another in the cache.
        val destinationFileName = UUID.randomUUID().toString()
        val options = UCrop.Options()
        MediaUtils.configureCropOptions(this, options)
        // These are set after configureCropOptions so they override any of the same settings it
        // made; together they give a 1:1 crop with no grid, no frame and a circular dim for a
        // round profile picture.
        options.withAspectRatio(1f, 1f)
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)
        options.setHideBottomControls(true)
        options.setCircleDimmedLayer(true)
        options.setShowCropFrame(false)
        // Allows zooming far into small regions of the image.
        options.setMaxScaleMultiplier(100f)

        // List holding the source image path
        val allowedFormats = arrayListOf<String>().apply {
            add(uri.path.toString())
        }

        val uCrop = UCrop.of(
            Uri.parse(uri.toString()),
            Uri.fromFile(File(cacheDir, destinationFileName)),
            allowedFormats
        )

        uCrop.withOptions(options)
        // The crop result returns to cropLauncher's callback above.
        cropLauncher.launch(uCrop.getIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Chained with the next launcher: if the first request is denied, a confirm dialog
        // re-requests through this one, and a second denial opens app settings.
        val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleStoragePermission(permissions)
        }

        val imagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(storagePermissionLauncher, permissions)
        }

        binding.button.setOnClickListener {
            onPickImageClick(imagePermissionLauncher, it)
        }
        // Coming from a download skips the picker and crops the given path directly.
        val isFromDownload = intent.getBooleanExtra("isFromDownload", false)
        if (isFromDownload) {
            val imagePath =Uri.parse(intent.getStringExtra("imagePath"))
            startCrop(imagePath)
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun handleStoragePermission(permissions: Map<String, Boolean>) {
        // Decides from the current grant state, not from the result map.
        if (hasAllPermissions(this, MediaUtils.storagePermissions)) {
            launchImagePicker()
        } else {
            // Handle permanently denied
            MediaUtils.openAppSettings(this)
        }
    }

    private fun handlePermissionResult(
        launcher: ActivityResultLauncher<Array<String>>,
        permissions: Map<String, Boolean>
    ) {
        if (hasAllPermissions(this, MediaUtils.storagePermissions)) {
            launchImagePicker()
        } else {
            // Handle permissions not granted
            MediaUtils.showConfirmDialog(this) { granted ->
                launcher.launch(MediaUtils.storagePermissions)
            }
        }
    }

    private fun onPickImageClick(launcher: ActivityResultLauncher<Array<String>>, view: View) {
        // Already granted goes straight to the picker without any request.
        if (MediaUtils.hasStoragePermission(this)) {
            launchImagePicker()
        } else {
            launcher.launch(MediaUtils.storagePermissions)
        }
    }

    private fun launchImagePicker() {
        pickImageLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            ))
    }

    override fun onResume() {
        super.onResume()

        val currentTime = System.currentTimeMillis()
        // Example: load at t=0, resume at 5000 is skipped, resume at 12000 reloads; skipped
        // resumes do not move the window.
        if (currentTime - lastResumeTime < 10000) {
            // Less than 10 seconds since the last ad load, so skip reloading.
            return
        }
        lastResumeTime = System.currentTimeMillis()

        AdsInitializer.loadNativeAd(this, object : NativeAdCallback {
            override fun onAdLoaded(nativeAd: NativeAd) {
                val v = NativeAdViewFactory.createView(this@DpMakerMainActivity, nativeAd, AppPrefs.nativeHomeName)
                // The ad layout must contain ad_call_to_action or !! throws; the button is tinted
                // with the theme's primary color.
                val btn=v.findViewById<MaterialButton>(R.id.ad_call_to_action)!!
                btn.setBackgroundColor(MediaUtils.resolveThemeAttrValue(this@DpMakerMainActivity,R.attr.colorPrimary))
                // Clearing first makes a reload replace the old ad rather than stack under it.
                binding.flNativeContainer.removeAllViews()
                binding.flNativeContainer.addView(v)
                binding.flNativeContainer.visibility= View.VISIBLE

            }

            override fun onAdFailed() {
                binding.flNativeContainer.visibility= View.GONE
            }
        }, DpMakerMainActivity::class.simpleName.toString())

    }
}
